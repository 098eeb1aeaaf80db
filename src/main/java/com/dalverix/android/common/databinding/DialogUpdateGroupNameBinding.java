/*
 * Binds the dialog_update_group_name layout, whose root is a LinearLayoutCompat holding an edit
 * field and cancel and confirm text views. inflate inflates the layout and passes its root to
 * bind. bind looks up the three children in order and either returns them in a new instance or
 * throws a NullPointerException naming the first absent id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogUpdateGroupNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private DialogUpdateGroupNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etNickname, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller chooses where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_group_name, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is assigned to its AppCompat type, so a plain EditText or TextView at one of these
   * ids fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static DialogUpdateGroupNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.et_nickname;
      AppCompatEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayoutCompat; any other type
      // throws ClassCastException here, after all three lookups have passed.
      return new DialogUpdateGroupNameBinding((LinearLayoutCompat) rootView, etNickname, tvCancel,
          tvConfirm);
    }
    // id still holds the failing id. For example, it is R.id.tv_cancel if et_nickname was found
    // but tv_cancel was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
