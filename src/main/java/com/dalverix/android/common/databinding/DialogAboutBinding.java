/*
 * Binds the dialog_about layout, whose RelativeLayout root holds nine TextViews, a LinearLayout
 * and an included line layout. inflate builds the view tree and hands its root to bind. bind looks
 * up each child by id in field order and wraps the included view in its own LineHBinding. It
 * returns a binding keeping all of them, or throws NullPointerException naming the first id it
 * could not find.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogAboutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView dialogEditTextTitle;

  /**
   * This is a nested binding, not a view; bind builds it from the view found under the line id.
   */
  public final LineHBinding line;

  public final LinearLayout llAbout;

  /**
   * tv_confirm also appears in other layouts. Lookups are made under this binding's root, so the
   * shared id resolves to this dialog's view.
   */
  public final TextView tvConfirm;

  public final TextView tvCopyright;

  public final TextView tvName;

  public final TextView tvPhone;

  public final TextView tvTl;

  public final TextView tvVersion;

  public final TextView tvWb;

  public final TextView tvWebsite;

  private DialogAboutBinding(RelativeLayout rootView, TextView dialogEditTextTitle,
      LineHBinding line, LinearLayout llAbout, TextView tvConfirm, TextView tvCopyright,
      TextView tvName, TextView tvPhone, TextView tvTl, TextView tvVersion, TextView tvWb,
      TextView tvWebsite) {
    this.rootView = rootView;
    this.dialogEditTextTitle = dialogEditTextTitle;
    this.line = line;
    this.llAbout = llAbout;
    this.tvConfirm = tvConfirm;
    this.tvCopyright = tvCopyright;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTl = tvTl;
    this.tvVersion = tvVersion;
    this.tvWb = tvWb;
    this.tvWebsite = tvWebsite;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always gets the layout's own
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAboutBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_edit_text_title;
      TextView dialogEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTextTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // The included layout's root is found as a plain View. It is null-checked before
      // LineHBinding.bind, so a missing include reports the line id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The nested binding is built before ll_about and the later ids are looked up.
      LineHBinding binding_line = LineHBinding.bind(line);

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tl;
      TextView tvTl = ViewBindings.findChildViewById(rootView, id);
      if (tvTl == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_wb;
      TextView tvWb = ViewBindings.findChildViewById(rootView, id);
      if (tvWb == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // The root is cast only after every lookup. A root that holds all children but is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new DialogAboutBinding((RelativeLayout) rootView, dialogEditTextTitle, binding_line,
          llAbout, tvConfirm, tvCopyright, tvName, tvPhone, tvTl, tvVersion, tvWb, tvWebsite);
    }
    // id holds the first id that was not found, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
