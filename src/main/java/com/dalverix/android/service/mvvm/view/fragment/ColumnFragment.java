/*
 * Shows three tabbed pages of InformationFragment in a ViewPager, with three text tabs above it. A
 * click on a tab only moves the pager, and each page change restyles the tabs, so the tab styling
 * follows the pager rather than the click. The parent can pass refresh and load-more on to the
 * current page through refreshChildFragment and loadChildFragment, which index the same list the
 * adapter was built from.
 */
package com.dalverix.android.service.mvvm.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.adapter.ViewPagerAdapter;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.fragment.InformationFragment;
import com.dalverix.android.service.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: [栏目]</p>
 *
 */
public class ColumnFragment extends BaseFragment implements View.OnClickListener {
    private ViewPager vpView;
    private AppCompatTextView tvCme, tvHkex, tvSgx;
    private int currentIndex;

    private List<Fragment> list;

    public static ColumnFragment newInstance() {
        return new ColumnFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_column;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        tvCme = view.findViewById(R.id.tv_cme);
        tvHkex = view.findViewById(R.id.tv_hkex);
        tvSgx = view.findViewById(R.id.tv_sgx);

        tvCme.setOnClickListener(this);
        tvHkex.setOnClickListener(this);
        tvSgx.setOnClickListener(this);

        // Array order must match page order: index 0 is tv_cme and page 0, and so on, because
        // onPageSelected compares the array index with the page position.
        AppCompatTextView[] texts = {tvCme, tvHkex, tvSgx};

        vpView = view.findViewById(R.id.vp_view);


        // Each page is built with its own string argument. The list is kept as a field so the
        // refresh methods can reach the page the adapter shows at the same index.
        list = new ArrayList<>();
        list.add(InformationFragment.newInstance("26"));
        list.add(InformationFragment.newInstance("27"));
        list.add(InformationFragment.newInstance("28"));

        vpView.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), list));
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild a page's view.
        vpView.setOffscreenPageLimit(3);
        vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // highlight the tab matching the selected page
                for (int i = 0; i < texts.length; i++) {
                    // Exactly one tab gets the selected drawable and colour, and the other two are
                    // reset. For example, selecting page 2 highlights tv_sgx and clears tv_cme and
                    // tv_hkex.
                    if (i == position) {
                        texts[i].setBackgroundResource(R.drawable.shape_columu_true);
                        texts[i].setTextColor(ContextCompat.getColor(getContext(), R.color.text_code));
                    } else {
                        texts[i].setBackgroundResource(R.drawable.shape_columu_false);
                        texts[i].setTextColor(ContextCompat.getColor(getContext(), R.color.new_base_text_color));
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Clicks only change the page; the styling happens in onPageSelected when the pager
        // reports the new position.
        int id = v.getId();
        if (id == R.id.tv_cme) {
            vpView.setCurrentItem(0);
        } else if (id == R.id.tv_hkex) {
            vpView.setCurrentItem(1);
        } else if (id == R.id.tv_sgx) {
            vpView.setCurrentItem(2);
        }
    }


    /**
     * Passes a pull-to-refresh on to the current page; the cast holds because the list only ever
     * holds InformationFragment instances.
     */
    public void refreshChildFragment() {
        ((InformationFragment) list.get(vpView.getCurrentItem())).onRefresh();
    }

    /**
     * Same lookup as refreshChildFragment, but asks the current page for its next page of data.
     */
    public void loadChildFragment() {
        ((InformationFragment) list.get(vpView.getCurrentItem())).onLoadmore();
    }
}
