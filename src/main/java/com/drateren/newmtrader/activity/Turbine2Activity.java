/*
 * Shows a paged, filterable list of contract rows read from a local DAO, either for all records or
 * narrowed to one underlying contract passed in the intent or picked on the search screen. Three
 * header tabs share one popup whose rows are swapped per tab, and tapping a row stores that
 * filter, resets paging to row 0 and reloads. Load-more moves startRow forward by maxRows and
 * appends the next page to the same list that TurbineViewUtils renders. When an underlying
 * contract is set, quotes from the stock market feed reach update(), are posted to MyHandler and
 * fill the price header. onStop records the permission state and onStart reloads the list if that
 * state has changed since.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MarketListView;
import com.dalverix.android.common.view.revyclerview.RecyclerViewScrollListener;
import com.dalverix.android.search.mvvm.view.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.TurbineSelectPopAdapter;
import com.drateren.newmtrader.utils.turbine.TurbineViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class Turbine2Activity extends BaseActivity implements OnRecyclerViewItemClickListener, Observer , View.OnClickListener{

    private LinearLayout llTurbine2Title;
    private View line1;
    private View line2;
    private View line3;
    private View line4;
    private View line5;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivSearch;
    private TextView tvZuixinTitle;
    private TextView tvKaipanTitle;
    private TextView tvZuigaoTitle;
    private TextView tvZuidiTitle;
    private TextView tvQianshouTitle;
    private AppCompatTextView tvNewprice;
    private AppCompatTextView tvOpenprice;
    private AppCompatTextView tvMaxprice;
    private AppCompatTextView tvMinprice;
    private AppCompatTextView tvOldprice;
    private LinearLayout llInfoMarket;
    private TextView tvTurbinetype;
    private ImageView ivTurbinetype;
    private LinearLayout llTurbinetype;
    private TextView tvTurbinepublisher;
    private ImageView ivTurbinepublisher;
    private LinearLayout llTurbinepubilsher;
    private TextView tvTurbinedate;
    private ImageView ivTurbinedate;
    private LinearLayout llTurbinedate;
    private LinearLayout llSelectParent;
    private SmartRefreshLayout smartrefreshlayout;
    private View viewBg;
    private MarketListView marketListView;
    /**
     * onActivityResult matches the literal 1 rather than this field, so the two must stay equal.
     */
    private final int FROM_SEARCH_REQUESTCODE = 1;//请求码
    /**
     * Row offset passed to the DAO. It goes back to 0 for any new filter or contract and grows by
     * maxRows on each load-more, so it is 100 after two load-mores.
     */
    private long startRow = 0;//起始行
    /**
     * Page size. getData treats a page shorter than this as the last one.
     */
    private long maxRows = 50;
    private LinearLayout llSubscribe;
    private String[] turbineTypeArray;
    private String[] turbineDateArray;
    /**
     * Which tab opened the popup: 1 type, 2 publisher, 3 expiry. OnRvItemClickListener reads it to
     * know which filter a tapped row sets.
     */
    private int firstSelected;
    private PopupWindow selectedPop;
    private RecyclerView rvSelect;
    private TurbineSelectPopAdapter selectedPopAdapter;
    /**
     * Backing list shared with the popup adapter. It is cleared and refilled every time a tab
     * opens.
     */
    private List<String> selectedPopList;
    /**
     * Index into turbineTypeArray, handed straight to the DAO. Index 0 is the "all" entry.
     */
    private int turbineTypeSelected;//窝轮类型选择的index
    /**
     * Null means no publisher filter. The "all" row maps to null.
     */
    private String turbinePublisherSelected;///窝轮发行商选择的名称
    /**
     * Expiry range sent to the DAO. Both are null when no expiry filter is chosen.
     */
    private String startDate,endDate;
    /**
     * Range boundaries computed once in initView, so a screen left open keeps the boundaries from
     * when it was created.
     */
    private String currentDay,afterThreeMonth,afterSixMonth,afterTwelveMonth;
    /**
     * Popup row indices of the current choices, so reopening a tab highlights the previous pick.
     */
    private int selectedPublisher,selectedDate;

    private StockMarketDataFeed stockMarketDataFeed;
    private MyHandler myHandler;

    TurbineViewUtils turbineViewUtils;
    /**
     * Set by load-more so that the next initData appends instead of clearing. initData resets it.
     */
    private boolean isLoadMoreFlag;
    /**
     * The same list instance is given to TurbineViewUtils in initView and is refreshed in place,
     * so it must not be reassigned.
     */
    List<ContractInfo> contractInfoList = new ArrayList<>();
    /**
     * Set when a short page comes back. Scrolling to the bottom then shows the "no more" toast.
     */
    private boolean noMore = false;
    private ContractInfo contractInfo;
    /**
     * Written in onStop and compared in onStart to detect a permission change while the screen was
     * hidden.
     */
    private int isPermission = 0;//0默认 1有权限 2无权限

    @Override
    protected int layoutId() {
        return R.layout.activity_turbine2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView(this);
        getDataFromUp();
        initView();
        initSearchPop();
        setViewsColor();
        viewListener();
    }

    /**
     * Looks up every view used later and routes the clickable ones to onViewClicked.
     */
    private void bindView(AppCompatActivity activity) {
        llTurbine2Title = activity.findViewById(R.id.ll_turbine2_title);
        line1 = activity.findViewById(R.id.v_turbine2_line1);
        line2 = activity.findViewById(R.id.v_turbine2_line2);
        line3 = activity.findViewById(R.id.v_turbine2_line3);
        line4 = activity.findViewById(R.id.v_turbine2_line4);
        line5 = activity.findViewById(R.id.v_turbine2_line5);
        ivBack = activity.findViewById(R.id.iv_back);
        tvTitle = activity.findViewById(R.id.tv_title);
        ivSearch = activity.findViewById(R.id.iv_search);
        tvZuixinTitle = activity.findViewById(R.id.tv_zuixin_title);
        tvKaipanTitle = activity.findViewById(R.id.tv_kaipan_title);
        tvZuigaoTitle = activity.findViewById(R.id.tv_zuigao_title);
        tvZuidiTitle = activity.findViewById(R.id.tv_zuidi_title);
        tvQianshouTitle = activity.findViewById(R.id.tv_qianshou_title);
        tvNewprice = activity.findViewById(R.id.tv_newprice);
        tvOpenprice = activity.findViewById(R.id.tv_openprice);
        tvMaxprice = activity.findViewById(R.id.tv_maxprice);
        tvMinprice = activity.findViewById(R.id.tv_minprice);
        tvOldprice = activity.findViewById(R.id.tv_oldprice);
        llInfoMarket = activity.findViewById(R.id.ll_info_market);
        tvTurbinetype = activity.findViewById(R.id.tv_turbinetype);
        ivTurbinetype = activity.findViewById(R.id.iv_turbinetype);
        llTurbinetype = activity.findViewById(R.id.ll_turbinetype);
        tvTurbinepublisher = activity.findViewById(R.id.tv_turbinepublisher);
        ivTurbinepublisher = activity.findViewById(R.id.iv_turbinepublisher);
        llTurbinepubilsher = activity.findViewById(R.id.ll_turbinepubilsher);
        tvTurbinedate = activity.findViewById(R.id.tv_turbinedate);
        ivTurbinedate = activity.findViewById(R.id.iv_turbinedate);
        llTurbinedate = activity.findViewById(R.id.ll_turbinedate);
        llSelectParent = activity.findViewById(R.id.ll_selectparent);
        smartrefreshlayout = activity.findViewById(R.id.smartrefreshlayout);
        viewBg = activity.findViewById(R.id.view_bg);
        marketListView = activity.findViewById(R.id.marketListView);
        activity.findViewById(R.id.iv_back).setOnClickListener(view -> onViewClicked(view));
        activity.findViewById(R.id.iv_search).setOnClickListener(view -> onViewClicked(view));
        activity.findViewById(R.id.ll_turbinetype).setOnClickListener(view -> onViewClicked(view));
        activity.findViewById(R.id.ll_turbinepubilsher).setOnClickListener(view -> onViewClicked(view));
        activity.findViewById(R.id.ll_turbinedate).setOnClickListener(view -> onViewClicked(view));
        activity.findViewById(R.id.view_bg).setOnClickListener(view -> onViewClicked(view));
    }

    private void setViewsColor(){
    }

    private void getDataFromUp() {
        // May be null, which means every record is listed with no underlying contract.
        contractInfo = (ContractInfo) getIntent().getSerializableExtra("contractInfo");
    }

    private void initView() {
        ImageView iv_close = findViewById(R.id.iv_close);
        llSubscribe = findViewById(R.id.ll_subscribe);
        iv_close.setOnClickListener(this);

        //赋值筛选条件的list
        turbineTypeArray = new String[]{getString(R.string.turbinepage_select_all),getString(R.string.turbinepage_select_rengou),getString(R.string.turbinepage_select_rengu),getString(R.string.turbinepage_select_niuzheng),getString(R.string.turbinepage_select_xiongzheng)};
        turbineDateArray = new String[]{getString(R.string.turbinepage_select_all),getString(R.string.turbinepage_select_less3),getString(R.string.turbinepage_select_3to6),getString(R.string.turbinepage_select_6to12),getString(R.string.turbinepage_select_over12)};
        // Built after contractInfoList exists, because it keeps that list.
        turbineViewUtils = new TurbineViewUtils(marketListView,contractInfoList,contractInfo);
        selectedPopList = new ArrayList<>();
        // Only obtained here. Observer registration happens in onStart and removal in onStop.
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        // Created on the main thread in onCreate, so handleMessage runs on the main thread and can
        // touch views.
        myHandler = new MyHandler();
        // Pull-to-refresh is off. New data arrives only through load-more or a filter change.
        smartrefreshlayout.setEnableRefresh(false);
        marketListView.getRecyclerView().addOnScrollListener(new RecyclerViewScrollListener(){
            @Override
            public void onScrollToBottom() {
                super.onScrollToBottom();
                // The toast appears only after a short page has set noMore.
                if (noMore){
                    ToastUtil.showShort(getString(R.string.turbinepage_select_nomore));
                }
            }
        });
        currentDay = DateUtils.getCurrentDate2();
        afterThreeMonth = DateUtils.getFutureDate(3);
        afterSixMonth = DateUtils.getFutureDate(6);
        afterTwelveMonth = DateUtils.getFutureDate(12);

        // First load, which also resets all filters.
        afterGetContractInfo();
    }

    /**
     * Queries one page, passing the contract number or null, the paging window and the current
     * filters. For example, 50 rows returned with maxRows 50 keeps load-more on. 30 rows, or a
     * null result, turns load-more off and sets noMore.
     */
    private List<ContractInfo> getData() {
        List<ContractInfo> turbineList;
        if (contractInfo == null){
            turbineList = AccessDbManager.create(TurbineDao.class).getListByStockCommodityNo(null,startRow,maxRows,turbineTypeSelected,turbinePublisherSelected,startDate,endDate);
        }else {
            turbineList = AccessDbManager.create(TurbineDao.class).getListByStockCommodityNo(contractInfo.getContractNo(),startRow,maxRows,turbineTypeSelected,turbinePublisherSelected,startDate,endDate);
        }
        if (turbineList == null || turbineList.size() < maxRows){
            smartrefreshlayout.setEnableLoadmore(false);
            noMore = true;
        }
        return turbineList;
    }

    private void viewListener() {
        smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                LogUtils.i("onLoadmore...");
                isLoadMoreFlag = true;
                // With startRow 0 and maxRows 50, the next query starts at row 50.
                startRow = startRow + maxRows;
                initData();
            }
        });
    }

    /**
     * Runs at creation and after a search result. It sets the title and the visibility of the
     * price header, resets every filter and paging, and loads from row 0.
     */
    private void afterGetContractInfo() {
        if (contractInfo == null){
            tvTitle.setText(getString(R.string.turbinepage_select_wolun));
            llInfoMarket.setVisibility(View.GONE);
        }else {
            tvTitle.setText(contractInfo.getContractName());
            llInfoMarket.setVisibility(View.VISIBLE);
            turbineViewUtils.setContractInfo(contractInfo);
            // Blanks the prices left from the previous contract until a quote for the new one
            // arrives.
            clearInfoMarket();
        }
        reSetTypeSelect();//重置筛选条件
        startRow = 0;
        initData();
    }

    //加载数据
    private void initData() {
        // Consumes the load-more flag, so only that one call appends. Any other call starts from
        // an empty list.
        if (isLoadMoreFlag){
            isLoadMoreFlag = false;
        }else {
            contractInfoList.clear();
        }

        List<ContractInfo> data = getData();
        if (data != null){
            contractInfoList.addAll(data);
            // Subscription state is recomputed against the whole accumulated list, not just the
            // new page.
            WordUtils.isSubscribe(this,contractInfoList,llSubscribe,null);
        }
        // Pushes the full list to the view helper after each load.
        turbineViewUtils.updateData(contractInfoList);

        // Stops the load-more spinner once the page has been appended.
        if (smartrefreshlayout.isLoading()) {
            smartrefreshlayout.finishLoadmore();
        }
        LogUtils.i("startRow:" + startRow);
    }

    /**
     * Handles the header buttons and filter tabs. Back and search are ignored while the popup is
     * up.
     */
    private void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.iv_back: //返回
                //popwindow 不显示才能正常返回
                if (!CommonUtils.checkPopIsShow(selectedPop)) {
                    finish();
                }
                break;
            case R.id.iv_search: //跳转搜索页,根据代码查询市场，不用再做选择
                //查询的popwindow显示的时候不响应
                if (CommonUtils.checkPopIsShow(selectedPop)) {
                    return;
                }
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("fromFlag","turbine");
                intent.putExtra("show",false);
                startActivityForResult(intent,FROM_SEARCH_REQUESTCODE);
                break;
            case R.id.ll_turbinetype://窝轮种类
                // Tapping a tab while the popup is open only closes it. The dismiss listener then
                // resets the arrows and hides the overlay.
                if (selectedPop.isShowing()){
                    selectedPop.dismiss();
                    return;
                }
                firstSelected = 1;
                // Clears the highlight of all three tabs before marking this one, so only one tab
                // shows as active.
                reSetSelected();
                llTurbinetype.setSelected(true);
                ivTurbinetype.setImageResource(R.mipmap.icon_turbine_arrow_totop);
                afterFirstSelected(firstSelected);
                break;
            case R.id.ll_turbinepubilsher://窝轮发行商
                if (selectedPop.isShowing()){
                    selectedPop.dismiss();
                    return;
                }
                firstSelected = 2;
                reSetSelected();
                llTurbinepubilsher.setSelected(true);
                ivTurbinepublisher.setImageResource(R.mipmap.icon_turbine_arrow_totop);
                afterFirstSelected(firstSelected);
                break;
            case R.id.ll_turbinedate://到期时限
                if (selectedPop.isShowing()){
                    selectedPop.dismiss();
                    return;
                }
                firstSelected = 3;
                reSetSelected();
                llTurbinedate.setSelected(true);
                ivTurbinedate.setImageResource(R.mipmap.icon_turbine_arrow_totop);
                afterFirstSelected(firstSelected);
                break;
            // Dimmed overlay shown behind the popup. Tapping it closes the popup.
            case R.id.view_bg:
                if (selectedPop.isShowing()){
                    selectedPop.dismiss();
                }
                break;
        }
    }

    /**
     * Puts all three tabs back to unselected with down arrows. It is called before a tab opens and
     * whenever the popup closes.
     */
    private void reSetSelected() {
        llTurbinetype.setSelected(false);
        llTurbinepubilsher.setSelected(false);
        llTurbinedate.setSelected(false);
        ivTurbinetype.setImageDrawable(generateDrawable(R.mipmap.icon_turbine_arrow_todown));
        ivTurbinepublisher.setImageDrawable(generateDrawable(R.mipmap.icon_turbine_arrow_todown));
        ivTurbinedate.setImageDrawable(generateDrawable(R.mipmap.icon_turbine_arrow_todown));
    }

    /**
     * Fills the shared list for the chosen tab, marks the remembered row, then sizes and shows the
     * popup or resizes it if already shown. Publishers are queried on every open, and "all" is
     * inserted at index 0 so popup positions line up with selectedPublisher.
     */
    private void afterFirstSelected(int firstSelected) {
        // Guards the first load, which runs before initSearchPop has created the adapter.
        if (selectedPopAdapter == null) return;
        selectedPopList.clear();
        switch (firstSelected) {
             case 1: //窝轮种类
                selectedPopList.addAll(Arrays.asList(turbineTypeArray));
                selectedPopAdapter.selectedItem = turbineTypeSelected;
                break;
            case 2: //发行商
                if (contractInfo == null){
                    selectedPopList.addAll(AccessDbManager.create(TurbineDao.class).getPublisherList(null));
                }else {
                    selectedPopList.addAll(AccessDbManager.create(TurbineDao.class).getPublisherList(contractInfo.getContractNo()));
                }
                selectedPopList.add(0,getString(R.string.turbinepage_select_all));//拿到了数据就再加个全部选项
                selectedPopAdapter.selectedItem = selectedPublisher;
                break;
            case 3: //到期日
                selectedPopList.addAll(Arrays.asList(turbineDateArray));
                selectedPopAdapter.selectedItem = selectedDate;
                break;
        }
        selectedPopAdapter.notifyDataSetChanged();
        LogUtils.i("selectedPopList:" + selectedPopList.size());
        //没有有效的列表数据，不显示pop
        if (selectedPopList.size() == 0) {
            if (selectedPop != null && selectedPop.isShowing()) {
                selectedPop.dismiss();
            }
            reSetSelected();
            return;
        }
        // Height is 40 dp per row when resizing an open popup and 40.5 dp per row on first show,
        // capped at 400 dp above 10 rows. For 5 rows that gives 200 dp on resize and 202.5 dp on
        // first show.
        if (selectedPop.isShowing()) {
            if (selectedPopList.size()>10){
                selectedPop.update(-1,DensityUtil.dip2px(this,400));
            }else {
                selectedPop.update(-1,DensityUtil.dip2px(this,(float) (40 * selectedPopList.size())));
            }
        } else {
            if (selectedPopList.size()>10){
                selectedPop.setHeight(DensityUtil.dip2px(this,400));
            }else {
                selectedPop.setHeight(DensityUtil.dip2px(this,(float) (40.5 * selectedPopList.size())));
            }
            // Places the popup under its tab by thirds of the window. With a 1080 px window, the
            // expiry tab (3) gives an offset of 360 * 2 = 720 px.
            int moveX = DensityUtil.getWindowWidth(this)/3 * (firstSelected-1);
            selectedPop.showAsDropDown(llSelectParent,moveX,0);
            viewBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the one popup all three tabs share, one third of the window wide with height 0 until
     * afterFirstSelected sets it. It is not focusable and ignores outside touches, so it closes
     * through a tab tap, the overlay, a row tap or a direct dismiss.
     */
    private void initSearchPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_turbine, null);
        View line1 = contentView.findViewById(R.id.line1);
        View line2 = contentView.findViewById(R.id.line2);

        line1.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color",true));
        line2.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color",true));
        selectedPop = new PopupWindow(contentView, DensityUtil.getWindowWidth(this)/3,0, true);
        selectedPop.setTouchable(true);
        selectedPop.setFocusable(false);
        selectedPop.setOutsideTouchable(false);
        selectedPop.setBackgroundDrawable(new BitmapDrawable());
        // Returning false lets every touch go on to the popup content.
        selectedPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        selectedPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rvSelect = contentView.findViewById(R.id.rv_select);
        rvSelect.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvSelect.setHasFixedSize(true);
        rvSelect.setItemAnimator(new DefaultItemAnimator());
        selectedPopAdapter = new TurbineSelectPopAdapter(this,R.layout.item_popselect_turbine,selectedPopList);
        selectedPopAdapter.setOnRecyclerViewItemClickListener(this);
        rvSelect.setAdapter(selectedPopAdapter);
        // Runs on every close path, so the tab arrows and the overlay always follow the popup
        // state.
        selectedPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                reSetSelected();
                viewBg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search keeps the current contract and list.
        if (resultCode != RESULT_OK) return;//resultCode为RESULT_OK时才执行
        switch (requestCode){
            case 1:
                // The contract chosen on the search screen replaces the current one, and
                // afterGetContractInfo then resets the filters and reloads.
                contractInfo = (ContractInfo) data.getSerializableExtra("contractInfo");
                afterGetContractInfo();
                break;
        }
    }

    /**
     * Applies the tapped popup row to the filter named by firstSelected, then restarts paging from
     * row 0, scrolls to the top, reloads and closes the popup.
     */
    @Override
    public void OnRvItemClickListener(int position) {
        switch (firstSelected){
            case 1://窝轮种类
                turbineTypeSelected = position;
                tvTurbinetype.setText(selectedPopList.get(position));
                ivTurbinetype.setImageDrawable(generateDrawable(R.mipmap.icon_turbine_arrow_todown));
                break;
            case 2://窝轮发型商
                // "All" is detected by comparing the row text with the localized string and turns
                // into a null filter.
                turbinePublisherSelected = selectedPopList.get(position).equals(getString(R.string.turbinepage_select_all)) ? null : selectedPopList.get(position);
                tvTurbinepublisher.setText(selectedPopList.get(position));
                ivTurbinepublisher.setImageDrawable(generateDrawable(R.mipmap.icon_turbine_arrow_todown));
                selectedPublisher = position;
                break;
            case 3://窝轮到期时限
                // Maps the row index to a date range. For example, row 2 gives afterThreeMonth to
                // afterSixMonth, and row 4 runs from afterTwelveMonth to a fixed literal end date.
                switch (position){
                    case 0:
                        startDate = null;
                        endDate = null;
                        break;
                    case 1:
                        startDate = currentDay;
                        endDate = afterThreeMonth;
                        break;
                    case 2:
                        startDate = afterThreeMonth;
                        endDate = afterSixMonth;
                        break;
                    case 3:
                        startDate = afterSixMonth;
                        endDate = afterTwelveMonth;
                        break;
                    case 4:
                        startDate = afterTwelveMonth;
                        endDate = "2099-01-01";
                        break;
                }
                tvTurbinedate.setText(selectedPopList.get(position));
                ivTurbinedate.setImageDrawable(generateDrawable(R.mipmap.icon_turbine_arrow_todown));
                selectedDate = position;
                break;
        }
        startRow = 0;
        noMore = false;
        // Load-more is turned back on because a previous short page may have disabled it.
        smartrefreshlayout.setEnableLoadmore(true);
        marketListView.getRecyclerView().getLayoutManager().scrollToPosition(0);
        contractInfoList.clear();
        initData();
        selectedPop.dismiss();
    }

    /**
     * Returns every filter to its default and the tab labels to their placeholder titles, not the
     * "all" text. It also resets paging, turns load-more back on and scrolls the list to the top.
     */
    private void reSetTypeSelect() {
        turbineTypeSelected = 0;
        tvTurbinetype.setText(getString(R.string.turbinepage_select_type));
        ivTurbinetype.setImageDrawable(generateDrawable(R.mipmap.icon_turbine_arrow_todown));
        turbinePublisherSelected = null;
        tvTurbinepublisher.setText(getString(R.string.turbinepage_select_publisher));
        ivTurbinepublisher.setImageDrawable(generateDrawable(R.mipmap.icon_turbine_arrow_todown));
        selectedPublisher = 0;
        startDate = null;
        endDate = null;
        tvTurbinedate.setText(getString(R.string.turbinepage_select_expiredate));
        ivTurbinedate.setImageDrawable(generateDrawable(R.mipmap.icon_turbine_arrow_todown));
        selectedDate = 0;
        startRow = 0;
        noMore = false;
        smartrefreshlayout.setEnableLoadmore(true);
        marketListView.getRecyclerView().getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void OnRvItemLongClickListener(int position) {

    }

    /**
     * Back finishes the screen only when the popup is not shown. Otherwise it returns true,
     * consuming the key without leaving.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (!CommonUtils.checkPopIsShow(selectedPop)) {
                finish();
                return false;
            }else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the market feed. Only MarketInfo messages are forwarded, as what 1, so the handler
     * does the view work.
     */
    @Override
    public void update(Observable observable, Object message) {
        if (message instanceof MarketInfo && myHandler != null){
            Message msg = new Message();
            msg.what = 1;
            msg.obj = message;
            myHandler.sendMessage(msg);
        }
    }

    /**
     * Applies quotes to the price header, and for what 2 stops the load-more spinner.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    MarketInfo marketInfo = (MarketInfo) msg.obj;
                    // Quotes are ignored while the screen lists all records with no underlying
                    // contract.
                    if (contractInfo == null){
                        return;
                    }
                    if (marketInfo.code.equals(contractInfo.getContractNo())){
                        // Without the exchange permission, the live quote is replaced by the
                        // delayed entry stored under exchangeCode + code, which may be null and is
                        // checked next.
                        if (!PermissionUtils.havePermission("HKEX",false)){
                            marketInfo = Global.contractDelayMarketMap.get(marketInfo.exchangeCode + marketInfo.code);
                        }
                        if (marketInfo != null) {
                            // Empty price fields show "--" instead of the raw value.
                            tvNewprice.setText(CommonUtils.isCurrPriceEmpty(marketInfo.currPrice) ? "--" : marketInfo.currPrice); //当前价
                            tvOpenprice.setText(CommonUtils.isCurrPriceEmpty(marketInfo.open) ? "--" : marketInfo.open); //开盘价
                            tvMaxprice.setText(CommonUtils.isCurrPriceEmpty(marketInfo.high) ? "--" : marketInfo.high); //最高价
                            tvMinprice.setText(CommonUtils.isCurrPriceEmpty(marketInfo.low) ? "--" : marketInfo.low); //最低价
                            tvOldprice.setText(CommonUtils.isCurrPriceEmpty(marketInfo.oldClose) ? "--" : marketInfo.oldClose); //前收价

                            // Each price is coloured by getColorByPrice on the quote object, which
                            // is cast to MarketContract.
                            tvNewprice.setTextColor(((MarketContract) marketInfo).getColorByPrice(getBaseContext(),marketInfo.currPrice));
                            tvOpenprice.setTextColor(((MarketContract) marketInfo).getColorByPrice(getBaseContext(),marketInfo.open));
                            tvMaxprice.setTextColor(((MarketContract) marketInfo).getColorByPrice(getBaseContext(),marketInfo.high));
                            tvMinprice.setTextColor(((MarketContract) marketInfo).getColorByPrice(getBaseContext(),marketInfo.low));
                            tvOldprice.setTextColor(((MarketContract) marketInfo).getColorByPrice(getBaseContext(),marketInfo.oldClose));
                        }
                    }
                    break;
                case 2:
                    if (smartrefreshlayout.isLoading()) {
                        smartrefreshlayout.finishLoadmore();
                    }
                    break;
            }
        }
    }

    /**
     * Shows "--" in all five price fields in the base text colour.
     */
    private void clearInfoMarket() {
        tvNewprice.setText("--");
        tvOpenprice.setText("--");
        tvMaxprice.setText("--");
        tvMinprice.setText("--");
        tvOldprice.setText("--");

        tvNewprice.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
        tvOpenprice.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
        tvMaxprice.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
        tvMinprice.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
        tvOldprice.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
    }

    /**
     * Registers for quotes and starts the view binding. If the permission state saved in onStop
     * differs from the current one, the list reloads from row 0. For example, leaving with
     * permission (1) and returning without it triggers a reload.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (stockMarketDataFeed != null){
            stockMarketDataFeed.addObserver(this);
        }
        if (turbineViewUtils != null)
            turbineViewUtils.startBind();

        if (contractInfo != null){
            WordUtils.isSubscribe(this,contractInfo,llSubscribe);
            if (isPermission != 0){
                if ((isPermission == 1 && !PermissionUtils.havePermission(contractInfo)) || (isPermission == 2 && PermissionUtils.havePermission(contractInfo))){
                    startRow = 0;
                    noMore = false;
                    smartrefreshlayout.setEnableLoadmore(true);
                    initData();
                }
            }
        }else {
            WordUtils.isSubscribe(this,contractInfoList,llSubscribe,null);
            if (isPermission != 0){
                if ((isPermission == 1 && !PermissionUtils.havePermission("HKEX",false)) || (isPermission == 2 && PermissionUtils.havePermission("HKEX",false))){
                    startRow = 0;
                    noMore = false;
                    smartrefreshlayout.setEnableLoadmore(true);
                    initData();
                }
            }
        }
    }

    /**
     * Stops quotes and view binding, then saves whether permission is held now: 1 if held, 2 if
     * not. The check uses the contract when one is set and the exchange string otherwise.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (stockMarketDataFeed != null){
            stockMarketDataFeed.deleteObserver(this);
        }
        if (turbineViewUtils != null)
            turbineViewUtils.stopBind();
        if (contractInfo != null){
            if (PermissionUtils.havePermission(contractInfo)){
                isPermission = 1;
            }else {
                isPermission = 2;
            }
        }else {
            if (PermissionUtils.havePermission("HKEX",false)){
                isPermission = 1;
            }else {
                isPermission = 2;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Close button in the subscription banner, which hands the banner to WordUtils.setSubscribe.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                WordUtils.setSubscribe(getApplicationContext(),llSubscribe);
                break;
        }
    }
}
