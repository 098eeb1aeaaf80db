/*
 * Runs the settings screen and keeps its switches and rows in step with static fields on Global
 * and with keys stored through SharePrefUtil; most switches copy their state into a Global field
 * and persist it at once. onCreate binds views, fills labels and dialogs, sets the switch states
 * and applies theme colors, and only then attaches the persisting listeners, so the first
 * setChecked calls do not write anything back. The ZhiWen switch and its dialog are refreshed on
 * every resume and after every dismissal of that dialog, and the identify callbacks at the end
 * turn the stored switch status off when a match succeeds. Language, theme and cache changes each
 * show a loading dialog and wait on a main-thread Handler. They then start MainActivity, recreate
 * the activity, or call restartApp.
 */
package com.drateren.newmtrader.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.zhiwen.ZhiWenUtils;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.dalverix.android.common.event.RefreshFingerPrintEvent;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.utils.FloatWindowUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.LoadingDialogUtils;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.BackHandPriceSetDialog;
import com.dalverix.android.common.view.dialog.PointOrderSetDialog;
import com.dalverix.android.common.view.dialog.SelectColorDialog;
import com.dalverix.android.common.view.dialog.SelectLanguageDialog;
import com.dalverix.android.common.view.dialog.ZhiWenDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.drateren.newmtrader.R;
import com.suke.widget.SwitchButton;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统设置
 */
public class SystemSetActivity extends BaseActivity implements BaseFingerprint.IdentifyListener {
    private ScrollView svSystemSet;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private LinearLayout llRemindType;
    private LinearLayout llMsgNotify;
    private TextView tvMsgNotify;
    private SwitchButton sbScreenSet;
    private SwitchButton sbOrderSet;
    private SwitchButton sbNightmodeSet;
    private View llFingerprint;
    private SwitchButton sbFingerprint;
    private SwitchButton sbNews;
    private SwitchButton sbLoginDialog;
    private TextView tvBackhand;
    private LinearLayout llBackhand;
    private View llKlineType;
    private SwitchButton sbKlineType;
    private LinearLayout llSetLanguage;
    private TextView tvSetLanguage;
    private LinearLayout llNews;
    private TextView tvSetColorPreference;
    private LinearLayout llSetColorPreference;
    private LinearLayout llTradelistSet;
    private LinearLayout llPointorderPriceset;
    private TextView tvNewstockwarn;
    private SwitchButton sbNewstockwarn;
    private LinearLayout llNewstockwarn;
    private TextView tvClearCache;
    private ImageView ivClearCache;
    private TextView tvRemindType;
    private ImageView ivRemindType;
    private TextView tvScreenSet;
    private TextView tvOrderSet;
    private TextView tvFingerprint;
    private TextView tvNews;
    private TextView tvLogindialog;
    private TextView tvBackhandSet;
    private TextView tvNightmodeSet;
    private TextView tvKlineType;
    private TextView tvPointorderPriceset;
    private ImageView ivPointorderPriceset;
    private TextView tvTradelistSet;
    private ImageView ivZijinVisible;
    private TextView tvSetLanguageSet;
    private LinearLayout llCommon;
    private LinearLayout llMaketTradeSet;
    private LinearLayout llNewsWarn;
    /**
     * Resolves to the same back-arrow view as ivActionbarLeft, since both come from
     * iv_actionbar_left; this reference is the one that gets the click listener routed to
     * onViewClicked.
     */
    private View mIvActionbarLeft;
    private View mLlClearCache;

    /**
     * Raised when the night-mode switch is toggled; onDestroy reads it to start MainActivity after
     * the recreate that changeTheme triggers. A recreated instance starts with it false again.
     */
    private boolean isNight;
    private LoadingDialogUtils changeThemeDialog;     // 加载框
    private Handler handler;
    /**
     * Decides what the ZhiWen switch listener does. While false, turning the switch on toasts and
     * posts the refresh event, or offers the setup dialog. While true, turning it off opens the
     * dialog. initFingerprint raises it when the stored status is on.
     */
    private boolean isTreuCloseZhiWen = false;
    /**
     * Created in initFingerprint on the first resume; the switch listener and the identify
     * callbacks all use it, so they rely on that resume having run with llFingerprint present.
     */
    private ZhiWenDialog dialog;
    private boolean isLanguageChanged; // 语言是否已经切换
    private RawDataBaseHelper rawDataBaseHelper;
    /**
     * Database file for the path resolved in initView; the clear-cache flow deletes that path and
     * later hands this File to createSql.
     */
    private File file;
    private LoadingDialogUtils utils;//数据库加载框
    private Dialog ldialog;//语言选择对话框
    private LoadingDialogUtils dialogUtils;//修改语言加载框
    private SelectLanguageDialog selectLanguageDialog;
    /**
     * Value 0, matched in onActivityResult to refresh the backhand label.
     */
    private final int requestCode_backHand = 0;
    private BackHandPriceSetDialog backHandPriceSetDialog;
    private PointOrderSetDialog pointOrderSetDialog;
    private SelectColorDialog selectColorDialog;
    /**
     * Built on the first tap of the color row and reused afterwards, together with
     * selectColorDialog.
     */
    private Dialog colorDialog;
    /**
     * True selects the green_and_red label in getColor; it is read from the us key or the ch key
     * depending on the app language.
     */
    private boolean isCh;          //是否为绿涨红跌

    @Override
    protected int layoutId() {
        return R.layout.activity_system_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. Views must be bound before initView uses them. initData also sets the
        // switch states before viewListener attaches their listeners, so those setChecked calls
        // neither persist values nor start a theme change.
        bindView(this);
        initView();
        initData();
        setViewsColor();
        viewListener();
    }

    private void initView() {
        tvActionbarTitle.setText(R.string.systemset_title);
        // clickType narrows the screen to one section: "1" shows only llCommon, "2" only
        // llMaketTradeSet and "3" only llNewsWarn, each with its own title. Null or any other
        // value keeps the default title and the layout's own visibilities.
        String type = getIntent().getStringExtra("clickType");
        if (type != null) {
            if (type.equals("1")) {
                tvActionbarTitle.setText(R.string.systemset_second_1);
                llCommon.setVisibility(View.VISIBLE);
                llMaketTradeSet.setVisibility(View.GONE);
                llNewsWarn.setVisibility(View.GONE);
            } else if (type.equals("2")) {
                tvActionbarTitle.setText(R.string.systemset_second_2);
                llCommon.setVisibility(View.GONE);
                llMaketTradeSet.setVisibility(View.VISIBLE);
                llNewsWarn.setVisibility(View.GONE);
            } else if (type.equals("3")) {
                tvActionbarTitle.setText(R.string.systemset_second_3);
                llCommon.setVisibility(View.GONE);
                llMaketTradeSet.setVisibility(View.GONE);
                llNewsWarn.setVisibility(View.VISIBLE);
            }
        }
        ivActionbarLeft.setVisibility(View.VISIBLE);
        // Created on the UI thread during onCreate, so the delayed runnables for language, theme
        // and cache changes run on the main thread.
        handler = new Handler();
        utils = new LoadingDialogUtils(this);
        rawDataBaseHelper = RawDataBaseHelper.getInstance(getApplicationContext());
        file = new File(rawDataBaseHelper.getSqlPath(getApplicationContext()));
        /**
         * 指纹登录
         */
        sbFingerprint.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The branches below depend on isTreuCloseZhiWen and on dialog, which
                // initFingerprint creates on resume.
                if (isChecked) {

                    // When ZhiWenUtils reports ZhiWen as set, checking the switch stores status
                    // true. The toast and the RefreshFingerPrintEvent with flag 1 go out only
                    // while the flag is still false. The flag is then raised, so later checks only
                    // store the status.
                    if (ZhiWenUtils.isSetZhiWen()) {
                        ZhiWenUtils.setZhiWenSwitchStatus(true);
                        if (!isTreuCloseZhiWen) {
                            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert5));
                            isTreuCloseZhiWen = true;
                            //通知指纹开关已开启
                            RefreshFingerPrintEvent refreshFingerPrintEvent = new RefreshFingerPrintEvent();
                            refreshFingerPrintEvent.flag = 1;
                            EventBus.getDefault().post(refreshFingerPrintEvent);
                        }
                    } else {
                        // Not set up yet: the dialog offers Cancel, or Set, which also calls
                        // startRemoveSystemLockActivity. The stored status is left unchanged.
                        // Either button dismisses the dialog, and the dismiss listener then
                        // re-runs initFingerprint, which resets the switch from the stored status.
                        if (!isTreuCloseZhiWen) {
                            dialog.tvMessage.setText(getString(R.string.zhiwenlogin_alert6));
                            dialog.tvCancel.setVisibility(View.VISIBLE);
                            dialog.tvCancel.setText(getString(R.string.dialog_button_cancel));
                            dialog.tvCancel.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                }
                            });
                            dialog.tvConfirm.setText(getString(R.string.dialog_button_set));
                            dialog.tvConfirm.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    ZhiWenUtils.startRemoveSystemLockActivity(SystemSetActivity.this);
                                }
                            });
                            dialog.show();
                        }

                    }

                } else {
                    // Turning the switch off while the flag is up shows the dialog with a single
                    // button labelled cancel. In this code the stored status is cleared only in
                    // onSucceed, and any dismissal re-runs initFingerprint to restore the switch.
                    if (isTreuCloseZhiWen) {
                        dialog.tvMessage.setText(getString(R.string.zhiwenlogin_alert7));
                        dialog.tvCancel.setVisibility(View.GONE);
                        dialog.tvConfirm.setText(getString(R.string.dialog_button_cancel));
                        dialog.tvConfirm.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }

                }
            }
        });

        //反价设置
        switch (Global.backhand_selected) {
            // Maps Global.backhand_selected to a label: 0 duipanjia, 1 guapanjia, 2 shijia, or
            // shijia2 when appUseUSLanguage is set, and 3 zuixinjia. Any other value leaves the
            // layout text. The same mapping is repeated in the backhand dialog's dismiss listener
            // and in onActivityResult, so all three must change together.
            case 0:
                tvBackhand.setText(getString(R.string.backhand_duipanjia));
                break;
            case 1:
                tvBackhand.setText(getString(R.string.backhand_guapanjia));
                break;
            case 2:
                if (!Global.appUseUSLanguage) {
                    tvBackhand.setText(getString(R.string.backhand_shijia));
                } else {
                    tvBackhand.setText(getString(R.string.backhand_shijia2));
                }
                break;
            case 3:
                tvBackhand.setText(getString(R.string.backhand_zuixinjia));
                break;
            default:
                break;
        }

        //语言选择
        Locale locale = LanguagesManager.getAppLanguage(getApplicationContext());
        // A manual choice matching SIMPLIFIED_CHINESE through equalsCountry, or US through
        // equalsLanguage, shows its own label. Auto mode or any other locale shows the
        // follow-system label; for example, auto mode on an English locale still shows the system
        // label.
        boolean isAuto = LanguagesManager.isAuto(this);
        String language;
        if (!isAuto && LanguagesManager.equalsCountry(locale, Locale.SIMPLIFIED_CHINESE)) {
            language = getString(R.string.systemset_system_show_lanauage_zh_cn);
        } else if (!isAuto && LanguagesManager.equalsLanguage(locale, Locale.US)) {
            language = getString(R.string.systemset_system_show_lanauage_en_us);
        } else {
            language = getString(R.string.systemset_system_show_lanauage_system);
        }
        tvSetLanguage.setText(language);

        //选择语言对话框
        selectLanguageDialog = new SelectLanguageDialog(getInstance());
        // The strings are passed in the order system, simplified Chinese, US English. The three
        // listeners below hand positions 1, 2 and 3 to onLanguageChange, whose switch uses that
        // same order.
        ldialog = selectLanguageDialog.createDialog(getString(R.string.systemset_system_language_change_setting), getString(R.string.systemset_system_show_lanauage_system), getString(R.string.systemset_system_show_lanauage_zh_cn), getString(R.string.systemset_system_show_lanauage_en_us));
        selectLanguageDialog.getItem1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLanguageChange(1);
            }
        });

        selectLanguageDialog.getItem2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLanguageChange(2);
            }
        });

        selectLanguageDialog.getItem3().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLanguageChange(3);
            }
        });

        llSetLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preselects the current choice before showing. isAuto is read again on each tap,
                // but locale is the value captured when initView ran.
                boolean auto = LanguagesManager.isAuto(getBaseContext());
                if (!auto && LanguagesManager.equalsCountry(locale, Locale.SIMPLIFIED_CHINESE)) {
                    selectLanguageDialog.selectItem(R.string.systemset_system_show_lanauage_zh_cn);
                } else if (!auto && LanguagesManager.equalsLanguage(locale, Locale.US)) {
                    selectLanguageDialog.selectItem(R.string.systemset_system_show_lanauage_en_us);
                } else {
                    selectLanguageDialog.selectItem(R.string.systemset_system_show_lanauage_system);
                }
                ldialog.show();
            }
        });

        // When the flavor constant equals "sg", the backhand, language and news rows are hidden;
        // their listeners are still attached.
        if ("sg".equals(Constant.FLAVOR_JINSHANG)) {
            llBackhand.setVisibility(View.GONE);
            llSetLanguage.setVisibility(View.GONE);
            llNews.setVisibility(View.GONE);
        }

        //涨跌比例颜色设置
        getColor();
        llSetColorPreference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built on the first tap only. Its ok and cancel callbacks both dismiss it and
                // re-run getColor, so the label and the selection follow whatever is stored.
                if (colorDialog == null) {
                    selectColorDialog = new SelectColorDialog(BaseActivity.getBaseActivity());
                    colorDialog = selectColorDialog.createDialog(new SelectColorDialog.ClickCallback() {
                        @Override
                        public void onClickOk(View view, boolean isRedRiseGreenFall) {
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
                // Syncs the dialog's selected item with the stored preference before each show.
                getColor();
                colorDialog.show();
            }
        });
    }

    /**
     * Reads the rise/fall color flag into isCh, then sets the row label and, once the dialog
     * exists, its selected item. A manual US English setting reads rise_fall_color_us with default
     * false; auto mode or any other language reads rise_fall_color_ch with SharePrefUtil's
     * default. For example, manual en-US with nothing stored gives false and the red_rose_green
     * label.
     */
    private void getColor() {
        Locale locale = LanguagesManager.getAppLanguage(getApplicationContext());
        if (!LanguagesManager.isAuto(this) && LanguagesManager.equalsLanguage(locale, Locale.US)) {
            isCh = SharePrefUtil.getBoolean(getBaseActivity(), "rise_fall_color_us", false);
            if (isCh) {
                tvSetColorPreference.setText(R.string.systemset_green_and_red);
                if (selectColorDialog != null) {
                    selectColorDialog.selectItem(R.string.systemset_green_and_red);
                }
            } else {
                tvSetColorPreference.setText(R.string.systemset_red_rose_green);
                if (selectColorDialog != null) {
                    selectColorDialog.selectItem(R.string.systemset_red_rose_green);
                }
            }
        } else {
            isCh = SharePrefUtil.getBoolean(getBaseActivity(), "rise_fall_color_ch");
            if (isCh) {
                tvSetColorPreference.setText(R.string.systemset_green_and_red);
                if (selectColorDialog != null) {
                    selectColorDialog.selectItem(R.string.systemset_green_and_red);
                }
            } else {
                tvSetColorPreference.setText(R.string.systemset_red_rose_green);
                if (selectColorDialog != null) {
                    selectColorDialog.selectItem(R.string.systemset_red_rose_green);
                }
            }
        }
    }

    /**
     * what is 1 for system, 2 for simplified Chinese and 3 for US English. Picking the position
     * already selected returns at once and leaves the dialog open. Otherwise the choice is applied
     * through LanguagesManager, a loading dialog shows for 2000 ms, and then MainActivity is
     * started; this activity is not finished here.
     */
    private void onLanguageChange(int what) {
        if (what == selectLanguageDialog.getSelectedItemPosi()) {
            return;
        }
        isLanguageChanged = true;
        ldialog.dismiss();
        dialogUtils = new LoadingDialogUtils(SystemSetActivity.this);
        dialogUtils.showLoadingDialog("", getString(R.string.loading));
        switch (what) {
            case 1:
                LanguagesManager.setSystemLanguage(getBaseContext());
                //跟随系统
                break;
            case 2:
                //简体中文
                LanguagesManager.setAppLanguage(getBaseContext(), Locale.SIMPLIFIED_CHINESE);
                break;
            case 3:
                //英文
                LanguagesManager.setAppLanguage(getBaseContext(), Locale.US);
                break;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogUtils.disMissDialog();
                // Recomputed from the language LanguagesManager now reports, so backhand labels
                // use shijia2 only under US English.
                Global.appUseUSLanguage = LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(getApplicationContext()), Locale.US);

                final Intent intent = new Intent(SystemSetActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }, 2000);
    }

    /**
     * Copies the stored globals into the switches. The kline and night-mode switches are on for
     * any nonzero value; for example, gThemeSelectValue 1 checks night mode. The new-stock warning
     * reads its preference directly and defaults to true when absent.
     */
    private void initData() {
        sbScreenSet.setChecked(Global.isScreenBright);
        sbOrderSet.setChecked(Global.gNeedOrderComfirm);
        sbNews.setChecked(Global.isShowNotification);
        sbLoginDialog.setChecked(Global.isShowLoginDialog);
        sbKlineType.setChecked(Global.gRedKlineShowStyle != 0);
        sbNightmodeSet.setChecked(Global.gThemeSelectValue != 0);
        boolean isNewstock = (boolean) SharePrefUtil.get(this, "show_newstock_dialog", true);
        sbNewstockwarn.setChecked(isNewstock);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen re-reads ZhiWen availability and
        // the stored switch status. It is skipped when the layout has no ll_fingerprint.
        if (llFingerprint != null) {
            initFingerprint();
        }
    }

    /**
     * 指纹
     */
    private void initFingerprint() {
        LogUtils.d(TAG, "initFingerprint()");
        // Creates the dialog once, then re-reads device support and the stored status, shows or
        // hides the row, and syncs the switch.
        if (dialog == null) {
            dialog = ZhiWenDialog.getInstances(this, this);
        }
        // Every dismissal re-enters initFingerprint, so after any outcome in the dialog the switch
        // is reset from the stored status; each call sets the listener again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                initFingerprint();
            }
        });
        ZhiWenUtils.verifyZhiWen();
        if (ZhiWenUtils.isCanZhiWen()) {
            llFingerprint.setVisibility(View.VISIBLE);
        } else {
            llFingerprint.setVisibility(View.GONE);
        }
        if (ZhiWenUtils.getZhiWenSwitchStatus()) {
            // The flag is raised before setChecked(true), so if the switch listener reacts, the
            // already-enabled branch sends no toast or event. It is not lowered here when the
            // status is off.
            isTreuCloseZhiWen = true;
            sbFingerprint.setChecked(true);
        } else {
            sbFingerprint.setChecked(false);
        }
    }

    private void viewListener() {
        // The screen, news, login-dialog and kline switches share one pattern: copy isChecked into
        // a Global field, then persist it under that switch's own key, so memory and storage agree
        // after each toggle.
        sbScreenSet.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                Global.isScreenBright = true;
            } else {
                Global.isScreenBright = false;
            }
            SharePrefUtil.put(getApplicationContext(), "systemset_screenbright", Global.isScreenBright);
        });

        // Switching on is accepted at once and persisted as true.
        sbOrderSet.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                Global.gNeedOrderComfirm = true;
            } else {
                // Turning confirmation off needs user confirmation. Cancel sets the switch back to
                // on. The put below runs before the dialog is answered, so confirm writes the
                // new value itself.
                AccessDialog.getInstance().build(getBaseActivity())
                        .message(getString(R.string.systemset_order_comfirm))
                        .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                            @Override
                            public void onConfirm() {
                                Global.gNeedOrderComfirm = false;
                                SharePrefUtil.put(getApplicationContext(), "systemset_orderconfirm", Global.gNeedOrderComfirm);
                            }
                        })
                        .setCancelBtnListener(new AccessDialog.CancelBtnListener() {
                            @Override
                            public void onCancel() {
                                Global.gNeedOrderComfirm = true;
                                view.setChecked(true);
                            }
                        })
                        .show();
            }
            SharePrefUtil.put(getApplicationContext(), "systemset_orderconfirm", Global.gNeedOrderComfirm);
        });

        sbNews.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                Global.isShowNotification = true;
            } else {
                Global.isShowNotification = false;
            }
            SharePrefUtil.put(getApplicationContext(), "systemset_notification", Global.isShowNotification);
        });

        sbNightmodeSet.setOnCheckedChangeListener((view, isChecked) -> {
            // Raised first, so the onDestroy caused by changeTheme's recreate starts MainActivity.
            isNight = true;
            changeTheme(isChecked);
        });

        sbLoginDialog.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                Global.isShowLoginDialog = true;
            } else {
                Global.isShowLoginDialog = false;
            }
            SharePrefUtil.put(getApplicationContext(), "show_dialog_login", Global.isShowLoginDialog);
        });

        // Stored as an int, 1 when checked and 0 otherwise; initData treats any nonzero value as
        // checked.
        sbKlineType.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                Global.gRedKlineShowStyle = 1;
            } else {
                Global.gRedKlineShowStyle = 0;
            }
            SharePrefUtil.put(getApplicationContext(), "systemset_klinetype", Global.gRedKlineShowStyle);
        });

        // No Global copy: the preference alone holds this choice, and initData reads it with
        // default true.
        sbNewstockwarn.setOnCheckedChangeListener((view, isChecked) -> {
            SharePrefUtil.put(this, "show_newstock_dialog", isChecked);
        });

        // throttleFirst(1, SECONDS) passes the first click and drops further clicks for one
        // second, so a double tap opens a single TradeListSetActivity. The other rows below use
        // the same guard.
        Disposable tradelistClick = RxView.clicks(llTradelistSet).observeOn(AndroidSchedulers.mainThread()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    startActivity(new Intent(SystemSetActivity.this, TradeListSetActivity.class));
                });

        Disposable remindtypeClick = RxView.clicks(llRemindType).observeOn(AndroidSchedulers.mainThread()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    startActivity(new Intent(SystemSetActivity.this, RemindTypeSetActivity.class));
                });

        Disposable backhandClick = RxView.clicks(llBackhand).observeOn(AndroidSchedulers.mainThread()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Built on the first click and reused. Its dismiss listener refreshes
                    // tvBackhand from whatever Global.backhand_selected holds at that moment.
                    if (backHandPriceSetDialog == null) {
                        backHandPriceSetDialog = new BackHandPriceSetDialog(this);
                        backHandPriceSetDialog.setOnDismissListener(dialog -> {
                            switch (Global.backhand_selected) {
                                case 0:
                                    tvBackhand.setText(getString(R.string.backhand_duipanjia));
                                    break;
                                case 1:
                                    tvBackhand.setText(getString(R.string.backhand_guapanjia));
                                    break;
                                case 2:
                                    if (!Global.appUseUSLanguage) {
                                        tvBackhand.setText(getString(R.string.backhand_shijia));
                                    } else {
                                        tvBackhand.setText(getString(R.string.backhand_shijia2));
                                    }
                                    break;
                                case 3:
                                    tvBackhand.setText(getString(R.string.backhand_zuixinjia));
                                    break;
                                default:
                                    break;
                            }
                        });
                    }
                    backHandPriceSetDialog.show();
                });

        Disposable pointorderpricesetClick = RxView.clicks(llPointorderPriceset).observeOn(AndroidSchedulers.mainThread()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Created on the first click and reused afterwards.
                    if (pointOrderSetDialog == null) {
                        pointOrderSetDialog = new PointOrderSetDialog(this);
                    }
                    pointOrderSetDialog.show();
                });

        Disposable msgClick = RxView.clicks(llMsgNotify).observeOn(AndroidSchedulers.mainThread()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    startActivity(new Intent(SystemSetActivity.this, MsgNotifySetActivity.class));
                });

        // Each subscription is handed to BaseActivity's addDisposable; the local handles exist
        // only for these calls.
        addDisposable(tradelistClick);
        addDisposable(remindtypeClick);
        addDisposable(backhandClick);
        addDisposable(pointorderpricesetClick);
        addDisposable(msgClick);
    }

    /**
     * 切换日夜间模式
     */
    private void changeTheme(boolean isChecked) {
        // Shows a loading dialog, then after 1000 ms writes the theme globals, switches the
        // AppCompat night mode, persists theme_select_value, calls FloatWindowUtils and recreates.
        // For example, checked gives gThemeSelectValue 1, MARKET_PRICE_WHITE and MODE_NIGHT_YES;
        // unchecked gives 0, MARKET_PRICE_BLACK and MODE_NIGHT_NO.
        changeThemeDialog = new LoadingDialogUtils(this);
        changeThemeDialog.showLoadingDialog("", getString(R.string.loading));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isChecked) {
                    Global.gThemeSelectValue = 1;
                    Global.gMarketPriceBlack = Constant.MARKET_PRICE_WHITE;
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    Global.gThemeSelectValue = 0;
                    Global.gMarketPriceBlack = Constant.MARKET_PRICE_BLACK;
                }
                SharePrefUtil.put(getApplicationContext(), "theme_select_value", Global.gThemeSelectValue);
                FloatWindowUtils.switchDayNightMode();
                // recreate destroys this instance; with isNight set, onDestroy then starts
                // MainActivity.
                recreate();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // changeTheme never dismisses its loading dialog itself, so it is closed here when
        // recreate destroys the activity.
        if (changeThemeDialog != null && changeThemeDialog.isShowing()) {
            changeThemeDialog.disMissDialog();
        }
        if (pointOrderSetDialog != null) {
            pointOrderSetDialog = null;
        }
        if (backHandPriceSetDialog != null) {
            backHandPriceSetDialog = null;
        }
        // Only toggling night mode sets isNight, so an ordinary back press does not relaunch
        // MainActivity.
        if (isNight) {
            startActivity(new Intent(SystemSetActivity.this, MainActivity.class));
        }
    }

    private void onViewClicked(View view) {
        // The back arrow finishes the activity; the clear-cache row asks for confirmation first.
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                finish();
                break;
            case R.id.ll_clear_cache:
                AccessDialog.getInstance().build(this)
                        .title(getString(R.string.option_reminder))
                        .message(getString(R.string.systemset_isreset))
                        .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                            @Override
                            public void onConfirm() {
                                try {
                                    // A failed delete is only logged; the loading dialog, the
                                    // database reopen and the restart still follow.
                                    RawDataBaseHelper.deletefile(rawDataBaseHelper.getSqlPath(SystemSetActivity.this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtils.i("RawDataBaseHelper", "删除数据库文件失败 " + "Exception:" + e.getMessage());
                                }
                                utils.showLoadingDialog(getString(R.string.systemset_dialog_title), getString(R.string.systemset_dialog_message));
                                // After 2000 ms, createSql is given the File captured in initView,
                                // its result is opened, a toast is shown and restartApp runs.
                                handler.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        utils.disMissDialog();
                                        rawDataBaseHelper.openDatabase(rawDataBaseHelper.createSql(file, getApplicationContext()));
                                        ToastUtil.showShort(R.string.systemset_clean);
                                        restartApp(SystemSetActivity.this);
                                    }
                                }, 2000);
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled screen, leaves the label
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // requestCode_backHand is 0, and the label mapping matches the one in initView.
            case requestCode_backHand:
                switch (Global.backhand_selected) {
                    case 0:
                        tvBackhand.setText(getString(R.string.backhand_duipanjia));
                        break;
                    case 1:
                        tvBackhand.setText(getString(R.string.backhand_guapanjia));
                        break;
                    case 2:
                        if (!Global.appUseUSLanguage) {
                            tvBackhand.setText(getString(R.string.backhand_shijia));
                        } else {
                            tvBackhand.setText(getString(R.string.backhand_shijia2));
                        }

                        break;
                    case 3:
                        tvBackhand.setText(getString(R.string.backhand_zuixinjia));
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * 验证指纹成功
     */

    @Override
    public void onSucceed() {
        // A match turns the stored switch status off. The dismiss below then triggers
        // initFingerprint, which unchecks the switch.
        ZhiWenUtils.setZhiWenSwitchStatus(false);
        ToastUtil.showShort(getString(R.string.zhiwenlogin_alert8));
        dialog.dismiss();

    }

    /**
     * Chooses between the first-mismatch and later-mismatch messages; reset to true whenever
     * identifying ends in onFailed or onStartFailedByDeviceLocked.
     */
    private boolean isFirstFailed = true;

    /**
     * 验证指纹失败
     */
    @Override
    public void onNotMatch(int availableTimes) {
        // The first mismatch shows alert9 and each following one shows alert10, until a failure
        // callback resets the flag.
        if (isFirstFailed) {
            isFirstFailed = false;
            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert9));
        } else {
            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert10));
        }
    }


    @Override
    public void onFailed(boolean isDeviceLocked) {
        // Both branches show alert11. The dismiss re-runs initFingerprint, so the switch returns
        // to the stored status.
        dialog.dismiss();
        if (isDeviceLocked) {
            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert11));
        } else {
            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert11));
        }
        isFirstFailed = true;
    }

    @Override
    public void onStartFailedByDeviceLocked() {
        // Ends the same way as onFailed: dismiss, show alert11 and reset the mismatch flag.
        dialog.dismiss();
        ToastUtil.showShort(getString(R.string.zhiwenlogin_alert11));
        isFirstFailed = true;
    }

    /**
     * 界面
     */
    private void setViewsColor() {
        //保证不空指针
        if (svSystemSet != null) {
            // Runs after initData in onCreate. The scroll view background and four right arrows
            // are drawn from the current theme through ThemeChangeUtil and generateDrawable.
            svSystemSet.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));
            ivClearCache.setImageDrawable(generateDrawable(R.mipmap.icon_tab3_rightarrow));
            ivRemindType.setImageDrawable(generateDrawable(R.mipmap.icon_tab3_rightarrow));
            ivPointorderPriceset.setImageDrawable(generateDrawable(R.mipmap.icon_tab3_rightarrow));
            ivZijinVisible.setImageDrawable(generateDrawable(R.mipmap.icon_tab3_rightarrow));
        }
    }

    /**
     * 绑定控件及点击事件
     */
    private void bindView(AppCompatActivity activity) {
        // Each field is looked up by id in the current layout; findViewById returns null for an id
        // the layout lacks, which is why onResume checks llFingerprint.
        svSystemSet = activity.findViewById(R.id.sv_system_set);
        ivActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = activity.findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = activity.findViewById(R.id.iv_actionbar_right);
        llRemindType = activity.findViewById(R.id.ll_remind_type);
        llMsgNotify = activity.findViewById(R.id.ll_msg_notify);
        tvMsgNotify = activity.findViewById(R.id.tv_msg_notify);
        sbScreenSet = activity.findViewById(R.id.sb_screen_set);
        sbOrderSet = activity.findViewById(R.id.sb_order_set);
        sbNightmodeSet = activity.findViewById(R.id.sb_nightmode_set);
        llFingerprint = activity.findViewById(R.id.ll_fingerprint);
        sbFingerprint = activity.findViewById(R.id.sb_fingerprint);
        sbNews = activity.findViewById(R.id.sb_news);
        sbLoginDialog = activity.findViewById(R.id.sb_logindialog);
        tvBackhand = activity.findViewById(R.id.tv_backhand);
        llBackhand = activity.findViewById(R.id.ll_backhand);
        llKlineType = activity.findViewById(R.id.ll_klineType);
        sbKlineType = activity.findViewById(R.id.sb_klineType);
        llSetLanguage = activity.findViewById(R.id.ll_set_language);
        tvSetLanguage = activity.findViewById(R.id.tv_set_language);
        llNews = activity.findViewById(R.id.ll_news);
        tvSetColorPreference = activity.findViewById(R.id.tv_set_color_preference);
        llSetColorPreference = activity.findViewById(R.id.ll_set_color_preference);
        llTradelistSet = activity.findViewById(R.id.ll_tradelist_set);
        llPointorderPriceset = activity.findViewById(R.id.ll_pointorder_priceset);
        tvNewstockwarn = activity.findViewById(R.id.tv_newstockwarn);
        sbNewstockwarn = activity.findViewById(R.id.sb_newstockwarn);
        llNewstockwarn = activity.findViewById(R.id.ll_newstockwarn);
        tvClearCache = activity.findViewById(R.id.tv_clear_cache);
        ivClearCache = activity.findViewById(R.id.iv_clear_cache);
        tvRemindType = activity.findViewById(R.id.tv_remind_type);
        ivRemindType = activity.findViewById(R.id.iv_remind_type);
        tvScreenSet = activity.findViewById(R.id.tv_screen_set);
        tvOrderSet = activity.findViewById(R.id.tv_order_set);
        tvFingerprint = activity.findViewById(R.id.tv_fingerprint);
        tvNews = activity.findViewById(R.id.tv_news);
        tvLogindialog = activity.findViewById(R.id.tv_logindialog);
        tvBackhandSet = activity.findViewById(R.id.tv_backhand_set);
        tvNightmodeSet = activity.findViewById(R.id.tv_nightmode_set);
        tvKlineType = activity.findViewById(R.id.tv_klineType);
        tvPointorderPriceset = activity.findViewById(R.id.tv_pointorder_priceset);
        ivPointorderPriceset = activity.findViewById(R.id.iv_pointorder_priceset);
        tvTradelistSet = activity.findViewById(R.id.tv_tradelist_set);
        ivZijinVisible = activity.findViewById(R.id.iv_zijin_visible);
        tvSetLanguageSet = activity.findViewById(R.id.tv_set_language_set);
        llCommon = activity.findViewById(R.id.ll_common);
        llMaketTradeSet = activity.findViewById(R.id.ll_marketTrade_set);
        llNewsWarn = activity.findViewById(R.id.ll_newsWarn);
        mIvActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        mLlClearCache = activity.findViewById(R.id.ll_clear_cache);
        // Both clicks go through onViewClicked, which picks the action by view id.
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mLlClearCache.setOnClickListener(view -> onViewClicked(view));
    }


}
