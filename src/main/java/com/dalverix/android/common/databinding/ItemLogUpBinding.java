/*
 * Wraps one inflated item_log_up layout, a LinearLayout holding a checkbox and a filename
 * TextView, and exposes those views as final fields. Both inflate overloads create the view tree
 * and pass it to bind. bind looks up each required child by ID, then either builds the holder or
 * throws, naming the first view it could not find.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemLogUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbLogUp;

  @NonNull
  public final TextView tvFilename;

  private ItemLogUpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbLogUp,
      @NonNull TextView tvFilename) {
    this.rootView = rootView;
    this.cbLogUp = cbLogUp;
    this.tvFilename = tvFilename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build layout params from, and the
   * root's layout attributes from XML are not applied until the caller adds the view to a
   * container.
   */
  @NonNull
  public static ItemLogUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the parent still supplies
    // layout params while bind receives the item root; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_log_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_log_up;
      AppCompatCheckBox cbLogUp = ViewBindings.findChildViewById(rootView, id);
      if (cbLogUp == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      return new ItemLogUpBinding((LinearLayout) rootView, cbLogUp, tvFilename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
