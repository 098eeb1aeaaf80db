/*
 * Binds the fragment_cloud_order_price layout, exposing its text inputs, switcher, search icon,
 * row containers and text labels as public final fields so callers reach each view without
 * searching. Both inflate overloads produce the root view and hand it to bind, which resolves each
 * required child id in turn, reuses the root itself as llCloudOrderPrice, and only then calls the
 * private constructor. If an id is absent, the lookups stop and a NullPointerException names that
 * id, so bind never returns a partly filled binding.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.AccessSwitcher;
import com.drateren.newmtrader.R;

public final class FragmentCloudOrderPriceBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; it is the same object as llCloudOrderPrice.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etTriggerprice;

  /**
   * Typed as AccessSwitcher, so the view under this id must be that class for bind to succeed.
   */
  @NonNull
  public final AccessSwitcher fragmentCloudOrderPriceSwitcher;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Not looked up: bind assigns the root view to this field, so it and getRoot() always return the
   * same view.
   */
  @NonNull
  public final LinearLayout llCloudOrderPrice;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlConditionInequation;

  @NonNull
  public final RelativeLayout rlConditionPriceselect;

  @NonNull
  public final RelativeLayout rlOrderBuysale;

  @NonNull
  public final RelativeLayout rlOrderPricetype;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout must supply that class under
   * tv_cloud_order_price_order.
   */
  @NonNull
  public final AppCompatTextView tvCloudOrderPriceOrder;

  @NonNull
  public final TextView tvConditionInequation;

  @NonNull
  public final TextView tvConditionPriceselect;

  @NonNull
  public final TextView tvOrderBuysale;

  @NonNull
  public final TextView tvOrderPricetype;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvValidForever;

  @NonNull
  public final TextView tvValidIoc;

  @NonNull
  public final TextView tvValidToday;

  @NonNull
  public final TextView tvZhisunSet;

  /**
   * Only bind calls this private constructor, after every lookup has returned a view, so none of
   * these fields is ever null.
   */
  private FragmentCloudOrderPriceBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull EditText etInfo, @NonNull EditText etPrice, @NonNull EditText etTriggerprice,
      @NonNull AccessSwitcher fragmentCloudOrderPriceSwitcher, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llCloudOrderPrice, @NonNull LinearLayout llInfo,
      @NonNull RelativeLayout rlConditionInequation,
      @NonNull RelativeLayout rlConditionPriceselect, @NonNull RelativeLayout rlOrderBuysale,
      @NonNull RelativeLayout rlOrderPricetype, @NonNull TextView tvAdd, @NonNull TextView tvCancel,
      @NonNull AppCompatTextView tvCloudOrderPriceOrder,
      @NonNull TextView tvConditionInequation, @NonNull TextView tvConditionPriceselect,
      @NonNull TextView tvOrderBuysale, @NonNull TextView tvOrderPricetype,
      @NonNull TextView tvSalePrice, @NonNull TextView tvValidForever, @NonNull TextView tvValidIoc,
      @NonNull TextView tvValidToday, @NonNull TextView tvZhisunSet) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.etInfo = etInfo;
    this.etPrice = etPrice;
    this.etTriggerprice = etTriggerprice;
    this.fragmentCloudOrderPriceSwitcher = fragmentCloudOrderPriceSwitcher;
    this.ivSearch = ivSearch;
    this.llCloudOrderPrice = llCloudOrderPrice;
    this.llInfo = llInfo;
    this.rlConditionInequation = rlConditionInequation;
    this.rlConditionPriceselect = rlConditionPriceselect;
    this.rlOrderBuysale = rlOrderBuysale;
    this.rlOrderPricetype = rlOrderPricetype;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvCloudOrderPriceOrder = tvCloudOrderPriceOrder;
    this.tvConditionInequation = tvConditionInequation;
    this.tvConditionPriceselect = tvConditionPriceselect;
    this.tvOrderBuysale = tvOrderBuysale;
    this.tvOrderPricetype = tvOrderPricetype;
    this.tvSalePrice = tvSalePrice;
    this.tvValidForever = tvValidForever;
    this.tvValidIoc = tvValidIoc;
    this.tvValidToday = tvValidToday;
    this.tvZhisunSet = tvZhisunSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root then carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is requested; the parent only helps
    // build layout params and the explicit addView below does the attach, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_cloud_order_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudOrderPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of the field names, so with several views absent the
    // reported id is the alphabetically first. Example: if et_price and tv_add are both absent,
    // the message names et_price.
    missingId: {
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_triggerprice;
      EditText etTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (etTriggerprice == null) {
        break missingId;
      }

      id = R.id.fragment_cloud_order_price_switcher;
      // The generic lookup casts to the declared type at this assignment, so a view under this id
      // of another class throws ClassCastException instead of reaching the missing-id path.
      AccessSwitcher fragmentCloudOrderPriceSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCloudOrderPriceSwitcher == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The root needs no search because it is always present; casting it here means a
      // non-LinearLayout root throws ClassCastException before the remaining lookups run.
      LinearLayout llCloudOrderPrice = (LinearLayout) rootView;

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rl_condition_inequation;
      RelativeLayout rlConditionInequation = ViewBindings.findChildViewById(rootView, id);
      if (rlConditionInequation == null) {
        break missingId;
      }

      id = R.id.rl_condition_priceselect;
      RelativeLayout rlConditionPriceselect = ViewBindings.findChildViewById(rootView, id);
      if (rlConditionPriceselect == null) {
        break missingId;
      }

      id = R.id.rl_order_buysale;
      RelativeLayout rlOrderBuysale = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderBuysale == null) {
        break missingId;
      }

      id = R.id.rl_order_pricetype;
      RelativeLayout rlOrderPricetype = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderPricetype == null) {
        break missingId;
      }

      // The tv_ lookups that follow are all TextView except tv_cloud_order_price_order, which is
      // resolved as AppCompatTextView.
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cloud_order_price_order;
      AppCompatTextView tvCloudOrderPriceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudOrderPriceOrder == null) {
        break missingId;
      }

      id = R.id.tv_condition_inequation;
      TextView tvConditionInequation = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionInequation == null) {
        break missingId;
      }

      id = R.id.tv_condition_priceselect;
      TextView tvConditionPriceselect = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionPriceselect == null) {
        break missingId;
      }

      id = R.id.tv_order_buysale;
      TextView tvOrderBuysale = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBuysale == null) {
        break missingId;
      }

      id = R.id.tv_order_pricetype;
      TextView tvOrderPricetype = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPricetype == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_valid_forever;
      TextView tvValidForever = ViewBindings.findChildViewById(rootView, id);
      if (tvValidForever == null) {
        break missingId;
      }

      id = R.id.tv_valid_ioc;
      TextView tvValidIoc = ViewBindings.findChildViewById(rootView, id);
      if (tvValidIoc == null) {
        break missingId;
      }

      id = R.id.tv_valid_today;
      TextView tvValidToday = ViewBindings.findChildViewById(rootView, id);
      if (tvValidToday == null) {
        break missingId;
      }

      // Last lookup; a null here still sets id to tv_zhisun_set before the break, so the message
      // names it.
      id = R.id.tv_zhisun_set;
      TextView tvZhisunSet = ViewBindings.findChildViewById(rootView, id);
      if (tvZhisunSet == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through llCloudOrderPrice, as its own field, so
      // the two fields share one view.
      return new FragmentCloudOrderPriceBinding((LinearLayout) rootView, etCount, etInfo, etPrice,
          etTriggerprice, fragmentCloudOrderPriceSwitcher, ivSearch, llCloudOrderPrice, llInfo,
          rlConditionInequation, rlConditionPriceselect, rlOrderBuysale, rlOrderPricetype, tvAdd,
          tvCancel, tvCloudOrderPriceOrder, tvConditionInequation, tvConditionPriceselect,
          tvOrderBuysale, tvOrderPricetype, tvSalePrice, tvValidForever, tvValidIoc, tvValidToday,
          tvZhisunSet);
    }
    // Runs only after a break, with id holding the first required view that was not found;
    // getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
