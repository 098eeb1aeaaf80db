/*
 * Computes wheel items instead of storing them: item i is minValue + i.
 */
package com.dalverix.android.common.view.wheelview.adapter;

/**
 * Wheel items for the whole numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Counts both ends, so 0 to 23 gives 24 items, while a maxValue below minValue gives 0
        // rather than a negative count.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return null;
    }

    @Override
    public int indexOf(Integer o) {
        if (o == null) {
            return -1;
        }
        // Inverts getItem: with minValue 1 the value 5 sits at index 4; values outside the range
        // give -1.
        int index = o - minValue;
        return index >= 0 && index < getItemsCount() ? index : -1;
    }
}
