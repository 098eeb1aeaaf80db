/*
 * Shows a market overview for the "HKEX" exchange: four MarketAllStockView lists, a plate ranking
 * view, three IPO counters and tiles that open other screens. Startup runs in a set order: init
 * binds views and builds helpers through initView, then onLoadData reads plate names and builds
 * the plate adapter. Each time the page becomes visible, MarketFragmentModel.getMainTotalList is
 * called with this fragment, and getHKMainTotalList spreads a GetMainTotalList response over the
 * views. Live quotes come from the shared StockMarketDataFeed as Observer callbacks, which update
 * posts to MyHandler. That handler keeps only three codes. The observer is added in initView and
 * onShow and removed in onHide.
 */
package com.drateren.newmtrader.fragment.market.markets;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketAllStockUtils2;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.db.StockPickBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetMainTotalList;
import com.dalverix.android.common.db.beandao.PlateDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockPickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.FullyGridLayoutManager;
import com.dalverix.android.common.view.MarketAllStockView;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.IPOActivity;
import com.drateren.newmtrader.activity.ScreenerActivity;
import com.drateren.newmtrader.activity.ScreenerListActivity;
import com.drateren.newmtrader.activity.StockMarketRankListActivity;
import com.drateren.newmtrader.activity.StockOptionActivity;
import com.drateren.newmtrader.activity.Turbine2Activity;
import com.drateren.newmtrader.adapter.HkStockPlateGridAdapter;
import com.drateren.newmtrader.customview.MarketStockPlateRankView;
import com.drateren.newmtrader.model.MarketFragmentModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MarketHKStockFragment extends BaseFragment implements Observer, View.OnClickListener {

    /**
     * Plate names read from PlateDao for "hk_exchange"; stays null until initData runs.
     */
    private List<String> plateList;
    /**
     * Created empty in initView and passed to the plate adapter in setAdapter. It is filled with
     * every plate name only when Global.isHKStockPlateExpand is set.
     */
    private List<String> zoomPlateList;
    /**
     * Shared feed instance from StockMarketDataFeedFactory; this fragment registers on it as an
     * Observer so update receives quote pushes.
     */
    private StockMarketDataFeed stockMarketDataFeed;


    private HkStockPlateGridAdapter plateAdapter;

    /**
     * Built in initView from the four stock list views and the HKEX contracts read from StockDao.
     * onDestroyView releases it through onDestroy.
     */
    private MarketAllStockUtils2 allStockUtils;

    /**
     * Created at field initialisation, so the no-argument Handler binds to the Looper of the
     * thread that constructs the fragment. Messages posted from update are handled on that thread.
     */
    private MyHandler myHandler = new MyHandler();

    /**
     * Created lazily on the first visible hint and then reused for later requests.
     */
    private MarketFragmentModel marketFragmentModel;
    private LinearLayout llSubscribe;


    /**
     * Builds the fragment with no arguments Bundle; the fragment sets all its state itself in init
     * and onLoadData.
     */
    public static MarketHKStockFragment newInstance() {
        MarketHKStockFragment fragment = new MarketHKStockFragment();
        return fragment;

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_market_hk_stock;
    }

    public void updateClean() {
    }

    /**
     * Views must be bound here before onLoadData, because initData writes into zoomPlateList,
     * which initView creates.
     */
    @Override
    public void init(View v, Bundle savedInstanceState) {
        super.init(v, savedInstanceState);
        initView(v);
    }

    /**
     * initData runs before setAdapter so the adapter is built over a list that already holds the
     * plate names, when expansion is on.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        initData();
        setAdapter();


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * Every time the page becomes visible to the user, main totals are requested again. The model
     * is created only on the first such call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (marketFragmentModel == null) {
                marketFragmentModel = new MarketFragmentModel(getActivity());
            }
            LogUtils.e("sky----------MarketHKStockFragment----------getMainTotalList");
            marketFragmentModel.getMainTotalList(this);
        }
    }

    /**
     * Re-registers for quote pushes that onHide removed, then refreshes the subscription banner
     * and the delay state of every list for "HKEX".
     */
    @Override
    public void onShow() {
        super.onShow();
        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.addObserver(this);
        }

        WordUtils.isSubscribeStock(getContext(), "HKEX", llSubscribe);


        // Each view is null-checked because onShow can be reached while these fields are still
        // unbound.
        if(null!=listviewPlate)
        listviewPlate.isDelay("HKEX");


        if (listviewZhangfu != null) {
            listviewZhangfu.isDelay("HKEX");

        }

        if (listviewZhenfu != null) {
            listviewZhenfu.isDelay("HKEX");

        }

        if (listviewNewstock != null) {
            listviewNewstock.isDelay("HKEX");

        }

        if (listviewHotstock != null) {
            listviewHotstock.isDelay("HKEX");

        }
    }

    /**
     * Detaches from the feed so quote pushes stop reaching MyHandler while the page is hidden;
     * onShow attaches again.
     */
    @Override
    public void onHide() {
        super.onHide();
        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.deleteObserver(this);
        }
    }

    /**
     * bindView must run first, because every later step reads fields that it assigns, such as
     * listviewPlate and llStockOption.
     */
    private void initView(View v) {
        bindView(v);

        ImageView ivClose = v.findViewById(R.id.iv_close);
        llSubscribe = v.findViewById(R.id.ll_subscribe);
        ivClose.setOnClickListener(this);

        zoomPlateList = new ArrayList<>();


        FullyGridLayoutManager manager = new FullyGridLayoutManager(
                getActivity(), 3);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        listviewPlate.setExchangeNo("HKEX");


        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        stockMarketDataFeed.addObserver(this);

        // Reads HKEX contracts from StockDao with the arguments 0L and 8L; the result seeds the
        // four lists through MarketAllStockUtils2.
        List<ContractInfo> mMarketAll = AccessDbManager.create(StockDao.class).getStockByExchangeNo("HKEX", 0L, 8L);
        allStockUtils = new MarketAllStockUtils2(listviewZhangfu, listviewZhenfu, listviewNewstock, listviewHotstock, mMarketAll, "HKEX");

        // The stock option tile is shown or removed depending on the AccessConfig.stockOption
        // flag.
        if (AccessConfig.stockOption) {
            llStockOption.setVisibility(View.VISIBLE);
        } else {
            llStockOption.setVisibility(View.GONE);
        }
    }


    /**
     * A null or empty plate list returns early and leaves zoomPlateList empty. Otherwise names are
     * appended without clearing the list first, and only when Global.isHKStockPlateExpand is true.
     */
    private void initData() {
        plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("hk_exchange");
        if (plateList == null || plateList.size() == 0)
            return;
        if (Global.isHKStockPlateExpand) {
            zoomPlateList.addAll(plateList);
        }
    }

    private void setAdapter() {
        plateAdapter = new HkStockPlateGridAdapter(getActivity(),
                R.layout.item_grid_exchange, zoomPlateList);
    }


    /**
     * Assumes initView has run, since allStockUtils is only assigned there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        allStockUtils.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Only MarketInfo arguments are forwarded; any other push is ignored. The value is wrapped in
     * a what=1 Message so the view work happens on the handler's thread, not on the thread that
     * calls update.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof MarketInfo) {
            //子线程
            if (myHandler == null) {
                return;
            }
            Message message = new Message();
            message.what = 1;
            message.obj = arg;
            myHandler.sendMessage(message);
        }
    }

    /**
     * Non-static inner handler, so each message it holds keeps a reference to this fragment until
     * it is handled.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //1、获取Update的回调的合约MarketContract
                    MarketContract marketContract = (MarketContract) msg.obj;

                    if (marketContract == null || marketContract.code == null) {
                        return;
                    }

                    // Only these three codes go on to updateView; quotes for every other contract
                    // are dropped.
                    if (!(marketContract.code.equals("0000100.HK")
                            || marketContract.code.equals("0001400.HK")
                            || marketContract.code.equals("0001500.HK"))) {
                        return;

                    }
                    MarketContract mkContract;
                    // A quote with an empty current price is replaced by the cached contract in
                    // Global.contractMarketMap. The key is the plain string concatenation of
                    // exchangeCode and code, for example "HKEX" + "0000100.HK" gives
                    // "HKEX0000100.HK". With no cached entry, the incoming contract is used as is.
                    if (CommonUtils.isCurrPriceEmpty(marketContract.currPrice)) {
                        if (Global.contractMarketMap.containsKey(marketContract.exchangeCode + marketContract.code)) {
                            mkContract = (MarketContract) Global.contractMarketMap.get(marketContract.exchangeCode + marketContract.code);
                        } else {
                            mkContract = marketContract;
                        }
                    } else {
                        mkContract = marketContract;
                    }

                    updateView(mkContract);
                    break;

            }
        }
    }

    /**
     * Only the close icon is wired to this listener in initView. Tapping it hands the subscription
     * banner to WordUtils.setSubscribe.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                WordUtils.setSubscribe(getContext(), llSubscribe);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK, so any other result returns here and is ignored. An OK
        // result is only logged.
        if (resultCode != -1) {
            return;
        }
        LogUtils.i("onActivityResult...", "requestCode::" + requestCode + "  " + Global.isShipanAccount_stock);
    }

    /**
     * Each tile is looked up twice, once into a typed field and once into a View field that gets
     * the click lambda. Every lambda sends the tapped view to onViewClicked, which picks the
     * target screen by view id.
     */
    private void bindView(View v) {
        llTurbine = (LinearLayout) v.findViewById(R.id.ll_turbine);
        llScreener = (LinearLayout) v.findViewById(R.id.ll_screener);
        llStockOption = (LinearLayout) v.findViewById(R.id.ll_stockoption);
        listviewZhangfu = (MarketAllStockView) v.findViewById(R.id.listview_zhangfu);
        listviewZhenfu = (MarketAllStockView) v.findViewById(R.id.listview_zhenfu);
        listviewNewstock = (MarketAllStockView) v.findViewById(R.id.listview_newstock);
        listviewHotstock = (MarketAllStockView) v.findViewById(R.id.listview_hotstock);
        listviewPlate = (MarketStockPlateRankView) v.findViewById(R.id.listview_plate);
        llScopeRose = (LinearLayout) v.findViewById(R.id.ll_scoperose);
        tvKerengou = (TextView) v.findViewById(R.id.tv_kerengou);
        tvZhongqian = (TextView) v.findViewById(R.id.tv_zhongqian);
        tvShangshi = (TextView) v.findViewById(R.id.tv_shangshi);
        rlTabNewSotck = (RelativeLayout) v.findViewById(R.id.rl_tab_new_sotck);
        mLlTurbine = v.findViewById(R.id.ll_turbine);
        mLlTurbine.setOnClickListener(v1 -> onViewClicked(v1));
        mLlScreener = v.findViewById(R.id.ll_screener);
        mLlScreener.setOnClickListener(v1 -> onViewClicked(v1));
        mLlStockoption = v.findViewById(R.id.ll_stockoption);
        mLlStockoption.setOnClickListener(v1 -> onViewClicked(v1));
        mLlScoperose = v.findViewById(R.id.ll_scoperose);
        mLlScoperose.setOnClickListener(v1 -> onViewClicked(v1));
        mLlKerengou = v.findViewById(R.id.ll_kerengou);
        mLlKerengou.setOnClickListener(v1 -> onViewClicked(v1));
        mLlZhongqian = v.findViewById(R.id.ll_zhongqian);
        mLlZhongqian.setOnClickListener(v1 -> onViewClicked(v1));
        mLlShangshi = v.findViewById(R.id.ll_shangshi);
        mLlShangshi.setOnClickListener(v1 -> onViewClicked(v1));
        mRlTabNewSotck = v.findViewById(R.id.rl_tab_new_sotck);
        mRlTabNewSotck.setOnClickListener(v1 -> onViewClicked(v1));
    }

    /**
     * Routes by view id. ll_kerengou and rl_tab_new_sotck open the same IPO screen with no extra.
     * ll_zhongqian and ll_shangshi open it with a "from" extra of "daishangshi" or "yishangshi".
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scoperose:
                String stockType = "HKEX";
                Intent scopeRoseIntent = new Intent(getActivity(), StockMarketRankListActivity.class);
                // StockMarketRankListActivity receives the exchange as "stockType" and the list
                // kind as "listType".
                scopeRoseIntent.putExtra("stockType", stockType);
                scopeRoseIntent.putExtra("listType", "zhangfuScope");
                startActivity(scopeRoseIntent);
                break;
            case R.id.ll_kerengou:
            case R.id.rl_tab_new_sotck:
                Intent ipoIntent = new Intent(getActivity(), IPOActivity.class);
                startActivity(ipoIntent);
                break;
            case R.id.ll_zhongqian:
                Intent ipo1Intent = new Intent(getActivity(), IPOActivity.class);
                ipo1Intent.putExtra("from", "daishangshi");
                startActivity(ipo1Intent);
                break;
            case R.id.ll_shangshi:
                Intent ipo2Intent = new Intent(getActivity(), IPOActivity.class);
                ipo2Intent.putExtra("from", "yishangshi");
                startActivity(ipo2Intent);
                break;
            case R.id.ll_screener:
                // When any StockPickBean rows are saved, the saved screener list opens. Otherwise
                // a new screener opens for "HKEX" through the "name" extra.
                List<StockPickBean> list = AccessDbManager.create(StockPickDao.class).getBeanList();
                if (list != null && !list.isEmpty()) {
                    Intent screenerListIntent = new Intent(getActivity(), ScreenerListActivity.class);
                    startActivity(screenerListIntent);
                } else {
                    Intent screenerIntent = new Intent(getActivity(), ScreenerActivity.class);
                    screenerIntent.putExtra("name", "HKEX");
                    startActivity(screenerIntent);
                }
                break;
            case R.id.ll_turbine:
                Intent turbineIntent = new Intent(getActivity(), Turbine2Activity.class);
                startActivity(turbineIntent);
                break;
            case R.id.ll_stockoption:
                Intent optIntent = new Intent(getActivity(), StockOptionActivity.class);
                startActivity(optIntent);
                break;
            default:
                break;
        }
    }


    private void updateView(MarketContract marketContract) {
        if (marketContract == null) {
            return;
        }
        marketContract.getStockRose();
        marketContract.getStockFallrise();
    }

    /**
     * Typed view fields, all assigned in bindView; the m-prefixed View fields further down hold
     * the same views and carry the click listeners.
     */
    private LinearLayout llTurbine;
    private LinearLayout llScreener;
    private LinearLayout llStockOption;
    private MarketAllStockView listviewZhangfu;
    private MarketAllStockView listviewZhenfu;
    private MarketAllStockView listviewNewstock;
    private MarketAllStockView listviewHotstock;
    private MarketStockPlateRankView listviewPlate;
    private LinearLayout llScopeRose;
    private TextView tvKerengou;
    private TextView tvZhongqian;
    private TextView tvShangshi;
    private RelativeLayout rlTabNewSotck;
    private View mLlTurbine;
    private View mLlScreener;
    private View mLlStockoption;
    private View mLlScoperose;
    private View mLlKerengou;
    private View mLlZhongqian;
    private View mLlShangshi;
    private View mRlTabNewSotck;


    /**
     * Fills views from a main totals response, so bindView must have run first. Only a null
     * response is checked; data.getData() and its sections _$1 and _$2 are used unchecked. Section
     * _$2 goes to the plate ranking view. Three counts from _$1 go to the IPO text views, and
     * sections _$3 to _$6 go to loadStockData.
     */
    public void getHKMainTotalList(GetMainTotalList data) {
        if (data == null) {
            return;
        }

        listviewPlate.afterGetData(data.getData().get_$2());

        GetMainTotalList.DataBean._$1Bean dataBean = data.getData().get_$1();
        tvKerengou.setText(String.valueOf(dataBean.getAvailableNum()));
        tvZhongqian.setText(String.valueOf(dataBean.getToBePublishNum()));
        tvShangshi.setText(String.valueOf(dataBean.getAlreadyListNum()));


        loadStockData(data);


    }

    /**
     * Sections _$3 to _$6 feed the four lists the same way. A null section leaves its list
     * untouched, and an empty section sets an empty list. A non-empty section gets a leading
     * ContractInfo(0) row, then one row per item found in StockDao. For example, three items where
     * one has no database row give three rows: the leading row plus two contracts.
     */
    private void loadStockData(GetMainTotalList data) {
        List<GetMainTotalList.DataBean._$3Bean> _$3 = data.getData().get_$3();
        if (_$3 != null) {
            List<ContractInfo> infoList = new ArrayList<>();
            if (!_$3.isEmpty()) {
                ContractInfo stockStatusContractInfo = new ContractInfo(0);
                infoList.add(stockStatusContractInfo);
            }

            for (int i = 0; i < _$3.size(); i++) {
                GetMainTotalList.DataBean._$3Bean _$3Bean = _$3.get(i);
                // The contract is looked up by StringUtils.combineString of the item's exchange
                // number and commodity number. Items with no matching row are skipped and never
                // shown.
                ContractInfo contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(
                        StringUtils.combineString(_$3Bean.getExchangeNo(), _$3Bean.getCommodityNo()));
                if (contractInfo != null) {
                    // Rows in this list carry price, change amount through setFall and change rate
                    // through setRose.
                    contractInfo.setCurrPrice(String.valueOf(_$3Bean.getCurrentPrice()));
                    contractInfo.setFall(String.valueOf(_$3Bean.getUpDown()));
                    contractInfo.setRose(String.valueOf(_$3Bean.getUpDownRate()));
                    infoList.add(contractInfo);
                }
            }

            listviewZhangfu.setInfoList(infoList);
        }


        List<GetMainTotalList.DataBean._$4Bean> _$4 = data.getData().get_$4();
        if (_$4 != null) {
            List<ContractInfo> infoList = new ArrayList<>();
            if (!_$4.isEmpty()) {
                ContractInfo stockStatusContractInfo = new ContractInfo(0);
                infoList.add(stockStatusContractInfo);
            }

            for (int i = 0; i < _$4.size(); i++) {
                GetMainTotalList.DataBean._$4Bean _$4Bean = _$4.get(i);
                ContractInfo contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(
                        StringUtils.combineString(_$4Bean.getExchangeNo(), _$4Bean.getCommodityNo()));
                if (contractInfo != null) {
                    contractInfo.setCurrPrice(String.valueOf(_$4Bean.getCurrentPrice()));
                    // Rows in this list carry sharePercent through setZhengFu in place of the
                    // change amount.
                    contractInfo.setZhengFu(String.valueOf(_$4Bean.getSharePercent()));
                    contractInfo.setRose(String.valueOf(_$4Bean.getUpDownRate()));
                    infoList.add(contractInfo);
                }
            }

            listviewZhenfu.setInfoList(infoList);
        }

        List<GetMainTotalList.DataBean._$5Bean> _$5 = data.getData().get_$5();
        if (_$5 != null) {
            List<ContractInfo> infoList = new ArrayList<>();

            if (!_$5.isEmpty()) {
                ContractInfo stockStatusContractInfo = new ContractInfo(0);
                infoList.add(stockStatusContractInfo);
            }

            for (int i = 0; i < _$5.size(); i++) {
                GetMainTotalList.DataBean._$5Bean _$5Bean = _$5.get(i);
                ContractInfo contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(
                        StringUtils.combineString(_$5Bean.getExchangeNo(), _$5Bean.getCommodityNo()));
                if (contractInfo != null) {
                    contractInfo.setCurrPrice(String.valueOf(_$5Bean.getCurrentPrice()));
                    contractInfo.setRose(String.valueOf(_$5Bean.getUpDownRate()));
                    // Rows in this list carry issue price and total change rate in addition to
                    // price and change rate.
                    contractInfo.setIssuePrice(String.valueOf(_$5Bean.getPrice()));
                    contractInfo.setTotalRose(String.valueOf(_$5Bean.getTotalUpDownRate()));
                    infoList.add(contractInfo);
                }
            }

            listviewNewstock.setInfoList(infoList);
        }

        List<GetMainTotalList.DataBean._$6Bean> _$6 = data.getData().get_$6();
        if (_$6 != null) {
            List<ContractInfo> infoList = new ArrayList<>();
            if (!_$6.isEmpty()) {
                ContractInfo stockStatusContractInfo = new ContractInfo(0);
                infoList.add(stockStatusContractInfo);
            }

            for (int i = 0; i < _$6.size(); i++) {
                GetMainTotalList.DataBean._$6Bean _$6Bean = _$6.get(i);
                ContractInfo contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(
                        StringUtils.combineString(_$6Bean.getExchangeNo(), _$6Bean.getCommodityNo()));
                if (contractInfo != null) {
                    // Rows in this list carry only price and change rate.
                    contractInfo.setCurrPrice(String.valueOf(_$6Bean.getCurrentPrice()));
                    contractInfo.setRose(String.valueOf(_$6Bean.getUpDownRate()));
                    infoList.add(contractInfo);
                }
            }

            listviewHotstock.setInfoList(infoList);
        }


    }
}
