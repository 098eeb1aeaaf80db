/*
 * Gives typed access to a FrameLayout-rooted dialog with three Buttons, a container and a title.
 * inflate creates the view tree and delegates to bind, which can also take a root inflated
 * elsewhere. bind resolves the five children by id in a fixed order and throws on the first
 * missing one, so every field of a returned binding is set.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button item1;

  @NonNull
  public final Button item2;

  @NonNull
  public final Button item3;

  @NonNull
  public final LinearLayout llSelectLanguage;

  @NonNull
  public final TextView title;

  private DialogSelectLanguageBinding(@NonNull FrameLayout rootView, @NonNull Button item1,
      @NonNull Button item2, @NonNull Button item3, @NonNull LinearLayout llSelectLanguage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.llSelectLanguage = llSelectLanguage;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params from parent. A
    // null parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which id the error names when more than one view is missing.
      id = R.id.item1;
      Button item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      Button item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      Button item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.ll_select_language;
      LinearLayout llSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLanguage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all five children are found. A root of another
      // type throws ClassCastException here.
      return new DialogSelectLanguageBinding((FrameLayout) rootView, item1, item2, item3,
          llSelectLanguage, title);
    }
    // A layout without item3 stops at that lookup and gives "Missing required view with ID:
    // <package>:id/item3". item1 and item2 are found first, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
