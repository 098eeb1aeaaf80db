/*
 * Gives typed access to the dialog_pan layout: an image view, a nested line binding, a
 * PanTimesView and five AppCompatTextViews, all under a LinearLayoutCompat root. inflate builds
 * the tree and calls bind. bind looks up each child in field order and returns a binding only when
 * every one is present; otherwise it throws, naming the first missing id. The line field differs
 * from the others: it holds a LineHBinding built from the found view rather than the view itself.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.ktimesview.time.PanTimesView;

public final class DialogPanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivPan;

  /**
   * Holds the result of LineHBinding.bind applied to the view found under R.id.line, not that view
   * itself.
   */
  @NonNull
  public final LineHBinding line;

  @NonNull
  public final PanTimesView ptvView;

  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final AppCompatTextView tvDialogName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvRise;

  @NonNull
  public final AppCompatTextView tvRisePercent;

  private DialogPanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivPan, @NonNull LineHBinding line,
      @NonNull PanTimesView ptvView, @NonNull AppCompatTextView tvAlert,
      @NonNull AppCompatTextView tvDialogName, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvRise, @NonNull AppCompatTextView tvRisePercent) {
    this.rootView = rootView;
    this.ivPan = ivPan;
    this.line = line;
    this.ptvView = ptvView;
    this.tvAlert = tvAlert;
    this.tvDialogName = tvDialogName;
    this.tvPrice = tvPrice;
    this.tvRise = tvRise;
    this.tvRisePercent = tvRisePercent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the dialog_pan root even when a parent is supplied.
    // Attaching then happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPanBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_pan;
      AppCompatImageView ivPan = ViewBindings.findChildViewById(rootView, id);
      if (ivPan == null) {
        break missingId;
      }

      id = R.id.line;
      // The view is first found as a plain View, so an absent view under R.id.line is reported
      // under that id before any nested binding is tried.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The raw line view is not kept; only this binding is passed to the constructor. It is built
      // before ptv_view and the text views are checked.
      LineHBinding binding_line = LineHBinding.bind(line);

      id = R.id.ptv_view;
      // findChildViewById casts generically, so a view under ptv_view that is not a PanTimesView
      // fails this assignment with ClassCastException rather than giving null.
      PanTimesView ptvView = ViewBindings.findChildViewById(rootView, id);
      if (ptvView == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name;
      AppCompatTextView tvDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rise;
      AppCompatTextView tvRise = ViewBindings.findChildViewById(rootView, id);
      if (tvRise == null) {
        break missingId;
      }

      id = R.id.tv_rise_percent;
      AppCompatTextView tvRisePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRisePercent == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws after all the children were
      // resolved.
      return new DialogPanBinding((LinearLayoutCompat) rootView, ivPan, binding_line, ptvView,
          tvAlert, tvDialogName, tvPrice, tvRise, tvRisePercent);
    }
    // For example, a missing tv_rise_percent yields a message ending in
    // package:id/tv_rise_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
