/*
 * Binds the app_activity_account_money_detail_title layout to typed fields. inflate builds the
 * view tree, then bind finds the image, text and divider views under its root and passes them,
 * with the root, to the private constructor. Callers that already hold an inflated tree can call
 * bind directly, as long as its root is a ConstraintLayout.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class AppActivityAccountMoneyDetailTitleBinding implements ViewBinding {
  /**
   * The inflated root and the only view getRoot returns; callers attach or display this view, not
   * one of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final View viewDivider;

  private AppActivityAccountMoneyDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottom, @NonNull TextView tvTitle1, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.tvTitle1 = tvTitle1;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityAccountMoneyDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, so the parent only supplies layout parameters; the view
   * is then added by hand only when asked, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AppActivityAccountMoneyDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_account_money_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityAccountMoneyDetailTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a failed search leaves id naming the view that was
    // absent: if ivBottom and tvTitle1 exist but viewDivider does not, id ends as
    // R.id.viewDivider.
    missingId: {
      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new AppActivityAccountMoneyDetailTitleBinding((ConstraintLayout) rootView, ivBottom,
          tvTitle1, viewDivider);
    }
    // Only the first missing id in lookup order is reported, turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
