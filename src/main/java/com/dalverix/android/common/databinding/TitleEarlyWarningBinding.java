/*
 * Binds the title_early_warning layout: a LinearLayout root holding an inner LinearLayout and four
 * title TextViews. bind looks up the five children by id in a set order and throws a
 * NullPointerException naming the first one missing; otherwise it hands them to the private
 * constructor. The two inflate overloads differ only in whether a parent is supplied and whether
 * the root is added to it.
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

public final class TitleEarlyWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEarlyWarning;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  private TitleEarlyWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEarlyWarning, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
    this.rootView = rootView;
    this.llEarlyWarning = llEarlyWarning;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleEarlyWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached even when attachToParent is true, then adds the root to parent itself. With
   * attachToParent true and a null parent, addView throws a NullPointerException.
   */
  @NonNull
  public static TitleEarlyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_early_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleEarlyWarningBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves it on the absent view's id. For example, a
    // root lacking ll_early_warning fails on the first step, and none of the title lookups run.
    int id;
    missingId: {
      id = R.id.ll_early_warning;
      LinearLayout llEarlyWarning = ViewBindings.findChildViewById(rootView, id);
      if (llEarlyWarning == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // Reached only when all five children were found; throws ClassCastException if the root is
      // not a LinearLayout.
      return new TitleEarlyWarningBinding((LinearLayout) rootView, llEarlyWarning, tvTitle1,
          tvTitle2, tvTitle3, tvTitle4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
