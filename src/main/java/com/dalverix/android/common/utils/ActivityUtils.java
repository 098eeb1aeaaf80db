/*
 * Static helpers shared by screens: ending a login session and opening the login route, starting
 * activities from the application context, giving RecyclerViews preset layout managers, animators
 * and dividers, checking storage permission, toggling full-screen mode, and measuring the status
 * and navigation bars. The class holds no state. Each method works only on its arguments and,
 * where needed, the GlobalBaseApp instance. Bar heights come from the platform's own dimension
 * resources. Navigation bar visibility comes from that bar's background view in the activity's
 * window.
 */
package com.dalverix.android.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.mychoose.OptionalHttpAll;
import com.dalverix.android.common.view.FullyGridLayoutManager;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.dalverix.android.common.view.RecycleViewDivider;
import com.dalverix.android.common.view.revyclerview.SpaceItemDecoration;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity相关
 */
public class ActivityUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ActivityUtils() {
    }


    /**
     * 退出登录
     */
    public static void LoginOut() {
        // Steps run in a fixed order. First a toast asks the user to log in again, then
        // OptionalHttpAll.mergeVipData() runs. Stored user info is removed only while
        // AccessConfig.isMergeOption is false. Next the string "my_option" is posted on the
        // default EventBus, and last the login screen opens through its ARouter path. Subscribers
        // and the route table match on these exact strings.
        ToastUtil.showLong(GlobalBaseApp.getInstance().getResources().getString(R.string.app_common_tip_need_login_again));
        OptionalHttpAll.mergeVipData();
        if (!AccessConfig.isMergeOption) {
            PreferenceManager.getInstance().removeCurrentUserInfo();
        }
        EventBus.getDefault().post("my_option");
        ARouter.getInstance().build("/me/AppLoginActivity").navigation();
    }

    public static void navigateTo(Class<? extends Activity> activity) {
        Intent intent = new Intent();
        // The application context is the source, so callers need no Activity; navigateTo(Intent)
        // then adds the task flag.
        intent.setClass(GlobalBaseApp.getInstance(), activity);
        navigateTo(intent);
    }

    public static void navigateTo(Intent intent) {
        // setFlags replaces any flags already on the intent with NEW_TASK alone. The platform
        // requires this flag when an activity is started from a non-Activity context, such as the
        // application instance used on the next line.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        GlobalBaseApp.getInstance().startActivity(intent);
    }


    /**
     * 设置垂直ListView  设有分割线
     *
     * @param context
     * @param rv
     */
    public static void setRecyclerViewVertical(Context context, RecyclerView rv) {
        // Full setup: smooth scrollbar, auto-measure, fixed size, default animator and a vertical
        // MyDividerItemDecoration. addItemDecoration stacks, so calling this twice on one
        // RecyclerView draws two dividers.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(linearLayoutManager);
        // Fixed size tells the RecyclerView that adapter changes never alter its own size, so it
        // skips re-measuring itself on each change.
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        //设置分割线
        rv.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL));
    }


    /**
     * 设置垂直ListView  设有分割线
     *
     * @param context
     * @param rv
     */
    public static void setRecyclerViewVerticalSimple(Context context, RecyclerView rv) {
        // Lighter variant: only the vertical manager and the divider, keeping the default size
        // handling and animator.
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //设置分割线
        rv.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL));
    }

    /**
     * 设置垂直ListView   没有分割线
     *
     * @param context
     * @param rv
     */
    public static void setRecyclerViewVerticalNoDivider(Context context, RecyclerView rv) {
        // Same manager, size and animator setup as setRecyclerViewVertical, with no item
        // decoration added.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(linearLayoutManager);
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 设置垂直ListView 分割线使用 R.drawable.bg_list_divider
     *
     * @param context
     * @param rv
     */
    public static LinearLayoutManager setRecyclerViewVertical4(Context context, RecyclerView rv) {
        // Returns the installed manager so callers can query or scroll it later; the divider is a
        // RecycleViewDivider drawing R.drawable.bg_list_divider.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        //设置分割线
        rv.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, R.drawable.bg_list_divider));
        return linearLayoutManager;
    }

    /**
     * 设置垂直ListView  设有分割线
     *
     * @param context
     * @param rv
     */
    public static MyRecyclerLinearLayoutManager setRecyclerViewVertical3(Context context, RecyclerView rv) {
        // Installs MyRecyclerLinearLayoutManager instead of the stock manager and returns it, with
        // the same divider as setRecyclerViewVertical.
        MyRecyclerLinearLayoutManager linearLayoutManager = new MyRecyclerLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        //设置分割线
        rv.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        return linearLayoutManager;
    }

    /**
     * 设置垂直ListView  没有分割线
     *
     * @param context
     * @param rv
     */
    public static void setRecyclerViewVertical2(Context context, RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 设置横向GridView
     *
     * @param context
     * @param rv
     */
    public static void setRecyclerViewHorizontal(Context context, RecyclerView rv, int column) {
        // column is passed as the span count of FullyGridLayoutManager; no decoration is added.
        rv.setLayoutManager(new FullyGridLayoutManager(context, column));
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 设置GridView
     *
     * @param context
     * @param rv
     */
    public static void setRecyclerViewHorizontal2(Context context, RecyclerView rv, int column, int marginTop) {
        // The SpaceItemDecoration gets the same column count as the manager, so its spacing
        // follows the spans; marginTop is passed through unchanged.
        rv.setLayoutManager(new FullyGridLayoutManager(context, column));
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        //设置分割线
        rv.addItemDecoration(new SpaceItemDecoration(column, marginTop));
    }


    /**
     * 设置GridView
     *
     * @param context
     * @param rv
     */
    public static void setRecyclerViewHorizontal3(Context context, RecyclerView rv, int column) {
        rv.setLayoutManager(new FullyGridLayoutManager(context, column));
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * @Description:读写权限
     */
    public static boolean checkWriteReadPermission(Context context) {
        // At API level R and above this returns true without asking the system. Below it, only
        // READ_EXTERNAL_STORAGE is checked, so a granted read permission alone yields true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? true : ActivityCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }



    /*
     * 获取状态栏高度
     * @param context
     * @return
     * */
    public static int getTitleHight(Context context) {
        // Starts at -1 so callers can tell a missing status_bar_height resource from a real
        // height, which is returned in pixels.
        int result = -1;
        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        Log.i("hhhhhhh", result + "*******状态栏高度");
        return result;
    }

    public static void tryFullScreen(Activity activity, boolean fullScreen) {
        // Only an AppCompatActivity has a support action bar; for other activities, or when none
        // is set, only the window flags change.
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
            if (supportActionBar != null) {
                if (fullScreen) {
                    supportActionBar.hide();
                } else {
                    supportActionBar.show();
                }
            }
        }
        setFullScreen(activity, fullScreen);
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        // The attributes are edited and written back through setAttributes so the window applies
        // them. On, FLAG_FULLSCREEN is set and FLAG_LAYOUT_NO_LIMITS is added; off, both are
        // cleared, so the two calls undo each other.
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        if (fullScreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    public static int getNavigationBarHeightIfRoom(Context context) {
        // The context is cast to Activity, so an application or service context throws
        // ClassCastException.
        return getCurrentNavigationBarHeight((Activity) context);
    }

    /**
     * 手势导航栏（全面屏）是否需要考虑
     */
    public static boolean navigationGestureEnabled(Context context) {
        // getDeviceInfo picks the setting name by device brand. An absent setting reads as the
        // default 0 and gives false; any non-zero value gives true.
        int val = Settings.Global.getInt(context.getContentResolver(), getDeviceInfo(), 0);
        return val != 0;
    }

    public static String getDeviceInfo() {
        String brand = Build.BRAND;
        // An empty brand and any unlisted brand fall back to the same name as the first listed
        // brand; brand matching ignores case.
        if (TextUtils.isEmpty(brand)) {
            return "navigationbar_is_min";
        }
        if (brand.equalsIgnoreCase("HUAWEI")) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        } else {
            return "navigationbar_is_min";
        }
    }

    /**
     * @return the navigation bar's height if it is shown, 0 otherwise
     */
    public static int getCurrentNavigationBarHeight(Activity activity) {
        // A hidden bar gives 0 rather than its nominal height.
        if (isNavigationBarShown(activity)) {
            return getNavigationBarHeight(activity);
        } else {
            return 0;
        }
    }

    /**
     * @return whether the navigation bar is visible. Call this method after the setContentView() of the activity
     */
    public static boolean isNavigationBarShown(Activity activity) {
        View view = activity.findViewById(android.R.id.navigationBarBackground);
        //no navi bar
        if (view == null) {
            return false;
        }
        int visible = view.getVisibility();
        // Only VISIBLE counts as shown; GONE and INVISIBLE both give false.
        return visible != View.GONE && visible != View.INVISIBLE;
    }

    /**
     * @return navigation bar height
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        // If the navigation_bar_height resource is absent, the id is 0 and the method returns 0.
        // Otherwise it returns the nominal pixel height, whether or not the bar is showing.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

}
