/*
 * Gives typed access to the seven TextViews of the item_margin_huan_quan_tong_zhi_top layout,
 * whose root is a LinearLayout. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds each TextView by id and either returns a filled instance or throws naming the
 * first id it could not find. Callers read or write the fields directly, and getRoot gives the
 * view to add to a list or a screen.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ItemMarginHuanQuanTongZhiTopBinding implements ViewBinding {
  /**
   * The root is kept as a LinearLayout because bind casts the given view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDaiTongYiHuanQuanLiang;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvKaiPing;

  @NonNull
  public final TextView tvNianlilve;

  @NonNull
  public final TextView tvQixian;

  @NonNull
  public final TextView tvZhuangtai;

  @NonNull
  public final TextView tvZuiWanHuanQuanShiJian;

  /**
   * The constructor is reached only from bind, after every TextView has been checked non-null.
   */
  private ItemMarginHuanQuanTongZhiTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDaiTongYiHuanQuanLiang, @NonNull TextView tvDirection,
      @NonNull TextView tvKaiPing, @NonNull TextView tvNianlilve, @NonNull TextView tvQixian,
      @NonNull TextView tvZhuangtai, @NonNull TextView tvZuiWanHuanQuanShiJian) {
    this.rootView = rootView;
    this.tvDaiTongYiHuanQuanLiang = tvDaiTongYiHuanQuanLiang;
    this.tvDirection = tvDirection;
    this.tvKaiPing = tvKaiPing;
    this.tvNianlilve = tvNianlilve;
    this.tvQixian = tvQixian;
    this.tvZhuangtai = tvZhuangtai;
    this.tvZuiWanHuanQuanShiJian = tvZuiWanHuanQuanShiJian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarginHuanQuanTongZhiTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarginHuanQuanTongZhiTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so true needs a non-null
    // parent, while false with a parent still gives the root layout params matching that parent.
    View root = inflater.inflate(R.layout.item_margin_huan_quan_tong_zhi_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarginHuanQuanTongZhiTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, which the error text after the block
    // relies on.
    missingId: {
      id = R.id.tvDaiTongYiHuanQuanLiang;
      // The search covers the descendants of rootView but not rootView itself.
      TextView tvDaiTongYiHuanQuanLiang = ViewBindings.findChildViewById(rootView, id);
      if (tvDaiTongYiHuanQuanLiang == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvKaiPing;
      TextView tvKaiPing = ViewBindings.findChildViewById(rootView, id);
      if (tvKaiPing == null) {
        break missingId;
      }

      id = R.id.tvNianlilve;
      TextView tvNianlilve = ViewBindings.findChildViewById(rootView, id);
      if (tvNianlilve == null) {
        break missingId;
      }

      id = R.id.tvQixian;
      TextView tvQixian = ViewBindings.findChildViewById(rootView, id);
      if (tvQixian == null) {
        break missingId;
      }

      id = R.id.tvZhuangtai;
      TextView tvZhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuangtai == null) {
        break missingId;
      }

      id = R.id.tvZuiWanHuanQuanShiJian;
      TextView tvZuiWanHuanQuanShiJian = ViewBindings.findChildViewById(rootView, id);
      if (tvZuiWanHuanQuanShiJian == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when all
      // seven children were found.
      return new ItemMarginHuanQuanTongZhiTopBinding((LinearLayout) rootView,
          tvDaiTongYiHuanQuanLiang, tvDirection, tvKaiPing, tvNianlilve, tvQixian, tvZhuangtai,
          tvZuiWanHuanQuanShiJian);
    }
    // For example, if tvKaiPing is absent, the earlier two lookups succeed, id is R.id.tvKaiPing
    // at the break, and its resource name, such as package:id/tvKaiPing, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
