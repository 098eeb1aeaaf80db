/*
 * Binds the pop_cloudorder_touchednotice layout, a LinearLayout root holding two TextViews, to
 * typed fields. Each inflate overload creates the tree and calls bind. bind requires both
 * tv_content and tv_start, and it throws with the name of whichever is absent first.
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

public final class PopCloudorderTouchednoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * PopBitcoinAlertBinding also looks up tv_content. Each binding searches only under the root it
   * is given, so the shared id resolves to a different view in each layout.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStart;

  private PopCloudorderTouchednoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCloudorderTouchednoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. The inflater only reads parent for layout params.
   */
  @NonNull
  public static PopCloudorderTouchednoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_cloudorder_touchednotice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCloudorderTouchednoticeBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // tv_content is checked before tv_start, so when both are absent the message names tv_content.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Both texts are non-null here; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new PopCloudorderTouchednoticeBinding((LinearLayout) rootView, tvContent, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
