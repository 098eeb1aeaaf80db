/*
 * Binds the activity_oepn_account layout, whose root is a LinearLayout. The layout holds an
 * ImageView, two RadioButtons, a RadioGroup, a RelativeLayout and a ViewPager. bind finds these
 * six by id and passes them with the root to the private constructor. The root is also exposed as
 * llTop. The first lookup that returns null ends binding with a NullPointerException naming the
 * missing id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drateren.newmtrader.R;

public final class ActivityOepnAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionbarLeft;

  /**
   * The same object as the root, taken by cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RadioButton rbFuturesLeft;

  @NonNull
  public final RadioButton rbStockRight;

  @NonNull
  public final RadioGroup rgToptab;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ViewPager vpOpenAccount;

  private ActivityOepnAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionbarLeft, @NonNull LinearLayout llTop,
      @NonNull RadioButton rbFuturesLeft, @NonNull RadioButton rbStockRight,
      @NonNull RadioGroup rgToptab, @NonNull RelativeLayout rlTop,
      @NonNull ViewPager vpOpenAccount) {
    this.rootView = rootView;
    this.ivActionbarLeft = ivActionbarLeft;
    this.llTop = llTop;
    this.rbFuturesLeft = rbFuturesLeft;
    this.rbStockRight = rbStockRight;
    this.rgToptab = rgToptab;
    this.rlTop = rlTop;
    this.vpOpenAccount = vpOpenAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOepnAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOepnAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout params; a true attachToParent needs it non-null
    // because the attach below is manual.
    View root = inflater.inflate(R.layout.activity_oepn_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOepnAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_actionbar_left;
      // This lookup precedes the root cast, so a missing iv_actionbar_left is reported even if the
      // root is not a LinearLayout.
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      // No null check is needed because this is a cast of the root, but a root of another type
      // throws ClassCastException here.
      LinearLayout llTop = (LinearLayout) rootView;

      id = R.id.rb_futures_left;
      RadioButton rbFuturesLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbFuturesLeft == null) {
        break missingId;
      }

      id = R.id.rb_stock_right;
      RadioButton rbStockRight = ViewBindings.findChildViewById(rootView, id);
      if (rbStockRight == null) {
        break missingId;
      }

      id = R.id.rg_toptab;
      // The assignment casts to RadioGroup; a view of another class with this id throws
      // ClassCastException rather than being reported missing.
      RadioGroup rgToptab = ViewBindings.findChildViewById(rootView, id);
      if (rgToptab == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.vp_open_account;
      ViewPager vpOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (vpOpenAccount == null) {
        break missingId;
      }

      // Only reached once all six lookups succeed; llTop and the root argument are the same
      // object.
      return new ActivityOepnAccountBinding((LinearLayout) rootView, ivActionbarLeft, llTop,
          rbFuturesLeft, rbStockRight, rgToptab, rlTop, vpOpenAccount);
    }
    // getResourceName renders the failing id as package:type/entry. A missing vp_open_account, for
    // instance, gives a message ending in id/vp_open_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
