/*
 * Shows short messages in two ways. The static showShort and showLong methods merge messages that
 * arrive within a 500 ms window and display them with the system Toast; they create a new Toast
 * each time on API 28 and above, and reuse mToast on older versions. The merge state lives in the
 * static fields mMessage, mMessageOld and mSystemTime, which all four show methods share, so a
 * short and a long message can merge into one. A private singleton built for an Activity inflates
 * toast_layout into its content view and fades it in and out, with a Handler-posted hide; reset
 * cancels it and drops it. areNotificationsEnabled gates every static show method.
 */
package com.dalverix.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.GlobalBaseApp;

/**
 * 单例 Toast 工具类
 * 1.使用方法和系统的一样，有着系统的基础方法
 * 2.使用实例的方式，避免了吐司的重复切换
 */
public final class ToastUtil {

    /**
     * These values match Toast.LENGTH_SHORT and Toast.LENGTH_LONG (0 and 1); they are passed to
     * setDuration and compared in makeText.
     */
    private static final int LENGTH_SHORT = 0;  //shortToast
    private static final int LENGTH_LONG = 1;  // longToast

    private static Toast mToast;

    //合并toast提示信息
    private static String mMessageOld = "";
    /**
     * mMessage is the text gathered in the current window, mMessageOld is the last text actually
     * shown, and mSystemTime is the time the window started.
     */
    private static String mMessage = "";
    private static long mSystemTime = 0;

    /**
     * 吐司短时
     * @param msg
     */
    public static void showShort(String msg){
        try{

            // When this check fails nothing is shown and the merge state is left as it was.
            if (!areNotificationsEnabled()) return;

            LogUtils.i("showShort.....111","   mMessage:"+mMessage+"   msg:"+msg);
          //合并500毫秒内的提示
         if( (System.currentTimeMillis() - mSystemTime > 500) || System.currentTimeMillis() < mSystemTime){
             // The window is counted from its first message, not its latest one, and it also
             // resets if the clock has moved backwards. Example: "A" at 0 ms is shown; "B" at 300
             // ms shows "A\n\nB"; "A" again at 400 ms leaves the text the same as mMessageOld, so
             // nothing is shown; any message after 500 ms starts a new window.
             mMessage = "";
             mMessageOld = "";
             mSystemTime = System.currentTimeMillis();
         }

            if (CommonUtils.isEmpty(mMessage)) {
                mMessage = msg;
            } else if (!mMessage.contains(msg)) {
                mMessage = mMessage + "\n\n" + msg;
            }

            if (mMessage.equals(mMessageOld)) {
                return;
            }
            mMessageOld = mMessage;


            //在android9以上的手机上采用系统toast
            if (Build.VERSION.SDK_INT >= 28){
                // On API 28 and above a new Toast carries the whole merged text; below that, the
                // shared mToast is updated in place.
                Toast.makeText(GlobalBaseApp.getInstance(), mMessage, Toast.LENGTH_SHORT).show();
                return;
            }

            if (mToast ==null){
                mToast = Toast.makeText(GlobalBaseApp.getInstance(),mMessage,Toast.LENGTH_SHORT);
            }else {
                // LENGTH_SHORT is 0, which equals Toast.LENGTH_SHORT.
                mToast.setText(mMessage);
                mToast.setDuration(LENGTH_SHORT);
            }
            mToast.show();

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 吐司长时
     * @param msg
     */
    public static void showLong(String msg){
        try{
            if (!areNotificationsEnabled()) return;

          //合并500毫秒内的提示
          if( (System.currentTimeMillis() - mSystemTime > 500) || System.currentTimeMillis() < mSystemTime){
              mMessage = "";
              mMessageOld = "";
              mSystemTime = System.currentTimeMillis();
            }

            if (CommonUtils.isEmpty(mMessage)){
                mMessage = msg;
            }else if (!mMessage.contains(msg)){
                mMessage= mMessage +"\n\n"+msg;
            }

            if (mMessage.equals(mMessageOld)){
                return;
            }
            mMessageOld = mMessage;

            //在android9以上的手机上采用系统toast
            if (Build.VERSION.SDK_INT >= 28){
                Toast.makeText(GlobalBaseApp.getInstance(), mMessage, Toast.LENGTH_LONG).show();
                return;
            }

            if (mToast ==null){
                mToast = Toast.makeText(GlobalBaseApp.getInstance(),mMessage,Toast.LENGTH_LONG);
            }else {
                mToast.setText(mMessage);
                mToast.setDuration(LENGTH_LONG);
            }
            mToast.show();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 吐司短时
     * @param msgId
     */
    public static void showShort(int msgId){
        try{
            if (!areNotificationsEnabled()) return;

            // The resource is resolved before the window check, so an unknown id throws here and
            // the exception is caught below, with the state unchanged.
            String msg =  GlobalBaseApp.getInstance().getResources().getText(msgId).toString();
            //合并500毫秒内的提示
         if((System.currentTimeMillis() - mSystemTime > 500) || System.currentTimeMillis() < mSystemTime){
             mMessage = "";
             mMessageOld = "";
             mSystemTime = System.currentTimeMillis();
         }

            if (CommonUtils.isEmpty(mMessage)) {
                mMessage = msg;
            } else if (!mMessage.contains(msg)) {
                mMessage = mMessage + "\n\n" + msg;
            }

            if (mMessage.equals(mMessageOld)) {
                return;
            }
            mMessageOld = mMessage;

            //在android9以上的手机上采用系统toast
            if (Build.VERSION.SDK_INT >= 28){
                Toast.makeText(GlobalBaseApp.getInstance(), mMessage, Toast.LENGTH_SHORT).show();
                return;
            }

            if (mToast ==null){
                mToast = Toast.makeText(GlobalBaseApp.getInstance(),mMessage,Toast.LENGTH_SHORT);
            }else {
                mToast.setText(mMessage);
                mToast.setDuration(LENGTH_SHORT);
            }
            mToast.show();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 吐司长时
     * @param msgId
     */
    public static void showLong(int msgId){
        try{
            if (!areNotificationsEnabled()) return;

            // This is the same flow as showShort(int), with the long duration.
            String msg =  GlobalBaseApp.getInstance().getResources().getText(msgId).toString();
            //合并500毫秒内的提示
          if((System.currentTimeMillis() - mSystemTime > 500) || System.currentTimeMillis() < mSystemTime){
              mMessage = "";
              mMessageOld = "";
              mSystemTime = System.currentTimeMillis();
            }

            if (CommonUtils.isEmpty(mMessage)){
                mMessage = msg;
            }else if (!mMessage.contains(msg)){
                mMessage= mMessage +"\n\n"+msg;
            }

            if (mMessage.equals(mMessageOld)){
                return;
            }
            mMessageOld = mMessage;

            //在android9以上的手机上采用系统toast
            if (Build.VERSION.SDK_INT >= 28){
                Toast.makeText(GlobalBaseApp.getInstance(), mMessage, Toast.LENGTH_LONG).show();
                return;
            }

            if (mToast ==null){
                mToast = Toast.makeText(GlobalBaseApp.getInstance(),mMessage,Toast.LENGTH_LONG);
            }else {
                mToast.setText(mMessage);
                mToast.setDuration(LENGTH_LONG);
            }
            mToast.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 判断是否开启通知
     */
    public static boolean areNotificationsEnabled() {
        if (AndroidRomUtil.isOppo() || AndroidRomUtil.isVivo() || AndroidRomUtil.is360()){
            //如果是oppo、vivo或360，直接返回true
            return true;
        }
        // For every other ROM this uses the system's answer on whether this app may post
        // notifications.
        return NotificationManagerCompat.from(GlobalBaseApp.getInstance()).areNotificationsEnabled();
    }

    /**
     * The context the current instance was built for; makeText compares it by reference to decide
     * whether to build a new instance.
     */
    private static Context mContext;
    private static ToastUtil mInstance;

    // 渐隐渐现动画持续时间
    private final int ANIMATION_DURATION = 300;
    // 显示时间
    private int HIDE_DELAY = 2000;
    // 动画结束后是否显示
    private boolean isShow = false;

    /**
     * inflate with a non-null root attaches the layout and returns that root, so this holds the
     * activity content view, and the lookups below search the whole content tree.
     */
    private View mView;
    // toast_layout.xml根目录
    private LinearLayout mContainer;
    // Toast装饰的XML根目录
    private ViewGroup container;
    // 消息文本
    private static TextView mTextView;

    // 渐隐渐现动画
    private AlphaAnimation mFadeInAnimation;
    private AlphaAnimation mFadeOutAnimation;

    /**
     * A Handler made with no arguments binds to the calling thread's Looper, so an instance has to
     * be built on a thread that has one.
     */
    private Handler mHandler = new Handler();
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            // This starts the fade-out; the listener set in show clears isShow when the animation
            // starts and hides the container when it ends.
            mContainer.startAnimation(mFadeOutAnimation);
        }
    };

    private ToastUtil(Context context) {
        mContext = context;
        if (null == mContainer) {
            // The cast needs an Activity; any other Context throws ClassCastException.
            Activity temp = (Activity) context;
            // 获取Toast装饰根目录
            container = (ViewGroup) temp.findViewById(android.R.id.content);
            mView = temp.getLayoutInflater().inflate(R.layout.toast_layout, container);
            mContainer = (LinearLayout) mView.findViewById(R.id.mbContainer);
            // The container stays hidden until show makes it visible.
            mContainer.setVisibility(View.GONE);
            // mTextView is static, so it always points at the text view of the most recently built
            // instance.
            mTextView = (TextView) mView.findViewById(R.id.mbMessage);
        } else
            mTextView = (TextView) ((Activity) context).findViewById(R.id.mbMessage);
    }

    /**
     * 获取Toast实例并设置文本，上下文变化时重新创建实例
     *
     * @param context 上下文
     * @param text    文本
     * @param duration 持续时间
     * @return Toast的实例
     */
    private static ToastUtil makeText(Context context, String text, int duration) {
        LogUtils.e("ToastUtil----------makeText----------message = "+text+" HIDE_DELAY = "+duration);
        if (mInstance == null) {
            mInstance = new ToastUtil(context);
        } else {
            if (mContext != context) {
                // Each new instance inflates another copy of the layout into the new activity.
                mInstance = new ToastUtil(context);
            }
        }
        // LENGTH_LONG gives a 2500 ms hide delay; any other value gives 1500 ms.
        if (duration == LENGTH_LONG) {
            mInstance.HIDE_DELAY = 2500;
        } else {
            mInstance.HIDE_DELAY = 1500;
        }

        // 如果已经展示，即追加内容
        if (mInstance.isShow) {
            // 获取已显示文本
            String string = mTextView.getText().toString();
            // 当前文本提示不存在的时候,才会继续追加文本内容
            if (!string.contains(text)) {
                // 切換多行
                string += "\n\n" + text;
                // Text is appended only while a toast is visible, and it uses the same substring
                // rule as the static methods.
                mTextView.setText(string);
            }
        } else
            // 没有显示,直接显示文本值
            mTextView.setText(text);
        return mInstance;
    }

    /**
     * 获取Toast实例并设置资源文本
     *
     * @param context 上下文
     * @param resId   资源文件
     * @param duration 持续时间
     * @return Toast的实例
     */
    private static ToastUtil makeText(Context context, int resId, int duration) {
        String text = "";
        try {
            // A missing resource leaves the text as "", which is still passed on to makeText.
            text = context.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return makeText(context, text, duration);
    }

    /**
     * 淡入显示，延迟后淡出隐藏
     */
    private void show() {
        // 渐入渐出动画
        mFadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        mFadeInAnimation.setDuration(ANIMATION_DURATION);

        mFadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        mFadeOutAnimation.setDuration(ANIMATION_DURATION);
        mFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 已准备关闭,会显示下次消息
                isShow = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // IGNORED
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mContainer.setVisibility(View.GONE);
            }
        });

        // While a toast is visible, a second show only restarts the hide timer. With HIDE_DELAY
        // 1500, a show at 1000 ms moves the hide to 2500 ms. The fade-out is fetched from the
        // field when the runnable runs, so it uses the animation created in this call.
        if (isShow) {
            // 还有上次显示,重新计算时间
            mHandler.removeCallbacks(mHideRunnable);
            mHandler.postDelayed(mHideRunnable, HIDE_DELAY);
        } else {
            // 上次显示完成,可以展示
            isShow = true;
            mContainer.setVisibility(View.VISIBLE);
            mContainer.startAnimation(mFadeInAnimation);
            mHandler.postDelayed(mHideRunnable, HIDE_DELAY);
        }
    }

    /**
     * 取消Toast
     */
    private void cancel() {
        // This hides the container at once, with no fade; a pending hide is removed only while
        // isShow is set.
        mContainer.setVisibility(View.GONE);
        if (isShow) {
            isShow = false;
            mHandler.removeCallbacks(mHideRunnable);
        }
    }

    /**
     * 重置消息 
     */
    public static void reset() {
        if (null != mInstance) {
            mInstance.cancel();
            // Dropping the instance makes the next makeText build a new one.
            mInstance = null;
        }
    }

    /**
     * 设置字符串
     * 
     * @param s
     */
    private void setText(CharSequence s) {
        if (mInstance == null)
        	return;
        // The lookup is made in mView, which is the activity content view, so it finds the first
        // view with id mbMessage in that tree.
        TextView tv = (TextView) mView.findViewById(R.id.mbMessage);
        if (tv == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        tv.setText(s);
    }

    /**
     * 设置字符串
     * 
     * @see #setText(CharSequence)
     * @param resId
     */
    private void setText(int resId) {
        // mContext is static, so this resolves the text through the context of the most recently
        // built instance.
        setText(mContext.getText(resId));
    }


}
