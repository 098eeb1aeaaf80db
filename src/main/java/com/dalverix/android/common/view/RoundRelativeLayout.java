/*
 * Clips the layout and everything drawn in it to a rounded rectangle through the view outline. The
 * outline provider reads the view's width and height whenever the outline is requested, so the
 * corners follow size changes. setClipToOutline makes drawing, not only shadows, obey the outline.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.dalverix.android.common.utils.DensityUtil;

/**
 * RelativeLayout whose background and children are clipped to rounded corners (8dp).
 */
public class RoundRelativeLayout extends RelativeLayout {

    private float radius;

    public RoundRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Converted from dp to pixels once; the outline uses the pixel value.
        radius = DensityUtil.dp2px(context, 8);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
