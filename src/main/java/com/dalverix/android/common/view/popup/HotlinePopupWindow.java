/*
 * Shows a wrap-content popup with a business hotline number read from the system dictionary, and
 * opens the phone dialer with that number when it is tapped. The constructor configures focus and
 * outside touch, inflates popup_hotline and calls init, which reads the yewu and jishu dictionary
 * entries through SysDictDao; only yewu is displayed and dialed. showPopupWindow measures the
 * content and places it 15dp from the right screen edge, above the anchor by default, or below it
 * once after setShowBellowAnchor.
 */
package com.dalverix.android.common.view.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.DensityUtil;

/**
 * @description 热线电话弹窗
 */

public class HotlinePopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private View view;

    private String yewu;
    private String jishu;




    public HotlinePopupWindow(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, even an empty BitmapDrawable, is what lets outside touches
        // dismiss a PopupWindow on older Android releases.
        setBackgroundDrawable(new BitmapDrawable());
        view = LayoutInflater.from(context).inflate(R.layout.popup_hotline, null);
        setContentView(view);
        init();
    }

    private void init() {
        TextView tvBusiness = view.findViewById(R.id.tv_business);
        tvBusiness.setOnClickListener(this);
        // Both numbers are read once here and cached in fields, so the displayed text and the
        // dialed number do not change while this popup exists.
        yewu = AccessDbManager.create(SysDictDao.class).getDescriptionByType("yewu_hotline_number");
        jishu = AccessDbManager.create(SysDictDao.class).getDescriptionByType("jishu_hotline_number");
        tvBusiness.setText(context.getString(R.string.personal_yewu)+"："+yewu);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_business) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // start the call.
            Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + yewu));
            context.startActivity(dial);
        }
    }

    /**
     * Reused buffer that getLocationInWindow fills with the anchor's x and y on each show.
     */
    private final int[] mLocation = new int[2];
    /**
     * One-shot flag: showPopupWindow reads it and clears it, so a later call without
     * setShowBellowAnchor goes back to placing the popup above the anchor.
     */
    private boolean mShowBellowAnchor;

    /**
     * 下次调用showPopupWindow时在指定控件的下方显示PopupWindow
     */
    public void setShowBellowAnchor() {
        mShowBellowAnchor = true;
    }


    public void showPopupWindow(View anchorView) {
        // 获取控件的位置；
        anchorView.getLocationInWindow(mLocation);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        // The popup is not laid out before it is shown, so it is measured here with UNSPECIFIED
        // specs to get its natural content size.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec,heightMeasureSpec);
        // 测量PopupWindow的内容区域布局宽高
        int contentWidth = view.getMeasuredWidth();
        int contentHeight = view.getMeasuredHeight();

        // Right-aligns the popup. Example: screen width 1080 px, 15dp at density 3 is 45 px,
        // content width 300 px, giving x = 1080 - 45 - 300 = 735.
        int x = screenWidth - DensityUtil.dip2px(context,15) - contentWidth ;

        if (mShowBellowAnchor){
            // 指定在控件正下方显示
            mShowBellowAnchor = false;
            int offsetY = DensityUtil.dip2px(context,15);
            // Example: anchor top at 200 px, anchor height 100 px and a 45 px offset give y = 345,
            // a gap of 45 px below the anchor.
            int y = mLocation[1] + anchorView.getHeight() +offsetY;
            showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        }else {
            // 默认是显示在控件上方 -- 默认的行为；
            int y = mLocation[1] - contentHeight ;
            showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * 空实现.
     * @deprecated
     * @param autoLocatePopup
     */
    @Deprecated
    public void setAutoLocatePopup(boolean autoLocatePopup) {

    }


    /**
     * 空实现.
     * @deprecated
     * @param popupGravity
     */
    @Deprecated
    public void setPopupGravity(int popupGravity){

    }
}
