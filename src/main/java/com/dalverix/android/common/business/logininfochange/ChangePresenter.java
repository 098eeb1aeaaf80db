/*
 * Drives the password and security-question screen. It picks a stock or futures model by market
 * type and forwards each user request to it. It then turns the model's later success or failure
 * callbacks into view changes and toasts. init must run first, since it registers the model on the
 * shared feed; delete removes that registration.
 */
package com.dalverix.android.common.business.logininfochange;

import android.content.Context;

import com.dalverix.android.common.R;
import com.dalverix.android.common.business.logininfoverify.UpdateQAShowEvent;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangePresenter implements ChangeUtils.Presenter {
    private ChangeUtils.Model model;
    private ChangeUtils.View view;
    String alphanumericPattern = "^[0-9a-zA-Z\u3400-\u9FFF]+$";

    private MarketTpye.GeneralType type;
    public ChangePresenter(ChangeUtils.View view, MarketTpye.GeneralType type) {
        this.view = view;
        this.type = type;
        // Only STOCK and FUTURE assign a model, and every later method uses model directly.
        switch (type){
            case STOCK:
                model = new StockChangeModel();
                break;
            case FUTURE:
                model = new FuturesChangeModel();
                break;
        }
    }

    @Override
    public void init() {
        // Registering comes before any request is sent, so the replies reach the callbacks below.
        model.add();
        view.showChangePassword();
        view.showQAList(model.getQAList());
        // A null list hides the loading area, an empty list shows the failed state, and a
        // non-empty list hides loading.
        if (model.getQAList() != null){
            if (model.getQAList().isEmpty()){
                view.showQALoadFaild();
            }else {
                view.hideQALoad();
            }
        }else {
            view.hideQALoad();
        }
    }

    @Override
    public void changePassword(Context context,String loginType,String oldPassword, String newPassword) {
            // These callbacks run later on the main thread, after the model has handled the feed's
            // reply.
            model.changePassword(oldPassword, newPassword, new ChangeUtils.Call() {
                @Override
                public void success() {
                    ToastUtil.showShort(context.getString(R.string.orderpage_modifypassword_notify2));
                    view.changePWDSuccess();
                    view.dismiss();
                    // loginType "0" logs out of the futures feed and "1" out of the stock feed;
                    // any other value logs out of neither.
                    if (loginType.equals("0")) {
                        TraderDataFeedFactory.getInstances(context).loginOut();
                    }
                    else if (loginType.equals("1")) {
                        StockTraderDataFeedFactory.getInstances(context).loginOut();
                    }
                }

                @Override
                public void fail(String msg) {
                    ToastUtil.showShort(msg);
                    view.dismiss();
                }
            });

    }

    @Override
    public void changeQA(Context context,String password, String question, String answer) {

        // When RegexUtils.checkString reports true for the answer, the request stops here with a
        // toast and a closed dialog, and nothing is sent.
        if(RegexUtils.checkString(answer)){
            ToastUtil.showShort(context.getString(R.string.encrypted_answers_not_special));
            view.dismiss();
            return;
        }
        model.changeQA(password, question, answer, new ChangeUtils.Call() {
            @Override
            public void success() {
                view.dismiss();
                // Records on the feed that a question is now set, then tells EventBus subscribers
                // to refresh.
                model.chanedQA();
                EventBus.getDefault().post(new UpdateQAShowEvent());
                ToastUtil.showShort(context.getString(R.string.encrypted_set_success));
            }

            @Override
            public void fail(String msg) {
                view.dismiss();
                LogUtils.i("cccccccccccccccccccccccccc"+msg);
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void loadQA() {
        // On failure only the failed state is shown; the message from the model is dropped.
        view.showQALoading();
        model.loadQA(new ChangeUtils.Call() {
            @Override
            public void success() {
                view.hideQALoad();
                view.showQAList(model.getQAList());
            }

            @Override
            public void fail(String msg) {
               view.showQALoadFaild();
            }
        });
    }

    @Override
    public void delete() {
        // Counterpart of init's add; without it the model stays registered on the shared feed.
        model.delete();
    }
}
