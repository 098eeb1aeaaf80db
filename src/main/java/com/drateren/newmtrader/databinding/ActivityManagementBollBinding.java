/*
 * Binds the activity_management_boll layout to typed fields under a ConstraintLayout root. inflate
 * creates the tree, and bind checks eleven children by id in a fixed order, throwing on the first
 * one that is absent. The child with id include is not stored as a raw view. It is wrapped in its
 * own Commonactionbar3Binding, so callers reach the views inside it through that nested object.
 * The private constructor sets the final fields once.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityManagementBollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomD;

  @NonNull
  public final TextView bottomT;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final CheckBox checkWidth;

  /**
   * Nested binding built from the view with id include, not that view itself.
   */
  @NonNull
  public final Commonactionbar3Binding include;

  @NonNull
  public final TextView reset;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final EditText seekEt;

  @NonNull
  public final EditText seekEtWidth;

  @NonNull
  public final SeekBar seekWidth;

  @NonNull
  public final View v;

  /**
   * Parameter order has to match the argument order in bind; the two CheckBox, two SeekBar and two
   * EditText parameters share types, so a swap still compiles and puts the wrong view in a field.
   */
  private ActivityManagementBollBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomD, @NonNull TextView bottomT, @NonNull CheckBox check,
      @NonNull CheckBox checkWidth, @NonNull Commonactionbar3Binding include,
      @NonNull TextView reset, @NonNull SeekBar seek, @NonNull EditText seekEt,
      @NonNull EditText seekEtWidth, @NonNull SeekBar seekWidth, @NonNull View v) {
    this.rootView = rootView;
    this.bottomD = bottomD;
    this.bottomT = bottomT;
    this.check = check;
    this.checkWidth = checkWidth;
    this.include = include;
    this.reset = reset;
    this.seek = seek;
    this.seekEt = seekEt;
    this.seekEtWidth = seekEtWidth;
    this.seekWidth = seekWidth;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagementBollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagementBollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added by hand when asked, so the same bind path runs
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.activity_management_boll, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagementBollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block works like a jump target: every failed check breaks to the code after it,
    // with id still holding the id just tried.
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

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkWidth;
      CheckBox checkWidth = ViewBindings.findChildViewById(rootView, id);
      if (checkWidth == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Bound right after the include check passes and before later ids are searched; an exception
      // from this call leaves bind before the checks for reset onward run.
      Commonactionbar3Binding binding_include = Commonactionbar3Binding.bind(include);

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.seekEt;
      EditText seekEt = ViewBindings.findChildViewById(rootView, id);
      if (seekEt == null) {
        break missingId;
      }

      id = R.id.seekEtWidth;
      EditText seekEtWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekEtWidth == null) {
        break missingId;
      }

      id = R.id.seekWidth;
      SeekBar seekWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekWidth == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The cast to ConstraintLayout matches the field type; a root of another class throws
      // ClassCastException here.
      return new ActivityManagementBollBinding((ConstraintLayout) rootView, bottomD, bottomT, check,
          checkWidth, binding_include, reset, seek, seekEt, seekEtWidth, seekWidth, v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing view; the message joins the fixed
    // prefix with the resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
