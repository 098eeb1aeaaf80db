/*
 * Drives a contract list with live quote columns on top of a MarketListView. The constructor wires
 * content, display-data and title binders into the view, then loads the full contract list and
 * builds two matching lists: one of quote keys and one of cached quotes. startBind registers this
 * object on up to three quote feeds and requests quotes for the rows the view reports as
 * displayed; stopBind unregisters it. Feed callbacks reach update, are posted to a Handler, and
 * handleMessage caches each quote by key and refreshes the matching rows. bindItemView fills each
 * row from the cached quote or, without permission, from the global delayed-quote map, and all
 * title and row horizontal scroll views share one listener so they scroll together.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.DelayMarketInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockDelayMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockDelayMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MarketListView;
import com.dalverix.android.common.view.ObservableScrollView;
import com.dalverix.android.common.view.dialog.OptionalDialog;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.alibaba.android.arouter.facade.Postcard;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements java.util.Observer so the feed objects can push quotes into update; each instance
 * drives the single MarketListView given to its constructor.
 */
public class TurbineViewUtils implements Observer {

    private Context context;

    /**
     * Fetched from the factories in initData; every use below checks for null before calling the
     * feed.
     */
    private MarketDataFeed marketDataFeed;//期货订阅对象（行情）
    private StockMarketDataFeed stockMarketDataFeed;//股票订阅对象（行情）
    private StockDelayMarketDataFeed stockDelayMarketDataFeed;//股票（研究包）

    private TitleViewBind titleViewBind;//列表标题，不支持不包含自定义标题
    private DisplayDataBind displayDataBind;//当前显示的数据确定以及列表滑动状态监听相关
    private MarketListView marketListView;//列表控件


    /**
     * Used only as the log tag; setTAG replaces it.
     */
    private String TAG = "TurbineViewUtils";

    List<ContractInfo> contractInfoList = new ArrayList<>();//全数据
    List<String> contractCodeList = new ArrayList<>();//全数据的contractCode
    /**
     * Invariant: contractInfoList, contractCodeList and marketInfoList have the same size and
     * order, because onViewBind reads marketInfoList at the row's adapter position.
     */
    List<MarketInfo> marketInfoList = new ArrayList<>();//全数据与contractCodeList位置对应此处数据保存着行情结构
    List<ContractInfo> displayList = new ArrayList<>();//当前显示合约信息列表（也就是自选中需要显示出来的数据，如栏位改变，此处需要更新）

    ContractInfo contractInfo;//行情详情上面的数据，不是通过自选框选的，所有此处单独保存

    /**
     * The no-argument Handler constructor ties it to the looper of the thread that creates this
     * object, so construction must happen on a thread with a looper, normally the UI thread, for
     * handleMessage to update views.
     */
    private MyHandler handler = new MyHandler();
    /**
     * Gates sortOutReqParameter, so display changes before startBind or after stopBind send no
     * quote requests.
     */
    private boolean isBind = false;

    /**
     * initData must run first: it fetches the feeds and hands the still-empty contractInfoList to
     * the view, which updateData then fills and announces with notifyDataSetChanged.
     */
    public TurbineViewUtils(MarketListView MarketListView, List<ContractInfo> contractInfoList, ContractInfo contractInfo){
        this.context = MarketListView.getContext();
        this.marketListView = MarketListView;
        this.contractInfo = contractInfo;
        initData();
        updateData(contractInfoList);
    }

    public void setTAG(String TAG){
        this.TAG = TAG;
    }

    /**
     * 开启需要自选数据
     */
    public void startBind(){
        LogUtils.d(TAG,"startBind()");
        //注册行情
        if(marketDataFeed != null)marketDataFeed.addObserver(this);
        if(stockMarketDataFeed != null)stockMarketDataFeed.addObserver(this);
        if(stockDelayMarketDataFeed != null)stockDelayMarketDataFeed.addObserver(this);
        // Must be set before the call below, because sortOutReqParameter returns at once while
        // isBind is false.
        isBind = true;
        sortOutReqParameter();
    }

    /**
     * 停止绑定，取消行情回调
     */
    public void stopBind(){
        LogUtils.d(TAG,"stopBind()");
        //停止注册行情
        if(marketDataFeed != null)marketDataFeed.deleteObserver(this);
        if(stockMarketDataFeed != null)stockMarketDataFeed.deleteObserver(this);
        if(stockDelayMarketDataFeed != null)stockDelayMarketDataFeed.deleteObserver(this);
        // Later changes to the displayed rows send no requests once this is false.
        isBind = false;
    }

    /**
     * 最新数据更新（全部数据）
     * @param contractInfoList
     */
    public void updateData(List<ContractInfo> contractInfoList){
        // Refilled in place instead of replaced, because initData gave this same list object to
        // the view and the view keeps reading it.
        this.contractInfoList.clear();
        this.contractInfoList.addAll(contractInfoList);
        contractCodeList.clear();
        marketInfoList.clear();
        //添加默认行情数据
        for (int i = 0; i < this.contractInfoList.size(); i++) {
            ContractInfo contractInfo = this.contractInfoList.get(i);
            // For futures that are main contracts, the key uses the main contract code; for other
            // futures and non-futures it uses the contract number. updateItemMarket matches rows
            // by exchange code followed by the quote's code, so a row updates only when
            // combineString yields that same form.
            if(MarketUtils.isFuture(contractInfo)){
                //期货
                if(MarketUtils.isMainContract(contractInfo)){
                    //主力合约
                    contractCodeList.add(StringUtils.combineString(contractInfo.getExchangeNo(), MarketUtils.getMainContractCode(contractInfo)));
                }else {
                    // 普通合约
                    contractCodeList.add(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                }
            }else {
                //非期货
                contractCodeList.add(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
            // A null placeholder per row keeps marketInfoList aligned with contractCodeList until
            // a quote arrives; bindItemView shows "--" for a null quote.
            marketInfoList.add(null);
        }
        // Every cached quote was just dropped, so the whole list is rebound.
        marketListView.notifyDataSetChanged();
    }

    /**
     * 初始化
     */
    private void initData() {
        marketDataFeed = MarketDataFeedFactory.getInstances();
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        stockDelayMarketDataFeed = StockDelayMarketDataFeedFactory.getInstances();
        // The view receives the contractInfoList object itself, not a copy made here; updateData
        // relies on that shared reference.
        marketListView.setContentBind(new ContentViewBind(), contractInfoList);
        marketListView.setDisplayDataBind(displayDataBind = new DisplayDataBind());
        marketListView.setTitleViewBind(titleViewBind = new TitleViewBind(context));
    }

    /**
     * 绑定列表元素
     * @param marketInfo
     * @param contractInfo
     * @param holder
     * @param isEmpty
     */
    private void bindItemView(MarketInfo marketInfo, ContractInfo contractInfo, final RecyclerView.ViewHolder holder, boolean isEmpty ){
        // Recycled holders keep the scroll offset of their previous row, so each bind moves the
        // row to the shared scrollX from the sync listener.
        ObservableScrollView itemHscrollView = holder.itemView.findViewById(R.id.osv_trubine);
        int pos = itemHscrollView.getScrollX();
        if(pos != scrollX){
            itemHscrollView.scrollTo(scrollX,itemHscrollView.getScrollY());
            LogUtils.d(TAG,"当前view需要滚动  " + holder.getAdapterPosition());
        }

        RelativeLayout rl_item_trubine = holder.itemView.findViewById(R.id.rl_item_trubine);
        LinearLayout ll_trubine = holder.itemView.findViewById(R.id.ll_trubine);
        AppCompatTextView itemLeftTv = holder.itemView.findViewById(R.id.tv_table_content_item_left);
        TextView tv_contract_code = holder.itemView.findViewById(R.id.tv_info_number);
        TextView tv_contract_code_delay = holder.itemView.findViewById(R.id.tv_delay);
        WordUtils.getContractCode(context,tv_contract_code_delay, contractInfo);

        TextView itemRightTv0 = holder.itemView.findViewById(R.id.tv_table_content_right_item0);
        TextView itemRightTv1 = holder.itemView.findViewById(R.id.tv_table_content_right_item1);
        TextView itemRightTv2 = holder.itemView.findViewById(R.id.tv_table_content_right_item2);
        TextView itemRightTv3 = holder.itemView.findViewById(R.id.tv_table_content_right_item3);
        TextView itemRightTv4 = holder.itemView.findViewById(R.id.tv_table_content_right_item4);
        TextView itemRightTv5 = holder.itemView.findViewById(R.id.tv_table_content_right_item5);
        TextView itemRightTv6 = holder.itemView.findViewById(R.id.tv_table_content_right_item6);
        TextView itemRightTv7 = holder.itemView.findViewById(R.id.tv_table_content_right_item7);
        TextView itemRightTv8 = holder.itemView.findViewById(R.id.tv_table_content_right_item8);


        // Columns 5 to 8 come from the contract, not the quote. The maturity date must have at
        // least 10 characters, or substring throws StringIndexOutOfBoundsException.
        if(!isEmpty){
            itemLeftTv.setText(contractInfo.getContractName()) ;
            String id = contractInfo.getContractNo();
            // Shows the contract number only up to its first "."; one without a "." is shown
            // whole.
            int dotIndex = id.indexOf(".");
            tv_contract_code.setText(dotIndex < 0 ? id : id.substring(0, dotIndex));
            itemRightTv5.setText(contractInfo.getConversionRatio()+"");
            itemRightTv6.setText(contractInfo.getStockStrickPrice()+"");
            itemRightTv7.setText(contractInfo.getCallPrice() +"");
            itemRightTv8.setText(contractInfo.getMaturityDate().substring(0, 10)) ;
        }

        // A tap on a DEFAUTE-type contract only shows a toast. Any other contract copies the whole
        // list and the tapped position into Global, then opens the detail route with PARA_NO_LOGIN
        // set to true. The position is read at click time, so it reflects where the row is now,
        // not where it was bound.
        View.OnClickListener itemClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                    ToastUtil.showShort(R.string.error_shangpinweikaifang);
                    return;
                }
                Global.OUT_FUTURES = 2;
                Global.gContractInfoList.clear();
                Global.gContractInfoList.addAll(contractInfoList);
                Global.gContractInfoIndex = holder.getAdapterPosition();
                ArrayMap bundle = new ArrayMap<>();
                bundle.put("PARA_NO_LOGIN", true);
                RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", bundle,
                        (Postcard postcard) -> null);
            }
        };
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClick(contractInfo, v, holder.getAdapterPosition());
                return true;
            }
        };
        // The same pair of listeners is set on the row and on its inner layout, so a tap or long
        // press on either one triggers them.
        holder.itemView.setOnClickListener(itemClick);
        holder.itemView.findViewById(R.id.ll_trubine).setOnClickListener(itemClick);
        holder.itemView.setOnLongClickListener(onLongClickListener);
        holder.itemView.findViewById(R.id.ll_trubine).setOnLongClickListener(onLongClickListener);

        // Cached quotes must be MarketContract instances or this cast throws; a null placeholder
        // stays null.
        MarketContract marketContract = (MarketContract) marketInfo;
        // Without the permission, the live quote is replaced by the entry in
        // Global.contractDelayMarketMap, keyed by exchange number and contract number, or by null
        // when there is none. The key always uses the contract number, even for main-contract
        // futures whose row key uses the main contract code.
        if(!PermissionUtils.havePermission("HKEX",false)){
            //没有权限 使用延时行情
            if(Global.contractDelayMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(),contractInfo.getContractNo()))){
                marketContract = (MarketContract) Global.contractDelayMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(),contractInfo.getContractNo()));
            }else {
                marketContract = null;
            }
        }
        // Columns 0 to 4 are price, two change values, filled and hold. An empty value shows "--",
        // and the two volumes pass through ArithDecimal.changeUnit. The first three columns are
        // coloured from the current price.
        if(marketContract != null){
            itemRightTv0.setText(CommonUtils.isCurrPriceEmpty(marketContract.currPrice)
                    ? "--" : marketContract.currPrice);
            itemRightTv1.setText(marketContract.getStockRose());
            itemRightTv2.setText(marketContract.getStockFallrise());
            itemRightTv3.setText(CommonUtils.isCurrPriceEmpty(marketContract.filledNum)
                    ? "--" : ArithDecimal.changeUnit(marketContract.filledNum,context));
            itemRightTv4.setText(CommonUtils.isCurrPriceEmpty(marketContract.holdNum)
                    ? "--" : ArithDecimal.changeUnit(marketContract.holdNum,context));


            itemRightTv0.setTextColor(marketContract.getColorByPrice(context, marketContract.currPrice));
            itemRightTv1.setTextColor(marketContract.getColorByPrice(context, marketContract.currPrice));
            itemRightTv2.setTextColor(marketContract.getColorByPrice(context, marketContract.currPrice));
        }else {
            // A recycled row could still show another contract's numbers, so all five quote
            // columns are reset explicitly.
            itemRightTv0.setText("--");
            itemRightTv1.setText("--");
            itemRightTv2.setText("--");
            itemRightTv3.setText("--");
            itemRightTv4.setText("--");
        }
    }

    /**
     * 长按
     * @param ci
     * @param v
     * @param index
     */
    private void onItemLongClick(ContractInfo ci, View v, int index) {
        if (MarketUtils.getType(ci) == MarketTpye.DEFAUTE) {
            ToastUtil.showShort(R.string.error_shangpinweikaifang);
            return;
        }
        OptionalDialog.getInstances(context, ci).show();
    }

    /**
     * 整理需要订阅的行情数据
     */
    public void sortOutReqParameter() {
        if(!isBind)return;
        // These Global lists are cleared and rebuilt on each call, so they hold only the rows this
        // instance displays now, plus the contract held separately.
        Global.reqMarketMyScollList.clear();
        Global.reqStockMarketMyScollList.clear();
        for (int i = 0; i < displayList.size(); i++) {
            ContractInfo contractInfo = displayList.get(i);
            // Futures are requested by the code from MarketUtils.getReqContractCode; every other
            // contract goes to the stock list under getExchange_Contract.
            if (MarketUtils.isFuture(contractInfo)) {
                //期货
                String reqContractCode = MarketUtils.getReqContractCode(contractInfo);
                Global.reqMarketMyScollList.add(reqContractCode) ;
            } else {
                //非期货
                Global.reqStockMarketMyScollList.add(contractInfo.getExchange_Contract());
            }
        }
        // When set, the separately held contract is added to the stock list whatever its type.
        // With no displayed rows and this contract set, the stock list has size 1, so only the
        // stock request is sent.
        if(contractInfo!= null)Global.reqStockMarketMyScollList.add(contractInfo.getExchange_Contract());
        LogUtils.d(TAG,"------更新行情请求 期货个数---------" + Global.reqMarketMyScollList.size() + " 股票个数" + Global.reqStockMarketMyScollList.size());
        //发送行情请求
        if(marketDataFeed != null && !Global.reqMarketMyScollList.isEmpty()){
            if(Global.userNewMarket){//新包
                marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL,"+T") ;
            }else {
                marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL) ;
            }
        }
        if(stockMarketDataFeed != null && !Global.reqStockMarketMyScollList.isEmpty())stockMarketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
    }

    /**
     * Takes effect at the next sortOutReqParameter call; no request is sent from here.
     */
    public void setContractInfo(ContractInfo contractInfo){
        this.contractInfo = contractInfo;
    }

    /**
     * Quotes are not applied here but posted to the handler, so list changes run on the handler's
     * looper thread whatever thread the feed notifies from. Integer and TraderTag arguments cause
     * no action.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof MarketInfo) { //实时行情
            if(handler == null) return;
            Message message = new Message();
            message.what = MESSAGE_MARKET_UPDATE;
            message.obj = arg;
            handler.sendMessage(message);
        }else if (arg instanceof Integer) {//实时行情
        } else if (arg instanceof TraderTag) {// 交易回报
            TraderTag traderTag = (TraderTag) arg;
            switch (traderTag.mType) {
                case TraderTag.TRADER_TYPE_LOGINRID_OUT:
                    break;
            }
        }  else if (arg instanceof DelayMarketInfo) {// 实时行情
            if(handler == null) return;
            Message message = new Message();
            message.what = MESSAGE_MARKET_DELAY_UPDATE;
            message.obj = arg;
            handler.sendMessage(message);
        }
    }

    /**
     * 更新行情
     * @param marketInfo
     */
    private void updateItemMarket(MarketInfo marketInfo) {
        // Key is the quote's exchange code followed by its code, compared with the keys built in
        // updateData.
        String contractNo = marketInfo.getExchangeCode() + marketInfo.code;
        //全数据中查找对应行情 有可能查两次
        int itemIndex1 = contractCodeList.indexOf(contractNo);
        if (itemIndex1 >= 0) { //更新缓存的MarketInfo
            marketInfoList.set(itemIndex1, marketInfo);
            marketListView.notifyItemChanged(itemIndex1);
            itemIndex1 = contractCodeList.lastIndexOf(contractNo);
            if(itemIndex1 >= 0){
                marketInfoList.set(itemIndex1, marketInfo);
                marketListView.notifyItemChanged(itemIndex1);
            }
        }
    }

    /**
     * 更新延迟货
     * @param marketInfo
     */
    private void updateItemDelayMarket(MarketInfo marketInfo) {
        // The delayed quote is not cached; the rebind reads Global.contractDelayMarketMap instead,
        // and only the first row with this key is refreshed.
        String contractNo = marketInfo.getExchangeCode() + marketInfo.code;
        //全数据中查找对应行情
        int itemIndex1 = contractCodeList.indexOf(contractNo);
        if (itemIndex1 >= 0) {
            marketListView.notifyItemChanged(itemIndex1);
        }
    }
    private void setTextColor(TextView titleTv) {
        // Title texts take the theme colour stored under "base_text_color".
        titleTv.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
    }
    //通过外部调用 刷新数据
    public void updateClean(){
        marketListView.notifyDataSetChanged();
    }

    /**
     * Message codes let handleMessage tell live quotes (1) from delayed quotes (2).
     */
    final static int MESSAGE_MARKET_UPDATE = 1;
    final static int MESSAGE_MARKET_DELAY_UPDATE = 2;

    /**
     * 处理行情回调信息
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // A message carrying null is dropped without touching the list.
            switch (msg.what) {
                case MESSAGE_MARKET_UPDATE:
                    MarketInfo marketInfo = (MarketInfo)msg.obj;
                    if (marketInfo == null)
                        return;
                    updateItemMarket(marketInfo);
                    break;
                case MESSAGE_MARKET_DELAY_UPDATE:
                    DelayMarketInfo delayMarketInfo = (DelayMarketInfo)msg.obj;
                    if (delayMarketInfo == null)
                        return;
                    updateItemDelayMarket(delayMarketInfo.getMarketInfo());
                    break;
            }
        }
    }

    private class ContentViewBind implements MarketListView.ContentViewBind<ContractInfo> {

        /**
         * 加载视图
         * 索引不一定是数据的索引 ，要取数据使用holder.getAdapterPosition()
         * @param holder
         */
        @Override
        public void onCreateViewHolder(ViewHolder holder) {
            // Each created row joins the shared scroll sync: it gets the common listener and is
            // added to osvList, which grows by one for each holder created.
            ObservableScrollView item = holder.itemView.findViewById(R.id.osv_trubine);
            item.setScrollViewListener(listener);
            osvList.add(item);
        }

        /**
         * 填充数据
         * 索引不一定是数据的索引 ，要取数据使用holder.getAdapterPosition()
         * @param data 数据 为空代表没有可支持数据
         * @param holder
         * @param position
         * @param isEmpty 是否无数据
         */
        @Override
        public void onViewBind(ContractInfo data, ViewHolder holder, int position,boolean isEmpty) {
            // The position argument is not used; the cached quote is read by adapter position.
            // That relies on marketInfoList matching the view's data, and it fails for NO_POSITION
            // (-1), which List.get rejects.
            MarketInfo marketInfo = marketInfoList.get(holder.getAdapterPosition());
            bindItemView(marketInfo,data,holder,isEmpty);
        }

        //内容布局
        @Override
        public int getContentLayoutId() {
            return R.layout.item_trubine;
        }
    }

    private class DisplayDataBind implements MarketListView.DisplayDataBind<ContractInfo> {

        @Override
        public void onDisplayDataListChanged(List<ContractInfo> displayList) {
            // Keeps the list the view passes in and resubscribes at once, so quote requests follow
            // whatever rows are visible.
            TurbineViewUtils.this.displayList = displayList;
            LogUtils.d(TAG, "更新需要更新请求条目个数 " + TurbineViewUtils.this.displayList.size());
            sortOutReqParameter();
        }
    }

    private class TitleViewBind implements MarketListView.TitleViewBind {

        private Context context;

        public TitleViewBind(Context context){
            this.context = context;
        }

        /**
         * 创建标题视图
         * @return
         */
        @Override
        public View getTitleView() {
            // Inflated without a parent. Its scroll view is registered like every row's, and osv
            // keeps the most recent title scroll view.
            View titleItem = LayoutInflater.from(context).inflate(R.layout.title_trubine, null);
            osv = titleItem.findViewById(R.id.osv_trubine);
            osv.setScrollViewListener(listener);
            osvList.add(osv);
            TextView tab_name = titleItem.findViewById(R.id.tab_name);

            TextView tv_currprice = titleItem.findViewById(R.id.tv_table_title_currprice);
            TextView tv_fillrose = titleItem.findViewById(R.id.tv_table_title_fillrose);
            TextView tv_rosemoney = titleItem.findViewById(R.id.tv_table_title_rosemoney);
            TextView tv_fillcount = titleItem.findViewById(R.id.tv_table_title_fillcount);
            TextView tv_fillmoney = titleItem.findViewById(R.id.tv_table_title_fillmoney);
            TextView tv_conversion_ratio = titleItem.findViewById(R.id.tv_table_title_conversion_ratio);
            TextView tv_strick_price = titleItem.findViewById(R.id.tv_table_title_strick_price);
            TextView tv_call_price = titleItem.findViewById(R.id.tv_table_title_call_price);
            TextView tv_maturity_date = titleItem.findViewById(R.id.tv_table_title_maturity_date);
            //改变标题文字颜色
            setTextColor(tab_name);
            setTextColor(tv_currprice);
            setTextColor(tv_fillrose);
            setTextColor(tv_rosemoney);
            setTextColor(tv_fillcount);
            setTextColor(tv_fillmoney);
            setTextColor(tv_conversion_ratio);
            setTextColor(tv_strick_price);
            setTextColor(tv_call_price);
            setTextColor(tv_maturity_date);
            return titleItem;
        }
    }

    /**
     * Last horizontal offset reported by any synced view; bindItemView applies it to rows as they
     * are bound.
     */
    int scrollX =0;
    List<ObservableScrollView> osvList = new ArrayList<>();
    ObservableScrollView osv;
    // 同步所有横向滚动视图的滚动位置
    ObservableScrollView.ScrollViewListener listener = new ObservableScrollView.ScrollViewListener(){
        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy){
            // The offset is stored before the loop, so rows bound later, which are not yet
            // visible, pick up the same position.
            scrollX = scrollView.getScrollX() ;
            for (ObservableScrollView observableScrollView : osvList) {
                // Every registered view is moved, including the one that scrolled, which is sent
                // to the position it already has.
                observableScrollView.scrollTo(scrollView.getScrollX(),scrollView.getScrollY());
            }
        }
    } ;

    //当前选择股票信息更新
    public void notifyDiaplayDataSetChanged() {
        // Rebinds every row, for example after the current stock information changes, without
        // rebuilding the key or quote lists.
        if(marketListView != null){
            marketListView.notifyDataSetChanged();
        }
    }

}
