/*
 * Shows an in-app notification banner built on razerdp BasePopupWindow. It slides down from above,
 * shows either one NotificationBean or a count of merged messages, and closes itself five seconds
 * after each show. setView fills the texts, and showPopupWindow schedules the auto-dismiss.
 * removeDismiss is the shared close path for the timer, a tap and an upward swipe, and it cancels
 * the pending timer as it dismisses. A tap opens a list or a detail screen through ARouter,
 * depending on the merged flag.
 */
package com.dalverix.android.common.view.popup;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.alibaba.android.arouter.launcher.ARouter;

import razerdp.basepopup.BasePopupWindow;

public class NewsPopupWindow extends BasePopupWindow {
    private Context mContext;
    /**
     * Touch-down position, kept between ACTION_DOWN and ACTION_UP to measure the swipe.
     */
    float downX = 0, downY = 0;
    //弹窗view
    private View view;
    //标题内容
    private TextView tvType, tvTitle, tvContent;
    //消息推送
    private NotificationBean notificationBean;
    //标记是否是合并的消息
    private boolean isCount = false;
    private View line;

    private Handler handler;
    private Runnable runnable;

    public NewsPopupWindow(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        init();
    }

    /**
     * @param isCount      是否是合并了的消息
     * @param count        合并的消息条数
     * @param noticeBean   单条消息
     */
    public void setView(boolean isCount, int count, NotificationBean noticeBean) {
        // When isCount is true only count feeds the texts and noticeBean is just stored. Otherwise
        // noticeBean must be non-null, and it is also kept for the detail navigation on tap.
        this.notificationBean = noticeBean;
        this.isCount = isCount;
        if (isCount) {
            tvType.setText(R.string.tab4_nofitication);
            // popup_alert_news is a format string that receives the count; for example, 3 merged
            // messages fill its placeholder with 3.
            String content = String.format(mContext.getResources().getString(R.string.popup_alert_news), count);
            tvTitle.setText(content);
            tvContent.setVisibility(View.GONE);
        } else {
            // Message types "P", "1" and "0" pick the label. Any other type leaves tvType with
            // whatever text it already had.
            if (noticeBean.getMsgType().equals("P")) {
                tvType.setText(R.string.tab4_personage);
            } else if (noticeBean.getMsgType().equals("1")) {
                tvType.setText(R.string.tab4_forthwith);
            } else if (noticeBean.getMsgType().equals("0")) {
                tvType.setText(R.string.tab4_system);
            }
            tvTitle.setText(noticeBean.getMsgTitle());
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(noticeBean.getMsgDetail());
        }
    }

    private void init() {
        //设置为false dismiss事件可以被拦截
        setInterceptTouchEvent(false);
        // Outside touches do not close the banner; it closes through the timer, a tap or an upward
        // swipe.
        setDismissWhenTouchOutside(false);

        LinearLayout llNotification = findViewById(R.id.ll_notification);//根布局
        tvType = findViewById(R.id.tv_type);//类型-标题
        tvTitle = findViewById(R.id.tv_title);//标题
        tvContent = findViewById(R.id.tv_content);//内容
        line = findViewById(R.id.line);
        llNotification.setBackground(mContext.getResources().getDrawable(R.drawable.shape_notification));

        tvType.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_1", true));
        tvTitle.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvContent.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_1", true));

        //整个弹窗布局点击 事件
        llNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes and cancels the timer before navigating. The merged case opens the list
                // route; a single message goes to the detail route with the bean under the key
                // "msg".
                removeDismiss();
                if (isCount) {
                    ARouter.getInstance().build("/shell/NewsActivity").navigation();
                } else {
                    ARouter.getInstance().build("/shell/NewsDetailsActivity").withSerializable("msg", notificationBean).navigation();
                }

            }
        });

        llNotification.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    // Only the vertical distance decides. With down at y=100 and up at y=80, absY
                    // is -20, which is past the 8 px threshold and negative, so the banner closes
                    // and the event is consumed, and the click does not fire. A downward or
                    // shorter move only logs and returns false, which passes the event on to the
                    // view's normal click handling.
                    case MotionEvent.ACTION_UP:
                        float upX = event.getX();
                        float upY = event.getY();

                        float absX = upX - downX;
                        float absY = upY - downY;

                        LogUtils.e(downX + "---" + downY + "----" + absX + "---" + absY);

                        if (Math.abs(absY) > 8) {
                            if (absY > 0) {
                                LogUtils.e("下滑;" + absX + "---" + absY);
                            } else {
                                LogUtils.e("上滑:" + absX + "---" + absY);
                                removeDismiss();
                                return true;//拦截事件
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides in from 350 px above its resting place over 500 ms; initExitAnimation mirrors
        // this back up.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -350, 0);
        animation.setDuration(500);
        animation.setInterpolator(new OvershootInterpolator(0));
        return animation;
    }


    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -350);
        animation.setDuration(500);
        animation.setInterpolator(new OvershootInterpolator(0));
        return animation;
    }

    @Override
    public View onCreatePopupView() {
        view = createPopupById(R.layout.notification_news);
        return view;
    }

    @Override
    public View initAnimaView() {
        // Animations are applied to this root layout rather than to the whole popup view.
        return findViewById(R.id.ll_notification);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Handler and runnable are created on the first show and reused after that. The
        // no-argument Handler binds to the looper of the thread that first calls show.
        if (handler == null) {
            handler = new Handler();
        }
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (isShowing()) {
                        removeDismiss();
                    }
                }
            };
        }
        // Each show posts another 5000 ms timeout. The runnable checks isShowing, so a timeout
        // firing after an earlier close does nothing. removeCallbacks in removeDismiss drops every
        // pending post of this runnable.
        handler.postDelayed(runnable, 1000 * 5);
    }

    public void removeDismiss() {
        dismiss();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public View getClickToDismissView() {
        // No view is returned for the library's click-to-dismiss handling.
        return null;
    }
}
