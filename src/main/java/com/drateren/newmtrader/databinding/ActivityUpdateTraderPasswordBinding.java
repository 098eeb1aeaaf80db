/*
 * Holds typed references to the views of the activity_update_trader_password layout, whose root is
 * a LinearLayout. The layout has ten children: an ImageView, two RadioButtons and a RadioGroup,
 * two RelativeLayouts, a TextView, two plain Views and a MyViewPager. inflate builds the layout
 * and hands its root to bind. bind can also be called on a root that is already inflated. bind
 * looks up every child by id and builds an instance only when all ten are found; otherwise it
 * throws. The fields are final and set once, so the references never change after binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.MyViewPager;
import com.drateren.newmtrader.R;

public final class ActivityUpdateTraderPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final RadioButton rbFuturesLeft;

  @NonNull
  public final RadioButton rbStockRight;

  @NonNull
  public final RadioGroup rgToptab;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlUpdatePasswordTitle;

  @NonNull
  public final TextView tvUpdatePasswordTitle;

  @NonNull
  public final View vRbFuturesLeft;

  @NonNull
  public final View vRbStockRight;

  @NonNull
  public final MyViewPager vpLogintrade;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityUpdateTraderPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionbarLeft, @NonNull RadioButton rbFuturesLeft,
      @NonNull RadioButton rbStockRight, @NonNull RadioGroup rgToptab,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlUpdatePasswordTitle,
      @NonNull TextView tvUpdatePasswordTitle, @NonNull View vRbFuturesLeft,
      @NonNull View vRbStockRight, @NonNull MyViewPager vpLogintrade) {
    this.rootView = rootView;
    this.ivActionbarLeft = ivActionbarLeft;
    this.rbFuturesLeft = rbFuturesLeft;
    this.rbStockRight = rbStockRight;
    this.rgToptab = rgToptab;
    this.rlTop = rlTop;
    this.rlUpdatePasswordTitle = rlUpdatePasswordTitle;
    this.tvUpdatePasswordTitle = tvUpdatePasswordTitle;
    this.vRbFuturesLeft = vRbFuturesLeft;
    this.vRbStockRight = vRbStockRight;
    this.vpLogintrade = vpLogintrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateTraderPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the inflated root get no parent to build
    // LayoutParams for, and the caller attaches the root itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateTraderPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams for it.
    // attachToRoot stays false because LayoutInflater would then return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_update_trader_password, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order below, and checking stops at the first one not found. If
   * several views are absent, the error names only the first.
   */
  @NonNull
  public static ActivityUpdateTraderPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to the single error path after it, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.iv_actionbar_left;
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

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
      RadioGroup rgToptab = ViewBindings.findChildViewById(rootView, id);
      if (rgToptab == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_update_password_title;
      RelativeLayout rlUpdatePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdatePasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_password_title;
      TextView tvUpdatePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePasswordTitle == null) {
        break missingId;
      }

      id = R.id.v_rb_futures_left;
      View vRbFuturesLeft = ViewBindings.findChildViewById(rootView, id);
      if (vRbFuturesLeft == null) {
        break missingId;
      }

      id = R.id.v_rb_stock_right;
      View vRbStockRight = ViewBindings.findChildViewById(rootView, id);
      if (vRbStockRight == null) {
        break missingId;
      }

      id = R.id.vp_logintrade;
      MyViewPager vpLogintrade = ViewBindings.findChildViewById(rootView, id);
      if (vpLogintrade == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityUpdateTraderPasswordBinding((LinearLayout) rootView, ivActionbarLeft,
          rbFuturesLeft, rbStockRight, rgToptab, rlTop, rlUpdatePasswordTitle, tvUpdatePasswordTitle,
          vRbFuturesLeft, vRbStockRight, vpLogintrade);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a failed
    // rb_stock_right lookup reports something like "<package>:id/rb_stock_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
