/*
 * Lets the user manage a list of FinancialPriceInfo screener items passed in through the "list"
 * extra, shown in a RecyclerView whose adapter edits that same list. The select-all button and the
 * adapter's IClickToSelect callback both keep isSelectAll and the button label in step. The cancel
 * button asks the adapter to delete the selected items. The result is set once at start, before
 * any edit.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.businessmodel.beans.FinancialPriceInfo;
import com.dalverix.android.common.utils.ActivityUtils;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.ScreenerFinancialManageAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 智能选股的财务管理
 */
public class ScreenerFinancialManageActivity extends BaseActivity implements ScreenerFinancialManageAdapter.IClickToSelect{

    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private RelativeLayout rlActionbar;
    private RecyclerView rvConditionList;
    private List<FinancialPriceInfo> list;
    private ScreenerFinancialManageAdapter adapter;
    private LinearLayout llParentview;
    /**
     * True while every item counts as selected; the select-all button flips it, and
     * afterClickSelect overwrites it whenever the adapter reports a selection change.
     */
    boolean isSelectAll;
    private TextView tvSelectall;
    private TextView tvCancel;

    @Override
    protected int layoutId() {
        return R.layout.activity_screener_financial_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        init();
        setViewsColor();
    }

    private void init() {
        tvActionbarTitle.setText(getString(R.string.stockpick_text19));
        ivActionbarLeft.setVisibility(View.VISIBLE);
        // The adapter receives this same list object, so the setSelect loops below and the
        // adapter's own edits work on one shared list.
        list = (List<FinancialPriceInfo>) getIntent().getSerializableExtra("list");
        ActivityUtils.setRecyclerViewVerticalNoDivider(this,rvConditionList);
        adapter = new ScreenerFinancialManageAdapter(this,R.layout.item_screenerfinancialmanage,list);
        adapter.setiClickToSelect(this);
        rvConditionList.setAdapter(adapter);
        // The result is set only here, before any edit, carrying this same list object with
        // RESULT_OK; nothing later replaces it.
        Intent intent = new Intent();
        intent.putExtra("list", (Serializable) list);
        setResult(RESULT_OK, intent);
    }

    private void setViewsColor() {
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                finish();
                break;
            case R.id.tv_selectall:
                // Toggle: if all are selected, every item is cleared and the label becomes
                // stockpick_text20; otherwise every item is selected and it becomes
                // stockpick_text21. The flag flips afterwards, and with an empty list only the
                // label and flag change.
                if (isSelectAll) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                    tvSelectall.setText(getString(R.string.stockpick_text20));
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                    tvSelectall.setText(getString(R.string.stockpick_text21));
                }
                isSelectAll = !isSelectAll;
                break;
            case R.id.tv_cancel:
                // Deleting is left entirely to the adapter; the select-all flag and label are not
                // touched here.
                if (adapter != null) adapter.deleteSelected();
                break;
            default:
                break;
        }
    }

    @Override
    public void afterClickSelect(boolean status) {
        if (status) {
            tvSelectall.setText(getString(R.string.stockpick_text21));
            isSelectAll = true;
        } else {
            tvSelectall.setText(getString(R.string.stockpick_text20));
            isSelectAll = false;
        }
    }

    private View mIvActionbarLeft;
    private View mTvSelectall;
    private View mTvCancel;

    /**
     * Runs before init in onCreate because init uses the views found here; all three clickable
     * views route to onViewClicked, which tells them apart by id.
     */
    private void bindView() {
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = (ImageView) findViewById(R.id.iv_actionbar_right);
        rlActionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        rvConditionList = (RecyclerView) findViewById(R.id.rv_condition_list);
        llParentview = (LinearLayout) findViewById(R.id.ll_parentview);
        tvSelectall = (TextView) findViewById(R.id.tv_selectall);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mTvSelectall = findViewById(R.id.tv_selectall);
        mTvCancel = findViewById(R.id.tv_cancel);
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mTvSelectall.setOnClickListener(view -> onViewClicked(view));
        mTvCancel.setOnClickListener(view -> onViewClicked(view));
    }

}
