/*
 * Serves the change screen against the futures trader feed. Each request stores its callback and
 * sends a message on the feed, and the reply comes back later through the java.util.Observer
 * update. update moves every TraderTag onto the Android main thread. handleTag then picks the
 * stored callback by message type: it calls success when the result equals ErrorCode.SUCCESS and
 * fail with that result otherwise. add must be called before sending, and delete stops further
 * replies.
 */
package com.dalverix.android.common.business.logininfochange;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.LogUtils;
import com.drateren.beans.ErrorCode;
import com.drateren.beans.QuestionInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FuturesChangeModel implements ChangeUtils.Model, Observer {

    private TraderDataFeed dataFeed;
    /**
     * There is one callback per request kind, and the fields are never cleared. A new request
     * replaces the stored callback, so only the latest caller hears the reply.
     */
    private ChangeUtils.Call changePasswordCall;
    private ChangeUtils.Call changeQACall;
    private ChangeUtils.Call loadQACall;
    public FuturesChangeModel() {
        dataFeed = TraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance());
    }

    /**
     * This must precede any request; otherwise the feed's reply never reaches update.
     */
    @Override
    public void add() {
        dataFeed.addObserver(this);
    }

    @Override
    public List<QuestionInfo> getQAList() {
        return dataFeed.getQuestionList();
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, ChangeUtils.Call changePasswordCall) {
        this.changePasswordCall = changePasswordCall;
        LogUtils.d("laji", dataFeed.isConnrcted());
        dataFeed.sendModifyPWDMessage(oldPassword, newPassword);
    }

    @Override
    public void changeQA(String password, String question, String answer, ChangeUtils.Call changeQACall) {
        this.changeQACall = changeQACall;
        dataFeed.sendSetVerifyQA(password,question,answer);
    }

    @Override
    public void loadQA(ChangeUtils.Call loadQACall) {
        this.loadQACall = loadQACall;
        dataFeed.sendQuestionListSearch();
    }

    @Override
    public void chanedQA() {
        dataFeed.setHasSetQA(true);
    }

    @Override
    public void delete() {
        if (null != dataFeed) {
            dataFeed.deleteObserver(this);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Arguments that are not a TraderTag are ignored. The tag is wrapped in a one-item RxJava
        // stream and delivered on the main thread, so callbacks can update the view whatever
        // thread the feed notifies on.
        if (arg instanceof TraderTag) {
            io.reactivex.Observable.just((TraderTag) arg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(msg -> {
                        handleTag(msg);
                    });
        }
    }

    private void handleTag(TraderTag tag) {
        switch (tag.mType) {
            // password change result
            case TraderTag.TRADER_TYPE_MODIFY_PWD:
            case TraderTag.UNIFIED_TRADER_TYPE_MODIFYPW:
                // Both case labels above carry a password reply and share this handling.
                String changePWDResult = tag.TRADER_TYPE_ERROR_MSG;
                // The result field itself is compared with ErrorCode.SUCCESS; any other string
                // goes to fail unchanged.
                if (changePWDResult.equals(ErrorCode.SUCCESS)) {
                    if (changePasswordCall != null) {
                        changePasswordCall.success();
                    }
                } else {
                    if (changePasswordCall != null) {
                        changePasswordCall.fail(changePWDResult);
                    }
                }
                break;
            // security question set result
            case TraderTag.TRADER_SOCKET_SETVERIFYQA:
                String setVerifyQAResult = tag.TRADER_SOCKET_SETVERIFYQA_ERROR_MSG;
                if (setVerifyQAResult.equals(ErrorCode.SUCCESS)) {
                    if (changeQACall != null) {
                        changeQACall.success();
                    }
                } else {
                    if (changeQACall != null) {
                        changeQACall.fail(setVerifyQAResult);
                    }
                }
                break;
            // question list result
            case TraderTag.TRADER_SOCKET_ONLY_GET_QUESTION:
                String onlyGetQuestionResult = tag.TRADER_SOCKET_ONLY_GET_QUESTION_ERROR_MSG;
                // Without a stored load callback the reply is dropped. The questions are read from
                // the feed afterwards, not from the tag.
                if (loadQACall != null) {
                    if (onlyGetQuestionResult.equals(ErrorCode.SUCCESS)) {
                        loadQACall.success();
                    } else {
                        loadQACall.fail(onlyGetQuestionResult);
                    }
                }
                break;
            // Other message types on the shared feed are ignored.
            default:
                break;
        }
    }




}
