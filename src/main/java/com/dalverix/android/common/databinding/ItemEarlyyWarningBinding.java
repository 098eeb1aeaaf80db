/*
 * Wraps an inflated item_earlyy_warning layout and exposes its five text views as final fields, so
 * callers skip repeated lookups. Both inflate overloads build the view tree and then hand it to
 * bind, the only place that finds children and builds an instance. The constructor is private, so
 * every instance comes out of bind with all fields set. A layout missing any expected id makes
 * bind throw rather than return a partial binding.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemEarlyyWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  /**
   * Unlike its siblings this field is typed AppCompatTextView, so the tv_name element must inflate
   * to that class or a subclass or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTriggered;

  private ItemEarlyyWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull AppCompatTextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvTriggered) {
    this.rootView = rootView;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTriggered = tvTriggered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarlyyWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarlyyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: parent only supplies layout params, and the add is done by
    // hand below so bind runs on the same root whichever way the flag is set.
    View root = inflater.inflate(R.layout.item_earlyy_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarlyyWarningBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_triggered;
      TextView tvTriggered = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggered == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, and the cast requires the layout root to be a
      // LinearLayout.
      return new ItemEarlyyWarningBinding((LinearLayout) rootView, tvMax, tvMin, tvName, tvNum,
          tvTriggered);
    }
    // If tv_max and tv_min are found but tv_name is not, id still holds R.id.tv_name, so the
    // message names that entry and tv_num and tv_triggered are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
