/*
 * Gives typed access to the dialog_kline_more layout: a RelativeLayout root holding a RecyclerView
 * and a title label. The inflate overloads inflate the layout and call bind. bind finds the list
 * and then the title by id and returns the binding, or throws naming the first id it could not
 * find.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogKlineMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the root by id. The binding only exposes the view and does not set an adapter
   * or a layout manager.
   */
  @NonNull
  public final RecyclerView rvKlineMore;

  @NonNull
  public final TextView tvTitle;

  private DialogKlineMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvKlineMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvKlineMore = rvKlineMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKlineMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKlineMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back. The parent, if given, only contributes layout
    // params.
    View root = inflater.inflate(R.layout.dialog_kline_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKlineMoreBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If rv_kline_more is missing, the title is never looked up and the error names rv_kline_more.
    missingId: {
      id = R.id.rv_kline_more;
      RecyclerView rvKlineMore = ViewBindings.findChildViewById(rootView, id);
      if (rvKlineMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogKlineMoreBinding((RelativeLayout) rootView, rvKlineMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
