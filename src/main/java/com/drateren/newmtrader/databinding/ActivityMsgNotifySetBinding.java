/*
 * Binds the activity_msg_notify_set layout. inflate builds the view tree, and bind looks up
 * fifteen views by id under the root, then hands them to the private constructor, which stores
 * each in a public final field. The root ConstraintLayout is held twice, as getRoot() and as
 * clView. The title view is not kept raw: it is wrapped by CommonactionbarBinding.bind and exposed
 * as that nested binding. Any absent id stops binding with a NullPointerException naming the
 * resource, so a binding is only returned once every lookup has found its view.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.CommonactionbarBinding;
import com.drateren.newmtrader.R;
import com.suke.widget.SwitchButton;

public final class ActivityMsgNotifySetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final LinearLayout llView3;

  @NonNull
  public final LinearLayout llView4;

  @NonNull
  public final SwitchButton sbSwitchXingu;

  @NonNull
  public final SwitchButton sbSwitchYujin;

  /**
   * Nested binding built from the view with id title, not the view itself.
   */
  @NonNull
  public final CommonactionbarBinding title;

  @NonNull
  public final TextView tvIsopen;

  @NonNull
  public final TextView tvIsopenTilte;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final TextView tvXingu;

  @NonNull
  public final TextView tvYujin;

  private ActivityMsgNotifySetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull LinearLayout llView1,
      @NonNull LinearLayout llView2, @NonNull LinearLayout llView3, @NonNull LinearLayout llView4,
      @NonNull SwitchButton sbSwitchXingu, @NonNull SwitchButton sbSwitchYujin,
      @NonNull CommonactionbarBinding title, @NonNull TextView tvIsopen,
      @NonNull TextView tvIsopenTilte, @NonNull TextView tvOpen, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvWarn, @NonNull TextView tvXingu,
      @NonNull TextView tvYujin) {
    this.rootView = rootView;
    this.clView = clView;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.llView3 = llView3;
    this.llView4 = llView4;
    this.sbSwitchXingu = sbSwitchXingu;
    this.sbSwitchYujin = sbSwitchYujin;
    this.title = title;
    this.tvIsopen = tvIsopen;
    this.tvIsopenTilte = tvIsopenTilte;
    this.tvOpen = tvOpen;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvWarn = tvWarn;
    this.tvXingu = tvXingu;
    this.tvYujin = tvYujin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgNotifySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgNotifySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only lends layout params, and the attach below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_msg_notify_set, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a failing bind still leaves the inflated tree in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgNotifySetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared outside the labelled block because it must still be readable after a break;
    // it is reassigned just before every lookup, so it always holds the id that failed.
    missingId: {
      // clView is the root cast, not a lookup, so it cannot trigger the missing-id path; a root of
      // another type throws ClassCastException instead.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      id = R.id.ll_view1;
      // The generic lookup returns whatever type the assignment asks for, so a view with this id
      // but another class fails with ClassCastException rather than null.
      LinearLayout llView1 = ViewBindings.findChildViewById(rootView, id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view2;
      LinearLayout llView2 = ViewBindings.findChildViewById(rootView, id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.ll_view3;
      LinearLayout llView3 = ViewBindings.findChildViewById(rootView, id);
      if (llView3 == null) {
        break missingId;
      }

      id = R.id.ll_view4;
      LinearLayout llView4 = ViewBindings.findChildViewById(rootView, id);
      if (llView4 == null) {
        break missingId;
      }

      id = R.id.sb_switch_xingu;
      SwitchButton sbSwitchXingu = ViewBindings.findChildViewById(rootView, id);
      if (sbSwitchXingu == null) {
        break missingId;
      }

      id = R.id.sb_switch_yujin;
      SwitchButton sbSwitchYujin = ViewBindings.findChildViewById(rootView, id);
      if (sbSwitchYujin == null) {
        break missingId;
      }

      id = R.id.title;
      // title is fetched as a plain View because only the nested binding needs its concrete type.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so if CommonactionbarBinding.bind throws, the
      // later views are never looked up.
      CommonactionbarBinding binding_title = CommonactionbarBinding.bind(title);

      id = R.id.tv_isopen;
      TextView tvIsopen = ViewBindings.findChildViewById(rootView, id);
      if (tvIsopen == null) {
        break missingId;
      }

      id = R.id.tv_isopen_tilte;
      TextView tvIsopenTilte = ViewBindings.findChildViewById(rootView, id);
      if (tvIsopenTilte == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.tv_xingu;
      TextView tvXingu = ViewBindings.findChildViewById(rootView, id);
      if (tvXingu == null) {
        break missingId;
      }

      id = R.id.tv_yujin;
      TextView tvYujin = ViewBindings.findChildViewById(rootView, id);
      if (tvYujin == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; argument order must match the
      // constructor's parameter list exactly.
      return new ActivityMsgNotifySetBinding((ConstraintLayout) rootView, clView, llView1, llView2,
          llView3, llView4, sbSwitchXingu, sbSwitchYujin, binding_title, tvIsopen, tvIsopenTilte,
          tvOpen, tvTab1, tvTab2, tvWarn, tvXingu, tvYujin);
    }
    // getResourceName gives the package:type/entry form; for example, if tv_warn is absent the
    // message ends in id/tv_warn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
