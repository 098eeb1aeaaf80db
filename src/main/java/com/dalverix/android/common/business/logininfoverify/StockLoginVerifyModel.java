/*
 * Does the same work as the futures model against the stock trader feed. Each request stores its
 * Call and sends on StockTraderDataFeed. update moves each TraderTag reply to the Android main
 * thread, and handleTag then dispatches on the numeric tag type. Unlike the futures model,
 * getQAList returns a fresh copy, and one stored Call serves both verifyQA and verifySMS. add must
 * be called before requests for their replies to reach this model.
 */
package com.dalverix.android.common.business.logininfoverify;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.LogUtils;
import com.drateren.beans.ErrorCode;
import com.drateren.beans.QuestionInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class StockLoginVerifyModel implements VerifyUtils.Model, Observer {
    private static final String TAG = "StockLoginVerifyModel";
    private StockTraderDataFeed dataFeed;
    private VerifyUtils.Call loadQACall;
    private VerifyUtils.Call loginQAVerifyCall;
    private VerifyUtils.Call sendSMSCall;

    public StockLoginVerifyModel() {
        StockTraderDataFeed instances = StockTraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance());
        this.dataFeed = instances;
    }

    @Override
    public void add() {
        this.dataFeed.addObserver(this);
    }

    @Override
    public void delete() {
        this.dataFeed.deleteObserver(this);
    }

    @Override
    public boolean hasSetMac() {
        return this.dataFeed.getExistMac();
    }

    @Override
    public boolean hasSetQA() {
        return this.dataFeed.getHasSetQA();
    }

    /**
     * Copies the feed's list into a new ArrayList, so callers get an empty list rather than null
     * when the feed has none, and adding or removing items leaves the feed's list unchanged.
     */
    @Override
    public List<QuestionInfo> getQAList() {
        List<QuestionInfo> arrayList = new ArrayList<>();
        if (this.dataFeed.getQuestionList() != null) {
            arrayList.addAll(this.dataFeed.getQuestionList());
        }
        return arrayList;
    }

    @Override
    public String getPhoneNumber() {
        LogUtils.d(TAG, this.dataFeed.getUserMobile());
        return this.dataFeed.getUserMobile();
    }

    @Override
    public void sendSMSMessage(VerifyUtils.Call call) {
        // The Call is stored before the request is sent, so it is in place before any reply can be
        // handled.
        this.sendSMSCall = call;
        this.dataFeed.sendReqVerifyCode();
        LogUtils.d(TAG, "smsSend ");
    }

    @Override
    public void verifyQA(String paramArr, String smsCode, boolean isRemember, VerifyUtils.Call call) {
        this.loginQAVerifyCall = call;
        String paramStr = isRemember ? "1" : "0";
        // "1" selects the question path with the phone and code slots empty; paramStr is "1" when
        // isRemember is true, else "0".
        this.dataFeed.sendSafeVerify("1", paramArr, smsCode, "", "", paramStr);
        LogUtils.d(TAG, "qaVerify ");
    }

    @Override
    public void verifySMS(String smsCode, boolean isRemember, VerifyUtils.Call call) {
        this.loginQAVerifyCall = call;
        String paramStr = isRemember ? "1" : "0";
        // "2" selects the SMS path; the phone number comes from the feed and the question slots
        // stay empty.
        this.dataFeed.sendSafeVerify("2", "", "", getPhoneNumber(), smsCode, paramStr);
    }

    @Override
    public void loadQA(VerifyUtils.Call call) {
        this.loadQACall = call;
        this.dataFeed.sendQuestionListSearch();
    }

    @Override
    public void update(Observable observable, final Object arg) {
        if (arg instanceof TraderTag) {
            // Whatever thread notifies, handleTag and the stored Calls run on the Android main
            // thread.
            io.reactivex.Observable.just((TraderTag) arg).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(tag -> handleTag(tag));
        }
    }

    private void handleTag(TraderTag traderTag) {
        int type = traderTag.mType;
        // The nesting handles the types in reverse order: 330 falls straight to the
        // verification-code branch at the end, 331 to the safe-verify branch, and 333 to the
        // question-list branch.
        if (type != 330) {
            if (type != 331) {
                if (type == 333) {
                    String questionErrorMsg = traderTag.STOCK_TRADER_SOCKET_ONLY_GET_QUESTION_ERROR_MSG;
                    if (this.loadQACall != null) {
                        if (questionErrorMsg.equals(ErrorCode.SUCCESS)) {
                            this.loadQACall.success();
                        } else {
                            this.loadQACall.fail(questionErrorMsg);
                        }
                        return;
                    }
                    return;
                }
                // Any other type is dropped with no callback.
                return;
            }
            String verifyErrorMsg = traderTag.STOCK_TRADER_SOCKET_SAFEVERIFY_ERROR_MSG;
            // A message equal to ErrorCode.SUCCESS means success and anything else is passed to
            // fail; a null stored Call drops the reply either way.
            if (verifyErrorMsg.equals(ErrorCode.SUCCESS)) {
                VerifyUtils.Call successCall = this.loginQAVerifyCall;
                if (successCall == null) {
                    return;
                }
                if (successCall != null) {
                    this.loginQAVerifyCall.success();
                    return;
                }
                return;
            }
            VerifyUtils.Call failCall = this.loginQAVerifyCall;
            if (failCall != null) {
                failCall.fail(verifyErrorMsg);
                return;
            }
            return;
        }
        // Only type 330 reaches here.
        String smsErrorMsg = traderTag.STOCK_TRADER_SOCKET_REQVERIFYCODE_ERROR_MSG;
        if (smsErrorMsg.equals(ErrorCode.SUCCESS)) {
            VerifyUtils.Call smsSuccessCall = this.sendSMSCall;
            if (smsSuccessCall != null) {
                smsSuccessCall.success();
                return;
            }
            return;
        }
        VerifyUtils.Call smsFailCall = this.sendSMSCall;
        if (smsFailCall != null) {
            smsFailCall.fail(smsErrorMsg);
        }
    }
}
