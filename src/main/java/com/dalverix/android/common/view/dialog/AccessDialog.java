/*
 * Fluent builder for a custom confirm/cancel dialog. getInstance gives a fresh object and
 * build(context) inflates the layout and creates the AlertDialog. The chained setters fill in
 * title, messages, button texts, colors and listeners. show() applies the cancel flags, opens the
 * dialog and widens it to 90% of the window. Button taps run the stored listener or callback, then
 * dismiss the dialog and drop the reference to it, and dismissal also clears all three stored
 * listeners. Setters that touch views or the dialog need build to have run first.
 */
package com.dalverix.android.common.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.AccessSelectorLayout;
import com.dalverix.android.common.view.AccessTextView;

public class AccessDialog {

    private Context context;
    /**
     * Null before build and again after any button has closed it. gravity and show use it
     * directly.
     */
    private AlertDialog dialog;
    private AlertDialog.Builder builder;
    private AccessSelectorLayout rootLayout;
    private LinearLayout wrapper;
    private TextView cancelTv;
    private TextView confirmTv;
    private AccessSelectorLayout confirmLayout;
    private FrameLayout cancelLayout;
    private LinearLayout btnLayout;
    private LinearLayout singleBtnLayout;
    private AccessSelectorLayout singleConfirmLayout;
    private TextView singleBtnConfirm;
    private TextView highLightTips;
    /**
     * These three fields are cleared by the dismiss listener, so each one serves only the showing
     * it was set for.
     */
    private ConfirmBtnListener confirmBtnListener;
    private CancelBtnListener cancelBtnListener;
    private ConfirmBtnCallback confirmBtnCallback;
    private AccessTextView title;
    /**
     * Both default to false and are applied only in show(), so by default neither back nor an
     * outside tap closes the dialog.
     */
    private boolean mCanceledOnTouchOutside = false;
    private boolean mCancelable = false;


    /**
     * Returns a new instance on every call, so nothing is shared between dialogs.
     */
    public static AccessDialog getInstance() {
        return new AccessDialog();
    }

    public AccessDialog build(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(this.context);
        initView();
        builder.setView(rootLayout);
        // A second build on the same object replaces the builder and all view fields but keeps an
        // existing dialog, which still holds the first layout. After a button has closed the
        // dialog the field is null, so a fresh dialog is created.
        if (dialog == null) {
            dialog = builder.create();
            // The transparent window background leaves only the inflated layout's own shape
            // visible.
            dialog.getWindow().setBackgroundDrawableResource(R.color.full_transparent);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if(AccessDialog.this.confirmBtnListener != null){
                        AccessDialog.this.confirmBtnListener=null;
                    }

                    if(AccessDialog.this.cancelBtnListener != null){
                        AccessDialog.this.cancelBtnListener=null;
                    }

                    if(AccessDialog.this.confirmBtnCallback != null){
                        AccessDialog.this.confirmBtnCallback=null;
                    }
                }
            });
        }
        return this;
    }

    private void initView() {

        rootLayout = (AccessSelectorLayout) LayoutInflater.from(context).inflate(R.layout.access_dialog_layout, null);
        title = rootLayout.findViewById(R.id.access_dialog_layout_title);
        wrapper = rootLayout.findViewById(R.id.access_dialog_layout_wrapper);
        cancelTv = rootLayout.findViewById(R.id.access_dialog_layout_tv_cancel);
        confirmTv = rootLayout.findViewById(R.id.access_dialog_layout_tv_confirm);
        cancelLayout = rootLayout.findViewById(R.id.access_dialog_layout_cancel);
        confirmLayout = rootLayout.findViewById(R.id.access_dialog_layout_confirm);
        btnLayout = rootLayout.findViewById(R.id.access_dialog_layout_btnlayout);
        highLightTips = rootLayout.findViewById(R.id.access_dialog_layout_highlight_tips);

        singleBtnLayout = rootLayout.findViewById(R.id.access_dialog_layout_singlebtn_layout);
        singleBtnConfirm = rootLayout.findViewById(R.id.access_dialog_singlelayout_tv_confirm);

        singleConfirmLayout = rootLayout.findViewById(R.id.access_dialog_singlelayout_confirm);
        // The single-button confirm uses only ConfirmBtnListener, never ConfirmBtnCallback. The
        // listener runs before the dialog is dismissed.
        singleConfirmLayout.setOnClickListener(v -> {
            if (confirmBtnListener != null) {
                confirmBtnListener.onConfirm();
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        });

        // Cancel dismisses first and then notifies the listener.
        cancelLayout.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

            if (cancelBtnListener != null) {
                cancelBtnListener.onCancel();
            }
        });

        // A set ConfirmBtnCallback takes priority over ConfirmBtnListener. If it returns false
        // (for example, input failed a check), the dialog stays open and the callback stays set
        // for the next tap. If it returns true, the callback is dropped and the dialog closes.
        // Without a callback, the listener runs once, is cleared, and the dialog closes.
        confirmLayout.setOnClickListener((v -> {
            if (confirmBtnCallback != null) {
                if (confirmBtnCallback.onConfirm()) {
                    if (dialog != null) {
                        confirmBtnCallback = null;
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            } else {
                if (confirmBtnListener != null) {
                    confirmBtnListener.onConfirm();
                    confirmBtnListener = null;
                }

                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        }));

        // Starts with the two-button row; singleBtn switches to the single button.
        showSingleBtnLayout(false);
    }

    /**
     * Exactly one of the two button rows is visible after each call.
     */
    private void showSingleBtnLayout(boolean isSingle) {
        if (isSingle) {
            singleBtnLayout.setVisibility(View.VISIBLE);
            btnLayout.setVisibility(View.GONE);
        } else {
            singleBtnLayout.setVisibility(View.GONE);
            btnLayout.setVisibility(View.VISIBLE);
        }
    }

    public AccessDialog isCancelable(boolean isCancelable) {
        this.mCancelable = isCancelable;
        return this;
    }

    public AccessDialog isCancelableByOutside(boolean isCancelableByOutside) {
        this.mCanceledOnTouchOutside = isCancelableByOutside;
        return this;
    }

    /**
     * Kept for callers only; it changes nothing.
     */
    @Deprecated
    public AccessDialog titleBold(){
        return this;
    }

    public AccessDialog singleBtn() {
        showSingleBtnLayout(true);
        return this;
    }

    /**
     * Acts on the window immediately, so it must be called after build.
     */
    public AccessDialog gravity(int gravity) {
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(gravity);
        return this;
    }

    public AccessDialog singleBtn(String text) {
        showSingleBtnLayout(true);
        if (text != null) {
            singleBtnConfirm.setText(text);
        }
        return this;
    }

    /**
     * Null or empty text leaves the title exactly as it was, including its visibility.
     */
    public AccessDialog title(String text) {
        if (text == null) return this;
        if (text.length() == 0) return this;

        if (title.getVisibility() == View.GONE) {
            title.setVisibility(View.VISIBLE);
        }

        title.setText(text);
        return this;
    }

    public AccessDialog message(String text) {
        return message(text, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }

    public AccessDialog message(String text, int gravity) {
        // Defaults are 2px extra line spacing and 30dp padding on every side, converted to pixels
        // for this context.
        return message(text, gravity, 2,
                DensityUtil.dp2px(context, 30), DensityUtil.dp2px(context, 30), DensityUtil.dp2px(context, 30), DensityUtil.dp2px(context, 30));
    }

    public AccessDialog message(SpannableStringBuilder ssb, int gravity) {
        return message(ssb, gravity, 2,
                DensityUtil.dp2px(context, 30), DensityUtil.dp2px(context, 30), DensityUtil.dp2px(context, 30), DensityUtil.dp2px(context, 30));
    }

    /**
     * ssb 特指包含链接的ssb
     *
     * @param ssb
     * @param gravity
     * @param lineSpacing
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @return
     */

    public AccessDialog message(CharSequence ssb, int gravity, float lineSpacing,
                                int left, int top, int right, int bottom) {

        // Null or empty content adds nothing. Otherwise each call appends another TextView below
        // earlier ones, so calling message twice shows two blocks in call order.
        if (ssb == null) return this;
        if (ssb.length() == 0) return this;

        TextView tv = new TextView(context);
        tv.setText(ssb);
        // lineSpacing is extra pixels between lines; the multiplier of 1 keeps the normal line
        // height.
        tv.setLineSpacing(lineSpacing, 1);
        tv.setTextColor(context.getResources().getColor(R.color.new_base_text_color));
        // 修改此处的textSize可修改内容文字大小
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setPadding(left, top, right, bottom);
        tv.setGravity(gravity);

        wrapper.addView(tv);
        return this;
    }

    public AccessDialog messageHtml(String msg) {
        if (msg == null) return this;
        if (msg.length() == 0) return this;

        TextView tv = new TextView(context);
        //设置textview可以滚动
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());

        // No image getter or tag handler is passed, so img tags and tags that Html does not know
        // get no custom handling.
        tv.setText(Html.fromHtml(msg, null, null));

        tv.setLineSpacing(2, 1);
        tv.setTextColor(context.getResources().getColor(R.color.new_base_text_color));

        // 修改此处的textSize可修改内容文字大小
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = DensityUtil.dp2px(context, 30);
        tv.setPadding(padding, padding, padding, padding);

        // Lines of text start at the left, while the params below center the whole view in the
        // wrapper.
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        // This changes the wrapper's gravity for all of its children, including messages added
        // earlier or later.
        wrapper.setGravity(Gravity.CENTER_HORIZONTAL);
        wrapper.addView(tv, params);
        return this;
    }

    public AccessDialog setCustomView(View customView) {
        // Removes any messages already added. Messages added after this call appear below the
        // custom view.
        wrapper.removeAllViews();
        wrapper.addView(customView);
        return this;
    }


    public AccessDialog setCancelBtnListener(CancelBtnListener cancelBtnListener) {
        this.cancelBtnListener = cancelBtnListener;
        return this;
    }

    public AccessDialog setConfirmBtnListener(ConfirmBtnListener confirmBtnListener) {
        this.confirmBtnListener = confirmBtnListener;
        return this;
    }

    /**
     * Null or empty text keeps the layout's default label. The listener is stored either way, even
     * when it is null.
     */
    public AccessDialog setCancelBtnListener(String cancelBtnText, CancelBtnListener cancelBtnListener) {
        if (cancelBtnText != null && cancelBtnText.length() != 0) {
            cancelTv.setText(cancelBtnText);
        }
        this.cancelBtnListener = cancelBtnListener;
        return this;
    }

    public AccessDialog setCancelBtnText(String cancelBtnText) {
        if (cancelBtnText != null && cancelBtnText.length() != 0) {
            cancelTv.setText(cancelBtnText);
        }
        return this;
    }


    public AccessDialog setConfirmBtnListener(String confirmBtnText, ConfirmBtnListener confirmBtnListener) {
        if (confirmBtnText != null && confirmBtnText.length() != 0) {
            confirmTv.setText(confirmBtnText);
        }
        this.confirmBtnListener = confirmBtnListener;
        return this;
    }

    public AccessDialog setConfirmBtnText(String confirmBtnText) {
        if (confirmBtnText != null && confirmBtnText.length() != 0) {
            confirmTv.setText(confirmBtnText);
        }
        return this;
    }

    public AccessDialog setConfirmCallback(ConfirmBtnCallback confirmBtnCallback) {
        this.confirmBtnCallback = confirmBtnCallback;
        return this;
    }

    /**
     * Takes a color resource id, not a color value; it is resolved here through the resources. The
     * cancel and text color setters below work the same way.
     */
    public AccessDialog setConfirmBtnBgColor(int resId) {
        confirmLayout.setSelectorBgColor(context.getResources().getColor(resId));
        return this;
    }

    public AccessDialog setCancelBtnBgColor(int resId) {
        cancelLayout.setBackgroundColor(context.getResources().getColor(resId));
        return this;
    }

    public AccessDialog setCancelBtnTextColor(int resId) {
        cancelTv.setTextColor(context.getResources().getColor(resId));
        return this;
    }

    /**
     * Null or empty tips hide the line, so passing either clears a tip shown before.
     */
    public AccessDialog setHighLightTips(String tips) {
        if (StringUtils.isNotEmpty(tips)) {
            highLightTips.setVisibility(View.VISIBLE);
            highLightTips.setText(tips);
        } else {
            highLightTips.setVisibility(View.GONE);
        }
        return this;
    }


    public interface CancelBtnListener {
        void onCancel();
    }

    public interface ConfirmBtnListener {
        void onConfirm();
    }

    public interface AccessDialogDismissListener {
        void onDismiss();
    }

    /**
     * @return result
     * 返回值是客户端弹窗是否关闭
     * true->弹窗关闭
     * false->弹窗不关闭
     */
    public interface ConfirmBtnCallback {
        boolean onConfirm();
    }


    public void show() {
        // Does nothing while the dialog is already showing, so cancel flags changed afterwards do
        // not reach an open dialog.
        if (!dialog.isShowing()) {
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            dialog.setCancelable(mCancelable);
            dialog.show();

            try {
                // Layout params exist only once show has attached the root view to the dialog,
                // which is why this step follows show. On a 1080px-wide window the width becomes
                // (int)(1080 * 0.9) = 972px.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
                if (layoutParams != null) {
                    // width = 90% of the window
                    layoutParams.width = (int) (DensityUtil.getWindowWidth(context) * 0.9);
                    layoutParams.gravity = Gravity.CENTER;
                    rootLayout.setLayoutParams(layoutParams);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
