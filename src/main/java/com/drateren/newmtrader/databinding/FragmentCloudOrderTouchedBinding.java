/*
 * Binds the fragment_cloud_order_touched layout, a FrameLayout root with a FrameLayout, a
 * CloudOrderHoriScrollView and a RecyclerView below it. inflate builds the tree and passes the
 * root to bind. bind resolves the three children by id in that order and builds the binding only
 * if all are found; otherwise it throws, naming the first missing id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CloudOrderHoriScrollView;

public final class FragmentCloudOrderTouchedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fakeContent;

  /**
   * Typed as CloudOrderHoriScrollView, so a view of another class under hsv_cloudorder throws
   * ClassCastException at bind's assignment rather than coming back null.
   */
  @NonNull
  public final CloudOrderHoriScrollView hsvCloudorder;

  @NonNull
  public final RecyclerView rvCloudorder;

  private FragmentCloudOrderTouchedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fakeContent, @NonNull CloudOrderHoriScrollView hsvCloudorder,
      @NonNull RecyclerView rvCloudorder) {
    this.rootView = rootView;
    this.fakeContent = fakeContent;
    this.hsvCloudorder = hsvCloudorder;
    this.rvCloudorder = rvCloudorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudOrderTouchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudOrderTouchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; attaching
    // happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cloud_order_touched, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudOrderTouchedBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fakeContent;
      FrameLayout fakeContent = ViewBindings.findChildViewById(rootView, id);
      if (fakeContent == null) {
        break missingId;
      }

      id = R.id.hsv_cloudorder;
      CloudOrderHoriScrollView hsvCloudorder = ViewBindings.findChildViewById(rootView, id);
      if (hsvCloudorder == null) {
        break missingId;
      }

      id = R.id.rv_cloudorder;
      RecyclerView rvCloudorder = ViewBindings.findChildViewById(rootView, id);
      if (rvCloudorder == null) {
        break missingId;
      }

      // The FrameLayout cast here is the only check on the root's type; a root of another class
      // throws ClassCastException and not the missing-view error.
      return new FragmentCloudOrderTouchedBinding((FrameLayout) rootView, fakeContent,
          hsvCloudorder, rvCloudorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
