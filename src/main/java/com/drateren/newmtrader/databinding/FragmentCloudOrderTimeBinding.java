/*
 * Wraps the views of the fragment_cloud_order_time layout so callers reach its text fields,
 * switcher, image, rows and labels through typed fields instead of repeated id lookups. Control
 * enters through inflate, which builds the view tree and hands its root to bind. bind looks up
 * each required child by id in a fixed order and only then calls the private constructor, so any
 * instance it returns has every field set. If a child is absent, bind stops at the first gap and
 * throws with that id's resource name, and no instance is created.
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

/**
 * Implements ViewBinding by returning the layout's top-level LinearLayout from getRoot; every view
 * field is public final and set once by the constructor.
 */
public final class FragmentCloudOrderTimeBinding implements ViewBinding {
  /**
   * The top-level view that bind received, exposed only through getRoot; bind casts it to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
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
  public final EditText etTime;

  @NonNull
  public final EditText etTriggerprice;

  @NonNull
  public final AccessSwitcher fragmentCloudOrderTimeSwitcher;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlOrderBuysale;

  @NonNull
  public final RelativeLayout rlOrderPricetype;

  @NonNull
  public final RelativeLayout rlTimeInequation;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  /**
   * The AppCompatTextView fields need that class or a subclass under their ids, or bind's typed
   * assignment throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final AppCompatTextView tvCloudOrderTimeOperate;

  @NonNull
  public final AppCompatTextView tvCloudOrderTimeOrder;

  @NonNull
  public final AppCompatTextView tvCloudOrderTimeStoploss;

  @NonNull
  public final AppCompatTextView tvCloudOrderTimeTime;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTimeBuysale;

  @NonNull
  public final TextView tvTimeInequation;

  @NonNull
  public final TextView tvTimePriceselect;

  @NonNull
  public final TextView tvTimePricetype;

  @NonNull
  public final TextView tvValidForever;

  @NonNull
  public final TextView tvValidIoc;

  @NonNull
  public final TextView tvValidToday;

  @NonNull
  public final TextView tvZhisunSet;

  private FragmentCloudOrderTimeBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull EditText etInfo, @NonNull EditText etPrice, @NonNull EditText etTime,
      @NonNull EditText etTriggerprice, @NonNull AccessSwitcher fragmentCloudOrderTimeSwitcher,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llInfo,
      @NonNull RelativeLayout rlOrderBuysale, @NonNull RelativeLayout rlOrderPricetype,
      @NonNull RelativeLayout rlTimeInequation, @NonNull TextView tvAdd, @NonNull TextView tvCancel,
      @NonNull AppCompatTextView tvCloudOrderTimeOperate,
      @NonNull AppCompatTextView tvCloudOrderTimeOrder,
      @NonNull AppCompatTextView tvCloudOrderTimeStoploss,
      @NonNull AppCompatTextView tvCloudOrderTimeTime, @NonNull TextView tvSalePrice,
      @NonNull TextView tvTimeBuysale, @NonNull TextView tvTimeInequation,
      @NonNull TextView tvTimePriceselect, @NonNull TextView tvTimePricetype,
      @NonNull TextView tvValidForever, @NonNull TextView tvValidIoc,
      @NonNull TextView tvValidToday, @NonNull TextView tvZhisunSet) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.etInfo = etInfo;
    this.etPrice = etPrice;
    this.etTime = etTime;
    this.etTriggerprice = etTriggerprice;
    this.fragmentCloudOrderTimeSwitcher = fragmentCloudOrderTimeSwitcher;
    this.ivSearch = ivSearch;
    this.llInfo = llInfo;
    this.rlOrderBuysale = rlOrderBuysale;
    this.rlOrderPricetype = rlOrderPricetype;
    this.rlTimeInequation = rlTimeInequation;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvCloudOrderTimeOperate = tvCloudOrderTimeOperate;
    this.tvCloudOrderTimeOrder = tvCloudOrderTimeOrder;
    this.tvCloudOrderTimeStoploss = tvCloudOrderTimeStoploss;
    this.tvCloudOrderTimeTime = tvCloudOrderTimeTime;
    this.tvSalePrice = tvSalePrice;
    this.tvTimeBuysale = tvTimeBuysale;
    this.tvTimeInequation = tvTimeInequation;
    this.tvTimePriceselect = tvTimePriceselect;
    this.tvTimePricetype = tvTimePricetype;
    this.tvValidForever = tvValidForever;
    this.tvValidIoc = tvValidIoc;
    this.tvValidToday = tvValidToday;
    this.tvZhisunSet = tvZhisunSet;
  }

  /**
   * Returns the same root instance on each call; every other field was found among this view's
   * descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, so the root gets no parent layout params
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentCloudOrderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentCloudOrderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false so the returned view is the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_cloud_order_time, parent, false);
    if (attachToParent) {
      // Attaching by hand here keeps root pointing at the layout's own root, which is what bind
      // needs.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCloudOrderTimeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Any failed lookup breaks out to the error path below, and full success returns from inside
    // the block, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the view that was not
      // found.
      id = R.id.et_count;
      // findChildViewById searches the children of rootView, never rootView itself, and returns
      // null when no descendant has the id.
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, so only the first absent view is reported; for example, if
      // et_count is found but et_info and et_price are both missing, the message names et_info.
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

      id = R.id.et_time;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.et_triggerprice;
      EditText etTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (etTriggerprice == null) {
        break missingId;
      }

      id = R.id.fragment_cloud_order_time_switcher;
      AccessSwitcher fragmentCloudOrderTimeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCloudOrderTimeSwitcher == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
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

      id = R.id.rl_time_inequation;
      RelativeLayout rlTimeInequation = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeInequation == null) {
        break missingId;
      }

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

      id = R.id.tv_cloud_order_time_operate;
      AppCompatTextView tvCloudOrderTimeOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudOrderTimeOperate == null) {
        break missingId;
      }

      id = R.id.tv_cloud_order_time_order;
      AppCompatTextView tvCloudOrderTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudOrderTimeOrder == null) {
        break missingId;
      }

      id = R.id.tv_cloud_order_time_stoploss;
      AppCompatTextView tvCloudOrderTimeStoploss = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudOrderTimeStoploss == null) {
        break missingId;
      }

      id = R.id.tv_cloud_order_time_time;
      AppCompatTextView tvCloudOrderTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudOrderTimeTime == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_time_buysale;
      TextView tvTimeBuysale = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBuysale == null) {
        break missingId;
      }

      id = R.id.tv_time_inequation;
      TextView tvTimeInequation = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInequation == null) {
        break missingId;
      }

      id = R.id.tv_time_priceselect;
      TextView tvTimePriceselect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePriceselect == null) {
        break missingId;
      }

      id = R.id.tv_time_pricetype;
      TextView tvTimePricetype = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePricetype == null) {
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

      // Last of the 26 child lookups; getting past this check means every required view was found.
      id = R.id.tv_zhisun_set;
      TextView tvZhisunSet = ViewBindings.findChildViewById(rootView, id);
      if (tvZhisunSet == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type shows up only once the
      // children are all present; the arguments follow the constructor's parameter order exactly.
      return new FragmentCloudOrderTimeBinding((LinearLayout) rootView, etCount, etInfo, etPrice,
          etTime, etTriggerprice, fragmentCloudOrderTimeSwitcher, ivSearch, llInfo,
          rlOrderBuysale, rlOrderPricetype, rlTimeInequation, tvAdd, tvCancel,
          tvCloudOrderTimeOperate, tvCloudOrderTimeOrder, tvCloudOrderTimeStoploss,
          tvCloudOrderTimeTime, tvSalePrice, tvTimeBuysale, tvTimeInequation, tvTimePriceselect,
          tvTimePricetype, tvValidForever, tvValidIoc, tvValidToday, tvZhisunSet);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name for the
    // message; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The view tree is left as it was when this throws, including any attachment already made in
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
