/*
 * Binds the item_pankou_infomsg layout, whose ConstraintLayout root holds an AppCompatTextView, a
 * TextView and a FitWidthOfTwoViewGroup, each exposed as a final field. inflate builds the tree
 * and passes it to bind. bind resolves the three ids in order and throws a NullPointerException
 * naming the first id that has no view.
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
import com.dalverix.android.common.view.FitWidthOfTwoViewGroup;

public final class ItemPankouInfomsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvValue;

  @NonNull
  public final TextView tvName;

  /**
   * Found by the same generic lookup as the platform widgets. The view with id
   * viewFitWidthOfTwoViewGroup must be of this type, or the assignment at the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final FitWidthOfTwoViewGroup viewFitWidthOfTwoViewGroup;

  private ItemPankouInfomsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvValue, @NonNull TextView tvName,
      @NonNull FitWidthOfTwoViewGroup viewFitWidthOfTwoViewGroup) {
    this.rootView = rootView;
    this.atvValue = atvValue;
    this.tvName = tvName;
    this.viewFitWidthOfTwoViewGroup = viewFitWidthOfTwoViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPankouInfomsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and so no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPankouInfomsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params of the parent's type.
    // addView then attaches only on request, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_pankou_infomsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPankouInfomsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // atv_value is checked first, so if it and tv_name are both missing the message names
      // atv_value.
      id = R.id.atv_value;
      AppCompatTextView atvValue = ViewBindings.findChildViewById(rootView, id);
      if (atvValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewFitWidthOfTwoViewGroup;
      FitWidthOfTwoViewGroup viewFitWidthOfTwoViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewFitWidthOfTwoViewGroup == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or ClassCastException is thrown instead of the
      // missing-view error.
      return new ItemPankouInfomsgBinding((ConstraintLayout) rootView, atvValue, tvName,
          viewFitWidthOfTwoViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
