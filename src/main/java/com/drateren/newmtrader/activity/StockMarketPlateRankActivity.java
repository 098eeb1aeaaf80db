/*
 * Shows the plates (sectors) of one exchange in a pull-to-refresh list. Each request goes to
 * StockMarketPlateRankModel with the exchange code and a sort flag, and the model answers through
 * onReqSuccess or onReqFail. onCreate runs initView, which reads the exchange code from the
 * intent, builds the adapter around dataList and creates the model. onResume then requests the
 * list, so it depends on initView having already created the model. A successful response refills
 * dataList in place and refreshes the adapter. Tapping the rise header flips the sort flag and
 * requests the list again.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.StockMarketGetPlateBean;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.view.popup.ScreenShotPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.StockMarketPlateRankAdapter;
import com.drateren.newmtrader.model.StockMarketPlateRankModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the model's AfterReqFinish callback so each reqPlateList call reports back to
 * onReqSuccess or onReqFail here.
 */
public class StockMarketPlateRankActivity extends BaseActivity implements StockMarketPlateRankModel.AfterReqFinish, View.OnClickListener {

    private RecyclerView rvPlaterank;
    private StockMarketPlateRankAdapter adapter;
    /**
     * The adapter holds this same instance, so onReqSuccess changes its contents instead of
     * assigning a new list.
     */
    private List<StockMarketGetPlateBean.DataBean> dataList;
    private StockMarketPlateRankModel stockMarketPlateRankModel;
    private SmartRefreshLayout srlPlateRank;
    private ScreenShotPopup screenShotPopup;
    /**
     * Exchange code from the "exchangeNo" intent extra, passed to the adapter and to every
     * reqPlateList call.
     */
    private String exchanegNo;
    /**
     * Sort flag sent with each request: it starts at 1, and ll_rose clicks flip it between 0 and
     * 1.
     */
    private int orderBy = 1;

    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private RelativeLayout rlActionbar;
    private TextView tvContractname;
    private TextView tvRose;
    private ImageView ivRose;
    private LinearLayout llTab;
    private LinearLayout llRose;
    private LinearLayout llSubscribe;
    private View mIvActionbarLeft;
    private View mIvActionbarRight;
    private View mLlRose;

    @Override
    protected int layoutId() {
        return R.layout.activity_stock_market_platerank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so the list is fetched again after another
        // screen closes.
        stockMarketPlateRankModel.reqPlateList(exchanegNo, orderBy);
    }

    private void initView() {
        // All the setup below uses the views that bindView looks up, so it has to run first.
        bindView();

        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarRight.setVisibility(View.VISIBLE);
        ivActionbarRight.setImageResource(R.mipmap.icon_share_new);
        tvActionbarTitle.setText(getString(R.string.stockmarket_text23));

        srlPlateRank.setEnableLoadmore(false);

        // Read before the adapter is built because the adapter receives it; if the extra is absent
        // the value is null and is passed on as null.
        exchanegNo = getIntent().getStringExtra("exchangeNo");

        ActivityUtils.setRecyclerViewVertical(this, rvPlaterank);
        dataList = new ArrayList<>();
        adapter = new StockMarketPlateRankAdapter(this, R.layout.item_adapter_stockmarket_platerank, dataList, exchanegNo);
        rvPlaterank.setAdapter(adapter);

        stockMarketPlateRankModel = new StockMarketPlateRankModel(this);

        srlPlateRank.setOnRefreshListener(refreshLayout -> {
            stockMarketPlateRankModel.reqPlateList(exchanegNo, orderBy);
            // Schedules the header to close as failed after 5000 ms, a limit for when no answer
            // arrives; onReqSuccess and onReqFail close it with the real result.
            srlPlateRank.finishRefresh(5*1000, false);
        });

        srlPlateRank.setOnLoadmoreListener(refreshLayout -> {
            // Load more sends the same full request as refresh, since no page value is passed.
            stockMarketPlateRankModel.reqPlateList(exchanegNo, orderBy);
            srlPlateRank.finishLoadmore(5*1000, false);
        });

        setViewColor();
    }

    private void setViewColor() {

    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                finish();
                break;
            case R.id.iv_actionbar_right:
                // The popup is created on the first share tap and reused after that.
                if (screenShotPopup == null)
                    screenShotPopup = new ScreenShotPopup(this);
                screenShotPopup.showPopup(ivActionbarLeft, null);
                break;
            case R.id.ll_rose:
                // Example: orderBy 0 becomes 1 and shows the to-top arrow, and any other value
                // becomes 0 with the to-down arrow; then the list is requested with the new value.
                if (orderBy == 0) {
                    orderBy = 1;
                    ivRose.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                } else {
                    orderBy = 0;
                    ivRose.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                }
                stockMarketPlateRankModel.reqPlateList(exchanegNo, orderBy);
                break;
        }
    }

    @Override
    public void onReqSuccess(StockMarketGetPlateBean stockMarketGetPlateBean) {
        if (srlPlateRank != null)
            srlPlateRank.finishRefresh(true);

        // dataList is replaced only when both the response and its data are non-null, so an empty
        // response keeps the rows already shown.
        if (stockMarketGetPlateBean != null && stockMarketGetPlateBean.getData() != null) {
            dataList.clear();
            dataList.addAll(stockMarketGetPlateBean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReqFail(String msg) {
        // On failure the list stays as it was and only the refresh header closes as failed; msg is
        // not shown.
        if (srlPlateRank != null)
            srlPlateRank.finishRefresh(false);
    }

    /**
     * The clickable views are wired to onViewClicked by the lambdas in bindView, not to this
     * method.
     */
    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void bindView() {
        this.ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        this.tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        this.ivActionbarRight = (ImageView) findViewById(R.id.iv_actionbar_right);
        this.rlActionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        this.tvContractname = (TextView) findViewById(R.id.tv_contractname);
        this.tvRose = (TextView) findViewById(R.id.tv_rose);
        this.ivRose = (ImageView) findViewById(R.id.iv_rose);
        this.llTab = (LinearLayout) findViewById(R.id.ll_tab);
        this.rvPlaterank = (RecyclerView) findViewById(R.id.rv_platerank);
        this.llRose = (LinearLayout) findViewById(R.id.ll_rose);
        this.srlPlateRank = (SmartRefreshLayout) findViewById(R.id.srl_platerank);
        // The same three ids are looked up again as plain Views only to attach click listeners,
        // each of which forwards to onViewClicked.
        this.mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        this.mIvActionbarRight = findViewById(R.id.iv_actionbar_right);
        this.mLlRose = findViewById(R.id.ll_rose);

        this.mIvActionbarLeft.setOnClickListener(v -> {
            onViewClicked(v);
        });

        this.mIvActionbarRight.setOnClickListener(v -> {
            onViewClicked(v);
        });

        this.mLlRose.setOnClickListener(v -> {
            onViewClicked(v);
        });
    }

}
