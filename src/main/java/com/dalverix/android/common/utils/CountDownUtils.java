/*
 * Runs a TextView through a 60-second countdown whose start time is kept in shared preferences.
 * saveCountdownTime stores the start under a key built from the context's class name. beginwork
 * works out the remaining time from that start and runs a CountDownTimer that rewrites the text
 * each second, ending in showAgain. stopCountDown cancels the timer and puts the normal text back.
 * Call saveCountdownTime before beginwork; otherwise nothing is saved and beginwork shows the
 * again text at once. Every method touches the view, so all of them belong on the main thread.
 */
package com.dalverix.android.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时 on a "get code" button: after a code is requested the button counts down 60
 * seconds ("59s", "58s", ...) and then offers to send again. The start time is kept in the
 * preferences per screen, so a screen opened again within the 60 seconds continues the count.
 */
public class CountDownUtils {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;
    private static final long INTERVAL_MILLIS = 1000L;

    private final TextView textView;
    private final String normalText;
    private final String againText;
    private final int enableBgRes;
    private final int disableBgRes;
    private final Context context;
    private final boolean disableWhileCounting;
    /**
     * One key per context class, so screens of different classes keep separate start times, while
     * two instances of the same class share one.
     */
    private final String saveKey;

    /**
     * The running timer, or null; beginwork cancels it first, so a second call never leaves two
     * timers writing to the same view.
     */
    private CountDownTimer timer;

    /**
     * @param resumeSaved          continue a countdown that this screen started less than 60 s ago
     * @param disableWhileCounting make the button unclickable while it counts
     */
    public CountDownUtils(TextView textView, String normalText, String againText, int enableBgRes,
                          int disableBgRes, Context context, boolean resumeSaved, boolean disableWhileCounting) {
        this.textView = textView;
        this.normalText = normalText;
        this.againText = againText;
        this.enableBgRes = enableBgRes;
        this.disableBgRes = disableBgRes;
        this.context = context;
        this.disableWhileCounting = disableWhileCounting;
        this.saveKey = "countdown_time_" + context.getClass().getName();
        if (resumeSaved && getRemainingMillis() > 0) {
            beginwork();
        }
    }

    /**
     * Records now as the start of the countdown.
     */
    public void saveCountdownTime() {
        SharePrefUtil.put(context, saveKey, System.currentTimeMillis());
    }

    private long getRemainingMillis() {
        long start = (long) SharePrefUtil.get(context, saveKey, 0L);
        if (start <= 0) {
            return 0;
        }
        long remaining = COUNT_DOWN_MILLIS - (System.currentTimeMillis() - start);
        // A start time in the future, as after the clock is set back, makes remaining exceed the
        // full minute and counts as expired; a start 15 000 ms ago gives 45 000.
        return remaining > COUNT_DOWN_MILLIS ? 0 : Math.max(remaining, 0);
    }

    /**
     * Starts counting from the saved start time (a full minute right after saveCountdownTime).
     */
    public void beginwork() {
        cancelTimer();
        long remaining = getRemainingMillis();
        if (remaining <= 0) {
            showAgain();
            return;
        }
        if (disableWhileCounting) {
            textView.setEnabled(false);
        }
        textView.setBackgroundResource(disableBgRes);
        // Rounds up, so the first text shows the full count: 45 000 ms gives "45s", and 44 001 ms
        // still gives "45s".
        textView.setText((remaining + 999) / 1000 + "s");
        timer = new CountDownTimer(remaining, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Cleared before showAgain, so a later cancelTimer does not cancel a timer that
                // has already finished.
                timer = null;
                showAgain();
            }
        };
        timer.start();
    }

    /**
     * Stops the count and gives the button its normal text back.
     */
    public void stopCountDown() {
        cancelTimer();
        textView.setEnabled(true);
        textView.setBackgroundResource(enableBgRes);
        textView.setText(normalText);
    }

    private void showAgain() {
        textView.setEnabled(true);
        textView.setBackgroundResource(enableBgRes);
        textView.setText(againText);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
