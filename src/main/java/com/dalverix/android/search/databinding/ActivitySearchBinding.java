/*
 * Binds the search screen's layout to typed view fields. inflate loads the layout and can add it
 * to a parent, then bind looks up each required child by id and builds the binding, throwing if
 * any child is absent. The root LinearLayout is stored twice, once as the private rootView
 * returned by getRoot and once as the public llSearchview.
 */
package com.dalverix.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.search.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llSearchEdittext;

  @NonNull
  public final LinearLayout llSearchview;

  @NonNull
  public final RecyclerView rvSearchlist;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvScreener;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull LinearLayout llSearchEdittext,
      @NonNull LinearLayout llSearchview, @NonNull RecyclerView rvSearchlist,
      @NonNull TextView tvQuit, @NonNull TextView tvScreener) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llSearchEdittext = llSearchEdittext;
    this.llSearchview = llSearchview;
    this.rvSearchlist = rvSearchlist;
    this.tvQuit = tvQuit;
    this.tvScreener = tvScreener;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself, for example
    // through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned view is the
    // layout root and not the parent; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the error below names the exact missing view.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      // The root itself serves as llSearchview, so bind needs a LinearLayout root; a root of any
      // other type throws ClassCastException here.
      LinearLayout llSearchview = (LinearLayout) rootView;

      id = R.id.rv_searchlist;
      RecyclerView rvSearchlist = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchlist == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_screener;
      TextView tvScreener = ViewBindings.findChildViewById(rootView, id);
      if (tvScreener == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, ivClear, llSearchEdittext,
          llSearchview, rvSearchlist, tvQuit, tvScreener);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
