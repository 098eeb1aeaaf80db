/*
 * Binds the activity_remindtypeset layout to typed fields: ten CheckBoxes, six nested LineHBinding
 * instances, five TextViews and the root LinearLayout, which is exposed both by getRoot() and as
 * llRemind. The inflate overloads create the tree and pass it to bind. bind checks twenty-one ids
 * one after another, stops at the first absent one and throws with its resource name; otherwise it
 * passes all views in one constructor call. Every field is final and set once in the constructor,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.drateren.newmtrader.databinding;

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

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

public final class ActivityRemindtypesetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten CheckBox fields are named as sound and vibrate pairs for cancel, deal, entrust and
   * warn, plus a warn Num pair. Each field's name matches the id bind looks it up by, for example
   * cbCencelVibrate by cb_cencel_vibrate.
   */
  @NonNull
  public final CheckBox cbCancelSound;

  @NonNull
  public final CheckBox cbCencelVibrate;

  @NonNull
  public final CheckBox cbDealSound;

  @NonNull
  public final CheckBox cbDealVibrate;

  @NonNull
  public final CheckBox cbEntrustSound;

  @NonNull
  public final CheckBox cbEntrustVibrate;

  @NonNull
  public final CheckBox cbWarnSound;

  @NonNull
  public final CheckBox cbWarnSoundNum;

  @NonNull
  public final CheckBox cbWarnVibrate;

  @NonNull
  public final CheckBox cbWarnVibrateNum;

  /**
   * The six LineHBinding fields hold nested bindings, each built by LineHBinding.bind from the
   * view found under ids line1 to line6.
   */
  @NonNull
  public final LineHBinding line1;

  @NonNull
  public final LineHBinding line2;

  @NonNull
  public final LineHBinding line3;

  @NonNull
  public final LineHBinding line4;

  @NonNull
  public final LineHBinding line5;

  @NonNull
  public final LineHBinding line6;

  /**
   * llRemind is the same object as rootView, not a separate child; bind assigns it from the cast
   * root without a lookup.
   */
  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final TextView tvAlertnotice;

  @NonNull
  public final TextView tvAlertnoticeNum;

  @NonNull
  public final TextView tvCancelnotice;

  @NonNull
  public final TextView tvDealnotice;

  @NonNull
  public final TextView tvEntrustnotice;

  /**
   * The constructor takes twenty-three arguments in field declaration order. Since many share a
   * type, swapping two CheckBox or TextView arguments would still compile but tie the wrong views
   * to the fields.
   */
  private ActivityRemindtypesetBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCancelSound, @NonNull CheckBox cbCencelVibrate,
      @NonNull CheckBox cbDealSound, @NonNull CheckBox cbDealVibrate,
      @NonNull CheckBox cbEntrustSound, @NonNull CheckBox cbEntrustVibrate,
      @NonNull CheckBox cbWarnSound, @NonNull CheckBox cbWarnSoundNum,
      @NonNull CheckBox cbWarnVibrate, @NonNull CheckBox cbWarnVibrateNum,
      @NonNull LineHBinding line1, @NonNull LineHBinding line2, @NonNull LineHBinding line3,
      @NonNull LineHBinding line4, @NonNull LineHBinding line5, @NonNull LineHBinding line6,
      @NonNull LinearLayout llRemind, @NonNull TextView tvAlertnotice,
      @NonNull TextView tvAlertnoticeNum, @NonNull TextView tvCancelnotice,
      @NonNull TextView tvDealnotice, @NonNull TextView tvEntrustnotice) {
    this.rootView = rootView;
    this.cbCancelSound = cbCancelSound;
    this.cbCencelVibrate = cbCencelVibrate;
    this.cbDealSound = cbDealSound;
    this.cbDealVibrate = cbDealVibrate;
    this.cbEntrustSound = cbEntrustSound;
    this.cbEntrustVibrate = cbEntrustVibrate;
    this.cbWarnSound = cbWarnSound;
    this.cbWarnSoundNum = cbWarnSoundNum;
    this.cbWarnVibrate = cbWarnVibrate;
    this.cbWarnVibrateNum = cbWarnVibrateNum;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.llRemind = llRemind;
    this.tvAlertnotice = tvAlertnotice;
    this.tvAlertnoticeNum = tvAlertnoticeNum;
    this.tvCancelnotice = tvCancelnotice;
    this.tvDealnotice = tvDealnotice;
    this.tvEntrustnotice = tvEntrustnotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindtypesetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindtypesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remindtypeset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindtypesetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order. If, for instance, both cb_deal_sound and line3 are absent, id
      // still holds cb_deal_sound when the block is left, and only that name appears in the
      // message.
      id = R.id.cb_cancel_sound;
      CheckBox cbCancelSound = ViewBindings.findChildViewById(rootView, id);
      if (cbCancelSound == null) {
        break missingId;
      }

      id = R.id.cb_cencel_vibrate;
      CheckBox cbCencelVibrate = ViewBindings.findChildViewById(rootView, id);
      if (cbCencelVibrate == null) {
        break missingId;
      }

      id = R.id.cb_deal_sound;
      CheckBox cbDealSound = ViewBindings.findChildViewById(rootView, id);
      if (cbDealSound == null) {
        break missingId;
      }

      id = R.id.cb_deal_vibrate;
      CheckBox cbDealVibrate = ViewBindings.findChildViewById(rootView, id);
      if (cbDealVibrate == null) {
        break missingId;
      }

      id = R.id.cb_entrust_sound;
      CheckBox cbEntrustSound = ViewBindings.findChildViewById(rootView, id);
      if (cbEntrustSound == null) {
        break missingId;
      }

      id = R.id.cb_entrust_vibrate;
      CheckBox cbEntrustVibrate = ViewBindings.findChildViewById(rootView, id);
      if (cbEntrustVibrate == null) {
        break missingId;
      }

      id = R.id.cb_warn_sound;
      CheckBox cbWarnSound = ViewBindings.findChildViewById(rootView, id);
      if (cbWarnSound == null) {
        break missingId;
      }

      id = R.id.cb_warn_sound_num;
      CheckBox cbWarnSoundNum = ViewBindings.findChildViewById(rootView, id);
      if (cbWarnSoundNum == null) {
        break missingId;
      }

      id = R.id.cb_warn_vibrate;
      CheckBox cbWarnVibrate = ViewBindings.findChildViewById(rootView, id);
      if (cbWarnVibrate == null) {
        break missingId;
      }

      id = R.id.cb_warn_vibrate_num;
      CheckBox cbWarnVibrateNum = ViewBindings.findChildViewById(rootView, id);
      if (cbWarnVibrateNum == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Nested bindings are created as soon as their view is found, in the middle of the sequence.
      // If a later id is missing, the line bindings made so far are discarded along with the rest.
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineHBinding binding_line2 = LineHBinding.bind(line2);

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      LineHBinding binding_line3 = LineHBinding.bind(line3);

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }
      LineHBinding binding_line4 = LineHBinding.bind(line4);

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }
      LineHBinding binding_line5 = LineHBinding.bind(line5);

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }
      LineHBinding binding_line6 = LineHBinding.bind(line6);

      // The root cast sits between the line lookups and the TextView lookups. A root that is not a
      // LinearLayout throws ClassCastException here, after all CheckBoxes and lines were found but
      // before any TextView is checked.
      LinearLayout llRemind = (LinearLayout) rootView;

      id = R.id.tv_alertnotice;
      TextView tvAlertnotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertnotice == null) {
        break missingId;
      }

      id = R.id.tv_alertnotice_num;
      TextView tvAlertnoticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertnoticeNum == null) {
        break missingId;
      }

      id = R.id.tv_cancelnotice;
      TextView tvCancelnotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelnotice == null) {
        break missingId;
      }

      id = R.id.tv_dealnotice;
      TextView tvDealnotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDealnotice == null) {
        break missingId;
      }

      id = R.id.tv_entrustnotice;
      TextView tvEntrustnotice = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustnotice == null) {
        break missingId;
      }

      // Reaching this call means all twenty-one looked-up views were found. The argument list
      // mirrors the constructor's parameter order and passes the root twice, first as rootView and
      // later as llRemind.
      return new ActivityRemindtypesetBinding((LinearLayout) rootView, cbCancelSound, cbCencelVibrate, cbDealSound, cbDealVibrate, cbEntrustSound, cbEntrustVibrate, cbWarnSound, cbWarnSoundNum, cbWarnVibrate, cbWarnVibrateNum, binding_line1, binding_line2, binding_line3, binding_line4, binding_line5, binding_line6, llRemind, tvAlertnotice, tvAlertnoticeNum, tvCancelnotice, tvDealnotice, tvEntrustnotice);
    }
    // getResourceName renders the last assigned id, the one that failed, in package:type/name
    // form. An id the resources cannot name would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
