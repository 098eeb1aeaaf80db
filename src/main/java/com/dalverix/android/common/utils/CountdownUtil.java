/*
 * Runs one-second countdowns on RxJava and keeps a tag-keyed registry of their observers, so a
 * screen can find a countdown that is still running. creatDountdown builds the stream, a caller
 * subscribes a CountdownObserver and puts it under a tag, and the observer removes its tag in
 * onComplete. The map is static, so the getInstance singleton and every newInstance object share
 * the same entries.
 */
package com.dalverix.android.common.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * <p>Description: 倒计时</p>
 **/
public class CountdownUtil {

    private CountdownUtil() {
    }

    public static CountdownUtil getInstance() {
        return HolderClass.countDownUtil;
    }

    public static CountdownUtil newInstance() {
        return new CountdownUtil();
    }

    private static class HolderClass {
        private final static CountdownUtil countDownUtil = new CountdownUtil();
    }


    private static Map<String, CountdownUtil.CountdownObserver> countdownMap = new HashMap<>();

    public boolean hasTag(String tag) {
        // This is true only if the tag is registered and its observer is not marked completed. A
        // tag stored with a null observer throws NullPointerException here.
        return countdownMap.containsKey(tag) && !Objects.requireNonNull(countdownMap.get(tag)).isCompleted();
    }

    public CountdownUtil.CountdownObserver get(String tag) {
        return countdownMap.get(tag);
    }

    public void put(String tag, CountdownUtil.CountdownObserver countdownObserver) {
        countdownMap.put(tag, countdownObserver);
    }

    /**
     * Emits 1 to times, the first at once and then one each second, and maps each to times minus
     * that value. For example, times 3 gives 2, 1, 0 and then completes. Ticks run on the io
     * scheduler and are delivered on the main thread.
     */
    public Observable<Long> creatDountdown(long times) {
        return Observable
                .intervalRange(1, times, 0, 1, TimeUnit.SECONDS, Schedulers.io())
                .map(aLong -> times - aLong)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static class CountdownObserver implements Observer<Long> {
        protected Disposable disposable;
        private String TAG;

        private boolean isCompleted = false;

        public CountdownObserver(String tag) {
            this.TAG = tag;
        }

        public boolean isCompleted() {
            return isCompleted;
        }

        public Disposable getDisposable() {
            return disposable;
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.disposable = d;
        }

        @Override
        public void onNext(Long aLong) {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
            // A subclass that overrides onComplete must call super, or the tag stays in the shared
            // map.
            countdownMap.remove(TAG);
        }
    }
}
