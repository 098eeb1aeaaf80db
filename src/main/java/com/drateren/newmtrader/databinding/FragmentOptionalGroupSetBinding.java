/*
 * Binds fragment_optional_group_set, rooted in a LinearLayout, to four required children: a
 * LinearLayoutCompat, a RecyclerView, a SmartRefreshLayout and a TextView. Both inflate overloads
 * end in bind. bind looks the children up in field order and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class FragmentOptionalGroupSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llAdd;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SmartRefreshLayout srlView;

  @NonNull
  public final TextView tvAdd;

  private FragmentOptionalGroupSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llAdd, @NonNull RecyclerView rvView,
      @NonNull SmartRefreshLayout srlView, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.rvView = rvView;
    this.srlView = srlView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalGroupSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalGroupSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; adding to it is left to the attachToParent check.
    View root = inflater.inflate(R.layout.fragment_optional_group_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalGroupSetBinding bind(@NonNull View rootView) {
    int id;
    // Example: with ll_add and rv_view present but srl_view missing, id is R.id.srl_view at the
    // break and tv_add is never looked up.
    missingId: {
      id = R.id.ll_add;
      LinearLayoutCompat llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.srl_view;
      // The refresh layout here is a descendant found by ID, not the root, so srlView and
      // getRoot() are distinct views.
      SmartRefreshLayout srlView = ViewBindings.findChildViewById(rootView, id);
      if (srlView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four lookups succeed; a root of
      // another class throws ClassCastException here.
      return new FragmentOptionalGroupSetBinding((LinearLayout) rootView, llAdd, rvView, srlView,
          tvAdd);
    }
    // Only reached via a break, with id naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
