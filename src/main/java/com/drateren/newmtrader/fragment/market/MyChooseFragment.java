/*
 * Shows a watchlist pager with six custom tabs, each a RelativeLayout holding a label and an
 * underline view. Tab clicks and page changes both go through selected. It clears every tab,
 * highlights the one for the index, and writes that index to Global.searchSortFlag, so the flag
 * follows the visible page. initViews runs from onViewCreated and again from onLoadData, each time
 * resetting to tab 0 and installing a new MyChooseViewPagerAdapter. Visibility calls are forwarded
 * to the current child page.
 */
package com.drateren.newmtrader.fragment.market;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.MyChooseViewPagerAdapter;

public class MyChooseFragment extends BaseFragment{
    TextView tvAll;
    View viewTablineAll;
    RelativeLayout rlAll;
    TextView tvFutures;
    View viewTablineFutures;
    RelativeLayout rlFutures;
    TextView tvUs;
    View viewTablineUs;
    RelativeLayout rlUs;
    TextView tvHk;
    View viewTablineHk;
    RelativeLayout rlHk;
    TextView tvKr;
    View viewTablineKr;
    RelativeLayout rlKr;
    LinearLayout llTabparent;
    ViewPager vpMyChoose;
    TextView tvSg;
    View viewTablineSg;
    RelativeLayout rlSg;
    /**
     * Public, replaced on every initViews run, and null until the view is first built.
     */
    public MyChooseViewPagerAdapter adapter;

    public static MyChooseFragment newInstance(){
        MyChooseFragment fragment = new MyChooseFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        initViews();
    }

    private void bindView(View view) {
        tvAll = (TextView) view.findViewById(R.id.tv_all);
        viewTablineAll = view.findViewById(R.id.view_tabline_all);
        rlAll = (RelativeLayout) view.findViewById(R.id.rl_all);
        tvFutures = (TextView) view.findViewById(R.id.tv_futures);
        viewTablineFutures = view.findViewById(R.id.view_tabline_futures);
        rlFutures = (RelativeLayout) view.findViewById(R.id.rl_futures);
        tvUs = (TextView) view.findViewById(R.id.tv_us);
        viewTablineUs = view.findViewById(R.id.view_tabline_us);
        rlUs = (RelativeLayout) view.findViewById(R.id.rl_us);
        tvHk = (TextView) view.findViewById(R.id.tv_hk);
        viewTablineHk = view.findViewById(R.id.view_tabline_hk);
        rlHk = (RelativeLayout) view.findViewById(R.id.rl_hk);
        tvKr = (TextView) view.findViewById(R.id.tv_kr);
        viewTablineKr = view.findViewById(R.id.view_tabline_kr);
        rlKr = (RelativeLayout) view.findViewById(R.id.rl_kr);
        llTabparent = (LinearLayout) view.findViewById(R.id.ll_tabparent);
        vpMyChoose = (ViewPager) view.findViewById(R.id.vp_my_choose);
        tvSg = (TextView) view.findViewById(R.id.tv_sg);
        viewTablineSg = view.findViewById(R.id.view_tabline_sg);
        rlSg = (RelativeLayout) view.findViewById(R.id.rl_sg);
        rlAll.setOnClickListener(v -> onViewClicked(v));
        rlFutures.setOnClickListener(v -> onViewClicked(v));
        rlUs.setOnClickListener(v -> onViewClicked(v));
        rlHk.setOnClickListener(v -> onViewClicked(v));
        rlKr.setOnClickListener(v -> onViewClicked(v));
        rlSg.setOnClickListener(v -> onViewClicked(v));
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_choose;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        initViews();
    }

    private void initViews() {

        // Highlighting tab 0 before the adapter is set matches the pager starting on page 0.
        selected(0);
        adapter = new MyChooseViewPagerAdapter(getChildFragmentManager());
        vpMyChoose.setAdapter(adapter);
        // Only one page on each side of the current one is kept alive; farther pages are released
        // and rebuilt when reached.
        vpMyChoose.setOffscreenPageLimit(1);
        vpMyChoose.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // On a move, the parent is asked not to intercept, so drags stay with this pager when it
        // sits inside another scrolling container. Returning false lets the pager still handle the
        // event itself.
        vpMyChoose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * Page indices follow the order in selected rather than the field order: hk is page 2 and us
     * is page 3.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all:
                jumpTo(0);
                break;
            case R.id.rl_futures:
                jumpTo(1);
                break;
            case R.id.rl_us:
                jumpTo(3);
                break;
            case R.id.rl_hk:
                jumpTo(2);
                break;
            case R.id.rl_kr:
                jumpTo(4);
                break;
            case R.id.rl_sg:
                jumpTo(5);
                break;
        }
    }


    /**
     * selected runs before setCurrentItem so the tab updates at once. If the page then changes,
     * onPageSelected repeats it for the same index, which only resets and sets the same tab again.
     */
    private void jumpTo(int index) {
        selected(index);
        vpMyChoose.setCurrentItem(index);
    }

    private void resetSelected() {
        viewTablineAll.setVisibility(View.INVISIBLE);
        viewTablineFutures.setVisibility(View.INVISIBLE);
        viewTablineHk.setVisibility(View.INVISIBLE);
        viewTablineUs.setVisibility(View.INVISIBLE);
        viewTablineKr.setVisibility(View.INVISIBLE);
        viewTablineSg.setVisibility(View.INVISIBLE);
        tvAll.setSelected(false);
        tvFutures.setSelected(false);
        tvHk.setSelected(false);
        tvUs.setSelected(false);
        tvKr.setSelected(false);
        tvSg.setSelected(false);
    }

    /**
     * Indices outside 0..5 leave every tab cleared and searchSortFlag unchanged.
     */
    private void selected(int index) {
        resetSelected();

        switch (index) {
            case 0: //全部
                tvAll.setSelected(true);
                viewTablineAll.setVisibility(View.VISIBLE);
                Global.searchSortFlag = 0;
                break;
            case 1: //期货
                tvFutures.setSelected(true);
                viewTablineFutures.setVisibility(View.VISIBLE);
                Global.searchSortFlag = 1;
                break;
            case 2: //港股
                tvHk.setSelected(true);
                viewTablineHk.setVisibility(View.VISIBLE);
                Global.searchSortFlag = 2;
                break;
            case 3: //美股
                tvUs.setSelected(true);
                viewTablineUs.setVisibility(View.VISIBLE);
                Global.searchSortFlag = 3;
                break;
            case 4: //韩股
                tvKr.setSelected(true);
                viewTablineKr.setVisibility(View.VISIBLE);
                Global.searchSortFlag = 4;
                break;

            case 5: //星股
                tvSg.setSelected(true);
                viewTablineSg.setVisibility(View.VISIBLE);
                Global.searchSortFlag = 5;
                break;
        }
    }

    @Override
    protected boolean lazyLoad() {
        boolean init = super.lazyLoad();
        // Once loading has happened, the current child page is told it is shown.
        if (init && adapter != null) {
            ((BaseFragment)adapter.getItem(vpMyChoose.getCurrentItem())).onShow();
        }
        return init;
    }

    @Override
    public void onHide() {
        super.onHide();
        // While paused the child is not hidden; otherwise the current page is hidden along with
        // this fragment.
        if (isPause) {
            return;
        }

        if (adapter != null) {
            ((BaseFragment)adapter.getItem(vpMyChoose.getCurrentItem())).onHide();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * Returns the 0-based page index, unlike MarketFragment's 1-based number, and 0 before the
     * pager is bound.
     */
    public int getCurrentPageItem() {
        if(vpMyChoose != null){
            return vpMyChoose.getCurrentItem();
        }
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
