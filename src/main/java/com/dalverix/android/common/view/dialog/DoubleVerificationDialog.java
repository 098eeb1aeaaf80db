/*
 * Builds a two-tab second-step login dialog. One tab answers a security question picked from a
 * spinner, and the other enters an SMS code sent to a phone number. The dialog is the
 * LoginVerifyView for a LoginVerifyPresenter. After show() calls init(), the presenter pushes back
 * the question list, the phone number, loading states and whether the question tab may appear. On
 * confirm, the dialog validates the fields and calls verifyQA or verifySMS. Cancel stops the
 * trading data feed for the market type, then dismisses.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.adapter.SPQAAdapter;
import com.dalverix.android.common.business.logininfoverify.LoginVerifyPresenter;
import com.dalverix.android.common.business.logininfoverify.LoginVerifyView;
import com.dalverix.android.common.business.logininfoverify.VerifyUtils;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.LoginOutCountdownUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.AccessSelectorLayout;
import com.dalverix.android.common.view.ButtonCountdownUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.drateren.beans.QuestionInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DoubleVerificationDialog implements LoginVerifyView {

    private static final String TAG = "DoubleVerificationDialog";

    /**
     * Underline colour for the active tab; the other tab's underline is set transparent.
     */
    private int colorSelected = Color.parseColor("#2072cf");
    private int colorUnSelected = Color.parseColor("#666666");

    /**
     * True while the security-question tab is active; the confirm handler reads it to choose
     * between verifyQA and verifySMS.
     */
    private boolean isShowQa = true;
    /**
     * Last value the presenter passed to canShowQA; passing false also switches to the SMS tab.
     */
    private boolean canShowQA = true;
    /**
     * Set by verifyStart on confirm and cleared by verifyFail or dismiss, so confirm taps during a
     * pending check are ignored.
     */
    private boolean verifyIng = false;
    private Context mContext;
    private Dialog mDialog;
    private TextView tvPySq;
    private TextView tvContext;
    private TextView tvPhone;
    private TextView tvVerifyCode;

    private TextView btMibao;
    private TextView btSMS;

    private View llMibao;
    private View llSMS;

    private View lineMibao;
    private View lineSMS;

    private EditText etContext;
    private EditText etPhone;
    private EditText etVerifyCode;

    private Button btSendSMS;

    private AccessSelectorLayout btnConfirm, btnCancel;

    private Spinner spQA;

    /**
     * Questions from the presenter. The spinner's selected position indexes straight into this
     * list, so it must stay in the same order as the adapter built from it.
     */
    private List<QuestionInfo> qaList;
    private SPQAAdapter adapter;
    private LoginVerifyPresenter loginVerifyPresenter;
    /**
     * Secondary dialog, opened in its set-question mode by btSetQA.
     */
    private DoubleVerificationChangDialog changDialog;
    private MarketTpye.GeneralType type;

    private TextView btSetQA;
    private Checkable cbRemember;

    private View llLoading;
    private ImageView ivLoading;
    private TextView tvLoadMsg;
    private TextView tvReload;

    private TextView tvRemember;

    /**
     * Order matters: init() must inflate spQA and the other views before the presenter is built
     * with this view and before the layout listener is attached to spQA.
     */
    private DoubleVerificationDialog(Context context, MarketTpye.GeneralType type) {
        mContext = context;
        this.type = type;

        changDialog = DoubleVerificationChangDialog.getInstances(context, type);

        init();
        loginVerifyPresenter = new LoginVerifyPresenter(type, this);

        // Match the drop-down to the spinner's size once it has been laid out
        spQA.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = spQA.getWidth();
                int height = spQA.getHeight();
                // Width and height are zero before the first layout pass. Once both are known the
                // listener removes itself, so sizing happens once; a 300x48 px spinner gets a 300
                // px drop-down offset 48 px down.
                if (width > 0 && height > 0) {
                    spQA.setDropDownWidth(width);
                    spQA.setDropDownVerticalOffset(height);
                    spQA.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Each call builds a new dialog with its own presenter and views; nothing is cached.
     */
    public static DoubleVerificationDialog getInstances(Context context, MarketTpye.GeneralType type) {
        return new DoubleVerificationDialog(context, type);
    }

    private void init() {
        // Inflated with no parent; only the child with id layout is set as the dialog content
        // below.
        View content = LayoutInflater.from(mContext).inflate(R.layout.dialog_double_verification, null);

        View contentLayout = content.findViewById(R.id.layout);

        btMibao = content.findViewById(R.id.bt_mibao);
        btSMS = content.findViewById(R.id.bt_sms);

        llMibao = content.findViewById(R.id.ll_mibao);
        llSMS = content.findViewById(R.id.ll_sms);

        lineMibao = content.findViewById(R.id.line_mibao);
        lineSMS = content.findViewById(R.id.line_sms);

        tvPySq = content.findViewById(R.id.tv_py_sq);
        tvContext = content.findViewById(R.id.tv_context);
        tvPhone = content.findViewById(R.id.tv_phone);
        tvVerifyCode = content.findViewById(R.id.tv_verify_code);

        etPhone = content.findViewById(R.id.et_phone);
        etVerifyCode = content.findViewById(R.id.et_verify_code);
        etContext = content.findViewById(R.id.et_context);

        spQA = content.findViewById(R.id.sp_qa);

        btSendSMS = content.findViewById(R.id.bt_sendSMS);

        btnConfirm = content.findViewById(R.id.access_dialog_layout_confirm);
        btnCancel = content.findViewById(R.id.access_dialog_layout_cancel);

        btSetQA = content.findViewById(R.id.bt_setQA);

        cbRemember = content.findViewById(R.id.cb_remember);

        llLoading = content.findViewById(R.id.ll_laoding);
        ivLoading = content.findViewById(R.id.iv_loading);
        tvLoadMsg = content.findViewById(R.id.tv_laod_msg);
        tvReload = content.findViewById(R.id.tv_reload);

        tvRemember = content.findViewById(R.id.tv_remember);

        // throttleFirst lets the first click through and drops further clicks for two seconds, so
        // a double tap opens the setup dialog once.
        RxView.clicks(btSetQA).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            changDialog.setSetQAModel();
            changDialog.show();
        });

        Dialog dialog = new Dialog(mContext, R.style.dialog_market);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // This later call wins, so a touch outside the dialog does not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        mDialog = dialog;

        btSMS.setOnClickListener(view -> showSMSVerify());

        btMibao.setOnClickListener(view -> showQAVerify());

        btnCancel.setOnClickListener(v -> {

            // Stops the feed matching the market type; any other type just dismisses.
            switch (type) {
                case FUTURE:
                    TraderDataFeedFactory.getInstances(mContext).stop();
                    break;
                case STOCK:
                    StockTraderDataFeedFactory.getInstances(mContext).stop();
                    break;
                case CFUTURE:
                    ChinaFuturesTradeDataFeedFactory.getInstances(mContext).stop();
                    break;
                default:
                    break;
            }
            dismiss();
        });

        btnConfirm.setOnClickListener(v -> {
            if (verifyIng) {
                return;
            }
            // Marked busy before validation. Each early return below calls verifyFail, which
            // clears the flag so the button works again.
            verifyStart();
            if (isShowQa) {
                // With no questions loaded (null or empty) there is nothing to answer, so the
                // check fails locally without calling the presenter.
                if (qaList == null || qaList.isEmpty()) {
                    ToastUtil.showShort(R.string.orderpage_pwprotect_check1);
                    verifyFail();
                    return;
                }
                // The position maps directly into qaList because showQAList built the adapter from
                // this same list.
                int position = spQA.getSelectedItemPosition();

                QuestionInfo questionInfo = qaList.get(position);

                String answer = etContext.getText().toString();
                if (answer.length() == 0) {
                    ToastUtil.showShort(R.string.orderpage_pwprotect_check2);
                    verifyFail();
                    return;
                }

                loginVerifyPresenter.verifyQA(mContext, questionInfo.id, answer, cbRemember.isChecked());
            } else {
                // Both the phone and code fields must be non-empty, but only the code and the
                // remember flag are passed to the presenter.
                if (etPhone.getText().toString().length() <= 0) {
                    ToastUtil.showShort(R.string.orderpage_pwprotect_check3);
                    verifyFail();
                    return;
                }
                String answer = etVerifyCode.getText().toString();
                if (answer.length() <= 0) {
                    ToastUtil.showShort(R.string.orderpage_pwprotect_check4);
                    verifyFail();
                    return;
                }

                loginVerifyPresenter.verifySMS(mContext, answer, cbRemember.isChecked());
            }
        });
    }

    /**
     * Shows the dialog first, then resets remember to checked on every show. It gives the
     * presenter a new LoginOutCountdownUtil before init(), so the helper is in place when the
     * presenter starts.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
        cbRemember.setChecked(true);
        loginVerifyPresenter.setLoginOutCountdownUtil(new LoginOutCountdownUtil(mContext, type));
        loginVerifyPresenter.init();
    }

    @Override
    public void dismiss() {
        // Also clears the busy flag and calls the presenter's delete(), so a later show() supplies
        // a fresh countdown helper and calls init() again.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        verifyIng = false;
        loginVerifyPresenter.delete();
    }

    @Override
    public void verifyStart() {
        verifyIng = true;
    }

    @Override
    public void verifyFail() {
        verifyIng = false;
    }

    @Override
    public void canShowQA(boolean hid) {
        canShowQA = hid;
        if (!hid) {
            showSMSVerify();
        }
    }

    @Override
    public void canShowQAChang(boolean show) {
        if (show) {
            btSetQA.setVisibility(View.VISIBLE);
        } else {
            btSetQA.setVisibility(View.GONE);
        }
    }

    @Override
    public void showQAVerify() {
        isShowQa = true;

        llMibao.setVisibility(View.VISIBLE);
        llSMS.setVisibility(View.GONE);

        lineMibao.setBackgroundColor(colorSelected);
        lineSMS.setBackgroundColor(Color.TRANSPARENT);

        btMibao.setTextColor(mContext.getResources().getColor(R.color.colorBlue_2072CF));
        btSMS.setTextColor(mContext.getResources().getColor(R.color.colorGray_999999));

        etContext.setText("");
    }

    @Override
    public void showSMSVerify() {
        isShowQa = false;

        llSMS.setVisibility(View.VISIBLE);
        llMibao.setVisibility(View.GONE);

        lineSMS.setBackgroundColor(colorSelected);
        lineMibao.setBackgroundColor(Color.TRANSPARENT);

        btMibao.setTextColor(mContext.getResources().getColor(R.color.colorGray_999999));
        btSMS.setTextColor(mContext.getResources().getColor(R.color.colorBlue_2072CF));

        // Focus is moved to the code field and its text cleared, so the user starts typing a fresh
        // code.
        etVerifyCode.requestFocus();
        etVerifyCode.setText("");
    }

    @Override
    public void showQAList(List<QuestionInfo> list) {
        qaList = list;
        adapter = new SPQAAdapter(list, mContext);
        spQA.setAdapter(adapter);
        spQA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showVerifyPhoneNumber(String tel) {
        etPhone.setText(tel);

        if (tel.length() > 0) {
            ButtonCountdownUtil.bindDountdown(mContext, btSendSMS, "verify", new VerifyUtils.Call() {
                @Override
                public void success() {
                    LogUtils.d(TAG, "sendSMSSuccess");
                    loginVerifyPresenter.sendVerifySMS(mContext);
                }

                @Override
                public void fail(String msg) {

                }
            });
        } else {
            RxView.clicks(btSendSMS).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                ToastUtil.showShort(R.string.orderpage_pwprotect_check3);
            });
        }
    }

    @Override
    public void showQALoading() {
        Animation loadAnima = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        loadAnima.setInterpolator(lin);
        if (loadAnima != null) {
            ivLoading.startAnimation(loadAnima);
        }
        llLoading.setVisibility(View.VISIBLE);
        tvReload.setVisibility(View.GONE);
        tvReload.setOnClickListener(null);
        ivLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQALoadFaild() {
        ivLoading.clearAnimation();
        tvReload.setVisibility(View.VISIBLE);
        ivLoading.setVisibility(View.GONE);

        RxView.clicks(tvReload).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            loginVerifyPresenter.loadQA();
        });
    }

    @Override
    public void hideQALoad() {
        // Hides the whole loading panel and stops the icon animation.
        llLoading.setVisibility(View.GONE);
        ivLoading.clearAnimation();
    }
}
