/*
 * Wraps the dialog_edittext layout, a LinearLayout root with a text input and a warning label, in
 * a binding with one final field per view. inflate hands the layout root to bind. bind looks up
 * the two children by id and throws, naming the first one that is missing.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edEditText;

  /**
   * Points at the same object as rootView, since bind fills it from the root itself rather than
   * from a lookup.
   */
  @NonNull
  public final LinearLayout llDialogEdittext;

  @NonNull
  public final TextView tvWarn;

  private DialogEdittextBinding(@NonNull LinearLayout rootView, @NonNull EditText edEditText,
      @NonNull LinearLayout llDialogEdittext, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.edEditText = edEditText;
    this.llDialogEdittext = llDialogEdittext;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at this step. Attaching happens afterwards through
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ed_editText;
      EditText edEditText = ViewBindings.findChildViewById(rootView, id);
      if (edEditText == null) {
        break missingId;
      }

      // The root itself carries this id, so no lookup or null check is done. A root that is not a
      // LinearLayout makes this throw ClassCastException.
      LinearLayout llDialogEdittext = (LinearLayout) rootView;

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      return new DialogEdittextBinding((LinearLayout) rootView, edEditText, llDialogEdittext,
          tvWarn);
    }
    // id is left at ed_editText or tv_warn, depending on which lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
