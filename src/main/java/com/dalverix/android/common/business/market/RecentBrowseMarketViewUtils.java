/*
 * Shows a list of contracts (futures and stocks) with live or delayed quotes, using a
 * MarketListView. The caller builds it with a contract list, calls startBind to subscribe to four
 * quote feeds and calls stopBind to leave them. Feed callbacks arrive in update and pass through a
 * Handler to updateItemMarket or updateItemDelayMarket, which map each quote to row positions by
 * key and rebind those rows. Binding uses the pushed quote, falls back to quotes cached in Global
 * maps, and switches to delayed quotes when the user lacks permission. Three parallel lists must
 * keep the same length and order. The rows the view reports as displayed decide which codes go
 * into the shared request lists.
 */
package com.dalverix.android.common.business.market;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.mychoose.ChooseUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.DelayMarketInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.MainContractDao;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.RecentBrowseDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.MyChooseEvent;
import com.dalverix.android.common.socketserver.market.future.interfuture.DelayMarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.DelayMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockDelayMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockDelayMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.JianBianUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MarketListView;
import com.dalverix.android.common.view.dialog.ViewDialog;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.alibaba.android.arouter.facade.Postcard;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.MarketInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 最近浏览行情列表，绑定行情数据并刷新列表
 */

public class RecentBrowseMarketViewUtils implements Observer {
    /**
     * Log tag, also passed as the caller tag to ChooseUtils.addChoose, MyChooseDao.resortBySortNo
     * and the delete dialog; setTAG replaces it for all later calls.
     */
    private String TAG = RecentBrowseMarketViewUtils.class.getSimpleName();

    private Context context;
    /**
     * Created in startBind and cleared in stopBind. update forwards quotes only while it is
     * non-null, so quotes that arrive before startBind or after stopBind are dropped.
     */
    private MyHandler handler;

    /**
     * Filled by updateData with one key per row of contractInfoList, in the same order, and
     * reordered by DragListener. updateItemMarket and updateItemDelayMarket search it to find the
     * rows a quote belongs to.
     */
    private List<String> contractCodeList = new ArrayList<>();//交易所+合约代码，与列表位置对应
    /**
     * One slot per row, null until a live quote for that row arrives. onViewBind passes the slot
     * to the item binder, which falls back to Global.contractMarketMap while it is null.
     */
    private List<MarketInfo> marketInfoList = new ArrayList<>();//每个位置收到的行情
    /**
     * Rows the list view last reported through DisplayDataBind. sortOutReqParameter builds its
     * requests from this list only, so rows not in it are not requested.
     */
    private List<ContractInfo> displayList = new ArrayList<>();

    /**
     * All four feeds come from their factories in initData. startBind registers this object as an
     * Observer on each non-null feed and stopBind removes it.
     */
    private MarketDataFeed marketDataFeed;
    private DelayMarketDataFeed delayMarketDataFeed;
    private StockMarketDataFeed stockMarketDataFeed;
    private StockDelayMarketDataFeed stockDelayMarketDataFeed;

    private TitleViewBind titleViewBind;
    private DisplayDataBind displayDataBind;
    /**
     * Created in initData and given to the list view as its content. updateData and the footer tab
     * handler refill this same object in place, so the view keeps reading the current rows.
     */
    private List<ContractInfo> contractInfoList;//所有的合约数据

    /**
     * Both constructors set this to false whatever argument they get, so initData does not call
     * openDrag and rows use the whole-item listeners in bindItemView.
     */
    private boolean isOpenDrag;
    private boolean isShowDelete;// 我的自选和最近浏览列表显示删除按钮
    private boolean isMain;//是否是主力合约(持仓合约)
    /**
     * Set by startBind and cleared by stopBind. sortOutReqParameter returns at once while it is
     * false.
     */
    private boolean isBind = false;
    private boolean isMyChoosePage; // 是否是我的自选页面

    private MarketListView marketListView;
    private boolean hasHeader = false;
    private boolean hasFooter = false;

    /**
     * List-level type. It decides the title texts, whether the footer appears and whether option
     * rows show a strike price. Each row's own type comes from MarketUtils.getType.
     */
    private MarketTpye marketType; // 行情类型

    /**
     * Read by bindStockPickItemView to show or hide each row's check box; a change takes effect on
     * the next bind.
     */
    private boolean ischeckVisible = false; // 选股时候传进来这个判断 用于是否显示选择框

    /**
     * Receives the selected count from all, allClose and inverse. Set it with setSelectNum before
     * any of those run, because they call it without a null check.
     */
    private SelectNum selectNum; // 选股的时候 选择的数量

    //行情 需要改变的View
    private LinearLayout ll1, ll31;
    /**
     * Row views looked up again in each bind call, so they always point at the row bound last.
     * isShowpan and setViewsColor act on these fields and must run inside the same bind.
     */
    private AppCompatTextView tv1, tv2, tv21, tv31, tv41;
    private LinearLayout llCode;
    private TextView tvCode, tvFlag, tvFlag2, tvFlag3;
    private TextView tv3, tv4;
    private TextView tv_delay;

    /**
     * Constructor for a plain list. isShowDelete is passed to the long-press dialog to decide
     * whether it offers deletion.
     */
    public RecentBrowseMarketViewUtils(Context context, MarketListView marketListView, List<ContractInfo> list, MarketTpye marketType, boolean isOpenDrag, boolean isShowFooter, boolean isShowDelete) {
        this.context = context;
        this.marketListView = marketListView;
        this.marketType = marketType;
        this.isShowDelete = isShowDelete;
        this.isOpenDrag = false;
        // initData creates contractInfoList and gives it to the view, so it must run before
        // updateData fills it.
        initData(isShowFooter);
        updateData(list);
    }

    //是否是主力合约
    public RecentBrowseMarketViewUtils(Context context, boolean isMain, MarketListView marketListView, List<ContractInfo> list, MarketTpye marketType, boolean isOpenDrag, boolean isShowFooter) {
        // With isMain set, tapping a footer tab reloads main contracts from MainContractDao
        // instead of scrolling. isShowDelete keeps its default of false in this variant.
        this.isMain = isMain;
        this.context = context;
        this.marketListView = marketListView;
        this.marketType = marketType;
        this.isOpenDrag = false;
        initData(isShowFooter);
        updateData(list);
    }

    /**
     * Replaces the tag used in logs and passed to ChooseUtils, MyChooseDao and the delete dialog.
     */
    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    /**
     * 开始绑定数据
     */
    public void startBind() {
        // Order matters. Observers are added first, then the handler is created and isBind is set
        // before sortOutReqParameter, which returns early without isBind. A quote delivered before
        // the handler exists is dropped by update.
        LogUtils.d(TAG, "startBind()");
        if (marketDataFeed != null) {
            marketDataFeed.addObserver(this);
        }
        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.addObserver(this);
        }
        if (stockDelayMarketDataFeed != null) {
            stockDelayMarketDataFeed.addObserver(this);
        }
        if (delayMarketDataFeed != null) {
            delayMarketDataFeed.addObserver(this);
        }
        // A Handler built without a Looper argument uses the Looper of the calling thread, so
        // quote rows are rebound on whichever thread calls startBind.
        handler = new MyHandler(this);
        isBind = true;
        sortOutReqParameter();
    }

    public void stopBind() {
        // Undoes startBind. It detaches from every feed, discards queued quote messages so none
        // rebinds a row after this returns, and clears isBind so later display changes send no
        // requests.
        LogUtils.d(TAG, "stopBind()");

        if (marketDataFeed != null) {
            marketDataFeed.deleteObserver(this);
        }
        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.deleteObserver(this);
        }
        if (stockDelayMarketDataFeed != null) {
            stockDelayMarketDataFeed.deleteObserver(this);
        }
        if (delayMarketDataFeed != null) {
            delayMarketDataFeed.deleteObserver(this);
        }
        if (handler != null) {
            // A null token removes every pending message and callback for this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // EventBus unregister is called here even though this class never registers itself.
        EventBus.getDefault().unregister(this);
        isBind = false;
    }

    /**
     * Rebuilds the three parallel lists from list. contractInfoList is refilled in place, and each
     * row gets a key and an empty quote slot. A null list gives an empty display. Because the
     * method clears first, passing contractInfoList itself would leave it empty.
     */
    public void updateData(List<ContractInfo> list) {
        contractInfoList.clear();
        if (list != null)
            contractInfoList.addAll(list);
        contractCodeList.clear();
        marketInfoList.clear();
        for (int i = 0; i < contractInfoList.size(); i++) {
            ContractInfo info = contractInfoList.get(i);
            //判断品种是期货还是股票
            if (MarketUtils.isFuture(info)) {
                if (MarketUtils.isMainContract(info)) {
                    contractCodeList.add(StringUtils.combineString(info.getExchangeNo(), MarketUtils.getMainContractCode(info)));
                } else {
                    contractCodeList.add(StringUtils.combineString(info.getExchangeNo(), info.getContractNo()));
                }
            } else {
                contractCodeList.add(StringUtils.combineString(info.getExchangeNo(), info.getContractNo()));
            }
            // Earlier pushed quotes are discarded here. Rows show Global cached quotes until new
            // pushes arrive.
            marketInfoList.add(null);
        }
        marketListView.notifyDataSetChanged();
    }

    /**
     * Fetches the shared feed instances and registers the content, display, title and footer
     * binders with the view. The content binder gets the same contractInfoList object that
     * updateData later fills.
     */
    private void initData(boolean isShowFooter) {
        if (contractInfoList == null) {
            contractInfoList = new ArrayList<>();
        }
        // A feed left null here is skipped by startBind, stopBind and sortOutReqParameter, which
        // all check for null.
        marketDataFeed = MarketDataFeedFactory.getInstances();
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        stockDelayMarketDataFeed = StockDelayMarketDataFeedFactory.getInstances();
        delayMarketDataFeed = DelayMarketDataFeedFactory.getInstances();

        marketListView.setContentBind(new ContentViewBind(0), contractInfoList);
        marketListView.setDisplayDataBind(displayDataBind = new DisplayDataBind());
        if (isOpenDrag)
            openDrag();
        marketListView.setTitleViewBind(titleViewBind = new TitleViewBind(context));
        // The footer of locate tabs appears only when Global.futuresLocateList has entries and the
        // list type is neither OPTION nor NEWHK.
        if (!Global.futuresLocateList.isEmpty() && marketType != MarketTpye.OPTION) {
            if (marketType != MarketTpye.NEWHK) {
                marketListView.setBottomDataAndBind(Global.futuresLocateList, new BottomViewBind(), isShowFooter);
            }
        }
    }

    /**
     * Binds one row of the default layout. It resets the quote columns, fills name, code and
     * exchange badge unless skipContent is set, and installs the click listeners. It then picks a
     * quote and fills price, change and volume. info is this position's pushed quote, or null.
     */
    private void bindItemView(MarketInfo info, final ContractInfo contractInfo, final RecyclerView.ViewHolder holder,
                              boolean skipContent) {
        // These lookups overwrite the shared view fields, so everything below, including isShowpan
        // and setViewsColor, acts on this holder.
        ll1 = holder.itemView.findViewById(R.id.ll_1);
        tv1 = holder.itemView.findViewById(R.id.tv_1);
        llCode = holder.itemView.findViewById(R.id.ll_code);
        tvCode = holder.itemView.findViewById(R.id.tv_code);
        tvFlag = holder.itemView.findViewById(R.id.tv_flag);
        tvFlag2 = holder.itemView.findViewById(R.id.tv_flag2);
        tvFlag3 = holder.itemView.findViewById(R.id.tv_flag3);
        tv2 = holder.itemView.findViewById(R.id.tv_2);
        tv2.getPaint().setFakeBoldText(true);
        tv21 = holder.itemView.findViewById(R.id.tv_21);

        tv3 = holder.itemView.findViewById(R.id.tv_3);
        tv3.getPaint().setFakeBoldText(true);
        //美股盘前盘后涨跌幅比例
        tv31 = holder.itemView.findViewById(R.id.tv_31);
        ll31 = holder.itemView.findViewById(R.id.ll_31);
        tv4 = holder.itemView.findViewById(R.id.tv_4);
        tv4.getPaint().setFakeBoldText(true);
        //美股盘前盘后成交量或者未平仓
        tv41 = holder.itemView.findViewById(R.id.tv_41);
        tv_delay = holder.itemView.findViewById(R.id.tv_delay);

        // Reset first, so a recycled row never shows another contract's numbers when no quote is
        // found below.
        tv2.setText("--");
        tv2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tv3.setText("--");
        tv3.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tv4.setText("--");
        tv4.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        // Called after the lookups so the theme colours land on this row.
        setViewsColor();

        if (!skipContent) {

            // Option lists with a non-empty strike show it in the name column, formatted to the
            // contract's FDotNum decimals, and hide all badges. FDotNum must parse as an integer,
            // or Integer.valueOf throws.
            if (!contractInfo.getStrickPrice().equals("") && marketType == MarketTpye.OPTION) {
                tv1.setText(ArithDecimal.formatDouNum(contractInfo.getStrickPrice(), Integer.valueOf(contractInfo.getFDotNum())));
                tvFlag.setVisibility(View.GONE);
                tvFlag2.setVisibility(View.GONE);
                tvFlag3.setVisibility(View.GONE);
            } else {
                //名称
                WordUtils.getContractName(context, tv1, contractInfo);
                //期货名称下方小标题
                WordUtils.getContractCode(context, tv_delay, contractInfo);

                // Commodity type "00" gets the exchange number as a visible badge and a code
                // shortened to fit the column.
                if (contractInfo.getCommodityType().equals("00")) {
                    tvFlag.setText(contractInfo.getExchangeNo());
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorWaipan));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_waipan_new));
                    tvFlag.setVisibility(View.VISIBLE);
                    tvFlag2.setVisibility(View.GONE);
                    tvFlag3.setVisibility(View.GONE);

                    String code = contractInfo.getContractNo();
                    // Codes ending in "0000" with contract type "LX" lose that suffix; for
                    // example, "AB0000" becomes "AB".
                    if (code.endsWith("0000") && contractInfo.getContractType().equals("LX")) {
                        code = code.substring(0, code.length() - 4);
                    }
                    // Codes longer than eight characters break after the eighth; for example,
                    // "ABCDEFGHIJ" shows as "ABCDEFGH" above "IJ".
                    if (code != null && code.length() > 8) {
                        String code1 = code.substring(0, 8);
                        String code2 = code.substring(8);
                        code = code1 + "\n" + code2;
                    }
                    tvCode.setText(code);
                } else if (contractInfo.getCommodityType().equals("01")) {//外盘
                    // Type "01" strips a trailing "0000" without the contract-type test used for
                    // "00", and it does not split long codes.
                    String code = contractInfo.getContractNo();
                    if (code.endsWith("0000")) {
                        code = code.substring(0, code.length() - 4);
                    }
                    tvCode.setText(code);


                    tvFlag.setText(contractInfo.getExchangeNo());
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorWaipan));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_waipan_new));
                    tvFlag2.setVisibility(View.GONE);
                    tvFlag3.setVisibility(View.GONE);
                } else if (contractInfo.getCommodityType().equals("10")) {//股票
                    String exchangeCode = contractInfo.getExchangeNo();
                    String code = contractInfo.getContractNo();

                    // For contracts that MarketUtils.isHKStockOption accepts, the full code is
                    // kept, with spaces turned into line breaks when it is longer than ten
                    // characters, and the badge is a fixed "HK".
                    if (MarketUtils.isHKStockOption(contractInfo)) {
                        if (code.length() > 10 && code.contains(" "))
                            code = code.replace(" ", "\n");
                        tvCode.setText(code);
                        tvFlag.setText("HK");
                    } else {
                        // Other stock numbers are split at the first dot; for example, "00700.HK"
                        // gives code "00700" and badge "HK". A number without a dot makes
                        // substring(0, -1) throw.
                        int index = code.indexOf(".");
                        tvCode.setText(code.substring(0, index));
                        tvFlag.setText(code.substring(index + 1));
                    }

                    // Badge colour and background follow the suffix of the exchange number. An
                    // exchange that matches none of these keeps whatever style the recycled badge
                    // had.
                    if (exchangeCode.endsWith("HKEX")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorHK));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_hk_new));
                        // tvFlag2 shows only when StockDao returns "1" for this contract's key;
                        // any other value hides it.
                        String canSell = AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                        if (canSell.equals("1")) {
                            tvFlag2.setVisibility(View.VISIBLE);
                        } else {
                            tvFlag2.setVisibility(View.GONE);
                        }
                        tvFlag3.setVisibility(View.GONE);
                    } else if (exchangeCode.endsWith("NASD")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorUS));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_us_new));
                        //判断是否可卖 美股  是否可卖 1是可卖   0 是不可卖
                        String canSell = AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                        if (canSell.equals("1")) {
                            tvFlag2.setVisibility(View.VISIBLE);
                        } else {
                            tvFlag2.setVisibility(View.GONE);
                        }
                        tvFlag3.setVisibility(View.GONE);
                    } else if (exchangeCode.endsWith("KRX")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorKR));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_kr_new));
                        tvFlag2.setVisibility(View.GONE);
                        tvFlag3.setVisibility(View.GONE);
                    } else if (exchangeCode.endsWith("SGXQ")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorSG));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sg_new));
                        tvFlag2.setVisibility(View.GONE);
                        tvFlag3.setVisibility(View.GONE);
                    } else if (exchangeCode.endsWith("XSSC")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorSH));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sh_new));
                        tvFlag2.setVisibility(View.GONE);
                        tvFlag3.setVisibility(View.GONE);
                    } else if (exchangeCode.endsWith("XSEC")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorSZ));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sz_new));
                        tvFlag2.setVisibility(View.GONE);
                        tvFlag3.setVisibility(View.GONE);
                    }

                }
            }

        }

        // With drag on, the listeners go on the rl_1 child, which openDrag also registers as the
        // drag handle, rather than on the whole item.
        if (isOpenDrag) {
            holder.itemView.findViewById(R.id.rl_1).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // In fast-order mode on the my-choose page, a long press opens the detail
                    // screen directly. It is blocked with a toast for DEFAUTE contracts, and
                    // blocked silently while a global trade-check or risk window is showing.
                    if (Global.isFastOrderMode && isMyChoosePage) {
                        if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                            ToastUtil.showShort(R.string.error_shangpinweikaifang);
                            return true;
                        }
                        if (Global.isTradeCheckWindowShow || Global.isRiskWindowShow || Global.isOrderRiskWindowShow) {
                            return true;
                        }
                        // Passes the detail screen its context through globals: OUT_FUTURES set to
                        // 2, a copy of the non-null rows, and the pressed row's adapter position
                        // as the start index.
                        Global.OUT_FUTURES = 2;
                        Global.gContractInfoList.clear();
                        for (int i = 0; i < contractInfoList.size(); i++) {
                            if (contractInfoList.get(i) != null) {
                                Global.gContractInfoList.add(contractInfoList.get(i));
                            }
                        }
                        Global.gContractInfoIndex = holder.getAdapterPosition();
                        ArrayMap<String, Boolean> arrayMap = new ArrayMap<>();
                        arrayMap.put("PARA_NO_LOGIN", true);
                        RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", arrayMap, new Function1<Postcard, Unit>() {
                            @Override
                            public Unit invoke(@NotNull Postcard postcard) {
                                return null;
                            }
                        });
                    } else {
                        // isChoose returns false, so this branch always opens the long-press
                        // dialog.
                        if (!isChoose()) {
                            onItemLongClick(contractInfo, v, holder.getAdapterPosition());
                        }
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            holder.itemView.findViewById(R.id.rl_1).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // In fast-order mode on the my-choose page, a tap only posts the contract to
                    // the fast order window over EventBus. Otherwise it opens the detail screen
                    // after the DEFAUTE check.
                    if (Global.isFastOrderMode && isMyChoosePage) {
                        EventBus.getDefault().post(new EventBusUtil.SendInfoToFastOrderWindow(contractInfo));
                    } else {
                        if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                            ToastUtil.showShort(R.string.error_shangpinweikaifang);
                            return;
                        }
                        Global.OUT_FUTURES = 2;
                        Global.gContractInfoList.clear();
                        for (int i = 0; i < contractInfoList.size(); i++) {
                            if (contractInfoList.get(i) != null) {
                                Global.gContractInfoList.add(contractInfoList.get(i));
                            }
                        }
                        Global.gContractInfoIndex = holder.getAdapterPosition();
                        ArrayMap<String, Boolean> arrayMap = new ArrayMap<>();
                        arrayMap.put("PARA_NO_LOGIN", true);
                        RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", arrayMap, new Function1<Postcard, Unit>() {
                            @Override
                            public Unit invoke(@NotNull Postcard postcard) {
                                return null;
                            }
                        });
                    }
                }
            });
        } else {
            // Without drag, the whole item takes the click and long-press listeners.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the locate text panel is visible, a tap collapses it and opens
                    // nothing. bottomMinHeight is taken once from the bottom layout's height if it
                    // is still 0, the views move back and the arrow icon points up.
                    if (marketListView.rvMarketListText.getVisibility() == View.VISIBLE) {
                        if (marketListView.bottomMinHeight == 0) {
                            marketListView.bottomMinHeight = marketListView.llMarketListBottom.getHeight();
                        }
                        marketListView.moveToViewBottom();
                        marketListView.moveToViewLocationText();
                        marketListView.ivTop.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_arrow_up));
                        return;
                    }
                    // Same fast-order and detail-screen rules as the click listener in the drag
                    // branch.
                    if (Global.isFastOrderMode && isMyChoosePage) {
                        EventBus.getDefault().post(new EventBusUtil.SendInfoToFastOrderWindow(contractInfo));
                    } else {
                        if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                            ToastUtil.showShort(R.string.error_shangpinweikaifang);
                            return;
                        }
                        Global.OUT_FUTURES = 2;
                        Global.gContractInfoList.clear();
                        for (int i = 0; i < contractInfoList.size(); i++) {
                            if (contractInfoList.get(i) != null) {
                                Global.gContractInfoList.add(contractInfoList.get(i));
                            }
                        }
                        Global.gContractInfoIndex = holder.getAdapterPosition();
                        ArrayMap<String, Boolean> arrayMap = new ArrayMap<>();
                        arrayMap.put("PARA_NO_LOGIN", true);
                        RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", arrayMap, new Function1<Postcard, Unit>() {
                            @Override
                            public Unit invoke(@NotNull Postcard postcard) {
                                return null;
                            }
                        });
                    }
                }
            });
            // Same behaviour as the long press in the drag branch, except that here the dialog
            // opens without the isChoose check.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (Global.isFastOrderMode && isMyChoosePage) {
                        if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                            ToastUtil.showShort(R.string.error_shangpinweikaifang);
                            return true;
                        }
                        if (Global.isTradeCheckWindowShow || Global.isRiskWindowShow || Global.isOrderRiskWindowShow) {
                            return true;
                        }
                        Global.OUT_FUTURES = 2;
                        Global.gContractInfoList.clear();
                        for (int i = 0; i < contractInfoList.size(); i++) {
                            if (contractInfoList.get(i) != null) {
                                Global.gContractInfoList.add(contractInfoList.get(i));
                            }
                        }
                        Global.gContractInfoIndex = holder.getAdapterPosition();
                        ArrayMap<String, Boolean> arrayMap = new ArrayMap<>();
                        arrayMap.put("PARA_NO_LOGIN", true);
                        RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", arrayMap, new Function1<Postcard, Unit>() {
                            @Override
                            public Unit invoke(@NotNull Postcard postcard) {
                                return null;
                            }
                        });
                    } else {
                        onItemLongClick(contractInfo, v, holder.getAdapterPosition());
                    }
                    return true;
                }
            });

        }

        // Picks the quote: the pushed quote for this position wins, otherwise the cached quote in
        // Global.contractMarketMap under the contract's own key. The casts need these objects to
        // be MarketContract instances.
        MarketContract linkContractItem = (MarketContract) info;
        if (linkContractItem == null && Global.contractMarketMap.containsKey(
                StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
            linkContractItem = (MarketContract) Global.contractMarketMap.get(
                    StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        }

        // With permission, the live quote stands. Without it, the live quote is discarded and the
        // delayed cache is used instead, keyed by the main contract code for main contracts. If
        // the delayed cache has no entry, the row gets no quote at all.
        if (PermissionUtils.havePermission(contractInfo)) {

        } else {
            String exchangeNo = contractInfo.getExchangeNo();
            String contractNo = contractInfo.getContractNo();
            if (MarketUtils.isMainContract(contractInfo)) {
                contractNo = MarketUtils.getMainContractCode(contractInfo);
            }

            if (Global.contractDelayMarketMap.containsKey(StringUtils.combineString(exchangeNo, contractNo))) {
                linkContractItem = (MarketContract) Global.contractDelayMarketMap.get(
                        StringUtils.combineString(exchangeNo, contractNo));
            } else {
                linkContractItem = null;
            }

            // isStockPickReturnAct returns false, so the pre- and post-market views are hidden
            // here.
            isShowpan(isStockPickReturnAct() ? true : false);
        }

        if (linkContractItem != null) {
            // Formatting depends on the row's own type, grouped by MarketTpye.generalType. Any
            // other general type gets no text here, only the colours and gradient below.
            MarketTpye type = MarketUtils.getType(contractInfo);
            switch (MarketTpye.generalType(type)) {
                case FUTURE:
                case CFUTURE:
                    // Copies the contract's decimals and tick onto the quote object before its
                    // change values are read. That object may be the instance held in
                    // Global.contractMarketMap or contractDelayMarketMap.
                    linkContractItem.FDotNum = contractInfo.getFDotNum();
                    linkContractItem.FLowerTick = contractInfo.getFLowerTick();
                    // Global.isShowRose and Global.isShowFilledNum are toggled from the title row.
                    // They choose between the two change values and between the hold and filled
                    // counts.
                    if (!Global.isShowRose) {
                        tv3.setText(linkContractItem.getFallrise());
                    } else {
                        tv3.setText(linkContractItem.getRose());
                    }
                    if (!Global.isShowFilledNum) {
                        tv4.setText(!CommonUtils.isCurrPriceEmpty(linkContractItem.holdNum) ? linkContractItem.holdNum : "--");
                    } else {
                        tv4.setText(!CommonUtils.isCurrPriceEmpty(linkContractItem.filledNum) ? linkContractItem.filledNum : "--");
                    }
                    // Futures prices are formatted to FDotNum decimals; stock prices further down
                    // are shown as received.
                    tv2.setText(ArithDecimal.getShowString(linkContractItem.getCurrPrice(), contractInfo.getFDotNum()));

                    isShowpan(isStockPickReturnAct() ? true : false);
                    break;

                case STOCK:
                    // This branch needs exchange "NASD" and isStockPickReturnAct, which returns
                    // false, so stock rows here take the else path and hide those views. Inside,
                    // type "Z" with PriceType "1" shows the pre-market price and "3" the
                    // after-hours price, each only when non-empty.
                    if (contractInfo.getExchangeNo().equals("NASD") && isStockPickReturnAct()) {
                        if (linkContractItem.type.equals("Z")) {
                            //我的选股 盘前盘后显示盘前或盘后
                            if (linkContractItem.PriceType.equals("1")) {
                                if (CommonUtils.isCurrPriceEmpty(linkContractItem.prePrice)) {
                                    isShowpan(false);
                                } else {
                                    isShowpan(true);
                                    tv21.setText(linkContractItem.prePrice);
                                    tv41.setText(context.getString(R.string.mychoose_stock_content_panqian));
                                }
                            } else if (linkContractItem.PriceType.equals("3")) {
                                if (CommonUtils.isCurrPriceEmpty(linkContractItem.afterPrice)) {
                                    isShowpan(false);
                                } else {
                                    isShowpan(true);
                                    tv21.setText(linkContractItem.afterPrice);
                                    tv41.setText(context.getString(R.string.mychoose_stock_content_panhou));
                                }
                            }else{
                                isShowpan(false);
                            }
                        }
                    } else {
                        isShowpan(false);
                    }

                    // tv31 gets the pre-market change for PriceType "1" or the after-hours change
                    // for "3"; any other price type leaves it untouched.
                    if (!Global.isShowRose) {
                        tv3.setText(linkContractItem.getStockFallrise());
                        if (linkContractItem.PriceType.equals("1")) {
                            //美股盘前盘后涨跌幅比例
                            tv31.setText(linkContractItem.getUSStockPanFillRose(true));
                        } else if (linkContractItem.PriceType.equals("3")) {
                            tv31.setText(linkContractItem.getUSStockPanFillRose(false));
                        }
                    } else {
                        tv3.setText(linkContractItem.getStockRose());
                        if (linkContractItem.PriceType.equals("1")) {
                            tv31.setText(linkContractItem.getUSStockPanRose(true));
                        } else if (linkContractItem.PriceType.equals("3")) {
                            tv31.setText(linkContractItem.getUSStockPanRose(false));
                        }
                    }

                    if (!Global.isShowFilledNum) {
                        tv4.setText(ArithDecimal.changeUnit(linkContractItem.holdNum, context));
                    } else {
                        tv4.setText(ArithDecimal.changeUnit(linkContractItem.filledNum, context));
                    }

                    tv2.setText((!CommonUtils.isCurrPriceEmpty(linkContractItem.getCurrPrice())) ? linkContractItem.getCurrPrice() : "--");
            }
            // Price and change share one colour, which getColorByPrice derives from the current
            // price.
            tv2.setTextColor(linkContractItem.getColorByPrice(context, linkContractItem.getCurrPrice()));
            tv3.setTextColor(linkContractItem.getColorByPrice(context, linkContractItem.getCurrPrice()));

            // When the current price is empty, the gradient binder gets "0", so it always receives
            // a price string.
            String startPrice = "";
            if (CommonUtils.isCurrPriceEmpty(linkContractItem.getCurrPrice())) {
                startPrice = "0";
            } else {
                startPrice = linkContractItem.getCurrPrice();
            }
            JianBianUtils.bind(holder.itemView.findViewById(R.id.fl_jianbian), contractInfo.getContractNo(), startPrice);


        } else {
            // With no quote at all, only the pre- and post-market views are hidden, and the
            // columns keep the "--" set above.
            isShowpan(false);
        }

    }

    //刷新列表
    public void notifyDiaplayDataSetChanged() {
        // Rebinds rows through the view. contractCodeList and marketInfoList are left as they are,
        // so stored quotes survive.
        marketListView.notifyDiaplayDataSetChanged();
    }


    //一键添加自选
    public void addAll() {
        // Collects the selected rows that are not already in the my-choose list and adds them in
        // one call tagged with TAG. addChoose is called even when nothing qualifies.
        List<ContractInfo> contractInfos = new ArrayList<>();
        for (int i = 0; i < contractInfoList.size(); i++) {
            if (contractInfoList.get(i).isSelect()) {
                if (!ChooseUtils.isInChoose(contractInfoList.get(i))) {
                    contractInfos.add(contractInfoList.get(i));
                }
            }
        }
        ChooseUtils.addChoose(contractInfos, this.TAG);
    }

    //全选股票
    public void all() {
        // Marks every row selected, refreshes and reports the full row count. selectNum must be
        // set first.
        for (int i = 0; i < contractInfoList.size(); i++) {
            contractInfoList.get(i).setSelect(true);
        }
        marketListView.notifyDiaplayDataSetChanged();
        selectNum.num(contractInfoList.size());
    }

    //取消全选股票
    public void allClose() {
        for (int i = 0; i < contractInfoList.size(); i++) {
            contractInfoList.get(i).setSelect(false);
        }
        marketListView.notifyDiaplayDataSetChanged();
        selectNum.num(0);
    }

    /**
     * Flips one contract's flag, then recounts selections across all rows rather than adjusting a
     * counter. For example, with three rows and one selected, toggling an unselected row reports
     * 2.
     */
    public void inverse(ContractInfo contractInfo) {
        if (contractInfo.isSelect()) {
            contractInfo.setSelect(false);
        } else {
            contractInfo.setSelect(true);
        }
        int num = 0;
        for (int i = 0; i < contractInfoList.size(); i++) {
            if (contractInfoList.get(i).isSelect()) {
                num++;
            }
        }
        selectNum.num(num);
    }

    //是否显示选择框
    public boolean isIscheckVisible() {
        return ischeckVisible;
    }

    //是否显示选择框
    public void setIscheckVisible(boolean ischeckVisible) {
        this.ischeckVisible = ischeckVisible;
    }

    public interface SelectNum {
        void num(int num);
    }

    /**
     * Binder for the stock-pick layout, view type 1. It syncs the check box with the contract's
     * select flag, fills name and exchange badge, installs the listeners and fills price, change
     * and volume. It never assigns ll1, so it sets colours directly instead of through
     * setViewsColor.
     */
    private void bindStockPickItemView(MarketInfo info, final ContractInfo contractInfo, final RecyclerView.ViewHolder holder,
                                       boolean skipContent, int i) {

        CheckBox checkBox = holder.itemView.findViewById(R.id.cb_select);
        //同步选择框
        checkBox.setChecked(contractInfo.isSelect());
        // The item's selected state mirrors the flag, so the layout can style selected rows.
        holder.itemView.setSelected(contractInfo.isSelect());
        //选择框 是否需要进入选择状态才显示
        if (ischeckVisible) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        //选择框点击事件
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inverse(contractInfo);
            }
        });
        tv1 = holder.itemView.findViewById(R.id.tv_1);
        llCode = holder.itemView.findViewById(R.id.ll_code);
        tvCode = holder.itemView.findViewById(R.id.tv_code);
        tvFlag = holder.itemView.findViewById(R.id.tv_flag);
        tvFlag2 = holder.itemView.findViewById(R.id.tv_flag2);
        tvFlag3 = holder.itemView.findViewById(R.id.tv_flag3);
        tv2 = holder.itemView.findViewById(R.id.tv_2);
        tv3 = holder.itemView.findViewById(R.id.tv_3);
        tv4 = holder.itemView.findViewById(R.id.tv_4);

        tv21 = holder.itemView.findViewById(R.id.tv_21);
        tv31 = holder.itemView.findViewById(R.id.tv_31);
        ll31 = holder.itemView.findViewById(R.id.ll_31);
        tv41 = holder.itemView.findViewById(R.id.tv_41);
        tv_delay = holder.itemView.findViewById(R.id.tv_delay);

        tv1.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvCode.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

        tv2.setText("--");
        tv2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tv3.setText("--");
        tv3.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tv4.setText("--");
        tv4.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

        if (!skipContent) {
            // Names may wrap to two lines and end with an ellipsis.
            tv1.setMaxLines(2);
            tv1.setEllipsize(TextUtils.TruncateAt.END);

            //名称
            WordUtils.getContractName(context, tv1, contractInfo);
            WordUtils.getContractCode(context, tv_delay, contractInfo);
            // Only commodity type "10" gets a code and badge here. Unlike bindItemView, HKEX rows
            // here always hide tvFlag2.
            if (contractInfo.getCommodityType().equals("10")) {//股票
                String exchangeCode = contractInfo.getExchangeNo();
                String code = contractInfo.getContractNo();

                if (MarketUtils.isHKStockOption(contractInfo)) {
                    if (code.length() > 10 && code.contains(" "))
                        code = code.replace(" ", "\n");
                    tvCode.setText(code);
                    tvFlag.setText("HK");
                } else {
                    int index = code.indexOf(".");
                    tvCode.setText(code.substring(0, index));
                    tvFlag.setText(code.substring(index + 1));
                }
                if (exchangeCode.endsWith("HKEX")) {
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorHK));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_hk_new));
                    tvFlag2.setVisibility(View.GONE);
                    tvFlag3.setVisibility(View.GONE);
                } else if (exchangeCode.endsWith("NASD")) {
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorUS));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_us_new));
                    //判断是否可卖 美股  是否可卖 1是可卖   0 是不可卖
                    String canSell = AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                    if (canSell.equals("1")) {
                        tvFlag2.setVisibility(View.VISIBLE);
                    } else {
                        tvFlag2.setVisibility(View.GONE);
                    }
                    tvFlag3.setVisibility(View.GONE);
                } else if (exchangeCode.endsWith("KRX")) {
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorKR));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_kr_new));
                    tvFlag2.setVisibility(View.GONE);
                    tvFlag3.setVisibility(View.GONE);
                } else if (exchangeCode.endsWith("SGXQ")) {
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorSG));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sg_new));
                    tvFlag2.setVisibility(View.GONE);
                    tvFlag3.setVisibility(View.GONE);
                } else if (exchangeCode.endsWith("XSSC")) {
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorSH));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sh_new));
                    tvFlag2.setVisibility(View.GONE);
                    tvFlag3.setVisibility(View.GONE);
                } else if (exchangeCode.endsWith("XSEC")) {
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorSZ));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sz_new));
                    tvFlag2.setVisibility(View.GONE);
                    tvFlag3.setVisibility(View.GONE);
                }

            }

            // First quote pass, run only when content is bound. The delayed lookup here uses the
            // contract's own number, without the main-contract mapping in bindItemView.
            MarketContract linkContractItem = (MarketContract) info;
            if (linkContractItem == null && Global.contractMarketMap.containsKey(
                    StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                linkContractItem = (MarketContract) Global.contractMarketMap.get(
                        StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
            if (PermissionUtils.havePermission(contractInfo)) {

            } else {
                if (Global.contractDelayMarketMap.containsKey(
                        StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                    linkContractItem = (MarketContract) Global.contractDelayMarketMap.get(
                            StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                } else {
                    linkContractItem = null;
                }

                isShowpan(isStockPickReturnAct() ? true : false);
            }
            if (linkContractItem != null) {
                // As in bindItemView, isStockPickReturnAct returns false, so NASD rows also take
                // the else branch.
                if (contractInfo.getExchangeNo().equals("NASD") && isStockPickReturnAct()) {

                    if (linkContractItem.type.equals("Z")) {
                        //我的选股 盘前盘后显示盘前或盘后
                        if (linkContractItem.PriceType.equals("1")) {
                            if (CommonUtils.isCurrPriceEmpty(linkContractItem.prePrice)) {
                                isShowpan(false);
                            } else {
                                isShowpan(true);
                                tv21.setText(linkContractItem.prePrice);
                                tv41.setText(context.getString(R.string.mychoose_stock_content_panqian));
                            }
                        } else if (linkContractItem.PriceType.equals("3")) {
                            if (CommonUtils.isCurrPriceEmpty(linkContractItem.afterPrice)) {
                                isShowpan(false);
                            } else {
                                isShowpan(true);
                                tv21.setText(linkContractItem.afterPrice);
                                tv41.setText(context.getString(R.string.mychoose_stock_content_panhou));
                            }
                        }else{
                            isShowpan(false);
                        }
                    }
                } else {
                    isShowpan(false);
                }
                if (!Global.isShowRose) {
                    tv3.setText(linkContractItem.getStockFallrise());
                    if (linkContractItem.PriceType.equals("1")) {
                        //美股盘前盘后涨跌幅比例
                        tv31.setText(linkContractItem.getUSStockPanFillRose(true));
                    } else if (linkContractItem.PriceType.equals("3")) {
                        tv31.setText(linkContractItem.getUSStockPanFillRose(false));
                    }
                } else {
                    tv3.setText(linkContractItem.getStockRose());
                    if (linkContractItem.PriceType.equals("1")) {
                        tv31.setText(linkContractItem.getUSStockPanRose(true));
                    } else if (linkContractItem.PriceType.equals("3")) {
                        tv31.setText(linkContractItem.getUSStockPanRose(false));
                    }
                }
                if (!Global.isShowFilledNum) {
                    tv4.setText(ArithDecimal.changeUnit(linkContractItem.holdNum, context));
                } else {
                    tv4.setText(ArithDecimal.changeUnit(linkContractItem.filledNum, context));
                }


                // Sets text only; the pass after the listeners sets the colours of these columns.
                tv2.setText((CommonUtils.isCurrPriceEmpty(linkContractItem.getCurrPrice())) ? "--" : linkContractItem.getCurrPrice());

            }
        }
        // A tap posts to the fast order window on the my-choose page, or otherwise opens the
        // detail screen after the DEFAUTE check, as in bindItemView.
        holder.itemView.setOnClickListener(v -> {
            if (Global.isFastOrderMode && isMyChoosePage) {
                EventBus.getDefault().post(new EventBusUtil.SendInfoToFastOrderWindow(contractInfo));
            } else {

                if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                    ToastUtil.showShort(R.string.error_shangpinweikaifang);
                    return;
                }
                Global.OUT_FUTURES = 2;
                Global.gContractInfoList.clear();
                for (int j = 0; j < contractInfoList.size(); j++) {
                    if (contractInfoList.get(j) != null) {
                        Global.gContractInfoList.add(contractInfoList.get(j));
                    }
                }
                Global.gContractInfoIndex = holder.getAdapterPosition();
                ArrayMap<String, Boolean> arrayMap = new ArrayMap<>();
                arrayMap.put("PARA_NO_LOGIN", true);
                RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", arrayMap, new Function1<Postcard, Unit>() {
                    @Override
                    public Unit invoke(@NotNull Postcard postcard) {
                        return null;
                    }
                });
            }
        });
        // The long press mirrors the non-drag long press in bindItemView.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (Global.isFastOrderMode && isMyChoosePage) {
                    if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                        ToastUtil.showShort(R.string.error_shangpinweikaifang);
                        return true;
                    }
                    if (Global.isTradeCheckWindowShow || Global.isRiskWindowShow || Global.isOrderRiskWindowShow) {
                        return true;
                    }
                    Global.OUT_FUTURES = 2;
                    Global.gContractInfoList.clear();
                    for (int i = 0; i < contractInfoList.size(); i++) {
                        if (contractInfoList.get(i) != null) {
                            Global.gContractInfoList.add(contractInfoList.get(i));
                        }
                    }
                    Global.gContractInfoIndex = holder.getAdapterPosition();
                    ArrayMap<String, Boolean> arrayMap = new ArrayMap<>();
                    arrayMap.put("PARA_NO_LOGIN", true);
                    RouterKt.launchActivity(RecentBrowseMarketViewUtils.this, "/shell/ContractDetail3Activity", arrayMap, new Function1<Postcard, Unit>() {
                        @Override
                        public Unit invoke(@NotNull Postcard postcard) {
                            return null;
                        }
                    });
                    return true;
                } else {
                    onItemLongClick(contractInfo, v, holder.getAdapterPosition());
                    return true;
                }
            }
        });

        // Second quote pass, run whatever skipContent is, so price, change, volume and their
        // colours are refreshed on every bind. It repeats the live, cached and delayed lookups and
        // overwrites the text of the first pass, without the pre- and post-market handling.
        MarketContract linkContractItem = (MarketContract) info;
        if (linkContractItem == null && Global.contractMarketMap.containsKey(
                StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
            linkContractItem = (MarketContract) Global.contractMarketMap.get(
                    StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        }

        if (PermissionUtils.havePermission(contractInfo)) {
        } else {
            if (Global.contractDelayMarketMap.containsKey(
                    StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                linkContractItem = (MarketContract) Global.contractDelayMarketMap.get(
                        StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            } else {
                linkContractItem = null;
            }
        }
        if (linkContractItem != null) {
            //涨跌幅
            if (!Global.isShowRose) {
                tv3.setText(linkContractItem.getStockFallrise());
            } else {
                tv3.setText(linkContractItem.getStockRose());
            }
            //成交量或者未平仓
            if (!Global.isShowFilledNum) {
                tv4.setText(ArithDecimal.changeUnit(linkContractItem.holdNum, context));
            } else {
                tv4.setText(ArithDecimal.changeUnit(linkContractItem.filledNum, context));
            }
            //最新价
            tv2.setText((!CommonUtils.isCurrPriceEmpty(linkContractItem.getCurrPrice())) ? linkContractItem.getCurrPrice() : "--");
            tv2.setTextColor(linkContractItem.getColorByPrice(context, linkContractItem.getCurrPrice()));
            tv3.setTextColor(linkContractItem.getColorByPrice(context, linkContractItem.getCurrPrice()));

        }

    }

    /**
     * 显示或隐藏美股盘前盘后的行情控件
     */
    private void isShowpan(Boolean isShowpan) {
        // Acts on the four pre- and post-market views of the row bound last, since the fields
        // point there.
        if (isShowpan) {
            tv21.setVisibility(View.VISIBLE);
            tv31.setVisibility(View.VISIBLE);
            ll31.setVisibility(View.VISIBLE);
            tv41.setVisibility(View.VISIBLE);
        } else {
            tv21.setVisibility(View.GONE);
            tv31.setVisibility(View.GONE);
            ll31.setVisibility(View.GONE);
            tv41.setVisibility(View.GONE);
        }
    }

    /**
     * Resets name and code to the base text colour; theme value 1 also resets the three quote
     * columns. Does nothing until bindItemView has found ll1.
     */
    private void setViewsColor() {
        if (ll1 != null) {
            tv1.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvCode.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

            if (Global.gThemeSelectValue == 1) {
                tv2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
                tv3.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
                tv4.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            }

        }
    }

    /**
     * Makes rl_1 the drag handle and sends moves to DragListener, which keeps the key and quote
     * lists in step with the dragged row.
     */
    private void openDrag() {
        marketListView.setDragViewId(R.id.rl_1);
        marketListView.setDragListener(new DragListener());
    }

    /**
     * Returns false, so the drag long press always opens the dialog and onDelete removes nothing.
     */
    private boolean isChoose() {
        return false;
    }

    /**
     * Returns false, so every caller takes its non-stock-pick path and hides the pre- and
     * post-market views.
     */
    private boolean isStockPickReturnAct() {
        return false;
    }

    /**
     * Builds the column header. Its change and volume headers flip global display flags that the
     * row binders read.
     */
    public class TitleViewBind implements MarketListView.TitleViewBind {

        private TextView title1;
        private TextView title2;
        private TextView title3;
        private TextView title4;

        private boolean isContractCode = false;
        private Context context;
        private View line;
        private LinearLayout llTitle1;
        private ImageView ivTitle1;
        private ImageView ivTitle3shang;
        private ImageView ivTitle4shang;

        public TitleViewBind(Context context) {
            this.context = context;
        }

        @Override
        public View getTitleView() {
            // Inflated with a null root, so the layout's own root layout parameters are not
            // applied here.
            View view = LayoutInflater.from(context).inflate(R.layout.title_choose_list, null);
            line = view.findViewById(R.id.line);
            llTitle1 = view.findViewById(R.id.ll_title1);
            title1 = view.findViewById(R.id.tv_title1);
            title2 = view.findViewById(R.id.tv_title2);
            title3 = view.findViewById(R.id.tv_title3);
            title4 = view.findViewById(R.id.tv_title4);
            ivTitle1 = view.findViewById(R.id.iv_title1);
            ivTitle3shang = view.findViewById(R.id.iv_title3_shang);
            ivTitle4shang = view.findViewById(R.id.iv_title4_shang);

            // Runs after the lookups, because llTitle1 must be found for it to act.
            setViewsColor();
            title1.setText(R.string.option_name);
            // Header texts start from the current global flags, so they match what the rows show.
            title3.setText(Global.isShowRose ? R.string.stockmarket_text12 : R.string.stockmarket_text13);
            if (Global.isShowFilledNum) {
                title4.setText(R.string.title_contract_volume);
            } else {
                // When filled counts are off, the volume header reads position for futures and
                // quota for stocks; other general types keep the layout's own text.
                switch (MarketTpye.generalType(marketType)) {
                    case CFUTURE:
                        title4.setText(R.string.option_position);
                        break;
                    case FUTURE:
                        title4.setText(R.string.option_position);
                        break;
                    case STOCK:
                        title4.setText(R.string.title_contract_quota);
                        break;
                }
            }
            // Option lists label the first column as strike price and remove its click listener;
            // other types get a listener that does nothing.
            if (marketType == MarketTpye.OPTION) {
                title1.setText(R.string.title_contract_strick_price);
                ((View) title1.getParent()).setOnClickListener(null);
            } else {
                ((View) title1.getParent()).setOnClickListener(v -> {
                });
            }
            title2.setText(R.string.pointorder_price);

            ((View) title3.getParent()).setOnClickListener(v -> {
                // Flips Global.isShowRose, updates the header text and arrow, then rebinds rows so
                // each row switches change values. The flag is static, so other lists that read it
                // follow on their next bind.
                if (!Global.isShowRose) {
                    Global.isShowRose = true;
                    title3.setText(R.string.stockmarket_text12);
                    ivTitle3shang.setImageResource(R.mipmap.ic_shang_false);
                } else {
                    Global.isShowRose = false;
                    title3.setText(R.string.stockmarket_text13);
                    ivTitle3shang.setImageResource(R.mipmap.ic_xia_false);
                }
                marketListView.notifyDiaplayDataSetChanged();
            });

            ((View) title4.getParent()).setOnClickListener(v -> {
                // Same toggle for Global.isShowFilledNum. When turning it off, the header first
                // becomes position and the switch then replaces it by type, as in getTitleView.
                if (!Global.isShowFilledNum) {
                    Global.isShowFilledNum = true;
                    title4.setText(R.string.title_contract_volume);
                    ivTitle4shang.setImageResource(R.mipmap.ic_shang_false);
                } else {
                    Global.isShowFilledNum = false;
                    title4.setText(R.string.option_position);
                    ivTitle4shang.setImageResource(R.mipmap.ic_xia_false);

                    switch (MarketTpye.generalType(marketType)) {
                        case CFUTURE:
                            title4.setText(R.string.option_position);
                            break;
                        case FUTURE:
                            title4.setText(R.string.option_position);
                            break;
                        case STOCK:
                            title4.setText(R.string.title_contract_quota);
                            break;
                    }
                }
                marketListView.notifyDiaplayDataSetChanged();
            });

            return view;
        }

        /**
         * Does nothing before getTitleView has found the views.
         */
        private void setViewsColor() {
            if (llTitle1 != null) {
                line.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
                title1.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_3", true));
                title2.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_3", true));
                title3.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_3", true));
                title4.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_3", true));
            }

        }
    }

    /**
     * Receives the rows the view reports as displayed, stores them and sends the quote requests
     * again for them.
     */
    private class DisplayDataBind implements MarketListView.DisplayDataBind<ContractInfo> {

        @Override
        public void onDisplayDataListChanged(List<ContractInfo> list) {
            displayList = list;
            // The list must not be null, since its size is read for the log.
            LogUtils.d(TAG, "更新需要更新请求条目个数 " + list.size());
            sortOutReqParameter();
        }
    }

    /**
     * Chooses layout and binder by viewType: 1 selects the stock-pick layout, and any other value
     * selects the recent-browse layout. Both places in this class create it with 0.
     */
    private class ContentViewBind implements MarketListView.ContentViewBind<ContractInfo> {

        private int viewType;
        private List<ContractInfo> list;

        ContentViewBind(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public int getContentLayoutId() {
            if (viewType == 1) {
                return R.layout.item_market_list_stockpick;
            }
            return R.layout.item_recent_browse_market_list;
        }

        @Override
        public void onViewBind(ContractInfo info, ViewHolder holder, int position, boolean skipContent) {
            // Protects the parallel index. marketInfoList can be shorter than the row list between
            // a refill of contractInfoList and the following updateData, as in the footer tab
            // handler.
            if (position >= marketInfoList.size()) {
                return;
            }
            if (info == null)
                return;
            if (viewType == 1) {
                bindStockPickItemView(marketInfoList.get(position), info, holder, skipContent, position);
            } else {
                bindItemView(marketInfoList.get(position), info, holder, skipContent);
            }

        }

        @Override
        public void onCreateViewHolder(ViewHolder holder) {

        }
    }

    private class BottomViewBind implements MarketListView.BottomViewBind<String> {
        @Override
        public void onViewBind(TextView t, String data, int position) {
            // Each footer tab shows a locate string from Global.futuresLocateList. A tap marks the
            // tab, collapses the locate text panel if it is open, then either reloads or scrolls.
            t.setText(data);
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    marketListView.setButtonIndex(position);

                    if (marketListView.rvMarketListText.getVisibility() == View.VISIBLE) {
                        if (marketListView.bottomMinHeight == 0) {
                            marketListView.bottomMinHeight = marketListView.llMarketListBottom.getHeight();
                        }
                        marketListView.moveToViewBottom();
                        marketListView.moveToViewLocationText();
                        marketListView.ivTop.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_arrow_up));
                    }
                    //主力合约列表：按所点条目重新加载主力合约
                    if (isMain) {
                        List<ContractInfo> mainList = new ArrayList<>();
                        // Tab 0 loads every "00" main contract; any other tab filters by its own
                        // text.
                        if (position == 0) {
                            mainList = AccessDbManager.create(MainContractDao.class).getMainContractList("00", null);
                        } else {
                            mainList = AccessDbManager.create(MainContractDao.class).getMainContractList("00", data);
                        }
                        contractInfoList.clear();
                        if (mainList != null && mainList.size() > 0)
                            contractInfoList.addAll(mainList);
                        // The content bind is set again on the same contractInfoList, and
                        // updateData then rebuilds contractCodeList and marketInfoList to match it.
                        marketListView.setContentBind(new ContentViewBind(0), contractInfoList);
                        updateData(mainList);
                    } else {
                        // Scrolls to the first row whose trimmed commodity name equals the tab
                        // text; if nothing matches, the list stays where it is.
                        for (int i = 0; i < contractInfoList.size(); i++) {
                            String contractName = contractInfoList.get(i).getCommodityName().trim();
                            LogUtils.i("MarketViewutils.....", "  data:" + data + "----name:" + contractName);
                            if (TextUtils.equals(data, contractName)) {
                                LogUtils.i(TAG, "bottom text position = " + i);
                                marketListView.moveToPosition(i);
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    private class DragListener implements MarketListView.DragListener {
        @Override
        public void onMove(int startPosition, int movePosition) {
            // Swaps keys and quotes along with the dragged row so later quote pushes reach the
            // right positions; a target past the last slot is ignored.
            if (movePosition > marketInfoList.size() - 1)
                return;
            Collections.swap(contractCodeList, startPosition, movePosition);
            Collections.swap(marketInfoList, startPosition, movePosition);
        }

        @Override
        public void onMoved(int startPosition, int endPosition) {
            // Saves the new order in MyChooseDao using the key of the contract now at endPosition,
            // together with both positions and TAG.
            AccessDbManager.create(MyChooseDao.class).resortBySortNo(StringUtils.combineString(
                    contractInfoList.get(endPosition).getExchangeNo(),
                    contractInfoList.get(endPosition).getContractNo()),
                    startPosition, endPosition, TAG);
            // Dropping on the last row also calls ChooseUtils.noticeUpdate.
            if (endPosition >= contractInfoList.size() - 1) {
                ChooseUtils.noticeUpdate();
            }
        }

        @Override
        public void onClearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }
    }

    /*************************Market***Start*********************************/

    static class MyHandler extends Handler {
        /**
         * Weak reference, so queued messages do not keep this object reachable; once it is
         * collected, messages do nothing.
         */
        private WeakReference<RecentBrowseMarketViewUtils> weakReference;

        MyHandler(RecentBrowseMarketViewUtils my) {
            this.weakReference = new WeakReference<>(my);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference == null)
                return;
            RecentBrowseMarketViewUtils my = weakReference.get();
            if (my == null)
                return;
            // what 1 carries a live MarketInfo and what 2 a DelayMarketInfo whose inner MarketInfo
            // is used; null payloads are ignored.
            switch (msg.what) {
                case 1:
                    MarketInfo marketInfo = (MarketInfo) msg.obj;
                    if (marketInfo == null)
                        return;
                    my.updateItemMarket(marketInfo);
                    break;
                case 2:
                    DelayMarketInfo delayMarketInfo = (DelayMarketInfo) msg.obj;
                    if (delayMarketInfo == null)
                        return;
                    my.updateItemDelayMarket(delayMarketInfo.getMarketInfo());
                    break;
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // The field is read once, so the null check and the send use the same handler even if
        // stopBind clears the field in between.
        MyHandler currentHandler = handler;
        // Live and delayed quotes are queued to the handler; Integer and TraderTag notifications
        // are ignored.
        if (arg instanceof MarketInfo) {
            if (currentHandler != null) {
                Message message = new Message();
                message.what = 1;
                message.obj = arg;
                currentHandler.sendMessage(message);
            }
        } else if (arg instanceof Integer) {

        } else if (arg instanceof TraderTag) {
            // 交易通知在此不做处理
        } else if (arg instanceof DelayMarketInfo) {
            if (currentHandler != null) {
                Message message = new Message();
                message.what = 2;
                message.obj = arg;
                currentHandler.sendMessage(message);
            }
        }
    }

    /**
     * 行情是按照code取的，在这里有重复的klineID取到多个的 都要刷新下
     */
    private void updateItemMarket(MarketInfo marketInfo) {
        // The key is exchange code followed by code, and it must equal a contractCodeList entry to
        // reach a row. Only the first and last matches get the quote. A key present once is set
        // twice at one position, and any middle duplicate keeps its old slot.
        String key = marketInfo.getExchangeCode() + marketInfo.code;
        int position = contractCodeList.indexOf(key);
        if (position >= 0) {
            marketInfoList.set(position, marketInfo);
            marketListView.notifyItemChanged(position);
            int p = contractCodeList.lastIndexOf(key);
            if (p >= 0) {
                marketInfoList.set(p, marketInfo);
                marketListView.notifyItemChanged(p);

            }
        }
    }

    /**
     * Full refresh that leaves the stored quotes and keys as they are.
     */
    public void updateClean() {
        marketListView.notifyDataSetChanged();
    }

    /**
     * 设置是否是我的自选页面
     */
    public void isMyChoosePage(boolean myChoosePage) {
        isMyChoosePage = myChoosePage;
    }

    /**
     * 选股选择的数量
     */
    public void setSelectNum(SelectNum selectNum) {
        this.selectNum = selectNum;
    }

    /**
     * Delayed quotes are not stored in marketInfoList. The method only rebinds the first and last
     * matching rows, and the binder then reads Global.contractDelayMarketMap for contracts without
     * permission.
     */
    private void updateItemDelayMarket(MarketInfo marketInfo) {
        String key = marketInfo.getExchangeCode() + marketInfo.code;
        int position = contractCodeList.indexOf(key);
        if (position >= 0) {
            marketListView.notifyItemChanged(position);
            int p = contractCodeList.lastIndexOf(key);
            if (p >= 0) {
                marketListView.notifyItemChanged(p);
            }
        }
    }

    private void onItemLongClick(ContractInfo contractInfo, View v, final int clickPosition) {
        // DEFAUTE contracts get only a toast. Otherwise the dialog gets a delete-from-recent
        // action and a my-choose delete callback tagged with TAG.
        if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
            ToastUtil.showShort(R.string.error_shangpinweikaifang);
            return;
        }
        ViewDialog.longItemRecent(context,
                clickPosition,
                v,
                contractInfo,
                isShowDelete,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the record by its key, reloads the whole recent list with no
                        // filters, rebuilds the rows from it and posts a MyChooseEvent with an
                        // empty string.
                        AccessDbManager.create(RecentBrowseDao.class).deleteByPrimary(
                                StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                        List<ContractInfo> contractInfoList = AccessDbManager.create(RecentBrowseDao.class).getMyChooseContractInfoList(null, null);
                        updateData(contractInfoList);
                        EventBus.getDefault().post(new MyChooseEvent(""));
                    }
                },
                new ViewDialog.MyChooseDeleteCall() {
                    @Override
                    public void onDelete() {
                        // Acts only when isChoose returns true, which it does not here. In that
                        // case the position is removed from both parallel lists and from the view.
                        if (isChoose()) {
                            contractCodeList.remove(clickPosition);
                            marketInfoList.remove(clickPosition);
                            marketListView.rmoeveItem(clickPosition);
                        }
                    }

                    @Override
                    public String tag() {
                        return TAG;
                    }
                }
        );
    }

    /**********************Market***End**********************************/
    public void sortOutReqParameter() {
        // Rebuilds the global request lists from displayList and asks the live feeds to request
        // them. Futures codes come from MarketUtils.getReqContractCode, and other rows use
        // getExchange_Contract. Rows that are null or have an empty commodity type are skipped.
        LogUtils.d(TAG, "------更新行情请求---------isBind::" + isBind);
        if (!isBind) {
            return;
        }

        //更新重新排列行情请求条目
        Global.reqMarketMyScollList.clear();
        Global.reqStockMarketMyScollList.clear();
        for (int i = 0; i < displayList.size(); i++) {
            ContractInfo contractInfo = displayList.get(i);
            if (contractInfo == null)
                continue;
            if (CommonUtils.isEmpty(contractInfo.getCommodityType()))
                continue;
            if (MarketUtils.isFuture(contractInfo)) {
                String code = MarketUtils.getReqContractCode(contractInfo);
                Global.reqMarketMyScollList.add(code);
            } else {
                Global.reqStockMarketMyScollList.add(contractInfo.getExchange_Contract());
            }
        }
        LogUtils.d(TAG, "------更新行情请求 期货个数---------" + Global.reqMarketMyScollList.size() + " 股票个数" + Global.reqStockMarketMyScollList.size());
        // A feed is asked only when its list has entries. Futures use the one-type request with
        // "+T" when Global.userNewMarket is set, and the delayed feeds receive no request here.
        if (marketDataFeed != null && !Global.reqMarketMyScollList.isEmpty()) {
            if (Global.userNewMarket)
                marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
            else
                marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
        }
        if (stockMarketDataFeed != null && !Global.reqStockMarketMyScollList.isEmpty()) {
            stockMarketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
        }

    }

}
