/*
 * Binds the popup_recent_item layout, a FrameLayout root holding a LinearLayoutCompat and three
 * RadioButtons. Both inflate overloads pass the inflated root to bind, which looks up the four
 * children by id in order. bind builds the instance through the private constructor only when
 * every child exists; otherwise it throws naming the first missing id.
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

public final class PopupRecentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind provides it by casting the view it is given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final RadioButton rbAdd;

  @NonNull
  public final RadioButton rbDelete;

  @NonNull
  public final RadioButton rbJinggao;

  /**
   * Called only from bind, after all four lookups returned views.
   */
  private PopupRecentItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llMenu, @NonNull RadioButton rbAdd,
      @NonNull RadioButton rbDelete, @NonNull RadioButton rbJinggao) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.rbAdd = rbAdd;
    this.rbDelete = rbDelete;
    this.rbJinggao = rbJinggao;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds the inflater's layout params; attachment, when requested, is done
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRecentItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // A null lookup breaks here, skipping the return, with id left at that lookup.
    missingId: {
      id = R.id.ll_menu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rb_add;
      RadioButton rbAdd = ViewBindings.findChildViewById(rootView, id);
      if (rbAdd == null) {
        break missingId;
      }

      id = R.id.rb_delete;
      RadioButton rbDelete = ViewBindings.findChildViewById(rootView, id);
      if (rbDelete == null) {
        break missingId;
      }

      id = R.id.rb_jinggao;
      RadioButton rbJinggao = ViewBindings.findChildViewById(rootView, id);
      if (rbJinggao == null) {
        break missingId;
      }

      // Four lookups passed; a root that is not a FrameLayout makes the cast throw
      // ClassCastException.
      return new PopupRecentItemBinding((FrameLayout) rootView, llMenu, rbAdd, rbDelete,
          rbJinggao);
    }
    // Example: if ll_menu is absent the scan stops at once, so ll_menu is reported even if the
    // buttons are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
