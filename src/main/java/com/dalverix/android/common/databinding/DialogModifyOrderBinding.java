/*
 * Binds the dialog_modify_order layout, rooted in a ScrollView, to two buttons, three EditTexts
 * with their LinearLayout wrappers, a title TextView and two nested bindings for the line1 and
 * line2 views. inflate inflates the layout and passes its root to bind, which resolves each id in
 * turn and throws on the first one it cannot find. The root ScrollView is itself one of the named
 * fields, so it is taken from the passed view instead of being searched for. The two line views
 * are found first and then handed to LineHBinding.bind and LineVBinding.bind, so those calls also
 * run before this binding exists.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogModifyOrderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  /**
   * This is the same object as rootView, because the ScrollView carrying this id is the layout's
   * root.
   */
  @NonNull
  public final ScrollView dialogEditTextLayout;

  @NonNull
  public final EditText dialogEditTextOrdernum;

  @NonNull
  public final LinearLayout dialogEditTextOrdernumLayout;

  @NonNull
  public final EditText dialogEditTextOrderprice;

  @NonNull
  public final LinearLayout dialogEditTextOrderpriceLayout;

  @NonNull
  public final TextView dialogEditTextTitle;

  @NonNull
  public final EditText dialogEditTextTriggerprice;

  @NonNull
  public final LinearLayout dialogEditTextTriggerpriceLayout;

  /**
   * line1 and line2 hold the nested binding objects built from the two line views, not the views
   * themselves.
   */
  @NonNull
  public final LineHBinding line1;

  @NonNull
  public final LineVBinding line2;

  /**
   * Receives only values that bind has already checked, including the root passed twice, as
   * rootView and as dialogEditTextLayout.
   */
  private DialogModifyOrderBinding(@NonNull ScrollView rootView, @NonNull Button dialogBtnCancel,
      @NonNull Button dialogBtnConfirm, @NonNull ScrollView dialogEditTextLayout,
      @NonNull EditText dialogEditTextOrdernum,
      @NonNull LinearLayout dialogEditTextOrdernumLayout,
      @NonNull EditText dialogEditTextOrderprice,
      @NonNull LinearLayout dialogEditTextOrderpriceLayout,
      @NonNull TextView dialogEditTextTitle, @NonNull EditText dialogEditTextTriggerprice,
      @NonNull LinearLayout dialogEditTextTriggerpriceLayout, @NonNull LineHBinding line1,
      @NonNull LineVBinding line2) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogEditTextLayout = dialogEditTextLayout;
    this.dialogEditTextOrdernum = dialogEditTextOrdernum;
    this.dialogEditTextOrdernumLayout = dialogEditTextOrdernumLayout;
    this.dialogEditTextOrderprice = dialogEditTextOrderprice;
    this.dialogEditTextOrderpriceLayout = dialogEditTextOrderpriceLayout;
    this.dialogEditTextTitle = dialogEditTextTitle;
    this.dialogEditTextTriggerprice = dialogEditTextTriggerprice;
    this.dialogEditTextTriggerpriceLayout = dialogEditTextTriggerpriceLayout;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives this layout's root. Passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_modify_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id naming the view that was missing; the
    // return inside the block runs only when every lookup succeeds.
    missingId: {
      id = R.id.dialog_btn_cancel;
      Button dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_confirm;
      Button dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      // No lookup happens here, because findChildViewById searches only the children of rootView
      // and would never match the root's own id. The cast throws ClassCastException if the root is
      // not a ScrollView, and id keeps its previous value.
      ScrollView dialogEditTextLayout = (ScrollView) rootView;

      id = R.id.dialog_edit_text_ordernum;
      EditText dialogEditTextOrdernum = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTextOrdernum == null) {
        break missingId;
      }

      id = R.id.dialog_edit_text_ordernum_layout;
      LinearLayout dialogEditTextOrdernumLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTextOrdernumLayout == null) {
        break missingId;
      }

      id = R.id.dialog_edit_text_orderprice;
      EditText dialogEditTextOrderprice = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTextOrderprice == null) {
        break missingId;
      }

      id = R.id.dialog_edit_text_orderprice_layout;
      LinearLayout dialogEditTextOrderpriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTextOrderpriceLayout == null) {
        break missingId;
      }

      id = R.id.dialog_edit_text_title;
      TextView dialogEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTextTitle == null) {
        break missingId;
      }

      id = R.id.dialog_edit_text_triggerprice;
      EditText dialogEditTextTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTextTriggerprice == null) {
        break missingId;
      }

      id = R.id.dialog_edit_text_triggerprice_layout;
      LinearLayout dialogEditTextTriggerpriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTextTriggerpriceLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      // Found as a plain View and only then handed to LineHBinding.bind, so a missing line1 is
      // reported here by its own id before the nested bind runs.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      id = R.id.line2;
      // Same pattern as line1, but handed to LineVBinding instead.
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineVBinding binding_line2 = LineVBinding.bind(line2);

      // The root is cast again here, so rootView and dialogEditTextLayout refer to the same
      // ScrollView.
      return new DialogModifyOrderBinding((ScrollView) rootView, dialogBtnCancel, dialogBtnConfirm,
          dialogEditTextLayout, dialogEditTextOrdernum, dialogEditTextOrdernumLayout,
          dialogEditTextOrderprice, dialogEditTextOrderpriceLayout, dialogEditTextTitle,
          dialogEditTextTriggerprice, dialogEditTextTriggerpriceLayout, binding_line1, binding_line2);
    }
    // Example: if dialog_edit_text_orderprice is absent, the four lookups before it pass, id is
    // set to that id, and the break lands here, so the message names dialog_edit_text_orderprice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
