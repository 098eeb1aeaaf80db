/*
 * Drives a quote list of contracts (futures and stocks) inside a MarketListView: it builds each
 * row from a ContractInfo plus the latest quote, and handles row clicks, drag reordering,
 * column-title toggles and a bottom jump bar. updateData fills three lists that share row indices:
 * the contracts, their quote keys and the cached quotes. startBind registers this object as an
 * Observer on four quote feeds and creates a Handler, so feed callbacks reach the thread that
 * called startBind. There, matching rows are refreshed by index. Whenever the list reports which
 * rows are on screen, sortOutReqParameter rebuilds the shared global request lists and asks the
 * feeds for those quotes; stopBind undoes the registration and drops pending messages.
 */
package com.dalverix.android.common.business.market;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.ChengjiaoeChiCangLiangChangeEvent;
import com.dalverix.android.common.event.EventBusUtil;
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
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.MarketInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Both the data source and the event hub for one list: it implements Observer for the quote feeds,
 * and its inner classes are plugged into MarketListView as the content, title, bottom-bar,
 * display-range and drag callbacks.
 */
public class MyChooseUtils implements Observer {

    /**
     * Log tag, also passed to ChooseUtils.addChoose and MyChooseDao.resortBySortNo, so setTAG
     * changes what those calls receive.
     */
    private String TAG = "MyChooseUtils";
    /**
     * The row view fields below are overwritten on every bindItemView call, so they point at the
     * most recently bound row and are only meaningful within that call.
     */
    private LinearLayout ll31;
    private Context context;
    /**
     * Quote keys in the same order as contractInfoList; updateItemMarket and updateItemDelayMarket
     * look up incoming quotes here to find which row index to refresh.
     */
    private List<String> contractCodeList = new ArrayList<>();
    /**
     * Latest real-time quote per row, index-aligned with contractCodeList; entries stay null until
     * a quote for that row arrives.
     */
    private List<MarketInfo> marketInfoList = new ArrayList<>();
    private MarketDataFeed marketDataFeed;
    private StockMarketDataFeed stockMarketDataFeed;
    private StockDelayMarketDataFeed stockDelayMarketDataFeed;
    private DelayMarketDataFeed delayMarketDataFeed;
    /**
     * Chooses the header texts, and makes OPTION rows show the strike price; OPTION and NEWHK
     * lists get no bottom jump bar.
     */
    private MarketTpye marketType;
    private MarketListView marketListView;
    private TitleViewBind titleViewBind;
    private boolean isMyChoosePage;
    /**
     * Rows currently reported by the list as displayed; only these are subscribed in
     * sortOutReqParameter.
     */
    private List<ContractInfo> displayList = new ArrayList<>();
    /**
     * Set by startBind and cleared by stopBind; sortOutReqParameter sends nothing while false.
     */
    private boolean isBind = false;
    private boolean isOpenDrag;
    private int ogId;//货币组ID
    private int filterId;//筛选Id
    private DisplayDataBind displayDataBind;
    /**
     * Created in startBind and set to null in stopBind; update reads it into a local first so a
     * concurrent stopBind cannot null it between the check and sendMessage.
     */
    private MyHandler handler;
    private onItemListener listener;
    private AppCompatTextView tv1;
    private TextView tvCode;
    private TextView tvFlag;
    private TextView tvFlag2;
    private TextView tvFlag3;
    private AppCompatTextView tv2;
    private AppCompatTextView tv21;
    private TextView tv3;
    private AppCompatTextView tv31;
    private TextView tv4;
    private AppCompatTextView tv41;
    private TextView tvDelay;
    private SelectNum selectNum;
    /**
     * The same list object is handed to MarketListView in initData, so updateData refills it in
     * place instead of replacing it.
     */
    private List<ContractInfo> contractInfoList;

    /**
     * isSelect is not used. The steps run in order: initData creates the contract list and wires
     * the callbacks, then updateData fills it and the key lists. Quotes are not requested until
     * startBind is called.
     */
    public MyChooseUtils(Context context, MarketListView marketListView, List<ContractInfo> contractInfoList,
                         MarketTpye marketType, boolean isSelect, boolean hasAnim) {
        this.context = context;
        this.marketListView = marketListView;
        this.marketType = marketType;
        // Set before initData, so openDrag is only wired up there when this is true at that point.
        isOpenDrag = false;
        initData(hasAnim);
        updateData(contractInfoList);
    }

    /**
     * Stores the currency-group and filter ids; nothing shown in this class reads them back.
     */
    public void setGroud(int ogId, int filterId) {//设置货币组和筛选
        this.ogId = ogId;
        this.filterId = filterId;
    }

    public void setListener(onItemListener listener) {//添加事件监听
        this.listener = listener;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    /**
     * 开始绑定行情服务
     */
    public void startBind() {
        // Subscribes this object to every feed that exists, then requests quotes at once for the
        // rows already on screen. The Handler must exist before isBind is set, so that quotes
        // arriving right after subscription can be posted.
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
        // A Handler built with no Looper argument uses the calling thread's Looper, so startBind
        // must run on a thread that has one, normally the main thread. Quote rows are then updated
        // there.
        handler = new MyHandler(this);
        isBind = true;
        sortOutReqParameter();
    }

    //取消注册
    public void stopBind() {
        // Reverses startBind: unsubscribes from each feed and removes every queued quote message,
        // so no row refresh runs after this returns.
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
            // Passing null removes all callbacks and messages of this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
        isBind = false;
    }

    /**
     * Rebuilds the row model from scratch. The contracts are copied (null gives an empty list), a
     * quote key is derived per contract and a null quote placeholder is added per row, so the
     * three lists always have the same length and order.
     */
    public void updateData(List<ContractInfo> contractInfoList) {
        this.contractInfoList.clear();
        if (contractInfoList != null) {
            this.contractInfoList.addAll(contractInfoList);
        }
        contractCodeList.clear();
        marketInfoList.clear();

        for (int i = 0; i < this.contractInfoList.size(); i++) {
            ContractInfo contractInfo = this.contractInfoList.get(i);
            // For a future flagged as main contract, the key uses the code from
            // MarketUtils.getMainContractCode instead of its own contract number, so incoming
            // quotes for that code land on this row.
            if (MarketUtils.isFuture(contractInfo)) {
                if (MarketUtils.isMainContract(contractInfo)) {
                    //是主力合约
                    String contractCode = MarketUtils.getMainContractCode(contractInfo);
                    contractCodeList.add(StringUtils.combineString(contractInfo.getExchangeNo(), contractCode));
                } else {
                    contractCodeList.add(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                }
            } else {
                //非期货
                contractCodeList.add(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
            // Placeholder that keeps marketInfoList index-aligned with contractCodeList;
            // bindItemView falls back to cached global quotes while it is null.
            marketInfoList.add(null);
        }
        // A full refresh is needed because the row count and every cached quote were reset.
        marketListView.notifyDataSetChanged();
    }

    /**
     * Only called from the constructor. It creates the backing list, fetches the four feed
     * instances and installs the content, display-range, title and optional bottom-bar binders on
     * the list view.
     */
    private void initData(boolean hasAnim) {
        // This refers to the field, which is still null during construction, so a new empty list
        // is always made here and later filled by updateData.
        if (contractInfoList == null) {
            this.contractInfoList = new ArrayList<>();
        }
        // 初始化行情数据源
        marketDataFeed = MarketDataFeedFactory.getInstances();
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        stockDelayMarketDataFeed = StockDelayMarketDataFeedFactory.getInstances();
        delayMarketDataFeed = DelayMarketDataFeedFactory.getInstances();

        // 创建内容view的绑定方
        ContentViewBind contentBind = new ContentViewBind(0);
        //设置内容数据
        marketListView.setContentBind(contentBind, contractInfoList);

        //给marketListView设置显示数据变化的监听器
        displayDataBind = new DisplayDataBind();
        // The list reports its visible rows through this binder; that is what triggers the
        // per-screen quote subscription in sortOutReqParameter.
        marketListView.setDisplayDataBind(displayDataBind);
        //开启拖动
        if (isOpenDrag) {
            openDrag();
        }
        titleViewBind = new TitleViewBind(context);
        marketListView.setTitleViewBind(titleViewBind);
        // The bottom jump bar is shown only when the global locate list has entries and the list
        // is neither OPTION nor NEWHK.
        if (!Global.futuresLocateList.isEmpty() && marketType != MarketTpye.OPTION && marketType != MarketTpye.NEWHK) {
            marketListView.setBottomDataAndBind(Global.futuresLocateList, new BottomViewBind(),hasAnim);
        }
    }

    /**
     * Refreshes the fourth column header after the shared volume/holding switch changes elsewhere;
     * it does nothing until the title binder exists.
     */
    public void updateTitle() {
        if (titleViewBind != null)
            titleViewBind.updateTitle();
    }

    /**
     * Fills one row. Every value cell is first reset to "--" because holders are reused, then the
     * name and code cells are filled (unless skipContent), the click handlers are attached, and
     * finally the price cells are drawn from a real-time or delayed quote. It must run on the UI
     * thread, since it touches views and the shared view fields used by isShowPan.
     */
    private void bindItemView(MarketInfo marketInfo, ContractInfo contractInfo, RecyclerView.ViewHolder holder, boolean skipContent) {
        tv1 = holder.itemView.findViewById(R.id.tv_1);
        tvCode = holder.itemView.findViewById(R.id.tv_code);
        tvFlag = holder.itemView.findViewById(R.id.tv_flag);
        tvFlag2 = holder.itemView.findViewById(R.id.tv_flag2);
        tvFlag3 = holder.itemView.findViewById(R.id.tv_flag3);
        tv2 = holder.itemView.findViewById(R.id.tv_2);
        // Fake bold is reapplied on every bind because the Paint belongs to the recycled view.
        tv2.getPaint().setFakeBoldText(true);
        tv21 = holder.itemView.findViewById(R.id.tv_21);
        tv3 = holder.itemView.findViewById(R.id.tv_3);
        tv3.getPaint().setFakeBoldText(true);
        tv31 = holder.itemView.findViewById(R.id.tv_31);
        ll31 = holder.itemView.findViewById(R.id.ll_31);
        tv4 = holder.itemView.findViewById(R.id.tv_4);
        tv4.getPaint().setFakeBoldText(true);
        tv41 = holder.itemView.findViewById(R.id.tv_41);
        tvDelay = holder.itemView.findViewById(R.id.tv_delay);
        tv2.setText("--");
        tv2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tv3.setText("--");
        tv3.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tv4.setText("--");
        tv4.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        // Looks up the stock table by exchange plus contract number and shows the second flag only
        // when the stored value is "1"; the result of getCanSellByKey is used without a null
        // check.
        boolean canSell = AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())).equals("1");
        if (canSell) {
            tvFlag2.setVisibility(View.VISIBLE);
        } else {
            tvFlag2.setVisibility(View.GONE);
        }

        // skipContent leaves the name, code and exchange badge as they are and only refreshes the
        // quote cells and listeners.
        if (!skipContent) {
            //期权行权价
            if (!contractInfo.getStrickPrice().equals("") && marketType == MarketTpye.OPTION) {
                tv1.setText(ArithDecimal.formatDouNum(contractInfo.getStrickPrice(),
                        Integer.valueOf(contractInfo.getFDotNum())));
                tvFlag.setVisibility(View.GONE);
            } else {
                WordUtils.getContractName(context, tv1, contractInfo);
                WordUtils.getContractCode(context, tvDelay, contractInfo);
                // Commodity type "00" is labelled futures in code; it shows the exchange as the
                // badge and a shortened contract number.
                if (contractInfo.getCommodityType().equals("00")) {
                    tvFlag.setText(contractInfo.getExchangeNo());
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorWaipan));
                    tvFlag.setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_waipan_new));
                    tvFlag.setVisibility(View.VISIBLE);
                    //期货
                    String contractNo = contractInfo.getContractNo();
                    // The trailing "0000" is dropped only for LX-type contracts, e.g. "ABC0000"
                    // becomes "ABC"; other future contracts keep it.
                    if (contractNo.endsWith("0000") && contractInfo.getContractType().equals("LX")) {
                        contractNo = contractNo.substring(0, contractNo.length() - 4);
                    }
                    // Numbers longer than 8 characters are wrapped after the 8th, e.g.
                    // "ABCDEFGHIJ" is shown as "ABCDEFGH" and "IJ" on two lines.
                    if (contractNo != null && contractNo.length() > 8) {
                        contractNo = contractNo.substring(0, 8) + "\n" + contractNo.substring(8);
                    }
                    tvCode.setText(contractNo);
                } else if (contractInfo.getCommodityType().equals("01")) {
                    //国内
                    String contractNo = contractInfo.getContractNo();
                    // For type "01" the trailing "0000" is dropped regardless of contract type.
                    if (contractNo.endsWith("0000")) {
                        contractNo = contractNo.substring(0, contractNo.length() - 4);
                    }
                    tvCode.setText(contractNo);
                    tvFlag.setText(contractInfo.getExchangeNo());
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorWaipan));
                    tvFlag.setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_waipan_new));
                } else if (contractInfo.getCommodityType().equals("10")) {
                    String marketCode = contractInfo.getExchangeNo();
                    String code = contractInfo.getContractNo();
                    if (MarketUtils.isHKStockOption(contractInfo)) {
                        // Hong Kong stock options turn spaces into line breaks, but only when the
                        // code is longer than 10 characters, and they always get the badge "HK".
                        if (code.length() > 10 && code.contains(" ")) {
                            code = code.replace(" ", "\n");
                        }
                        tvCode.setText(code);
                        tvFlag.setText("HK");
                    } else {
                        // Other stock codes are split at the first dot, e.g. "700.HK" shows code
                        // "700" and badge "HK".
                        int index = code.indexOf(".");
                        tvCode.setText(code.substring(0, index));
                        tvFlag.setText(code.substring(index + 1));
                    }
                    // The badge colour is chosen by exchange suffix; an exchange matching none of
                    // these keeps whatever colour the recycled view had.
                    if (marketCode.endsWith("HKEX")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorHK));
                        tvFlag.setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_hk_new));
                    } else if (marketCode.endsWith("NASD")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorUS));
                        tvFlag.setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_us_new));
                    } else if (marketCode.endsWith("KRX")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorKR));
                        tvFlag.setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_kr_new));
                    } else if (marketCode.endsWith("SGXQ")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorSG));
                        tvFlag.setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_sg_new));
                    } else if (marketCode.endsWith("XSSC")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorSH));
                        tvFlag.setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_sh_new));
                    } else if (marketCode.endsWith("XSEC")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorSZ));
                        tvFlag.setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_sz_new));
                    }
                }
            }
        }

        // In drag mode the click handlers sit on rl_1, which openDrag also registers as the drag
        // handle. Otherwise they go on the whole row.
        if (isOpenDrag) {
            holder.itemView.findViewById(R.id.rl_1).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // In fast-order mode on the my-choose page, a long press opens the contract
                    // detail screen. Unsupported (DEFAUTE) contracts get a toast, and nothing
                    // happens while an order confirm or risk window is showing. The handler
                    // returns true on every path, so the long press is consumed.
                    if (Global.isFastOrderMode && isMyChoosePage) {
                        if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                            ToastUtil.showShort(R.string.error_shangpinweikaifang);
                            return true;
                        }
                        if (Global.isTradeCheckWindowShow || Global.isRiskWindowShow || Global.isOrderRiskWindowShow) {//如果下单二次窗口弹起的时候，不要再点击进行下单操作
                            return true;
                        } else {
                            // Before launching the detail screen, the shared global list is
                            // refilled with the non-null contracts of this list and given the
                            // tapped adapter position, so the detail screen can page through the
                            // same contracts.
                            Global.OUT_FUTURES = 2;
                            Global.gContractInfoList.clear();
                            for (int i = 0; i < contractInfoList.size(); i++) {
                                if (contractInfoList.get(i) != null) {
                                    Global.gContractInfoList.add(contractInfoList.get(i));
                                }
                            }
                            Global.gContractInfoIndex = holder.getAdapterPosition();
                            ArrayMap arrayMap = new ArrayMap();
                            arrayMap.put("PARA_NO_LOGIN", true);
                            RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", arrayMap, postcard -> null);
                        }
                    } else {
                        if (!isChoose()) {
                            onItemLongClick(contractInfo, view, holder.getAdapterPosition());
                            return true;
                        }
                    }
                    return true;
                }
            });
            holder.itemView.findViewById(R.id.rl_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In fast-order mode on the my-choose page a tap only sends the contract to
                    // the fast-order window; otherwise it opens the detail screen, unless the
                    // contract type is DEFAUTE.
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
                        ArrayMap arrayMap = new ArrayMap();
                        arrayMap.put("PARA_NO_LOGIN", true);
                        RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", arrayMap, postcard -> null);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the bottom text panel is open, a tap on a row closes the panel instead
                    // of acting on the row. bottomMinHeight is recorded the first time so the
                    // collapse animation has a target height.
                    if (marketListView.rvMarketListText.getVisibility() == View.VISIBLE) {
                        if (marketListView.bottomMinHeight == 0) {
                            marketListView.bottomMinHeight = marketListView.llMarketListBottom.getHeight();
                        }
                        marketListView.moveToViewBottom();
                        marketListView.moveToViewLocationText();
                    } else {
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
                            ArrayMap arrayMap = new ArrayMap();
                            arrayMap.put("PARA_NO_LOGIN", true);
                            RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", arrayMap, postcard -> null);
                        }
                    }

                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Same long-press flow as the drag variant, except that outside fast-order
                    // mode it goes straight to onItemLongClick.
                    if (Global.isFastOrderMode && isMyChoosePage) {
                        if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                            ToastUtil.showShort(R.string.error_shangpinweikaifang);
                            return true;
                        }
                        if (Global.isTradeCheckWindowShow || Global.isRiskWindowShow || Global.isOrderRiskWindowShow) {//如果下单二次窗口弹起的时候，不要再点击进行下单操作
                            return true;
                        } else {
                            Global.OUT_FUTURES = 2;
                            Global.gContractInfoList.clear();
                            for (int i = 0; i < contractInfoList.size(); i++) {
                                if (contractInfoList.get(i) != null) {
                                    Global.gContractInfoList.add(contractInfoList.get(i));
                                }
                            }
                            Global.gContractInfoIndex = holder.getAdapterPosition();
                            ArrayMap arrayMap = new ArrayMap();
                            arrayMap.put("PARA_NO_LOGIN", true);
                            RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", arrayMap, postcard -> null);
                        }
                    } else {
                        onItemLongClick(contractInfo, view, holder.getAdapterPosition());
                        return true;
                    }
                    return true;
                }
            });
        }

        // The quote is chosen in order: the row's cached real-time quote, then the global
        // real-time map keyed by exchange plus contract number. Without permission, only the
        // delayed map is used, or nothing.
        MarketContract contract = (MarketContract) marketInfo;
        if (contract == null && Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
            contract = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        }
        // Without quote permission the real-time quote is discarded. For a main contract the
        // delayed map is looked up with the main-contract code, and if the delayed map has no
        // entry the row stays at "--".
        if (!PermissionUtils.havePermission(contractInfo)) {
            //延时的行情
            String exchangeNo = contractInfo.getExchangeNo();
            String contractNo = contractInfo.getContractNo();
            if (MarketUtils.isMainContract(contractInfo)) {
                //当前是主力合约，需要改变contractNo
                contractNo = MarketUtils.getMainContractCode(contractInfo);
            }
            if (Global.contractDelayMarketMap.containsKey(StringUtils.combineString(exchangeNo, contractNo))) {
                contract = (MarketContract) Global.contractDelayMarketMap.get(StringUtils.combineString(exchangeNo, contractNo));
            } else {
                contract = null;
            }
            isShowPan(false);
        }

        // The general type decides the format. Futures use fallrise or rose and hold or filled
        // count as chosen by the global toggles, with the price formatted to the contract's
        // decimals. Stocks use the stock variants and unit-scaled volumes.
        if (contract != null) {
            boolean isShowPan = false;
            MarketTpye contractType = MarketUtils.getType(contractInfo);
            MarketTpye.GeneralType contractGeneralType = MarketTpye.generalType(contractType);
            switch (contractGeneralType) {
                case CFUTURE:
                case FUTURE:
                    //补上小数位和最小变动价位
                    contract.FDotNum = contractInfo.getFDotNum();
                    contract.FLowerTick = contractInfo.getFLowerTick();
                    if (!Global.isShowRose) {
                        tv3.setText(contract.getFallrise());
                    } else {
                        tv3.setText(contract.getRose());
                    }
                    if (!Global.isShowFilledNum) {
                        // A hold or filled value counted empty by isCurrPriceEmpty is shown as
                        // "--".
                        tv4.setText(!CommonUtils.isCurrPriceEmpty(contract.holdNum) ? contract.holdNum : "--");
                    } else {
                        tv4.setText(!CommonUtils.isCurrPriceEmpty(contract.filledNum) ? contract.filledNum : "--");
                    }
                    tv2.setText(ArithDecimal.getShowString(contract.getCurrPrice(), contractInfo.getFDotNum()));

                    //是否显示盘后和盘前
                    isShowPan(false);
                    break;
                case STOCK:
                    //行情
                    if (contractInfo.getExchangeNo().equals("NASD") && isChoose()) {
                        //美股并且处于我的选择
                        if (contract.type.equals("Z")) {
                            //普通股
                            if (contract.PriceType.equals("1")) {
                                //盘前
                                if (CommonUtils.isCurrPriceEmpty(contract.prePrice)) {
                                    isShowPan(false);
                                } else {
                                    isShowPan = true;
                                    isShowPan(isShowPan);
                                    tv21.setText(contract.prePrice);
                                    tv41.setText(context.getString(R.string.mychoose_stock_content_panqian));
                                }
                            } else if (contract.PriceType.equals("3")) {
                                //盘后
                                if (CommonUtils.isCurrPriceEmpty(contract.afterPrice)) {
                                    isShowPan(false);
                                } else {
                                    isShowPan = true;
                                    isShowPan(isShowPan);
                                    tv21.setText(contract.afterPrice);
                                    tv41.setText(context.getString(R.string.mychoose_stock_content_panhou));
                                }
                            } else {
                                //盘中
                                isShowPan(false);
                            }
                        }
                    } else {
                        isShowPan(false);
                    }
                    // tv31 is only written for PriceType "1" or "3"; in other cases it keeps its
                    // old text but is hidden by isShowPan(false).
                    if (!Global.isShowRose) {
                        tv3.setText(contract.getStockFallrise());
                        if (contract.PriceType.equals("1")) {
                            //盘前
                            tv31.setText(contract.getUSStockPanFillRose(true));
                        } else if (contract.PriceType.equals("3")) {
                            //盘后
                            tv31.setText(contract.getUSStockPanFillRose(false));
                        }
                    } else {
                        tv3.setText(contract.getStockRose());
                        if (contract.PriceType.equals("1")) {
                            //盘前
                            tv31.setText(contract.getUSStockPanRose(true));
                        } else if (contract.PriceType.equals("3")) {
                            //盘后
                            tv31.setText(contract.getUSStockPanRose(false));
                        }
                    }
                    if (!Global.isShowFilledNum) {
                        tv4.setText(ArithDecimal.changeUnit(contract.holdNum, context));
                    } else {
                        tv4.setText(ArithDecimal.changeUnit(contract.filledNum, context));
                    }
                    tv2.setText(!CommonUtils.isCurrPriceEmpty(contract.getCurrPrice()) ? contract.getCurrPrice() : "--");
                    break;
            }
            //颜色
            tv2.setTextColor(contract.getColorByPrice(context, contract.getCurrPrice()));
            tv3.setTextColor(contract.getColorByPrice(context, contract.getCurrPrice()));
            // The gradient view gets "0" when the current price is empty, so it always receives a
            // value.
            String value = "0";
            if (!CommonUtils.isCurrPriceEmpty(contract.getCurrPrice())) {
                value = contract.getCurrPrice();
            }
            JianBianUtils.bind(holder.itemView.findViewById(R.id.fl_jianbian), contractInfo.getContractNo(), value);
        } else {
            isShowPan(false);
        }
    }

    /**
     * Redraws only the displayed rows, keeping cached quotes; used after a display toggle or
     * selection change.
     */
    public void notifyDiaplayDataSetChanged() {
        marketListView.notifyDiaplayDataSetChanged();
    }

    /**
     * Content binder for MarketListView. The type argument and onCreateViewHolder do nothing; all
     * work happens in onViewBind.
     */
    private class ContentViewBind implements MarketListView.ContentViewBind<ContractInfo> {
        ContentViewBind(int type) {
        }

        @Override
        public void onCreateViewHolder(ViewHolder holder) {
        }

        @Override
        public int getContentLayoutId() {
            return R.layout.item_choose_list;
        }

        @Override
        public void onViewBind(ContractInfo data, ViewHolder holder, int position, boolean skipContent) {
            // Skips rows whose index is beyond the quote list or whose contract is null, so a list
            // that is briefly longer than marketInfoList never causes an out-of-range read.
            if (position < marketInfoList.size() && data != null) {
                bindItemView(marketInfoList.get(position), data, holder, skipContent);
            }
        }
    }

    /**
     * 把选中且未在自选中的合约加入自选
     */
    public void addAll() {
        // Collects the selected contracts not already in the my-choose list, then hands them to
        // ChooseUtils in one call, so duplicates are filtered before adding.
        List<ContractInfo> list = new ArrayList<>();
        for (int i = 0; i < contractInfoList.size(); i++) {
            if (contractInfoList.get(i).isSelect() && !ChooseUtils.isInChoose(contractInfoList.get(i))) {
                list.add(contractInfoList.get(i));
            }
        }
        ChooseUtils.addChoose(list, TAG);
    }

    /**
     * Marks every row selected and reports the full count; selectNum must have been set through
     * setSelectNum first.
     */
    public void all() {
        for (int i = 0; i < contractInfoList.size(); i++) {
            contractInfoList.get(i).setSelect(true);
        }
        marketListView.notifyDiaplayDataSetChanged();
        selectNum.num(contractInfoList.size());
    }

    /**
     * Flips one contract's selection and then recounts over the whole list; e.g. with 5 rows and 2
     * selected, toggling an unselected row reports 3.
     */
    public void inverse(ContractInfo contractInfo) {
        if (contractInfo.isSelect()) {
            contractInfo.setSelect(false);
        } else {
            contractInfo.setSelect(true);
        }
        int SelectNum = 0;
        for (int i = 0; i < contractInfoList.size(); i++) {
            if (contractInfoList.get(i).isSelect()) {
                SelectNum++;
            }
        }
        selectNum.num(SelectNum);
    }

    /**
     * 长按拖动，拖动长按回调
     */
    private class DragListener implements MarketListView.DragListener {
        @Override
        public void onMove(int fromPosition, int toPosition) {
            // Ignores targets past the last row. Otherwise it swaps the quote key and cached quote
            // so both stay aligned with the row that moved.
            if (toPosition > marketInfoList.size() - 1) {
                return;
            }

            Collections.swap(contractCodeList, fromPosition, toPosition);
            Collections.swap(marketInfoList, fromPosition, toPosition);

        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            // Persists the new order once the drag ends, keyed by the contract now sitting at
            // toPosition, together with its old and new positions.
            AccessDbManager.create(MyChooseDao.class).resortBySortNo(StringUtils.combineString(contractInfoList.get(toPosition).getExchangeNo(), contractInfoList.get(toPosition).getContractNo()), fromPosition, toPosition, TAG);

            //调用刷新界面
            //可能刚好在最后一个
            if (toPosition >= contractInfoList.size() - 1) {
                ChooseUtils.noticeUpdate();
            }
        }

        @Override
        public void onClearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }
    }

    //刷新列表
    public void updateClean() {
        // Full adapter refresh without touching the cached quote lists.
        marketListView.notifyDataSetChanged();
    }

    /**
     * 该界面是我的选择
     *
     * @param isMyChoosePage
     */
    public void isMyChoosePage(boolean isMyChoosePage) {
        // When true, rows follow the fast-order behaviour while Global.isFastOrderMode is set.
        this.isMyChoosePage = isMyChoosePage;
    }

    /**
     * 长按的点击事件回调
     */
    private void onItemLongClick(ContractInfo contractInfo, View view, int pos) {
        //暂不支持自选
        if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
            // DEFAUTE-type contracts only get a toast; others go to the listener, which must be
            // set through setListener before a long press.
            ToastUtil.showShort(R.string.error_shangpinweikaifang);
            return;
        }
        listener.onItemLong(pos, view, contractInfo, this.contractInfoList);
    }

    /**
     * Shows or hides the four pre/after-market views together. It acts on the fields set by the
     * latest bindItemView, so it must only be called during a bind.
     */
    private void isShowPan(Boolean isShowPan) {
        if (isShowPan) {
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
     * 打开拖动
     */
    private void openDrag( ) {
        // rl_1 becomes the drag handle, and DragListener keeps the quote lists in step with the
        // moves.
        marketListView.setDragViewId(R.id.rl_1);
        marketListView.setDragListener(new DragListener());
    }

    /**
     * 更新行情
     */
    public void sortOutReqParameter() {
        // Rebuilds the shared global request lists from the rows on screen and asks the feeds for
        // them. It does nothing unless bound and the contract detail screen is not active, so that
        // screen's own requests are left alone.
        LogUtils.d(TAG, "------更新行情请求---------isBind::" + isBind);
        if (isBind && !Global.isInContractDetailsActivity) {
            // Both global lists are cleared first, so after this call they hold exactly the
            // visible rows of this list.
            Global.reqMarketMyScollList.clear();
            Global.reqStockMarketMyScollList.clear();
            for (int i = 0; i < displayList.size(); i++) {
                ContractInfo contractInfo = displayList.get(i);
                // Null rows and rows with no commodity type are not subscribed.
                if (contractInfo == null) {
                    continue;
                }
                if (CommonUtils.isEmpty(contractInfo.getCommodityType())) {
                    continue;
                }
                if (MarketUtils.isFuture(contractInfo)) {
                    //期货请求行情
                    String contractCode = MarketUtils.getReqContractCode(contractInfo);
                    Global.reqMarketMyScollList.add(contractCode);
                } else {
                    Global.reqStockMarketMyScollList.add(contractInfo.getExchange_Contract());
                }
            }
            LogUtils.d(TAG, "------更新行情请求 期货个数---------" + Global.reqMarketMyScollList.size() + " 股票个数" + Global.reqStockMarketMyScollList.size());
            //提交行情请求
            if (marketDataFeed != null && !Global.reqMarketMyScollList.isEmpty()) {
                // With Global.userNewMarket the futures feed is asked for the single "+T" request
                // type; otherwise the plain request is sent. Both use the global interval.
                if (Global.userNewMarket) {
                    marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
                } else {
                    marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
                }
            }
            //提交行情请求
            if (stockMarketDataFeed != null && !Global.reqStockMarketMyScollList.isEmpty()) {
                stockMarketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Read once into a local, because stopBind can set the field to null at any time.
        MyHandler currentHandler = handler;
        if (arg instanceof MarketInfo) {
            //期货行情
            if (currentHandler != null) {
                Message message = new Message();
                message.what = 1;
                message.obj = arg;
                currentHandler.sendMessage(message);
            }
        } else if (arg instanceof Integer) {
        } else if (arg instanceof TraderTag) {
            //交易消息不需要处理
        } else if (arg instanceof DelayMarketInfo) {
            //延时行情
            if (null != currentHandler) {
                Message message = new Message();
                message.what = 2;
                message.obj = arg;
                currentHandler.sendMessage(message);
            }
        }
    }

    /**
     * Caches a real-time quote on its row and redraws it. Quotes with an empty current price are
     * dropped so they don't blank a price already shown.
     */
    private void updateItemMarket(MarketInfo marketInfo) {
        if (CommonUtils.isCurrPriceEmpty(marketInfo.currPrice)) {
            return;
        }
        // This key must be built the same way as the keys in updateData, or no row will match and
        // the quote is ignored.
        String contractCode = marketInfo.getExchangeCode() + marketInfo.code;
        int index = contractCodeList.indexOf(contractCode);
        if (index >= 0) {
            marketInfoList.set(index, marketInfo);
            marketListView.notifyItemChanged(index);
            // Both the first and the last row with this key are updated, which covers a contract
            // listed twice; with a single match both lookups give the same row.
            int lastIndex = contractCodeList.lastIndexOf(contractCode);
            if (lastIndex >= 0) {
                marketInfoList.set(lastIndex, marketInfo);
                marketListView.notifyItemChanged(lastIndex);
            }
        }
    }

    /**
     * 选中事件
     */

    public void setSelectNum(SelectNum selectNum) {
        // Receives the selected count from all and inverse; those methods call it without a null
        // check.
        this.selectNum = selectNum;
    }

    public interface SelectNum {
        void num(int selectNum);
    }

    /**
     * 延时行情到达后刷新对应的条目
     *
     * @param marketInfo
     */
    private void updateItemDelayMarket(MarketInfo marketInfo) {
        // Delayed quotes are not cached per row. The matching rows are only redrawn, and
        // bindItemView then reads the delayed value from Global.contractDelayMarketMap.
        String contractCode = marketInfo.getExchangeCode() + marketInfo.code;
        int index = contractCodeList.indexOf(contractCode);
        if (index >= 0) {
            marketListView.notifyItemChanged(index);
            int lastIndex = contractCodeList.lastIndexOf(contractCode);
            if (lastIndex >= 0) {
                marketListView.notifyItemChanged(lastIndex);
            }
        }
    }

    /**
     * Handler that moves feed notifications onto its Looper thread and sends them to
     * updateItemMarket or updateItemDelayMarket. It holds the owner only weakly, so once the owner
     * is gone messages are dropped.
     */
    static class MyHandler extends Handler {
        //弱引用 避免handler持有MyChooseUtils的强引用导致内存泄漏
        private WeakReference<MyChooseUtils> weakReference;

        MyHandler(MyChooseUtils myChooseUtils) {
            weakReference = new WeakReference<>(myChooseUtils);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference == null) {
                return;
            }
            MyChooseUtils myChooseUtils = weakReference.get();
            if (myChooseUtils == null) {
                return;
            }
            // what 1 carries a MarketInfo and what 2 a DelayMarketInfo, matching what update
            // sends; other values are ignored.
            switch (msg.what) {
                case 1://刷新单个
                    MarketInfo marketInfo = (MarketInfo) msg.obj;
                    if (marketInfo == null) {
                        return;
                    }
                    myChooseUtils.updateItemMarket(marketInfo);
                    break;
                case 2:
                    DelayMarketInfo delayMarketInfo = (DelayMarketInfo) msg.obj;
                    if (delayMarketInfo == null) {
                        return;
                    }
                    myChooseUtils.updateItemDelayMarket(delayMarketInfo.getMarketInfo());
                    break;
            }
        }
    }

    /**
     * Called by the list with the rows currently on screen. It stores them and renews the quote
     * subscription, so scrolling changes what is requested.
     */
    private class DisplayDataBind implements MarketListView.DisplayDataBind<ContractInfo> {

        @Override
        public void onDisplayDataListChanged(List<ContractInfo> displayList) {
            MyChooseUtils.this.displayList = displayList;
            LogUtils.d(TAG, "更新需要更新请求条目个数 " + displayList.size());
            sortOutReqParameter();
        }
    }

    /**
     * Binds the labels of the bottom jump bar: a tap marks the label, closes the text panel if it
     * is open, then scrolls to the first contract whose trimmed commodity name equals the label
     * exactly.
     */
    private class BottomViewBind implements MarketListView.BottomViewBind<String> {
        @Override
        public void onViewBind(TextView view, String data, final int position) {
            view.setText(data);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    marketListView.setButtonIndex(position);
                    if (marketListView.rvMarketListText.getVisibility() == View.VISIBLE) {
                        if (marketListView.bottomMinHeight == 0) {
                            marketListView.bottomMinHeight = marketListView.llMarketListBottom.getHeight();
                        }
                        marketListView.moveToViewBottom();
                        marketListView.moveToViewLocationText();
                    }
                    String searchText = "";
                    for (int i = 0; i < contractInfoList.size(); i++) {
                        ContractInfo contract = contractInfoList.get(i);
                        searchText = contract.getCommodityName().trim();
                        LogUtils.i("MarketViewutils.....", "  data:" + data + "----name:" + searchText);
                        // Only the first matching contract is used, so the loop stops there; if
                        // none matches the list doesn't scroll.
                        if (TextUtils.equals(data, searchText)) {
                            LogUtils.i(TAG, "bottom text position = " + i);
                            marketListView.moveToPosition(i);
                            return;
                        }
                    }
                }
            });
        }

    }

    public interface onItemListener {
        void onItemLong(int positon, View view, ContractInfo contractInfo, List<ContractInfo> contractInfos);
    }

    /**
     * Builds the header row and flips the shared display switches Global.isShowRose and
     * Global.isShowFilledNum. These switches are global, so the change also affects other lists
     * that read them.
     */
    public class TitleViewBind implements MarketListView.TitleViewBind {
        private Context context;
        private TextView title1;
        private TextView title2;
        private TextView title3;
        private TextView title4;
        private ImageView ivTitle3shang;
        private ImageView ivTitle4shang;

        public TitleViewBind(Context context) {
            this.context = context;
        }

        @Override
        public View getTitleView() {
            // Inflated with a null parent, so layout params from the root of title_choose_list are
            // not applied here.
            View view = LayoutInflater.from(context).inflate(R.layout.title_choose_list, null);
            title1 = view.findViewById(R.id.tv_title1);
            title2 = view.findViewById(R.id.tv_title2);
            title3 = view.findViewById(R.id.tv_title3);
            title4 = view.findViewById(R.id.tv_title4);
            ivTitle3shang = view.findViewById(R.id.iv_title3_shang);
            ivTitle4shang = view.findViewById(R.id.iv_title4_shang);
            title1.setText(R.string.option_name);
            // Header texts follow the current global switches, so a newly built title matches the
            // rows already shown.
            title3.setText(Global.isShowRose ? R.string.stockmarket_text12 : R.string.stockmarket_text13);
            if (Global.isShowFilledNum) {
                title4.setText(R.string.title_contract_volume);
            } else {
                MarketTpye.GeneralType contractGeneralType = MarketTpye.generalType(marketType);
                switch (contractGeneralType) {
                    case FUTURE:
                    case CFUTURE:
                        title4.setText(R.string.option_position);
                        break;
                    case STOCK:
                        title4.setText(R.string.title_contract_quota);
                        break;
                }
            }

            // OPTION lists relabel the first column as strike price and remove its click handler;
            // other lists get a handler that does nothing.
            if (marketType == MarketTpye.OPTION) {
                title1.setText(R.string.title_contract_strick_price);
                ((View) title1.getParent()).setOnClickListener(null);
            } else {
                ((View) title1.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            title2.setText(R.string.pointorder_price);
            ((View) title3.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles between rose and fallrise, updates the arrow icon and redraws the
                    // visible rows, which read Global.isShowRose in bindItemView.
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
                }
            });
            ((View) title4.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles between filled count and holding count. When switching back it picks
                    // the label by market type and posts ChengjiaoeChiCangLiangChangeEvent so
                    // other listeners can follow the switch.
                    if (!Global.isShowFilledNum) {
                        Global.isShowFilledNum = true;
                        title4.setText(R.string.title_contract_volume);
                        ivTitle4shang.setImageResource(R.mipmap.ic_shang_false);
                    } else {
                        Global.isShowFilledNum = false;
                        title4.setText(R.string.option_position);
                        ivTitle4shang.setImageResource(R.mipmap.ic_xia_false);
                        MarketTpye.GeneralType contractGeneralType = MarketTpye.generalType(marketType);
                        switch (contractGeneralType) {
                            case FUTURE:
                            case CFUTURE:
                                title4.setText(R.string.option_position);
                                break;
                            case STOCK:
                                title4.setText(R.string.title_contract_quota);
                                break;
                        }
                    }
                    marketListView.notifyDiaplayDataSetChanged();
                    EventBus.getDefault().post(new ChengjiaoeChiCangLiangChangeEvent());
                }
            });
            return view;
        }

        /**
         * Uses title4 from getTitleView, so it must only run after the list has built the title
         * view.
         */
        public void updateTitle() {
            //自选显示成交量、合约量切换
            if (Global.isShowFilledNum) {
                title4.setText(R.string.title_contract_volume);
            } else {
                MarketTpye.GeneralType contractGeneralType = MarketTpye.generalType(marketType);
                switch (contractGeneralType) {
                    case FUTURE:
                    case CFUTURE:
                        title4.setText(R.string.title_contract_hold);
                        break;
                    case STOCK:
                        title4.setText(R.string.title_contract_quota);
                        break;
                }
            }
        }
    }

    //处理加入自选的情况
    private boolean isChoose() {
        return true;
    }
}
