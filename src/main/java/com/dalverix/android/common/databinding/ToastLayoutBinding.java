/*
 * Binds the toast_layout tree, whose LinearLayout root also serves as the mbContainer field,
 * together with the mbMessage TextView below it. inflate passes the tree to bind, which casts the
 * root and looks up only mbMessage, throwing with its resource name if it is absent.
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

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mbContainer;

  @NonNull
  public final TextView mbMessage;

  private ToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mbContainer,
      @NonNull TextView mbMessage) {
    this.rootView = rootView;
    this.mbContainer = mbContainer;
    this.mbMessage = mbMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    LinearLayout mbContainer = (LinearLayout) rootView;

    // mbMessage is the only lookup. The container needs none, and findChildViewById would not
    // search the root itself anyway.
    int id = R.id.mbMessage;
    TextView mbMessage = ViewBindings.findChildViewById(rootView, id);
    if (mbMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passing mbContainer twice makes getRoot() and the mbContainer field the same object.
    return new ToastLayoutBinding(mbContainer, mbContainer, mbMessage);
  }
}
