/*
 * Shows one market category's contracts or stocks in a list, chosen by the Intent's "bundle"
 * extra. Rows come from local DAO queries and are handed to MarketViewUtils, which displays them
 * and binds live updates. onCreate runs bindView, then getIntentFromLastPage, initView,
 * initContractInfoList and initMarketSocket, and each step needs the state the one before it sets.
 * infoType "00", "01" or "10" selects the query branches, the MarketTpye and the permission check.
 * Tab selection, load-more and event-bus events all refill the shared contractInfoList and pass it
 * back through updateData.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketViewUtils;
import com.dalverix.android.common.business.spreadcontract.SpreadContractDataUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MainContractDao;
import com.dalverix.android.common.db.beandao.PlateDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.BaseEvent;
import com.dalverix.android.common.event.MyChooseEvent;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MarketListView;
import com.dalverix.android.common.view.popup.ScreenShotPopup;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.dalverix.android.search.mvvm.view.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drateren.newmtrader.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 品种列表
 */
public class ContractListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Returned by getActivityName as this screen's name.
     */
    private String TAG = "ContractListActivity";
    private MarketViewUtils marketViewUtils;
    private MarketListView mlvContractinfo;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private ImageView ivActionbarRight2;
    private ImageView ivActionbarLeft;

    private SmartRefreshLayout smartrefreshlayout;
    private ScreenShotPopup screenShotPopup;
    private List<ContractInfo> contractInfoList;
    /**
     * Holds the bundle's "commodityNo" value. Only "00", "01" and "10" match any branch; any other
     * value leaves the list empty and the market type at FUTURE.
     */
    private String infoType;
    private Bundle bundle;
    /**
     * Offset of the next stock page. It starts at 0, and each load-more adds stockMaxRows, so the
     * queries read rows from 0, then 100, then 200.
     */
    private long stockStartRows;
    private long stockMaxRows = 100;
    /**
     * Bundle value such as "hk_exchange". It selects both the dictionary type used for plate
     * queries and the permission exchange code in initTitle.
     */
    private String stockType = "";
    private RelativeLayout rlActionbar;
    /**
     * Bundle "data" value. Depending on the branch it serves as the title fallback, an exchange
     * number, a plate name or a stock category label.
     */
    private String dataType = "";
    private View mIvActionbarLeft;
    private View mIvActionbarRight;
    private View mIvActionbarRight2;
    /**
     * Set true only by the mainContract branch of initContractInfoList. It is read when
     * MarketViewUtils is constructed, so that query must run before initMarketSocket.
     */
    private boolean isMain = false;
    private LinearLayout llSubscribe;

    @Override
    public String getActivityName() {
        return TAG;
    }

    @Override
    public void onBaseEvent(BaseEvent event) {
        super.onBaseEvent(event);
        initTitle();
        marketViewUtils.updateClean();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_contractlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView must come first, because getIntentFromLastPage may change ivActionbarLeft's
        // icon. initView creates contractInfoList before anything adds to it. initMarketSocket
        // comes after the first query so that the filled list and isMain are ready.
        bindView();
        getIntentFromLastPage();
        initView();
        initContractInfoList();
        initMarketSocket();
        viewListener();
        setViewsColor();
    }

    /**
     * Visible only for spread contracts. exchangeList holds the spread exchange numbers shown as
     * tabs, and initContractInfoList also reads it.
     */
    private TabLayout tabLayout;
    List<String> exchangeList;

    private void viewListener() {
        // Load-more is enabled only for infoType "10". Each pull advances the offset one page and
        // appends the next rows to the existing list. The whole list is then passed to updateData,
        // so earlier pages stay on screen.
        this.smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                stockStartRows += stockMaxRows;
                initContractInfoList();
                marketViewUtils.updateData(contractInfoList);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // marketViewUtils is built in onCreate, which runs before onStart, but the null check
        // keeps this safe if construction was skipped. Global.OUT_FUTURES is reset to 0 each time
        // the screen starts.
        if (this.marketViewUtils != null) {
            this.marketViewUtils.startBind();
        }
        Global.OUT_FUTURES = 0;
    }

    @Override
    protected void onResume() {
        // Repeated on every resume so that permission and subscription state, and theme colours
        // changed on another screen, are shown on return.
        super.onResume();
        initTitle();
        setViewsColor();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the binding that onStart began, so updates do not keep flowing while the screen is
        // hidden.
        if (this.marketViewUtils != null) {
            this.marketViewUtils.stopBind();
        }
    }

    private void initMarketSocket() {
        // FUTURE is the default, so an infoType outside the three cases still builds a helper for
        // futures.
        MarketTpye tpye = MarketTpye.FUTURE;
        switch (this.infoType) {
            case "00":
                tpye = MarketTpye.FUTURE;
                break;
            case "01":
                tpye = MarketTpye.CFUTURE;
                break;
            case "10":
                tpye = MarketTpye.US;
                break;
        }
        // Receives the list that the first initContractInfoList call filled. Later refills pass
        // the same list object again through updateData.
        this.marketViewUtils = new MarketViewUtils(this, isMain, this.mlvContractinfo, this.contractInfoList, tpye, false, true);
    }

    private void getIntentFromLastPage() {
        // Throws a NullPointerException on the next line if the Intent has no "bundle" extra, so
        // callers must always supply one.
        this.bundle = getIntent().getBundleExtra("bundle");
        this.infoType = this.bundle.getString("commodityNo");
        this.stockType = this.bundle.getString("stockType");
        this.dataType = this.bundle.getString("data");
        String from = this.bundle.getString("from");
        // Opened from the slide menu, the left button shows the menu icon instead of its default
        // image.
        if (from != null && from.equals("slidemenu")) {
            this.ivActionbarLeft.setImageResource(R.mipmap.icon_tab1_slidemenu);
        }
    }


    private void initView() {
        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
        llSubscribe = (LinearLayout) findViewById(R.id.ll_subscribe);
        iv_close.setOnClickListener(this);
        // Created here so that initContractInfoList can append to it and MarketViewUtils can
        // receive it.
        this.contractInfoList = new ArrayList();
        this.smartrefreshlayout.setEnableRefresh(false);
        this.smartrefreshlayout.setEnableLoadmore(false);
        // Only stock lists (infoType "10") are paged, so pull-to-load is turned on for them alone.
        if (this.infoType.equals("10")) {
            this.smartrefreshlayout.setEnableLoadmore(true);
        } else {
            this.smartrefreshlayout.setEnableLoadmore(false);
        }
        this.ivActionbarLeft.setVisibility(View.VISIBLE);
        this.ivActionbarRight.setImageResource(R.mipmap.ic_optional_search);
        this.ivActionbarRight.setVisibility(View.VISIBLE);
        // The share button is hidden, so the iv_actionbar_right2 screenshot branch of
        // onViewClicked is not reachable from this screen.
        this.ivActionbarRight2.setVisibility(View.GONE);
        this.ivActionbarRight2.setImageResource(R.mipmap.icon_share_new);

        // Cleared on entry. The mainContract branch refills it with an "all" label followed by the
        // plate names.
        Global.futuresLocateList.clear();

        // For spread contracts, one tab is added per exchange and the first exchange becomes the
        // current one before the first query runs.
        if (Objects.equals(bundle.get("futuresFlag"), "spreadContract")) {
            exchangeList = AccessDbManager.create(FuturesDao.class).getSpreadExchangeNoList();
            if (exchangeList != null && !exchangeList.isEmpty()) {
                Global.gSpreadContractExchange = exchangeList.get(0);
                for (String name : exchangeList) {
                    tabLayout.addTab(tabLayout.newTab().setText(name));
                }
                tabLayout.setVisibility(View.VISIBLE);
                // Posted, so it runs after onCreate returns. By then the selection listener below
                // is registered and marketViewUtils exists.
                tabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.getTabAt(exchangeList.indexOf(Global.gSpreadContractExchange)).select();
                    }
                });
            } else {
                tabLayout.setVisibility(View.GONE);
            }
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the chosen exchange globally, because initContractInfoList reads
                // Global.gSpreadContractExchange to pick which spread list to load.
                Global.gSpreadContractExchange = tab.getText().toString();
                if (marketViewUtils != null) {
                    // Clears the list before refilling, since initContractInfoList only appends.
                    // The null check skips selections made before the helper exists.
                    contractInfoList.clear();
                    initContractInfoList();
                    marketViewUtils.updateData(contractInfoList);
                    marketViewUtils.updateBottomData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTitle() {
        // Uses the bundle's "name" value when it is present and non-empty, otherwise dataType. For
        // example, an empty name with dataType "HKEX" shows "HKEX".
        String name = this.bundle.getString("name", "");
        if (CommonUtils.isEmpty(name))
            name = this.dataType;
        this.tvActionbarTitle.setText(name);

        if (infoType.equals("00")) {
            PermissionUtils.havePermission(this.dataType, true);
        } else if (infoType.equals("10")) {
            // Maps the stock dictionary type to an exchange code, for example "sg_exchange" to
            // "SGXQ". Any other stockType runs no permission check.
            switch (stockType) {
                case "krx_exchange":
                    PermissionUtils.havePermission("KRX", false);
                    break;
                case "au_exchange":
                    PermissionUtils.havePermission("ASX", false);
                    break;
                case "sg_exchange":
                    PermissionUtils.havePermission("SGXQ", false);
                    break;
                case "hk_exchange":
                    PermissionUtils.havePermission("HKEX", false);
                    break;
                case "us_exchange":
                    PermissionUtils.havePermission("NASD", false);
                    break;
            }
        }

        // Refreshes the subscription banner for the current rows, then tells the helper to redraw
        // so permission changes take effect.
        WordUtils.isSubscribe(getApplicationContext(), contractInfoList, llSubscribe, null);
        if (marketViewUtils != null) {
            marketViewUtils.notifyDiaplayDataSetChanged();
        }
    }

    /**
     * Appends one query result to contractInfoList and never clears it itself. Callers wanting a
     * fresh list clear it first, while load-more relies on the append. "00" picks its source from
     * futuresFlag, "10" pages stocks, and "01" loads only by exchange.
     */
    private void initContractInfoList() {
        // raw list: the DAO queries below return lists of different element types
        List infos = null;
        if (this.infoType.equals("00")) {
            String futuresFlag = (String) bundle.get("futuresFlag");
            if (Objects.equals(futuresFlag, "exchange")) {
                infos = AccessDbManager.create(FuturesDao.class).getFuturesListByExchangeNo(dataType, infoType);
            } else if (Objects.equals(futuresFlag, "plate")) {
                infos = AccessDbManager.create(PlateDao.class).getFuturesPlateList(dataType);
            } else if (Objects.equals(futuresFlag, "mainContract")) {
                infos = AccessDbManager.create(MainContractDao.class).getMainContractList("00", null);
                if (infos != null) {
                    Global.futuresLocateList.clear();
                    Global.futuresLocateList.add(getString(R.string.text_all));
                    List<String> list = AccessDbManager.create(PlateDao.class).getFuturesMainContractPlateName();
                    Global.futuresLocateList.addAll(list);
                    // Copies the result into a typed ContractInfo list and marks the screen as the
                    // main-contract view before MarketViewUtils is constructed.
                    List<ContractInfo> infos1 = new ArrayList<>();
                    infos1.addAll(infos);
                    infos = infos1;
                    isMain = true;
                }
            } else if (Objects.equals(futuresFlag, "spreadContract")) {
                // Loads the exchanges here if initView has not already loaded them, so an
                // event-driven refill still works.
                if (exchangeList == null || exchangeList.isEmpty()) {
                    exchangeList = AccessDbManager.create(FuturesDao.class).getSpreadExchangeNoList();
                }

                // Queries only when the current global exchange is one of this screen's tabs;
                // otherwise nothing is added.
                if (exchangeList != null && exchangeList.contains(Global.gSpreadContractExchange)) {
                    infos = SpreadContractDataUtil.getExchangeContractList(Global.gSpreadContractExchange);
                }
            }
            if (infos != null && infos.size() > 0) {
                this.contractInfoList.addAll(infos);
            }
            // Updates the subscription banner from this query's rows rather than from the whole
            // accumulated list.
            WordUtils.isSubscribe(getApplicationContext(), infos, llSubscribe, null);
        } else if (this.infoType.equals("10")) {
            // Two label families name the same five exchanges. For example, tab1fragment_stock_hk
            // and text_ganggu both query "HKEX" with the current offset and a page size of 100.
            if (this.dataType.equals(getString(R.string.tab1fragment_stock_hk)) || this.dataType.equals(getString(R.string.tab1fragment_stock_us))
                    || this.dataType.equals(getString(R.string.tab1fragment_stock_kr)) ||
                    this.dataType.equals(getString(R.string.tab1fragment_stock_sg)) || this.dataType.equals(getString(R.string.tab1fragment_stock_aux))
                    || this.dataType.equals(getString(R.string.text_ganggu)) || this.dataType.equals(getString(R.string.text_meigu))
                    || this.dataType.equals(getString(R.string.text_hangu)) || this.dataType.equals(getString(R.string.text_xingu))
                    || this.dataType.equals(getString(R.string.text_aogu)) || this.dataType.equals(getString(R.string.tab1fragment_usstock_kerongquan))) {
                if (this.dataType.equals(getString(R.string.tab1fragment_stock_hk))) {
                    infos = AccessDbManager.create(StockDao.class).getStockByExchangeNo("HKEX", stockStartRows, stockMaxRows);
                } else if (this.dataType.equals(getString(R.string.tab1fragment_stock_us))) {
                    infos = AccessDbManager.create(StockDao.class).getStockByExchangeNo("NASD", stockStartRows, stockMaxRows);
                } else if (this.dataType.equals(getString(R.string.tab1fragment_stock_kr))) {
                    infos = AccessDbManager.create(StockDao.class).getStockByExchangeNo("KRX", stockStartRows, stockMaxRows);
                } else if (this.dataType.equals(getString(R.string.tab1fragment_stock_sg))) {
                    infos = AccessDbManager.create(StockDao.class).getStockByExchangeNo("SGXQ", stockStartRows, stockMaxRows);
                } else if (this.dataType.equals(getString(R.string.tab1fragment_stock_aux))) {
                    infos = AccessDbManager.create(StockDao.class).getStockByExchangeNo("ASX", stockStartRows, stockMaxRows);
                } else if (this.dataType.equals(getString(R.string.text_ganggu))) {
                    infos = AccessDbManager.create(StockDao.class).getStockByExchangeNo("HKEX", stockStartRows, stockMaxRows);
                } else if (this.dataType.equals(getString(R.string.text_meigu))) {
                    infos = AccessDbManager.create(StockDao.class).getStockByExchangeNo("NASD", stockStartRows, stockMaxRows);
                } else if (this.dataType.equals(getString(R.string.text_hangu))) {
                    infos = AccessDbManager.create(StockDao.class).getStockByExchangeNo("KRX", stockStartRows, stockMaxRows);
                } else if (this.dataType.equals(getString(R.string.text_xingu))) {
                    infos = AccessDbManager.create(StockDao.class).getStockByExchangeNo("SGXQ", stockStartRows, stockMaxRows);
                } else if (this.dataType.equals(getString(R.string.text_aogu))) {
                    infos = AccessDbManager.create(StockDao.class).getStockByExchangeNo("ASX", stockStartRows, stockMaxRows);
                } else if (this.dataType.equals(getString(R.string.tab1fragment_usstock_kerongquan))) {
                    // This label uses a different NASD query, getCanSellList, instead of the
                    // per-exchange stock list.
                    infos = AccessDbManager.create(StockDao.class).getCanSellList("NASD", stockStartRows, stockMaxRows);
                }
            } else if (this.dataType.equals("sg_dlc")) {
                // "sg_dlc" reads from TurbineDao for SGXQ, paged the same way as stocks.
                infos = AccessDbManager.create(TurbineDao.class).getDLCList("SGXQ", stockStartRows, stockMaxRows);
            } else {
                // Any other label is treated as a plate name. stockType selects a dictionary type,
                // whose exchange names filter the paged plate query. An unmatched stockType loads
                // nothing.
                List<String> exchangeNameList = null;
                switch (this.stockType) {
                    case "krx_exchange":
                        exchangeNameList = AccessDbManager.create(SysDictDao.class).getExchangeNameListByType("krx_exchange");
                        break;
                    case "au_exchange":
                        exchangeNameList = AccessDbManager.create(SysDictDao.class).getExchangeNameListByType("au_exchange");
                        break;
                    case "sg_exchange":
                        exchangeNameList = AccessDbManager.create(SysDictDao.class).getExchangeNameListByType("sg_exchange");
                        break;
                    case "hk_exchange":
                        exchangeNameList = AccessDbManager.create(SysDictDao.class).getExchangeNameListByType("hk_exchange");
                        break;
                    case "us_exchange":
                        exchangeNameList = AccessDbManager.create(SysDictDao.class).getExchangeNameListByType("us_exchange");
                        break;
                }
                if (exchangeNameList != null) {
                    infos = AccessDbManager.create(PlateDao.class).getStockPlateList(this.dataType, exchangeNameList.toArray(new String[0]), stockStartRows, stockMaxRows);
                }
            }
            // Reports whether the page had rows, to end the load-more spinner. For example, an
            // empty page at offset 200 calls finishLoadmore(false).
            if (infos != null && infos.size() > 0) {
                this.contractInfoList.addAll(infos);
                LogUtils.i("contractInfoList:" + contractInfoList.size() + "   list:" + infos.size());
                this.smartrefreshlayout.finishLoadmore(true);
            } else {
                this.smartrefreshlayout.finishLoadmore(false);
            }
        } else if (this.infoType.equals("01")) {
            // Only the "exchange" flag is handled for this type. The rows are added without
            // paging, even if the list is empty.
            String futuresFlag = (String) bundle.get("futuresFlag");
            if (Objects.equals(futuresFlag, "exchange")) {
                infos = AccessDbManager.create(FuturesDao.class).getFuturesListByExchangeNo(dataType, infoType);
            }
            if (infos != null) {
                this.contractInfoList.addAll(infos);
            }
        }
    }

    private void bindView() {
        // The two sets of action-bar fields point to the same three views; the listeners are
        // attached through the second set.
        this.mlvContractinfo = (com.dalverix.android.common.view.MarketListView) findViewById(R.id.mlv_contractinfo);
        this.smartrefreshlayout = (SmartRefreshLayout) findViewById(R.id.smartrefreshlayout);
        this.ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        this.tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        this.ivActionbarRight = (ImageView) findViewById(R.id.iv_actionbar_right);
        this.ivActionbarRight2 = (ImageView) findViewById(R.id.iv_actionbar_right2);
        this.rlActionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        this.mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        this.mIvActionbarRight = findViewById(R.id.iv_actionbar_right);
        this.mIvActionbarRight2 = findViewById(R.id.iv_actionbar_right2);
        this.mIvActionbarLeft.setOnClickListener(view -> {
            onViewClicked(view);
        });
        this.mIvActionbarRight.setOnClickListener(view -> {
            onViewClicked(view);
        });
        this.mIvActionbarRight2.setOnClickListener(view -> {
            onViewClicked(view);
        });
        // Bound here because initView reads tabLayout right after the bundle is parsed.
        tabLayout = (TabLayout) findViewById(R.id.tl_group_spread);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                // The left button closes the screen, the right button opens search, and right2
                // shows a screenshot popup that is created once and then reused.
                finish();
                break;
            case R.id.iv_actionbar_right:
                ActivityUtils.navigateTo(SearchActivity.class);
                break;
            case R.id.iv_actionbar_right2:
                if (this.screenShotPopup == null)
                    this.screenShotPopup = new ScreenShotPopup(this);
                this.screenShotPopup.showPopup(this.ivActionbarLeft, null);
                break;
        }
    }


    private void setViewsColor() {
        // Only the title colour follows the theme, and only once the action bar has been found.
        if (this.rlActionbar != null) {
            this.tvActionbarTitle.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpEvent(String event) {
        // A "VIP" string event re-runs initTitle so that permission checks reflect the changed
        // membership.
        if ("VIP".equals(event)) {
            initTitle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpEvent(MyChooseEvent event) {
        // Only events tagged "MainContractListActivity" rebuild the list. It is cleared, queried
        // again and handed to the helper.
        if ("MainContractListActivity".equals(event.tag) && marketViewUtils != null) {
            contractInfoList.clear();
            initContractInfoList();
            marketViewUtils.updateData(contractInfoList);
        }
    }


}
