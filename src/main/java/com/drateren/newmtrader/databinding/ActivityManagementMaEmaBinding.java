/*
 * Gives typed access to the views of the activity_management_ma_ema layout: a ConstraintLayout
 * root holding six required children, one of them a RecyclerView. bind resolves the children in a
 * fixed order and throws on the first missing id. The include child is converted into a
 * Commonactionbar3Binding before the rest are searched. The private constructor then stores
 * everything in final fields.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityManagementMaEmaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomD;

  @NonNull
  public final TextView bottomT;

  @NonNull
  public final Commonactionbar3Binding include;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView reset;

  @NonNull
  public final View v;

  /**
   * Reached from bind alone; each argument has already passed its null check, so the fields hold
   * no nulls.
   */
  private ActivityManagementMaEmaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomD, @NonNull TextView bottomT, @NonNull Commonactionbar3Binding include,
      @NonNull RecyclerView recy, @NonNull TextView reset, @NonNull View v) {
    this.rootView = rootView;
    this.bottomD = bottomD;
    this.bottomT = bottomT;
    this.include = include;
    this.recy = recy;
    this.reset = reset;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagementMaEmaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagementMaEmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_management_ma_ema, parent, false);
    // Attaching requires a non-null parent, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagementMaEmaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order bottomD, bottomT, include, recy, reset, v; the first null ends the
    // block with id set to that entry.
    missingId: {
      id = R.id.bottomD;
      TextView bottomD = ViewBindings.findChildViewById(rootView, id);
      if (bottomD == null) {
        break missingId;
      }

      id = R.id.bottomT;
      TextView bottomT = ViewBindings.findChildViewById(rootView, id);
      if (bottomT == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wrapping happens before recy is checked, so the nested binding already exists when a later
      // lookup breaks out; it is then dropped along with the partial results.
      Commonactionbar3Binding binding_include = Commonactionbar3Binding.bind(include);

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to fit the field type; other root classes fail here
      // with ClassCastException.
      return new ActivityManagementMaEmaBinding((ConstraintLayout) rootView, bottomD, bottomT,
          binding_include, recy, reset, v);
    }
    // Resolves the id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
