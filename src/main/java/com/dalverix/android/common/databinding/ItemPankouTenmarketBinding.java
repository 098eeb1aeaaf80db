/*
 * Binds the item_pankou_tenmarket layout: a ConstraintLayout root with two AppCompatTextViews and
 * a TextView, exposed as final fields. inflate creates the views and hands the root to bind. bind
 * looks up atv_num, atv_price and tv_name in that order and throws on the first one absent.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemPankouTenmarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * atvNum and atvPrice share a type, so their order in the constructor call decides which view
   * each field gets.
   */
  @NonNull
  public final AppCompatTextView atvNum;

  @NonNull
  public final AppCompatTextView atvPrice;

  @NonNull
  public final TextView tvName;

  private ItemPankouTenmarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvNum, @NonNull AppCompatTextView atvPrice,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.atvNum = atvNum;
    this.atvPrice = atvPrice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPankouTenmarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPankouTenmarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent then calls addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_pankou_tenmarket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPankouTenmarketBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.atv_num;
      AppCompatTextView atvNum = ViewBindings.findChildViewById(rootView, id);
      if (atvNum == null) {
        break missingId;
      }

      // Reached only when atv_num was found. A missing atv_price here means tv_name is never
      // looked up.
      id = R.id.atv_price;
      AppCompatTextView atvPrice = ViewBindings.findChildViewById(rootView, id);
      if (atvPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three views are present at this point, and the cast needs the root to be a
      // ConstraintLayout.
      return new ItemPankouTenmarketBinding((ConstraintLayout) rootView, atvNum, atvPrice, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
