/*
 * Shows a modal dialog with two tabs for the market type given at construction: one changes the
 * login password, the other changes the question and its answer. init inflates the layout, applies
 * theme colors and wires the tab, cancel and confirm clicks. Confirm checks the active tab's
 * fields and passes them to ChangePresenter. The presenter calls back through the ChangeView
 * methods to switch tabs, fill the question spinner and drive the loading row. isShowPassword is
 * the shared state that tells confirm which tab is active, and setSetQAModel must be called before
 * show to open in question-only mode.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.adapter.SPQAAdapter;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.logininfochange.ChangePresenter;
import com.dalverix.android.common.business.logininfochange.ChangeView;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.drateren.beans.QuestionInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 密码修改，密保修改
 */
public class DoubleVerificationChangDialog implements ChangeView {
    Context mContext;
    /**
     * Fixed color for the active tab's underline; the inactive underline is set transparent rather
     * than to a color.
     */
    int colorSelected = Color.parseColor("#2072cf");
    int colorUnSelected = Color.parseColor("#666666");
    /**
     * Theme colors for the tab labels: colorSelected2 goes on the active tab's text and
     * colorUnSelected2 on the other.
     */
    int colorSelected2 = ThemeChangeUtil.getColor("colorBlue_2072CF", true);
    int colorUnSelected2 = ThemeChangeUtil.getColor("base_tabbar_text_color", true);
    Dialog mDialog;
    TextView btPasswd, btQA;
    TextView btCancel, btConfirm;
    View llPasswd, llQA, linePasswd, lineQA, llPy;
    TextView tvOldPassword, tvNewPassword, tvNewRepassword, tvPyPassword, tvContext, tvPySq;
    EditText etOldPassword, etNewPassword, etNewRepasswd, etPyPassword, etContext;
    Spinner spQA;
    SPQAAdapter adapter;
    View llLoading;
    ImageView ivLoading;
    TextView tvLoadMsg;
    TextView tvReload;
    /**
     * Questions last passed to showQAList; confirm reads the id at the spinner's selected position
     * from this list, so it must hold the same list the adapter shows.
     */
    List<QuestionInfo> qaList;
    /**
     * True while the password tab is shown, which makes confirm run the password branch; only
     * showChangePassword and showChangeQA change it.
     */
    boolean isShowPassword = true;
    /**
     * Once setSetQAModel sets this it is never cleared, so every later show opens in question-only
     * mode.
     */
    boolean isSetQAModel = false;

    ChangePresenter presenter;
    MarketTpye.GeneralType type;

    View tipPass;

    /**
     * Views and listeners are built before the presenter exists; the click handlers only read
     * presenter when clicked, so this order does not affect them.
     */
    public DoubleVerificationChangDialog(Context context, MarketTpye.GeneralType type) {
        this.mContext = context;
        this.type = type;
        init();
        presenter = new ChangePresenter(this, type);
    }

    /**
     * Builds a new dialog on each call; no instance is kept.
     */
    public static DoubleVerificationChangDialog getInstances(Context context, MarketTpye.GeneralType type) {
        return new DoubleVerificationChangDialog(context, type);
    }

    private void init() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_double_verification_chang, null);
        View layoutRoot = layout.findViewById(R.id.layout);
        LinearLayout llLayout = layout.findViewById(R.id.ll_layout);
        btPasswd = layout.findViewById(R.id.bt_passwd);
        btQA = layout.findViewById(R.id.bt_qa);
        llPasswd = layout.findViewById(R.id.ll_passwd);
        llQA = layout.findViewById(R.id.ll_qa);
        llPy = layout.findViewById(R.id.ll_py_password);
        linePasswd = layout.findViewById(R.id.line_passwd);
        lineQA = layout.findViewById(R.id.line_qa);
        tvOldPassword = layout.findViewById(R.id.tv_old_passwd);
        tvNewPassword = layout.findViewById(R.id.tv_new_passwd);
        tvNewRepassword = layout.findViewById(R.id.tv_new_repassword);
        etOldPassword = layout.findViewById(R.id.et_old_passwd);
        etNewPassword = layout.findViewById(R.id.et_new_passwd);
        etNewRepasswd = layout.findViewById(R.id.et_new_repasswd);
        etPyPassword = layout.findViewById(R.id.et_py_passwd);
        etContext = layout.findViewById(R.id.et_context);
        spQA = layout.findViewById(R.id.sp_qa);
        tvPyPassword = layout.findViewById(R.id.tv_py_password);
        tvPySq = layout.findViewById(R.id.tv_py_sq);
        tvContext = layout.findViewById(R.id.tv_context);
        btConfirm = layout.findViewById(R.id.bt_confirm);
        btCancel = layout.findViewById(R.id.bt_cancel);
        llLoading = layout.findViewById(R.id.ll_laoding);
        ivLoading = layout.findViewById(R.id.iv_loading);
        tvLoadMsg = layout.findViewById(R.id.tv_laod_msg);
        tvReload = layout.findViewById(R.id.tv_reload);
        tipPass = layout.findViewById(R.id.tip_pass);
        // Every color is looked up by name from the current theme each time a dialog is built.
        layoutRoot.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_color", true));
        tvOldPassword.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", true));
        tvNewRepassword.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", true));
        tvNewPassword.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", true));
        tvPyPassword.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", true));
        tvPySq.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", true));
        tvContext.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", true));
        etOldPassword.setTextColor(ThemeChangeUtil.getColor("colorBlack", true));
        etNewPassword.setTextColor(ThemeChangeUtil.getColor("colorBlack", true));
        etNewRepasswd.setTextColor(ThemeChangeUtil.getColor("colorBlack", true));
        etPyPassword.setTextColor(ThemeChangeUtil.getColor("colorBlack", true));
        etContext.setTextColor(ThemeChangeUtil.getColor("colorBlack", true));
        tvLoadMsg.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", true));

        llLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_square_angle_white));
        // Of the two setCanceledOnTouchOutside calls, the later false one is in effect, so a touch
        // outside the dialog does not close it.
        mDialog = new Dialog(mContext, R.style.dialog_market);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(layoutRoot,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setCanceledOnTouchOutside(false);

        btPasswd.setOnClickListener((v) -> {
            showChangePassword();
        });
        btQA.setOnClickListener((v) -> {
            showChangeQA();
        });
        // Cancel goes through dismiss, so the keyboard is hidden and the presenter is released.
        RxView.clicks(btCancel).subscribe((v) -> {
            dismiss();
        });
        // throttleFirst lets the first click through and drops further clicks for 2 seconds, so a
        // double tap sends one request.
        RxView.clicks(btConfirm).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe((o) -> {
            if (isShowPassword) {
//                密码修改点击确定
                String oldPassWord = etOldPassword.getText().toString();
                String newPassWord = etNewPassword.getText().toString();
                String reNewPassword = etNewRepasswd.getText().toString();
                // The three empty checks use trimmed text, so a field holding only spaces counts
                // as empty; the later checks use the untrimmed text.
                if (CommonUtils.isEmpty(oldPassWord.trim())) {
                    ToastUtil.showShort(R.string.orderpage_modifypassword_check1);
                    return;
                }
                if (CommonUtils.isEmpty(newPassWord.trim())) {
                    ToastUtil.showShort(R.string.orderpage_modifypassword_check2);
                    return;
                }

                if (CommonUtils.isEmpty(reNewPassword.toString().trim())) {
                    ToastUtil.showShort(R.string.orderpage_modifypassword_check3);
                    return;
                }

                // Accepts 8 to 20 letters and digits that are not all digits and not all letters:
                // "abc12345" passes, while "12345678", "abcdefgh" and "abc123" fail.
                if (!newPassWord.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$")) {
                    ToastUtil.showLong(R.string.orderpage_modifypassword_check4);
                    return;
                }

                // compareTo returns 0 only for identical strings, so the repeated password must
                // match exactly, including case.
                if (newPassWord.compareTo(reNewPassword) != 0) {
                    ToastUtil.showShort(R.string.orderpage_modifypassword_check5);
                    return;
                }
                // FUTURE sends "0" and STOCK sends "1"; any other market type keeps the default
                // "0" and skips the old-password check.
                String type = "0";
                switch (this.type) {
                    case FUTURE:
                        type = "0";
                        // The old password is checked against the stored one only when one is
                        // stored; with none stored, the presenter receives the typed value
                        // unchecked.
                        if (!CommonUtils.isEmpty(Global.userPassWd)
                                && oldPassWord.compareTo(Global.userPassWd) != 0) {
                            ToastUtil.showShort(R.string.orderpage_modifypassword_check6);
                            return;
                        }
                        break;
                    case STOCK:
                        type = "1";
                        if (!CommonUtils.isEmpty(Global.stockUserPassWd)
                                && oldPassWord.compareTo(Global.stockUserPassWd) != 0) {
                            ToastUtil.showShort(R.string.orderpage_modifypassword_check6);
                            return;
                        }
                        break;
                }
                presenter.changePassword(mContext, type, oldPassWord, newPassWord);
            } else {
//                密保修改点击确定
                String pyPwd = etPyPassword.getText().toString();
                String context = etContext.getText().toString();
                String id = "";
                // With no question list loaded, id stays empty and the check below stops the
                // submit.
                if (qaList != null && !qaList.isEmpty()) id = qaList.get(spQA.getSelectedItemPosition()).id;
                // Unlike the password tab, these two checks use length, so text made only of
                // spaces passes.
                if (pyPwd.length() <= 0) {
                    ToastUtil.showShort(R.string.orderpage_modifypassword_check7);
                    return;
                }
                if (CommonUtils.isEmpty(id)) {
                    ToastUtil.showShort(R.string.orderpage_modifypassword_check8);
                    return;
                }
                if (context.length() <= 0) {
                    ToastUtil.showShort(R.string.orderpage_modifypassword_check9);
                    return;
                }

                presenter.changeQA(mContext, pyPwd, id, context);
            }
        });


    }

    public void setSetQAModel() {
        isSetQAModel = true;
    }

    public void show() {
        if (mDialog != null)
            mDialog.show();
        // presenter.init runs after the dialog is shown, and the fields are cleared on every show,
        // so text from an earlier opening never carries over.
        presenter.init();
        etNewPassword.setText("");
        etOldPassword.setText("");
        etNewRepasswd.setText("");
        etPyPassword.setText("");
        etContext.setText("");
//        密保
        if (isSetQAModel) {
            showChangeQA();
            btQA.setText(R.string.orderpage_modifypassword_check10);
//            判断是期货 还是 股票的 操作
            switch (type) {
                case FUTURE:
                    // In question-only mode the stored password for the market type is filled in,
                    // because its row is hidden and the user cannot type it.
                    etPyPassword.setText(Global.userPassWd);
                    break;
                case STOCK:
                    etPyPassword.setText(Global.stockUserPassWd);
                    break;
            }
            // Hiding the password tab and the question underline leaves the question form as the
            // only view.
            llPy.setVisibility(View.GONE);
            btPasswd.setVisibility(View.GONE);
            lineQA.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is closed using the focused view's window token before the dialog goes
        // away.
        if (mDialog != null) {
            View view = mDialog.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            mDialog.dismiss();
        }
        // presenter.delete runs even when there is no dialog.
        presenter.delete();
    }

    @Override
    public void showChangePassword() {
        // The tab switch is made only with visibility and colors; text typed in the hidden tab
        // stays.
        isShowPassword = true;
        llPasswd.setVisibility(View.VISIBLE);
        llQA.setVisibility(View.GONE);
        linePasswd.setBackgroundColor(colorSelected);
        lineQA.setBackgroundColor(Color.TRANSPARENT);
        btPasswd.setTextColor(colorSelected2);
        btQA.setTextColor(colorUnSelected2);
        tipPass.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChangeQA() {
        // A drop-down offset of 0 means the spinner has not yet been sized; after the next layout
        // the listener removes itself and sizes the drop-down to the spinner, e.g. a 300 by 40
        // pixel spinner gets a 300 pixel wide list opening 40 pixels down, just below it.
        if (spQA.getDropDownVerticalOffset() == 0)
            spQA.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    spQA.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    spQA.setDropDownWidth(spQA.getWidth());
                    spQA.setDropDownVerticalOffset(spQA.getHeight());
                }
            });
        // Also hides the password tip, which applies only to the password tab.
        isShowPassword = false;
        llQA.setVisibility(View.VISIBLE);
        llPasswd.setVisibility(View.GONE);
        lineQA.setBackgroundColor(colorSelected);
        linePasswd.setBackgroundColor(Color.TRANSPARENT);
        btPasswd.setTextColor(colorUnSelected2);
        btQA.setTextColor(colorSelected2);
        tipPass.setVisibility(View.GONE);
    }

    /**
     * The presenter's success and failure callbacks take no action in this dialog.
     */
    @Override
    public void changePWDSuccess() {

    }

    @Override
    public void changePWDFailure() {

    }

    @Override
    public void changQASuccess() {

    }

    @Override
    public void showQAList(List<QuestionInfo> list) {
        // A new adapter is built for each list, so a reload replaces the spinner's items and the
        // selection goes back to the adapter's default.
        qaList = list;
        adapter = new SPQAAdapter(list, mContext);
        spQA.setAdapter(adapter);
        spQA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is told the picked position so it can mark that row.
                adapter.setSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    public void showQALoading() {
        // The loading icon spins at a constant rate because of the linear interpolator.
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        if (anim != null)
            ivLoading.startAnimation(anim);
        llLoading.setVisibility(View.VISIBLE);
        tvReload.setVisibility(View.GONE);
        // The reload link is hidden and its listener removed while a load is running.
        tvReload.setOnClickListener(null);
        ivLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQALoadFaild() {
        ivLoading.clearAnimation();
        tvReload.setVisibility(View.VISIBLE);
        ivLoading.setVisibility(View.GONE);
        // The reload click asks the presenter to load the questions again, with the same 2 second
        // throttle as confirm.
        RxView.clicks(tvReload).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe((v) -> {
            presenter.loadQA();
        });
    }

    @Override
    public void hideQALoad() {
        // Hides the whole loading row and stops the icon's animation once the questions are in.
        llLoading.setVisibility(View.GONE);
        ivLoading.clearAnimation();
    }


}
