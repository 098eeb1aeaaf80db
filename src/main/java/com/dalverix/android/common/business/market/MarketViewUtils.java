/*
 * Drives a market quote list: it feeds a list of contracts into MarketListView, fills each row
 * from the latest quote, and keeps a header row and a bottom button bar in step with global
 * display flags. Rows are backed by three index-aligned lists: contractInfoList holds the
 * contracts, contractCodeList holds an exchange-plus-contract key per row, and marketInfoList
 * holds the last quote per row. The instance observes four data feeds. Their update() calls are
 * posted through MyHandler, which bindItemView-driven row refreshes then read on the handler's
 * thread. startBind must run before quotes are requested, stopBind detaches everything, and
 * DisplayDataBind reports the visible rows so that sortOutReqParameter requests quotes only for
 * those.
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
import com.dalverix.android.common.business.spreadcontract.SpreadContractDataUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.DelayMarketInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.MainContractDao;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.PlateDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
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
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.JianBianUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MarketListView;
import com.dalverix.android.common.view.dialog.OptionalDialog;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.MarketInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class MarketViewUtils implements Observer {
    /**
     * 展示页面的列表项
     */
    private List<ContractInfo> displayList = new ArrayList<>();
    /**
     * Log tag, also passed as the owner tag to WordUtils.addGroupChoose, OptionalDialog and
     * MyChooseDao.resortBySortNo; setTAG replaces it.
     */
    private String TAG = MarketViewUtils.class.getSimpleName();
    private PlateDao plateDao;
    private LinearLayout llCode;
    /**
     * One key per row, built in updateData from exchange number plus contract number (or the
     * main-contract code), at the same index as contractInfoList; incoming quotes are matched to
     * rows by searching this list.
     */
    private List<String> contractCodeList = new ArrayList<>();
    /**
     * Last quote received for each row, same index as contractCodeList; updateData fills it with
     * nulls, and updateItemMarket replaces the entries.
     */
    private List<MarketInfo> marketInfoList = new ArrayList<>();
    private DisplayDataBind displayDataBind;
    private TitleViewBind titleViewBind;
    /**
     * Created in initData and handed to MarketListView.setContentBind, so updateData's clear and
     * addAll change the adapter's data in place instead of replacing the list object.
     */
    private List<ContractInfo> contractInfoList;
    /**
     * True between startBind and stopBind; sortOutReqParameter returns without sending requests
     * while it is false.
     */
    private boolean isBind = false;
    private MarketListView marketListView;
    /**
     * The four feeds are fetched from their factories in initData; startBind and stopBind add or
     * remove this instance as an observer on each feed that is non-null.
     */
    private MarketDataFeed marketDataFeed;
    private StockMarketDataFeed stockMarketDataFeed;
    private StockDelayMarketDataFeed stockDelayMarketDataFeed;
    private DelayMarketDataFeed delayMarketDataFeed;
    private boolean hasHeader = false;
    private boolean hasFooter = false;
    private Context context;
    private MarketTpye marketType;
    private boolean isOpenDrag;
    private TextView tvDelay;
    /**
     * The row view fields below are reassigned on every bind, so at any moment they point at the
     * views of the row bound last; isShowPan and setViewsColor act on whichever row that is.
     */
    private LinearLayout ll1;
    private AppCompatTextView tv1;
    private AppCompatTextView tv2;
    private TextView tvFlag;
    private TextView tvFlag2;
    private TextView tvFlag3;
    private TextView tvCode;
    private TextView tv3;
    private TextView tv4;
    private LinearLayout spreadL;
    private AppCompatTextView spreadName;
    private ImageView zhedie;
    private View line;
    private AppCompatTextView tv21;
    private AppCompatTextView tv31;
    private AppCompatTextView tv41;
    /**
     * Controls whether the selection checkbox is shown in the stock-pick row layout; it is read on
     * each bind, so a change shows only after the rows are refreshed.
     */
    private boolean ischeckVisible = false;
    private SelectNum selectNum;
    /**
     * Created in startBind and set to null in stopBind; update() drops incoming quotes while it is
     * null.
     */
    private MyHandler handler;
    private boolean isMyChoosePage;//是否是自选合约代码
    private boolean isMainPage;

    /**
     * Fields are set before initData because initData reads marketListView and marketType.
     * isOpenDrag is stored as false whatever the argument, so initData never installs drag
     * handling. updateData runs last, so that the list created in initData exists before it is
     * cleared and filled.
     */
    public MarketViewUtils(Context context, MarketListView marketListView,
                           List<ContractInfo> contractInfoList,
                           MarketTpye marketType,
                           boolean isOpenDrag,
                           boolean initBottom) {
        this.context = context;
        this.marketListView = marketListView;
        this.marketType = marketType;
        this.isOpenDrag = false;
        initData(initBottom);
        updateData(contractInfoList);
    }

    /**
     * When true, a bottom-bar tap reloads the list from MainContractDao; when false, the tap
     * scrolls to a matching row instead.
     */
    private boolean isMain;

    /**
     * Same set-up order as the other constructor, plus the isMain flag that BottomViewBind reads
     * later.
     */
    public MarketViewUtils(Context context,
                           boolean isMain,
                           MarketListView marketListView,
                           List<ContractInfo> contractInfoList,
                           MarketTpye marketType,
                           boolean isOpenDrag,
                           boolean initBottom) {
        this.isMain = isMain;
        this.context = context;
        this.marketListView = marketListView;
        this.marketType = marketType;
        this.isOpenDrag = false;
        initData(initBottom);
        updateData(contractInfoList);
    }

    /**
     * Returns false, so the branches gated on it take the false path: no add-choose footer, no
     * item removal in the delete callback, and no NASD pre- or after-price line in bindItemView.
     */
    private boolean isChoose() {
        return false;
    }

    /**
     * Replaces the tag used in logs and by the dialog and database calls, then refreshes the list
     * so that a footer, if one was added, is shown.
     */
    public void setTAG(String sonTag) {
        this.TAG = sonTag;

        if (isChoose()) {
            hasFooter = true;
            // The footer row opens the search screen on tap and takes its background, icon and
            // text colour from the current theme each time it is bound.
            marketListView.addFooterView(new Object(), R.layout.item_add_choose, new CommonAdapter.Convert() {
                @Override
                public void convert(ViewHolder holder, Object item, int position, List<Object> payloads) {
                    holder.getConvertView().setOnClickListener(v -> {
                        ARouter.getInstance().build("/search/SearchActivity").navigation();
                    });
                    holder.setBackgroundColor(R.id.ll_add_choose, ThemeChangeUtil.getColor("base_bg_theme_color",true));
                    holder.setImageDrawable(R.id.iv_add_choose, context.getResources().getDrawable(R.mipmap.item_add_choose));
                    holder.setTextColor(R.id.tv_add_choose, ThemeChangeUtil.getColor("add_choose_text_color",true));
                }
            });
        }
        marketListView.notifyDataSetChanged();
    }

    /**
     * Registration order matters: the handler must exist before quotes arrive and isBind must be
     * true before sortOutReqParameter, or the request is skipped. Calling it twice replaces the
     * handler, and any messages still queued on the old one run against the same weakly held
     * instance.
     */
    public void startBind() {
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
        handler = new MyHandler(this);
        isBind = true;

        sortOutReqParameter();
    }

    /**
     * Mirrors startBind by removing this observer from each feed and clearing isBind so that later
     * display changes send no requests.
     */
    public void stopBind() {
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
            // Removing queued messages stops quotes that arrived just before the stop from
            // updating rows afterwards; setting the handler to null makes update() drop anything
            // that arrives later.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
        isBind = false;
    }


    /**
     * Rebuilds all three parallel lists from the given contracts; a null argument leaves them
     * empty. For example, three contracts give three keys and a marketInfoList of [null, null,
     * null], so every row shows "--" until a quote arrives. Rows that reappear after the rebuild
     * lose their stored quote, but bindItemView can still fall back to Global.contractMarketMap.
     */
    public void updateData(List<ContractInfo> contractInfoList) {
        this.contractInfoList.clear();
        if (contractInfoList != null) {
            this.contractInfoList.addAll(contractInfoList);
        }
        this.contractCodeList.clear();
        this.marketInfoList.clear();
        for (int i = 0; i < this.contractInfoList.size(); i++) {
            ContractInfo contractInfo = this.contractInfoList.get(i);
            // Main contracts are keyed by their main-contract code rather than their own contract
            // number, so quotes published under that code match the row.
            if (MarketUtils.isFuture(contractInfo)) {
                if (MarketUtils.isMainContract(contractInfo)) {
                    this.contractCodeList.add(StringUtils.combineString(contractInfo.getExchangeNo(), MarketUtils.getMainContractCode(contractInfo)));
                } else {
                    this.contractCodeList.add(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                }
            } else {
                this.contractCodeList.add(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
            // A null placeholder keeps marketInfoList the same length as contractInfoList;
            // ContentViewBind skips any position at or beyond its size.
            this.marketInfoList.add(null);
        }
        marketListView.notifyDataSetChanged();
    }

    /**
     * Does nothing when Global.futuresLocateList is empty or the type is OPTION or NEWHK, the same
     * rule initData uses. Otherwise it rebinds the bottom buttons, scrolls to the top, highlights
     * the first button and collapses the text panel if it is open.
     */
    public void updateBottomData() {
        if (Global.futuresLocateList.isEmpty() || marketType == MarketTpye.OPTION || marketType == MarketTpye.NEWHK) {
            return;
        }
        marketListView.setBottomDataAndBind(Global.futuresLocateList, new BottomViewBind(), true);
        marketListView.moveToPosition(0);
        marketListView.setButtonIndex(0);
        if (marketListView.rvMarketListText.getVisibility() == View.VISIBLE) {
            // bottomMinHeight is captured once, from the bottom bar's current height, the first
            // time the panel is collapsed; later collapses reuse the stored value.
            if (marketListView.bottomMinHeight == 0) {
                marketListView.bottomMinHeight = marketListView.llMarketListBottom.getHeight();
            }
            marketListView.moveToViewBottom();
            marketListView.moveToViewLocationText();
            marketListView.ivTop.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_arrow_up));
        }
    }

    /**
     * contractInfoList is only created when it is null, so the list given to the adapter here is
     * the one updateData fills later. isStockPickReturnAct returns false, so ContentViewBind gets
     * view type 0 and the default row layout.
     */
    private void initData(boolean initBottom) {
        if (contractInfoList == null) {
            contractInfoList = new ArrayList<>();
        }
        marketDataFeed = MarketDataFeedFactory.getInstances();
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        stockDelayMarketDataFeed = StockDelayMarketDataFeedFactory.getInstances();
        delayMarketDataFeed = DelayMarketDataFeedFactory.getInstances();
        // The adapter keeps this list reference; replacing contractInfoList with a new list object
        // would disconnect it from what the list view shows.
        marketListView.setContentBind(new ContentViewBind(isStockPickReturnAct()?1:0), contractInfoList);
        displayDataBind = new DisplayDataBind();
        marketListView.setDisplayDataBind(displayDataBind);
        if (isOpenDrag) {
            openDrag();
        }
        titleViewBind = new TitleViewBind(context);
        marketListView.setTitleViewBind(titleViewBind);
        if (!Global.futuresLocateList.isEmpty() && marketType != MarketTpye.OPTION && marketType != MarketTpye.NEWHK) {
            marketListView.setBottomDataAndBind(Global.futuresLocateList, new BottomViewBind(), initBottom);
        }
    }


    /**
     * Binds one row of the default layout. It looks up the row's views into the shared fields,
     * resets the price columns, fills name and code badges unless skipContent is set, installs
     * click handlers, and then chooses a live or delayed quote to fill price, change and volume.
     * The quote columns are filled even when skipContent is true.
     */
    private void bindItemView(MarketInfo marketInfo, ContractInfo contractInfo, RecyclerView.ViewHolder holder, boolean skipContent) {
        ll1 = holder.itemView.findViewById(R.id.ll_1);
        tv1 = holder.itemView.findViewById(R.id.tv_1);
        llCode = holder.itemView.findViewById(R.id.ll_code);
        tvCode = holder.itemView.findViewById(R.id.tv_code);
        tvFlag = holder.itemView.findViewById(R.id.tv_flag);
        tvFlag2 = holder.itemView.findViewById(R.id.tv_flag2);
        tvFlag3 = holder.itemView.findViewById(R.id.tv_flag3);
        tv2 = holder.itemView.findViewById(R.id.tv_2);
        tv21 = holder.itemView.findViewById(R.id.tv_21);//盘前
        tv3 = holder.itemView.findViewById(R.id.tv_3);
        tv31 = holder.itemView.findViewById(R.id.tv_31);//盘前涨跌幅
        tv4 = holder.itemView.findViewById(R.id.tv_4);
        tv41 = holder.itemView.findViewById(R.id.tv_41);//盘前文字
        tvDelay = holder.itemView.findViewById(R.id.tv_delay);
        spreadL = holder.itemView.findViewById(R.id.spreadL);
        spreadName = holder.itemView.findViewById(R.id.spreadName);
        zhedie = holder.itemView.findViewById(R.id.zhedie);
        line = holder.itemView.findViewById(R.id.line);
        // Reset first, so that a recycled row shows "--" instead of another contract's values when
        // no quote is found below.
        tv2.setText("--");
        tv2.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
        tv3.setText("--");
        tv3.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
        tv4.setText("--");
        tv4.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));

        // Must run after the lookups above, because setViewsColor works on the fields just
        // reassigned for this row.
        setViewsColor();

        //合约代码、名称
        if (!skipContent) {
            // On an option list, a contract with a non-empty strike price shows only the strike,
            // formatted with the contract's decimal places, and all code badges are hidden.
            if (!contractInfo.getStrickPrice().equals("") && marketType == MarketTpye.OPTION) {
                llCode.setVisibility(View.GONE);
                tv1.setVisibility(View.VISIBLE);
                tv1.setMaxLines(1);
                tv1.setText(ArithDecimal.formatDouNum(contractInfo.getStrickPrice(), contractInfo.getFDotNum()));

                tvFlag.setVisibility(View.GONE);
                tvFlag2.setVisibility(View.GONE);
                tvFlag3.setVisibility(View.GONE);
            } else {
                WordUtils.getContractName(context, tv1, contractInfo);
                /**
                 * 合约代码
                 */
                if (Global.isShowCode) {
                    llCode.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
                    WordUtils.getContractCode(context, tvDelay, contractInfo);
                    // Commodity type "00" rows may carry a spread-group header above them,
                    // controlled by the fold status that the next condition checks.
                    if (contractInfo.getCommodityType().equals("00")) {

                        // fold status 1: expanded group header, 2: folded group header, 3: header without toggle
                        if (contractInfo.getSpreadContractFoldStatus() == 1||contractInfo.getSpreadContractFoldStatus() == 2||contractInfo.getSpreadContractFoldStatus() == 3) {
                            ll1.setVisibility(View.VISIBLE);
                            spreadL.setVisibility(View.VISIBLE);
                            line.setVisibility(View.VISIBLE);
                            // Status 1 shows the fold icon unrotated and status 2 turns it 180
                            // degrees; status 3 hides the icon, although the header itself stays
                            // visible.
                            if (contractInfo.getSpreadContractFoldStatus() == 1) {
                                zhedie.setRotation(0);
                                zhedie.setVisibility(View.VISIBLE);
                            } else if (contractInfo.getSpreadContractFoldStatus() == 2) {
                                zhedie.setRotation(180);
                                zhedie.setVisibility(View.VISIBLE);
                            } else {
                                zhedie.setVisibility(View.GONE);
                            }
                            // The header text is the commodity number followed by three spaces and
                            // the English or local commodity name, chosen by
                            // Global.appUseUSLanguage.
                            if (Global.appUseUSLanguage) {
                                spreadName.setText(contractInfo.getCommodityNo() + "   " + contractInfo.getCommodityNameEn());
                            } else {
                                spreadName.setText(contractInfo.getCommodityNo() + "   " + contractInfo.getCommodityName());
                            }

                            // Tapping the header flips the stored fold state of this commodity and
                            // rebuilds the whole list from Global.gSpreadContractExchange through
                            // updateData. For status 3 the state is left as it is, but the list is
                            // still rebuilt.
                            spreadL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The fold state is keyed by exchange number followed directly
                                    // by commodity number, with no separator.
                                    String commodityFlag = contractInfo.getExchangeNo() + contractInfo.getCommodityNo();
                                    if (contractInfo.getSpreadContractFoldStatus() == 1) {
                                        SpreadContractDataUtil.setCommodityFoldStatus(commodityFlag, true);
                                    } else if (contractInfo.getSpreadContractFoldStatus() == 2) {
                                        SpreadContractDataUtil.setCommodityFoldStatus(commodityFlag, false);
                                    }
                                    updateData(SpreadContractDataUtil.getExchangeContractList(Global.gSpreadContractExchange));
                                }
                            });
                        } else if (contractInfo.getSpreadContractFoldStatus() == 0) {
                            ll1.setVisibility(View.VISIBLE);
                            spreadL.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                        }

                        tvFlag.setText(contractInfo.getExchangeNo());
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorWaipan));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_waipan_new));
                        tvFlag.setVisibility(View.VISIBLE);
                        tvFlag2.setVisibility(View.GONE);
                        tvFlag3.setVisibility(View.GONE);

                        String contractNoStr = contractInfo.getContractNo();
                        // Only contracts whose type is "LX" lose a trailing "0000"; for example,
                        // "XYZ10000" becomes "XYZ1".
                        if (contractNoStr.endsWith("0000") && contractInfo.getContractType().equals("LX")) {
                            contractNoStr = contractNoStr.substring(0, contractNoStr.length() - 4);
                        }
                        // Codes longer than 8 characters wrap after the eighth; for example,
                        // "ABCDEFGHIJ" is shown as "ABCDEFGH" on one line and "IJ" on the next.
                        if (contractNoStr != null && contractNoStr.length() > 8) {
                            String contractSubNo8 = contractNoStr.substring(0, 8);
                            String contractSubRest = contractNoStr.substring(8);
                            contractNoStr = contractSubNo8 + "\n" + contractSubRest;
                        }
                        tvCode.setText(contractNoStr);
                    } else if (contractInfo.getCommodityType().equals("01")) {
                        String contractNoStr = contractInfo.getContractNo();
                        if (contractNoStr.endsWith("0000")) {
                            contractNoStr = contractNoStr.substring(0, contractNoStr.length() - 4);
                        }
                        tvCode.setText(contractNoStr);
                        tvFlag.setText(contractInfo.getExchangeNo());
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorWaipan));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_waipan_new));
                        tvFlag2.setVisibility(View.GONE);
                        tvFlag3.setVisibility(View.GONE);
                    } else if (contractInfo.getCommodityType().equals("10")) {
                        String exchangeNo = contractInfo.getExchangeNo();
                        String contractNo = contractInfo.getContractNo();
                        // For this contract kind the badge reads "HK", and a contract number
                        // longer than 10 characters has every space turned into a line break so it
                        // wraps inside the code column.
                        if (MarketUtils.isHKStockOption(contractInfo)) {
                            if (contractNo.length() > 10 && contractNo.contains(" ")) {
                                contractNo = contractNo.replace(" ", "\n");
                            }
                            tvCode.setText(contractNo);
                            tvFlag.setText("HK");
                        } else {
                            // Other stock contract numbers are expected in the form code.suffix;
                            // for example, "ABC.XY" shows "ABC" as the code and "XY" as the badge.
                            int index = contractNo.indexOf(".");
                            tvCode.setText(contractNo.substring(0, index));
                            tvFlag.setText(contractNo.substring(index + 1));
                        }
                        // The badge colour depends on the exchange number's suffix. Only HKEX and
                        // NASD rows show tvFlag2, and only when StockDao returns "1" for the row's
                        // key. An exchange matching none of these leaves the badge colours as they
                        // were from the row's previous bind.
                        if (exchangeNo.endsWith("HKEX")) {
                            tvFlag.setTextColor(context.getResources().getColor(R.color.colorHK));
                            tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_hk_new));
                            if (AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())).equals("1")) {
                                tvFlag2.setVisibility(View.VISIBLE);
                            } else {
                                tvFlag2.setVisibility(View.GONE);
                            }
                            tvFlag3.setVisibility(View.GONE);
                        } else if (exchangeNo.endsWith("NASD")) {
                            tvFlag.setTextColor(context.getResources().getColor(R.color.colorUS));
                            tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_us_new));
                            if (AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())).equals("1")) {
                                tvFlag2.setVisibility(View.VISIBLE);
                            } else {
                                tvFlag2.setVisibility(View.GONE);
                            }
                            tvFlag3.setVisibility(View.GONE);
                        } else if (exchangeNo.endsWith("KRX")) {
                            tvFlag.setTextColor(context.getResources().getColor(R.color.colorKR));
                            tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_kr_new));
                            tvFlag2.setVisibility(View.GONE);
                            tvFlag3.setVisibility(View.GONE);
                        } else if (exchangeNo.endsWith("SGXQ")) {
                            tvFlag.setTextColor(context.getResources().getColor(R.color.colorSG));
                            tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sg_new));
                            tvFlag2.setVisibility(View.GONE);
                            tvFlag3.setVisibility(View.GONE);
                        } else if (exchangeNo.endsWith("XSSC")) {
                            tvFlag.setTextColor(context.getResources().getColor(R.color.colorSH));
                            tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sh_new));
                            tvFlag2.setVisibility(View.GONE);
                            tvFlag3.setVisibility(View.GONE);
                        } else if (exchangeNo.endsWith("XSEC")) {
                            tvFlag.setTextColor(context.getResources().getColor(R.color.colorSZ));
                            tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sz_new));
                            tvFlag2.setVisibility(View.GONE);
                            tvFlag3.setVisibility(View.GONE);
                        }
                    }
                } else {
                    llCode.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                }
            }

        }

        // In drag mode the listeners sit on the rl_1 view, the same id openDrag registers as the
        // drag handle, rather than on the whole row.
        if (isOpenDrag) {
            holder.itemView.findViewById(R.id.rl_1).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // In fast-order mode on the my-choose page, a long press opens the detail
                    // screen directly. It is refused for contracts of type DEFAUTE and skipped
                    // while any of the three Global window flags is set. Otherwise the long press
                    // opens the options dialog through onItemLongClick.
                    if (Global.isFastOrderMode&&isMyChoosePage) {
                        if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                            ToastUtil.showShort(R.string.error_shangpinweikaifang);
                            return true;
                        }
                        if (Global.isTradeCheckWindowShow || Global.isRiskWindowShow || Global.isOrderRiskWindowShow) {
                            return true;
                        }
                        // The detail screen receives the whole list: all non-null contracts are
                        // copied into Global.gContractInfoList, and the row's current adapter
                        // position is stored as the starting index, read at click time rather than
                        // bind time.
                        Global.OUT_FUTURES = 2;
                        Global.gContractInfoList.clear();
                        for (int i = 0; i < contractInfoList.size(); i++) {
                            if (contractInfoList.get(i) != null)
                                Global.gContractInfoList.add(contractInfoList.get(i));
                        }
                        Global.gContractInfoIndex = holder.getAdapterPosition();
                        ArrayMap<String,Boolean> bundle = new ArrayMap<>();
                        bundle.put("PARA_NO_LOGIN",true);
                        RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", bundle, postcard ->null);
                    } else {
                        if (!isChoose()) {
                            onItemLongClick(contractInfo, v, holder.getAdapterPosition());
                        }
                    }
                    return true;
                }
            });
            holder.itemView.findViewById(R.id.rl_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In fast-order mode on the my-choose page, a tap sends the contract to the
                    // fast-order window over EventBus instead of opening the detail screen.
                    if (Global.isFastOrderMode && MarketViewUtils.this.isMyChoosePage) {
                        EventBus.getDefault().post(new EventBusUtil.SendInfoToFastOrderWindow(contractInfo));
                    } else {
                        if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                            ToastUtil.showShort(R.string.error_shangpinweikaifang);
                            return;
                        }
                        Global.OUT_FUTURES = 2;
                        Global.gContractInfoList.clear();
                        for (int i = 0; i < contractInfoList.size(); i++) {
                            if (contractInfoList.get(i) != null)
                                Global.gContractInfoList.add(contractInfoList.get(i));
                        }
                        Global.gContractInfoIndex = holder.getAdapterPosition();
                        ArrayMap<String,Boolean> bundle = new ArrayMap<>();
                        bundle.put("PARA_NO_LOGIN",true);
                        RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", bundle, postcard ->null);
                    }
                }
            });

        } else {
            // Without drag, a tap first checks whether the bottom text panel is open; if it is,
            // the tap only collapses the panel and nothing else happens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (marketListView.rvMarketListText.getVisibility() == View.VISIBLE) {
                        if (marketListView.bottomMinHeight == 0) {
                            marketListView.bottomMinHeight = marketListView.llMarketListBottom.getHeight();
                        }
                        marketListView.moveToViewBottom();
                        marketListView.moveToViewLocationText();
                        marketListView.ivTop.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_arrow_up));
                    } else {
                        if (Global.isFastOrderMode && MarketViewUtils.this.isMyChoosePage) {
                            EventBus.getDefault().post(new EventBusUtil.SendInfoToFastOrderWindow(contractInfo));
                        } else {
                            if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                                ToastUtil.showShort(R.string.error_shangpinweikaifang);
                                return;
                            }
                            Global.OUT_FUTURES = 2;
                            Global.gContractInfoList.clear();
                            for (int i = 0; i < contractInfoList.size(); i++) {
                                if (contractInfoList.get(i) != null)
                                    Global.gContractInfoList.add(contractInfoList.get(i));
                            }
                            Global.gContractInfoIndex = holder.getAdapterPosition();
                            ArrayMap<String,Boolean> bundle = new ArrayMap<>();
                            bundle.put("PARA_NO_LOGIN",true);
                            RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", bundle, postcard ->null);
                        }
                    }
                }
            });
            // The long press follows the same fast-order rule as the drag-mode version, except
            // that outside fast-order mode it always opens the options dialog.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (Global.isFastOrderMode && MarketViewUtils.this.isMyChoosePage) {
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
                            if (contractInfoList.get(i) != null)
                                Global.gContractInfoList.add(contractInfoList.get(i));
                        }
                        Global.gContractInfoIndex = holder.getAdapterPosition();
                        ArrayMap<String,Boolean> bundle = new ArrayMap<>();
                        bundle.put("PARA_NO_LOGIN",true);
                        RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", bundle, postcard ->null);
                    } else {
                        onItemLongClick(contractInfo, v, holder.getAdapterPosition());
                    }
                    return true;
                }
            });

        }

        // Quote choice: use the row's stored quote, otherwise fall back to
        // Global.contractMarketMap. The map lookup tests the key built with string concatenation
        // but reads it with StringUtils.combineString.
        MarketContract marketContract = (MarketContract) marketInfo;
        if (marketContract == null) {
            if (Global.contractMarketMap.containsKey(contractInfo.getExchangeNo() + contractInfo.getContractNo())) {
                marketContract = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
        }
        // Without quote permission the live quote is discarded. The row then uses the
        // delayed-quote entry, keyed by exchange plus contract number (or the main-contract code
        // for main contracts), or no quote at all.
        if (!PermissionUtils.havePermission(contractInfo)) {
            String exchangeNo = contractInfo.getExchangeNo();
            String contractNoStr = contractInfo.getContractNo();
            if (MarketUtils.isMainContract(contractInfo)) {
                contractNoStr = MarketUtils.getMainContractCode(contractInfo);
            }
            if (Global.contractDelayMarketMap.containsKey(exchangeNo + contractNoStr)) {
                marketContract = (MarketContract) Global.contractDelayMarketMap.get(exchangeNo + contractNoStr);
            } else {
                marketContract = null;
            }
            isShowPan(false);
        }
        if (marketContract != null) {
            MarketTpye marketTpye = MarketUtils.getType(contractInfo);
            // Precision and tick size are copied from the contract into the quote object; when the
            // quote came from Global.contractMarketMap, this changes the shared instance held
            // there.
            switch (MarketTpye.generalType(marketTpye)) {
                case FUTURE:
                case CFUTURE:
                    marketContract.FDotNum = contractInfo.getFDotNum();
                    marketContract.FLowerTick = contractInfo.getFLowerTick();
                    // Global.isShowRose and Global.isShowFilledNum are switched by tapping the
                    // third and fourth header titles; each tap refreshes every row, which then
                    // takes this branch.
                    if (!Global.isShowRose) {
                        tv3.setText(marketContract.getFallrise());
                    } else {
                        tv3.setText(marketContract.getRose());
                    }
                    if (!Global.isShowFilledNum){
                        // For futures an empty hold or filled number shows "--", while the stock
                        // branch below passes the raw value to ArithDecimal.changeUnit.
                        tv4.setText(!CommonUtils.isCurrPriceEmpty(marketContract.holdNum)?marketContract.holdNum:"--");
                    }else{
                        tv4.setText(!CommonUtils.isCurrPriceEmpty(marketContract.filledNum)?marketContract.filledNum:"--");
                    }
                    tv2.setText(ArithDecimal.getShowString(marketContract.getCurrPrice(), contractInfo.getFDotNum()));
                    isShowPan(false);
                    break;
                case STOCK:
                    // The extra price line appears only for NASD rows when isChoose() is true and
                    // the quote type is "Z". PriceType "1" shows prePrice and "3" shows
                    // afterPrice, each hidden when empty; every other case hides the line.
                    if (contractInfo.getExchangeNo().equals("NASD")&&isChoose()) {
                        if(marketContract.type.equals("Z")) {
                            if(marketContract.PriceType.equals("1")){
                                if(CommonUtils.isCurrPriceEmpty(marketContract.prePrice)){
                                    isShowPan(false);
                                }else {
                                    isShowPan(true);
                                    tv21.setText(marketContract.prePrice);
                                    tv41.setText(context.getString(R.string.mychoose_stock_content_panqian));
                                }
                            }else if(marketContract.PriceType.equals("3")) {
                                if(CommonUtils.isCurrPriceEmpty(marketContract.afterPrice)){
                                    isShowPan(false);
                                }else {
                                    isShowPan(true);
                                    tv21.setText(marketContract.afterPrice);
                                    tv41.setText(context.getString(R.string.mychoose_stock_content_panhou));
                                }
                            }else{
                                isShowPan(false);
                            }
                        }
                    }else{
                        isShowPan(false);
                    }

                    // tv31 is only rewritten for PriceType "1" or "3"; for other values it keeps
                    // older text, which isShowPan hides in that case.
                    if (!Global.isShowRose) {
                        tv3.setText(marketContract.getStockFallrise());
                        if(marketContract.PriceType.equals("1")){
                            tv31.setText(marketContract.getUSStockPanFillRose(true));
                        }else if(marketContract.PriceType.equals("3")){
                            tv31.setText(marketContract.getUSStockPanFillRose(false));
                        }
                    } else {
                        tv3.setText(marketContract.getStockRose());
                        if(marketContract.PriceType.equals("1")){
                            tv31.setText(marketContract.getUSStockPanRose(true));
                        }else if(marketContract.PriceType.equals("3")){
                            tv31.setText(marketContract.getUSStockPanRose(false));
                        }
                    }
                    if (!Global.isShowFilledNum) {
                        tv4.setText(ArithDecimal.changeUnit(marketContract.holdNum, context));
                    } else {
                        tv4.setText(ArithDecimal.changeUnit(marketContract.filledNum, context));
                    }
                    tv2.setText(!CommonUtils.isCurrPriceEmpty(marketContract.getCurrPrice()) ? marketContract.getCurrPrice() : "--");
                    break;
            }
            // Price and change colours are set after the switch, so they apply to every quote
            // type, including types the switch does not handle.
            tv2.setTextColor(marketContract.getColorByPrice(context, marketContract.getCurrPrice()));
            tv3.setTextColor(marketContract.getColorByPrice(context, marketContract.getCurrPrice()));
            // An empty current price is passed as "0", so JianBianUtils always gets a numeric
            // string keyed by the contract number.
            String itemMarketPrice;
            if(CommonUtils.isCurrPriceEmpty(marketContract.getCurrPrice())){
                itemMarketPrice = "0";
            }else {
                itemMarketPrice = marketContract.getCurrPrice();
            }
            JianBianUtils.bind(holder.itemView.findViewById(R.id.fl_jianbian), contractInfo.getContractNo(),
                    itemMarketPrice);
        }else{
            isShowPan(false);
        }
    }

    /**
     * Refreshes the rows the list view currently displays, as opposed to updateClean, which
     * refreshes the full data set.
     */
    public void notifyDiaplayDataSetChanged(){
        marketListView.notifyDiaplayDataSetChanged();
    }

    /**
     * Collects the selected contracts in list order and passes them to WordUtils.addGroupChoose
     * with an empty click callback and this instance's tag.
     */
    public void addAll() {
        List<ContractInfo> selectContract = new ArrayList<>();
        for (int i = 0; i < contractInfoList.size(); i++) {
            if (contractInfoList.get(i).isSelect()) {
                selectContract.add(contractInfoList.get(i));
            }
        }
        WordUtils.addGroupChoose(context, selectContract, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, TAG);
    }

    /**
     * Selects every row and reports the full count. setSelectNum must have been called first,
     * because the count is always delivered to selectNum.
     */
    public void all() {
        for (int i = 0; i < contractInfoList.size(); i++) {
            contractInfoList.get(i).setSelect(true);
        }
        marketListView.notifyDiaplayDataSetChanged();
        selectNum.num(contractInfoList.size());
    }

    /**
     * Clears every selection and reports a count of zero to the same callback.
     */
    public void allClose() {
        for (int i = 0; i < contractInfoList.size(); i++) {
            contractInfoList.get(i).setSelect(false);
        }
        marketListView.notifyDiaplayDataSetChanged();
        selectNum.num(0);
    }

    /**
     * Flips one contract and then recounts by scanning the whole list rather than adjusting a
     * counter. For example, with 5 rows of which 2 are selected, checking a third reports 3.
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

    public boolean isIscheckVisible() {
        return ischeckVisible;
    }

    /**
     * Returns false, which keeps the default row layout and the non-NASD path in
     * bindStockPickItemView.
     */
    private boolean isStockPickReturnAct() {
        return false;
    }

    public void setIscheckVisible(boolean ischeckVisible) {
        this.ischeckVisible = ischeckVisible;
    }

    /**
     * Binds a row of the stock-pick layout: checkbox state, name and code badges, and the quote
     * columns. The quote is resolved twice: once inside the !skipContent block, and again after
     * the listeners are installed. The second pass rewrites price, change and volume with colours,
     * so those columns refresh even when skipContent is true.
     */
    private void bindStockPickItemView(MarketInfo marketInfo, ContractInfo contractInfo, RecyclerView.ViewHolder holder, boolean skipContent, int position) {
        CheckBox checked = holder.itemView.findViewById(R.id.cb_select);
        checked.setChecked(contractInfo.isSelect());
        holder.itemView.setSelected(contractInfo.isSelect());
        if (isIscheckVisible()) {
            checked.setVisibility(View.VISIBLE);
        } else {
            checked.setVisibility(View.GONE);
        }
        // The checkbox toggles the contract's selection and reports the new count; no rebind is
        // triggered, because the checkbox shows its own checked state.
        checked.setOnClickListener(new View.OnClickListener() {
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
        tv21 = holder.itemView.findViewById(R.id.tv_21);//盘前
        tv31 = holder.itemView.findViewById(R.id.tv_31);//盘前涨跌幅
        tv41 = holder.itemView.findViewById(R.id.tv_41);//盘前文字
        tvDelay = holder.itemView.findViewById(R.id.tv_delay);
        tv1.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
        tvCode.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
        tv2.setText("--");
        tv2.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
        tv3.setText("--");
        tv3.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
        tv4.setText("--");
        tv4.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));

        MarketContract marketContract = null;
        if (!skipContent) {//合约代码、名称
            WordUtils.getContractName(context, tv1, contractInfo);
            if (Global.isShowCode) {
                llCode.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.VISIBLE);
                WordUtils.getContractCode(context, tvDelay, contractInfo);
                // Only commodity type "10" rows get exchange badges in this layout; other types
                // keep the name line only.
                if (contractInfo.getCommodityType().equals("10")) {
                    String exchangeNo = contractInfo.getExchangeNo();
                    String contractNo = contractInfo.getContractNo();
                    if (MarketUtils.isHKStockOption(contractInfo)) {
                        if (contractNo.length() > 10 && contractNo.contains(" ")) {
                            contractNo = contractNo.replace(" ", "\n");
                        }
                        tvCode.setText(contractNo);
                        tvFlag.setText("HK");
                    } else {
                        int index = contractNo.indexOf(".");
                        tvCode.setText(contractNo.substring(0, index));
                        tvFlag.setText(contractNo.substring(index + 1));
                    }
                    if (exchangeNo.endsWith("HKEX")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorHK));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_hk_new));
                        if (AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())).equals("1")) {
                            tvFlag2.setVisibility(View.VISIBLE);
                        } else {
                            tvFlag2.setVisibility(View.GONE);
                        }
                        tvFlag3.setVisibility(View.GONE);
                    } else if (exchangeNo.endsWith("NASD")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorUS));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_us_new));
                        if (AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())).equals("1")) {
                            tvFlag2.setVisibility(View.VISIBLE);
                        } else {
                            tvFlag2.setVisibility(View.GONE);
                        }
                        tvFlag3.setVisibility(View.GONE);
                    } else if (exchangeNo.endsWith("KRX")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorKR));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_kr_new));
                        tvFlag2.setVisibility(View.GONE);
                        tvFlag3.setVisibility(View.GONE);
                    } else if (exchangeNo.endsWith("SGXQ")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorSG));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sg_new));
                        tvFlag2.setVisibility(View.GONE);
                        tvFlag3.setVisibility(View.GONE);
                    } else if (exchangeNo.endsWith("XSSC")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorSH));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sh_new));
                        tvFlag2.setVisibility(View.GONE);
                        tvFlag3.setVisibility(View.GONE);
                    } else if (exchangeNo.endsWith("XSEC")) {
                        tvFlag.setTextColor(context.getResources().getColor(R.color.colorSZ));
                        tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sz_new));
                        tvFlag2.setVisibility(View.GONE);
                        tvFlag3.setVisibility(View.GONE);
                    }
                }
            } else {
                llCode.setVisibility(View.GONE);
                tv1.setVisibility(View.VISIBLE);
            }

            MarketContract marketContract1 = (MarketContract) marketInfo;
            if (marketContract1 == null) {
                if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                    marketContract1 = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                }
            }
            // Unlike bindItemView, the delayed-quote key here always uses the contract number,
            // with no main-contract substitution.
            if (!PermissionUtils.havePermission(contractInfo)) {
                if (Global.contractDelayMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                    marketContract1 = (MarketContract) Global.contractDelayMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                } else {
                    marketContract1 = null;
                }
                isShowPan(false);
            }
            if (marketContract1 != null) {
                // The pre- or after-price line follows the same PriceType rule as bindItemView,
                // but it is gated on NASD together with isStockPickReturnAct().
                if (contractInfo.getExchangeNo().equals("NASD")&&isStockPickReturnAct()) {
                    if(marketContract1.type.equals("Z")) {
                        if(marketContract1.PriceType.equals("1")){
                            if(CommonUtils.isCurrPriceEmpty(marketContract1.prePrice)){
                                isShowPan(false);
                            }else {
                                isShowPan(true);
                                tv21.setText(marketContract1.prePrice);
                                tv41.setText(context.getString(R.string.mychoose_stock_content_panqian));
                            }
                        }else if(marketContract1.PriceType.equals("3")) {
                            if(CommonUtils.isCurrPriceEmpty(marketContract1.afterPrice)){
                                isShowPan(false);
                            }else {
                                isShowPan(true);
                                tv21.setText(marketContract1.afterPrice);
                                tv41.setText(context.getString(R.string.mychoose_stock_content_panhou));
                            }
                        }else{
                            isShowPan(false);
                        }
                    }
                }else{
                    isShowPan(false);
                }
                if (!Global.isShowRose) {
                    tv3.setText(marketContract1.getStockFallrise());
                    if(marketContract1.PriceType.equals("1")){
                        tv31.setText(marketContract1.getUSStockPanFillRose(true));
                    }else if(marketContract1.PriceType.equals("3")){
                        tv31.setText(marketContract1.getUSStockPanFillRose(false));
                    }
                } else {
                    tv3.setText(marketContract1.getStockRose());
                    if(marketContract1.PriceType.equals("1")){
                        tv31.setText(marketContract1.getUSStockPanRose(true));
                    }else if(marketContract1.PriceType.equals("3")){
                        tv31.setText(marketContract1.getUSStockPanRose(false));
                    }
                }
                if (!Global.isShowFilledNum) {
                    tv4.setText(ArithDecimal.changeUnit(marketContract1.holdNum, context));
                } else {
                    tv4.setText(ArithDecimal.changeUnit(marketContract1.filledNum, context));
                }
                tv2.setText(CommonUtils.isCurrPriceEmpty(marketContract1.getCurrPrice())?"--":marketContract1.getCurrPrice());
            }
        }
        // Row tap: fast-order mode on the my-choose page posts to the fast-order window; otherwise
        // it opens the detail screen with the copied global list, as in bindItemView.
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
                for (int i = 0; i < contractInfoList.size(); i++) {
                    if (contractInfoList.get(i) != null)
                        Global.gContractInfoList.add(contractInfoList.get(i));
                }
                Global.gContractInfoIndex = holder.getAdapterPosition();
                ArrayMap<String,Boolean> bundle = new ArrayMap<>();
                bundle.put("PARA_NO_LOGIN",true);
                RouterKt.launchActivity(MarketViewUtils.this, "/shell/ContractDetail3Activity", bundle, postcard ->null);
            }
        });
        // Long press: same fast-order rules as bindItemView, otherwise the options dialog.
        holder.itemView.setOnLongClickListener(v -> {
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
                    if (contractInfoList.get(i) != null)
                        Global.gContractInfoList.add(contractInfoList.get(i));
                }
                Global.gContractInfoIndex = holder.getAdapterPosition();
                ArrayMap<String,Boolean> bundle = new ArrayMap<>();
                bundle.put("PARA_NO_LOGIN",true);
                RouterKt.launchActivity(MarketViewUtils.this, "/shell/ContractDetail3Activity", bundle, postcard ->null);
            } else {
                onItemLongClick(contractInfo, v, holder.getAdapterPosition());
            }
            return true;
        });


        // Second quote pass: with permission the live quote is used; without it, the delayed entry
        // is used if one exists, otherwise no quote, leaving the "--" values set at the top.
        MarketContract marketContract1 = (MarketContract) marketInfo;
        if (marketContract1 == null) {
            if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                marketContract1 = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
        }
        if (PermissionUtils.havePermission(contractInfo)) {
            marketContract = marketContract1;
        } else {
            if (Global.contractDelayMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                marketContract = (MarketContract) Global.contractDelayMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
        }
        if (marketContract != null) {
            if (!Global.isShowRose) {
                tv3.setText(marketContract.getStockFallrise());
            } else {
                tv3.setText(marketContract.getStockRose());
            }
            if (!Global.isShowFilledNum) {
                tv4.setText(ArithDecimal.changeUnit(marketContract.holdNum, context));
            } else {
                tv4.setText(ArithDecimal.changeUnit(marketContract.filledNum, context));
            }
            tv2.setText(!CommonUtils.isCurrPriceEmpty(marketContract.getCurrPrice()) ? marketContract.getCurrPrice() : "--");
            tv2.setTextColor(marketContract.getColorByPrice(context, marketContract.getCurrPrice()));
            tv3.setTextColor(marketContract.getColorByPrice(context, marketContract.getCurrPrice()));
        }
    }

    /**
     * 盘前
     */
    private void isShowPan(Boolean isShow){
        if(isShow){
            tv21.setVisibility(View.VISIBLE);
            tv31.setVisibility(View.VISIBLE);
            tv41.setVisibility(View.VISIBLE);
        }else{
            tv21.setVisibility(View.GONE);
            tv31.setVisibility(View.GONE);
            tv41.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until ll1 has been assigned by a bindItemView call. Theme value 0 gives a white
     * row background and any other value the dark one. Only theme 1 resets the price, change and
     * volume text colours, and bindItemView later recolours them from the quote.
     */
    private void setViewsColor() {
        if (ll1 != null) {
            if(Global.gThemeSelectValue == 0) {
                ll1.setBackgroundResource(R.color.colorWhite);
            }else {
                ll1.setBackgroundResource(R.color.ff202020);
            }

            tv1.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
            tvCode.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
            if(Global.gThemeSelectValue == 1){//黑色需要设置涨跌幅颜色
                tv2.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
                tv3.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
                tv4.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
            }
            tv41.setBackgroundColor(ThemeChangeUtil.getColor("colorBlack50",true));
        }
    }

    /**
     * Registers rl_1 as the drag handle and DragListener to keep the parallel lists and stored
     * order in step with moves.
     */
    private void openDrag() {
        marketListView.setDragViewId(R.id.rl_1);
        marketListView.setDragListener(new DragListener());
    }

    /**
     * Contracts of type DEFAUTE get a toast instead of the dialog. The delete callback removes the
     * row at the captured position from both parallel lists and the list view only when isChoose()
     * is true.
     */
    private void onItemLongClick(ContractInfo contractInfo, View currentView, int position) {
        if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
            ToastUtil.showShort(R.string.error_shangpinweikaifang);
            return;
        }
        OptionalDialog dlg = OptionalDialog.getInstances(context, contractInfo);
        dlg.setChooseDeleteCall(new OptionalDialog.MyChooseDeleteCall() {
            @Override
            public void onDelete() {
                if (isChoose()) {
                    contractCodeList.remove(position);
                    marketInfoList.remove(position);
                    marketListView.rmoeveItem(position);
                }
            }

            @Override
            public String tag() {
                return TAG;
            }
        });
        dlg.show();
    }

    /**
     * Rebuilds the global request lists from the displayed rows only. Future rows go through
     * MarketUtils.getReqContractCode, and all others use getExchange_Contract. Rows that are null
     * or have an empty commodity type are skipped. The lists are global, so each call replaces
     * whatever another caller put in them.
     */
    public void sortOutReqParameter() {
        LogUtils.d(TAG, "------更新行情请求---------isBind::" + isBind);
        if (!isBind) {
            return;
        }
        Global.reqMarketMyScollList.clear();
        Global.reqStockMarketMyScollList.clear();
        for (int i = 0; i < displayList.size(); i++) {
            ContractInfo contractInfo = displayList.get(i);
            if (contractInfo != null && !CommonUtils.isEmpty(contractInfo.getCommodityType())) {
                if (MarketUtils.isFuture(contractInfo)) {
                    String reqContractNo = MarketUtils.getReqContractCode(contractInfo);
                    Global.reqMarketMyScollList.add(reqContractNo);
                } else {
                    Global.reqStockMarketMyScollList.add(contractInfo.getExchange_Contract());
                }
            }
        }
        LogUtils.d(TAG, "------更新行情请求 期货个数---------" + Global.reqMarketMyScollList.size() + " 股票个数" + Global.reqStockMarketMyScollList.size());
        // A feed is asked for data only when its list is non-empty. Global.userNewMarket selects
        // the one-type request with "+T" instead of the plain request, both using
        // Global.MARKETTIMEINTERVAL.
        if (marketDataFeed != null && !Global.reqMarketMyScollList.isEmpty()) {
            if (Global.userNewMarket){
                marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
            }else {
                marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
            }
        }
        if (stockMarketDataFeed != null && !Global.reqStockMarketMyScollList.isEmpty()) {
            stockMarketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
        }
    }

    /**
     * Called by the observed feeds. Reading handler into a local first means that a stopBind
     * nulling the field after the null check cannot cause a NullPointerException on the send.
     * Message 1 carries a live quote and message 2 a delayed one.
     */
    @Override
    public void update(Observable observable, Object o) {
        MyHandler currentHandler = handler;
        if (o instanceof MarketInfo) {
            if (currentHandler != null) {
                Message message = new Message();
                message.what = 1;
                message.obj = o;
                currentHandler.sendMessage(message);
            }
        } else if (o instanceof TraderTag) {
            TraderTag traderTag = (TraderTag) o;
            if (traderTag.mType != TraderTag.TRADER_TYPE_LOGINRID_OUT) {
                int mType = traderTag.mType;
            }
        } else if (o instanceof DelayMarketInfo) {
            if (currentHandler != null) {
                Message message = new Message();
                message.what = 2;
                message.obj = o;
                currentHandler.sendMessage(message);
            }
        }
    }

    /**
     * Quotes with an empty current price are ignored, so a row keeps its last good quote. The
     * quote is stored at the first and last row with a matching key; with a single match both are
     * the same row, which is then notified twice. For example, a key at rows 2 and 7 updates both
     * rows.
     */
    private void updateItemMarket(MarketInfo marketInfo) {
        if (CommonUtils.isCurrPriceEmpty(marketInfo.currPrice)) {
            return;
        }
        String code = marketInfo.getExchangeCode() + marketInfo.code;
        int index = contractCodeList.indexOf(code);
        if (index >= 0) {
            marketInfoList.set(index, marketInfo);
            marketListView.notifyItemChanged(index);
            int lastIndex = contractCodeList.lastIndexOf(code);
            if (lastIndex >= 0) {
                marketInfoList.set(lastIndex, marketInfo);
                marketListView.notifyItemChanged(lastIndex);
            }
        }
    }

    /**
     * Full data-set refresh without touching the parallel lists.
     */
    public void updateClean() {
        marketListView.notifyDataSetChanged();
    }

    /**
     * Enables the fast-order behaviour of taps and long presses, which is only active together
     * with Global.isFastOrderMode.
     */
    public void isMyChoosePage(boolean isMyChoosePage) {
        this.isMyChoosePage = isMyChoosePage;
    }

    public void setSelectNum(SelectNum selectNum) {
        this.selectNum = selectNum;
    }

    /**
     * Delayed quotes are not stored in marketInfoList; the matching rows are only rebound, and
     * they read the value from Global.contractDelayMarketMap.
     */
    private void updateItemDelayMarket(MarketInfo marketInfo) {
        String code = marketInfo.getExchangeCode() + marketInfo.code;
        int index = contractCodeList.indexOf(code);
        if (index >= 0) {
            marketListView.notifyItemChanged(index);
            int lastIndex = contractCodeList.lastIndexOf(code);
            if (lastIndex >= 0) {
                marketListView.notifyItemChanged(lastIndex);
            }
        }
    }

    /**
     * Static, with a weak reference, so queued messages hold no strong link to the enclosing
     * instance; messages that arrive after it is collected are dropped.
     */
    static class MyHandler extends Handler {
        private WeakReference<MarketViewUtils> weakReference;

        MyHandler(MarketViewUtils object) {
            this.weakReference = new WeakReference<>(object);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference == null) {
                return;
            }
            MarketViewUtils object = weakReference.get();
            if (object == null) {
                return;
            }
            // Message 1 stores and shows a live quote; message 2 unwraps the delayed quote and
            // only triggers a rebind of its rows. Other values are ignored.
            switch (msg.what) {
                case 1:
                    MarketInfo marketInfo = (MarketInfo) msg.obj;
                    if (marketInfo == null) {
                        return;
                    }
                    object.updateItemMarket(marketInfo);
                    break;
                case 2:
                    DelayMarketInfo delayMarketInfo = (DelayMarketInfo) msg.obj;
                    if (delayMarketInfo == null) {
                        return;
                    }
                    object.updateItemDelayMarket(delayMarketInfo.getMarketInfo());
                    break;
            }
        }
    }


    /**
     * Receives the current number of selected rows after all, allClose or inverse.
     */
    public interface SelectNum {
        void num(int num);
    }

    /**
     * Each time the list view reports a new set of displayed rows, the set is stored and quote
     * requests are reissued, as long as binding is active.
     */
    private class DisplayDataBind implements MarketListView.DisplayDataBind<ContractInfo> {
        @Override
        public void onDisplayDataListChanged(List<ContractInfo> datas) {
            displayList = datas;
            LogUtils.d(TAG, "更新需要更新请求条目个数 " + datas.size());
            sortOutReqParameter();
        }
    }

    private class DragListener implements MarketListView.DragListener {
        @Override
        public void onMove(int fromPosition, int toPosition) {
            // A move past the last quote index is ignored; otherwise keys and quotes are swapped
            // so that they stay with their contract while the row is dragged.
            if (toPosition > marketInfoList.size() - 1) {
                return;
            }
            Collections.swap(contractCodeList, fromPosition, toPosition);
            Collections.swap(marketInfoList, fromPosition, toPosition);
        }

        @Override
        public void onClearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            // After the drop, the stored order is updated using the contract now at toPosition;
            // dropping on the last position or beyond also calls ChooseUtils.noticeUpdate.
            AccessDbManager.create(MyChooseDao.class).resortBySortNo(StringUtils.combineString(contractInfoList.get(toPosition).getExchangeNo(), contractInfoList.get(toPosition).getContractNo()), fromPosition, toPosition, TAG);
            if (toPosition >= contractInfoList.size() - 1) {
                ChooseUtils.noticeUpdate();
            }
        }
    }

    /**
     * Builds the column header. Its third and fourth titles switch the global change and volume
     * display modes, and each switch refreshes the displayed rows.
     */
    public class TitleViewBind implements MarketListView.TitleViewBind {
        private Context context;
        private View line;
        private LinearLayout llTitle1;
        private TextView title1;
        private TextView title2;
        private TextView title3;
        private TextView title4;
        private ImageView ivTitle1;
        private ImageView ivTitle3;
        private ImageView ivTitle4;
        private boolean isContractCode = false;

        public TitleViewBind(Context context) {
            this.context = context;
        }

        @Override
        public View getTitleView() {
            // Inflated without a parent, so layout parameters come from the view the list view
            // inserts it into.
            View rootView = LayoutInflater.from(context).inflate(R.layout.title_market_list, null);
            line = rootView.findViewById(R.id.line);
            llTitle1 = rootView.findViewById(R.id.ll_title1);
            title1 = rootView.findViewById(R.id.tv_title1);
            title2 = rootView.findViewById(R.id.tv_title2);
            title3 = rootView.findViewById(R.id.tv_title3);
            title4 = rootView.findViewById(R.id.tv_title4);
            ivTitle1 = rootView.findViewById(R.id.iv_title1);
            ivTitle3 = rootView.findViewById(R.id.iv_title3);
            ivTitle4 = rootView.findViewById(R.id.iv_title4);

            // This calls the enclosing class's setViewsColor, which acts on the row fields and
            // does nothing while ll1 is null.
            setViewsColor();

            title1.setText(R.string.text_heyuemingcheng);
            title3.setText(Global.isShowRose ? R.string.title_contract_increase : R.string.title_contract_up_down);
            // The fourth title starts as volume when filled numbers are shown; otherwise it is
            // hold for future types and quota for stock types, and other types keep the layout's
            // text.
            if (Global.isShowFilledNum) {
                title4.setText(R.string.title_contract_volume);
            } else {
            switch (MarketTpye.generalType(marketType)) {
                case FUTURE:
                case CFUTURE:
                        title4.setText(R.string.title_contract_hold);
                    break;
                case STOCK:
                        title4.setText(R.string.title_contract_quota);
                    break;
                } }
            // Option lists head the first column with the strike price, matching the strike shown
            // by bindItemView, and the title gets no click handling.
            if (marketType == MarketTpye.OPTION) {
                title1.setText(R.string.title_contract_strick_price);
                ((View) title1.getParent()).setOnClickListener(null);
            } else {
                ((View) title1.getParent()).setOnClickListener(v -> {
                });
            }
            title2.setText(R.string.title_contract_new_price);
            ((View) title3.getParent()).setOnClickListener(v -> {
                // Flips Global.isShowRose; since the flag is global, other lists pick up the new
                // mode on their next bind.
                if (!Global.isShowRose) {
                    Global.isShowRose = true;
                    title3.setText(R.string.title_contract_increase);
                } else {
                    Global.isShowRose = false;
                    title3.setText(R.string.title_contract_up_down);
                }
                marketListView.notifyDiaplayDataSetChanged();
            });

            ((View)title4.getParent()).setOnClickListener(v -> {
                // Switching back from volume sets the hold title and then overrides it with quota
                // for stock types, mirroring the initial choice above.
                if (!Global.isShowFilledNum) {
                    Global.isShowFilledNum = true;
                    title4.setText(R.string.title_contract_volume);
                } else {
                    Global.isShowFilledNum = false;
                    title4.setText(R.string.title_contract_hold);
                    switch (MarketTpye.generalType(marketType)) {
                        case FUTURE:
                        case CFUTURE:
                                title4.setText(R.string.title_contract_hold);
                            break;
                        case STOCK:
                                title4.setText(R.string.title_contract_quota);
                            break;
                    }
                }
                marketListView.notifyDiaplayDataSetChanged();
            });
            return rootView;
        }
    }


    /**
     * Chooses the row layout from viewType (1 for stock-pick, otherwise the default) and sends
     * each bind to the matching bind method.
     */
    private class ContentViewBind implements MarketListView.ContentViewBind<ContractInfo> {
        private List<ContractInfo> list;
        private int viewType;

        ContentViewBind(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public int getContentLayoutId() {
            if (viewType == 1) {
                return R.layout.item_market_list_stockpick;
            } else {
                return R.layout.item_market_list;
            }
        }

        @Override
        public void onCreateViewHolder(ViewHolder holder) {

        }

        @Override
        public void onViewBind(ContractInfo data, ViewHolder holder, int position, boolean skipContent) {
            // Positions at or beyond marketInfoList's size and null contracts are skipped, so a
            // bind arriving before updateData has rebuilt the lists does nothing.
            if(position < marketInfoList.size()){
                if(data == null){
                    return;
                }

                if (viewType == 1){
                    bindStockPickItemView(marketInfoList.get(position), data, holder, skipContent, position);
                }else {
                    bindItemView(marketInfoList.get(position), data, holder, skipContent);
                }
            }
        }
    }

    /**
     * Binds each bottom-bar button to its text; a tap highlights the button, collapses the text
     * panel when it is open, then reloads or scrolls.
     */
    private class BottomViewBind implements MarketListView.BottomViewBind<String> {
        @Override
        public void onViewBind(TextView holer, String data, int position) {
            holer.setText(data);
            holer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    marketListView.setButtonIndex(position);
                    if (marketListView.rvMarketListText.getVisibility() == View.VISIBLE) {
                        if (marketListView.bottomMinHeight == 0) {
                            marketListView.bottomMinHeight = marketListView.llMarketListBottom.getHeight();
                        }
                        marketListView.moveToViewBottom();
                        marketListView.moveToViewLocationText();
                        marketListView.ivTop.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_arrow_up));
                    }
                    // In main mode, button 0 loads the full main-contract list for commodity type
                    // "00", and any other button loads the list filtered by the button's text.
                    if (isMain) {
                        List<ContractInfo> list;
                        if (position == 0) {
                            list = AccessDbManager.create(MainContractDao.class).getMainContractList("00",null);
                        } else {
                            list = AccessDbManager.create(MainContractDao.class).getMainContractList("00",data);
                        }
                        updateData(list);
                    } else {
                        // Otherwise the list scrolls to the first contract whose display name (or
                        // commodity number, when English is in use) equals the button text.
                        // Contract numbers that start with the commodity number written twice, or
                        // that end in "0000", are skipped.
                        for (int i = 0; i < contractInfoList.size(); i++) {
                            ContractInfo bean = contractInfoList.get(i);
                            String name = DisplayNameUtil.getDisplayCommodityName(bean);
                            if (Global.appUseUSLanguage){
                                name = bean.getCommodityNo();
                            }
                          LogUtils.i("MarketViewutils.....","  data:" + data+"----name:"+name);
                            String contract = bean.getContractNo();
                            String comno = bean.getCommodityNo();
                            String sub = comno + comno;
                            if (TextUtils.equals(data, name) && !contract.startsWith(sub) && !contract.endsWith("0000")) {
                                LogUtils.i(TAG,"bottom text position = " + i);
                                int index = i;
                                // A match at index 0 or 1 scrolls to that index; a later match
                                // scrolls one position earlier. For example, a match at i = 5
                                // calls moveToPosition(4).
                                if (i > 1) {
                                    index = index - 1;
                                }
                                marketListView.moveToPosition(index);
                                return;
                            }
                        }
                    }
                }
            });
        }
    }

}
