/*
 * Shows an option quote board as three vertically synced lists: left and right side columns that
 * share one contract adapter, and a horizontally scrollable middle grid of quote fields.
 * setInfoList fills the contract list and builds two parallel lists with matching indexes:
 * placeholder quote rows and request codes. It then requests quotes for the rows from the first
 * visible middle row onward. Pushed quotes reach update, are reposted to MyHandler, and replace
 * the matching quote row with live or delayed data depending on permission. startBind and stopBind
 * attach and detach the view from the feeds, and setShow switches between the call and put
 * layouts.
 */
package com.drateren.newmtrader.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.SyncHorizontalScrollView;
import com.dalverix.android.common.view.dialog.OptionalDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.OptionConnectedViewLeftAdapter;
import com.drateren.newmtrader.adapter.OptionConnectedViewRightAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

//期权联动报价列表
public class OptionConnectedListView extends FrameLayout implements Observer, OnRecyclerViewItemClickListener {

    /**
     * Kept from the constructor for inflating, building title views, adapters, preferences and the
     * long-press dialog.
     */
    private Context context;
    private RecyclerView rvContentLeft;//左边列表
    private RecyclerView rvContentMiddle;//中间列表
    private RecyclerView rvContentRight;//右边列表

    private SyncHorizontalScrollView hsvTitleMiddle;
    private SyncHorizontalScrollView hsvContentMiddle;

    private TextView tvTitleLeft;
    private TextView tvTitleRight;

    private LinearLayout llLeft;//左边控件
    private LinearLayout llRight;//右边控件

    private LinearLayout llTitleLeft;//左边控件
    private LinearLayout llTitleRight;//右边控件

    private ImageView ivLeft;
    private ImageView ivRight;

    private ImageView ivAlertLeft;
    private ImageView ivAlertRight;

    private View optionLeftLine1;
    private View optionLeftLine2;
    private View optionRightLine1;
    private View optionRightLine2;
    private View optionMiddleLine;

    private LinearLayout llTitleMiddle;//标题布局

    private String[] greenTitle;//看涨期权
    private String[] redTitle;//看跌期权
    {
        // Instance initializers run after super() and before the constructor body, so both arrays
        // are filled before init builds the title row from redTitle.
        greenTitle = getResources().getStringArray(R.array.call_options);
        redTitle = getResources().getStringArray(R.array.put_options);
    }

    private OptionConnectedViewLeftAdapter leftAdapter;
    private OptionConnectedViewRightAdapter rightAdapter;

    //左右列表数据
    private List<ContractInfo> leftContentList;
    /**
     * One quote row per entry of leftContentList at the same index; MyHandler replaces rows in
     * place with set, so the sizes must stay equal.
     */
    private List<MarketContract> rightContentList;

    private MarketDataFeed marketDataFeed;//自选行情
    private StockMarketDataFeed stockMarketDataFeed;//股票期权自选

    /**
     * The window of contracts whose quotes were last requested: at most 21 consecutive rows
     * starting at the first visible middle row.
     */
    private List<ContractInfo> reqMarketedList;//用于自选拉取市场行情

    /**
     * Request codes in the same order as leftContentList; MyHandler uses indexOf on this list to
     * map a pushed quote back to its row.
     */
    private List<String> ExCodeList;
    /**
     * Layout manager of the middle list; its first visible position anchors the quote request
     * window, which is valid for all three lists because they scroll together.
     */
    private LinearLayoutManager linearLayoutManager;

    //跟随行情推送处理
    private MyHandler myHandler;

    //股票期权,自选界面绑定
    private boolean isStockOption;
    /**
     * Both constructors only store the context and run init.
     */
    public OptionConnectedListView(Context context) {
        super(context);
        this.context=context;

        init();
    }

    public OptionConnectedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

        init();
    }


    /**
     * java.util.Observable ignores an observer that is already registered, so calling this again
     * after isStockOption or init does not duplicate pushes.
     */
    public void startBind(){
        if (marketDataFeed != null){
            marketDataFeed.addObserver(this);
        }

        if (stockMarketDataFeed != null){
            stockMarketDataFeed.addObserver(this);
        }
    }

    /**
     * Detaches from both feeds so pushes stop reaching this view; startBind must be called again
     * to resume updates.
     */
    public void stopBind(){
        if (marketDataFeed != null){
            marketDataFeed.deleteObserver(this);
        }

        if (stockMarketDataFeed != null){
            stockMarketDataFeed.deleteObserver(this);
        }
    }


    /**
     * Sets the flag read by reqMarket and MyHandler. init runs while the flag is still false, so
     * the stock feed is only obtained here, and it is registered at once. A futures feed fetched
     * in init stays registered too.
     */
    public void isStockOption(boolean isStockOption){
        this.isStockOption=isStockOption;
        if(stockMarketDataFeed==null){
            stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
            stockMarketDataFeed.addObserver(this);
        }

    }

    private void init() {
        // Inflates the layout into this FrameLayout, so every findViewById below searches that
        // inflated tree.
        inflate(context, R.layout.layout_option_connectedlist,this);

        rvContentLeft = findViewById(R.id.rv_content_left);
        rvContentMiddle = findViewById(R.id.rv_content_middle);
        rvContentRight = findViewById(R.id.rv_content_right);

        tvTitleLeft = findViewById(R.id.tv_title_left);
        tvTitleRight = findViewById(R.id.tv_title_right);

        llLeft = findViewById(R.id.ll_left);
        llRight = findViewById(R.id.ll_right);

        hsvTitleMiddle = findViewById(R.id.hsv_title_middle);
        hsvContentMiddle = findViewById(R.id.hsv_content_middle);


        llTitleMiddle = findViewById(R.id.ll_title_middle);

        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);

        ivAlertLeft=findViewById(R.id.iv_alert_left);
        ivAlertRight=findViewById(R.id.iv_alert_right);

        optionLeftLine1=findViewById(R.id.option_left_line1);
        optionLeftLine2=findViewById(R.id.option_left_line2);
        optionRightLine1=findViewById(R.id.option_right_line1);
        optionRightLine2=findViewById(R.id.option_right_line2);
        optionMiddleLine=findViewById(R.id.option_middle_line);

        llTitleLeft=findViewById(R.id.ll_title_left);
        llTitleRight=findViewById(R.id.ll_title_right);

        ActivityUtils.setRecyclerViewVertical(context, rvContentLeft);
        // Only the middle list's layout manager is kept, because setReqMarketListData reads its
        // first visible position.
        linearLayoutManager = ActivityUtils.setRecyclerViewVertical4(context, rvContentMiddle);
        ActivityUtils.setRecyclerViewVertical(context, rvContentRight);

        //动态画表格
        LinearLayout.LayoutParams layoutParamsTitleMiddle =
                new LinearLayout.LayoutParams(DensityUtil.dip2px(context,60), ViewGroup.LayoutParams.MATCH_PARENT);
        //添加每列的标题
        for (String title : redTitle) {
            // One 60dp column title per put-title entry. setShow later indexes both title arrays
            // by child position, so greenTitle needs at least as many entries as redTitle.
            TextView textView = new TextView(context);
            textView.setText(title);
            textView.setTextSize(14);
            textView.setTextColor(ThemeChangeUtil.getColor("market_title_text_color",false));
            textView.setGravity(Gravity.CENTER);
            llTitleMiddle.addView(textView, layoutParamsTitleMiddle);
        }
        // Linked in both directions so the title row and the content grid always share the same
        // horizontal offset.
        hsvTitleMiddle.setScrollView(hsvContentMiddle);
        hsvContentMiddle.setScrollView(hsvTitleMiddle);
        viewListener();

        // The lists are handed to the adapters by reference in setAdapter, so setInfoList refills
        // them in place and only notifies the adapters, never replacing the lists.
        leftContentList=new ArrayList<>();
        rightContentList=new ArrayList<>();
        reqMarketedList=new ArrayList<>();
        ExCodeList=new ArrayList<>();

        if(isStockOption){
            stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        }else{
            marketDataFeed = MarketDataFeedFactory.getInstances();
        }
        // A no-argument Handler binds to the Looper of the thread that builds the view, so quote
        // rows are changed on that thread.
        myHandler=new MyHandler(this);

        setAdapter();


        // The preference defaults to true. In that case, once the first layout has given the
        // scroll views a width, the middle grid moves right by up to one view width, clamped to
        // the scroll range.
        if ((boolean) SharePrefUtil.get(context,"option_look_up",true)) {//期权是否左右查看
            hsvContentMiddle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener inside its own callback makes it run once; before
                    // layout both widths are zero and the scroll would do nothing.
                    hsvContentMiddle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    hsvTitleMiddle.smoothScrollTo(hsvTitleMiddle.getWidth(), 0);
                    hsvContentMiddle.smoothScrollTo(hsvContentMiddle.getWidth(), 0);

                }
            });
        }

    }

    private void setAdapter() {
        leftAdapter = new OptionConnectedViewLeftAdapter(context,R.layout.item_optionview_left,leftContentList);
        leftAdapter.setOnRecyclerViewItemClickListener(this);
        rvContentLeft.setAdapter(leftAdapter);
        // The left and right side lists share one adapter, so both columns show the same contract
        // rows and report the same positions.
        rvContentRight.setAdapter(leftAdapter);

        rightAdapter = new OptionConnectedViewRightAdapter(context,R.layout.item_optionview_right,rightContentList);
        rightAdapter.setOnRecyclerViewItemClickListener(this);
        rvContentMiddle.setAdapter(rightAdapter);
    }

    /**
     * Each list forwards its scroll deltas to the other two while it is being scrolled. Lists
     * moved by scrollBy stay in the idle state, so the getScrollState check stops them echoing the
     * deltas back in a loop.
     */
    private void viewListener() {

        rvContentLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停止时，刷新行情
                if (newState == 0) {
                    setReqMarketListData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != 0) {//同步滚动其它列表
                    rvContentMiddle.scrollBy(dx, dy);
                    rvContentRight.scrollBy(dx, dy);
                }
            }

        });

        rvContentRight.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停止时，刷新行情
                if (newState == 0) {
                    // Same rule as the left list: a new request only when this list comes to rest.
                    setReqMarketListData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != 0) {//同步滚动其它列表
                    rvContentLeft.scrollBy(dx, dy);
                    rvContentMiddle.scrollBy(dx, dy);
                }
            }

        });

        rvContentMiddle.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停止时，刷新行情
                if (newState == 0) {
                    // The middle list drives the window position directly, since its layout
                    // manager is the one setReqMarketListData reads.
                    setReqMarketListData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != 0) {//同步滚动其它列表
                    rvContentLeft.scrollBy(dx, dy);
                    rvContentRight.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * 认沽，认购切换
     * @param isRenGou
     */
    public void setShow(boolean isRenGou){
        // Call mode hides llLeft and ivRight and sets the middle titles from redTitle; put mode
        // does the reverse and sets them from greenTitle. The adapters get the same flag so their
        // rows follow.
        if (isRenGou) {//认购
            llLeft.setVisibility(View.GONE);
            llRight.setVisibility(VISIBLE);
            ivRight.setVisibility(View.GONE);
            ivLeft.setVisibility(View.VISIBLE);
            rightAdapter.isRenGou(true);
            leftAdapter.isRenGou(true);

            //改变标题文字和颜色
            int childCount = llTitleMiddle.getChildCount();
            for (int i = 0; i < childCount; i++) {
                TextView childAt = (TextView)llTitleMiddle.getChildAt(i);
                childAt.setText(redTitle[i]);
                childAt.setTextColor(ThemeChangeUtil.getColor("market_title_text_color",false));
            }
            // The direct scrolls below use the current widths; this one-shot listener repeats them
            // after the next layout, once the visibility changes above have been measured.
            hsvContentMiddle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    hsvContentMiddle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    hsvTitleMiddle.smoothScrollTo(hsvTitleMiddle.getWidth(), 0);
                    hsvContentMiddle.smoothScrollTo(hsvContentMiddle.getWidth(), 0);

                }
            });
            hsvTitleMiddle.smoothScrollTo(hsvTitleMiddle.getWidth(), 0);
            hsvContentMiddle.smoothScrollTo(hsvContentMiddle.getWidth(), 0);
        } else {//认沽
            llLeft.setVisibility(VISIBLE);
            llRight.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.GONE);
            rightAdapter.isRenGou(false);
            leftAdapter.isRenGou(false);

            //改变标题文字和颜色
            int childCount = llTitleMiddle.getChildCount();
            for (int i = 0; i < childCount; i++) {
                TextView childAt = (TextView)llTitleMiddle.getChildAt(i);
                childAt.setText(greenTitle[i]);
                childAt.setTextColor(ThemeChangeUtil.getColor("market_title_text_color",false));
            }

            // Put mode returns the middle grid to its left edge.
            hsvTitleMiddle.smoothScrollTo(0, 0);
            hsvContentMiddle.smoothScrollTo(0, 0);
        }
    }

    /**
     * Both buttons are given listeners that call the same callback, which does nothing when none
     * is set. Hiding only changes visibility and leaves the listeners in place.
     */
    public void setAlertButtonShow(Boolean isShow){
        if (isShow){
            ivAlertLeft.setVisibility(VISIBLE);
            ivAlertRight.setVisibility(VISIBLE);
            ivAlertLeft.setOnClickListener(v -> {
                if (afterAlertButtonClick != null){
                    afterAlertButtonClick.onAlertButtonClick();
                }
            });
            ivAlertRight.setOnClickListener(v -> {
                if (afterAlertButtonClick != null){
                    afterAlertButtonClick.onAlertButtonClick();
                }
            });
        }else {
            ivAlertLeft.setVisibility(GONE);
            ivAlertRight.setVisibility(GONE);
        }
    }

    /**
     * Optional receiver for alert-button taps, set by the host through setAlertButtonClick.
     */
    private AfterAlertButtonClick afterAlertButtonClick;
    public void setAlertButtonClick(AfterAlertButtonClick afterAlertButtonClick){
        this.afterAlertButtonClick = afterAlertButtonClick;
    }

    public interface AfterAlertButtonClick{
        void onAlertButtonClick();
    }

    //设置列表数据
    public void setInfoList(List<ContractInfo> strings,boolean scroll2Top) {

        leftContentList.clear();
        if(strings!=null&&!strings.isEmpty()){
            leftContentList.addAll(strings);
        }

        ExCodeList.clear();
        for(int i=0;i<leftContentList.size();i++){
            // MyHandler looks up pushes by exchange code, a comma and contract code, so a row is
            // only ever updated when its request code has that form.
            String exContractNo=MarketUtils.getReqContractCode(leftContentList.get(i));
            ExCodeList.add(exContractNo);
        }

        rightContentList.clear();
        for(int i=0;i<leftContentList.size();i++){
            // The placeholder carries only identity and the price precision fields, so the row
            // shows no prices until a push replaces it.
            MarketContract marketContract=new MarketContract();
            marketContract.exchangeCode=leftContentList.get(i).getExchangeNo();
            marketContract.code=leftContentList.get(i).getContractNo();
            marketContract.FDotNum=leftContentList.get(i).getFDotNum();
            marketContract.FLowerTick=leftContentList.get(i).getFLowerTick();
            rightContentList.add(marketContract);
        }


        LogUtils.i("setInfoList...","leftContentList："+leftContentList.size()+"  rightContentList:"+rightContentList.size());

        if (leftAdapter != null) {
            leftAdapter.notifyDataSetChanged();
        }

        if (rightAdapter != null) {
            rightAdapter.notifyDataSetChanged();
        }

        // All three lists are scrolled separately because smoothScrollToPosition does not go
        // through the scroll listeners' delta forwarding.
        if (scroll2Top) {
            //recycleview滚动至顶部
            rvContentLeft.smoothScrollToPosition(0);
            rvContentMiddle.smoothScrollToPosition(0);
            rvContentRight.smoothScrollToPosition(0);
        }

        // Requests quotes right away for the new contracts instead of waiting for a scroll to end.
        setReqMarketListData();
    }


    /**
     * 设置合约列表
     */
    private void setReqMarketListData() {
        // Example: first visible row 5 and 12 contracts give end = min(5 + 20, 11) = 11, so rows 5
        // to 11 are requested. A first position of -1, before any layout, becomes 0.
        if (leftContentList.isEmpty()) {
            return;
        }
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        LogUtils.i("setReqMarketListData...", "first:" + first);
        if (first < 0) {
            first = 0;
        }

        int end = first + 20;
        if (end > leftContentList.size() - 1) {
            end = leftContentList.size() - 1;
        }

        LogUtils.i("setReqMarketListData...","first:" + first + "  end:" + end+"  size:" + leftContentList.size());


        reqMarketedList.clear();
        for (int i = first; i <= end; i++) {
            reqMarketedList.add(leftContentList.get(i));
        }

        reqMarket();
    }
    /**
     * Refills the request list held in Global, for stock options or for futures according to
     * isStockOption, and then asks the matching feed to request at Global.MARKETTIMEINTERVAL. Null
     * contracts and contracts with an empty commodity type are skipped. When nothing is left, no
     * request is sent.
     */
    private void reqMarket() {
        if (isStockOption) {//股票期权行情
            Global.reqStockMarketMyScollList.clear();
            for (int i = 0; i < reqMarketedList.size(); i++) {
                ContractInfo contractInfoTemp = reqMarketedList.get(i);
                if (contractInfoTemp != null && !CommonUtils.isEmpty(contractInfoTemp.getCommodityType())) {
                    String exContractNo = MarketUtils.getReqContractCode(contractInfoTemp);
                    Global.reqStockMarketMyScollList.add(exContractNo);
                }
            }
            if (stockMarketDataFeed != null && !Global.reqStockMarketMyScollList.isEmpty()) {
                stockMarketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
            }

        } else {

            Global.reqMarketMyScollList.clear();
            for (int i = 0; i < reqMarketedList.size(); i++) {
                ContractInfo contractInfoTemp = reqMarketedList.get(i);
                if (contractInfoTemp != null && !CommonUtils.isEmpty(contractInfoTemp.getCommodityType())) {
                    String exContractNo = MarketUtils.getReqContractCode(contractInfoTemp);
                    Global.reqMarketMyScollList.add(exContractNo);
                }
            }
            if (marketDataFeed != null && !Global.reqMarketMyScollList.isEmpty()) {
                // With Global.userNewMarket set, the futures feed is asked for the "+T" quote type
                // only. Otherwise it uses its plain request.
                if(Global.userNewMarket){
                    // 期权行情 +T
                    marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL,"+T");

                }else{
                    marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
                }

            }
        }
    }



    /**
     * The position indexes leftContentList for taps from both adapters, because all rows line up.
     * Contracts of type DEFAUTE only show a toast. For the rest, the whole list and the tapped
     * index are stored in Global before the detail screen opens with PARA_NO_LOGIN set to true.
     */
    @Override
    public void OnRvItemClickListener(int position) {

        if (MarketUtils.getType(leftContentList.get(position)) == MarketTpye.DEFAUTE) {
            ToastUtil.showShort(R.string.error_shangpinweikaifang);
            return;
        }

        Global.OUT_FUTURES = 2;
        Global.gContractInfoList.clear();
        for (int i = 0; i < leftContentList.size(); i++) {
            ContractInfo contractInfo = leftContentList.get(i);
            if (contractInfo != null) {
                Global.gContractInfoList.add(contractInfo);
            }
        }
        Global.gContractInfoIndex = position;
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("PARA_NO_LOGIN",true);
        RouterKt.launchActivity(
                OptionConnectedListView.this,
                "/shell/ContractDetail3Activity",
                arrayMap,
                new Function1<Postcard, Unit>() {
                    @Override
                    public Unit invoke(Postcard postcard) {
                        // The postcard callback adds nothing to the route; returning null
                        // satisfies the Function1 signature.
                        return null;
                    }
                }

        );
    }

    @Override
    public void OnRvItemLongClickListener(int position) {


        // Long press uses the same type check as a tap, then opens OptionalDialog for that single
        // contract.
        ContractInfo info = leftContentList.get(position);

        if (MarketUtils.getType(info) == MarketTpye.DEFAUTE) {
            ToastUtil.showShort(R.string.error_shangpinweikaifang);
            return;
        }


        OptionalDialog.getInstances(context, info).show();
    }


    //接收到推送
    @Override
    public void update(Observable o, Object arg) {
        // Only MarketInfo arguments are handled. Each one is posted as message 0x01 so the row
        // change runs on the handler's thread instead of the thread that called update.
        if (arg instanceof MarketInfo) {
            MarketInfo marketInfo = (MarketInfo) arg;

            if (myHandler != null) {
                Message message = myHandler.obtainMessage();
                message.what = 0x01;
                message.obj = marketInfo;
                myHandler.sendMessage(message);
            }
        }
    }

    /**
     * Holds the view weakly so queued quote messages do not keep a detached view alive; messages
     * arriving after it is collected are dropped.
     */
    public static class MyHandler extends Handler {
        private WeakReference<OptionConnectedListView> weakReference;

        public MyHandler(OptionConnectedListView optionListContractView) {
            this.weakReference = new WeakReference<>(optionListContractView);
        }

        @Override
        public void handleMessage(Message msg) {
            //在引用不为null的情况下执行下面操作
            if ((weakReference.get() == null)) {
                return;
            }

            OptionConnectedListView optionListContractView = weakReference.get();
            switch (msg.what) {
                case 0x01:
                    // A message with no object is ignored.
                    MarketContract marketContract = (MarketContract) msg.obj;
                    if (marketContract == null) {
                        return;
                    }

                    // Builds the same key form as ExCodeList; for example, exchangeCode EX and
                    // code C1 give "EX,C1".
                    String exContractNo=marketContract.exchangeCode+","+marketContract.code;

                    // A quote for a contract not in the current list, for example one pushed after
                    // setInfoList replaced the rows, is dropped.
                    int indexTemp = optionListContractView.ExCodeList.indexOf(exContractNo);
                    if(indexTemp<0)
                        break;

                        // Live data is used for futures when the exchange has permission, or for
                        // stock options when STOCKOPTION is permitted and
                        // Global.isStockOptionOverMaxTerminal is false. In any other case the
                        // delayed branch runs.
                        if ((!optionListContractView.isStockOption && PermissionUtils.havePermission(marketContract.exchangeCode, true))
                                || (optionListContractView.isStockOption
                                && PermissionUtils.havePermission("STOCKOPTION", false)
                                && !Global.isStockOptionOverMaxTerminal)) {
                            LogUtils.e("OptionConnectedListView-----1-----handleMessage marketInfo = "
                                    +marketContract.getExchangeCode()+"_"+marketContract.getCode()
                                    +" CurrentPrice = "+marketContract.getCurrPrice()+" OldClose = "+marketContract.getOldClose());
                            // The precision fields come from the contract row, so the pushed quote
                            // is formatted like the placeholder it replaces.
                            marketContract.FDotNum = optionListContractView.leftContentList.get(indexTemp).getFDotNum();
                            marketContract.FLowerTick = optionListContractView.leftContentList.get(indexTemp).getFLowerTick();
                            optionListContractView.rightContentList.set(indexTemp,marketContract);
                            } else {
                            //无行情权限时使用延时行情
                            MarketContract contract;
                            // The delayed map is keyed by exchange code and contract code joined
                            // with no separator, unlike ExCodeList. With no delayed entry, a blank
                            // contract carrying only identity replaces the row, so it shows no
                            // prices.
                            if (Global.contractDelayMarketMap.containsKey(marketContract.exchangeCode+marketContract.code)) {
                                contract = (MarketContract) Global.contractDelayMarketMap.get(marketContract.exchangeCode+marketContract.code);

                            } else {
                                contract = new MarketContract();
                                contract.exchangeCode = marketContract.exchangeCode;
                                contract.code = marketContract.code;
                            }
                            LogUtils.e("OptionConnectedListView-----2-----handleMessage marketContract = "
                                    +contract.getExchangeCode()+"_"+contract.getCode()
                                    +" CurrentPrice = "+contract.getCurrPrice()+" OldClose = "+contract.getOldClose());
                            contract.FDotNum = optionListContractView.leftContentList.get(indexTemp).getFDotNum();
                            contract.FLowerTick = optionListContractView.leftContentList.get(indexTemp).getFLowerTick();
                            optionListContractView.rightContentList.set(indexTemp,contract);
                        }
                        // A non-null payload lets RecyclerView's default animator reuse the same
                        // holder for a partial rebind instead of cross-fading the whole row on
                        // every tick.
                        optionListContractView.rightAdapter.notifyItemChanged(indexTemp,new Object());
                    break;
            }
        }
    }


}
