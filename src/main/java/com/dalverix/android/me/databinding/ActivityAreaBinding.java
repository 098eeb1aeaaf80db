/*
 * Holds typed references to the LinearLayoutCompat root and six child views of the activity_area
 * layout. They include an IndexBar from the shared common view package and a RecyclerView. inflate
 * builds the tree from that layout and may add it to a parent before passing it to bind. bind
 * creates the object only when all six children are present, and otherwise throws a
 * NullPointerException naming the first id not found.
 */
package com.dalverix.android.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.index.IndexBar.widget.IndexBar;
import com.dalverix.android.me.R;

public final class ActivityAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llSearchEdittext;

  @NonNull
  public final RecyclerView rvCompany;

  @NonNull
  public final TextView tvSideBarHint;

  private ActivityAreaBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etSearch,
      @NonNull IndexBar indexBar, @NonNull ImageView ivClear,
      @NonNull LinearLayout llSearchEdittext, @NonNull RecyclerView rvCompany,
      @NonNull TextView tvSideBarHint) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.indexBar = indexBar;
    this.ivClear = ivClear;
    this.llSearchEdittext = llSearchEdittext;
    this.rvCompany = rvCompany;
    this.tvSideBarHint = tvSideBarHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller adds getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the result is this layout's root even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_area, parent, false);
    if (attachToParent) {
      // Calls addView directly, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.indexBar;
      // The layout must declare this view as IndexBar or a subclass, since the generic lookup
      // result is cast on assignment.
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_search_edittext;
      LinearLayout llSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEdittext == null) {
        break missingId;
      }

      id = R.id.rv_company;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      // This cast is the last point that can fail: all six children have been found, but a root of
      // another class still throws a ClassCastException.
      return new ActivityAreaBinding((LinearLayoutCompat) rootView, etSearch, indexBar, ivClear,
          llSearchEdittext, rvCompany, tvSideBarHint);
    }
    // Example: if et_search, indexBar and iv_clear are found but ll_search_edittext is not, id
    // holds R.id.ll_search_edittext here, and rv_company and tvSideBarHint are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
