/*
 * Turns a button into a resend control. A tap starts a countdown stored in CountdownUtil under a
 * string flag, and the button shows the resend text with the remaining count and stays disabled
 * until the countdown completes. A button bound later under a flag that is still registered picks
 * up the existing ticks instead of starting over.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.widget.Button;

import com.dalverix.android.common.R;
import com.dalverix.android.common.business.logininfoverify.VerifyUtils;
import com.dalverix.android.common.utils.CountdownUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 按钮倒计时显示工具类，当Button需要计时显示数字时可用
 */
public class ButtonCountdownUtil {

    private ButtonCountdownUtil() {
        //HIDE
    }

    public static void bindDountdown(Context context, Button button, String flag, VerifyUtils.Call call) {
        // An existing countdown for this flag is pointed at the new button and the button is
        // disabled, so the remaining ticks update this view.
        if (CountdownUtil.getInstance().hasTag(flag)) {
            ((SMSConsumer) CountdownUtil.getInstance().get(flag)).setButton(button);
            button.setEnabled(false);
        }
        // throttleFirst keeps only the first tap in each two-second window, so a double tap starts
        // one countdown and calls call.success() once.
        RxView.clicks(button).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            SMSConsumer consumer = new SMSConsumer(button, flag, context);
            CountdownUtil.getInstance().creatDountdown(120).subscribe(consumer);
            consumer.setButton(button);
            CountdownUtil.getInstance().put(flag, consumer);
            call.success();
        });

    }


    private static class SMSConsumer extends CountdownUtil.CountdownObserver {
        private Button button;
        private Context context;

        public SMSConsumer(Button button, String flag, Context context) {
            super(flag);
            this.button = button;
            this.context = context;
        }

        public void setButton(Button button) {
            this.button = button;
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            button.setEnabled(false);
        }

        @Override
        public void onNext(Long s) {
            super.onNext(s);
            if (button == null) {
                return;
            }
            // Zero shows the plain resend text; any other value appends the count in brackets, so
            // 45 shows as the resend text followed by (45).
            if (s == 0) {
                button.setText(R.string.send_again);
            } else {
                button.setText(context.getString(R.string.send_again) + "(" + s + ")");
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (button == null) {
                return;
            }
            button.setEnabled(true);
        }
    }

}
