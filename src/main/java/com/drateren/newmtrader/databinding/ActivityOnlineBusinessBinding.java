/*
 * Gives typed access to the views of the activity_online_business layout. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up each required child by id, in
 * field order, and throws with the resource name of the first one that is missing. A successful
 * bind keeps three things in final fields: the root LinearLayout, the included line view wrapped
 * in a LineHBinding, and the ProgressWebView.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.view.ProgressWebView;
import com.drateren.newmtrader.R;

public final class ActivityOnlineBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineHBinding line;

  @NonNull
  public final ProgressWebView progresswebview;

  private ActivityOnlineBusinessBinding(@NonNull LinearLayout rootView, @NonNull LineHBinding line,
      @NonNull ProgressWebView progresswebview) {
    this.rootView = rootView;
    this.line = line;
    this.progresswebview = progresswebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so bind always
    // receives the layout's own root. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.activity_online_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineBusinessBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out so the id can be reported.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      LineHBinding binding_line = LineHBinding.bind(line);

      id = R.id.progresswebview;
      ProgressWebView progresswebview = ViewBindings.findChildViewById(rootView, id);
      if (progresswebview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityOnlineBusinessBinding((LinearLayout) rootView, binding_line,
          progresswebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
