/*
 * Fills in missing stock-option contract details for the trader's hold, order and filled lists.
 * Each method keeps the entries whose contract code TradeUtil.isStockOptionInfo accepts and drops
 * those already in the local contract table. It then posts the remaining exchange/code pairs to
 * getStockOptionA. On success the returned data is saved through the DAO, and all three lists are
 * refreshed from the data feed; on failure a toast is shown. Each method has its own static flag,
 * set by either callback, after which that method returns at once. All three share the static
 * reqDatalist.
 */
package com.dalverix.android.common.business.option;

import android.content.Context;

import com.dalverix.android.common.R;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.http.entity.OptionAEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.StockOptionABean;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 股票期权 期货代码补充orderdetail
 */
public class StockOptionDownloadUtil {
	/**
	 * Set to true by both callbacks of checkHoldStockOption, so after one answered request,
	 * success or failure, later calls stop here; nothing in this class sets it back to false.
	 */
	public static boolean isHoldDownload = false;
	public static boolean isEntrustDownload = false;
	public static boolean isFilledDownload = false;
	/**
	 * Shared by all three check methods: each clears and refills it, then hands this same list
	 * object to its request entity.
	 */
	public static List<OptionAEntity.Bean> reqDatalist = new ArrayList<>();

	public static void checkHoldStockOption(Context context,List<UnifiedResponseInfoHold> dataList){
		if (dataList == null){
			return;
		}
		LogUtils.i("StockOptionDownloadUtil...checkHoldStockOption...into...","dataList::" + dataList.size());
		if (dataList.isEmpty()){
			return;
		}
		// The flag is set only inside the callbacks, so calls made while a request is still in
		// flight pass this check and may send another request.
		if (isHoldDownload){
			return;
		}
		List<OrderStatusInfo> allList = new ArrayList<>();
		for (int i = 0; i < dataList.size(); i++) {
			if (TradeUtil.isStockOptionInfo(dataList.get(i).contractNo)){
				// The cast needs each matching hold element to be an OrderStatusInfo at runtime;
				// any other subtype throws ClassCastException here.
				allList.add((OrderStatusInfo) dataList.get(i));
			}
		}

		if (allList.isEmpty()){
			return;
		}

		//数据库查询是否存在，存在的移除 需要从后往前移除
		for (int i = allList.size() - 1; i >= 0; i--) {
			OrderStatusInfo itme = allList.get(i);
			// A contract already stored under this exchange and code needs no download, so it is
			// dropped from the request.
			boolean isHav = AccessDbManager.create(StockOptionContractDao.class).isHaveStockOption(itme.exchangeNo,itme.contractNo);
			if (isHav){
				allList.remove(itme);
			}
		}

		if (allList.isEmpty()){
			return;
		}

		reqDatalist.clear();
		// Duplicates collapse only as far as Bean's equals and hashCode treat them as equal, and
		// reqDatalist then follows the set's iteration order, not the order of allList.
		HashSet<OptionAEntity.Bean> hashSetList = new HashSet<>();
		for (int i = 0; i < allList.size(); i++) {
			OptionAEntity.Bean itmbean = new OptionAEntity.Bean();
			itmbean.setExchangeNo(allList.get(i).exchangeNo);
			itmbean.setCode(allList.get(i).contractNo);
			hashSetList.add(itmbean);
		}
		reqDatalist.addAll(hashSetList);
		if (reqDatalist.isEmpty()){
			return;
		}
		LogUtils.i("StockOptionDownloadUtil...checkHoldStockOption...beginReq");
		OptionAEntity stockOptionAEntity = new OptionAEntity();
		stockOptionAEntity.setList(reqDatalist);
		RetrofitGenerator.generator(HttpAPI.class).getStockOptionA(stockOptionAEntity).enqueue(new BaseCallback<List<StockOptionABean.DataBean>>() {
			@Override
			public void onSuccess(List<StockOptionABean.DataBean> result) {
				// The new contracts are stored before the refresh calls, so all three lists can be
				// rebuilt against the updated table; one download can serve holds, orders and
				// fills together.
				AccessDbManager.create(StockOptionContractDao.class).add2(result);
				StockTraderDataFeedFactory.getInstances(context).refreshHoldStockOptionList();
				StockTraderDataFeedFactory.getInstances(context).refreshOrderList();
				StockTraderDataFeedFactory.getInstances(context).refreshFilledList();
				isHoldDownload = true;
				LogUtils.i("StockOptionDownloadUtil...checkHoldStockOption...ReqonSuccess");
			}

			@Override
			public void onFail(String msg) {
				ToastUtil.showShort(context.getString(R.string.stockoption_alert8));
				// Failure also sets the flag, so this method makes no further request after a
				// failed download.
				isHoldDownload = true;
				LogUtils.i("StockOptionDownloadUtil...checkHoldStockOption...ReqonFail");
			}
		});
	}

	/**
	 * Same flow as checkHoldStockOption, but reads code and exchangeCode from order entries and
	 * sets isEntrustDownload. With no empty check after the database filter, the reqDatalist check
	 * below ends the call when everything is already stored.
	 */
	public static void checkEntrustStockOption(Context context,List<OrderResponseInfo> dataList){
		if (dataList == null){
			return;
		}
		LogUtils.i("StockOptionDownloadUtil...checkEntrustStockOption...into...","dataList::"+dataList.size());
		if (dataList.isEmpty()){
			return;
		}
		if (isEntrustDownload){
			return;
		}
		List<OrderResponseInfo> allList = new ArrayList<>();
		for (int i = 0; i < dataList.size(); i++) {
			if (TradeUtil.isStockOptionInfo(dataList.get(i).code)){
				allList.add(dataList.get(i));
			}
		}

		if (allList.isEmpty()){
			return;
		}

		//数据库查询是否存在，存在的移除 需要从后往前移除
		for (int i = allList.size() - 1; i >= 0; i--) {
			OrderResponseInfo itme = allList.get(i);
			boolean isHav = AccessDbManager.create(StockOptionContractDao.class).isHaveStockOption(itme.exchangeCode,itme.code);
			if (isHav){
				allList.remove(itme);
			}
		}

		// This empties whatever another check method last put in the shared list; the entity
		// receives the list only after it is refilled.
		reqDatalist.clear();
		HashSet<OptionAEntity.Bean> hashSetList = new HashSet<>();
		for (int i = 0; i < allList.size(); i++) {
			OptionAEntity.Bean itmbean = new OptionAEntity.Bean();
			itmbean.setExchangeNo(allList.get(i).exchangeCode);
			itmbean.setCode(allList.get(i).code);
			hashSetList.add(itmbean);
		}
		reqDatalist.addAll(hashSetList);

		if (reqDatalist.isEmpty()){
			return;
		}
		LogUtils.i("StockOptionDownloadUtil...checkEntrustStockOption...beginReq");
		OptionAEntity stockOptionAEntity = new OptionAEntity();
		stockOptionAEntity.setList(reqDatalist);
		RetrofitGenerator.generator(HttpAPI.class).getStockOptionA(stockOptionAEntity).enqueue(new BaseCallback<List<StockOptionABean.DataBean>>() {
			@Override
			public void onSuccess(List<StockOptionABean.DataBean> result) {
				AccessDbManager.create(StockOptionContractDao.class).add2(result);
				StockTraderDataFeedFactory.getInstances(context).refreshHoldStockOptionList();
				StockTraderDataFeedFactory.getInstances(context).refreshOrderList();
				StockTraderDataFeedFactory.getInstances(context).refreshFilledList();
				isEntrustDownload = true;
				LogUtils.i("StockOptionDownloadUtil...checkEntrustStockOption...ReqonSuccess");
			}

			@Override
			public void onFail(String msg) {
				ToastUtil.showShort(context.getString(R.string.stockoption_alert8));
				isEntrustDownload = true;
				LogUtils.i("StockOptionDownloadUtil...checkEntrustStockOption...ReqonFail");
			}
		});

	}
	/**
	 * Same flow for filled entries, using their code and exchangeCode fields and the
	 * isFilledDownload flag.
	 */
	public static void checkFilledStockOption(Context context,List<FilledResponseInfo> dataList){
		if (dataList == null){
			return;
		}
		LogUtils.i("StockOptionDownloadUtil...checkFilledStockOption...into...","dataList::"+dataList.size());
		if (dataList.isEmpty()){
			return;
		}
		if (isFilledDownload){
			return;
		}
		List<FilledResponseInfo> allList = new ArrayList<>();
		for (int i = 0; i < dataList.size(); i++) {
			if (TradeUtil.isStockOptionInfo(dataList.get(i).code)){
				allList.add(dataList.get(i));
			}
		}
		if (allList.isEmpty()){
			return;
		}
		//数据库查询是否存在，存在的移除 需要从后往前移除
		for (int i = allList.size() - 1; i >= 0; i--) {
			FilledResponseInfo itme = allList.get(i);
			boolean isHav = AccessDbManager.create(StockOptionContractDao.class).isHaveStockOption(itme.exchangeCode,itme.code);
			if (isHav){
				allList.remove(itme);
			}
		}

		reqDatalist.clear();
		HashSet<OptionAEntity.Bean> hashSetList = new HashSet<>();
		for (int i = 0; i < allList.size(); i++) {
			OptionAEntity.Bean itmbean = new OptionAEntity.Bean();
			itmbean.setExchangeNo(allList.get(i).exchangeCode);
			itmbean.setCode(allList.get(i).code);
			hashSetList.add(itmbean);
		}
		reqDatalist.addAll(hashSetList);
		if (reqDatalist.isEmpty()){
			return;
		}
		LogUtils.i("StockOptionDownloadUtil...checkFilledStockOption...beginReq");
		OptionAEntity stockOptionAEntity = new OptionAEntity();
		stockOptionAEntity.setList(reqDatalist);
		RetrofitGenerator.generator(HttpAPI.class).getStockOptionA(stockOptionAEntity).enqueue(new BaseCallback<List<StockOptionABean.DataBean>>() {
			@Override
			public void onSuccess(List<StockOptionABean.DataBean> result) {
				AccessDbManager.create(StockOptionContractDao.class).add2(result);
				StockTraderDataFeedFactory.getInstances(context).refreshHoldStockOptionList();
				StockTraderDataFeedFactory.getInstances(context).refreshOrderList();
				StockTraderDataFeedFactory.getInstances(context).refreshFilledList();
				// Once this is set, later filled lists are no longer checked, even if they contain
				// contracts that are still missing.
				isFilledDownload = true;
				LogUtils.i("StockOptionDownloadUtil...checkFilledStockOption...ReqonSuccess");
			}

			@Override
			public void onFail(String msg) {
				ToastUtil.showShort(context.getString(R.string.stockoption_alert8));
				isFilledDownload = true;
				LogUtils.i("StockOptionDownloadUtil...checkFilledStockOption...ReqonFail");
			}
		});
	}
}
