/*
 * Lets the user turn eight switches on or off and keeps each state in shared preferences under its
 * own key, sb_zijinVisible1 to sb_zijinVisible8. onCreate binds all views, attaches this activity
 * as the listener of every switch, restores each switch from its stored value and then applies
 * theme colors. After that, each toggle writes straight back to preferences through
 * onCheckedChanged. There is no separate save step, so leaving the screen keeps the last state.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.drateren.newmtrader.R;
import com.suke.widget.SwitchButton;

public class ZijinVisibleActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {
    private LinearLayout llZijin;
    private View line1;
    private View line2;
    private View line3;
    private View line4;
    private View line5;
    private View line6;
    private View line7;
    private View line8;
    private View line9;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private RelativeLayout rlActionbar;
    private TextView tvZijin1;
    private SwitchButton sbZijin1;
    private TextView tvZijin2;
    private SwitchButton sbZijin2;
    private TextView tvZijin3;
    private SwitchButton sbZijin3;
    private TextView tvZijin4;
    private SwitchButton sbZijin4;
    private TextView tvZijin5;
    private SwitchButton sbZijin5;
    private TextView tvZijin6;
    private SwitchButton sbZijin6;
    private TextView tvZijin7;
    private SwitchButton sbZijin7;
    private TextView tvZijin8;
    private SwitchButton sbZijin8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView has to come first, because every later line reads the fields it fills.
        bindView();
        tvActionbarTitle.setText(R.string.systemset_zijin_visible);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        // Listeners are attached before the stored values are restored. If restoring a switch
        // fires its listener, the callback only writes back the value just read.
        sbZijin1.setOnCheckedChangeListener(this);
        sbZijin2.setOnCheckedChangeListener(this);
        sbZijin3.setOnCheckedChangeListener(this);
        sbZijin4.setOnCheckedChangeListener(this);
        sbZijin5.setOnCheckedChangeListener(this);
        sbZijin6.setOnCheckedChangeListener(this);
        sbZijin7.setOnCheckedChangeListener(this);
        sbZijin8.setOnCheckedChangeListener(this);
        // Key n belongs to switch sbZijin n here and to id sb_zijin_n in onCheckedChanged. The two
        // mappings must stay in step, or a switch would load one key and save another.
        getChecked(sbZijin1, "sb_zijinVisible1");
        getChecked(sbZijin2, "sb_zijinVisible2");
        getChecked(sbZijin3, "sb_zijinVisible3");
        getChecked(sbZijin4, "sb_zijinVisible4");
        getChecked(sbZijin5, "sb_zijinVisible5");
        getChecked(sbZijin6, "sb_zijinVisible6");
        getChecked(sbZijin7, "sb_zijinVisible7");
        getChecked(sbZijin8, "sb_zijinVisible8");
        setViewsColor();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_zijin_visible;
    }

    /**
     * Only the back arrow is handled, and it just closes the screen; no save is needed because
     * each toggle has already been stored.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Maps the switch id to its preference key; an id outside the eight listed cases is
        // ignored.
        switch (view.getId()) {
            case R.id.sb_zijin_1:
                setChecked(isChecked, "sb_zijinVisible1");
                break;
            case R.id.sb_zijin_2:
                setChecked(isChecked, "sb_zijinVisible2");
                break;
            case R.id.sb_zijin_3:
                setChecked(isChecked, "sb_zijinVisible3");
                break;
            case R.id.sb_zijin_4:
                setChecked(isChecked, "sb_zijinVisible4");
                break;
            case R.id.sb_zijin_5:
                setChecked(isChecked, "sb_zijinVisible5");
                break;
            case R.id.sb_zijin_6:
                setChecked(isChecked, "sb_zijinVisible6");
                break;
            case R.id.sb_zijin_7:
                setChecked(isChecked, "sb_zijinVisible7");
                break;
            case R.id.sb_zijin_8:
                setChecked(isChecked, "sb_zijinVisible8");
                break;
        }
    }

    /**
     * Reads the boolean stored under the given key through the application context and shows it on
     * the switch; the value returned for an absent key is left to SharePrefUtil.
     */
    private void getChecked(SwitchButton sbUpdate, String sb_zijinVisible1) {
        sbUpdate.setChecked(SharePrefUtil.getBoolean(getApplicationContext(), sb_zijinVisible1));
    }

    /**
     * Writes the new state under the given key as soon as a switch changes.
     */
    private void setChecked(boolean isChecked, String sb_zijinVisible2) {
        SharePrefUtil.put(getApplicationContext(), sb_zijinVisible2, isChecked);
    }

    /**
     * Colors are looked up by name through ThemeChangeUtil. The page and action bar get the
     * background color, the title gets the theme color, the eight labels get the text color and
     * the nine dividers get the line color.
     */
    private void setViewsColor() {
        // Only llZijin is tested; the body assumes the action bar, title, labels and dividers were
        // all found too.
        if (llZijin != null) {
            llZijin.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));
            rlActionbar.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));
            tvActionbarTitle.setTextColor(ThemeChangeUtil.getColor("base_theme_color", true));
            setTextColor(tvZijin1);
            setTextColor(tvZijin2);
            setTextColor(tvZijin3);
            setTextColor(tvZijin4);
            setTextColor(tvZijin5);
            setTextColor(tvZijin6);
            setTextColor(tvZijin7);
            setTextColor(tvZijin8);
            setLineBackgroundColor(line1);
            setLineBackgroundColor(line2);
            setLineBackgroundColor(line3);
            setLineBackgroundColor(line4);
            setLineBackgroundColor(line5);
            setLineBackgroundColor(line6);
            setLineBackgroundColor(line7);
            setLineBackgroundColor(line8);
            setLineBackgroundColor(line9);
        }
    }

    /**
     * Shared by all eight labels, so a single lookup name sets their text color.
     */
    private void setTextColor(TextView view) {
        view.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
    }

    /**
     * Shared by the nine divider views line1 to line9.
     */
    private void setLineBackgroundColor(View view) {
        view.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
    }

    private View mIvActionbarLeft;

    /**
     * Assigns every field by id and wires the back arrow's click to onViewClicked; an id missing
     * from the layout leaves its field null.
     */
    private void bindView() {
        llZijin = findViewById(R.id.ll_zijin);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        line3 = findViewById(R.id.line3);
        line4 = findViewById(R.id.line4);
        line5 = findViewById(R.id.line5);
        line6 = findViewById(R.id.line6);
        line7 = findViewById(R.id.line7);
        line8 = findViewById(R.id.line8);
        line9 = findViewById(R.id.line9);
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        rlActionbar = findViewById(R.id.rl_actionbar);
        tvZijin1 = findViewById(R.id.tv_zijin_1);
        sbZijin1 = findViewById(R.id.sb_zijin_1);
        tvZijin2 = findViewById(R.id.tv_zijin_2);
        sbZijin2 = findViewById(R.id.sb_zijin_2);
        tvZijin3 = findViewById(R.id.tv_zijin_3);
        sbZijin3 = findViewById(R.id.sb_zijin_3);
        tvZijin4 = findViewById(R.id.tv_zijin_4);
        sbZijin4 = findViewById(R.id.sb_zijin_4);
        tvZijin5 = findViewById(R.id.tv_zijin_5);
        sbZijin5 = findViewById(R.id.sb_zijin_5);
        tvZijin6 = findViewById(R.id.tv_zijin_6);
        sbZijin6 = findViewById(R.id.sb_zijin_6);
        tvZijin7 = findViewById(R.id.tv_zijin_7);
        sbZijin7 = findViewById(R.id.sb_zijin_7);
        tvZijin8 = findViewById(R.id.tv_zijin_8);
        sbZijin8 = findViewById(R.id.sb_zijin_8);
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);

        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
    }
}
