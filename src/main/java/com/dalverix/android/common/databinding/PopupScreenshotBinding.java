/*
 * Holds typed references to the popup_screenshot layout, whose root is a ConstraintLayout. Its
 * views are a cancel Button, a TextView, a RecyclerView, four RadioButtons, a RadioGroup, a
 * RelativeLayout, a close ImageView and a RoundRelativeLayout. Both inflate overloads finish in
 * bind, which searches the eleven ids in a fixed order. bind returns a binding only when every id
 * is found and otherwise throws naming the first missing one. Each lookup result is assigned to a
 * typed local, so a view of a different class under one of these ids fails with ClassCastException
 * at that assignment.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.RoundRelativeLayout;

public final class PopupScreenshotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView ivDown;

  /**
   * Only the RecyclerView reference is held here; its content comes from whatever adapter callers
   * attach.
   */
  @NonNull
  public final RecyclerView ivImageScroll;

  /**
   * The four RadioButtons and rgGroup are found independently by id; bind does not check that the
   * buttons sit inside that RadioGroup.
   */
  @NonNull
  public final RadioButton ivQq;

  @NonNull
  public final RadioButton ivSinaweibo;

  @NonNull
  public final RadioButton ivWechat;

  @NonNull
  public final RadioButton ivWechatmonents;

  @NonNull
  public final RelativeLayout llShare;

  @NonNull
  public final ImageView popupShowPicClose;

  @NonNull
  public final RadioGroup rgGroup;

  /**
   * Stored with its own project view type, so callers can use its methods without a cast.
   */
  @NonNull
  public final RoundRelativeLayout rvTop;

  private PopupScreenshotBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView ivDown, @NonNull RecyclerView ivImageScroll, @NonNull RadioButton ivQq,
      @NonNull RadioButton ivSinaweibo, @NonNull RadioButton ivWechat,
      @NonNull RadioButton ivWechatmonents, @NonNull RelativeLayout llShare,
      @NonNull ImageView popupShowPicClose, @NonNull RadioGroup rgGroup,
      @NonNull RoundRelativeLayout rvTop) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivDown = ivDown;
    this.ivImageScroll = ivImageScroll;
    this.ivQq = ivQq;
    this.ivSinaweibo = ivSinaweibo;
    this.ivWechat = ivWechat;
    this.ivWechatmonents = ivWechatmonents;
    this.llShare = llShare;
    this.popupShowPicClose = popupShowPicClose;
    this.rgGroup = rgGroup;
    this.rvTop = rvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the ConstraintLayout root itself, which is
    // what bind needs. Attaching happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScreenshotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The search order is btn_cancel, iv_down, iv_image_scroll, the four radio ids, ll_share,
    // popup_show_pic_close, rg_group, rv_top. For example, if only rg_group is absent, nine
    // lookups succeed, the exception names rg_group, and rv_top is never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_down;
      TextView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_image_scroll;
      RecyclerView ivImageScroll = ViewBindings.findChildViewById(rootView, id);
      if (ivImageScroll == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      RadioButton ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_sinaweibo;
      RadioButton ivSinaweibo = ViewBindings.findChildViewById(rootView, id);
      if (ivSinaweibo == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      RadioButton ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechatmonents;
      RadioButton ivWechatmonents = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatmonents == null) {
        break missingId;
      }

      id = R.id.ll_share;
      RelativeLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.popup_show_pic_close;
      ImageView popupShowPicClose = ViewBindings.findChildViewById(rootView, id);
      if (popupShowPicClose == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RoundRelativeLayout rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after all eleven children were found.
      return new PopupScreenshotBinding((ConstraintLayout) rootView, btnCancel, ivDown,
          ivImageScroll, ivQq, ivSinaweibo, ivWechat, ivWechatmonents, llShare, popupShowPicClose,
          rgGroup, rvTop);
    }
    // Converts the int id into its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
