/*
 * Holds typed references to the views of the activity_futures_tradeorder layout so code can use
 * them without repeated id lookups. Both inflate methods build the view tree and hand its root to
 * bind. bind finds each required child by id in a fixed order and either builds the holder or
 * throws with the name of the first absent id. Every reference is final and set once through the
 * private constructor, so bind is the only way to get an instance.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class ActivityFuturesTradeorderBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it, and every public field
   * refers to a view found by searching beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout llQuanyi;

  @NonNull
  public final LinearLayout llRefreshparent;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final AppCompatTextView tvCanuse;

  @NonNull
  public final TextView tvCanuseTitle;

  @NonNull
  public final TextView tvKeyongUnit;

  @NonNull
  public final AppCompatTextView tvQuanyi;

  @NonNull
  public final TextView tvQuanyiTitle;

  @NonNull
  public final TextView tvQuanyiUnit;

  private ActivityFuturesTradeorderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull LinearLayout llQuanyi,
      @NonNull LinearLayout llRefreshparent, @NonNull SmartRefreshLayout smartrefreshlayout,
      @NonNull AppCompatTextView tvCanuse, @NonNull TextView tvCanuseTitle,
      @NonNull TextView tvKeyongUnit, @NonNull AppCompatTextView tvQuanyi,
      @NonNull TextView tvQuanyiTitle, @NonNull TextView tvQuanyiUnit) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.llQuanyi = llQuanyi;
    this.llRefreshparent = llRefreshparent;
    this.smartrefreshlayout = smartrefreshlayout;
    this.tvCanuse = tvCanuse;
    this.tvCanuseTitle = tvCanuseTitle;
    this.tvKeyongUnit = tvKeyongUnit;
    this.tvQuanyi = tvQuanyi;
    this.tvQuanyiTitle = tvQuanyiTitle;
    this.tvQuanyiUnit = tvQuanyiUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached; the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityFuturesTradeorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuturesTradeorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but always passing false for attach lets the inflater derive layout params
    // from parent without adding the view. The add happens below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_futures_tradeorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten required ids in field order and stops at the first absent one, so when several
   * are missing only the earliest in this order is reported.
   */
  @NonNull
  public static ActivityFuturesTradeorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is stored before its lookup, so that a break leaves it naming exactly the view that
      // was not found.
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.ll_quanyi;
      LinearLayout llQuanyi = ViewBindings.findChildViewById(rootView, id);
      if (llQuanyi == null) {
        break missingId;
      }

      id = R.id.ll_refreshparent;
      LinearLayout llRefreshparent = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshparent == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_canuse;
      AppCompatTextView tvCanuse = ViewBindings.findChildViewById(rootView, id);
      if (tvCanuse == null) {
        break missingId;
      }

      id = R.id.tv_canuse_title;
      TextView tvCanuseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCanuseTitle == null) {
        break missingId;
      }

      id = R.id.tv_keyong_unit;
      TextView tvKeyongUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyongUnit == null) {
        break missingId;
      }

      id = R.id.tv_quanyi;
      AppCompatTextView tvQuanyi = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanyi == null) {
        break missingId;
      }

      id = R.id.tv_quanyi_title;
      TextView tvQuanyiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanyiTitle == null) {
        break missingId;
      }

      id = R.id.tv_quanyi_unit;
      TextView tvQuanyiUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanyiUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type fails here
      // with ClassCastException even though every child was found.
      return new ActivityFuturesTradeorderBinding((LinearLayout) rootView, framelayout, llQuanyi,
          llRefreshparent, smartrefreshlayout, tvCanuse, tvCanuseTitle, tvKeyongUnit, tvQuanyi,
          tvQuanyiTitle, tvQuanyiUnit);
    }
    // getResourceName turns the int into a name of the form package:id/entry. For example, if
    // framelayout through smartrefreshlayout are found but tv_canuse is absent, the message ends
    // in id/tv_canuse.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout missing any of these ids fails at bind time rather than
    // at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
