package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Reply of the old gateway for calls whose answer carries nothing but the outcome ({"result":true,"resp":"..."});
 * the converter turns result false into a failure with resp as the message.
 */
public class BaseEntity {
}
