/*
 * Binds the activity_new_stock_remind layout, whose root is a LinearLayout. bind looks up fifteen
 * child views by id, including three SwitchButtons and a set of TextViews. It passes them with the
 * root to the private constructor, which keeps each in a public final field. The root appears both
 * as getRoot() and as llView. The lookups run in a fixed order, and the first one that finds
 * nothing ends binding with a NullPointerException carrying that view's resource name. A caller
 * therefore either gets every field filled or no binding at all.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;
import com.suke.widget.SwitchButton;

public final class ActivityNewStockRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNewRemind;

  /**
   * Same object as the root, obtained by cast rather than lookup.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llXinguNew;

  @NonNull
  public final LinearLayout llXinguRemind;

  @NonNull
  public final SwitchButton sbSwitch1;

  @NonNull
  public final SwitchButton sbSwitch2;

  @NonNull
  public final SwitchButton sbSwitch3;

  @NonNull
  public final TextView tvDialogRemind;

  @NonNull
  public final TextView tvNewRemind;

  @NonNull
  public final TextView tvSubscribeNew;

  @NonNull
  public final TextView tvSubscribeRemind;

  @NonNull
  public final TextView tvXinguNew;

  @NonNull
  public final TextView tvXinguRemind;

  @NonNull
  public final TextView tvXinguWarn1;

  @NonNull
  public final TextView tvXinguWarn2;

  @NonNull
  public final TextView tvXinguWarn3;

  private ActivityNewStockRemindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNewRemind, @NonNull LinearLayout llView,
      @NonNull LinearLayout llXinguNew, @NonNull LinearLayout llXinguRemind,
      @NonNull SwitchButton sbSwitch1, @NonNull SwitchButton sbSwitch2,
      @NonNull SwitchButton sbSwitch3, @NonNull TextView tvDialogRemind,
      @NonNull TextView tvNewRemind, @NonNull TextView tvSubscribeNew,
      @NonNull TextView tvSubscribeRemind, @NonNull TextView tvXinguNew,
      @NonNull TextView tvXinguRemind, @NonNull TextView tvXinguWarn1,
      @NonNull TextView tvXinguWarn2, @NonNull TextView tvXinguWarn3) {
    this.rootView = rootView;
    this.llNewRemind = llNewRemind;
    this.llView = llView;
    this.llXinguNew = llXinguNew;
    this.llXinguRemind = llXinguRemind;
    this.sbSwitch1 = sbSwitch1;
    this.sbSwitch2 = sbSwitch2;
    this.sbSwitch3 = sbSwitch3;
    this.tvDialogRemind = tvDialogRemind;
    this.tvNewRemind = tvNewRemind;
    this.tvSubscribeNew = tvSubscribeNew;
    this.tvSubscribeRemind = tvSubscribeRemind;
    this.tvXinguNew = tvXinguNew;
    this.tvXinguRemind = tvXinguRemind;
    this.tvXinguWarn1 = tvXinguWarn1;
    this.tvXinguWarn2 = tvXinguWarn2;
    this.tvXinguWarn3 = tvXinguWarn3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewStockRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStockRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_stock_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewStockRemindBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is kept outside the block so the code after it can still read the id that was set just
    // before the failing lookup.
    missingId: {
      id = R.id.ll_new_remind;
      // This lookup runs before the root is cast. If ll_new_remind is missing from a root that is
      // not a LinearLayout, the missing-id exception is raised rather than ClassCastException.
      LinearLayout llNewRemind = ViewBindings.findChildViewById(rootView, id);
      if (llNewRemind == null) {
        break missingId;
      }

      // llView needs no null check; a root of another type throws ClassCastException here.
      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.ll_xingu_new;
      LinearLayout llXinguNew = ViewBindings.findChildViewById(rootView, id);
      if (llXinguNew == null) {
        break missingId;
      }

      id = R.id.ll_xingu_remind;
      LinearLayout llXinguRemind = ViewBindings.findChildViewById(rootView, id);
      if (llXinguRemind == null) {
        break missingId;
      }

      id = R.id.sb_switch1;
      // The assignment casts the found view to SwitchButton; a view of another class with this id
      // throws ClassCastException instead of taking the missing-id path.
      SwitchButton sbSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (sbSwitch1 == null) {
        break missingId;
      }

      id = R.id.sb_switch2;
      SwitchButton sbSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (sbSwitch2 == null) {
        break missingId;
      }

      id = R.id.sb_switch3;
      SwitchButton sbSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (sbSwitch3 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_remind;
      TextView tvDialogRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRemind == null) {
        break missingId;
      }

      id = R.id.tv_new_remind;
      TextView tvNewRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRemind == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_new;
      TextView tvSubscribeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeNew == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_remind;
      TextView tvSubscribeRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeRemind == null) {
        break missingId;
      }

      id = R.id.tv_xingu_new;
      // Example: if every earlier view exists but tv_xingu_new does not, id now equals
      // R.id.tv_xingu_new. The break carries that value to the message below.
      TextView tvXinguNew = ViewBindings.findChildViewById(rootView, id);
      if (tvXinguNew == null) {
        break missingId;
      }

      id = R.id.tv_xingu_remind;
      TextView tvXinguRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvXinguRemind == null) {
        break missingId;
      }

      id = R.id.tv_xingu_warn1;
      TextView tvXinguWarn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvXinguWarn1 == null) {
        break missingId;
      }

      id = R.id.tv_xingu_warn2;
      TextView tvXinguWarn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvXinguWarn2 == null) {
        break missingId;
      }

      id = R.id.tv_xingu_warn3;
      TextView tvXinguWarn3 = ViewBindings.findChildViewById(rootView, id);
      if (tvXinguWarn3 == null) {
        break missingId;
      }

      // Only reachable after all fifteen null checks pass; arguments must stay in constructor
      // parameter order, since several share a type and a swap would still compile.
      return new ActivityNewStockRemindBinding((LinearLayout) rootView, llNewRemind, llView,
          llXinguNew, llXinguRemind, sbSwitch1, sbSwitch2, sbSwitch3, tvDialogRemind, tvNewRemind,
          tvSubscribeNew, tvSubscribeRemind, tvXinguNew, tvXinguRemind, tvXinguWarn1, tvXinguWarn2,
          tvXinguWarn3);
    }
    // getResourceName turns the stored id into package:type/entry text, so the message ends in,
    // say, id/tv_xingu_warn2 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
