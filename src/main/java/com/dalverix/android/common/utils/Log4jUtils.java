/*
 * getTradeLogger resolves the trader log folder, creates it if needed, and configures the shared
 * "trade" logger with one daily rolling file appender. currentFile records which path is
 * configured, so repeat calls return the same logger cheaply and a changed folder rewires it. The
 * method is synchronized because it changes both the logger and currentFile.
 */
package com.dalverix.android.common.utils;

import android.content.Context;

import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;

import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

import java.io.File;

/**
 * 交易日志
 * The trade feeds log every message they send and receive through one log4j Logger, written to
 * trade.log in the trader log folder (Global.TARDERLOGFILEPATH) and rolled over daily.
 */
public class Log4jUtils {
    private static final String LOGGER_NAME = "trade";
    private static final String FILE_NAME = "trade.log";
    private static final String APPENDER_NAME = "tradeFile";

    /**
     * Path of the file the logger writes to, or null while it has none.
     */
    private static String currentFile;

    /**
     * 获取交易日志Logger
     *
     * @return the shared trade logger, or null when the trader log folder cannot be used (no
     * external storage); callers then log nothing
     */
    public static synchronized Logger getTradeLogger(Context context) {
        // The folder is only an absolute path once the storage state has been read.
        if (context != null && Constant.TARDERLOGFILEPATHSTRING.equals(Global.TARDERLOGFILEPATH)) {
            // Runs only while the folder still equals the unresolved constant; after that, the
            // stored absolute path is used as it is.
            CommonUtils.updateExternalStorageState(context);
        }
        String dir = Global.TARDERLOGFILEPATH;
        if (dir == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        String file = new File(folder, FILE_NAME).getPath();
        Logger logger = Logger.getLogger(LOGGER_NAME);
        // On the first call currentFile is null, so the appender is always built once; later calls
        // with the same path skip this block.
        if (!file.equals(currentFile)) {
            try {
                // The date pattern makes each rolled-over file trade.log followed by a dot and
                // that day's date.
                DailyRollingFileAppender appender = new DailyRollingFileAppender(
                        new PatternLayout("%d{yyyy-MM-dd HH:mm:ss.SSS} %m%n"), file, "'.'yyyy-MM-dd");
                appender.setName(APPENDER_NAME);
                // Dropping the old appender first keeps lines from going to both the old file and
                // the new one.
                logger.removeAllAppenders();
                logger.addAppender(appender);
                // Without this, each line would also reach the root logger's appenders.
                logger.setAdditivity(false);
                logger.setLevel(Level.INFO);
                currentFile = file;
            } catch (Exception e) {
                e.printStackTrace();
                // currentFile stays unchanged, so the next call tries again.
                return null;
            }
        }
        return logger;
    }
}
