/*
 * onCreate runs initView, initData and viewListener in that order. The language, theme and cache
 * actions each show a loading dialog and finish in a delayed Handler post. A language change
 * starts MainActivity after 2000 ms. A theme change recreates this activity after 1000 ms, and the
 * destroyed instance then starts MainActivity through isNight. Cache clearing restarts the app
 * after 2000 ms.
 */
package com.drateren.newmtrader.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.StoreConstants;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.utils.FloatWindowUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.LoadingDialogUtils;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.SelectLanguageDialog;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.databinding.ActivitySystemSetGeneralBinding;

import java.io.File;
import java.util.Locale;

/**
 * 通用设置: language, night mode, keeping the screen on, and clearing the local database cache.
 * Each switch writes the Global field the app reads and the preference it is restored from at
 * start-up.
 */
public class SystemSetGeneralActivity extends BaseActivity {

    private ActivitySystemSetGeneralBinding binding;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;

    /**
     * Created in initView on the main thread, so every delayed step below runs on the main thread.
     */
    private Handler handler;
    private RawDataBaseHelper rawDataBaseHelper;
    private File file;
    private LoadingDialogUtils utils;          // 数据库加载框
    private LoadingDialogUtils dialogUtils;    // 修改语言加载框
    /**
     * Kept in a field so onDestroy can close it when recreate ends this instance with the dialog
     * still up.
     */
    private LoadingDialogUtils changeThemeDialog;
    private SelectLanguageDialog selectLanguageDialog;
    private Dialog ldialog;                    // 语言选择对话框
    // Set by the night-mode switch; the instance ended by recreate() then starts MainActivity so
    // already-created screens pick up the new theme.
    private boolean isNight;

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView() {
        binding = ActivitySystemSetGeneralBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The switches are set before their listeners are attached, so restoring the saved state
        // neither writes preferences nor switches the theme.
        initData();
        viewListener();
    }

    private void initView() {
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarLeft.setOnClickListener(v -> finish());
        tvActionbarTitle.setText(R.string.systemset_second_1);

        handler = new Handler();
        // The cache dialog is made once here; the language and theme loading dialogs are made
        // fresh on each use.
        utils = new LoadingDialogUtils(this);
        rawDataBaseHelper = RawDataBaseHelper.getInstance(getApplicationContext());
        // Captured once, so the database can be recreated at the same path after it is deleted.
        file = new File(rawDataBaseHelper.getSqlPath(getApplicationContext()));

        selectLanguageDialog = new SelectLanguageDialog(this);
        // The three item labels follow the numbering onLanguageChange uses: system, Simplified
        // Chinese, US English.
        ldialog = selectLanguageDialog.createDialog(getString(R.string.systemset_system_language_change_setting),
                getString(R.string.systemset_system_show_lanauage_system),
                getString(R.string.systemset_system_show_lanauage_zh_cn),
                getString(R.string.systemset_system_show_lanauage_en_us));
        selectLanguageDialog.getItem1().setOnClickListener(view -> onLanguageChange(1));
        selectLanguageDialog.getItem2().setOnClickListener(view -> onLanguageChange(2));
        selectLanguageDialog.getItem3().setOnClickListener(view -> onLanguageChange(3));

        // The "sg" flavor has no language choice.
        if ("sg".equals(Constant.FLAVOR_JINSHANG)) {
            binding.activitySystemSetGeneralLlSetLanguage.setVisibility(View.GONE);
        }
    }

    private void initData() {
        binding.activitySystemSetGeneralSbScreenSet.setChecked(Global.isScreenBright);
        // Any nonzero theme value counts as night; changeTheme itself stores only 0 or 1.
        binding.activitySystemSetGeneralSbNightmodeSet.setChecked(Global.gThemeSelectValue != 0);
    }

    private void viewListener() {
        binding.activitySystemSetGeneralLlSetLanguage.setOnClickListener(view -> {
            // The dialog opens with the stored choice selected: follow-system unless the user
            // picked Simplified Chinese or US English explicitly.
            Locale locale = LanguagesManager.getAppLanguage(getApplicationContext());
            boolean auto = LanguagesManager.isAuto(getBaseContext());
            // A stored Simplified Chinese choice with auto off selects the Chinese item; auto, or
            // any locale matching neither test, falls back to the system item.
            if (!auto && LanguagesManager.equalsCountry(locale, Locale.SIMPLIFIED_CHINESE)) {
                selectLanguageDialog.selectItem(R.string.systemset_system_show_lanauage_zh_cn);
            } else if (!auto && LanguagesManager.equalsLanguage(locale, Locale.US)) {
                selectLanguageDialog.selectItem(R.string.systemset_system_show_lanauage_en_us);
            } else {
                selectLanguageDialog.selectItem(R.string.systemset_system_show_lanauage_system);
            }
            // The same dialog instance built in initView is shown each time.
            ldialog.show();
        });

        binding.activitySystemSetGeneralSbScreenSet.setOnCheckedChangeListener((view, isChecked) -> {
            // Global is set before the preference, so the running app sees the change at once.
            Global.isScreenBright = isChecked;
            SharePrefUtil.put(getApplicationContext(), StoreConstants.SYSTEMSET_SCREENBRIGHT, Global.isScreenBright);
            // Every screen applies the setting when it comes to the front; this one at once.
            if (isChecked) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });

        binding.activitySystemSetGeneralSbNightmodeSet.setOnCheckedChangeListener((view, isChecked) -> {
            // Set for either direction, so turning night mode on or off both end with MainActivity
            // started once recreate destroys this instance.
            isNight = true;
            changeTheme(isChecked);
        });

        binding.activitySystemSetGeneralLlClearCache.setOnClickListener(view -> clearCache());
    }

    /**
     * what is the dialog position: 1 follows the system, 2 is Simplified Chinese, 3 is English.
     * Choosing the item already selected does nothing; otherwise the language is stored and the
     * main screen is started again after 2000 ms so the new language takes effect.
     */
    private void onLanguageChange(int what) {
        // Tapping the item that selectItem marked when the dialog opened returns at once and
        // leaves the dialog open.
        if (what == selectLanguageDialog.getSelectedItemPosi()) {
            return;
        }
        // The chooser closes before the loading dialog covers the screen.
        ldialog.dismiss();
        // The field holds the latest loading dialog, so the delayed step dismisses that one.
        dialogUtils = new LoadingDialogUtils(this);
        dialogUtils.showLoadingDialog("", getString(R.string.loading));
        switch (what) {
            case 1:
                //跟随系统
                LanguagesManager.setSystemLanguage(getBaseContext());
                break;
            case 2:
                //简体中文
                LanguagesManager.setAppLanguage(getBaseContext(), Locale.SIMPLIFIED_CHINESE);
                break;
            case 3:
                //英文
                LanguagesManager.setAppLanguage(getBaseContext(), Locale.US);
                break;
            default:
                break;
        }
        handler.postDelayed(() -> {
            dialogUtils.disMissDialog();
            // Recomputed from the stored language after the change; SystemSetTradeActivity reads
            // this flag to pick one of its back-hand labels.
            Global.appUseUSLanguage = LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(getApplicationContext()), Locale.US);
            startActivity(new Intent(SystemSetGeneralActivity.this, MainActivity.class));
        }, 2000);
    }

    /**
     * 切换日夜间模式
     */
    private void changeTheme(boolean isChecked) {
        changeThemeDialog = new LoadingDialogUtils(this);
        changeThemeDialog.showLoadingDialog("", getString(R.string.loading));
        // Night stores 1 with MARKET_PRICE_WHITE, day stores 0 with MARKET_PRICE_BLACK; both
        // branches finish before the preference write and recreate.
        handler.postDelayed(() -> {
            if (isChecked) {
                Global.gThemeSelectValue = 1;
                Global.gMarketPriceBlack = Constant.MARKET_PRICE_WHITE;
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                Global.gThemeSelectValue = 0;
                Global.gMarketPriceBlack = Constant.MARKET_PRICE_BLACK;
            }
            SharePrefUtil.put(getApplicationContext(), StoreConstants.THEME_SELECT_VALUE, Global.gThemeSelectValue);
            FloatWindowUtils.switchDayNightMode();
            // recreate destroys this instance, whose onDestroy sees isNight and starts
            // MainActivity; the new instance starts with isNight false, and its initData sets the
            // switch from the updated gThemeSelectValue.
            recreate();
        }, 1000);
    }

    /**
     * 清除缓存: deletes the local reference database, recreates it empty and restarts the app, so
     * the reference data is synced again from the server.
     */
    private void clearCache() {
        // Nothing is deleted until the user confirms.
        AccessDialog.getInstance().build(this)
                .title(getString(R.string.option_reminder))
                .message(getString(R.string.systemset_isreset))
                .setConfirmBtnListener(() -> {
                    // A failed delete is only logged; the loading dialog, database recreation and
                    // restart still run.
                    try {
                        RawDataBaseHelper.deletefile(rawDataBaseHelper.getSqlPath(SystemSetGeneralActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.i("RawDataBaseHelper", "删除数据库文件失败 " + "Exception:" + e.getMessage());
                    }
                    utils.showLoadingDialog(getString(R.string.systemset_dialog_title), getString(R.string.systemset_dialog_message));
                    handler.postDelayed(() -> {
                        utils.disMissDialog();
                        // Recreates the database at the path captured in initView and opens it
                        // before the restart.
                        rawDataBaseHelper.openDatabase(rawDataBaseHelper.createSql(file, getApplicationContext()));
                        ToastUtil.showShort(R.string.systemset_clean);
                        restartApp(SystemSetGeneralActivity.this);
                    }, 2000);
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so the theme
        // dialog is closed here.
        if (changeThemeDialog != null && changeThemeDialog.isShowing()) {
            changeThemeDialog.disMissDialog();
        }
        // Only an instance whose night switch was toggled starts MainActivity; a plain back press
        // leaves the flag false.
        if (isNight) {
            startActivity(new Intent(SystemSetGeneralActivity.this, MainActivity.class));
        }
    }
}
