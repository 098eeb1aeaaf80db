/*
 * Binds the item_qa layout, whose LinearLayout root is held both as the root and as layout_2,
 * together with one required text view. Both inflate overloads route through bind, which checks
 * that view and throws if it is absent.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView textView;

  private ItemQaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout_2,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item_qa root itself, which bind casts to
    // LinearLayout. Had it been true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as layout_2.
    LinearLayout layout2 = (LinearLayout) rootView;
    int id;
    missingId: {
      // The root needs no lookup because findChildViewById only checks the root's children, so
      // textView is the only ID that can be reported missing.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // layout2 is passed as layout_2, so getRoot() and layout_2 return the same view.
      return new ItemQaBinding((LinearLayout) rootView, layout2, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
