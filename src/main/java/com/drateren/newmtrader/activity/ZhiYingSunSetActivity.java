/*
 * Hosts two fragment pages in a ViewPager, one from YingsunNotTriggerFragment and one from
 * YingsunHasTriggerFragment, with a pair of tab labels above them. onCreate binds the views,
 * creates the fragments, fills the pager adapter, applies the theme's text colors and then
 * registers the page listener, in that order because each step reads fields set by the one before.
 * The tab highlight is kept in step with the pager from both directions: tapping a label moves the
 * pager, and a swipe calls onPageSelected. Both paths clear the two labels with reSetSelected
 * before marking one as selected with the highlight background.
 */
package com.drateren.newmtrader.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.MyFragmentPagerAdapter;
import com.drateren.newmtrader.customview.CustomChildViewPager;
import com.drateren.newmtrader.fragment.zhiyingsun.YingsunHasTriggerFragment;
import com.drateren.newmtrader.fragment.zhiyingsun.YingsunNotTriggerFragment;

import java.util.ArrayList;
import java.util.List;

public class ZhiYingSunSetActivity extends BaseActivity {

    private static final String TAG = "ZhiYingSunSetActivity";
    private List<Fragment> fragmentList;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    private YingsunNotTriggerFragment yingsunNotTriggerFragment;
    private YingsunHasTriggerFragment yingsunHasTriggerFragment;
    private RelativeLayout rlActionbar;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private TextView tvIndicatorTabNotTrigger;
    private TextView tvIndicatorTabHasTrigger;
    private CustomChildViewPager vpYingsun;
    private View line1;
    private View line2;

    @Override
    protected int layoutId() {
        return R.layout.activity_zhiyingsun_set;
    }

    @Override
    public String getActivityName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView(this);
        initView();
        initData();
        setViewsColor();
        viewListener();
    }

    private void initView() {
        ivActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setText(getString(R.string.zhiyingsun_pagetitle));
        fragmentList = new ArrayList<>();
        yingsunNotTriggerFragment = YingsunNotTriggerFragment.newInstance();
        yingsunHasTriggerFragment = YingsunHasTriggerFragment.newInstance();

        // ViewPager treats a limit below 1 as 1, so the neighbouring page is still created and
        // kept alongside the current one.
        vpYingsun.setOffscreenPageLimit(0);

        // Page 0 is the pager's initial item, and the page listener is only registered later in
        // viewListener, so the first label's highlight is set here directly.
        reSetSelected();
        tvIndicatorTabNotTrigger.setSelected(true);
        tvIndicatorTabNotTrigger.setBackgroundColor(getResources().getColor(R.color.new_bg_tab));
    }

    private void initData() {
        // Insertion order fixes the page indices: index 0 is the not-triggered fragment and index
        // 1 the has-triggered one. These indices match the tab ids in onViewClicked and the index
        // test in onPageSelected.
        fragmentList.add(yingsunNotTriggerFragment);
        fragmentList.add(yingsunHasTriggerFragment);
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList);
        vpYingsun.setAdapter(myFragmentPagerAdapter);

    }

    private void viewListener() {
        // setOnPageChangeListener replaces any earlier listener rather than adding one; only the
        // selection callback does any work.
        vpYingsun.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any index other than 0 highlights the second label, which fits the two-page
                // adapter.
                reSetSelected();
                if (i == 0){
                    tvIndicatorTabNotTrigger.setSelected(true);
                    tvIndicatorTabNotTrigger.setBackgroundColor(getResources().getColor(R.color.new_bg_tab));
                } else {
                    tvIndicatorTabHasTrigger.setSelected(true);
                    tvIndicatorTabHasTrigger.setBackgroundColor(getResources().getColor(R.color.new_bg_tab));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Dispatches by view id for the back arrow and the two tab labels; any other id falls through
     * to default and does nothing.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                finish();
                break;
            case R.id.tv_indicator_tab_not_trigger:
                // The highlight is updated here as well because tapping the label that is already
                // current makes the pager report no page change. For the other label,
                // onPageSelected then repeats the same result.
                vpYingsun.setCurrentItem(0);
                reSetSelected();
                tvIndicatorTabNotTrigger.setSelected(true);
                tvIndicatorTabNotTrigger.setBackgroundColor(getResources().getColor(R.color.new_bg_tab));
                break;
            case R.id.tv_indicator_tab_has_trigger:
                vpYingsun.setCurrentItem(1);
                reSetSelected();
                tvIndicatorTabHasTrigger.setSelected(true);
                tvIndicatorTabHasTrigger.setBackgroundColor(getResources().getColor(R.color.new_bg_tab));
                break;
            default:
                break;
        }
    }

    private void setIndicatorTextViewColor(int position) {
        switch (position) {
            case 0:
                tvIndicatorTabNotTrigger.setTextColor(getResources().getColor(R.color.base_theme_color));
                break;
            case 1:
                tvIndicatorTabHasTrigger.setTextColor(getResources().getColor(R.color.base_theme_color));
                break;
            default:
                break;
        }
    }

    /**
     * Returns both labels to unselected with the base background. Every caller then marks one
     * label, so one label at a time shows the highlight.
     */
    private void reSetSelected() {
        tvIndicatorTabNotTrigger.setSelected(false);
        tvIndicatorTabHasTrigger.setSelected(false);
        tvIndicatorTabNotTrigger.setBackgroundColor(getResources().getColor(R.color.new_base_bg_theme_color));
        tvIndicatorTabHasTrigger.setBackgroundColor(getResources().getColor(R.color.new_base_bg_theme_color));
    }

    /**
     * Chooses one of two color state lists from Global.gThemeSelectValue, with 0 selecting the
     * first and any other value the second. Both labels get the chosen list, so each label's text
     * color is resolved from its current view state.
     */
    private void setViewsColor() {
        // The whole step is skipped when the action bar is not found in the layout.
        if (rlActionbar != null) {
            ColorStateList colorStateList;
            if (Global.gThemeSelectValue == 0) {
                colorStateList = getResources().getColorStateList(R.drawable.text_rememberpw_tab2fragment);
            } else {
                colorStateList = getResources().getColorStateList(R.drawable.text_rememberpw_tab2fragment_black);
            }

            tvIndicatorTabNotTrigger.setTextColor(colorStateList);
            tvIndicatorTabHasTrigger.setTextColor(colorStateList);
        }
    }

    private View mIvActionbarLeft;
    private View mTvIndicatorTabNotTrigger;
    private View mTvIndicatorTabHasTrigger;

    /**
     * Must run before any other setup step, since every later method dereferences the fields
     * assigned here; an id missing from the layout leaves its field null.
     */
    private void bindView(AppCompatActivity activity) {
        rlActionbar = activity.findViewById(R.id.rl_actionbar);
        ivActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = activity.findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = activity.findViewById(R.id.iv_actionbar_right);
        tvIndicatorTabNotTrigger = activity.findViewById(R.id.tv_indicator_tab_not_trigger);
        tvIndicatorTabHasTrigger = activity.findViewById(R.id.tv_indicator_tab_has_trigger);
        vpYingsun = activity.findViewById(R.id.vp_yingsun);

        line1 = activity.findViewById(R.id.yinsun_set_line1);
        line2 = activity.findViewById(R.id.yinsun_set_line2);
        mIvActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        mTvIndicatorTabNotTrigger = activity.findViewById(R.id.tv_indicator_tab_not_trigger);
        mTvIndicatorTabHasTrigger = activity.findViewById(R.id.tv_indicator_tab_has_trigger);

        // All three listeners route to onViewClicked, which tells the views apart by id.
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mTvIndicatorTabNotTrigger.setOnClickListener(view -> onViewClicked(view));
        mTvIndicatorTabHasTrigger.setOnClickListener(view -> onViewClicked(view));
    }

}
