/*
 * Binds the dialog_backhand_price_set layout: a LinearLayout root with four numbered LinearLayout
 * and RadioButton pairs plus cancel and confirm text views. inflate only creates the view tree and
 * defers to bind. bind first takes the root itself as backhandPriceSet, then finds the ten
 * children by id. It either returns a binding or throws NullPointerException with the resource
 * name of the first missing id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogBackhandPriceSetBinding implements ViewBinding {
  /**
   * This is the same object as backhandPriceSet, since bind passes the one root view for both.
   */
  private final LinearLayout rootView;

  /**
   * Needs no lookup because it is the root itself, exposed under its own id name.
   */
  public final LinearLayout backhandPriceSet;

  public final LinearLayout llBackhand1;

  public final LinearLayout llBackhand2;

  public final LinearLayout llBackhand3;

  public final LinearLayout llBackhand4;

  /**
   * The four radio buttons are stored individually; the binding keeps no selected index or
   * grouping.
   */
  public final RadioButton rbBackhand1;

  public final RadioButton rbBackhand2;

  public final RadioButton rbBackhand3;

  public final RadioButton rbBackhand4;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  private DialogBackhandPriceSetBinding(LinearLayout rootView, LinearLayout backhandPriceSet,
      LinearLayout llBackhand1, LinearLayout llBackhand2, LinearLayout llBackhand3,
      LinearLayout llBackhand4, RadioButton rbBackhand1, RadioButton rbBackhand2,
      RadioButton rbBackhand3, RadioButton rbBackhand4, TextView tvCancel, TextView tvConfirm) {
    this.rootView = rootView;
    this.backhandPriceSet = backhandPriceSet;
    this.llBackhand1 = llBackhand1;
    this.llBackhand2 = llBackhand2;
    this.llBackhand3 = llBackhand3;
    this.llBackhand4 = llBackhand4;
    this.rbBackhand1 = rbBackhand1;
    this.rbBackhand2 = rbBackhand2;
    this.rbBackhand3 = rbBackhand3;
    this.rbBackhand4 = rbBackhand4;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBackhandPriceSetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBackhandPriceSetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // This is inflated unattached and added by hand when asked, so bind receives the layout root
    // and not the parent. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_backhand_price_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBackhandPriceSetBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout fails at once with
      // ClassCastException, even when children are also missing.
      LinearLayout backhandPriceSet = (LinearLayout) rootView;

      id = R.id.ll_backhand1;
      LinearLayout llBackhand1 = ViewBindings.findChildViewById(rootView, id);
      if (llBackhand1 == null) {
        break missingId;
      }

      id = R.id.ll_backhand2;
      LinearLayout llBackhand2 = ViewBindings.findChildViewById(rootView, id);
      if (llBackhand2 == null) {
        break missingId;
      }

      id = R.id.ll_backhand3;
      LinearLayout llBackhand3 = ViewBindings.findChildViewById(rootView, id);
      if (llBackhand3 == null) {
        break missingId;
      }

      id = R.id.ll_backhand4;
      LinearLayout llBackhand4 = ViewBindings.findChildViewById(rootView, id);
      if (llBackhand4 == null) {
        break missingId;
      }

      // Rows are checked before radio buttons. For example, if both ll_backhand3 and rb_backhand1
      // are absent, the error names ll_backhand3.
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as backhandPriceSet, so getRoot and
      // backhandPriceSet return one view.
      return new DialogBackhandPriceSetBinding((LinearLayout) rootView, backhandPriceSet,
          llBackhand1, llBackhand2, llBackhand3, llBackhand4, rbBackhand1, rbBackhand2, rbBackhand3,
          rbBackhand4, tvCancel, tvConfirm);
    }
    // Here id holds the first id whose lookup returned null, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
