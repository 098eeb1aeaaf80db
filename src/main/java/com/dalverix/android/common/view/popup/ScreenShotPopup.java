/*
 * Shows a full-screen popup that previews a screenshot of a given view and lets the user share it
 * to one of four channels, save it to the phone, or close. `showPopup` captures the view into
 * `bitmap`, clears `filePath`, and hands the list that `BitmapUtil.turnBitmapIntoPieces` builds
 * from the capture to the RecyclerView adapter. Share clicks reuse `filePath` when it is set;
 * otherwise they first save `bitmap` to the gallery and keep the returned path. Because `dismiss`
 * recycles `bitmap`, the popup must be shown through `showPopup` again, which captures anew,
 * before the image is used again.
 */
package com.dalverix.android.common.view.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.adapter.ScreenShotAdapter;
import com.dalverix.android.common.business.share.BitmapUtil;
import com.dalverix.android.common.business.share.ScreenShotUtil;
import com.dalverix.android.common.business.share.ShareUtil;
import com.dalverix.android.common.jumper.provider.IShareService;
import com.dalverix.android.common.utils.BitmapUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * 截屏弹出框
 */
public class ScreenShotPopup extends PopupWindow implements View.OnClickListener {

    private Button btnCancel;
    private RadioButton ivWeChat;
    private RadioButton ivWeChatMoments;
    private RadioButton ivQQ;
    private RadioButton ivSinaWeibo;
    private TextView ivDown;
    private RecyclerView recyclerView;
    private ScreenShotAdapter screenShotAdapter;
    private ImageView btnClose;
    private Context context;
    /**
     * Full captured image used for saving and sharing; the preview list shown in the RecyclerView
     * is set separately, and this bitmap is recycled on dismiss.
     */
    private Bitmap bitmap;
    /**
     * Path of the saved image; when empty, a share click must save the bitmap first. Reset to null
     * by showPopup so that a new capture is never shared with an older file.
     */
    private String filePath;
    private ShareUtil shareUtil;
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public ScreenShotPopup(Context context) {
        // init must run before viewlistener, because the listeners are attached to views that init
        // looks up.
        this.context = context;
        init();
        viewlistener();
    }

    /**
     * Changes only the image used for saving and sharing, not the preview list. The popup takes
     * over this bitmap, since dismiss recycles it.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Builds a new adapter on every call; a null list keeps whatever adapter was set before.
     */
    public void setBitmap(List<Bitmap> bitmapList) {
        if (bitmapList != null) {
            screenShotAdapter = new ScreenShotAdapter(context, bitmapList);
            recyclerView.setAdapter(screenShotAdapter);
        }
    }

    /**
     * Supplying a path lets share clicks send that file directly, without saving the bitmap.
     */
    public void setBitmap(Bitmap bitmap, String filePath) {
        this.bitmap = bitmap;
        this.filePath = filePath;
    }

    public void setDownVisibility(boolean isShow) {
        // INVISIBLE rather than GONE keeps the view's space, so the surrounding layout does not
        // shift.
        if (ivDown != null) ivDown.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    private void init() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.popup_screenshot, null);
        setContentView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.iv_image_scroll);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ivWeChat = (RadioButton) view.findViewById(R.id.iv_wechat);
        ivDown = (TextView) view.findViewById(R.id.iv_down);
        ivWeChatMoments = (RadioButton) view.findViewById(R.id.iv_wechatmonents);
        ivQQ = (RadioButton) view.findViewById(R.id.iv_qq);
        ivSinaWeibo = (RadioButton) view.findViewById(R.id.iv_sinaweibo);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnClose = (ImageView) view.findViewById(R.id.popup_show_pic_close);
        // Full-screen size; the background drawable goes with outside-touchable so that taps
        // outside the content dismiss the popup.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.PopupAnimation);
        shareUtil = new ShareUtil(context);
    }

    private void viewlistener() {
        ivWeChat.setOnClickListener(this);
        ivWeChatMoments.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivSinaWeibo.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        ivDown.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The share service is looked up by route path on every click, including cancel and close,
        // before the id is checked.
        IShareService shareService = (IShareService) ARouter.getInstance().build("/shell/ShareImplService").navigation();
        if (i == R.id.iv_wechat) {
            // The four share branches differ only in the channel string. If saving returns an
            // empty path nothing is shared, but the popup is still dismissed.
            if (TextUtils.isEmpty(filePath)) {
                String psth = ScreenShotUtil.saveImageToGallery(context, bitmap);
                if (!TextUtils.isEmpty(psth)) {
                    setFilePath(psth);
                    shareService.shareScreenShot(filePath, "wechat");
                }
            } else {
                shareService.shareScreenShot(filePath, "wechat");
            }
            dismiss();
        } else if (i == R.id.iv_wechatmonents) {
            if (TextUtils.isEmpty(filePath)) {
                String psth = ScreenShotUtil.saveImageToGallery(context, bitmap);
                if (!TextUtils.isEmpty(psth)) {
                    setFilePath(psth);
                    shareService.shareScreenShot(filePath, "moments");
                }
            } else {
                shareService.shareScreenShot(filePath, "moments");
            }
            dismiss();


        } else if (i == R.id.iv_qq) {
            if (TextUtils.isEmpty(filePath)) {
                String psth = ScreenShotUtil.saveImageToGallery(context, bitmap);
                if (!TextUtils.isEmpty(psth)) {
                    setFilePath(psth);
                    shareService.shareScreenShot(filePath, "qq");
                }
            } else {
                shareService.shareScreenShot(filePath, "qq");
            }
            dismiss();


        } else if (i == R.id.iv_sinaweibo) {
            if (TextUtils.isEmpty(filePath)) {
                String psth = ScreenShotUtil.saveImageToGallery(context, bitmap);
                if (!TextUtils.isEmpty(psth)) {
                    setFilePath(psth);
                    shareService.shareScreenShot(filePath, "weibo");
                }
            } else {
                shareService.shareScreenShot(filePath, "weibo");
            }
            dismiss();


        } else if (i == R.id.iv_down) {
            // Saves through a different helper than the share branches and leaves the popup open.
            // The returned path is kept, so a later share click sends this file without saving
            // again.
            String b = BitmapUtils.saveBitmapToPhone(context,bitmap);
            if (!TextUtils.isEmpty(b)) {
                ToastUtil.showLong(context.getString(R.string.save_successfully));
                setFilePath(b);
            }


        } else if (i == R.id.btn_cancel) {
            // Cancel and close both just dismiss, which also recycles the bitmap.
            dismiss();


        } else if (i == R.id.popup_show_pic_close) {
            dismiss();

        }
    }

    /**
     * Defaults isScreenEntire to false.
     */
    public void showPopup(View parent, View screenShotView) {
        showPopup(parent, screenShotView, false);
    }

    public void showPopup(View parent, View screenShotView, boolean isScreenEntire) {
        bitmap = ScreenShotUtil.imageBitmap(context, screenShotView, isScreenEntire); // 截取当前图片
        // Cleared after every capture so that an earlier saved file does not stand in for the new
        // image.
        filePath = null;
        List<Bitmap> bitmapList = BitmapUtil.turnBitmapIntoPieces(bitmap);
        setBitmap(bitmapList);
        // Centered in the parent's window with no offset.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Recycled after the window closes. Any later save or share needs a fresh capture from
        // showPopup.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

}
