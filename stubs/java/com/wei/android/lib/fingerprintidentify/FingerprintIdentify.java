// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), which no registry
// serves. Here: the device's fingerprint reader, which a test works by hand.
//
// By default the device has no reader, so the app keeps fingerprint login off. Entry points:
// FingerprintIdentify.enrol() gives the device a reader with one enrolled finger;
// FingerprintIdentify.touch(boolean matches) puts a finger on it: while an identification is
// running (startIdentify), a matching finger ends it with onSucceed, a non-matching one costs a
// try and reports onNotMatch(tries left), and the last allowed try ends it with onFailed(false).
// A touch while nothing is identifying is ignored. FingerprintIdentify.removeReader() takes the
// reader away again (the app's FingerprintFactory keeps one instance for the process).
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {

    private static boolean readerPresent;
    private static boolean fingerEnrolled;
    private static BaseFingerprint.IdentifyListener identifying;
    private static int triesLeft;

    public FingerprintIdentify(Context context) {
    }

    /** Gives the device a fingerprint reader with an enrolled finger. */
    public static synchronized void enrol() {
        readerPresent = true;
        fingerEnrolled = true;
    }

    /** Takes the reader away: the device is as it was by default. */
    public static synchronized void removeReader() {
        readerPresent = false;
        fingerEnrolled = false;
        identifying = null;
    }

    /**
     * A finger on the reader; see the top of this file. Call it on the app's main thread, where
     * the library reports. Returns whether an identification was running to take the touch.
     */
    public static boolean touch(boolean matches) {
        BaseFingerprint.IdentifyListener listener;
        boolean failed = false;
        synchronized (FingerprintIdentify.class) {
            listener = identifying;
            if (listener == null) {
                return false;
            }
            if (matches) {
                identifying = null;
            } else if (--triesLeft <= 0) {
                identifying = null;
                failed = true;
            }
        }
        if (matches) {
            listener.onSucceed();
        } else if (failed) {
            listener.onFailed(false);
        } else {
            listener.onNotMatch(triesLeft);
        }
        return true;
    }

    /** Whether the Android 5 vendor APIs may be tried; the stand-in reader needs none. */
    public void setSupportAndroidL(boolean supportAndroidL) {
    }

    /** Probing the stand-in reader raises no error, so the listener is never called. */
    public void setExceptionListener(BaseFingerprint.ExceptionListener listener) {
    }

    /** Probes for the reader; its state is read on each call below. */
    public void init() {
    }

    public boolean isHardwareEnable() {
        return readerPresent;
    }

    public boolean isRegisteredFingerprint() {
        return readerPresent && fingerEnrolled;
    }

    /**
     * Starts listening for up to maxAvailableTimes touches. With no reader or no enrolled finger,
     * identification fails at once, without a locked device.
     */
    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        synchronized (FingerprintIdentify.class) {
            if (isRegisteredFingerprint()) {
                identifying = listener;
                triesLeft = maxAvailableTimes;
                return;
            }
        }
        if (listener != null) {
            listener.onFailed(false);
        }
    }

    /** Stops listening; a later touch is ignored. */
    public void cancelIdentify() {
        synchronized (FingerprintIdentify.class) {
            identifying = null;
        }
    }
}
