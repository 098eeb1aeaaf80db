/*
 * Adds no behaviour of its own. The three constructors pass straight through to NestedScrollView,
 * so the class inflates from XML, with or without a style, just as its parent does.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Vertical NestedScrollView base for the app's scroll containers (MyNestedScrollView adds the
 * switch that turns touch scrolling off). Nested scrolling lets a chart or list inside it take
 * over a gesture through requestDisallowInterceptTouchEvent.
 */
public class ListenedScrollView extends NestedScrollView {

    public ListenedScrollView(Context context) {
        super(context);
    }

    public ListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
