/*
 * Binds the single ProgressWebView of the fragment_hk_daishangshi layout under a LinearLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind. bind finds the web
 * view by id and throws naming the id if it is absent, so a returned instance always holds it.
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

import com.dalverix.android.common.view.ProgressWebView;
import com.drateren.newmtrader.R;

public final class FragmentHkDaishangshiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView progresswebview;

  private FragmentHkDaishangshiBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView progresswebview) {
    this.rootView = rootView;
    this.progresswebview = progresswebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHkDaishangshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching; parent, if any, only supplies layout params. addView attaches root
   * when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static FragmentHkDaishangshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hk_daishangshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHkDaishangshiBinding bind(@NonNull View rootView) {
    // The id is recorded first so a missing view can be named in the exception.
    int id;
    // With only one lookup, the id in any exception is always R.id.progresswebview.
    missingId: {
      id = R.id.progresswebview;
      ProgressWebView progresswebview = ViewBindings.findChildViewById(rootView, id);
      if (progresswebview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new FragmentHkDaishangshiBinding((LinearLayout) rootView, progresswebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
