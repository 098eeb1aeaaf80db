/*
 * Parses a settlement-price message into the shared Global.oldCloseMap and sets
 * Global.gIsNeedReloadOldClose to report whether the whole message was applied.
 */
package com.dalverix.android.common.socketserver.market.future.interfuture;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.LogUtils;

public class OldClosePrice {
	
	public OldClosePrice(Context context) {
	}

	/**
	 * 更新所有的结算价
	 * @param res 以"&"后、"^"分隔的"合约@结算价"列表
	 */
	public void UpdateOldPrice(String res) {
		try {
			res = res.substring(res.indexOf("&") + 1);
			String stocks[] = res.split("\\^");
			LogUtils.e("开始处理结算价 > " + stocks.length);
			for (int i = 0; i < stocks.length; i++) {
				String codeand[] = stocks[i].split("@");
				// An entry without "@" throws here; entries stored before it stay in the map and
				// the catch sets the reload flag.
				Global.oldCloseMap.put(codeand[0], codeand[1]);
			}
			LogUtils.e("结算价更新完毕");
			Global.gIsNeedReloadOldClose = false;
		} catch (Exception e) {
			LogUtils.e("结算价更新出现异常");
			Global.gIsNeedReloadOldClose = true;
			e.printStackTrace();
		}
	}
}
