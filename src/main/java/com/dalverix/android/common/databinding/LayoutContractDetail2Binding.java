/*
 * Holds typed references to the views of the layout_contract_detail2 layout so callers can reach
 * them without repeated id lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes its root to bind, or from bind directly on a view already inflated from that
 * layout. bind looks up each required child by id in a fixed order, stops at the first one it
 * cannot find, and throws with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor, which stores each view in a final public field. The line_market
 * and pankou_line7 entries are wrapped in their own binding classes instead of being kept as raw
 * views, and the root ConstraintLayout is exposed both through getRoot and as clPankou.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.ktimesview.kline.KChartsView;
import com.dalverix.android.common.view.ktimesview.time.TimesView;

/**
 * Implements ViewBinding through getRoot; an instance never changes after construction because
 * every field it declares is final and set once in the constructor.
 */
public final class LayoutContractDetail2Binding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object as clPankou because bind
   * passes the cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the root view itself here, so changes made through clPankou and
   * through getRoot affect one and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clPankou;

  /**
   * Like every public field here, never null once a binding exists, because bind only constructs
   * an instance after each lookup has returned a view.
   */
  @NonNull
  public final FrameLayout flKline;

  @NonNull
  public final FrameLayout flTime;

  /**
   * Each view field's declared type must match the element in the layout; findChildViewById casts
   * to the variable's type in bind, so a mismatch fails there with a ClassCastException rather
   * than producing a wrongly typed field.
   */
  @NonNull
  public final ImageView ivAddFlag1DownZixuan;

  @NonNull
  public final ImageView ivAddFlag1SpreadZixuan;

  @NonNull
  public final ImageView ivAddFlag1UpZixuan;

  @NonNull
  public final ImageView ivAddFlag2DownYujing;

  @NonNull
  public final ImageView ivAddFlag2SpreadYujing;

  @NonNull
  public final ImageView ivAddFlag2UpYujing;

  @NonNull
  public final ImageView ivFlag2DownMember;

  @NonNull
  public final ImageView ivFlag2SpreadMember;

  @NonNull
  public final ImageView ivFlag2UpMember;

  @NonNull
  public final ImageView ivLandscapeKline;

  @NonNull
  public final ImageView ivLandscapeTime;

  /**
   * Custom chart view from the app's own view package; the element under k_charts_view must be
   * this class or a subclass, otherwise the cast at its lookup in bind fails.
   */
  @NonNull
  public final KChartsView kChartsView;

  /**
   * Holds the binding object built by LineHBinding.bind on the line_market view, not the view
   * itself, so the included layout's own members are reached through it.
   */
  @NonNull
  public final LineHBinding lineMarket;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContractDetaiDelayTip;

  @NonNull
  public final LinearLayout llFlagDown;

  @NonNull
  public final LinearLayout llFlagUp;

  @NonNull
  public final LinearLayout llFlowing;

  @NonNull
  public final LinearLayout llMarketMore;

  /**
   * Typed as RelativeLayout even though its name starts like the LinearLayout fields; the type
   * must follow the ll_panqianhou element in the layout, not the prefix.
   */
  @NonNull
  public final RelativeLayout llPanqianhou;

  @NonNull
  public final LinearLayout llSpread;

  @NonNull
  public final LinearLayout llSpreadExchange;

  @NonNull
  public final LinearLayout llSpreadHuo;

  @NonNull
  public final LinearLayout llSpreadQuan;

  @NonNull
  public final LinearLayout llSpreadRong;

  @NonNull
  public final LinearLayout llSpreadWo;

  @NonNull
  public final LinearLayout llTenmarket;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTop;

  /**
   * pankouLine4 to pankouLine6 are kept as plain View, so any view class placed under those ids
   * satisfies the lookup without a narrowing cast.
   */
  @NonNull
  public final View pankouLine4;

  @NonNull
  public final View pankouLine5;

  @NonNull
  public final View pankouLine6;

  /**
   * Unlike pankouLine4 to pankouLine6, this is a nested binding made by LineVBinding.bind, so its
   * type differs from its sibling fields.
   */
  @NonNull
  public final LineVBinding pankouLine7;

  @NonNull
  public final RelativeLayout rlDetailLeft;

  @NonNull
  public final RelativeLayout rlDetailRight;

  @NonNull
  public final RelativeLayout rlSaleten;

  @NonNull
  public final RelativeLayout rlSpreadMember;

  @NonNull
  public final RecyclerView rvBuymarket;

  @NonNull
  public final RecyclerView rvContractDetai;

  @NonNull
  public final RecyclerView rvInfomsg;

  /**
   * A RelativeLayout, not a RecyclerView like the other rv fields, so code that treats it as a
   * list will not compile against this type.
   */
  @NonNull
  public final RelativeLayout rvPan;

  @NonNull
  public final RecyclerView rvSalemarket;

  /**
   * Custom view from the app's time package, found under time_view; the same cast rule applies as
   * for kChartsView.
   */
  @NonNull
  public final TimesView timeView;

  @NonNull
  public final TextView tvAddDetail1SpreadZixuan;

  @NonNull
  public final TextView tvAddDetail2SpreadYujing;

  @NonNull
  public final TextView tvAnpan;

  @NonNull
  public final TextView tvBuyten;

  @NonNull
  public final TextView tvCurrprice;

  @NonNull
  public final TextView tvCurrpricePanqianhou;

  @NonNull
  public final TextView tvDetail1SpreadExchange;

  @NonNull
  public final TextView tvDetail2SpreadMember;

  @NonNull
  public final TextView tvDetail2SpreadMemberUpgrade;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvFillPanqianhou;

  @NonNull
  public final TextView tvFlag1DownExchange;

  @NonNull
  public final TextView tvFlag1SpreadExchange;

  @NonNull
  public final TextView tvFlag1UpExchange;

  @NonNull
  public final TextView tvFlag3DownWo;

  @NonNull
  public final TextView tvFlag3UpWo;

  @NonNull
  public final TextView tvFlag4DownRong;

  @NonNull
  public final TextView tvFlag4UpRong;

  @NonNull
  public final TextView tvFlag5DownHuo;

  @NonNull
  public final TextView tvFlag5UpHuo;

  @NonNull
  public final TextView tvFlag6DownQuan;

  @NonNull
  public final TextView tvFlag6UpQuan;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMarketDaysFenshi;

  @NonNull
  public final TextView tvMarketDetailLeft;

  @NonNull
  public final TextView tvMarketDetailRight;

  @NonNull
  public final TextView tvMarketFenshi;

  @NonNull
  public final TextView tvMarketRik;

  @NonNull
  public final TextView tvMarketYuek;

  @NonNull
  public final TextView tvMarketZhouk;

  @NonNull
  public final TextView tvPanqianhou;

  @NonNull
  public final TextView tvRose;

  @NonNull
  public final TextView tvRosePanqianhou;

  @NonNull
  public final TextView tvSaleten;

  @NonNull
  public final TextView tvYan;

  /**
   * Plain View, so bind accepts any view class under v_cover; it is also the last id bind checks.
   */
  @NonNull
  public final View vCover;

  /**
   * Private, so instances only come from bind. Arguments are positional and many share a type, so
   * swapping two TextView or ImageView arguments here and in bind's call still compiles but wires
   * views to the wrong fields.
   */
  private LayoutContractDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPankou, @NonNull FrameLayout flKline, @NonNull FrameLayout flTime,
      @NonNull ImageView ivAddFlag1DownZixuan, @NonNull ImageView ivAddFlag1SpreadZixuan,
      @NonNull ImageView ivAddFlag1UpZixuan, @NonNull ImageView ivAddFlag2DownYujing,
      @NonNull ImageView ivAddFlag2SpreadYujing, @NonNull ImageView ivAddFlag2UpYujing,
      @NonNull ImageView ivFlag2DownMember, @NonNull ImageView ivFlag2SpreadMember,
      @NonNull ImageView ivFlag2UpMember, @NonNull ImageView ivLandscapeKline,
      @NonNull ImageView ivLandscapeTime, @NonNull KChartsView kChartsView,
      @NonNull LineHBinding lineMarket, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llContractDetaiDelayTip,
      @NonNull LinearLayout llFlagDown, @NonNull LinearLayout llFlagUp,
      @NonNull LinearLayout llFlowing, @NonNull LinearLayout llMarketMore,
      @NonNull RelativeLayout llPanqianhou, @NonNull LinearLayout llSpread,
      @NonNull LinearLayout llSpreadExchange, @NonNull LinearLayout llSpreadHuo,
      @NonNull LinearLayout llSpreadQuan, @NonNull LinearLayout llSpreadRong,
      @NonNull LinearLayout llSpreadWo, @NonNull LinearLayout llTenmarket,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTop, @NonNull View pankouLine4,
      @NonNull View pankouLine5, @NonNull View pankouLine6, @NonNull LineVBinding pankouLine7,
      @NonNull RelativeLayout rlDetailLeft, @NonNull RelativeLayout rlDetailRight,
      @NonNull RelativeLayout rlSaleten, @NonNull RelativeLayout rlSpreadMember,
      @NonNull RecyclerView rvBuymarket, @NonNull RecyclerView rvContractDetai,
      @NonNull RecyclerView rvInfomsg, @NonNull RelativeLayout rvPan,
      @NonNull RecyclerView rvSalemarket, @NonNull TimesView timeView,
      @NonNull TextView tvAddDetail1SpreadZixuan, @NonNull TextView tvAddDetail2SpreadYujing,
      @NonNull TextView tvAnpan, @NonNull TextView tvBuyten, @NonNull TextView tvCurrprice,
      @NonNull TextView tvCurrpricePanqianhou, @NonNull TextView tvDetail1SpreadExchange,
      @NonNull TextView tvDetail2SpreadMember, @NonNull TextView tvDetail2SpreadMemberUpgrade,
      @NonNull TextView tvDetails, @NonNull TextView tvFill, @NonNull TextView tvFillPanqianhou,
      @NonNull TextView tvFlag1DownExchange, @NonNull TextView tvFlag1SpreadExchange,
      @NonNull TextView tvFlag1UpExchange, @NonNull TextView tvFlag3DownWo,
      @NonNull TextView tvFlag3UpWo, @NonNull TextView tvFlag4DownRong,
      @NonNull TextView tvFlag4UpRong, @NonNull TextView tvFlag5DownHuo,
      @NonNull TextView tvFlag5UpHuo, @NonNull TextView tvFlag6DownQuan,
      @NonNull TextView tvFlag6UpQuan, @NonNull TextView tvGrade,
      @NonNull TextView tvMarketDaysFenshi, @NonNull TextView tvMarketDetailLeft,
      @NonNull TextView tvMarketDetailRight, @NonNull TextView tvMarketFenshi,
      @NonNull TextView tvMarketRik, @NonNull TextView tvMarketYuek, @NonNull TextView tvMarketZhouk,
      @NonNull TextView tvPanqianhou, @NonNull TextView tvRose, @NonNull TextView tvRosePanqianhou,
      @NonNull TextView tvSaleten, @NonNull TextView tvYan, @NonNull View vCover) {
    // Assignment only; no checks run here because bind has already rejected every null before
    // calling, and the final fields keep each reference fixed for the binding's lifetime.
    this.rootView = rootView;
    this.clPankou = clPankou;
    this.flKline = flKline;
    this.flTime = flTime;
    this.ivAddFlag1DownZixuan = ivAddFlag1DownZixuan;
    this.ivAddFlag1SpreadZixuan = ivAddFlag1SpreadZixuan;
    this.ivAddFlag1UpZixuan = ivAddFlag1UpZixuan;
    this.ivAddFlag2DownYujing = ivAddFlag2DownYujing;
    this.ivAddFlag2SpreadYujing = ivAddFlag2SpreadYujing;
    this.ivAddFlag2UpYujing = ivAddFlag2UpYujing;
    this.ivFlag2DownMember = ivFlag2DownMember;
    this.ivFlag2SpreadMember = ivFlag2SpreadMember;
    this.ivFlag2UpMember = ivFlag2UpMember;
    this.ivLandscapeKline = ivLandscapeKline;
    this.ivLandscapeTime = ivLandscapeTime;
    this.kChartsView = kChartsView;
    // Stores the nested binding that bind built, not the raw line_market view.
    this.lineMarket = lineMarket;
    this.linearLayout2 = linearLayout2;
    this.llContent = llContent;
    this.llContractDetaiDelayTip = llContractDetaiDelayTip;
    this.llFlagDown = llFlagDown;
    this.llFlagUp = llFlagUp;
    this.llFlowing = llFlowing;
    this.llMarketMore = llMarketMore;
    this.llPanqianhou = llPanqianhou;
    this.llSpread = llSpread;
    this.llSpreadExchange = llSpreadExchange;
    this.llSpreadHuo = llSpreadHuo;
    this.llSpreadQuan = llSpreadQuan;
    this.llSpreadRong = llSpreadRong;
    this.llSpreadWo = llSpreadWo;
    this.llTenmarket = llTenmarket;
    this.llTime = llTime;
    this.llTop = llTop;
    this.pankouLine4 = pankouLine4;
    this.pankouLine5 = pankouLine5;
    this.pankouLine6 = pankouLine6;
    // Also a nested binding, created in bind from the pankou_line7 view before this constructor
    // runs.
    this.pankouLine7 = pankouLine7;
    this.rlDetailLeft = rlDetailLeft;
    this.rlDetailRight = rlDetailRight;
    this.rlSaleten = rlSaleten;
    this.rlSpreadMember = rlSpreadMember;
    this.rvBuymarket = rvBuymarket;
    this.rvContractDetai = rvContractDetai;
    this.rvInfomsg = rvInfomsg;
    this.rvPan = rvPan;
    this.rvSalemarket = rvSalemarket;
    this.timeView = timeView;
    this.tvAddDetail1SpreadZixuan = tvAddDetail1SpreadZixuan;
    this.tvAddDetail2SpreadYujing = tvAddDetail2SpreadYujing;
    this.tvAnpan = tvAnpan;
    this.tvBuyten = tvBuyten;
    this.tvCurrprice = tvCurrprice;
    this.tvCurrpricePanqianhou = tvCurrpricePanqianhou;
    this.tvDetail1SpreadExchange = tvDetail1SpreadExchange;
    this.tvDetail2SpreadMember = tvDetail2SpreadMember;
    this.tvDetail2SpreadMemberUpgrade = tvDetail2SpreadMemberUpgrade;
    this.tvDetails = tvDetails;
    this.tvFill = tvFill;
    this.tvFillPanqianhou = tvFillPanqianhou;
    this.tvFlag1DownExchange = tvFlag1DownExchange;
    this.tvFlag1SpreadExchange = tvFlag1SpreadExchange;
    this.tvFlag1UpExchange = tvFlag1UpExchange;
    this.tvFlag3DownWo = tvFlag3DownWo;
    this.tvFlag3UpWo = tvFlag3UpWo;
    this.tvFlag4DownRong = tvFlag4DownRong;
    this.tvFlag4UpRong = tvFlag4UpRong;
    this.tvFlag5DownHuo = tvFlag5DownHuo;
    this.tvFlag5UpHuo = tvFlag5UpHuo;
    this.tvFlag6DownQuan = tvFlag6DownQuan;
    this.tvFlag6UpQuan = tvFlag6UpQuan;
    this.tvGrade = tvGrade;
    this.tvMarketDaysFenshi = tvMarketDaysFenshi;
    this.tvMarketDetailLeft = tvMarketDetailLeft;
    this.tvMarketDetailRight = tvMarketDetailRight;
    this.tvMarketFenshi = tvMarketFenshi;
    this.tvMarketRik = tvMarketRik;
    this.tvMarketYuek = tvMarketYuek;
    this.tvMarketZhouk = tvMarketZhouk;
    this.tvPanqianhou = tvPanqianhou;
    this.tvRose = tvRose;
    this.tvRosePanqianhou = tvRosePanqianhou;
    this.tvSaleten = tvSaleten;
    this.tvYan = tvYan;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout, the view a caller places into a hierarchy; the same
    // reference is also available as clPankou.
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: layout parameters declared on the root are not
   * applied and nothing is attached, so the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static LayoutContractDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so this path never reaches the parent.addView call in the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When parent is given it is used to build layout
   * parameters for the root; attachToParent true requires a non-null parent, because addView is
   * then called on it.
   */
  @NonNull
  public static LayoutContractDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so inflate returns the layout's own root rather than
    // the parent; bind needs that root, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_contract_detail2, parent, false);
    // Attaching here adds the root after the parent's existing children, carrying the layout
    // parameters produced by the inflate call above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws while the root is already in the
    // parent's hierarchy.
    return bind(root);
  }

  /**
   * Builds the binding for a view already inflated from this layout. rootView must be a
   * ConstraintLayout, or the cast below throws ClassCastException before any id is checked. Each
   * required id is then looked up in turn; the first miss ends the search and is reported, so
   * later ids are never checked.
   */
  @NonNull
  public static LayoutContractDetail2Binding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with its id left in "id".
    int id;
    // A labeled block rather than a loop: it ends in a return, so control only reaches the code
    // after it through a break, which means a lookup returned null.
    missingId: {
      // The root itself serves as clPankou, so no id lookup is needed for it.
      ConstraintLayout clPankou = (ConstraintLayout) rootView;

      // Every step below follows this pattern: set id, look up a view of the declared type, break
      // on null. The lookups run in alphabetical order of field name, so when several ids are
      // missing the one reported is the alphabetically first.
      id = R.id.fl_kline;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches; its result is cast to the variable's type, so a view of another class throws
      // ClassCastException instead of breaking out.
      FrameLayout flKline = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the block; nothing after this point in the block runs, including all
      // remaining lookups.
      if (flKline == null) {
        break missingId;
      }

      id = R.id.fl_time;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.iv_add_flag1_down_zixuan;
      ImageView ivAddFlag1DownZixuan = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFlag1DownZixuan == null) {
        break missingId;
      }

      id = R.id.iv_add_flag1_spread_zixuan;
      ImageView ivAddFlag1SpreadZixuan = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFlag1SpreadZixuan == null) {
        break missingId;
      }

      id = R.id.iv_add_flag1_up_zixuan;
      ImageView ivAddFlag1UpZixuan = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFlag1UpZixuan == null) {
        break missingId;
      }

      id = R.id.iv_add_flag2_down_yujing;
      ImageView ivAddFlag2DownYujing = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFlag2DownYujing == null) {
        break missingId;
      }

      id = R.id.iv_add_flag2_spread_yujing;
      ImageView ivAddFlag2SpreadYujing = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFlag2SpreadYujing == null) {
        break missingId;
      }

      id = R.id.iv_add_flag2_up_yujing;
      ImageView ivAddFlag2UpYujing = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFlag2UpYujing == null) {
        break missingId;
      }

      id = R.id.iv_flag2_down_member;
      ImageView ivFlag2DownMember = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag2DownMember == null) {
        break missingId;
      }

      id = R.id.iv_flag2_spread_member;
      ImageView ivFlag2SpreadMember = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag2SpreadMember == null) {
        break missingId;
      }

      id = R.id.iv_flag2_up_member;
      ImageView ivFlag2UpMember = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag2UpMember == null) {
        break missingId;
      }

      id = R.id.iv_landscape_kline;
      ImageView ivLandscapeKline = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeKline == null) {
        break missingId;
      }

      id = R.id.iv_landscape_time;
      ImageView ivLandscapeTime = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeTime == null) {
        break missingId;
      }

      id = R.id.k_charts_view;
      KChartsView kChartsView = ViewBindings.findChildViewById(rootView, id);
      if (kChartsView == null) {
        break missingId;
      }

      id = R.id.line_market;
      // Fetched as a plain View because it is handed straight to LineHBinding.bind below instead
      // of being stored.
      View lineMarket = ViewBindings.findChildViewById(rootView, id);
      if (lineMarket == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LineHBinding.bind is never handed a null
      // from this lookup.
      LineHBinding binding_lineMarket = LineHBinding.bind(lineMarket);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_contract_detai_delay_tip;
      LinearLayout llContractDetaiDelayTip = ViewBindings.findChildViewById(rootView, id);
      if (llContractDetaiDelayTip == null) {
        break missingId;
      }

      id = R.id.ll_flag_down;
      LinearLayout llFlagDown = ViewBindings.findChildViewById(rootView, id);
      if (llFlagDown == null) {
        break missingId;
      }

      id = R.id.ll_flag_up;
      LinearLayout llFlagUp = ViewBindings.findChildViewById(rootView, id);
      if (llFlagUp == null) {
        break missingId;
      }

      id = R.id.ll_flowing;
      LinearLayout llFlowing = ViewBindings.findChildViewById(rootView, id);
      if (llFlowing == null) {
        break missingId;
      }

      id = R.id.ll_market_more;
      LinearLayout llMarketMore = ViewBindings.findChildViewById(rootView, id);
      if (llMarketMore == null) {
        break missingId;
      }

      id = R.id.ll_panqianhou;
      // The variable's type decides the cast; it must agree with the RelativeLayout field and
      // constructor parameter of the same name.
      RelativeLayout llPanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (llPanqianhou == null) {
        break missingId;
      }

      id = R.id.ll_spread;
      LinearLayout llSpread = ViewBindings.findChildViewById(rootView, id);
      if (llSpread == null) {
        break missingId;
      }

      id = R.id.ll_spread_exchange;
      LinearLayout llSpreadExchange = ViewBindings.findChildViewById(rootView, id);
      if (llSpreadExchange == null) {
        break missingId;
      }

      id = R.id.ll_spread_huo;
      LinearLayout llSpreadHuo = ViewBindings.findChildViewById(rootView, id);
      if (llSpreadHuo == null) {
        break missingId;
      }

      id = R.id.ll_spread_quan;
      LinearLayout llSpreadQuan = ViewBindings.findChildViewById(rootView, id);
      if (llSpreadQuan == null) {
        break missingId;
      }

      id = R.id.ll_spread_rong;
      LinearLayout llSpreadRong = ViewBindings.findChildViewById(rootView, id);
      if (llSpreadRong == null) {
        break missingId;
      }

      id = R.id.ll_spread_wo;
      LinearLayout llSpreadWo = ViewBindings.findChildViewById(rootView, id);
      if (llSpreadWo == null) {
        break missingId;
      }

      id = R.id.ll_tenmarket;
      LinearLayout llTenmarket = ViewBindings.findChildViewById(rootView, id);
      if (llTenmarket == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pankou_line4;
      View pankouLine4 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine4 == null) {
        break missingId;
      }

      id = R.id.pankou_line5;
      View pankouLine5 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine5 == null) {
        break missingId;
      }

      id = R.id.pankou_line6;
      View pankouLine6 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine6 == null) {
        break missingId;
      }

      id = R.id.pankou_line7;
      // Fetched as a plain View for the same reason as line_market: it is wrapped below rather
      // than stored.
      View pankouLine7 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine7 == null) {
        break missingId;
      }
      // As with line_market, the nested bind runs only once this view is known to be present.
      LineVBinding binding_pankouLine7 = LineVBinding.bind(pankouLine7);

      id = R.id.rl_detail_left;
      RelativeLayout rlDetailLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailLeft == null) {
        break missingId;
      }

      id = R.id.rl_detail_right;
      RelativeLayout rlDetailRight = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailRight == null) {
        break missingId;
      }

      id = R.id.rl_saleten;
      RelativeLayout rlSaleten = ViewBindings.findChildViewById(rootView, id);
      if (rlSaleten == null) {
        break missingId;
      }

      id = R.id.rl_spread_member;
      RelativeLayout rlSpreadMember = ViewBindings.findChildViewById(rootView, id);
      if (rlSpreadMember == null) {
        break missingId;
      }

      id = R.id.rv_buymarket;
      RecyclerView rvBuymarket = ViewBindings.findChildViewById(rootView, id);
      if (rvBuymarket == null) {
        break missingId;
      }

      id = R.id.rv_contract_detai;
      RecyclerView rvContractDetai = ViewBindings.findChildViewById(rootView, id);
      if (rvContractDetai == null) {
        break missingId;
      }

      id = R.id.rv_infomsg;
      RecyclerView rvInfomsg = ViewBindings.findChildViewById(rootView, id);
      if (rvInfomsg == null) {
        break missingId;
      }

      id = R.id.rv_pan;
      // Cast to RelativeLayout despite the rv prefix it shares with the RecyclerView lookups
      // around it.
      RelativeLayout rvPan = ViewBindings.findChildViewById(rootView, id);
      if (rvPan == null) {
        break missingId;
      }

      id = R.id.rv_salemarket;
      RecyclerView rvSalemarket = ViewBindings.findChildViewById(rootView, id);
      if (rvSalemarket == null) {
        break missingId;
      }

      id = R.id.time_view;
      // Cast to TimesView; the element under time_view must be that class or a subclass.
      TimesView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // From here the remaining lookups are TextViews, then the plain View v_cover; each still
      // stops the whole bind on its first miss.
      id = R.id.tv_add_detail1_spread_zixuan;
      TextView tvAddDetail1SpreadZixuan = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDetail1SpreadZixuan == null) {
        break missingId;
      }

      id = R.id.tv_add_detail2_spread_yujing;
      TextView tvAddDetail2SpreadYujing = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDetail2SpreadYujing == null) {
        break missingId;
      }

      id = R.id.tv_anpan;
      TextView tvAnpan = ViewBindings.findChildViewById(rootView, id);
      if (tvAnpan == null) {
        break missingId;
      }

      id = R.id.tv_buyten;
      TextView tvBuyten = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyten == null) {
        break missingId;
      }

      id = R.id.tv_currprice;
      TextView tvCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrprice == null) {
        break missingId;
      }

      id = R.id.tv_currprice_panqianhou;
      TextView tvCurrpricePanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrpricePanqianhou == null) {
        break missingId;
      }

      id = R.id.tv_detail1_spread_exchange;
      TextView tvDetail1SpreadExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail1SpreadExchange == null) {
        break missingId;
      }

      id = R.id.tv_detail2_spread_member;
      TextView tvDetail2SpreadMember = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2SpreadMember == null) {
        break missingId;
      }

      id = R.id.tv_detail2_spread_member_upgrade;
      TextView tvDetail2SpreadMemberUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2SpreadMemberUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_fill;
      TextView tvFill = ViewBindings.findChildViewById(rootView, id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tv_fill_panqianhou;
      TextView tvFillPanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (tvFillPanqianhou == null) {
        break missingId;
      }

      id = R.id.tv_flag1_down_exchange;
      TextView tvFlag1DownExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag1DownExchange == null) {
        break missingId;
      }

      id = R.id.tv_flag1_spread_exchange;
      TextView tvFlag1SpreadExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag1SpreadExchange == null) {
        break missingId;
      }

      id = R.id.tv_flag1_up_exchange;
      TextView tvFlag1UpExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag1UpExchange == null) {
        break missingId;
      }

      id = R.id.tv_flag3_down_wo;
      TextView tvFlag3DownWo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag3DownWo == null) {
        break missingId;
      }

      id = R.id.tv_flag3_up_wo;
      TextView tvFlag3UpWo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag3UpWo == null) {
        break missingId;
      }

      id = R.id.tv_flag4_down_rong;
      TextView tvFlag4DownRong = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag4DownRong == null) {
        break missingId;
      }

      id = R.id.tv_flag4_up_rong;
      TextView tvFlag4UpRong = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag4UpRong == null) {
        break missingId;
      }

      id = R.id.tv_flag5_down_huo;
      TextView tvFlag5DownHuo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag5DownHuo == null) {
        break missingId;
      }

      id = R.id.tv_flag5_up_huo;
      TextView tvFlag5UpHuo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag5UpHuo == null) {
        break missingId;
      }

      id = R.id.tv_flag6_down_quan;
      TextView tvFlag6DownQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag6DownQuan == null) {
        break missingId;
      }

      id = R.id.tv_flag6_up_quan;
      TextView tvFlag6UpQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag6UpQuan == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_market_days_fenshi;
      TextView tvMarketDaysFenshi = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketDaysFenshi == null) {
        break missingId;
      }

      id = R.id.tv_market_detail_left;
      TextView tvMarketDetailLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketDetailLeft == null) {
        break missingId;
      }

      id = R.id.tv_market_detail_right;
      TextView tvMarketDetailRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketDetailRight == null) {
        break missingId;
      }

      id = R.id.tv_market_fenshi;
      TextView tvMarketFenshi = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketFenshi == null) {
        break missingId;
      }

      id = R.id.tv_market_rik;
      TextView tvMarketRik = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketRik == null) {
        break missingId;
      }

      id = R.id.tv_market_yuek;
      TextView tvMarketYuek = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketYuek == null) {
        break missingId;
      }

      id = R.id.tv_market_zhouk;
      TextView tvMarketZhouk = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketZhouk == null) {
        break missingId;
      }

      id = R.id.tv_panqianhou;
      TextView tvPanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (tvPanqianhou == null) {
        break missingId;
      }

      id = R.id.tv_rose;
      TextView tvRose = ViewBindings.findChildViewById(rootView, id);
      if (tvRose == null) {
        break missingId;
      }

      id = R.id.tv_rose_panqianhou;
      TextView tvRosePanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (tvRosePanqianhou == null) {
        break missingId;
      }

      id = R.id.tv_saleten;
      TextView tvSaleten = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleten == null) {
        break missingId;
      }

      id = R.id.tv_yan;
      TextView tvYan = ViewBindings.findChildViewById(rootView, id);
      if (tvYan == null) {
        break missingId;
      }

      // Last lookup; getting past its check means every required id was found.
      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The first argument is the same root as clPankou,
      // and the two nested bindings are passed in place of the raw line_market and pankou_line7
      // views.
      return new LayoutContractDetail2Binding((ConstraintLayout) rootView, clPankou, flKline, flTime,
          ivAddFlag1DownZixuan, ivAddFlag1SpreadZixuan, ivAddFlag1UpZixuan, ivAddFlag2DownYujing,
          ivAddFlag2SpreadYujing, ivAddFlag2UpYujing, ivFlag2DownMember, ivFlag2SpreadMember,
          ivFlag2UpMember, ivLandscapeKline, ivLandscapeTime, kChartsView, binding_lineMarket,
          linearLayout2, llContent, llContractDetaiDelayTip, llFlagDown, llFlagUp, llFlowing,
          llMarketMore, llPanqianhou, llSpread, llSpreadExchange, llSpreadHuo, llSpreadQuan,
          llSpreadRong, llSpreadWo, llTenmarket, llTime, llTop, pankouLine4, pankouLine5,
          pankouLine6, binding_pankouLine7, rlDetailLeft, rlDetailRight, rlSaleten,
          rlSpreadMember, rvBuymarket, rvContractDetai, rvInfomsg, rvPan, rvSalemarket, timeView,
          tvAddDetail1SpreadZixuan, tvAddDetail2SpreadYujing, tvAnpan, tvBuyten, tvCurrprice,
          tvCurrpricePanqianhou, tvDetail1SpreadExchange, tvDetail2SpreadMember,
          tvDetail2SpreadMemberUpgrade, tvDetails, tvFill, tvFillPanqianhou, tvFlag1DownExchange,
          tvFlag1SpreadExchange, tvFlag1UpExchange, tvFlag3DownWo, tvFlag3UpWo, tvFlag4DownRong,
          tvFlag4UpRong, tvFlag5DownHuo, tvFlag5UpHuo, tvFlag6DownQuan, tvFlag6UpQuan, tvGrade,
          tvMarketDaysFenshi, tvMarketDetailLeft, tvMarketDetailRight, tvMarketFenshi, tvMarketRik,
          tvMarketYuek, tvMarketZhouk, tvPanqianhou, tvRose, tvRosePanqianhou, tvSaleten, tvYan,
          vCover);
    }
    // Reached only by a break. getResourceName turns the integer id into its package:type/entry
    // name, so the message names the id instead of showing a number; for example, a layout lacking
    // tv_yan but having every id before it yields a message ending in :id/tv_yan.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never built on this path, so a caller either gets a fully populated instance
    // or this NullPointerException, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
