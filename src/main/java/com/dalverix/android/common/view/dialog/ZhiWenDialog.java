/*
 * Builds the prompt from DialogZhiwenBinding in a private constructor reached through
 * getInstances, and exposes its three text views as public fields so the caller sets their text
 * and click handling. show() puts the window up first and starts identification only when a
 * listener is set and FingerprintIdentify reports both usable hardware and an enrolled
 * fingerprint. isIdentifying records that this dialog started a session, so dismiss() cancels only
 * a session it began.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.business.zhiwen.FingerprintFactory;
import com.dalverix.android.common.databinding.DialogZhiwenBinding;
import com.dalverix.android.common.utils.DensityUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * 指纹验证对话框: a prompt with a message and two buttons that the caller words and wires.
 * While it is showing, the fingerprint sensor listens and reports to the IdentifyListener (up to
 * MAX_AVAILABLE_TIMES tries); closing it stops listening. When the device has no usable sensor or
 * no enrolled fingerprint, the prompt is shown without listening, e.g. to send the user to the
 * system settings.
 */
public class ZhiWenDialog extends Dialog {

    /**
     * Tries the sensor allows before it reports onFailed.
     */
    private static final int MAX_AVAILABLE_TIMES = 5;

    public final TextView tvMessage;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    /**
     * Read only in show(), so replacing it through the setter while the dialog is showing does not
     * affect an identification already running.
     */
    private BaseFingerprint.IdentifyListener fingerprintIdentifyListener;
    /**
     * True from a started identification until the next dismiss(), so repeated dismiss calls
     * cancel only once, and a dialog shown without listening never calls cancelIdentify.
     */
    private boolean isIdentifying = false;

    private ZhiWenDialog(Context context, BaseFingerprint.IdentifyListener listener) {
        super(context, R.style.dialog);
        this.fingerprintIdentifyListener = listener;
        DialogZhiwenBinding binding = DialogZhiwenBinding.inflate(LayoutInflater.from(context));
        tvMessage = binding.tvMessage;
        tvCancel = binding.btCancel;
        tvConfirm = binding.btConfirm;
        setContentView(binding.getRoot());
        // Only outside touches are ignored; the back key still cancels, and Dialog.cancel() ends
        // in dismiss(), so listening stops there too.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // Width is the value from getWindowWidth less dp2px(60). For example, 1080 and 180
            // give a 900 px wide dialog, and its height wraps the content.
            window.setLayout(DensityUtil.getWindowWidth(context) - DensityUtil.dp2px(context, 60),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static ZhiWenDialog getInstances(Context context, BaseFingerprint.IdentifyListener listener) {
        return new ZhiWenDialog(context, listener);
    }

    public void setFingerprintIdentifyListener(BaseFingerprint.IdentifyListener listener) {
        this.fingerprintIdentifyListener = listener;
    }

    @Override
    public void show() {
        super.show();
        FingerprintIdentify fingerprint = FingerprintFactory.getInstance();
        // All three checks must pass; otherwise the prompt stays up with no sensor session and
        // isIdentifying stays false.
        if (fingerprintIdentifyListener != null && fingerprint.isHardwareEnable()
                && fingerprint.isRegisteredFingerprint()) {
            isIdentifying = true;
            fingerprint.startIdentify(MAX_AVAILABLE_TIMES, fingerprintIdentifyListener);
        }
    }

    @Override
    public void dismiss() {
        // The flag is cleared before cancelling, so a second dismiss does not cancel again.
        if (isIdentifying) {
            isIdentifying = false;
            FingerprintFactory.getInstance().cancelIdentify();
        }
        super.dismiss();
    }
}
