/*
 * Declares a class holding one private string field and no methods.
 */
package com.dalverix.android.common.event;

public class BackEvent {

    private String back;
}
