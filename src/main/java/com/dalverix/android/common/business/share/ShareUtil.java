/*
 * Holds the context passed to its constructor in a final field and has no other state or methods.
 */
package com.dalverix.android.common.business.share;

import android.content.Context;

/**
 * Share helper of a screen that shares pictures; it holds that screen's context. The sharing
 * itself goes through the IShareService provider.
 */
public class ShareUtil {

    private final Context context;

    public ShareUtil(Context context) {
        this.context = context;
    }
}
