/*
 * Picks the stock or futures model from the market type in the constructor and connects it to the
 * view. init registers the model on its feed, shows the phone number formatted by
 * PhoneUtils.fromtPhone, chooses question or SMS verification and fills the question list. Each
 * verify request passes a LoginVerify, which runs the logout countdown until the reply comes.
 * setLoginOutCountdownUtil must be called before init or any verify call, since both use the
 * countdown.
 */
package com.dalverix.android.common.business.logininfoverify;

import android.content.Context;

import com.dalverix.android.common.R;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.LoginOutCountdownUtil;
import com.dalverix.android.common.utils.PhoneUtils;
import com.dalverix.android.common.utils.ToastUtil;

public class LoginVerifyPresenter implements VerifyUtils.Presenter {
    private final static String TAG = LoginVerifyPresenter.class.getSimpleName();

    private LoginOutCountdownUtil loginOutCountdownUtil;

    private VerifyUtils.Model model;
    private VerifyUtils.View view;

    /**
     * An unknown market type leaves model null; init then only shows a toast and returns before
     * registering anything.
     */
    public LoginVerifyPresenter(MarketTpye.GeneralType generalType, VerifyUtils.View view) {
        this.view = view;
        switch (generalType) {
            case STOCK:
                model = new StockLoginVerifyModel();
                break;
            case FUTURE:
                model = new FuturesLoginVerifyModel();
                break;
            default:

                break;
        }
    }

    public void setLoginOutCountdownUtil(LoginOutCountdownUtil loginOutCountdownUtil) {
        this.loginOutCountdownUtil = loginOutCountdownUtil;
    }

    @Override
    public void init() {
        // Stops any countdown still running, such as one from an earlier attempt, before the
        // screen is set up again.
        loginOutCountdownUtil.cancel();
        if (model == null) {
            ToastUtil.showShort("密保问题显示有误");
            return;
        }
        model.add();
        //显示手机号
        String number = model.getPhoneNumber();
        String fromtPhone = PhoneUtils.fromtPhone(number);
        view.showVerifyPhoneNumber(fromtPhone);
        // Passes null because the method reads only the model's flags, not the event.
        onNeedUpdateQAShowStatusEvent(null);
        // Users with security questions set get question verification first; otherwise SMS
        // verification shows.
        if (model.hasSetQA()) {
            view.showQAVerify();
        } else {
            view.showSMSVerify();
        }

        // An empty cached list shows the load-failed state; the list is handed to the view in
        // either case.
        if (model.getQAList().isEmpty()) {
            view.showQALoadFaild();
        } else {
            view.hideQALoad();
        }
        //显示密保问题
        view.showQAList(model.getQAList());
    }

    @Override
    public void verifyQA(Context context, String answer, String qaIndex, boolean remPw) {
        // Without security questions set, question verification fails at once with a toast and no
        // request is sent.
        if (!model.hasSetQA()) {
            ToastUtil.showShort(context.getString(R.string.not_encrypted_sms));
            view.verifyFail();
            return;
        }
        model.verifyQA(answer, qaIndex, remPw, new LoginVerify(context));
    }

    @Override
    public void sendVerifySMS(Context context) {
        model.sendSMSMessage(new VerifyUtils.Call() {
            @Override
            public void success() {
                LogUtils.d(TAG, "验证码发送成功");
                ToastUtil.showShort(context.getString(R.string.verification_code_success));
            }

            @Override
            public void fail(String error) {
                LogUtils.d(TAG, "验证码发送失败:" + error);
                ToastUtil.showShort(error);
            }
        });
    }

    @Override
    public void verifySMS(Context context, String smsCode, boolean remPw) {
        model.verifySMS(smsCode, remPw, new LoginVerify(context));
    }

    @Override
    public void loadQA() {
        view.showQALoading();
        model.loadQA(new VerifyUtils.Call() {
            @Override
            public void success() {
                // Reads the list anew from the model once the feed reports success.
                view.showQAList(model.getQAList());
                view.hideQALoad();
            }

            @Override
            public void fail(String error) {
                view.showQALoadFaild();
            }
        });
    }

    /**
     * Stops the model taking the feed's replies; init starts it again.
     */
    public void delete() {
        if (model != null) {
            model.delete();
        }
    }

    public void onNeedUpdateQAShowStatusEvent(UpdateQAShowEvent event) {
        // canShowQAChang gets true only when neither flag is set; for example hasSetQA false and
        // hasSetMac true gives false.
        if (!model.hasSetQA() && !model.hasSetMac()) {
            view.canShowQAChang(true);
        } else {
            view.canShowQAChang(false);
        }
    }

    /**
     * Shared callback for both verify paths: constructing it starts the logout countdown labelled
     * with the verification string, and either reply cancels it. Success closes the view, and
     * failure shows the error and calls verifyFail.
     */
    public class LoginVerify implements VerifyUtils.Call {
        private Context mContext;

        public LoginVerify(Context context) {
            mContext = context;
            loginOutCountdownUtil.start(context.getString(R.string.verification));
        }

        @Override
        public void success() {
            ToastUtil.showShort(mContext.getString(R.string.identity_verification_success));
            loginOutCountdownUtil.cancel();
            view.dismiss();
        }

        @Override
        public void fail(String error) {
            ToastUtil.showShort(error);
            loginOutCountdownUtil.cancel();
            view.verifyFail();
        }
    }

}
