// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), which no registry
// serves. Here: reports no fingerprint hardware and no enrolled fingerprint, so the app keeps
// fingerprint login off.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {

    public FingerprintIdentify(Context context) {
    }

    /** Whether the Android 5 vendor APIs may be tried; there is no hardware either way. */
    public void setSupportAndroidL(boolean supportAndroidL) {
    }

    /** Probing finds no hardware without any error, so the listener is never called. */
    public void setExceptionListener(BaseFingerprint.ExceptionListener listener) {
    }

    /** Probes for hardware, of which there is none. */
    public void init() {
    }

    public boolean isHardwareEnable() {
        return false;
    }

    public boolean isRegisteredFingerprint() {
        return false;
    }

    /** With no hardware, identification fails at once, without a locked device. */
    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        if (listener != null) {
            listener.onFailed(false);
        }
    }

    /** Nothing is running to cancel. */
    public void cancelIdentify() {
    }
}
