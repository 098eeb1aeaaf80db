/*
 * init does nothing until the path is absolute and no longer the unresolved default, so it can be
 * called again after the storage state changes. It never throws, and it only logs when the folder
 * cannot be made.
 */
package com.dalverix.android.common.utils;

import android.content.Context;

import com.dalverix.android.common.base.Global;

import java.io.File;

/**
 * Sets up file logging once storage may be used (after the privacy consent and the storage
 * permission): CommonUtils.updateExternalStorageState resolves Global.LOGFILEPATH against the
 * storage root and names today's folder in Global.LOGFILEPATHDATE; this makes sure that folder
 * exists, since the feedback screens list and zip the folders under Global.LOGFILEPATH.
 */
public class Log4aInit {

    private Log4aInit() {
    }

    public static void init(Context context) {
        if (Global.LOGFILEPATHDATE == null || !Global.LOGFILEPATHDATE.startsWith("/")
                || "/NewMtrader_sg/commonLog".equals(Global.LOGFILEPATHDATE)) {
            // Storage not resolved yet (no consent or permission, or no external storage).
            return;
        }
        File dir = new File(Global.LOGFILEPATHDATE);
        // mkdirs also builds missing parent folders; on failure, file logging has no folder.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.e("Log4aInit", "cannot create log folder " + dir);
            return;
        }
        LogUtils.i("Log4aInit", "log folder " + dir.getAbsolutePath());
    }
}
