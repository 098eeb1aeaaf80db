/*
 * Decides whether to remind a user to change their password. The time of the last reminder is kept
 * in shared preferences under a key per account, futures or stock. A reminder is due if no time
 * has been stored or if more than 90 whole days have passed. updateRemindTime stores the current
 * time.
 */
package com.dalverix.android.common.business.password;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.utils.SharePrefUtil;

import java.util.Date;

/**
 * 修改密码代码提醒 小助手
 */
public class PasswordUtils {
	private static final String REMINDED_TIME = "_REMINDED_TIME";

	private PasswordUtils() {
	}

	public static boolean needShow(MarketTpye.GeneralType type) {
		return noRemind(type);
	}

	/**
	 * 3个月不再提醒
	 */
	private static boolean noRemind(MarketTpye.GeneralType type) {
		// A missing key yields the default 0, which means no reminder has been recorded yet.
		long time = (long) SharePrefUtil.get(GlobalBaseApp.getInstance(), getKey(type), 0l);
		if (time == 0) {
			return true;
		} else {
			long currentTime = new Date().getTime();
			// Integer division counts whole days only: 90 days and 23 hours gives 90, which is not
			// above 90, so the reminder returns from day 91.
			long l = (currentTime - time) / (1000 * 60 * 60 * 24);
			return l > 90l;
		}
	}

	/**
	 * 记录时间
	 */
	public static void updateRemindTime(MarketTpye.GeneralType type) {
		SharePrefUtil.put(GlobalBaseApp.getInstance(), getKey(type), new Date().getTime());
	}

	/**
	 * Every type other than FUTURE uses the stock account, so the key changes when the logged-in
	 * account changes.
	 */
	public static String getKey(MarketTpye.GeneralType type) {
		if (type == MarketTpye.GeneralType.FUTURE) {
			return Global.userAccount + REMINDED_TIME + "_FUTURE";
		} else {
			return Global.stockUserAccount + REMINDED_TIME + "_STOCK";
		}
	}
}
