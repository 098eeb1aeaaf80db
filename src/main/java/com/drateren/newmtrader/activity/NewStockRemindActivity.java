/*
 * Settings screen with three switches. The first two are stored only on the device through
 * SharePrefUtil, and the third mirrors the isIpoStocksFlag value held on a server. initView sets
 * the two local switches from saved preferences and requests the server state, which fills both
 * server flags but shows only isXinguChecked, on sbSwitch3. Taps on sbSwitch3 are ignored until
 * that state arrives; after that they flip the switch at once and send both flags, and a failure
 * or non-zero code sets the widget to the opposite of the stored flag.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongGetSwitchStateBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongModifySwitchStateBean;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.tuisong.TuiSongHttpUtil;
import com.drateren.newmtrader.R;
import com.suke.widget.SwitchButton;

public class NewStockRemindActivity extends BaseActivity {

    private RelativeLayout rlActionbar;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private SwitchButton sbSwitch1;
    private SwitchButton sbSwitch2;
    private SwitchButton sbSwitch3;
    private LinearLayout llView;
    private TextView tvSubscribeNew;
    private LinearLayout llXinguNew;
    private TextView tvXinguNew;
    private TextView tvXinguWarn1;
    private TextView tvDialogRemind;
    private LinearLayout llXinguRemind;
    private TextView tvXinguRemind;
    private TextView tvXinguWarn2;
    private TextView tvSubscribeRemind;
    private LinearLayout llNewRemind;
    private TextView tvNewRemind;
    private TextView tvXinguWarn3;

    private ImageView ivActionbarLeft;

    /**
     * Cached server flags that go out together in each modify request; isYujinChecked is never
     * changed here and is kept only so its value can be sent back as it was.
     */
    private boolean isYujinChecked;
    private boolean isXinguChecked;
    /**
     * Set once the server state has loaded; until then taps on sbSwitch3 do nothing, so no request
     * sends the default false flags in place of the real ones.
     */
    private boolean isStateLoaded;

    @Override
    protected int layoutId() {
        return R.layout.activity_new_stock_remind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        initView();
        setViewsColor();
        viewListener();
    }

    private void initView() {
        tvActionbarTitle.setText(getString(R.string.notice_xingutixing));
        ivActionbarLeft.setVisibility(View.VISIBLE);
        // Missing keys default to true, so on a device with no saved value both local switches
        // start on.
        boolean showNewStockNews = SharePrefUtil.getBoolean(this, "newstock_show_news", true);
        boolean showNewStockDialog = SharePrefUtil.getBoolean(this, "show_newstock_dialog", true);
        sbSwitch1.setChecked(showNewStockNews);
        sbSwitch2.setChecked(showNewStockDialog);
        // Asynchronous, so sbSwitch3 keeps its layout default until the reply arrives.
        TuiSongHttpUtil.getSwitchState(new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object o) {
                if (o instanceof TuiSongGetSwitchStateBean) {
                    TuiSongGetSwitchStateBean bean = (TuiSongGetSwitchStateBean) o;
                    // On a non-zero code or missing data, the state stays unloaded and the IPO
                    // switch ignores taps.
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        isStateLoaded = true;
                        isYujinChecked = bean.getData().isPriceAndOrderNumlFlag();
                        isXinguChecked = bean.getData().isIpoStocksFlag();
                        sbSwitch3.setChecked(isXinguChecked);
                    }
                }
            }

            @Override
            protected void tuisongOnFail(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    private void viewListener() {
        // These switches use the widget's own toggle and save each change at once under the keys
        // initView reads; the listeners are attached after initView's setChecked calls, so loading
        // the saved values does not write them back.
        sbSwitch1.setOnCheckedChangeListener((button, isChecked) -> SharePrefUtil.put(this, "newstock_show_news", isChecked));
        sbSwitch2.setOnCheckedChangeListener((button, isChecked) -> SharePrefUtil.put(this, "show_newstock_dialog", isChecked));

        // Toggled by hand so the switch can be reverted when the server rejects the change
        sbSwitch3.setOnTouchListener((view, event) -> {
            // Two gates: only the press event counts, and only after the state has loaded;
            // returning true for every event keeps the widget from toggling itself.
            if (event.getAction() == MotionEvent.ACTION_DOWN && isStateLoaded) {
                // The new value is the inverse of the shown state; for example, a switch shown off
                // makes isXinguChecked true, and true is sent.
                isXinguChecked = !sbSwitch3.isChecked();
                sbSwitch3.setChecked(isXinguChecked);
                modifySwitchState();
            }
            return true;
        });

        ivActionbarLeft.setOnClickListener(view -> finish());
    }

    /**
     * Sends the cached isYujinChecked together with the new isXinguChecked for
     * Global.tuiSongUserId. On a non-zero code or a failure it shows the message and sets
     * sbSwitch3 to the opposite of isXinguChecked.
     */
    private void modifySwitchState() {
        TuiSongHttpUtil.modifySwitchState(Global.tuiSongUserId, isYujinChecked, isXinguChecked, new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object o) {
                if (o instanceof TuiSongModifySwitchStateBean) {
                    TuiSongModifySwitchStateBean bean = (TuiSongModifySwitchStateBean) o;
                    if (bean.getCode() != 0) {
                        ToastUtil.showShort(bean.getMsg());
                        sbSwitch3.setChecked(!isXinguChecked);
                    }
                }
            }

            @Override
            protected void tuisongOnFail(String msg) {
                ToastUtil.showShort(msg);
                sbSwitch3.setChecked(!isXinguChecked);
            }
        });
    }

    /**
     * Colors are looked up by key through ThemeChangeUtil; the llView check skips the whole block
     * when the layout has no ll_view.
     */
    private void setViewsColor() {
        if (llView != null) {
            llView.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_color", true));
            rlActionbar.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            tvActionbarTitle.setTextColor(ThemeChangeUtil.getColor("base_theme_color", true));

            tvSubscribeNew.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            llXinguNew.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            tvXinguNew.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvXinguWarn1.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

            tvDialogRemind.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            llXinguRemind.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            tvXinguRemind.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvXinguWarn2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

            tvSubscribeRemind.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            llNewRemind.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            tvNewRemind.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvXinguWarn3.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        }
    }

    /**
     * Fills the view fields from the layout; it must run before initView and the other setup
     * steps, which all use these fields.
     */
    private void bindView() {
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = (ImageView) findViewById(R.id.iv_actionbar_right);
        rlActionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        sbSwitch1 = (SwitchButton) findViewById(R.id.sb_switch1);
        sbSwitch2 = (SwitchButton) findViewById(R.id.sb_switch2);
        sbSwitch3 = (SwitchButton) findViewById(R.id.sb_switch3);
        llView = (LinearLayout) findViewById(R.id.ll_view);
        tvSubscribeNew = (TextView) findViewById(R.id.tv_subscribe_new);
        llXinguNew = (LinearLayout) findViewById(R.id.ll_xingu_new);
        tvXinguNew = (TextView) findViewById(R.id.tv_xingu_new);
        tvXinguWarn1 = (TextView) findViewById(R.id.tv_xingu_warn1);
        tvDialogRemind = (TextView) findViewById(R.id.tv_dialog_remind);
        llXinguRemind = (LinearLayout) findViewById(R.id.ll_xingu_remind);
        tvXinguRemind = (TextView) findViewById(R.id.tv_xingu_remind);
        tvXinguWarn2 = (TextView) findViewById(R.id.tv_xingu_warn2);
        tvSubscribeRemind = (TextView) findViewById(R.id.tv_subscribe_remind);
        llNewRemind = (LinearLayout) findViewById(R.id.ll_new_remind);
        tvNewRemind = (TextView) findViewById(R.id.tv_new_remind);
        tvXinguWarn3 = (TextView) findViewById(R.id.tv_xingu_warn3);
    }
}
