// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), which no registry
// serves. Here: holds the two callback types; the stand-in finds no fingerprint hardware, so
// neither is ever called.
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {

    private BaseFingerprint() {
    }

    /** The outcome of a fingerprint check. */
    public interface IdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }

    /** Told of an error met while the fingerprint hardware is probed. */
    public interface ExceptionListener {
        void onCatchException(Throwable exception);
    }
}
