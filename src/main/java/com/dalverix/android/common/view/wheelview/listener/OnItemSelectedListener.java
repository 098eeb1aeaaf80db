package com.dalverix.android.common.view.wheelview.listener;

/**
 * Callback fired when the wheel settles on an item.
 */
public interface OnItemSelectedListener {
    /**
     * Invoked when the current item is selected.
     *
     * @param index the index of item
     */
    void onItemSelected(int index);
}
