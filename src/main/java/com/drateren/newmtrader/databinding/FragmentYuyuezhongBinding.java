/*
 * Binds the yuyuezhong layout, a LinearLayout root holding one ProgressWebView, to typed fields.
 * Either inflate overload builds the tree from the layout resource and passes its root to bind.
 * bind searches the root's descendants for progresswebview and throws a NullPointerException
 * naming it when the view is absent.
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

public final class FragmentYuyuezhongBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ProgressWebView, so the view with id progresswebview must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressWebView progresswebview;

  private FragmentYuyuezhongBinding(@NonNull LinearLayout rootView,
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
  public static FragmentYuyuezhongBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYuyuezhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_yuyuezhong, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYuyuezhongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only lookup is progresswebview, so any break names that view in the exception.
    missingId: {
      id = R.id.progresswebview;
      ProgressWebView progresswebview = ViewBindings.findChildViewById(rootView, id);
      if (progresswebview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once the web view is found; another root type fails
      // with ClassCastException.
      return new FragmentYuyuezhongBinding((LinearLayout) rootView, progresswebview);
    }
    // getResourceName turns the integer id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
