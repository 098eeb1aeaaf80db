/*
 * Gives typed access to the yingsun_has_trigger_content layout: a LinearLayout root and ten text
 * views under it, one of which is an AppCompatTextView. The inflate methods inflate the layout and
 * pass it to bind, and bind can also be called on a view inflated elsewhere. bind looks up each
 * text view by ID in a fixed order and throws at the first one that is absent, so a returned
 * binding never holds a null field.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class YingsunHasTriggerContentBinding implements ViewBinding {
  /**
   * Holds the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this is declared as AppCompatTextView, so the view with this ID must
   * be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvYingsunHasTriggerContentContract;

  @NonNull
  public final TextView tvYingsunHasTriggerContentDeal;

  @NonNull
  public final TextView tvYingsunHasTriggerContentOrdernum;

  @NonNull
  public final TextView tvYingsunHasTriggerContentTriggerStatus;

  @NonNull
  public final TextView tvYingsunHasTriggerContentTriggerValiddate;

  @NonNull
  public final TextView tvYingsunHasTriggerContentType;

  @NonNull
  public final TextView tvYingsunHasTriggerContentZhisunDot;

  @NonNull
  public final TextView tvYingsunHasTriggerContentZhisunTriggerprice;

  @NonNull
  public final TextView tvYingsunHasTriggerContentZhiyingDot;

  @NonNull
  public final TextView tvYingsunHasTriggerContentZhiyingTriggerprice;

  /**
   * Stores views that bind has already checked for null; bind is the only caller.
   */
  private YingsunHasTriggerContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvYingsunHasTriggerContentContract,
      @NonNull TextView tvYingsunHasTriggerContentDeal,
      @NonNull TextView tvYingsunHasTriggerContentOrdernum,
      @NonNull TextView tvYingsunHasTriggerContentTriggerStatus,
      @NonNull TextView tvYingsunHasTriggerContentTriggerValiddate,
      @NonNull TextView tvYingsunHasTriggerContentType,
      @NonNull TextView tvYingsunHasTriggerContentZhisunDot,
      @NonNull TextView tvYingsunHasTriggerContentZhisunTriggerprice,
      @NonNull TextView tvYingsunHasTriggerContentZhiyingDot,
      @NonNull TextView tvYingsunHasTriggerContentZhiyingTriggerprice) {
    this.rootView = rootView;
    this.tvYingsunHasTriggerContentContract = tvYingsunHasTriggerContentContract;
    this.tvYingsunHasTriggerContentDeal = tvYingsunHasTriggerContentDeal;
    this.tvYingsunHasTriggerContentOrdernum = tvYingsunHasTriggerContentOrdernum;
    this.tvYingsunHasTriggerContentTriggerStatus = tvYingsunHasTriggerContentTriggerStatus;
    this.tvYingsunHasTriggerContentTriggerValiddate = tvYingsunHasTriggerContentTriggerValiddate;
    this.tvYingsunHasTriggerContentType = tvYingsunHasTriggerContentType;
    this.tvYingsunHasTriggerContentZhisunDot = tvYingsunHasTriggerContentZhisunDot;
    this.tvYingsunHasTriggerContentZhisunTriggerprice = tvYingsunHasTriggerContentZhisunTriggerprice;
    this.tvYingsunHasTriggerContentZhiyingDot = tvYingsunHasTriggerContentZhiyingDot;
    this.tvYingsunHasTriggerContentZhiyingTriggerprice = tvYingsunHasTriggerContentZhiyingTriggerprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YingsunHasTriggerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YingsunHasTriggerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true the next step adds it, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.yingsun_has_trigger_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YingsunHasTriggerContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break leaves id naming the view that was missing, and
    // the code after the block reads it to build the message.
    missingId: {
      id = R.id.tv_yingsun_has_trigger_content_contract;
      // The search covers the views under the root, not the root itself, and returns null when no
      // view has the ID; a view of the wrong class throws ClassCastException instead.
      AppCompatTextView tvYingsunHasTriggerContentContract = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunHasTriggerContentContract == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_has_trigger_content_deal;
      TextView tvYingsunHasTriggerContentDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunHasTriggerContentDeal == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_has_trigger_content_ordernum;
      TextView tvYingsunHasTriggerContentOrdernum = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunHasTriggerContentOrdernum == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_has_trigger_content_trigger_status;
      TextView tvYingsunHasTriggerContentTriggerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunHasTriggerContentTriggerStatus == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_has_trigger_content_trigger_validdate;
      TextView tvYingsunHasTriggerContentTriggerValiddate = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunHasTriggerContentTriggerValiddate == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_has_trigger_content_type;
      TextView tvYingsunHasTriggerContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunHasTriggerContentType == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_has_trigger_content_zhisun_dot;
      TextView tvYingsunHasTriggerContentZhisunDot = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunHasTriggerContentZhisunDot == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_has_trigger_content_zhisun_triggerprice;
      TextView tvYingsunHasTriggerContentZhisunTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunHasTriggerContentZhisunTriggerprice == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_has_trigger_content_zhiying_dot;
      TextView tvYingsunHasTriggerContentZhiyingDot = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunHasTriggerContentZhiyingDot == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_has_trigger_content_zhiying_triggerprice;
      TextView tvYingsunHasTriggerContentZhiyingTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunHasTriggerContentZhiyingTriggerprice == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is reported before
      // a root that is not a LinearLayout can cause ClassCastException.
      return new YingsunHasTriggerContentBinding((LinearLayout) rootView,
          tvYingsunHasTriggerContentContract, tvYingsunHasTriggerContentDeal,
          tvYingsunHasTriggerContentOrdernum, tvYingsunHasTriggerContentTriggerStatus,
          tvYingsunHasTriggerContentTriggerValiddate, tvYingsunHasTriggerContentType,
          tvYingsunHasTriggerContentZhisunDot, tvYingsunHasTriggerContentZhisunTriggerprice,
          tvYingsunHasTriggerContentZhiyingDot, tvYingsunHasTriggerContentZhiyingTriggerprice);
    }
    // Example: if only tv_yingsun_has_trigger_content_type is absent, the five earlier checks
    // pass, id still holds that ID, and the message names its full resource name. Only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
