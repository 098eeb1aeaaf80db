/*
 * Declares a class in the option package with no members.
 */
package com.dalverix.android.common.business.option;

public class OptionsUtil2 {
}
