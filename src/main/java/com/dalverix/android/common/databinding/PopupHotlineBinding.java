/*
 * Gives typed access to the popup_hotline layout: a LinearLayoutCompat root with one
 * AppCompatTextView. Both inflate overloads end in bind, which looks up tv_business and either
 * builds the binding or throws naming that id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PopupHotlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvBusiness;

  private PopupHotlineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvBusiness) {
    this.rootView = rootView;
    this.tvBusiness = tvBusiness;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHotlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHotlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so parent only supplies layout params. addView attaches the root
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_hotline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHotlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_business;
      // The view under tv_business must be an AppCompatTextView, or the assignment from this
      // generic lookup throws ClassCastException.
      AppCompatTextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      return new PopupHotlineBinding((LinearLayoutCompat) rootView, tvBusiness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
