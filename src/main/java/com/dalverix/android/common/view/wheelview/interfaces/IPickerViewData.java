/*
 * Supplies the label text a picker shows for each item.
 */
package com.dalverix.android.common.view.wheelview.interfaces;

/**
 * 选择器 Bean接口
 */

public interface IPickerViewData {
    String getPickerViewText();
}
