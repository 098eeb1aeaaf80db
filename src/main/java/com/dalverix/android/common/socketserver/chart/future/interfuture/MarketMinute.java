package com.dalverix.android.common.socketserver.chart.future.interfuture;

public class MarketMinute {
}
