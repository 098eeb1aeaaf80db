/*
 * Shows a three-column grid of plate names for the exchange passed in the "name" extra, read from
 * the local database through PlateDao. onCreate runs a fixed chain. Views are looked up, then the
 * grid and the market feed registration are set up, then plate names are loaded into
 * zoomplateList, and finally that list is handed to the adapter. The activity observes the market
 * data feed while resumed. The action bar's right button closes it with RESULT_OK, and the left
 * button just finishes.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.db.beandao.PlateDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.view.FullyGridLayoutManager;
import com.dalverix.android.common.view.GridDividerItemDecoration;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.setPlateGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetPlateActivity extends BaseActivity {

    private ImageView ivActionbarLeft;
    private LinearLayout llPlate;
    private RelativeLayout rlActionbar;
    private TextView tvActionbarTitle;
    private TextView tvActionbarRight;
    private View line;
    private RecyclerView rvSetPlate;

    private View mIvActionbarLeft;
    private View mTvActionbarRight;

    private setPlateGridAdapter plateAdapter;
    /**
     * plateList holds the raw database result and can be replaced or come back null; zoomplateList
     * is the list given to the adapter, filled by copying plateList.
     */
    private List<String> plateList;
    private List<String> zoomplateList;
    private String name;
    private StockMarketDataFeed stockMarketDataFeed;

    @Override
    protected int layoutId() {
        return R.layout.activity_set_plate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView must run first because initView configures rvSetPlate, and initData must run
        // before setAdapter so the plates are already in zoomplateList when the adapter is
        // created.
        bindView();
        initView();
        initData();
        setAdapter();
        setViewsColor();
    }

    private void initView() {
        // The "name" extra is required here, since initData calls equals on it directly.
        name = getIntent().getStringExtra("name");
        plateList = new ArrayList<>();
        zoomplateList = new ArrayList<>();
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        // Observer registration for market updates; onPause removes it and onResume adds it back.
        stockMarketDataFeed.addObserver(this);
        // Three cells per row in the plate grid.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 3);
        rvSetPlate.setLayoutManager(fullyGridLayoutManager);
        rvSetPlate.setItemAnimator(new DefaultItemAnimator());
        rvSetPlate.addItemDecoration(new GridDividerItemDecoration());
    }

    /**
     * Maps the exchange code to its table key; for example "NASD" reads plates for "us_exchange".
     * Any other code leaves plateList as the empty list created in initView, and a null or empty
     * result returns early, so the grid then shows no cells.
     */
    private void initData() {
        if (name.equals("HKEX")) {
            plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("hk_exchange");
        } else if (name.equals("NASD")) {
            plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("us_exchange");
        } else if (name.equals("KRX")) {
            plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("krx_exchange");
        } else if (name.equals("SGXQ")) {
            plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("sg_exchange");
        }
        if (plateList == null || plateList.size() == 0) {
            return;
        }
        // Only a non-empty result reaches the list the adapter displays.
        zoomplateList.addAll(plateList);
    }

    private void setAdapter() {
        plateAdapter = new setPlateGridAdapter(this, R.layout.item_grid_exchange, zoomplateList);
        rvSetPlate.setAdapter(plateAdapter);
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_actionbar_left) {
            SetPlateActivity.this.finish();
        } else if (id == R.id.tv_actionbar_right) {

            // Returns RESULT_OK to the caller with the "plate" extra set to an empty string.
            setResult(RESULT_OK, new Intent().putExtra("plate", ""));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Observing only between onResume and onPause keeps feed callbacks from reaching this
        // screen while it is in the background.
        if (stockMarketDataFeed != null)
            stockMarketDataFeed.addObserver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (stockMarketDataFeed != null)
            stockMarketDataFeed.deleteObserver(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindView() {
        llPlate = (LinearLayout) findViewById(R.id.ll_plate);
        rlActionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        tvActionbarRight = (TextView) findViewById(R.id.tv_actionbar_right);
        line = findViewById(R.id.line);
        rvSetPlate = (RecyclerView) findViewById(R.id.rv_set_plate);

        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mTvActionbarRight = findViewById(R.id.tv_actionbar_right);

        // Both action bar buttons route to onViewClicked, which branches on the view id.
        mIvActionbarLeft.setOnClickListener((View.OnClickListener)
                view -> SetPlateActivity.this.onViewClicked(view));
        mTvActionbarRight.setOnClickListener((View.OnClickListener) view -> SetPlateActivity.this.onViewClicked(view));
    }

    private void setViewsColor() {

    }

}
