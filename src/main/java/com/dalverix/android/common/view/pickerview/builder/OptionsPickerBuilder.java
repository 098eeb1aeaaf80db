/*
 * Fluent builder that collects options-picker settings into a single PickerOptions of the options
 * type and hands that object to the view on build. Each setter writes one field and returns the
 * builder, and any setting left unset keeps its default in PickerOptions.
 */
package com.dalverix.android.common.view.pickerview.builder;

import android.content.Context;

import com.dalverix.android.common.view.pickerview.configure.PickerOptions;
import com.dalverix.android.common.view.pickerview.listener.CustomListener;
import com.dalverix.android.common.view.pickerview.listener.OnOptionsSelectListener;
import com.dalverix.android.common.view.pickerview.view.OptionsPickerView;

/**
 * Builds an OptionsPickerView; the listener gets the chosen index when returnData is called.
 */
public class OptionsPickerBuilder {

    private final PickerOptions mPickerOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        // The context and the listener are the only required settings, so the constructor takes
        // them rather than setters.
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
    }

    /**
     * Uses res as the picker body; customListener gets the inflated view to wire its buttons.
     */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * @param textSizeContent item text size in sp
     */
    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * The item type T is inferred at the call site; the same PickerOptions object is passed on, so
     * a second build shares it with the first view.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
