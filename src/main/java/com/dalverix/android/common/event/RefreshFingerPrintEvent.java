/*
 * Holds one public int flag, zero until a caller assigns it.
 */
package com.dalverix.android.common.event;

public class RefreshFingerPrintEvent {
    public int flag; //0:登录账密页面，1：交易钚金所密码页面
}
