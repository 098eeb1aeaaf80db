/*
 * Holds one public string flag, null until assigned.
 */
package com.dalverix.android.common.event;

public class LoginErrorEvent {

    public String flag;
}
