/*
 * Holds the root LinearLayout and the ProgressWebView of the fragment_hk_rengouzhong layout.
 * Callers use inflate, which inflates and then calls bind, or call bind on a root they already
 * have. bind finds the web view by id and throws naming that id if the search comes back null.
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

public final class FragmentHkRengouzhongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView progresswebview;

  private FragmentHkRengouzhongBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView progresswebview) {
    this.rootView = rootView;
    this.progresswebview = progresswebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, delegating to the three-argument form.
   */
  @NonNull
  public static FragmentHkRengouzhongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; addView does when attachToParent is true, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static FragmentHkRengouzhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hk_rengouzhong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHkRengouzhongBinding bind(@NonNull View rootView) {
    // The id is recorded first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.progresswebview;
      ProgressWebView progresswebview = ViewBindings.findChildViewById(rootView, id);
      if (progresswebview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentHkRengouzhongBinding((LinearLayout) rootView, progresswebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
