/*
 * Shows a stock-option chain screen for one underlying contract. The contract comes from the
 * launching intent, from the last one saved in shared preferences, or from the first entry in the
 * local database. StockOptionModel loads the expiry months and the option list and calls back
 * afterGetMonth and afterGetInfo. A weakly held handler pushes market quotes into the header. A
 * slide-down panel lets the user search and pick another underlying, which re-runs
 * afterGetContractInfo. The chosen contract, the call/put tab and the month are written to
 * preferences so the next launch restores them.
 */
package com.drateren.newmtrader.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.DelayMarketInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.db.CapitalAdjustmentBean;
import com.dalverix.android.common.businessmodel.db.StockOptionContractBean;
import com.dalverix.android.common.db.beandao.CapitalAdjustmentDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.dialog.CapitalAdjustDialog;
import com.dalverix.android.common.view.dialog.MultiLoginAlertDialog;
import com.dalverix.android.common.view.popup.AccessPopupWindow;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.OptionConnectedListView;
import com.drateren.newmtrader.model.StockOptionModel;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;
import com.drateren.newmtrader.utils.TimeOutUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Owns all screen state. stockOptionModel is bound through setiStockOptionModel, so the model's
 * results come back on the main thread through afterGetMonth and afterGetInfo.
 */
public class StockOptionActivity extends BaseActivity implements StockOptionModel.IStockOptionModel, View.OnClickListener {

    /**
     * Quote messages arrive here from the model. The activity is held only weakly, so a queued
     * message cannot keep a finished activity alive; messages that arrive after it is collected
     * are dropped.
     */
    private static class StockOptionHandler extends Handler {
        //弱引用持有Activity,GC时可被回收
        private WeakReference<StockOptionActivity> weakReference;

        StockOptionHandler(StockOptionActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }

            MarketContract marketContract;
            DelayMarketInfo delayMarketInfo;
            StockOptionActivity stockOptionActivity = weakReference.get();
            // Code 0 quotes are applied only when the user has permission for the current
            // contract. Code 2 quotes are applied only when the user lacks it. This way only one
            // source ever writes the header for a given permission state.
            switch (msg.what) {
                case 0: {
                    marketContract = (MarketContract) msg.obj;
                    if (!PermissionUtils.havePermission(stockOptionActivity.contractInfo))
                        return;
                    stockOptionActivity.setInfoMarket(marketContract);
                    break;
                }
                case 2: {
                    // A null payload is ignored before it is dereferenced.
                    delayMarketInfo = (DelayMarketInfo) msg.obj;
                    if (delayMarketInfo == null)
                        return;
                    String exchangeNo = delayMarketInfo.getMarketInfo().getExchangeCode();
                    String contractNo = delayMarketInfo.getMarketInfo().getCode();
                    LogUtils.e("StockOptionActivity...handleMessage..." + exchangeNo + "   " + contractNo);
                    if (stockOptionActivity.contractInfo == null) {
                        return;
                    }
                    // Only the contract number is compared, so a quote for any other underlying is
                    // discarded.
                    if (!contractNo.equals(stockOptionActivity.contractInfo.getContractNo()))
                        return;
                    if (!PermissionUtils.havePermission(stockOptionActivity.contractInfo)) {
                        stockOptionActivity.setInfoMarket((MarketContract) delayMarketInfo.getMarketInfo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }


    //******************************************************************************************************************************************
    //*****************************************************上方视图*******************************************************************************
    //******************************************************************************************************************************************
    private TextView tvStockoptionCode;
    /**
     * Header views, bound by id in bindView before initView runs; every later method assumes they
     * are non-null.
     */
    private TextView tvStockoptionName;
    private TextView tvStockoptionMonth;
    private AppCompatTextView tvStockoptionNewPrice;
    private TextView tvStockoptionDelay;
    private AppCompatTextView tvStockoptionFallrose;
    private AppCompatTextView tvStockoptionMaxPrice;
    private AppCompatTextView tvStockoptionMinPrice;
    private AppCompatTextView tvStockoptionFillnum;
    private AppCompatTextView tvStockoptionHoldnum;
    private TextView tvStockoptionType2;
    private TextView tvStockoptionType3;
    private TabLayout tabLayout;
    private OptionConnectedListView stockoptionListview;
    private LinearLayout llSubscribe;

    /*****************************************下方视图****************************************/
    private EditText etStockoptionSearch;
    /**
     * Widgets of the slide-down picker panel; rvStock lists the underlyings that can be chosen.
     */
    private RecyclerView rvExchangeno;
    private RecyclerView rvStock;
    private RecyclerView rvStockmonth;
    private FrameLayout flOk;
    private View vCover;
    private LinearLayout llStockoptionSearch;
    private ImageView ivClear;
    private RelativeLayout rvStockOptionClose;

    /**
     * Click targets routed to onViewClicked. mIvClear and mLlStockoptionSearch resolve the same
     * ids as ivClear and llStockoptionSearch.
     */
    private View mLlStockoptionBack;
    private View mTvOk;
    private View mLlStockoptionShow;
    private View mIvClear;
    private View mLlContentTop;
    private View mLlStockoptionSearch;


    /**
     * true means the first tab (calls) and false the second (puts). It is persisted under
     * "stockoption_look_up" and passed to every getInfoList request.
     */
    private boolean isLookUp = true;
    private boolean isOpenOption;//是否加载窗口是否展开
    /**
     * Set false only by onRestart so the refreshed list keeps its scroll position; afterGetInfo
     * sets it back to true after each use.
     */
    private boolean needListToTop = true;//ListView列表是否回到第一行
    private StockOptionModel stockOptionModel;
    /**
     * Current underlying; may be null when neither the intent, the preferences nor the database
     * supply one, and most handlers return early in that case.
     */
    private ContractInfo contractInfo;
    private CapitalAdjustDialog capitalAdjustDialog;
    private View tabLeft;
    private View tabRight;
    private List<String> exNolist;
    private CommonAdapter<String> exNoAdapter;
    private List<ContractInfo> stockList;
    private CommonAdapter<ContractInfo> stockAdapter;
    /**
     * Highlighted row in rvStock while the search box is empty; tv_ok uses it to pick from
     * stockList.
     */
    private int searchSelectPosi;
    private List<String> stockMonthList;
    private CommonAdapter<String> stockMonthAdapter;
    /**
     * Filled once from StockOptionContractDao in initView.
     */
    private List<StockOptionContractBean> stockOptionContractBeanList;

    /**
     * Expiry months shown in the tvStockoptionType2 popup, replaced on each afterGetMonth call.
     */
    private List<String> spinerMonthList;
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Index in spinerMonthList of the month now shown, used to colour that entry in the popup.
     */
    private int tvOptionTwoPosition;
    /**
     * True while a tab switch is in flight, so afterGetInfo skips its permission toast and
     * multi-login alert for the reload that the switch caused.
     */
    private boolean isClickTabLayout;

    @Override
    protected int layoutId() {
        return R.layout.activity_stock_option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initView uses them. The tab listener is added in
        // viewListener only after initView has selected the restored tab, so that selection does
        // not trigger tabSelect.
        super.onCreate(savedInstanceState);
        bindView(this);
        initView();
        viewListener();
        setViewsColor();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The option list view binds in onStart and unbinds in onStop, so it is only bound while
        // the screen is visible.
        stockoptionListview.startBind();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the current direction when returning to the screen. needListToTop is cleared
        // first so the list is not scrolled back to the top.
        if (stockOptionModel != null) {
            needListToTop = false;
            stockOptionModel.getInfoList(isLookUp);
        }
        // Without permission no live quotes arrive, so stale header values are blanked.
        if (!PermissionUtils.havePermission(contractInfo)) {
            clearInfoMarket();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stockoptionListview.stopBind();
    }

    /**
     * Month restored from preferences. afterGetMonth consumes it once and then nulls it.
     */
    private String savedMonth;//港股期权月份

    private void initView() {
        /**底部订阅/续费视图*/
        ImageView iv_close = findViewById(R.id.iv_close);
        llSubscribe = findViewById(R.id.ll_subscribe);
        iv_close.setOnClickListener(this);

        // Both tabs inflate the same layout and differ only in their label text. Each keeps its
        // own delay badge (item_option_tab_tv_delay), which afterGetContractInfo toggles.
        tabLeft = LayoutInflater.from(this).inflate(R.layout.item_option_tab, null);
        tabRight = LayoutInflater.from(this).inflate(R.layout.item_option_tab, null);
        TextView upName = tabLeft.findViewById(R.id.item_option_tab_name);
        TextView downName = tabRight.findViewById(R.id.item_option_tab_name);
        upName.setText(getString(R.string.option_tablayout_up));
        downName.setText(getString(R.string.option_tablayout_down));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabLeft));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabRight));

        ActivityUtils.setRecyclerViewVertical2(this, rvExchangeno);
        ActivityUtils.setRecyclerViewVertical2(this, rvStock);
        ActivityUtils.setRecyclerViewVertical2(this, rvStockmonth);
        stockoptionListview.isStockOption(true);

        // Picks the contract in priority order: the serialized "info" extra, then the saved stock
        // number prefixed with the exchange code, then the database's first stock option. For
        // example, with no extra and a saved number present, it looks up the exchange code plus
        // that number.
        savedMonth = (String) SharePrefUtil.get(this, "stockoption_hk_month", "");
        exNolist = new ArrayList<>();
        stockList = new ArrayList<>();
        stockMonthList = new ArrayList<>();
        stockOptionContractBeanList = new ArrayList<>();
        spinerMonthList = new ArrayList<>();
        ContractInfo simplif = (ContractInfo) this.getIntent().getSerializableExtra("info");
        String savedStockNo = (String) SharePrefUtil.get(this, "stockoption_hk_stockno", "");
        if (simplif != null) {
            contractInfo = simplif;
        } else if (!CommonUtils.isEmpty(savedStockNo)) {
            contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo("HKEX" + savedStockNo);
        } else
            contractInfo = AccessDbManager.create(StockDao.class).getFirstStockOption("HKEX");
        LogUtils.i(TAG, "contractInfo:::" + contractInfo);
        // The saved tab is restored only when the chosen contract is the one saved last time.
        // Otherwise the current direction (true by default) is written back, so a different
        // underlying always opens on the first tab.
        if (contractInfo != null && contractInfo.getContractNo().equals(savedStockNo)) {//点击列表中对应行到这里时
            isLookUp = (Boolean) SharePrefUtil.get(this, "stockoption_look_up", true);
            if (isLookUp) {                                                          //是上涨期权的时候
                Objects.requireNonNull(tabLayout.getTabAt(0)).select();
            } else {                                                                 //是下跌期权的时候
                Objects.requireNonNull(tabLayout.getTabAt(1)).select();
            }
        } else {
            SharePrefUtil.put(this, "stockoption_look_up", isLookUp);
        }

        // The handler must exist before the model, because the model receives it in its
        // constructor and posts quotes to it.
        baseHandler = new StockOptionHandler(this);
        stockOptionModel = new StockOptionModel(this, baseHandler);
        stockOptionModel.setiStockOptionModel(this);
        setBaseModel(stockOptionModel);

        List<StockOptionContractBean> all = AccessDbManager.create(StockOptionContractDao.class).getAllList();
        if (all != null) stockOptionContractBeanList.addAll(all);
        LogUtils.i("stockoptionactivity....", stockOptionContractBeanList.size());


        //港股期权交易所
        exNolist.add("HKEX");
        // One fixed exchange entry. Row 0 is always drawn highlighted; a tap only re-applies the
        // highlight.
        exNoAdapter = new CommonAdapter<String>(this, R.layout.item_option_list, exNolist) {
            @Override
            protected void convert(ViewHolder holder, String item, int position, List<Object> payloads) {
                unSelectedItem(holder.getConvertView());
                holder.setText(R.id.tv_name, item);
                if (position == 0) {
                    selectedItem(holder.getConvertView());
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedItem(holder.getConvertView());
                    }
                });
            }
        };
        rvExchangeno.setAdapter(exNoAdapter);


        //期权合约
        stockAdapter = new CommonAdapter<ContractInfo>(this, R.layout.item_option_list, stockList) {
            @Override
            protected void convert(ViewHolder holder, ContractInfo item, int position, List<Object> payloads) {
                unSelectedItem(holder.getConvertView());
                if (stockList.size() == 1 && item.getContractNo().equals(stockList.get(0).getContractNo())) {
                    selectedItem(holder.getConvertView());
                } else if (position == searchSelectPosi) {
                    selectedItem(holder.getConvertView());
                }
                holder.setText(R.id.tv_name, item.getContractName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With an empty search box the tapped position is remembered. With a query
                        // the list is cut down to the tapped item, so the one-row rule highlights
                        // it and tv_ok picks stockList.get(0).
                        if (CommonUtils.isEmpty(etStockoptionSearch.getText().toString())) {//输入框搜索没有信息的时候
                            searchSelectPosi = position;
                        } else {                            //输入框搜索有信息的时候,因为这时候position失效
                            stockList.clear();
                            stockList.add(item);
                        }
                        stockAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        rvStock.setAdapter(stockAdapter);


        /**月份选择*/
        stockMonthAdapter = new CommonAdapter<String>(this, R.layout.item_option_list, stockMonthList) {
            @Override
            protected void convert(ViewHolder holder, String item, int position, List<Object> payloads) {
                unSelectedItem(holder.getConvertView());
                holder.setText(R.id.tv_name, item);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedItem(holder.getConvertView());
                    }
                });
            }
        };
        rvStockmonth.setAdapter(stockMonthAdapter);

        // Builds a popup listing every month, each entry one third of the window wide. Nothing
        // opens when no months have been loaded.
        tvStockoptionType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinerMonthList == null || spinerMonthList.size() == 0) {
                    return;
                }
                AccessPopupWindow spinnerPopupWindow = new AccessPopupWindow(StockOptionActivity.this);
                for (int i = 0; i < spinerMonthList.size(); i++) {
                    TextView textView = new TextView(StockOptionActivity.this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.getWindowWidth(StockOptionActivity.this) / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(layoutParams);
                    textView.setText(spinerMonthList.get(i));
                    if (i == tvOptionTwoPosition) {
                        textView.setTextColor(getResources().getColor(R.color.new_text_optional));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.colorGray_333333));
                    }
                    int padding5dp = DensityUtil.dp2px(StockOptionActivity.this, 5.0F);
                    int padding10dp = DensityUtil.dp2px(StockOptionActivity.this, 10.0F);
                    textView.setPadding(padding10dp, padding5dp, padding10dp, padding5dp);
                    int finalI = i;
                    // Picking a month updates the label and the highlighted index, reloads the
                    // options for that month and direction, and saves the month so the next launch
                    // restores it through savedMonth.
                    textView.setOnClickListener(view -> {
                        tvOptionTwoPosition = finalI;
                        tvStockoptionType2.setText(spinerMonthList.get(finalI));
                        stockOptionModel.getInfoList(spinerMonthList.get(finalI), isLookUp);
                        SharePrefUtil.put(StockOptionActivity.this, "stockoption_hk_month", spinerMonthList.get(finalI));
                        spinnerPopupWindow.dismiss();
                    });
                    spinnerPopupWindow.addData(textView);
                }
                spinnerPopupWindow.showPopupWindow(R.id.tv_stockoption_type2);

            }
        });

        /**资本调整提示按钮点击事件*/
        stockoptionListview.setAlertButtonClick(new OptionConnectedListView.AfterAlertButtonClick() {
            @Override
            public void onAlertButtonClick() {
                // Loads the latest capital-adjustment record for this contract from the database.
                // The dialog is created lazily and reused on later taps.
                if (contractInfo == null) return;
                CapitalAdjustmentBean lastDate = AccessDbManager.create(CapitalAdjustmentDao.class).getLastCapitalData("HKEX", contractInfo.getContractNo());
                if (capitalAdjustDialog == null) capitalAdjustDialog = new CapitalAdjustDialog(StockOptionActivity.this);
                capitalAdjustDialog.setContentShow(lastDate);
            }
        });

        // Needs stockOptionModel and the tab views, both set up above, so it must stay at the end
        // of initView.
        afterGetContractInfo(contractInfo);

    }

    private void viewListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabSelect();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //tab已经选中之后再次点击
            }
        });
        // Any focus change, gained or lost, empties the picker list.
        etStockoptionSearch.setOnFocusChangeListener((view, b) -> {
            stockList.clear();
            stockAdapter.notifyDataSetChanged();
        });
        etStockoptionSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only when the trimmed text is non-empty.
                String input = editable.toString().trim();
                if (!CommonUtils.isEmpty(input)) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                // Each text change starts its own 500 ms timer observed on the main thread. When
                // it fires, it clears stockList and, for a non-empty query, refills it from the
                // database search. The query is captured when the timer is created, so each timer
                // searches the text as it was at that moment.
                Disposable subscribe = Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        stockList.clear();
                        if (CommonUtils.isEmpty(input)) {
                            stockAdapter.notifyDataSetChanged();
                            return;
                        }
                        List<ContractInfo> list = AccessDbManager.create(StockDao.class).getStockListBySearch2(input, "HKEX");
                        if (list != null && !list.isEmpty()) {
                            stockList.addAll(list);
                        }
                        stockAdapter.notifyDataSetChanged();
                    }
                });
                // The subscription is handed to the base activity's disposable tracking.
                addDisposable(subscribe);
            }
        });
    }

    private void tabSelect() {
        // The flag is raised before the reload. It is cleared by the afterGetInfo that consumes
        // it, or by the callback scheduled through TimeOutUtil with 2000L, whichever comes first.
        isClickTabLayout = true;
        updateDatas(tabLayout.getSelectedTabPosition());
        TimeOutUtil.getDelayTime(2000L, () -> isClickTabLayout = false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The model is released after the base class has torn down.
        stockOptionModel.onDestroy();
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_stockoption_back:
                if (isOpenOption) {
                    CommonUtils.hideInputMethod(this);
                }
                finish();
                break;
            case R.id.ll_stockoption_search:
                CommonUtils.hideInputMethod(this);
                break;
            case R.id.tv_ok:
                // Does nothing when the picker list is empty.
                if (stockList.isEmpty()) {
                    return;
                }
                // With one row, that row is used. With several rows, the row at searchSelectPosi
                // is used if it is in range; otherwise the current contract is kept. For example,
                // five rows with searchSelectPosi 2 select row 2, while two rows with
                // searchSelectPosi 3 keep the current contract.
                contractInfo = stockList.size() == 1 ? stockList.get(0) : stockList.size() > searchSelectPosi ? stockList.get(searchSelectPosi) : contractInfo;

                afterGetContractInfo(contractInfo);
                hideOptionList();
                break;
            case R.id.ll_stockoption_show:
                showOrHideStockOptionDialog();

                break;
            case R.id.iv_clear:
                etStockoptionSearch.setText("");
                ivClear.setVisibility(View.GONE);
                break;
            case R.id.ll_content_top:
                // The detail screen reads a global list and index, so these are reset to a
                // one-element list at index 0 before it is launched.
                Global.gContractInfoList.clear();
                Global.gContractInfoList.add(contractInfo);
                Global.gContractInfoIndex = 0;
                ContractDetail3Activity.Companion.IntentActivity(this, Global.gContractInfoList, Global.gContractInfoIndex);
                break;
        }
    }

    /**
     * 展开或收起港股期权合约列表
     */
    private void showOrHideStockOptionDialog() {
        // isOpenOption is the single source of truth for whether the panel is open; both branches
        // check it again.
        if (!isOpenOption) {
            showOptionList();
        } else {
            hideOptionList();
        }
    }

    private void showOptionList() {
        // Returns without opening when the panel is already open or when there is no current
        // contract to highlight.
        if (isOpenOption) return;
        if (contractInfo == null) return;
        if (rvStockOptionClose != null)
            rvStockOptionClose.setVisibility(View.INVISIBLE);
        isOpenOption = true;
        // The panel is made visible and then slid down from one measured height above its resting
        // place over 300 ms.
        llStockoptionSearch.setVisibility(View.VISIBLE);
        //上下平移的动画
        TranslateAnimation show = new TranslateAnimation(0, 0, -llStockoptionSearch.getMeasuredHeight(), 0);
        show.setDuration(300);
        show.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                vCover.setBackgroundColor(Color.parseColor("#88000000"));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Tap handlers are installed only when the animation ends, so a tap during the
                // slide cannot toggle the panel. The empty listener still makes flOk clickable, so
                // it consumes its own taps.
                vCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showOrHideStockOptionDialog();
                    }
                });
                flOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llStockoptionSearch.startAnimation(show);

        // Loads every underlying for the exchange. An empty result leaves the panel open with the
        // previous list contents.
        List<ContractInfo> list = AccessDbManager.create(StockDao.class).getStockListBySearch3("HKEX");
        if (list == null || list.isEmpty()) return;
        stockList.clear();
        stockList.addAll(list);

        //选中contractInfo对应的条目,未找到时选中第一条
        int i = 0;
        // Finds the current contract's row so it is highlighted and scrolled into view. If no row
        // matches, row 0 is used.
        for (int index = 0; index < stockList.size(); index++) {
            if (stockList.get(index).getContractNo().equals(contractInfo.getContractNo())) {
                i = index;
                break;
            }
        }
        searchSelectPosi = i;
        rvStock.scrollToPosition(i);
        stockAdapter.notifyDataSetChanged();
    }

    private void hideOptionList() {
        // Returns when already closed. Clearing the search text also fires the text watcher, whose
        // timer empties stockList once more.
        if (!isOpenOption) return;
        if (rvStockOptionClose != null)
            rvStockOptionClose.setVisibility(View.VISIBLE);
        etStockoptionSearch.setText(null);
        stockList.clear();
        isOpenOption = false;
        // The reverse of the show animation: the panel slides up by its measured height. It is set
        // to GONE as the animation starts, and the cover listeners are removed when it ends.
        TranslateAnimation hide = new TranslateAnimation(0, 0, 0, -llStockoptionSearch.getMeasuredHeight());
        hide.setDuration(300);
        hide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                vCover.setBackgroundColor(Color.parseColor("#00000000"));
                llStockoptionSearch.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                vCover.setOnClickListener(null);
                flOk.setOnClickListener(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llStockoptionSearch.startAnimation(hide);
        CommonUtils.hideInputMethod(this);
    }

    //更新数据
    private void updateDatas(int position) {
        // Position 0 means calls and any other position means puts. The choice is persisted and
        // pushed to the list view before the reload is requested.
        if (position == 0) {
            isLookUp = true;
        } else {
            isLookUp = false;
        }
        SharePrefUtil.put(this, "stockoption_look_up", isLookUp);
        stockoptionListview.setShow(isLookUp);
        stockOptionModel.getInfoList(isLookUp);
    }


    /**
     * Highlights a picker row with the accent colour. The divider is transparent in both states.
     */
    private void selectedItem(View view) {
        TextView item_name = view.findViewById(R.id.tv_name);
        View item_line = view.findViewById(R.id.v_line);
        item_name.setTextColor(getResources().getColor(R.color.new_text_optional));
        item_line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Resets a row to the theme's grey, which adapters apply to every row before deciding on a
     * highlight.
     */
    private void unSelectedItem(View view) {
        TextView item_name = view.findViewById(R.id.tv_name);
        View item_line = view.findViewById(R.id.v_line);
        item_name.setTextColor(ThemeChangeUtil.getColor("colorGray_333333", true));
        item_line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    //**********************************************************************************************************************************
    //*****************************************************IStockOptionModel*************************************************************
    //**********************************************************************************************************************************


    private void afterGetContractInfo(ContractInfo contractInfo) {
        // The header is blanked and the alert button hidden before the null check, so a null
        // contract leaves an empty screen.
        resetTopMarketShow();
        stockoptionListview.setAlertButtonShow(false);
        if (contractInfo == null) return;
        String stockNo = contractInfo.getContractNo();
        String stockName = contractInfo.getContractName();
        tvStockoptionCode.setText(stockNo);
        tvStockoptionName.setText(stockName);
        // Asks the model for this underlying's option data. The month list returned later triggers
        // the actual option load in afterGetMonth.
        stockOptionModel.getStockOptionList(contractInfo);

        // The delay badge on both tabs is shown only when the user lacks STOCKOPTION permission.
        if (PermissionUtils.havePermission("STOCKOPTION", false)) {//有权限
            tabLeft.findViewById(R.id.item_option_tab_tv_delay).setVisibility(View.GONE);
            tabRight.findViewById(R.id.item_option_tab_tv_delay).setVisibility(View.GONE);
        } else {                                          //无权限
            tabLeft.findViewById(R.id.item_option_tab_tv_delay).setVisibility(View.VISIBLE);
            tabRight.findViewById(R.id.item_option_tab_tv_delay).setVisibility(View.VISIBLE);
        }
        WordUtils.isSubscribeStock(this, llSubscribe, "STOCKOPTION", "HKEX");

        CapitalAdjustmentDao dao = AccessDbManager.create(CapitalAdjustmentDao.class);
        // The capital-adjustment alert button is shown only when the database holds a record for
        // this exchange and contract.
        if (dao.isHaveStock(contractInfo.getExchangeNo(), contractInfo.getContractNo())) {
            stockoptionListview.setAlertButtonShow(true);
        }

        // Saved so initView can reopen this underlying and decide whether to restore the saved
        // tab.
        SharePrefUtil.put(this, "stockoption_hk_stockno", contractInfo.getContractNo());
    }

    @Override
    public void afterGetMonth(List<String> list) {
        // The month list is always replaced, even when the new list is empty.
        spinerMonthList.clear();
        if (list != null && !list.isEmpty()) {
            spinerMonthList.addAll(list);
            int selectPosi = 0;
            // The saved month is used once if it is present; for example, months A, B, C with B
            // saved select index 1. savedMonth is then nulled, so later month lists start at index
            // 0.
            if (!CommonUtils.isEmpty(savedMonth)) {
                selectPosi = spinerMonthList.contains(savedMonth) ? spinerMonthList.indexOf(savedMonth) : 0;
                savedMonth = null;
            }
            tvOptionTwoPosition = selectPosi;
            tvStockoptionType2.setText(spinerMonthList.get(selectPosi));
            // Loading options for the chosen month starts here, so each new underlying reaches
            // afterGetInfo through this call.
            stockOptionModel.getInfoList(spinerMonthList.get(selectPosi), isLookUp);
            tvStockoptionMonth.setText(spinerMonthList.get(selectPosi));
        } else {
            tvStockoptionMonth.setText("--");
            tvStockoptionType2.setText("");
        }
    }

    @Override
    public void afterGetInfo(List<ContractInfo> list) {
        stockoptionListview.setShow(isLookUp);
        // needListToTop is used for this one update and then restored to true.
        stockoptionListview.setInfoList(list, needListToTop);
        needListToTop = true;
        if (list != null && !list.isEmpty()) {
            ContractInfo tempStockOptionContractBean = list.get(0);
            String lastTradingDate = tempStockOptionContractBean.getLastTradingDate();
            // An eight-character trading date is shown with dashes after the fourth and sixth
            // characters. Inserting at 4 turns ABCDEFGH into ABCD-EFGH, and inserting at 7 then
            // gives ABCD-EF-GH. Other lengths are shown unchanged.
            if (lastTradingDate.length() == 8) {
                StringBuilder stringBuilder = new StringBuilder(lastTradingDate);
                tvStockoptionType3.setText(stringBuilder.insert(4, '-').insert(7, '-').toString());
            } else
                tvStockoptionType3.setText(lastTradingDate);
        } else {
            ToastUtil.showShort(getString(R.string.stockoption_alert9));
        }
        // Only after a stock or unified login, and not for a reload caused by a tab switch. Users
        // without permission get a toast; otherwise the multi-login alert may be shown once.
        if (Global.isStockLogin || Global.isUnifiedLogin) {  //股票登录或统一登录时
            if (!isClickTabLayout) {
                if (!PermissionUtils.havePermission("STOCKOPTION", false)) {   //无权限港股期权
                    ToastUtil.showShort(getString(R.string.stockoption_alert6));
                    return;
                }
                // The global flag records whether the alert was shown, so it appears at most once
                // while that flag stays true.
                if (!Global.isStockOptionMutilLoginAlertShow) {
                    Global.isStockOptionMutilLoginAlertShow = showStockOptionMutilLoginAlert(this, StockTraderDataFeedFactory.getInstances(this));
                }
            } else {
                isClickTabLayout = false;
            }
        }
    }


    //********************************************************************************************************************************
//******************************************************显示超出多开用户提示**********************************************************
//********************************************************************************************************************************
    private boolean showStockOptionMutilLoginAlert(Context context, StockTraderDataFeed mStockTraderDataFeed) {
        // Shows the over-terminal-limit dialog only when the global flag is set, and returns true
        // exactly when it did. Confirm asks the data feed for charged market data; cancel
        // refreshes the subscription views.
        if (Global.isStockOptionOverMaxTerminal) {   //显示港股期权超出多开终端单独的提示
            new MultiLoginAlertDialog(context).setContentShow(String.format(context.getString(R.string.dialog_market_check4), "HKEX", Global.StockOptionOverMoney),
                    context.getString(R.string.dialog_market_check5),
                    context.getString(R.string.dialog_market_check2),
                    context.getString(R.string.dialog_market_check3), new MultiLoginAlertDialog.AfterClickDialog() {
                        @Override
                        protected void onClickConfirm() {
                            //确定要收费行情
                            mStockTraderDataFeed.sendStockOptionMarketCharge();
                        }

                        @Override
                        protected void onClickCancel() {
                            afterMultiLoginClickCancel();
                        }
                    });
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only the close icon of the subscribe/renew bar is handled here.
        switch (view.getId()) {
            case R.id.iv_close:
                //关闭按钮监听
                WordUtils.setSubscribe(getApplicationContext(), llSubscribe);
                break;
        }
    }

    private void setViewsColor() {
    }

    private void bindView(AppCompatActivity activity) {
        // Resolves every view by id. Views missing from the layout would stay null and fail in
        // initView.
        tvStockoptionCode = activity.findViewById(R.id.tv_stockoption_code);
        tvStockoptionName = activity.findViewById(R.id.tv_stockoption_name);
        tvStockoptionMonth = activity.findViewById(R.id.tv_stockoption_month);
        tvStockoptionNewPrice = activity.findViewById(R.id.tv_stockoption_new_price);
        tvStockoptionDelay = activity.findViewById(R.id.tv_stockoption_delay);
        tvStockoptionFallrose = activity.findViewById(R.id.tv_stockoption_fallrose);
        tvStockoptionMaxPrice = activity.findViewById(R.id.tv_stockoption_max_price);
        tvStockoptionMinPrice = activity.findViewById(R.id.tv_stockoption_min_price);
        tvStockoptionFillnum = activity.findViewById(R.id.tv_stockoption_fillnum);
        tvStockoptionHoldnum = activity.findViewById(R.id.tv_stockoption_holdnum);
        tvStockoptionType2 = activity.findViewById(R.id.tv_stockoption_type2);
        tvStockoptionType3 = activity.findViewById(R.id.tv_stockoption_type3);

        tabLayout = activity.findViewById(R.id.tablayout);
        stockoptionListview = activity.findViewById(R.id.stockoption_listview);
        etStockoptionSearch = activity.findViewById(R.id.et_stockoption_search);
        rvExchangeno = activity.findViewById(R.id.rv_exchangeno);
        rvStock = activity.findViewById(R.id.rv_stock);
        rvStockmonth = activity.findViewById(R.id.rv_stockmonth);
        flOk = activity.findViewById(R.id.fl_ok);
        vCover = activity.findViewById(R.id.v_cover);
        llStockoptionSearch = activity.findViewById(R.id.ll_stockoption_search);
        ivClear = activity.findViewById(R.id.iv_clear);
        rvStockOptionClose = activity.findViewById(R.id.rv_stockoption_close);

        mLlStockoptionBack = activity.findViewById(R.id.ll_stockoption_back);
        mTvOk = activity.findViewById(R.id.tv_ok);
        mLlStockoptionShow = activity.findViewById(R.id.ll_stockoption_show);
        mIvClear = activity.findViewById(R.id.iv_clear);
        mLlContentTop = activity.findViewById(R.id.ll_content_top);
        mLlStockoptionSearch = activity.findViewById(R.id.ll_stockoption_search);

        // The six navigation views share onViewClicked, which switches on the view id.
        mLlStockoptionBack.setOnClickListener(view -> onViewClicked(view));
        mTvOk.setOnClickListener(view -> onViewClicked(view));
        mLlStockoptionShow.setOnClickListener(view -> onViewClicked(view));
        mIvClear.setOnClickListener(view -> onViewClicked(view));
        mLlContentTop.setOnClickListener(view -> onViewClicked(view));
        mLlStockoptionSearch.setOnClickListener(view -> onViewClicked(view));
    }


    private void setInfoMarket(MarketContract marketContract) {
        // Null quotes are ignored. Price, high and low are formatted by
        // ArithDecimal.getShowString; the filled and hold counts go through changeUnit.
        if (marketContract == null) return;
        tvStockoptionNewPrice.setText(ArithDecimal.getShowString(marketContract.currPrice));
        WordUtils.getContractName(this, marketContract.exchangeCode, false, tvStockoptionNewPrice, ArithDecimal.getShowString(marketContract.currPrice), tvStockoptionDelay);
        tvStockoptionFallrose.setText(String.format("%s/%s", marketContract.getStockFallrise(), marketContract.getStockRose()));
        tvStockoptionMaxPrice.setText(ArithDecimal.getShowString(marketContract.high));
        tvStockoptionMinPrice.setText(ArithDecimal.getShowString(marketContract.low));
        tvStockoptionFillnum.setText(ArithDecimal.changeUnit(marketContract.filledNum, this));
        tvStockoptionHoldnum.setText(ArithDecimal.changeUnit(marketContract.holdNum, this));

        // One colour derived from the current price is applied to price, change, high and low. The
        // filled and hold counts keep their own colour.
        int color = marketContract.getColorByPrice(this, marketContract.currPrice);
        tvStockoptionNewPrice.setTextColor(color);
        tvStockoptionFallrose.setTextColor(color);
        tvStockoptionMaxPrice.setTextColor(color);
        tvStockoptionMinPrice.setTextColor(color);
    }

    public void resetTopMarketShow() {
        // Blanks the contract identity fields and then the quote fields through clearInfoMarket.
        tvStockoptionCode.setText("--");
        tvStockoptionName.setText("--");
        tvStockoptionMonth.setText("--");
        tvStockoptionType3.setText("--");
        clearInfoMarket();
    }

    private void clearInfoMarket() {
        // Every quote field is reset to dashes and the neutral market colour.
        // WordUtils.getContractName is only called when a contract exists.
        tvStockoptionNewPrice.setText("--");
        if (contractInfo != null)
            WordUtils.getContractName(this, contractInfo.getExchangeNo(), false, tvStockoptionNewPrice, "--", tvStockoptionDelay);
        tvStockoptionFallrose.setText("--/--");
        tvStockoptionMaxPrice.setText("--");
        tvStockoptionMinPrice.setText("--");
        tvStockoptionFillnum.setText("--");
        tvStockoptionHoldnum.setText("--");

        tvStockoptionNewPrice.setTextColor(Global.gMarketPriceBlack);
        tvStockoptionFallrose.setTextColor(Global.gMarketPriceBlack);
        tvStockoptionMaxPrice.setTextColor(Global.gMarketPriceBlack);
        tvStockoptionMinPrice.setTextColor(Global.gMarketPriceBlack);
    }

    /**
     * 多点登录时确定再点击取消时回调的方法
     */
    public void afterMultiLoginClickCancel() {
        // Repeats the badge and subscription refresh from afterGetContractInfo, but only when a
        // contract and the subscribe bar both exist.
        if (contractInfo != null && llSubscribe != null) {
            if (PermissionUtils.havePermission("STOCKOPTION", false)) {
                tabLeft.findViewById(R.id.item_option_tab_tv_delay).setVisibility(View.GONE);
                tabRight.findViewById(R.id.item_option_tab_tv_delay).setVisibility(View.GONE);
            } else {
                tabLeft.findViewById(R.id.item_option_tab_tv_delay).setVisibility(View.VISIBLE);
                tabRight.findViewById(R.id.item_option_tab_tv_delay).setVisibility(View.VISIBLE);
            }
            WordUtils.isSubscribeStock(this, llSubscribe, "STOCKOPTION", "HKEX");
        }
    }
}
