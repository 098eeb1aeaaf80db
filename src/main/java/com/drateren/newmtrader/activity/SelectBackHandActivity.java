/*
 * Picks one of four price options for the backhand setting, numbered 0 to 3, and stores the choice
 * both in Global.backhand_selected and in shared preferences under "backhand_selected". On open it
 * clears every row and marks the one matching the current global value. Tapping a row repeats that
 * clear-then-mark step, saves the index, sets RESULT_OK and closes the screen. A row counts as
 * marked when the row is in the selected state and its check image is visible. setViewsColor
 * applies theme colors from ThemeChangeUtil.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.drateren.newmtrader.R;

/**
 * 反手设置
 */
public class SelectBackHandActivity extends BaseActivity {

    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private RelativeLayout rlActionbar;
    private ImageView ivDuipanjia;
    private LinearLayout llDuipanjia;
    private ImageView ivGuapanjia;
    private LinearLayout llGuapanjia;
    private ImageView ivShijia;
    private LinearLayout llShijia;
    private ImageView ivZuixinjia;
    private LinearLayout llZuixinjia;
    private LinearLayout llBackhandSet;
    private View line1;
    private TextView tvDuipanjia;
    private View line2;
    private TextView tvGuapanjia;
    private View line3;
    private TextView tvShijia;
    private View line4;
    private TextView tvZuixinjia;
    private View line5;

    @Override
    protected int layoutId() {
        return R.layout.activity_select_back_hand;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        initView();
        setViewsColor();
    }

    private void initView() {
        // With the US language flag set, the title is set to size 14, which setTextSize reads as
        // scaled pixels; other languages keep the size from the layout.
        if(Global.appUseUSLanguage) {
            tvActionbarTitle.setTextSize(14);
        }
        tvActionbarTitle.setText(getString(R.string.backhand_title));
        ivActionbarLeft.setVisibility(View.VISIBLE);
        // Clearing first means at most one row is ever marked; a stored value outside 0 to 3 falls
        // to the default case and leaves no row marked.
        reSetSelected();
        setSelected(Global.backhand_selected);
    }

    private View mIvActionbarLeft;
    private View mLlDuipanjia;
    private View mLlGuapanjia;
    private View mLlShijia;
    private View mLlZuixinjia;

    private void onViewClicked(View view) {
        // Every click, the back arrow included, clears the marks and ends in finish; the back
        // arrow hits the default case, so the global value, the preference and the result stay
        // untouched and the caller gets the default cancelled result.
        reSetSelected();
        switch (view.getId()) {
            case R.id.ll_duipanjia:
                // Each row writes both the in-memory value and the stored preference with the same
                // index; tapping ll_shijia, for example, stores 2 in both and returns RESULT_OK.
                Global.backhand_selected = 0;
                setSelected(Global.backhand_selected);
                SharePrefUtil.put(SelectBackHandActivity.this, "backhand_selected", 0);
                setResult(RESULT_OK);
                break;
            case R.id.ll_guapanjia:
                Global.backhand_selected = 1;
                setSelected(Global.backhand_selected);
                SharePrefUtil.put(SelectBackHandActivity.this, "backhand_selected", 1);
                setResult(RESULT_OK);
                break;
            case R.id.ll_shijia:
                Global.backhand_selected = 2;
                setSelected(Global.backhand_selected);
                SharePrefUtil.put(SelectBackHandActivity.this, "backhand_selected", 2);
                setResult(RESULT_OK);
                break;
            case R.id.ll_zuixinjia:
                Global.backhand_selected = 3;
                setSelected(Global.backhand_selected);
                SharePrefUtil.put(SelectBackHandActivity.this, "backhand_selected", 3);
                setResult(RESULT_OK);
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * 重置下面选中项：先全部设置为不选中
     */
    private void reSetSelected() {
        llDuipanjia.setSelected(false);
        llGuapanjia.setSelected(false);
        llShijia.setSelected(false);
        llZuixinjia.setSelected(false);
        ivDuipanjia.setVisibility(View.GONE);
        ivGuapanjia.setVisibility(View.GONE);
        ivShijia.setVisibility(View.GONE);
        ivZuixinjia.setVisibility(View.GONE);
    }

    /**
     * 修改选项：根据之前选中的在这里设置选中
     */
    private void setSelected(int selectedType) {
        // This index-to-row mapping must match the values written in onViewClicked: 0 is
        // ll_duipanjia, 1 ll_guapanjia, 2 ll_shijia and 3 ll_zuixinjia.
        switch (selectedType) {
            case 0: // 对盘价
                llDuipanjia.setSelected(true);
                ivDuipanjia.setVisibility(View.VISIBLE);
                break;
            case 1: // 挂盘价
                llGuapanjia.setSelected(true);
                ivGuapanjia.setVisibility(View.VISIBLE);
                break;
            case 2: // 市价
                llShijia.setSelected(true);
                ivShijia.setVisibility(View.VISIBLE);
                break;
            case 3: // 最新价
                llZuixinjia.setSelected(true);
                ivZuixinjia.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void setViewsColor() {
        // Theming runs only when the root layout ll_backhand_set was found; without it every view
        // keeps its layout colors. The other views are not null-checked, so they must exist
        // whenever the root does.
        if (llBackhandSet != null) {
            llBackhandSet.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));
            rlActionbar.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));
            tvActionbarTitle.setTextColor(ThemeChangeUtil.getColor("base_theme_color", true));
            setLineBackgroundColor(line1);
            setLineBackgroundColor(line2);
            setLineBackgroundColor(line3);
            setLineBackgroundColor(line4);
            setLineBackgroundColor(line5);
            setTextColor(tvDuipanjia);
            setTextColor(tvGuapanjia);
            setTextColor(tvShijia);
            setTextColor(tvZuixinjia);
        }
    }

    /**
     * Every option label gets its color from the base_text_color theme key through this one
     * helper.
     */
    private void setTextColor(TextView textView) {
        textView.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
    }

    /**
     * All five divider lines get their color from the base_line_color theme key through this one
     * helper.
     */
    private void setLineBackgroundColor(View view) {
        view.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
    }

    /**
     * Must run before initView and setViewsColor, which use these fields; the back arrow and the
     * four rows all route to onViewClicked, which tells them apart by id.
     */
    private void bindView() {
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = (ImageView) findViewById(R.id.iv_actionbar_right);
        rlActionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        ivDuipanjia = (ImageView) findViewById(R.id.iv_duipanjia);
        llDuipanjia = (LinearLayout) findViewById(R.id.ll_duipanjia);
        ivGuapanjia = (ImageView) findViewById(R.id.iv_guapanjia);
        llGuapanjia = (LinearLayout) findViewById(R.id.ll_guapanjia);
        ivShijia = (ImageView) findViewById(R.id.iv_shijia);
        llShijia = (LinearLayout) findViewById(R.id.ll_shijia);
        ivZuixinjia = (ImageView) findViewById(R.id.iv_zuixinjia);
        llZuixinjia = (LinearLayout) findViewById(R.id.ll_zuixinjia);
        llBackhandSet = (LinearLayout) findViewById(R.id.ll_backhand_set);
        line1 = findViewById(R.id.line1);
        tvDuipanjia = (TextView) findViewById(R.id.tv_duipanjia);
        line2 = findViewById(R.id.line2);
        tvGuapanjia = (TextView) findViewById(R.id.tv_guapanjia);
        line3 = findViewById(R.id.line3);
        tvShijia = (TextView) findViewById(R.id.tv_shijia);
        line4 = findViewById(R.id.line4);
        tvZuixinjia = (TextView) findViewById(R.id.tv_zuixinjia);
        line5 = findViewById(R.id.line5);
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mLlDuipanjia = findViewById(R.id.ll_duipanjia);
        mLlGuapanjia = findViewById(R.id.ll_guapanjia);
        mLlShijia = findViewById(R.id.ll_shijia);
        mLlZuixinjia = findViewById(R.id.ll_zuixinjia);
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mLlDuipanjia.setOnClickListener(view -> onViewClicked(view));
        mLlGuapanjia.setOnClickListener(view -> onViewClicked(view));
        mLlShijia.setOnClickListener(view -> onViewClicked(view));
        mLlZuixinjia.setOnClickListener(view -> onViewClicked(view));
    }

}
