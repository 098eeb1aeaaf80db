/*
 * Keeps one shared MarketClient connection to the futures quote server and turns its packets into
 * MarketInfo updates for Observers. start() builds the client and a reader thread that runs run(),
 * which takes raw packets from marketClient.dataQueue. Each packet is parsed in the "X@" format or
 * the "MARKET01" format, merged with the cached copy in Global.contractMarketMap by
 * handleNewMarket or handleMarket, stored, and sent to observers. Observers also receive
 * settlement-price strings and Integer status codes: 0 connected, 1 lost or failed, 2 connect
 * failure with retry. The client's callbacks into onConnectStateChange set the static
 * isMarketConnected flag and send the first subscription; start, stop and the public subscription
 * methods also forward to DelayMarketDataFeedFactory.
 */
package com.dalverix.android.common.socketserver.market.future.interfuture;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.jumper.provider.IBackdoorService;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.LogWriteFactory;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.Utils;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.NetInfo;
import com.drateren.core.net.ConnectionStateListener;
import com.drateren.core.net.MarketClient;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import me.pqpo.librarylog4a.Log4a;

/**
 * 滚动行情接收数据类
 */
public class MarketDataFeed extends Observable implements Runnable, ConnectionStateListener
{
	/**
	 * 行情读取
	 */
	private volatile boolean isStillRunning = false;
	/**
	 * 数据处理线程
	 */
	private volatile Thread thread = null;
	/**
	 * 是否超时
	 */
	private boolean isTimeout = true;
	/**
	 * 国际期货行情连接类
	 */
	private static MarketClient marketClient;
	/**
	 * 标示暂停和恢复
	 */
	public void resume()
	{
		// When start() never ran, or stop() has cleared the thread, only the flag is set and no
		// reader thread is created.
		isStillRunning = true;
		// A reader thread that ended while paused is started again.
		if (thread != null && !thread.isAlive())
		{
			thread = new Thread(this);
			thread.start();
		}
	}
	/**
	 * The reader loop checks this flag only between packets, so a thread blocked in take() still
	 * processes the next packet before it exits.
	 */
	public void pause()
	{
		isStillRunning = false;
	}
	/**
	 * 日志标签
	 */
	private static String TAG = "MarketDataFeed-----";
	/**
	 * Connects once per client: while marketClient is non-null, a call only restarts the delayed
	 * feed and returns, so a reconnect must call stop() first.
	 */
	public void start()
	{
		// Forwarded before the null check, so the delayed feed is started even when this
		// connection already exists or fails to build.
		DelayMarketDataFeedFactory.getInstances().start();
		try
		{
			if (marketClient != null)
			{
				return;
			}
			// An empty address is loaded from shared preferences under
			// "sp_best_ip_key_futuremarket", with the literal default used when nothing is saved.
			if (CommonUtils.isEmpty(Global.gBestIpFutureMarket))
			{
				Global.gBestIpFutureMarket = (String) SharePrefUtil.get(
						GlobalBaseApp.getInstance(),
						"sp_best_ip_key_futuremarket",
						"203.0.113.40:9794");
			}
			// Only a "host:port" string is split, e.g. "h:9794" gives host "h" and port "9794";
			// non-empty Global.temp_gMarketIp and temp_gMarketPort override each part. Without a
			// ':' the earlier gMarketIp and gMarketPort are used unchanged.
			if (!CommonUtils.isEmpty(Global.gBestIpFutureMarket)
					&& Global.gBestIpFutureMarket.contains(":"))
			{
				Log4a.e(TAG, "Global.gBestIpFutureMarket = " + Global.gBestIpFutureMarket);
				Global.gMarketIp = StringUtils.isNotEmpty(Global.temp_gMarketIp)
						? Global.temp_gMarketIp
						: Global.gBestIpFutureMarket.split(":")[0].trim();
				Global.gMarketPort = StringUtils.isNotEmpty(Global.temp_gMarketPort)
						? Global.temp_gMarketPort
						: Global.gBestIpFutureMarket.split(":")[1].trim();
			}
			LogUtils.e("MarketDataFeed创建国际期货行情连接 IP = " + Global.gMarketIp + " PORT = " + Global.gMarketPort);
			Log4a.e("skymarket_1", "创建国际期货行情连接 IP = " + Global.gMarketIp + " PORT = " + Global.gMarketPort);
			// The client gets the shared log writer only when Global.WriteLog is set, otherwise
			// null.
			marketClient = new MarketClient(
					Global.gMarketIp,
					Global.gMarketPort,
					Global.WriteLog ? LogWriteFactory
							.getInstances() : null);
			// Registered before start() so that the client's first state change already reaches
			// onConnectStateChange.
			marketClient.setConnectionStateListener(this);
			// Cleared before the client starts: its thread may report "connected" at once.
			isMarketConnected = false;
			marketClient.start();
			System.out.println("kkkkkk-----MarketDataFeed-----start");
			// The reader starts after the client exists because run() dereferences
			// marketClient.dataQueue on its first pass.
			isStillRunning = true;
			thread = new Thread(this);
			thread.start();
		}
		catch (Exception e)
		{
			LogUtils.e("创建国际期货行情连接异常");
			Log4a.e("skymarket_1", "创建国际期货行情连接异常");
			e.printStackTrace();
		}
	}
	/**
	 * Tears down in order: clear the connected flag, end the loop, stop and drop the client, then
	 * interrupt the reader so a thread blocked in take() leaves through the InterruptedException
	 * branch.
	 */
	public void stop()
	{
		DelayMarketDataFeedFactory.getInstances().stop();
		try
		{
			// Cleared first so that doreqMarket, doreqMarketOneType and doreqMarketTenType return
			// early while teardown runs.
			isMarketConnected = false;
			// With no reader thread, only the flag above changes; the client, if any, is left
			// running.
			if (thread != null)
			{
				isStillRunning = false;
				if (marketClient != null)
				{
					LogUtils.e("国际期货行情线程停止");
					Log4a.e("skymarket_1", "国际期货行情线程停止");
					addMessageToQueue("国际期货行情线程停止");
					System.out.println("kkkkkk-----MarketDataFeed-----stop");
					marketClient.stop();
					// Nulling the static client is what lets the next start() build a fresh
					// connection.
					marketClient = null;
				}
				thread.interrupt();
				thread = null;
				System.gc();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log4a.e("skymarket_1", "国际期货行情线程停止异常:\n" + e.getMessage());
		}
	}
	
	/**
	 * 行情数据处理
	 */
	@Override
	public void run()
	{
		// The loop ends when the flag is cleared or when the thread is interrupted; any other
		// exception only skips the current packet.
		while (isStillRunning)
		{
			try
			{
				// Blocks until the client queues a packet.
				byte[] by = marketClient.dataQueue.take();
				String test = new String(by);
				addMessageToQueue("国际期货行情数据："+test);

				// head is bytes 8–9 and tail bytes 8–15. A packet shorter than 16 bytes makes the
				// String constructor throw, and the generic catch below logs and drops it.
				String head = new String(by, 8, 2);
				String tail = new String(by, 8, 8);
				if (head.equals("X@"))
				{
					// 新行情
					MarketInfo temp = new MarketContract();
					// A false result means the board packet was malformed, so nothing is cached or
					// sent to observers.
					if (!readStringNewMarket(temp, by))
					{
						continue;
					}

					// Extra logging runs only when AccessConfig.marketDebug is set and the code
					// starts with one of these prefixes; timegap is the current time in
					// milliseconds minus the parsed quote time.
					if ((temp.code.startsWith("HSI2205") || temp.code.startsWith("CN2205")
							|| temp.code.startsWith("ES2206") || temp.code.startsWith("ZT2206")
							|| temp.code.startsWith("ZF2206") || temp.code.startsWith("ZN2206")
							|| temp.code.startsWith("ZB2206")) && AccessConfig.marketDebug)
					{
						Log4a.e("skymarket_1",
								"MarketDataFeed > run NewMarketInfo temp = begin" +
										"-----code = " + temp.code +
										" time = " + temp.time +
										" currprice = " + temp.currPrice +
										" currnum = " + temp.currNumber +
										" markettype = " + temp.marketType +
										"-----end timegap = " + (System.currentTimeMillis() - DateUtils.parseStringToLong(temp.time)));	
					}
					
					
					// The quote is stored and announced under its received exchange and code
					// before any alias copy is made.
					handleNewMarket(temp);
					// Quotes from these three exchanges are also cached under a second key, so
					// that screens using the other exchange or code spelling find them too.
					if (temp.exchangeCode.equals(Constant.CF_NY_INE))
					{
						// 处理后缀
						MarketInfo inemarket = new MarketContract();
						// Parsing the same bytes again gives an independent object, so renaming
						// its keys does not change the entry just stored under the original key.
						// The return value is not checked because the same bytes already passed
						// the length and divisor checks.
						readStringNewMarket(inemarket, by);
						// Keeps the text after the first '-'; with no '-', indexOf returns -1 and
						// substring(0) keeps the whole string.
						inemarket.exchangeCode = temp.exchangeCode.substring(temp.exchangeCode.indexOf("-") + 1);
						inemarket.code = temp.code.substring(temp.code.indexOf("-") + 1);
						handleNewMarket(inemarket);
					}
					else if (temp.exchangeCode.equals(Constant.CF_DCE))
					{
						// 大连商品交易所处理后缀
						MarketInfo dcemarket = new MarketContract();
						readStringNewMarket(dcemarket, by);
						dcemarket.exchangeCode = Constant.CF_DLDCE;
						// Every "DS" in the code becomes "DL", the reverse of the "DL"→"DS"
						// rewrite in the request methods; e.g. "DSXY" is cached as "DLXY" under
						// CF_DLDCE.
						dcemarket.code = temp.code.replace("DS", "DL");
						handleNewMarket(dcemarket);
					}
					else if (temp.exchangeCode.equals(Constant.CF_CZCE))
					{
						// 郑州商品交易所处理后缀
						MarketInfo czcemarket = new MarketContract();
						readStringNewMarket(czcemarket, by);
						czcemarket.exchangeCode = Constant.CF_ZZCZCE;
						// Every "ZS" becomes "ZZ", the reverse of the "ZZ"→"ZS" rewrite in the
						// request methods.
						czcemarket.code = temp.code.replace("ZS", "ZZ");
						handleNewMarket(czcemarket);
					}
				}
				else if (tail.equals("MARKET01"))// 国际期货盘面数据
				{
					// The integer read from the packet is used as the count of bytes to decode
					// starting at offset 8. Packets that match neither "X@" nor "MARKET01" fall
					// through and are dropped silently.
					int tm = Utils.byteArrayToInt(by);
					String strbuy = new String(by, 8, tm);
					// Settlement-price replies go to observers as the raw String; every other
					// MARKET01 payload is parsed as a board quote.
					if (strbuy.contains("GETPRICE"))
					{
						// Clearing this flag stops the pending TimeOut() task from reporting "no
						// data" (notify 1). It is cleared only when a settlement-price reply
						// arrives, and doreqMarketOldClose() sets it back before each new request.
						isTimeout = false;
						setChanged();
						notifyObservers(strbuy); // 通知观察者结算价数据
					}
					else
					{
						// Same alias scheme as the "X@" branch, each copy parsed again from strbuy
						// and merged through handleMarket.
						MarketInfo temp = new MarketContract();
						temp.MyReadString(strbuy);
						handleMarket(temp);
						if (temp.exchangeCode.equals(Constant.CF_NY_INE))
						{
							// 处理后缀
							MarketInfo inemarket = new MarketContract();
							inemarket.MyReadString(strbuy);
							inemarket.exchangeCode = temp.exchangeCode.substring(temp.exchangeCode.indexOf("-") + 1);
							inemarket.code = temp.code.substring(temp.code.indexOf("-") + 1);
							handleMarket(inemarket);
						}
						else if (temp.exchangeCode.equals(Constant.CF_DCE))
						{
							// 大连商品交易所处理后缀
							MarketInfo dcemarket = new MarketContract();
							dcemarket.MyReadString(strbuy);
							dcemarket.exchangeCode = Constant.CF_DLDCE;
							dcemarket.code = temp.code.replace("DS", "DL");
							handleMarket(dcemarket);
						}
						else if (temp.exchangeCode.equals(Constant.CF_CZCE))
						{
							// 郑州商品交易所处理后缀
							MarketInfo czcemarket = new MarketContract();
							czcemarket.MyReadString(strbuy);
							czcemarket.exchangeCode = Constant.CF_ZZCZCE;
							czcemarket.code = temp.code.replace("ZS", "ZZ");
							handleMarket(czcemarket);
						}
					}
				}
			}
			catch (InterruptedException e)
			{
				// stop() interrupts a thread blocked in take(); the break ends the thread even if
				// isStillRunning was set again in between.
				LogUtils.e(
						"sky----------MarketDataFeed----------InterruptedException e = " + e.toString());
				e.printStackTrace();
				break;
			}
			catch (Exception e)
			{
				// Parsing errors, including short packets and bad lengths, drop only this packet
				// and keep the loop running.
				LogUtils.e("sky----------MarketDataFeed----------Exception");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Parses an "X@" packet into temp. Byte 11 holds the type letter (A board, B five-day, C
	 * intraday, D daily K), and the payload starts at byte 22. When the A-board data is too short
	 * or the divisor is 0, the method returns false with temp only partly filled, and the caller
	 * drops the packet.
	 */
	private boolean readStringNewMarket(MarketInfo temp, byte[] data)
	{
		temp.marketType = new String(data, 11, 1); // 行情类型
		// The length read from the packet counts bytes after offset 8, as in the MARKET01 branch.
		int srcLen = Utils.byteArrayToInt(data);
		temp.time = DateUtils.parseLongToDate(CommonUtils.byteToLong(data)); // 时间戳
		// A formatted time longer than 20 characters is replaced with ""; handleNewMarket then
		// takes the cached time, because "" compares below any non-empty string.
		if (temp.time.trim().length() > 20)
		{
			temp.time = "";
		}
		// The payload begins at byte 22, which is 14 bytes past offset 8, so 14 is removed; e.g. a
		// length of 114 reads 100 bytes, at positions 22 to 121.
		srcLen -= 14;
		String strAll = new String(data, 22, srcLen); // 除消息头之外的行情全部信息
		// The limit of -1 keeps trailing empty fields so that positions stay fixed; e.g. "E@C@"
		// splits into "E", "C" and "".
		String[] buffer = strAll.split("@", -1);
		if (temp.marketType.equals("A")) // 行情盘面
		{
			if (buffer.length < 3)
			{
				return false;
			}
			temp.exchangeCode = buffer[0]; // 交易所代码
			temp.code = buffer[1]; // 行情代码
			String body = buffer[2];
			String[] bodyBuffer = body.split(",", -1);
			// The body's first three comma fields are the decimal-place count, the divisor and the
			// scale; which parser runs depends on fields 1 and 2.
			if (bodyBuffer.length < 3)
			{
				return false;
			}
			String dotNumStr = bodyBuffer[0]; // 小数点位数
			// If either the divisor or the scale is empty, the quote is read with the decimal
			// count alone.
			if (CommonUtils.isEmpty(bodyBuffer[1]) || CommonUtils.isEmpty(bodyBuffer[2]))
			{
				temp.MyReadStringNewMarket(buffer, dotNumStr);
			}
			else
			{
				// The marker "X" in the divisor slot means field 2 holds a minimum tick instead of
				// a scale.
				if (!bodyBuffer[1].equals("X"))
				{
					int divisor = DataCastUtil.stringToInt(bodyBuffer[1]); // 除数
					int sacle = DataCastUtil.stringToInt(bodyBuffer[2]); // 放大倍数
					// A zero divisor rejects the packet before MyReadStringNewMarket2 receives it.
					if (divisor == 0)
					{
						return false;
					}
					temp.MyReadStringNewMarket2(buffer, dotNumStr, sacle, divisor);
				}
				else
				{
					String mintick = bodyBuffer[2];
					temp.MyReadStringNewMarket3(buffer, mintick, dotNumStr);
				}
			}
			
			// Board packets carry no hidden prices, so a cached hidden bid or ask is carried onto
			// the new quote and checked again with checkHidePrice.
			if (Global.contractMarketMap.containsKey(temp.exchangeCode + temp.code))
			{
				MarketInfo cached = Global.contractMarketMap.get(temp.exchangeCode + temp.code);
				if (!CommonUtils.isCurrPriceEmpty(cached.hideBuyPrice)
						|| !CommonUtils.isCurrPriceEmpty(cached.hideSalePrice))
				{
					temp.hideBuyPrice = cached.hideBuyPrice;
					temp.hideBuyNumber = cached.hideBuyNumber;
					temp.hideSalePrice = cached.hideSalePrice;
					temp.hideSaleNumber = cached.hideSaleNumber;
					temp.checkHidePrice();
				}
			}
		}
		else if (temp.marketType.equals("C")) // 分时
		{
			temp.MyReadStringNewMarket4(buffer);
		}
		else if (temp.marketType.equals("B")) // 5日
		{
			temp.MyReadStringNewMarket5(buffer);
		}
		else if (temp.marketType.equals("D")) // 日K
		{
			temp.MyReadStringNewMarket6(buffer);
		}
		return true;
	}
	
	/**
	 * Merges an old-format board quote with the cached entry: blank fields take cached values,
	 * empty book levels are cleared, and the previous close is kept per code. The result replaces
	 * the cache entry and goes to observers.
	 */
	private void handleMarket(MarketInfo temp)
	{
		// If either hidden price is present, mergeHidePrice runs before the cached fields are
		// copied.
		if (!temp.hideBuyPrice.equals("") || !temp.hideSalePrice.equals(""))
		{
			temp.mergeHidePrice("");
		}
		// Cache keys are the exchange code and contract code joined with no separator, e.g. "AB" +
		// "C1" gives "ABC1".
		if (Global.contractMarketMap.containsKey(temp.exchangeCode + temp.code))
		{
			MarketInfo cached = Global.contractMarketMap.get(temp.exchangeCode + temp.code);
			// A key mapped to null ends the update: nothing is cached and observers are not told.
			if (cached == null)
			{
				return;
			}
			if (temp.PriceType.equals(""))
			{
				temp.PriceType = cached.PriceType;
			}
			if (temp.prePrice.equals(""))
			{
				temp.prePrice = cached.prePrice;
			}
			if (temp.afterPrice.equals(""))
			{
				temp.afterPrice = cached.afterPrice;
			}
			if (temp.todayClose.equals(""))
			{
				temp.todayClose = cached.todayClose;
			}
			if (temp.oldClose.equals(""))
			{
				temp.oldClose = cached.oldClose;
			}
			if (temp.currNumber.equals(""))
			{
				temp.currNumber = cached.currNumber;
			}
			if (temp.currPrice.equals(""))
			{
				temp.currPrice = cached.currPrice;
			}
			// A filled number of "0" is treated as missing, like an empty one.
			if (temp.filledNum.equals("") || temp.filledNum.equals("0"))
			{
				temp.filledNum = cached.filledNum;
			}
			if (temp.high.equals(""))
			{
				temp.high = cached.high;
			}
			if (temp.holdNum.equals(""))
			{
				temp.holdNum = cached.holdNum;
			}
			if (temp.low.equals(""))
			{
				temp.low = cached.low;
			}
			if (temp.open.equals(""))
			{
				temp.open = cached.open;
			}
			if (temp.limitDownPrice.equals(""))
			{
				temp.limitDownPrice = cached.limitDownPrice;
			}
			if (temp.limitUpPrice.equals(""))
			{
				temp.limitUpPrice = cached.limitUpPrice;
			}
			
			// Book levels are copied only for type "Y", and only when level 1 of that side has
			// neither price nor number; then all five levels of that side come from the cache
			// together.
			if ("Y".equals(temp.type))
			{
				if (temp.buyPrice.equals("") && temp.buyNumber.equals(""))
				{
					temp.buyNumber = cached.buyNumber;
					temp.buyNumber2 = cached.buyNumber2;
					temp.buyNumber3 = cached.buyNumber3;
					temp.buyNumber4 = cached.buyNumber4;
					temp.buyNumber5 = cached.buyNumber5;
					temp.buyPrice = cached.buyPrice;
					temp.buyPrice2 = cached.buyPrice2;
					temp.buyPrice3 = cached.buyPrice3;
					temp.buyPrice4 = cached.buyPrice4;
					temp.buyPrice5 = cached.buyPrice5;
				}
				if (temp.salePrice.equals("") && temp.saleNumber.equals(""))
				{
					temp.saleNumber = cached.saleNumber;
					temp.saleNumber2 = cached.saleNumber2;
					temp.saleNumber3 = cached.saleNumber3;
					temp.saleNumber4 = cached.saleNumber4;
					temp.saleNumber5 = cached.saleNumber5;
					temp.salePrice = cached.salePrice;
					temp.salePrice2 = cached.salePrice2;
					temp.salePrice3 = cached.salePrice3;
					temp.salePrice4 = cached.salePrice4;
					temp.salePrice5 = cached.salePrice5;
				}
			}
			// A current number of "0" makes the cached price, number and filled number replace
			// whatever was received; e.g. currNumber "0" with currPrice "10" keeps the cached
			// price instead of "10".
			if (temp.currNumber.equals("0"))
			{
				temp.currPrice = cached.currPrice;
				temp.currNumber = cached.currNumber;
				temp.filledNum = cached.filledNum;
			}
		}
		// Global.oldCloseMap is keyed by contract code alone: an empty previous close is filled
		// from it, and a received one overwrites it.
		if (CommonUtils.isEmpty(temp.oldClose))
		{
			if (Global.oldCloseMap.containsKey(temp.code))
			{
				temp.oldClose = Global.oldCloseMap.get(temp.code);
			}
		}
		else
		{
			Global.oldCloseMap.put(temp.code, temp.oldClose);
		}
		// From here on, "0" and empty counts are both stored as "".
		if (CommonUtils.isEmpty(temp.filledNum) || temp.filledNum.equals("0"))
		{
			temp.filledNum = "";
		}
		// Each book level whose number is empty or "0" loses its price as well, so no price is
		// shown without a size.
		if (CommonUtils.isEmpty(temp.buyNumber) || temp.buyNumber.equals("0"))
		{
			temp.buyPrice = "";
			temp.buyNumber = "";
		}
		if (CommonUtils.isEmpty(temp.buyNumber2) || temp.buyNumber2.equals("0"))
		{
			temp.buyPrice2 = "";
			temp.buyNumber2 = "";
		}
		if (CommonUtils.isEmpty(temp.buyNumber3) || temp.buyNumber3.equals("0"))
		{
			temp.buyPrice3 = "";
			temp.buyNumber3 = "";
		}
		if (CommonUtils.isEmpty(temp.buyNumber4) || temp.buyNumber4.equals("0"))
		{
			temp.buyPrice4 = "";
			temp.buyNumber4 = "";
		}
		if (CommonUtils.isEmpty(temp.buyNumber5) || temp.buyNumber5.equals("0"))
		{
			temp.buyPrice5 = "";
			temp.buyNumber5 = "";
		}
		if (CommonUtils.isEmpty(temp.saleNumber) || temp.saleNumber.equals("0"))
		{
			temp.saleNumber = "";
			temp.salePrice = "";
		}
		if (CommonUtils.isEmpty(temp.saleNumber2) || temp.saleNumber2.equals("0"))
		{
			temp.saleNumber2 = "";
			temp.salePrice2 = "";
		}
		if (CommonUtils.isEmpty(temp.saleNumber3) || temp.saleNumber3.equals("0"))
		{
			temp.saleNumber3 = "";
			temp.salePrice3 = "";
		}
		if (CommonUtils.isEmpty(temp.saleNumber4) || temp.saleNumber4.equals("0"))
		{
			temp.saleNumber4 = "";
			temp.salePrice4 = "";
		}
		if (CommonUtils.isEmpty(temp.saleNumber5) || temp.saleNumber5.equals("0"))
		{
			temp.saleNumber5 = "";
			temp.salePrice5 = "";
		}
		// Quotes with an empty code are still sent to observers but are never cached.
		if (null != temp && !CommonUtils.isEmpty(temp.code))
		{
			Global.contractMarketMap.put(temp.exchangeCode + temp.code, temp);
		}
		setChanged();
		notifyObservers(temp); // 通知观察者行情改变
	}
	
	/**
	 * Merges an "X@" quote with the cached entry using CommonUtils.isCurrPriceEmpty to decide
	 * which fields count as missing. The result is stored under the same key and sent to
	 * observers.
	 */
	private void handleNewMarket(MarketInfo newMarket)
	{
		if (Global.contractMarketMap.containsKey(newMarket.exchangeCode + newMarket.code))
		{
			MarketInfo cached = Global.contractMarketMap.get(newMarket.exchangeCode + newMarket.code);
			if (cached == null)
			{
				return;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.currPrice))
			{
				newMarket.currPrice = cached.currPrice;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.currNumber))
			{
				newMarket.currNumber = cached.currNumber;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.filledNum))
			{
				newMarket.filledNum = cached.filledNum;
			}
			
			// A board packet (type "A") replaces the ten-level book as received; the other types
			// (B, C and D) inherit every missing level from the cache.
			if (!newMarket.marketType.equals("A"))
			{
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyPrice))
				{
					newMarket.buyPrice = cached.buyPrice;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyPrice2))
				{
					newMarket.buyPrice2 = cached.buyPrice2;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyPrice3))
				{
					newMarket.buyPrice3 = cached.buyPrice3;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyPrice4))
				{
					newMarket.buyPrice4 = cached.buyPrice4;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyPrice5))
				{
					newMarket.buyPrice5 = cached.buyPrice5;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyPrice6))
				{
					newMarket.buyPrice6 = cached.buyPrice6;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyPrice7))
				{
					newMarket.buyPrice7 = cached.buyPrice7;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyPrice8))
				{
					newMarket.buyPrice8 = cached.buyPrice8;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyPrice9))
				{
					newMarket.buyPrice9 = cached.buyPrice9;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyPrice10))
				{
					newMarket.buyPrice10 = cached.buyPrice10;
				}
				
				if (CommonUtils.isCurrPriceEmpty(newMarket.salePrice))
				{
					newMarket.salePrice = cached.salePrice;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.salePrice2))
				{
					newMarket.salePrice2 = cached.salePrice2;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.salePrice3))
				{
					newMarket.salePrice3 = cached.salePrice3;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.salePrice4))
				{
					newMarket.salePrice4 = cached.salePrice4;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.salePrice5))
				{
					newMarket.salePrice5 = cached.salePrice5;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.salePrice6))
				{
					newMarket.salePrice6 = cached.salePrice6;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.salePrice7))
				{
					newMarket.salePrice7 = cached.salePrice7;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.salePrice8))
				{
					newMarket.salePrice8 = cached.salePrice8;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.salePrice9))
				{
					newMarket.salePrice9 = cached.salePrice9;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.salePrice10))
				{
					newMarket.salePrice10 = cached.salePrice10;
				}
				
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyNumber))
				{
					newMarket.buyNumber = cached.buyNumber;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyNumber2))
				{
					newMarket.buyNumber2 = cached.buyNumber2;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyNumber3))
				{
					newMarket.buyNumber3 = cached.buyNumber3;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyNumber4))
				{
					newMarket.buyNumber4 = cached.buyNumber4;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyNumber5))
				{
					newMarket.buyNumber5 = cached.buyNumber5;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyNumber6))
				{
					newMarket.buyNumber6 = cached.buyNumber6;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyNumber7))
				{
					newMarket.buyNumber7 = cached.buyNumber7;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyNumber8))
				{
					newMarket.buyNumber8 = cached.buyNumber8;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyNumber9))
				{
					newMarket.buyNumber9 = cached.buyNumber9;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.buyNumber10))
				{
					newMarket.buyNumber10 = cached.buyNumber10;
				}
				
				if (CommonUtils.isCurrPriceEmpty(newMarket.saleNumber))
				{
					newMarket.saleNumber = cached.saleNumber;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.saleNumber2))
				{
					newMarket.saleNumber2 = cached.saleNumber2;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.saleNumber3))
				{
					newMarket.saleNumber3 = cached.saleNumber3;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.saleNumber4))
				{
					newMarket.saleNumber4 = cached.saleNumber4;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.saleNumber5))
				{
					newMarket.saleNumber5 = cached.saleNumber5;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.saleNumber6))
				{
					newMarket.saleNumber6 = cached.saleNumber6;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.saleNumber7))
				{
					newMarket.saleNumber7 = cached.saleNumber7;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.saleNumber8))
				{
					newMarket.saleNumber8 = cached.saleNumber8;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.saleNumber9))
				{
					newMarket.saleNumber9 = cached.saleNumber9;
				}
				if (CommonUtils.isCurrPriceEmpty(newMarket.saleNumber10))
				{
					newMarket.saleNumber10 = cached.saleNumber10;
				}
			}
			
			// Hidden prices, the day range, the closes, the limits and the open interest are
			// inherited whatever the packet type.
			if (CommonUtils.isCurrPriceEmpty(newMarket.hideBuyPrice))
			{
				newMarket.hideBuyPrice = cached.hideBuyPrice;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.hideBuyNumber))
			{
				newMarket.hideBuyNumber = cached.hideBuyNumber;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.hideSalePrice))
			{
				newMarket.hideSalePrice = cached.hideSalePrice;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.hideSaleNumber))
			{
				newMarket.hideSaleNumber = cached.hideSaleNumber;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.high))
			{
				newMarket.high = cached.high;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.low))
			{
				newMarket.low = cached.low;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.open))
			{
				newMarket.open = cached.open;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.close))
			{
				newMarket.close = cached.close;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.oldClose))
			{
				newMarket.oldClose = cached.oldClose;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.limitUpPrice))
			{
				newMarket.limitUpPrice = cached.limitUpPrice;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.limitDownPrice))
			{
				newMarket.limitDownPrice = cached.limitDownPrice;
			}
			if (CommonUtils.isCurrPriceEmpty(newMarket.holdNum))
			{
				newMarket.holdNum = cached.holdNum;
			}
			// Times are compared as strings, so an earlier or empty time takes the cached one and
			// a cached entry's time never moves backwards.
			if (newMarket.time.compareTo(cached.time) < 0) // 判断是否需要更新时间戳
			{
				newMarket.time = cached.time;
			}
		}
		
		if (null != newMarket && !CommonUtils.isEmpty(newMarket.code))
		{
			Global.contractMarketMap.put(newMarket.exchangeCode + newMarket.code, newMarket);
		}
		setChanged();
		notifyObservers(newMarket); // 通知观察者行情改变
	}
	
	/**
	 * Static, so all instances share one connection flag; onConnectStateChange, start() and stop()
	 * write it, and the request methods read it.
	 */
	private static boolean isMarketConnected = false;
	/**
	 * The pending settlement-price timeout; TimeOut() cancels it before scheduling a new one.
	 */
	private TimerTask task;
	/**
	 * Timer tasks run on the timer's own thread, so their notifyObservers(1) reaches observers off
	 * the reader thread.
	 */
	private Timer timer = new Timer();
	
	public boolean isConnected()
	{
		return isMarketConnected;
	}
	
	/**
	 * MarketClient连接状态监听器
	 */
	@Override
	public void onConnectStateChange(int state, String msg)
	{
		// After a connection, accounts in Constant.MARKET_ACCOUNT_LIST first get a login message.
		// Observers receive 0 before isMarketConnected becomes true, so an isConnected() call made
		// inside that notification still sees false.
		if (state == ConnectionStateListener.RECONNECTED)
		{
			Log4a.e("skymarket_1", "国际期货行情已连接");
			addMessageToQueue("国际期货行情已连接");
            if (Constant.MARKET_ACCOUNT_LIST.contains(Global.userAccount)){
                LogUtils.e("MarketDataFeed----------sendLoginMsgServerReq()");
                sendLoginMsgServerReq();
            }
			setChanged();
			notifyObservers(0);
			// Set before the requests below because doreqMarketOneType and doreqMarketTenType
			// return early while the flag is false.
			isMarketConnected = true;
			// With Global.userNewMarket, all listed contracts get a one-level "+T" request and the
			// selected contract, if a global future, a ten-level "+" request; otherwise
			// doreqMarketConnected sends the plain request.
			if (Global.reqMarketContractList != null)
			{
				if (Global.userNewMarket)
				{
					doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
					if (Global.gContractInfoList.size() > Global.gContractInfoIndex)
					{
						ContractInfo c = Global.gContractInfoList.get(Global.gContractInfoIndex);
						if (MarketUtils.isGlobalFuture(c))
						{
							doreqMarketTenType(c, Global.MARKETTIMEINTERVAL, "+");
						}
					}
				}
				else
				{
					doreqMarketConnected(Global.MARKETTIMEINTERVAL); // 连接成功后第一次默认行情请求
				}
			}
			// Resetting to 0 makes the next connect failure retry at once, since the time since 0
			// is always over 30 s.
			endtime = 0;
		}
		else if (state == ConnectionStateListener.CONNECTION_LOST)
		{
			// Observers get 1 and the flag is cleared; no reconnect is started from this branch.
			Log4a.e("skymarket_1", "国际期货行情已断开");
			addMessageToQueue("国际期货行情已断开");
			setChanged();
			notifyObservers(1);
			isMarketConnected = false;
		}
		else if (state == ConnectionStateListener.SCOKET_CONNECTIONFAIL)
		{
			LogUtils.e("国际期货行情连接创建失败！");
			addMessageToQueue("国际期货行情连接创建失败！");
			
			// Retries happen at most once per 30 s; e.g. failures at t and at t+10 s: the second
			// only logs and clears the flag.
			if (System.currentTimeMillis() - endtime > 1000 * 30)
			{
				Log4a.e("skymarket_1", "国际期货行情连接创建失败,尝试重连Global.gReconnectCountFutureMarket = " + Global.gReconnectCountFutureMarket);
				addMessageToQueue("国际期货行情连接创建失败,尝试重连Global.gReconnectCountFutureMarket = " + Global.gReconnectCountFutureMarket);
				// The address is chosen by retry count; when the count yields no address, it
				// restarts at 1.
				String ip = CommonUtils.getReconnectIPByTypeAndCount("FutureMarket", Global.gReconnectCountFutureMarket);
				if (CommonUtils.isEmpty(ip))
				{
					Global.gReconnectCountFutureMarket = 1;
					ip = CommonUtils.getReconnectIPByTypeAndCount("FutureMarket", Global.gReconnectCountFutureMarket);
				}
				// The connection is rebuilt only for an address different from the current one;
				// the count still advances and observers still get 2 in either case.
				if (!CommonUtils.isEmpty(ip) && !ip.equals(Global.gBestIpFutureMarket))
				{
					Global.gBestIpFutureMarket = ip;
					Log4a.e(TAG, "国际期货行情连接创建失败,开始重连");
					addMessageToQueue("国际期货行情连接创建失败,开始重连");
					stop();
					start(); // 重连一次
				}
				Global.gReconnectCountFutureMarket++;
				setChanged();
				notifyObservers(2);
				endtime = System.currentTimeMillis();
			}
			isMarketConnected = false;
		}
	}
	/**
	 * Time of the last handled connect failure in milliseconds; 0 means none since the last
	 * connection.
	 */
	public long endtime = 0L;
	
	/**
	 * 从请求列表中选择合约发送行情请求
	 */
	private void doreqMarketConnected(int time)
	{
		try
		{
			// Builds the request list in priority order: scroll-list entries as they are,
			// duplicates kept; then reminder, position and trader lists, each entry added only if
			// absent; then the order-form and voice-news contracts appended without a duplicate
			// check.
			Global.reqMarketContractList.clear();
			
			Global.reqMarketContractList.addAll(Global.reqMarketMyScollList);
			addReqContractList(Global.reqMarketRemindList);
			
			// 持仓合约的放后置
			addReqContractList(Global.reqholdContractList);
			addReqContractList(Global.reqholdContractList_cf);
			addReqContractList(Global.reqTraderMarketDataList);
			
			// 填单界面常驻合约行情请求
			if (!Global.reqO2FContract.equals(""))
			{
				Global.reqMarketContractList.add(Global.reqO2FContract);
			}
			// 语音新闻界面常驻合约行情请求
			if (!Global.reqVoiceMarketContract.equals(""))
			{
				Global.reqMarketContractList.add(Global.reqVoiceMarketContract);
			}
			
			String[] strExchangeCode = null;
			// NY处理后缀
			for (int i = 0; i < Global.reqMarketContractList.size(); i++)
			{
				// Entries of the form "exchange,code" are rewritten in place to the server's
				// spelling: for CF_INE both parts get "NY-", CF_DLDCE codes change "DL" to "DS",
				// and CF_ZZCZCE codes change "ZZ" to "ZS". Entries without a comma are sent
				// unchanged.
				String contract = Global.reqMarketContractList.get(i);
				if (contract.contains(","))
				{
					strExchangeCode = contract.split(",");
					if (strExchangeCode[0].equals(Constant.CF_INE))
					{
						Global.reqMarketContractList.set(i, "NY-" + strExchangeCode[0] + "," + "NY-" + strExchangeCode[1]);
					}
					else if (strExchangeCode[0].equals(Constant.CF_DLDCE))
					{
						// 大连商品交易所处理后缀
						Global.reqMarketContractList.set(i, strExchangeCode[0] + "," + strExchangeCode[1].replace("DL", "DS"));
					}
					else if (strExchangeCode[0].equals(Constant.CF_ZZCZCE))
					{
						// 郑州商品交易所处理后缀
						Global.reqMarketContractList.set(i, strExchangeCode[0] + "," + strExchangeCode[1].replace("ZZ", "ZS"));
					}
				}
			}
			// 如果行情列表大于0,则请求行情
			if (Global.reqMarketContractList.size() > 0)
			{
				// An empty list sends nothing and leaves the queue as it is.
				LogUtils.e("MarketDataFeed  国际期货行情请求列表 > " + Global.reqMarketContractList.toString());
				addMessageToQueue("国际期货行情请求列表 > " + Global.reqMarketContractList.toString());
				//在请求行情之前，先清空数据队列
				marketClient.dataQueue.clear();
				// Packets queued but not yet taken by run() were discarded just before, so the
				// reader starts on replies to this request.
				marketClient.reqMarket(Global.reqMarketContractList, time);
				Log4a.i(TAG, Global.reqMarketContractList.toString());
			}
		}
		catch (Exception e)
		{
			// Any failure, including a null client after stop(), is logged and reported to
			// observers as 1.
			LogWriteFactory
					.getInstances()
					.log(1, "MarketDataFeed", "doreqMarket", "国际期货行情请求失败 > " + e.toString());
			addMessageToQueue("国际期货行情请求失败 > " + e.toString());
			e.printStackTrace();
			setChanged();
			notifyObservers(1);
		}
	}
	
	/**
	 * 从请求列表中选择合约发送行情请求
	 */
	public void doreqMarket(int time)
	{
		// The delay factory receives Global.MARKETTIMEINTERVAL, while the request below uses the
		// time argument.
		DelayMarketDataFeedFactory.getInstances().doreqMarket(Global.MARKETTIMEINTERVAL);
		// Returns without touching the request list while disconnected; the RECONNECTED branch
		// sends its own request once the connection is up.
		if (!isMarketConnected)
		{
			return;
		}
		try
		{
			// Same list building and exchange rewriting as doreqMarketConnected, but only while
			// connected.
			Global.reqMarketContractList.clear();
			
			Global.reqMarketContractList.addAll(Global.reqMarketMyScollList);
			addReqContractList(Global.reqMarketRemindList);
			
			// 持仓合约的放后置
			addReqContractList(Global.reqholdContractList);
			addReqContractList(Global.reqholdContractList_cf);
			addReqContractList(Global.reqTraderMarketDataList);
			
			// 填单界面常驻合约行情请求
			if (!Global.reqO2FContract.equals(""))
			{
				Global.reqMarketContractList.add(Global.reqO2FContract);
			}
			// 语音新闻界面常驻合约行情请求
			if (!Global.reqVoiceMarketContract.equals(""))
			{
				Global.reqMarketContractList.add(Global.reqVoiceMarketContract);
			}
			
			String[] strExchangeCode = null;
			// NY处理后缀
			for (int i = 0; i < Global.reqMarketContractList.size(); i++)
			{
				String contract = Global.reqMarketContractList.get(i);
				if (contract.contains(","))
				{
					strExchangeCode = contract.split(",");
					if (strExchangeCode[0].equals(Constant.CF_INE))
					{
						Global.reqMarketContractList.set(i, "NY-" + strExchangeCode[0] + "," + "NY-" + strExchangeCode[1]);
					}
					else if (strExchangeCode[0].equals(Constant.CF_DLDCE))
					{
						// 大连商品交易所处理后缀
						Global.reqMarketContractList.set(i, strExchangeCode[0] + "," + strExchangeCode[1].replace("DL", "DS"));
					}
					else if (strExchangeCode[0].equals(Constant.CF_ZZCZCE))
					{
						// 郑州商品交易所处理后缀
						Global.reqMarketContractList.set(i, strExchangeCode[0] + "," + strExchangeCode[1].replace("ZZ", "ZS"));
					}
				}
			}
			
			// 如果行情列表大于0,则请求行情
			if (Global.reqMarketContractList.size() > 0)
			{
				LogUtils.e("MarketDataFeed 国际期货行情请求列表 > " + Global.reqMarketContractList.toString());
				addMessageToQueue("MarketDataFeed 国际期货行情请求列表 > " + Global.reqMarketContractList.toString());
				//在请求行情之前，先清空数据队列
				marketClient.dataQueue.clear();
				marketClient.reqMarket(Global.reqMarketContractList, time);
				Log4a.i(TAG, Global.reqMarketContractList.toString());
			}
		}
		catch (Exception e)
		{
			LogWriteFactory
					.getInstances()
					.log(1, "MarketDataFeed", "doreqMarket", "国际期货行情请求失败 > " + e.toString());
			addMessageToQueue("国际期货行情请求失败 > " + e.toString());
			e.printStackTrace();
			setChanged();
			notifyObservers(1);
		}
	}
	
	/**
	 * 从请求列表中选择合约发送行情请求
	 */
	public void doreqMarketOneType(int time, String type)
	{
		// The type and time are forwarded unchanged to the delay factory before the connection
		// check.
		DelayMarketDataFeedFactory.getInstances().doreqMarketOneType(time, type);
		if (!isMarketConnected)
		{
			return;
		}
		try
		{
			Global.reqMarketContractList.clear();
			
			Global.reqMarketContractList.addAll(Global.reqMarketMyScollList);
			addReqContractList(Global.reqMarketRemindList);
			
			// 持仓合约的放后置
			addReqContractList(Global.reqholdContractList);
			addReqContractList(Global.reqholdContractList_cf);
			addReqContractList(Global.reqTraderMarketDataList);
			
			// 填单界面常驻合约行情请求
			if (!Global.reqO2FContract.equals(""))
			{
				Global.reqMarketContractList.add(Global.reqO2FContract);
			}
			// 语音新闻界面常驻合约行情请求
			if (!Global.reqVoiceMarketContract.equals(""))
			{
				Global.reqMarketContractList.add(Global.reqVoiceMarketContract);
			}
			
			// NY处理后缀
			String[] strExchangeCode = null;
			// Same rewriting rules as doreqMarketConnected, written with an early continue for
			// entries without a comma.
			for (int i = 0; i < Global.reqMarketContractList.size(); i++)
			{
				String contract = Global.reqMarketContractList.get(i);
				if (!contract.contains(","))
				{
					continue;
				}
				strExchangeCode = contract.split(",");
				if (strExchangeCode[0].equals(Constant.CF_INE))
				{
					Global.reqMarketContractList.set(i, "NY-" + strExchangeCode[0] + "," + "NY-" + strExchangeCode[1]);
				}
				else if (strExchangeCode[0].equals(Constant.CF_DLDCE))
				{
					// 大连商品交易所处理后缀
					Global.reqMarketContractList.set(i, strExchangeCode[0] + "," + strExchangeCode[1].replace("DL", "DS"));
				}
				else if (strExchangeCode[0].equals(Constant.CF_ZZCZCE))
				{
					// 郑州商品交易所处理后缀
					Global.reqMarketContractList.set(i, strExchangeCode[0] + "," + strExchangeCode[1].replace("ZZ", "ZS"));
				}
			}
			// 如果行情列表大于0,则请求行情
			if (Global.reqMarketContractList.size() > 0)
			{
				LogUtils.e("MarketDataFeed 国际期货行情请求列表 一档行情> " + Global.reqMarketContractList.toString());
				addMessageToQueue("国际期货行情请求列表 一档行情> " + Global.reqMarketContractList.toString());
				//在请求行情之前，先清空数据队列
				marketClient.dataQueue.clear();
				// The "1" requests a single book level for every listed contract, with the given
				// type passed through.
				marketClient.reqMarket(Global.reqMarketContractList, type, "1", time); // 1档请求
			}
		}
		catch (Exception e)
		{
			LogWriteFactory
					.getInstances()
					.log(1, "MarketDataFeed", "doreqMarket", "国际期货行情请求失败 > " + e.toString());
			addMessageToQueue("国际期货行情请求失败 > " + e.toString());
			e.printStackTrace();
			setChanged();
			notifyObservers(1);
		}
	}
	
	/**
	 * 对单个合约发送十档行情请求
	 */
	public void doreqMarketTenType(ContractInfo ci, int time, String type)
	{
		DelayMarketDataFeedFactory.getInstances().doreqMarketTenType(ci, time, type);
		if (!isMarketConnected)
		{
			return;
		}
		
		// Checked after the connection check, so a null contract while disconnected still returns
		// quietly.
		if (ci == null)
		{
			return;
		}
		try
		{
			String exchange = ci.getExchangeNo();
			// The request uses the contract's main contract code, rewritten below like the list
			// entries.
			String contractNo = MarketUtils.getMainContractCode(ci);
			// Single-contract form of the list rewrite, e.g. a CF_INE contract is requested as
			// "NY-" + exchange and "NY-" + code.
			if (exchange.equals(Constant.CF_INE))
			{
				exchange = "NY-" + exchange;
				contractNo = "NY-" + contractNo;
			}
			else if (exchange.equals(Constant.CF_DLDCE))
			{
				// 大连商品交易所处理后缀
				contractNo = contractNo.replace("DL", "DS");
			}
			else if (exchange.equals(Constant.CF_ZZCZCE))
			{
				// 郑州商品交易所处理后缀
				contractNo = contractNo.replace("ZZ", "ZS");
			}
			LogUtils.e("MarketDataFeed 国际期货行情请求列表 十档行情>" + " " + exchange + "  " + contractNo);
			addMessageToQueue("国际期货行情请求列表 十档行情>" + " " + exchange + "  " + contractNo);
			//在请求行情之前，先清空数据队列
			marketClient.dataQueue.clear();
			// The "10" asks for ten book levels for this one contract only.
			marketClient.reqMarket(exchange + "," + contractNo, type, "10", time);
		}
		catch (Exception e)
		{
			LogWriteFactory
					.getInstances()
					.log(1, "MarketDataFeed", "doreqMarket", "国际期货行情请求失败 > " + e.toString());
			addMessageToQueue("国际期货行情请求失败 > " + e.toString());
			e.printStackTrace();
			setChanged();
			notifyObservers(1);
		}
	}
	
	/**
	 * 将合约发送行情请求
	 */
	public void reqFuturesTenMarket()
	{
		// Picks the contract in priority order: the order contract when logged in, the
		// unified-login order contract, then Global.gContractInfoList at
		// Global.gContractInfoIndex. If none applies, ci stays null and goes to
		// MarketUtils.isGlobalFuture as is.
		ContractInfo ci = null;
		if (Global.isLogin && null != Global.gContractInfoForOrder)
		{
			ci = Global.gContractInfoForOrder;
		}
		else if (Global.isUnifiedLogin && null != Global.gContractInfoForOrder_unifie)
		{
			ci = Global.gContractInfoForOrder_unifie;
		}
		else if (Global.gContractInfoList.size() > Global.gContractInfoIndex)
		{
			ci = Global.gContractInfoList.get(Global.gContractInfoIndex);
		}
		if (MarketUtils.isGlobalFuture(ci))
		{
			doreqMarketTenType(ci, Global.MARKETTIMEINTERVAL, "+");
		}
	}
	
	/**
	 * 将当前品种合约添加到请求列表中
	 */
	private void addReqContractList(ArrayList<String> reqlist)
	{
		// Keeps the source list's order and skips any entry already present anywhere in the
		// combined request list.
		for (int i = 0; i < reqlist.size(); i++)
		{
			String contract = reqlist.get(i);
			if (!Global.reqMarketContractList.contains(contract))
			{
				Global.reqMarketContractList.add(contract);
			}
		}
	}
	
	/**
	 * 开始请求上期结算价
	 */
	public void doreqMarketOldClose()
	{
		try
		{
			LogUtils.e("开始请求国际期货结算价");
			addMessageToQueue("开始请求国际期货结算价");
			// Armed before the request: run() clears it when a "GETPRICE" reply arrives, and a
			// TimeOut() task scheduled afterwards reports 1 if it is still set.
			isTimeout = true;
			marketClient.reqOldPrice();
		}
		catch (Exception e)
		{
			LogWriteFactory
					.getInstances()
					.log(1, "MarketDataFeed", "doreqMarket", "国际期货結算价请求失败> " + e.toString());
			LogUtils.e("国际期货结算价请求异常 > " + e.toString());
			addMessageToQueue("国际期货结算价请求异常 > " + e.toString());
			e.printStackTrace();
			setChanged();
			notifyObservers(1);
		}
	}
	
	/**
	 * 超时 提示无行情
	 */
	public void TimeOut()
	{
		// Only the latest task stays pending, so repeated calls push the no-data report back
		// rather than stacking reports.
		if (task != null)
		{
			task.cancel();
		}
		task = new TimerTask()
		{
			@Override
			public void run()
			{
				if (isTimeout)
				{
					setChanged();
					notifyObservers(1);
				}
			}
		};
		// Fires once, 10 s later, and notifies 1 only if no settlement reply has cleared isTimeout
		// in the meantime.
		timer.schedule(task, 1000 * 10);
	}

    /**
     * Sent only from the RECONNECTED branch; the account and the app version name are read at send
     * time, and nothing is sent while the client is null.
     */
    private void sendLoginMsgServerReq()
    {
        // 发送登录消息
        NetInfo netInfo = new NetInfo();
        netInfo.code = "LOGIN001";
        netInfo.accountNo = Global.userAccount;
        netInfo.systemCode = "android_nm" + CommonUtils.getVersionName();
        netInfo.clientNo = "gezong";
        if (marketClient != null)
        {
            marketClient.sendAsciiMsg(netInfo.MyToString());
        }
    }
	
	/**
	 * 添加至查询行情的日志队列
	 */
	private void addMessageToQueue(String msg){
		((IBackdoorService)ARouter.getInstance().build("/backdoor/BackdoorImlService").navigation()).addMsg("log_future_market",msg);
	}
}
