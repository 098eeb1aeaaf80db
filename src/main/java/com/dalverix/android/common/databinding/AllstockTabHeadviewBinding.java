/*
 * Holds typed references to the five text views of the allstock_tab_headview layout, kept under
 * their LinearLayout root. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each child by id and calls the private constructor only when all five are
 * found; otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class AllstockTabHeadviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabCurrprice;

  @NonNull
  public final TextView tvTabCurrprice2;

  @NonNull
  public final TextView tvTabFall;

  @NonNull
  public final TextView tvTabFill;

  @NonNull
  public final TextView tvTabFill2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private AllstockTabHeadviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTabCurrprice, @NonNull TextView tvTabCurrprice2,
      @NonNull TextView tvTabFall, @NonNull TextView tvTabFill, @NonNull TextView tvTabFill2) {
    this.rootView = rootView;
    this.tvTabCurrprice = tvTabCurrprice;
    this.tvTabCurrprice2 = tvTabCurrprice2;
    this.tvTabFall = tvTabFall;
    this.tvTabFill = tvTabFill;
    this.tvTabFill2 = tvTabFill2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllstockTabHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so no parent supplies its layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllstockTabHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here even when attachToParent is true; parent only lends layout
    // params. Adding the view afterwards keeps root as the layout's own root, which bind needs. A
    // true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.allstock_tab_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllstockTabHeadviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Children are checked in a fixed order and the first null ends the search. If
    // tv_tab_currprice is found but tv_tab_currprice2 is not, id holds tv_tab_currprice2 and that
    // name is the one reported, even if later views are also missing.
    missingId: {
      id = R.id.tv_tab_currprice;
      TextView tvTabCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCurrprice == null) {
        break missingId;
      }

      id = R.id.tv_tab_currprice2;
      TextView tvTabCurrprice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCurrprice2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_fall;
      TextView tvTabFall = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFall == null) {
        break missingId;
      }

      id = R.id.tv_tab_fill;
      TextView tvTabFill = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFill == null) {
        break missingId;
      }

      id = R.id.tv_tab_fill2;
      TextView tvTabFill2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFill2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example a root
      // taken from another layout.
      return new AllstockTabHeadviewBinding((LinearLayout) rootView, tvTabCurrprice,
          tvTabCurrprice2, tvTabFall, tvTabFill, tvTabFill2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
