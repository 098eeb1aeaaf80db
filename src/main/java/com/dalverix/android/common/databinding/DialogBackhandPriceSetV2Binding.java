/*
 * Holds typed references to the views of the dialog_backhand_price_set_v2 layout: a LinearLayout
 * root, four LinearLayout rows and four RadioButtons. Both inflate overloads create the view tree
 * and pass it to bind. bind finds every required child by id before it calls the private
 * constructor, so an instance exists only when all eight views were found.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogBackhandPriceSetV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBackhand1V2;

  @NonNull
  public final LinearLayout llBackhand2V2;

  @NonNull
  public final LinearLayout llBackhand3V2;

  @NonNull
  public final LinearLayout llBackhand4V2;

  @NonNull
  public final RadioButton rbBackhand1;

  @NonNull
  public final RadioButton rbBackhand2;

  @NonNull
  public final RadioButton rbBackhand3;

  @NonNull
  public final RadioButton rbBackhand4;

  /**
   * Private, so bind is the only way to build an instance. It stores the views without checking
   * them because bind has already rejected every null.
   */
  private DialogBackhandPriceSetV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBackhand1V2, @NonNull LinearLayout llBackhand2V2,
      @NonNull LinearLayout llBackhand3V2, @NonNull LinearLayout llBackhand4V2,
      @NonNull RadioButton rbBackhand1, @NonNull RadioButton rbBackhand2,
      @NonNull RadioButton rbBackhand3, @NonNull RadioButton rbBackhand4) {
    this.rootView = rootView;
    this.llBackhand1V2 = llBackhand1V2;
    this.llBackhand2V2 = llBackhand2V2;
    this.llBackhand3V2 = llBackhand3V2;
    this.llBackhand4V2 = llBackhand4V2;
    this.rbBackhand1 = rbBackhand1;
    this.rbBackhand2 = rbBackhand2;
    this.rbBackhand3 = rbBackhand3;
    this.rbBackhand4 = rbBackhand4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackhandPriceSetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent LayoutParams, so its own layout_ attributes are not
    // applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackhandPriceSetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand. This way bind receives the
    // layout's own root, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_backhand_price_set_v2, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackhandPriceSetV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first child not found. Breaking out of this
    // block skips the constructor and reaches the throw below. Each search covers the root's
    // descendants, not the root itself.
    missingId: {
      id = R.id.ll_backhand1_v2;
      LinearLayout llBackhand1V2 = ViewBindings.findChildViewById(rootView, id);
      if (llBackhand1V2 == null) {
        break missingId;
      }

      id = R.id.ll_backhand2_v2;
      LinearLayout llBackhand2V2 = ViewBindings.findChildViewById(rootView, id);
      if (llBackhand2V2 == null) {
        break missingId;
      }

      id = R.id.ll_backhand3_v2;
      LinearLayout llBackhand3V2 = ViewBindings.findChildViewById(rootView, id);
      if (llBackhand3V2 == null) {
        break missingId;
      }

      id = R.id.ll_backhand4_v2;
      LinearLayout llBackhand4V2 = ViewBindings.findChildViewById(rootView, id);
      if (llBackhand4V2 == null) {
        break missingId;
      }

      id = R.id.rb_backhand1;
      RadioButton rbBackhand1 = ViewBindings.findChildViewById(rootView, id);
      if (rbBackhand1 == null) {
        break missingId;
      }

      id = R.id.rb_backhand2;
      RadioButton rbBackhand2 = ViewBindings.findChildViewById(rootView, id);
      if (rbBackhand2 == null) {
        break missingId;
      }

      id = R.id.rb_backhand3;
      RadioButton rbBackhand3 = ViewBindings.findChildViewById(rootView, id);
      if (rbBackhand3 == null) {
        break missingId;
      }

      id = R.id.rb_backhand4;
      RadioButton rbBackhand4 = ViewBindings.findChildViewById(rootView, id);
      if (rbBackhand4 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogBackhandPriceSetV2Binding((LinearLayout) rootView, llBackhand1V2,
          llBackhand2V2, llBackhand3V2, llBackhand4V2, rbBackhand1, rbBackhand2, rbBackhand3,
          rbBackhand4);
    }
    // Example: if rb_backhand3 is absent, the four rows and the first two radio buttons are found,
    // and id still holds R.id.rb_backhand3. The message then ends with a name of the form
    // package:id/rb_backhand3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
