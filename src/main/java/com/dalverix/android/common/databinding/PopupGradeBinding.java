/*
 * Gives typed access to the popup_grade layout: a RelativeLayout root with four TextViews. Both
 * inflate overloads end in bind, which looks up txt_10_grade, txt_1_grade, txt_5_grade and
 * txt_set_grade in that order. It constructs the binding only when all four are found; the first
 * missing id stops the lookup and is reported in a NullPointerException.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PopupGradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txt10Grade;

  @NonNull
  public final TextView txt1Grade;

  @NonNull
  public final TextView txt5Grade;

  @NonNull
  public final TextView txtSetGrade;

  private PopupGradeBinding(@NonNull RelativeLayout rootView, @NonNull TextView txt10Grade,
      @NonNull TextView txt1Grade, @NonNull TextView txt5Grade, @NonNull TextView txtSetGrade) {
    this.rootView = rootView;
    this.txt10Grade = txt10Grade;
    this.txt1Grade = txt1Grade;
    this.txt5Grade = txt5Grade;
    this.txtSetGrade = txtSetGrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so parent only supplies layout params. addView attaches the root
    // afterwards when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGradeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the first missing
    // TextView.
    int id;
    missingId: {
      id = R.id.txt_10_grade;
      TextView txt10Grade = ViewBindings.findChildViewById(rootView, id);
      if (txt10Grade == null) {
        break missingId;
      }

      id = R.id.txt_1_grade;
      TextView txt1Grade = ViewBindings.findChildViewById(rootView, id);
      if (txt1Grade == null) {
        break missingId;
      }

      id = R.id.txt_5_grade;
      TextView txt5Grade = ViewBindings.findChildViewById(rootView, id);
      if (txt5Grade == null) {
        break missingId;
      }

      id = R.id.txt_set_grade;
      TextView txtSetGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtSetGrade == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass, and a root other than a RelativeLayout
      // throws ClassCastException here.
      return new PopupGradeBinding((RelativeLayout) rootView, txt10Grade, txt1Grade, txt5Grade,
          txtSetGrade);
    }
    // For example, with only txt_5_grade absent, the first two lookups succeed and the message
    // names txt_5_grade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
