/*
 * Builds the market page for the KRX exchange, with a plate ranking, gainers, amplitude and
 * hot-stock lists, and entry points to a screener and a rise-range ranking. onCreateView sets it
 * up in a fixed order: bindView finds the child views, initView seeds the lists from local rows
 * and starts market requests, initData loads plate names, and setAdapter builds the grid adapter.
 * Each time the page becomes visible it asks MarketFragmentModel for a main total list, and
 * getKRMainTotalList turns such a response into ContractInfo rows for each list. onShow and onHide
 * start and stop the helper's requests, and onDestroyView releases it.
 */
package com.drateren.newmtrader.fragment.market.markets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketAllStockUtils2;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.StockPickBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetMainTotalList;
import com.dalverix.android.common.db.beandao.PlateDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockPickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.FullyGridLayoutManager;
import com.dalverix.android.common.view.MarketAllStockView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.ScreenerActivity;
import com.drateren.newmtrader.activity.ScreenerListActivity;
import com.drateren.newmtrader.activity.StockMarketRankListActivity;
import com.drateren.newmtrader.adapter.UsStockPlateGridAdapter;
import com.drateren.newmtrader.customview.MarketStockPlateRankView;
import com.drateren.newmtrader.model.MarketFragmentModel;

import java.util.ArrayList;
import java.util.List;

public class MarketKRStockFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Not assigned by newInstance(), which gives each caller its own instance.
     */
    private static MarketKRStockFragment fragment;
    /**
     * Drives live requests for the gainers, amplitude and hot-stock views; created in initView, so
     * updateClean and onDestroyView, which call it without a null check, rely on onCreateView
     * having run.
     */
    private MarketAllStockUtils2 allStockUtils;
    /**
     * Created on the first visible hint rather than in onCreateView, then reused for every later
     * request.
     */
    private MarketFragmentModel marketFragmentModel;
    private LinearLayout llSubscribe;
    private List<String> plateList;
    private MarketStockPlateRankView listviewPlate;
    private MarketAllStockView listviewZhangfu;
    private MarketAllStockView listviewZhenfu;
    private MarketAllStockView listviewHotstock;
    private UsStockPlateGridAdapter plateAdapter;
    /**
     * Backing list for plateAdapter; it stays empty unless Global.isKRStockPlateExpand is set when
     * initData runs. It is allocated in initView, so initData must not run before initView.
     */
    private List<String> zoomPlateList;
    private MarketAllStockView marketAllStockView;
    private TextView tvScreener;
    private LinearLayout llScreener;
    private TextView tvScoperose;
    private LinearLayout llScoperose;
    private NestedScrollView nsvMarketKr;

    /**
     * Returns a new instance on every call, so no arguments or state carry over between callers.
     */
    public static MarketKRStockFragment newInstance() {
        return new MarketKRStockFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_market_kr_stock;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Order matters: bindView must come first because initView calls listviewPlate and hands
        // the three list views to MarketAllStockUtils2. initData must follow initView because it
        // adds to zoomPlateList, which initView creates.
        bindView(view);
        initView(view);
        initData();
        setAdapter();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fresh request is sent every time the page turns visible, passing this fragment to the
        // model.
        if (isVisibleToUser) {
            if (marketFragmentModel == null) {
                marketFragmentModel = new MarketFragmentModel(getActivity());
            }
            LogUtils.e("sky----------MarketKRStockFragment----------getMainTotalList");
            marketFragmentModel.getMainTotalList(MarketKRStockFragment.this);
        }

    }


    private void initView(View view) {
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        llSubscribe = (LinearLayout) view.findViewById(R.id.ll_subscribe);
        ivClose.setOnClickListener(this);
        zoomPlateList = new ArrayList<>();

        // 定义网格布局
        FullyGridLayoutManager rvManager = new FullyGridLayoutManager(getActivity(), 3);

        listviewPlate.setExchangeNo("KRX");
        // Local KRX rows seed the helper so the lists have content before any network data
        // arrives.
        List<ContractInfo> infoList = AccessDbManager.create(StockDao.class).getStockByExchangeNo("KRX", 0L, 8L);
        allStockUtils = new MarketAllStockUtils2(listviewZhangfu, listviewZhenfu, listviewHotstock, infoList, "KRX");

        // Requests start as soon as the view is built; onShow starts them again on each later
        // show.
        allStockUtils.startReqMarket();
    }

    private void initData() {
        plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("krx_exchange");
        // A null or empty plate list leaves zoomPlateList empty, and so does a collapsed plate
        // state.
        if (plateList != null && plateList.size() != 0) {
            if (Global.isKRStockPlateExpand) {
                zoomPlateList.addAll(plateList);
            }
        }

    }

    private void setAdapter() {
        plateAdapter = new UsStockPlateGridAdapter(getActivity(), R.layout.item_grid_exchange, zoomPlateList, "krx_exchange");
    }

    private void onViewClicked(View view) {
        // Both screener targets receive "KRX" under "name"; the list screen opens when saved
        // StockPickDao beans exist, otherwise the plain screener opens.
        switch (view.getId()) {
            case R.id.ll_screener:
                List<StockPickBean> beanList = AccessDbManager.create(StockPickDao.class).getBeanList();
                if (beanList != null && !beanList.isEmpty()) {
                    Intent intent = new Intent(getActivity(), ScreenerListActivity.class);
                    intent.putExtra("name", "KRX");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ScreenerActivity.class);
                    intent.putExtra("name", "KRX");
                    startActivity(intent);
                }
                break;
            case R.id.ll_scoperose:
                // Opens the ranking screen for KRX with the list type "zhangfuScope".
                Intent intent = new Intent(getActivity(), StockMarketRankListActivity.class);
                intent.putExtra("stockType","KRX");
                intent.putExtra("listType","zhangfuScope");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // The null check covers onShow arriving before initView has created the helper.
        if (allStockUtils != null) {
            allStockUtils.startReqMarket();
        }

        // Refreshes the llSubscribe banner for KRX through WordUtils each time the page is shown.
        WordUtils.isSubscribeStock(getContext(), "KRX", llSubscribe);
        // Every view re-checks its delay state for KRX; the null checks cover a show before
        // bindView has run.
        if (null != marketAllStockView) {
            marketAllStockView.isDelay("KRX");
        }
        if (null != listviewZhangfu) {
            listviewZhangfu.isDelay("KRX");
        }
        if (null != listviewZhenfu) {
            listviewZhenfu.isDelay("KRX");
        }
        if (null != listviewPlate) {
            listviewPlate.isDelay("KRX");
        }
        if (null != listviewHotstock) {
            listviewHotstock.isDelay("KRX");
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Stops requests while hidden; onShow restarts them.
        if (allStockUtils != null) {
            allStockUtils.stopReqMarket();
        }
    }

    /**
     * Response parts are used by number: _$2 feeds the plate view, _$3 the gainers, _$4 the
     * amplitude list and _$6 the hot stocks. A null response returns before any view is touched.
     */
    public void getKRMainTotalList(GetMainTotalList marketBeans) {
        if (marketBeans == null) {
            return;
        }
        listviewPlate.afterGetData(marketBeans.getData().get_$2());
        List<GetMainTotalList.DataBean._$3Bean> zhangfu = marketBeans.getData().get_$3();
        if (zhangfu != null) {
            List<ContractInfo> infoList = new ArrayList<>();
            // Each non-empty list gets a ContractInfo(0) placeholder as its first row. For
            // example, 3 beans with 2 found locally give 3 rows: the placeholder plus 2 stocks. An
            // empty list still calls setInfoList with an empty list, while a null list leaves the
            // view as it was.
            if (!zhangfu.isEmpty()) {
                ContractInfo empty = new ContractInfo(0);
                infoList.add(empty);
            }
            for (int i = 0; i < zhangfu.size(); i++) {
                GetMainTotalList.DataBean._$3Bean bean = zhangfu.get(i);
                // The local row is looked up by combining exchange and commodity numbers; beans
                // with no local row are dropped. The returned object is updated in place with the
                // response values, stored as strings.
                ContractInfo tradesBean = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(bean.getExchangeNo(), bean.getCommodityNo()));
                if (tradesBean != null) {
                    tradesBean.setCurrPrice(String.valueOf(bean.getCurrentPrice()));
                    // Gainers carry both the absolute change (fall) and the change rate (rose).
                    tradesBean.setFall(String.valueOf(bean.getUpDown()));
                    tradesBean.setRose(String.valueOf(bean.getUpDownRate()));
                    infoList.add(tradesBean);
                }
            }
            listviewZhangfu.setInfoList(infoList);
        }


        List<GetMainTotalList.DataBean._$4Bean> zhengfu = marketBeans.getData().get_$4();
        if (zhengfu != null) {
            List<ContractInfo> infoList = new ArrayList<>();
            if (!zhengfu.isEmpty()) {
                ContractInfo empty = new ContractInfo(0);
                infoList.add(empty);
            }
            for (int i = 0; i < zhengfu.size(); i++) {
                GetMainTotalList.DataBean._$4Bean bean = zhengfu.get(i);
                // Same lookup as for gainers; only the fields written below differ.
                ContractInfo tradesBean = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(bean.getExchangeNo(), bean.getCommodityNo()));
                if (tradesBean != null) {
                    tradesBean.setCurrPrice(String.valueOf(bean.getCurrentPrice()));
                    // The amplitude list stores sharePercent in the zhengFu field alongside the
                    // change rate.
                    tradesBean.setZhengFu(String.valueOf(bean.getSharePercent()));
                    tradesBean.setRose(String.valueOf(bean.getUpDownRate()));
                    infoList.add(tradesBean);
                }
            }
            listviewZhenfu.setInfoList(infoList);
        }

        List<GetMainTotalList.DataBean._$6Bean> hotStock = marketBeans.getData().get_$6();
        if (hotStock != null) {
            List<ContractInfo> infoList = new ArrayList<>();
            if (!hotStock.isEmpty()) {
                ContractInfo empty = new ContractInfo(0);
                infoList.add(empty);
            }
            for (int i = 0; i < hotStock.size(); i++) {
                GetMainTotalList.DataBean._$6Bean bean = hotStock.get(i);
                // Same lookup again; beans without a local row are skipped here too.
                ContractInfo tradesBean = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(bean.getExchangeNo(), bean.getCommodityNo()));
                if (tradesBean != null) {
                    tradesBean.setCurrPrice(String.valueOf(bean.getCurrentPrice()));
                    // Hot stocks get only the price and the change rate.
                    tradesBean.setRose(String.valueOf(bean.getUpDownRate()));
                    infoList.add(tradesBean);
                }
            }
            listviewHotstock.setInfoList(infoList);
        }
    }


    /**
     * Depends on initView having created allStockUtils, since it is not null-checked here.
     */
    public void updateClean() {
        //允许更新数据
        allStockUtils.updateListMarket();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the helper after the base class tears down the view; it also needs initView to
        // have run first.
        allStockUtils.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is handled here; the screener and ranking layouts are routed to
        // onViewClicked by lambdas set in bindView.
        switch (v.getId()) {
            case R.id.iv_close:
                // Passes the banner layout to WordUtils when the close icon is tapped.
                WordUtils.setSubscribe(getContext(), llSubscribe);
                break;
        }
    }

    /**
     * Finds every child view used elsewhere; ll_screener and ll_scoperose are looked up into both
     * the typed fields and the mLl fields, and the click lambdas are attached through the mLl
     * references.
     */
    private void bindView(View view) {
        nsvMarketKr = view.findViewById(R.id.nsv_market_kr);
        marketAllStockView = view.findViewById(R.id.market_allstockview);
        listviewZhangfu = view.findViewById(R.id.listview_zhangfu);
        listviewZhenfu = view.findViewById(R.id.listview_zhenfu);
        listviewHotstock = view.findViewById(R.id.listview_hotstock);
        listviewPlate = view.findViewById(R.id.listview_plate);
        tvScreener = view.findViewById(R.id.tv_screener);
        llScreener = view.findViewById(R.id.ll_screener);
        tvScoperose = view.findViewById(R.id.tv_scoperose);
        llScoperose = view.findViewById(R.id.ll_scoperose);
        mLlScreener = view.findViewById(R.id.ll_screener);
        mLlScoperose = view.findViewById(R.id.ll_scoperose);
        mLlScreener.setOnClickListener(view1 -> onViewClicked(view1));
        mLlScoperose.setOnClickListener(view1 -> onViewClicked(view1));
    }

    /**
     * Hold the same views as llScreener and llScoperose, and are the references that carry the
     * click listeners.
     */
    private View mLlScreener;
    private View mLlScoperose;
}
