/*
 * Binds the views of the activity_set_plate layout to typed final fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id, wraps
 * the included line view in LineHBinding and builds the instance. getRoot returns the root
 * LinearLayout, which is the same object that bind stores in llPlate.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

public final class ActivitySetPlateBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind puts this same LinearLayout into llPlate as
   * well, so the two fields name one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionbarLeft;

  /**
   * Held as a LineHBinding around the included view rather than as a bare View, so views inside
   * the include are reached through this object.
   */
  @NonNull
  public final LineHBinding line;

  @NonNull
  public final LinearLayout llPlate;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final RecyclerView rvSetPlate;

  @NonNull
  public final TextView tvActionbarRight;

  @NonNull
  public final TextView tvActionbarTitle;

  private ActivitySetPlateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActionbarLeft,
      @NonNull LineHBinding line, @NonNull LinearLayout llPlate, @NonNull RelativeLayout rlActionbar,
      @NonNull RecyclerView rvSetPlate, @NonNull TextView tvActionbarRight,
      @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.ivActionbarLeft = ivActionbarLeft;
    this.line = line;
    this.llPlate = llPlate;
    this.rlActionbar = rlActionbar;
    this.rvSetPlate = rvSetPlate;
    this.tvActionbarRight = tvActionbarRight;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams from, and the new root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so LayoutParams are built from it; attaching happens separately below,
    // so the same root is bound either way. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPlateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break out of this block leaves id holding the
    // first view not found. Example: if iv_actionbar_left is found but line is not, id equals
    // R.id.line at the throw, and the later views are never looked up.
    missingId: {
      id = R.id.iv_actionbar_left;
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LineHBinding.bind always receives a view
      // that was found.
      LineHBinding binding_line = LineHBinding.bind(line);

      // The root itself serves as llPlate, so rootView must be a LinearLayout; otherwise this cast
      // throws ClassCastException after the first two lookups.
      LinearLayout llPlate = (LinearLayout) rootView;

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.rv_set_plate;
      RecyclerView rvSetPlate = ViewBindings.findChildViewById(rootView, id);
      if (rvSetPlate == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_right;
      TextView tvActionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarRight == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new ActivitySetPlateBinding((LinearLayout) rootView, ivActionbarLeft, binding_line,
          llPlate, rlActionbar, rvSetPlate, tvActionbarRight, tvActionbarTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; only the first absent view is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
