/*
 * Holds typed references to the popup_screener_select layout: six Buttons, five dividers each
 * wrapped in a LineHBinding, and the root LinearLayout. inflate inflates the layout and hands its
 * root to bind. bind searches for the buttons first and then the dividers, stops at the first id
 * it cannot find, and throws with that id's name. The root is stored twice, as rootView and as
 * llPopupScreener, so both fields point at the same object.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PopupScreenerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final Button bt5;

  @NonNull
  public final Button bt6;

  /**
   * line1 through line5 are separate LineHBinding instances, one per divider view, each built from
   * the view found under its own id.
   */
  @NonNull
  public final LineHBinding line1;

  @NonNull
  public final LineHBinding line2;

  @NonNull
  public final LineHBinding line3;

  @NonNull
  public final LineHBinding line4;

  @NonNull
  public final LineHBinding line5;

  /**
   * The same object as the root returned by getRoot, not a child looked up by id.
   */
  @NonNull
  public final LinearLayout llPopupScreener;

  private PopupScreenerSelectBinding(@NonNull LinearLayout rootView, @NonNull Button bt1,
      @NonNull Button bt2, @NonNull Button bt3, @NonNull Button bt4, @NonNull Button bt5,
      @NonNull Button bt6, @NonNull LineHBinding line1, @NonNull LineHBinding line2,
      @NonNull LineHBinding line3, @NonNull LineHBinding line4, @NonNull LineHBinding line5,
      @NonNull LinearLayout llPopupScreener) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.llPopupScreener = llPopupScreener;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScreenerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScreenerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. The optional
    // parent only supplies layout params until addView runs below.
    View root = inflater.inflate(R.layout.popup_screener_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScreenerSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run from bt_1 to bt_6, then from line1 to line5, and id is reassigned before each
    // search. So if all six buttons exist and line3 is missing, the exception names line3 and
    // neither line4 nor line5 is searched.
    missingId: {
      id = R.id.bt_1;
      Button bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      Button bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      Button bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_4;
      Button bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt_5;
      Button bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt_6;
      Button bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      View line1;
      id = R.id.line1;
      line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Each divider is bound right after its null check, so a missing divider stops the method
      // before any LineHBinding.bind call for it.
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      View line2;
      id = R.id.line2;
      line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineHBinding binding_line2 = LineHBinding.bind(line2);

      View line3;
      id = R.id.line3;
      line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      LineHBinding binding_line3 = LineHBinding.bind(line3);

      View line4;
      id = R.id.line4;
      line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }
      LineHBinding binding_line4 = LineHBinding.bind(line4);

      View line5;
      id = R.id.line5;
      line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }
      LineHBinding binding_line5 = LineHBinding.bind(line5);

      // No lookup is needed because this view is the root itself; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llPopupScreener = (LinearLayout) rootView;

      return new PopupScreenerSelectBinding((LinearLayout) rootView, bt1, bt2, bt3, bt4, bt5, bt6,
          binding_line1, binding_line2, binding_line3, binding_line4, binding_line5,
          llPopupScreener);
    }
    // Only reached through a break from the block above, with id still set to the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
