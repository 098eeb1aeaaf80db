/*
 * One-line banner popup, full width and 36 dp tall, that appears with a custom animation style at
 * the top of the host Activity. It closes itself three seconds after showPop. Callers fill its two
 * text fields through the setters.
 */
package com.dalverix.android.common.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;

public class CloudOrderTouchedNoticePop extends PopupWindow {

    private Context context;
    private TextView tvStart;
    private TextView tvContent;
    private Handler handler;
    private Runnable runnable;

    /**
     * context must be an Activity, because showPop casts it to reach the decor view.
     */
    public CloudOrderTouchedNoticePop(Context context) {
        super(context);
        this.context = context;
        initPop();

    }

    private void initPop() {
        View popView = LayoutInflater.from(context).inflate(
                R.layout.pop_cloudorder_touchednotice, null);
        this.setContentView(popView);
        initView(popView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(DensityUtil.dip2px(context, 36));
        this.setTouchable(true);
        this.setFocusable(false);
        // Outside touches do not close it; it closes through the timer or an explicit dismiss.
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.anim_pop_cloudorder);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.i("showMychoosePop:::::dismiss");
            }
        });

    }

    private void initView(View view) {
        tvStart = view.findViewById(R.id.tv_start);
        tvContent = view.findViewById(R.id.tv_content);

    }

    /**
     * 显示在顶部，3秒后自动关闭
     */
    public void showPop() {
        // Handler and Runnable are created once and reused; the no-argument Handler binds to the
        // calling thread's Looper, so showPop must run on a thread that has one, such as the main
        // thread.
        if (handler==null){
            handler = new Handler();
        }
        if (runnable==null){
            runnable = new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            };
        }
        // Each call posts another 3000 ms dismiss and earlier posts stay queued, so the popup
        // closes three seconds after the earliest pending call.
        handler.postDelayed(runnable, 3000);

        // Anchored to the activity's decor view, but only the window token matters; it is placed at the
        // top, full width.
        this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    /**
     * The text views exist from construction, so these setters work before or after showPop.
     */
    public void setTvStart(String content) {
        tvStart.setText(content);
    }

    public void setTvContent(String content) {
        tvContent.setText(content);
    }
}
