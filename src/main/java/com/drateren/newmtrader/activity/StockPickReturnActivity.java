/*
 * Shows the stocks returned by a stock-pick query. The condition entity arrives in the Intent,
 * StockPickHttpReqModel sends it, and the answer comes back through reqSuccess or reqFail. Each
 * returned exchange and commodity pair is looked up in StockDao, and the found ContractInfo rows
 * go to MarketViewUtils, which draws them in the MarketListView and tracks the checked rows. The
 * request callbacks, lifecycle methods and click handlers share the entity, its page number in
 * index, and the isAll and isPermission flags. onCreate must run bindView, then initView, then
 * initData, since each one uses fields the one before sets.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketViewUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.http.entity.StockPickConditionEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.StockPickConditionBean;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.StockPickHttpReqModel;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.LoadingDialogUtils;
import com.dalverix.android.common.view.MarketListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drateren.newmtrader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own request callback and as the click listener for the banner's close icon; the
 * other buttons go through onViewClicked.
 */
public class StockPickReturnActivity extends BaseActivity implements StockPickHttpReqModel.IAfterReqReturn, View.OnClickListener {

    private LinearLayout llStockPickReturn;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private TextView tvActionbarRight;
    private RelativeLayout rlActionbar;
    private MarketListView mlvStockpick;
    private View line1;
    private View line2;
    private TextView tvAddmychoose;
    private TextView tvSelectall;
    private TextView tvAdd;
    private LinearLayout llSelect;

    /**
     * Decides which way the next setCheck call goes: false means the next call checks all rows,
     * true means it clears them.
     */
    private boolean isAll = false;
    /**
     * Set after the first successful response, so the bottom bar is reset to its default layout
     * only once.
     */
    private boolean isbottom = false;
    /**
     * Page number sent with the request; it starts at 1, or 100 when only the user's chosen stocks
     * are viewed, and each load-more adds one.
     */
    private int index = 1;
    /**
     * Stays 0 until the first onStop; after that it is 1 if the first exchange had permission at
     * stop time and 2 if it did not, and onStart compares against it.
     */
    private int isPermission = 0;
    private SmartRefreshLayout srlRefresh;
    private StockPickHttpReqModel stockPickHttpReqModel;

    private MarketViewUtils marketViewUtils;

    private List<ContractInfo> infoList;

    private LinearLayout llSubscribe;// 底部广告条
    private StockPickConditionEntity stockPickConditionEntity;
    private boolean onlyLookMyChoose;//是否是查看我的自选
    private LoadingDialogUtils loadingDialogUtils;

    /**
     * Together with runnable, closes the loading dialog after 30 seconds if no response has closed
     * it; onDestroy removes the pending runnable.
     */
    private Handler handler;
    private Runnable runnable;

    @Override
    protected int layoutId() {
        return R.layout.activity_stock_pick_return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        initView();
        initData();
    }

    private void initView() {
        ImageView ivClose = findViewById(R.id.iv_close);
        llSubscribe = findViewById(R.id.ll_subscribe);
        ivClose.setOnClickListener(this);
        // The entity is required: a missing extra or an empty exchange list makes the get(0) calls
        // below throw.
        stockPickConditionEntity = (StockPickConditionEntity) this.getIntent().getSerializableExtra("entity");
        onlyLookMyChoose = this.getIntent().getBooleanExtra("lookMyChoose", false);
        if (onlyLookMyChoose) {
            index = 100;
        }
        // Only the first exchange code picks the market type; any other code leaves it null when
        // it is passed to MarketViewUtils.
        MarketTpye marketType = null;
        if (stockPickConditionEntity.getExchangeNos().get(0).equals("HKEX")) {
            marketType = MarketTpye.HK;
        } else if (stockPickConditionEntity.getExchangeNos().get(0).equals("NASD")) {
            marketType = MarketTpye.US;
        } else if (stockPickConditionEntity.getExchangeNos().get(0).equals("KRX")) {
            marketType = MarketTpye.KR;
        } else if (stockPickConditionEntity.getExchangeNos().get(0).equals("SGXQ")) {
            marketType = MarketTpye.SG;
        } else if (stockPickConditionEntity.getExchangeNos().get(0).equals("XSSC")) {
            marketType = MarketTpye.SH;
        } else if (stockPickConditionEntity.getExchangeNos().get(0).equals("XSEC")) {
            marketType = MarketTpye.SZ;
        }
        loadingDialogUtils = new LoadingDialogUtils(this);
        handler = new Handler();

        srlRefresh = findViewById(R.id.srl_refresh);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setText(getString(R.string.stockpick_text35));
        tvAddmychoose.setVisibility(View.GONE);
        infoList = new ArrayList<>();
        // infoList is handed in here and is later cleared and refilled by reqDatabase before
        // updateData.
        marketViewUtils = new MarketViewUtils(StockPickReturnActivity.this, mlvStockpick,
                infoList, marketType, false, false);
        marketViewUtils.setTAG(TAG);
        marketViewUtils.setSelectNum(new MarketViewUtils.SelectNum() {
            @Override
            public void num(int num) {
                // Called with the number of checked rows; for example 3 enables the add button and
                // labels it with （3） after the string, while 0 disables it.
                if (num > 0) {
                    tvAdd.setEnabled(true);
                } else {
                    tvAdd.setEnabled(false);
                }
                tvAdd.setText(getString(R.string.marketviewutils_addtomychoose) + "（" + num + "）");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != handler && null != runnable) {
            handler.removeCallbacks(runnable);
        }
    }

    private void initData() {
        loadingDialogUtils.showLoadingDialog(null, "正在加载数据");
        runnable = new Runnable() {
            @Override
            public void run() {
                if (loadingDialogUtils.isShowing()) {
                    loadingDialogUtils.disMissDialog();
                }
            }
        };
        // The 30000 ms delay is only a fallback; reqSuccess and reqFail dismiss earlier, and the
        // isShowing check skips a dialog that is already closed.
        handler.postDelayed(runnable, 30000);

        stockPickHttpReqModel = new StockPickHttpReqModel(this);

        // Pull-to-refresh is off, so the layout's only loading state is load-more, which reqFail
        // relies on.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number goes up before the request; a failed load-more takes it back
                // in reqFail, so the next load-more asks for the same page again.
                index++;
                stockPickConditionEntity.setPageNum(index);
                stockPickHttpReqModel.reqStockPick(stockPickConditionEntity);
            }
        });
        // Sets the first page here as well, because initView changes index only in the
        // chosen-stocks case.
        if (onlyLookMyChoose) {//如果是查看我的自选,传值100
            index = 100;
        } else {
            index = 1;
        }
        stockPickConditionEntity.setPageNum(index);
        stockPickConditionEntity.setPageNum(index);
        // The delay flag comes from WordUtils for the first exchange code and is set once; later
        // page requests reuse the same entity.
        stockPickConditionEntity.setDelayFlag(WordUtils.delayFlag(stockPickConditionEntity.getExchangeNos().get(0)));
        stockPickHttpReqModel.reqStockPick(stockPickConditionEntity);

    }

    @Override
    public void reqSuccess(Object data) {
        loadingDialogUtils.disMissDialog();
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadmore();
        // isAll is forced to true so that setCheck takes its clearing branch: every response
        // unchecks all rows and sets the select-all text back to stockpick_text20.
        isAll = true;
        setCheck();
        if (!isbottom) {
            isbottom = true;
            defaultLayout();
        }
        StockPickConditionBean bean = (StockPickConditionBean) data;
        List<StockPickConditionBean.DataBean> beans = bean.getData();
        // A missing or empty data list skips reqDatabase, so the rows already shown stay on
        // screen.
        if (beans != null && !beans.isEmpty()) {
            reqDatabase(beans);
        }
    }

    @Override
    public void reqFail(String httpReqFailMessage) {
        loadingDialogUtils.disMissDialog();
        // Only a failed load-more rolls the page back, for example from 3 to 2 after a failed page
        // 3 request; a failed first request leaves index as it was.
        if (srlRefresh.isLoading()) {
            index--;
            stockPickConditionEntity.setPageNum(index);
        }
        srlRefresh.finishLoadmore();
    }

    private void reqDatabase(List<StockPickConditionBean.DataBean> list) {
        // Each page replaces the list instead of adding to it, so only the latest page's rows
        // reach updateData.
        infoList.clear();
        ContractInfo info;
        if (onlyLookMyChoose) {
            for (int i = 0; i < list.size(); i++) {
                StockPickConditionBean.DataBean bean = list.get(i);
                // In chosen-stocks mode a row is kept only when MyChooseDao already holds its
                // combined exchange and commodity key, and then only if StockDao knows the
                // contract.
                boolean isNo = AccessDbManager.create(MyChooseDao.class).isHave(StringUtils.combineString(bean.getExchangeNo(), bean.getCommodityNo()));
                if (isNo) {
                    info = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(bean.getExchangeNo(), bean.getCommodityNo()));
                    if (info != null) {
                        infoList.add(info);
                    }
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                StockPickConditionBean.DataBean bean = list.get(i);
                // The key here is the plain concatenation of the exchange and commodity numbers;
                // rows with no ContractInfo are dropped.
                info = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(bean.getExchangeNo() + bean.getCommodityNo());
                if (info != null) {
                    infoList.add(info);
                }
            }
        }
        // updateData is skipped when no row matched.
        if (!infoList.isEmpty()) {
            if (marketViewUtils != null) {
                marketViewUtils.updateData(infoList);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (marketViewUtils != null) {
            marketViewUtils.startBind();
        }
        // The banner state is checked on every start for the first exchange code.
        WordUtils.isSubscribeStock(this, stockPickConditionEntity.getExchangeNos().get(0), llSubscribe);
        // re-request when the market permission changed while the page was stopped
        if (isPermission == 1) {
            // State 1 means permission was held at the last stop, so losing it since then triggers
            // a new request with the entity's current page number; state 2 does the reverse when
            // permission was gained.
            if (!PermissionUtils.havePermission(stockPickConditionEntity.getExchangeNos().get(0), false)) {
                if (stockPickHttpReqModel == null) {
                    return;
                }
                stockPickHttpReqModel.reqStockPick(stockPickConditionEntity);
            }
        } else if (isPermission == 2) {
            if (PermissionUtils.havePermission(stockPickConditionEntity.getExchangeNos().get(0), false)) {
                if (stockPickHttpReqModel == null) {
                    return;
                }
                stockPickHttpReqModel.reqStockPick(stockPickConditionEntity);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (marketViewUtils != null) {
            marketViewUtils.stopBind();
        }
        // Records the permission state so the next onStart can tell whether it changed while the
        // page was hidden.
        if (PermissionUtils.havePermission(stockPickConditionEntity.getExchangeNos().get(0), false)) {
            isPermission = 1;
        } else {
            isPermission = 2;
        }
    }

    /**
     * Handles the bar buttons wired up in bindView; the close icon goes through onClick instead.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                this.finish();
                break;
            case R.id.tv_actionbar_right:
                // Cancel: isAll is set to true first so that setCheck clears every check, then the
                // check boxes are hidden and the list is redrawn.
                defaultLayout();
                isAll = true;
                setCheck();
                marketViewUtils.setIscheckVisible(false);
                mlvStockpick.notifyDiaplayDataSetChanged();
                break;
            case R.id.tv_addmychoose:
                // Enters selection mode: shows the cancel text and the select bar and turns on the
                // check boxes.
                tvActionbarRight.setVisibility(View.VISIBLE);
                tvAddmychoose.setVisibility(View.GONE);
                llSelect.setVisibility(View.VISIBLE);
                marketViewUtils.setIscheckVisible(true);
                mlvStockpick.notifyDiaplayDataSetChanged();
                break;
            case R.id.tv_selectall:
                setCheck();
                break;
            case R.id.tv_add:
                // Adds the checked rows, then leaves selection mode the same way cancel does.
                marketViewUtils.addAll();
                isAll = true;
                setCheck();
                defaultLayout();
                marketViewUtils.setIscheckVisible(false);
                mlvStockpick.notifyDiaplayDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void defaultLayout() {
        tvActionbarRight.setVisibility(View.GONE);
        tvAddmychoose.setVisibility(View.VISIBLE);
        llSelect.setVisibility(View.GONE);
    }

    /**
     * Toggles between checking all rows and clearing them, flipping isAll and the select-all text
     * to match.
     */
    private void setCheck() {
        if (!isAll) {
            marketViewUtils.all();
            isAll = true;
            tvSelectall.setText(getString(R.string.stockpick_text21));
        } else {
            marketViewUtils.allClose();
            isAll = false;
            tvSelectall.setText(getString(R.string.stockpick_text20));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Passes the application context rather than the activity, together with the
                // banner layout.
                WordUtils.setSubscribe(getApplicationContext(),llSubscribe);
                break;
        }
    }

    /**
     * Looks up every view that initView and the click handlers use, which is why it runs first in
     * onCreate.
     */
    private void bindView() {
        this.llStockPickReturn = (LinearLayout) findViewById(R.id.ll_stock_pick_return);
        this.ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        this.tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        this.tvActionbarRight = (TextView) findViewById(R.id.tv_actionbar_right);
        this.rlActionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        this.mlvStockpick = (MarketListView) findViewById(R.id.mlv_stockpick);
        this.line1 = findViewById(R.id.stock_pick_line1);
        this.line2 = findViewById(R.id.stock_pick_line2);
        this.tvAddmychoose = (TextView) findViewById(R.id.tv_addmychoose);
        this.tvSelectall = (TextView) findViewById(R.id.tv_selectall);
        this.tvAdd = (TextView) findViewById(R.id.tv_add);
        this.llSelect = (LinearLayout) findViewById(R.id.ll_select);
        // The five clickable views are looked up again into View fields, and each gets a listener
        // that forwards to onViewClicked.
        this.mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        this.mTvActionbarRight = findViewById(R.id.tv_actionbar_right);
        this.mTvAddmychoose = findViewById(R.id.tv_addmychoose);
        this.mTvSelectall = findViewById(R.id.tv_selectall);
        this.mTvAdd = findViewById(R.id.tv_add);
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mTvActionbarRight.setOnClickListener(view -> onViewClicked(view));
        mTvAddmychoose.setOnClickListener(view -> onViewClicked(view));
        mTvSelectall.setOnClickListener(view -> onViewClicked(view));
        mTvAdd.setOnClickListener(view -> onViewClicked(view));
    }

    private View mIvActionbarLeft;
    private View mTvActionbarRight;
    private View mTvAddmychoose;
    private View mTvSelectall;
    private View mTvAdd;
}
