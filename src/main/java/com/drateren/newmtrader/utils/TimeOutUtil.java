/*
 * Runs a ten-second logout countdown for a TraderDataFeed and offers a one-shot delayed callback.
 * setFuturesTimeOut replaces any pending TimerTask and schedules a new one on a shared Timer. When
 * the task fires, the Timer thread posts message 0 to MyHandle, which calls loginOut on the
 * handler's thread.
 */
package com.drateren.newmtrader.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class TimeOutUtil {
    public Timer timer;
    public TimerTask task;
    /**
     * Built with the no-argument Handler constructor during field initialization, so it runs on
     * the Looper of the thread that creates this object.
     */
    private MyHandle myHandle = new MyHandle(this);
    private Context context;
    private TraderDataFeed traderDataFeed;

    public interface IAfterTimeDelay {
        void afterTimeDelay();
    }

    public void setFuturesTimeOut(TraderDataFeed traderDataFeed) {
        this.traderDataFeed = traderDataFeed;
        try {
            // Cancelling the previous task makes each call restart the countdown instead of
            // queuing a second logout.
            if (task != null) {
                task.cancel();
                task = null;
            }
            task = new TimerTask() {
                @Override
                public void run() {
                    if (myHandle != null) {
                        // 一万毫秒后触发一次，超时登出
                        Message mseMsg = myHandle.obtainMessage();
                        mseMsg.what = 0;
                        myHandle.sendMessage(mseMsg);
                    }
                }
            };
            if (timer == null) {
                timer = new Timer();
            }

            if (timer != null && task != null) {
                timer.schedule(task, 10000L);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 界面延迟时间  listener关闭资源处理
     */
    public static void getDelayTime(long time, final IAfterTimeDelay listener) {
        // Bound to the calling thread's Looper; the listener runs there after time milliseconds,
        // and a null listener makes the post do nothing.
        android.os.Handler handler = new android.os.Handler();
        /**
         * 设置延迟执行，time为延迟的时间，以毫秒为单位
         */
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.afterTimeDelay();
            }
        }, time);
    }

    static class MyHandle extends Handler {
        /**
         * Held weakly so a queued message doesn't keep the TimeOutUtil alive; once that object is
         * collected, messages are ignored.
         */
        private WeakReference<TimeOutUtil> weakReference;

        MyHandle(TimeOutUtil ref) {
            weakReference = new WeakReference<TimeOutUtil>(ref);
        }

        @Override
        public void handleMessage(Message msg) {

            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            TimeOutUtil ref = weakReference.get();
            switch (msg.what) {
                case 0:
                    ref.traderDataFeed.loginOut();
                    break;
            }
        }
    }
}
