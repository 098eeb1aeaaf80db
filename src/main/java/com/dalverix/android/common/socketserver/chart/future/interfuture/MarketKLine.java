/*
 * Keeps a cache of K-line bars per instrument and period, asks a ChartsDateFeed for history and
 * merges the replies, then patches the newest bar from live quotes. Each request stores its
 * parameters in kLineTypeMap under the feed's current message ID, and chartsDataNotify uses the
 * reply's msgID to find where the bars go in kLineDataMap. The two-key lookups also set
 * klinelinkedlist, which marketDataNotify edits in place, so a lookup must come before live
 * updates can land. setChartsListener must be called before any request, because chartsDateFeed is
 * used without a null check. Several Global flags tie this flow to other code.
 */
package com.dalverix.android.common.socketserver.chart.future.interfuture;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.socketserver.chart.GlobalPicFunction;
import com.dalverix.android.common.socketserver.chart.HandleChartsListener;
import com.dalverix.android.common.socketserver.chart.KLineInfo;
import com.dalverix.android.common.socketserver.chart.MarketDataAnalysis;
import com.dalverix.android.common.socketserver.chart.MarketDataForAly;
import com.dalverix.android.common.tag.LineTag;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.InternalStorageUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.drateren.beans.MarketConst;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.MessageInfo;
import com.drateren.beans.TransactionDetailInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;

import me.pqpo.librarylog4a.Log4a;

public class MarketKLine implements HandleChartsListener {
	/**
	 * Message ID to request parameters; read by chartsDataNotify with msg.msgID and by
	 * marketDataNotify with the feed's current message ID.
	 */
	private HashMap<String, KLineInfo> kLineTypeMap;
	/**
	 * The inner key is klineType and interval joined with no separator, for example type "5" with
	 * interval 15 gives "515".
	 */
	private HashMap<String, HashMap<String, LinkedList<MarketDataForAly>>> kLineDataMap;// String:exChangeNo+contactNo
	private ChartsDateFeed chartsDateFeed;
	private MarketDataAnalysis marketDataAnalysis;
	/**
	 * Time in milliseconds of the last automatic re-request, used to throttle marketDataNotify to
	 * one request per 10 seconds, or per 10 minutes for daily bars.
	 */
	private long lastTime = 0;
	private Context mContext;
	/**
	 * Baseline quote for volume differences; reset to null by setChartsListener so that the first
	 * quote after a new feed only primes it.
	 */
	private MarketInfo lastMarketlInfo = null;
	private MarketInfo prevMarketlInfo = new MarketInfo();
	private String oldClose;
	private final String TAG = "MarketKLine...";

	/**
	 * A reference into kLineDataMap, not a copy, so bar edits made through it change the cache
	 * directly; each two-key getkLineDataMap call nulls it and then sets it.
	 */
	private LinkedList<MarketDataForAly> klinelinkedlist;// 复用用来保存kline原始数据

	public MarketKLine() {
		marketDataAnalysis = new MarketDataAnalysis();
		kLineTypeMap = new HashMap<>();
		kLineDataMap = new HashMap<>();
	}

	/**
	 * 设置K线数据源并注册监听
	 *
	 * @param chartsDateFeed
	 */
	public void setChartsListener(ChartsDateFeed chartsDateFeed) {
		lastMarketlInfo = null;
		this.chartsDateFeed = chartsDateFeed;
		this.chartsDateFeed.setChartsListener(this);
	}

	/**
	 * 请求K线基础数据 已有缓存时只请求最新的几根
	 *
	 * @param mContext
	 * @param exChangeNo
	 * @param commodityNo
	 * @param contactNo
	 * @param klineType
	 * @param klineInterval
	 * @param isMarketUpdate
	 * @param isClearHistory
	 * @return
	 */
	public boolean sendKlineMarketDataReq(Context mContext, String exChangeNo, String commodityNo, String contactNo,
			String klineType, int klineInterval, boolean isMarketUpdate, boolean isClearHistory) {
		// Returns false without sending when the day-light-saving or trading-time tables are still
		// empty after the attempt to rebuild them from internal storage, or when the feed is not
		// connected; any exception also gives false.
		try {
			this.mContext = mContext;
			if (Global.tradeDay == null) { // 内存已经被释放掉 这个时候要重建Global的内容
				Global.tradeDay = DateUtils.getGMT8Calendar();
			}

			// Both tables are reloaded from the internal files "DstInfo" and "TradeTimeInfo" only
			// when the in-memory list is null or empty.
			if (Global.lstDstInfo == null || Global.lstDstInfo.size() == 0) {// 对象没有
				if (InternalStorageUtil.isFileExists("DstInfo"))// 硬盘上有没有？如果有 在硬盘上读 并重建
					GlobalPicFunction.createAllDstInfo(InternalStorageUtil.read(null, "DstInfo"));
			}
			if (Global.lstDstInfo == null || Global.lstDstInfo.size() == 0)
				return false;

			if (Global.lstTradeTimeInfo == null || Global.lstTradeTimeInfo.size() == 0) {
				if (InternalStorageUtil.isFileExists("TradeTimeInfo"))// 硬盘上有没有
					GlobalPicFunction.createAllTradeTimeInfo(InternalStorageUtil.read(null, "TradeTimeInfo"));
			}
			if (Global.lstTradeTimeInfo == null || Global.lstTradeTimeInfo.size() == 0)
				return false;

			LinkedList<MarketDataForAly> klineBaseData = getkLineDataMap(exChangeNo + contactNo, klineType + klineInterval);
			// Clearing in place also empties the list still held in kLineDataMap, so the next
			// reply takes the plain put branch in chartsDataNotify instead of a merge.
			if (isClearHistory && klineBaseData != null && !klineBaseData.isEmpty()) {
				klineBaseData.clear();
				klineBaseData = null;// 切换到这个界面时清空数据
			}
			// Defaults for a first load: 500 bars with no start time.
			int historySize = 0;
			String timeStr = null;
			int historyNum = 500;

			if (klineBaseData != null && !klineBaseData.isEmpty())
				historySize = klineBaseData.size();

			// With two or more cached bars, a normal call redraws at once from the cache and then
			// asks only from a start time. For example, an update with 300 bars uses index 298,
			// the time of the second-to-last bar. If the count exceeds the cache size, get throws
			// and the catch returns false.
			if (klineBaseData != null && historySize > 1) {// 第一次初始化没有这个数据
				if (!isMarketUpdate) {
					LogUtils.e("MarketKLine----------sendKlineMarketDataReq----------has historylist notify klineview update");
					chartsDateFeed.getAddMarketMessageID();
					savekLineTypeMap(exChangeNo, commodityNo, contactNo, klineType, klineInterval);
					chartsDateFeed.notifyKlineUpdate();// 立即刷新Kline
				}
				// 根据查询回来的数据量 判断查询多久的
				historyNum = marketDataAnalysis.getReqCountByKType(klineType, historySize);
				if (isMarketUpdate) {
					LogUtils.e("MarketKLine----------sendKlineMarketDataReq-----------ismarketupdate");
					historyNum = 2;
				}

				timeStr = DateUtils.parseCalendarToString(klineBaseData.get(historySize - historyNum).marketTime);
				// A count of 0 tells the feed to use timeStr as the start instead of a bar count.
				historyNum = 0;// 已经有历史数据了 按起始时间请求
			}

			String kType = marketDataAnalysis.getKType(klineType, klineInterval);

			// 必须提前获取到交易信息才可以 比如年
			marketDataAnalysis.createInterVals();

			if (!chartsDateFeed.isConnected()) {
				LogUtils.e("MarketKLine sendKlineMarketDataReq chartsDateFeed is not Connected");
				Log4a.e("skymarket_2", "MarketKLine sendKlineMarketDataReq chartsDateFeed is not Connected");
				return false;
			} else {
				// marketDataNotify patches the last bar only while hasReceiveKlineBase is true, so
				// clearing it here stops live edits until the base data arrives.
				Global.hasReceiveKlineBase = false;
				if (!isMarketUpdate) {
					// Only user-driven loads re-enable paging; chartsDataNotify clears this when a
					// reply holds at most one bar.
					Global.gHaveMoreKLine = true;
				}
				chartsDateFeed.sendKlineMarketDataReq(exChangeNo, commodityNo, contactNo, kType, timeStr, null,
						historyNum);
				// Recorded after sending under the feed's current message ID, so that the reply
				// can be routed back to this instrument and period.
				savekLineTypeMap(exChangeNo, commodityNo, contactNo, klineType, klineInterval);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 要获取更多的kline的基础数据
	 *
	 * @param mContext
	 * @param exChangeNo
	 * @param commodityNo
	 * @param contactNo
	 * @param klineType
	 * @param klineInterval
	 * @return
	 */
	public boolean sendKlineMarketDataMoreReq(Context mContext, String exChangeNo, String commodityNo, String contactNo,
			String klineType, int klineInterval) {
		try {
			this.mContext = mContext;
			LinkedList<MarketDataForAly> klineBaseData = getkLineDataMap(exChangeNo + contactNo,
					klineType + klineInterval);
			// Paging needs an oldest cached bar to count back from, so an empty cache returns
			// false.
			if (klineBaseData == null || klineBaseData.isEmpty()) {
				return false;
			} else {
				LogUtils.e("MarketKLine----------sendKlineMarketDataMoreReq");
				// While gGettingMoreKLine is true, marketDataNotify skips its automatic
				// re-requests.
				Global.gGettingMoreKLine = true;
				// The end time is the oldest cached bar. For numeric types of 14 or more, the
				// start is one year earlier; otherwise the start is null and the count of 500
				// limits the reply. The Calendar is cloned so the cached bar's time is left
				// unchanged.
				Calendar endTime = klineBaseData.getFirst().marketTime;
				String endTimeStr = DateUtils.parseCalendarToString(endTime);
				String startTimeStr = null;
				if (DataCastUtil.stringToInt(klineType) >= 14) {// 起始时间往前推一年
					Calendar klineStartTime = (Calendar) endTime.clone();
					klineStartTime.add(Calendar.YEAR, -1);
					startTimeStr = DateUtils.parseCalendarToString(klineStartTime);
				}
				LogUtils.e("MarketKLine----------sendKlineMarketDataMoreReq----------startTime = " + startTimeStr + " endTime = " + endTimeStr);
				String kType = marketDataAnalysis.getKType(klineType, klineInterval);

				if (!chartsDateFeed.isConnected()) {
					LogUtils.e("MarketKLine sendKlineMarketDataMoreReq chartsDateFeed is not Connected");
					Log4a.e("skymarket_2", "MarketKLine sendKlineMarketDataMoreReq chartsDateFeed is not Connected");
					return false;
				} else {
					Global.hasReceiveKlineBase = false;
					chartsDateFeed.sendKlineMarketDataReq(exChangeNo, commodityNo, contactNo, kType, startTimeStr,
							endTimeStr, 500);
					savekLineTypeMap(exChangeNo, commodityNo, contactNo, klineType, klineInterval);
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	@Override
	public void chartsDataNotify(MessageInfo msg) {
		try {
			// Replies whose ID was never recorded by savekLineTypeMap are dropped.
			KLineInfo kLineInfo = kLineTypeMap.get(msg.msgID);
			if (kLineInfo == null) {
				LogUtils.e("MarketKLine 返回的msgID本地没有");
				return;
			}
			// The tag starts as a base load and switches to the more-bars type when the reply is a
			// short final page or was prepended.
			Global.gKBaseLineTag = new LineTag(LineTag.LINE_TYPE_BASE_KLINE);

			LinkedList<MarketDataForAly> linkedList = marketDataAnalysis
					.convertMarketDataFromMessageLinkedList(msg.msgDetail, kLineInfo.klineType);
			// 返回数据为空或只有一条 没有更多数据 重置标记
			if (linkedList.isEmpty() || linkedList.size() == 1) {
				Global.gHaveMoreKLine = false;
				Global.gKBaseLineTag = new LineTag(LineTag.LINE_TYPE_BASE_MORE_KLINE);
			}
			// 存储在kLineDataMap
			HashMap<String, LinkedList<MarketDataForAly>> listHash = getkLineDataMap(
					kLineInfo.exChangeNo + kLineInfo.contactNo);

			// A new per-instrument map is kept only if the reply has bars, through the put further
			// down.
			if (listHash == null) {
				listHash = new HashMap<String, LinkedList<MarketDataForAly>>();
			}
			if (linkedList != null && linkedList.size() > 0) {

				String key = kLineInfo.klineType + kLineInfo.klineIneterval;

				// 取这个品种的夏令时数据和交易时间段数据来绘制K线
				marketDataAnalysis.setSingeDstInfo(kLineInfo.exChangeNo, kLineInfo.commodityNo, Global.lstDstInfo);
				marketDataAnalysis.setSingeTradeTime(kLineInfo.commodityNo, Global.lstTradeTimeInfo);

				if (listHash.get(key) != null && !listHash.get(key).isEmpty()) {
					synchronized (listHash.get(key)) {

						int addSize = linkedList.size();
						if (addSize == 0)
							return;
						Calendar addFirstTime = linkedList.getFirst().marketTime;
						LinkedList<MarketDataForAly> oldlist = listHash.get(key);
						Calendar addLastTime = linkedList.getLast().marketTime;
						Calendar oldFirstTime = oldlist.getFirst().marketTime;
						LogUtils.e("MarketKLine----------"+"listLastTime: " + DateUtils.parseCalendarToString(addLastTime) + " oldListFirstTime: " + DateUtils.parseCalendarToString(oldFirstTime));
						// Older page: the shared boundary bar is dropped, then pollLast plus
						// addFirst keep the order. For example, reply [t1,t2,t3] with old data
						// starting at t3 becomes [t1,t2,old...].
						if (addLastTime.compareTo(oldFirstTime) <= 0) {// more list 最新时间小于等于现有最早时间 把more list加到oldlist前面
							LogUtils.e("MarketKLine----------"+"add more list to oldlist");
							if (addLastTime.compareTo(oldFirstTime) == 0) {
								linkedList.pollLast();// 去掉重复的那一根
							}
							while (true) {
								MarketDataForAly kLine = linkedList.pollLast();
								if (kLine == null)
									break;
								oldlist.addFirst(kLine);
							}
							Global.gKBaseLineTag = new LineTag(LineTag.LINE_TYPE_BASE_MORE_KLINE);
							LogUtils.e("MarketKLine----------"+"more list size = " + addSize);
						} else {
							// 从oldlist末尾移除数据 直到遇到不晚于addlist最早时间的一根(该根也被移除)
							while (true) {
								MarketDataForAly kLine = oldlist.pollLast();
								if (kLine == null)// 为空直接添加
									break;
								else if (addFirstTime.compareTo(kLine.marketTime) < 0) {
									// addlist 最早时间点小于 基础listlast点时间
									// 那么就去基础list里删除掉比addfirst时间还大的数据
								} else if (addFirstTime.compareTo(kLine.marketTime) == 0) {// 时间相同 把最新的数据给添加到oldlist后面
									break;
								} else {// addlist 最早时间点大于 基础listlast点时间
									break;
								}
							}
							oldlist.addAll(linkedList);
						}
					}
				} else {// 放入原始数据
					// On the first load, the reply list itself becomes the cached list.
					listHash.put(key, linkedList);
				}
				LogUtils.i(TAG, "kLineDataMap...put..." + kLineInfo.exChangeNo + kLineInfo.contactNo);
				// Written back on every non-empty reply so that a newly created listHash is
				// stored.
				kLineDataMap.put(kLineInfo.exChangeNo + kLineInfo.contactNo, listHash);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean marketDataNotify(MarketInfo marketInfo) {
		try {
			// Needs klinelinkedlist from an earlier lookup; without it no quote is applied.
			if (klinelinkedlist == null || klinelinkedlist.size() == 0)
				return false;

			KLineInfo kLineInfo = kLineTypeMap.get(chartsDateFeed.getMarketMessageID());
			if (kLineInfo == null)
				return false;

			String contactNo = kLineInfo.contactNo;
			// A main-contract code is resolved to the real contract code so it can be compared
			// with the quote's code.
			if (MarketUtils.isMainContract(kLineInfo.contactNo)) {
				contactNo = MarketUtils.getMainContractCode(kLineInfo.exChangeNo + contactNo);
			}
			MarketInfo mInfo = marketInfo;
			// A null argument means: use the last cached quote for the contract from
			// Global.contractMarketMap.
			if (marketInfo == null) {
				mInfo = Global.contractMarketMap.get(kLineInfo.exChangeNo + contactNo);
			}
			if (mInfo == null) {
				return false;
			}
			// 行情数据不是最新的
			if (CommonUtils.isEmpty(contactNo) || !contactNo.equals(mInfo.code)
					|| CommonUtils.isEmpty(mInfo.currPrice) || Double.parseDouble(mInfo.currPrice) == 0) {
				return false;
			}

			// 相同的行情不重复处理，避免频繁滑动时重复刷新
			if (mInfo.code.equals(prevMarketlInfo.code) && mInfo.currPrice.equals(prevMarketlInfo.currPrice)
					&& mInfo.filledNum.equals(prevMarketlInfo.filledNum)) {
				return false;
			}
			prevMarketlInfo = mInfo;

			// The first quote, or the first after a contract change, only sets the baseline and
			// changes no bar.
			if (lastMarketlInfo == null) {
				lastMarketlInfo = mInfo;
				return false;
			}

			if (mInfo.code.equals(lastMarketlInfo.code) == false) {
				lastMarketlInfo = mInfo;
				return false;
			} else {

				// ANY_DAYS bars are never patched from quotes.
				if (!MarketConst.ANY_DAYS.equals(kLineInfo.klineType)) {

					// 开始添加行情数据
					synchronized (lastMarketlInfo) {

						// 获取当前行情推送的总成交量
						int filledOld = CommonUtils.isEmpty(lastMarketlInfo.filledNum) ? 0
								: Integer.parseInt(lastMarketlInfo.filledNum);
						int filledNew = CommonUtils.isEmpty(mInfo.filledNum) ? 0 : Integer.parseInt(mInfo.filledNum);
						// 本次推送与上次推送的成交量差值
						int volDiff = CommonUtils.isEmpty(mInfo.filledNum) ? 0 : filledNew - filledOld;

						// 取最后一条历史数据
						MarketDataForAly lastData = klinelinkedlist.getLast();

						Calendar calendar = DateUtils.parseStringToCalendar(mInfo.time);

						// 收到的数据时间超过了最后一根的时间 请求基础数据
						// 但是 日K线除外
						if (calendar.compareTo(lastData.marketTime) > 0
								&& !MarketConst.DAY.equals(kLineInfo.klineType)) {

							// 判断时间间隔 10秒请求一次
							if (System.currentTimeMillis() - lastTime > 1000 * 10 && !Global.gGettingMoreKLine) {
								sendKlineMarketDataReq(mContext, kLineInfo.exChangeNo, kLineInfo.commodityNo,
										kLineInfo.contactNo, kLineInfo.klineType,
										Integer.parseInt(kLineInfo.klineIneterval), true, false);
								lastTime = System.currentTimeMillis();
							}
						} else {
							// 日K线每隔10分钟请求一次基础数据 更新最后一根
							if (MarketConst.DAY.equals(kLineInfo.klineType)) {
								if (System.currentTimeMillis() - lastTime > 1000 * 60 * 10 && !Global.gGettingMoreKLine) {
									sendKlineMarketDataReq(mContext, kLineInfo.exChangeNo, kLineInfo.commodityNo,
											kLineInfo.contactNo, kLineInfo.klineType,
											Integer.parseInt(kLineInfo.klineIneterval), true, false);
									lastTime = System.currentTimeMillis();
									return false;
								}
							}

							// For example, a bar with high 10.5 and low 10.1 and a price of 10.7
							// gets high 10.7 and close 10.7, with low unchanged.
							if (Global.hasReceiveKlineBase) {
								if (CommonUtils.getFloat(mInfo.currPrice) > lastData.high) {
									lastData.high = CommonUtils.getFloat(mInfo.currPrice);
								}

								if (CommonUtils.getFloat(mInfo.currPrice) < lastData.low) {
									lastData.low = CommonUtils.getFloat(mInfo.currPrice);
								}

								lastData.close = CommonUtils.getFloat(mInfo.currPrice);
								// 如果是日线 成交量用总量显示
								// 否则成交量用差值显示
								if (MarketConst.DAY.equals(kLineInfo.klineType)) {
									lastData.tradeVol = CommonUtils.getFloat(mInfo.filledNum);
								} else {
									lastData.tradeVol += volDiff;
								}
							}
						}
						// The baseline advances even when no bar was patched, so the volume from
						// skipped quotes is never added later.
						lastMarketlInfo = mInfo;
					}
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns null when the cache is empty or the instrument has no entry.
	 */
	private HashMap<String, LinkedList<MarketDataForAly>> getkLineDataMap(String key) {
		HashMap<String, LinkedList<MarketDataForAly>> kLineDataHash = null;
		// 获取当前品种的所有K线类型数据
		if (kLineDataMap != null && kLineDataMap.size() != 0) {
			kLineDataHash = kLineDataMap.get(key);
		}
		return kLineDataHash;
	}

	/**
	 * If the instrument is missing, klinelinkedlist stays null, which disables marketDataNotify
	 * until a later lookup succeeds.
	 */
	private LinkedList<MarketDataForAly> getkLineDataMap(String key, String subKey) {
		klinelinkedlist = null;
		// 从List 获取当前品种的某一周期K线数据
		if (kLineDataMap != null && kLineDataMap.size() != 0) {
			if (kLineDataMap.get(key) == null)
				return null;
			klinelinkedlist = kLineDataMap.get(key).get(subKey);
			return klinelinkedlist;
		}
		return null;
	}

	/**
	 * Builds the same joined sub-key as the requests, for example "14" with 1 gives "141".
	 */
	public LinkedList<MarketDataForAly> getkLineDataMap(String key, String klineType, int klineInterval) {
		klinelinkedlist = null;
		// 从List 获取当前品种的某一周期K线数据
		if (kLineDataMap != null && kLineDataMap.size() != 0) {
			if (kLineDataMap.get(key) == null)
				return null;
			klinelinkedlist = kLineDataMap.get(key).get(klineType + klineInterval);
			return klinelinkedlist;
		}
		return null;
	}

	/**
	 * Overwrites any earlier entry under the same message ID; the interval is kept as a string so
	 * that type plus interval rebuilds the cache key.
	 */
	private void savekLineTypeMap(String exChangeNo, String commodityNo, String contactNo, String klineType,
			int klineInterval) {
		KLineInfo kLineInfo = new KLineInfo();
		kLineInfo.exChangeNo = exChangeNo;
		kLineInfo.commodityNo = commodityNo;
		kLineInfo.contactNo = contactNo;
		kLineInfo.klineType = klineType;
		kLineInfo.klineIneterval = klineInterval + "";
		kLineTypeMap.put(chartsDateFeed.getMarketMessageID(), kLineInfo);
	}

    /**
     * Passed to each parsed transaction detail.
     */
    public String getOldClose() {
        return oldClose;
    }

    public void setOldClose(String oldClose) {
        this.oldClose = oldClose;
    }

    @Override
	public void transactionDetailNotify(MessageInfo msg) {

		// Global.transactionList is replaced as a whole on every message. Java's split drops
		// trailing empty pieces, while an empty msgDetail still yields one empty entry to parse.
		final String[] transactionDetails = msg.msgDetail.split(";");

		Global.transactionList.clear();
		for (String readString : transactionDetails) {
			TransactionDetailInfo tdInfo = new TransactionDetailInfo();
			tdInfo.MyReadString(readString);
            tdInfo.setOldClose(getOldClose());
			Global.transactionList.add(tdInfo);
		}

	}
}
