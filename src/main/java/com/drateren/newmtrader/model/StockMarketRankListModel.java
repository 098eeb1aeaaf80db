/*
 * Shows a sortable, horizontally scrollable stock ranking table inside a MarketListView and keeps
 * it filled from HTTP list requests. The constructors run initView and then initData. Together
 * they attach a header bind and a row bind, pick the default sort field for the list type and fire
 * the first request. reqData sends each request to one of four endpoints based on listType; each
 * success rebuilds contractInfoList in place, matching every returned stock against the local
 * StockDao, then notifies the list and closes any pull-to-refresh gesture. Header taps, scope
 * switches, refresh and load-more all change the shared orderBy, seq and num fields and then
 * request again. Every header and row scroll view is kept in osvList so that one drag moves them
 * all together.
 */
package com.drateren.newmtrader.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.requestbean.StockMarketReqHttp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.http.BaseModel;
import com.dalverix.android.common.businessmodel.http.entity.stockmarket.GetPlateStockListEntity;
import com.dalverix.android.common.businessmodel.http.entity.stockmarket.GetScopeZhangfuListEntity;
import com.dalverix.android.common.businessmodel.http.entity.stockmarket.GetZhangfuListEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetNewStockListBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetPlateStockListBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetScopeZhangfuListBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetZhangfuListBean;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.DataCastUtil;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/***
 * 股票行情 排名及板块列表
 * 初始化传入参数：
 * 1.MarketListView类
 * 2.交易所code
 * 3.排名相关的分组code
 */
public class StockMarketRankListModel extends BaseModel implements Observer {

    /**
     * Tag passed to LogUtils.d by startBind and stopBind.
     */
    private String TAG = "StockMarketRankListModel...";
    private Context context;
    private MarketListView marketListView;
    private StockMarketTitleViewBind titleViewBind;
    private StockMarketDataFeed stockMarketDataFeed;

    private String stockType;   // 交易所code
    private String listType;    // 行情列表code
    private boolean isBind;
    private boolean showCode = true;    //是否显示代码
    /**
     * Decides which gesture httpReqResult closes: true after afterRefresh, false after
     * afterLoadMore. It is false for the first request made from initData.
     */
    private boolean isRefresh;
    /**
     * Numeric sort field sent with every request. initData sets it to 5, 7 or 2 depending on the
     * list type; header clicks and switchDataScope overwrite it.
     */
    private int orderBy;    // 排序字段
    private int plateId;    // 板块id
    private int seq = 1;    // 升降序标识  1 升序，2 降序，默认1.
    /**
     * Number of rows to request. Sorting, refresh and scope switches reset it to 100, and each
     * load-more adds 100, so two load-mores in a row ask for 300 rows.
     */
    private int num = 100;

    /**
     * Stays null until afterRefresh or afterLoadMore hands one in. Until then httpReqResult has
     * nothing to close.
     */
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Moves market pushes from update() onto the thread whose Looper it was created on.
     */
    private MyHandler myHandler;
    /**
     * Index-aligned with contractCodeList. updateItemMarket writes into the slot whose code
     * matches.
     */
    private List<MarketInfo> marketInfoList = new ArrayList<>();
    /**
     * Keys of the form exchange code followed by contract code, looked up by updateItemMarket.
     */
    private List<String> contractCodeList = new ArrayList<>();
    /**
     * The rows the table shows. initView creates it and initData passes this same instance to
     * MarketListView. After that every response clears and refills it rather than replacing it.
     */
    private List<ContractInfo> contractInfoList;
    /**
     * Created the first time a row is coloured and then reused for every later row.
     */
    private MarketContract marketContract;

    //表头滚动相关
    private int scrollX = 0;
    /**
     * Every header and row scroll view registered so far. Views are only ever added, so the list
     * grows as rows are created.
     */
    private List<ObservableScrollView> osvList = new ArrayList<>();
    /**
     * Stores the new horizontal offset so rows bound later can start there, then scrolls every
     * registered view (the one that fired included) to the same x and y.
     */
    private ObservableScrollView.ScrollViewListener scrollViewListener = (scrollView, x, y, oldx, oldy) -> {
        scrollX = scrollView.getScrollX();
        LogUtils.e(scrollX + "----" + x + "----" + y + "----" + oldx + "-----" + oldy);
        for (ObservableScrollView osv : osvList) {
            osv.scrollTo(scrollView.getScrollX(), scrollView.getScrollY());
        }
    };
    private LinearLayout llSubscribe;
    // 需要增加筛选框选中的数据范围
    private int selectDataScope;

    /**
     * 默认构造方法   适用交易所行情列表（排名），板块
     *
     * @param context         上下文
     * @param marketListView  参照View
     * @param stockType       交易所code
     * @param listType        类型（zhangfu zhenfu hot chinaConcept zhangfuScope yishangshi）
     */
    public StockMarketRankListModel(Context context, MarketListView marketListView, String stockType, String listType) {
        this.context = context;
        this.marketListView = marketListView;
        this.stockType = stockType;
        this.listType = listType;
        // initView has to run first. contractInfoList has no initial value, and initData both
        // passes it to MarketListView and triggers the request whose callback fills it.
        initView();
        initData();
    }

    /**
     * 适用于板块的行情列表
     *
     * @param context         上下文
     * @param marketListView  参照View
     * @param stockType       交易所code
     * @param listType        类型（plate）
     * @param plateId         板块id
     */
    public StockMarketRankListModel(Context context, MarketListView marketListView, String stockType, String listType, int plateId) {
        // Set before initData because initData calls reqData, and the "plate" case reads this
        // field straight away.
        this.plateId = plateId;
        this.context = context;
        this.marketListView = marketListView;
        this.stockType = stockType;
        this.listType = listType;
        initView();
        initData();
    }

    /**
     * 带订阅区域的行情列表
     *
     * @param context         上下文
     * @param marketListView  参照View
     * @param stockType       加载列表有关的交易所code
     * @param listType        行情列表code
     * @param llSubscribe     订阅
     */
    public StockMarketRankListModel(Context context, MarketListView marketListView, String stockType, String listType, LinearLayout llSubscribe) {
        this.plateId = plateId;
        this.context = context;
        this.marketListView = marketListView;
        this.stockType = stockType;
        this.listType = listType;
        // Stored before initData so it is already in place when the first request goes out.
        this.llSubscribe = llSubscribe;
        initView();
        initData();
    }

    /**
     * Gives the model fresh, empty row and lookup lists and a handler for market pushes.
     */
    private void initView() {
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        marketInfoList = new ArrayList<>();
        contractCodeList = new ArrayList<>();
        contractInfoList = new ArrayList<>();
        // The no-argument Handler constructor binds to the Looper of the thread it runs on. The
        // model must therefore be built on a thread that has a Looper, such as the UI thread, for
        // queued pushes to be handled there.
        myHandler = new MyHandler(this);
    }

    /**
     * Connects the header and row binders to the list view, chooses the starting sort field and
     * fires the first request.
     */
    private void initData() {
        titleViewBind = new StockMarketTitleViewBind(context);
        marketListView.setTitleViewBind(titleViewBind);
        marketListView.setContentBind(new StockMarketContentViewBind(), contractInfoList);
        marketListView.setBackGroundColor();

        // The starting sort field follows the list type. For "zhangfuScope" it is 5, which equals
        // the initial selectDataScope of 0 plus 5, the code the first scope column sends. For
        // "zhenfu" it is 7, the code its first data column sends.
        if (listType.equals("zhangfuScope")) {       // 涨幅区间
            orderBy = 5;
        } else if (listType.equals("zhenfu")) {     // 振幅
            orderBy = 7;
        } else {
            orderBy = 2;    // 默认按涨幅排序
        }

        // The first request goes out with seq 1 and num 100. isRefresh is false, so httpReqResult
        // closes nothing unless a load-more happens to be running.
        reqData();
    }

    public void startBind() {
        LogUtils.d(TAG, "startBind()");
        // Only this flag changes; nothing is subscribed or unsubscribed here.
        isBind = true;
    }

    public void stopBind() {
        LogUtils.d(TAG, "stopBind()");
        isBind = false;
    }

    /**
     * Builds the table header and turns clicks on header cells into new sort requests. It reads
     * and writes the outer orderBy, seq and num directly, so the header and the requests always
     * share one sort state.
     */
    private class StockMarketTitleViewBind implements MarketListView.TitleViewBind, View.OnClickListener {

        private ImageView ivArrowUp1;
        private ImageView ivArrowUp2;
        private ImageView ivArrowUp3;
        private ImageView ivArrowUp4;
        private ImageView ivArrowUp5;
        private ImageView ivArrowUp6;
        private ImageView ivArrowUp7;
        private ImageView ivArrowUp8;
        private ImageView ivArrowUp9;
        private ImageView ivArrowUp10;
        private ImageView ivArrowAdd3;
        private ImageView ivArrowAdd1;
        private ImageView ivArrowAdd2;
        private Context context;
        private TextView tvTitleAdd3;

        StockMarketTitleViewBind(Context context) {
            this.context = context;
        }

        @Override
        public View getTitleView() {

            // Inflated without a parent, so any layout params on the layout's root element are not
            // applied here.
            View titleView = LayoutInflater.from(context).inflate(R.layout.title_stockmarket_rank, null);

            // The header's scroll view joins the shared list, so dragging the header also moves
            // every row, and dragging a row moves the header.
            ObservableScrollView osv = titleView.findViewById(R.id.osv_stockmarket);
            osv.setScrollViewListener(scrollViewListener);
            osvList.add(osv);

            titleView.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));

            LinearLayout llCode = titleView.findViewById(R.id.ll_title_left);
            LinearLayout llCurrPrice = titleView.findViewById(R.id.cl_currprice);
            LinearLayout llRose = titleView.findViewById(R.id.cl_rose);
            LinearLayout llFall = titleView.findViewById(R.id.cl_fall);
            LinearLayout llFilledNum = titleView.findViewById(R.id.cl_fillednum);
            LinearLayout llFilledPrice = titleView.findViewById(R.id.cl_filledprice);
            LinearLayout llTurnoverRate = titleView.findViewById(R.id.cl_turnoverrate);
            LinearLayout llZhengfu = titleView.findViewById(R.id.cl_zhengfu);
            LinearLayout llMarketValue = titleView.findViewById(R.id.cl_marketvalue);
            LinearLayout llLiangbi = titleView.findViewById(R.id.cl_liangbi);
            LinearLayout llWeibi = titleView.findViewById(R.id.cl_weibi);
            // 添加3个状态区域 涨幅区间新增
            LinearLayout llAdd3 = titleView.findViewById(R.id.ll_add3);  //区间涨幅
            LinearLayout llAdd1 = titleView.findViewById(R.id.ll_add1);
            LinearLayout llAdd2 = titleView.findViewById(R.id.ll_add2);

            ivArrowUp1 = titleView.findViewById(R.id.iv_arrow_1);
            ivArrowUp2 = titleView.findViewById(R.id.iv_arrow_2);
            ivArrowUp3 = titleView.findViewById(R.id.iv_arrow_3);
            ivArrowUp4 = titleView.findViewById(R.id.iv_arrow_4);
            ivArrowUp5 = titleView.findViewById(R.id.iv_arrow_5);
            ivArrowUp6 = titleView.findViewById(R.id.iv_arrow_6);
            ivArrowUp7 = titleView.findViewById(R.id.iv_arrow_7);
            ivArrowUp8 = titleView.findViewById(R.id.iv_arrow_8);
            ivArrowUp9 = titleView.findViewById(R.id.iv_arrow_9);
            ivArrowUp10 = titleView.findViewById(R.id.iv_arrow_10);
            ivArrowAdd3 = titleView.findViewById(R.id.iv_arrow_add3);
            ivArrowAdd1 = titleView.findViewById(R.id.iv_arrow_add1);
            ivArrowAdd2 = titleView.findViewById(R.id.iv_arrow_add2);

            // The same header layout serves every list type. Each branch hides columns and
            // relabels cells so that each column matches the value bindItemView puts under it for
            // that type.
            if (listType.equals("zhangfuScope")) {
                llAdd1.setVisibility(View.VISIBLE);
                llAdd2.setVisibility(View.VISIBLE);
                llAdd3.setVisibility(View.VISIBLE);
                llFilledNum.setVisibility(View.GONE);

                ((TextView) titleView.findViewById(R.id.tv_title_currprice)).setText(context.getString(R.string.text_zuixinjia));
                ((TextView) titleView.findViewById(R.id.tv_title_filledprice)).setText(context.getString(R.string.stockmarket_text32));
                ((TextView) titleView.findViewById(R.id.tv_title_turnoverrate)).setText(context.getString(R.string.stockmarket_text33));
                ((TextView) titleView.findViewById(R.id.tv_title_zhengfu)).setText(context.getString(R.string.stockmarket_text34));
                ((TextView) titleView.findViewById(R.id.tv_title_marketvalue)).setText(context.getString(R.string.stockmarket_text35));
                ((TextView) titleView.findViewById(R.id.tv_title_liangbi)).setText(context.getString(R.string.stockmarket_text36));
                ((TextView) titleView.findViewById(R.id.tv_title_weibi)).setText(context.getString(R.string.stockmarket_text37));
                ((TextView) titleView.findViewById(R.id.tv_title_add1)).setText(context.getString(R.string.stockmarket_text38));
                ((TextView) titleView.findViewById(R.id.tv_title_add2)).setText(context.getString(R.string.stockmarket_text39));
                // tvTitleAdd3 is only assigned in this branch. setTvTitleAdd3, reached through
                // switchDataScope, therefore depends on a "zhangfuScope" header having been built.
                tvTitleAdd3 = titleView.findViewById(R.id.tv_title_add3);
                tvTitleAdd3.setText(getAdd3TitleShow(selectDataScope));
            } else if (listType.equals("yishangshi")) {    // 已上市
                llWeibi.setVisibility(View.GONE);
                ((TextView) titleView.findViewById(R.id.tv_title_fillednum)).setText(context.getString(R.string.stockmarket_text40));
                ((TextView) titleView.findViewById(R.id.tv_title_filledprice)).setText(context.getString(R.string.stockmarket_text14));
                ((TextView) titleView.findViewById(R.id.tv_title_turnoverrate)).setText(context.getString(R.string.stockmarket_text15));
                llZhengfu.setVisibility(View.GONE);
                llMarketValue.setVisibility(View.GONE);
                ((TextView) titleView.findViewById(R.id.tv_title_liangbi)).setText(context.getString(R.string.stockmarket_text41));
            } else if (listType.equals("zhenfu")) {    // 振幅
                ((TextView) titleView.findViewById(R.id.tv_title_rose)).setText(context.getString(R.string.stockmarket_text17));
                ((TextView) titleView.findViewById(R.id.tv_title_fall)).setText(context.getString(R.string.stockmarket_text12));
                ((TextView) titleView.findViewById(R.id.tv_title_fillednum)).setText(context.getString(R.string.stockmarket_text13));
                ((TextView) titleView.findViewById(R.id.tv_title_filledprice)).setText(context.getString(R.string.stockmarket_text14));
                ((TextView) titleView.findViewById(R.id.tv_title_turnoverrate)).setText(context.getString(R.string.stockmarket_text15));
                llZhengfu.setVisibility(View.GONE);
                llMarketValue.setVisibility(View.GONE);
            } else {                       // 涨幅及其他
                llMarketValue.setVisibility(View.GONE);
                llTurnoverRate.setVisibility(View.GONE);
            }

            // Marks the column of the starting sort field as ascending. For "zhangfuScope" that is
            // the add3 column (code 5 with scope 0). For every other type it is the second column,
            // whose click sends the same code initData chose, for example 7 for "zhenfu".
            if (listType.equals("zhangfuScope")) {
                ivArrowAdd3.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
            } else {
                ivArrowUp2.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
            }

            // Every sortable cell uses this object as its listener; onClick tells them apart by
            // view id.
            llCode.setOnClickListener(this);
            llCurrPrice.setOnClickListener(this);
            llRose.setOnClickListener(this);
            llFall.setOnClickListener(this);
            llFilledNum.setOnClickListener(this);
            llFilledPrice.setOnClickListener(this);
            llTurnoverRate.setOnClickListener(this);
            llZhengfu.setOnClickListener(this);
            llMarketValue.setOnClickListener(this);
            llLiangbi.setOnClickListener(this);
            llWeibi.setOnClickListener(this);
            llAdd1.setOnClickListener(this);
            llAdd2.setOnClickListener(this);
            llAdd3.setOnClickListener(this);

            return titleView;
        }

        @Override
        public void onClick(View v) {
            // Every cell except the code column first clears all arrows, so only the clicked
            // column shows a direction. A tap on the code column changes nothing.
            if (v.getId() != R.id.ll_title_left) {
                resetArrow();
            }
            switch (v.getId()) {
                case R.id.ll_title_left:
                    break;

                // Each case follows the same steps: set the sort code, flip seq between 1 and 2,
                // show the matching arrow, go back to the first 100 rows and request again. seq is
                // shared by all columns. Ascending on price followed by a tap on another column
                // therefore gives descending, not ascending.
                case R.id.cl_currprice:
                    orderBy = 1;
                    if (seq == 1) {
                        seq = 2;
                        ivArrowUp1.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                    } else {
                        seq = 1;
                        ivArrowUp1.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                    }
                    num = 100;
                    reqData();
                    break;

                case R.id.cl_rose:
                    orderBy = 2;
                    // 默认为涨幅排序
                    if (listType.equals("zhenfu")) {       // 振幅
                        orderBy = 7;
                    }
                    if (seq == 1) {
                        seq = 2;
                        ivArrowUp2.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                    } else {
                        seq = 1;
                        ivArrowUp2.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                    }
                    num = 100;
                    reqData();
                    break;

                case R.id.cl_fall:
                    orderBy = 3;
                    // In the "zhenfu" layout the values move one column to the right: this column
                    // shows the rise, which the default layout sorts with 2. Each "zhenfu" branch
                    // below subtracts one for the same reason, so fall is 3, filled number is 4
                    // and filled fund is 5.
                    if (listType.equals("zhenfu")) {       // 振幅
                        orderBy = 3 - 1;
                    }
                    if (seq == 1) {
                        seq = 2;
                        ivArrowUp3.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                    } else {
                        seq = 1;
                        ivArrowUp3.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                    }
                    num = 100;
                    reqData();
                    break;

                case R.id.cl_fillednum:
                    orderBy = 4;
                    if (listType.equals("zhenfu")) {       // 振幅
                        orderBy = 4 - 1;
                    }
                    if (seq == 1) {
                        seq = 2;
                        ivArrowUp4.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                    } else {
                        seq = 1;
                        ivArrowUp4.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                    }
                    num = 100;
                    reqData();
                    break;

                case R.id.cl_filledprice:
                    orderBy = 5;
                    if (listType.equals("zhenfu")) {       // 振幅
                        orderBy = 5 - 1;
                    }
                    if (seq == 1) {
                        seq = 2;
                        ivArrowUp5.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                    } else {
                        seq = 1;
                        ivArrowUp5.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                    }
                    num = 100;
                    reqData();
                    break;

                // In "zhangfuScope" this column shows the 5-day rise, scope 1, and 6 equals 1 plus
                // 5. The cells from filled price to weibi send 5 to 10 there, which is each
                // column's scope index plus 5.
                case R.id.cl_turnoverrate:
                    orderBy = 6;
                    if (listType.equals("zhenfu")) {       // 振幅
                        orderBy = 6 - 1;
                    }
                    if (seq == 1) {
                        seq = 2;
                        ivArrowUp6.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                    } else {
                        seq = 1;
                        ivArrowUp6.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                    }
                    num = 100;
                    reqData();
                    break;

                case R.id.cl_zhengfu:
                    orderBy = 7;
                    // In "zhenfu" the amplitude column is hidden, but its code still follows the
                    // one-lower rule and becomes 6.
                    if (listType.equals("zhenfu")) {       // 振幅
                        orderBy = 7 - 1;
                    }
                    if (seq == 1) {
                        seq = 2;
                        ivArrowUp7.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                    } else {
                        seq = 1;
                        ivArrowUp7.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                    }
                    num = 100;
                    reqData();
                    break;

                case R.id.cl_marketvalue:
                    orderBy = 8;
                    if (seq == 1) {
                        seq = 2;
                        ivArrowUp8.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                    } else {
                        seq = 1;
                        ivArrowUp8.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                    }
                    num = 100;
                    reqData();
                    break;

                case R.id.cl_liangbi:
                    orderBy = 9;
                    if (seq == 1) {
                        seq = 2;
                        ivArrowUp9.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                    } else {
                        seq = 1;
                        ivArrowUp9.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                    }
                    num = 100;
                    reqData();
                    break;

                case R.id.cl_weibi:
                    orderBy = 10;
                    if (seq == 1) {
                        seq = 2;
                        ivArrowUp10.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                    } else {
                        seq = 1;
                        ivArrowUp10.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                    }
                    num = 100;
                    reqData();
                    break;

                case R.id.ll_add1:
                    // Shows the 250-day rise in "zhangfuScope", scope 6, so its code 11 again
                    // equals the scope index plus 5.
                    orderBy = 11;
                    if (seq == 1) {
                        seq = 2;
                        ivArrowAdd1.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                    } else {
                        seq = 1;
                        ivArrowAdd1.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                    }
                    num = 100;
                    reqData();
                    break;

                case R.id.ll_add2:
                    // Shows the year-to-date rise, scope 7, and 12 equals 7 plus 5.
                    orderBy = 12;
                    if (seq == 1) {
                        seq = 2;
                        ivArrowAdd2.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                    } else {
                        seq = 1;
                        ivArrowAdd2.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                    }
                    num = 100;
                    reqData();
                    break;

                // The field is taken again from the range chosen by switchDataScope, and the
                // direction flips.
                case R.id.ll_add3:
                    // The column shows whatever scope is selected. Scope 3 gives 8, the same code
                    // as the column that shows the 20-day rise, so both columns sort on the same
                    // data.
                    orderBy = selectDataScope + 5;
                    if (seq == 1) {
                        seq = 2;
                        ivArrowAdd3.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                    } else {
                        seq = 1;
                        ivArrowAdd3.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                    }
                    num = 100;
                    reqData();
                    break;

                default:
                    break;
            }
        }

        /**
         * Puts the neutral arrow back on all thirteen sortable columns.
         */
        private void resetArrow() {
            ivArrowUp1.setImageResource(R.mipmap.icon_arrow_stockmarket);
            ivArrowUp2.setImageResource(R.mipmap.icon_arrow_stockmarket);
            ivArrowUp3.setImageResource(R.mipmap.icon_arrow_stockmarket);
            ivArrowUp4.setImageResource(R.mipmap.icon_arrow_stockmarket);
            ivArrowUp5.setImageResource(R.mipmap.icon_arrow_stockmarket);
            ivArrowUp6.setImageResource(R.mipmap.icon_arrow_stockmarket);
            ivArrowUp7.setImageResource(R.mipmap.icon_arrow_stockmarket);
            ivArrowUp8.setImageResource(R.mipmap.icon_arrow_stockmarket);
            ivArrowUp9.setImageResource(R.mipmap.icon_arrow_stockmarket);
            ivArrowUp10.setImageResource(R.mipmap.icon_arrow_stockmarket);
            ivArrowAdd3.setImageResource(R.mipmap.icon_arrow_stockmarket);
            ivArrowAdd1.setImageResource(R.mipmap.icon_arrow_stockmarket);
            ivArrowAdd2.setImageResource(R.mipmap.icon_arrow_stockmarket);
        }

        /**
         * Called after a scope change. It relabels the add3 header, clears the other arrows and
         * shows the current direction on add3 without flipping seq, because switchDataScope
         * re-sorts by the new scope in the same direction.
         */
        private void setTvTitleAdd3() {
            tvTitleAdd3.setText(getAdd3TitleShow(selectDataScope));
            resetArrow();
            if (seq == 1) {
                ivArrowAdd3.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
            } else {
                ivArrowAdd3.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
            }
        }
    }

    /**
     * Creates per-row scroll hookups and hands each bind on to bindItemView.
     */
    private class StockMarketContentViewBind implements MarketListView.ContentViewBind<ContractInfo> {

        @Override
        public void onCreateViewHolder(ViewHolder holder) {
            // Registration happens when a holder is created, not on each bind, so a recycled
            // holder's scroll view is not added again.
            ObservableScrollView osv = holder.itemView.findViewById(R.id.osv_stockmarket);
            osv.setScrollViewListener(scrollViewListener);
            osvList.add(osv);
        }

        @Override
        public void onViewBind(ContractInfo contractInfo, ViewHolder holder, int position, boolean isPlaceholder) {
            // Only the contract is passed; bindItemView reads nothing from its MarketInfo
            // parameter.
            bindItemView(null, contractInfo, holder, isPlaceholder);
        }

        @Override
        public int getContentLayoutId() {
            return R.layout.item_stockmarket_rank;
        }

    }

    /**
     * Fills one row from its ContractInfo. It aligns the row's scroll, sets the name, code and
     * exchange badge, attaches the click handlers, and writes the value columns or dashes
     * depending on market permission.
     */
    private void bindItemView(MarketInfo marketInfo, ContractInfo contractInfo, RecyclerView.ViewHolder holder, boolean isPlaceholder) {

        ObservableScrollView osv = holder.itemView.findViewById(R.id.osv_stockmarket);
        // A new or recycled row may sit at a different offset from the header. It is moved to the
        // last recorded scrollX so all columns stay lined up.
        if (osv.getScrollX() != scrollX) {
            osv.scrollTo(scrollX, osv.getScrollY());
        }

        RelativeLayout rl_item_dlc = holder.itemView.findViewById(R.id.rl_item_dlc);
        LinearLayout llStockMarket = holder.itemView.findViewById(R.id.ll_stockmarket);
        AppCompatTextView tvName = holder.itemView.findViewById(R.id.tv_table_content_item_left);
        LinearLayout llCode = holder.itemView.findViewById(R.id.ll_code);
        TextView tvFlag = holder.itemView.findViewById(R.id.tv_flag);
        TextView tvRong = holder.itemView.findViewById(R.id.tv_rong);
        TextView tvCode = holder.itemView.findViewById(R.id.tv_code);
        TextView tvDelay = holder.itemView.findViewById(R.id.tv_delay);

        TextView tvCurrPrice = holder.itemView.findViewById(R.id.tv_table_content_right_item0);
        TextView tvRose = holder.itemView.findViewById(R.id.tv_table_content_right_item1);
        TextView tvFall = holder.itemView.findViewById(R.id.tv_table_content_right_item2);
        TextView tvFillNum = holder.itemView.findViewById(R.id.tv_table_content_right_item3);
        TextView tvFillFund = holder.itemView.findViewById(R.id.tv_table_content_right_item4);
        TextView tvTurnoverPercent = holder.itemView.findViewById(R.id.tv_table_content_right_item5);
        TextView tvZhengfu = holder.itemView.findViewById(R.id.tv_table_content_right_item6);
        TextView tvMarketValue = holder.itemView.findViewById(R.id.tv_table_content_right_item7);
        TextView tvLiangbi = holder.itemView.findViewById(R.id.tv_table_content_right_item8);
        TextView tvWeibi = holder.itemView.findViewById(R.id.tv_table_content_right_item9);
        TextView tvAdd1 = holder.itemView.findViewById(R.id.tv_table_content_right_item_add1);  // 250日涨幅
        TextView tvAdd2 = holder.itemView.findViewById(R.id.tv_table_content_right_item_add2);  // 年初至今
        TextView tvAdd3 = holder.itemView.findViewById(R.id.tv_table_content_right_item_add3);  // 区间涨幅

        // Visibility depends only on listType, which never changes for a model, so every row gets
        // the same extra or hidden columns.
        if (listType.equals("zhangfuScope")) {
            tvAdd1.setVisibility(View.VISIBLE);
            tvAdd2.setVisibility(View.VISIBLE);
            tvAdd3.setVisibility(View.VISIBLE);
        } else if (listType.equals("yishangshi")) {
            tvWeibi.setVisibility(View.GONE);
        }

        rl_item_dlc.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));
        llStockMarket.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));

        tvName.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvCode.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

        // Placeholder rows skip the name, code and badge text but still receive listeners and
        // value columns.
        if (!isPlaceholder) {
            if (showCode) {
                WordUtils.getContractCode(context, tvDelay, contractInfo);
                WordUtils.getContractName(context, tvName, contractInfo);
                String exchangeNo = contractInfo.getExchangeNo();
                String stockNo = contractInfo.getContractNo();
                // The contract number is split at its first dot: the part before it becomes the
                // code and the part after it becomes the badge. Precondition: the number contains
                // a dot. With no dot the index is -1 and substring(0, -1) throws.
                int index = stockNo.indexOf(".");
                if (MarketUtils.isHKStockOption(contractInfo)) {
                    // Hong Kong options get a fixed "HK" badge. Long option numbers that contain
                    // spaces have those spaces turned into line breaks so the code wraps across
                    // lines.
                    if (stockNo.length() > 10 && stockNo.contains(" ")) {
                        stockNo = stockNo.replace(" ", "\n");
                    }
                    tvFlag.setText("HK");
                } else {
                    tvFlag.setText(stockNo.substring(index + 1));
                }
                tvCode.setText(stockNo.substring(0, index));

                tvRong.setVisibility(View.GONE);
                // The badge colour and background follow the exchange number. The extra label is
                // shown only when StockDao returns "1" for the exchange plus contract key.
                if (exchangeNo.endsWith("HKEX")) {
                    if (AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))
                            .equals("1")) {
                        tvRong.setVisibility(View.VISIBLE);
                        tvRong.setText(context.getString(R.string.mychoose_stock_content_rong));
                    } else {
                        tvRong.setVisibility(View.GONE);
                    }
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorHK));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_hk_new));
                } else if (exchangeNo.endsWith("NASD")) {
                    // Exchanges ending in NASD share the US badge, but the StockDao lookup runs
                    // only for the exact value NASD.
                    if (contractInfo.getExchangeNo().equals("NASD")) {
                        if (AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))
                                .equals("1")) {
                            tvRong.setVisibility(View.VISIBLE);
                            tvRong.setText(context.getString(R.string.mychoose_stock_content_rong));
                        } else {
                            tvRong.setVisibility(View.GONE);
                        }
                    } else {
                        tvRong.setVisibility(View.GONE);
                    }
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorUS));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_us_new));
                } else if (exchangeNo.endsWith("KRX")) {
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorKR));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_kr_new));
                } else if (exchangeNo.endsWith("SGXQ")) {
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorSG));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sg_new));
                } else if (exchangeNo.equals("XSSC")) {
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorSH));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sh_new));
                } else if (exchangeNo.equals("XSEC")) {
                    tvFlag.setTextColor(context.getResources().getColor(R.color.colorSZ));
                    tvFlag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_list_code_sz_new));
                }
            } else {
                llCode.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);

                WordUtils.getContractName(context, tvName, contractInfo);
            }
        }

        // A tap is refused with a toast when the contract's market type is the default one.
        // Otherwise the whole current row list and this row's position go into Global before the
        // detail screen opens, so that screen can page through the same list.
        View.OnClickListener onClickListener = v -> {
            if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                ToastUtil.showShort(R.string.error_shangpinweikaifang);
                return;
            }
            Global.OUT_FUTURES = 2;
            Global.gContractInfoList.clear();
            Global.gContractInfoList.addAll(contractInfoList);
            // The position is read when the tap happens, not captured at bind time, so it reflects
            // where the holder is at that moment.
            Global.gContractInfoIndex = holder.getAdapterPosition();

            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("PARA_NO_LOGIN", true);
            RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", map, postcard -> null);
        };

        // Returning true consumes the long press, so the tap listener does not also fire.
        View.OnLongClickListener onLongClickListener = v -> {
            if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                ToastUtil.showShort(R.string.error_shangpinweikaifang);
            } else {
                OptionalDialog.getInstances(context, contractInfo).show();
            }
            return true;
        };
        // Both the row and its inner layout get the same handlers, so a tap or long press on the
        // scrolling inner area behaves the same as one on the row.
        holder.itemView.setOnClickListener(onClickListener);
        llStockMarket.setOnClickListener(onClickListener);

        holder.itemView.setOnLongClickListener(onLongClickListener);
        llStockMarket.setOnLongClickListener(onLongClickListener);

        // 无行情权限时显示--
        if ((AccessConfig.hsStockNotUseDelayMarket && "XSEC".equals(contractInfo.getExchangeNo()) &&
                !PermissionUtils.havePermission("XSEC", false))
                || ("XSSC".equals(contractInfo.getExchangeNo()) &&
                !PermissionUtils.havePermission("XSSC", false))) {
            // Every value cell shows dashes in the neutral colour. Shanghai rows get this whenever
            // permission is missing; Shenzhen rows get it only when
            // AccessConfig.hsStockNotUseDelayMarket is also set.
            tvCurrPrice.setText("--");
            tvRose.setText("--");
            tvFall.setText("--");
            tvFillNum.setText("--");
            tvFillFund.setText("--");
            tvTurnoverPercent.setText("--");
            tvZhengfu.setText("--");
            tvMarketValue.setText("--");
            tvLiangbi.setText("--");
            tvWeibi.setText("--");
            tvAdd1.setText("--");
            tvAdd2.setText("--");
            tvAdd3.setText("--");
            tvCurrPrice.setTextColor(Global.gMarketPriceBlack);
            tvRose.setTextColor(Global.gMarketPriceBlack);
            tvFall.setTextColor(Global.gMarketPriceBlack);
            tvFillNum.setTextColor(Global.gMarketPriceBlack);
            tvFillFund.setTextColor(Global.gMarketPriceBlack);
            tvTurnoverPercent.setTextColor(Global.gMarketPriceBlack);
            tvZhengfu.setTextColor(Global.gMarketPriceBlack);
            tvMarketValue.setTextColor(Global.gMarketPriceBlack);
            tvLiangbi.setTextColor(Global.gMarketPriceBlack);
            tvWeibi.setTextColor(Global.gMarketPriceBlack);
            tvAdd1.setTextColor(Global.gMarketPriceBlack);
            tvAdd2.setTextColor(Global.gMarketPriceBlack);
            tvAdd3.setTextColor(Global.gMarketPriceBlack);
        } else {
            // The fixed cells are reused for rises over different periods: filled fund shows 5
            // minutes, turnover 5 days, amplitude 10 days, market value 20 days, volume ratio 60
            // days and weibi 120 days. The extra cells show 250 days, year to date and the
            // selected scope, matching the relabelled header.
            if (listType.equals("zhangfuScope")) { // 区间涨幅
                tvCurrPrice.setText(contractInfo.getCurrPrice());
                tvRose.setText(ArithDecimal.changeToPercent(contractInfo.getRose(), 2));  // 带百分号
                tvFall.setText(contractInfo.getFall());
                tvFillNum.setVisibility(View.GONE);
                tvFillFund.setText(ArithDecimal.changeToPercent(contractInfo.getRose5Min(), 2));  // 带百分号
                tvTurnoverPercent.setText(ArithDecimal.changeToPercent(contractInfo.getRose5Day(), 2));
                tvZhengfu.setText(ArithDecimal.changeToPercent(contractInfo.getRose10Day(), 2));
                tvMarketValue.setText(ArithDecimal.changeToPercent(contractInfo.getRose20Day(), 2));
                tvLiangbi.setText(ArithDecimal.changeToPercent(contractInfo.getRose60Day(), 2));
                tvWeibi.setText(ArithDecimal.changeToPercent(contractInfo.getRose120Day(), 2));
                tvAdd1.setText(ArithDecimal.changeToPercent(contractInfo.getRose250Day(), 2));
                tvAdd2.setText(ArithDecimal.changeToPercent(contractInfo.getRoseYearTo(), 2));
                tvAdd3.setText(getAdd3ContentShow(selectDataScope, contractInfo));

            } else if (listType.equals("yishangshi")) {    // 已上市
                // For listed new stocks, the filled-number cell carries the issue price, the next
                // two cells carry volume and turnover, and the volume-ratio cell carries the
                // listing date.
                tvCurrPrice.setText(contractInfo.getCurrPrice());
                tvRose.setText(ArithDecimal.changeToPercent(contractInfo.getRose(), 2));  // 带百分号
                tvFall.setText(contractInfo.getFall());
                tvFillNum.setText(contractInfo.getIssuePrice());
                tvFillFund.setText(ArithDecimal.changeUnit(contractInfo.getFilledNum(), context));
                tvTurnoverPercent.setText(ArithDecimal.changeUnit(contractInfo.getFilledFund(), context));
                tvZhengfu.setVisibility(View.GONE);
                tvMarketValue.setVisibility(View.GONE);
                tvLiangbi.setText(contractInfo.getListingDate());

            } else if (listType.equals("zhenfu")) {    // 振幅
                // For amplitude lists, amplitude moves to the first percent column and the other
                // values move one cell right, matching the relabelled header and the one-lower
                // sort codes.
                tvCurrPrice.setText(contractInfo.getCurrPrice());
                tvRose.setText(ArithDecimal.changeToPercent(contractInfo.getZhengFu(), 2));  // 带百分号
                tvFall.setText(ArithDecimal.changeToPercent(contractInfo.getRose(), 2));  // 带百分号
                tvFillNum.setText(contractInfo.getFall());
                tvFillFund.setText(ArithDecimal.changeUnit(contractInfo.getFilledNum(), context));
                tvTurnoverPercent.setText(ArithDecimal.changeUnit(contractInfo.getFilledFund(), context));
                tvZhengfu.setVisibility(View.GONE);
                tvMarketValue.setVisibility(View.GONE);
                tvLiangbi.setText(ArithDecimal.changeToPercent(contractInfo.getLiangbi(), 2));
                tvWeibi.setText(ArithDecimal.changeToPercent(contractInfo.getWeibi(), 2));

            } else {
                // The default layout shows rise, change, volume, turnover amount, amplitude,
                // volume ratio and weibi, and hides turnover rate and market value.
                tvCurrPrice.setText(contractInfo.getCurrPrice());
                tvRose.setText(ArithDecimal.changeToPercent(contractInfo.getRose(), 2));  // 带百分号
                tvFall.setText(contractInfo.getFall());
                tvFillNum.setText(ArithDecimal.changeUnit(contractInfo.getFilledNum(), context));
                tvFillFund.setText(ArithDecimal.changeUnit(contractInfo.getFilledFund(), context));
                tvTurnoverPercent.setVisibility(View.GONE);
                tvZhengfu.setText(ArithDecimal.changeToPercent(contractInfo.getZhengFu(), 2));  // 带百分号
                tvMarketValue.setVisibility(View.GONE);
                tvLiangbi.setText(ArithDecimal.changeToPercent(contractInfo.getLiangbi(), 2));
                tvWeibi.setText(ArithDecimal.changeToPercent(contractInfo.getWeibi(), 2));
            }

            // 变动颜色 涨跌
            int color;
            if (marketContract == null) {
                marketContract = new MarketContract();
            }
            // One colour comes from the sign of the rise and is applied to every value cell,
            // whatever each cell shows. A rise of -1.2 picks getColorByPrice with "1", "2", and a
            // rise of exactly 0 picks "1", "1".
            double rose = DataCastUtil.stringToDouble(contractInfo.getRose());
            if (rose > 0) {
                color = marketContract.getColorByPrice(context, "2", "1");
            } else if (rose < 0) {
                color = marketContract.getColorByPrice(context, "1", "2");
            } else {
                color = marketContract.getColorByPrice(context, "1", "1");
            }
            tvCurrPrice.setTextColor(color);
            tvRose.setTextColor(color);
            tvFall.setTextColor(color);
            tvFillNum.setTextColor(color);
            tvFillFund.setTextColor(color);
            tvTurnoverPercent.setTextColor(color);
            tvZhengfu.setTextColor(color);
            tvMarketValue.setTextColor(color);
            tvLiangbi.setTextColor(color);
            tvWeibi.setTextColor(color);
            tvAdd1.setTextColor(color);
            tvAdd2.setTextColor(color);
            tvAdd3.setTextColor(color);
        }
    }

    /**
     * Holds the model only through a WeakReference, so queued messages do not keep it alive. Once
     * the model has been collected, messages are dropped.
     */
    static class MyHandler extends Handler {
        private WeakReference<StockMarketRankListModel> weakReference;

        MyHandler(StockMarketRankListModel model) {
            this.weakReference = new WeakReference<>(model);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference == null || weakReference.get() == null) return;
            StockMarketRankListModel model = weakReference.get();
            switch (msg.what) {
                // What 1 carries a MarketInfo posted by update(). A null payload is ignored.
                case 1:
                    MarketInfo marketInfo = (MarketInfo) msg.obj;
                    if (marketInfo == null) return;
                    model.updateItemMarket(marketInfo);
                    break;
            }
        }
    }

    /**
     * 切换了区间涨幅的筛选项后对应表头更新内容
     *
     * @param dataScope
     */
    public void switchDataScope(int dataScope) {
        // Stores the chosen scope. getAdd3TitleShow, getAdd3ContentShow and the add3 header click
        // all read it.
        selectDataScope = dataScope;

        if (titleViewBind != null) {
            titleViewBind.setTvTitleAdd3();
        }
        // The sort code is the scope index plus 5. Scope 2 gives 7, matching the column that shows
        // the 10-day rise. seq is kept, so the direction stays as it was.
        orderBy = dataScope + 5;    // 更新涨幅区间的排序顺序
        num = 100;
        // Calls the scope endpoint directly instead of going through reqData, so this request uses
        // the scope endpoint whatever listType is.
        reqZhangfuScope();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Observable can call this on any thread. Only MarketInfo payloads are forwarded, and they
        // go through the handler so updateItemMarket runs on the handler's thread.
        if (arg instanceof MarketInfo && myHandler != null) {
            Message message = new Message();
            message.what = 1;
            message.obj = arg;
            myHandler.sendMessage(message);
        }
    }

    private void updateItemMarket(MarketInfo marketInfo) {
        // The key joins exchange code and contract code with no separator, the same form expected
        // in contractCodeList. Pushes for codes not in that list are ignored.
        String code = marketInfo.getExchangeCode() + marketInfo.code;
        int index = contractCodeList.indexOf(code);
        if (index >= 0) {
            marketInfoList.set(index, marketInfo);
            marketListView.notifyItemChanged(index);
        }
    }

    /* --------- http request start ---------- */
    //http 请求数据
    public void reqData() {
        // "zhenfu" and "zhangfu" share one endpoint and differ only in orderBy. "hot" and
        // "chinaConcept" use the plate endpoint with plate ids -1 and -2. An unknown listType
        // sends nothing, so httpReqResult never runs to close a gesture.
        switch (listType) {
            case "zhenfu":  // 振幅
            case "zhangfu":   // 涨幅
                reqZhangfu(orderBy);
                break;
            case "zhangfuScope":     // 涨幅区间
                reqZhangfuScope();
                break;
            case "yishangshi":     // 已上市
                reqYiShangShiStockList();
                break;
            case "hot":     // 热门
                reqPlateStock(-1);
                break;
            case "chinaConcept":    // 中概股
                reqPlateStock(-2);
                break;
            case "plate":    // 板块
                reqPlateStock(plateId);
                break;
            default:
                break;
        }
    }

    //请求行情,包含热门，板块，中概股
    private void reqPlateStock(int plateId) {
        GetPlateStockListEntity entity = new GetPlateStockListEntity();
        entity.setExchangeNo(stockType);
        entity.setDelayFlag(WordUtils.delayFlag(stockType));
        entity.setPlateId(plateId);
        entity.setOrderBy(orderBy);
        entity.setNum(num);
        entity.setSeq(seq);

        StockMarketReqHttp.getPlateStockList(entity, new StockMarketReqHttp.AfterReqResult<GetPlateStockListBean>() {
            @Override
            public void reqSuccess(GetPlateStockListBean bean) {
                // A null body or null data counts as a failure and leaves the current rows as they
                // are. On success the rows are replaced, and any stock missing from the local
                // StockDao is skipped, so the list can hold fewer than num rows.
                if (bean != null && bean.getData() != null) {
                    contractInfoList.clear();
                    for (GetPlateStockListBean.DataBean dataBean : bean.getData()) {
                        if (dataBean == null) continue;
                        ContractInfo info = AccessDbManager.create(StockDao.class)
                                .getContractInfoByStockNo(StringUtils.combineString(dataBean.getExchangeNo(), dataBean.getCommodityNo()));
                        if (info == null) continue;
                        setContractInfo(info, dataBean);
                        contractInfoList.add(info);
                    }
                    // The whole list was rebuilt, so the full data set is refreshed rather than
                    // single rows.
                    marketListView.notifyDataSetChanged();
                    httpReqResult(true);
                } else {
                    httpReqResult(false);
                }
            }

            @Override
            public void reqFail(String error) {
                httpReqResult(false);
            }
        });
    }

    //请求行情,包含涨幅，振幅
    private void reqZhangfu(int orderBy) {
        // reqData passes the field orderBy here, so the parameter and the field hold the same
        // value.
        GetZhangfuListEntity entity = new GetZhangfuListEntity();

        entity.setExchangeNo(stockType);
        entity.setDelayFlag(WordUtils.delayFlag(stockType));
        entity.setOrderBy(orderBy);
        entity.setSeq(seq);
        entity.setNum(num);
        StockMarketReqHttp.getZhangfuList(entity, new StockMarketReqHttp.AfterReqResult<GetZhangfuListBean>() {
            @Override
            public void reqSuccess(GetZhangfuListBean bean) {
                // Same rebuild as the plate request: no data is a failure, and rows without a
                // local contract are skipped.
                if (bean != null && bean.getData() != null) {
                    contractInfoList.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        GetZhangfuListBean.DataBean dataBean = bean.getData().get(i);
                        if (dataBean == null) continue;
                        ContractInfo info = AccessDbManager.create(StockDao.class)
                                .getContractInfoByStockNo(StringUtils.combineString(dataBean.getExchangeNo(), dataBean.getCommodityNo()));
                        if (info == null) continue;
                        setContractInfo(info, dataBean);
                        contractInfoList.add(info);
                    }
                    marketListView.notifyDataSetChanged();
                    httpReqResult(true);
                } else {
                    httpReqResult(false);
                }
            }

            @Override
            public void reqFail(String error) {
                httpReqResult(false);
            }
        });
    }

    // 请求涨幅区间分类数据
    private void reqZhangfuScope() {
        GetScopeZhangfuListEntity entity = new GetScopeZhangfuListEntity();
        entity.setExchangeNo(stockType);
        entity.setDelayFlag(WordUtils.delayFlag(stockType));
        entity.setOrderBy(orderBy);     // 涨幅区间的排序顺序
        entity.setSeq(seq);
        entity.setNum(num);
        StockMarketReqHttp.getScopeZhangfuList(entity, new StockMarketReqHttp.AfterReqResult<GetScopeZhangfuListBean>() {
            @Override
            public void reqSuccess(GetScopeZhangfuListBean bean) {
                // Rows are rebuilt with setContractInfo2, so only price, change and the period
                // rises are overwritten on the local contracts.
                if (bean != null && bean.getData() != null) {
                    contractInfoList.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        GetScopeZhangfuListBean.DataBean dataBean = bean.getData().get(i);
                        if (dataBean == null) continue;
                        ContractInfo info = AccessDbManager.create(StockDao.class)
                                .getContractInfoByStockNo(StringUtils.combineString(dataBean.getExchangeNo(), dataBean.getCommodityNo()));
                        if (info == null) continue;
                        setContractInfo2(info, dataBean);
                        contractInfoList.add(info);
                    }
                    marketListView.notifyDataSetChanged();
                    httpReqResult(true);
                } else {
                    httpReqResult(false);
                }
            }

            @Override
            public void reqFail(String error) {
                httpReqResult(false);
            }
        });
    }

    // 请求已上市新股列表
    private void reqYiShangShiStockList() {
        // The new-stock request is built with the scope request's entity type, carrying the same
        // exchange, delay flag, sort, direction and count.
        GetScopeZhangfuListEntity entity = new GetScopeZhangfuListEntity();
        entity.setExchangeNo(stockType);
        entity.setDelayFlag(WordUtils.delayFlag(stockType));
        entity.setOrderBy(orderBy);
        entity.setSeq(seq);
        entity.setNum(num);
        StockMarketReqHttp.getNewStockList(entity, new StockMarketReqHttp.AfterReqResult<GetNewStockListBean>() {
            @Override
            public void reqSuccess(GetNewStockListBean bean) {
                // Rows are rebuilt with setContractInfo3, which fills issue price and listing date
                // for the listed-stock layout.
                if (bean != null && bean.getData() != null) {
                    contractInfoList.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        GetNewStockListBean.DataBean dataBean = bean.getData().get(i);
                        if (dataBean == null) continue;
                        ContractInfo info = AccessDbManager.create(StockDao.class)
                                .getContractInfoByStockNo(StringUtils.combineString(dataBean.getExchangeNo(), dataBean.getCommodityNo()));
                        if (info == null) continue;
                        setContractInfo3(info, dataBean);
                        contractInfoList.add(info);
                    }
                    marketListView.notifyDataSetChanged();
                    httpReqResult(true);
                } else {
                    httpReqResult(false);
                }
            }

            @Override
            public void reqFail(String error) {
                httpReqResult(false);
            }
        });
    }

    /**
     * Closes only the gesture that started the request, and only while it is still running,
     * passing the success flag on. A request not started by refresh or load-more finds neither
     * running, so nothing happens.
     */
    private void httpReqResult(boolean isSuccess) {
        if (isSuccess) {
            if (smartRefreshLayout != null) {
                if (isRefresh && smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh(true);
                } else if (!isRefresh && smartRefreshLayout.isLoading()) {
                    smartRefreshLayout.finishLoadmore(true);
                }
            }
        } else {
            if (smartRefreshLayout != null) {
                if (isRefresh && smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh(false);
                } else if (!isRefresh && smartRefreshLayout.isLoading()) {
                    smartRefreshLayout.finishLoadmore(false);
                }
            }
        }
    }
/* --------- http request end ---------- */


    /* --------- http 返回的对象处理转换 ---------- */
    private void setContractInfo(ContractInfo info, GetZhangfuListBean.DataBean dataBean) {
        // Copies the ranking response into the local contract as strings. The filled-fund value is
        // taken from holdNum, and amplitude from sharePercent.
        info.setCurrPrice(String.valueOf(dataBean.getCurrentPrice()));
        info.setRose(String.valueOf(dataBean.getUpDownRate()));
        info.setFall(String.valueOf(dataBean.getUpDown()));
        info.setFilledNum(String.valueOf(dataBean.getFilledNum()));
        info.setFilledFund(String.valueOf(dataBean.getHoldNum()));
        info.setTurnoverRate(String.valueOf(dataBean.getTurnoverPercent()));
        info.setZhengFu(String.valueOf(dataBean.getSharePercent()));
        info.setMarketValue(String.valueOf(dataBean.getMarketValue()));
        info.setLiangbi(String.valueOf(dataBean.getVolumeRate()));
        info.setWeibi(String.valueOf(dataBean.getPendingPercent()));
    }

    /**
     * Same field mapping for plate responses. The overload is chosen by the bean type of the
     * response.
     */
    private void setContractInfo(ContractInfo info, GetPlateStockListBean.DataBean dataBean) {
        info.setCurrPrice(String.valueOf(dataBean.getCurrentPrice()));
        info.setRose(String.valueOf(dataBean.getUpDownRate()));
        info.setFall(String.valueOf(dataBean.getUpDown()));
        info.setFilledNum(String.valueOf(dataBean.getFilledNum()));
        info.setFilledFund(String.valueOf(dataBean.getHoldNum()));
        info.setTurnoverRate(String.valueOf(dataBean.getTurnoverPercent()));
        info.setZhengFu(String.valueOf(dataBean.getSharePercent()));
        info.setMarketValue(String.valueOf(dataBean.getMarketValue()));
        info.setLiangbi(String.valueOf(dataBean.getVolumeRate()));
        info.setWeibi(String.valueOf(dataBean.getPendingPercent()));
    }

    /**
     * Only price, change and the rise-over-period fields are written. Every other field keeps the
     * value the local contract already had.
     */
    private void setContractInfo2(ContractInfo info, GetScopeZhangfuListBean.DataBean dataBean) {
        info.setCurrPrice(String.valueOf(dataBean.getCurrentPrice()));          //当前价
        info.setRose(String.valueOf(dataBean.getUpDownRate()));                 //涨幅
        info.setFall(String.valueOf(dataBean.getUpDown()));                     //涨跌额
        info.setRose5Min(String.valueOf(dataBean.getUpDownRateIn5M()));         //5分
        info.setRose5Day(String.valueOf(dataBean.getUpDownRateIn5D()));         //5天涨幅
        info.setRose10Day(String.valueOf(dataBean.getUpDownRateIn10D()));       //10天
        info.setRose20Day(String.valueOf(dataBean.getUpDownRateIn20D()));       //20
        info.setRose60Day(String.valueOf(dataBean.getUpDownRateIn60D()));       //60
        info.setRose120Day(String.valueOf(dataBean.getUpDownRateIn120D()));     //120
        info.setRose250Day(String.valueOf(dataBean.getUpDownRateIn250D()));     //250
        info.setRoseYearTo(String.valueOf(dataBean.getAnnualUpDownRate()));     //年至今

    }

    /**
     * Fills the values the listed-stock layout shows: issue price, volume, turnover, market value
     * and listing date.
     */
    private void setContractInfo3(ContractInfo info, GetNewStockListBean.DataBean dataBean) {
        info.setCurrPrice(String.valueOf(dataBean.getCurrentPrice()));          //当前价
        info.setRose(String.valueOf(dataBean.getUpDownRate()));                 //涨幅
        info.setFall(String.valueOf(dataBean.getUpDown()));                     //涨跌额
        info.setIssuePrice(String.valueOf(dataBean.getPrice()));              // 发行价
        info.setFilledNum(String.valueOf(dataBean.getFilledNum()));         // 成交量
        info.setFilledFund(String.valueOf(dataBean.getHoldNum()));          // 成交额
        info.setTurnoverRate(String.valueOf(dataBean.getTurnoverPercent()));
        info.setMarketValue(String.valueOf(dataBean.getMarketValue()));     // 市值
        info.setListingDate(String.valueOf(dataBean.getListDay()));
    }

    // 区间涨幅表头文字，按筛选项选择
    private String getAdd3TitleShow(int dataScope) {
        // Scopes 0 to 7 map to stockmarket_text32 to text39, the same strings the "zhangfuScope"
        // header gives the filled-price through add2 columns. The add3 title therefore matches the
        // column with the same data. Any other scope keeps text32.
        String title = context.getString(R.string.stockmarket_text32);
        switch (dataScope) {
            case 0:
                title = context.getString(R.string.stockmarket_text32);
                break;
            case 1:
                title = context.getString(R.string.stockmarket_text33);
                break;
            case 2:
                title = context.getString(R.string.stockmarket_text34);
                break;
            case 3:
                title = context.getString(R.string.stockmarket_text35);
                break;
            case 4:
                title = context.getString(R.string.stockmarket_text36);
                break;
            case 5:
                title = context.getString(R.string.stockmarket_text37);
                break;
            case 6:
                title = context.getString(R.string.stockmarket_text38);
                break;
            case 7:
                title = context.getString(R.string.stockmarket_text39);
                break;
            default:
                break;
        }
        return title;
    }

    // 区间涨幅内容，按筛选项选择
    private String getAdd3ContentShow(int dataScope, ContractInfo contractInfo) {
        // Uses the same 0 to 7 order as the title: 5 minutes, then 5, 10, 20, 60, 120 and 250
        // days, then year to date, each as a percent with two decimals. Any other scope falls back
        // to the 5-minute rise.
        String content = ArithDecimal.changeToPercent(contractInfo.getRose5Min(), 2);
        switch (dataScope) {
            case 0:
                content = ArithDecimal.changeToPercent(contractInfo.getRose5Min(), 2);
                break;
            case 1:
                content = ArithDecimal.changeToPercent(contractInfo.getRose5Day(), 2);
                break;
            case 2:
                content = ArithDecimal.changeToPercent(contractInfo.getRose10Day(), 2);
                break;
            case 3:
                content = ArithDecimal.changeToPercent(contractInfo.getRose20Day(), 2);
                break;
            case 4:
                content = ArithDecimal.changeToPercent(contractInfo.getRose60Day(), 2);
                break;
            case 5:
                content = ArithDecimal.changeToPercent(contractInfo.getRose120Day(), 2);
                break;
            case 6:
                content = ArithDecimal.changeToPercent(contractInfo.getRose250Day(), 2);
                break;
            case 7:
                content = ArithDecimal.changeToPercent(contractInfo.getRoseYearTo(), 2);
                break;
            default:
                break;
        }
        return content;
    }

    public void afterRefresh(SmartRefreshLayout smartRefreshLayout) {
        // Only the first layout passed in is kept; later calls reuse it.
        if (this.smartRefreshLayout == null) {
            this.smartRefreshLayout = smartRefreshLayout;
        }
        isRefresh = true;
        // A refresh asks for the first 100 rows again with the current sort.
        num = 100;
        reqData();
    }

    public void afterLoadMore(SmartRefreshLayout smartRefreshLayout) {
        if (this.smartRefreshLayout == null) {
            this.smartRefreshLayout = smartRefreshLayout;
        }
        isRefresh = false;
        // Load-more does not fetch a separate page. It asks for 100 more rows from the top and
        // replaces the whole list: 100 becomes 200, then 300.
        num += 100;
        reqData();
    }

}
