/*
 * Items report whether a suspended header shows and what tag it carries.
 */
package com.dalverix.android.common.view.index.suspension;

/**
 * desc//悬停需要继承和实现的接口
 */

public interface ISuspensionInterface {

    boolean isShowSuspension();
    String getSuspensionTag();

}
