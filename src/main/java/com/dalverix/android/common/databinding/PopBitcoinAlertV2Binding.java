/*
 * Binds the pop_bitcoin_alert_v2 layout, a LinearLayout root with one required CheckBox, so
 * callers get that box as a typed field. Each inflate overload creates the tree and calls bind.
 * bind either returns the binding or throws with the check box's id name.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PopBitcoinAlertV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null whenever an instance exists, because the private constructor is reached only after
   * bind's null check.
   */
  @NonNull
  public final CheckBox popBitcoinAlertCbCheck;

  private PopBitcoinAlertV2Binding(@NonNull LinearLayout rootView,
      @NonNull CheckBox popBitcoinAlertCbCheck) {
    this.rootView = rootView;
    this.popBitcoinAlertCbCheck = popBitcoinAlertCbCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBitcoinAlertV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBitcoinAlertV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_bitcoin_alert_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBitcoinAlertV2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up so that the code after the block can name it in the exception.
    // With a single lookup, it can only hold R.id.pop_bitcoin_alert_cb_check at the throw.
    int id;
    missingId: {
      id = R.id.pop_bitcoin_alert_cb_check;
      CheckBox popBitcoinAlertCbCheck = ViewBindings.findChildViewById(rootView, id);
      if (popBitcoinAlertCbCheck == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type throws ClassCastException instead
      // of the missing-view exception.
      return new PopBitcoinAlertV2Binding((LinearLayout) rootView, popBitcoinAlertCbCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
