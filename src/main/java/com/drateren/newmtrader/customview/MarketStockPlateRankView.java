/*
 * Shows a block of stock plate entries in a horizontal RecyclerView. The data comes from
 * afterGetData, which keeps up to six entries in a list that the adapter binds. Each bound row
 * shows the plate name, its rate multiplied by 100 with a percent sign, and its leading contract's
 * name and change. Tapping a row opens StockMarketRankListActivity for that plate, and tapping the
 * tab opens StockMarketPlateRankActivity. Both click handlers read exchangeNo when the tap
 * happens, so setExchangeNo can be called at any time before the user taps. isDelay shows or hides
 * the delay label according to a permission check.
 */
package com.drateren.newmtrader.customview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetMainTotalList;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.ColorUtil;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.StockMarketPlateRankActivity;
import com.drateren.newmtrader.activity.StockMarketRankListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票大盘板块涨幅
 */
public class MarketStockPlateRankView extends FrameLayout {

    private Context context;
    private TextView tvDelay;
    private LinearLayout llPlateRank;
    private RelativeLayout rlTabPlate;
    private RecyclerView rvPlate;
    private List<GetMainTotalList.DataBean._$2Bean> plateList;
    private CommonAdapter<GetMainTotalList.DataBean._$2Bean> adapter;
    /**
     * Null until setExchangeNo is called; in that case the click handlers pass null as the extra.
     */
    private String exchangeNo;

    public MarketStockPlateRankView(Context context) {
        super(context);
        this.context = context;
        // Both constructors run the same init, so the view behaves the same whether created in
        // code or from XML.
        init();
    }

    public MarketStockPlateRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    private void init() {
        // The layout must be inflated into this view before the findViewById calls below can find
        // its children.
        inflate(context, R.layout.stockmarket_plate_rank, this);

        tvDelay = findViewById(R.id.tv_delay);
        llPlateRank = findViewById(R.id.ll_platerank);
        rlTabPlate = findViewById(R.id.rl_tab_plate);
        rvPlate = findViewById(R.id.rv_content_plate);

        ActivityUtils.setRecyclerViewHorizontal(context, rvPlate, 3);
        // afterGetData clears and refills this same list object, then notifies the adapter.
        plateList = new ArrayList<>();
        adapter = new CommonAdapter<GetMainTotalList.DataBean._$2Bean>(context, R.layout.item_stockmarket_platerank, plateList) {

            @Override
            protected void convert(ViewHolder holder, GetMainTotalList.DataBean._$2Bean plate, int position, List payloads) {
                holder.setText(R.id.tv_plate_name, CommonUtils.isEmpty(plate.getPlateName()) ? "--" : plate.getPlateName());
                // The rate is multiplied by 100, passed to formatDouNum with 2, and suffixed with
                // %, so a rate of 0.0123 becomes 1.23 before formatting.
                holder.setText(R.id.tv_plate_rose, ArithDecimal.formatDouNum(ArithDecimal.mul(plate.getUpDownRate(), 100d), 2) + "%");
                holder.setText(R.id.tv_plate_stock, !CommonUtils.isEmpty(plate.getMaxUpDownContract().getCommodityName()) ? plate.getMaxUpDownContract().getCommodityName() : "--");
                // Shows the contract's raw up/down value, a space, and then its rate formatted the
                // same way as the plate rate.
                holder.setText(R.id.tv_plate_stockrose, plate.getMaxUpDownContract().getUpDown() + " " + ArithDecimal.formatDouNum(ArithDecimal.mul(plate.getMaxUpDownContract().getUpDownRate(), 100d), 2) + "%");
                // The listener is set again on every bind, so a recycled row always opens the
                // plate it currently shows.
                holder.getConvertView().setOnClickListener(v -> {
                    // Qualified with MarketStockPlateRankView.this so that the view's own context
                    // and exchangeNo are used inside the anonymous adapter.
                    Intent intent = new Intent(MarketStockPlateRankView.this.context, StockMarketRankListActivity.class);
                    intent.putExtra("stockType", MarketStockPlateRankView.this.exchangeNo);
                    intent.putExtra("listType", "plate");
                    intent.putExtra("plateId", plate.getPlateId());
                    intent.putExtra("plateName", plate.getPlateName());
                    ActivityUtils.navigateTo(intent);
                });

                holder.setTextColor(R.id.tv_plate_name, ThemeChangeUtil.getColor("base_text_color", true));
                holder.setTextColor(R.id.tv_plate_stock, ThemeChangeUtil.getColor("base_text_color", true));
                // The plate rate is colored by its own rate, while the contract line is colored by
                // the contract's up/down value, not by its rate.
                holder.setTextColor(R.id.tv_plate_rose, ColorUtil.getFallRoseColor(MarketStockPlateRankView.this.context, plate.getUpDownRate()));
                holder.setTextColor(R.id.tv_plate_stockrose, ColorUtil.getFallRoseColor(MarketStockPlateRankView.this.context, plate.getMaxUpDownContract().getUpDown()));
            }
        };
        rvPlate.setAdapter(adapter);

        //点击更多
        rlTabPlate.setOnClickListener(v -> {
            // This screen receives the exchange under the key "exchangeNo", whereas a row click
            // sends the same value under "stockType".
            Intent intent = new Intent(context, StockMarketPlateRankActivity.class);
            intent.putExtra("exchangeNo", exchangeNo);
            context.startActivity(intent);
        });

        setViewColor();
    }

    private void setViewColor() {
    }

    // Shows at most the first 6 plates
    public void afterGetData(List<GetMainTotalList.DataBean._$2Bean> data) {
        // Null or empty input returns early, so the rows already shown stay on screen.
        if (data == null || data.isEmpty()) {
            return;
        }

        plateList.clear();
        // With ten plates, only indices 0 to 5 are copied into plateList by the addAll below.
        if (data.size() > 6) {
            data = data.subList(0, 6);
        }
        plateList.addAll(data);

        adapter.notifyDataSetChanged();
    }

    /**
     * With the permission the delay label is hidden; without it the label is shown.
     */
    public void isDelay(String permissionCode) {
        if (PermissionUtils.havePermission(permissionCode,false)) {
            tvDelay.setVisibility(GONE);
        } else {
            tvDelay.setVisibility(VISIBLE);
        }
    }
}
