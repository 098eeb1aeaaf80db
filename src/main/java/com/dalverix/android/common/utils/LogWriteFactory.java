/*
 * log builds the whole line on the caller's thread, including the timestamp and the folder path
 * read at that moment. It then queues append on the single writer thread, which opens textLog.txt
 * in append mode, writes the line and closes it. setLogLevel and Dispose only change the volatile
 * threshold, so they affect only lines logged after them. getInstances creates the one instance
 * lazily with double-checked locking.
 */
package com.dalverix.android.common.utils;

import com.dalverix.android.common.base.Global;
import com.drateren.ZDLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文本日志（textLog）
 * One shared ZDLogger that appends lines to textLog.txt in the dated log folder
 * (Global.LOGFILEPATHDATE), which the feedback page zips with the other logs. A line is
 * "yyyy-MM-dd HH:mm:ss.SSS LEVEL tag range: msg". Lines above the set level are skipped, and
 * nothing is written while the log folder is unusable (no external storage). The writing runs
 * on one background thread, so callers on the UI thread do not wait for the disk.
 */
public class LogWriteFactory implements ZDLogger {
    private static final String FILE_NAME = "textLog.txt";
    /**
     * volatile lets the unlocked first check in getInstances see a fully built instance.
     */
    private static volatile LogWriteFactory instance;

    /**
     * One thread keeps lines in the order they were logged, and as a daemon it does not keep the
     * process alive.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "LogWriteFactory");
        t.setDaemon(true);
        return t;
    });
    private volatile int logLevel = LVL_DEBUG;

    private LogWriteFactory() {
    }

    public static LogWriteFactory getInstances() {
        if (instance == null) {
            synchronized (LogWriteFactory.class) {
                if (instance == null) {
                    instance = new LogWriteFactory();
                }
            }
        }
        return instance;
    }

    @Override
    public void log(int logLevel, String tag, String range, String msg) {
        // Lines whose level number is greater than the threshold are dropped before any
        // formatting.
        if (logLevel > this.logLevel) {
            return;
        }
        // A new SimpleDateFormat is made on each call because that class is not thread-safe. The
        // time is when log was called, not when the line is written.
        final String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " " + levelName(logLevel) + " " + tag + " " + range + ": " + msg + "\n";
        // The folder is captured now, so a line queued before the folder changes still goes to the
        // old one.
        final String dir = Global.LOGFILEPATHDATE;
        writer.execute(() -> append(dir, line));
    }

    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void log(int logLeve, String msg) {
        // Empty tag and range leave two spaces before the colon, for example "... DEBUG  : msg".
        log(logLeve, "", "", msg);
    }

    /**
     * Lines already handed over are still written; later ones are dropped.
     */
    @Override
    public void Dispose() {
        logLevel = 0;
    }

    private static void append(String dir, String line) {
        if (dir == null) {
            return;
        }
        // Checked for every line because the folder may be deleted or created between writes.
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return;
        }
        // Opening with append true adds to the file, and closing after each line flushes it.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(folder, FILE_NAME), true),
                StandardCharsets.UTF_8)) {
            out.write(line);
        } catch (Exception e) {
            // The log is best effort; a full or missing disk must not disturb the caller.
        }
    }

    private static String levelName(int level) {
        switch (level) {
            case LVL_ERROR:
                return "ERROR";
            case LVL_CRITCAL:
                return "CRITICAL";
            case LVL_TRACE:
                return "TRACE";
            case LVL_DEBUG:
                return "DEBUG";
            default:
                // Unknown levels appear as their number.
                return String.valueOf(level);
        }
    }
}
