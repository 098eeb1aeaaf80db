/*
 * Binds the item_grid_screener layout, holding an image view and two text views as final fields
 * under a LinearLayout root. Both inflate overloads build the tree and call bind, which finds the
 * three children in a fixed order and calls the private constructor only when all exist. Any
 * missing child stops bind with an exception naming the first id not found.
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

public final class ItemGridScreenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only image view among these bindings, so the iv_title_more element must inflate to an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivTitleMore;

  @NonNull
  public final TextView tvNameContent;

  @NonNull
  public final TextView tvNameTitle;

  private ItemGridScreenerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleMore,
      @NonNull TextView tvNameContent, @NonNull TextView tvNameTitle) {
    this.rootView = rootView;
    this.ivTitleMore = ivTitleMore;
    this.tvNameContent = tvNameContent;
    this.tvNameTitle = tvNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the root free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled by the addView below rather than by the inflater, so bind always works on
    // the same root.
    View root = inflater.inflate(R.layout.item_grid_screener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridScreenerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The image view is searched first, then the content and title text views, and this order
      // decides which id is reported if several are absent.
      id = R.id.iv_title_more;
      ImageView ivTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleMore == null) {
        break missingId;
      }

      id = R.id.tv_name_content;
      TextView tvNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      // Only reached after all three lookups pass; the cast needs a LinearLayout root.
      return new ItemGridScreenerBinding((LinearLayout) rootView, ivTitleMore, tvNameContent,
          tvNameTitle);
    }
    // If tv_name_content is absent, for example, tv_name_title is never searched and the message
    // names tv_name_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
