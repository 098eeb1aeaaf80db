/*
 * Shows a small tip bubble containing the given text just below an anchor view. Tapping the text
 * or outside the bubble dismisses it. The constructor inflates the layout and sets the text.
 * `showPopupWindow` measures the content before it is shown so it can center the bubble
 * horizontally on the anchor's left edge, then applies offsets given in dp.
 */
package com.dalverix.android.common.view.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.DensityUtil;

public class TipsPopupWindow extends PopupWindow implements View.OnClickListener{
    private Context context;
    private View view;
    private final int[] mLocation = new int[2];

    public TipsPopupWindow(Context context, String content) {
        super(context);
        this.context = context;
        // 设置PopupWindow可获得焦点
        this.setFocusable(true);
        // 设置PopupWindow可触摸弹窗区域
        this.setTouchable(true);
        // 设置非PopupWindow区域可触摸
        this.setOutsideTouchable(true);

        this.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        // A background is set together with outside-touchable so that taps outside the bubble
        // dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        view = LayoutInflater.from(context).inflate(R.layout.popup_tips, null);
        setContentView(view);
        TextView tvTips = (TextView)view.findViewById(R.id.tv_tips);
        tvTips.setOnClickListener(this);
        tvTips.setText(content);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_tips){
            dismiss();
        }
    }

    /**
     * Offsets are given in dp. A positive OffsetY raises the bubble, because its converted value
     * is negated.
     */
    public void showPopupWindow(View anchorView, int OffsetX, int OffsetY) {
        anchorView.getLocationInWindow(mLocation);

        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);


        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();

        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Measured with UNSPECIFIED specs, because the content has not been laid out yet. This
        // gives its natural size, which is needed for the centering offset.
        view.measure(widthSpec, heightSpec);

        int tipsWidth = view.getMeasuredWidth();
        int tipsHeight = view.getMeasuredHeight();
        // showAsDropDown places the bubble's left edge at the anchor's left edge, so an offset of
        // -tipsWidth/2 centers the bubble on that edge. For example, if dip2px turns OffsetX 10
        // into 20 px, a 200 px wide tip gets -100+20 = -80.
        int x = DensityUtil.dip2px(context,OffsetX);
        int y = DensityUtil.dip2px(context,OffsetY);
        // 以锚点为基准水平居中弹出，再按偏移量调整
        showAsDropDown(anchorView, -tipsWidth /2+x,-y);
    }
}
