/*
 * Options picker built on BasePickerView. The constructor finds the three option wheels in the
 * body, styles the first from PickerOptions and hides the other two. setPicker must be called
 * before show to give the first wheel its items; returnData then reads that wheel's current index
 * at the moment of the call and passes it to the listener.
 */
package com.dalverix.android.common.view.pickerview.view;

import android.view.View;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.pickerview.configure.PickerOptions;
import com.dalverix.android.common.view.wheelview.adapter.ArrayWheelAdapter;
import com.dalverix.android.common.view.wheelview.view.WheelView;

import java.util.List;

/**
 * 条件选择器: a bottom sheet with one wheel of options. setPicker fills it and puts the first item
 * in the middle; returnData hands the index of the middle item to the builder's
 * OnOptionsSelectListener (the second and third indexes are always 0, as only one column is
 * used).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions, R.layout.pickerview_options);
        // findViewById returns null when a custom layout lacks these ids, so every use below
        // checks for null.
        wvOption1 = contentView.findViewById(R.id.options1);
        wvOption2 = contentView.findViewById(R.id.options2);
        wvOption3 = contentView.findViewById(R.id.options3);
        setupWheel(wvOption1);
        // Only the first column is used; the other two wheels of the layout are hidden.
        if (wvOption2 != null) {
            wvOption2.setVisibility(View.GONE);
        }
        if (wvOption3 != null) {
            wvOption3.setVisibility(View.GONE);
        }
    }

    /**
     * Options wheels are not cyclic, so scrolling stops at the first and last item.
     */
    private void setupWheel(WheelView wheelView) {
        if (wheelView == null) {
            return;
        }
        wheelView.setCyclic(false);
        wheelView.setTextSize(mPickerOptions.textSizeContent);
        wheelView.setTextColorCenter(mPickerOptions.textColorCenter);
        wheelView.setDividerColor(mPickerOptions.dividerColor);
        wheelView.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
    }

    /**
     * Shows these options, with the first one selected.
     */
    public void setPicker(List<T> optionsItems) {
        if (wvOption1 == null) {
            return;
        }
        // Each call replaces the adapter and resets the selection to 0, so no earlier choice is
        // kept.
        wvOption1.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        wvOption1.setCurrentItem(0);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // Without a first wheel the index is 0; the fourth argument is always null.
            int options1 = wvOption1 != null ? wvOption1.getCurrentItem() : 0;
            mPickerOptions.optionsSelectListener.onOptionsSelect(options1, 0, 0, null);
        }
    }
}
