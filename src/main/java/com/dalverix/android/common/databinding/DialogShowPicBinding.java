/*
 * Gives typed access to a FrameLayout-rooted dialog with a closing ImageView, six RadioButtons and
 * a RadioGroup. inflate inflates the layout and hands the root to bind; bind also accepts a root
 * inflated elsewhere. bind resolves all eight children by id in a fixed order and throws on the
 * first one that is missing, so a returned binding has every field set. The RadioGroup and its
 * buttons are held as separate fields, and nothing here links their state.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogShowPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogShowPicClose;

  @NonNull
  public final RadioButton ivPic;

  @NonNull
  public final RadioButton ivQq;

  @NonNull
  public final RadioButton ivSinaweibo;

  @NonNull
  public final RadioButton ivWechat;

  @NonNull
  public final RadioButton ivWechatmonents;

  @NonNull
  public final RadioButton ivWhatsapp;

  @NonNull
  public final RadioGroup rgGroup;

  private DialogShowPicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogShowPicClose, @NonNull RadioButton ivPic,
      @NonNull RadioButton ivQq, @NonNull RadioButton ivSinaweibo, @NonNull RadioButton ivWechat,
      @NonNull RadioButton ivWechatmonents, @NonNull RadioButton ivWhatsapp,
      @NonNull RadioGroup rgGroup) {
    this.rootView = rootView;
    this.dialogShowPicClose = dialogShowPicClose;
    this.ivPic = ivPic;
    this.ivQq = ivQq;
    this.ivSinaweibo = ivSinaweibo;
    this.ivWechat = ivWechat;
    this.ivWechatmonents = ivWechatmonents;
    this.ivWhatsapp = ivWhatsapp;
    this.rgGroup = rgGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached in the next step, so attachToParent true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_show_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The close view is checked first and rg_group last. Together with the buttons in between,
      // this order fixes which id an error names when several are missing.
      id = R.id.dialog_show_pic_close;
      ImageView dialogShowPicClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowPicClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RadioButton ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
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

      id = R.id.iv_whatsapp;
      RadioButton ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eight lookups succeed. A root of another type
      // then throws ClassCastException.
      return new DialogShowPicBinding((FrameLayout) rootView, dialogShowPicClose, ivPic, ivQq,
          ivSinaweibo, ivWechat, ivWechatmonents, ivWhatsapp, rgGroup);
    }
    // id still holds the failed lookup. For example, if only rg_group is absent, all seven earlier
    // lookups pass and the message reads "Missing required view with ID: <package>:id/rg_group".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
