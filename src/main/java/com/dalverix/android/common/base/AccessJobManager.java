/*
 * Runs background work on a shared five-thread pool and timed work on three-thread scheduled
 * pools, one per string key plus one unkeyed pool for delayed jobs. Each scheduled or delayed run
 * submits the AccessSingleJob to the shared pool, waits for its result and passes it to the
 * callback on the scheduling thread. Pools are created lazily and rebuilt when found shut down, so
 * shutting a pool down and then scheduling again under the same key starts a fresh pool.
 */
package com.dalverix.android.common.base;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 本地线程池
 */
public class AccessJobManager {
    //行情定时器
    public static final String ACCESS_TIMER_KEY_MARKET = "timer_market";
    public static final String ACCESS_TIMER_KEY_MEMORY = "timer_memory_monitor";
    public static final String ACCESS_TIMER_KEY_MARGIN_MARKET = "timer_margin_market";
    public static final String ACCESS_TIMER_KEY_MARGIN_DETAIL_MARKET = "timer_margin_detail_market";
    public static final String ACCESS_MARKET_LOG = "market_log";

    // 定时器默认线程个数
    private static final int DEFAULT_SCHEDULED_JOB_COUNTS = 3;
    // 正常线程默认个数
    private static final int DEFAULT_NORMAL_JOB_COUNTS = 5;
    private static ExecutorService executorService;
    /**
     * Scheduled pools by key; all jobs scheduled under one key share a pool and stop together when
     * that key is shut down.
     */
    private static final HashMap<String, ScheduledExecutorService> executorScheduledServiceMap = new HashMap<>();
    private static ScheduledExecutorService scheduledExecutorService;

    private static ExecutorService instance() {
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newFixedThreadPool(DEFAULT_NORMAL_JOB_COUNTS);
        }
        return executorService;
    }

    private static ScheduledExecutorService getScheduledInstance(String key) {
        if (executorScheduledServiceMap.get(key) == null || executorScheduledServiceMap.get(key).isShutdown()) {
            executorScheduledServiceMap.put(key, Executors.newScheduledThreadPool(DEFAULT_SCHEDULED_JOB_COUNTS));
        }
        return executorScheduledServiceMap.get(key);
    }

    private static ScheduledExecutorService getScheduledInstance() {
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newScheduledThreadPool(DEFAULT_SCHEDULED_JOB_COUNTS);
        }
        return scheduledExecutorService;
    }

    /**
     * 自定义回调
     */
    public interface JobExecuteCallback {
        void onCallback(Object object);
    }

    /**
     * 执行普通任务
     *
     * @param job
     */
    public static void executeJob(Runnable job) {
        instance().execute(job);
    }

    /**
     * @Description: 可获取回调数据
     * @Return: void
     */
    public static void executeJob(AccessSingleJob job, JobExecuteCallback callback) {
        // The calling thread blocks on future.get() until the job finishes, so a call from the
        // main thread stalls it for the job's duration. Failures are printed and the callback is
        // skipped.
        Future future = instance().submit(job);
        try {
            Object object = future.get();
            if (callback != null) {
                callback.onCallback(object);
                if (future.isDone() && !future.isCancelled()) {
                    future.cancel(false);
                }
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * @Description: 执行循环任务
     * @Return: void
     */
    public static void executeScheduledJob(String key, AccessSingleJob job, JobExecuteCallback callback) {
        // Defaults to a first run after 1000 ms and then one run every 1000 ms.
        executeScheduledJob(key, job, callback, 1000, 1000);
    }

    /**
     * @Description: 根据参数，执行循环任务
     * @Return: void
     */
    public static void executeScheduledJob(String key, AccessSingleJob job, JobExecuteCallback callback, long initialDelay, long delay) {
        ScheduledExecutorService service = getScheduledInstance(key);
        // Each tick blocks on get(), and fixed-rate runs of one task never overlap, so a slow job
        // delays later ticks. RuntimeException is caught as well, because an exception escaping a
        // fixed-rate task stops all of its later runs.
        service.scheduleAtFixedRate(() -> {
            Future future = instance().submit(job);
            try {
                Object object = future.get();
                if (callback != null) {
                    callback.onCallback(object);
                    if (future.isDone() && !future.isCancelled()) {
                        future.cancel(false);
                    }
                }
            } catch (ExecutionException | InterruptedException | RuntimeException e) {
                e.printStackTrace();
            }
        }, initialDelay, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * @Description: 延时执行
     * @Return: void
     */
    public static void executeDelayedJob(AccessSingleJob job, JobExecuteCallback callback, long delay) {
        // Uses the single unkeyed scheduled pool and runs once after delay milliseconds.
        ScheduledExecutorService service = getScheduledInstance();
        service.schedule(() -> {
            Future future = instance().submit(job);
            try {
                Object object = future.get();
                if (callback != null) {
                    callback.onCallback(object);
                    if (future.isDone() && !future.isCancelled()) {
                        future.cancel(false);
                    }
                }
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * @Description: 关闭线程池
     * @Return: void
     */
    public static void shutDown() {
        // instance() rebuilds the pool if it is already shut down, so this call always ends with a
        // shut-down pool; the next executeJob builds a new one.
        if (!instance().isShutdown()) {
            instance().shutdown();
        }
    }

    /**
     * @Description: 关闭线程池
     * @Return: void
     */
    public static void shutDownScheduled(String key) {
        // If no pool exists for key, one is created only to be shut down. Periodic ticks stop
        // after shutdown, and the next executeScheduledJob under the key builds a new pool.
        ScheduledExecutorService service = getScheduledInstance(key);
        if (!service.isShutdown()) {
            service.shutdown();
        }
    }
}
