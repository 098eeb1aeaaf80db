/*
 * Binds the item_cloudorder_touched layout, a LinearLayout root with two buttons, two
 * LinearLayouts, twelve text views and one plain View, into final fields. It uses the same id
 * constants as ItemCloudorderNottouchBinding for the views the two share, adds btn_add,
 * tv_content_result and tv_content_touchedtime, and has no btn_modify. The inflate overloads
 * produce the tree and call bind. bind resolves the seventeen ids in declaration order and throws
 * a NullPointerException naming the first id that matches nothing.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemCloudorderTouchedBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the view given to bind, so that view has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so a layout missing btn_add fails on it before any other view is checked.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llModify;

  /**
   * Declared as AppCompatTextView, unlike the eleven other text fields, which are plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvContentCondition;

  @NonNull
  public final TextView tvContentCreatetime;

  @NonNull
  public final TextView tvContentInfo;

  @NonNull
  public final TextView tvContentOrder;

  @NonNull
  public final TextView tvContentResult;

  @NonNull
  public final TextView tvContentTouchedtime;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvContentValidtime;

  @NonNull
  public final TextView tvContentZhisunTriggerprice;

  @NonNull
  public final TextView tvContentZhisunValiddot;

  @NonNull
  public final TextView tvContentZhiyingTriggerprice;

  @NonNull
  public final TextView tvContentZhiyingValiddot;

  /**
   * A plain View field, so the lookup accepts any view class registered under view_placeholder.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * Private; the only caller is bind, and only once every one of the seventeen views has been
   * found, so no field can be null.
   */
  private ItemCloudorderTouchedBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnDelete, @NonNull LinearLayout llContent, @NonNull LinearLayout llModify,
      @NonNull AppCompatTextView tvContentCondition, @NonNull TextView tvContentCreatetime,
      @NonNull TextView tvContentInfo, @NonNull TextView tvContentOrder,
      @NonNull TextView tvContentResult, @NonNull TextView tvContentTouchedtime,
      @NonNull TextView tvContentType, @NonNull TextView tvContentValidtime,
      @NonNull TextView tvContentZhisunTriggerprice, @NonNull TextView tvContentZhisunValiddot,
      @NonNull TextView tvContentZhiyingTriggerprice, @NonNull TextView tvContentZhiyingValiddot,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.llContent = llContent;
    this.llModify = llModify;
    this.tvContentCondition = tvContentCondition;
    this.tvContentCreatetime = tvContentCreatetime;
    this.tvContentInfo = tvContentInfo;
    this.tvContentOrder = tvContentOrder;
    this.tvContentResult = tvContentResult;
    this.tvContentTouchedtime = tvContentTouchedtime;
    this.tvContentType = tvContentType;
    this.tvContentValidtime = tvContentValidtime;
    this.tvContentZhisunTriggerprice = tvContentZhisunTriggerprice;
    this.tvContentZhisunValiddot = tvContentZhisunValiddot;
    this.tvContentZhiyingTriggerprice = tvContentZhiyingTriggerprice;
    this.tvContentZhiyingValiddot = tvContentZhiyingValiddot;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudorderTouchedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudorderTouchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater while still giving it the parent lets the root take layout
    // params without being attached. attaching is then left to the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cloudorder_touched, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudorderTouchedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Every step below follows the same pattern: set id, search beneath the root, break on null.
    // The only difference between steps is the id and the declared type.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.tv_content_condition;
      AppCompatTextView tvContentCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCondition == null) {
        break missingId;
      }

      id = R.id.tv_content_createtime;
      TextView tvContentCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCreatetime == null) {
        break missingId;
      }

      id = R.id.tv_content_info;
      TextView tvContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentInfo == null) {
        break missingId;
      }

      id = R.id.tv_content_order;
      TextView tvContentOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvContentOrder == null) {
        break missingId;
      }

      // tv_content_result and tv_content_touchedtime are checked between tv_content_order and
      // tv_content_type, so a missing one is reported before the type and time views are searched.
      id = R.id.tv_content_result;
      TextView tvContentResult = ViewBindings.findChildViewById(rootView, id);
      if (tvContentResult == null) {
        break missingId;
      }

      id = R.id.tv_content_touchedtime;
      TextView tvContentTouchedtime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTouchedtime == null) {
        break missingId;
      }

      id = R.id.tv_content_type;
      TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tv_content_validtime;
      TextView tvContentValidtime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentValidtime == null) {
        break missingId;
      }

      id = R.id.tv_content_zhisun_triggerprice;
      TextView tvContentZhisunTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (tvContentZhisunTriggerprice == null) {
        break missingId;
      }

      id = R.id.tv_content_zhisun_validdot;
      TextView tvContentZhisunValiddot = ViewBindings.findChildViewById(rootView, id);
      if (tvContentZhisunValiddot == null) {
        break missingId;
      }

      id = R.id.tv_content_zhiying_triggerprice;
      TextView tvContentZhiyingTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (tvContentZhiyingTriggerprice == null) {
        break missingId;
      }

      id = R.id.tv_content_zhiying_validdot;
      TextView tvContentZhiyingValiddot = ViewBindings.findChildViewById(rootView, id);
      if (tvContentZhiyingValiddot == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. If the root is not a LinearLayout, this
      // cast throws ClassCastException instead of the missing-view exception.
      return new ItemCloudorderTouchedBinding((LinearLayout) rootView, btnAdd, btnDelete, llContent,
          llModify, tvContentCondition, tvContentCreatetime, tvContentInfo, tvContentOrder,
          tvContentResult, tvContentTouchedtime, tvContentType, tvContentValidtime,
          tvContentZhisunTriggerprice, tvContentZhisunValiddot, tvContentZhiyingTriggerprice,
          tvContentZhiyingValiddot, viewPlaceholder);
    }
    // Example: if btn_add and btn_delete are found but ll_content is missing, id still equals
    // R.id.ll_content, and getResourceName turns it into a name such as package:id/ll_content for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
