/*
 * Gives typed access to the views of the pop_open_notification layout: a LinearLayoutCompat root
 * with a CheckBox, two AppCompatTextViews and two TextViews. Both inflate overloads end in bind,
 * which checks the five child ids one by one. It constructs the binding only if every view is
 * found; the first missing one ends the lookup with an exception.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PopOpenNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbNoprompt;

  /**
   * Typed as AppCompatTextView, so the view under tv_cancel must be of that type, or the
   * assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PopOpenNotificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox cbNoprompt, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbNoprompt = cbNoprompt;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOpenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOpenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so parent gives only layout params. The addView call below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_open_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOpenNotificationBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it is the first id found missing.
    int id;
    missingId: {
      id = R.id.cb_noprompt;
      CheckBox cbNoprompt = ViewBindings.findChildViewById(rootView, id);
      if (cbNoprompt == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed, and rootView must be a LinearLayoutCompat
      // or this cast throws.
      return new PopOpenNotificationBinding((LinearLayoutCompat) rootView, cbNoprompt, tvCancel,
          tvConfirm, tvContent, tvTitle);
    }
    // Turns the failing id into its resource name, so a missing tv_confirm is reported by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
