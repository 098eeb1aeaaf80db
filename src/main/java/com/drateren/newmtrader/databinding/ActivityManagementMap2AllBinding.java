/*
 * Holds typed references to the views of the activity_management_map2_all layout. bind looks up
 * twenty-three required children under the ConstraintLayout root in a fixed order. They include
 * five LinearLayout containers (cjlL, kdjL, macdL, rsiL, wrL), twelve ManagerSeekbar fields, one
 * CheckBox, three TextViews and an included section wrapped as Commonactionbar3Binding. Any absent
 * id stops the lookup and raises NullPointerException naming that id. Otherwise the private
 * constructor copies the root and all twenty-three children into final fields that callers read
 * directly.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.ManagerSeekbar;
import com.drateren.newmtrader.R;

public final class ActivityManagementMap2AllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomD;

  @NonNull
  public final TextView bottomT;

  @NonNull
  public final CheckBox cjlCheckbox;

  @NonNull
  public final LinearLayout cjlL;

  @NonNull
  public final ManagerSeekbar cjlSeekBar;

  /**
   * Wraps the view found under R.id.include; callers reach that section's children through this
   * nested binding.
   */
  @NonNull
  public final Commonactionbar3Binding include;

  @NonNull
  public final LinearLayout kdjL;

  @NonNull
  public final ManagerSeekbar kdjSeekBar;

  @NonNull
  public final ManagerSeekbar kdjSeekBar2;

  @NonNull
  public final ManagerSeekbar kdjSeekBar3;

  /**
   * Found through R.id.macd_chang; the three macd seek bar fields come from snake_case ids, so the
   * field name does not appear as written in the layout.
   */
  @NonNull
  public final ManagerSeekbar macdChang;

  @NonNull
  public final ManagerSeekbar macdDuan;

  @NonNull
  public final LinearLayout macdL;

  @NonNull
  public final ManagerSeekbar macdM;

  @NonNull
  public final TextView reset;

  @NonNull
  public final LinearLayout rsiL;

  @NonNull
  public final ManagerSeekbar rsiSeekBar;

  @NonNull
  public final ManagerSeekbar rsiSeekBar2;

  @NonNull
  public final ManagerSeekbar rsiSeekBar3;

  @NonNull
  public final View v;

  @NonNull
  public final LinearLayout wrL;

  @NonNull
  public final ManagerSeekbar wrSeekBar;

  @NonNull
  public final ManagerSeekbar wrSeekBar2;

  /**
   * Takes the root plus twenty-three children; argument order in bind must match this list
   * exactly, because twelve parameters share the ManagerSeekbar type and a swap compiles yet binds
   * the wrong view.
   */
  private ActivityManagementMap2AllBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomD, @NonNull TextView bottomT, @NonNull CheckBox cjlCheckbox,
      @NonNull LinearLayout cjlL, @NonNull ManagerSeekbar cjlSeekBar,
      @NonNull Commonactionbar3Binding include, @NonNull LinearLayout kdjL,
      @NonNull ManagerSeekbar kdjSeekBar, @NonNull ManagerSeekbar kdjSeekBar2,
      @NonNull ManagerSeekbar kdjSeekBar3, @NonNull ManagerSeekbar macdChang,
      @NonNull ManagerSeekbar macdDuan, @NonNull LinearLayout macdL, @NonNull ManagerSeekbar macdM,
      @NonNull TextView reset, @NonNull LinearLayout rsiL, @NonNull ManagerSeekbar rsiSeekBar,
      @NonNull ManagerSeekbar rsiSeekBar2, @NonNull ManagerSeekbar rsiSeekBar3, @NonNull View v,
      @NonNull LinearLayout wrL, @NonNull ManagerSeekbar wrSeekBar,
      @NonNull ManagerSeekbar wrSeekBar2) {
    this.rootView = rootView;
    this.bottomD = bottomD;
    this.bottomT = bottomT;
    this.cjlCheckbox = cjlCheckbox;
    this.cjlL = cjlL;
    this.cjlSeekBar = cjlSeekBar;
    this.include = include;
    this.kdjL = kdjL;
    this.kdjSeekBar = kdjSeekBar;
    this.kdjSeekBar2 = kdjSeekBar2;
    this.kdjSeekBar3 = kdjSeekBar3;
    this.macdChang = macdChang;
    this.macdDuan = macdDuan;
    this.macdL = macdL;
    this.macdM = macdM;
    this.reset = reset;
    this.rsiL = rsiL;
    this.rsiSeekBar = rsiSeekBar;
    this.rsiSeekBar2 = rsiSeekBar2;
    this.rsiSeekBar3 = rsiSeekBar3;
    this.v = v;
    this.wrL = wrL;
    this.wrSeekBar = wrSeekBar;
    this.wrSeekBar2 = wrSeekBar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagementMap2AllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and has
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagementMap2AllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching
    // happens below before bind runs.
    View root = inflater.inflate(R.layout.activity_management_map2_all, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagementMap2AllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order below; if both kdjSeekBar and wrL were absent, just kdjSeekBar would
    // be reported, because the first break ends the block.
    missingId: {
      id = R.id.bottomD;
      TextView bottomD = ViewBindings.findChildViewById(rootView, id);
      if (bottomD == null) {
        break missingId;
      }

      id = R.id.bottomT;
      TextView bottomT = ViewBindings.findChildViewById(rootView, id);
      if (bottomT == null) {
        break missingId;
      }

      id = R.id.cjlCheckbox;
      CheckBox cjlCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cjlCheckbox == null) {
        break missingId;
      }

      id = R.id.cjlL;
      LinearLayout cjlL = ViewBindings.findChildViewById(rootView, id);
      if (cjlL == null) {
        break missingId;
      }

      id = R.id.cjlSeekBar;
      ManagerSeekbar cjlSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (cjlSeekBar == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is created here, before kdjL and the later ids are checked; if a later
      // lookup fails, it is discarded with the rest.
      Commonactionbar3Binding binding_include = Commonactionbar3Binding.bind(include);

      id = R.id.kdjL;
      LinearLayout kdjL = ViewBindings.findChildViewById(rootView, id);
      if (kdjL == null) {
        break missingId;
      }

      id = R.id.kdjSeekBar;
      ManagerSeekbar kdjSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (kdjSeekBar == null) {
        break missingId;
      }

      id = R.id.kdjSeekBar2;
      ManagerSeekbar kdjSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (kdjSeekBar2 == null) {
        break missingId;
      }

      id = R.id.kdjSeekBar3;
      ManagerSeekbar kdjSeekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (kdjSeekBar3 == null) {
        break missingId;
      }

      // macd_chang, macd_duan and macd_m use underscores, while macdL uses camel case; each field
      // maps to its own id form, so renaming one side alone breaks the lookup.
      id = R.id.macd_chang;
      ManagerSeekbar macdChang = ViewBindings.findChildViewById(rootView, id);
      if (macdChang == null) {
        break missingId;
      }

      id = R.id.macd_duan;
      ManagerSeekbar macdDuan = ViewBindings.findChildViewById(rootView, id);
      if (macdDuan == null) {
        break missingId;
      }

      id = R.id.macdL;
      LinearLayout macdL = ViewBindings.findChildViewById(rootView, id);
      if (macdL == null) {
        break missingId;
      }

      id = R.id.macd_m;
      ManagerSeekbar macdM = ViewBindings.findChildViewById(rootView, id);
      if (macdM == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // The rsi group runs as the container rsiL first and then rsiSeekBar, rsiSeekBar2 and
      // rsiSeekBar3, matching the field order in the constructor.
      id = R.id.rsiL;
      LinearLayout rsiL = ViewBindings.findChildViewById(rootView, id);
      if (rsiL == null) {
        break missingId;
      }

      id = R.id.rsiSeekBar;
      ManagerSeekbar rsiSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rsiSeekBar == null) {
        break missingId;
      }

      id = R.id.rsiSeekBar2;
      ManagerSeekbar rsiSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (rsiSeekBar2 == null) {
        break missingId;
      }

      id = R.id.rsiSeekBar3;
      ManagerSeekbar rsiSeekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (rsiSeekBar3 == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.wrL;
      LinearLayout wrL = ViewBindings.findChildViewById(rootView, id);
      if (wrL == null) {
        break missingId;
      }

      id = R.id.wrSeekBar;
      ManagerSeekbar wrSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (wrSeekBar == null) {
        break missingId;
      }

      id = R.id.wrSeekBar2;
      ManagerSeekbar wrSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (wrSeekBar2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with binding_include in place of the
      // include view; the root cast to ConstraintLayout throws ClassCastException for any other
      // root type.
      return new ActivityManagementMap2AllBinding((ConstraintLayout) rootView, bottomD, bottomT,
          cjlCheckbox, cjlL, cjlSeekBar, binding_include, kdjL, kdjSeekBar, kdjSeekBar2,
          kdjSeekBar3, macdChang, macdDuan, macdL, macdM, reset, rsiL, rsiSeekBar, rsiSeekBar2,
          rsiSeekBar3, v, wrL, wrSeekBar, wrSeekBar2);
    }
    // Reached only from a break; the resource name of the failing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
