/*
 * Parses chart market data strings into MarketDataForAly records, maps chart period names to
 * request codes, and works out a commodity's trading sessions and the breaks between them. Callers
 * first load rows with setSingeDstInfo and setSingeTradeTime. getSingleTradeTimeInfoBySW then
 * reads those filtered lists to pick one contract's session rows for a time, choose summer or
 * winter rows, and rewrite sessions that run past midnight as hours above 24. createRestTime turns
 * such a session list into break calendars. The anyMinutes and anyDays values set by getKType feed
 * createInterVal, and isIndex is set as a side effect of parsing.
 */
package com.dalverix.android.common.socketserver.chart;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.drateren.beans.MarketConst;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import me.pqpo.librarylog4a.Log4a;

import org.apache.commons.lang.StringUtils;

/**
 * 行情数据解析工具类
 */
public class MarketDataAnalysis {
	
	/**
	 * DST rows for the current exchange, or for the commodity code when the exchange has none;
	 * replaced on every setSingeDstInfo call.
	 */
	private List<DstInfo> singleDstinfo = null;
	/**
	 * Trade-time rows for the current commodity only; replaced on every setSingeTradeTime call and
	 * read by both getSingleTradeTimeInfoBySW overloads.
	 */
	private List<CommodityTradeTimeInfo> singleTradeTimeinfo = null;
	/**
	 * Period table of {period, interval unit, count} arrays; null until createInterVals runs, and
	 * it holds the anyX values from the moment it was built.
	 */
	private List<String[]> interVals;
	
	// 可任意设定的分钟线数据
	public int anyMinutes;
	// 可任意设定的日线数据
	public int anyDays;
	// 任意秒线周期
		public int anySeconds;
	
	//如果是指数，就没有交易量
	private boolean isIndex = false;
	
	/**
	 * Both lists start empty, never null, so the setters can clear them before any data arrives.
	 */
	public MarketDataAnalysis() {
		singleDstinfo = new ArrayList<DstInfo>();
		singleTradeTimeinfo = new ArrayList<CommodityTradeTimeInfo>();
	}
	
	/**
	 * 设置该品种对应的  DST 信息
	 * @param exCode   品种的交易所code
	 */
	public void setSingeDstInfo(String comCode,String exCode, List<DstInfo> dstinfo){
		// Clearing first means a null or empty input leaves no rows from a previously selected
		// commodity.
		singleDstinfo.clear();
		if (null != dstinfo && dstinfo.size() > 0){
			DstInfo item = null;
			for (DstInfo info : dstinfo) {
				// Every row's exchangeCode must be non-null, since equals is called on it.
				if (info.exchangeCode.equals(exCode)){
					item = info;
					break;
				}
			}
			// If any row matches the exchange code, only exchange-code rows are kept. Otherwise
			// rows whose exchangeCode equals comCode are kept instead, so a commodity can carry
			// its own DST rows under its code.
			if (item != null){
				for (DstInfo info : dstinfo) {
					if (info.exchangeCode.equals(exCode)){
						singleDstinfo.add(info);
					}
				}
			}else{
				for (DstInfo info : dstinfo) {
					if (info.exchangeCode.equals(comCode)){
						singleDstinfo.add(info);
					}
				}
			}
		}
	}
	
	/** 设置该品种对应的  交易时间信息  */
	public void setSingeTradeTime(String commodityNo, List<CommodityTradeTimeInfo> tradeTimeInfos) {
		singleTradeTimeinfo.clear();
		if (null != tradeTimeInfos && tradeTimeInfos.size() > 0) {
			for (CommodityTradeTimeInfo info : tradeTimeInfos) {
				// Matching is exact on commodityNo, which must be non-null in every row.
				if (info.commodityNo.equals(commodityNo)) {
					singleTradeTimeinfo.add(info);
				}
			}
		}
	}
	
	/**
	 * 根据kTypeStr获得kType
	 * @param anyMinutesTemp  任意周期参数
	 */
	public String getKType(String kTypeStr, int anyMinutesTemp) {
		// An unrecognised kTypeStr with no any-period match returns null.
		String kType = null;
		if (MarketConst.TIME.equals(kTypeStr)) {
			kType = "X5";
		} else if (MarketConst.MIN01.equals(kTypeStr)) {
			kType = "M1";
		} else if (MarketConst.MIN03.equals(kTypeStr)) {
			kType = "M3";
		} else if (MarketConst.MIN05.equals(kTypeStr)) {
			kType = "M5";
		} else if (MarketConst.MIN10.equals(kTypeStr)) {
			kType = "M10";
		} else if (MarketConst.MIN15.equals(kTypeStr)) {
			kType = "M15";
		} else if (MarketConst.MIN30.equals(kTypeStr)) {
			kType = "M30";
		} else if (MarketConst.MIN60.equals(kTypeStr)) {
			kType = "H1";
		} else if (MarketConst.MIN120.equals(kTypeStr)) {
			kType = "M120";
		} else if (MarketConst.MIN180.equals(kTypeStr)) {
			kType = "M180";
		} else if (MarketConst.MIN240.equals(kTypeStr)) {
			kType = "M240";
		} else if (MarketConst.DAY.equals(kTypeStr)) {
			kType = "D1";
		} else if (MarketConst.WEEK.equals(kTypeStr)) {
			kType = "D-WEEK";
		} else if (MarketConst.MONTH.equals(kTypeStr)) {
			kType = "D-MONTH";
		} else if (MarketConst.YEAR.equals(kTypeStr)) {
			kType = "D-YEAR";
		}
		
		//任意周期，根据选择的分钟显示
	    if (MarketConst.ANY_MINUTES.equals(kTypeStr)) {
			// These checks run after the fixed chain and overwrite its result. The value is also
			// stored in anyMinutes, which createInterVal reads later; for example, 7 gives "M7".
			anyMinutes = anyMinutesTemp;
			kType = "M" + anyMinutesTemp;
		}
		
		// 任意周期，根据选择的天数显示
		if (MarketConst.ANY_DAYS.equals(kTypeStr)) {
			// The same parameter serves as a day count here; for example, 2 stores anyDays = 2 and
			// returns "D2".
			anyDays = anyMinutesTemp;
			kType = "D" + anyDays;
		}
		
		return kType;
	}
	
	/** 将K线数据按行拆分，只保留最后5条  */
	public List<String> convertMarketData2StringArray(String marketData) {
		List<String> marketDataForAlyList = new ArrayList<String>();
		if (!CommonUtils.isEmpty(marketData)) {
			// Lines are split on CRLF, and only the first piece is checked for blank, so an input
			// that starts with a line break yields an empty list.
			String[] marketDataStrList = marketData.split("\r\n");
			if (!marketDataStrList[0].trim().equals("")) {
				int i = 0;
				for (String singleData : marketDataStrList) {
					LogUtils.e("sky----------convertMarketData2StringArray i = " + i++ + " singleData = " + singleData);
					marketDataForAlyList.add(singleData);
				}
			} else {
				LogUtils.e("convertMarketData2StringArray 没有数据");
			}
		}
		
		int size = marketDataForAlyList.size();
		// Keeps the five newest lines. With 8 lines, indices 3 to 7 are returned as a subList view
		// backed by the full list.
		if (size > 5) {
			return marketDataForAlyList.subList(size - 5, size);
		} else {
			return marketDataForAlyList;
		}
	}
	
	/**
	 * 将分时、分钟线、15秒线、30秒线等数据 转换为chartdata中获得的数据
	 */
	public List<MarketDataForAly> convertMarketDataFromMessage(String message, String kType) {
		List<MarketDataForAly> marketDataForAlyList = new ArrayList<MarketDataForAly>();
		if (!CommonUtils.isEmpty(message)) {
			// Records are separated by ';' and fields by ','; only the first record is checked for
			// blank.
			String[] marketDataStrList = message.split(";");
			if (!marketDataStrList[0].trim().equals("")) {
				int i = 0;
				for (String singleData : marketDataStrList) {
					if (AccessConfig.marketDebug){
						Log4a.e("skymarket_2", "sky----------convertMarketDataFromMessage i = " + i++ + " singleData = " + singleData);
					}
					String[] singleDataStr = singleData.split(",");
					MarketDataForAly data = new MarketDataForAly();
					data.location = MarketConst.FILE_LOC_MESSAGE;
					// Second-period rows are time, price, volume. The single price is copied into
					// open, high, low and close, so each bar is a flat point with holdVol 0.
					if (MarketConst.TICK.equals(kType) || MarketConst.SEC30.equals(kType)||MarketConst.ANY_SECONDS.equals(kType)) {// 秒线数据只有时间、价格、成交量字段
						data.marketTime = DateUtils.parseStringToCalendarForChart(singleDataStr[0]);
						data.close = CommonUtils.getFloat(singleDataStr[1]);
						data.tradeVol = CommonUtils.getFloat(singleDataStr[2]);
						data.open = CommonUtils.getFloat(singleDataStr[1]);
						data.high = CommonUtils.getFloat(singleDataStr[1]);
						data.low = CommonUtils.getFloat(singleDataStr[1]);
						data.holdVol = 0;
						data.type = kType;
					} else {
						String timeStr = singleDataStr[0];
						// Day, week and month rows keep only the first 10 characters of the time
						// field and set midnight, so that field needs at least 10 characters.
						if (MarketConst.DAY.equals(kType) || MarketConst.WEEK.equals(kType) || MarketConst.MONTH.equals(kType)) {
							timeStr = timeStr.trim().substring(0, 10) + " 00:00";
						}
						data.marketTime = DateUtils.parseStringToCalendarForChart(timeStr);
						// Field order is time, open, close, high, low, volume. Close comes before
						// high, unlike the usual OHLC order.
						data.open = CommonUtils.getFloat(singleDataStr[1]);
						data.close = CommonUtils.getFloat(singleDataStr[2]);
						data.high = CommonUtils.getFloat(singleDataStr[3]);
						data.low = CommonUtils.getFloat(singleDataStr[4]);
						
						// Reset for each record, so isIndex ends up describing only the last
						// non-second record parsed; a "-" volume marks an index with no traded
						// volume.
						isIndex = false;
						if (singleDataStr[5].equals("-")) {
							data.tradeVol = 0;
							isIndex = true ;
						}else{
							data.tradeVol = CommonUtils.getFloat(singleDataStr[5]);
						}
						
						// 长度不少于8时，第8个字段是交易日
						if (singleDataStr.length >= 8) {
							data.tradeDay = singleDataStr[7];
						}
						data.type = kType;
					}
					marketDataForAlyList.add(data);
				}

			} else {
				LogUtils.e("MarketDataAnalysis 没有数据");
			}
		}
		return marketDataForAlyList;
	}
	
	/**
	 * 将分时、分钟线、15秒线、30秒线等数据 转换为chartdata中获得的数据
	 */
	public LinkedList<MarketDataForAly> convertMarketDataFromMessageLinkedList(String message, String kType) {
		// Same parsing as convertMarketDataFromMessage, including the isIndex side effect, but it
		// returns a LinkedList and logs every record through LogUtils unconditionally rather than
		// only when AccessConfig.marketDebug is set.
		LinkedList<MarketDataForAly> marketDataForAlyList = new LinkedList<MarketDataForAly>();
		if (!CommonUtils.isEmpty(message)) {
			String[] marketDataStrList = message.split(";");
			if (!marketDataStrList[0].trim().equals("")) {
				int i = 0;
				for (String singleData : marketDataStrList) {
					LogUtils.e("sky----------convertMarketDataFromMessageLinkedList i = " + i++ + " singleData = " + singleData);
					String[] singleDataStr = singleData.split(",");
					MarketDataForAly data = new MarketDataForAly();
					data.location = MarketConst.FILE_LOC_MESSAGE;
					if (MarketConst.TICK.equals(kType) || MarketConst.SEC30.equals(kType)||MarketConst.ANY_SECONDS.equals(kType)) {// 秒线数据只有时间、价格、成交量字段
						data.marketTime = DateUtils.parseStringToCalendarForChart(singleDataStr[0]);
						data.close = CommonUtils.getFloat(singleDataStr[1]);
						data.tradeVol = CommonUtils.getFloat(singleDataStr[2]);
						data.open = CommonUtils.getFloat(singleDataStr[1]);
						data.high = CommonUtils.getFloat(singleDataStr[1]);
						data.low = CommonUtils.getFloat(singleDataStr[1]);
						data.holdVol = 0;
						data.type = kType;
					} else {
						String timeStr = singleDataStr[0];
						if (MarketConst.DAY.equals(kType) || MarketConst.WEEK.equals(kType) || MarketConst.MONTH.equals(kType)) {
							timeStr = timeStr.trim().substring(0, 10) + " 00:00";
						}
						data.marketTime = DateUtils.parseStringToCalendarForChart(timeStr);
						data.open = CommonUtils.getFloat(singleDataStr[1]);
						data.close = CommonUtils.getFloat(singleDataStr[2]);
						data.high = CommonUtils.getFloat(singleDataStr[3]);
						data.low = CommonUtils.getFloat(singleDataStr[4]);
						
						isIndex = false;
						if (singleDataStr[5].equals("-")) {
							data.tradeVol = 0;
							isIndex = true ;
						}else{
							data.tradeVol = CommonUtils.getFloat(singleDataStr[5]);
						}
						
						// 长度不少于8时，第8个字段是交易日
						if (singleDataStr.length >= 8) {
							data.tradeDay = singleDataStr[7];
						}
						data.type = kType;
					}
					marketDataForAlyList.add(data);
				}

			} else {
				LogUtils.e("MarketDataAnalysis 没有数据");
			}
		}
		return marketDataForAlyList;
	}
	
	/** 创建周期类型与时间间隔的对应关系 */
	private List<String[]> createInterVal() {
		// Each entry is {period constant, interval unit, count as text}. The three any-period
		// entries copy anySeconds, anyMinutes and anyDays as they stand now, so getKType must run
		// before this. This class never assigns anySeconds, so its entry keeps whatever callers
		// set, default 0.
		List<String[]> list = new ArrayList<String[]>();
		list.add(new String[] { MarketConst.SEC30, MarketConst.INETERVAL_SECOND, 30 + "" });
		list.add(new String[] { MarketConst.MIN01, MarketConst.INETERVAL_MINUTE, 1 + "" });
		list.add(new String[] { MarketConst.MIN03, MarketConst.INETERVAL_MINUTE, 3 + "" });
		list.add(new String[] { MarketConst.MIN05, MarketConst.INETERVAL_MINUTE, 5 + "" });
		list.add(new String[] { MarketConst.MIN10, MarketConst.INETERVAL_MINUTE, 10 + "" });
		list.add(new String[] { MarketConst.MIN15, MarketConst.INETERVAL_MINUTE, 15 + "" });
		list.add(new String[] { MarketConst.MIN30, MarketConst.INETERVAL_MINUTE, 30 + "" });
		list.add(new String[] { MarketConst.MIN60, MarketConst.INETERVAL_MINUTE, 60 + "" });
		list.add(new String[] { MarketConst.MIN120, MarketConst.INETERVAL_MINUTE, 120 + "" });
		list.add(new String[] { MarketConst.MIN180, MarketConst.INETERVAL_MINUTE, 180 + "" });
		list.add(new String[] { MarketConst.MIN240, MarketConst.INETERVAL_MINUTE, 240 + "" });
		list.add(new String[] { MarketConst.DAY, MarketConst.INETERVAL_DAY, 1 + "" });
		list.add(new String[] { MarketConst.WEEK, MarketConst.INETERVAL_WEEK, 1 + "" });
		list.add(new String[] { MarketConst.MONTH, MarketConst.INETERVAL_MONTH, 1 + "" });
		list.add(new String[] { MarketConst.YEAR, MarketConst.INETERVAL_YEAR, 1 + "" });
		//任意周期
		list.add(new String[] { MarketConst.ANY_SECONDS, MarketConst.INETERVAL_SECOND, anySeconds + "" });
		list.add(new String[] { MarketConst.ANY_MINUTES, MarketConst.INETERVAL_MINUTE, anyMinutes + "" });
		list.add(new String[] { MarketConst.ANY_DAYS, MarketConst.INETERVAL_DAY, anyDays + "" });
		return list;
	}
	
	public void createInterVals() {
		// Call again after the anyX fields change, because interVals does not follow later
		// updates.
		interVals = createInterVal();
	}
	
	@SuppressWarnings("unused")
	private class TradeTime {
		public Calendar from;
		public Calendar to;
	}
	
	/** 根据北京时间、品种、对应的交易所，获得交易时间 */
	public List<CommodityTradeTimeInfo> getSingleTradeTimeInfoBySW(Calendar bjCal) throws Exception {
		// Returns null when no trade rows are loaded, or when no row expires on or after bjCal.
		// Otherwise it returns one contract's sessions, narrowed by season, with cross-midnight
		// times rewritten.
		String summeType = MarketConst.DST_NONE;
		DstInfo dstInfoSing = null;//过滤出单品种的DST的信息
		
		// Takes the first DST row whose year text equals bjCal's year; with none, the season stays
		// DST_NONE.
		if (null != singleDstinfo && singleDstinfo.size() > 0) {
			for (DstInfo item : singleDstinfo) {
				if (item.year.equals("" + bjCal.get(Calendar.YEAR))) {
					dstInfoSing = item;
					break;
				}
			}
		}
	
		// 获取当前品种最新的交易时间,过滤出当前品种
		List<CommodityTradeTimeInfo> owTradeTimeInfos = null;
		if (null == singleTradeTimeinfo || singleTradeTimeinfo.size() <= 0) {
			return null;
		}
		//选取对应的合约
		CommodityTradeTimeInfo owMaxCom = null;
		// There is no break, so this is the last row in list order whose expiry is on or after
		// bjCal, not the earliest or the latest expiry.
		for (CommodityTradeTimeInfo item : singleTradeTimeinfo) {
			if (item.expireDate.compareTo(bjCal) >= 0) {
				owMaxCom = item;
			}
		}
		if (owMaxCom != null) {
			List<CommodityTradeTimeInfo> singleTHt_Stage = new ArrayList<CommodityTradeTimeInfo>();
			for (CommodityTradeTimeInfo oiItem : singleTradeTimeinfo) {
				// Collects every row sharing that expiry date; these are the sessions of the one
				// chosen contract.
				if (oiItem.expireDate.compareTo(owMaxCom.expireDate) == 0) {
					singleTHt_Stage.add(oiItem);
				}
			}
			
			if (singleTHt_Stage.size() > 0) {
				owTradeTimeInfos = new ArrayList<CommodityTradeTimeInfo>();
				for (CommodityTradeTimeInfo odItem : singleTHt_Stage) {
					// The later rewrite of open and close by calcTradeSessionForCrossDay acts on
					// the objects returned by deepCopy.
					owTradeTimeInfos.add((CommodityTradeTimeInfo) odItem.deepCopy());
				}
				singleTHt_Stage.clear();
				
				if (owTradeTimeInfos.size() > 0) {
					// The season decision reads only the first row's summerType and expects its
					// open to be "HHMM" text.
					if (owTradeTimeInfos.get(0).summerType == Integer.parseInt(MarketConst.DST_NONE)) {
						summeType = MarketConst.DST_NONE;
					} else if (owTradeTimeInfos.get(0).summerType == Integer.parseInt(MarketConst.DST_SUMMER) || owTradeTimeInfos.get(0).summerType == Integer.parseInt(MarketConst.DST_WINTER)) {
						if (dstInfoSing != null) {
							// openMax is summer start at the session's open time, and openMix is
							// winter start at open time plus one hour. If summer start falls
							// earlier in the year, a bjCal between the two is summer and anything
							// outside is winter. If winter start is earlier, a bjCal before
							// openMix or on or after openMax is summer.
							Calendar openMax = DateUtils.parseStringToCalendar(dstInfoSing.year + "-" + dstInfoSing.summerFrom + " " + owTradeTimeInfos.get(0).open.substring(0, 2).trim() + ":" + owTradeTimeInfos.get(0).open.substring(2, 4).trim());
							Calendar openMix = DateUtils.parseStringToCalendar(dstInfoSing.year + "-" + dstInfoSing.winterFrom + " " + owTradeTimeInfos.get(0).open.substring(0, 2).trim() + ":" + owTradeTimeInfos.get(0).open.substring(2, 4).trim());
							openMix.add(Calendar.HOUR_OF_DAY, 1);
							if (openMax.compareTo(openMix) > 0) {
								if (bjCal.compareTo(openMix) < 0|| bjCal.compareTo(openMax) >= 0) {
									summeType = MarketConst.DST_SUMMER;
								} else {
									summeType = MarketConst.DST_WINTER;
								}
							} else {
								if (bjCal.compareTo(openMax) < 0 || bjCal.compareTo(openMix) >= 0) {
									summeType = MarketConst.DST_WINTER;
								} else {
									summeType = MarketConst.DST_SUMMER;
								}
							}
						}
					}
					// 取得夏冬令使用的交易时间，没有匹配的则保留全部
					List<CommodityTradeTimeInfo> summerTypeInfos = new ArrayList<CommodityTradeTimeInfo>();
					for (CommodityTradeTimeInfo item : owTradeTimeInfos) {
						// When nothing matches, the whole list is kept. For example, with no DST
						// row for the year the type stays DST_NONE, and rows tagged summer or
						// winter all survive.
						if (item.summerType == Integer.parseInt(summeType)) {
							summerTypeInfos.add(item);
						}
					}
					if (!summerTypeInfos.isEmpty()) {
						owTradeTimeInfos = summerTypeInfos;
					}
					// 处理跨日的交易时段
					calcTradeSessionForCrossDay(owTradeTimeInfos);
				}
			}
		}
		// May be null, as described for the method, so callers must check before passing it to
		// createRestTime.
		return owTradeTimeInfos;
	}
	
	/** 按交易时段类型（盘前、盘中、盘后）获得交易时间 */
	@SuppressWarnings("unused")
	public List<CommodityTradeTimeInfo> getSingleTradeTimeInfoBySW(Calendar bjCal, String type) throws Exception {
		// Same flow as the one-argument overload, but rows are also filtered by timeType against
		// type, which must be non-null.
		String summeType = MarketConst.DST_NONE;
		DstInfo dstInfoSing = null;//过滤出单品种的DST的信息
		
		if (null != singleDstinfo && singleDstinfo.size() > 0) {
			for (DstInfo item : singleDstinfo) {
				if (item.year.equals("" + bjCal.get(Calendar.YEAR))) {
					dstInfoSing = item;
					break;
				}
			}
		}
	
		// 获取当前品种最新的交易时间,过滤出当前品种
		List<CommodityTradeTimeInfo> owTradeTimeInfos = null;
		if (null == singleTradeTimeinfo || singleTradeTimeinfo.size() <= 0) {
			return null;
		}
		//选取对应的合约
		CommodityTradeTimeInfo owMaxCom = null;
		// A row must have timeType equal to type unless type is DISC_IN and the row is neither
		// pre-market nor after-hours. So a DISC_IN request accepts any other timeType, while every
		// other request needs an exact match.
		for (CommodityTradeTimeInfo item : singleTradeTimeinfo) {
			// 盘前、盘后或非盘中类型：需要类型一致
			if((item.timeType.equals(MarketConst.DISC_BEFORE)||item.timeType.equals(MarketConst.DISC_AFTER))||!type.equals(MarketConst.DISC_IN)){
				if (item.expireDate.compareTo(bjCal) >= 0 && type.equals(item.timeType)) {
					owMaxCom = item;
				}
			} else { // 盘中：只比较到期日
				if (item.expireDate.compareTo(bjCal) >= 0) {
					owMaxCom = item;
				}
			}
		}
		if (owMaxCom != null) {
			List<CommodityTradeTimeInfo> singleTHt_Stage = new ArrayList<CommodityTradeTimeInfo>();
			for (CommodityTradeTimeInfo oiItem : singleTradeTimeinfo) {
				// 盘前、盘后或非盘中类型：需要类型一致
				if((oiItem.timeType.equals(MarketConst.DISC_BEFORE)||oiItem.timeType.equals(MarketConst.DISC_AFTER))||!type.equals(MarketConst.DISC_IN)){
					// The same type rule is applied again so the collected rows match the rows
					// that chose owMaxCom.
					if (oiItem.expireDate.compareTo(owMaxCom.expireDate) == 0 && type.equals(oiItem.timeType)) {
						singleTHt_Stage.add(oiItem);
					}
				} else { // 盘中：只比较到期日
					if (oiItem.expireDate.compareTo(owMaxCom.expireDate) == 0) {
						singleTHt_Stage.add(oiItem);
					}
				}
			}
			
			if (singleTHt_Stage.size() > 0) {
				owTradeTimeInfos = new ArrayList<CommodityTradeTimeInfo>();
				for (CommodityTradeTimeInfo odItem : singleTHt_Stage) {
					owTradeTimeInfos.add((CommodityTradeTimeInfo) odItem.deepCopy());
				}
				singleTHt_Stage.clear();
				
				if (owTradeTimeInfos.size() > 0) {
					if (owTradeTimeInfos.get(0).summerType == Integer.parseInt(MarketConst.DST_NONE)) {
						summeType = MarketConst.DST_NONE;
					} else if (owTradeTimeInfos.get(0).summerType == Integer.parseInt(MarketConst.DST_SUMMER) || owTradeTimeInfos.get(0).summerType == Integer.parseInt(MarketConst.DST_WINTER)) {
						if (dstInfoSing != null) {
							Calendar openMax = DateUtils.parseStringToCalendar(dstInfoSing.year + "-" + dstInfoSing.summerFrom + " " + owTradeTimeInfos.get(0).open.substring(0, 2).trim() + ":" + owTradeTimeInfos.get(0).open.substring(2, 4).trim());
							Calendar openMix = DateUtils.parseStringToCalendar(dstInfoSing.year + "-" + dstInfoSing.winterFrom + " " + owTradeTimeInfos.get(0).open.substring(0, 2).trim() + ":" + owTradeTimeInfos.get(0).open.substring(2, 4).trim());
							openMix.add(Calendar.HOUR_OF_DAY, 1);
							if (openMax.compareTo(openMix) > 0) {
								if (bjCal.compareTo(openMix) < 0|| bjCal.compareTo(openMax) >= 0) {
									summeType = MarketConst.DST_SUMMER;
								} else {
									summeType = MarketConst.DST_WINTER;
								}
							} else {
								if (bjCal.compareTo(openMax) < 0 || bjCal.compareTo(openMix) >= 0) {
									summeType = MarketConst.DST_WINTER;
								} else {
									summeType = MarketConst.DST_SUMMER;
								}
							}
						}
					}
					// 取得夏冬令使用的交易时间，没有匹配的则保留全部
					List<CommodityTradeTimeInfo> summerTypeInfos = new ArrayList<CommodityTradeTimeInfo>();
					for (CommodityTradeTimeInfo item : owTradeTimeInfos) {
						if (item.summerType == Integer.parseInt(summeType)) {
							summerTypeInfos.add(item);
						}
					}
					if (!summerTypeInfos.isEmpty()) {
						owTradeTimeInfos = summerTypeInfos;
					}
					// 处理跨日的交易时段
					calcTradeSessionForCrossDay(owTradeTimeInfos);
				}
			}
		}
		return owTradeTimeInfos;
	}
	
	/***********	 一个交易日内跨越夜间正常时间	***********/
	private void calcTradeSessionForCrossDay(List<CommodityTradeTimeInfo> tradeInfo) {
		// Times are "HHMM" text and rows must be in session order, because each row looks at the
		// row before it after that row has already been shifted.
		for (int i = 0; i < tradeInfo.size(); i++) {
			CommodityTradeTimeInfo info = tradeInfo.get(i);
			// 跨日
			if (info.crossday > 0) {
				// A row with crossday N gets close = closeUncalc hour + 24 × N. For example,
				// "0230" with crossday 1 becomes "2630", and open is left alone.
				String crossdayHoursStr = info.closeUncalc.substring(0, 2).trim();
				String crossdayMinuteStr = info.closeUncalc.substring(2, 4).trim();
				int crossdayCnt = info.crossday;
				int interalHours = 24 * crossdayCnt + Integer.parseInt(crossdayHoursStr);
				String crossdayHours = "" + interalHours;
				crossdayHours = StringUtils.leftPad(crossdayHours, 2, '0');
				info.close = crossdayHours + crossdayMinuteStr;
			} else {
				// For a row with crossday 0 and stage other than "a", both open and close move
				// forward 24 hours if the previous close hour is at least "24" or the previous
				// close is not before this open. Both checks compare text. For example, after a
				// close of "2630", open "0900" and closeUncalc "1130" become "3300" and "3530",
				// and the shift then carries on to the rows that follow.
				if (!info.stage.equals("a")) {
					if (i>0) {
						if (tradeInfo.get(i - 1).close.substring(0, 2).trim().compareTo("24") >= 0 || tradeInfo.get(i - 1).close.compareTo(tradeInfo.get(i).open) >= 0) {
							String crossdayHoursStr = info.closeUncalc.substring(0, 2).trim();
							String crossdayMinuteStr = info.closeUncalc.substring(2, 4).trim();
							int crossdayCnt = 1;
							int interalHours = 24 * crossdayCnt + Integer.parseInt(crossdayHoursStr);
							String crossdayHours = "" + interalHours;
							crossdayHours = StringUtils.leftPad(crossdayHours, 2, '0');
							info.close = crossdayHours + crossdayMinuteStr;
							
							String crossdayHoursStrOpen = info.open.substring(0, 2).trim();
							String crossdayMinuteStrOpen = info.open.substring(2, 4).trim();
							int crossdayCntOpen = 1;
							int interalHoursOpen = 24 * crossdayCntOpen + Integer.parseInt(crossdayHoursStrOpen);
							String crossdayHoursOpen = "" + interalHoursOpen;
							crossdayHoursOpen = StringUtils.leftPad(crossdayHoursOpen, 2, '0');
							info.open = crossdayHoursOpen + crossdayMinuteStrOpen;
						}
					}
				}
			}
		}
	}
	
	/***********	交易时间的休息时段 	***********/
	public HashMap<Integer, ArrayList<Calendar>> createRestTime(List<CommodityTradeTimeInfo> tradeInfo, Calendar bjCal) {
		// Returns null for an empty list. Key 1 holds the close of every session except the last,
		// and key 2 the open of every session except the first, so close k and open k bound the
		// k-th break. Hours of 24 and above roll into later days through Calendar.add, so "3300"
		// becomes 09:00 on the day after bjCal's date.
		if(tradeInfo.size() > 0) {
			HashMap<Integer, ArrayList<Calendar>> restTime = new HashMap<Integer, ArrayList<Calendar>>();
			ArrayList<Calendar> commodityTimeClose = new ArrayList<Calendar>();
			ArrayList<Calendar> commodityTimeOpen = new ArrayList<Calendar>();
			
			restTime.put(1, commodityTimeClose);
			restTime.put(2, commodityTimeOpen);
			
			Calendar startCalendar = Calendar.getInstance();
			startCalendar.clear();
			startCalendar.set(1970, 0, 1);
			
			// The 1970 start values lie before any real session time, so the first ordering check
			// in the loop does not move anything.
			Calendar closeTime = Calendar.getInstance();
			closeTime.clear();
			closeTime.set(1970, 0, 1);
			Calendar openTime = Calendar.getInstance();
			openTime.clear();
			openTime.set(1970, 0, 1);
			
			for (int i = 0; i < tradeInfo.size(); i++) {
				CommodityTradeTimeInfo info = tradeInfo.get(i);				
				
				if(i != 0) {
					openTime = Calendar.getInstance();
					openTime.clear();
					openTime.set(bjCal.get(Calendar.YEAR), bjCal.get(Calendar.MONTH), bjCal.get(Calendar.DAY_OF_MONTH),0,0,0);
					openTime.add(Calendar.HOUR_OF_DAY, Integer.parseInt(info.open.substring(0,2).trim()));
					openTime.add(Calendar.MINUTE, Integer.parseInt(info.open.substring(2,4).trim()));
					
					// 跨到第二天时跳过周末，并保证开盘时间不早于前一个收盘时间
					if ("1".equals(tradeInfo.get(0).isNextDay)) {
						while (openTime.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
								|| openTime.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
								|| (closeTime != startCalendar && closeTime.compareTo(openTime) > 0)) {
							openTime.add(Calendar.DAY_OF_MONTH, 1);
						}
					}
					
					commodityTimeOpen.add(openTime);
				}
				
				// The open is computed before the close in each pass, so the close check below
				// compares against this same session's open.
				if(i != tradeInfo.size() - 1) {
					closeTime = Calendar.getInstance();
					closeTime.clear();
					closeTime.set(bjCal.get(Calendar.YEAR), bjCal.get(Calendar.MONTH), bjCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
					closeTime.add(Calendar.HOUR_OF_DAY, Integer.parseInt(info.close.substring(0,2).trim()));
					closeTime.add(Calendar.MINUTE, Integer.parseInt(info.close.substring(2,4).trim()));
					
					if ("1".equals(tradeInfo.get(0).isNextDay)) {
						// The weekend skip for closes applies from the second session onward; any
						// close is also pushed forward until it is not before this session's open.
						while ((i != 0 && (closeTime.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || closeTime.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY))
								|| (openTime != startCalendar && openTime.compareTo(closeTime) > 0)) {
							closeTime.add(Calendar.DAY_OF_MONTH, 1);
						}
					}
					
					commodityTimeClose.add(closeTime);
				}
			
			}
			return restTime;
		} else {
			return null;
		}
	}
	
	/***********	获取合适 用于不同周期计算的数据个数	 ***********/
	public int getReqCountByKType(String kType, int Barlength) {
		// For intraday periods the result is min(Barlength, cap) − 1, with caps of 60, 30, 20 and
		// 10 by period. For example, MIN01 with 45 gives 44, and MIN03 with 45 gives 29. Barlength
		// 0 gives −1, and any other period gives 2.
		int realSendCnt = 0;
		
		if (MarketConst.TIME.equals(kType)) {
			if (Barlength > 60) {
				realSendCnt = 59;
			} else {
				realSendCnt = Barlength - 1;
			}
		} else if (MarketConst.MIN01.equals(kType)) {
			if (Barlength > 60) {
				realSendCnt = 59;
			} else {
				realSendCnt = Barlength - 1;
			}
		} else if (MarketConst.MIN03.equals(kType)) {
			if (Barlength > 30) {
				realSendCnt = 29;
			} else {
				realSendCnt = Barlength - 1;
			}
		} else if (MarketConst.MIN05.equals(kType)) {
			if (Barlength > 30) {
				realSendCnt = 29;
			} else {
				realSendCnt = Barlength - 1;
			}
		} else if (MarketConst.MIN10.equals(kType)) {
			if (Barlength > 20) {
				realSendCnt = 19;
			} else {
				realSendCnt = Barlength - 1;
			}
		} else if (MarketConst.MIN15.equals(kType)) {
			if (Barlength > 20) {
				realSendCnt = 19;
			} else {
				realSendCnt = Barlength - 1;
			}
		} else if (MarketConst.MIN30.equals(kType)) {
			if (Barlength > 20) {
				realSendCnt = 19;
			} else {
				realSendCnt = Barlength - 1;
			}
		} else if (MarketConst.MIN60.equals(kType)) {
			if (Barlength > 10) {
				realSendCnt = 9;
			} else {
				realSendCnt = Barlength - 1;
			}
		} else if (MarketConst.MIN120.equals(kType)) {
			if (Barlength > 10) {
				realSendCnt = 9;
			} else {
				realSendCnt = Barlength - 1;
			}
		} else if (MarketConst.MIN180.equals(kType)) {
			if (Barlength > 10) {
				realSendCnt = 9;
			} else {
				realSendCnt = Barlength - 1;
			}
		} else if (MarketConst.MIN240.equals(kType)) {
			if (Barlength > 10) {
				realSendCnt = 9;
			} else {
				realSendCnt = Barlength - 1;
			}
		} else if (MarketConst.DAY.equals(kType)) {
			realSendCnt = 2;
		} else if (MarketConst.WEEK.equals(kType)) {
			realSendCnt = 2;
		} else if (MarketConst.MONTH.equals(kType)) {
			realSendCnt = 2;
		} else {
			realSendCnt = 2;
		}
		
		return realSendCnt;
	}

	/**
	 * True when the last non-second record parsed by either convert method had "-" as its volume;
	 * second-period parsing leaves the previous value in place.
	 */
	public boolean getIsIndex() {
		return isIndex;
	}
		
}
