/*
 * Gives typed access to the views of the pickerview_custom_options layout: a close icon, a title,
 * a top bar, cancel and finish texts, and three WheelView columns. Calls run from inflate to bind
 * to the private constructor. Inflate builds the view tree, and bind looks up every required child
 * by id. Bind then either returns a fully filled instance or throws. The fields are final, so each
 * instance stays tied to the one tree it was bound from.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.wheelview.view.WheelView;

public final class PickerviewCustomOptionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout because bind casts the passed view to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView pickerviewCustomOptionsTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvFinish;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PickerviewCustomOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView pickerviewCustomOptionsTitle,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCancle, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.pickerviewCustomOptionsTitle = pickerviewCustomOptionsTitle;
    this.rlTop = rlTop;
    this.tvCancle = tvCancle;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent only supplies layout params;
    // the attaching happens by hand below.
    View root = inflater.inflate(R.layout.pickerview_custom_options, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each lookup stores its id before it runs, so after a break id names exactly one missing
    // child. For example, if options2 is absent, id equals R.id.options2 and options3 onward are
    // never searched.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.pickerview_custom_options_title;
      TextView pickerviewCustomOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerviewCustomOptionsTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type fails here with a
      // ClassCastException, even after all nine children were found.
      return new PickerviewCustomOptionsBinding((LinearLayout) rootView, ivClose, options1,
          options2, options3, optionspicker, pickerviewCustomOptionsTitle, rlTop, tvCancle,
          tvFinish);
    }
    // Reached only through a break, so id always holds a value assigned inside the block.
    // getResourceName turns that value into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
