/*
 * Builds the market screen for the exchange code "NASD" and keeps its ranked stock lists filled.
 * When the view is created, initView hands stored contracts and four list views to a
 * MarketAllStockUtils2 and starts its requests. onShow restarts those requests and onHide stops
 * them. When the fragment becomes visible, setUserVisibleHint asks MarketFragmentModel for the
 * main total list. getUSMainTotalList turns such a response into ContractInfo lists by looking up
 * each entry in the local stock table. Shortcut rows open contract-list, screener or ranking
 * activities for the same exchange.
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
import com.drateren.newmtrader.activity.ContractListActivity;
import com.drateren.newmtrader.activity.ScreenerActivity;
import com.drateren.newmtrader.activity.ScreenerListActivity;
import com.drateren.newmtrader.activity.StockMarketRankListActivity;
import com.drateren.newmtrader.adapter.UsStockPlateGridAdapter;
import com.drateren.newmtrader.customview.MarketStockPlateRankView;
import com.drateren.newmtrader.model.MarketFragmentModel;

import java.util.ArrayList;
import java.util.List;

public class MarketUSStockFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created the first time the fragment becomes visible and reused on later visits.
     */
    private MarketFragmentModel marketFragmentModel;
    /**
     * Null until initView runs, which is why onShow and onHide check it.
     */
    private MarketAllStockUtils2 allStockUtils;
    private NestedScrollView nsvMarketUs;
    private MarketAllStockView marketAllStockView;
    private MarketAllStockView listviewZhangfu;
    private MarketAllStockView listviewZhenfu;
    private MarketAllStockView listviewConceptstock;
    private MarketAllStockView listviewHotstock;
    private MarketStockPlateRankView listviewPlate;
    private TextView tvShortsell;
    private LinearLayout llShortsell;
    private TextView tvScreener;
    private LinearLayout llScreener;
    private TextView tvScoperose;
    private LinearLayout llScoperose;
    private LinearLayout llSubscribe;
    private View mLlShortsell, mLlScreener, mLlScoperose;

    private static MarketUSStockFragment fragment;

    /**
     * Every call returns a new fragment object.
     */
    public static MarketUSStockFragment newInstance() {
        return new MarketUSStockFragment();
    }

    private UsStockPlateGridAdapter plateAdapter;
    private List<String> plateList;
    /**
     * The plate names handed to the grid adapter; empty unless the expand flag in initData is set.
     */
    private List<String> zoomPlateList;

    @Override
    protected int layoutId() {
        return R.layout.fragment_market_us_stock;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindView must run first because initView uses the list views it finds. initView must
        // come before initData because initData fills zoomPlateList, which initView creates.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        bindView(view);
        initView(view);
        initData();
        setAdapter();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (marketFragmentModel == null) {
                marketFragmentModel = new MarketFragmentModel(getActivity());
            }
            LogUtils.e("sky----------MarketUSStockFragment----------getMainTotalList");
            marketFragmentModel.getMainTotalList(this);
        }
    }

    private void initView(View view) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        llSubscribe = view.findViewById(R.id.ll_subscribe);
        ivClose.setOnClickListener(this);

        zoomPlateList = new ArrayList<>();
        new FullyGridLayoutManager(getActivity(), 3);

        // The plate view gets its exchange code before any data reaches it through
        // getUSMainTotalList.
        listviewPlate.setExchangeNo("NASD");

        // Contracts for "NASD" read from the local stock table and passed with the four list views
        // to the helper, which starts requesting at once.
        List<ContractInfo> allInfoList = AccessDbManager.create(StockDao.class).getStockByExchangeNo("NASD", 0L, 8L);

        allStockUtils = new MarketAllStockUtils2(listviewZhangfu, listviewZhenfu, listviewConceptstock, listviewHotstock, allInfoList, "NASD");
        allStockUtils.startReqMarket();
    }

    private void initData() {
        // Reads plate names stored under "us_exchange".
        PlateDao plateDao = AccessDbManager.create(PlateDao.class);
        plateList = plateDao.getStockPlateNameList("us_exchange");
        if (plateList != null && plateList.size() != 0) {
            // The names are copied into zoomPlateList only when this global flag is set, so a null
            // or empty result, or an unset flag, leaves the adapter list empty.
            if (Global.isUSStockPlateExpand) {
                zoomPlateList.addAll(plateList);
            }
        }
    }

    private void setAdapter() {
        // The adapter is given zoomPlateList, so it needs initData to have filled that list
        // already.
        plateAdapter = new UsStockPlateGridAdapter(getActivity(), R.layout.item_grid_exchange, zoomPlateList, "us_exchange");
    }

    @Override
    public void onShow() {
        super.onShow();
        // onShow can arrive before onCreateView has assigned the helper, hence the null check.
        if (allStockUtils != null) {
            allStockUtils.startReqMarket();
        }

        // Updates llSubscribe according to the subscription state for "NASD".
        WordUtils.isSubscribeStock(getContext(), "NASD", llSubscribe);

        // Each view gets the same isDelay("NASD") call; the null checks cover the case where the
        // views are not yet bound.
        if (marketAllStockView != null) {
            marketAllStockView.isDelay("NASD");
        }
        if (listviewZhangfu != null) {
            listviewZhangfu.isDelay("NASD");
        }
        if (listviewZhenfu != null) {
            listviewZhenfu.isDelay("NASD");
        }
        if (listviewPlate != null) {
            listviewPlate.isDelay("NASD");
        }
        if (listviewConceptstock != null) {
            listviewConceptstock.isDelay("NASD");
        }
        if (listviewHotstock != null) {
            listviewHotstock.isDelay("NASD");
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Stops the requests that onShow started, so they do not continue while the fragment is
        // hidden.
        if (allStockUtils != null) {
            allStockUtils.stopReqMarket();
        }
    }

    /**
     * 获取主汇数据
     *
     * @param getMainTotalList
     */
    public void getUSMainTotalList(GetMainTotalList getMainTotalList) {
        if (getMainTotalList == null) {
            return;
        }
        // The plate view takes the _$2 data as it is. Only the four lists below are converted to
        // ContractInfo.
        listviewPlate.afterGetData(getMainTotalList.getData().get_$2());

        // The four blocks below share one pattern. A null list leaves that view showing its
        // previous content. A non-empty list gets a ContractInfo built with 0 as its first item.
        // Each entry is then looked up in StockDao by the combined exchange and commodity number,
        // and entries with no local record are dropped. For example, three entries with one
        // unknown code give a list of three: the leading item plus two contracts.
        List<GetMainTotalList.DataBean._$3Bean> air_zhangfuList = getMainTotalList.getData().get_$3();
        if (air_zhangfuList != null) {
            List<ContractInfo> contractInfoList1 = new ArrayList<>();

            if(!air_zhangfuList.isEmpty()){
                contractInfoList1.add(new ContractInfo(0));
            }

            for (int i = 0; i < air_zhangfuList.size(); i++) {
                ContractInfo contractInfo_hk;
                contractInfo_hk = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(air_zhangfuList.get(i).getExchangeNo(), air_zhangfuList.get(i).getCommodityNo()));
                if (contractInfo_hk != null) {
                    // Besides price and rate, this list also sets fall from upDown.
                    contractInfo_hk.setCurrPrice(String.valueOf(air_zhangfuList.get(i).getCurrentPrice()));
                    contractInfo_hk.setFall(String.valueOf(air_zhangfuList.get(i).getUpDown()));
                    contractInfo_hk.setRose(String.valueOf(air_zhangfuList.get(i).getUpDownRate()));
                    contractInfoList1.add(contractInfo_hk);
                }
            }
            listviewZhangfu.setInfoList(contractInfoList1);
        }
        List<GetMainTotalList.DataBean._$4Bean> air_zhenfuList = getMainTotalList.getData().get_$4();
        if (air_zhenfuList != null) {
            List<ContractInfo> contractInfoList2 = new ArrayList<>();

            if(!air_zhenfuList.isEmpty()){
                // An empty list becomes an empty ContractInfo list, without the leading item.
                contractInfoList2.add(new ContractInfo(0));
            }

            for (int i = 0; i < air_zhenfuList.size(); i++) {
                ContractInfo contractInfo_hk;
                contractInfo_hk = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(air_zhenfuList.get(i).getExchangeNo(), air_zhenfuList.get(i).getCommodityNo()));
                if (contractInfo_hk != null) {
                    contractInfo_hk.setCurrPrice(String.valueOf(air_zhenfuList.get(i).getCurrentPrice()));
                    // This list sets zhengFu from sharePercent instead of fall.
                    contractInfo_hk.setZhengFu(String.valueOf(air_zhenfuList.get(i).getSharePercent()));
                    contractInfo_hk.setRose(String.valueOf(air_zhenfuList.get(i).getUpDownRate()));
                    contractInfoList2.add(contractInfo_hk);
                }
            }
            listviewZhenfu.setInfoList(contractInfoList2);
        }
        List<GetMainTotalList.DataBean._$7Bean> air_conceptstockList = getMainTotalList.getData().get_$7();
        if (air_conceptstockList != null) {
            List<ContractInfo> contractInfoList = new ArrayList<>();

            if(!air_conceptstockList.isEmpty()){
                contractInfoList.add(new ContractInfo(0));
            }

            for (int i = 0; i < air_conceptstockList.size(); i++) {
                ContractInfo contractInfo_hk;
                contractInfo_hk = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(air_conceptstockList.get(i).getExchangeNo(), air_conceptstockList.get(i).getCommodityNo()));
                if (contractInfo_hk != null) {
                    // Concept entries carry only the current price and the up/down rate.
                    contractInfo_hk.setCurrPrice(String.valueOf(air_conceptstockList.get(i).getCurrentPrice()));
                    contractInfo_hk.setRose(String.valueOf(air_conceptstockList.get(i).getUpDownRate()));
                    contractInfoList.add(contractInfo_hk);
                }
            }

            listviewConceptstock.setInfoList(contractInfoList);
        }

        List<GetMainTotalList.DataBean._$6Bean> air_hotstockList = getMainTotalList.getData().get_$6();
        if (air_hotstockList != null) {
            List<ContractInfo> contractInfoList3 = new ArrayList<>();

            if(!air_hotstockList.isEmpty()){
                contractInfoList3.add(new ContractInfo(0));
            }

            for (int i = 0; i < air_hotstockList.size(); i++) {
                ContractInfo contractInfo_hk;
                contractInfo_hk = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(air_hotstockList.get(i).getExchangeNo(), air_hotstockList.get(i).getCommodityNo()));
                if (contractInfo_hk != null) {
                    // Hot entries also carry only price and rate, like the concept list.
                    contractInfo_hk.setCurrPrice(String.valueOf(air_hotstockList.get(i).getCurrentPrice()));
                    contractInfo_hk.setRose(String.valueOf(air_hotstockList.get(i).getUpDownRate()));
                    contractInfoList3.add(contractInfo_hk);
                }
            }
            listviewHotstock.setInfoList(contractInfoList3);
        }
    }

    /**
     * Needs onCreateView to have run, because allStockUtils is only assigned in initView.
     */
    public void updateClean() {
        allStockUtils.updateListMarket();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Pressing the close icon hands llSubscribe to WordUtils.setSubscribe.
                WordUtils.setSubscribe(getContext(), llSubscribe);
                break;
        }
    }

    private void bindView(View view) {
        nsvMarketUs = view.findViewById(R.id.nsv_market_us);
        marketAllStockView = view.findViewById(R.id.market_allstockview);
        listviewZhangfu = view.findViewById(R.id.listview_zhangfu);
        listviewZhenfu = view.findViewById(R.id.listview_zhenfu);
        listviewConceptstock = view.findViewById(R.id.listview_conceptstock);
        listviewHotstock = view.findViewById(R.id.listview_hotstock);
        listviewPlate = view.findViewById(R.id.listview_plate);
        tvShortsell = view.findViewById(R.id.tv_shortsell);
        llShortsell = view.findViewById(R.id.ll_shortsell);
        tvScreener = view.findViewById(R.id.tv_screener);
        llScreener = view.findViewById(R.id.ll_screener);
        tvScoperose = view.findViewById(R.id.tv_scoperose);
        llScoperose = view.findViewById(R.id.ll_scoperose);
        // The same three rows are found a second time as plain Views, and click listeners are
        // attached to these references.
        mLlShortsell = view.findViewById(R.id.ll_shortsell);
        mLlScreener = view.findViewById(R.id.ll_screener);
        mLlScoperose = view.findViewById(R.id.ll_scoperose);
        // A method reference sends the row clicks to the private onViewClicked rather than to
        // onClick.
        mLlShortsell.setOnClickListener(this::onViewClicked);
        mLlScreener.setOnClickListener(this::onViewClicked);
        mLlScoperose.setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shortsell: //可融股票
                // The extras are wrapped in a Bundle stored under "bundle", not put directly on
                // the Intent; the same string resource fills both "name" and "data".
                Intent contractListActivity = new Intent(getActivity(), ContractListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("commodityNo", "10");
                bundle.putString("stockType", "us_exchange");
                bundle.putString("name", getString(R.string.tab1fragment_usstock_kerongquan));
                bundle.putString("data", getString(R.string.tab1fragment_usstock_kerongquan));
                contractListActivity.putExtra("bundle", bundle);
                startActivity(contractListActivity);
                break;
            case R.id.ll_screener: //选股器
                // The activity chosen depends on saved StockPickBean records. If there are none
                // (null or empty), ScreenerActivity opens; otherwise ScreenerListActivity opens.
                // Both receive "NASD" under "name".
                List<StockPickBean> stockPickList = AccessDbManager.create(StockPickDao.class).getBeanList();
                if (stockPickList == null || stockPickList.isEmpty()) {
                    Intent pickIntent = new Intent(getActivity(), ScreenerActivity.class);
                    pickIntent.putExtra("name", "NASD");
                    startActivity(pickIntent);
                } else {
                    Intent pickListIntent = new Intent(getActivity(), ScreenerListActivity.class);
                    pickListIntent.putExtra("name", "NASD");
                    startActivity(pickListIntent);
                }
                break;
            case R.id.ll_scoperose: //涨幅排行榜
                // Opens the ranking screen with "NASD" as stockType and "zhangfuScope" as
                // listType.
                Intent intent = new Intent(getActivity(), StockMarketRankListActivity.class);
                intent.putExtra("stockType", "NASD");
                intent.putExtra("listType", "zhangfuScope");
                startActivity(intent);
                break;
        }
    }
}
