/*
 * Builds a popup with take-photo and choose-from-album buttons and exposes those buttons so the
 * caller can attach click handling. Each createSelectPhotoPop call inflates a new layout and
 * replaces the stored buttons. The getters therefore return null before the first call and the
 * latest popup's buttons after it. Dismissing the popup restores full window alpha when the
 * context is an Activity.
 */
package com.dalverix.android.common.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;

/**
 * 选择照片弹窗
 *
 */

public class SelectPhotoDialog {

    private Context context;
    private Button btn_camera;
    private Button btn_photo;

    public SelectPhotoDialog(Context context) {
        this.context = context;
    }

    /**
     * 返回PopupWindow
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopupWindow createSelectPhotoPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_selectphoto, null);
        btn_camera = (Button) view.findViewById(R.id.btn_takephotos);
        btn_photo = (Button) view.findViewById(R.id.btn_selectfromphoto);

        // Width is fixed at 280 dp converted to pixels, and the height follows the content.
        int pHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
        int pWidth = DensityUtil.dip2px(context, 280f);

        view.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
        PopupWindow selectPhotoPop = new PopupWindow(view, pWidth, pHeight, true);

        selectPhotoPop.setTouchable(true);
        // Overrides the focusable flag passed to the constructor.
        selectPhotoPop.setFocusable(false);
        selectPhotoPop.setOutsideTouchable(true);

        // A non-null background, together with outside touchability, lets taps outside the popup
        // close it.
        selectPhotoPop.setBackgroundDrawable(new BitmapDrawable());
        // Returning false lets every touch pass through to normal handling.
        selectPhotoPop.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return false;

            }
        });
        selectPhotoPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        selectPhotoPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Contexts that are not an Activity skip the alpha reset.
                if (context instanceof Activity)
                    CommonUtils.backgroundAlpha(((Activity) context), 1f);
            }
        });

        return selectPhotoPop;
    }

    public Button getBtn_camera() {
        return btn_camera;
    }

    public Button getBtn_photo() {
        return btn_photo;
    }

}
