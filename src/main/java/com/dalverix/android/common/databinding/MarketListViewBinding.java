/*
 * Inflates or binds the market_list_view layout and holds typed references to its image, line,
 * container and list views. Either inflate overload feeds bind, which looks up each id in a fixed
 * order and throws NullPointerException naming the first one that is absent. The two line children
 * are wrapped with LineHBinding, so their views are reached through line1.line or line1.getRoot().
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class MarketListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * Wraps the child with id line1; its line field and its getRoot both return that same child
   * view.
   */
  @NonNull
  public final LineHBinding line1;

  @NonNull
  public final LineHBinding line2;

  @NonNull
  public final LinearLayoutCompat llMarketList;

  @NonNull
  public final LinearLayoutCompat llMarketListBottom;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout llRootMarketList;

  @NonNull
  public final RecyclerView rvMarketList;

  @NonNull
  public final RecyclerView rvMarketListText;

  @NonNull
  public final RecyclerView rvTab;

  private MarketListViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivTop,
      @NonNull LineHBinding line1, @NonNull LineHBinding line2,
      @NonNull LinearLayoutCompat llMarketList, @NonNull LinearLayoutCompat llMarketListBottom,
      @NonNull LinearLayout llRootMarketList, @NonNull RecyclerView rvMarketList,
      @NonNull RecyclerView rvMarketListText, @NonNull RecyclerView rvTab) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.line1 = line1;
    this.line2 = line2;
    this.llMarketList = llMarketList;
    this.llMarketListBottom = llMarketListBottom;
    this.llRootMarketList = llRootMarketList;
    this.rvMarketList = rvMarketList;
    this.rvMarketListText = rvMarketListText;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only provides layout params; addView below attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.market_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketListViewBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // LineHBinding.bind only rejects null, so this wrap cannot fail once the lookup has
      // succeeded.
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineHBinding binding_line2 = LineHBinding.bind(line2);

      id = R.id.ll_market_list;
      LinearLayoutCompat llMarketList = ViewBindings.findChildViewById(rootView, id);
      if (llMarketList == null) {
        break missingId;
      }

      id = R.id.ll_market_list_bottom;
      LinearLayoutCompat llMarketListBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMarketListBottom == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout; no id lookup is
      // made for this field.
      LinearLayout llRootMarketList = (LinearLayout) rootView;

      id = R.id.rv_market_list;
      RecyclerView rvMarketList = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketList == null) {
        break missingId;
      }

      id = R.id.rv_market_list_text;
      RecyclerView rvMarketListText = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketListText == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      return new MarketListViewBinding((LinearLayout) rootView, ivTop, binding_line1, binding_line2,
          llMarketList, llMarketListBottom, llRootMarketList, rvMarketList, rvMarketListText,
          rvTab);
    }
    // getResourceName gives the full name in package:type/entry form, so if rv_tab were the first
    // absent view the message would end with :id/rv_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
