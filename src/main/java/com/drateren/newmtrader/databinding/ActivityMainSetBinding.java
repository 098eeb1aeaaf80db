/*
 * Wraps the views of the activity_main_set layout in one object of typed, final references, so
 * callers reach each row container and label without their own findViewById calls. Creation flows
 * one way: either inflate overload builds the view tree from the layout resource and hands its
 * root to bind. bind then looks up every required child by id, stops at the first that is absent,
 * and otherwise passes all of them to the private constructor. The root must be a LinearLayout and
 * each listed id must hold a view of a compatible class, or bind throws. Once built, the object
 * holds no other state and never queries the tree again, so its references stay tied to the views
 * that existed when bind ran.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityMainSetBinding implements ViewBinding {
  /**
   * bind casts the root once for this field and once for llRootview, so both hold the same
   * LinearLayout object; this private one is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LinearLayout fields from here through llYingsun are found by id under the root in bind,
   * except llRootview. If a layout change drops any of these ids, bind throws rather than leaving
   * the field null.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCloudorder;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLoginPop;

  @NonNull
  public final LinearLayout llLoginPopOut;

  @NonNull
  public final LinearLayout llLoginout;

  @NonNull
  public final LinearLayout llMarketTradeSet;

  @NonNull
  public final LinearLayout llMychoose;

  @NonNull
  public final LinearLayout llNetworkWarn1;

  @NonNull
  public final LinearLayout llNetworkWarn2;

  @NonNull
  public final LinearLayout llNetworkWarn3;

  @NonNull
  public final LinearLayout llNewsWarn;

  @NonNull
  public final LinearLayout llOnlinebusinessFuture;

  @NonNull
  public final LinearLayout llOnlinebusinessStock;

  @NonNull
  public final LinearLayout llQuitapp;

  @NonNull
  public final LinearLayout llRiskassessment;

  /**
   * Not looked up by id: bind fills this with the root view cast to LinearLayout. It is therefore
   * the same object getRoot returns and, when inflate attaches, the child added to the parent.
   */
  @NonNull
  public final LinearLayout llRootview;

  @NonNull
  public final LinearLayout llServerWarn;

  @NonNull
  public final LinearLayout llUnconnectWarn;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final LinearLayout llYingsun;

  /**
   * The label fields are looked up by id in bind, and their declared classes must match what the
   * layout inflates. bind's typed assignment checks the class at run time, so a mismatch fails
   * there and does not produce a null field.
   */
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccountManage;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view at this id must be an
   * AppCompatTextView or a subclass. A view of another class there makes bind fail with a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView tvChinaFutures;

  @NonNull
  public final AppCompatTextView tvChinaFuturesOut;

  @NonNull
  public final TextView tvCloudorder;

  @NonNull
  public final TextView tvCloudorderCount;

  @NonNull
  public final TextView tvDaVoiceHelper;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGlobalFutures;

  @NonNull
  public final AppCompatTextView tvGlobalFuturesOut;

  @NonNull
  public final AppCompatTextView tvGlobalStock;

  @NonNull
  public final AppCompatTextView tvGlobalStockOut;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvModifypw;

  @NonNull
  public final TextView tvMychoose;

  @NonNull
  public final AppCompatTextView tvNetworkWarning1;

  @NonNull
  public final AppCompatTextView tvNetworkWarning2;

  @NonNull
  public final AppCompatTextView tvNetworkWarning3;

  @NonNull
  public final TextView tvOnlineService;

  @NonNull
  public final TextView tvOnlinebusinessFuture;

  @NonNull
  public final TextView tvOnlinebusinessStock;

  @NonNull
  public final TextView tvQuitapp;

  @NonNull
  public final TextView tvRiskassessment;

  @NonNull
  public final AppCompatTextView tvServerWarn;

  @NonNull
  public final AppCompatTextView tvUnconnectWarn;

  @NonNull
  public final AppCompatTextView tvUnifiedAccount;

  @NonNull
  public final AppCompatTextView tvUnifiedAccountOut;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final TextView tvYingsun;

  @NonNull
  public final TextView tvYingsunCount;

  /**
   * Private, so bind is the only way to build an instance. The argument order here must match the
   * call at the end of bind one for one. Many neighbouring parameters share a type, so swapping
   * two of them would still compile but store the wrong view in a field.
   */
  private ActivityMainSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llCloudorder, @NonNull LinearLayout llCommon,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llLoginPop, @NonNull LinearLayout llLoginPopOut,
      @NonNull LinearLayout llLoginout, @NonNull LinearLayout llMarketTradeSet,
      @NonNull LinearLayout llMychoose, @NonNull LinearLayout llNetworkWarn1,
      @NonNull LinearLayout llNetworkWarn2, @NonNull LinearLayout llNetworkWarn3,
      @NonNull LinearLayout llNewsWarn, @NonNull LinearLayout llOnlinebusinessFuture,
      @NonNull LinearLayout llOnlinebusinessStock, @NonNull LinearLayout llQuitapp,
      @NonNull LinearLayout llRiskassessment, @NonNull LinearLayout llRootview,
      @NonNull LinearLayout llServerWarn, @NonNull LinearLayout llUnconnectWarn,
      @NonNull LinearLayout llWarn, @NonNull LinearLayout llYingsun, @NonNull TextView tvAbout,
      @NonNull TextView tvAccountManage, @NonNull AppCompatTextView tvChinaFutures,
      @NonNull AppCompatTextView tvChinaFuturesOut, @NonNull TextView tvCloudorder,
      @NonNull TextView tvCloudorderCount, @NonNull TextView tvDaVoiceHelper,
      @NonNull TextView tvFeedback, @NonNull TextView tvGlobalFutures,
      @NonNull AppCompatTextView tvGlobalFuturesOut, @NonNull AppCompatTextView tvGlobalStock,
      @NonNull AppCompatTextView tvGlobalStockOut, @NonNull TextView tvLogin,
      @NonNull TextView tvModifypw, @NonNull TextView tvMychoose,
      @NonNull AppCompatTextView tvNetworkWarning1, @NonNull AppCompatTextView tvNetworkWarning2,
      @NonNull AppCompatTextView tvNetworkWarning3, @NonNull TextView tvOnlineService,
      @NonNull TextView tvOnlinebusinessFuture, @NonNull TextView tvOnlinebusinessStock,
      @NonNull TextView tvQuitapp, @NonNull TextView tvRiskassessment,
      @NonNull AppCompatTextView tvServerWarn, @NonNull AppCompatTextView tvUnconnectWarn,
      @NonNull AppCompatTextView tvUnifiedAccount, @NonNull AppCompatTextView tvUnifiedAccountOut,
      @NonNull TextView tvWarn, @NonNull TextView tvYingsun, @NonNull TextView tvYingsunCount) {
    // Stores references only, while the views stay part of their view tree. Nothing here checks
    // for null, because bind has already rejected every missing view before calling this.
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llCloudorder = llCloudorder;
    this.llCommon = llCommon;
    this.llFeedback = llFeedback;
    this.llLogin = llLogin;
    this.llLoginPop = llLoginPop;
    this.llLoginPopOut = llLoginPopOut;
    this.llLoginout = llLoginout;
    this.llMarketTradeSet = llMarketTradeSet;
    this.llMychoose = llMychoose;
    this.llNetworkWarn1 = llNetworkWarn1;
    this.llNetworkWarn2 = llNetworkWarn2;
    this.llNetworkWarn3 = llNetworkWarn3;
    this.llNewsWarn = llNewsWarn;
    this.llOnlinebusinessFuture = llOnlinebusinessFuture;
    this.llOnlinebusinessStock = llOnlinebusinessStock;
    this.llQuitapp = llQuitapp;
    this.llRiskassessment = llRiskassessment;
    this.llRootview = llRootview;
    this.llServerWarn = llServerWarn;
    this.llUnconnectWarn = llUnconnectWarn;
    this.llWarn = llWarn;
    this.llYingsun = llYingsun;
    this.tvAbout = tvAbout;
    this.tvAccountManage = tvAccountManage;
    this.tvChinaFutures = tvChinaFutures;
    this.tvChinaFuturesOut = tvChinaFuturesOut;
    this.tvCloudorder = tvCloudorder;
    this.tvCloudorderCount = tvCloudorderCount;
    this.tvDaVoiceHelper = tvDaVoiceHelper;
    this.tvFeedback = tvFeedback;
    this.tvGlobalFutures = tvGlobalFutures;
    this.tvGlobalFuturesOut = tvGlobalFuturesOut;
    this.tvGlobalStock = tvGlobalStock;
    this.tvGlobalStockOut = tvGlobalStockOut;
    this.tvLogin = tvLogin;
    this.tvModifypw = tvModifypw;
    this.tvMychoose = tvMychoose;
    this.tvNetworkWarning1 = tvNetworkWarning1;
    this.tvNetworkWarning2 = tvNetworkWarning2;
    this.tvNetworkWarning3 = tvNetworkWarning3;
    this.tvOnlineService = tvOnlineService;
    this.tvOnlinebusinessFuture = tvOnlinebusinessFuture;
    this.tvOnlinebusinessStock = tvOnlinebusinessStock;
    this.tvQuitapp = tvQuitapp;
    this.tvRiskassessment = tvRiskassessment;
    this.tvServerWarn = tvServerWarn;
    this.tvUnconnectWarn = tvUnconnectWarn;
    this.tvUnifiedAccount = tvUnifiedAccount;
    this.tvUnifiedAccountOut = tvUnifiedAccountOut;
    this.tvWarn = tvWarn;
    this.tvYingsun = tvYingsun;
    this.tvYingsunCount = tvYingsunCount;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, the view whose subtree
   * every other field was found in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root gets no parent-derived layout parameters
   * and stays detached. The caller must attach getRoot itself, for example by passing it to
   * setContentView.
   */
  @NonNull
  public static ActivityMainSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must supply a non-null parent, because the root is then
   * added to it with addView. With false, parent may be null and only guides inflation.
   */
  @NonNull
  public static ActivityMainSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, and that root is what bind needs as its argument. A non-null parent still
    // supplies layout parameters for the root, and attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_main_set, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. bind then searches only the inflated subtree,
      // so the parent's other children cannot satisfy a lookup.
      parent.addView(root);
    }
    // Any missing view makes bind throw. With attachToParent true, such a failure surfaces after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Can wrap a tree from any source, such as a view from activity_main_set inflated by other
   * means. Lookups search below rootView, and rootView itself must be a LinearLayout.
   */
  @NonNull
  public static ActivityMainSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block turns every failed lookup into one exit: break missingId skips the
    // constructor call and lands after the block with id still holding the lookup that failed. For
    // example, if ll_about is present but ll_cloudorder is absent, id is R.id.ll_cloudorder when
    // the block exits and no later lookup runs. So only the first absent view is reported, even
    // when several are missing.
    missingId: {
      id = R.id.ll_about;
      // findChildViewById is generic in its return type, so the result is cast to the declared
      // local type on assignment. A view of the wrong class at this id throws ClassCastException
      // here rather than yielding null.
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_cloudorder;
      LinearLayout llCloudorder = ViewBindings.findChildViewById(rootView, id);
      if (llCloudorder == null) {
        break missingId;
      }

      id = R.id.ll_common;
      LinearLayout llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_loginPop;
      LinearLayout llLoginPop = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPop == null) {
        break missingId;
      }

      id = R.id.ll_loginPop_out;
      LinearLayout llLoginPopOut = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPopOut == null) {
        break missingId;
      }

      id = R.id.ll_loginout;
      LinearLayout llLoginout = ViewBindings.findChildViewById(rootView, id);
      if (llLoginout == null) {
        break missingId;
      }

      id = R.id.ll_marketTrade_set;
      LinearLayout llMarketTradeSet = ViewBindings.findChildViewById(rootView, id);
      if (llMarketTradeSet == null) {
        break missingId;
      }

      id = R.id.ll_mychoose;
      LinearLayout llMychoose = ViewBindings.findChildViewById(rootView, id);
      if (llMychoose == null) {
        break missingId;
      }

      id = R.id.ll_network_warn1;
      LinearLayout llNetworkWarn1 = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkWarn1 == null) {
        break missingId;
      }

      id = R.id.ll_network_warn2;
      LinearLayout llNetworkWarn2 = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkWarn2 == null) {
        break missingId;
      }

      id = R.id.ll_network_warn3;
      LinearLayout llNetworkWarn3 = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkWarn3 == null) {
        break missingId;
      }

      id = R.id.ll_newsWarn;
      LinearLayout llNewsWarn = ViewBindings.findChildViewById(rootView, id);
      if (llNewsWarn == null) {
        break missingId;
      }

      id = R.id.ll_onlinebusiness_future;
      LinearLayout llOnlinebusinessFuture = ViewBindings.findChildViewById(rootView, id);
      if (llOnlinebusinessFuture == null) {
        break missingId;
      }

      id = R.id.ll_onlinebusiness_stock;
      LinearLayout llOnlinebusinessStock = ViewBindings.findChildViewById(rootView, id);
      if (llOnlinebusinessStock == null) {
        break missingId;
      }

      id = R.id.ll_quitapp;
      LinearLayout llQuitapp = ViewBindings.findChildViewById(rootView, id);
      if (llQuitapp == null) {
        break missingId;
      }

      id = R.id.ll_riskassessment;
      LinearLayout llRiskassessment = ViewBindings.findChildViewById(rootView, id);
      if (llRiskassessment == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup. If rootView is not a LinearLayout this
      // cast throws ClassCastException, but only once the eighteen lookups above have all
      // succeeded, since a missing one exits the block first.
      LinearLayout llRootview = (LinearLayout) rootView;

      id = R.id.ll_server_warn;
      LinearLayout llServerWarn = ViewBindings.findChildViewById(rootView, id);
      if (llServerWarn == null) {
        break missingId;
      }

      id = R.id.ll_unconnect_warn;
      LinearLayout llUnconnectWarn = ViewBindings.findChildViewById(rootView, id);
      if (llUnconnectWarn == null) {
        break missingId;
      }

      id = R.id.ll_warn;
      LinearLayout llWarn = ViewBindings.findChildViewById(rootView, id);
      if (llWarn == null) {
        break missingId;
      }

      id = R.id.ll_yingsun;
      LinearLayout llYingsun = ViewBindings.findChildViewById(rootView, id);
      if (llYingsun == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account_manage;
      TextView tvAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManage == null) {
        break missingId;
      }

      id = R.id.tv_chinaFutures;
      AppCompatTextView tvChinaFutures = ViewBindings.findChildViewById(rootView, id);
      if (tvChinaFutures == null) {
        break missingId;
      }

      id = R.id.tv_chinaFutures_out;
      AppCompatTextView tvChinaFuturesOut = ViewBindings.findChildViewById(rootView, id);
      if (tvChinaFuturesOut == null) {
        break missingId;
      }

      id = R.id.tv_cloudorder;
      TextView tvCloudorder = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudorder == null) {
        break missingId;
      }

      id = R.id.tv_cloudorder_count;
      TextView tvCloudorderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudorderCount == null) {
        break missingId;
      }

      id = R.id.tv_da_voice_helper;
      TextView tvDaVoiceHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvDaVoiceHelper == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Looked up as TextView, unlike the AppCompatTextView lookups around it, so any TextView
      // subclass at tv_globalFutures is accepted.
      id = R.id.tv_globalFutures;
      TextView tvGlobalFutures = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFutures == null) {
        break missingId;
      }

      id = R.id.tv_globalFutures_out;
      AppCompatTextView tvGlobalFuturesOut = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFuturesOut == null) {
        break missingId;
      }

      id = R.id.tv_globalStock;
      AppCompatTextView tvGlobalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalStock == null) {
        break missingId;
      }

      id = R.id.tv_globalStock_out;
      AppCompatTextView tvGlobalStockOut = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalStockOut == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_modifypw;
      TextView tvModifypw = ViewBindings.findChildViewById(rootView, id);
      if (tvModifypw == null) {
        break missingId;
      }

      id = R.id.tv_mychoose;
      TextView tvMychoose = ViewBindings.findChildViewById(rootView, id);
      if (tvMychoose == null) {
        break missingId;
      }

      id = R.id.tv_network_warning1;
      AppCompatTextView tvNetworkWarning1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkWarning1 == null) {
        break missingId;
      }

      id = R.id.tv_network_warning2;
      AppCompatTextView tvNetworkWarning2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkWarning2 == null) {
        break missingId;
      }

      id = R.id.tv_network_warning3;
      AppCompatTextView tvNetworkWarning3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkWarning3 == null) {
        break missingId;
      }

      id = R.id.tv_online_service;
      TextView tvOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineService == null) {
        break missingId;
      }

      id = R.id.tv_onlinebusiness_future;
      TextView tvOnlinebusinessFuture = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinebusinessFuture == null) {
        break missingId;
      }

      id = R.id.tv_onlinebusiness_stock;
      TextView tvOnlinebusinessStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinebusinessStock == null) {
        break missingId;
      }

      id = R.id.tv_quitapp;
      TextView tvQuitapp = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitapp == null) {
        break missingId;
      }

      id = R.id.tv_riskassessment;
      TextView tvRiskassessment = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskassessment == null) {
        break missingId;
      }

      id = R.id.tv_server_warn;
      AppCompatTextView tvServerWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvServerWarn == null) {
        break missingId;
      }

      id = R.id.tv_unconnect_warn;
      AppCompatTextView tvUnconnectWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnconnectWarn == null) {
        break missingId;
      }

      id = R.id.tv_unifiedAccount;
      AppCompatTextView tvUnifiedAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnifiedAccount == null) {
        break missingId;
      }

      id = R.id.tv_unifiedAccount_out;
      AppCompatTextView tvUnifiedAccountOut = ViewBindings.findChildViewById(rootView, id);
      if (tvUnifiedAccountOut == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.tv_yingsun;
      TextView tvYingsun = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsun == null) {
        break missingId;
      }

      // Last required lookup, so reaching the constructor call below means every id lookup in the
      // block returned a view of the declared class.
      id = R.id.tv_yingsun_count;
      TextView tvYingsunCount = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunCount == null) {
        break missingId;
      }

      // The root is cast again here and passed both as the private root and as llRootview, so both
      // refer to one object. The remaining arguments follow the constructor's parameter order
      // exactly.
      return new ActivityMainSetBinding((LinearLayout) rootView, llAbout, llCloudorder, llCommon,
          llFeedback, llLogin, llLoginPop, llLoginPopOut, llLoginout, llMarketTradeSet, llMychoose,
          llNetworkWarn1, llNetworkWarn2, llNetworkWarn3, llNewsWarn, llOnlinebusinessFuture,
          llOnlinebusinessStock, llQuitapp, llRiskassessment, llRootview, llServerWarn,
          llUnconnectWarn, llWarn, llYingsun, tvAbout, tvAccountManage, tvChinaFutures,
          tvChinaFuturesOut, tvCloudorder, tvCloudorderCount, tvDaVoiceHelper, tvFeedback,
          tvGlobalFutures, tvGlobalFuturesOut, tvGlobalStock, tvGlobalStockOut, tvLogin, tvModifypw,
          tvMychoose, tvNetworkWarning1, tvNetworkWarning2, tvNetworkWarning3, tvOnlineService,
          tvOnlinebusinessFuture, tvOnlinebusinessStock, tvQuitapp, tvRiskassessment, tvServerWarn,
          tvUnconnectWarn, tvUnifiedAccount, tvUnifiedAccountOut, tvWarn, tvYingsun,
          tvYingsunCount);
    }
    // Reached only through a break, so id is the lookup that failed. getResourceName turns it into
    // the full package:type/entry resource name, for example one ending in id/ll_cloudorder, so
    // the message points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException that reaches callers of bind and of both inflate
    // overloads. No partially built binding is ever returned, and bind has no path that returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
