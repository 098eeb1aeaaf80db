/*
 * Lets the user edit a single integer setting, starting from Global.pointOrderSubPrice, and saves
 * each accepted edit at once. A TextWatcher parses the text after every change. Non-negative
 * values are written both to Global.pointOrderSubPrice and to shared preferences under
 * "pointorder_price_sub", so the in-memory value and the stored value stay in step. Colors come
 * from ThemeChangeUtil once bindView has filled the view fields, and the back arrow just closes
 * the screen.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.drateren.newmtrader.R;

/**
 * 点差设置
 */
public class PointOrderPriceSetActivity extends BaseActivity {

    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private RelativeLayout rlActionbar;
    private EditText etPoint;
    private TextView tvPoint;
    private LinearLayout llPointOrderPriceSet;
    private View line1;
    private View line2;
    private TextView tvPointTitle;

    @Override
    protected int layoutId() {
        return R.layout.activity_point_order_price_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        initView();
        setViewsColor();
    }

    private void initView() {
        tvActionbarTitle.setText(R.string.systemset_tab);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        // The text is set before the watcher is added, so showing the current value does not
        // trigger a save.
        etPoint.setText(String.valueOf(Global.pointOrderSubPrice));
        etPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every keystroke, so typing 1 and then 2 stores 1 and then 12. There
                // is no separate confirm step.
                int point = DataCastUtil.stringToInt(editable.toString());
                // A negative value shows a warning and returns early, leaving the previous value
                // in Global and in preferences untouched.
                if (point < 0) {
                    ToastUtil.showShort(getString(R.string.systemset_alert1));
                    return;
                }
                Global.pointOrderSubPrice = point;
                SharePrefUtil.put(PointOrderPriceSetActivity.this, "pointorder_price_sub", point);
            }
        });
    }

    private View mIvActionbarLeft;

    private void onViewClicked() {
        finish();
    }

    private void setViewsColor() {
        // If the root layout view was not found, no theming is applied at all.
        if (llPointOrderPriceSet == null) {
            return;
        }
        llPointOrderPriceSet.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));
        rlActionbar.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));
        tvActionbarTitle.setTextColor(ThemeChangeUtil.getColor("base_theme_color", true));
        tvPointTitle.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

        // The input background is recolored only for theme value 1. For any other theme value it
        // keeps the layout's own background.
        if (Global.gThemeSelectValue == 1) {
            etPoint.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite2_black", false));
        }
        etPoint.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvPoint.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        line1.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        line2.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
    }

    private void bindView() {
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        rlActionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        etPoint = (EditText) findViewById(R.id.et_point);
        llPointOrderPriceSet = (LinearLayout) findViewById(R.id.ll_point_order_price_set);
        tvPointTitle = (TextView) findViewById(R.id.tv_point_title);
        tvPoint = (TextView) findViewById(R.id.tv_point);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked());
    }
}
