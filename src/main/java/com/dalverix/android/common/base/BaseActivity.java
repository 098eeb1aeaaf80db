/*
 * Gives every screen the same lifecycle work. onCreate registers the activity with AppManager,
 * points both static references at it, injects ARouter extras, sets the content view and registers
 * with EventBus. onDestroy undoes each of these before super.onDestroy. It then hands the static
 * references on to a screen that is still alive. The two weak static fields are shared by all
 * activities, so static code such as getBaseActivity can find a screen to use without keeping a
 * finished one reachable. An optional BaseModel follows the activity's start, stop and destroy.
 */
package com.dalverix.android.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalverix.android.common.R;
import com.dalverix.android.common.businessmodel.http.BaseModel;
import com.dalverix.android.common.event.BaseEvent;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.dialog.AccessDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's activities.
 * <ul>
 * <li>The content view comes from layoutId(), or from layoutView() when layoutId() returns 0, and
 * is set in onCreate, so subclasses can find their views right after super.onCreate.</li>
 * <li>Every activity is registered with EventBus from onCreate to onDestroy, so subclasses may
 * declare {@code @Subscribe} methods without registering themselves.</li>
 * <li>Disposables passed to addDisposable are disposed in onDestroy, and handler and
 * baseHandler are cleared there.</li>
 * <li>The base context is wrapped with the app language chosen in LanguagesManager.</li>
 * <li>Every activity is a java.util.Observer, so a screen can pass itself to a data feed's
 * addObserver; it receives nothing unless it overrides update.</li>
 * </ul>
 */
public abstract class BaseActivity extends AppCompatActivity implements Observer {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name; it is also
     * the default getActivityName.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * Set by subclasses that need their own handler class; its pending messages are dropped in
     * onDestroy.
     */
    protected Handler baseHandler;

    /**
     * Main-thread handler ready for use, e.g. to post delayed work; cleared in onDestroy.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The AppManager singleton; it stays null until onCreate runs.
     */
    protected AppManager mAppManager;

    /**
     * Created by the first addDisposable and stays null for screens that never add one, which is
     * why onDestroy checks it.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Model whose onStart, onStop and onDestroy follow this activity.
     */
    private BaseModel baseModel;

    /**
     * Time of the press that showed the toast; starting at 0 makes the first press always show the
     * toast.
     */
    private long lastBackPressTime = 0;

    /**
     * The activity that was resumed last, or created last if none has been resumed since.
     */
    private static WeakReference<BaseActivity> currentActivity = new WeakReference<>(null);

    /**
     * The activity created last that is not destroyed yet; when it is destroyed, the one created
     * before it that is still alive.
     */
    private static WeakReference<BaseActivity> instance = new WeakReference<>(null);

    /**
     * 布局id; return 0 to use layoutView() instead.
     */
    protected abstract int layoutId();

    /**
     * Content view used when layoutId() returns 0, typically a view binding's root.
     */
    protected View layoutView() {
        // With null, onCreate sets no content view at all, so a subclass returning 0 from layoutId
        // must override this or call setContentView itself.
        return null;
    }

    /**
     * Name used in the lifecycle log lines.
     */
    public String getActivityName() {
        return TAG;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so every resource the activity loads already uses the locale
        // LanguagesManager applied.
        super.attachBaseContext(LanguagesManager.attach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppManager = AppManager.getInstance();
        mAppManager.addActivity(this);
        // Both references point at the new screen at once, so getBaseActivity and getInstance see
        // it even before its first onResume.
        currentActivity = new WeakReference<>(this);
        instance = new WeakReference<>(this);
        LogUtils.i("ActivityLifecycle", getActivityName() + " onCreate");
        // Fills the screen's @Autowired fields from the extras it was opened with (by route or intent).
        ARouter.getInstance().inject(this);

        int layoutId = layoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            View view = layoutView();
            if (view != null) {
                setContentView(view);
            }
        }

        // The isRegistered guard avoids a second register, which EventBus rejects. No catch is
        // needed here, because this class declares onBaseEvent, so every subclass has at least one
        // subscriber method.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // WelcomeActivity sets the init flag before its super.onCreate. An activity restored from
        // saved state while the flag is still 0 means the system killed the process in the
        // background and is recreating this screen without the app's start-up work, so the app
        // is started again from the launcher.
        if (savedInstanceState != null && AppManager.getInstance().getAppInit() != 1) {
            LogUtils.e(TAG, getActivityName() + " restored after the process was killed, restart");
            restartApp(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check exists because setBaseModel is optional; a model set after onStart first
        // hears about it at the next onStart.
        if (baseModel != null) {
            baseModel.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, so going back to an older screen makes it current again even
        // though its onCreate ran long before.
        currentActivity = new WeakReference<>(this);
        // The "keep screen on" setting (Global.isScreenBright) holds for every screen in front.
        if (Global.isScreenBright) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (baseModel != null) {
            baseModel.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering from EventBus first means no event is delivered while the rest of the
        // screen is being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (compositeDisposable != null) {
            // clear disposes every subscription added so far.
            compositeDisposable.clear();
        }
        if (baseHandler != null) {
            baseHandler.removeCallbacksAndMessages(null);
        }
        // handler is created with the object, so unlike baseHandler it needs no null check.
        handler.removeCallbacksAndMessages(null);
        if (baseModel != null) {
            baseModel.onDestroy();
        }
        // Removed from AppManager before the static references are updated, so
        // AppManager.currentActivity below already returns another screen.
        AppManager.getInstance().removeActivity(this);
        // currentActivity is only emptied, not handed on; getBaseActivity then falls back to
        // AppManager.
        if (currentActivity.get() == this) {
            currentActivity.clear();
        }
        if (instance.get() == this) {
            // AppManager's top activity is cast to BaseActivity. When no activity is left, the
            // cast of null leaves instance empty.
            instance = new WeakReference<>((BaseActivity) AppManager.getInstance().currentActivity());
        }
        LogUtils.i("ActivityLifecycle", getActivityName() + " onDestroy");
        super.onDestroy();
    }

    /**
     * Returns the activity in front, or null when no BaseActivity is alive.
     */
    public static BaseActivity getBaseActivity() {
        // Prefers the last resumed screen while it is not finishing. Otherwise it takes
        // AppManager's top activity if that is a BaseActivity. Example: the front screen called
        // finish() and its predecessor is top in AppManager, so the predecessor is returned.
        BaseActivity activity = currentActivity.get();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        Activity top = AppManager.getInstance().currentActivity();
        if (top instanceof BaseActivity) {
            return (BaseActivity) top;
        }
        // Reached when AppManager's top is not a BaseActivity; it returns whatever currentActivity
        // held, which may be a finishing screen or null.
        return activity;
    }

    /**
     * The activity created last that is still alive, or null when the app has none (e.g. a
     * process started by a push message).
     */
    public static BaseActivity getInstance() {
        return instance.get();
    }

    /**
     * Ties the model's onStart, onStop and onDestroy to this activity.
     */
    public void setBaseModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * 退出程序: the first back press only tells the user to press again; a second press within two
     * seconds finishes every activity.
     */
    public void exit() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms (1500
        // ≤ 2000) exits. A press at 12500 ms instead would show the toast again and store 12500.
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > 2000) {
            lastBackPressTime = now;
            ToastUtil.showShort(R.string.base_press_again_to_exit);
        } else {
            AppManager.getInstance().popAllActivity();
        }
    }

    /**
     * Keeps the subscription until this activity is destroyed.
     */
    public void addDisposable(Disposable disposable) {
        // Null is ignored rather than added, since CompositeDisposable does not accept null.
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Drawable resolved against this activity's theme, so day and night resources follow the
     * current mode.
     */
    public Drawable generateDrawable(int resId) {
        return ContextCompat.getDrawable(this, resId);
    }

    /**
     * 重启应用: starts the launcher activity as the only one of a new task, then ends this process.
     */
    public void restartApp(Context context) {
        // getLaunchIntentForPackage can return null, so an ACTION_MAIN/CATEGORY_LAUNCHER intent
        // limited to this package is built instead.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(context.getPackageName());
        }
        // NEW_TASK lets a non-activity context start the intent, and CLEAR_TASK together with it
        // empties the existing task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // Ending the process after startActivity means no in-memory state of the old process
        // carries over into the restarted app.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Called by the data feeds this activity has been added to (addObserver(this)). Ignores the
     * notification; screens that observe a feed override this.
     */
    @Override
    public void update(Observable o, Object arg) {
    }

    /**
     * Every living activity receives the event. For the trade feeds' "logged in from another
     * terminal" events ("00" futures, "10" stock) only the activity in front tells the user that
     * the account has been logged out. Subclasses that override this call super.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent baseEvent) {
        if (baseEvent == null) {
            return;
        }
        Object object = baseEvent.getObject();
        // The object is compared through the string's equals, so null or a non-String object fails
        // both tests and the method returns.
        if (!"00".equals(object) && !"10".equals(object)) {
            return;
        }
        // Every living activity receives the event on the main thread. Without this check each
        // screen in the back stack would open its own dialog.
        if (getBaseActivity() != this || isFinishing()) {
            return;
        }
        // build(this) attaches the dialog to this window; the isFinishing check above keeps it off
        // a window that is going away.
        AccessDialog.getInstance().build(this)
                .title(getString(R.string.option_reminder))
                .message(getString(R.string.base_trade_login_other_terminal))
                .singleBtn(getString(R.string.notice_know))
                .show();
    }
}
