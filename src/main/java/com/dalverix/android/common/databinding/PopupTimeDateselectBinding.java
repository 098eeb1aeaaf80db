/*
 * Holds typed references to the popup_time_dateselect layout: a root LinearLayout, a CheckBox and
 * two TextViews. inflate hands the inflated root to bind. bind finds the three children by id in a
 * fixed order and throws a NullPointerException naming the first one that is absent.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PopupTimeDateselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShowDetail;

  @NonNull
  public final TextView txt1Day;

  @NonNull
  public final TextView txt5Day;

  private PopupTimeDateselectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbShowDetail, @NonNull TextView txt1Day, @NonNull TextView txt5Day) {
    this.rootView = rootView;
    this.cbShowDetail = cbShowDetail;
    this.txt1Day = txt1Day;
    this.txt5Day = txt5Day;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTimeDateselectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTimeDateselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.popup_time_dateselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTimeDateselectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is cb_show_detail, txt_1_day, txt_5_day. If txt_1_day is missing, txt_5_day is
    // never searched and the message names txt_1_day.
    missingId: {
      id = R.id.cb_show_detail;
      CheckBox cbShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (cbShowDetail == null) {
        break missingId;
      }

      id = R.id.txt_1_day;
      TextView txt1Day = ViewBindings.findChildViewById(rootView, id);
      if (txt1Day == null) {
        break missingId;
      }

      id = R.id.txt_5_day;
      TextView txt5Day = ViewBindings.findChildViewById(rootView, id);
      if (txt5Day == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new PopupTimeDateselectBinding((LinearLayout) rootView, cbShowDetail, txt1Day,
          txt5Day);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
