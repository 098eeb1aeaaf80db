/*
 * Binds the popup_optional_item layout, a FrameLayout root with a LinearLayoutCompat and five
 * RadioButtons, and exposes the children as final fields. Either inflate overload passes the new
 * tree to bind, which finds each child by id starting with ll_menu. bind creates the instance
 * through the private constructor only when all six exist; otherwise it throws with the first
 * missing id's name.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PopupOptionalItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the supplied view to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final RadioButton rbDelete;

  @NonNull
  public final RadioButton rbGroup;

  @NonNull
  public final RadioButton rbJinggao;

  @NonNull
  public final RadioButton rbManage;

  @NonNull
  public final RadioButton rbZhiding;

  /**
   * Only bind calls this, after confirming all six children, so no field is null.
   */
  private PopupOptionalItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llMenu, @NonNull RadioButton rbDelete,
      @NonNull RadioButton rbGroup, @NonNull RadioButton rbJinggao, @NonNull RadioButton rbManage,
      @NonNull RadioButton rbZhiding) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.rbDelete = rbDelete;
    this.rbGroup = rbGroup;
    this.rbJinggao = rbJinggao;
    this.rbManage = rbManage;
    this.rbZhiding = rbZhiding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOptionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOptionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot false keeps the returned view the
    // layout root that bind expects. Attaching is done explicitly afterwards, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.popup_optional_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOptionalItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // A failed lookup breaks here with id still set to the id being searched, bypassing the
    // return.
    missingId: {
      id = R.id.ll_menu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rb_delete;
      RadioButton rbDelete = ViewBindings.findChildViewById(rootView, id);
      if (rbDelete == null) {
        break missingId;
      }

      id = R.id.rb_group;
      RadioButton rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rb_jinggao;
      RadioButton rbJinggao = ViewBindings.findChildViewById(rootView, id);
      if (rbJinggao == null) {
        break missingId;
      }

      id = R.id.rb_manage;
      RadioButton rbManage = ViewBindings.findChildViewById(rootView, id);
      if (rbManage == null) {
        break missingId;
      }

      id = R.id.rb_zhiding;
      RadioButton rbZhiding = ViewBindings.findChildViewById(rootView, id);
      if (rbZhiding == null) {
        break missingId;
      }

      // Six lookups succeeded; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new PopupOptionalItemBinding((FrameLayout) rootView, llMenu, rbDelete, rbGroup,
          rbJinggao, rbManage, rbZhiding);
    }
    // Example: if rb_group and rb_manage are both missing, rb_group is checked first, so it alone
    // is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
