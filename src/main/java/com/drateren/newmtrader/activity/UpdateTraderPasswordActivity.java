/*
 * Changes a futures or stock trading password, shown as two UpdateTraderPasswordFragment pages in
 * a pager, or as a single unified page when the screen is opened from "unifiedOrder". The "from"
 * extra picks the title and the starting page. Each top radio button switches pages only while its
 * account is logged in; otherwise it opens TraderLoginActivity and records the requested type in
 * updatePWDType. onResume reads that type to move to the page after a successful login, and a
 * TradeQuitLogin event runs page selection again. onCreate must bind views, build fragments and
 * set the adapter before pages are chosen.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.adapter.ViewPagerAdapter;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.event.ChangePasswordEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.view.MyViewPager;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.UpdateTraderPasswordFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateTraderPasswordActivity extends BaseActivity implements Observer {
    private MyViewPager vpLogintrade;
    private RadioButton rbFuturesLeft;
    private RadioButton rbStockRight;
    private View vRbFuturesLeft;
    private View vRbStockRight;
    private RadioGroup rgToptab;
    private ImageView ivActionbarLeft;
    private TextView tvUpdatePasswordTitle;
    private List<Fragment> fragmentList;
    private ViewPagerAdapter pagerAdapter;
    private UpdateTraderPasswordFragment updateFuturePasswordFragment;
    private UpdateTraderPasswordFragment updateStockPasswordFragment;
    private RelativeLayout rl_update_password_title;
    /**
     * Stays -1 until a radio tap sends the user to log in. It then holds 0 for futures or 1 for
     * stock, which onResume reads.
     */
    int updatePWDType = -1;//登陆类型
    String from;

    @Override
    protected int layoutId() {
        return R.layout.activity_update_trader_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView(this);
        initView();
        initData();
        setPagerAdapter();
        setViewsColor();
        setRadioButtonSize();
        viewListener();
    }


    private void initView() {
        fragmentList = new ArrayList<>();

        from = getIntent().getStringExtra("from");

        tvUpdatePasswordTitle.setVisibility(View.VISIBLE);
        rl_update_password_title.setVisibility(View.GONE);
        // Each branch only sets the title, except the "...OrderFrag" case, which swaps the text
        // title for the rl_update_password_title bar. Every value except "unifiedOrder" falls
        // through to build both fragments.
        if ("futureOrder".equals(from)) {//期货下单页，修改交易密码
            tvUpdatePasswordTitle.setText(getString(R.string.orderpage_modifypassword_text12));
        } else if ("stockOrder".equals(from)) {//股票下单页，修改交易密码
            tvUpdatePasswordTitle.setText(getString(R.string.orderpage_modifypassword_text13));
        } else if ("futureOrderFrag".equals(from) || "stockOrderFrag".equals(from)) {
            tvUpdatePasswordTitle.setVisibility(View.GONE);
            rl_update_password_title.setVisibility(View.VISIBLE);
        } else if ("unifiedOrder".equals(from)) {//统一交易页，修改交易密码
            tvUpdatePasswordTitle.setText(getString(R.string.orderpage_modifypassword_text14));
            updateFuturePasswordFragment = UpdateTraderPasswordFragment.newInstance();
            updateFuturePasswordFragment.setmType(MarketTpye.GeneralType.UNIFIED);
            fragmentList.add(updateFuturePasswordFragment);
            // Returning here leaves a single page at index 0, and updateStockPasswordFragment is
            // never created in the unified case.
            return;
        }
        updateFuturePasswordFragment = UpdateTraderPasswordFragment.newInstance();
        updateFuturePasswordFragment.setmType(MarketTpye.GeneralType.FUTURE);
        updateStockPasswordFragment = UpdateTraderPasswordFragment.newInstance();
        updateStockPasswordFragment.setmType(MarketTpye.GeneralType.STOCK);
        fragmentList.add(updateFuturePasswordFragment);
        fragmentList.add(updateStockPasswordFragment);
    }

    private void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after returning from TraderLoginActivity. If the login requested by a radio tap
        // went through, that page and button are selected; otherwise the current page stays.
        if (updatePWDType == 0) {
            if (Global.isLogin) {
                rbFuturesLeft.setChecked(true);
                vpLogintrade.setCurrentItem(0);
            }
        } else if (updatePWDType == 1) {
            if (Global.isStockLogin) {
                rbStockRight.setChecked(true);
                vpLogintrade.setCurrentItem(1);
            }
        }
    }

    private void setPagerAdapter() {
        // The adapter wraps fragmentList as initView left it: one page for "unifiedOrder", two
        // otherwise.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpLogintrade.setSlide(false);
        vpLogintrade.setAdapter(pagerAdapter);
    }

    private void viewListener() {
        vpLogintrade.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The radio buttons follow the page only for a logged-in account, but the text
                // size and underline are updated for every page change.
                switch (i) {
                    case 0:
                        if (Global.isLogin) rbFuturesLeft.setChecked(true);
                        break;
                    case 1:
                        if (Global.isStockLogin) rbStockRight.setChecked(true);
                        break;
                }
                setRadioButtonSize();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Later checks override earlier ones. With both accounts logged in, the stock page wins,
        // and a "from" naming a futures or stock order page overrides both. For example, both
        // logged in and "futureOrder" ends on page 0.
        if (Global.isLogin) {
            rbFuturesLeft.setChecked(true);
            vpLogintrade.setCurrentItem(0);
        }
        if (Global.isStockLogin) {
            rbStockRight.setChecked(true);
            vpLogintrade.setCurrentItem(1);
        }
        if ("futureOrderFrag".equals(from) || "futureOrder".equals(from)) {
            rbFuturesLeft.setChecked(true);
            vpLogintrade.setCurrentItem(0);
        } else if ("stockOrderFrag".equals(from) || "stockOrder".equals(from)) {
            rbStockRight.setChecked(true);
            vpLogintrade.setCurrentItem(1);
        }
    }

    private void onViewClicked(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.iv_actionbar_left) {
            // Posts the index of the open page, so subscribers learn which tab was showing when
            // the screen closed.
            EventBus.getDefault().post(new ChangePasswordEvent(vpLogintrade.getCurrentItem()));
            finish();
        } else if (id == R.id.rb_futures_left) {
            // A tap has already checked the tapped button by the time this listener runs, so when
            // the account is not logged in the first inner branch normally moves the check back to
            // the other button. The page stays the same and the login screen opens with loginType
            // 0.
            if (Global.isLogin) {
                vpLogintrade.setCurrentItem(0);
            } else {
                if (rbFuturesLeft.isChecked()) {
                    rbFuturesLeft.setChecked(false);
                    rbStockRight.setChecked(true);
                } else {
                    rbFuturesLeft.setChecked(true);
                    rbStockRight.setChecked(false);
                }
                updatePWDType = 0;
                intent.setClass(UpdateTraderPasswordActivity.this, TraderLoginActivity.class);
                intent.putExtra("from", "updatePassword");
                intent.putExtra("loginType", updatePWDType);
                startActivity(intent);
            }
        } else if (id == R.id.rb_stock_right) {
            if (Global.isStockLogin) {
                vpLogintrade.setCurrentItem(1);
            } else {
                if (rbStockRight.isChecked()) {
                    rbStockRight.setChecked(false);
                    rbFuturesLeft.setChecked(true);
                } else {
                    rbStockRight.setChecked(true);
                    rbFuturesLeft.setChecked(false);
                }
                updatePWDType = 1;
                intent.setClass(UpdateTraderPasswordActivity.this, TraderLoginActivity.class);
                intent.putExtra("from", "updatePassword");
                intent.putExtra("loginType", updatePWDType);
                startActivity(intent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.TradeQuitLogin tag) {
        viewListener();
    }

    private void setViewsColor() {
        ColorStateList colorStateList;
        // Theme value 0 uses the day selector; any other value uses the dark one.
        if (Global.gThemeSelectValue == 0) {
            colorStateList = getResources().getColorStateList(R.drawable.toptab_text_selector);
        } else {
            colorStateList = getResources().getColorStateList(R.drawable.toptab_text_selector_black);
        }
        rbFuturesLeft.setTextColor(colorStateList);
        rbStockRight.setTextColor(colorStateList);
    }

    private void setRadioButtonSize() {
        // The selected tab gets 18sp text and a visible underline view, and the other tab gets
        // 16sp text and an invisible one. Any index other than 0 or 1 changes nothing.
        if (vpLogintrade.getCurrentItem() == 0) {
            rbFuturesLeft.setTextSize(18);
            rbStockRight.setTextSize(16);
            vRbFuturesLeft.setVisibility(View.VISIBLE);
            vRbStockRight.setVisibility(View.INVISIBLE);
        } else if (vpLogintrade.getCurrentItem() == 1) {
            rbFuturesLeft.setTextSize(16);
            rbStockRight.setTextSize(18);
            vRbStockRight.setVisibility(View.VISIBLE);
            vRbFuturesLeft.setVisibility(View.INVISIBLE);
        }
    }

    private void bindView(AppCompatActivity activity) {
        vpLogintrade = (MyViewPager) activity.findViewById(R.id.vp_logintrade);
        rbFuturesLeft = (RadioButton) activity.findViewById(R.id.rb_futures_left);
        rbStockRight = (RadioButton) activity.findViewById(R.id.rb_stock_right);
        vRbFuturesLeft = activity.findViewById(R.id.v_rb_futures_left);
        vRbStockRight = activity.findViewById(R.id.v_rb_stock_right);
        rgToptab = (RadioGroup) activity.findViewById(R.id.rg_toptab);
        ivActionbarLeft = (ImageView) activity.findViewById(R.id.iv_actionbar_left);
        tvUpdatePasswordTitle = (TextView) activity.findViewById(R.id.tv_update_password_title);
        rl_update_password_title = (RelativeLayout) activity.findViewById(R.id.rl_update_password_title);
        // These m-prefixed fields look up the same views as rbFuturesLeft, rbStockRight and
        // ivActionbarLeft. They carry the click listeners that route to onViewClicked.
        mRbFuturesLeft = activity.findViewById(R.id.rb_futures_left);
        mRbStockRight = activity.findViewById(R.id.rb_stock_right);
        mIvActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        mRbFuturesLeft.setOnClickListener(view -> {
            onViewClicked(view);
        });
        mRbStockRight.setOnClickListener(view -> {
            onViewClicked(view);
        });
        mIvActionbarLeft.setOnClickListener(view -> {
            onViewClicked(view);
        });
    }

    private View mRbFuturesLeft;
    private View mRbStockRight;

    private View mIvActionbarLeft;
}
