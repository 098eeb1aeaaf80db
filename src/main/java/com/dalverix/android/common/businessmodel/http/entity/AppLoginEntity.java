package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Posted on the event bus when the member login state changes, so that screens showing it refresh.
 */
public class AppLoginEntity {
}
