package com.dalverix.android.common.view.wheelview.adapter;

/**
 * Supplies the items a wheel shows, by index, and finds an item's index.
 */
public interface WheelAdapter<T> {
    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item
     */
    T getItem(int index);

    /**
     * Gets the index of the given item.
     *
     * @return the index of the item
     */
    int indexOf(T o);
}
