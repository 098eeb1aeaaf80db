/*
 * Shows one stock ranking list, loaded and shown by StockMarketRankListModel in a MarketListView.
 * The package-private fields are filled from the intent by the ARouter injector, and onCreate
 * builds the model from them, so they must hold their values by then. onStart binds the model,
 * sets the title from either the market (when from is set) or the list type, and reloads the data
 * if the permission state differs from the one recorded at the last onStop. onStop unbinds the
 * model and records that state. For the rise-range list, a horizontal strip of time scopes lets
 * the user pick a scope, which is passed to the model.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MarketListView;
import com.dalverix.android.common.view.popup.ScreenShotPopup;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.dalverix.android.search.mvvm.view.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.model.StockMarketRankListModel;

import java.util.Arrays;
import java.util.List;

public class StockMarketRankListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * stockType is also the key for the permission checks and the subscription banner check.
     */
    String stockType;
    /**
     * Read only once, when initView builds the model.
     */
    int plateId;
    /**
     * When non-null, the title comes from stockType's market and the search icon appears; listType
     * is then not used for the title.
     */
    String from;
    String listType; //区分排行榜所属类型：涨幅(zhangfu)；振幅(zhenfu)；板块(plate)；热门(hot)；涨幅范围(zhangfuScope)；中概股(chinaConcept)
    String plateName;

    private StockMarketRankListModel rankListModel;
    private RecyclerView rvScope;
    /**
     * Index into the ranklist_datascope array, so 0 highlights the first scope on start.
     */
    private int selectDataScope = 0;     //选中第几个时间范围，用于标识选中效果
    private ScreenShotPopup screenShotPopup;
    private int isPermission = 0;   //上次停止时的权限状态，用于判断是否刷新：0-未记录，1-有权限，2-无权限
    private LinearLayout llSubscribe;

    private ImageView ivActionbarLeft;
    private ImageView ivActionbarLeft2;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private ImageView ivActionbarRight2;
    private RelativeLayout rlActionbar;
    private MarketListView marketlistview;

    private SmartRefreshLayout smartrefreshlayout;
    private View mIvActionbarLeft;
    private View mIvActionbarRight;
    private View mIvActionbarRight2;

    @Override
    protected int layoutId() {
        return R.layout.activity_stock_market_ranklist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bindView must come first because initView uses its views, and initView creates the
        // rankListModel that the refresh listeners in viewListener call.
        bindView(this);
        initView();
        viewListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding here and unbinding in onStop ties the model's updates to the activity being
        // visible.
        if (rankListModel != null)
            rankListModel.startBind();

        // Runs on each start, using the llSubscribe found in initView.
        WordUtils.isSubscribeStock(StockMarketRankListActivity.this, stockType, llSubscribe);

        String title = null;
        if (from != null) {
            ivActionbarRight2.setVisibility(View.VISIBLE);
            ivActionbarRight2.setImageResource(R.mipmap.ic_optional_search);
            // A stockType outside these four codes leaves title null.
            switch (stockType) {
                case "KRX":
                    title = getString(R.string.text_hangu);
                    break;
                case "SGXQ":
                    title = getString(R.string.text_xingu);
                    break;
                case "HKEX":
                    title = getString(R.string.text_ganggu);
                    break;
                case "NASD":
                    title = getString(R.string.text_meigu);
                    break;
            }
        } else {
            // For "plate" the title is the injected plateName, and only "zhangfuScope" shows the
            // scope strip that initView hides.
            if (listType != null) {
                switch (listType) {
                    case "zhangfu":
                        title = getString(R.string.stockmarket_text27);
                        break;
                    case "zhenfu":
                        title = getString(R.string.stockmarket_text28);
                        break;
                    case "hot":
                        title = getString(R.string.stockmarket_text30);
                        break;
                    case "plate":
                        title = plateName;
                        break;
                    case "zhangfuScope":
                        rvScope.setVisibility(View.VISIBLE);
                        title = getString(R.string.stockmarket_text21);
                        break;
                    case "chinaConcept":
                        title = getString(R.string.stockmarket_text31);
                        break;
                }
            }
        }
        // A null title clears the action bar text.
        tvActionbarTitle.setText(title);

        // re-request only when the permission state changed since the last stop
        if (isPermission != 0 && ((isPermission == 1 && !PermissionUtils.havePermission(stockType, false)) || (isPermission == 2 && PermissionUtils.havePermission(stockType, false)))) {
            // Example: stopped with permission (isPermission 1) and started without it, so reqData
            // runs. isPermission is 0 before the first stop, so the first onStart never reloads
            // here.
            if (rankListModel == null)
                return;
            rankListModel.reqData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (rankListModel != null)
            rankListModel.stopBind();

        // Records the state at stop, so the next onStart can tell whether it changed while the
        // activity was hidden.
        if (PermissionUtils.havePermission(stockType, false))
            isPermission = 1;
        else
            isPermission = 2;
    }

    private void initView() {
        // iv_close and ll_subscribe are looked up here rather than in bindView, and iv_close is
        // routed to onClick.
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        llSubscribe = (LinearLayout) findViewById(R.id.ll_subscribe);

        ivClose.setOnClickListener(this);

        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarRight.setVisibility(View.VISIBLE);
        ivActionbarRight.setImageResource(R.mipmap.icon_share_new);
        // The strip is hidden by default; onStart shows it only for the "zhangfuScope" list type.
        rvScope.setVisibility(View.GONE);

        // The model receives the list view together with the injected stockType, listType and
        // plateId, and it is created once per activity.
        rankListModel = new StockMarketRankListModel(this, marketlistview, stockType, listType, plateId);
        initDataScope();
    }

    private void viewListener() {
        smartrefreshlayout.setOnRefreshListener(refreshlayout -> {
            rankListModel.afterRefresh(smartrefreshlayout);
            // Closes the header as failed after 10000 ms, a limit for when the model does not
            // close it first.
            smartrefreshlayout.finishRefresh(10*1000, false);
        });

        smartrefreshlayout.setOnLoadmoreListener(refreshlayout -> {
            // afterLoadMore receives the layout, so the model can drive the footer itself.
            rankListModel.afterLoadMore(smartrefreshlayout);
            smartrefreshlayout.finishRefresh(10*1000, false);
        });
    }

    private void initDataScope() {
        ActivityUtils.setRecyclerViewHorizontal3(this, rvScope, 4);
        // The positions of these labels are the indices later passed to switchDataScope.
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.ranklist_datascope));
        CommonAdapter adapter = new CommonAdapter<String>(this, R.layout.item_adapter_rank_datascope, list) {
            @Override
            protected void convert(ViewHolder holder, String str, final int position, List payloads) {
                holder.setText(R.id.tv_scope, str);

                //区分效果展示
                if (selectDataScope == position) {
                    holder.setTextColor(R.id.tv_scope, getResources().getColor(R.color.new_text_optional));
                    holder.setBackgroundRes(R.id.tv_scope, R.drawable.shape_columu_true);
                } else {
                    holder.setTextColor(R.id.tv_scope, getResources().getColor(R.color.new_text_browse));
                    holder.setBackgroundRes(R.id.tv_scope, R.drawable.shape_columu_false);
                }

                // The listener is attached on every bind and captures that position. Example:
                // tapping the third label sets selectDataScope to 2, redraws all items so only
                // that label is highlighted, then calls switchDataScope(2).
                holder.getConvertView().setOnClickListener(view -> {
                    selectDataScope = position;
                    notifyDataSetChanged();
                    if (rankListModel != null)
                        rankListModel.switchDataScope(selectDataScope);
                });
            }
        };

        rvScope.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Passes the subscription banner to WordUtils.setSubscribe with the application
                // context.
                WordUtils.setSubscribe(getApplicationContext(), llSubscribe);
                break;
        }
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                finish();
                break;
            case R.id.iv_actionbar_right:
                if (screenShotPopup == null)
                    screenShotPopup = new ScreenShotPopup(this);
                // The popup is anchored to the left action bar icon and reused after the first
                // tap.
                screenShotPopup.showPopup(ivActionbarLeft, null);
                break;
            case R.id.iv_actionbar_right2:
                // The search icon is made visible only in onStart when from is non-null.
                ActivityUtils.navigateTo(SearchActivity.class);
                break;
        }
    }

    /**
     * Looks up views on the given activity; the three m-prefixed Views are the same action bar
     * icons, each forwarding its click to onViewClicked.
     */
    private void bindView(AppCompatActivity activity) {
        this.ivActionbarLeft = (ImageView) activity.findViewById(R.id.iv_actionbar_left);
        this.ivActionbarLeft2 = (ImageView) activity.findViewById(R.id.iv_actionbar_left2);
        this.tvActionbarTitle = (TextView) activity.findViewById(R.id.tv_actionbar_title);
        this.ivActionbarRight = (ImageView) activity.findViewById(R.id.iv_actionbar_right);
        this.ivActionbarRight2 = (ImageView) activity.findViewById(R.id.iv_actionbar_right2);
        this.rlActionbar = (RelativeLayout) activity.findViewById(R.id.rl_actionbar);
        this.rvScope = (RecyclerView) activity.findViewById(R.id.rv_scope);
        this.marketlistview = (MarketListView) activity.findViewById(R.id.marketlistview);
        this.smartrefreshlayout = (SmartRefreshLayout) activity.findViewById(R.id.smartrefreshlayout);
        this.mIvActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        this.mIvActionbarRight = activity.findViewById(R.id.iv_actionbar_right);
        this.mIvActionbarRight2 = activity.findViewById(R.id.iv_actionbar_right2);

        this.mIvActionbarLeft.setOnClickListener(v -> {
            onViewClicked(v);
        });

        this.mIvActionbarRight.setOnClickListener(v -> {
            onViewClicked(v);
        });

        this.mIvActionbarRight2.setOnClickListener(v -> {
            onViewClicked(v);
        });
    }
}
