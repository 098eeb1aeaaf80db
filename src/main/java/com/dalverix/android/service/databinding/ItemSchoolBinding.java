/*
 * Wraps the item_school layout, a LinearLayoutCompat root holding a SimpleDraweeView and two
 * AppCompatTextViews. Callers either inflate the layout or bind a root that is already inflated.
 * Either way they get back a binding whose three view fields bind has each checked for null.
 */
package com.dalverix.android.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.service.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SimpleDraweeView sdvView;

  @NonNull
  public final AppCompatTextView tvStudyTimes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private constructor. All three fields are final and are set only here, from views that bind
   * has resolved.
   */
  private ItemSchoolBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SimpleDraweeView sdvView, @NonNull AppCompatTextView tvStudyTimes,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.sdvView = sdvView;
    this.tvStudyTimes = tvStudyTimes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only lends layout parameters.
    // Attachment, if requested, is done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Breaking out of the labelled block skips the constructor and lands on the throw, with id
    // left at the ID that failed. For example, a layout that has sdv_view and tv_study_times but
    // lacks tv_title yields a message naming tv_title.
    missingId: {
      id = R.id.sdv_view;
      SimpleDraweeView sdvView = ViewBindings.findChildViewById(rootView, id);
      if (sdvView == null) {
        break missingId;
      }

      id = R.id.tv_study_times;
      AppCompatTextView tvStudyTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTimes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSchoolBinding((LinearLayoutCompat) rootView, sdvView, tvStudyTimes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
