/*
 * Binds the empty-state layout: the LinearLayout root doubles as llEmpty, and four descendants,
 * three TextViews and one ImageView, must exist beneath it. The inflate overloads build the tree
 * and pass it to bind, which checks the children in order and throws on the first one absent.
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

public final class LayoutEmptyRegainv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvAddProduct;

  @NonNull
  public final TextView tvEmp;

  /**
   * Though named like a text view, tvEmpImg is bound as an ImageView, so TextView methods are not
   * available on it.
   */
  @NonNull
  public final ImageView tvEmpImg;

  @NonNull
  public final TextView tvRegain;

  private LayoutEmptyRegainv2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvAddProduct, @NonNull TextView tvEmp,
      @NonNull ImageView tvEmpImg, @NonNull TextView tvRegain) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.tvAddProduct = tvAddProduct;
    this.tvEmp = tvEmp;
    this.tvEmpImg = tvEmpImg;
    this.tvRegain = tvRegain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyRegainv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyRegainv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_regainv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyRegainv2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // The root cast comes before any id is assigned; if it fails, the ClassCastException leaves
      // the method before the missing-id path could read id.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.tv_add_product;
      TextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = R.id.tv_emp;
      TextView tvEmp = ViewBindings.findChildViewById(rootView, id);
      if (tvEmp == null) {
        break missingId;
      }

      id = R.id.tv_emp_img;
      ImageView tvEmpImg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpImg == null) {
        break missingId;
      }

      id = R.id.tv_regain;
      TextView tvRegain = ViewBindings.findChildViewById(rootView, id);
      if (tvRegain == null) {
        break missingId;
      }

      return new LayoutEmptyRegainv2Binding((LinearLayout) rootView, llEmpty, tvAddProduct, tvEmp,
          tvEmpImg, tvRegain);
    }
    // Example: if tv_add_product and tv_emp exist but tv_emp_img does not, id was last set to
    // R.id.tv_emp_img, which getResourceName turns into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
