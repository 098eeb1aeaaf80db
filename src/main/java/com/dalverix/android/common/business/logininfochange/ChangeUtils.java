/*
 * Groups the contracts of the change screen: the presenter takes user actions, the model talks to
 * a trader feed, and Call carries each asynchronous result back.
 */
package com.dalverix.android.common.business.logininfochange;

import android.content.Context;

import com.drateren.beans.QuestionInfo;

import java.util.List;

public class ChangeUtils {
    public interface Presenter {

        void init();

        void changePassword(Context context,String loginType,String oldPassword, String newPassword);

        void changeQA(Context context,String password, String question, String answer);

        void loadQA();

        void delete();
    }

    public interface View {

        void showChangePassword();

        void showChangeQA();

        void changePWDSuccess();

        void changQASuccess();

        void dismiss();

        void changePWDFailure();

        void showQALoading();

        void showQALoadFaild();

        void hideQALoad();

        void showQAList(List<QuestionInfo> info);
    }

    public interface Model{
        void changePassword(String oldPassword,String newPassword,ChangeUtils.Call changePasswordCall);

        void changeQA(String password,String question,String answer,ChangeUtils.Call changeQACall);

        void loadQA(ChangeUtils.Call loadQACall);

        /**
         * After a successful question change, records on the feed that a question is now set.
         */
        void chanedQA();
        /**
         * The presenter treats a null result and an empty result differently.
         */
        List<QuestionInfo> getQAList();

        /**
         * Registers on the shared feed to take its replies; the presenter's init calls it each time
         * the screen shows.
         */
        void add();

        void delete();
    }

    /**
     * At most one of these runs per reply, and fail carries the feed's result string.
     */
    public interface Call{
        void success();
        void fail(String msg);
    }
}
