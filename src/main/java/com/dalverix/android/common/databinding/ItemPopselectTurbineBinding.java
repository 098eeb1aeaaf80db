/*
 * Inflates or wraps the item_popselect_turbine layout, whose only required child is one text view,
 * behind a LinearLayout-typed root. Both inflate overloads hand the inflated root to bind, the
 * single place where the child is looked up and checked.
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

public final class ItemPopselectTurbineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopSelected;

  private ItemPopselectTurbineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopSelected) {
    this.rootView = rootView;
    this.tvPopSelected = tvPopSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemPopselectTurbineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopselectTurbineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popselect_turbine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopselectTurbineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pop_selected;
      // The lookup searches the root's descendants and the result is cast to TextView on
      // assignment, so a view of another type under this ID throws ClassCastException rather than
      // yielding null.
      TextView tvPopSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSelected == null) {
        break missingId;
      }

      return new ItemPopselectTurbineBinding((LinearLayout) rootView, tvPopSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
