/*
 * Serializable snapshot of one quote bar: its time, open/high/low/close prices, trade and hold
 * volumes, yClose, and several tagging fields. MyToString formats the price and volume fields as
 * labelled text. deepCopy clones the object through serialization, so the copy shares no Calendar
 * with the original.
 */
package com.dalverix.android.common.socketserver.chart;

import com.dalverix.android.common.utils.DateUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;

/**
 * 实时行情，K线图会用到
 */
public class MarketDataForAly implements Serializable {
	/**
	 * The fixed serialVersionUID keeps the serialized stream identity unchanged when the class is
	 * recompiled.
	 */
	private static final long serialVersionUID = -6386847355055512205L;

	public Calendar marketTime;
	public String type;
	public float open;
	public float high;
	public float low;
	public float close;
	public float tradeVol;
	public float holdVol;
	public float yClose;
	public String location;
	public boolean isCal;
	public String tradeDay;

	public MarketDataForAly() {
		super();
	}

	/**
	 * Omits type, location, isCal and tradeDay. The time is formatted by
	 * DateUtils.parseCalendarToString, the time and open labels use two spaces before the value
	 * while the others use one, and the text always ends with ";".
	 */
	public String MyToString() {
		StringBuilder appendMyToString = new StringBuilder();
		appendMyToString.append("行情时间").append("  ").append(DateUtils.parseCalendarToString(marketTime));
		appendMyToString.append(",开盘价").append("  ").append(open);
		appendMyToString.append(",最高价").append(" ").append(high);
		appendMyToString.append(",最低价").append(" ").append(low);
		appendMyToString.append(",收盘价").append(" ").append(close);
		appendMyToString.append(",成交量").append(" ").append(tradeVol);
		appendMyToString.append(",持仓量").append(" ").append(holdVol);
		appendMyToString.append(",昨结算").append(" ").append(yClose);
		appendMyToString.append(";");

		return appendMyToString.toString();
	}

	/**
	 * The serialization round trip gives the copy its own marketTime Calendar, so changing the
	 * copy's time does not affect the original. Stream errors are thrown to the caller, which
	 * casts the returned Object.
	 */
	public Object deepCopy()throws Exception   {
		ByteArrayOutputStream bo=new ByteArrayOutputStream();
		ObjectOutputStream oo=new ObjectOutputStream(bo);
		oo.writeObject(this);
		ByteArrayInputStream bi=new ByteArrayInputStream(bo.toByteArray());
		ObjectInputStream oi=new ObjectInputStream(bi);
		return oi.readObject();
	}
}
