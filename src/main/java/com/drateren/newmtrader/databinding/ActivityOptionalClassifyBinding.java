/*
 * Gives typed access to the activity_optional_classify layout. inflate creates the view tree, and
 * bind checks for the RecyclerView and the included top bar, throwing with the resource name of
 * the first one missing. The included bar is kept as a Commonactionbar3Binding rather than a bare
 * View, so its children are reached through that nested binding.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityOptionalClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final Commonactionbar3Binding top;

  private ActivityOptionalClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvView, @NonNull Commonactionbar3Binding top) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionalClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionalClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_optional_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionalClassifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out so the id can be reported.
    int id;
    missingId: {
      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      // Lookups run in field order, so if both rv_view and top were absent, only rv_view would be
      // named in the exception.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      Commonactionbar3Binding binding_top = Commonactionbar3Binding.bind(top);

      return new ActivityOptionalClassifyBinding((LinearLayout) rootView, rvView, binding_top);
    }
    // Reached only through a break, when id still holds the id of the failed lookup.
    // getResourceName yields a full name such as package:id/top, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
