/*
 * Contract search screen: each edit of the search box clears the result list and schedules a
 * database search 500 ms later, and the search appends matches from several tables to a shared
 * list shown in a RecyclerView. The intent extra fromFlag picks which tables are read and what
 * tapping a result does: return it as the activity result, post it on the event bus, or cache it
 * globally and open a contract detail screen. onCreate's order matters, because views must be
 * bound before the intent extras set their hint and visibility, and searchList must exist before
 * the adapter is built on it.
 */
package com.dalverix.android.search.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.adapter.SearchAdapter;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.StockPickBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.StockPickDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.GridDividerItemDecoration;
import com.dalverix.android.search.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.arouter.RouterKt;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:查找合约
 */

public class SearchActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    private String TAG = "SearchActivity";
    /**
     * Trimmed text from the latest edit; the delayed runnable reads this field when it runs, so it
     * searches the newest text and not the text at the time it was posted.
     */
    private String input;
    /**
     * Read once from the intent; "turbine", "cloudOrder_price", "cloudOrder_time" and any other
     * value (including null) each select different search sources or click handling.
     */
    private String fromFlag;
    private EditText etSearch;
    private ImageView ivClear;
    private RecyclerView rvSearchlist;
    private TextView tvScreener;
    private View mTvQuit;
    /**
     * Created once in initView and after that only cleared and refilled, never reassigned, so the
     * adapter built on it in setAdapter and the click handlers index the same list.
     */
    private List<ContractInfo> searchList;
    private SearchAdapter adapter;
    /**
     * Built once in initView and reposted on every non-empty edit, which lets removeCallbacks
     * cancel a pending search before a new one is scheduled.
     */
    private Runnable runnable;

    @Override
    public String getActivityName() {
        return this.TAG;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: getDataFromUp writes to tvScreener and etSearch, which are null until
        // bindView finds them.
        bindView(this);
        getDataFromUp();
        initView();
        // Runs after initView so the adapter receives the non-null searchList.
        setAdapter();
        viewListener();
    }

    //从上个界面获取到参数
    private void getDataFromUp() {
        //隐藏筛选按钮
        if (!getIntent().getBooleanExtra("show", true)) {
            // The "show" extra defaults to true, so the screener button is hidden only when a
            // caller passes false explicitly.
            this.tvScreener.setVisibility(View.GONE);
        }
        fromFlag = getIntent().getStringExtra("fromFlag");
        if (fromFlag != null && fromFlag.equals("turbine")) {
            etSearch.setHint(getString(R.string.searchactivity_hint2));
        } else {
            etSearch.setHint(getString(R.string.searchactivity_hint));
        }
    }

    //初始化数据
    private void initView() {

        searchList = new ArrayList<>();

        rvSearchlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSearchlist.setItemAnimator(new DefaultItemAnimator());
        rvSearchlist.addItemDecoration(new GridDividerItemDecoration());
        // Appends results for the current input without clearing searchList, relying on
        // afterTextChanged to clear it first; ends with notifyDataSetChanged so the list redraws.
        runnable = new Runnable() {
            @Override
            public void run() {

                // Skips the search if the runnable runs before setAdapter has created the adapter.
                if (searchList != null && adapter != null) {
                    if (fromFlag != null && fromFlag.equals("turbine")) {
                        // Turbine mode lists HKEX stocks (queried with "0") first and then turbine
                        // contracts, and reads no other table.
                        List<ContractInfo> hList = AccessDbManager.create(StockDao.class).getInfoListBySearch(input, "HKEX", "0");
                        List<ContractInfo> fList = AccessDbManager.create(TurbineDao.class).getInfoListBySearch(input);
                        if (hList != null) {
                            searchList.addAll(hList);
                        }
                        if (fList != null) {
                            searchList.addAll(fList);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        //查询全球期货列表
                        List<ContractInfo> globalList = AccessDbManager.create(FuturesDao.class).getSearchGlobalFuturesList(input, false, "00");
                        // Global futures (queried with "00") and global options are read in every
                        // non-turbine mode; every other source below stays null unless the next
                        // condition holds.
                        List<ContractInfo> globalOptionsList = AccessDbManager.create(OptionsDao.class).getSearchGlobalFuturesList(input, false);
                        List<ContractInfo> futList = null;
                        List<ContractInfo> hList = null;
                        List<ContractInfo> unList = null;
                        List<ContractInfo> krxList = null;
                        List<ContractInfo> sgxqList = null;
                        List<ContractInfo> xsscList = null;
                        List<ContractInfo> xsecList = null;
                        List<ContractInfo> asxList = null;
                        List<ContractInfo> fList = null;
                        List<ContractInfo> stockOptionList = null;
                        // Because && binds tighter than ||, this reads as: flavor is "sg" and
                        // fromFlag is null or neither cloud-order value; for example fromFlag
                        // "cloudOrder_time" searches only global futures and options.
                        if ("sg".equals(Constant.FLAVOR_ZHIDA) && (fromFlag == null || (!fromFlag.equals("cloudOrder_price")) && (!fromFlag.equals("cloudOrder_time")))) {
                            futList = AccessDbManager.create(FuturesDao.class).getSearchGlobalFuturesList(input, false, "01");
                            hList = AccessDbManager.create(StockDao.class).getInfoListBySearch(input, "HKEX", null);
                            unList = AccessDbManager.create(StockDao.class).getInfoListBySearch(input, "NASD", null);
                            //韩国/新加坡/上海/深圳/ASX
                            krxList = AccessDbManager.create(StockDao.class).getInfoListBySearch(input, "KRX", null);
                            sgxqList = AccessDbManager.create(StockDao.class).getInfoListBySearch(input, "SGXQ", null);
                            xsscList = AccessDbManager.create(StockDao.class).getInfoListBySearch(input, "XSSC", null);
                            xsecList = AccessDbManager.create(StockDao.class).getInfoListBySearch(input, "XSEC", null);
                            asxList = AccessDbManager.create(StockDao.class).getInfoListBySearch(input, "ASX", null);

                            fList = AccessDbManager.create(TurbineDao.class).getInfoListBySearch(input);
                            stockOptionList = AccessDbManager.create(StockOptionContractDao.class).getInfoListBySearch(input);
                        }
                        // When Global.gCanShowBitcoin is false and the dictionary flag is null or
                        // "0", CME and CBOE contracts with commodity XBT or BTC are dropped from
                        // globalList; the braceless if makes the nested size check and loop the
                        // whole body.
                        String isShowBitcoin = AccessDbManager.create(SysDictDao.class).getIsShowBitcoinFlag();
                        if (!Global.gCanShowBitcoin &&
                                (isShowBitcoin == null ||
                                        isShowBitcoin.equals("0")))
                            if (globalList != null && globalList.size() > 0){
                                // Iterates from the end so removing index i never shifts an
                                // element that is still to be visited; with three items and index
                                // 1 removed, index 0 is still in place.
                                for (int i = globalList.size() - 1; i >= 0; i--) {
                                    ContractInfo contractInfo = globalList.get(i);
                                    if ((contractInfo.getExchangeNo().equals("CME") ||
                                            contractInfo.getExchangeNo().equals("CBOE")) &&
                                            (contractInfo.getCommodityNo().equals("XBT") ||
                                                    contractInfo.getCommodityNo().equals("BTC"))){
                                        globalList.remove(i);
                                    }
                                }
                            }
                        // The append order sets the display order, which differs from the query
                        // order: global futures, "01" futures, global options, HKEX, turbine,
                        // stock options, NASD, KRX, SGXQ, ASX, XSSC, XSEC; null or empty lists are
                        // skipped.
                        if (globalList != null && globalList.size() > 0) {
                            searchList.addAll(globalList);
                        }
                        if (futList != null && futList.size() > 0) {
                            searchList.addAll(futList);
                        }
                        if (globalOptionsList != null && globalOptionsList.size() > 0) {
                            searchList.addAll(globalOptionsList);
                        }
                        if (hList != null && hList.size() > 0) {
                            searchList.addAll(hList);
                        }
                        if (fList != null && fList.size() > 0) {
                            searchList.addAll(fList);
                        }
                        if (stockOptionList != null && stockOptionList.size() > 0) {
                            searchList.addAll(stockOptionList);
                        }
                        if (unList != null && unList.size() > 0) {
                            searchList.addAll(unList);
                        }
                        if (krxList != null && krxList.size() > 0) {
                            searchList.addAll(krxList);
                        }
                        if (sgxqList != null && sgxqList.size() > 0) {
                            searchList.addAll(sgxqList);
                        }
                        if (asxList != null && asxList.size() > 0) {
                            searchList.addAll(asxList);
                        }
                        if (xsscList != null && xsscList.size() > 0) {
                            searchList.addAll(xsscList);
                        }
                        if (xsecList != null && xsecList.size() > 0) {
                            searchList.addAll(xsecList);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };

    }

    private void setAdapter() {
        //设置适配器
        adapter = new SearchAdapter(this, R.layout.item_contractinfo_searchactivity, searchList);
        rvSearchlist.setAdapter(adapter);
        // The activity itself receives item clicks and long presses through OnRvItemClickListener
        // and OnRvItemLongClickListener.
        adapter.SetRecyclerItemOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the current results on each return to the screen; the null check covers a resume
        // before setAdapter has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void viewListener() {
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                // The list is cleared immediately on every edit, so stale results vanish before
                // the new search runs.
                input = charSequence.toString().trim();
                searchList.clear();
                if (CommonUtils.isEmpty(input)) {
                    ivClear.setVisibility(View.GONE);
                    // Empty or whitespace-only input schedules no search and just shows the
                    // emptied list.
                    adapter.notifyDataSetChanged();
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    if (handler != null) {
                        // Removing the pending runnable before reposting it debounces typing:
                        // typing "a" then "ab" within 500 ms cancels the first search and runs one
                        // search for "ab" 500 ms after the last edit.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 500);
                    }
                }
            }
        });
    }

    //选择列表项时的监听
    @Override
    public void OnRvItemClickListener(int gContractInfoIndex) {

        // gContractInfoIndex is the tapped position in searchList, which the adapter displays.
        if (searchList == null) return;
        ContractInfo contractInfo = searchList.get(gContractInfoIndex);
        if (fromFlag != null && fromFlag.equals("turbine")) {
            // In turbine mode, a contract of type "1" is cached alone at index 0 and opened in the
            // detail screen; any other type is handed back to the caller as the "contractInfo"
            // result; both paths close this screen.
            if (contractInfo.getContractType().equals("1")) {
                //缓存数据信息
                Global.gContractInfoList.clear();
                Global.gContractInfoList.add(contractInfo);
                Global.gContractInfoIndex = 0;
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("PARA_NO_LOGIN", true);
                RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", params, postcard -> null);
            } else {
                Intent intent = new Intent();
                intent.putExtra("contractInfo", contractInfo);
                setResult(RESULT_OK, intent);
            }
            finish();
        } else if (fromFlag != null && fromFlag.equals("cloudOrder_price")) {
            // Both cloud-order modes post the chosen contract on the default EventBus and close,
            // differing only in order type: 0 for price, 1 for time.
            EventBusUtil.SetCloudOrderInfo setCloudOrderInfo = new EventBusUtil.SetCloudOrderInfo();
            setCloudOrderInfo.setContractInfo(contractInfo);
            setCloudOrderInfo.setCloudOrderType(0);
            EventBus.getDefault().post(setCloudOrderInfo);
            finish();
        } else if (fromFlag != null && fromFlag.equals("cloudOrder_time")) {
            EventBusUtil.SetCloudOrderInfo setCloudOrderInfo = new EventBusUtil.SetCloudOrderInfo();
            setCloudOrderInfo.setContractInfo(contractInfo);
            setCloudOrderInfo.setCloudOrderType(1);
            EventBus.getDefault().post(setCloudOrderInfo);
            finish();
        } else {
            //不允许使用的品种
            if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                ToastUtil.showShort(getString(R.string.searchactivity_product_noopen));
                return;
            }
            //缓存数据信息
            Global.gContractInfoList.clear();
            // Unlike turbine mode, the whole result list is cached together with the tapped index
            // before the detail screen is opened.
            Global.gContractInfoList.addAll(searchList);
            Global.gContractInfoIndex = gContractInfoIndex;
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("PARA_NO_LOGIN", true);
            RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", params, postcard -> null);
        }

    }

    //选择列表项长按时的监听
    @Override
    public void OnRvItemLongClickListener(int position) {
        //不允许使用的品种
        if (MarketUtils.getType(searchList.get(position)) == MarketTpye.DEFAUTE) {
            ToastUtil.showShort(getString(R.string.searchactivity_product_noopen));
        }
    }

    /**
     * Looks up views by id on the activity and attaches click handlers; the handlers use
     * searchList and adapter, which onCreate creates later, before any click can arrive.
     */
    private void bindView(AppCompatActivity context) {
        etSearch = (EditText) context.findViewById(R.id.et_search);
        ivClear = (ImageView) context.findViewById(R.id.iv_clear);
        rvSearchlist = (RecyclerView) context.findViewById(R.id.rv_searchlist);
        tvScreener = (TextView) context.findViewById(R.id.tv_screener);
        mTvQuit = context.findViewById(R.id.tv_quit);
        ivClear.setOnClickListener(v -> {
            // setText(null) also fires afterTextChanged with empty text; the following lines then
            // empty the list and hide the clear button.
            etSearch.setText(null);
            searchList.clear();
            adapter.notifyDataSetChanged();
            ivClear.setVisibility(View.GONE);

        });
        mTvQuit.setOnClickListener(v -> {
            // Hides the soft keyboard before the activity finishes.
            CommonUtils.hideInputMethod(SearchActivity.this);
            finish();
        });
        tvScreener.setOnClickListener(this::onClick);
    }

    private void onClick(View v) {
        // With no saved stock-pick entries the screener opens for HKEX; once any exist, the
        // screener list opens instead.
        List<StockPickBean> beanList = AccessDbManager.create(StockPickDao.class).getBeanList();
        if (beanList == null || beanList.isEmpty()) {
            ARouter.getInstance().build("/shell/ScreenerActivity")
                    .withString("name", "HKEX")//HKEX表示港交所
                    .navigation();
        } else {
            ARouter.getInstance().build("/shell/ScreenerListActivity").navigation();
        }
    }

}
