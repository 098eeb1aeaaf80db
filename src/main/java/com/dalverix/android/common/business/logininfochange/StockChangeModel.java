/*
 * Serves the change screen against the stock trader feed, mirroring the futures model with the
 * stock message types. Each request saves its callback and sends one message on the feed. The feed
 * later notifies update, which moves the TraderTag onto the Android main thread, and handleTag
 * routes it by type to the saved callback. A result equal to ErrorCode.SUCCESS calls success, and
 * anything else calls fail with that string.
 */
package com.dalverix.android.common.business.logininfochange;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.LogUtils;
import com.drateren.beans.ErrorCode;
import com.drateren.beans.QuestionInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class StockChangeModel implements ChangeUtils.Model, Observer {

    private StockTraderDataFeed dataFeed;
    /**
     * Each request overwrites its matching field, so overlapping requests of one kind leave only
     * the newest callback to answer.
     */
    private ChangeUtils.Call changePasswordCall;
    private ChangeUtils.Call changeQACall;
    private ChangeUtils.Call changeLoadQACall;

    /**
     * The feed comes from StockTraderDataFeedFactory, the same factory the presenter calls to log
     * out.
     */
    public StockChangeModel() {
        dataFeed = StockTraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance());
    }

    @Override
    public void add() {
        // Registration must come before sending, or the reply is never seen here.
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
    public void loadQA(ChangeUtils.Call changeLoadQACall) {
        this.changeLoadQACall = changeLoadQACall;
        dataFeed.sendQuestionListSearch();
    }

    @Override
    public void chanedQA() {
        dataFeed.setHasSetQA(true);
    }

    @Override
    public void delete() {
        // Stops update from being called for this model, so pending callbacks then never fire.
        dataFeed.deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only TraderTag arguments are handled. RxJava's just, subscribeOn and observeOn hand the
        // tag to the main thread, where the presenter's callbacks touch the view.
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
            case TraderTag.STOCK_TRADER_TYPE_MODIFY_PWD:
                String changePWDResult = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                // A missing callback drops the reply before the result is read. Otherwise SUCCESS
                // calls success, and any other string is passed to fail.
                if (changePasswordCall != null) {
                    if (changePWDResult.equals(ErrorCode.SUCCESS)) {
                        changePasswordCall.success();
                    } else {
                        changePasswordCall.fail(changePWDResult);
                    }
                }
                break;
            // security question set result
            case TraderTag.STOCK_TRADER_SOCKET_SETVERIFYQA:
                String setVerifyQAResult = tag.STOCK_TRADER_SOCKET_SETVERIFYQA_ERROR_MSG;
                if (changeQACall != null) {
                    if (setVerifyQAResult.equals(ErrorCode.SUCCESS)) {
                        changeQACall.success();
                    } else {
                        changeQACall.fail(setVerifyQAResult);
                    }
                }
                break;
            // question list result
            case TraderTag.STOCK_TRADER_SOCKET_ONLY_GET_QUESTION:
                String onlyGetQuestionResult = tag.STOCK_TRADER_SOCKET_ONLY_GET_QUESTION_ERROR_MSG;
                // The callback only signals the outcome; the list itself is read from the feed.
                if (changeLoadQACall != null) {
                    if (onlyGetQuestionResult.equals(ErrorCode.SUCCESS)) {
                        changeLoadQACall.success();
                    } else {
                        changeLoadQACall.fail(onlyGetQuestionResult);
                    }
                }
                break;
            // Other message types on this shared feed are ignored.
            default:
                break;
        }
    }
}
