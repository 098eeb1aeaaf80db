/*
 * Runs a reminder settings screen with ten checkboxes, a sound and a vibrate toggle for each of
 * five notice kinds, each mirroring one static boolean in Global. onCreate runs bindView,
 * initView, initData and setViewsColor in that order: bindView finds every view and wires clicks,
 * initData copies the Global flags into the checkboxes, and setViewsColor applies theme colors and
 * the "close" icons. A click on a toggle writes its new checked state back to Global, plays a
 * sample reminder when it is switched on, swaps its icon, and saves the flag through
 * SharePrefUtil. Global therefore holds the live settings shared with the rest of the app, and the
 * preferences hold the saved copy.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.listener.RemindPlay;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.drateren.newmtrader.R;

/**
 * Screen state lives in the Global flags, not in this activity, so every checkbox is rebuilt from
 * them each time the screen is created.
 */
public class RemindTypeSetActivity extends BaseActivity {
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    /**
     * Each of these ten checkboxes pairs with one Global flag and one preference key, matched
     * inside onViewClicked.
     */
    private CheckBox cbEntrustSound;
    private CheckBox cbEntrustVibrate;
    private CheckBox cbDealSound;
    private CheckBox cbDealVibrate;
    private CheckBox cbCancelSound;
    private CheckBox cbCencelVibrate;
    private CheckBox cbWarnSound;
    private CheckBox cbWarnVibrate;
    /**
     * Despite the "Warn" prefix, this pair is driven by Global.isGuaDanSound and
     * Global.isGuaDanVibrator and saved under the "remind_guadan_*" keys.
     */
    private CheckBox cbWarnSoundNum;
    private CheckBox cbWarnVibrateNum;
    /**
     * llRemind also serves as the null check that guards all theming in setViewsColor.
     */
    private LinearLayout llRemind;
    private RelativeLayout rlActionbar;
    private View line1;
    private TextView tvEntrustnotice;
    private View line2;
    private TextView tvDealnotice;
    private View line3;
    private TextView tvCancelnotice;
    private View line4;
    private TextView tvAlertnotice;
    private View line5;
    private TextView tvAlertnoticeNum;
    private View line6;
    /**
     * A second set of references to the same clickable views, typed as plain View; bindView uses
     * them only to attach click listeners.
     */
    private View mIvActionbarLeft;
    private View mCbEntrustSound;
    private View mCbEntrustVibrate;
    private View mCbDealSound;
    private View mCbDealVibrate;
    private View mCbCancelSound;
    private View mCbCencelVibrate;
    private View mCbWarnSound;
    private View mCbWarnVibrate;
    private View mCbWarnSoundNum;
    private View mCbWarnVibrateNum;

    /**
     * Returns the layout that holds every ID bindView looks up, so a view removed or renamed there
     * breaks the matching findViewById call.
     */
    @Override
    protected int layoutId() {
        return R.layout.activity_remindtypeset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView fills every field that initView, initData and setViewsColor read, so it has to
        // stay ahead of them.
        bindView(this);
        initView();
        initData();
        // Runs after initData because it only swaps in icons for flags that are off, judged from
        // the same Global values.
        setViewsColor();
    }

    /**
     * Each if/else amounts to setChecked(flag) for one of the ten pairs. Setting the check state
     * from code does not run an OnClickListener, so filling the screen plays no sample and writes
     * no preference.
     */
    private void initData() {
        if (Global.EntrustSound) {
            cbEntrustSound.setChecked(true);
        } else {
            cbEntrustSound.setChecked(false);
        }

        if (Global.EntrustVibrator) {
            cbEntrustVibrate.setChecked(true);
        } else {
            cbEntrustVibrate.setChecked(false);
        }

        if (Global.DealSound) {
            cbDealSound.setChecked(true);
        } else {
            cbDealSound.setChecked(false);
        }

        if (Global.DealVibrator) {
            cbDealVibrate.setChecked(true);
        } else {
            cbDealVibrate.setChecked(false);
        }

        // The cancel pair reads Global.CancleSound and Global.CancleVibrator as spelled.
        if (Global.CancleSound) {
            cbCancelSound.setChecked(true);
        } else {
            cbCancelSound.setChecked(false);
        }

        if (Global.CancleVibrator) {
            cbCencelVibrate.setChecked(true);
        } else {
            cbCencelVibrate.setChecked(false);
        }

        // The warn pair reads the isYujing flags.
        if (Global.isYujingSound) {
            cbWarnSound.setChecked(true);
        } else {
            cbWarnSound.setChecked(false);
        }

        if (Global.isYujingVibrator) {
            cbWarnVibrate.setChecked(true);
        } else {
            cbWarnVibrate.setChecked(false);
        }

        if (Global.isGuaDanSound) {
            cbWarnSoundNum.setChecked(true);
        } else {
            cbWarnSoundNum.setChecked(false);
        }

        if (Global.isGuaDanVibrator) {
            cbWarnVibrateNum.setChecked(true);
        } else {
            cbWarnVibrateNum.setChecked(false);
        }


    }

    /**
     * Only the title and the left arrow are set up; the right actionbar image is looked up in
     * bindView but left as the layout has it.
     */
    private void initView() {
        tvActionbarTitle.setText(getString(R.string.text_remindset));
        ivActionbarLeft.setVisibility(View.VISIBLE);
    }

    /**
     * By the time a CheckBox's click listener runs, the box has already toggled, so isChecked()
     * gives the new state. For example, if Global.EntrustSound is false and the user taps
     * cb_entrust_sound, isChecked() returns true, the flag becomes true, a sound sample plays, the
     * "open" icon is set, and true is saved under "remind_entrust_sound".
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            // The left actionbar arrow closes the screen without any separate save step, because
            // every toggle is saved at the moment it is clicked.
            case R.id.iv_actionbar_left:
                finish();
                break;
            case R.id.cb_entrust_sound:
                if (cbEntrustSound.isChecked()) {
                    Global.EntrustSound = true;
                    // Sound toggles call play with (true, false) and vibrate toggles with (false,
                    // true), so the user gets a preview of just the channel they enabled; no
                    // preview runs when a toggle is switched off.
                    RemindPlay.play(getApplicationContext(), true, false);
                    cbEntrustSound.setBackground(generateDrawable(R.mipmap.remind_sound_open));
                } else {
                    Global.EntrustSound = false;
                    cbEntrustSound.setBackground(generateDrawable(R.mipmap.remind_sound_close));
                }
                // The put runs after both branches, so the saved value always equals the new
                // Global flag. These key strings are the only link to the stored setting, so
                // changing one saves the flag under a different name.
                SharePrefUtil.put(getApplicationContext(), "remind_entrust_sound", Global.EntrustSound);
                break;
            case R.id.cb_entrust_vibrate:
                if (cbEntrustVibrate.isChecked()) {
                    Global.EntrustVibrator = true;
                    // Same pattern for the vibrate channel: set the flag, preview a vibration
                    // only, show the "open" vibrate icon.
                    RemindPlay.play(getApplicationContext(), false, true);
                    cbEntrustVibrate.setBackground(generateDrawable(R.mipmap.remind_vibrate_open));
                } else {
                    Global.EntrustVibrator = false;
                    cbEntrustVibrate.setBackground(generateDrawable(R.mipmap.remind_vibrate_close));
                }
                SharePrefUtil.put(getApplicationContext(), "remind_entrust_vibrate", Global.EntrustVibrator);
                break;
            case R.id.cb_deal_sound:
                if (cbDealSound.isChecked()) {
                    Global.DealSound = true;
                    RemindPlay.play(getApplicationContext(), true, false);
                    cbDealSound.setBackground(generateDrawable(R.mipmap.remind_sound_open));
                } else {
                    Global.DealSound = false;
                    cbDealSound.setBackground(generateDrawable(R.mipmap.remind_sound_close));
                }
                SharePrefUtil.put(getApplicationContext(), "remind_deal_sound", Global.DealSound);
                break;
            case R.id.cb_deal_vibrate:
                if (cbDealVibrate.isChecked()) {
                    Global.DealVibrator = true;
                    RemindPlay.play(getApplicationContext(), false, true);
                    cbDealVibrate.setBackground(generateDrawable(R.mipmap.remind_vibrate_open));
                } else {
                    Global.DealVibrator = false;
                    cbDealVibrate.setBackground(generateDrawable(R.mipmap.remind_vibrate_close));
                }
                SharePrefUtil.put(getApplicationContext(), "remind_deal_vibrate", Global.DealVibrator);
                break;
            // The ID in this case, the one in bindView and the one in the layout must all agree,
            // or the click still toggles the box but nothing is saved.
            case R.id.cb_cancel_sound:
                if (cbCancelSound.isChecked()) {
                    Global.CancleSound = true;
                    RemindPlay.play(getApplicationContext(), true, false);
                    cbCancelSound.setBackground(generateDrawable(R.mipmap.remind_sound_open));
                } else {
                    Global.CancleSound = false;
                    cbCancelSound.setBackground(generateDrawable(R.mipmap.remind_sound_close));
                }
                SharePrefUtil.put(getApplicationContext(), "remind_cancel_sound", Global.CancleSound);
                break;
            // This case matches the ID as it is spelled here, and bindView looks up the same
            // spelling.
            case R.id.cb_cencel_vibrate:
                if (cbCencelVibrate.isChecked()) {
                    Global.CancleVibrator = true;
                    RemindPlay.play(getApplicationContext(), false, true);
                    cbCencelVibrate.setBackground(generateDrawable(R.mipmap.remind_vibrate_open));
                } else {
                    Global.CancleVibrator = false;
                    cbCencelVibrate.setBackground(generateDrawable(R.mipmap.remind_vibrate_close));
                }
                SharePrefUtil.put(getApplicationContext(), "remind_cancel_vibrate", Global.CancleVibrator);
                break;
            // Warn sound toggle updates Global.isYujingSound and saves it under
            // "remind_yujing_sound".
            case R.id.cb_warn_sound:
                if (cbWarnSound.isChecked()) {
                    Global.isYujingSound = true;
                    RemindPlay.play(getApplicationContext(), true, false);
                    cbWarnSound.setBackground(generateDrawable(R.mipmap.remind_sound_open));
                } else {
                    Global.isYujingSound = false;
                    cbWarnSound.setBackground(generateDrawable(R.mipmap.remind_sound_close));
                }
                SharePrefUtil.put(getApplicationContext(), "remind_yujing_sound", Global.isYujingSound);
                break;
            case R.id.cb_warn_vibrate:
                if (cbWarnVibrate.isChecked()) {
                    Global.isYujingVibrator = true;
                    RemindPlay.play(getApplicationContext(), false, true);
                    cbWarnVibrate.setBackground(generateDrawable(R.mipmap.remind_vibrate_open));
                } else {
                    Global.isYujingVibrator = false;
                    cbWarnVibrate.setBackground(generateDrawable(R.mipmap.remind_vibrate_close));
                }
                SharePrefUtil.put(getApplicationContext(), "remind_yujing_vibrate", Global.isYujingVibrator);
                break;
            // The "num" pair updates the isGuaDan flags and the "remind_guadan_*" keys rather than
            // any Yujing value.
            case R.id.cb_warn_sound_num:
                if (cbWarnSoundNum.isChecked()) {
                    Global.isGuaDanSound = true;
                    RemindPlay.play(getApplicationContext(), true, false);
                    cbWarnSoundNum.setBackground(generateDrawable(R.mipmap.remind_sound_open));
                } else {
                    Global.isGuaDanSound = false;
                    cbWarnSoundNum.setBackground(generateDrawable(R.mipmap.remind_sound_close));
                }
                SharePrefUtil.put(getApplicationContext(), "remind_guadan_sound", Global.isGuaDanSound);
                break;
            case R.id.cb_warn_vibrate_num:
                if (cbWarnVibrateNum.isChecked()) {
                    Global.isGuaDanVibrator = true;
                    RemindPlay.play(getApplicationContext(), false, true);
                    cbWarnVibrateNum.setBackground(generateDrawable(R.mipmap.remind_vibrate_open));
                } else {
                    Global.isGuaDanVibrator = false;
                    cbWarnVibrateNum.setBackground(generateDrawable(R.mipmap.remind_vibrate_close));
                }
                SharePrefUtil.put(getApplicationContext(), "remind_guadan_vibrate", Global.isGuaDanVibrator);
                break;
            // Only the eleven views registered in bindView reach this switch, so the default
            // branch is not reached by any of them.
            default:
                break;
        }
    }

    /**
     * Colors come from ThemeChangeUtil by name: "base_bg_theme_color" for backgrounds,
     * "base_line_color" for dividers and "base_text_color" for labels. The whole block is skipped
     * when ll_remind is not found, which leaves the layout's own colors and icons in place.
     */
    private void setViewsColor() {
        if (llRemind != null) {
            llRemind.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));
            rlActionbar.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));
            line1.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            tvEntrustnotice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

            // Only toggles that are off get the "close" icon here; toggles that are on keep the
            // background the layout gives them. For example, with EntrustSound false the sound box
            // shows remind_sound_close, and with it true the layout's default stays until a click
            // sets remind_sound_open.
            if (!Global.EntrustSound) {
                cbEntrustSound.setBackground(generateDrawable(R.mipmap.remind_sound_close));
            }

            if (!Global.EntrustVibrator) {
                cbEntrustVibrate.setBackground(generateDrawable(R.mipmap.remind_vibrate_close));
            }

            // The sections alternate between a divider and a label: line1 comes before the entrust
            // label, line2 before the deal label, and so on through line6 after the last pair.
            line2.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));

            tvDealnotice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

            if (!Global.DealSound) {
                cbDealSound.setBackground(generateDrawable(R.mipmap.remind_sound_close));
            }

            if (!Global.DealVibrator) {
                cbDealVibrate.setBackground(generateDrawable(R.mipmap.remind_vibrate_close));
            }

            line3.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));

            tvCancelnotice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

            if (!Global.CancleSound) {
                cbCancelSound.setBackground(generateDrawable(R.mipmap.remind_sound_close));
            }
            if (!Global.CancleVibrator) {
                cbCencelVibrate.setBackground(generateDrawable(R.mipmap.remind_vibrate_close));
            }


            // The fourth section, with the tv_alertnotice label, belongs to the Yujing flags.
            line4.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));

            tvAlertnotice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

            if (!Global.isYujingSound) {
                cbWarnSound.setBackground(generateDrawable(R.mipmap.remind_sound_close));
            }
            if (!Global.isYujingVibrator) {
                cbWarnVibrate.setBackground(generateDrawable(R.mipmap.remind_vibrate_close));
            }

            // The fifth section, with the tv_alertnotice_num label, belongs to the GuaDan flags.
            line5.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));

            tvAlertnoticeNum.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

            if (!Global.isGuaDanSound) {
                cbWarnSoundNum.setBackground(generateDrawable(R.mipmap.remind_sound_close));
            }
            if (!Global.isGuaDanVibrator) {
                cbWarnVibrateNum.setBackground(generateDrawable(R.mipmap.remind_vibrate_close));
            }

            line6.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        }

    }

    /**
     * Called with this activity, so every lookup searches this screen's own content view.
     */
    private void bindView(AppCompatActivity activity) {
        ivActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = activity.findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = activity.findViewById(R.id.iv_actionbar_right);
        cbEntrustSound = activity.findViewById(R.id.cb_entrust_sound);
        cbEntrustVibrate = activity.findViewById(R.id.cb_entrust_vibrate);
        cbDealSound = activity.findViewById(R.id.cb_deal_sound);
        cbDealVibrate = activity.findViewById(R.id.cb_deal_vibrate);
        cbCancelSound = activity.findViewById(R.id.cb_cancel_sound);
        cbCencelVibrate = activity.findViewById(R.id.cb_cencel_vibrate);
        cbWarnSound = activity.findViewById(R.id.cb_warn_sound);
        cbWarnVibrate = activity.findViewById(R.id.cb_warn_vibrate);
        cbWarnSoundNum = activity.findViewById(R.id.cb_warn_sound_num);
        cbWarnVibrateNum = activity.findViewById(R.id.cb_warn_vibrate_num);
        llRemind = activity.findViewById(R.id.ll_remind);
        rlActionbar = activity.findViewById(R.id.rl_actionbar);
        line1 = activity.findViewById(R.id.line1);
        tvEntrustnotice = activity.findViewById(R.id.tv_entrustnotice);
        line2 = activity.findViewById(R.id.line2);
        tvDealnotice = activity.findViewById(R.id.tv_dealnotice);
        line3 = activity.findViewById(R.id.line3);
        tvCancelnotice = activity.findViewById(R.id.tv_cancelnotice);
        line4 = activity.findViewById(R.id.line4);
        tvAlertnotice = activity.findViewById(R.id.tv_alertnotice);
        line5 = activity.findViewById(R.id.line5);
        tvAlertnoticeNum = activity.findViewById(R.id.tv_alertnotice_num);
        line6 = activity.findViewById(R.id.line6);

        // These lookups repeat IDs already found above and return the same view objects, so the
        // listeners land on the very checkboxes that onViewClicked reads through the typed fields.
        mIvActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        mCbEntrustSound = activity.findViewById(R.id.cb_entrust_sound);
        mCbEntrustVibrate = activity.findViewById(R.id.cb_entrust_vibrate);
        mCbDealSound = activity.findViewById(R.id.cb_deal_sound);
        mCbDealVibrate = activity.findViewById(R.id.cb_deal_vibrate);
        mCbCancelSound = activity.findViewById(R.id.cb_cancel_sound);
        mCbCencelVibrate = activity.findViewById(R.id.cb_cencel_vibrate);
        mCbWarnSound = activity.findViewById(R.id.cb_warn_sound);
        mCbWarnVibrate = activity.findViewById(R.id.cb_warn_vibrate);
        mCbWarnSoundNum = activity.findViewById(R.id.cb_warn_sound_num);
        mCbWarnVibrateNum = activity.findViewById(R.id.cb_warn_vibrate_num);

        // Each lambda passes the clicked view on unchanged, and onViewClicked tells the views
        // apart only by getId().
        mIvActionbarLeft.setOnClickListener(v -> onViewClicked(v));
        mCbEntrustSound.setOnClickListener(v -> onViewClicked(v));
        mCbEntrustVibrate.setOnClickListener(v -> onViewClicked(v));
        mCbDealSound.setOnClickListener(v -> onViewClicked(v));
        mCbDealVibrate.setOnClickListener(v -> onViewClicked(v));
        mCbCancelSound.setOnClickListener(v -> onViewClicked(v));
        mCbCencelVibrate.setOnClickListener(v -> onViewClicked(v));
        mCbWarnSound.setOnClickListener(v -> onViewClicked(v));
        mCbWarnVibrate.setOnClickListener(v -> onViewClicked(v));
        mCbWarnSoundNum.setOnClickListener(v -> onViewClicked(v));
        mCbWarnVibrateNum.setOnClickListener(v -> onViewClicked(v));
    }
}
