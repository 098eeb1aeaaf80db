/*
 * Binds the app_activity_account_money_detail layout, whose root is a LinearLayout, to thirteen
 * typed child views, including a SmartRefreshLayout, a RecyclerView and a
 * ListenedHorizontalScrollView. inflate builds the tree and passes its root to bind. bind looks up
 * each child by ID, in the order the fields are declared, and constructs the binding only when
 * every one was found. A missing ID stops the lookup at that point and raises a
 * NullPointerException naming it, so the public fields of any instance are non-null.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.ListenedHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class AppActivityAccountMoneyDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Unlike the child fields it is not looked up by
   * ID but cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ListenedHorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleDownArrow;

  @NonNull
  public final LinearLayout llBellowContentHolder;

  @NonNull
  public final LinearLayout llHorizontalTitleHolder;

  @NonNull
  public final LinearLayout llPagerTitleAccount;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Declared as plain View, so bind accepts any view type under R.id.viewSplash.
   */
  @NonNull
  public final View viewSplash;

  private AppActivityAccountMoneyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ListenedHorizontalScrollView horizontalScrollView,
      @NonNull ImageView ivBack, @NonNull ImageView ivTitleDownArrow,
      @NonNull LinearLayout llBellowContentHolder,
      @NonNull LinearLayout llHorizontalTitleHolder, @NonNull LinearLayout llPagerTitleAccount,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvView, @NonNull TextView tvAccount,
      @NonNull AppCompatTextView tvName, @NonNull View viewSplash) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.horizontalScrollView = horizontalScrollView;
    this.ivBack = ivBack;
    this.ivTitleDownArrow = ivTitleDownArrow;
    this.llBellowContentHolder = llBellowContentHolder;
    this.llHorizontalTitleHolder = llHorizontalTitleHolder;
    this.llPagerTitleAccount = llPagerTitleAccount;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rvView = rvView;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
    this.viewSplash = viewSplash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityAccountMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityAccountMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The inflater gets false, so it only uses parent for the
    // root's layout params, and the attach happens below when requested.
    View root = inflater.inflate(R.layout.app_activity_account_money_detail, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityAccountMoneyDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still identifies the ID that failed.
    int id;
    missingId: {
      id = R.id.clTitle;
      // Field names do not always follow the spelling of their IDs. clTitle comes from a camelCase
      // ID, while ivBack, llPagerTitleAccount, rlTitle and tvName come from snake_case IDs such as
      // iv_back. Renaming an ID in the layout means updating the matching R.id reference here.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      ListenedHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTitleDownArrow;
      ImageView ivTitleDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDownArrow == null) {
        break missingId;
      }

      id = R.id.llBellowContentHolder;
      LinearLayout llBellowContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (llBellowContentHolder == null) {
        break missingId;
      }

      id = R.id.llHorizontalTitleHolder;
      LinearLayout llHorizontalTitleHolder = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalTitleHolder == null) {
        break missingId;
      }

      id = R.id.ll_pager_title_account;
      LinearLayout llPagerTitleAccount = ViewBindings.findChildViewById(rootView, id);
      if (llPagerTitleAccount == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvView;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tvName is typed AppCompatTextView, narrower than the plain TextView used for tvAccount. A
      // view under tv_name that is not an AppCompatTextView fails with ClassCastException at this
      // assignment.
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewSplash;
      View viewSplash = ViewBindings.findChildViewById(rootView, id);
      if (viewSplash == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all thirteen lookups, so a root of
      // another type passes the lookups and then fails with ClassCastException.
      return new AppActivityAccountMoneyDetailBinding((LinearLayout) rootView, clTitle,
          horizontalScrollView, ivBack, ivTitleDownArrow, llBellowContentHolder,
          llHorizontalTitleHolder, llPagerTitleAccount, refreshLayout, rlTitle, rvView, tvAccount,
          tvName, viewSplash);
    }
    // getResourceName gives the full package:type/entry form, so a missing rvView yields a message
    // ending in ":id/rvView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
