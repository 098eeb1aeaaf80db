/*
 * Displays an image from a Uri in a dialog; tapping the image, pressing back or touching outside
 * closes it.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dalverix.android.common.R;

public class ImageShowBigDialog extends Dialog {
    private ImageView ivShowImage;
    private Context context;

    public ImageShowBigDialog(Context context) {
        super(context);
        this.context = context;
        initDialog();
    }

    public ImageShowBigDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_big_image, null);
        setContentView(view);
        ivShowImage = view.findViewById(R.id.iv_image);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ivShowImage.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * A null Uri is ignored and nothing is shown. Otherwise the image is set before show(), so it
     * is already in place when the dialog opens.
     */
    public void showImage(Uri uri) {
        if (uri == null) {
            return;
        }
        ivShowImage.setImageURI(uri);
        show();
    }
}
