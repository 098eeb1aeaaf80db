/*
 * Gives typed access to a FrameLayout-rooted dialog holding a container, a RadioGroup with two
 * RadioButtons, a title and two action texts. inflate inflates the layout and passes its root to
 * bind; bind can also be called on a root that was inflated elsewhere. bind resolves seven
 * children by id, in order, and stops at the first one that is missing by throwing. A binding that
 * is returned therefore always has all seven fields non-null.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogSelectColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSelectColor;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogSelectColorBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSelectColor, @NonNull RadioButton radio, @NonNull RadioButton radio1,
      @NonNull RadioGroup rg, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llSelectColor = llSelectColor;
    this.radio = radio;
    this.radio1 = radio1;
    this.rg = rg;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and no attach, so the returned root carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Each id is checked in sequence. The first absent view ends the search, and any views after
      // it are never looked up.
      id = R.id.ll_select_color;
      LinearLayout llSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (llSelectColor == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The root cast comes after all seven lookups succeed. A non-FrameLayout root is therefore
      // reported as ClassCastException only when every child exists.
      return new DialogSelectColorBinding((FrameLayout) rootView, llSelectColor, radio, radio1, rg,
          title, tvCancel, tvConfirm);
    }
    // For example, if radio1 is absent, id still holds R.id.radio1 and the message reads "Missing
    // required view with ID: <package>:id/radio1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
