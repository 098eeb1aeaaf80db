package com.dalverix.android.common.business.trade;

public class TradeUtil {
}
