package com.dalverix.android.common.businessmodel.beans;

/**
 * An entry of the cloud-order time picker.
 */
public class CardBean {
}
