/*
 * Shows a paged list of ContractInfo rows read from TurbineDao for the "SGXQ" key, bound to a
 * MarketListView through DLCViewUtils. onCreate binds the views, loads the first page of up to 50
 * rows from offset 0 and starts the binder. Each load-more advances the offset by the page size
 * and appends the next page to the same list. onStop records whether the SGXQ permission was held,
 * and onStart compares that with the current permission, reloading from the first page when it
 * changed. The share icon opens a screenshot popup, and the close icon on the subscribe panel
 * hands the panel to WordUtils.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MarketListView;
import com.dalverix.android.common.view.popup.ScreenShotPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.utils.turbine.DLCViewUtils;

import java.util.List;

public class DLCListActivity extends BaseActivity implements View.OnClickListener {
    private SmartRefreshLayout smartRefreshLayout;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private RelativeLayout rlActionbar;
    private MarketListView marketlistview;
    private View line;
    private View mIvActionbarLeft;
    private View mIvActionbarRight;

    private LinearLayout llSubscribe;// 股票订阅窗口
    /**
     * Row offset for the next query. It starts at 0 and grows by stockMaxRows on each load-more,
     * so after two load-mores it is 100.
     */
    private long stockStartRows = 0;
    /**
     * Page size passed to getDLCList on every query.
     */
    private long stockMaxRows = 50;
    /**
     * Single list shared with DLCViewUtils. Every page is appended to it and it is cleared on
     * reload, so it must stay the same instance after initView creates it.
     */
    private List<ContractInfo> dlcInfoList;
    private DLCViewUtils dlcViewUtils;
    /**
     * Created on the first tap of the share icon and reused after that.
     */
    private ScreenShotPopup screenShotPopup;
    // 0：未记录，1：onStop时有SGXQ权限，2：onStop时无SGXQ权限
    private int isPermission = 0;

    @Override
    protected int layoutId() {
        return R.layout.activity_dlclist;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        initView();
        setViewsColor();
        viewListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        tvActionbarTitle.setText(getString(R.string.tab1fragment_stock_sg_dlc2));
        // Whether the subscribe panel shows is decided again on every start.
        WordUtils.isSubscribeStock(this, "SGXQ", llSubscribe);
        // SGXQ权限发生变化后重新加载列表
        if (isPermission != 0 &&
                (isPermission == 1 && !PermissionUtils.havePermission("SGXQ", false)
                        || isPermission == 2 && PermissionUtils.havePermission("SGXQ", false))) {
            // The offset goes back to 0 and the rows already shown are cleared, so afterLoadMore
            // fills the list again from the first page.
            stockStartRows = 0;
            dlcInfoList.clear();
            dlcViewUtils.updateData(dlcInfoList);
            afterLoadMore();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Snapshot taken at each stop. The first onStart still sees 0 and skips the reload check,
        // so a reload only happens on a later start whose permission differs from this snapshot,
        // for example 1 at stop and no permission at start.
        if (PermissionUtils.havePermission("SGXQ", false)) {
            isPermission = 1;
        } else {
            isPermission = 2;
        }
    }

    private void initView() {
        ImageView ivSubscribe = findViewById(R.id.iv_close);
        llSubscribe = findViewById(R.id.ll_subscribe);
        ivSubscribe.setOnClickListener(this);

        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarRight.setVisibility(View.VISIBLE);
        ivActionbarRight.setImageResource(R.mipmap.icon_share);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(true);

        // First page: offset 0, up to 50 rows. This list object is the one that load-more appends
        // to and onStart clears, so initView must run before either can fire.
        dlcInfoList = AccessDbManager.create(TurbineDao.class).getDLCList("SGXQ", stockStartRows, stockMaxRows);

        dlcViewUtils = new DLCViewUtils(marketlistview, dlcInfoList);
        // Paired with stopBind in onDestroy.
        dlcViewUtils.startBind();
    }


    private void viewListener() {
        // Refresh was disabled in initView, so this load-more gesture is the only way the list
        // grows.
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                LogUtils.i("onLoadmore...");
                // The offset advances before the query, so the first load-more reads from row 50.
                stockStartRows = stockStartRows + stockMaxRows;
                afterLoadMore();
            }
        });
    }

    private void afterLoadMore() {
        // Reads the page at the current offset, which is 0 on the reset path from onStart.
        List<ContractInfo> dlcList = AccessDbManager.create(TurbineDao.class).getDLCList("SGXQ", stockStartRows, stockMaxRows);
        // A null or empty page leaves the list and adapter untouched and only closes the footer.
        // The first argument of both finishLoadmore calls is the delay passed to
        // SmartRefreshLayout.
        if (dlcList != null && dlcList.size() > 0) {
            dlcInfoList.addAll(dlcList);
            dlcViewUtils.updateData(dlcInfoList);
            smartRefreshLayout.finishLoadmore(2000, true);
        } else {
            smartRefreshLayout.finishLoadmore(2000);
        }
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                finish();
                break;
            // The popup is anchored to the left actionbar icon, not to the share icon that was
            // tapped.
            case R.id.iv_actionbar_right:
                if (screenShotPopup == null) {
                    screenShotPopup = new ScreenShotPopup(this);
                }
                screenShotPopup.showPopup(ivActionbarLeft, null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the binder started in initView.
        dlcViewUtils.stopBind();
    }

    private void setViewsColor() {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Close icon on the subscribe panel. WordUtils receives the panel and decides what
            // happens to it.
            case R.id.iv_close:
                WordUtils.setSubscribe(getApplicationContext(), llSubscribe);
                break;
        }
    }

    /**
     * Must run before initView, which dereferences these fields. Both actionbar icons route their
     * clicks to onViewClicked.
     */
    private void bindView() {
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout);
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = findViewById(R.id.iv_actionbar_right);
        rlActionbar = findViewById(R.id.rl_actionbar);
        marketlistview = findViewById(R.id.marketlistview);
        line = findViewById(R.id.v_dlc_line);
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mIvActionbarRight = findViewById(R.id.iv_actionbar_right);
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mIvActionbarRight.setOnClickListener(view -> onViewClicked(view));
    }
}
