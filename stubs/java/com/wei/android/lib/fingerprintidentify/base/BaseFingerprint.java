// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), which no registry
// serves. Here: holds the two callback types; FingerprintIdentify calls the IdentifyListener when
// a finger touches its stand-in reader (see FingerprintIdentify.touch).
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {

    /**
     * The constructor is private here, so nothing can extend or create a BaseFingerprint. In the
     * library, this class is the base of its fingerprint readers.
     */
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
