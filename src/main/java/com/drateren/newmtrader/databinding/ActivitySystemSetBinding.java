/*
 * Holds direct references to the views of the activity_system_set layout, so callers can reach
 * each image, row layout, SwitchButton, the ScrollView and each label TextView without repeated
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * every view by its R.id, in field order, and constructs the binding only when all of them exist.
 * A single missing view stops binding with a NullPointerException that names that view's resource.
 * Once built, the object does not change: every field is final, and getRoot returns the
 * LinearLayout that bind received.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;
import com.suke.widget.SwitchButton;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class ActivitySystemSetBinding implements ViewBinding {
  /**
   * The top-level view of the layout, which bind requires to be a LinearLayout; it is reachable
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image views found under the root; every public view field is final, is set once by the
   * constructor, and is never null because bind checks each one first.
   */
  @NonNull
  public final ImageView ivClearCache;

  @NonNull
  public final ImageView ivPointorderPriceset;

  @NonNull
  public final ImageView ivRemindType;

  @NonNull
  public final ImageView ivZijinVisible;

  /**
   * Row containers found by id beneath the root; each of these ids, such as ll_common and
   * ll_klineType, must exist in the layout or bind fails.
   */
  @NonNull
  public final LinearLayout llBackhand;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final LinearLayout llFingerprint;

  @NonNull
  public final LinearLayout llKlineType;

  @NonNull
  public final LinearLayout llMarketTradeSet;

  @NonNull
  public final LinearLayout llMsgNotify;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llNewsWarn;

  @NonNull
  public final LinearLayout llNewstockwarn;

  @NonNull
  public final LinearLayout llPointorderPriceset;

  @NonNull
  public final LinearLayout llRemindType;

  @NonNull
  public final LinearLayout llSetColorPreference;

  @NonNull
  public final LinearLayout llSetLanguage;

  @NonNull
  public final LinearLayout llTradelistSet;

  /**
   * These fields have no explicit cast in bind, because findChildViewById returns a generic type.
   * If a view with one of these ids is of a different class, the assignment in bind throws
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final SwitchButton sbFingerprint;

  @NonNull
  public final SwitchButton sbKlineType;

  @NonNull
  public final SwitchButton sbLogindialog;

  @NonNull
  public final SwitchButton sbNews;

  @NonNull
  public final SwitchButton sbNewstockwarn;

  @NonNull
  public final SwitchButton sbNightmodeSet;

  @NonNull
  public final SwitchButton sbOrderSet;

  @NonNull
  public final SwitchButton sbScreenSet;

  /**
   * The ScrollView sits below the root rather than being the root, so bind fetches it by id like
   * the smaller views.
   */
  @NonNull
  public final ScrollView svSystemSet;

  /**
   * Label TextViews; tvSetLanguage and tvSetLanguageSet are separate views with separate ids, as
   * are tvBackhand and tvBackhandSet.
   */
  @NonNull
  public final TextView tvBackhand;

  @NonNull
  public final TextView tvBackhandSet;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvFingerprint;

  @NonNull
  public final TextView tvKlineType;

  @NonNull
  public final TextView tvLogindialog;

  @NonNull
  public final TextView tvMsgNotify;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvNewstockwarn;

  @NonNull
  public final TextView tvNightmodeSet;

  @NonNull
  public final TextView tvOrderSet;

  @NonNull
  public final TextView tvPointorderPriceset;

  @NonNull
  public final TextView tvRemindType;

  @NonNull
  public final TextView tvScreenSet;

  @NonNull
  public final TextView tvSetColorPreference;

  @NonNull
  public final TextView tvSetLanguage;

  @NonNull
  public final TextView tvSetLanguageSet;

  @NonNull
  public final TextView tvTradelistSet;

  private ActivitySystemSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClearCache,
      @NonNull ImageView ivPointorderPriceset, @NonNull ImageView ivRemindType,
      @NonNull ImageView ivZijinVisible, @NonNull LinearLayout llBackhand,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llCommon,
      @NonNull LinearLayout llFingerprint, @NonNull LinearLayout llKlineType,
      @NonNull LinearLayout llMarketTradeSet, @NonNull LinearLayout llMsgNotify,
      @NonNull LinearLayout llNews, @NonNull LinearLayout llNewsWarn,
      @NonNull LinearLayout llNewstockwarn, @NonNull LinearLayout llPointorderPriceset,
      @NonNull LinearLayout llRemindType, @NonNull LinearLayout llSetColorPreference,
      @NonNull LinearLayout llSetLanguage, @NonNull LinearLayout llTradelistSet,
      @NonNull SwitchButton sbFingerprint, @NonNull SwitchButton sbKlineType,
      @NonNull SwitchButton sbLogindialog, @NonNull SwitchButton sbNews,
      @NonNull SwitchButton sbNewstockwarn, @NonNull SwitchButton sbNightmodeSet,
      @NonNull SwitchButton sbOrderSet, @NonNull SwitchButton sbScreenSet,
      @NonNull ScrollView svSystemSet, @NonNull TextView tvBackhand,
      @NonNull TextView tvBackhandSet, @NonNull TextView tvClearCache,
      @NonNull TextView tvFingerprint, @NonNull TextView tvKlineType,
      @NonNull TextView tvLogindialog, @NonNull TextView tvMsgNotify, @NonNull TextView tvNews,
      @NonNull TextView tvNewstockwarn, @NonNull TextView tvNightmodeSet,
      @NonNull TextView tvOrderSet, @NonNull TextView tvPointorderPriceset,
      @NonNull TextView tvRemindType, @NonNull TextView tvScreenSet,
      @NonNull TextView tvSetColorPreference, @NonNull TextView tvSetLanguage,
      @NonNull TextView tvSetLanguageSet, @NonNull TextView tvTradelistSet) {
    // The same object bind received, cast to LinearLayout.
    this.rootView = rootView;
    this.ivClearCache = ivClearCache;
    this.ivPointorderPriceset = ivPointorderPriceset;
    this.ivRemindType = ivRemindType;
    this.ivZijinVisible = ivZijinVisible;
    this.llBackhand = llBackhand;
    this.llClearCache = llClearCache;
    this.llCommon = llCommon;
    this.llFingerprint = llFingerprint;
    this.llKlineType = llKlineType;
    this.llMarketTradeSet = llMarketTradeSet;
    this.llMsgNotify = llMsgNotify;
    this.llNews = llNews;
    this.llNewsWarn = llNewsWarn;
    this.llNewstockwarn = llNewstockwarn;
    this.llPointorderPriceset = llPointorderPriceset;
    this.llRemindType = llRemindType;
    this.llSetColorPreference = llSetColorPreference;
    this.llSetLanguage = llSetLanguage;
    this.llTradelistSet = llTradelistSet;
    this.sbFingerprint = sbFingerprint;
    this.sbKlineType = sbKlineType;
    this.sbLogindialog = sbLogindialog;
    this.sbNews = sbNews;
    this.sbNewstockwarn = sbNewstockwarn;
    this.sbNightmodeSet = sbNightmodeSet;
    this.sbOrderSet = sbOrderSet;
    this.sbScreenSet = sbScreenSet;
    this.svSystemSet = svSystemSet;
    this.tvBackhand = tvBackhand;
    this.tvBackhandSet = tvBackhandSet;
    this.tvClearCache = tvClearCache;
    this.tvFingerprint = tvFingerprint;
    this.tvKlineType = tvKlineType;
    this.tvLogindialog = tvLogindialog;
    this.tvMsgNotify = tvMsgNotify;
    this.tvNews = tvNews;
    this.tvNewstockwarn = tvNewstockwarn;
    this.tvNightmodeSet = tvNightmodeSet;
    this.tvOrderSet = tvOrderSet;
    this.tvPointorderPriceset = tvPointorderPriceset;
    this.tvRemindType = tvRemindType;
    this.tvScreenSet = tvScreenSet;
    this.tvSetColorPreference = tvSetColorPreference;
    this.tvSetLanguage = tvSetLanguage;
    this.tvSetLanguageSet = tvSetLanguageSet;
    this.tvTradelistSet = tvTradelistSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, already typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySystemSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate returns the parent
    // rather than the layout root when it attaches itself, and bind needs the layout root. The
    // parent is still used to compute the root's layout params.
    View root = inflater.inflate(R.layout.activity_system_set, parent, false);
    // When false, the caller decides where root is added, if it is added at all.
    if (attachToParent) {
      // Adding by hand gives the same tree as letting the inflater attach, while root still points
      // at the inflated view. A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. rootView itself must be a LinearLayout,
   * or the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static ActivitySystemSetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The labeled block is left either by the return on success or by a break on the first failed
    // lookup. Falling out of the block therefore always means that id holds the R.id that was not
    // found.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported.
      // For example, if iv_clear_cache is found but iv_pointorder_priceset is not, the block exits
      // with id set to R.id.iv_pointorder_priceset and skips every later lookup.
      id = R.id.iv_clear_cache;
      // findChildViewById looks for the id beneath rootView and returns null when no such view is
      // found there.
      ImageView ivClearCache = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCache == null) {
        break missingId;
      }

      id = R.id.iv_pointorder_priceset;
      ImageView ivPointorderPriceset = ViewBindings.findChildViewById(rootView, id);
      if (ivPointorderPriceset == null) {
        break missingId;
      }

      id = R.id.iv_remind_type;
      ImageView ivRemindType = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindType == null) {
        break missingId;
      }

      id = R.id.iv_zijin_visible;
      ImageView ivZijinVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivZijinVisible == null) {
        break missingId;
      }

      id = R.id.ll_backhand;
      LinearLayout llBackhand = ViewBindings.findChildViewById(rootView, id);
      if (llBackhand == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_common;
      LinearLayout llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.ll_fingerprint;
      LinearLayout llFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (llFingerprint == null) {
        break missingId;
      }

      id = R.id.ll_klineType;
      LinearLayout llKlineType = ViewBindings.findChildViewById(rootView, id);
      if (llKlineType == null) {
        break missingId;
      }

      id = R.id.ll_marketTrade_set;
      LinearLayout llMarketTradeSet = ViewBindings.findChildViewById(rootView, id);
      if (llMarketTradeSet == null) {
        break missingId;
      }

      id = R.id.ll_msg_notify;
      LinearLayout llMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (llMsgNotify == null) {
        break missingId;
      }

      id = R.id.ll_news;
      LinearLayout llNews = ViewBindings.findChildViewById(rootView, id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.ll_newsWarn;
      LinearLayout llNewsWarn = ViewBindings.findChildViewById(rootView, id);
      if (llNewsWarn == null) {
        break missingId;
      }

      id = R.id.ll_newstockwarn;
      LinearLayout llNewstockwarn = ViewBindings.findChildViewById(rootView, id);
      if (llNewstockwarn == null) {
        break missingId;
      }

      id = R.id.ll_pointorder_priceset;
      LinearLayout llPointorderPriceset = ViewBindings.findChildViewById(rootView, id);
      if (llPointorderPriceset == null) {
        break missingId;
      }

      id = R.id.ll_remind_type;
      LinearLayout llRemindType = ViewBindings.findChildViewById(rootView, id);
      if (llRemindType == null) {
        break missingId;
      }

      id = R.id.ll_set_color_preference;
      LinearLayout llSetColorPreference = ViewBindings.findChildViewById(rootView, id);
      if (llSetColorPreference == null) {
        break missingId;
      }

      id = R.id.ll_set_language;
      LinearLayout llSetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSetLanguage == null) {
        break missingId;
      }

      id = R.id.ll_tradelist_set;
      LinearLayout llTradelistSet = ViewBindings.findChildViewById(rootView, id);
      if (llTradelistSet == null) {
        break missingId;
      }

      id = R.id.sb_fingerprint;
      SwitchButton sbFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (sbFingerprint == null) {
        break missingId;
      }

      id = R.id.sb_klineType;
      SwitchButton sbKlineType = ViewBindings.findChildViewById(rootView, id);
      if (sbKlineType == null) {
        break missingId;
      }

      id = R.id.sb_logindialog;
      SwitchButton sbLogindialog = ViewBindings.findChildViewById(rootView, id);
      if (sbLogindialog == null) {
        break missingId;
      }

      id = R.id.sb_news;
      SwitchButton sbNews = ViewBindings.findChildViewById(rootView, id);
      if (sbNews == null) {
        break missingId;
      }

      id = R.id.sb_newstockwarn;
      SwitchButton sbNewstockwarn = ViewBindings.findChildViewById(rootView, id);
      if (sbNewstockwarn == null) {
        break missingId;
      }

      id = R.id.sb_nightmode_set;
      SwitchButton sbNightmodeSet = ViewBindings.findChildViewById(rootView, id);
      if (sbNightmodeSet == null) {
        break missingId;
      }

      id = R.id.sb_order_set;
      SwitchButton sbOrderSet = ViewBindings.findChildViewById(rootView, id);
      if (sbOrderSet == null) {
        break missingId;
      }

      id = R.id.sb_screen_set;
      SwitchButton sbScreenSet = ViewBindings.findChildViewById(rootView, id);
      if (sbScreenSet == null) {
        break missingId;
      }

      // The ScrollView is looked up the same way, so the layout must place it under the root with
      // this id.
      id = R.id.sv_system_set;
      ScrollView svSystemSet = ViewBindings.findChildViewById(rootView, id);
      if (svSystemSet == null) {
        break missingId;
      }

      id = R.id.tv_backhand;
      TextView tvBackhand = ViewBindings.findChildViewById(rootView, id);
      if (tvBackhand == null) {
        break missingId;
      }

      id = R.id.tv_backhand_set;
      TextView tvBackhandSet = ViewBindings.findChildViewById(rootView, id);
      if (tvBackhandSet == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint;
      TextView tvFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprint == null) {
        break missingId;
      }

      id = R.id.tv_klineType;
      TextView tvKlineType = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineType == null) {
        break missingId;
      }

      id = R.id.tv_logindialog;
      TextView tvLogindialog = ViewBindings.findChildViewById(rootView, id);
      if (tvLogindialog == null) {
        break missingId;
      }

      id = R.id.tv_msg_notify;
      TextView tvMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNotify == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_newstockwarn;
      TextView tvNewstockwarn = ViewBindings.findChildViewById(rootView, id);
      if (tvNewstockwarn == null) {
        break missingId;
      }

      id = R.id.tv_nightmode_set;
      TextView tvNightmodeSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNightmodeSet == null) {
        break missingId;
      }

      id = R.id.tv_order_set;
      TextView tvOrderSet = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSet == null) {
        break missingId;
      }

      id = R.id.tv_pointorder_priceset;
      TextView tvPointorderPriceset = ViewBindings.findChildViewById(rootView, id);
      if (tvPointorderPriceset == null) {
        break missingId;
      }

      id = R.id.tv_remind_type;
      TextView tvRemindType = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindType == null) {
        break missingId;
      }

      id = R.id.tv_screen_set;
      TextView tvScreenSet = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenSet == null) {
        break missingId;
      }

      id = R.id.tv_set_color_preference;
      TextView tvSetColorPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvSetColorPreference == null) {
        break missingId;
      }

      id = R.id.tv_set_language;
      TextView tvSetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLanguage == null) {
        break missingId;
      }

      id = R.id.tv_set_language_set;
      TextView tvSetLanguageSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLanguageSet == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, the block can only end through the return.
      id = R.id.tv_tradelist_set;
      TextView tvTradelistSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTradelistSet == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all 46 view arguments are non-null. This cast
      // is what imposes the LinearLayout requirement on rootView.
      return new ActivitySystemSetBinding((LinearLayout) rootView, ivClearCache,
          ivPointorderPriceset, ivRemindType, ivZijinVisible, llBackhand, llClearCache, llCommon,
          llFingerprint, llKlineType, llMarketTradeSet, llMsgNotify, llNews, llNewsWarn,
          llNewstockwarn, llPointorderPriceset, llRemindType, llSetColorPreference, llSetLanguage,
          llTradelistSet, sbFingerprint, sbKlineType, sbLogindialog, sbNews, sbNewstockwarn,
          sbNightmodeSet, sbOrderSet, sbScreenSet, svSystemSet, tvBackhand, tvBackhandSet,
          tvClearCache, tvFingerprint, tvKlineType, tvLogindialog, tvMsgNotify, tvNews,
          tvNewstockwarn, tvNightmodeSet, tvOrderSet, tvPointorderPriceset, tvRemindType,
          tvScreenSet, tvSetColorPreference, tvSetLanguage, tvSetLanguageSet, tvTradelistSet);
    }
    // getResourceName turns the numeric id into its package:type/entry name. A missing tv_news,
    // for example, would be reported with a name ending in id/tv_news, which is easier to trace
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
