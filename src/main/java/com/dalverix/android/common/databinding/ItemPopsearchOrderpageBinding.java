/*
 * Inflates or wraps the item_popsearch_orderpage layout and holds its LinearLayout root plus two
 * text views found by ID. Both inflate overloads end in bind, which fails fast when a required
 * child is absent, so a returned instance has every field set.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemPopsearchOrderpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView atvName;

  @NonNull
  public final TextView tvNumber;

  private ItemPopsearchOrderpageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView atvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.atvName = atvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopsearchOrderpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopsearchOrderpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root while
    // still taking layout params from parent. With attachToParent true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_popsearch_orderpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopsearchOrderpageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's ID, so the
    // exception names the first missing view in lookup order.
    missingId: {
      id = R.id.atv_name;
      AppCompatTextView atvName = ViewBindings.findChildViewById(rootView, id);
      if (atvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemPopsearchOrderpageBinding((LinearLayout) rootView, atvName, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
