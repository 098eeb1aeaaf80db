/*
 * Hosts the trade and market settings. onCreate runs initView (title, labels, and rows hidden by
 * flavor or AccessConfig), initData (switch states) and viewListener (listeners and row taps) in
 * that order. Most switches write a Global field and a SharePrefUtil key together; the
 * order-confirmation switch asks before turning off. The back-hand, point-order and colour rows
 * open dialogs that are built on the first tap and kept. Fingerprint login ties the switch to
 * ZhiWenUtils, one ZhiWenDialog and the IdentifyListener callbacks here; initFingerprint runs on
 * each resume and on each dialog dismissal and sets the switch back to the stored status.
 */
package com.drateren.newmtrader.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.StoreConstants;
import com.dalverix.android.common.business.zhiwen.ZhiWenUtils;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.RefreshFingerPrintEvent;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.BackHandPriceSetDialog;
import com.dalverix.android.common.view.dialog.PointOrderSetDialog;
import com.dalverix.android.common.view.dialog.SelectColorDialog;
import com.dalverix.android.common.view.dialog.ZhiWenDialog;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.databinding.ActivitySystemSetTradeBinding;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import org.greenrobot.eventbus.EventBus;

/**
 * 交易行情设置: order confirmation, back-hand price, point-order offsets, trade list columns,
 * rise/fall colours, K-line style, login dialog, new-stock and option recommendation notices,
 * fingerprint login and, in debug builds, the backdoor entry. Each switch writes the Global field
 * the app reads and the preference it is restored from at start-up.
 */
public class SystemSetTradeActivity extends BaseActivity implements BaseFingerprint.IdentifyListener {

    private ActivitySystemSetTradeBinding binding;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;

    /**
     * Built on the first tap and reused; onDestroy drops these two references.
     */
    private BackHandPriceSetDialog backHandPriceSetDialog;
    private PointOrderSetDialog pointOrderSetDialog;
    private SelectColorDialog selectColorDialog;
    /**
     * Null until the colour row is first tapped; selectColorDialog is built at the same moment.
     */
    private Dialog colorDialog;
    /**
     * Created once by initFingerprint on the first resume, before any tap can reach
     * onFingerprintChanged.
     */
    private ZhiWenDialog dialog;
    // True while fingerprint login is on; only a change away from this state shows a dialog.
    private boolean isTreuCloseZhiWen = false;
    // Picks the first-failure message; reset after a hard failure or lockout.
    private boolean isFirstFailed = true;

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView() {
        binding = ActivitySystemSetTradeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The switches are set before their listeners are attached, so restoring the saved state
        // neither writes preferences nor opens dialogs.
        initData();
        viewListener();
    }

    private void initView() {
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarLeft.setOnClickListener(v -> finish());
        tvActionbarTitle.setText(R.string.systemset_second_2);

        // The labels are filled from Global and the stored colour choice before any dialog exists.
        setBackhandText();
        getColor();

        // The "sg" flavor has no back-hand price choice.
        if ("sg".equals(Constant.FLAVOR_JINSHANG)) {
            binding.activitySystemSetTradeLlBackhand.setVisibility(View.GONE);
        }
        // The securities-lending list columns exist only with securities lending switched on.
        binding.activitySystemSetTradeLlSecuritylistSet.setVisibility(AccessConfig.securitiesLoan ? View.VISIBLE : View.GONE);
        // The backdoor is a tester tool and is offered in debug builds only.
        binding.activitySystemSetTradeLlBackdoorLayout.setVisibility(AccessConfig.isDebugOn ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the global settings into the switches. The K-line style is on for any nonzero value;
     * the new-stock notice defaults to on; option recommendations show while "stop_recommend" is
     * stored as false.
     */
    private void initData() {
        binding.activitySystemSetTradeSbOrderSet.setChecked(Global.gNeedOrderComfirm);
        binding.activitySystemSetTradeSbLogindialog.setChecked(Global.isShowLoginDialog);
        binding.activitySystemSetTradeSbKlineType.setChecked(Global.gRedKlineShowStyle != 0);
        binding.activitySystemSetTradeSbNewstockwarn.setChecked(SharePrefUtil.getBoolean(this, StoreConstants.SHOW_NEWSTOCK_DIALOG, true));
        // With nothing stored, getBoolean returns its default true, so the recommendation switch
        // starts off and the new-stock switch starts on.
        binding.activitySystemSetTradeSbOptionrecommend.setChecked(!SharePrefUtil.getBoolean(this, StoreConstants.STOP_RECOMMEND, true));
    }

    private void viewListener() {
        binding.activitySystemSetTradeSbOrderSet.setOnCheckedChangeListener((view, isChecked) -> {
            // Turning confirmation on takes effect at once, with no prompt.
            if (isChecked) {
                Global.gNeedOrderComfirm = true;
                SharePrefUtil.put(getApplicationContext(), StoreConstants.SYSTEMSET_ORDERCONFIRM, true);
            } else {
                // Turning confirmation off must be confirmed; cancel turns the switch back on.
                AccessDialog.getInstance().build(this)
                        .message(getString(R.string.systemset_order_comfirm))
                        .setConfirmBtnListener(() -> {
                            // Only confirm writes false. Until then Global.gNeedOrderComfirm stays
                            // true while the switch already shows off; cancel sets the switch
                            // checked again, which reruns this listener with true and stores true.
                            Global.gNeedOrderComfirm = false;
                            SharePrefUtil.put(getApplicationContext(), StoreConstants.SYSTEMSET_ORDERCONFIRM, false);
                        })
                        .setCancelBtnListener(() -> view.setChecked(true))
                        .show();
            }
        });

        binding.activitySystemSetTradeSbLogindialog.setOnCheckedChangeListener((view, isChecked) -> {
            Global.isShowLoginDialog = isChecked;
            SharePrefUtil.put(getApplicationContext(), StoreConstants.SHOW_DIALOG_LOGIN, Global.isShowLoginDialog);
        });

        binding.activitySystemSetTradeSbKlineType.setOnCheckedChangeListener((view, isChecked) -> {
            // Stored as 1 or 0; initData treats any nonzero value as on.
            Global.gRedKlineShowStyle = isChecked ? 1 : 0;
            SharePrefUtil.put(getApplicationContext(), StoreConstants.SYSTEMSET_KLINETYPE, Global.gRedKlineShowStyle);
        });

        // This switch has no Global field; only the preference changes.
        binding.activitySystemSetTradeSbNewstockwarn.setOnCheckedChangeListener((view, isChecked) ->
                SharePrefUtil.put(this, StoreConstants.SHOW_NEWSTOCK_DIALOG, isChecked));

        binding.activitySystemSetTradeSbOptionrecommend.setOnCheckedChangeListener((view, isChecked) -> {
            // Inverted: turning the switch on stores STOP_RECOMMEND false.
            SharePrefUtil.put(this, StoreConstants.STOP_RECOMMEND, !isChecked);
            // The watchlist redraws its option pages on this event.
            EventBus.getDefault().post(EventBusUtil.MY_OPTION);
        });

        // Also fires when initFingerprint calls setChecked with a changed state; the flag handling
        // there keeps that call from showing anything.
        binding.activitySystemSetTradeSbFingerprint.setOnCheckedChangeListener((view, isChecked) -> onFingerprintChanged(isChecked));

        binding.activitySystemSetTradeLlBackhand.setOnClickListener(v -> {
            // Created once; dismissing it refreshes the label from Global.backhand_selected.
            if (backHandPriceSetDialog == null) {
                backHandPriceSetDialog = new BackHandPriceSetDialog(this);
                backHandPriceSetDialog.setOnDismissListener(d -> setBackhandText());
            }
            backHandPriceSetDialog.show();
        });

        binding.activitySystemSetTradeLlPointorderPriceset.setOnClickListener(v -> {
            // Created once and reused; no label here depends on it, so it has no dismiss listener.
            if (pointOrderSetDialog == null) {
                pointOrderSetDialog = new PointOrderSetDialog(this);
            }
            pointOrderSetDialog.show();
        });

        binding.activitySystemSetTradeLlTradelistSet.setOnClickListener(v ->
                startActivity(new Intent(this, TradeListSetActivity.class)));

        binding.activitySystemSetTradeLlSecuritylistSet.setOnClickListener(v -> {
            // Opens the same list settings screen; the pageType "margin" extra is the only
            // difference from the row above.
            Intent intent = new Intent(this, TradeListSetActivity.class);
            intent.putExtra("pageType", "margin");
            startActivity(intent);
        });

        binding.activitySystemSetTradeLlMsgNotify.setOnClickListener(v ->
                startActivity(new Intent(this, MsgNotifySetActivity.class)));

        binding.activitySystemSetTradeLlSetColorPreference.setOnClickListener(v -> {
            // Built on the first tap; both buttons re-read the stored preference so the label
            // shows what was saved.
            if (colorDialog == null) {
                selectColorDialog = new SelectColorDialog(this);
                colorDialog = selectColorDialog.createDialog(new SelectColorDialog.ClickCallback() {
                    @Override
                    public void onClickOk(View view, boolean isRedRiseGreenFall) {
                        // The price colours read "rise_fall_color_ch": true shows a rise in green.
                        SharePrefUtil.put(getApplicationContext(), StoreConstants.RISE_FALL_COLOR_CH, !isRedRiseGreenFall);
                        colorDialog.dismiss();
                        getColor();
                    }

                    @Override
                    public void onClickCancel(View view) {
                        colorDialog.dismiss();
                        getColor();
                    }
                });
            }
            // Runs before show so the dialog opens with the stored choice marked; on the first
            // tap, selectColorDialog has just been built.
            getColor();
            colorDialog.show();
        });

        // Opens the backdoor list through its ARouter path; initView shows this row in debug
        // builds only.
        binding.activitySystemSetTradeLlBackdoorLayout.setOnClickListener(v ->
                ARouter.getInstance().build("/backdoor/BackdoorListActivity").navigation());
    }

    private void setBackhandText() {
        TextView tvBackhand = binding.activitySystemSetTradeTvBackhand;
        switch (Global.backhand_selected) {
            case 0:
                tvBackhand.setText(getString(R.string.backhand_duipanjia));
                break;
            case 1:
                tvBackhand.setText(getString(R.string.backhand_guapanjia));
                break;
            case 2:
                // Choice 2 picks between two labels by Global.appUseUSLanguage, which the general
                // settings recompute after a language change.
                tvBackhand.setText(getString(Global.appUseUSLanguage ? R.string.backhand_shijia2 : R.string.backhand_shijia));
                break;
            case 3:
                tvBackhand.setText(getString(R.string.backhand_zuixinjia));
                break;
            // Values outside 0 to 3 leave the label as it was.
            default:
                break;
        }
    }

    /**
     * Shows the stored rise/fall colour choice. It is the value the price colours read:
     * "rise_fall_color_ch", true (the default) for a rise in green and a fall in red.
     */
    private void getColor() {
        boolean isGreenRise = SharePrefUtil.getBoolean(this, StoreConstants.RISE_FALL_COLOR_CH, true);
        // text holds a string resource id, used both for the label and to mark the dialog item.
        int text = isGreenRise ? R.string.systemset_green_and_red : R.string.systemset_red_rose_green;
        binding.activitySystemSetTradeTvSetColorPreference.setText(text);
        // Null until the colour row is first tapped, so at creation only the label is set.
        if (selectColorDialog != null) {
            selectColorDialog.selectItem(text);
        }
    }

    /**
     * Turning the switch on needs an enrolled fingerprint, otherwise the dialog offers the system
     * lock settings. Turning it off asks for a fingerprint; the status is cleared in onSucceed.
     */
    private void onFingerprintChanged(boolean isChecked) {
        if (isChecked) {
            if (ZhiWenUtils.isSetZhiWen()) {
                // An enrolled fingerprint stores the status on every call; the toast and the event
                // follow only a change from off.
                ZhiWenUtils.setZhiWenSwitchStatus(true);
                if (!isTreuCloseZhiWen) {
                    ToastUtil.showShort(getString(R.string.zhiwenlogin_alert5));
                    isTreuCloseZhiWen = true;
                    //通知指纹开关已开启
                    RefreshFingerPrintEvent refreshFingerPrintEvent = new RefreshFingerPrintEvent();
                    refreshFingerPrintEvent.flag = 1;
                    EventBus.getDefault().post(refreshFingerPrintEvent);
                }
            } else if (!isTreuCloseZhiWen) {
                dialog.tvMessage.setText(getString(R.string.zhiwenlogin_alert6));
                dialog.tvCancel.setVisibility(View.VISIBLE);
                dialog.tvCancel.setText(getString(R.string.dialog_button_cancel));
                dialog.tvCancel.setOnClickListener(v -> dialog.dismiss());
                dialog.tvConfirm.setText(getString(R.string.dialog_button_set));
                dialog.tvConfirm.setOnClickListener(v -> {
                    dialog.dismiss();
                    ZhiWenUtils.startRemoveSystemLockActivity(SystemSetTradeActivity.this);
                });
                dialog.show();
            }
        } else if (isTreuCloseZhiWen) {
            dialog.tvMessage.setText(getString(R.string.zhiwenlogin_alert7));
            dialog.tvCancel.setVisibility(View.GONE);
            dialog.tvConfirm.setText(getString(R.string.dialog_button_cancel));
            // The confirm button serves as cancel here, since the cancel button is hidden.
            dialog.tvConfirm.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rerun on each resume, so the row and switch show the current state, including after a
        // trip to the system lock settings.
        initFingerprint();
    }

    /**
     * Shows the fingerprint row only on devices that support it and syncs the switch with the
     * stored status; dismissing the dialog runs this again.
     */
    private void initFingerprint() {
        LogUtils.d(TAG, "initFingerprint()");
        if (dialog == null) {
            // This activity is passed as the listener for onSucceed and the failure callbacks
            // below.
            dialog = ZhiWenDialog.getInstances(this, this);
        }
        dialog.setOnDismissListener(d -> initFingerprint());
        // verifyZhiWen runs before isCanZhiWen and the stored status are read.
        ZhiWenUtils.verifyZhiWen();
        binding.activitySystemSetTradeLlFingerprint.setVisibility(ZhiWenUtils.isCanZhiWen() ? View.VISIBLE : View.GONE);
        // The flag is set before setChecked: if that fires the listener, onFingerprintChanged
        // finds the flag already matching and shows no toast, dialog or event. For example, a
        // stored on status gives isTreuCloseZhiWen true, and setChecked(true) then reaches the
        // first branch with the flag already set.
        if (ZhiWenUtils.getZhiWenSwitchStatus()) {
            isTreuCloseZhiWen = true;
            binding.activitySystemSetTradeSbFingerprint.setChecked(true);
        } else {
            isTreuCloseZhiWen = false;
            binding.activitySystemSetTradeSbFingerprint.setChecked(false);
        }
    }

    /**
     * 验证指纹成功
     */
    @Override
    public void onSucceed() {
        // Clearing the status and then dismissing makes the dismiss listener run initFingerprint,
        // which sets the flag false and keeps the switch off.
        ZhiWenUtils.setZhiWenSwitchStatus(false);
        ToastUtil.showShort(getString(R.string.zhiwenlogin_alert8));
        dialog.dismiss();
    }

    /**
     * 验证指纹失败
     */
    @Override
    public void onNotMatch(int availableTimes) {
        // The first mismatch shows one message and later ones another, until onFailed or a lockout
        // resets the flag.
        if (isFirstFailed) {
            isFirstFailed = false;
            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert9));
        } else {
            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert10));
        }
    }

    @Override
    public void onFailed(boolean isDeviceLocked) {
        // Dismissing resyncs the switch; the status is still true, so the switch returns to on.
        dialog.dismiss();
        ToastUtil.showShort(getString(R.string.zhiwenlogin_alert11));
        isFirstFailed = true;
    }

    @Override
    public void onStartFailedByDeviceLocked() {
        // Same handling as onFailed, for the locked-device start failure.
        dialog.dismiss();
        ToastUtil.showShort(getString(R.string.zhiwenlogin_alert11));
        isFirstFailed = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the two kept dialogs along with the activity.
        backHandPriceSetDialog = null;
        pointOrderSetDialog = null;
    }
}
