/*
 * Binds the search-result row, a LinearLayout with an ImageView, a nested LinearLayout and four
 * TextViews, into final fields. Both inflate overloads feed bind, which checks each id in order
 * and calls the private constructor only when all six resolve. Otherwise it throws naming the
 * first missing id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemContractinfoSearchactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields this one is an ImageView, so the layout must place an ImageView or
   * subclass at R.id.iv_choose.
   */
  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchange2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Reached only from bind, after each view argument has been checked for null.
   */
  private ItemContractinfoSearchactivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoose, @NonNull LinearLayout llChoose, @NonNull TextView tvExchange,
      @NonNull TextView tvExchange2, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.llChoose = llChoose;
    this.tvExchange = tvExchange;
    this.tvExchange2 = tvExchange2;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractinfoSearchactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractinfoSearchactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's root; parent only supplies layout
    // params. attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_contractinfo_searchactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractinfoSearchactivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still set to the id that failed.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange2;
      TextView tvExchange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another class fails this cast after all six lookups succeed.
      return new ItemContractinfoSearchactivityBinding((LinearLayout) rootView, ivChoose, llChoose,
          tvExchange, tvExchange2, tvName, tvNumber);
    }
    // Worked case: if tv_exchange2 is absent, iv_choose, ll_choose and tv_exchange resolve first.
    // id then holds R.id.tv_exchange2 and the message names it. tv_name and tv_number are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
