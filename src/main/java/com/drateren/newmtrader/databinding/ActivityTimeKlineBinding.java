/*
 * Collects typed references to every view in the activity_time_kline layout, so screen code can
 * use fields instead of repeated id lookups. Control runs from either inflate overload into bind,
 * which looks up each required id beneath the root in a fixed order and hands the results to the
 * private constructor. If any id is absent, bind stops at that lookup and throws a
 * NullPointerException naming the resource, so no partly filled binding is ever returned. All
 * fields are final and set once, and each instance stays tied to the single view tree it was built
 * from. The tree holds two chart views, a RecyclerView, period text views, and numbered buy and
 * sell rows.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.view.ktimesview.kline.KChartsView;
import com.dalverix.android.common.view.ktimesview.time.TimesView;
import com.drateren.newmtrader.R;

/**
 * Implements ViewBinding, so getRoot exposes the layout root. Every field is marked non-null
 * because the only path to the constructor is bind, and bind refuses to build an instance when any
 * required view is missing.
 */
public final class ActivityTimeKlineBinding implements ViewBinding {
  /**
   * Root of the tree as passed to bind. It is declared as a LinearLayout because bind casts the
   * root to that type before constructing. It stays private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class found at indicator_five without a
   * narrowing cast; the same holds for indicatorInfo.
   */
  @NonNull
  public final View indicatorFive;

  @NonNull
  public final View indicatorInfo;

  @NonNull
  public final ImageView ivMarketUpDown;

  /**
   * bind assigns the view found at k_charts_view to this type, so the layout must place a
   * KChartsView, or a subclass of it, at that id; any other class fails with a ClassCastException
   * at that point in bind.
   */
  @NonNull
  public final KChartsView kChartsView;

  /**
   * Holds the nested binding built by LineHBinding.bind, not the raw view found at line_market.
   * Reach that view through this binding's own accessors.
   */
  @NonNull
  public final LineHBinding lineMarket;

  @NonNull
  public final LinearLayout llKline;

  @NonNull
  public final LinearLayout llMarketInfoBack;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTimeFive;

  @NonNull
  public final LinearLayout llTimeInfo;

  @NonNull
  public final LinearLayout lotSize;

  @NonNull
  public final RelativeLayout rlMarketMore;

  /**
   * Only located here. Nothing in this class sets an adapter or a layout manager, so the screen
   * code must attach both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvContractDetai;

  @NonNull
  public final ImageView sjTitle1;

  @NonNull
  public final TextView textView;

  /**
   * Like kChartsView, this field requires the view at time_view to be a TimesView or a subclass,
   * or the assignment in bind throws.
   */
  @NonNull
  public final TimesView timeView;

  @NonNull
  public final TextView titleVolumeTurnover;

  @NonNull
  public final TextView tvKdj;

  @NonNull
  public final TextView tvMacd;

  /**
   * First of five period text views, with suffixes 1, 5, 15, 30 and 60. Each is a separate field
   * and is looked up on its own, so adding a period means another id, field, constructor parameter
   * and lookup.
   */
  @NonNull
  public final TextView tvMarket15fen;

  @NonNull
  public final TextView tvMarket1fen;

  @NonNull
  public final TextView tvMarket30fen;

  @NonNull
  public final TextView tvMarket5fen;

  @NonNull
  public final TextView tvMarket60fen;

  @NonNull
  public final TextView tvMarketCode;

  @NonNull
  public final TextView tvMarketDaysFenshi;

  /**
   * Typed as AppCompatTextView, so bind needs the view inflated at tv_market_eexpiry_date to be
   * that class or a subclass. The other AppCompatTextView fields follow the same rule, while
   * TextView fields accept any TextView.
   */
  @NonNull
  public final AppCompatTextView tvMarketEexpiryDate;

  @NonNull
  public final AppCompatTextView tvMarketExchangeRate;

  @NonNull
  public final AppCompatTextView tvMarketExercisePrice;

  @NonNull
  public final AppCompatTextView tvMarketExerciseRatio;

  /**
   * Declared as TextView, unlike its AppCompatTextView neighbours, so a view of any TextView class
   * at tv_market_fenshi passes bind.
   */
  @NonNull
  public final TextView tvMarketFenshi;

  @NonNull
  public final AppCompatTextView tvMarketLastPy;

  @NonNull
  public final AppCompatTextView tvMarketMax;

  @NonNull
  public final AppCompatTextView tvMarketMin;

  @NonNull
  public final TextView tvMarketMore;

  @NonNull
  public final AppCompatTextView tvMarketName;

  @NonNull
  public final TextView tvMarketNewPrice;

  @NonNull
  public final AppCompatTextView tvMarketRecoverPrice;

  @NonNull
  public final TextView tvMarketRik;

  @NonNull
  public final AppCompatTextView tvMarketStockLotSize;

  @NonNull
  public final AppCompatTextView tvMarketToday;

  @NonNull
  public final AppCompatTextView tvMarketTurnover;

  @NonNull
  public final TextView tvMarketType;

  @NonNull
  public final AppCompatTextView tvMarketVolume;

  @NonNull
  public final AppCompatTextView tvMarketYesteday;

  @NonNull
  public final TextView tvMarketYuek;

  @NonNull
  public final TextView tvMarketZhangdie;

  @NonNull
  public final TextView tvMarketZhangfu;

  @NonNull
  public final TextView tvMarketZhouk;

  @NonNull
  public final TextView tvPyValue;

  @NonNull
  public final TextView tvRsi;

  /**
   * First of five numbered buy-price views, typed AppCompatTextView. They are five separate fields
   * rather than an array, so code that fills rows by index must map each index to its own field by
   * hand.
   */
  @NonNull
  public final AppCompatTextView tvTimeBuyPrice1;

  @NonNull
  public final AppCompatTextView tvTimeBuyPrice2;

  @NonNull
  public final AppCompatTextView tvTimeBuyPrice3;

  @NonNull
  public final AppCompatTextView tvTimeBuyPrice4;

  @NonNull
  public final AppCompatTextView tvTimeBuyPrice5;

  /**
   * First of five matching buy-value views, typed as plain TextView, with suffixes running 1 to 5
   * in step with the buy-price fields.
   */
  @NonNull
  public final TextView tvTimeBuyValue1;

  @NonNull
  public final TextView tvTimeBuyValue2;

  @NonNull
  public final TextView tvTimeBuyValue3;

  @NonNull
  public final TextView tvTimeBuyValue4;

  @NonNull
  public final TextView tvTimeBuyValue5;

  @NonNull
  public final TextView tvTimeFive;

  @NonNull
  public final TextView tvTimeInfo;

  /**
   * Sell-side price views mirror the buy side: five AppCompatTextView fields with suffixes 1 to 5.
   */
  @NonNull
  public final AppCompatTextView tvTimeSellPrice1;

  @NonNull
  public final AppCompatTextView tvTimeSellPrice2;

  @NonNull
  public final AppCompatTextView tvTimeSellPrice3;

  @NonNull
  public final AppCompatTextView tvTimeSellPrice4;

  @NonNull
  public final AppCompatTextView tvTimeSellPrice5;

  /**
   * Sell-side value views, five plain TextView fields with suffixes 1 to 5, matching the
   * sell-price fields.
   */
  @NonNull
  public final TextView tvTimeSellValue1;

  @NonNull
  public final TextView tvTimeSellValue2;

  @NonNull
  public final TextView tvTimeSellValue3;

  @NonNull
  public final TextView tvTimeSellValue4;

  @NonNull
  public final TextView tvTimeSellValue5;

  @NonNull
  public final TextView tvTitleMarketYesteday;

  @NonNull
  public final TextView tvWr;

  /**
   * First of six LinearLayout fields, wolun1 to wolun6. bind checks all six, so each of the ids
   * wolun_1 to wolun_6 must be present in the layout.
   */
  @NonNull
  public final LinearLayout wolun1;

  @NonNull
  public final LinearLayout wolun2;

  @NonNull
  public final LinearLayout wolun3;

  @NonNull
  public final LinearLayout wolun4;

  @NonNull
  public final LinearLayout wolun5;

  @NonNull
  public final LinearLayout wolun6;

  /**
   * Private, so bind is the only way to build an instance. It performs no checks of its own and
   * relies on bind having found every view already. Parameters follow field declaration order, and
   * many share a type, so a swapped argument in bind would still compile but wire the wrong view
   * to a field.
   */
  private ActivityTimeKlineBinding(@NonNull LinearLayout rootView, @NonNull View indicatorFive,
      @NonNull View indicatorInfo, @NonNull ImageView ivMarketUpDown,
      @NonNull KChartsView kChartsView, @NonNull LineHBinding lineMarket,
      @NonNull LinearLayout llKline, @NonNull LinearLayout llMarketInfoBack,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTimeFive,
      @NonNull LinearLayout llTimeInfo, @NonNull LinearLayout lotSize,
      @NonNull RelativeLayout rlMarketMore, @NonNull RecyclerView rvContractDetai,
      @NonNull ImageView sjTitle1, @NonNull TextView textView, @NonNull TimesView timeView,
      @NonNull TextView titleVolumeTurnover, @NonNull TextView tvKdj, @NonNull TextView tvMacd,
      @NonNull TextView tvMarket15fen, @NonNull TextView tvMarket1fen, @NonNull TextView tvMarket30fen,
      @NonNull TextView tvMarket5fen, @NonNull TextView tvMarket60fen, @NonNull TextView tvMarketCode,
      @NonNull TextView tvMarketDaysFenshi, @NonNull AppCompatTextView tvMarketEexpiryDate,
      @NonNull AppCompatTextView tvMarketExchangeRate,
      @NonNull AppCompatTextView tvMarketExercisePrice,
      @NonNull AppCompatTextView tvMarketExerciseRatio, @NonNull TextView tvMarketFenshi,
      @NonNull AppCompatTextView tvMarketLastPy, @NonNull AppCompatTextView tvMarketMax,
      @NonNull AppCompatTextView tvMarketMin, @NonNull TextView tvMarketMore,
      @NonNull AppCompatTextView tvMarketName, @NonNull TextView tvMarketNewPrice,
      @NonNull AppCompatTextView tvMarketRecoverPrice, @NonNull TextView tvMarketRik,
      @NonNull AppCompatTextView tvMarketStockLotSize, @NonNull AppCompatTextView tvMarketToday,
      @NonNull AppCompatTextView tvMarketTurnover, @NonNull TextView tvMarketType,
      @NonNull AppCompatTextView tvMarketVolume, @NonNull AppCompatTextView tvMarketYesteday,
      @NonNull TextView tvMarketYuek, @NonNull TextView tvMarketZhangdie,
      @NonNull TextView tvMarketZhangfu, @NonNull TextView tvMarketZhouk,
      @NonNull TextView tvPyValue, @NonNull TextView tvRsi,
      @NonNull AppCompatTextView tvTimeBuyPrice1, @NonNull AppCompatTextView tvTimeBuyPrice2,
      @NonNull AppCompatTextView tvTimeBuyPrice3, @NonNull AppCompatTextView tvTimeBuyPrice4,
      @NonNull AppCompatTextView tvTimeBuyPrice5, @NonNull TextView tvTimeBuyValue1,
      @NonNull TextView tvTimeBuyValue2, @NonNull TextView tvTimeBuyValue3,
      @NonNull TextView tvTimeBuyValue4, @NonNull TextView tvTimeBuyValue5,
      @NonNull TextView tvTimeFive, @NonNull TextView tvTimeInfo,
      @NonNull AppCompatTextView tvTimeSellPrice1, @NonNull AppCompatTextView tvTimeSellPrice2,
      @NonNull AppCompatTextView tvTimeSellPrice3, @NonNull AppCompatTextView tvTimeSellPrice4,
      @NonNull AppCompatTextView tvTimeSellPrice5, @NonNull TextView tvTimeSellValue1,
      @NonNull TextView tvTimeSellValue2, @NonNull TextView tvTimeSellValue3,
      @NonNull TextView tvTimeSellValue4, @NonNull TextView tvTimeSellValue5,
      @NonNull TextView tvTitleMarketYesteday, @NonNull TextView tvWr, @NonNull LinearLayout wolun1,
      @NonNull LinearLayout wolun2, @NonNull LinearLayout wolun3, @NonNull LinearLayout wolun4,
      @NonNull LinearLayout wolun5, @NonNull LinearLayout wolun6) {
    // Plain field stores in declaration order. None of them depends on another, so their order has
    // no effect on the result.
    this.rootView = rootView;
    this.indicatorFive = indicatorFive;
    this.indicatorInfo = indicatorInfo;
    this.ivMarketUpDown = ivMarketUpDown;
    this.kChartsView = kChartsView;
    this.lineMarket = lineMarket;
    this.llKline = llKline;
    this.llMarketInfoBack = llMarketInfoBack;
    this.llTime = llTime;
    this.llTimeFive = llTimeFive;
    this.llTimeInfo = llTimeInfo;
    this.lotSize = lotSize;
    this.rlMarketMore = rlMarketMore;
    this.rvContractDetai = rvContractDetai;
    this.sjTitle1 = sjTitle1;
    this.textView = textView;
    this.timeView = timeView;
    this.titleVolumeTurnover = titleVolumeTurnover;
    this.tvKdj = tvKdj;
    this.tvMacd = tvMacd;
    this.tvMarket15fen = tvMarket15fen;
    this.tvMarket1fen = tvMarket1fen;
    this.tvMarket30fen = tvMarket30fen;
    this.tvMarket5fen = tvMarket5fen;
    this.tvMarket60fen = tvMarket60fen;
    this.tvMarketCode = tvMarketCode;
    this.tvMarketDaysFenshi = tvMarketDaysFenshi;
    this.tvMarketEexpiryDate = tvMarketEexpiryDate;
    this.tvMarketExchangeRate = tvMarketExchangeRate;
    this.tvMarketExercisePrice = tvMarketExercisePrice;
    this.tvMarketExerciseRatio = tvMarketExerciseRatio;
    this.tvMarketFenshi = tvMarketFenshi;
    this.tvMarketLastPy = tvMarketLastPy;
    this.tvMarketMax = tvMarketMax;
    this.tvMarketMin = tvMarketMin;
    this.tvMarketMore = tvMarketMore;
    this.tvMarketName = tvMarketName;
    this.tvMarketNewPrice = tvMarketNewPrice;
    this.tvMarketRecoverPrice = tvMarketRecoverPrice;
    this.tvMarketRik = tvMarketRik;
    this.tvMarketStockLotSize = tvMarketStockLotSize;
    this.tvMarketToday = tvMarketToday;
    this.tvMarketTurnover = tvMarketTurnover;
    this.tvMarketType = tvMarketType;
    this.tvMarketVolume = tvMarketVolume;
    this.tvMarketYesteday = tvMarketYesteday;
    this.tvMarketYuek = tvMarketYuek;
    this.tvMarketZhangdie = tvMarketZhangdie;
    this.tvMarketZhangfu = tvMarketZhangfu;
    this.tvMarketZhouk = tvMarketZhouk;
    this.tvPyValue = tvPyValue;
    this.tvRsi = tvRsi;
    this.tvTimeBuyPrice1 = tvTimeBuyPrice1;
    this.tvTimeBuyPrice2 = tvTimeBuyPrice2;
    this.tvTimeBuyPrice3 = tvTimeBuyPrice3;
    this.tvTimeBuyPrice4 = tvTimeBuyPrice4;
    this.tvTimeBuyPrice5 = tvTimeBuyPrice5;
    this.tvTimeBuyValue1 = tvTimeBuyValue1;
    this.tvTimeBuyValue2 = tvTimeBuyValue2;
    this.tvTimeBuyValue3 = tvTimeBuyValue3;
    this.tvTimeBuyValue4 = tvTimeBuyValue4;
    this.tvTimeBuyValue5 = tvTimeBuyValue5;
    this.tvTimeFive = tvTimeFive;
    this.tvTimeInfo = tvTimeInfo;
    this.tvTimeSellPrice1 = tvTimeSellPrice1;
    this.tvTimeSellPrice2 = tvTimeSellPrice2;
    this.tvTimeSellPrice3 = tvTimeSellPrice3;
    this.tvTimeSellPrice4 = tvTimeSellPrice4;
    this.tvTimeSellPrice5 = tvTimeSellPrice5;
    this.tvTimeSellValue1 = tvTimeSellValue1;
    this.tvTimeSellValue2 = tvTimeSellValue2;
    this.tvTimeSellValue3 = tvTimeSellValue3;
    this.tvTimeSellValue4 = tvTimeSellValue4;
    this.tvTimeSellValue5 = tvTimeSellValue5;
    this.tvTitleMarketYesteday = tvTitleMarketYesteday;
    this.tvWr = tvWr;
    this.wolun1 = wolun1;
    this.wolun2 = wolun2;
    this.wolun3 = wolun3;
    this.wolun4 = wolun4;
    this.wolun5 = wolun5;
    this.wolun6 = wolun6;
  }

  /**
   * Returns the root stored at construction, typed as LinearLayout rather than View, so callers
   * can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hand this root to the activity's setContentView, or add it to a container, for the bound
    // views to appear on screen.
    return rootView;
  }

  /**
   * Uses no parent and no attachment. With a null parent, LayoutInflater does not build
   * LayoutParams from the layout root's layout attributes, which suits an activity that passes the
   * root straight to setContentView.
   */
  @NonNull
  public static ActivityTimeKlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both entry points share one inflate-and-bind
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly. When it is false, parent may be null or non-null, and a non-null parent only shapes
   * the root's LayoutParams.
   */
  @NonNull
  public static ActivityTimeKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater and attaches by hand below. With attachToRoot true,
    // inflate would return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_time_kline, parent, false);
    // Attaches after inflation, so the returned binding's root is also the child just added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are looked up only after inflation. A missing id therefore throws here, even when the
    // root was already added to parent above.
    return bind(root);
  }

  /**
   * Binds an already inflated tree, for example one built by inflate or by setContentView with
   * this layout. The lookups run from indicator_five to wolun_6, and only the first missing id is
   * reported.
   */
  @NonNull
  public static ActivityTimeKlineBinding bind(@NonNull View rootView) {
    // Every lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block turns every failed lookup into one exit. A break skips the constructor
    // call and falls through to the error code after the block, and a successful run returns from
    // inside the block instead.
    missingId: {
      // Each id is stored in the shared variable before its lookup, so after a break it still
      // holds the failing id. If indicator_five and indicator_info are found but iv_market_up_down
      // is missing, id equals R.id.iv_market_up_down when control leaves the block, and the
      // message names that resource.
      id = R.id.indicator_five;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when nothing has
      // the id. That null is the only signal the checks test.
      View indicatorFive = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFive == null) {
        break missingId;
      }

      id = R.id.indicator_info;
      View indicatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (indicatorInfo == null) {
        break missingId;
      }

      id = R.id.iv_market_up_down;
      // The generic result is cast to ImageView on assignment. A view of the wrong class at this
      // id throws ClassCastException here, not the NullPointerException used for missing views.
      ImageView ivMarketUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketUpDown == null) {
        break missingId;
      }

      id = R.id.k_charts_view;
      KChartsView kChartsView = ViewBindings.findChildViewById(rootView, id);
      if (kChartsView == null) {
        break missingId;
      }

      id = R.id.line_market;
      // The included layout's root is first found as a plain View and null-checked here, like
      // every other lookup.
      View lineMarket = ViewBindings.findChildViewById(rootView, id);
      if (lineMarket == null) {
        break missingId;
      }
      // Wraps the found view in its own binding. This call's checks on the included layout belong
      // to LineHBinding.bind, and only its result reaches the constructor.
      LineHBinding binding_lineMarket = LineHBinding.bind(lineMarket);

      id = R.id.ll_kline;
      LinearLayout llKline = ViewBindings.findChildViewById(rootView, id);
      if (llKline == null) {
        break missingId;
      }

      id = R.id.ll_market_info_back;
      LinearLayout llMarketInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (llMarketInfoBack == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_time_five;
      LinearLayout llTimeFive = ViewBindings.findChildViewById(rootView, id);
      if (llTimeFive == null) {
        break missingId;
      }

      id = R.id.ll_time_info;
      LinearLayout llTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTimeInfo == null) {
        break missingId;
      }

      id = R.id.lot_size;
      LinearLayout lotSize = ViewBindings.findChildViewById(rootView, id);
      if (lotSize == null) {
        break missingId;
      }

      id = R.id.rl_market_more;
      RelativeLayout rlMarketMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMarketMore == null) {
        break missingId;
      }

      // Found like any other view. Nothing here touches RecyclerView state, so the list starts
      // empty until the caller configures it.
      id = R.id.rv_contract_detai;
      RecyclerView rvContractDetai = ViewBindings.findChildViewById(rootView, id);
      if (rvContractDetai == null) {
        break missingId;
      }

      id = R.id.sj_title1;
      ImageView sjTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (sjTitle1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // If the layout places another class at time_view, this assignment fails with a
      // ClassCastException before the null check runs.
      id = R.id.time_view;
      TimesView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_volume_turnover;
      TextView titleVolumeTurnover = ViewBindings.findChildViewById(rootView, id);
      if (titleVolumeTurnover == null) {
        break missingId;
      }

      id = R.id.tv_kdj;
      TextView tvKdj = ViewBindings.findChildViewById(rootView, id);
      if (tvKdj == null) {
        break missingId;
      }

      id = R.id.tv_macd;
      TextView tvMacd = ViewBindings.findChildViewById(rootView, id);
      if (tvMacd == null) {
        break missingId;
      }

      // The five period lookups run in the order 15, 1, 30, 5, 60. A layout missing more than one
      // of them reports whichever of these comes first.
      id = R.id.tv_market_15fen;
      TextView tvMarket15fen = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket15fen == null) {
        break missingId;
      }

      id = R.id.tv_market_1fen;
      TextView tvMarket1fen = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket1fen == null) {
        break missingId;
      }

      id = R.id.tv_market_30fen;
      TextView tvMarket30fen = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket30fen == null) {
        break missingId;
      }

      id = R.id.tv_market_5fen;
      TextView tvMarket5fen = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket5fen == null) {
        break missingId;
      }

      id = R.id.tv_market_60fen;
      TextView tvMarket60fen = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket60fen == null) {
        break missingId;
      }

      id = R.id.tv_market_code;
      TextView tvMarketCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCode == null) {
        break missingId;
      }

      id = R.id.tv_market_days_fenshi;
      TextView tvMarketDaysFenshi = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketDaysFenshi == null) {
        break missingId;
      }

      // First lookup typed as AppCompatTextView. The cast needs the view created at
      // tv_market_eexpiry_date to be an instance of that class.
      id = R.id.tv_market_eexpiry_date;
      AppCompatTextView tvMarketEexpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketEexpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_market_exchange_rate;
      AppCompatTextView tvMarketExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketExchangeRate == null) {
        break missingId;
      }

      id = R.id.tv_market_exercise_price;
      AppCompatTextView tvMarketExercisePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketExercisePrice == null) {
        break missingId;
      }

      id = R.id.tv_market_exercise_ratio;
      AppCompatTextView tvMarketExerciseRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketExerciseRatio == null) {
        break missingId;
      }

      id = R.id.tv_market_fenshi;
      TextView tvMarketFenshi = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketFenshi == null) {
        break missingId;
      }

      id = R.id.tv_market_last_py;
      AppCompatTextView tvMarketLastPy = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketLastPy == null) {
        break missingId;
      }

      id = R.id.tv_market_max;
      AppCompatTextView tvMarketMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketMax == null) {
        break missingId;
      }

      id = R.id.tv_market_min;
      AppCompatTextView tvMarketMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketMin == null) {
        break missingId;
      }

      id = R.id.tv_market_more;
      TextView tvMarketMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketMore == null) {
        break missingId;
      }

      id = R.id.tv_market_name;
      AppCompatTextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tv_market_new_price;
      TextView tvMarketNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketNewPrice == null) {
        break missingId;
      }

      // Lookups keep going one id after another. Every required view must exist, and leaving any
      // out of the layout makes bind fail instead of leaving that field empty.
      id = R.id.tv_market_recover_price;
      AppCompatTextView tvMarketRecoverPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketRecoverPrice == null) {
        break missingId;
      }

      id = R.id.tv_market_rik;
      TextView tvMarketRik = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketRik == null) {
        break missingId;
      }

      id = R.id.tv_market_stock_lot_size;
      AppCompatTextView tvMarketStockLotSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketStockLotSize == null) {
        break missingId;
      }

      id = R.id.tv_market_today;
      AppCompatTextView tvMarketToday = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketToday == null) {
        break missingId;
      }

      id = R.id.tv_market_turnover;
      AppCompatTextView tvMarketTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketTurnover == null) {
        break missingId;
      }

      id = R.id.tv_market_type;
      TextView tvMarketType = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketType == null) {
        break missingId;
      }

      id = R.id.tv_market_volume;
      AppCompatTextView tvMarketVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketVolume == null) {
        break missingId;
      }

      id = R.id.tv_market_yesteday;
      AppCompatTextView tvMarketYesteday = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketYesteday == null) {
        break missingId;
      }

      id = R.id.tv_market_yuek;
      TextView tvMarketYuek = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketYuek == null) {
        break missingId;
      }

      id = R.id.tv_market_zhangdie;
      TextView tvMarketZhangdie = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketZhangdie == null) {
        break missingId;
      }

      id = R.id.tv_market_zhangfu;
      TextView tvMarketZhangfu = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketZhangfu == null) {
        break missingId;
      }

      id = R.id.tv_market_zhouk;
      TextView tvMarketZhouk = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketZhouk == null) {
        break missingId;
      }

      id = R.id.tv_py_value;
      TextView tvPyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPyValue == null) {
        break missingId;
      }

      id = R.id.tv_rsi;
      TextView tvRsi = ViewBindings.findChildViewById(rootView, id);
      if (tvRsi == null) {
        break missingId;
      }

      // Buy-price lookups run from 1 to 5, before the five buy-value lookups. With both
      // tv_time_buy_price3 and tv_time_buy_value1 missing, the message names tv_time_buy_price3.
      id = R.id.tv_time_buy_price1;
      AppCompatTextView tvTimeBuyPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBuyPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_time_buy_price2;
      AppCompatTextView tvTimeBuyPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBuyPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_time_buy_price3;
      AppCompatTextView tvTimeBuyPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBuyPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_time_buy_price4;
      AppCompatTextView tvTimeBuyPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBuyPrice4 == null) {
        break missingId;
      }

      id = R.id.tv_time_buy_price5;
      AppCompatTextView tvTimeBuyPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBuyPrice5 == null) {
        break missingId;
      }

      id = R.id.tv_time_buy_value1;
      TextView tvTimeBuyValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBuyValue1 == null) {
        break missingId;
      }

      id = R.id.tv_time_buy_value2;
      TextView tvTimeBuyValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBuyValue2 == null) {
        break missingId;
      }

      id = R.id.tv_time_buy_value3;
      TextView tvTimeBuyValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBuyValue3 == null) {
        break missingId;
      }

      id = R.id.tv_time_buy_value4;
      TextView tvTimeBuyValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBuyValue4 == null) {
        break missingId;
      }

      id = R.id.tv_time_buy_value5;
      TextView tvTimeBuyValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBuyValue5 == null) {
        break missingId;
      }

      // tv_time_five and tv_time_info sit between the buy and sell groups in lookup order, so they
      // are checked after all ten buy views.
      id = R.id.tv_time_five;
      TextView tvTimeFive = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFive == null) {
        break missingId;
      }

      id = R.id.tv_time_info;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      // Sell prices, then sell values, repeat the buy-side pattern with the same order and the
      // same casts.
      id = R.id.tv_time_sell_price1;
      AppCompatTextView tvTimeSellPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSellPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_time_sell_price2;
      AppCompatTextView tvTimeSellPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSellPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_time_sell_price3;
      AppCompatTextView tvTimeSellPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSellPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_time_sell_price4;
      AppCompatTextView tvTimeSellPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSellPrice4 == null) {
        break missingId;
      }

      id = R.id.tv_time_sell_price5;
      AppCompatTextView tvTimeSellPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSellPrice5 == null) {
        break missingId;
      }

      id = R.id.tv_time_sell_value1;
      TextView tvTimeSellValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSellValue1 == null) {
        break missingId;
      }

      id = R.id.tv_time_sell_value2;
      TextView tvTimeSellValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSellValue2 == null) {
        break missingId;
      }

      id = R.id.tv_time_sell_value3;
      TextView tvTimeSellValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSellValue3 == null) {
        break missingId;
      }

      id = R.id.tv_time_sell_value4;
      TextView tvTimeSellValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSellValue4 == null) {
        break missingId;
      }

      id = R.id.tv_time_sell_value5;
      TextView tvTimeSellValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSellValue5 == null) {
        break missingId;
      }

      // The last two text lookups, then six layout lookups, remain before the constructor runs.
      id = R.id.tv_title_market_yesteday;
      TextView tvTitleMarketYesteday = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMarketYesteday == null) {
        break missingId;
      }

      id = R.id.tv_wr;
      TextView tvWr = ViewBindings.findChildViewById(rootView, id);
      if (tvWr == null) {
        break missingId;
      }

      // The wolun_1 to wolun_6 lookups close the sequence, so a layout missing only one of these
      // passes every earlier check first.
      id = R.id.wolun_1;
      LinearLayout wolun1 = ViewBindings.findChildViewById(rootView, id);
      if (wolun1 == null) {
        break missingId;
      }

      id = R.id.wolun_2;
      LinearLayout wolun2 = ViewBindings.findChildViewById(rootView, id);
      if (wolun2 == null) {
        break missingId;
      }

      id = R.id.wolun_3;
      LinearLayout wolun3 = ViewBindings.findChildViewById(rootView, id);
      if (wolun3 == null) {
        break missingId;
      }

      id = R.id.wolun_4;
      LinearLayout wolun4 = ViewBindings.findChildViewById(rootView, id);
      if (wolun4 == null) {
        break missingId;
      }

      id = R.id.wolun_5;
      LinearLayout wolun5 = ViewBindings.findChildViewById(rootView, id);
      if (wolun5 == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all required lookups succeeded.
      id = R.id.wolun_6;
      LinearLayout wolun6 = ViewBindings.findChildViewById(rootView, id);
      if (wolun6 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a tree whose root is another class fails with a
      // ClassCastException rather than the missing-view error. The arguments must keep the
      // constructor's parameter order, since many neighbours share a type and a swap would compile
      // without error.
      return new ActivityTimeKlineBinding((LinearLayout) rootView, indicatorFive, indicatorInfo,
          ivMarketUpDown, kChartsView, binding_lineMarket, llKline, llMarketInfoBack, llTime,
          llTimeFive, llTimeInfo, lotSize, rlMarketMore, rvContractDetai, sjTitle1, textView,
          timeView, titleVolumeTurnover, tvKdj, tvMacd, tvMarket15fen, tvMarket1fen, tvMarket30fen,
          tvMarket5fen, tvMarket60fen, tvMarketCode, tvMarketDaysFenshi, tvMarketEexpiryDate,
          tvMarketExchangeRate, tvMarketExercisePrice, tvMarketExerciseRatio, tvMarketFenshi,
          tvMarketLastPy, tvMarketMax, tvMarketMin, tvMarketMore, tvMarketName, tvMarketNewPrice,
          tvMarketRecoverPrice, tvMarketRik, tvMarketStockLotSize, tvMarketToday, tvMarketTurnover,
          tvMarketType, tvMarketVolume, tvMarketYesteday, tvMarketYuek, tvMarketZhangdie,
          tvMarketZhangfu, tvMarketZhouk, tvPyValue, tvRsi, tvTimeBuyPrice1, tvTimeBuyPrice2,
          tvTimeBuyPrice3, tvTimeBuyPrice4, tvTimeBuyPrice5, tvTimeBuyValue1, tvTimeBuyValue2,
          tvTimeBuyValue3, tvTimeBuyValue4, tvTimeBuyValue5, tvTimeFive, tvTimeInfo,
          tvTimeSellPrice1, tvTimeSellPrice2, tvTimeSellPrice3, tvTimeSellPrice4, tvTimeSellPrice5,
          tvTimeSellValue1, tvTimeSellValue2, tvTimeSellValue3, tvTimeSellValue4, tvTimeSellValue5,
          tvTitleMarketYesteday, tvWr, wolun1, wolun2, wolun3, wolun4, wolun5, wolun6);
    }
    // Runs only after a break. getResourceName turns the stored id into a full name of the form
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException instead of returning null, so callers never
    // get a binding with unset fields. Callers that must tolerate a missing view have to catch
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
