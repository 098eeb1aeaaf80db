/*
 * Empty marker type taken by the presenter's method that refreshes whether canShowQAChang is true.
 */
package com.dalverix.android.common.business.logininfoverify;

public class UpdateQAShowEvent {
}
