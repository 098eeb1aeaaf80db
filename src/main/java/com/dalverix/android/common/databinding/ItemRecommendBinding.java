/*
 * Binds the item_recommend layout, a LinearLayout root with a check box, a LinearLayoutCompat, a
 * SimpleDraweeView from the Fresco library and two text views. Both inflate overloads end in bind,
 * which finds each child by ID in a fixed order and throws naming the first ID that is absent.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatCheckBox, so the view under cb_check must be that class or a subclass; a plain
   * CheckBox would fail the cast in bind.
   */
  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final SimpleDraweeView sdvView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  private ItemRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull LinearLayoutCompat llCheck,
      @NonNull SimpleDraweeView sdvView, @NonNull TextView tvCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.llCheck = llCheck;
    this.sdvView = sdvView;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root carries no layout params from a
   * container.
   */
  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflated LinearLayout root, not parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_check;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayoutCompat llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.sdv_view;
      SimpleDraweeView sdvView = ViewBindings.findChildViewById(rootView, id);
      if (sdvView == null) {
        break missingId;
      }

      // tv_code is looked up only within this item's own root, so it resolves to this layout's
      // view even where other layouts reuse the same ID.
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRecommendBinding((LinearLayout) rootView, cbCheck, llCheck, sdvView, tvCode,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
