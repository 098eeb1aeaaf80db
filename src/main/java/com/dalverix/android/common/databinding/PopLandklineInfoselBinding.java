/*
 * Binds the pop_landkline_infosel layout, a LinearLayout root with an included layout and a
 * RecyclerView, to typed fields. Each inflate overload creates the tree and calls bind. bind finds
 * the include's view and wraps it with LineHBinding.bind, then finds the list. The first absent id
 * is named in the thrown exception.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PopLandklineInfoselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding returned by LineHBinding.bind, not the included view itself.
   */
  @NonNull
  public final LineHBinding line;

  @NonNull
  public final RecyclerView rvInfolist;

  private PopLandklineInfoselBinding(@NonNull LinearLayout rootView, @NonNull LineHBinding line,
      @NonNull RecyclerView rvInfolist) {
    this.rootView = rootView;
    this.line = line;
    this.rvInfolist = rvInfolist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLandklineInfoselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching happens solely through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PopLandklineInfoselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_landkline_infosel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLandklineInfoselBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.line;
      // Fetched as a plain View because it is only handed on to LineHBinding.bind.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The wrapping happens before rv_infolist is looked up. If the list is then absent, this
      // nested binding is dropped and the exception names rv_infolist.
      LineHBinding binding_line = LineHBinding.bind(line);

      id = R.id.rv_infolist;
      RecyclerView rvInfolist = ViewBindings.findChildViewById(rootView, id);
      if (rvInfolist == null) {
        break missingId;
      }

      // Reached only once both ids have resolved; the root cast requires a LinearLayout.
      return new PopLandklineInfoselBinding((LinearLayout) rootView, binding_line, rvInfolist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
