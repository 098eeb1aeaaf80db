/*
 * Lets the user reorder seven market tabs by dragging rows in a RecyclerView. The starting order
 * comes from the positions in Global.fragmentSortMap when that map holds FRAGMENT_HK, and
 * otherwise from a fixed default order. After each move the touch callback calls afterSort.
 * afterSort rewrites every position in the map from the list, stores the order as a
 * comma-separated string under "fragment_sort", and posts a TabSortOrderEvent carrying the move's
 * from and to positions on the default EventBus.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.event.TabSortOrderEvent;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.dalverix.android.common.view.MyRecyclerItemTouchCallBack;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.MarketTabSortAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:行情tab排序
 */

public class MarketTabSortActivity extends BaseActivity {
    private LinearLayout llTabSort;
    private View mIvActionbarLeft;
    private RelativeLayout rlSort;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private RecyclerView rvTabsort;
    private MarketTabSortAdapter adapter;
    private List<String> tabList;
    private ItemTouchHelper itemTouchHelper;
    /**
     * One slot per tab. Each of the seven labels is written at its stored position, and the array
     * is then copied into tabList.
     */
    private String[] tabArray = new String[7];

    @Override
    protected int layoutId() {
        return R.layout.activity_tab_sort;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        initView();
    }

    private void initView() {
        rvTabsort.setLayoutManager(new MyRecyclerLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvTabsort.setHasFixedSize(true);
        rvTabsort.setItemAnimator(new DefaultItemAnimator());
        rvTabsort.addItemDecoration(new MyDividerItemDecoration(this, RecyclerView.VERTICAL));
        tabList = new ArrayList<>();
        // Only FRAGMENT_HK is tested, but all seven keys are read afterwards. Each key must be
        // present, because a missing key unboxes null and throws a NullPointerException. Each must
        // also map to a distinct index from 0 to 6; otherwise the index is out of range or a slot
        // stays null.
        if(Global.fragmentSortMap.containsKey(Constant.FRAGMENT_HK)){
            tabArray[Global.fragmentSortMap.get(Constant.FRAGMENT_FUTURE)] = getString(R.string.text_qihuo);
            tabArray[Global.fragmentSortMap.get(Constant.FRAGMENT_HK)] = getString(R.string.text_ganggu);
            tabArray[Global.fragmentSortMap.get(Constant.FRAGMENT_US)] = getString(R.string.text_meigu);
            tabArray[Global.fragmentSortMap.get(Constant.FRAGMENT_KR)] = getString(R.string.text_hangu);
            tabArray[Global.fragmentSortMap.get(Constant.FRAGMENT_SG)] = getString(R.string.text_xingu);
            tabArray[Global.fragmentSortMap.get(Constant.FRAGMENT_HU)] = getString(R.string.text_hugutong);
            tabArray[Global.fragmentSortMap.get(Constant.FRAGMENT_SHEN)] = getString(R.string.text_shengutong);
            tabList.addAll(Arrays.asList(tabArray));
        }else {
            tabList.add(getString(R.string.text_qihuo));
            tabList.add(getString(R.string.text_ganggu));
            tabList.add(getString(R.string.text_meigu));
            tabList.add(getString(R.string.text_hangu));
            tabList.add(getString(R.string.text_xingu));
            tabList.add(getString(R.string.text_hugutong));
            tabList.add(getString(R.string.text_shengutong));
        }
        // The adapter and the touch callback share this same tabList instance, so afterSort reads
        // the order as it stands when the callback reports a finished move.
        adapter = new MarketTabSortAdapter(this, R.layout.item_market_tab_sort, tabList);
        rvTabsort.setAdapter(adapter);
        itemTouchHelper = new ItemTouchHelper(new MyRecyclerItemTouchCallBack(adapter, tabList, new MyRecyclerItemTouchCallBack.OnSwipeDoneListener() {
            @Override
            public void onSwipeDone(int from, int to) {
                afterSort(from,to);
            }
        }));
        itemTouchHelper.attachToRecyclerView(rvTabsort);
        // The adapter reports which row was touched, and the helper starts dragging that row.
        adapter.setOnTabSortClickListener(new MarketTabSortAdapter.OnTabSortClickListener() {
            @Override
            public void onItemTouched(RecyclerView.ViewHolder viewHolder) {
                itemTouchHelper.startDrag(viewHolder);
            }
        });
    }

    /**
     * Only the back button is handled. It closes the screen without a further save, because
     * afterSort has already stored each move.
     */
    private void onViewClicked(View view) {
        if (view.getId() == R.id.iv_actionbar_left) {
            finish();
        }
    }

    /**
     * Rebuilds the saved order by matching each row's label to its fragment constant, so the seven
     * labels must be distinct and come from the same getString calls used to build the list. For
     * each index i it stores i under that constant and appends the constant to fragments. With the
     * default order the result is FRAGMENT_FUTURE, a comma, FRAGMENT_HK, and so on up to
     * FRAGMENT_SHEN, with no trailing comma. A label that matches none of the seven adds nothing,
     * not even its comma.
     */
    private void afterSort(int from,int to) {
        String fragments = "";

        for(int i=0;i<tabList.size();i++){
            if(tabList.get(i).equals(getString(R.string.text_qihuo))){
                Global.fragmentSortMap.put(Constant.FRAGMENT_FUTURE,i);
                fragments = fragments + Constant.FRAGMENT_FUTURE;
                // The last-entry test uses the fixed index 6, so a string with no trailing comma
                // depends on the list having exactly seven rows.
                if(i!=6){
                    fragments = fragments + ",";
                }

            }else if(tabList.get(i).equals(getString(R.string.text_ganggu))){
                Global.fragmentSortMap.put(Constant.FRAGMENT_HK,i);
                fragments = fragments + Constant.FRAGMENT_HK;
                if(i!=6){
                    fragments = fragments + ",";
                }

            }else if(tabList.get(i).equals(getString(R.string.text_meigu))){
                Global.fragmentSortMap.put(Constant.FRAGMENT_US,i);
                fragments = fragments + Constant.FRAGMENT_US;
                if(i!=6){
                    fragments = fragments + ",";
                }

            }else if(tabList.get(i).equals(getString(R.string.text_hangu))){
                Global.fragmentSortMap.put(Constant.FRAGMENT_KR,i);
                fragments = fragments + Constant.FRAGMENT_KR;
                if(i!=6){
                    fragments = fragments + ",";
                }

            }else if(tabList.get(i).equals(getString(R.string.text_xingu))){
                Global.fragmentSortMap.put(Constant.FRAGMENT_SG,i);
                fragments = fragments + Constant.FRAGMENT_SG;
                if(i!=6){
                    fragments = fragments + ",";
                }

            }else if(tabList.get(i).equals(getString(R.string.text_hugutong))){
                Global.fragmentSortMap.put(Constant.FRAGMENT_HU,i);
                fragments = fragments + Constant.FRAGMENT_HU;
                if(i!=6){
                    fragments = fragments + ",";
                }

            }else if(tabList.get(i).equals(getString(R.string.text_shengutong))){
                Global.fragmentSortMap.put(Constant.FRAGMENT_SHEN,i);
                fragments = fragments + Constant.FRAGMENT_SHEN;
                if(i!=6){
                    fragments = fragments + ",";
                }

            }


        }


        // The comma-separated string is stored under the "fragment_sort" key, with the application
        // instance as context.
        SharePrefUtil.put(GlobalBaseApp.getInstance(),"fragment_sort",fragments);
        // The map is updated before the event is posted, so a receiver that reads
        // Global.fragmentSortMap sees the new order. The event carries flag 100 and the from and
        // to positions of the move.
        TabSortOrderEvent event = new TabSortOrderEvent();
        event.flag=100;
        event.from = from;
        event.to = to;
        EventBus.getDefault().post(event);
    }

    /**
     * ivActionbarLeft and mIvActionbarLeft are looked up from the same id. Only mIvActionbarLeft
     * gets the click listener, which routes to onViewClicked.
     */
    private void bindView() {
        llTabSort = (LinearLayout) findViewById(R.id.ll_tab_sort);
        rlSort = (RelativeLayout) findViewById(R.id.rl_sort);
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        rvTabsort = (RecyclerView) findViewById(R.id.rv_tabsort);
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mIvActionbarLeft.setOnClickListener(view -> {
            onViewClicked(view);
        });
    }
}
