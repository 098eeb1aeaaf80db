/*
 * Runs the detail screen for one contract. The screen hosts four fragment tabs: quote panel (0),
 * time chart (1), K-line (2) and trade (3). tabSelected switches between them inside one
 * FragmentTransaction. The contract is read from Global.gContractInfoList at
 * Global.gContractInfoIndex, and afterGetContractInfo spreads it into global order state, header
 * views, fragments and market requests. Market feeds call update() as java.util.Observer while the
 * screen is resumed, and pushes become message 0 on MyHandler, which refreshes the fragment for
 * the tab it was last told about. For contracts passing isRongFromUs, a second header tab shows
 * margin periods and rate plates rebuilt by refreshMarginData.
 */
package com.drateren.newmtrader.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.DelayMarketInfo;
import com.dalverix.android.common.businessmodel.beans.MarginPeriodModel;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.beans.PankouMsgBean;
import com.dalverix.android.common.businessmodel.db.OptionCommodityBean;
import com.dalverix.android.common.db.beandao.OptionCommodityDao;
import com.dalverix.android.common.db.beandao.RecentBrowseDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.BackEvent;
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.socketserver.market.future.interfuture.DelayMarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.DelayMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockDelayMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockDelayMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.popup.FastOrderWindow;
import com.dalverix.android.common.view.popup.LandKlineInfoSelPop;
import com.dalverix.android.common.view.popup.PanKouOrderPop;
import com.dalverix.android.common.view.popup.ScreenShotPopup;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.dalverix.android.search.mvvm.view.activity.SearchActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.drateren.beans.MarketConst;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.proxyview.ContractDetailProxyView;
import com.drateren.newmtrader.adapter.ContractMarginListAdapter;
import com.drateren.newmtrader.adapter.PankoutenMarketAdapter;
import com.drateren.newmtrader.customview.CyclePopupWindow;
import com.drateren.newmtrader.customview.GradePopupWindow;
import com.drateren.newmtrader.customview.TimeCyclePopupWindow;
import com.drateren.newmtrader.fragment.Tab2Fragment;
import com.drateren.newmtrader.fragment.contractdetail.ContractDetailFragment2;
import com.drateren.newmtrader.fragment.contractdetail.KlineFragment;
import com.drateren.newmtrader.fragment.contractdetail.TimeFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 合约详情
 */
public class ContractDetailActivity2 extends BaseActivity implements Observer {
    /**
     * Header column indices that get a percentage suffix when refreshContractsTabs relabels them.
     * They must match the literal indices 1, 3, 6, 7 and 8 used when the columns are first built.
     */
    private Integer[] tabsWithPercentage = {1, 3, 6, 7, 8};

    private ImageView ivBack;
    private TextView tvEx, tvEx2, tvEx3, tvKlineSwitch, tvTimeSwitch;

    private TextView tvTabmenu1, tvTabmenu2, tvTabmenu3, tvTabmenu4;
    private LinearLayout llTime, llKline, llNormalTrade, llPointTrade, llBottommenu;

    private LinearLayout llContainer, llActionBar, llRootView;
    private ImageView ivRefresh, ivMenu, ivFastOrder, ivOption;

    private LinearLayout rlMenu;

    private FrameLayout framelayout;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private ImageView ivShare;
    private RelativeLayout rlActionBar2;
    private LinearLayout llBottomAlpha;
    private ScreenShotPopup screenShotPopup;
    private ImageView ivShare2;
    private ImageView ivSearch;
    /**
     * Current content tab: 0 quote panel, 1 time chart, 2 K-line, 3 trade page. oldIndex keeps the
     * last tab from 0 to 2, so a refused switch to trade can restore it.
     */
    public int tabIndex = 0;
    public int oldIndex = 0;
    /**
     * Created lazily in isFastOrderMode and torn down in onDestroy. afterClickOrderRiskWindowShow
     * uses it without a null check whenever Global.isFastOrderMode is set.
     */
    public FastOrderWindow fastOrderWindow;
    private TextView tvDelay;
    private ContractInfo contractInfo;

    private AppCompatTextView tvName;
    private TextView tvName2, tvCode2;
    private ImageView ivBack2;
    private RelativeLayout rlBottomMenu;
    private RelativeLayout rlPrev, rlNext;

    private MarketDataFeed marketDataFeed;
    private StockMarketDataFeed stockMarketDataFeed;
    private DelayMarketDataFeed delayMarketDataFeed;
    private StockDelayMarketDataFeed stockDelayMarketDataFeed;

    FrameLayout framelayoutTimeKline;
    private ContractDetailFragment2 pankouFragment;
    private TimeFragment timeFragment;
    private KlineFragment klineFragment;
    private Tab2Fragment tab2Fragment;
    private CyclePopupWindow cyclePopupWindow;
    private TimeCyclePopupWindow timeCyclePopupWindow;
    private PanKouOrderPop panKouOrderPop;
    private ContractDetailProxyView detailProxyView;
    private Animation rotateAnimation;
    private View priceLayout, marginLayout, tabLayoutRoom;
    private TabLayout tabLayout;
    private TextView quatation, margin;
    private LandKlineInfoSelPop infoSelPop;
    /**
     * Latest quote for the shown contract. It is written by update(), by the startFetchData
     * callback and by the two login events, then read by MyHandler and handed to the quick order
     * popup.
     */
    private MarketContract mc;


    //trade
    private List<PankouMsgBean> marginInMarketList;
    private PankoutenMarketAdapter pankouMarginInAdapter;
    private RecyclerView pankouMarginInList;
    private List<PankouMsgBean> marginOutMarketList;
    private PankoutenMarketAdapter pankouMarginOutAdapter;
    private RecyclerView pankouMarginOutList;
    private TextView dealedNum, latestRate, latestRateValue, grade;


    /**
     * Request codes are matched in onActivityResult. TO_LAND reloads the contract from the global
     * list, FASTORDER turns fast order mode on after login, and LOGIN opens the trade tab after a
     * successful login. Any other code is passed on to tab2Fragment.
     */
    public final int REQUESTCODE_TO_LAND = 1;
    public final int REQUESTCODE_FASTORDER = 2;
    public final int REQUESTCODE_LOGIN = 3;

    /**
     * bottomTabIndex is the highlighted bottom item: 0 time, 1 K-line, 2 normal trade, 3 point
     * trade. bottomTradeTabIndex remembers which trade item (2 or 3) setBottom highlights when the
     * trade tab opens.
     */
    public int bottomTabIndex = 0;
    public int bottomTradeTabIndex = 2;

    private ImageView cursorOneArrow, cursorTwoArrow;

    /**
     * Only checks that the list is non-empty and the index is below its size. The list and index
     * are not put in the intent; the opened screen reads its contract from
     * Global.gContractInfoList at Global.gContractInfoIndex in initView.
     */
    public static void IntentActivity(Activity context, List<ContractInfo> gContractInfoList, int gContractInfoIndex) {
        if (!gContractInfoList.isEmpty() && gContractInfoList.size() > gContractInfoIndex) {
            ActivityUtils.navigateTo(ContractDetailActivity2.class);
        }
    }

    /**
     * Set only when the intent extra "from" equals "OptionalDialog". Back on the trade tab then
     * finishes the screen instead of returning to tab 0. A non-null from also makes EventMainBack
     * finish the screen, and a successful login clears it.
     */
    private boolean fromOptionDialog = false;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. bindView must run first, because initView reads tvKlineSwitch and
        // tabLayout. initView resolves contractInfo and creates detailProxyView before
        // afterGetContractInfo uses both.
        super.onCreate(savedInstanceState);

        bindView();
        initView();
        afterGetContractInfo();
        from = getIntent().getStringExtra("from");
        // Opened from the option dialog, the screen starts on the trade tab and highlights the
        // saved trade item. For example, Global.gBottomTradeTabIndex 3 gives bottomTabIndex 3,
        // while any other value gives 2.
        if (from != null && from.equals("OptionalDialog")) {
            bottomTradeTabIndex = Global.gBottomTradeTabIndex;
            if (bottomTradeTabIndex == 3) {
                bottomTabIndex = 3;
            } else {
                bottomTabIndex = 2;
            }
            tabIndex = 3;
            fromOptionDialog = true;
        }
        // gTimeKlineCycle follows whichever bottom detail item was last shown (0 time, else
        // K-line), so the quote panel draws the matching cycle.
        if (Global.gBottomDetailTabIndex == 0) {
            Global.gTimeKlineCycle = Global.gTimeCycle;
        } else {
            Global.gTimeKlineCycle = Global.gKlineCycle;
        }
        // Applies the starting tab: 0 by default, 3 when opened from the option dialog. That case
        // may still redirect to a login screen.
        tabSelected(tabIndex);
        setViewsColor();
        viewListener();

        //浏览记录
        AccessDbManager.create(RecentBrowseDao.class).add(contractInfo);
        LogUtils.e("ffffff----------ContractDetailActivity2-----onCreate()");
        // Stays true until onDestroy clears it; other code can test it to see that a detail screen
        // is alive.
        Global.isInContractDetailsActivity = true;
    }

    /**
     * 开始拉取融资融券的合约数据
     */
    private void startFetchMarginData() {
        // The callback fires with a non-null result when margin data arrives. It reads the "_TD"
        // entry from Global.gSecuritiesMarketMap, keyed by exchange number plus contract number
        // plus "_TD" (exchange "X" and contract "123" give "X123_TD"). It then posts message 0,
        // and MyHandler calls refreshMarginData for margin-able contracts.
        detailProxyView.startFetchMarginData(periodModelList, contractInfo, obj -> {
            if (obj != null) {
                String exchangeNo = contractInfo.getExchangeNo();
                String contractNo = contractInfo.getContractNo();
                marginMarketInfoTD = Global.gSecuritiesMarketMap.get(exchangeNo + contractNo + "_TD");
                if (baseHandler != null) {
                    baseHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Null until the first margin fetch returns; refreshMarginData shows "--" for amount and rate
     * while it is null.
     */
    private MarketInfo marginMarketInfoTD = null;

    private void startFetchData() {
        // Used only when AccessConfig.isMarketTimerOn is set. In that mode update() ignores feed
        // pushes, and this callback is what fills mc and triggers the handler refresh.
        detailProxyView.startFetchMarketData(contractInfo, obj -> {
            if (obj != null) {
                mc = (MarketContract) obj;
                if (baseHandler != null) {
                    baseHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * 1.初始化view
     */
    private void initView() {

        // contractInfo stays null when Global.gContractInfoIndex is not below the list size;
        // afterGetContractInfo and reqMarket then return at once.
        tvDelay = findViewById(R.id.tv_delay);

        detailProxyView = new ContractDetailProxyView(this);

        if (Global.gContractInfoList.size() > Global.gContractInfoIndex) {
            contractInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
        }

        fragmentManager = getSupportFragmentManager();

        // The four feeds are kept so onResume and onPause can add and remove this activity as
        // their observer.
        marketDataFeed = MarketDataFeedFactory.getInstances();
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        delayMarketDataFeed = DelayMarketDataFeedFactory.getInstances();
        stockDelayMarketDataFeed = StockDelayMarketDataFeedFactory.getInstances();

        // MyHandler is created on the main thread, so its messages run there. It holds the
        // activity only through a WeakReference, so a pending message does not keep a finished
        // activity reachable.
        baseHandler = new MyHandler(this);

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_refresh_rotate);

        tvKlineSwitch.setText(detailProxyView.getKlineText());

        // The two header tabs use custom TextViews so tabLayoutSelected can switch fake-bold on
        // whichever title is selected.
        quatation = new TextView(this);
        quatation.setText(getString(R.string.app_contract_detail_tab_quotation));
        quatation.setTextColor(getResources().getColor(R.color.new_base_text_color));
        quatation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        quatation.setGravity(Gravity.CENTER);

        margin = new TextView(this);
        margin.setText(getString(R.string.app_contract_detail_tab_margin));
        margin.setTextColor(getResources().getColor(R.color.new_base_text_color));
        margin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        margin.setGravity(Gravity.CENTER);

        // Bolds the quotation title before the tabs exist, matching the selection forced on tab 0
        // below.
        tabLayoutSelected(0);
        tabLayout.addTab(tabLayout.newTab().setCustomView(quatation));
        tabLayout.addTab(tabLayout.newTab().setCustomView(margin));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 only takes effect while the margin header row is visible. The first
                // time, it starts the margin fetch; isMargintabInited limits that to once per
                // activity instance.
                int pos = tab.getPosition();
                if (pos == 0) {
                    priceLayout.setVisibility(View.VISIBLE);
                    marginLayout.setVisibility(View.GONE);
                    tabLayoutSelected(0);
                } else if (pos == 1) {
                    if (tabLayoutRoom.getVisibility() == View.VISIBLE) {
                        priceLayout.setVisibility(View.GONE);
                        marginLayout.setVisibility(View.VISIBLE);
                        //拉取融资融券合约数据
                        if (!isMargintabInited) {
                            isMargintabInited = true;
                            startFetchMarginData();
                        }
                        tabLayoutSelected(1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Forces the quotation tab as the starting selection, which shows priceLayout and hides
        // marginLayout through the listener above.
        tabLayout.getTabAt(0).select();

        // Re-applies a fast order mode left switched on in Global by an earlier screen.
        isFastOrderMode();
    }

    private void tabLayoutSelected(int checkPosition) {
        if (checkPosition == 0) {
            quatation.getPaint().setFakeBoldText(true);
            margin.getPaint().setFakeBoldText(false);
        } else {
            quatation.getPaint().setFakeBoldText(false);
            margin.getPaint().setFakeBoldText(true);
        }
    }

    private void viewListener() {
        //时分与5日线切换
        addDisposable(
                RxView.clicks(tvTimeSwitch)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // throttleFirst(1 s) drops repeated taps within a second. A tap flips
                            // Global.gTimeCycle between TIME and DAYS_TIME and mirrors it into
                            // gTimeKlineCycle. When the app language is US English, the label
                            // comes from US resources explicitly. If the cycle is neither value,
                            // it stays as it is, but the chart below is still reset.
                            if (Global.gTimeCycle.equals(MarketConst.TIME)) {
                                Global.gTimeCycle = MarketConst.DAYS_TIME;
                                Global.gTimeKlineCycle = MarketConst.DAYS_TIME;
                                if (LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(getApplicationContext()), Locale.US)) {
                                    tvTimeSwitch.setText(LanguagesManager.getLanguageResources(getApplicationContext(), Locale.US).getString(R.string.fenshi_fiveday));
                                } else {
                                    tvTimeSwitch.setText(getString(R.string.fenshi_fiveday));
                                }

                            } else if (Global.gTimeCycle.equals(MarketConst.DAYS_TIME)) {
                                Global.gTimeCycle = MarketConst.TIME;
                                Global.gTimeKlineCycle = MarketConst.TIME;
                                if (LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(getApplicationContext()), Locale.US)) {
                                    tvTimeSwitch.setText(LanguagesManager.getLanguageResources(getApplicationContext(), Locale.US).getString(R.string.fenshi_today));
                                } else {
                                    tvTimeSwitch.setText(getString(R.string.fenshi_today));
                                }
                            }

                            // Resets the chart's touch mode and redraws it so the new cycle is
                            // fetched and drawn.
                            if (timeFragment != null) {
                                timeFragment.getTimesViewUtils().resetTimesViewTouchMode();
                                timeFragment.getTimesViewUtils().show(false);
                            }
                        })
        );

        //刷新
        addDisposable(
                RxView.clicks(ivRefresh)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // Shows the loading icon and spins it, then restores the normal icon
                            // after 2000 ms. The 2-second throttle matches that delay, so a second
                            // spin cannot start over a running one.
                            ivRefresh.setImageResource(R.mipmap.load);
                            ivRefresh.startAnimation(rotateAnimation);
                            baseHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (ivRefresh != null) {
                                        ivRefresh.setImageDrawable(generateDrawable(R.mipmap.icon_refresh));
                                    }
                                }
                            }, 2000);

                            // Re-requests the quote, then reloads the visible tab's own data:
                            // trade detail for tab 0, the time chart for tab 1, the K-line for tab
                            // 2. Tab 3 gets only the quote request.
                            reqMarket();
                            if (tabIndex == 0) {
                                if (pankouFragment != null) {
                                    pankouFragment.sendTransactDetail();
                                }
                            } else if (tabIndex == 1) {
                                if (timeFragment != null) {
                                    timeFragment.getTimesViewUtils().show(false);
                                }
                            } else if (tabIndex == 2) {
                                if (klineFragment != null) {
                                    klineFragment.getkLineViewUtils().show(false);
                                }
                            }
                        })
        );

    }

    /**
     * 2.获取合约信息后响应
     */
    public void afterGetContractInfo() {
        // Central refresh for a new contract, called from onCreate, setContractInfo, the event
        // handlers and onActivityResult. A null contract returns before any view or global is
        // touched.
        if (contractInfo == null) {
            return;
        }

        // In timer mode, stops both named polling jobs before starting the fetch for the current
        // contract, so at most the new fetch stays scheduled from this screen.
        if (AccessConfig.isMarketTimerOn) {
            AccessJobManager.shutDownScheduled("timer_market");
            AccessJobManager.shutDownScheduled("timer_margin_detail_market");

            startFetchData();
        }


        //记录当前详情合约
        Global.gDetailsContractInfo = contractInfo;

        tvName.setText(contractInfo.getContractName());
        tvName2.setText(contractInfo.getContractName());

        String contractNo = contractInfo.getContractNo();
        // Strips a trailing "0000" only for contract type "LX". For example, "ABC0000" becomes
        // "ABC" in tvCode2.
        if (contractNo.endsWith("0000") && contractInfo.getContractType().equals("LX")) {
            contractNo = contractNo.substring(0, contractNo.length() - 4);
        }
        tvCode2.setText(contractNo);

        // The margin header tab appears only in portrait, outside the trade tab, and for contracts
        // that pass isMarginAbleByHK. initMargin then re-creates the margin lists and adapters on
        // each such call.
        if (isRongFromUs() && tabIndex != 3 && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            showMarginTab();
            initMargin();
        } else {
            hideMarginTab();
        }

        //判断是期货还是股票，设置不同的参数
        if (MarketUtils.isFuture(contractInfo)) {
            //用于下单参数
            if (MarketUtils.isCFuture(contractInfo)) {
                // Futures: China futures go to the _cf order slot; other futures go to both the
                // unified slot and gContractInfoForOrder. Stocks go to the unified and stock
                // slots. The label shows the exchange number for futures.
                Global.gContractInfoForOrder_cf = contractInfo;
            } else {
                Global.gContractInfoForOrder_unifie = contractInfo;
                Global.gContractInfoForOrder = contractInfo;
            }


            tvEx.setText(contractInfo.getExchangeNo());

        } else {
            // For stock options, the label shows "HK" for HKEX and "US" for NASD, and any other
            // exchange keeps the previous text. Other stocks show the text after the last dot:
            // "00700.HK" gives "HK", and a code with no dot gives lastIndexOf -1, so the whole
            // code is shown.
            Global.gContractInfoForOrder_unifie = contractInfo;
            Global.gContractInfoForOrder_stock = contractInfo;
            if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                if (contractInfo.getExchangeNo().equals("HKEX")) {
                    tvEx.setText("HK");
                } else if (contractInfo.getExchangeNo().equals("NASD")) {
                    tvEx.setText("US");
                }
            } else {
                int index = contractInfo.getContractNo().lastIndexOf(".");
                tvEx.setText(contractInfo.getContractNo().substring(index + 1));//只是说明交易所
            }
            tvEx2.setVisibility(!PermissionUtils.canShowRong(contractInfo) ? View.GONE : View.VISIBLE);


        }

        // Badge background is chosen by detailProxyView from the contract.
        tvEx.setBackground(detailProxyView.getExchangeDrawable(contractInfo));


        WordUtils.getContractCode(this.getApplicationContext(), tvDelay, contractInfo);


        reqMarket();


        // Every existing fragment gets the new contract. Only the time or K-line fragment that
        // matches the current tab reloads at once; the others reload when shown again (onRestart,
        // network reconnect).
        if (pankouFragment != null) {
            pankouFragment.setContractInfo(contractInfo);
        }

        if (timeFragment != null) {
            timeFragment.setContractInfo(contractInfo);
            if (tabIndex == 1) {
                timeFragment.afterGetContractInfo();
            }
        }

        if (klineFragment != null) {
            klineFragment.setContractInfo(contractInfo);
            if (tabIndex == 2) {
                klineFragment.afterGetContractInfo();
            }

        }


        // The fast order window follows the shown contract except while the trade tab is open;
        // tabSelected turns fast order mode off on that tab.
        if (tabIndex != 3) {
            if (Global.isFastOrderMode) {
                EventBus.getDefault().post(new EventBusUtil.SendInfoToFastOrderWindow(contractInfo));
            }
        }
        // Re-runs the bottom highlight, because a stock contract disables point trade and may move
        // the selection from 3 to 2.
        updateBottomPointTrade();

    }

    /**
     * 2.1获取合约的行情信息
     */
    private void reqMarket() {
        // Builds the quote request for the current contract. Futures are not requested on the
        // trade tab; stocks always are. In both non-ten-type paths, the shared global request list
        // is cleared and holds only this contract before the request.
        if (contractInfo == null) {
            return;
        }

        if (MarketUtils.isFuture(contractInfo)) {
            if (marketDataFeed == null) {
                return;
            }
            if (tabIndex != 3) {
                if (Global.userNewMarket) {
                    // The new-market path asks for the ten-level book of this one contract, with
                    // interval MARKETTIMEINTERVAL and the "+T" argument.
                    marketDataFeed.doreqMarketTenType(contractInfo, Global.MARKETTIMEINTERVAL, "+T");
                } else {
                    Global.reqMarketMyScollList.clear();
                    Global.reqMarketMyScollList.add(MarketUtils.getReqContractCode(contractInfo));
                    marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
                }
            }
        } else {
            if (stockMarketDataFeed == null) {
                return;
            }
            Global.reqStockMarketMyScollList.clear();
            Global.reqStockMarketMyScollList.add(contractInfo.getExchange_Contract());
            // Margin-able stocks use the securities detail request instead of the plain polling
            // request.
            if (contractInfo.isMarginAble()) {
                stockMarketDataFeed.reqSecuritiesDetailsMarket(contractInfo);
            } else {
                stockMarketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
            }

        }
    }


    /**
     * 3.底部点击tab响应
     *
     * @param index tab的index
     */
    public void tabSelected(int index) {
        // All tab changes share one transaction: hideFragment queues hides for every fragment, one
        // case queues a show or add, and the single commit at the end applies them.
        // commitAllowingStateLoss does not throw when called after the state is saved, for example
        // from onActivityResult. The early returns in case 3 skip the commit, so the queued hides
        // are dropped.
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragment();

        tabIndex = index;
        switch (tabIndex) {
            case 0:
                // The quote panel goes into R.id.framelayout. Time and K-line fragments live in
                // framelayout_time_kline, which hideFragment sets to GONE and only cases 1 and 2
                // make visible again.
                showMarginTab();
                Global.gIsInOrderPager = false;
                LogUtils.e("ContractDetailActivity2----------pankou Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                oldIndex = tabIndex;

                llActionBar.setVisibility(View.VISIBLE);
                rlActionBar2.setVisibility(View.VISIBLE);
                rlBottomMenu.setVisibility(View.VISIBLE);

                tvTimeSwitch.setVisibility(View.GONE);
                tvKlineSwitch.setVisibility(View.GONE);
                if (pankouFragment == null) {
                    pankouFragment = ContractDetailFragment2.newInstance(null, null);
                    fragmentTransaction.add(R.id.framelayout, pankouFragment);
                    pankouFragment.setContractInfo(contractInfo);
                } else {
                    fragmentTransaction.show(pankouFragment);
                }

                resetSelected();
                // Highlights time or K-line from Global.gBottomDetailTabIndex, because tab 0 also
                // serves both bottom detail items.
                setBottom(Global.gBottomDetailTabIndex);
                SharePrefUtil.put(this, "index_time_kline", tabIndex);
                // Keeps MyHandler's copy of the tab in step, so quote pushes update this fragment.
                // Cases 1 and 2 do the same.
                if (baseHandler != null) {
                    ((MyHandler) baseHandler).setTabIndex(tabIndex);
                }
                EventBus.getDefault().post("IN_KLINE_OR_TIMES");
                break;
            case 1:
                showMarginTab();
                if (framelayoutTimeKline != null) {
                    framelayoutTimeKline.setVisibility(View.VISIBLE);
                }

                Global.gIsInOrderPager = false;
                LogUtils.e("ContractDetailActivity2----------fenshi Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                oldIndex = tabIndex;

                llActionBar.setVisibility(View.VISIBLE);
                // Label text follows Global.gTimeCycle; a cycle that is neither TIME nor DAYS_TIME
                // leaves the previous label.
                tvTimeSwitch.setVisibility(View.VISIBLE);
                if (Global.gTimeCycle.equals(MarketConst.TIME)) {
                    tvTimeSwitch.setText(getString(R.string.fenshi_today));
                } else if (Global.gTimeCycle.equals(MarketConst.DAYS_TIME)) {
                    tvTimeSwitch.setText(getString(R.string.fenshi_fiveday));
                }
                tvKlineSwitch.setVisibility(View.GONE);
                if (timeFragment == null) {
                    timeFragment = TimeFragment.newInstance(null, null);
                    fragmentTransaction.add(R.id.framelayout_time_kline, timeFragment);
                    timeFragment.setContractInfo(contractInfo);

                } else {
                    fragmentTransaction.show(timeFragment);
                }

                SharePrefUtil.put(this, "index_time_kline", tabIndex);


                Global.isInTimeFragment = true;
                Global.isInKlineFragment = false;

                if (baseHandler != null) {
                    ((MyHandler) baseHandler).setTabIndex(tabIndex);
                }
                break;
            case 2:
                showMarginTab();
                if (framelayoutTimeKline != null) {
                    framelayoutTimeKline.setVisibility(View.VISIBLE);
                }
                Global.gIsInOrderPager = false;
                LogUtils.e("ContractDetailActivity2----------kline Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                oldIndex = tabIndex;

                llActionBar.setVisibility(View.VISIBLE);
                tvTimeSwitch.setVisibility(View.GONE);
                tvKlineSwitch.setVisibility(View.VISIBLE);
                tvKlineSwitch.setText(detailProxyView.getKlineText());
                if (klineFragment == null) {
                    klineFragment = KlineFragment.newInstance(null, null);
                    fragmentTransaction.add(R.id.framelayout_time_kline, klineFragment);
                    klineFragment.setContractInfo(contractInfo);
                } else {
                    fragmentTransaction.show(klineFragment);
                }

                SharePrefUtil.put(this, "index_time_kline", tabIndex);
                Global.isInTimeFragment = false;
                Global.isInKlineFragment = true;

                if (baseHandler != null) {
                    ((MyHandler) baseHandler).setTabIndex(tabIndex);
                }
                break;
            case 3:
                // Login gate. With no account logged in, loginType 0 is used. Otherwise, global
                // futures need the futures or unified login (type 1), China futures need their own
                // login screen (type 3), and stocks need the stock or unified login (type 2).
                // tabIndex is already 3 here; onActivityResult re-selects tab 3 or 0.
                if (!Global.isLogin && !Global.isStockLogin && !Global.isChinaFuturesLogin && !Global.isUnifiedLogin) {
                    Intent intent = new Intent(this, TraderLoginActivity.class);
                    intent.putExtra("showType", 1);
                    intent.putExtra("loginType", 0);
                    startActivityForResult(intent, REQUESTCODE_LOGIN);
                    return;
                } else {
                    if (MarketUtils.isGlobalFuture(contractInfo) && !Global.isLogin && !Global.isUnifiedLogin) {
                        Intent intent = new Intent(this, TraderLoginActivity.class);
                        intent.putExtra("showType", 1);
                        intent.putExtra("loginType", 1);
                        startActivityForResult(intent, REQUESTCODE_LOGIN);
                        return;
                    } else if (MarketUtils.isCFuture(contractInfo) && !Global.isChinaFuturesLogin) {
                        Intent intent = new Intent(this, TradeLoginCFActivity.class);
                        intent.putExtra("loginType", 3);
                        startActivityForResult(intent, REQUESTCODE_LOGIN);
                        return;
                    } else if (MarketUtils.isStock(contractInfo) && !Global.isStockLogin && !Global.isUnifiedLogin) {
                        Intent intent = new Intent(this, TraderLoginActivity.class);
                        intent.putExtra("showType", 1);
                        intent.putExtra("loginType", 2);
                        startActivityForResult(intent, REQUESTCODE_LOGIN);
                        return;
                    } else {
                        // A margin-able contract whose margin panel is showing refuses the trade
                        // tab. tabIndex reverts to oldIndex, and the chart container is made
                        // visible again because hideFragment hid it directly and the uncommitted
                        // transaction cannot restore it.
                        if (contractInfo.isMarginAble()) {
                            if (marginLayout.getVisibility() == View.VISIBLE) {
                                tabIndex = oldIndex;
                                if (framelayoutTimeKline != null && (oldIndex == 1 || oldIndex == 2)) {
                                    framelayoutTimeKline.setVisibility(View.VISIBLE);
                                }
                                return;
                            }
                        }
                        llActionBar.setVisibility(View.GONE);
                        rlActionBar2.setVisibility(View.GONE);
                        rlBottomMenu.setVisibility(View.VISIBLE);
                        if (tab2Fragment == null) {
                            tab2Fragment = Tab2Fragment.newInstance();
                            fragmentTransaction.add(R.id.framelayout, tab2Fragment);
                        } else {
                            fragmentTransaction.show(tab2Fragment);

                        }
                        // Marks the order page as active, asks for order counts and hides the
                        // margin header. The highlight comes from bottomTradeTabIndex, so point
                        // versus normal trade survives re-entry.
                        Global.gIsInOrderPager = true;
                        EventBus.getDefault().post("UPDATE_ORDER_NUM");
                        LogUtils.e("ContractDetailActivity2----------trade Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                        hideMarginTab();
                        resetSelected();
                        setBottom(bottomTradeTabIndex);

                        SharePrefUtil.put(this, "index_time_kline", tabIndex);

                        // Opening the trade page turns fast order mode off and hides its window.
                        if (Global.isFastOrderMode) {
                            Global.isFastOrderMode = false;
                            isFastOrderMode();
                        }
                    }
                }
                break;
        }

        fragmentTransaction.commitAllowingStateLoss();// 提交
    }


    /**
     * Must run after beginTransaction, because it only queues hides on fragmentTransaction. The
     * chart container is hidden directly, outside the transaction.
     */
    private void hideFragment() {
        if (framelayoutTimeKline != null) {
            framelayoutTimeKline.setVisibility(View.GONE);
        }

        if (pankouFragment != null) {
            fragmentTransaction.hide(pankouFragment);
        }
        if (timeFragment != null) {
            fragmentTransaction.hide(timeFragment);
        }
        if (klineFragment != null) {
            fragmentTransaction.hide(klineFragment);
        }
        if (tab2Fragment != null) {
            fragmentTransaction.hide(tab2Fragment);
        }

    }

    /**
     * Puts all four bottom items back to the unselected look before setBottom highlights one, then
     * refreshes the time and K-line labels.
     */
    private void resetSelected() {
        llTime.setSelected(false);
        llKline.setSelected(false);
        llNormalTrade.setSelected(false);
        llPointTrade.setSelected(false);

        tvTabmenu1.setTextColor(getResources().getColor(R.color.new_base_text_color));
        tvTabmenu1.setCompoundDrawables(null, detailProxyView.getDrawable(R.mipmap.main_bottom_time_unselect), null, null);
        tvTabmenu2.setTextColor(getResources().getColor(R.color.new_base_text_color));
        tvTabmenu2.setCompoundDrawables(null, detailProxyView.getDrawable(R.mipmap.main_bottom_kline_unselect), null, null);
        tvTabmenu3.setTextColor(getResources().getColor(R.color.new_base_text_color));
        tvTabmenu3.setCompoundDrawables(null, detailProxyView.getDrawable(R.mipmap.main_bottom_normal_trade_unselect), null, null);

        // Stocks or no contract: point trade is disabled and greyed. If it was selected, all three
        // trade indices fall back to normal trade (2).
        if (MarketUtils.isStock(contractInfo) || contractInfo == null) {
            //股票互行情不显示点价
            if (bottomTabIndex == 3) {
                bottomTabIndex = 2;
                bottomTradeTabIndex = 2;
                Global.gBottomTradeTabIndex = 2;
            }
            llPointTrade.setClickable(false);
            tvTabmenu4.setTextColor(getResources().getColor(R.color.colorGray_999999));
            tvTabmenu4.setCompoundDrawables(null, detailProxyView.getDrawable(R.mipmap.main_bottom_point_trade_disable), null, null);
        } else {
            llPointTrade.setClickable(true);
            tvTabmenu4.setTextColor(getResources().getColor(R.color.new_base_text_color));
            tvTabmenu4.setCompoundDrawables(null, detailProxyView.getDrawable(R.mipmap.main_bottom_point_trade_unselect), null, null);

        }

        setBottomTimeText();
        setBottomKlineText();

    }

    /**
     * click
     *
     * @param v
     */

    private void onViewClicked(View v) {

        // Shared click dispatcher wired in bindView. Back in landscape returns to the quote tab in
        // portrait instead of leaving.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_back2:
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    tabSelected(0);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                }


                break;
            case R.id.iv_fastorder:
                // With no account logged in, opens login with REQUESTCODE_FASTORDER, and
                // onActivityResult then turns the mode on. Otherwise each tap toggles the global
                // flag and tells the window which contract to use.
                if (!Global.isLogin && !Global.isStockLogin && !Global.isChinaFuturesLogin && !Global.isUnifiedLogin) {
                    Intent intent = new Intent(this, TraderLoginActivity.class);
                    intent.putExtra("showType", 1);
                    intent.putExtra("loginType", 0);
                    startActivityForResult(intent, REQUESTCODE_FASTORDER);
                } else {

                    Global.isFastOrderMode = !Global.isFastOrderMode;

                    isFastOrderMode();
                    EventBus.getDefault().post(new EventBusUtil.SendInfoToFastOrderWindow(contractInfo));

                }
                break;
            case R.id.iv_option:
                if (contractInfo == null) {
                    return;
                }
                // Global futures open the related option list, using the futures code looked up in
                // the option commodity table. Stocks open the turbine page with the whole
                // contract. Other contract types do nothing.
                if (MarketUtils.isGlobalFuture(contractInfo)) {
                    //相关期权
                    OptionCommodityBean item = AccessDbManager.create(OptionCommodityDao.class)
                            .getOptionCommodityBean(contractInfo.getContractNo());
                    Intent intent = new Intent(this, OptionActivity2.class);
                    intent.putExtra("OPTION", item.getFuturesCode());
                    ActivityUtils.navigateTo(intent);
                } else if (MarketUtils.isStock(contractInfo)) {
                    //涡轮
                    Intent intent = new Intent(this, Turbine2Activity.class);
                    intent.putExtra("contractInfo", contractInfo);
                    ActivityUtils.navigateTo(intent);
                }
                break;
            case R.id.tv_kline_switch://k线切换
                // One CyclePopupWindow is shared with the ll_kline item, and setFragment
                // re-targets it on each tap. In portrait it sits above the navigation bar plus 50
                // dp; in landscape it anchors at the bottom of the switch.
                if (cyclePopupWindow == null) {
                    cyclePopupWindow = new CyclePopupWindow(this, klineFragment, null, tvKlineSwitch, null);
                }
                cyclePopupWindow.setFocusable(true);
                cyclePopupWindow.setFragment(klineFragment, null);
                cyclePopupWindow.setTextColor();
                if (cyclePopupWindow.isShowing()) {
                    cyclePopupWindow.dismiss();
                } else {
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        cyclePopupWindow.showAtLocation(tvKlineSwitch, Gravity.BOTTOM, 0, 0);
                    } else {
                        int navigationBarHeight = ActivityUtils.getNavigationBarHeightIfRoom(this);
                        cyclePopupWindow.showAtLocation(llRootView, Gravity.BOTTOM, 0, navigationBarHeight + DensityUtil.dip2px(this, 50));
                    }
                }


                LogUtils.i("..cyclePopupWindow....");
                break;
            case R.id.rl_menu:
                Intent intent = new Intent(this, MainSetActivity.class);
                intent.putExtra("pageFrom", "ContractDetail");
                ActivityUtils.navigateTo(intent);
                break;
            case R.id.ll_time:
                // A tap on the already-active time item opens the cycle popup and points its
                // cursor arrow up; dismissing turns it back. A tap from another item switches the
                // bottom detail to time, saves it as "record_show_details_time_kline", and shows
                // it on tab 0.
                if (bottomTabIndex == 0) {
                    if (timeCyclePopupWindow == null) {
                        timeCyclePopupWindow = new TimeCyclePopupWindow(this, pankouFragment, null);
                    }
                    timeCyclePopupWindow.setFocusable(true);
                    timeCyclePopupWindow.setTextColor();
                    timeCyclePopupWindow.setDismissListener(new TimeCyclePopupWindow.DismissListener() {
                        @Override
                        public void onWindowDismiss() {
                            setCursor(0, false);
                        }
                    });
                    if (timeCyclePopupWindow.isShowing()) {
                        timeCyclePopupWindow.dismiss();
                    } else {
                        int navigationBarHeight = ActivityUtils.getNavigationBarHeightIfRoom(this);
                        // Offset here is 60 dp above the navigation bar, against 50 dp for the
                        // K-line switch popup.
                        timeCyclePopupWindow.showAtLocation(llRootView, Gravity.BOTTOM, 0, navigationBarHeight + DensityUtil.dp2px(this, 60));
                        setCursor(0, true);
                    }
                } else {
                    Global.gBottomDetailTabIndex = 0;
                    SharePrefUtil.put(ContractDetailActivity2.this, "record_show_details_time_kline", Global.gBottomDetailTabIndex);
                    Global.gTimeKlineCycle = Global.gTimeCycle;
                    tabSelected(0);
                    setCursor(0, false);
                }
                break;
            case R.id.ll_kline:
                // Same pattern as ll_time, for the K-line cycle. Here the shared popup is aimed at
                // the quote panel instead of klineFragment.
                if (bottomTabIndex == 1) {
                    if (cyclePopupWindow == null) {
                        cyclePopupWindow = new CyclePopupWindow(this, null, pankouFragment, tvKlineSwitch, null);
                    }
                    cyclePopupWindow.setFocusable(true);
                    cyclePopupWindow.setFragment(null, pankouFragment);
                    cyclePopupWindow.setTextColor();
                    cyclePopupWindow.setDismissListener(new CyclePopupWindow.DismissListener() {
                        @Override
                        public void onWindowDismiss() {
                            setCursor(1, false);
                        }
                    });
                    if (cyclePopupWindow.isShowing()) {
                        cyclePopupWindow.dismiss();
                    } else {
                        int navigationBarHeight = ActivityUtils.getNavigationBarHeightIfRoom(this);
                        cyclePopupWindow.showAtLocation(llRootView, Gravity.BOTTOM, 0, navigationBarHeight + DensityUtil.dp2px(this, 60));
                        setCursor(1, true);
                    }
                } else {
                    Global.gBottomDetailTabIndex = 1;
                    SharePrefUtil.put(ContractDetailActivity2.this, "record_show_details_time_kline", Global.gBottomDetailTabIndex);
                    Global.gTimeKlineCycle = Global.gKlineCycle;
                    tabSelected(0);
                    setCursor(1, false);
                }
                break;
            case R.id.ll_normal_trade:
                // Acts only when normal trade is not already highlighted. The order page is told
                // the contract before tabSelected(3), which may still redirect to login.
                if (bottomTabIndex != 2) {
                    bottomTradeTabIndex = 2;
                    Global.gBottomTradeTabIndex = 2;
                    EventBus.getDefault().post(new EventBusUtil.UpdateOrderPageShowInfo(contractInfo));
                    tabSelected(3);
                    setCursor(2, false);
                }
                break;
            case R.id.ll_point_trade:
                if (bottomTabIndex != 3) {
                    bottomTradeTabIndex = 3;
                    Global.gBottomTradeTabIndex = 3;
                    EventBus.getDefault().post(new EventBusUtil.UpdateOrderPageShowInfo(contractInfo));
                    tabSelected(3);
                    setCursor(3, false);
                }
                break;
            case R.id.ll_container://横屏合约快速切换

                // The quick contract picker is offered only in landscape and lists
                // Global.gContractInfoList.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (infoSelPop == null) {
                        infoSelPop = new LandKlineInfoSelPop(this, Global.gContractInfoList);
                    }
                    infoSelPop.showAtLocation(tvName, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
                }
                break;
            case R.id.iv_share:
            case R.id.iv_share2:
                if (screenShotPopup == null) {
                    screenShotPopup = new ScreenShotPopup(this);
                }
                screenShotPopup.showPopup(ivBack, null);
                break;
            case R.id.ll_bottom_alpha:
                break;
            case R.id.iv_search:
                ActivityUtils.navigateTo(SearchActivity.class);

                break;
            case R.id.rl_prev:
                // Steps back through the global list with wrap-around: with 5 entries, index 0
                // becomes 4. An entry without contract or exchange number ends the click before
                // setContractInfo, so the views are not refreshed.
                if (Global.gContractInfoIndex == 0) {
                    Global.gContractInfoIndex = Global.gContractInfoList.size() - 1;
                } else {
                    Global.gContractInfoIndex--;
                }
                this.contractInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
                if (this.contractInfo == null || CommonUtils.isEmpty(this.contractInfo.getContractNo()) || CommonUtils.isEmpty(this.contractInfo.getExchangeNo())) {
                    return;
                }

                setContractInfo(this.contractInfo);
                break;
            case R.id.rl_next:
                // Steps forward with wrap-around: with 5 entries, index 4 becomes 0.
                if (Global.gContractInfoIndex == Global.gContractInfoList.size() - 1) {
                    Global.gContractInfoIndex = 0;
                } else {
                    Global.gContractInfoIndex++;
                }
                this.contractInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
                if (this.contractInfo == null || CommonUtils.isEmpty(this.contractInfo.getContractNo()) || CommonUtils.isEmpty(this.contractInfo.getExchangeNo())) {
                    return;
                }
                setContractInfo(this.contractInfo);
                break;
            case R.id.rl_actionbar2:
                break;
        }


    }

    public void setContractInfo(ContractInfo conInfo) {
        // Used for prev and next navigation. After the common refresh it also updates the order
        // page and the clickability of the time switch.
        this.contractInfo = conInfo;
        afterGetContractInfo();

        EventBus.getDefault().post(new EventBusUtil.UpdateOrderPageShowInfo(conInfo));
        setTradType();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the time switch label, since Global.gTimeCycle may have changed on another
        // screen.
        if (tabIndex == 1) {
            if (Global.gTimeCycle.equals(MarketConst.TIME)) {
                tvTimeSwitch.setText(getString(R.string.fenshi_today));
            } else if (Global.gTimeCycle.equals(MarketConst.DAYS_TIME)) {
                tvTimeSwitch.setText(getString(R.string.fenshi_fiveday));
            }
        }

        if (contractInfo != null) {
            WordUtils.getContractCode(this.getApplicationContext(), tvDelay, contractInfo);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // Coming back to the screen, only the fragment for the current tab reloads its data; tab 3
        // reloads nothing here.
        if (tabIndex == 0) {
            if (pankouFragment != null) {
                pankouFragment.afterGetContractInfo();
            }

        } else if (tabIndex == 1) {
            if (timeFragment != null)
                timeFragment.afterGetContractInfo();
        } else if (tabIndex == 2) {
            tvKlineSwitch.setText(detailProxyView.getKlineText());
            if (klineFragment != null)
                klineFragment.afterGetContractInfo();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The observers are added in onResume and removed in onPause, so feed pushes reach
        // update() only while the screen is in the foreground.
        if (marketDataFeed != null) {
            marketDataFeed.addObserver(this);
        }
        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.addObserver(this);
        }
        if (delayMarketDataFeed != null) {
            delayMarketDataFeed.addObserver(this);
        }
        if (stockDelayMarketDataFeed != null) {
            stockDelayMarketDataFeed.addObserver(this);
        }
    }


    @Override
    protected void onPause() {

        super.onPause();


        if (marketDataFeed != null) {
            marketDataFeed.deleteObserver(this);
        }
        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.deleteObserver(this);
        }
        if (delayMarketDataFeed != null) {
            delayMarketDataFeed.deleteObserver(this);
        }
        if (stockDelayMarketDataFeed != null) {
            stockDelayMarketDataFeed.deleteObserver(this);
        }
    }


    @Override
    public void update(Observable o, Object arg) {
        // Only handles feed pushes when timer polling is off and the push matches the main code of
        // the shown contract. Users with permission get the pushed quote; others get the delayed
        // quote built by detailProxyView. The UI work then runs through the handler message.
        if (arg instanceof MarketInfo) {//对非轮训机制生效
            if (AccessConfig.isMarketTimerOn) {
                return;
            }

            if (contractInfo == null) {
                return;
            }
            String code = MarketUtils.getMainContractCode(contractInfo);


            if (code != null && code.equals(((MarketContract) arg).code)) {

                if (PermissionUtils.havePermission(contractInfo)) {
                    mc = (MarketContract) arg;
                } else {
                    mc = detailProxyView.getDelayedMarketContract(contractInfo);
                    if (mc != null) {
                        LogUtils.e("ContractDetailActivity2-----1-----update mc = " + mc.getExchangeCode() + "_" + mc.getCode() + " CurrentPrice = " + mc.getCurrPrice() + " OldClose = " + mc.getOldClose());
                    }
                }

                if (baseHandler != null) {
                    baseHandler.sendEmptyMessage(0);
                }

            }
        } else if (arg instanceof DelayMarketInfo) {
            // Delayed pushes matter only to users without real-time permission. For them, mc is
            // rebuilt from the delayed source and the screen refreshes.
            if (AccessConfig.isMarketTimerOn) {
                return;
            }

            DelayMarketInfo delayMarketInfo = (DelayMarketInfo) arg;
            if (delayMarketInfo == null) {
                return;
            }

            MarketContract marketContract = (MarketContract) delayMarketInfo.getMarketInfo();
            if (marketContract == null) {
                return;
            }

            if (contractInfo == null) {
                return;
            }
            String code = MarketUtils.getMainContractCode(contractInfo);


            if (code != null && code.equals(marketContract.code)) {

                if (!PermissionUtils.havePermission(contractInfo)) {
                    mc = detailProxyView.getDelayedMarketContract(contractInfo);
                    if (mc != null) {

                        LogUtils.e("ContractDetailActivity2-----2-----update mc = " + mc.getExchangeCode() + "_" + mc.getCode() + " CurrentPrice = " + mc.getCurrPrice() + " OldClose = " + mc.getOldClose());
                    }
                    if (baseHandler != null) {
                        baseHandler.sendEmptyMessage(0);
                    }
                }
            }
        }

    }

    /**
     * 绑定控件
     */
    private void bindView() {
        // Looks up every view in the inflated layout; it must run before any method that touches
        // these fields.
        ivBack = findViewById(R.id.iv_back);
        tvName = findViewById(R.id.tv_name);
        tvEx = findViewById(R.id.tv_ex);
        tvEx2 = findViewById(R.id.tv_ex2);
        tvEx3 = findViewById(R.id.tv_ex3);
        ivRefresh = findViewById(R.id.iv_refresh);
        ivOption = findViewById(R.id.iv_option);
        tvKlineSwitch = findViewById(R.id.tv_kline_switch);
        ivMenu = findViewById(R.id.iv_menu);
        rlMenu = findViewById(R.id.rl_menu);
        framelayout = findViewById(R.id.framelayout);
        llTime = findViewById(R.id.ll_time);
        tvTabmenu1 = findViewById(R.id.tv_tabmenu1);
        llKline = findViewById(R.id.ll_kline);
        tvTabmenu2 = findViewById(R.id.tv_tabmenu2);
        llNormalTrade = findViewById(R.id.ll_normal_trade);
        tvTabmenu3 = findViewById(R.id.tv_tabmenu3);
        llPointTrade = findViewById(R.id.ll_point_trade);
        tvTabmenu4 = findViewById(R.id.tv_tabmenu4);
        llBottommenu = findViewById(R.id.ll_bottommenu);
        llActionBar = findViewById(R.id.ll_actionbar);
        llRootView = findViewById(R.id.ll_rootview);
        tvTimeSwitch = findViewById(R.id.tv_time_switch);
        ivFastOrder = findViewById(R.id.iv_fastorder);
        llContainer = findViewById(R.id.ll_container);
        ivShare = findViewById(R.id.iv_share);
        llBottomAlpha = findViewById(R.id.ll_bottom_alpha);
        rlActionBar2 = findViewById(R.id.rl_actionbar2);
        ivShare2 = findViewById(R.id.iv_share2);
        ivSearch = findViewById(R.id.iv_search);
        tvName2 = findViewById(R.id.tv_name2);
        tvCode2 = findViewById(R.id.tv_code2);
        ivBack2 = findViewById(R.id.iv_back2);
        rlBottomMenu = findViewById(R.id.rl_bottommenu);
        rlPrev = findViewById(R.id.rl_prev);
        rlNext = findViewById(R.id.rl_next);
        cursorOneArrow = findViewById(R.id.activity_contract_detail2_cursor_one_arrow);
        cursorTwoArrow = findViewById(R.id.activity_contract_detail2_cursor_two_arrow);
        tabLayoutRoom = findViewById(R.id.activity_contract_detail2_tablayout2_room);
        tabLayout = findViewById(R.id.activity_contract_detail2_tablayout2);
        priceLayout = findViewById(R.id.activity_contract_detail2_price_ll);
        marginLayout = findViewById(R.id.activity_contract_detail2_margin_ll);
        tvMarginableAmount = findViewById(R.id.layout_contract_margin_marginable_amount);
        tvMarginableRate = findViewById(R.id.layout_contract_margin_shell_rate);
        ivRateSort = findViewById(R.id.layout_contract_margin_ratesort_tips);
        rateTabDay = findViewById(R.id.layout_contract_margin_rate_tab_day);
        rateTabYear = findViewById(R.id.layout_contract_margin_rate_tab_year);
        tabsWrapper = findViewById(R.id.layout_contract_margin_list_title);
        contractList = findViewById(R.id.layout_contract_margin_contract_list);
        pankouMarginInList = findViewById(R.id.layout_contract_margin_rv_buymarket);
        pankouMarginOutList = findViewById(R.id.layout_contract_margin_rv_salemarket);
        dealedNum = findViewById(R.id.layout_contract_margin_plateout_latestdeal_value);
        latestRate = findViewById(R.id.layout_contract_margin_platein_latestRate);
        latestRateValue = findViewById(R.id.layout_contract_margin_platein_latestRate_value);
        grade = findViewById(R.id.layout_contract_margin_plateout_grade);
        llTenMarket = findViewById(R.id.layout_contract_margin_tenmarket);
        framelayoutTimeKline = findViewById(R.id.framelayout_time_kline);

        // A second set of references to the same clickable views, used only to attach
        // onViewClicked.
        mIvBack = findViewById(R.id.iv_back);
        mIvOption = findViewById(R.id.iv_option);
        mTvKlineSwitch = findViewById(R.id.tv_kline_switch);
        mRlMenu = findViewById(R.id.rl_menu);
        mLlTime = findViewById(R.id.ll_time);
        mLlKline = findViewById(R.id.ll_kline);
        mLlNormalTrade = findViewById(R.id.ll_normal_trade);
        mLlPointTrade = findViewById(R.id.ll_point_trade);
        mIvFastorder = findViewById(R.id.iv_fastorder);
        mLlContainer = findViewById(R.id.ll_container);
        mIvShare = findViewById(R.id.iv_share);
        mLlBottomAlpha = findViewById(R.id.ll_bottom_alpha);
        mIvShare2 = findViewById(R.id.iv_share2);
        mIvSearch = findViewById(R.id.iv_search);
        mIvBack2 = findViewById(R.id.iv_back2);
        mRlPrev = findViewById(R.id.rl_prev);
        mRlNext = findViewById(R.id.rl_next);
        mRlActionbar2 = findViewById(R.id.rl_actionbar2);

        // Cursor views in bottom-item order, so setCursor's index 0–3 selects the matching cursor
        // through detailProxyView.showView.
        cursors = new ArrayList<>();
        cursors.add(findViewById(R.id.activity_contract_detail2_cursor_one));
        cursors.add(findViewById(R.id.activity_contract_detail2_cursor_two));
        cursors.add(findViewById(R.id.activity_contract_detail2_cursor_three));
        cursors.add(findViewById(R.id.activity_contract_detail2_cursor_four));

        mIvBack.setOnClickListener(this::onViewClicked);
        mIvOption.setOnClickListener(this::onViewClicked);
        mTvKlineSwitch.setOnClickListener(this::onViewClicked);
        mRlMenu.setOnClickListener(this::onViewClicked);
        mLlTime.setOnClickListener(this::onViewClicked);
        mLlKline.setOnClickListener(this::onViewClicked);
        mLlNormalTrade.setOnClickListener(this::onViewClicked);
        mLlPointTrade.setOnClickListener(this::onViewClicked);
        mIvFastorder.setOnClickListener(this::onViewClicked);
        mLlContainer.setOnClickListener(this::onViewClicked);
        mIvShare.setOnClickListener(this::onViewClicked);
        mLlBottomAlpha.setOnClickListener(this::onViewClicked);
        mIvShare2.setOnClickListener(this::onViewClicked);
        mIvSearch.setOnClickListener(this::onViewClicked);
        mIvBack2.setOnClickListener(this::onViewClicked);
        mRlPrev.setOnClickListener(this::onViewClicked);
        mRlNext.setOnClickListener(this::onViewClicked);
        mRlActionbar2.setOnClickListener(this::onViewClicked);

    }


    /**
     * 交易时在订单界面，tab显示点击方向
     *
     * @param eventData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.ClickOrderPageEvent eventData) {

        // Click types 1, 3 and 5 from the order page. When the order page's contract differs from
        // the shown one, the screen reloads from the global list at the current index, not from
        // the event's contract.
        if (eventData.getClickType() == 1 || eventData.getClickType() == 3 || eventData.getClickType() == 5) {
            if (contractInfo != null && eventData.getContractInfo() != null) {
                if (contractInfo.getExchange_Contract().equals(eventData.getContractInfo().getExchange_Contract())) {
                    return;
                } else {
                    if (Global.gContractInfoList.size() > Global.gContractInfoIndex) {
                        contractInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
                    }
                    afterGetContractInfo();
                }
            }
        }
    }

    /**
     * 网络状态变化时
     *
     * @param networkMonitorEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.NetworkMonitorEvent networkMonitorEvent) {

        // Reconnect check. && binds tighter than ||, so this reads (future and chart feed up) or
        // (stock and stock feed up). Only the visible time or K-line fragment reloads.
        if (MarketUtils.isFuture(contractInfo) && Global.isChartsDataConnect || MarketUtils.isStock(contractInfo) && Global.isStockMarketDataConnect) {//行情重连上时刷新分时和k线

            if (timeFragment != null && tabIndex == 1) {
                timeFragment.afterGetContractInfo();
                timeFragment.showPan();
            }
            if (klineFragment != null && tabIndex == 2) {
                klineFragment.afterGetContractInfo();
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetInfoEvent(EventBusUtil.GetInfoInTimeKline getInfoInTimeKline) {
        // The contract chosen in the landscape picker replaces the current one, and the picker
        // closes.
        contractInfo = getInfoInTimeKline.getContractInfo();
        afterGetContractInfo();
        if (infoSelPop != null) {
            infoSelPop.dismiss();
        }
    }

    /**
     * 交易登录后刷新UI
     *
     * @param loginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterTradeLoginEvent(CheckTradeLoginEvent loginEvent) {

        // After trade login, users with permission take the cached quote from
        // Global.contractMarketMap, keyed by the combined exchange and contract numbers. Without a
        // cached entry, mc keeps its previous value. The fragments are refreshed either way.
        if (PermissionUtils.havePermission(contractInfo)) {
            if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                mc = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
        }

        if (pankouFragment != null) {
            pankouFragment.sendTransactDetail();
            pankouFragment.updatePankouUI(mc);
        }
        if (timeFragment != null) {
            timeFragment.updateBottomUI(mc);
        }

        if (klineFragment != null) {
            klineFragment.updateBottomUI(mc);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterTradeLoginEvent(EventBusUtil.TradeQuitLogin loginEvent) {
        // After logout, users without permission lose the quote. Passing null to the fragments
        // clears their real-time fields, and the quote panel drops its transaction list.
        if (!PermissionUtils.havePermission(contractInfo)) {
            mc = null;
        }

        if (pankouFragment != null) {
            pankouFragment.clearTransaction();
            pankouFragment.updatePankouUI(mc);
        }
        if (timeFragment != null) {
            timeFragment.updateBottomUI(mc);
        }

        if (klineFragment != null) {
            klineFragment.updateBottomUI(mc);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMainBack(BackEvent backEvent) {
        // Only screens opened with a "from" extra close on the shared back event.
        if (from != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Clears the global page flags so other code no longer treats the chart fragments or this
        // screen as active.
        Global.isInTimeFragment = false;
        Global.isInKlineFragment = false;

        LogUtils.e("ffffff----------ContractDetailActivity2-----onDestroy()");
        Global.isInContractDetailsActivity = false;

        if (fastOrderWindow != null) {
            if (fastOrderWindow.getIsShow()) {
                fastOrderWindow.hidePopupWindow();
            }
            fastOrderWindow.onDestroy();
            fastOrderWindow = null;
        }

        // Stops the polling jobs this screen may have started; the margin job is stopped only for
        // margin-able contracts.
        if (AccessConfig.isMarketTimerOn) {
            AccessJobManager.shutDownScheduled("timer_market");
        }
        if (isRongFromUs()) {
            AccessJobManager.shutDownScheduled("timer_margin_detail_market");
        }


        // Saves the day/year choice under "tab_day_and_year"; initMargin reads it back.
        SharePrefUtil.put(this, "tab_day_and_year", isYearTab);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("contractDetailActivity2....onActivityResult", "result_ok:" + resultCode + "   requestCode:" + requestCode);

        switch (requestCode) {
            // Back from landscape: reloads the contract at the global index, which the other
            // screen may have moved, and updates the order page.
            case REQUESTCODE_TO_LAND:
                if (Global.gContractInfoList.size() > Global.gContractInfoIndex) {
                    contractInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
                    afterGetContractInfo();
                    EventBus.getDefault().post(new EventBusUtil.UpdateOrderPageShowInfo(contractInfo));
                }
                break;
            case REQUESTCODE_FASTORDER:
                if (!Global.isFastOrderMode) {
                    Global.isFastOrderMode = true;
                }
                isFastOrderMode();
                EventBus.getDefault().post(new EventBusUtil.SendInfoToFastOrderWindow(contractInfo));
                break;
            case REQUESTCODE_LOGIN:
                // Any successful login with RESULT_OK opens the trade tab and clears from, so the
                // shared back event no longer closes this screen. Every other outcome returns to
                // the quote tab.
                if (Global.isLogin || Global.isStockLogin || Global.isChinaFuturesLogin || Global.isUnifiedLogin) {
                    if (resultCode == RESULT_OK) {
                        from = null;
                        tabSelected(3);
                    } else {
                        tabSelected(0);
                    }
                } else {
                    tabSelected(0);
                }

                break;
            default:
                // Other request codes, including code 10 from afterClickTenMarket, are passed on
                // to the trade fragment when it exists.
                if (tab2Fragment != null) {
                    tab2Fragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    /**
     * Applies the global fast order flag to the UI: on hides the menu and shows a lazily created
     * window, off shows the menu and hides the window if one exists.
     */
    public void isFastOrderMode() {
        if (Global.isFastOrderMode) {
            rlMenu.setVisibility(View.GONE);
            if (fastOrderWindow == null) {
                fastOrderWindow = new FastOrderWindow(this);
            }
            fastOrderWindow.showWindow();

        } else {
            rlMenu.setVisibility(View.VISIBLE);
            if (fastOrderWindow != null) {
                fastOrderWindow.hidePopupWindow();
            }
        }
    }

    public void setFastOrderWindowGone(boolean isGone) {
        // Only a window currently showing is told to hide or reappear, so a closed window stays
        // closed on rotation.
        if (fastOrderWindow != null) {
            if (fastOrderWindow.getIsShow()) {
                fastOrderWindow.setIsGone(isGone);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(EventBusUtil.CheckOrderWindowsShow eventData) {
        // While an order window is open, the time, K-line and normal trade items ignore taps;
        // point trade is not changed here.
        if (eventData.getisWindowsShow()) {
            llTime.setClickable(false);
            llKline.setClickable(false);
            llNormalTrade.setClickable(false);

        } else {
            llTime.setClickable(true);
            llKline.setClickable(true);
            llNormalTrade.setClickable(true);
        }
    }

    /**
     * 点击风险详情时响应(横屏状态下、快工是否显示)
     *
     * @param eventData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread(EventBusUtil.RiskWindowShow eventData) {
        // Both risk-window events share afterClickOrderRiskWindowShow, which blocks header and
        // bottom taps while the window is open.
        afterClickOrderRiskWindowShow(eventData.getIsOpen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread2(EventBusUtil.OrderRiskWindowShow eventData) {
        afterClickOrderRiskWindowShow(eventData.getIsOpen());

    }

    private void afterClickOrderRiskWindowShow(boolean isOpen) {

        // An open risk window disables back, fast order, both switches, refresh and three bottom
        // items; in fast order mode it also stops touches on the fast order window.
        ivBack.setClickable(!isOpen);
        ivFastOrder.setClickable(!isOpen);

        tvKlineSwitch.setClickable(!isOpen);
        tvTimeSwitch.setClickable(!isOpen);
        ivRefresh.setClickable(!isOpen);
        llTime.setClickable(!isOpen);
        llKline.setClickable(!isOpen);
        llNormalTrade.setClickable(!isOpen);

        if (Global.isFastOrderMode) {
            fastOrderWindow.setTouchable(!isOpen);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        //第一步：获取需要设置的语言
        Locale myLocale = LanguagesManager.getAppLanguage(this);
        //第二步：获取对应语言的配置资源
        Resources resources = getResources();
        // Re-applies the app's chosen language to the resources on every configuration change,
        // because rotation otherwise reloads resources with the system locale.
        Configuration config = resources.getConfiguration();
        //第三步：更改资源文件中的语言
        config.locale = myLocale;
        //第四步：更改运行环境
        Locale.setDefault(myLocale);
        //第五步：更新配置
        getBaseContext().getResources().updateConfiguration(config, resources.getDisplayMetrics());
        // Re-requests the quote after the change. The quote panel refreshes trade detail only when
        // the time item is the active bottom detail.
        reqMarket();
        if (tabIndex == 0) {
            if (pankouFragment != null && Global.gBottomDetailTabIndex == 0) {
                pankouFragment.sendTransactDetail();
            }
        }

        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            // From Android P (API 28) the window may draw into the display cutout's short edges in
            // portrait; landscape uses NEVER instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(attr);

            rlBottomMenu.setVisibility(View.VISIBLE);
            rlActionBar2.setVisibility(View.VISIBLE);
            if (!Global.isFastOrderMode) {
                rlMenu.setVisibility(View.VISIBLE);
            }
            ivFastOrder.setVisibility(View.VISIBLE);

            // Portrait leaves full screen and rebuilds the system bars from the theme. Theme 0
            // gets white bars with dark icons and no navigation bar styling; other themes get
            // black bars.
            ActivityUtils.tryFullScreen(this, false);


            //设置顶部距离
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .navigationBarEnable(Global.gThemeSelectValue != 0)
                    .barColor(Global.gThemeSelectValue == 0 ? R.color.colorWhite : R.color.base_bg_theme_color_black)
                    .statusBarDarkFont(Global.gThemeSelectValue == 0)
                    .init();

            ViewGroup.LayoutParams rootViewParams = llRootView.getLayoutParams();
            rootViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llRootView.setLayoutParams(rootViewParams);
            // In portrait the fast order window reappears if fast order mode is on; landscape
            // hides it below.
            if (Global.isFastOrderMode) {
                setFastOrderWindowGone(false);
            }

            // On the time tab, US contracts get the time switch re-enabled in portrait;
            // setTradType leaves it unchanged for them in landscape.
            if (tabIndex == 1 && MarketUtils.getType(contractInfo).equals(MarketTpye.US)) {
                tvTimeSwitch.setClickable(true);
                tvTimeSwitch.setAlpha(1);
            }

        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            }
            getWindow().setAttributes(attr);
            ImmersionBar.with(this).reset().init();
            ActivityUtils.tryFullScreen(this, true);
            //适用于全面屏手机
            int navigationBarHeight = ActivityUtils.getNavigationBarHeightIfRoom(this);
            // When the navigation bar takes room, the root is set to the full window width so the
            // landscape chart spans the screen.
            if (navigationBarHeight > 0) {
                ViewGroup.LayoutParams rootViewParams = llRootView.getLayoutParams();
                rootViewParams.width = DensityUtil.getWindowWidth(this);
                llRootView.setLayoutParams(rootViewParams);
            }


            if (rlBottomMenu != null) {
                rlBottomMenu.setVisibility(View.GONE);
            }

            if (rlActionBar2 != null) {
                rlActionBar2.setVisibility(View.GONE);
            }
            if (rlMenu != null) {
                rlMenu.setVisibility(View.GONE);
            }

            if (ivFastOrder != null) {
                ivFastOrder.setVisibility(View.GONE);
            }

            if (Global.isFastOrderMode) {
                setFastOrderWindowGone(true);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back order: landscape returns to the quote tab in portrait. Then an open screenshot
        // popup closes. Then the trade tab closes the screen if opened from the option dialog, or
        // otherwise returns to the quote tab. Only then does the default back run.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            tabSelected(0);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (screenShotPopup != null && screenShotPopup.isShowing()) {
                screenShotPopup.dismiss();
            } else {
                if (tabIndex == 3) {
                    if (fromOptionDialog) {
                        finish();
                    } else {
                        tabSelected(0);
                    }
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMainThread(EventBusUtil.FastOrderWindowShow show) {
        // Re-applies the current global fast order flag when another component asks for it.
        isFastOrderMode();
    }

    public void setTradType() {
        // Re-enables the time switch in every case except landscape on the time tab with a US
        // contract, where its state is left unchanged.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && tabIndex == 1) {
            if (!MarketUtils.getType(contractInfo).equals(MarketTpye.US)) {
                tvTimeSwitch.setClickable(true);
                tvTimeSwitch.setAlpha(1);
            }
        } else {
            tvTimeSwitch.setClickable(true);
            tvTimeSwitch.setAlpha(1);
        }
    }

    /**
     * 设置各各view的颜色(主题切换用)
     */
    private void setViewsColor() {
        // Skipped until bindView has found the root view.
        if (llRootView != null) {
            tvTimeSwitch.setCompoundDrawables(null, null, detailProxyView.getDrawable(R.mipmap.icon_kline_datesel), null);

            tvKlineSwitch.setCompoundDrawables(null, null, detailProxyView.getDrawable(R.mipmap.icon_kline_datesel), null);
            ivRefresh.setImageDrawable(StringUtils.getImage(this, "icon_refresh"));
            ivMenu.setImageDrawable(StringUtils.getImage(this, "icon_menu_trade"));

        }
    }

    /**
     * 设置bottom选中状态
     *
     * @param index
     */
    private void setBottom(int index) {
        // Stores the index and highlights only that item; callers run resetSelected first to clear
        // the others. The cursor arrow is set to its down state.
        bottomTabIndex = index;
        switch (bottomTabIndex) {
            case 0:
                tvTabmenu1.setTextColor(getResources().getColor(R.color.new_bg_open));
                tvTabmenu1.setCompoundDrawables(null, detailProxyView.getDrawable(R.mipmap.main_bottom_time_select), null, null);

                setCursor(0, false);
                break;
            case 1:
                tvTabmenu2.setTextColor(getResources().getColor(R.color.new_bg_open));
                tvTabmenu2.setCompoundDrawables(null, detailProxyView.getDrawable(R.mipmap.main_bottom_kline_select), null, null);

                setCursor(1, false);
                break;
            case 2:
                tvTabmenu3.setTextColor(getResources().getColor(R.color.new_bg_open));
                tvTabmenu3.setCompoundDrawables(null, detailProxyView.getDrawable(R.mipmap.main_bottom_normal_trade_select), null, null);
                setCursor(2, false);
                break;
            case 3:
                tvTabmenu4.setTextColor(getResources().getColor(R.color.new_bg_open));
                tvTabmenu4.setCompoundDrawables(null, detailProxyView.getDrawable(R.mipmap.main_bottom_point_trade_select), null, null);
                setCursor(3, false);
                break;
        }
    }

    /**
     * Filled in bindView with the four cursor views, indexed like bottomTabIndex.
     */
    private List<View> cursors;

    private void setCursor(int tabIndex, boolean cursorUp) {
        // true selects cursor_arrow, false selects cursor_arrow_up. The trade cursors do not move
        // while a margin-able contract shows its margin panel, matching the refused trade switch
        // in tabSelected.
        int imageLevel = cursorUp ? R.mipmap.cursor_arrow : R.mipmap.cursor_arrow_up;
        switch (tabIndex) {
            case 0:
                detailProxyView.showView(cursors, 0);
                cursorOneArrow.setImageResource(imageLevel);
                break;
            case 1:
                detailProxyView.showView(cursors, 1);
                cursorTwoArrow.setImageResource(imageLevel);
                break;
            case 2:
                if (contractInfo.isMarginAble()) {
                    if (marginLayout.getVisibility() == View.VISIBLE) {
                        return;
                    }
                }
                detailProxyView.showView(cursors, 2);
                break;
            case 3:
                if (contractInfo.isMarginAble()) {
                    if (marginLayout.getVisibility() == View.VISIBLE) {
                        return;
                    }
                }
                detailProxyView.showView(cursors, 3);
                break;
        }
    }

    /**
     * 设置底部灰色
     *
     * @param isVisible
     */
    public void setBottomAlphaShow(boolean isVisible) {
        // Shows or hides the grey overlay over the bottom menu; its own clicks do nothing in
        // onViewClicked.
        if (llBottomAlpha != null) {
            if (isVisible) {
                llBottomAlpha.setVisibility(View.VISIBLE);
            } else {
                llBottomAlpha.setVisibility(View.GONE);
            }
        }
    }

    public boolean getFromOptionDialog() {
        return fromOptionDialog;
    }

    /**
     * 1.1更新底部选中状态
     */
    private void updateBottomPointTrade() {
        // Clears all bottom items and re-highlights the stored one, so a stock contract moves a
        // point-trade selection to normal trade.
        resetSelected();
        setBottom(bottomTabIndex);
    }

    public int getBottomTradeTabIndex() {
        return bottomTradeTabIndex;
    }

    /**
     * 设置底部的分时/五日线
     */
    public void setBottomTimeText() {
        if (tvTabmenu1 != null) {
            if (Global.gTimeCycle.equals(MarketConst.TIME)) {
                // In US English the label is the period alone; other languages append the "fenshi"
                // word, for example the one-day label plus the time-chart label.
                if (Global.appUseUSLanguage) {
                    tvTabmenu1.setText(getString(R.string.lab_market_info_1ri));
                } else {
                    tvTabmenu1.setText(getString(R.string.lab_market_info_1ri) + getString(R.string.lab_market_info_fenshi));
                }

            } else if (Global.gTimeCycle.equals(MarketConst.DAYS_TIME)) {
                if (Global.appUseUSLanguage) {
                    tvTabmenu1.setText(getString(R.string.lab_market_info_duori));
                } else {
                    tvTabmenu1.setText(getString(R.string.lab_market_info_duori) + getString(R.string.lab_market_info_fenshi));
                }

            }
        }
    }

    public void setBottomKlineText() {
        tvTabmenu2.setText(detailProxyView.getKlineText());
    }

    /**=============================================走势/融资融券===================================*/
    private MarketContract marginContract;//融资融券合约相关
    /**
     * Same list instance given to ContractMarginListAdapter and to startFetchMarginData, so both
     * see the same period models.
     */
    private List<MarginPeriodModel> periodModelList = new ArrayList<>();//融资融券列表数据
    private String currentPeriod;//当前选中的融资融券期限
    private TextView tvMarginableAmount;//融资标的金额
    private TextView tvMarginableRate;//融资折算率
    private ImageView ivRateSort;//折算率说明
    private TextView rateTabDay, rateTabYear;//日利率和年利率tab按钮
    private LinearLayout tabsWrapper;
    private RecyclerView contractList;
    private ContractMarginListAdapter contractMarginListAdapter;
    /**
     * Position of the period row last tapped; refreshMarginData looks it up in Global.BorrowDays.
     */
    private int periodIndex;
    private boolean isYearTab, isMargintabInited;//是否显示年利率、融资融券tab是否已初始化
    private String[] tabNames, tabWidths;
    GradePopupWindow gradePopupWindow;
    private LinearLayout llTenMarket;
    /**
     * Depth of the margin plates; it starts at Global.gBSGradeFive and changes from the grade
     * popup.
     */
    private int marginGrade;

    public void hideMarginTab() {
        tabLayoutRoom.setVisibility(View.GONE);
        priceLayout.setVisibility(View.VISIBLE);
        marginLayout.setVisibility(View.GONE);
    }

    public void showMarginTab() {
        if (isRongFromUs()) {
            tabLayoutRoom.setVisibility(View.VISIBLE);
        }
        Objects.requireNonNull(tabLayout.getTabAt(0)).select();
    }

    //是否支持融资融券
    public boolean isRongFromUs() {
        // Decides everything margin-related on this screen: the header tab, the refresh in
        // MyHandler and the margin job shutdown in onDestroy.
        return PermissionUtils.isMarginAbleByHK(contractInfo);
    }

    private void initMargin() {
        ivRateSort.setOnClickListener(v -> AccessDialog.getInstance().build(this)
                .title(getString(R.string.option_reminder))
                .message(getString(R.string.app_contract_detail_rate_tips))
                .singleBtn(getString(R.string.notice_know))
                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {

                    }
                }).show());
        // Restores the day/year choice saved in onDestroy, with day as the default.
        isYearTab = SharePrefUtil.getBoolean(ContractDetailActivity2.this, "tab_day_and_year", false);
        tabNames = getResources().getStringArray(R.array.contract_detail_margin_list_tabs);
        tabWidths = getResources().getStringArray(R.array.contract_detail_margin_list_tabs_width);

        // Builds the header columns before the adapter exists; refreshContractsTabs does not use
        // the adapter.
        doRefresh();
        rateTabDay.setOnClickListener(v -> {
            isYearTab = false;
            contractMarginListAdapter.setYearTabs(false);
            doRefresh();
        });
        rateTabYear.setOnClickListener(v -> {
            isYearTab = true;
            contractMarginListAdapter.setYearTabs(true);
            doRefresh();
        });

        //融券合约列表
        ActivityUtils.setRecyclerViewVertical(this, contractList);
        contractMarginListAdapter = new ContractMarginListAdapter(this, R.layout.item_contract_detail_margin_contract, periodModelList, Arrays.asList(tabWidths));
        contractMarginListAdapter.setYearTabs(isYearTab);
        contractList.setAdapter(contractMarginListAdapter);

        // A tap only records the period; the plates and rates change at the next
        // refreshMarginData.
        contractMarginListAdapter.setOnMarginItemClickCallback(position -> ContractDetailActivity2.this.periodIndex = position);

        //买入trade
        marginInMarketList = new ArrayList<>();
        ActivityUtils.setRecyclerViewVertical(this, pankouMarginInList);
        // Both plate lists route taps to the quick order flow, with direction "1" for buy and "2"
        // for sell.
        pankouMarginInAdapter = new PankoutenMarketAdapter(this, R.layout.item_pankou_tenmarket, marginInMarketList, true, (isBuy, price) -> {
            afterClickTenMarket(price, isBuy ? "1" : "2");
        });
        pankouMarginInList.setAdapter(pankouMarginInAdapter);

        //卖出trade
        marginOutMarketList = new ArrayList<>();
        ActivityUtils.setRecyclerViewVertical(this, pankouMarginOutList);
        pankouMarginOutAdapter = new PankoutenMarketAdapter(this, R.layout.item_pankou_tenmarket, marginOutMarketList, false, (isBuy, price) -> {
            afterClickTenMarket(price, isBuy ? "1" : "2");
        });
        pankouMarginOutList.setAdapter(pankouMarginOutAdapter);
        //档位
        marginGrade = Global.gBSGradeFive;
        // The label starts from Global.gBSGrade while marginGrade starts from Global.gBSGradeFive.
        // refreshMarginData later writes marginGrade into the label.
        grade.setText(String.valueOf(Global.gBSGrade));
        grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gradePopupWindow == null) {
                    gradePopupWindow = new GradePopupWindow(ContractDetailActivity2.this, null, contractInfo, 0);
                }
                gradePopupWindow.setContractInfo(contractInfo, 0);
                gradePopupWindow.setFocusable(true);
                gradePopupWindow.setGradeText(String.valueOf(marginGrade));
                // Picking a new depth in the popup stores it and rebuilds the plates at once.
                gradePopupWindow.setRefreshListener(newGrade -> {
                    marginGrade = newGrade;
                    refreshMarginData();
                });
                if (gradePopupWindow.isShowing()) {
                    gradePopupWindow.dismiss();
                } else {
                    gradePopupWindow.showAsDropDown(grade, 0, 0);
                    CommonUtils.backgroundAlpha(ContractDetailActivity2.this, 0.5f);
                }
            }
        });
    }


    /**
     * 处理买入卖出
     *
     * @param price
     * @param direction
     */
    private void afterClickTenMarket(String price, String direction) {
        // Quick order from a plate tap. Nothing happens when no contract is shown, when a trade
        // check window is already up, or in fast order mode. Stocks need the stock or unified
        // login first.
        if (contractInfo == null) {
            return;
        }

        if (Global.isTradeCheckWindowShow) {//可能已经点击买入或卖出，顶驾验证窗已经显示
            return;
        }
        if (Global.isFastOrderMode) {//若快速下单正在显示时 不继续其他操作

        } else {
            //未登录
            if (MarketUtils.isStock(contractInfo)) {
                if (!Global.isStockLogin && !Global.isUnifiedLogin) {
                    Intent intent = new Intent(this, TraderLoginActivity.class);
                    intent.putExtra("showType", 1);
                    intent.putExtra("loginType", 2);
                    startActivityForResult(intent, 10);
                    return;
                }
            }
            // A missing price is refused with a toast before any popup opens.
            if (CommonUtils.isCurrPriceEmpty(price)) {
                ToastUtil.showShort(getString(R.string.orderpage_no_marketprice));
                return;
            }


            if (panKouOrderPop == null) {
                panKouOrderPop = new PanKouOrderPop(this);
            }
            panKouOrderPop.setFocusable(true);
            if (panKouOrderPop.isShowing()) {
                panKouOrderPop.dismiss();
            } else {
                // Pre-fills the quantity last saved for this contract and side, keyed by
                // getExchange_Contract() followed by the direction. An empty or missing value
                // becomes "".
                String orderNum = Global.gPointOrderNumSaveMap.get(contractInfo.getExchange_Contract() + direction);
                if (CommonUtils.isEmpty(orderNum)) {
                    orderNum = "";
                }
                Global.gPankouOrDianjiaOrder = false;

                panKouOrderPop.setMsg(contractInfo, price, orderNum, direction);
                panKouOrderPop.setMarketContract(mc);
                panKouOrderPop.showAtLocation(llRootView, Gravity.CENTER, 0, 0);
                CommonUtils.backgroundAlpha(this, 0.5f);
            }
            // Tells listeners an order window is open; this activity's own subscriber then
            // disables the time, K-line and normal trade items.
            EventBus.getDefault().post(new EventBusUtil.CheckOrderWindowsShow(0, true));
        }
    }

    private void doRefresh() {
        refreshYearAndDayTab();
        refreshContractsTabs();
    }

    private List<TextView> tabsList;

    /*
     * 刷新头部tab
     */
    private void refreshContractsTabs() {
        // The first call builds one header TextView per entry of tabNames, each tabWidths[i] dp
        // wide and 40 dp high, so both arrays need the same length. Later calls only relabel the
        // percentage columns.
        if (tabsList == null) {
            tabsList = new ArrayList<>();
        }
        if (tabsList.isEmpty()) {
            for (int i = 0; i < tabNames.length; i++) {
                TextView tv = new TextView(this);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(getResources().getColor(R.color.color_999999_FFFFFF));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Global.appUseUSLanguage ? 10 : 12);
                if (1 == i || 3 == i || 6 == i ||
                        7 == i || 8 == i) {
                    // Percentage columns get the year suffix on the year tab and the day suffix
                    // otherwise.
                    tv.setText(new StringBuilder(tabNames[i]).
                            append(isYearTab ? getString(R.string.app_contract_detail_hundred_percentage) : getString(R.string.app_contract_detail_hundredhundred_percentage)));
                } else {
                    tv.setText(tabNames[i]);
                }
                tabsWrapper.addView(tv, new LinearLayout.LayoutParams(DensityUtil.dp2px(this, Float.parseFloat(tabWidths[i])), DensityUtil.dp2px(this, 40)));
                tabsList.add(i, tv);
            }
        } else {

            for (int i = 0; i < tabsWithPercentage.length; i++) {
                tabsList.get(tabsWithPercentage[i]).setText(new StringBuilder(tabNames[tabsWithPercentage[i]])
                        .append(isYearTab ? getString(R.string.app_contract_detail_hundred_percentage) : getString(R.string.app_contract_detail_hundredhundred_percentage)).toString());
            }
        }

        latestRate.setText(new StringBuilder(getString(R.string.app_contract_detail_margin_latest_rate))
                .append(isYearTab ? getString(R.string.app_contract_detail_hundred_percentage) : getString(R.string.app_contract_detail_hundredhundred_percentage)));
        // Shows "--" until a period's quote has been chosen, or when a field is empty.
        if (marginContract != null) {
            latestRateValue.setText(StringUtils.isNotEmpty(marginContract.currPrice) ? ArithDecimal.getResultByYearTab(marginContract.currPrice, isYearTab) : "--");
            dealedNum.setText(StringUtils.isNotEmpty(marginContract.filledNum) ? marginContract.filledNum : "--");
        } else {
            latestRateValue.setText("--");
            dealedNum.setText("--");

        }
    }

    /*
     * 刷新日利率和年利率
     */
    private void refreshYearAndDayTab() {
        // The selected rate tab gets the filled style and highlight color; the other gets the grey
        // frame.
        rateTabDay.setBackgroundResource(isYearTab ? R.drawable.shape_frame_999_4dp : R.drawable.shape_columu_true_v2);
        rateTabDay.setTextColor(isYearTab ? getResources().getColor(R.color.colorGray_999999) : getResources().getColor(R.color.new_text_optional));
        rateTabYear.setBackgroundResource(isYearTab ? R.drawable.shape_columu_true_v2 : R.drawable.shape_frame_999_4dp);
        rateTabYear.setTextColor(isYearTab ? getResources().getColor(R.color.new_text_optional) : getResources().getColor(R.color.colorGray_999999));
    }

    public void refreshMarginData() {
        if (periodModelList == null) {
            return;
        }
        // periodIndex picks the period name from Global.BorrowDays. The first model with that
        // period supplies marginContract; when none matches, the previous contract stays.
        currentPeriod = Global.BorrowDays.get(periodIndex);
        for (MarginPeriodModel model : periodModelList) {
            if (TextUtils.equals(currentPeriod, model.period)) {
                marginContract = model.marketContract;
                break;
            }
        }

        // Amount and rate come from the "_TD" quote and show "--" until it arrives.
        tvMarginableAmount.setText(marginMarketInfoTD != null ? ArithDecimal.changeUnitStock(marginMarketInfoTD.totalVol, this) : "--");
        tvMarginableRate.setText(marginMarketInfoTD != null ? ArithDecimal.getShowString(marginMarketInfoTD.productRefRate, 2) : "--");

        // The list and plates are left as they were until a period contract exists.
        if (marginContract == null) {
            return;
        }
        // The notify is posted to the view's queue, so it runs on the main thread after this pass.
        contractList.post(() -> {
            if (contractMarginListAdapter != null) {
                contractMarginListAdapter.notifyDataSetChanged();
            }
        });

        grade.setText(String.valueOf(marginGrade));

        latestRate.setText(new StringBuilder(getString(R.string.app_contract_detail_margin_latest_rate))
                .append(getString(isYearTab ? R.string.app_contract_detail_hundred_percentage : R.string.app_contract_detail_hundredhundred_percentage)));
        latestRateValue.setText(marginContract != null && StringUtils.isNotEmpty(marginContract.currPrice) ? ArithDecimal.getResultByYearTab(marginContract.currPrice, isYearTab) : "--");
        dealedNum.setText(StringUtils.isNotEmpty(marginContract.filledNum) ? marginContract.filledNum : "--");
        // Plates are rebuilt only while the margin panel is visible, from the chosen contract,
        // depth, side and day/year choice.
        if (marginLayout != null && marginLayout.getVisibility() == View.VISIBLE) {
            if (marginInMarketList == null) {
                marginInMarketList = new ArrayList<>();
            }
            if (marginOutMarketList == null) {
                marginOutMarketList = new ArrayList<>();
            }
            marginInMarketList.clear();
            marginOutMarketList.clear();

            marginInMarketList.addAll(detailProxyView.createPlateList(marginContract, marginGrade, true, isYearTab));
            marginOutMarketList.addAll(detailProxyView.createPlateList(marginContract, marginGrade, false, isYearTab));
            pankouMarginInList.post(() -> {
                if (pankouMarginInAdapter != null) {
                    pankouMarginInAdapter.notifyDataSetChanged();
                }
            });
            pankouMarginOutList.post(() -> {
                if (pankouMarginOutAdapter != null) {
                    pankouMarginOutAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private View mIvBack, mIvOption, mIvSearch, mIvShare, mIvBack2;
    private View mTvKlineSwitch;
    private View mRlMenu, mLlTime, mLlKline, mLlNormalTrade, mLlPointTrade, mLlContainer, mLlBottomAlpha;
    private View mIvFastorder, mIvShare2;
    private View mRlPrev, mRlNext, mRlActionbar2;

    @Override
    protected int layoutId() {
        return R.layout.activity_contract_detail2;
    }

    /**
     * 行情刷新消息处理，按当前tab更新对应页面
     */
    private static class MyHandler extends Handler {
        /**
         * Receives message 0 from feed callbacks and fetch callbacks. It refreshes only the
         * fragment matching its own tabIndex copy, and then the margin panel for margin-able
         * contracts.
         */
        private int tabIndex;
        private WeakReference<ContractDetailActivity2> weakReference;

        MyHandler(ContractDetailActivity2 activity) {
            weakReference = new WeakReference<>(activity);
        }

        public void setTabIndex(int tabIndex) {
            // Set by tabSelected for tabs 0–2 only. While the trade tab is open, messages keep
            // refreshing the last chart or quote tab.
            this.tabIndex = tabIndex;
        }

        @Override
        public void handleMessage(Message msg) {
            ContractDetailActivity2 activity = weakReference.get();
            // The activity may already be collected, because only a weak reference is held. Other
            // message codes are ignored.
            if (activity != null && msg.what == 0) {
                if (activity.pankouFragment != null && tabIndex == 0) {
                    activity.pankouFragment.updatePankouUI(activity.mc);
                    activity.pankouFragment.updateTransaction(activity.mc);
                }
                if (activity.timeFragment != null && tabIndex == 1) {
                    activity.timeFragment.updateBottomUI(activity.mc);
                }
                if (activity.klineFragment != null && tabIndex == 2) {
                    activity.klineFragment.updateBottomUI(activity.mc);
                }
                if (activity.isRongFromUs()) {
                    activity.refreshMarginData();
                }
            }
        }
    }


}
