/*
 * Binds the pop_cloudorder_mychoose layout to typed fields under a LinearLayout root. The fields
 * are a close image, a top RelativeLayout, a RecyclerView and a title text. Either inflate
 * overload creates the tree and ends in bind. bind looks up the four ids in order and throws with
 * the resource name of the first one missing. The object holds only view references; nothing here
 * sets an adapter or a listener.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PopCloudorderMychooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * bind only finds this list; no adapter is set on it anywhere in this code.
   */
  @NonNull
  public final RecyclerView rvMychoose;

  @NonNull
  public final TextView title;

  private PopCloudorderMychooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvMychoose, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.rvMychoose = rvMychoose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCloudorderMychooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params. The addView below is the sole attach step,
   * and it needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PopCloudorderMychooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_cloudorder_mychoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCloudorderMychooseBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // Lookups run in the order iv_close, rl_top, rv_mychoose, title. For example, if only title is
    // absent, the first three succeed and the message names title.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_mychoose;
      RecyclerView rvMychoose = ViewBindings.findChildViewById(rootView, id);
      if (rvMychoose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all four views non-null; the root cast requires a LinearLayout.
      return new PopCloudorderMychooseBinding((LinearLayout) rootView, ivClose, rlTop, rvMychoose,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
