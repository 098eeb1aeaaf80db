/*
 * Shows a list of contracts with quote columns that scroll sideways, and keeps those quotes live
 * from a stock market data feed. The title and content binders are wired into a MarketListView
 * that renders rows from three index-aligned lists: contracts, lookup keys and cached quotes. When
 * the visible rows change, the global request list is rebuilt and quotes are requested for the
 * visible rows only, but only while bound. Quotes reach Observer.update, go through a Handler, are
 * matched by key to a row, stored and redrawn. Call startBind to subscribe and stopBind to
 * unsubscribe; updateData replaces the rows at any time.
 */
package com.drateren.newmtrader.utils.turbine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MarketListView;
import com.dalverix.android.common.view.ObservableScrollView;
import com.dalverix.android.common.view.dialog.OptionalDialog;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class DLCViewUtils implements Observer {

    /**
     * Can be changed through setTAG so each instance tags its log lines apart.
     */
    private String TAG = "DLCViewUtils";
    private Context context;
    /**
     * contractInfoList, contractCodeList and marketInfoList always have the same size after
     * updateData, and index i in each means the same row. contractInfoList is handed to
     * setContentBind by reference, so it is refilled in place rather than reassigned.
     */
    private List<ContractInfo> contractInfoList = new ArrayList<>();
    private List<String> contractCodeList = new ArrayList<>();
    private List<MarketInfo> marketInfoList = new ArrayList<>();
    private MarketListView marketListView;
    /**
     * Rows the list view reports as visible; replaced by reference in onDisplayDataListChanged and
     * read by sortOutReqParameter.
     */
    private List<ContractInfo> displayList = new ArrayList<>();
    private StockMarketDataFeed stockMarketDataFeed;
    /**
     * Created during construction with the no-argument Handler constructor, so it uses the Looper
     * of the constructing thread; quote updates are applied on that thread.
     */
    private MyHandler handler = new MyHandler();
    /**
     * While false, sortOutReqParameter returns without sending any request.
     */
    private boolean isBind = false;
    /**
     * Last horizontal offset of any linked scroll view, applied to rows as they are bound.
     */
    private int scrollX = 0;
    /**
     * Grows by one for each title view and row holder that is created; nothing removes entries.
     */
    private List<ObservableScrollView> osvList = new ArrayList<>();
    /**
     * Shared by the title and every row, so scrolling one horizontal strip moves all registered
     * strips to the same x (and y) offset, including the strip being scrolled.
     */
    private ObservableScrollView.ScrollViewListener listener = (scrollView, x, y, oldX, oldY) -> {
        //左右联动
        scrollX = scrollView.getScrollX();
        for (ObservableScrollView osv : osvList) {
            osv.scrollTo(scrollView.getScrollX(), scrollView.getScrollY());
        }
    };

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    /**
     * initData runs before updateData so the binders are installed before updateData calls
     * notifyDataSetChanged. No quotes are subscribed until startBind.
     */
    public DLCViewUtils(MarketListView marketListView, List<ContractInfo> contractInfoList) {
        this.context = marketListView.getContext();
        this.marketListView = marketListView;
        initData();
        updateData(contractInfoList);
    }

    /**
     * 开始通信订阅数据等
     */
    public void startBind() {
        LogUtils.d(TAG, "startBind()");

        if (stockMarketDataFeed != null)
            stockMarketDataFeed.addObserver(this);

        isBind = true;
        // Runs after isBind is set, since it returns early while isBind is false. It uses whatever
        // displayList was last reported.
        sortOutReqParameter();
    }

    /**
     * 关闭通信
     */
    public void stopBind() {
        LogUtils.d(TAG, "stopBind()");

        if (stockMarketDataFeed != null)
            stockMarketDataFeed.deleteObserver(this);

        // Only detaches the observer; the global request list and the cached quotes are left as
        // they are.
        isBind = false;
    }

    /**
     * 刷新数据
     *
     * @param dataList
     */
    public void updateData(List<ContractInfo> dataList) {
        // The list is cleared and refilled in place because the content binder holds this same
        // list instance.
        this.contractInfoList.clear();
        if (dataList != null)
            this.contractInfoList.addAll(dataList);

        this.contractCodeList.clear();
        this.marketInfoList.clear();

        // Builds one lookup key per row. For a future that is a main contract, the main contract
        // code replaces the contract number. Every key must equal what updateItemMarket builds
        // from a quote (exchange code followed by code), or that row never receives quotes.
        for (int i = 0; i < contractInfoList.size(); i++) {
            ContractInfo contractInfo = contractInfoList.get(i);
            if (MarketUtils.isFuture(contractInfo)) {
                //期货特殊
                if (MarketUtils.isMainContract(contractInfo)) {
                    //主力合约
                    contractCodeList.add(StringUtils.combineString(contractInfo.getExchangeNo(), MarketUtils.getMainContractCode(contractInfo)));
                } else {
                    contractCodeList.add(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                }
            } else {
                contractCodeList.add(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }

            // Each row starts with a null quote so set(index) in updateItemMarket has a slot to
            // fill, and the row shows "--" until a quote arrives.
            marketInfoList.add(null);
        }

        marketListView.notifyDataSetChanged();
    }

    private void initData() {
        // The feed may be null; startBind, stopBind and sortOutReqParameter all check for that
        // before using it.
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();

        marketListView.setTitleViewBind(
                new TitleViewBind(context)
        );

        // Rows are rendered from contractInfoList, while bindItemView reads quotes from
        // marketInfoList at the same index.
        marketListView.setContentBind(
                new ContentViewBind(), contractInfoList
        );

        marketListView.setDisplayDataBind(new DisplayDataBind());
    }

    /**
     * 行情
     *
     * @param contractInfo
     * @param holder
     */
    private void bindItemView(MarketInfo marketInfo, final ContractInfo contractInfo, final RecyclerView.ViewHolder holder, boolean isBlank) {
        //更新滚动条
        ObservableScrollView osv_trubine = (ObservableScrollView) holder.itemView.findViewById(R.id.osv_trubine);
        // Recycled rows keep the offset they had before, so each row is realigned to the shared
        // offset whenever it is bound.
        if (osv_trubine.getScrollX() != scrollX) {
            osv_trubine.scrollTo(scrollX, osv_trubine.getScrollY());
            LogUtils.d(TAG, "当前view需要滚动  " + holder.getAdapterPosition());
        }
        RelativeLayout rl_item_dlc = (RelativeLayout) holder.itemView.findViewById(R.id.rl_item_dlc);
        LinearLayout ll_trubine = (LinearLayout) holder.itemView.findViewById(R.id.ll_trubine);
        TextView tv_table_content_item_left = (TextView) holder.itemView.findViewById(R.id.tv_table_content_item_left);
        TextView tv_info_number = (TextView) holder.itemView.findViewById(R.id.tv_info_number);
        TextView tv_delay = (TextView) holder.itemView.findViewById(R.id.tv_delay);
        TextView tv0 = (TextView) holder.itemView.findViewById(R.id.tv_table_content_right_item0);
        TextView tv1 = (TextView) holder.itemView.findViewById(R.id.tv_table_content_right_item1);
        TextView tv2 = (TextView) holder.itemView.findViewById(R.id.tv_table_content_right_item2);
        TextView tv3 = (TextView) holder.itemView.findViewById(R.id.tv_table_content_right_item3);
        TextView tv4 = (TextView) holder.itemView.findViewById(R.id.tv_table_content_right_item4);
        TextView tv5 = (TextView) holder.itemView.findViewById(R.id.tv_table_content_right_item5);
        TextView tv6 = (TextView) holder.itemView.findViewById(R.id.tv_table_content_right_item6);
        TextView tv7 = (TextView) holder.itemView.findViewById(R.id.tv_table_content_right_item7);
        TextView tv8 = (TextView) holder.itemView.findViewById(R.id.tv_table_content_right_item8);

        // Backgrounds and text colours are reset on every bind. tv0 to tv2 later take a price
        // colour when a quote exists, and the reset keeps a recycled row without a quote from
        // showing the previous row's colour.
        rl_item_dlc.setBackground(context.getResources().getDrawable(R.drawable.bg_item_market_list));
        ll_trubine.setBackground(context.getResources().getDrawable(R.drawable.bg_item_market_list));
        tv_table_content_item_left.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_2", true));
        tv0.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_2", true));
        tv1.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_2", true));
        tv2.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_2", true));
        tv3.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_2", true));
        tv4.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_2", true));
        tv5.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_2", true));
        tv6.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_2", true));
        tv7.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_2", true));
        tv8.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_2", true));

        // Blank rows skip the name, delay tag and row number, but still get click listeners and
        // quote columns.
        if (!isBlank) {
            //名称
            tv_table_content_item_left.setText(contractInfo.getContractName());
            //延时
            WordUtils.getContractCode(context, tv_delay, contractInfo);
            //行号
            String contractNo = contractInfo.getContractNo();
            // The row number is the part of the contract number before the first "." (for example
            // "12.HK" gives "12"). A contract number without a "." is shown whole.
            int dotIndex = contractNo.indexOf(".");
            tv_info_number.setText(dotIndex < 0 ? contractNo : contractNo.substring(0, dotIndex));
        }

        // Unsupported contract types only show a toast. Otherwise the whole row list and the
        // tapped row's position are written to Global fields before the detail route is launched
        // with PARA_NO_LOGIN set. The position is read when the row is tapped, not when it is
        // bound.
        View.OnClickListener onClickListener = v -> {
            //用于判断是否支持此商品
            if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                ToastUtil.showShort(R.string.error_shangpinweikaifang);

            } else {
                Global.OUT_FUTURES = 2;
                Global.gContractInfoList.clear();
                Global.gContractInfoList.addAll(this.contractInfoList);
                Global.gContractInfoIndex = holder.getAdapterPosition();

                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                arrayMap.put("PARA_NO_LOGIN", true);
                RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", arrayMap, postcard -> null);
            }
        };

        // Returning true consumes the long press, so the click listener does not also fire.
        View.OnLongClickListener onLongClickListener = v -> {
            onItemLongClick(contractInfo, v, holder.getAdapterPosition());
            return true;
        };

        holder.itemView.setOnClickListener(onClickListener);
        // ll_trubine sits inside the horizontal scroll strip and takes its own taps, so it gets
        // the same listeners as the row for taps there to behave the same.
        holder.itemView.findViewById(R.id.ll_trubine).setOnClickListener(onClickListener);
        holder.itemView.setOnLongClickListener(onLongClickListener);
        holder.itemView.findViewById(R.id.ll_trubine).setOnLongClickListener(onLongClickListener);

        // Cached quotes are stored as MarketInfo and are read here as MarketContract; null means
        // no quote has arrived for this row yet.
        MarketContract marketContract = (MarketContract) marketInfo;
        if (marketContract != null) {
            //现价
            tv0.setText(CommonUtils.isCurrPriceEmpty(marketContract.currPrice) ? "--" : marketContract.currPrice);
            //涨幅
            tv1.setText(marketContract.getStockRose());
            //涨跌
            tv2.setText(marketContract.getStockFallrise());
            //成交数
            tv3.setText(CommonUtils.isCurrPriceEmpty(marketContract.filledNum) ? "--" : ArithDecimal.changeUnit(marketContract.filledNum, context));
            //持仓/净持仓
            tv4.setText(CommonUtils.isCurrPriceEmpty(marketContract.holdNum) ? "--" : ArithDecimal.changeUnit(marketContract.holdNum, context));
            //最高
            tv5.setText(ArithDecimal.getShowString(marketContract.high));
            //最低
            tv6.setText(ArithDecimal.getShowString(marketContract.low));
            //开盘
            tv7.setText(ArithDecimal.getShowString(marketContract.open));
            //昨收
            tv8.setText(ArithDecimal.getShowString(marketContract.oldClose));
            //现价颜色
            tv0.setTextColor(marketContract.getColorByPrice(context, marketContract.currPrice));
            //涨幅颜色
            tv1.setTextColor(marketContract.getColorByPrice(context, marketContract.currPrice));
            //涨跌颜色
            tv2.setTextColor(marketContract.getColorByPrice(context, marketContract.currPrice));

        } else {
            //现价
            tv0.setText("--");
            //涨幅
            tv1.setText("--");
            //涨跌
            tv2.setText("--");
            //成交数
            tv3.setText("--");
            //持仓/净持仓
            tv4.setText("--");
            //最高
            tv5.setText("--");
            //最低
            tv6.setText("--");
            //开盘
            tv7.setText("--");
            //昨收
            tv8.setText("--");
        }
    }

    /**
     * Uses the same unsupported-type check as a tap; otherwise it opens the dialog for this
     * contract. The position argument is not read.
     */
    private void onItemLongClick(ContractInfo contractInfo, View view, int position) {
        if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
            ToastUtil.showShort(R.string.error_shangpinweikaifang);
            return;
        }
        OptionalDialog instances = OptionalDialog.getInstances(context, contractInfo);
        instances.show();
    }

    /**
     * Rebuilds the global request list from the visible rows only: with 30 rows and 8 visible, 8
     * codes are listed. The list is cleared first, so codes from earlier calls do not pile up. No
     * request is sent when the list is empty or the feed is null.
     */
    private void sortOutReqParameter() {
        if (!isBind) {
            //当前未绑定
            return;
        }

        Global.reqStockMarketMyScollList.clear();
        //只请求当前显示的合约
        for (int i = 0; i < displayList.size(); i++) {
            ContractInfo _contract = displayList.get(i);
            Global.reqStockMarketMyScollList.add(_contract.getExchange_Contract());
        }

        LogUtils.d(TAG, "更新行情请求  股票个数" + Global.reqStockMarketMyScollList.size());

        if (stockMarketDataFeed != null && !Global.reqStockMarketMyScollList.isEmpty())
            stockMarketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only MarketInfo arguments are forwarded; anything else is ignored. The message is posted
        // to the handler so the list changes run on the handler's thread instead of the caller's
        // thread.
        if (arg instanceof MarketInfo) {
            if (handler == null) return;
            Message message = new Message();
            // 1 is the only value MyHandler acts on.
            message.what = 1;
            message.obj = arg;
            handler.sendMessage(message);
        }
    }

    /**
     * Builds the key by plain concatenation: exchange code "X" and code "700" give "X700". indexOf
     * returns the first match, so when two rows share a key only the first row is updated. A quote
     * for a code no longer in the list is dropped.
     */
    private void updateItemMarket(MarketInfo marketInfo) {
        //这里需要根据marketInfo的code加入到展示数组中
        String code = marketInfo.getExchangeCode() + marketInfo.code;
        int index = contractCodeList.indexOf(code);
        if (index < 0) return;

        marketInfoList.set(index, marketInfo);
        marketListView.notifyItemChanged(index);
    }

    /**
     * Runs on the Looper the handler attached to and applies one quote per message, skipping null
     * payloads.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    MarketInfo marketInfo = (MarketInfo) msg.obj;
                    if (marketInfo == null) return;
                    updateItemMarket(marketInfo);
                    break;
            }
        }
    }


    /**
     * 设置文字颜色
     *
     * @param textView
     */
    private void setTextColor(TextView textView) {
        // Header cells use text colour 3, while row cells in bindItemView use colour 2.
        textView.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_3", true));
    }

    /**
     * 显示 - 表头
     */
    private class TitleViewBind implements MarketListView.TitleViewBind {

        private Context context;

        TitleViewBind(Context context) {
            this.context = context;
        }

        @Override
        public View getTitleView() {
            // Each call inflates a new header and adds its scroll strip to osvList and the shared
            // listener, so it moves with the rows.
            View titleView = LayoutInflater.from(context).inflate(R.layout.title_dlc, null);
            //滑动联动
            ObservableScrollView osv_trubine = (ObservableScrollView) titleView.findViewById(R.id.osv_trubine);
            osv_trubine.setScrollViewListener(listener);
            osvList.add(osv_trubine);

            TextView textTabName = (TextView) titleView.findViewById(R.id.tab_name);
            TextView realDataTitle = (TextView) titleView.findViewById(R.id.tv_table_title_currprice); //现价
            TextView fillRoseTitle = (TextView) titleView.findViewById(R.id.tv_table_title_fillrose); //涨幅
            TextView roseMoneyTitle = (TextView) titleView.findViewById(R.id.tv_table_title_rosemoney); //涨跌
            TextView fillCountTitle = (TextView) titleView.findViewById(R.id.tv_table_title_fillcount); //成交数
            TextView fillMoneyTitle = (TextView) titleView.findViewById(R.id.tv_table_title_fillmoney); //持仓/净持仓
            TextView conversion_ratio = (TextView) titleView.findViewById(R.id.tv_table_title_conversion_ratio); //变换比率
            TextView strick_price = (TextView) titleView.findViewById(R.id.tv_table_title_strick_price);//行权价
            TextView call_price = (TextView) titleView.findViewById(R.id.tv_table_title_call_price);//赎回价
            TextView maturity_date = (TextView) titleView.findViewById(R.id.tv_table_title_maturity_date); //到期时间

            setTextColor(textTabName);
            setTextColor(realDataTitle);
            setTextColor(fillRoseTitle);
            setTextColor(roseMoneyTitle);
            setTextColor(fillCountTitle);
            setTextColor(fillMoneyTitle);
            setTextColor(conversion_ratio);
            setTextColor(strick_price);
            setTextColor(call_price);
            setTextColor(maturity_date);

            return titleView;
        }
    }

    /**
     * 显示 - 内容
     */
    private class ContentViewBind implements MarketListView.ContentViewBind<ContractInfo> {

        @Override
        public void onCreateViewHolder(ViewHolder viewHolder) {
            // Runs once per created holder, so every recycled row strip is already linked before
            // it is bound.
            ObservableScrollView osv_trubine = (ObservableScrollView) viewHolder.itemView.findViewById(R.id.osv_trubine);
            osv_trubine.setScrollViewListener(listener);
            osvList.add(osv_trubine);
        }

        @Override
        public void onViewBind(ContractInfo itemData, ViewHolder viewHolder, int position, boolean isBlank) {
            // Looks up the quote by the holder's adapter position rather than the position
            // argument, and relies on marketInfoList staying index-aligned with contractInfoList.
            bindItemView(
                    marketInfoList.get(viewHolder.getAdapterPosition())
                    , itemData
                    , viewHolder
                    , isBlank
            );
        }

        @Override
        public int getContentLayoutId() {
            return R.layout.item_dlc;
        }
    }

    /**
     * 显示 - 数据 - 改变绑定
     */
    private class DisplayDataBind implements MarketListView.DisplayDataBind<ContractInfo> {
        /**
         * 更新行情展示合约
         *
         * @param displayDataList
         */
        @Override
        public void onDisplayDataListChanged(List<ContractInfo> displayDataList) {
            // The reported list is kept by reference and is read again on the next startBind.
            displayList = displayDataList;
            LogUtils.d(TAG, "更新需要更新请求条目个数 " + displayDataList.size());
            //重新排序需要订阅的数据
            sortOutReqParameter();
        }
    }

    /**
     * Redraws every row from the current lists; cached quotes, the request list and the
     * subscription are left unchanged.
     */
    public void updateClean() {
        marketListView.notifyDataSetChanged();
    }

}
