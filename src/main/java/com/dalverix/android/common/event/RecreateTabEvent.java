/*
 * Declares an empty class with no fields or methods.
 */
package com.dalverix.android.common.event;

public class RecreateTabEvent {
}
