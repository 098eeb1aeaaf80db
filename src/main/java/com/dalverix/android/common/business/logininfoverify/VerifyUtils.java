/*
 * Groups the four contracts of the login-verify screen. The screen drives a Presenter, which calls
 * a Model, gets results back through Call, and updates the screen through View.
 */
package com.dalverix.android.common.business.logininfoverify;

import android.content.Context;

import com.drateren.beans.QuestionInfo;

import java.util.List;

public class VerifyUtils {

    public interface Presenter {
        void init();

        void verifyQA(Context context, String QAAnwer, String QAIndex, boolean remPw);

        void sendVerifySMS(Context context);

        void verifySMS(Context context, String smsCode, boolean remPw);

        void loadQA();
    }

    /**
     * Request methods return at once; their outcome arrives later through the Call passed in.
     */
    public interface Model {
        boolean hasSetMac();

        boolean hasSetQA();

        List<QuestionInfo> getQAList();

        String getPhoneNumber();

        void sendSMSMessage(Call call);

        void verifyQA(String paramArr, String msg, boolean isRemember, Call call);

        void verifySMS(String code, boolean isRemember, Call call);

        void loadQA(Call call);

        /**
         * Registers on the shared feed to take its replies; the presenter's init calls it each time
         * the screen shows, and delete removes it again when the screen is dismissed.
         */
        void add();

        /**
         * Undoes add; replies arriving afterwards no longer reach this model's stored Calls.
         */
        void delete();
    }

    public interface View {
        void canShowQA(boolean isShowQA);

        void canShowQAChang(boolean isShowQAChang);

        void verifyStart();

        void verifyFail();

        void dismiss();

        void showQAVerify();

        void showSMSVerify();

        void showVerifyPhoneNumber(String phoneNumber);

        void showQAList(List<QuestionInfo> list);

        void showQALoading();

        void hideQALoad();

        void showQALoadFaild();
    }

    /**
     * In both models here, success and fail run on the Android main thread, and fail receives the
     * feed's error message text.
     */
    public interface Call {
        void success();

        void fail(String error);
    }
}
