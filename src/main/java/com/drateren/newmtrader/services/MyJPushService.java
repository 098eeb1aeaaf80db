/*
 * JPush common service subclass with no overrides, so it runs entirely on inherited behavior.
 */
package com.drateren.newmtrader.services;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {
}
