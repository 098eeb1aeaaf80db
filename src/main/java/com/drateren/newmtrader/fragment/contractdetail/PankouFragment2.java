/*
 * Shows a contract's quote panel and its live trade list inside the contract detail screen, with
 * two tabs switching between them. Both setContractInfo and onLoadData run afterGetContractInfo.
 * That method classifies the contract and takes its MarketContract from a global quote map. It
 * then fills the info rows and the ten-level buy and sell book through updatePankouUI, and asks
 * the minute-chart service for trade history through sendTransactDetail. History pushes from the
 * chart feeds reach update(), pass through PankouHandler, and are copied from
 * Global.transactionList by updateFillDetailUI, while updateTransaction appends single trades as
 * quotes arrive. Tapping a book level can open an order popup, and risk-window events lock the two
 * tabs.
 */
package com.drateren.newmtrader.fragment.contractdetail;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.TransactionDetailAdapter2;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.beans.PankouMsgBean;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDateFeed;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDateFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.tag.LineTag;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.popup.PanKouOrderPop;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.TransactionDetailInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.ContractDetailActivity2;
import com.drateren.newmtrader.adapter.PankouMsgAdapter;
import com.drateren.newmtrader.adapter.PankoutenMarketAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Observer receives the chart feed pushes, and the ten-market click listener lets both book
 * adapters report a tapped level back to onTenMarketclicked.
 */
public class PankouFragment2 extends BaseFragment implements Observer, PankoutenMarketAdapter.ITenMarketClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private ContractInfo contractInfo;
    private MarketDataFeed marketDataFeed;
    private StockMarketDataFeed stockMarketDataFeed;
    /**
     * Quote currently drawn; onResume recolors and redraws from it, and afterGetContractInfo
     * resets it for each contract.
     */
    private MarketContract mc;
    /**
     * Rows for the horizontal info grid. clearPankouUI and updatePankouUI rebuild it in place, so
     * the adapter keeps pointing at the same list object.
     */
    private List<PankouMsgBean> infoMsgList;
    private PankouMsgAdapter pankouMsgAdapter;
    /**
     * Buy and sell book lists; each holds exactly ten entries after any rebuild by clearPankouUI
     * or updatePankouUI.
     */
    private List<PankouMsgBean> infoBuyTenMarketList;
    private List<PankouMsgBean> infoSaleTenMarketList;
    private PankoutenMarketAdapter pankoutenBuyMarketAdapter;
    private PankoutenMarketAdapter pankoutenSaleMarketAdapter;
    /**
     * Trade rows shown on the trade tab. They are filled either in bulk from
     * Global.transactionList or one quote at a time, and addTransaction trims them through
     * deleteTransaction.
     */
    private List<TransactionDetailInfo> transactionDetailInfoList;
    private TransactionDetailAdapter2 transactionDetailAdapter2;

    /**
     * Chart feeds registered in initView and detached in onDestroyView; update() receives their
     * pushes.
     */
    private ChartsDateFeed chartsDateFeed;
    private StockChartsDateFeed stockChartsDateFeed;

    /**
     * Cleared whenever the trade list is pressed or dragged, and set back only when a finger lifts
     * with the newest row in view. New trades therefore auto-scroll only while the user sits at
     * the bottom.
     */
    private boolean isCanSmooth = true;//判断是否可以平滑移动

    //0正股  1涡轮  2 SGXQ
    private int stockType;
    //每手股数
    private int stockLotSize;

    private View mTvFilldetail;
    private View mTvPankou;

    /**
     * Previous quote seen by updateTransaction; its filledNum is compared with each new quote to
     * tell a fresh trade from a repeat. setContractInfo resets it to null, so the first quote of a
     * new contract only seeds it.
     */
    private MarketContract lastMarketContract;
    private PanKouOrderPop panKouOrderPop;
    /**
     * Decides which row set updatePankouUI and clearPankouUI build and whether contract decimals
     * apply. It keeps its old value when the commodity type matches none of the three codes.
     */
    private int infoType;//0: 商品类型00  1: 股票(10)  2: 商品类型01
    private TextView tvPankou;
    private TextView tvFilldetail;
    private TextView tvCurrprice;
    private TextView tvFill;
    private TextView tvRose;
    private RecyclerView rvInfomsg;
    private RecyclerView rvFilldetail;
    private TextView tvBuyten;
    private TextView tvSaleten;
    private RecyclerView rvBuymarket;
    private RecyclerView rvSalemarket;
    private ConstraintLayout clPankou;
    private LinearLayout llFilldetail;
    private LinearLayout llRootview;
    private LinearLayout llPankou;
    private LinearLayout llTenMarket;
    private View line1;
    private View line2;
    private View line3;
    private View line4;
    private View line5;
    private View line6;
    private View line7;
    private TextView tvDetailTimeTitle;
    private TextView tvDetailPriceTitle;
    private TextView tvDetailNumTitle;
    private LinearLayout llPanqianhou;
    private TextView tvPanqianhou;
    private TextView tvCurrpricePanqianhou;
    private TextView tvFillPanqianhou;
    private TextView tvRosePanqianhou;
    /**
     * Holds the last pre- or post-session label written by updatePankouUI.
     */
    private String type = null;

    /**
     * Android re-creates fragments through this no-argument constructor, so values must travel in
     * the arguments Bundle built by newInstance.
     */
    public PankouFragment2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PankouFragment2.
     */
    public static PankouFragment2 newInstance(String param1, String param2) {
        // The values go into a Bundle so they survive fragment re-creation; onCreate reads them
        // back under the same two keys.
        PankouFragment2 fragment = new PankouFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor, and then
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_pankou;
    }

    @Override
    public void init(View rootView, Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        // Order matters here. Views must be bound before initView builds adapters on them, and
        // clearPankouUI inside initView needs those lists and adapters. setViewsColor runs last
        // because it styles views that are bound by then.
        bindView(rootView);
        initView();
        viewListener();
        setViewsColor();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Rebuilds the panel from the current contractInfo; it does nothing when no contract has
        // been set yet.
        afterGetContractInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only type "Z" quotes are recolored here. The pre/post row takes its color from prePrice
        // when PriceType is "1" or afterPrice when it is "3", compared with todayClose. It falls
        // back to Global.gMarketPriceBlack when that price is empty or PriceType is anything else.
        // The main row is recolored from currPrice and then the whole panel is redrawn.
        if (mc != null) {
            if (mc.type.equals("Z")) {
                int color = Global.gMarketPriceBlack;
                if (mc.PriceType.equals("1")) {
                    if (!CommonUtils.isCurrPriceEmpty(mc.prePrice)) {
                        color = mc.getColorByPrice(getContext(), mc.prePrice, mc.todayClose);
                    }
                } else if (mc.PriceType.equals("3")) {
                    if (!CommonUtils.isCurrPriceEmpty(mc.afterPrice)) {
                        color = mc.getColorByPrice(getContext(), mc.afterPrice, mc.todayClose);
                    }
                }
                tvCurrpricePanqianhou.setTextColor(color);
                tvFillPanqianhou.setTextColor(color);
                tvRosePanqianhou.setTextColor(color);
                int color2 = mc.getColorByPrice(getActivity(), mc.currPrice);
                tvCurrprice.setTextColor(color2);
                tvFill.setTextColor(color2);
                tvRose.setTextColor(color2);
                updatePankouUI(mc);
            }
        }

        LogUtils.e("PankouFragment2----------onResume");
        // The same two globals are reset in onHiddenChanged and onPause, so each visibility change
        // leaves gPankouOrDianjiaOrder false and gClickChiCang empty.
        Global.gPankouOrDianjiaOrder = false;
        Global.gClickChiCang = "";
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("PankouFragment2----------onHiddenChanged hidden = " + hidden);
        Global.gPankouOrDianjiaOrder = false;
        Global.gClickChiCang = "";

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("PankouFragment2----------onPause");
        Global.gPankouOrDianjiaOrder = false;
        Global.gClickChiCang = "";

    }

    private void initView() {
        setTabSelected(true);
        // The handler is built on the thread running initView and uses that thread's looper.
        // update() posts to it, so chart pushes change the trade list on that looper.
        baseHandler = new PankouHandler(this);

        /* 从服务器端获取图表数据*/
        chartsDateFeed = ChartsDataFeedFactory.getInstances();
        stockChartsDateFeed = StockChartsDataFeedFactory.getInstances();
        // Registering on both feeds routes stock and future chart pushes into the same update();
        // onDestroyView removes both registrations.
        chartsDateFeed.addObserver(this);
        stockChartsDateFeed.addObserver(this);

        //信息列表
        ActivityUtils.setRecyclerViewHorizontal3(getActivity(), rvInfomsg, 3);//每3个作为一个横向滑动单位
        // The adapter holds this list, so later code clears and refills it rather than replacing
        // it; the same holds for the book and trade lists below.
        infoMsgList = new ArrayList<>();
        pankouMsgAdapter = new PankouMsgAdapter(getActivity(), R.layout.item_pankou_infomsg, infoMsgList);
        rvInfomsg.setAdapter(pankouMsgAdapter);

        //十档买入
        ActivityUtils.setRecyclerViewVertical2(getActivity(), rvBuymarket);
        infoBuyTenMarketList = new ArrayList<>();
        // The boolean is true for the buy list and false for the sell list below, and passing this
        // makes taps on a level call onTenMarketclicked.
        pankoutenBuyMarketAdapter = new PankoutenMarketAdapter(getActivity(), R.layout.item_pankou_tenmarket, infoBuyTenMarketList, true, this);
        rvBuymarket.setAdapter(pankoutenBuyMarketAdapter);

        //十档卖出
        ActivityUtils.setRecyclerViewVertical2(getActivity(), rvSalemarket);
        infoSaleTenMarketList = new ArrayList<>();
        pankoutenSaleMarketAdapter = new PankoutenMarketAdapter(getActivity(), R.layout.item_pankou_tenmarket, infoSaleTenMarketList, false, this);
        rvSalemarket.setAdapter(pankoutenSaleMarketAdapter);

        //成交明细
        ActivityUtils.setRecyclerViewVertical2(getActivity(), rvFilldetail);
        transactionDetailInfoList = new ArrayList<>();
        transactionDetailAdapter2 = new TransactionDetailAdapter2(getActivity(), R.layout.item_transaction_detail2, transactionDetailInfoList);
        rvFilldetail.setAdapter(transactionDetailAdapter2);

        // Draws placeholders at once, so ten "--" rows per side exist before any quote arrives.
        clearPankouUI();

        // The book area's height is only known after layout, so this waits for the first layout
        // pass. It splits that height evenly over ten rows; a 505 px area gives 50 px rows, since
        // integer division drops the rest. It then removes itself so it runs only once.
        llTenMarket.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = llTenMarket.getHeight();
                //重新设置十档条目的高度
                pankoutenBuyMarketAdapter.getHeight(height / 10);
                //刷新数据
                pankoutenBuyMarketAdapter.notifyDataSetChanged();

                //重新设置十档条目的高度
                pankoutenSaleMarketAdapter.getHeight(height / 10);
                //刷新数据
                pankoutenSaleMarketAdapter.notifyDataSetChanged();
                llTenMarket.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void viewListener() {
        rvFilldetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Any press or drag stops auto-scroll at once.
                    case MotionEvent.ACTION_DOWN:
                        isCanSmooth = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isCanSmooth = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        // On lift, auto-scroll resumes only if the last visible row is the newest
                        // trade. With 40 rows, last visible index 39 turns it back on, while 35
                        // leaves it off.
                        RecyclerView.LayoutManager layoutManager = rvFilldetail.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;
                            int position = layoutManager1.findLastVisibleItemPosition();
                            // An empty list gives size - 1 = -1, which findLastVisibleItemPosition
                            // also returns when nothing is shown, so the flag comes back on in
                            // that case.
                            if (position == transactionDetailInfoList.size() - 1) {
                                isCanSmooth = true;
                            }
                            LogUtils.i("rvFilldetail:::::" + isCanSmooth + "  " + position + "   " + transactionDetailInfoList.size());
                        }
                        break;
                }

                // Returning false leaves the event to the RecyclerView, so normal scrolling still
                // happens.
                return false;
            }
        });
    }

    /**
     * Does nothing without a contract. Otherwise the steps run in order: classify the contract,
     * look up its quote, draw the panel, then request trade history.
     */
    public void afterGetContractInfo() {
        if (contractInfo == null) {
            return;
        }
        // The commodity type sets infoType as the field comment lists. For code "10", contract
        // type "1" splits into SGXQ, whose lot size comes from StockDao, and other exchanges,
        // whose lot size comes from TurbineDao; the remaining "10" contracts read StockDao. Codes
        // "00" and "01" keep the previous stockLotSize, and any other code keeps infoType,
        // stockType and stockLotSize from the previous contract.
        if (contractInfo.getCommodityType().equals("00")) {
            infoType = 0;
            stockType = 0;
        } else if (contractInfo.getCommodityType().equals("10")) {
            infoType = 1;
            if (contractInfo.getContractType().equals("1")) {
                if (contractInfo.getExchangeNo().equals("SGXQ")) {
                    stockType = 2;
                    StockDao stockDao = AccessDbManager.create(StockDao.class);
                    stockLotSize = stockDao.getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                } else {
                    stockType = 1;
                    TurbineDao turbineDao = AccessDbManager.create(TurbineDao.class);
                    stockLotSize = turbineDao.getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                }
            } else {
                stockType = 0;
                StockDao stockDao = AccessDbManager.create(StockDao.class);
                stockLotSize = stockDao.getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
        } else if (contractInfo.getCommodityType().equals("01")) {
            infoType = 2;
            stockType = 0;
        }

        // mc is reset first, so a contract with no entry in the map draws placeholders instead of
        // the previous contract's numbers.
        mc = null;
        // Without permission the delayed-quote map is read, and the main-contract code replaces
        // the contract number only for main contracts. With permission the live map is keyed by
        // getMainContractCode directly.
        if (!PermissionUtils.havePermission(contractInfo)) {
            String exchangeNo = contractInfo.getExchangeNo();
            String contractNo = contractInfo.getContractNo();
            if (MarketUtils.isMainContract(contractInfo)) {
                contractNo = MarketUtils.getMainContractCode(contractInfo);
            }

            if (Global.contractDelayMarketMap.containsKey(StringUtils.combineString(exchangeNo, contractNo))) {
                mc = (MarketContract) Global.contractDelayMarketMap.get(StringUtils.combineString(exchangeNo, contractNo));
            } else {
                mc = null;
            }
        } else {
            String key = StringUtils.combineString(contractInfo.getExchangeNo(), MarketUtils.getMainContractCode(contractInfo));
            if (Global.contractMarketMap.containsKey(key)) {
                mc = (MarketContract) Global.contractMarketMap.get(key);//更新行情中 保存的数据到界面上。
            }
        }
        // mc may still be null here, which shows "--" everywhere and hides the pre/post row.
        updatePankouUI(mc);
        sendTransactDetail();
    }

    @Override
    public void onDestroyView() {
        // Detaching from every feed stops update() from posting work for a fragment whose views
        // are gone.
        super.onDestroyView();
        if (marketDataFeed != null) {
            marketDataFeed.deleteObserver(this);
            marketDataFeed = null;
        }
        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.deleteObserver(this);
            stockMarketDataFeed = null;
        }
        if (chartsDateFeed != null) {
            /* 删除观察者对象 */
            chartsDateFeed.deleteObserver(this);
            chartsDateFeed = null;
        }
        if (stockChartsDateFeed != null) {
            /* 删除观察者对象 */
            stockChartsDateFeed.deleteObserver(this);
            stockChartsDateFeed = null;
        }
        pankouMsgAdapter = null;
        pankoutenBuyMarketAdapter = null;
        // updatePankouUI tests rvSalemarket for null, so clearing it here makes later calls to
        // that method return early instead of touching destroyed views.
        rvSalemarket = null;
        pankoutenSaleMarketAdapter = null;
        panKouOrderPop = null;
    }

    private void onViewClicked(View view) {
        // Both tab views route here, and the view id picks the quote tab or the trade tab.
        switch (view.getId()) {
            case R.id.tv_pankou:
                setTabSelected(true);
                break;
            case R.id.tv_filldetail:
                setTabSelected(false);
                break;
        }
    }

    /**
     * true shows the quote layout; false shows the trade list and jumps it to the newest row when
     * there is one.
     */
    private void setTabSelected(boolean isfirst) {
        if (isfirst) {
            tvPankou.setSelected(true);
            tvFilldetail.setSelected(false);
            clPankou.setVisibility(View.VISIBLE);
            llFilldetail.setVisibility(View.GONE);
        } else {
            tvPankou.setSelected(false);
            tvFilldetail.setSelected(true);
            clPankou.setVisibility(View.GONE);
            llFilldetail.setVisibility(View.VISIBLE);
            if (transactionDetailInfoList.size() > 0) {
                rvFilldetail.scrollToPosition(transactionDetailInfoList.size() - 1);
            }
        }

    }

    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    /**
     * Clearing lastMarketContract makes the next updateTransaction call only seed the comparison,
     * so the new contract's first quote is not logged as a trade against the old one.
     */
    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
        lastMarketContract = null;
        afterGetContractInfo();
    }

    //收到 推送消息 时候后  的处理后。
    @Override
    public void update(Observable observable, Object arg) {
        // Only transaction-detail LineTags are handled and other pushes are ignored. Nothing is
        // posted while baseHandler is null.
        if (arg instanceof LineTag) {
            LineTag lineTag = (LineTag) arg;
            if (lineTag.mType == LineTag.LINE_TYPE_TRANSACTION_DETAIL) {
                if (baseHandler != null) {
                    // A fresh Message is built for each push; what = 1 matches the single case in
                    // PankouHandler, and the LineTag rides along as obj.
                    Message msg = new Message();
                    msg.obj = lineTag;
                    msg.what = 1;
                    baseHandler.sendMessage(msg);//交给主线程刷新成交明细
                }
            }
        }
    }

    /**
     * Holds the fragment weakly, so a message still queued after the fragment is gone finds null
     * and is dropped.
     */
    private static class PankouHandler extends Handler {

        private WeakReference<PankouFragment2> weakReference;

        PankouHandler(PankouFragment2 pankouFragment2) {
            weakReference = new WeakReference<>(pankouFragment2);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            //更新成交明细
            switch (msg.what) {
                // The message payload is not read, because updateFillDetailUI rebuilds the list
                // from Global.transactionList.
                case 1: {
                    weakReference.get().updateFillDetailUI();
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * mTvPankou and tvPankou look up the same id, as do mTvFilldetail and tvFilldetail, so each
     * pair is one view held in two fields.
     */
    private void bindView(View rootView) {
        llPankou = (LinearLayout) rootView.findViewById(R.id.ll_pankou);
        line1 = rootView.findViewById(R.id.pankou_line1);
        line2 = rootView.findViewById(R.id.pankou_line2);
        line3 = rootView.findViewById(R.id.pankou_line3);
        line4 = rootView.findViewById(R.id.pankou_line4);
        line5 = rootView.findViewById(R.id.pankou_line5);
        line6 = rootView.findViewById(R.id.pankou_line6);
        line7 = rootView.findViewById(R.id.pankou_line7);
        tvDetailTimeTitle = (TextView) rootView.findViewById(R.id.tv_detail_time_title);
        tvDetailPriceTitle = (TextView) rootView.findViewById(R.id.tv_detail_price_title);
        tvDetailNumTitle = (TextView) rootView.findViewById(R.id.tv_detail_num_title);
        tvPankou = (TextView) rootView.findViewById(R.id.tv_pankou);
        tvFilldetail = (TextView) rootView.findViewById(R.id.tv_filldetail);
        tvCurrprice = (TextView) rootView.findViewById(R.id.tv_currprice);
        tvFill = (TextView) rootView.findViewById(R.id.tv_fill);
        tvRose = (TextView) rootView.findViewById(R.id.tv_rose);
        rvInfomsg = (RecyclerView) rootView.findViewById(R.id.rv_infomsg);
        tvBuyten = (TextView) rootView.findViewById(R.id.tv_buyten);
        tvSaleten = (TextView) rootView.findViewById(R.id.tv_saleten);
        rvBuymarket = (RecyclerView) rootView.findViewById(R.id.rv_buymarket);
        rvSalemarket = (RecyclerView) rootView.findViewById(R.id.rv_salemarket);
        clPankou = (ConstraintLayout) rootView.findViewById(R.id.cl_pankou);
        rvFilldetail = (RecyclerView) rootView.findViewById(R.id.rv_filldetail);
        llFilldetail = (LinearLayout) rootView.findViewById(R.id.ll_filldetail);
        llRootview = (LinearLayout) rootView.findViewById(R.id.ll_rootview);
        llTenMarket = (LinearLayout) rootView.findViewById(R.id.ll_tenmarket);

        llPanqianhou = (LinearLayout) rootView.findViewById(R.id.ll_panqianhou);
        tvPanqianhou = (TextView) rootView.findViewById(R.id.tv_panqianhou);
        tvCurrpricePanqianhou = (TextView) rootView.findViewById(R.id.tv_currprice_panqianhou);
        tvFillPanqianhou = (TextView) rootView.findViewById(R.id.tv_fill_panqianhou);
        tvRosePanqianhou = (TextView) rootView.findViewById(R.id.tv_rose_panqianhou);

        mTvPankou = rootView.findViewById(R.id.tv_pankou);
        mTvFilldetail = rootView.findViewById(R.id.tv_filldetail);

        // Clicks go through onViewClicked, which switches on the view id.
        this.mTvPankou.setOnClickListener(view -> onViewClicked(view));
        this.mTvFilldetail.setOnClickListener(view -> onViewClicked(view));
    }

    /**
     * Public entry for redrawing with a given quote. It needs bindView and initView to have run,
     * and it shows placeholders when either the quote or the contract is null.
     */
    public void updatePankouUI(MarketContract mc) {
        // 界面未初始化或已销毁时不处理
        if (rvSalemarket == null) {
            return;
        }
        // Placeholders go in first, so any field not set below shows "--" and the pre/post row
        // keeps only what this call decides.
        clearPankouUI();//先清空之前的数据
        if (mc == null) {
            llPanqianhou.setVisibility(View.GONE);
            return;
        }
        if (contractInfo == null) {
            llPanqianhou.setVisibility(View.GONE);
            return;
        }
        // decimal stays -1 for stocks and is passed as is to ArithDecimal.getShowString;
        // futures-type contracts use the contract's decimal count.
        int decimal = -1;
        if (infoType == 0 || infoType == 2) {
            decimal = contractInfo.getFDotNum();//小数点位数
            // These writes change the passed MarketContract itself. When it came from a global
            // quote map, that shared entry now carries the contract's decimal count and tick.
            mc.FDotNum = contractInfo.getFDotNum();//小数点位数
            mc.FLowerTick = contractInfo.getFLowerTick();//升跌价
        }
        // The main price color is computed once and reused for the price, change and
        // change-percent text.
        int color = mc.getColorByPrice(getActivity(),mc.currPrice);
        tvCurrprice.setText(ArithDecimal.getShowString(mc.currPrice,decimal));
        //当前价格、涨跌幅、涨跌额（红绿色）
        tvCurrprice.setTextColor(color);
        tvFill.setTextColor(color);
        tvRose.setTextColor(color);
        PankouMsgBean bean1;
        PankouMsgBean bean2;
        PankouMsgBean bean3;
        PankouMsgBean bean4;
        PankouMsgBean bean5;
        PankouMsgBean bean6;
        PankouMsgBean bean7;
        PankouMsgBean bean8;
        PankouMsgBean bean9;
        PankouMsgBean bean10;
        PankouMsgBean bean11;
        PankouMsgBean bean12;

        infoMsgList.clear();
        if (infoType == 0 || infoType == 2) {
            llPanqianhou.setVisibility(View.GONE);
            // The plus sign is added only for values that parse above zero. "1.25" shows "+1.25",
            // while "-0.40" and "0" are shown as received; the percent text follows the same test.
            if (DataCastUtil.stringToDouble(mc.getFallrise())>0) {
                tvFill.setText(String.format("+%s",mc.getFallrise()));
                tvRose.setText(String.format("+%s",mc.getRose()));
            } else {
                tvFill.setText(mc.getFallrise());
                tvRose.setText(mc.getRose());
            }
            // infoType 0 builds seven rows and infoType 2 builds nine, the extra two being
            // limit-up and limit-down prices placed before open and previous close.
            bean1 = new PankouMsgBean(getString(R.string.pankou_newvol), ArithDecimal.getShowString(mc.currNumber, 0));//最新量
            bean2 = new PankouMsgBean(getString(R.string.pankou_fillnum), ArithDecimal.changeUnit(mc.filledNum, getContext()));//当日量  //filledNum:成交总量
            bean3 = new PankouMsgBean(getString(R.string.title_contract_hold), ArithDecimal.changeUnit(mc.holdNum, getContext()));//持仓
            bean4 = new PankouMsgBean(getString(R.string.pankou_high), ArithDecimal.getShowString(mc.high,decimal), mc.getColorByPrice(getActivity(),mc.high));//最高
            bean5 = new PankouMsgBean(getString(R.string.pankou_low), ArithDecimal.getShowString(mc.low,decimal), mc.getColorByPrice(getActivity(),mc.low));//最低
            if (infoType == 0) {
                bean6 = new PankouMsgBean(getString(R.string.pankou_todayopen), ArithDecimal.getShowString(mc.open,decimal), mc.getColorByPrice(getActivity(),mc.open));////开盘价
                bean7 = new PankouMsgBean(getString(R.string.pankou_zuojie), ArithDecimal.getShowString(mc.oldClose,decimal));//昨收
                bean8 = null;
                bean9 = null;
                bean10 = null;
                bean11 = null;
            } else {
                bean6 = new PankouMsgBean(getString(R.string.pankou_limitup), ArithDecimal.getShowString(mc.limitUpPrice,decimal));//涨停价
                bean7 = new PankouMsgBean(getString(R.string.pankou_limitdown), ArithDecimal.getShowString(mc.limitDownPrice,decimal));//跌停价
                bean8 = new PankouMsgBean(getString(R.string.pankou_todayopen), ArithDecimal.getShowString(mc.open,decimal), color);//开盘价
                bean9 = new PankouMsgBean(getString(R.string.pankou_zuojie), ArithDecimal.getShowString(mc.oldClose,decimal));//昨收
                bean10 = null;
                bean11 = null;
            }
            bean12 = null;
        } else {
            // Stocks use the stock-specific change fields with the same plus-sign rule.
            if (DataCastUtil.stringToDouble(mc.getStockFallrise())>0) {
                tvFill.setText(String.format("+%s", mc.getStockFallrise()));
                tvRose.setText(String.format("+%s", mc.getStockRose()));
            } else {
                tvFill.setText(mc.getStockFallrise());
                tvRose.setText(mc.getStockRose());
            }
            // 判断是否有 盘前、盘后数据
            if (MarketUtils.isUSStock(contractInfo)) {
                if (mc.type.equals("Z")) {
                    llPanqianhou.setVisibility(View.VISIBLE);
                    int color2 = Global.gMarketPriceBlack;
                    // PriceType "1" reads prePrice and "3" reads afterPrice. An empty price shows
                    // only the label and hint and hides the three value views, and any other
                    // PriceType hides the whole row.
                    if (mc.PriceType.equals("1")) {//盘前
                        type = getString(R.string.time_panqian);
                        if (CommonUtils.isCurrPriceEmpty(mc.prePrice)) {
                            tvPanqianhou.setText(String.format("%s\t\t%s", type, getString(R.string.time_hint)));
                            tvCurrpricePanqianhou.setVisibility(View.GONE);
                            tvFillPanqianhou.setVisibility(View.GONE);
                            tvRosePanqianhou.setVisibility(View.GONE);
                        } else {
                            tvPanqianhou.setText(type);
                            tvCurrpricePanqianhou.setVisibility(View.VISIBLE);
                            tvFillPanqianhou.setVisibility(View.VISIBLE);
                            tvRosePanqianhou.setVisibility(View.VISIBLE);
                            tvCurrpricePanqianhou.setText(ArithDecimal.getShowString(mc.prePrice));
                            tvFillPanqianhou.setText(mc.getUSStockPanFillRose(true));
                            tvRosePanqianhou.setText(mc.getUSStockPanRose(true));
                            // The color compares the session price with todayClose; it stays
                            // Global.gMarketPriceBlack when the price is empty.
                            color2 = mc.getColorByPrice(getContext(), mc.prePrice, mc.todayClose);
                        }
                    } else if (mc.PriceType.equals("3")) {//盘后
                        type = getString(R.string.time_panhou);
                        if (CommonUtils.isCurrPriceEmpty(mc.afterPrice)) {
                            tvPanqianhou.setText(String.format("%s\t\t%s", type, getString(R.string.time_hint)));
                            tvCurrpricePanqianhou.setVisibility(View.GONE);
                            tvFillPanqianhou.setVisibility(View.GONE);
                            tvRosePanqianhou.setVisibility(View.GONE);
                        } else {
                            tvPanqianhou.setText(type);
                            tvCurrpricePanqianhou.setVisibility(View.VISIBLE);
                            tvFillPanqianhou.setVisibility(View.VISIBLE);
                            tvRosePanqianhou.setVisibility(View.VISIBLE);
                            tvCurrpricePanqianhou.setText(ArithDecimal.getShowString(mc.afterPrice));
                            tvFillPanqianhou.setText(mc.getUSStockPanFillRose(false));
                            tvRosePanqianhou.setText(mc.getUSStockPanRose(false));
                            color2 = mc.getColorByPrice(getContext(), mc.afterPrice, mc.todayClose);
                        }
                    } else {
                        llPanqianhou.setVisibility(View.GONE);
                    }
                    tvCurrpricePanqianhou.setTextColor(color2);
                    tvFillPanqianhou.setTextColor(color2);
                    tvRosePanqianhou.setTextColor(color2);
                }
            } else {
                llPanqianhou.setVisibility(View.GONE);
            }

            // stockType 1 builds twelve rows, adding contract terms from contractInfo and
            // stockLotSize; every other stock builds seven.
            if (stockType == 1) {
                //涡轮
                bean1 = new PankouMsgBean(getString(R.string.pankou_fillnum), ArithDecimal.changeUnit(mc.filledNum, getContext()));//成交数量
                bean2 = new PankouMsgBean(getString(R.string.pankou_fillfund), ArithDecimal.changeUnit(mc.holdNum, getContext()));//成交资金
                bean3 = new PankouMsgBean(getString(R.string.pankou_highprice), ArithDecimal.getShowString(mc.high,decimal), mc.getColorByPrice(getActivity(),mc.high));//最高价
                bean4 = new PankouMsgBean(getString(R.string.pankou_lowprice), ArithDecimal.getShowString(mc.low,decimal), mc.getColorByPrice(getActivity(),mc.low));//最低价
                bean5 = new PankouMsgBean(getString(R.string.pankou_todayopen), ArithDecimal.getShowString(mc.open,decimal), mc.getColorByPrice(getActivity(),mc.open));//今开
                bean6 = new PankouMsgBean(getString(R.string.pankou_zuoshou), ArithDecimal.getShowString(mc.oldClose,decimal));//昨收
                bean7 = new PankouMsgBean(getString(R.string.pankou_xingshijia), String.valueOf(contractInfo.getStockStrickPrice()));//行使价
                bean8 = new PankouMsgBean(getString(R.string.pankou_huangu), String.valueOf(contractInfo.getConversionRatio()));//换股
                bean9 = new PankouMsgBean(getString(R.string.pankou_callprice), String.valueOf(contractInfo.getCallPrice()));//收回价
                bean10 = new PankouMsgBean(getString(R.string.pankou_meishou), String.valueOf(stockLotSize));//每手股数
                // split keeps only the text before the first space, dropping any time part, and a
                // value with no space is kept whole.
                bean11 = new PankouMsgBean(getString(R.string.pankou_duedate), contractInfo.getMaturityDate().split(" ")[0]);//到期日
                bean12 = new PankouMsgBean(getString(R.string.pankou_lasttrade), contractInfo.getLastTradingDate().split(" ")[0]);//最后交易日
            } else {
                //正股
                bean1 = new PankouMsgBean(getString(R.string.pankou_fillnum), ArithDecimal.changeUnit(mc.filledNum, getContext()));//成交数量
                bean2 = new PankouMsgBean(getString(R.string.pankou_highprice), ArithDecimal.getShowString(mc.high,decimal), mc.getColorByPrice(getActivity(),mc.high));//最高价
                bean3 = new PankouMsgBean(getString(R.string.pankou_lowprice), ArithDecimal.getShowString(mc.low,decimal), mc.getColorByPrice(getActivity(),mc.low));//最低
                // SGXQ, stockType 2, labels the previous price with pankou_qianjie; the value is
                // mc.oldClose in both branches.
                if (stockType == 2) {
                    bean4 = new PankouMsgBean(getString(R.string.pankou_open), ArithDecimal.getShowString(mc.open,decimal), mc.getColorByPrice(getActivity(),mc.open));//今开
                    bean5 = new PankouMsgBean(getString(R.string.pankou_qianjie), ArithDecimal.getShowString(mc.oldClose,decimal));//前结
                } else {
                    bean4 = new PankouMsgBean(getString(R.string.pankou_open), ArithDecimal.getShowString(mc.open,decimal), mc.getColorByPrice(getActivity(),mc.open));//今开
                    bean5 = new PankouMsgBean(getString(R.string.pankou_zuoshou), ArithDecimal.getShowString(mc.oldClose,decimal));//昨收
                }
                bean6 = new PankouMsgBean(getString(R.string.pankou_fillfund), ArithDecimal.changeUnit(mc.holdNum, getContext()));//成交资金
                bean7 = new PankouMsgBean(getString(R.string.pankou_meishou), String.valueOf(stockLotSize));//每手股数
                bean8 = null;
                bean9 = null;
                bean10 = null;
                bean11 = null;
                bean12 = null;
            }
        }

        // The first seven beans are always added, and beans 8 to 12 only when the branch above
        // built them. Row counts are therefore 7, 9 or 12.
        infoMsgList.add(bean1);
        infoMsgList.add(bean2);
        infoMsgList.add(bean3);
        infoMsgList.add(bean4);
        infoMsgList.add(bean5);
        infoMsgList.add(bean6);
        infoMsgList.add(bean7);
        if (bean8 != null) {
            infoMsgList.add(bean8);
        }
        if (bean9 != null) {
            infoMsgList.add(bean9);
        }
        if (bean10 != null) {
            infoMsgList.add(bean10);
        }
        if (bean11 != null) {
            infoMsgList.add(bean11);
        }
        if (bean12 != null) {
            infoMsgList.add(bean12);
        }

        pankouMsgAdapter.notifyDataSetChanged();

        // Each side is rebuilt as ten levels in order, level 1 first, matching the height / 10 row
        // size set in initView.
        infoSaleTenMarketList.clear();
        infoBuyTenMarketList.clear();
        infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice,decimal), mc.buyNumber));
        infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice2,decimal), mc.buyNumber2));
        infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice3,decimal), mc.buyNumber3));
        infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice4,decimal), mc.buyNumber4));
        infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice5,decimal), mc.buyNumber5));
        infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice6,decimal), mc.buyNumber6));
        infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice7,decimal), mc.buyNumber7));
        infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice8,decimal), mc.buyNumber8));
        infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice9,decimal), mc.buyNumber9));
        infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice10,decimal), mc.buyNumber10));
        infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.salePrice,decimal), mc.saleNumber));
        infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.salePrice2,decimal), mc.saleNumber2));
        infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.salePrice3,decimal), mc.saleNumber3));
        infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.salePrice4,decimal), mc.saleNumber4));
        infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.salePrice5,decimal), mc.saleNumber5));
        infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.salePrice6,decimal), mc.saleNumber6));
        infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.salePrice7,decimal), mc.saleNumber7));
        infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.salePrice8,decimal), mc.saleNumber8));
        infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.salePrice9,decimal), mc.saleNumber9));
        infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(mc.salePrice10,decimal), mc.saleNumber10));

        pankoutenBuyMarketAdapter.notifyDataSetChanged();
        pankoutenSaleMarketAdapter.notifyDataSetChanged();
    }

    //更新成交明细UI
    private void updateFillDetailUI() {
        LogUtils.i("updateFillDetailUI..555...");
        // Skipped without a contract or without permission, so contracts on delayed data never
        // show pushed trades.
        if (contractInfo == null || transactionDetailInfoList == null) {
            return;
        }
        if (!PermissionUtils.havePermission(contractInfo)) {//没有权限  不做显示
            return;
        }
        List<TransactionDetailInfo> updateFillDetailInfoList = Global.transactionList;//走势图成交明细推送，和右边成交明细取的是同一份数据。
        // The local list is refilled from the shared list's contents and scrolled to its last row;
        // an empty shared list leaves it empty.
        transactionDetailInfoList.clear();
        if (updateFillDetailInfoList.size() > 0) {
            transactionDetailInfoList.addAll(updateFillDetailInfoList);
            rvFilldetail.scrollToPosition(transactionDetailInfoList.size() - 1);
        }
        transactionDetailAdapter2.notifyDataSetChanged();
    }

    /**
     * 发送历史成交明细 消息 到服务器
     */
    public void sendTransactDetail() {
        if (contractInfo == null) {
            return;
        }
        // Clearing first drops the previous contract's trades from both the local and shared lists
        // before the new history arrives.
        clearTransaction();

        // The map key uses the main contract's numbers, while the history request below uses the
        // contract's own exchange and contract numbers.
        ContractInfo mainContractInfo = MarketUtils.getMainContractInfo(contractInfo);

        String key = StringUtils.combineString(mainContractInfo.getExchangeNo(), mainContractInfo.getContractNo());
        // mf is null when no live quote exists for that key; then only the history request is
        // sent.
        MarketInfo mf = Global.contractMarketMap.get(key);

        // Stocks go to the stock minute service, and codes "00" and "01" to the future one.
        // Nothing is sent if that service is null. The previous close goes to the minute and
        // K-line services only when the quote and its oldClose exist.
        if("10".equals(contractInfo.getCommodityType())) {//股票
            if (Global.gStockMarketMinute != null) {
                Global.gStockMarketMinute.sendStockTransactDetail(contractInfo.getExchangeNo(), contractInfo.getContractNo());//发送 历史成交明细
                if (mf != null && mf.oldClose != null) {
                    Global.gStockMarketMinute.setOldClose(mf.oldClose);
                    if (Global.gStockMarketKLine != null) {
                        Global.gStockMarketKLine.setOldClose(mf.oldClose);
                    }
                }
            }
        }else if ("00".equals(contractInfo.getCommodityType()) || "01".equals(contractInfo.getCommodityType())) {
            if (Global.gMarketMinute != null) {
                Global.gMarketMinute.sendFutureTransactDetail(contractInfo.getExchangeNo(), contractInfo.getContractNo());//发送 历史成交明细
                if (mf != null && mf.oldClose != null) {
                    Global.gMarketMinute.setOldClose(mf.oldClose);
                    if (Global.gMarketKLine != null) {
                        Global.gMarketKLine.setOldClose(mf.oldClose);
                    }
                }
            }
        }
    }

    /**
     * 行情每次刷新都会执行
     */
    public void updateTransaction(MarketContract marketContract) {
        // Without permission the list is cleared on every quote. A null quote is ignored, and so
        // is one for another code.
        if (!PermissionUtils.havePermission(contractInfo)) {//没有权限  不做显示
            clearTransaction();
            return;
        }
        if (marketContract == null) {
            return;
        }
        // Quotes are matched on the main-contract code, so a late quote for a previously shown
        // contract is dropped.
        if (!MarketUtils.getMainContractCode(contractInfo).equals(marketContract.code)) {
            return;//切换到别的合约  无效行情
        }
        // All reads and writes of lastMarketContract happen under the fragment's monitor.
        synchronized (this) {
            if (lastMarketContract == null) {
                //第一次，执行该方法时，只赋值成员变量，不执行下面的代码。
                lastMarketContract = marketContract;
            } else if (!CommonUtils.isEmpty(lastMarketContract.filledNum)) {
                // A changed filledNum means trading happened since the last quote. For example,
                // last "1200" and now "1250" with currNumber "50" logs one row of 50 at currPrice
                // and time. Equal totals only replace the stored quote.
                if (!lastMarketContract.filledNum.equals(marketContract.filledNum)) {//不等时 说明是新的行情、添加到成交列表。否则说明是之前的旧行情。
                    // For KRX the time must also differ. When it does not, lastMarketContract is
                    // kept, so the next quote is compared with the older one.
                    if(marketContract.exchangeCode.equals("KRX")) {
                        if(!lastMarketContract.time.equals(marketContract.time)) {
                            TransactionDetailInfo transactionDetailInfo = new TransactionDetailInfo();
                            transactionDetailInfo.setOldClose(marketContract.oldClose);
                            transactionDetailInfo.setPrice(marketContract.currPrice);
                            transactionDetailInfo.setTradeDate(marketContract.time);
                            transactionDetailInfo.setTradeVol(marketContract.currNumber);
                            addTransaction(transactionDetailInfo);
                            lastMarketContract = marketContract;
                        }
                    }else {
                        TransactionDetailInfo transactionDetailInfo = new TransactionDetailInfo();
                        transactionDetailInfo.setOldClose(marketContract.oldClose);
                        transactionDetailInfo.setPrice(marketContract.currPrice);
                        transactionDetailInfo.setTradeDate(marketContract.time);
                        transactionDetailInfo.setTradeVol(marketContract.currNumber);
                        addTransaction(transactionDetailInfo);
                        lastMarketContract = marketContract;
                    }
                } else {
                    lastMarketContract = marketContract;
                }
            } else {
                // An empty previous filledNum cannot be compared, so this quote simply becomes the
                // baseline.
                lastMarketContract = marketContract;
            }
        }
    }

    private void addTransaction(TransactionDetailInfo transactionDetailInfo) {
        if (transactionDetailInfo == null) {
            return;
        }
        // Rows whose trade volume parses to zero or less are dropped, so quotes that did not move
        // volume add nothing.
        if (DataCastUtil.stringToInt(transactionDetailInfo.getTradeVol()) <= 0 ){
            return;
        }
        if (transactionDetailInfoList == null) {
            return;
        }
        transactionDetailInfoList.add(transactionDetailInfo);
        if (transactionDetailInfoList.size() > 0) {
            // notifyItemInserted on the new last index updates one row instead of rebinding all of
            // them; deleteTransaction then trims from the head.
            transactionDetailAdapter2.notifyItemInserted(transactionDetailInfoList.size() - 1);
            deleteTransaction();
            // Auto-scroll runs only while isCanSmooth holds, so a user reading older rows is not
            // pulled to the bottom.
            if (isCanSmooth) {
                rvFilldetail.smoothScrollToPosition(transactionDetailInfoList.size() - 1);
            }
        }
    }

    /**
     * Removes at most one row per call, so the 100-row cap holds for rows added one at a time by
     * addTransaction: at 101 rows the oldest goes and 100 remain. A bulk fill in
     * updateFillDetailUI is not trimmed here.
     */
    public void deleteTransaction() {
        //删除前几条数据。
        if (transactionDetailInfoList != null) {
            if (transactionDetailInfoList.size() > 100) {//最多显示100条数据。
                transactionDetailInfoList.remove(0);
                transactionDetailAdapter2.notifyItemRemoved(0);
            }
        }
    }

    /**
     * Also clears Global.transactionList, which the minute chart reads as well, so this empties
     * that shared history along with this list.
     */
    public void clearTransaction() {
        if (transactionDetailInfoList == null) {
            return;
        }
        Global.transactionList.clear();//清理右边和走势图用的共享数据
        transactionDetailInfoList.clear();//清理右边自用数据
        transactionDetailAdapter2.notifyDataSetChanged();//刷新成交明细列表，使其不显示多余数据
    }

    /**
     * Builds the same row layout as updatePankouUI with "--" values, chosen by the current
     * infoType and stockType, and fills ten "--" levels per side. It needs the adapters created in
     * initView.
     */
    private void clearPankouUI() {
        // Texts go back to the theme's base color, so no red or green from the last quote remains.
        int color = ThemeChangeUtil.getColor("base_text_color",true);
        tvCurrprice.setText("--");
        tvCurrprice.setTextColor(color);
        tvFill.setText("--");
        tvFill.setTextColor(color);
        tvRose.setText("--");
        tvRose.setTextColor(color);
        PankouMsgBean bean1;
        PankouMsgBean bean2;
        PankouMsgBean bean3;
        PankouMsgBean bean4;
        PankouMsgBean bean5;
        PankouMsgBean bean6;
        PankouMsgBean bean7;
        PankouMsgBean bean8;
        PankouMsgBean bean9;
        PankouMsgBean bean10;
        PankouMsgBean bean11;
        PankouMsgBean bean12;

        infoMsgList.clear();
        if (infoType == 0 || infoType == 2) {
            bean1 = new PankouMsgBean(getString(R.string.pankou_newvol), "--");//最新量
            bean2 = new PankouMsgBean(getString(R.string.pankou_fillnum), "--");//当日量
            bean3 = new PankouMsgBean(getString(R.string.title_contract_hold), "--");//持仓
            bean4 = new PankouMsgBean(getString(R.string.pankou_high), "--");//最高
            bean5 = new PankouMsgBean(getString(R.string.pankou_low), "--");//最低
            if (infoType == 0) {
                bean6 = new PankouMsgBean(getString(R.string.pankou_todayopen), "--");//开盘价
                bean7 = new PankouMsgBean(getString(R.string.pankou_zuojie), "--");//昨收
                bean8 = null;
                bean9 = null;
                bean10 = null;
                bean11 = null;
            } else {
                bean6 = new PankouMsgBean(getString(R.string.pankou_limitup), "--");//涨停价
                bean7 = new PankouMsgBean(getString(R.string.pankou_limitdown), "--");//跌停价
                bean8 = new PankouMsgBean(getString(R.string.pankou_todayopen), "--");//开盘价
                bean9 = new PankouMsgBean(getString(R.string.pankou_zuojie), "--");//昨收
                bean10 = null;
                bean11 = null;
            }
            bean12 = null;
        } else {
            //0 正股  1 涡轮
            if (stockType == 1) {
                //涡轮
                bean1 = new PankouMsgBean(getString(R.string.pankou_fillnum), "--");//成交数量
                bean2 = new PankouMsgBean(getString(R.string.pankou_fillfund), "--");//成交资金
                bean3 = new PankouMsgBean(getString(R.string.pankou_highprice), "--");//最高价
                bean4 = new PankouMsgBean(getString(R.string.pankou_lowprice), "--");//最低价
                bean5 = new PankouMsgBean(getString(R.string.pankou_open), "--");//今开
                bean6 = new PankouMsgBean(getString(R.string.pankou_zuoshou), "--");//昨收
                bean7 = new PankouMsgBean(getString(R.string.pankou_xingshijia), "--");//行使价
                bean8 = new PankouMsgBean(getString(R.string.pankou_huangu), "--");//换股
                bean9 = new PankouMsgBean(getString(R.string.pankou_callprice), "--");//收回价
                bean10 = new PankouMsgBean(getString(R.string.pankou_meishou), "--");//每手股数
                bean11 = new PankouMsgBean(getString(R.string.pankou_duedate), "--");//到期日
                bean12 = new PankouMsgBean(getString(R.string.pankou_lasttrade), "--");//最后交易日
            } else {
                //正股
                bean1 = new PankouMsgBean(getString(R.string.pankou_fillnum), "--");//成交数量
                bean2 = new PankouMsgBean(getString(R.string.pankou_highprice), "--");//最高价
                bean3 = new PankouMsgBean(getString(R.string.pankou_lowprice), "--");//最低
                if (stockType == 2) {
                    bean4 = new PankouMsgBean(getString(R.string.pankou_open), "--");//今开
                    bean5 = new PankouMsgBean(getString(R.string.pankou_qianjie), "--");//前结
                } else {
                    bean4 = new PankouMsgBean(getString(R.string.pankou_open), "--");//今开
                    bean5 = new PankouMsgBean(getString(R.string.pankou_zuoshou), "--");//昨收
                }
                bean6 = new PankouMsgBean(getString(R.string.pankou_fillfund), "--");//成交资金
                bean7 = new PankouMsgBean(getString(R.string.pankou_meishou), "--");//每手股数
                bean8 = null;
                bean9 = null;
                bean10 = null;
                bean11 = null;
                bean12 = null;
            }
        }

        infoMsgList.add(bean1);
        infoMsgList.add(bean2);
        infoMsgList.add(bean3);
        infoMsgList.add(bean4);
        infoMsgList.add(bean5);
        infoMsgList.add(bean6);
        infoMsgList.add(bean7);
        if (bean8 != null) {
            infoMsgList.add(bean8);
        }
        if (bean9 != null) {
            infoMsgList.add(bean9);
        }
        if (bean10 != null) {
            infoMsgList.add(bean10);
        }
        if (bean11 != null) {
            infoMsgList.add(bean11);
        }
        if (bean12 != null) {
            infoMsgList.add(bean12);
        }

        pankouMsgAdapter.notifyDataSetChanged();

        infoBuyTenMarketList.clear();
        infoSaleTenMarketList.clear();
        for (int i = 0; i < 10; i++) {
            infoBuyTenMarketList.add(new PankouMsgBean("--", "--"));
            infoSaleTenMarketList.add(new PankouMsgBean("--", "--"));
        }
        pankoutenBuyMarketAdapter.notifyDataSetChanged();
        pankoutenSaleMarketAdapter.notifyDataSetChanged();
    }

    /**
     * 实现点击回调
     * @param isBuy 是否买入
     * @param price 委托价格
     */
    @Override
    public void onTenMarketclicked(boolean isBuy, String price) {
        // isBuy maps to direction "1" for buy and "2" for sell; afterClickTenMarket also puts that
        // code into the saved-quantity key.
        afterClickTenMarket(price,isBuy ? "1":"2");
    }

    private void afterClickTenMarket(String price, String type) {

        // Taps are ignored when there is no contract, in fast-order mode, while the fragment is
        // hidden, or while a trade check window is up.
        if (contractInfo == null) {
            return;
        }
        if (Global.isFastOrderMode) {
            return;
        }
        if (isHidden()){
            return;
        }
        if (Global.isTradeCheckWindowShow) {
            return;
        }

        // Stocks only get a toast. The order popup opens only for non-stocks, and only when the
        // host is ContractDetailActivity2.
        if (MarketUtils.isStock(contractInfo)) {
            ToastUtil.showShort(getString(R.string.orderpage_pankou_toast1));
        } else {
            if (getActivity() instanceof ContractDetailActivity2) {
                // Login is checked per market. Global futures need isLogin or isUnifiedLogin, and
                // isCFuture contracts need isChinaFuturesLogin; a missing login gives a toast and
                // stops.
                if (MarketUtils.isGlobalFuture(contractInfo) && !Global.isLogin && !Global.isUnifiedLogin) {
                    ToastUtil.showShort(getString(R.string.applogin_resetpw_please_login));
                    return;
                } else {
                    if (MarketUtils.isStock(contractInfo) && !Global.isStockLogin && !Global.isUnifiedLogin) {
                        ToastUtil.showShort(getString(R.string.applogin_resetpw_please_login));
                        return;
                    } else {
                        if (MarketUtils.isCFuture(contractInfo) && !Global.isChinaFuturesLogin) {
                            ToastUtil.showShort(getString(R.string.applogin_resetpw_please_login));
                            return;
                        }
                    }
                }

                // An empty level price gives a toast instead of a popup.
                if (CommonUtils.isCurrPriceEmpty(price)) {
                    ToastUtil.showShort(getString(R.string.orderpage_no_marketprice));
                    return;
                }
                // The popup is created once and reused until onDestroyView drops it.
                if (panKouOrderPop == null) {
                    panKouOrderPop = new PanKouOrderPop(getActivity());
                }
                /* 设置合约，价格，手数，买卖方向 */
                //获取上次保存的下单手数
                String _temp = Global.gPointOrderNumSaveMap.get(contractInfo.getExchange_Contract() + type);
                if (CommonUtils.isEmpty(_temp)) {
                    _temp = "";
                }
                // Reset just before showing, so the popup starts with gPankouOrDianjiaOrder false.
                Global.gPankouOrDianjiaOrder = false;
                panKouOrderPop.setMsg(contractInfo, price, _temp, type);
                panKouOrderPop.showAtLocation(llRootview, 17, 0, 0);
                // Announces on the event bus that an order window is now open.
                EventBus.getDefault().post(new EventBusUtil.CheckOrderWindowsShow(0,true));
            }
        }
    }

    /**
     * 接收风险提示consumer的状态变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread(EventBusUtil.RiskWindowShow show) {
        // Both risk events route to the same tab lock.
        afterClickOrderRiskWindowShow(show.getIsOpen());
    }

    /**
     * 判断风险提示pop框是否关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread2(EventBusUtil.OrderRiskWindowShow show) {
        afterClickOrderRiskWindowShow(show.getIsOpen());
    }
    /**
     * While a risk window is open the two tab views stop taking clicks, and closing it restores
     * them.
     */
    private void afterClickOrderRiskWindowShow(boolean isOpen) {
        if (isOpen) {
            mTvPankou.setClickable(false);
            mTvFilldetail.setClickable(false);
        } else {
            mTvPankou.setClickable(true);
            mTvFilldetail.setClickable(true);
        }
    }

    /**
     * Runs only once views are bound, with llPankou as the check for all of them. Colors come from
     * ThemeChangeUtil by key. Global.gThemeSelectValue 0 picks textcolor_pankou and any other
     * value textcolor_pankou_black.
     */
    private void setViewsColor() {
        if (llPankou != null) {
            llPankou.setBackgroundColor(ThemeChangeUtil.getColor("bg_backhand_selected2",true));

            tvPankou.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_pankou_tab));
            tvFilldetail.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_pankou_tab));

            ColorStateList colorStateList;
            if (Global.gThemeSelectValue == 0) {
                colorStateList = getResources().getColorStateList(R.drawable.textcolor_pankou);
            } else {
                colorStateList = getResources().getColorStateList(R.drawable.textcolor_pankou_black);
            }
            // A ColorStateList lets the tab text follow the selected state that setTabSelected
            // sets.
            tvPankou.setTextColor(colorStateList);
            tvFilldetail.setTextColor(colorStateList);
            tvPanqianhou.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
            tvBuyten.setBackgroundColor(ThemeChangeUtil.getColor("colorPink",true));
            tvBuyten.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
            tvSaleten.setBackgroundColor(ThemeChangeUtil.getColor("colorGreen2",true));
            tvSaleten.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));

            tvDetailTimeTitle.setTextColor(ThemeChangeUtil.getColor("base_text2_color",true));
            tvDetailPriceTitle.setTextColor(ThemeChangeUtil.getColor("base_text2_color",true));
            tvDetailNumTitle.setTextColor(ThemeChangeUtil.getColor("base_text2_color",true));

            line1.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color",true));
            line2.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color",true));
            line3.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color",true));
            line4.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color",true));
            line5.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color",true));
            line6.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color",true));
            line7.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color",true));

        }
    }

}
