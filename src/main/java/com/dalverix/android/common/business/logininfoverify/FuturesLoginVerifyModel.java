/*
 * Bridges the futures trader feed to the verify presenter. Each request method stores the caller's
 * Call in a field and sends a request on the TraderDataFeed. The feed's replies come back through
 * update as TraderTag objects. update moves each reply onto the Android main thread, and handleTag
 * then matches its type and calls success or fail on the stored Call. add must run before a
 * request for its reply to arrive here, and only the latest Call of each kind is kept, so a second
 * request replaces the first one's callback.
 */
package com.dalverix.android.common.business.logininfoverify;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.drateren.beans.ErrorCode;
import com.drateren.beans.QuestionInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FuturesLoginVerifyModel implements VerifyUtils.Model, Observer {

    /**
     * Obtained once in the constructor from TraderDataFeedFactory with the app instance; every
     * request and query here goes through it.
     */
    private TraderDataFeed dataFeed;
    /**
     * Set by both verifyQA and verifySMS, since the feed answers both with the same safe-verify
     * reply type.
     */
    private VerifyUtils.Call loginVerify;
    private VerifyUtils.Call loadQACall;
    private VerifyUtils.Call sendSMSCall;

    public FuturesLoginVerifyModel() {
        dataFeed = TraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance());
    }

    @Override
    public void add() {
        dataFeed.addObserver(this);
    }

    @Override
    public void delete() {
        dataFeed.deleteObserver(this);
    }

    @Override
    public boolean hasSetMac() {
        return dataFeed.getExistMac();
    }

    @Override
    public boolean hasSetQA() {
        return dataFeed.getHasSetQA();
    }

    @Override
    public List<QuestionInfo> getQAList() {
        return dataFeed.getQuestionList();
    }

    @Override
    public String getPhoneNumber() {
        return dataFeed.getUserMobile();
    }

    @Override
    public void sendSMSMessage(VerifyUtils.Call call) {
        dataFeed.sendReqVerifyCode();

        this.sendSMSCall = call;
    }

    @Override
    public void verifyQA(String qa, String msg, boolean isRemember, VerifyUtils.Call call) {
        this.loginVerify = call;
        // "1" selects the question path: qa and msg fill the second and third slots, phone and
        // code stay empty, and the last slot is "1" when isRemember is true, else "0".
        dataFeed.sendSafeVerify("1", qa, msg,
                "", "", isRemember ? "1" : "0");
    }

    @Override
    public void verifySMS(String smsCode, boolean isRemember, VerifyUtils.Call call) {
        this.loginVerify = call;
        // "2" selects the SMS path: the question slots stay empty and the feed's stored phone
        // number goes with the code.
        dataFeed.sendSafeVerify("2", "", ""
                , getPhoneNumber(), smsCode, isRemember ? "1" : "0");
    }

    @Override
    public void loadQA(VerifyUtils.Call loadQACall) {
        this.loadQACall = loadQACall;
        dataFeed.sendQuestionListSearch();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof TraderTag) {
            // Whatever thread the feed notifies on, subscribeOn(io) then observeOn(mainThread)
            // makes handleTag and every Call callback run on the Android main thread, where the
            // presenter updates the view.
            io.reactivex.Observable.just((TraderTag) arg).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(tag -> handleTag(tag));
        }
    }

    private void handleTag(TraderTag traderTag) {
        switch (traderTag.mType) {
            // verification code request result
            case TraderTag.TRADER_SOCKET_REQVERIFYCODE:
                String errorMsg2 = traderTag.TRADER_SOCKET_REQVERIFYCODE_ERROR_MSG;

                // A reply with no Call stored is dropped; a stored Call is not cleared after it
                // fires, so it also receives later replies of the same type.
                if (sendSMSCall != null) {
                    // Success means the tag's message equals ErrorCode.SUCCESS; any other message
                    // is passed to fail as the error text.
                    if (errorMsg2.equals(ErrorCode.SUCCESS)) {
                        sendSMSCall.success();
                    } else {
                        sendSMSCall.fail(errorMsg2);
                    }
                }
                break;
            // safe verify result
            case TraderTag.TRADER_SOCKET_SAFEVERIFY:
                String errorMsg3 = traderTag.TRADER_SOCKET_SAFEVERIFY_ERROR_MSG;
                if (loginVerify != null) {
                    if (errorMsg3.equals(ErrorCode.SUCCESS)) {
                        loginVerify.success();
                    } else {
                        loginVerify.fail(errorMsg3);
                    }
                }
                break;
            // question list result
            case TraderTag.TRADER_SOCKET_ONLY_GET_QUESTION:
                String errorMsg = traderTag.TRADER_SOCKET_ONLY_GET_QUESTION_ERROR_MSG;

                if (loadQACall != null) {
                    if (errorMsg.equals(ErrorCode.SUCCESS)) {
                        loadQACall.success();
                    } else {
                        loadQACall.fail(errorMsg);
                    }
                }
                break;
        }
    }
}
