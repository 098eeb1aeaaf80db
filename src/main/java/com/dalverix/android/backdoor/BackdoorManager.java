/*
 * Runs the background side of the log screens. Producers push text into per-channel queues held in
 * Global through add. startLogTask schedules one job per channel that polls a single message per
 * run and posts it on EventBus as a MarketLogBean for BackdoorLogFragment. init schedules a
 * separate memory sampling job that posts a MemoBean while debug is on. Jobs are keyed by name in
 * AccessJobManager, so stopLogTask and close cancel them with the same keys used to start them.
 */
package com.dalverix.android.backdoor;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.AccessSingleJob;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.MarketLogBean;
import com.dalverix.android.common.businessmodel.beans.MemoBean;

import org.greenrobot.eventbus.EventBus;

public class BackdoorManager {

	/**
	 * These keys serve as job names and as MarketLogBean.type values. LOG_UNIFIED_TRADE is also
	 * what every unmatched key falls to in the else branches.
	 */
	public static final String LOG_STOCK_MARKET = "log_stock_market";
	public static final String LOG_STOCK_TRADE = "log_stock_trade";
	public static final String LOG_FUTURE_MARKET = "log_future_market";
	public static final String LOG_FUTURE_TRADE = "log_future_trade";
	public static final String LOG_STOCK_DELAY_MARKET = "log_stock_delay_market";
	public static final String LOG_FUTURE_DELAY_MARKET = "log_future_delay_market";
	public static final String LOG_UNIFIED_TRADE = "log_unified_trade";

	/**
	 * Cap for the four market queues: a queue with more than 100 entries is emptied before the
	 * add, so it holds at most 101. For example, 101 entries plus one add leaves 1. The trade
	 * queues have no cap.
	 */
	public static final int marketLogSize = 100;

	public static void init(Context context) {
		launchMemory(context);
	}

	/**
	 * Each run takes at most one message, so delivery speed is set by the job schedule rather than
	 * by how fast add fills the queue.
	 */
	public static void startLogTask(final String type) {

		AccessJobManager.executeScheduledJob(type, new AccessSingleJob() {
			@Override
			public Object call() throws Exception {
				if (TextUtils.equals(type, LOG_STOCK_MARKET)) {
					return Global.stockMarketQueue.poll();
				}else if (TextUtils.equals(type, LOG_STOCK_TRADE)){
					return Global.stockTradeQueue.poll();
				}else if (TextUtils.equals(type, LOG_FUTURE_MARKET)){
					return Global.futureMarketQueue.poll();
				}else if (TextUtils.equals(type, LOG_FUTURE_TRADE)){
					return Global.futureTradeQueue.poll();
				}else if (TextUtils.equals(type, LOG_STOCK_DELAY_MARKET)){
					return Global.stockDelayMarketQueue.poll();
				}else if (TextUtils.equals(type, LOG_FUTURE_DELAY_MARKET)){
					return Global.futureDelayMarketQueue.poll();
				}else {
					return Global.unifiedTradeQueue.poll();
				}
			}
		}, new AccessJobManager.JobExecuteCallback() {
			@Override
			public void onCallback(Object returnObj) {
				// poll returns null on an empty queue, and those runs post nothing.
				if (returnObj == null) {
					return;
				}
				// Queue elements come from add as String values, so the cast matches what add
				// stores.
				String msg = (String) returnObj;
				MarketLogBean logBean = new MarketLogBean();
				logBean.type = type;
				logBean.message = msg;
				EventBus.getDefault().post(logBean);
			}
		}, 1000l, 300l);

	}

	/**
	 * Reports the memory class in MB from ActivityManager and the heap figures converted from
	 * bytes to MiB by dividing by 1024 * 1024. For example, a maxMemory of 268435456 gives 256.0.
	 * All four values are sent as strings in a MemoBean.
	 */
	private static void launchMemory(final Context context) {
		final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		AccessJobManager.executeScheduledJob("timer_memory_monitor", new AccessSingleJob() {
			@Override
			public Object call() throws Exception {
				int memoryClass = activityManager.getMemoryClass();
				float max = (float) (Runtime.getRuntime().maxMemory()
						* 1.0 / (1024 * 1024));
				float total = (float) (Runtime.getRuntime().totalMemory()
						* 1.0 / (1024 * 1024));
				float free = (float) (Runtime.getRuntime().freeMemory()
						* 1.0 / (1024 * 1024));

				return new MemoBean(String.valueOf(memoryClass), String.valueOf(max), String.valueOf(total), String.valueOf(free));
			}
		}, new AccessJobManager.JobExecuteCallback() {
			@Override
			public void onCallback(Object returnObj) {
				MemoBean memoBean = (MemoBean) returnObj;
				if (AccessConfig.isDebugOn) {
					EventBus.getDefault().post(memoBean);
				}
			}
		});
	}

	public static void add(String type, String value) {

		// Returns without queueing when Constant.BUILDCONFIG_TYPE_RELEASE equals "release".
		if( "release".equals(Constant.BUILDCONFIG_TYPE_RELEASE) ) return;

		if(TextUtils.equals(type,LOG_STOCK_MARKET)){
			if(Global.stockMarketQueue.size()>marketLogSize){
				Global.stockMarketQueue.clear();
			}
			Global.stockMarketQueue.add(value);
		}else if (TextUtils.equals(type, LOG_STOCK_TRADE)){
			Global.stockTradeQueue.add(value);
		}else if (TextUtils.equals(type, LOG_FUTURE_MARKET)){
			if(Global.futureMarketQueue.size()>marketLogSize){
				Global.futureMarketQueue.clear();
			}
			Global.futureMarketQueue.add(value);
		}else if (TextUtils.equals(type, LOG_FUTURE_TRADE)){
			Global.futureTradeQueue.add(value);
		}else if (TextUtils.equals(type, LOG_STOCK_DELAY_MARKET)){
			if(Global.stockDelayMarketQueue.size()>marketLogSize){
				Global.stockDelayMarketQueue.clear();
			}
			Global.stockDelayMarketQueue.add(value);
		}else if(TextUtils.equals(type, LOG_FUTURE_DELAY_MARKET)){
			if(Global.futureDelayMarketQueue.size()>marketLogSize){
				Global.futureDelayMarketQueue.clear();
			}
			Global.futureDelayMarketQueue.add(value);
		}else{
			Global.unifiedTradeQueue.add(value);
		}
	}

	/**
	 * Cancels the memory job and all seven channel jobs by the same names used to schedule them.
	 */
	public static void close() {

		AccessJobManager.shutDownScheduled("timer_memory_monitor");
		AccessJobManager.shutDownScheduled(LOG_STOCK_MARKET);
		AccessJobManager.shutDownScheduled(LOG_STOCK_TRADE);
		AccessJobManager.shutDownScheduled(LOG_FUTURE_MARKET);
		AccessJobManager.shutDownScheduled(LOG_FUTURE_TRADE);
		AccessJobManager.shutDownScheduled(LOG_STOCK_DELAY_MARKET);
		AccessJobManager.shutDownScheduled(LOG_FUTURE_DELAY_MARKET);
		AccessJobManager.shutDownScheduled(LOG_UNIFIED_TRADE);

	}

	/**
	 * type must be the same key passed to startLogTask, because it names the scheduled job.
	 */
	public static void stopLogTask(String type) {
		AccessJobManager.shutDownScheduled(type);
	}

}
