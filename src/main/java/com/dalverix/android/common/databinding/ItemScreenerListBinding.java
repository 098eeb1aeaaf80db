/*
 * Binds the item_screener_list layout: a LinearLayout root and ten required children, made up of
 * three LinearLayouts, an image view, a plain View and five text views. Both inflate overloads
 * hand the inflated root to bind, which fetches every child by ID and either returns a fully
 * populated instance or throws naming the first ID it could not find.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemScreenerListBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemScreenerListPlateLayout;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed as plain View, so whatever class the layout uses under that ID passes the cast in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvDescriptiveContent;

  @NonNull
  public final TextView tvFinancialContent;

  @NonNull
  public final TextView tvMarketContent;

  @NonNull
  public final TextView tvPlateContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only be built by bind after all ten children have been found.
   */
  private ItemScreenerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemScreenerListPlateLayout, @NonNull ImageView ivMore,
      @NonNull View line, @NonNull LinearLayout llContent, @NonNull LinearLayout llMore,
      @NonNull TextView tvDescriptiveContent, @NonNull TextView tvFinancialContent,
      @NonNull TextView tvMarketContent, @NonNull TextView tvPlateContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemScreenerListPlateLayout = itemScreenerListPlateLayout;
    this.ivMore = ivMore;
    this.line = line;
    this.llContent = llContent;
    this.llMore = llMore;
    this.tvDescriptiveContent = tvDescriptiveContent;
    this.tvFinancialContent = tvFinancialContent;
    this.tvMarketContent = tvMarketContent;
    this.tvPlateContent = tvPlateContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToParent false, so nothing is added to any view group and
   * the root gets no container layout params.
   */
  @NonNull
  public static ItemScreenerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because with attaching it would return parent rather than
    // the layout root that bind expects. An attach request then calls addView on parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.item_screener_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenerListBinding bind(@NonNull View rootView) {
    // The lookups follow alphabetical ID order. If, say, ll_more and tv_title were both absent,
    // the break at ll_more comes first and only ll_more is reported.
    int id;
    missingId: {
      id = R.id.item_screener_list_plate_layout;
      LinearLayout itemScreenerListPlateLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemScreenerListPlateLayout == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.line;
      // Since line is a View, this lookup fails only when no descendant has the ID, never because
      // of the view's class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_descriptive_content;
      TextView tvDescriptiveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptiveContent == null) {
        break missingId;
      }

      id = R.id.tv_financial_content;
      TextView tvFinancialContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancialContent == null) {
        break missingId;
      }

      id = R.id.tv_market_content;
      TextView tvMarketContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketContent == null) {
        break missingId;
      }

      id = R.id.tv_plate_content;
      TextView tvPlateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemScreenerListBinding((LinearLayout) rootView, itemScreenerListPlateLayout,
          ivMore, line, llContent, llMore, tvDescriptiveContent, tvFinancialContent,
          tvMarketContent, tvPlateContent, tvTitle);
    }
    // Reached only through a break, so id is the ID of the view whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
