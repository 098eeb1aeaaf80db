/*
 * Binds the popup_kline_dateselect layout, a LinearLayout root holding thirteen TextViews, to
 * typed fields. The inflate overloads create the tree and delegate to bind, which resolves every
 * child by id in a fixed order. bind builds the instance through the private constructor only once
 * all children are present. It uses the same id names as the cycle popup binding plus txt_1_day
 * and txt_1_week, but each lookup searches only under the root it is given. A missing child makes
 * bind throw with that id's resource name.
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

public final class PopupKlineDateselectBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind supplies it by casting the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txt10Minute;

  @NonNull
  public final TextView txt15Minute;

  @NonNull
  public final TextView txt1Day;

  @NonNull
  public final TextView txt1Hour;

  @NonNull
  public final TextView txt1Minute;

  @NonNull
  public final TextView txt1Month;

  @NonNull
  public final TextView txt1Week;

  @NonNull
  public final TextView txt2Hour;

  @NonNull
  public final TextView txt30Minute;

  @NonNull
  public final TextView txt3Hour;

  @NonNull
  public final TextView txt3Minute;

  @NonNull
  public final TextView txt4Hour;

  @NonNull
  public final TextView txt5Minute;

  /**
   * Private; bind calls it only after all thirteen views were found, so none of the final fields
   * is null.
   */
  private PopupKlineDateselectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txt10Minute, @NonNull TextView txt15Minute, @NonNull TextView txt1Day,
      @NonNull TextView txt1Hour, @NonNull TextView txt1Minute, @NonNull TextView txt1Month,
      @NonNull TextView txt1Week, @NonNull TextView txt2Hour, @NonNull TextView txt30Minute,
      @NonNull TextView txt3Hour, @NonNull TextView txt3Minute, @NonNull TextView txt4Hour,
      @NonNull TextView txt5Minute) {
    this.rootView = rootView;
    this.txt10Minute = txt10Minute;
    this.txt15Minute = txt15Minute;
    this.txt1Day = txt1Day;
    this.txt1Hour = txt1Hour;
    this.txt1Minute = txt1Minute;
    this.txt1Month = txt1Month;
    this.txt1Week = txt1Week;
    this.txt2Hour = txt2Hour;
    this.txt30Minute = txt30Minute;
    this.txt3Hour = txt3Hour;
    this.txt3Minute = txt3Minute;
    this.txt4Hour = txt4Hour;
    this.txt5Minute = txt5Minute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKlineDateselectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKlineDateselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching layout params; attachToRoot
    // false keeps the returned view the layout root, and the optional attach is done by hand next.
    View root = inflater.inflate(R.layout.popup_kline_dateselect, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKlineDateselectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // Each break leaves this block early, so the return inside it is skipped and id is left at the
    // lookup that failed.
    missingId: {
      id = R.id.txt_10_minute;
      TextView txt10Minute = ViewBindings.findChildViewById(rootView, id);
      if (txt10Minute == null) {
        break missingId;
      }

      id = R.id.txt_15_minute;
      TextView txt15Minute = ViewBindings.findChildViewById(rootView, id);
      if (txt15Minute == null) {
        break missingId;
      }

      id = R.id.txt_1_day;
      TextView txt1Day = ViewBindings.findChildViewById(rootView, id);
      if (txt1Day == null) {
        break missingId;
      }

      id = R.id.txt_1_hour;
      TextView txt1Hour = ViewBindings.findChildViewById(rootView, id);
      if (txt1Hour == null) {
        break missingId;
      }

      id = R.id.txt_1_minute;
      TextView txt1Minute = ViewBindings.findChildViewById(rootView, id);
      if (txt1Minute == null) {
        break missingId;
      }

      id = R.id.txt_1_month;
      TextView txt1Month = ViewBindings.findChildViewById(rootView, id);
      if (txt1Month == null) {
        break missingId;
      }

      id = R.id.txt_1_week;
      TextView txt1Week = ViewBindings.findChildViewById(rootView, id);
      if (txt1Week == null) {
        break missingId;
      }

      id = R.id.txt_2_hour;
      TextView txt2Hour = ViewBindings.findChildViewById(rootView, id);
      if (txt2Hour == null) {
        break missingId;
      }

      id = R.id.txt_30_minute;
      TextView txt30Minute = ViewBindings.findChildViewById(rootView, id);
      if (txt30Minute == null) {
        break missingId;
      }

      id = R.id.txt_3_hour;
      TextView txt3Hour = ViewBindings.findChildViewById(rootView, id);
      if (txt3Hour == null) {
        break missingId;
      }

      id = R.id.txt_3_minute;
      TextView txt3Minute = ViewBindings.findChildViewById(rootView, id);
      if (txt3Minute == null) {
        break missingId;
      }

      id = R.id.txt_4_hour;
      TextView txt4Hour = ViewBindings.findChildViewById(rootView, id);
      if (txt4Hour == null) {
        break missingId;
      }

      id = R.id.txt_5_minute;
      TextView txt5Minute = ViewBindings.findChildViewById(rootView, id);
      if (txt5Minute == null) {
        break missingId;
      }

      // All thirteen lookups passed; the cast throws ClassCastException when rootView is a type
      // other than LinearLayout.
      return new PopupKlineDateselectBinding((LinearLayout) rootView, txt10Minute, txt15Minute,
          txt1Day, txt1Hour, txt1Minute, txt1Month, txt1Week, txt2Hour, txt30Minute, txt3Hour,
          txt3Minute, txt4Hour, txt5Minute);
    }
    // Example: if txt_1_day and txt_1_week are both absent, the order checks txt_1_day first, so
    // that is the name reported, as package:type/entry from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
