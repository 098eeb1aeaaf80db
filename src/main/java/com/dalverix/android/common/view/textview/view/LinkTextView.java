/*
 * Lets the links in the text take taps while every other touch falls through to the parent.
 * onTouchEvent asks findSpan which ClickableSpan, if any, lies under the finger, and claims the
 * event only then, calling onClick when the finger lifts.
 */
package com.dalverix.android.common.view.textview.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose clickable spans (links) react to taps while a tap anywhere else in the text
 * still goes to the view's parent, e.g. the list row it sits in. A plain TextView with
 * LinkMovementMethod takes every touch, so the row behind it could not be tapped.
 */
public class LinkTextView extends AppCompatTextView {

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Looked up afresh for every event, so a finger that goes down on a link but lifts off it
        // gets false on the up and no click.
        ClickableSpan span = findSpan(event);
        if (span == null) {
            // Not on a link: behave as plain text, so the parent can handle the touch.
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            span.onClick(this);
        }
        // True on the down is what makes the framework send the later move and up to this view;
        // any other action, such as a cancel, is reported as unhandled.
        return action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_MOVE;
    }

    /**
     * The clickable span under the touch, or null.
     */
    private ClickableSpan findSpan(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return null;
        }
        // Turns view coordinates into layout ones: a tap at x 30 with 12 px of total left padding
        // and no scroll lands at layout x 18.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // getOffsetForHorizontal would snap a tap in the blank space past a short line to its last
        // character, so such taps could hit a link at the line's end.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        // A zero-length range returns the spans covering that offset; with nested spans the first
        // one returned wins.
        ClickableSpan[] spans = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
