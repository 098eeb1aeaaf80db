/*
 * Wraps the fragment_school layout, a LinearLayoutCompat that holds the RecyclerView rvView. Both
 * inflate overloads hand the inflated root to bind, which finds rvView or throws, so a returned
 * binding always has both views.
 */
package com.dalverix.android.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.service.R;

public final class FragmentSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvView;

  private FragmentSchoolBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvView) {
    this.rootView = rootView;
    this.rvView = rvView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. Parent, if given, only shapes the layout parameters,
    // and the branch below adds the root itself.
    View root = inflater.inflate(R.layout.fragment_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing rv_view is reported before a root of the
      // wrong type could raise a ClassCastException.
      return new FragmentSchoolBinding((LinearLayoutCompat) rootView, rvView);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
