/*
 * Binds the pop_bitcoin_alert layout, whose root is a RelativeLayout, to typed fields. The fields
 * cover a check box, title and content texts, two button texts, an alert container and two
 * included layouts. Each inflate overload builds the tree and hands it to bind. bind resolves each
 * id in order and throws with the name of the first one absent. For the two includes, it wraps the
 * found view in that include's own binding class. Instances come only from bind, so every field is
 * non-null.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PopBitcoinAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView dialogBtnCancel;

  @NonNull
  public final TextView dialogBtnConfirm;

  @NonNull
  public final TextView dialogEditTextTitle;

  /**
   * Holds the binding that LineHBinding.bind returned for the view found under R.id.line1, rather
   * than that view itself.
   */
  @NonNull
  public final LineHBinding line1;

  /**
   * Follows the same pattern as line1, but the view found under R.id.line2 goes through
   * LineVBinding.bind.
   */
  @NonNull
  public final LineVBinding line2;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final TextView tvContent;

  private PopBitcoinAlertBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull TextView dialogBtnCancel, @NonNull TextView dialogBtnConfirm,
      @NonNull TextView dialogEditTextTitle, @NonNull LineHBinding line1,
      @NonNull LineVBinding line2, @NonNull LinearLayout llAlert, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogEditTextTitle = dialogEditTextTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.llAlert = llAlert;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBitcoinAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout params to the inflater; the addView below is the sole attach
   * step, and it needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PopBitcoinAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_bitcoin_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root. The cast in the final return throws ClassCastException for any
   * other root type, and it is reached only after all eight child lookups have passed.
   */
  @NonNull
  public static PopBitcoinAlertBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.dialog_btn_cancel;
      TextView dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_confirm;
      TextView dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_edit_text_title;
      TextView dialogEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTextTitle == null) {
        break missingId;
      }

      id = R.id.line1;
      // Looked up as a plain View because it is passed on to LineHBinding.bind rather than stored.
      // A null result still breaks out before that call.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Runs only after the null check, so LineHBinding.bind always receives a found view.
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineVBinding binding_line2 = LineVBinding.bind(line2);

      id = R.id.ll_alert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Passes the two nested bindings in place of the line views.
      return new PopBitcoinAlertBinding((RelativeLayout) rootView, cbCheck, dialogBtnCancel,
          dialogBtnConfirm, dialogEditTextTitle, binding_line1, binding_line2, llAlert, tvContent);
    }
    // For example, if cb_check and dialog_btn_cancel are present but dialog_btn_confirm is absent,
    // id equals R.id.dialog_btn_confirm here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
