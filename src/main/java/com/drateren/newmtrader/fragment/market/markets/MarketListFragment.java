/*
 * Shows one stock market's landing page: a row of shortcut buttons built from the bundled
 * market.json asset, plus ranking sections and IPO counts filled from a server summary. The market
 * type arrives through the arguments and selects the exchange code used everywhere else.
 * onLoadData reads the asset on a background job, then initView picks the per-market config and a
 * MarketAllStockUtils2 before the buttons are built. Becoming visible requests the summary through
 * MarketFragmentModel, whose callback hands it to dealwithData for routing to each section. onShow
 * and onHide start and stop market requests and the data-feed observer together.
 */
package com.drateren.newmtrader.fragment.market.markets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.AccessSingleJob;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.business.market.MarketAllStockUtils2;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetMainTotalList;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.jumper.model.MarketConfigModel;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MarketAllStockView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.MarketStockPlateRankView;
import com.drateren.newmtrader.model.MarketFragmentModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Observer so the Hong Kong data feed can register this fragment; registration happens
 * in initView and onShow and is removed in onHide.
 */
public class MarketListFragment extends BaseFragment implements Observer {
    /**
     * Holds the shortcut buttons; it is made visible and filled only after the config asset has
     * been parsed.
     */
    private LinearLayout buttonWrapper;
    // 涨幅
    private MarketAllStockView listviewZhangfu;
    // 振幅
    private MarketAllStockView listviewZhenfu;
    // 新股
    private MarketAllStockView listviewNewstock;
    // 热点
    private MarketAllStockView listviewHotstock;
    // 概念
    private MarketAllStockView listviewConceptstock;
    // 板块
    private MarketStockPlateRankView listviewPlate;
    //关闭订阅界面
    private ImageView ivClose;
    //订阅界面
    private LinearLayout llSubscribe;
    /**
     * Market key such as hk_stock; set by the constructor and again from the stockType argument in
     * init, then compared against the TYPE_STOCK_ constants to choose the config section and
     * exchange code.
     */
    private String type;
    private Gson gson;
    /**
     * Parsed from market.json in the background job's result callback; null until then.
     */
    private MarketConfigModel marketConfigModel;
    /**
     * The section of marketConfigModel chosen in initView for the current type; its buttonList
     * drives the shortcut row.
     */
    private MarketConfigModel.MarketSingleModel singleModel;
    /**
     * Created lazily on the first visible hint and reused afterwards.
     */
    private MarketFragmentModel marketFragmentModel;

    public final static String TYPE_STOCK_HK = "hk_stock";
    public final static String TYPE_STOCK_US = "us_stock";
    public final static String TYPE_STOCK_KR = "kr_stock";
    public final static String TYPE_STOCK_SG = "sg_stock";
    public final static String TYPE_STOCK_HU = "hu_stock";
    public final static String TYPE_STOCK_SHEN = "shen_stock";
    //新股
    private View marketNewStock;
    //新股标签
    private View marketNewStockTab;
    //可认购
    private View tabBuyAble;
    //待上市
    private View tabWaitForIPO;
    //已上市
    private View tabIpoed;
    //可认购
    private TextView textBuyAble;
    //待上市
    private TextView textWaitForIPO;
    //已上市
    private TextView textIpoed;

    /**
     * Created in initView for the chosen exchange and null until the config has loaded, which is
     * why onShow, onHide, updateClean and onDestroyView all check it first.
     */
    private MarketAllStockUtils2 allStockUtils;
    /**
     * Set only for hk_stock; the other markets leave it null and rely on startReqMarket instead.
     */
    private StockMarketDataFeed stockMarketDataFeed;
    /**
     * Placeholder layout that is hidden once the first summary response arrives.
     */
    private View defaultView;

    /**
     * Keeps the type in the field only; getInstance also writes it into the arguments so it
     * survives recreation.
     */
    public MarketListFragment(String type) {
        this.type = type;
    }

    /**
     * Needed by Android to recreate the fragment; the type is then restored from the arguments in
     * init.
     */
    public MarketListFragment() {
    }

    public String getStockType() {
        return type;
    }

    /**
     * Sets the type both directly and under the stockType key, because init reads it back from the
     * arguments and overwrites the field.
     */
    public static MarketListFragment getInstance(String type) {
        MarketListFragment newFragment = new MarketListFragment(type);
        Bundle bundle = new Bundle();
        bundle.putString("stockType", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_market_list;
    }

    /**
     * Resolves every view from the inflated layout and wires the click handlers; the new-stock tab
     * views are looked up inside the marketNewStock container, so that container must be present
     * in the layout.
     */
    private void bindView(View rootView) {
        buttonWrapper = rootView.findViewById(R.id.fragment_market_list_button_wrapper);
        listviewZhangfu = rootView.findViewById(R.id.fragment_market_list_zhangfu);
        listviewZhenfu = rootView.findViewById(R.id.fragment_market_list_zhenfu);
        listviewNewstock = rootView.findViewById(R.id.fragment_market_list_newstock);
        listviewHotstock = rootView.findViewById(R.id.fragment_market_list_hotstock);
        listviewConceptstock = rootView.findViewById(R.id.fragment_market_list_conceptstock);
        listviewPlate = rootView.findViewById(R.id.fragment_market_list_plate);
        ivClose = rootView.findViewById(R.id.iv_close);
        llSubscribe = rootView.findViewById(R.id.ll_subscribe);
        marketNewStock = rootView.findViewById(R.id.fragment_market_list_new_stock_center);
        marketNewStockTab = marketNewStock.findViewById(R.id.market_new_stock_tab_new_sotck);
        tabBuyAble = marketNewStock.findViewById(R.id.market_new_stock_ll_kerengou);
        textBuyAble = marketNewStock.findViewById(R.id.market_new_stock_tv_kerengou);
        tabWaitForIPO = marketNewStock.findViewById(R.id.market_new_stock_ll_zhongqian);
        textWaitForIPO = marketNewStock.findViewById(R.id.market_new_stock_tv_zhongqian);
        tabIpoed = marketNewStock.findViewById(R.id.market_new_stock_ll_shangshi);
        textIpoed = marketNewStock.findViewById(R.id.market_new_stock_tv_shangshi);
        defaultView = rootView.findViewById(R.id.fragment_market_list_default_layout);
        // The tab itself and the buyable tab both open the IPO screen at selection 1; the waiting
        // and listed tabs use 2 and 3.
        marketNewStockTab.setOnClickListener(v -> {
            ARouter.getInstance().build("/shell/IPOActivity").withInt("selection", 1).navigation();
        });
        tabBuyAble.setOnClickListener(v -> {
            ARouter.getInstance().build("/shell/IPOActivity").withInt("selection", 1).navigation();
        });
        tabWaitForIPO.setOnClickListener(v -> {
            ARouter.getInstance().build("/shell/IPOActivity").withInt("selection", 2).navigation();
        });
        tabIpoed.setOnClickListener(v -> {
            ARouter.getInstance().build("/shell/IPOActivity").withInt("selection", 3).navigation();
        });
        ivClose.setOnClickListener(v -> {
            //关闭
            WordUtils.setSubscribe(getContext(), llSubscribe);
        });
    }

    @Override
    public void init(View rootView, Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        // Views are bound before the type is read, so bindView must not depend on type.
        bindView(rootView);
        // Arguments win over the constructor value; when they are absent the field keeps whatever
        // the constructor set.
        if (getArguments() != null) {
            type = getArguments().getString("stockType");
        }

    }

    /**
     * Uses the market type as the page tag, so the tag is null until a type has been set.
     */
    @Override
    public String getPageTag() {
        return type;
    }

    /**
     * 读取行情配置
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        // Config loading is asynchronous; the buttons and the exchange wiring appear only in its
        // result callback.
        inflateMarketConfig();
    }

    /**
     * Ignores any response whose code is not 200 or whose data is null; otherwise each numbered
     * part of the data goes to its own section handler, from _$1 for the IPO counts through _$7
     * for concept stocks.
     */
    private void dealwithData(GetMainTotalList totalList) {
        if (totalList.getCode() != 200) {
            return;
        }
        if (totalList.getData() == null) {
            return;
        }
        dealWithDataByIpo(totalList.getData().get_$1());
        dealWithDataByPlate(totalList.getData().get_$2());
        dealWithDataByzhangfu(totalList.getData().get_$3());
        dealWithDataByzhengfu(totalList.getData().get_$4());
        dealWithDataByNewStock(totalList.getData().get_$5());
        dealWithDataByHotStock(totalList.getData().get_$6());
        dealWithDataByConcept(totalList.getData().get_$7());
    }

    /**
     * A null bean leaves the IPO block with its current visibility; otherwise the three counts are
     * written as plain decimal text.
     */
    private void dealWithDataByIpo(GetMainTotalList.DataBean._$1Bean dataBean) {
        if (dataBean != null) {
            marketNewStock.setVisibility(View.VISIBLE);
            textBuyAble.setText(String.valueOf(dataBean.getAvailableNum()));
            textWaitForIPO.setText(String.valueOf(dataBean.getToBePublishNum()));
            textIpoed.setText(String.valueOf(dataBean.getAlreadyListNum()));
        }
    }

    /**
     * Hands the raw plate beans straight to the plate view; a null or empty list leaves it
     * untouched.
     */
    private void dealWithDataByPlate(List<GetMainTotalList.DataBean._$2Bean> dataBeans) {
        if (dataBeans != null && !dataBeans.isEmpty()) {
            listviewPlate.setVisibility(View.VISIBLE);
            listviewPlate.afterGetData(dataBeans);
        }
    }

    /**
     * Builds the gainers list: one entry made from ContractInfo(0) comes first, then one
     * ContractInfo per bean found in the local StockDao, patched with the live price and change
     * values from the response.
     */
    private void dealWithDataByzhangfu(List<GetMainTotalList.DataBean._$3Bean> dataBeans) {
        if (dataBeans != null && !dataBeans.isEmpty()) {
            listviewZhangfu.setVisibility(View.VISIBLE);
            List<ContractInfo> contractInfoList = new ArrayList<>();
            // Added ahead of the looked-up rows, so the list is always one longer than the number
            // of matched beans; with three beans of which one is unknown locally, the list holds
            // three entries.
            ContractInfo speit = new ContractInfo(0);
            contractInfoList.add(speit);
            for (int i = 0; i < dataBeans.size(); i++) {
                GetMainTotalList.DataBean._$3Bean bean = dataBeans.get(i);
                // The lookup key joins the exchange and commodity numbers; beans with no local
                // match are dropped, so the section can show fewer rows than the server sent.
                String stockNo = StringUtils.combineString(bean.getExchangeNo(), bean.getCommodityNo());
                // AccessDbManager.create is called once per bean rather than once per list.
                ContractInfo contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(stockNo);
                if (contractInfo != null) {
                    contractInfo.setCurrPrice(String.valueOf(bean.getCurrentPrice()));
                    contractInfo.setFall(String.valueOf(bean.getUpDown()));
                    contractInfo.setRose(String.valueOf(bean.getUpDownRate()));
                    contractInfoList.add(contractInfo);
                }
            }
            listviewZhangfu.setInfoList(contractInfoList);
        }
    }

    /**
     * Same pattern as the gainers list, but it fills the amplitude field from getSharePercent
     * instead of the up-down amount.
     */
    private void dealWithDataByzhengfu(List<GetMainTotalList.DataBean._$4Bean> dataBeans) {
        if (dataBeans != null && !dataBeans.isEmpty()) {
            listviewZhenfu.setVisibility(View.VISIBLE);
            List<ContractInfo> contractInfoList = new ArrayList<>();
            if (!dataBeans.isEmpty()) {
                ContractInfo speit = new ContractInfo(0);
                contractInfoList.add(speit);
            }
            for (int i = 0; i < dataBeans.size(); i++) {
                GetMainTotalList.DataBean._$4Bean bean = dataBeans.get(i);
                String stockNo = StringUtils.combineString(bean.getExchangeNo(), bean.getCommodityNo());
                ContractInfo contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(stockNo);
                if (contractInfo != null) {
                    contractInfo.setCurrPrice(String.valueOf(bean.getCurrentPrice()));
                    contractInfo.setZhengFu(String.valueOf(bean.getSharePercent()));
                    contractInfo.setRose(String.valueOf(bean.getUpDownRate()));
                    contractInfoList.add(contractInfo);
                }
            }
            listviewZhenfu.setInfoList(contractInfoList);
        }
    }

    /**
     * Same pattern, also copying the issue price from getPrice and the cumulative change from
     * getTotalUpDownRate for each matched stock.
     */
    private void dealWithDataByNewStock(List<GetMainTotalList.DataBean._$5Bean> dataBeans) {
        if (dataBeans != null && !dataBeans.isEmpty()) {
            listviewNewstock.setVisibility(View.VISIBLE);
            List<ContractInfo> contractInfoList = new ArrayList<>();
            if (!dataBeans.isEmpty()) {
                ContractInfo speit = new ContractInfo(0);
                contractInfoList.add(speit);
            }
            for (int i = 0; i < dataBeans.size(); i++) {
                GetMainTotalList.DataBean._$5Bean bean = dataBeans.get(i);
                String stockNo = StringUtils.combineString(bean.getExchangeNo(), bean.getCommodityNo());
                ContractInfo contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(stockNo);
                if (contractInfo != null) {
                    contractInfo.setCurrPrice(String.valueOf(bean.getCurrentPrice()));
                    contractInfo.setRose(String.valueOf(bean.getUpDownRate()));
                    contractInfo.setIssuePrice(String.valueOf(bean.getPrice()));
                    contractInfo.setTotalRose(String.valueOf(bean.getTotalUpDownRate()));
                    contractInfoList.add(contractInfo);
                }
            }
            listviewNewstock.setInfoList(contractInfoList);
        }
    }

    /**
     * Same pattern, copying only the current price and the change rate.
     */
    private void dealWithDataByHotStock(List<GetMainTotalList.DataBean._$6Bean> dataBeans) {
        if (dataBeans != null && !dataBeans.isEmpty()) {
            listviewHotstock.setVisibility(View.VISIBLE);
            List<ContractInfo> contractInfoList = new ArrayList<>();
            if (!dataBeans.isEmpty()) {
                ContractInfo speit = new ContractInfo(0);
                contractInfoList.add(speit);
            }
            for (int i = 0; i < dataBeans.size(); i++) {
                GetMainTotalList.DataBean._$6Bean bean = dataBeans.get(i);
                String stockNo = StringUtils.combineString(bean.getExchangeNo(), bean.getCommodityNo());
                ContractInfo contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(stockNo);
                if (contractInfo != null) {
                    contractInfo.setCurrPrice(String.valueOf(bean.getCurrentPrice()));
                    contractInfo.setRose(String.valueOf(bean.getUpDownRate()));
                    contractInfoList.add(contractInfo);
                }
            }
            listviewHotstock.setInfoList(contractInfoList);
        }
    }

    /**
     * Same pattern as the hot list, writing into the concept list view.
     */
    private void dealWithDataByConcept(List<GetMainTotalList.DataBean._$7Bean> dataBeans) {
        if (dataBeans != null && !dataBeans.isEmpty()) {
            listviewConceptstock.setVisibility(View.VISIBLE);
            List<ContractInfo> contractInfoList = new ArrayList<>();
            if (!dataBeans.isEmpty()) {
                ContractInfo speit = new ContractInfo(0);
                contractInfoList.add(speit);
            }
            for (int i = 0; i < dataBeans.size(); i++) {
                GetMainTotalList.DataBean._$7Bean bean = dataBeans.get(i);
                String stockNo = StringUtils.combineString(bean.getExchangeNo(), bean.getCommodityNo());
                ContractInfo contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(stockNo);
                if (contractInfo != null) {
                    contractInfo.setCurrPrice(String.valueOf(bean.getCurrentPrice()));
                    contractInfo.setRose(String.valueOf(bean.getUpDownRate()));
                    contractInfoList.add(contractInfo);
                }
            }
            listviewConceptstock.setInfoList(contractInfoList);
        }

    }

    /**
     * Reads market.json from the assets in a job, then parses it with Gson in the result callback
     * and continues with initView.
     */
    private void inflateMarketConfig() {
        gson = new Gson();
        AccessJobManager.executeJob(new AccessSingleJob() {
            @Override
            public Object call() throws Exception {
                InputStream is = null;
                BufferedReader br = null;
                StringBuilder sb = new StringBuilder();
                try {
                    is = MarketListFragment.this.getActivity().getAssets().open("market.json");
                    br = new BufferedReader(new InputStreamReader(is));
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The stream and the reader are closed separately in finally, so a failure
                    // partway through still releases whichever one was opened.
                    if (is != null) {
                        is.close();
                    }
                    if (br != null) {
                        br.close();
                    }
                }
                return sb.toString();
            }
        }, result -> {
            String jsons = (String) result;
            // TypeToken supplies the MarketConfigModel type to Gson.
            marketConfigModel = gson.fromJson(jsons, new TypeToken<MarketConfigModel>() {
            }.getType());
            initView();
        });
    }

    /**
     * Chooses the config section and exchange code for the type; only the Hong Kong branch
     * registers with the shared data feed instead of starting requests here, while the others call
     * startReqMarket immediately.
     */
    private void initView() {
        if (TextUtils.equals(type, TYPE_STOCK_HK)) {
            // 港股
            singleModel = marketConfigModel.hk;
            // The Hong Kong utility receives the new-stock and hot lists, while US passes the
            // concept list in the new-stock position; the remaining markets use the shorter
            // constructor with no third list.
            allStockUtils = new MarketAllStockUtils2(listviewZhangfu, listviewZhenfu, listviewNewstock, listviewHotstock, null, "HKEX");
            stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
            stockMarketDataFeed.addObserver(this);
            listviewPlate.setExchangeNo("HKEX");
        } else if (TextUtils.equals(type, TYPE_STOCK_US)) {
            // 美股
            singleModel = marketConfigModel.us;
            allStockUtils = new MarketAllStockUtils2(listviewZhangfu, listviewZhenfu, listviewConceptstock, listviewHotstock, null, "NASD");
            allStockUtils.startReqMarket();
            listviewPlate.setExchangeNo("NASD");
        } else if (TextUtils.equals(type, TYPE_STOCK_KR)) {
            // 韩股
            singleModel = marketConfigModel.kr;
            allStockUtils = new MarketAllStockUtils2(listviewZhangfu, listviewZhenfu, listviewHotstock, null, "KRX");
            allStockUtils.startReqMarket();
            listviewPlate.setExchangeNo("KRX");
        } else if (TextUtils.equals(type, TYPE_STOCK_SG)) {
            // 新加坡股
            singleModel = marketConfigModel.sg;
            allStockUtils = new MarketAllStockUtils2(listviewZhangfu, listviewZhenfu, listviewHotstock, null, "SGXQ");
            allStockUtils.startReqMarket();
            listviewPlate.setExchangeNo("SGXQ");
        } else if (TextUtils.equals(type, TYPE_STOCK_HU)) {
            // 沪股
            singleModel = marketConfigModel.sh;
            allStockUtils = new MarketAllStockUtils2(listviewZhangfu, listviewZhenfu, listviewHotstock, null, "XSSC");
            allStockUtils.startReqMarket();
            listviewPlate.setExchangeNo("XSSC");
        } else if (TextUtils.equals(type, TYPE_STOCK_SHEN)) {
            // 深股
            singleModel = marketConfigModel.sz;
            allStockUtils = new MarketAllStockUtils2(listviewZhangfu, listviewZhenfu, listviewHotstock, null, "XSEC");
            allStockUtils.startReqMarket();
            listviewPlate.setExchangeNo("XSEC");
        }
        // Runs after the branch so that singleModel is already set when the buttons are built.
        inflateButtonViews();
    }

    /**
     * Adds one shortcut view per configured button; for Hong Kong, buttons switched off in
     * AccessConfig are skipped and the divisor used for widths is reduced to match.
     */
    private void inflateButtonViews() {
        buttonWrapper.setVisibility(View.VISIBLE);
        List<MarketConfigModel.MarketButtonModel> list = singleModel.buttonList;
        int count = list.size();

        // Example: five Hong Kong buttons with stockOption off and securitiesLoan on give a count
        // of 4, so four buttons share the row.
        if (TextUtils.equals(type, TYPE_STOCK_HK)) {
            // 港股
            if (!AccessConfig.stockOption) {
                count--;
            }
            if (!AccessConfig.securitiesLoan) {
                count--;
            }
        }
        for (MarketConfigModel.MarketButtonModel button : list) {
            if (TextUtils.equals(type, TYPE_STOCK_HK)) {
                // 港股
                if (!AccessConfig.stockOption && TextUtils.equals(button.name, "stockoption_name")) {
                    continue;
                }
                if (!AccessConfig.securitiesLoan && TextUtils.equals(button.name, "app_market_security_stock")) {
                    continue;
                }
            }
            // The same count is passed to every button so that all of them share the row width
            // equally.
            buttonWrapper.addView(generateButton(button, count));
        }
    }

    /**
     * Each button's width is the window width minus 10dp, divided by count with integer division;
     * a 1080px window at density 3 gives (1080 - 30) / 4 = 262px per button, and each button is
     * 85dp tall.
     */
    private View generateButton(MarketConfigModel.MarketButtonModel button, int count) {
        View s_view = LayoutInflater.from(getActivity()).inflate(R.layout.item_market_shotcut, null);
        LinearLayout s_layout = (LinearLayout) s_view.findViewById(R.id.item_market_shotcut_layout);
        int totalwidth = DensityUtil.getWindowWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(totalwidth / count, DensityUtil.dp2px(getActivity(), 85));
        s_layout.setLayoutParams(params);
        ImageView s_icon = (ImageView) s_view.findViewById(R.id.item_market_shotcut_icon);
        TextView s_name = (TextView) s_view.findViewById(R.id.item_market_shotcut_name);
        s_icon.setImageDrawable(StringUtils.getImage(getActivity(), button.res));
        s_name.setText(StringUtils.getString(getActivity(), button.name));
        // The click target comes from the config's clickUrl and is opened through AccessJumper.
        s_layout.setOnClickListener(v -> {
            AccessJumper.innerJumpBySchema(getActivity(), button.clickUrl);
        });
        return s_view;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Resumes the market requests and feed observation that onHide stopped; both fields may
        // still be null if the config has not finished loading.
        if (allStockUtils != null) {
            allStockUtils.startReqMarket();
        }
        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.addObserver(this);
        }
        // After the subscription layout is updated for this exchange, each section receives the
        // same exchange code through isDelay.
        WordUtils.isSubscribeStock(getContext(), getExchangeNo(), llSubscribe);
        if (listviewPlate != null) {
            listviewPlate.isDelay(getExchangeNo());
        }
        if (listviewZhangfu != null) {
            listviewZhangfu.isDelay(getExchangeNo());
        }
        if (listviewZhenfu != null) {
            listviewZhenfu.isDelay(getExchangeNo());
        }
        if (listviewNewstock != null) {
            listviewNewstock.isDelay(getExchangeNo());
        }
        if (listviewHotstock != null) {
            listviewHotstock.isDelay(getExchangeNo());
        }
        if (listviewConceptstock != null) {
            listviewConceptstock.isDelay(getExchangeNo());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Each time the page becomes visible, the summary is requested again for the current type
        // and a new callback is set on the shared model.
        if (isVisible) {
            LogUtils.e("sky----------MarketListFragment----------getMainTotalList type = " + type);
            if (marketFragmentModel == null) {
                marketFragmentModel = new MarketFragmentModel(getActivity());
            }
            marketFragmentModel.getMainTotalList(type);
            marketFragmentModel.setCallback(new MarketFragmentModel.MarketListCallback() {
                @Override
                public void onListGetSuccess(GetMainTotalList totalList) {
                    // The placeholder is hidden on the first success and stays hidden for later
                    // responses.
                    if (defaultView != null) {
                        defaultView.setVisibility(View.GONE);
                    }
                    dealwithData(totalList);
                }
            });
        }
    }

    /**
     * Maps the type to an exchange code using the same values as initView; any unmatched type,
     * null included, falls through to XSEC. For example, kr_stock gives KRX.
     */
    private String getExchangeNo() {
        if (TextUtils.equals(type, TYPE_STOCK_HK)) {
            // 港股
            return "HKEX";
        } else if (TextUtils.equals(type, TYPE_STOCK_US)) {
            // 美股
            return "NASD";
        } else if (TextUtils.equals(type, TYPE_STOCK_KR)) {
            // 韩股
            return "KRX";
        } else if (TextUtils.equals(type, TYPE_STOCK_SG)) {
            // 新加坡股
            return "SGXQ";
        } else if (TextUtils.equals(type, TYPE_STOCK_HU)) {
            // 沪股
            return "XSSC";
        } else {
            // 深股
            return "XSEC";
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Mirrors onShow: it stops requests and unregisters from the feed so a hidden page stops
        // receiving updates.
        if (allStockUtils != null) {
            allStockUtils.stopReqMarket();
        }
        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.deleteObserver(this);
        }
    }

    /**
     * Asks the utility to update its lists; does nothing before the config has loaded.
     */
    public void updateClean() {
        if (allStockUtils != null) {
            allStockUtils.updateListMarket();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the utility when the view is torn down; the field itself is kept.
        if (allStockUtils != null) {
            allStockUtils.onDestroy();
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * EventBus delivers this on the main thread; only the my_market_visible string triggers a
     * redraw of the gainers and amplitude lists, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(String status) {
        if ("my_market_visible".equals(status)) {
            LogUtils.e("sky----------MY_MARKET_VISIBLE----------getMainTotalList type = " + type);
            if (listviewZhangfu != null) {
                listviewZhangfu.notifyListChanged();
            }
            if (listviewZhenfu != null) {
                listviewZhenfu.notifyListChanged();
            }
        }
    }


}
