/*
 * Makes setSelection on the position already selected report to the OnItemSelectedListener too.
 * Both setSelection overloads note whether the position is unchanged before handing it to the
 * platform. In that case notifySameSelected calls the listener directly with the selected view and
 * id, while a real change is still reported by the platform itself.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that also reports picking the item that is already selected; the platform spinner
 * stays silent in that case, so choosing the same price type again would do nothing.
 */
public class MySpinner extends AppCompatSpinner {

    public MySpinner(Context context) {
        super(context);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Read before super: once super has run, the current position always equals the new one,
        // so the test would always pass.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected) {
            notifySameSelected(position);
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected) {
            notifySameSelected(position);
        }
    }

    private void notifySameSelected(int position) {
        AdapterView.OnItemSelectedListener listener = getOnItemSelectedListener();
        // A negative position such as INVALID_POSITION (-1) has no item, so no call is made.
        if (listener != null && position >= 0) {
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
