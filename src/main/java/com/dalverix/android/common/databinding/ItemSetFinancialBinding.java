/*
 * Binds the item_set_financial layout. inflate builds the views and passes the root to bind. bind
 * finds one included child, wraps it through LineHBinding.bind, and then finds four more children.
 * The root, cast to LinearLayout, and these five values go to the private constructor.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemSetFinancialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding that LineHBinding.bind returned for the line child, not that child view.
   */
  @NonNull
  public final LineHBinding line;

  @NonNull
  public final LinearLayout llMiddleContent;

  @NonNull
  public final TextView tvLeftContent;

  @NonNull
  public final TextView tvMiddleContent;

  @NonNull
  public final TextView tvRightContent;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemSetFinancialBinding(@NonNull LinearLayout rootView, @NonNull LineHBinding line,
      @NonNull LinearLayout llMiddleContent, @NonNull TextView tvLeftContent,
      @NonNull TextView tvMiddleContent, @NonNull TextView tvRightContent) {
    this.rootView = rootView;
    this.line = line;
    this.llMiddleContent = llMiddleContent;
    this.tvLeftContent = tvLeftContent;
    this.tvMiddleContent = tvMiddleContent;
    this.tvRightContent = tvRightContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its LayoutParams, while attaching is handled separately so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.item_set_financial, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetFinancialBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.line;
      // The child is taken as a plain View because only LineHBinding.bind uses it. The null check
      // comes first, so a missing include reports line's id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // This runs before the other four lookups, so anything it throws comes ahead of a missing
      // ll_middle_content or a later id.
      LineHBinding binding_line = LineHBinding.bind(line);

      id = R.id.ll_middle_content;
      LinearLayout llMiddleContent = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleContent == null) {
        break missingId;
      }

      id = R.id.tv_left_content;
      TextView tvLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftContent == null) {
        break missingId;
      }

      id = R.id.tv_middle_content;
      TextView tvMiddleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleContent == null) {
        break missingId;
      }

      id = R.id.tv_right_content;
      TextView tvRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent == null) {
        break missingId;
      }

      return new ItemSetFinancialBinding((LinearLayout) rootView, binding_line, llMiddleContent,
          tvLeftContent, tvMiddleContent, tvRightContent);
    }
    // id is the last id assigned before the break; for example, a missing tv_right_content yields
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
