/*
 * Shows and edits two push-notification switches whose state lives on a server. onCreate binds the
 * views, then initView sets the title and asks TuiSongHttpUtil for the current state, which fills
 * isYujinChecked, isXinguChecked and both switches; theming and touch listeners come after. Each
 * tap flips one switch at once, records in isModifyYujin which switch moved, and sends both flags
 * to the server; a failure or a non-zero reply code flips that same switch back. onResume checks
 * again whether the system allows notifications and shows or hides the row that leads to the
 * system settings.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongGetSwitchStateBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongModifySwitchStateBean;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.tuisong.TuiSongHttpUtil;
import com.drateren.newmtrader.R;
import com.suke.widget.SwitchButton;

public class MsgNotifySetActivity extends BaseActivity {

    private TextView tvActionbarTitle;

    private ConstraintLayout clView;
    private TextView title;
    private ImageView ivActionbarLeft;
    private ImageView ivActionbarRight;
    private TextView tvIsopenTitle;
    private TextView tvIsopen;
    private LinearLayout llView1;
    private TextView tvWarn;
    private TextView tvOpen;
    private LinearLayout llView2;
    private TextView tvTab1;
    private TextView tvYujin;
    private SwitchButton sbSwitchYujin;
    private LinearLayout llView3;
    private TextView tvTab2;
    private TextView tvXingu;
    private SwitchButton sbSwitchXingu;
    private LinearLayout llView4;

    /**
     * Second references to the back arrow and the open-settings text, used only to attach the
     * click listeners in bindView.
     */
    private View mIvActionbarLeft;
    private View mTvOpen;

    /**
     * Local copies of the two server flags; every modify request sends both, so a tap on one
     * switch still reports the current value of the other.
     */
    private boolean isYujinChecked;
    private boolean isXinguChecked;
    /**
     * True when the last tap was on sbSwitchYujin and false when it was on sbSwitchXingu; the
     * modify callbacks read it to know which switch to flip back.
     */
    private boolean isModifyYujin;

    @Override
    protected int layoutId() {
        return R.layout.activity_msg_notify_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView must run first, because every later step dereferences the fields it fills.
        bindView();
        initView();
        setViewsColor();
        viewListener();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so coming back from the system settings updates the
        // status text and the prompt row without restarting the activity.
        super.onResume();
        if (CommonUtils.isNotificationEnabled()) {
            tvIsopen.setText(getString(R.string.notice_yikaiqi));
            // The row holding tv_open is needed only while notifications are off.
            llView2.setVisibility(View.GONE);
        } else {
            tvIsopen.setText(getString(R.string.notice_yiguanbi));
            llView2.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        tvActionbarTitle.setText(getString(R.string.notice_xiaoxitongzhi));
        ivActionbarLeft.setVisibility(View.VISIBLE);
        // Asynchronous, so the switches keep their layout default until the reply arrives; on a
        // non-zero code or null data they stay untouched and no message is shown.
        TuiSongHttpUtil.getSwitchState(new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object o) {
                if (o instanceof TuiSongGetSwitchStateBean) {
                    TuiSongGetSwitchStateBean bean = (TuiSongGetSwitchStateBean) o;
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        isYujinChecked = bean.getData().isPriceAndOrderNumlFlag();
                        isXinguChecked = bean.getData().isIpoStocksFlag();
                        sbSwitchYujin.setChecked(isYujinChecked);
                        sbSwitchXingu.setChecked(isXinguChecked);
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
        // The switches are toggled by hand so they can be reverted when the server rejects the change
        sbSwitchYujin.setOnTouchListener((v, event) -> {
            // Only ACTION_DOWN acts, so one tap sends one request; returning true for every event
            // consumes the whole gesture, which keeps the widget from toggling itself again on
            // release.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The new value is the inverse of what is shown now; for example, a switch showing
                // on becomes off and false is sent for this flag.
                isYujinChecked = !sbSwitchYujin.isChecked();
                sbSwitchYujin.setChecked(isYujinChecked);
                LogUtils.i("sbSwitchYujin..111...", sbSwitchYujin.isChecked());
                isModifyYujin = true;
                // The other flag goes out with its stored value, so the server receives both flags
                // in one write.
                modifySwitchState(isYujinChecked, isXinguChecked);
            }
            return true;
        });

        sbSwitchXingu.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isXinguChecked = !sbSwitchXingu.isChecked();
                sbSwitchXingu.setChecked(isXinguChecked);
                isModifyYujin = false;
                modifySwitchState(isYujinChecked, isXinguChecked);
            }
            return true;
        });
    }

    /**
     * Dispatches by view id for the two listeners attached in bindView: the back arrow closes the
     * screen, and tv_open opens the settings page through CommonUtils.gotoSet.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_actionbar_left) {
            finish();
        } else if (id == R.id.tv_open) {
            CommonUtils.gotoSet(this);
        }
    }

    /**
     * Sends both flags for Global.tuiSongUserId. The switch has already been flipped, so on a
     * non-zero reply code or a transport failure the callback shows the message and flips back
     * whichever switch isModifyYujin names; a zero code keeps the new state.
     */
    private void modifySwitchState(boolean priceAndOrderNumlFlag, boolean ipoStocksFlag) {
        TuiSongHttpUtil.modifySwitchState(Global.tuiSongUserId, priceAndOrderNumlFlag, ipoStocksFlag, new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object o) {
                if (o instanceof TuiSongModifySwitchStateBean) {
                    TuiSongModifySwitchStateBean bean = (TuiSongModifySwitchStateBean) o;
                    if (bean.getCode() != 0) {
                        ToastUtil.showShort(bean.getMsg());
                        if (isModifyYujin) {
                            // The assignment inside the call updates the stored flag and the
                            // widget together; for example, a flag just set to true goes back to
                            // false in both places.
                            sbSwitchYujin.setChecked(isYujinChecked = !isYujinChecked);
                        } else {
                            sbSwitchXingu.setChecked(isXinguChecked = !isXinguChecked);
                        }
                    }
                }
            }

            @Override
            protected void tuisongOnFail(String msg) {
                ToastUtil.showShort(msg);
                if (isModifyYujin) {
                    sbSwitchYujin.setChecked(isYujinChecked = !isYujinChecked);
                } else {
                    sbSwitchXingu.setChecked(isXinguChecked = !isXinguChecked);
                }
            }
        });
    }

    /**
     * Colors are looked up by key through ThemeChangeUtil; the clView check skips all coloring
     * when the layout has no cl_view.
     */
    private void setViewsColor() {
        if (clView != null) {
            title.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            clView.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_color", true));
            tvActionbarTitle.setTextColor(ThemeChangeUtil.getColor("base_theme_color", true));

            llView1.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            tvIsopenTitle.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvIsopen.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvWarn.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvTab1.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

            llView3.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            tvYujin.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

            tvTab2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

            llView4.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            tvXingu.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        }

    }


    /**
     * Looks up each widget in the layout given by layoutId and wires the two click targets to
     * onViewClicked.
     */
    private void bindView() {
        clView = (ConstraintLayout) findViewById(R.id.cl_view);
        title = (TextView) findViewById(R.id.title);
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = (ImageView) findViewById(R.id.iv_actionbar_right);
        tvIsopenTitle = (TextView) findViewById(R.id.tv_isopen_tilte);
        tvIsopen = (TextView) findViewById(R.id.tv_isopen);
        llView1 = (LinearLayout) findViewById(R.id.ll_view1);
        tvWarn = (TextView) findViewById(R.id.tv_warn);
        tvOpen = (TextView) findViewById(R.id.tv_open);
        llView2 = (LinearLayout) findViewById(R.id.ll_view2);
        tvTab1 = (TextView) findViewById(R.id.tv_tab1);
        tvYujin = (TextView) findViewById(R.id.tv_yujin);
        sbSwitchYujin = (SwitchButton) findViewById(R.id.sb_switch_yujin);
        llView3 = (LinearLayout) findViewById(R.id.ll_view3);
        tvTab2 = (TextView) findViewById(R.id.tv_tab2);
        tvXingu = (TextView) findViewById(R.id.tv_xingu);
        sbSwitchXingu = (SwitchButton) findViewById(R.id.sb_switch_xingu);
        llView4 = (LinearLayout) findViewById(R.id.ll_view4);

        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mTvOpen = findViewById(R.id.tv_open);

        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mTvOpen.setOnClickListener(view -> onViewClicked(view));
    }
}
