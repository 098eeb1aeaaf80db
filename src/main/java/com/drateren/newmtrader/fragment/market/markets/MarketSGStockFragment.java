/*
 * Builds the SGXQ market page by binding its views, filling several ranked stock lists and routing
 * taps to other screens. onCreateView runs bindView, initView, initData and setAdapter in that
 * order, and initView creates the MarketAllStockUtils2 that drives the three MarketAllStockView
 * lists. onShow restarts that helper's market requests and onHide stops them. Each time the page
 * becomes visible, the main total list is requested through MarketFragmentModel.
 * getSGMainTotalList turns a response into ContractInfo lists by looking each stock up in the
 * local StockDao and copying the response's prices onto the stored record.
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
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.FullyGridLayoutManager;
import com.dalverix.android.common.view.MarketAllStockView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.DLCListActivity;
import com.drateren.newmtrader.activity.ScreenerActivity;
import com.drateren.newmtrader.activity.ScreenerListActivity;
import com.drateren.newmtrader.activity.StockMarketRankListActivity;
import com.drateren.newmtrader.adapter.UsStockPlateGridAdapter;
import com.drateren.newmtrader.customview.MarketStockPlateRankView;
import com.drateren.newmtrader.model.MarketFragmentModel;

import java.util.ArrayList;
import java.util.List;

public class MarketSGStockFragment extends BaseFragment implements View.OnClickListener {

    private static MarketSGStockFragment fragment;
    private NestedScrollView nsvMarketSg;
    private TextView tvDlc;
    private MarketAllStockView marketAllStockView;
    private MarketStockPlateRankView listviewPlate;
    private MarketAllStockView listviewZhangfu;
    private MarketAllStockView listviewZhenfu;
    private MarketAllStockView listviewHotstock;
    private UsStockPlateGridAdapter plateAdapter;
    private LinearLayout llDlc;
    private LinearLayout llSubscribe;
    /**
     * Created on the first visible call to setUserVisibleHint and reused for every later request.
     */
    private MarketFragmentModel marketFragmentModel;
    private List<String> plateList;
    /**
     * Holds the plate names handed to plateAdapter; it stays empty unless initData fills it.
     */
    private List<String> zoomPlateList;
    private LinearLayout llScreener;
    private TextView tvScreener;
    private TextView tvScoperose;
    private LinearLayout llScoperose;
    /**
     * Assigned in initView, so it is null until onCreateView has run; onShow and onHide check for
     * that, updateClean does not.
     */
    private MarketAllStockUtils2 allStockUtils;
    private View mLlDlc;
    private View mLlScreener;
    private View mLlScoperose;

    /**
     * Returns a new fragment instance on every call.
     */
    public static MarketSGStockFragment newInstance() {
        return new MarketSGStockFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout given by layoutId. The calls below depend on their
        // order: bindView sets the list view fields that initView uses, and initView creates
        // zoomPlateList before initData adds to it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initView(view);
        initData();
        setAdapter();
        return view;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_market_sg_stock;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The model is built lazily, and a new main-total-list request goes out on every switch to
        // visible, not just the first.
        if (isVisibleToUser) {
            if (marketFragmentModel == null) {
                marketFragmentModel = new MarketFragmentModel(getActivity());
            }
            LogUtils.e("sky----------MarketSGStockFragment----------getMainTotalList");
            marketFragmentModel.getMainTotalList(this);
        }
    }

    private void initView(View view) {
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        llSubscribe = (LinearLayout) view.findViewById(R.id.ll_subscribe);
        iv_close.setOnClickListener(this);

        zoomPlateList = new ArrayList<>();

        //初始化plate
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getActivity(), 3);

        // listviewPlate is already bound here because bindView runs before initView.
        listviewPlate.setExchangeNo("SGXQ");

        // Local SGXQ stock records are read first and passed to the helper along with the three
        // list views it keeps updated.
        List<ContractInfo> infoList = AccessDbManager.create(StockDao.class).getStockByExchangeNo("SGXQ", 0L, 8L);
        allStockUtils = new MarketAllStockUtils2(listviewZhangfu, listviewZhenfu, listviewHotstock, infoList, "SGXQ");
        // Starts requests at once, and onShow starts them again each time the page is shown.
        allStockUtils.startReqMarket();
    }

    private void initData() {
        plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("sg_exchange");
        // With no plate names stored for "sg_exchange", zoomPlateList stays empty.
        if (plateList == null || plateList.size() == 0)
            return;
        // If Global.isSGStockPlateExpand is false, the names are loaded but not copied, so the
        // adapter still sees an empty list.
        if (!Global.isSGStockPlateExpand)
            return;
        zoomPlateList.addAll(plateList);
    }

    private void setAdapter() {
        // The adapter wraps the same zoomPlateList instance that initData filled, not a copy of
        // it.
        plateAdapter = new UsStockPlateGridAdapter(getActivity(), R.layout.item_grid_exchange, zoomPlateList, "sg_exchange");
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dlc:
                ActivityUtils.navigateTo(DLCListActivity.class);
                break;
            // The rank screen receives the exchange in "stockType" and the list kind in
            // "listType".
            case R.id.ll_scoperose:
                Intent intent3 = new Intent(getActivity(), StockMarketRankListActivity.class);
                intent3.putExtra("stockType", "SGXQ");
                intent3.putExtra("listType", "zhangfuScope");
                startActivity(intent3);
                break;
            case R.id.ll_screener:
                List<StockPickBean> selectBeanList = AccessDbManager.create(StockPickDao.class).getBeanList();
                // The target depends on saved StockPickBean rows: with none (null or an empty
                // list) the ScreenerActivity opens, otherwise the ScreenerListActivity, both with
                // "name" set to "SGXQ".
                if (selectBeanList == null || selectBeanList.isEmpty()) {
                    Intent aIntent = new Intent(getActivity(), ScreenerActivity.class);
                    aIntent.putExtra("name", "SGXQ");
                    startActivity(aIntent);
                } else {
                    Intent bIntent = new Intent(getActivity(), ScreenerListActivity.class);
                    bIntent.putExtra("name", "SGXQ");
                    startActivity(bIntent);
                }

                break;

        }
    }

    @Override
    public void onShow() {
        super.onShow();

        // Paired with onHide so market requests run only while the page is shown.
        if (allStockUtils != null)
            allStockUtils.startReqMarket();

        WordUtils.isSubscribeStock(getContext(), "SGXQ", llSubscribe);
        // Each view gets isDelay("SGXQ"), and a view that is not bound is skipped.
        if (marketAllStockView != null) {
            marketAllStockView.isDelay("SGXQ");
        }
        if (listviewZhangfu != null) {
            listviewZhangfu.isDelay("SGXQ");
        }
        if (listviewZhenfu != null) {
            listviewZhenfu.isDelay("SGXQ");
        }
        if (listviewPlate != null) {
            listviewPlate.isDelay("SGXQ");
        }
        if (listviewHotstock != null) {
            listviewHotstock.isDelay("SGXQ");
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        if (allStockUtils != null)
            allStockUtils.stopReqMarket();
    }

    public void getSGMainTotalList(GetMainTotalList mainTotalList) {
        // Only a null response is rejected; each list section below is then handled on its own.
        if (mainTotalList == null)
            return;

        //板块
        listviewPlate.afterGetData(mainTotalList.getData().get_$2());
        //涨幅
        List<GetMainTotalList.DataBean._$3Bean> zhangfuList = mainTotalList.getData().get_$3();
        // A null list leaves listviewZhangfu showing its old rows, while an empty list replaces
        // them with an empty list.
        if (zhangfuList != null) {
            List<ContractInfo> infosZhangfu = new ArrayList<>();
            if (!zhangfuList.isEmpty()) {
                // A non-empty list gets a leading ContractInfo(0) entry ahead of the stock rows.
                infosZhangfu.add(new ContractInfo(0));
            }
            for (int i = 0; i < zhangfuList.size(); i++) {
                GetMainTotalList.DataBean._$3Bean data = zhangfuList.get(i);
                // The stock is found by joining exchange and commodity numbers, and a response row
                // with no local record is dropped. For example, three rows with one unknown stock
                // give the placeholder plus two entries.
                ContractInfo info = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(data.getExchangeNo(), data.getCommodityNo()));
                if (info != null) {
                    info.setCurrPrice(String.valueOf(data.getCurrentPrice()));
                    // In this list, fall holds getUpDown and rose holds getUpDownRate, both stored
                    // as strings.
                    info.setFall(String.valueOf(data.getUpDown()));
                    info.setRose(String.valueOf(data.getUpDownRate()));
                    infosZhangfu.add(info);
                }
            }
            listviewZhangfu.setInfoList(infosZhangfu);
        }

        //振幅
        List<GetMainTotalList.DataBean._$4Bean> zhenfuList = mainTotalList.getData().get_$4();
        if (zhenfuList != null) {
            List<ContractInfo> infosZhenfu = new ArrayList<>();

            // Follows the same placeholder, lookup and drop rules as the list above.
            if (!zhenfuList.isEmpty()) {
                infosZhenfu.add(new ContractInfo(0));
            }
            for (int i = 0; i < zhenfuList.size(); i++) {
                GetMainTotalList.DataBean._$4Bean data = zhenfuList.get(i);
                ContractInfo info = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(data.getExchangeNo(), data.getCommodityNo()));
                if (info != null) {
                    info.setCurrPrice(String.valueOf(data.getCurrentPrice()));
                    // This list fills zhengFu from getSharePercent instead of setting fall.
                    info.setZhengFu(String.valueOf(data.getSharePercent()));
                    info.setRose(String.valueOf(data.getUpDownRate()));
                    infosZhenfu.add(info);
                }
            }
            listviewZhenfu.setInfoList(infosZhenfu);
        }

        //热点股票
        List<GetMainTotalList.DataBean._$6Bean> hotstockList = mainTotalList.getData().get_$6();
        if (hotstockList != null) {
            List<ContractInfo> infosHotstock = new ArrayList<>();

            // Follows the same placeholder, lookup and drop rules as the lists above.
            if (!hotstockList.isEmpty()) {
                infosHotstock.add(new ContractInfo(0));
            }
            for (int i = 0; i < hotstockList.size(); i++) {
                GetMainTotalList.DataBean._$6Bean data = hotstockList.get(i);
                ContractInfo info = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(data.getExchangeNo(), data.getCommodityNo()));
                if (info != null) {
                    // Only the current price and rose are copied for these rows.
                    info.setCurrPrice(String.valueOf(data.getCurrentPrice()));
                    info.setRose(String.valueOf(data.getUpDownRate()));
                    infosHotstock.add(info);
                }
            }
            listviewHotstock.setInfoList(infosHotstock);
        }
    }

    public void updateClean() {
        // Valid only after onCreateView, since allStockUtils is created in initView.
        allStockUtils.updateListMarket();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Only iv_close reaches this listener, because initView registers this fragment on it; the
        // other three rows go to onViewClicked through lambdas.
        switch (v.getId()) {
            case R.id.iv_close:
                // WordUtils.setSubscribe receives llSubscribe, the same layout that onShow passes
                // to WordUtils.isSubscribeStock.
                WordUtils.setSubscribe(getContext(), llSubscribe);
                break;
        }
    }

    private void bindView(View view) {
        nsvMarketSg = view.findViewById(R.id.nsv_market_sg);
        tvDlc = view.findViewById(R.id.tv_dlc);
        marketAllStockView = view.findViewById(R.id.market_allstockview);
        listviewZhangfu = view.findViewById(R.id.listview_zhangfu);
        listviewZhenfu = view.findViewById(R.id.listview_zhenfu);
        listviewHotstock = view.findViewById(R.id.listview_hotstock);
        listviewPlate = view.findViewById(R.id.listview_plate);
        llDlc = view.findViewById(R.id.ll_dlc);
        llScreener = view.findViewById(R.id.ll_screener);
        tvScreener = view.findViewById(R.id.tv_screener);
        tvScoperose = view.findViewById(R.id.tv_scoperose);
        llScoperose = view.findViewById(R.id.ll_scoperose);
        // These lookups return the same views as llDlc, llScreener and llScoperose above, and the
        // click listeners are attached through them.
        mLlDlc = view.findViewById(R.id.ll_dlc);
        mLlScreener = view.findViewById(R.id.ll_screener);
        mLlScoperose = view.findViewById(R.id.ll_scoperose);


        mLlDlc.setOnClickListener(v -> onViewClicked(v));
        mLlScreener.setOnClickListener(v -> onViewClicked(v));
        mLlScoperose.setOnClickListener(v -> onViewClicked(v));
    }

}
