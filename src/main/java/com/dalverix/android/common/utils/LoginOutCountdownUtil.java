/*
 * Runs a login-timeout countdown for one market type: starting it shows a non-cancellable "logging
 * in" dialog and subscribes an observer to a countdown from CountdownUtil. If the countdown
 * completes, the observer logs out of that market's trade feed, shows a timeout toast and posts a
 * UseSpareTradeIP event. Pressing the dialog's cancel button does the same logout and event
 * without the toast. The outer class keeps at most one observer, and each start dismisses the
 * previous one first.
 */
package com.dalverix.android.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.businessmodel.db.TradeIpBean;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.view.CustomDialog;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class LoginOutCountdownUtil {
    private static final String TAG = "LoginOutCountdownUtil";

    private Context context;
    private MarketTpye.GeneralType type;

    private WeakReference<Context> contextWeakReference;
    private LoginOutObserver loginOutObserver;
    private TradeIpBean tradeIpBean;

    /**
     * The context is taken from the weak reference only when it is non-null; otherwise the field
     * stays null and every later observer is built without a dialog.
     */
    public LoginOutCountdownUtil(Context context, MarketTpye.GeneralType type) {
        this.type = type;
        contextWeakReference = new WeakReference<>(context);
        if (contextWeakReference.get() != null) {
            this.context = contextWeakReference.get();
        }
    }

    public void setTradeIpBean(TradeIpBean tradeIPBean) {
        this.tradeIpBean = tradeIPBean;
    }

    /**
     * Any observer still running is dismissed first so that only one dialog and one countdown are
     * live. The observer builds its dialog in its constructor, and subscribing makes onSubscribe
     * show that dialog.
     */
    public void start() {
        LogUtils.d(TAG, "start()" + this.hashCode());
        if (loginOutObserver != null) {
            loginOutObserver.dismiss();
        }
        loginOutObserver = new LoginOutObserver(context, type, type.name());
        CountdownUtil.newInstance().creatDountdown(60L).subscribe(loginOutObserver);
    }

    /**
     * Same flow as start(), with a shorter countdown (40 instead of 60). The message replaces the
     * dialog's tip text before subscribing, so it is already set when the dialog is shown.
     */
    public void start(String msg) {
        LogUtils.d(TAG, "start(msg)" + this.hashCode());
        if (loginOutObserver != null) {
            loginOutObserver.dismiss();
        }
        loginOutObserver = new LoginOutObserver(context, type, type.name());
        loginOutObserver.setMessage(msg);
        CountdownUtil.newInstance().creatDountdown(40L).subscribe(loginOutObserver);
    }

    /**
     * Acts only while the observer holds an undisposed subscription, so calling it twice, or after
     * the countdown has completed, is a no-op. Disposing first keeps onComplete from firing after
     * the dialog is gone.
     */
    public void cancel() {
        LogUtils.d(TAG, "cancel()" + this.hashCode());
        if (loginOutObserver != null && loginOutObserver.getDisposable() != null && !loginOutObserver.getDisposable().isDisposed()) {
            LogUtils.d(TAG, "getDisposable()");
            loginOutObserver.getDisposable().dispose();
            loginOutObserver.dismiss();
        }
    }

    private class LoginOutObserver extends CountdownUtil.CountdownObserver {
        private WeakReference<Context> weakReference;
        private Context mContext;
        private Dialog loginDialog;
        private MarketTpye.GeneralType type;

        /**
         * If the context has already been collected, this returns before building the dialog, so
         * loginDialog and mContext remain null.
         */
        LoginOutObserver(Context context, MarketTpye.GeneralType type, String dialogtitle) {
            super(dialogtitle);
            weakReference = new WeakReference<>(context);
            this.type = type;
            if (weakReference.get() == null) {
                return;
            }
            mContext = weakReference.get();
            CustomDialog d = new CustomDialog(mContext);
            loginDialog = d.createLoadDialog(context.getString(R.string.tab2fragment_toast_logining), false);
            // A user cancel dismisses the dialog, stops the countdown through the outer cancel(),
            // logs out of the market's feed and posts the same spare-IP event as a timeout.
            d.setOnClickListenerCancel(view -> {
                if (loginDialog != null && loginDialog.isShowing()) {
                    loginDialog.dismiss();
                }
                LoginOutCountdownUtil.this.cancel();
                stop();
                EventBus.getDefault().post(new EventBusUtil.UseSpareTradeIP(null));
            });
        }

        /**
         * The dialog appears only once the countdown subscription exists.
         */
        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            loginDialog.show();
            LogUtils.i("LoginOutCountdownUtil.....onSubscribe");
        }

        @Override
        public void onNext(Long aLong) {
            super.onNext(aLong);
            LogUtils.i("LoginOutCountdownUtil.....onNext" + aLong);
        }

        /**
         * A timeout runs the logout first, then the toast and the spare-IP event; the toast reads
         * its text from mContext, which must still be set at this point.
         */
        @Override
        public void onComplete() {
            super.onComplete();
            LogUtils.i("LoginOutCountdownUtil.....onComplete");
            stop();
            ToastUtil.showShort(mContext.getString(R.string.tab2fragment_toast_login_timeout));
            EventBus.getDefault().post(new EventBusUtil.UseSpareTradeIP(null));
        }

        /**
         * Besides closing the dialog and disposing the inherited subscription, this clears
         * mContext and the outer loginOutObserver reference. Any later call to stop() on this
         * observer therefore runs with a null context.
         */
        public void dismiss() {
            loginDialog.dismiss();
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
            if (mContext != null) {
                mContext = null;
            }
            if (loginOutObserver != null) {
                loginOutObserver = null;
            }
        }

        /**
         * Only the four listed market types trigger a logout; any other type skips straight to the
         * dialog check.
         */
        private void stop() {
            switch (type) {
                case FUTURE:
                    TraderDataFeedFactory.getInstances(mContext).loginOut();
                    break;
                case STOCK:
                    StockTraderDataFeedFactory.getInstances(mContext).loginOut();
                    break;
                case CFUTURE:
                    ChinaFuturesTradeDataFeedFactory.getInstances(mContext).loginOut();
                    break;
                case UNIFIED:
                    UnifiedTraderDataFeedFactory.getInstances(mContext).loginOut();
                    break;
            }
            // The dialog is dismissed here only when mContext is an Activity that is not yet
            // destroyed.
            if (mContext instanceof Activity && !((Activity) mContext).isDestroyed()) {
                loginDialog.dismiss();
            }
        }

        /**
         * This looks up the tip view inside the dialog, so it needs the dialog to have been built
         * in the constructor.
         */
        public void setMessage(String message) {
            TextView tv = loginDialog.findViewById(R.id.dialog_load_tips);
            tv.setText(message);
        }
    }
}
