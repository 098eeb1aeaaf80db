/*
 * Lazily creates one shared FingerprintIdentify on the first getInstance() call, bound to the
 * application instance, with Android L support enabled and an empty exception listener set before
 * init() runs; later calls return it unchanged.
 */
package com.dalverix.android.common.business.zhiwen;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

public class FingerprintFactory {
    private static FingerprintIdentify instance = null;

    public static FingerprintIdentify getInstance() {
        if (instance == null) {
            instance = new FingerprintIdentify(GlobalBaseApp.getInstance());
            instance.setSupportAndroidL(true);
            instance.setExceptionListener(e -> {
                // TODO 如果需要，这里捕获init()方法抛出的异常
            });
            instance.init();
        }
        return instance;
    }
}
