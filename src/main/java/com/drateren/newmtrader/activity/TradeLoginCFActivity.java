/*
 * Hosts the trade login screen: it reads the "from" and "loginType" extras, sets up the action
 * bar, and places a TraderLoginFragment built with that login type into the fl_login_cf container.
 * The back arrow first hides the soft keyboard if it is showing, and only finishes the activity
 * when the keyboard is already hidden. When the activity is recreated, the fragment manager
 * already holds the tagged fragment, so onCreate does not add a second one.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.utils.SoftKeyboardUtils;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.trade.TraderLoginFragment;

/**
 * 证期接口登录页
 */
public class TradeLoginCFActivity extends BaseActivity {
    private String from = "";
    private int loginType;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private RelativeLayout rlActionbar;
    private ImageView ivActionbarRight;
    private FrameLayout flLoginCf;

    @Override
    protected int layoutId() {
        return R.layout.activity_trade_login_cf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getStringExtra("from");
        // Defaults to 3 when the caller passes no loginType extra. The value only reaches a new
        // fragment, because the add below is skipped when a tagged fragment already exists.
        loginType = getIntent().getIntExtra("loginType", 3);
        // bindView must run before the action bar is touched, because the view fields stay null
        // until it fills them.
        bindView(this);
        tvActionbarTitle.setText(getString(R.string.tab2fragment_loginpage_login));
        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarLeft.setOnClickListener(view -> {
            if (SoftKeyboardUtils.isSoftShowing(this)) {
                SoftKeyboardUtils.hideSoftKeyboard(this);
            } else {
                finish();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("loginType") == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            TraderLoginFragment traderLoginFragment = TraderLoginFragment.newInstance(loginType);
            // Tag "loginType" lets the fragment be looked up by tag later. A fresh fragment is
            // added only when none was restored.
            transaction.add(R.id.fl_login_cf, traderLoginFragment, "loginType");
            // commitAllowingStateLoss lets the add go through even after state has been saved,
            // though such an add would not be part of the saved state.
            transaction.commitAllowingStateLoss();
        }
    }

    private void bindView(AppCompatActivity activity) {
        flLoginCf = activity.findViewById(R.id.fl_login_cf);
        ivActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = activity.findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = activity.findViewById(R.id.iv_actionbar_right);
        rlActionbar = activity.findViewById(R.id.rl_actionbar);
    }
}
