/*
 * Binds the fragment_cloud_order_not_touch layout: a FrameLayout root containing a fakeContent
 * FrameLayout, a CloudOrderHoriScrollView and a RecyclerView, all exposed as final fields. inflate
 * creates the root and hands it to bind, which looks up the three children in order and builds the
 * binding only when all are found, otherwise throwing with the missing id's resource name.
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

public final class FragmentCloudOrderNotTouchBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fakeContent;

  @NonNull
  public final CloudOrderHoriScrollView hsvCloudorder;

  @NonNull
  public final RecyclerView rvCloudorder;

  private FragmentCloudOrderNotTouchBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCloudOrderNotTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudOrderNotTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater; that call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cloud_order_not_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudOrderNotTouchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // fakeContent is checked first, then hsv_cloudorder, then rv_cloudorder, so when several are
      // absent the exception names the earliest in this order.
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

      // Reached only when all three lookups returned non-null views.
      return new FragmentCloudOrderNotTouchBinding((FrameLayout) rootView, fakeContent, hsvCloudorder,
          rvCloudorder);
    }
    // id still holds the value set just before the failed lookup, which getResourceName converts
    // to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
