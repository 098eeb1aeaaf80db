/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package com.dalverix.android.common.businessmodel.beans;

public class ContractInfo_$$ExternalSynthetic0 {
}
