package com.dalverix.android.common.socketserver.chart.stock.interstock;

public class StockMarketMinute {
}
