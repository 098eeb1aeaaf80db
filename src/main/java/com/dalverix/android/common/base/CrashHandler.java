/*
 * Installs itself as the process-wide default uncaught-exception handler. init must run with any
 * Context before crashes can be stored, and it keeps the previously installed handler as the next
 * in the chain. On a crash, saveCrashLog builds a report (package version, device, thread name,
 * full stack trace), stores it and rewrites the newest-first key list, trimming it to the limit.
 * Any failure while saving is swallowed, so the previous handler always runs afterwards.
 */
package com.dalverix.android.common.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 崩溃日志收集。Each uncaught exception is stored in the shared preferences under its crash time
 * ("yyyy-MM-dd HH:mm:ss"), and that time is appended to the comma-joined "crash_log_time_keys"
 * list, which is what the backdoor's crash log screens read. The exception is then handed to the
 * handler that was installed before (Bugly's, or the system one), so the crash still happens.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String CRASH_LOG_TIME_KEYS = "crash_log_time_keys";

    /**
     * Only the newest logs are kept; older keys and their texts are removed when a new crash is
     * stored.
     */
    private static final int MAX_CRASH_LOGS = 20;

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile CrashHandler instance;

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept because this handler lives as long as the process.
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not chain the handler to itself.
        if (current != this) {
            // The handler installed before init becomes the next in the chain; if it is null,
            // uncaughtException ends the process itself.
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Catching Throwable keeps a failure while saving from escaping, so the crash is still
        // passed on below.
        try {
            saveCrashLog(thread, ex);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // With no previous handler, nothing else would end the process, so it is terminated
            // here after the log is written.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private void saveCrashLog(Thread thread, Throwable ex) {
        if (context == null) {
            // Without init there is no context, so the log is neither printed nor stored.
            return;
        }
        // Second resolution with Locale.US keeps the key in ASCII digits whatever the device
        // language.
        String timeKey = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        String log = buildCrashText(thread, ex);
        LogUtils.e("CrashHandler", log);

        SharePrefUtil.put(context, timeKey, log);

        List<String> keys = new ArrayList<>();
        String savedKeys = SharePrefUtil.get(context, CRASH_LOG_TIME_KEYS);
        if (StringUtils.isNotEmpty(savedKeys)) {
            keys.addAll(Arrays.asList(savedKeys.split(",")));
        }
        // Two crashes in the same second share one entry; the later text replaces the earlier.
        keys.remove(timeKey);
        keys.add(0, timeKey);
        // Example: 20 keys are stored and a new time arrives, giving 21 newest-first keys; the
        // loop removes the last, oldest key and deletes its text, leaving 20.
        while (keys.size() > MAX_CRASH_LOGS) {
            String oldKey = keys.remove(keys.size() - 1);
            SharePrefUtil.remove(context, oldKey);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(keys.get(i));
        }
        SharePrefUtil.put(context, CRASH_LOG_TIME_KEYS, sb.toString());
    }

    private String buildCrashText(Thread thread, Throwable ex) {
        StringBuilder sb = new StringBuilder();
        try {
            // A missing package only skips the version lines; the device and stack parts are still
            // written.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sb.append("versionName=").append(info.versionName).append('\n');
            sb.append("versionCode=").append(info.versionCode).append('\n');
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sb.append("brand=").append(Build.BRAND).append('\n');
        sb.append("model=").append(Build.MODEL).append('\n');
        sb.append("sdk=").append(Build.VERSION.SDK_INT).append('\n');
        sb.append("thread=").append(thread == null ? "" : thread.getName()).append('\n');

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // printStackTrace already prints the "Caused by" chain.
        ex.printStackTrace(printWriter);
        printWriter.close();
        sb.append(writer.toString());
        return sb.toString();
    }
}
