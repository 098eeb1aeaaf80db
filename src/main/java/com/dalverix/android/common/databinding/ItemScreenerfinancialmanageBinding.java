/*
 * Binds the item_screenerfinancialmanage layout, a LinearLayout root with a radio button and three
 * text views, each required. Both inflate overloads lead to bind, which locates every child by ID
 * and throws naming the first absent one instead of returning a partial binding.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemScreenerfinancialmanageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RadioButton, so the view under rb_select must be a RadioButton or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvStart;

  private ItemScreenerfinancialmanageBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbSelect, @NonNull TextView tvEnd, @NonNull TextView tvMiddle,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.rbSelect = rbSelect;
    this.tvEnd = tvEnd;
    this.tvMiddle = tvMiddle;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenerfinancialmanageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenerfinancialmanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is this layout's root. When attachToParent is true,
    // the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_screenerfinancialmanage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenerfinancialmanageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rb_select, tv_end, tv_middle, tv_start. With tv_middle missing, two lookups
    // succeed and id is left pointing at tv_middle for the message.
    missingId: {
      id = R.id.rb_select;
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ItemScreenerfinancialmanageBinding((LinearLayout) rootView, rbSelect, tvEnd,
          tvMiddle, tvStart);
    }
    // Throws NullPointerException rather than returning null, keeping the @NonNull contract on
    // bind and both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
