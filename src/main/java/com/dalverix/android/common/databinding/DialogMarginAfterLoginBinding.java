/*
 * Holds typed references to the views of the dialog_margin_after_login layout. The layout pairs an
 * expired section and a sendback section, each with a room LinearLayout, a ScrollView, an
 * AccessTextView title and a wrapper LinearLayout. inflate builds the layout and hands its
 * ConstraintLayout root to bind, which looks up all eight children by id in a fixed order. The
 * first lookup that returns null stops the search and is reported by resource name in a
 * NullPointerException, so a returned binding holds no null field. No field here aliases the root;
 * the root is reachable only through getRoot.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessTextView;

public final class DialogMarginAfterLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so binding a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The expired and sendback fields form two matching sets of four views of the same types. bind
   * requires all eight, so a layout that drops either section cannot be bound.
   */
  @NonNull
  public final LinearLayout dialogMarginAfterLoginExpiredRoom;

  @NonNull
  public final ScrollView dialogMarginAfterLoginExpiredScroll;

  @NonNull
  public final AccessTextView dialogMarginAfterLoginExpiredTitle;

  @NonNull
  public final LinearLayout dialogMarginAfterLoginExpiredWrapper;

  @NonNull
  public final LinearLayout dialogMarginAfterLoginSendbackRoom;

  @NonNull
  public final ScrollView dialogMarginAfterLoginSendbackScroll;

  @NonNull
  public final AccessTextView dialogMarginAfterLoginSendbackTitle;

  @NonNull
  public final LinearLayout dialogMarginAfterLoginSendbackWrapper;

  private DialogMarginAfterLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogMarginAfterLoginExpiredRoom,
      @NonNull ScrollView dialogMarginAfterLoginExpiredScroll,
      @NonNull AccessTextView dialogMarginAfterLoginExpiredTitle,
      @NonNull LinearLayout dialogMarginAfterLoginExpiredWrapper,
      @NonNull LinearLayout dialogMarginAfterLoginSendbackRoom,
      @NonNull ScrollView dialogMarginAfterLoginSendbackScroll,
      @NonNull AccessTextView dialogMarginAfterLoginSendbackTitle,
      @NonNull LinearLayout dialogMarginAfterLoginSendbackWrapper) {
    this.rootView = rootView;
    this.dialogMarginAfterLoginExpiredRoom = dialogMarginAfterLoginExpiredRoom;
    this.dialogMarginAfterLoginExpiredScroll = dialogMarginAfterLoginExpiredScroll;
    this.dialogMarginAfterLoginExpiredTitle = dialogMarginAfterLoginExpiredTitle;
    this.dialogMarginAfterLoginExpiredWrapper = dialogMarginAfterLoginExpiredWrapper;
    this.dialogMarginAfterLoginSendbackRoom = dialogMarginAfterLoginSendbackRoom;
    this.dialogMarginAfterLoginSendbackScroll = dialogMarginAfterLoginSendbackScroll;
    this.dialogMarginAfterLoginSendbackTitle = dialogMarginAfterLoginSendbackTitle;
    this.dialogMarginAfterLoginSendbackWrapper = dialogMarginAfterLoginSendbackWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarginAfterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarginAfterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_margin_after_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarginAfterLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break leaves it naming the missing view. Lookups
    // run through the expired room, scroll, title and wrapper, then the same four for sendback. If
    // only dialog_margin_after_login_sendback_title is absent, the first six succeed and the error
    // names that title.
    missingId: {
      id = R.id.dialog_margin_after_login_expired_room;
      LinearLayout dialogMarginAfterLoginExpiredRoom = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginAfterLoginExpiredRoom == null) {
        break missingId;
      }

      id = R.id.dialog_margin_after_login_expired_scroll;
      ScrollView dialogMarginAfterLoginExpiredScroll = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginAfterLoginExpiredScroll == null) {
        break missingId;
      }

      id = R.id.dialog_margin_after_login_expired_title;
      // The result is assigned to AccessTextView. If the view under this id is of another class,
      // the assignment fails with a ClassCastException rather than the missing-view error.
      AccessTextView dialogMarginAfterLoginExpiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginAfterLoginExpiredTitle == null) {
        break missingId;
      }

      id = R.id.dialog_margin_after_login_expired_wrapper;
      LinearLayout dialogMarginAfterLoginExpiredWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginAfterLoginExpiredWrapper == null) {
        break missingId;
      }

      id = R.id.dialog_margin_after_login_sendback_room;
      LinearLayout dialogMarginAfterLoginSendbackRoom = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginAfterLoginSendbackRoom == null) {
        break missingId;
      }

      id = R.id.dialog_margin_after_login_sendback_scroll;
      ScrollView dialogMarginAfterLoginSendbackScroll = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginAfterLoginSendbackScroll == null) {
        break missingId;
      }

      id = R.id.dialog_margin_after_login_sendback_title;
      AccessTextView dialogMarginAfterLoginSendbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginAfterLoginSendbackTitle == null) {
        break missingId;
      }

      id = R.id.dialog_margin_after_login_sendback_wrapper;
      LinearLayout dialogMarginAfterLoginSendbackWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginAfterLoginSendbackWrapper == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new DialogMarginAfterLoginBinding((ConstraintLayout) rootView,
          dialogMarginAfterLoginExpiredRoom, dialogMarginAfterLoginExpiredScroll,
          dialogMarginAfterLoginExpiredTitle, dialogMarginAfterLoginExpiredWrapper,
          dialogMarginAfterLoginSendbackRoom, dialogMarginAfterLoginSendbackScroll,
          dialogMarginAfterLoginSendbackTitle, dialogMarginAfterLoginSendbackWrapper);
    }
    // Reached only by a break. getResourceName turns the stored int id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
