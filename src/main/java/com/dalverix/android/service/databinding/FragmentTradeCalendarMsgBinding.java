/*
 * Wraps the fragment_trade_calendar_msg layout, a FrameLayout root with a NestedScrollView and a
 * RecyclerView. Both inflate overloads feed the new root to bind, which finds nsv_view and then
 * rv_msg and throws naming the first one missing.
 */
package com.dalverix.android.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.service.R;

public final class FragmentTradeCalendarMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final RecyclerView rvMsg;

  /**
   * Private. bind passes in views it has already checked for null.
   */
  private FragmentTradeCalendarMsgBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nsvView, @NonNull RecyclerView rvMsg) {
    this.rootView = rootView;
    this.nsvView = nsvView;
    this.rvMsg = rvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeCalendarMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeCalendarMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only provides layout parameters. The next lines add
    // the root when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_trade_calendar_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeCalendarMsgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.nsv_view;
      NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      // If nsv_view was found but rv_msg is not, id now holds R.id.rv_msg and the exception names
      // it.
      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      return new FragmentTradeCalendarMsgBinding((FrameLayout) rootView, nsvView, rvMsg);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
