/*
 * Binds the item_cloudorder_nottouch layout, a LinearLayout root with two buttons, two
 * LinearLayouts, ten text views and one plain View, each exposed as a final field. The inflate
 * overloads create the view tree and route it through bind. bind resolves the fifteen ids one
 * after another and stops at the first one it cannot find, turning that id into its resource name
 * for a NullPointerException. No state is kept between calls, so each call to bind searches the
 * tree again and returns a new binding.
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

public final class ItemCloudorderNottouchBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, cast to LinearLayout, and getRoot hands it
   * back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llModify;

  /**
   * The only AppCompatTextView here; the other text fields are declared as plain TextView.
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
   * Declared as a plain View, so a view of any class with the id view_placeholder satisfies the
   * lookup.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, and bind calls it only after all fifteen lookups have succeeded, so every field is
   * non-null.
   */
  private ItemCloudorderNottouchBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnModify, @NonNull LinearLayout llContent, @NonNull LinearLayout llModify,
      @NonNull AppCompatTextView tvContentCondition, @NonNull TextView tvContentCreatetime,
      @NonNull TextView tvContentInfo, @NonNull TextView tvContentOrder,
      @NonNull TextView tvContentType, @NonNull TextView tvContentValidtime,
      @NonNull TextView tvContentZhisunTriggerprice, @NonNull TextView tvContentZhisunValiddot,
      @NonNull TextView tvContentZhiyingTriggerprice, @NonNull TextView tvContentZhiyingValiddot,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnModify = btnModify;
    this.llContent = llContent;
    this.llModify = llModify;
    this.tvContentCondition = tvContentCondition;
    this.tvContentCreatetime = tvContentCreatetime;
    this.tvContentInfo = tvContentInfo;
    this.tvContentOrder = tvContentOrder;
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
  public static ItemCloudorderNottouchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root has no container layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudorderNottouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by the explicit addView, which fails on
    // a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_cloudorder_nottouch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudorderNottouchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a single break,
    // leaving id set to the resource id of that lookup.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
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
      // This is the last lookup, so if only this view is missing, all fourteen earlier searches
      // still run before the exception is thrown.
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ItemCloudorderNottouchBinding((LinearLayout) rootView, btnDelete, btnModify,
          llContent, llModify, tvContentCondition, tvContentCreatetime, tvContentInfo,
          tvContentOrder, tvContentType, tvContentValidtime, tvContentZhisunTriggerprice,
          tvContentZhisunValiddot, tvContentZhiyingTriggerprice, tvContentZhiyingValiddot,
          viewPlaceholder);
    }
    // Example: with btn_delete present but btn_modify absent, the second check breaks out with id
    // equal to R.id.btn_modify, and the message reads "Missing required view with ID: " followed
    // by a name like package:id/btn_modify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
