package com.dalverix.android.common.socketserver.trader.stock.interstock;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.sortutils.SortByOrderNoHoldSecurities;
import com.dalverix.android.common.business.sortutils.SortByOrderNoSecurities;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.UpperTickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.drateren.beans.BorrowCancelInfo;
import com.drateren.beans.BorrowFillInfo;
import com.drateren.beans.BorrowHoldInfo;
import com.drateren.beans.BorrowOrderInfo;
import com.drateren.beans.BorrowOrderStatusInfo;
import com.drateren.beans.BorrowRepayConfirmInfo;
import com.drateren.beans.CommandCode;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.beans.LoanModiyInfo;
import com.drateren.beans.NetInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.QuestionInfo;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.core.net.ConnectionStateListener;
import com.drateren.core.net.TradingClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Observable;

import org.apache.log4j.Logger;

public class StockTraderDataFeed extends Observable implements  Runnable, ConnectionStateListener {

	private TradingClient stockTradeClient = null;
	
	private String SearchWord = "StockTraderDataFeed++++++ ";
	
	private Logger stockLogger;
  
	private HashMap<String,OrderResponseInfo> stockGuaDanInfoMap;//挂单
	
	 //股票期权挂单的未成交委托数量，键为 交易所代码+代码+买卖方向
    private HashMap<String,Integer> guadanweituoNumMap;
    //持仓
    private HashMap<String,UnifiedResponseInfoHold> stockChiCangInfoMap;
    
    
    private String stockUserMobile = "";
    
    private boolean stockHasSetQA = false;
    
    private boolean stockExistMac = false;
    
  //问题列表
    private ArrayList<QuestionInfo> stockQuestionList;
    
    //融资融券
    //成交
    private HashMap<String,BorrowFillInfo> stockBorrowFillMap;
    //合计
    private HashMap<String,BorrowFillInfo> stockBorrowFillTotalMap;
    //委托
	private HashMap<String,BorrowOrderStatusInfo> stockBorrowWeituoMap;
	//挂单
	private HashMap<String,BorrowOrderStatusInfo> stockBorrowGuadanMap;
	//持仓明细
	private HashMap<String,BorrowHoldInfo> stockBorrowHoldMap;
	//持仓合计
	private HashMap<String,BorrowHoldInfo> stockBorrowHoldTotalMap;
	
	private String newServerConfig = "1";
	
	private HashMap<String,String> upperTickCodeMap;//<交易所代码+代码, upperTickCode>
	
	/**
	 * Sets the decimal places of a fill. Stock options take them from the contract table, and
	 * other stocks take them from the tick band that matches the fill price. Both paths cache
	 * their lookups, and any exception is caught and printed.
	 */
	private void setInfoDotnum2(FilledResponseInfo filledResponseInfo) {
		try{
			if(TradeUtil.isStockOptionInfo(filledResponseInfo.code)){
				if (!Global.tickLengthhashMap.containsKey(filledResponseInfo.exchangeCode + filledResponseInfo.code)) {
					try {
						int dotNum = AccessDbManager.create(StockOptionContractDao.class).getDotnumByContractNo(filledResponseInfo.code);
						filledResponseInfo.dotNum = dotNum;
						// A value of -1 from the contract lookup is still written to dotNum but is
						// not cached, so the next fill for this contract repeats the lookup.
						if(dotNum != -1) {
							Global.tickLengthhashMap.put(filledResponseInfo.exchangeCode + filledResponseInfo.code, dotNum);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else {
					filledResponseInfo.dotNum = Global.tickLengthhashMap.get(filledResponseInfo.exchangeCode + filledResponseInfo.code);
				}
				
			}else {
				
				String upperTickCode = null;
				if(upperTickCodeMap.containsKey(filledResponseInfo.exchangeCode + filledResponseInfo.code)) {
					upperTickCode = upperTickCodeMap.get(filledResponseInfo.exchangeCode + filledResponseInfo.code);
				}else {
					upperTickCode = AccessDbManager.create(StockDao.class).getUpperTickCodeByPrimaryKey(filledResponseInfo.exchangeCode + filledResponseInfo.code);
					if(upperTickCode !=null ) upperTickCodeMap.put(filledResponseInfo.exchangeCode + filledResponseInfo.code, upperTickCode);
				}
				
				// With no upper tick code for the exchange plus code key, the method returns and
				// dotNum is left unchanged; a missing code is not cached, so the next fill queries
				// the database again.
				if(upperTickCode == null) {
					return;
				}
				
				List<ExcComUpperTick> list =null;
				if(Global.excListMap.containsKey(upperTickCode)) {
					list =  Global.excListMap.get(upperTickCode);
				}else {
					// The database result is cached under the upper tick code even when it is null
					// or empty, so later fills with the same code never query the database again.
					list = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(upperTickCode);
					Global.excListMap.put(upperTickCode, list);
				}
				
				// The filled price is divided by the filled quantity to get a per-unit price
				// before choosing a tick band; for example 1000 over 200 gives 5.0, and the band
				// covering 5.0 supplies the decimal places.
				double price = ArithDecimal.div(DataCastUtil.stringToDouble(filledResponseInfo.filledPrice), DataCastUtil.stringToDouble(filledResponseInfo.filledNumber));
				ExcComUpperTick excComUpperTick = UpperTickUtil.getExcComUpperTickByList(list, price);
				// When no band covers the price, requireNonNull throws, the outer catch prints the
				// trace, and dotNum keeps whatever value it had before.
				int dotNum = Objects.requireNonNull(excComUpperTick).getFDotNum();
				filledResponseInfo.dotNum = dotNum;
			}
			
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	public String getUserMobile(){
		return stockUserMobile;
	}
	
	public boolean getHasSetQA(){
		return stockHasSetQA;
	}
	
	public void setHasSetQA(boolean bset){
		stockHasSetQA = bset;
	}
	
	public boolean getExistMac(){
		return stockExistMac;
	}

	public ArrayList<QuestionInfo> getQuestionList(){
		return stockQuestionList;
	}
	
	
	/**
	 * Removes only the holdings of one kind, option or non-option, and leaves the other kind in
	 * the map.
	 */
	private void clearHoldMap(boolean isOption){
		
		if(stockChiCangInfoMap.isEmpty()) return;
	  	
		Iterator<Map.Entry<String, UnifiedResponseInfoHold>> iter = stockChiCangInfoMap.entrySet().iterator();
		List<String> keyList = new ArrayList<String>(); 
		while (iter.hasNext()) {
			Map.Entry<String, UnifiedResponseInfoHold> entry = iter.next();
			// Option and non-option keys are told apart by passing the map key to
			// isStockOptionInfo. Keys are collected first and removed after the loop, so the map
			// is never changed while its iterator is open.
			if(TradeUtil.isStockOptionInfo(entry.getKey()) && isOption)
				keyList.add(entry.getKey());
			else if(!TradeUtil.isStockOptionInfo(entry.getKey()) && !isOption)
				keyList.add(entry.getKey());
		}

	     for (int i = 0; i < keyList.size(); i++) {
	    	 stockChiCangInfoMap.remove(keyList.get(i));
	     }
	}
	
	/**
	 * Returns 0 when the map has not been built yet, has no entry for the key, or holds a null
	 * value.
	 */
	public int getGuadanWeituoNum( String key ){
		int n = 0;
		if(guadanweituoNumMap != null && guadanweituoNumMap.containsKey(key)){
			Integer num = guadanweituoNumMap.get(key);
			if (num != null)
				n = num;
		}		
		return n;
	}
	
	//更新挂单表里股票期权的委托单量
	private void updateGuadanWeituoNum(){		 
		try{
			// Holds the pending order map's lock so that map cannot change while the totals are
			// summed.
			synchronized(stockGuaDanInfoMap){
				if(guadanweituoNumMap == null ){ 
					guadanweituoNumMap = new HashMap<String,Integer>(); 
				}
				else{ 
					guadanweituoNumMap.clear();
				}
				
				for(OrderResponseInfo orderResponseInfo : stockGuaDanInfoMap.values()){
					// Only stock option orders whose addReduce is not "1" are counted. A null
					// addReduce would throw here, and the outer catch would then leave the map
					// partly filled.
					if ( !TradeUtil.isStockOptionInfo(orderResponseInfo.code) || orderResponseInfo.addReduce.equals("1") )
						continue;
					 
					String key = orderResponseInfo.exchangeCode + orderResponseInfo.code + orderResponseInfo.buySale  ;
					// The open quantity is the ordered amount minus the filled amount; for example
					// 10 ordered with 3 filled adds 7 to the key's total.
					int tempInt = DataCastUtil.stringToInt(orderResponseInfo.orderNumber) - DataCastUtil.stringToInt(orderResponseInfo.filledNumber);
					if ( guadanweituoNumMap.containsKey(key) ){
						Integer num = guadanweituoNumMap.get(key);
						guadanweituoNumMap.put(key, Integer.valueOf(num.intValue()+tempInt ));
					}
					else 
						guadanweituoNumMap.put(key, Integer.valueOf(tempInt));
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}		
	}
    
	/**
	 * The local lists are cleared before the query is sent, so they stay empty until the server
	 * replies.
	 */
	public void sendBorrowWeituoList(){
		//清空
		if (stockBorrowWeituoMap != null)
			stockBorrowWeituoMap.clear();
		if (stockBorrowGuadanMap != null)
			stockBorrowGuadanMap.clear();
			
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.GetBorrowStatus;
		netInfo.clientNo = Global.stockUserAccount;
		
		addMarketMessageToQueue("查询融券委托记录传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	
	public void sendBorrowFillList(){
		//清空
		if (stockBorrowFillMap != null)
			stockBorrowFillMap.clear();
		if (stockBorrowFillTotalMap != null)
			stockBorrowFillTotalMap.clear();
		
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.GetBorrowFillList;
		netInfo.clientNo = Global.stockUserAccount;
		
		addMarketMessageToQueue("查询融券成交纪律传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	
	public void sendBorrowHoldList(){
		//清空
		if (stockBorrowHoldMap != null)
			stockBorrowHoldMap.clear(); 
		
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.GetBorrowHoldList;
		netInfo.clientNo = Global.stockUserAccount;
		
		addMarketMessageToQueue("查询融券持仓明细记录传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	
	public void sendBorrowHoldTotalList(){
		//清空
		if (stockBorrowHoldTotalMap != null)
			stockBorrowHoldTotalMap.clear(); 
		
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.GetBorrowHoldAggregationList;
		netInfo.clientNo = Global.stockUserAccount;
		
		addMarketMessageToQueue("查询融券持仓合计记录传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	
	public void sendBorrowOrder(BorrowOrderInfo beanInfo){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.BorrowOrder; 
		netInfo.localSystemCode = getLocalSystemCode();
		// Sends the current newServerConfig value, which starts as "1".
		netInfo.todayCanUse = newServerConfig;
		netInfo.clientNo = beanInfo.clientNo;
		netInfo.accountNo = beanInfo.accountNo;
		netInfo.exchangeCode = beanInfo.exchangeNo;
		netInfo.infoT = beanInfo.MyToString();
		 
		addMarketMessageToQueue("融入融出股票传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	
	public void sendRepayStock(BorrowOrderInfo beanInfo){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.RepayStock;
		netInfo.accountNo = beanInfo.accountNo;
		netInfo.exchangeCode = beanInfo.exchangeNo; 
		netInfo.clientNo = beanInfo.clientNo;
		netInfo.infoT = beanInfo.MyToString();
		
		addMarketMessageToQueue("收回还券传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	
	public void sendRepayStockConfirm(BorrowRepayConfirmInfo beanInfo){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.RepayStockConfirm;
		netInfo.exchangeCode = beanInfo.exchangeNo;
		netInfo.clientNo = beanInfo.clientNo;
		netInfo.systemCode = beanInfo.systemNo;
		netInfo.accountNo = beanInfo.accountNo;
		// This request always sends "1" in todayCanUse, whatever newServerConfig holds.
		netInfo.todayCanUse = "1";
		netInfo.infoT = beanInfo.MyToString();
		
		addMarketMessageToQueue("同意还券传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	
	public void sendLoanModify(String accountNo, String systemNo, String modifyVol, String modifyInterestRate, String modifyPeriod){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.LoanModify;
		netInfo.clientNo = Global.stockUserAccount; 
		netInfo.accountNo = accountNo;
		
		LoanModiyInfo loanModiyInfo = new LoanModiyInfo();
		loanModiyInfo.clientNo = Global.stockUserAccount; 
		loanModiyInfo.systemNo = systemNo;
		loanModiyInfo.modifyVol = modifyVol;
		loanModiyInfo.modifyInterestRate = modifyInterestRate;
		loanModiyInfo.modifyPeriod = modifyPeriod;
		netInfo.infoT = loanModiyInfo.MyToString();
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	
	/**
	 * The account, exchange and commodity strings are trimmed, so a null for any of them throws
	 * before anything is sent.
	 */
	public void sendBorrowCancel(String accountNo, String systemNo, String orderNo, String exchangeCode, String commodityNo){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.BorrowCancel;
		netInfo.clientNo = Global.stockUserAccount; 
		netInfo.accountNo = accountNo.trim();
		netInfo.exchangeCode = exchangeCode.trim();
		
		BorrowCancelInfo borrowCancelInfo = new BorrowCancelInfo();
		borrowCancelInfo.clientNo = Global.stockUserAccount; 
		borrowCancelInfo.commodityNo = commodityNo.trim();
		borrowCancelInfo.systemNo = systemNo;
		borrowCancelInfo.orderNo = orderNo;
		
		netInfo.infoT = borrowCancelInfo.MyToString();
		
		addMarketMessageToQueue("融券撤单传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	
	public void sendExpoCurrencyList(){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.REQUEST_EXPO_CURRENCY;
		netInfo.clientNo = Global.stockUserAccount; 
		 
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	
	public void sendGetShortSellingDeposit(){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.GetShortSellingDeposit;
		netInfo.clientNo = Global.stockUserAccount; 
		 
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	
	public void sendGetBorrowInterestProportion(){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.GetBorrowInterestProportion;
		 
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	
	public void sendborrowInteRate(){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.BORROW_INTE_RATE;
		netInfo.clientNo = Global.stockUserAccount; 
		 
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	
	 //港股通参与协议查询
	 public void sendJoinHkplan(String accountNo){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.REQUEST_JOIN_HKPLAN;
		netInfo.clientNo = Global.stockUserAccount; 
		netInfo.accountNo = accountNo; 
		// The "2" in infoT is sent exactly as it stands; the same value is used by
		// sendSellAuthority.
		netInfo.infoT = "2";
		 
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	 
	 //查询港股通卖出授权
	 public void sendSellAuthority(String accountNo){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.REQUEST_SELL_AUTHORITY;
		netInfo.clientNo = Global.stockUserAccount; 
		netInfo.accountNo = accountNo; 
		netInfo.infoT = "2";
		 
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}
	 
	 /**
	  * Each item's commodityName is filled in before the item is added. The returned list is new,
	  * but it holds the same objects that are stored in the map. Items are sorted by order number
	  * while the map's lock is held.
	  */
	 public ArrayList<BorrowOrderStatusInfo> getSecuritiesGuadanInfoList(){
			
			ArrayList<BorrowOrderStatusInfo> newKLineList = new ArrayList<BorrowOrderStatusInfo>();			
			try{								
				synchronized(stockBorrowGuadanMap){
					Iterator<Map.Entry<String, BorrowOrderStatusInfo>> iter = stockBorrowGuadanMap.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, BorrowOrderStatusInfo> entry = iter.next();
						BorrowOrderStatusInfo beanInfo = entry.getValue();
						
						beanInfo.commodityName = getContract(beanInfo.exchangeNo, beanInfo.commodityNo);
						newKLineList.add(beanInfo);
					}
					
					//排序
					Collections.sort(newKLineList, new SortByOrderNoSecurities()); 
				} 
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
			return newKLineList;
		}
	 
	 public ArrayList<BorrowOrderStatusInfo> getSecuritiesWeituoInfoList(){
			
			ArrayList<BorrowOrderStatusInfo> newKLineList = new ArrayList<BorrowOrderStatusInfo>();			
			try{								
				synchronized(stockBorrowWeituoMap){
					Iterator<Map.Entry<String, BorrowOrderStatusInfo>> iter = stockBorrowWeituoMap.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, BorrowOrderStatusInfo> entry = iter.next();
						BorrowOrderStatusInfo beanInfo = entry.getValue();
						
						beanInfo.commodityName = getContract(beanInfo.exchangeNo, beanInfo.commodityNo);
						newKLineList.add(beanInfo);
					}
					
					//排序
					Collections.sort(newKLineList, new SortByOrderNoSecurities()); 
				} 
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
			return newKLineList;
		}
	 
	 /**
	  * When isDetail is true the detail map is read; otherwise the totals map is read. Both
	  * results are sorted by order number with the holdings comparator, and the sort runs after
	  * the lock is released.
	  */
	 public ArrayList<BorrowHoldInfo> getSecuritiesHoldInfoList(boolean isDetail){
		 ArrayList<BorrowHoldInfo> newKLineList = new ArrayList<BorrowHoldInfo>();				 
		 try{	
			if (isDetail){//持仓明细
				synchronized(stockBorrowHoldMap){
					Iterator<Map.Entry<String, BorrowHoldInfo>> iter = stockBorrowHoldMap.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, BorrowHoldInfo> entry = iter.next();
						BorrowHoldInfo beanInfo = entry.getValue();
						 
						beanInfo.commodityName = getContract(beanInfo.exchangeNo, beanInfo.commodityNo);
						
						newKLineList.add(beanInfo);
					} 
				}
			}
			else{//持仓合计
				synchronized(stockBorrowHoldTotalMap){
					Iterator<Map.Entry<String, BorrowHoldInfo>> iter = stockBorrowHoldTotalMap.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, BorrowHoldInfo> entry = iter.next();
						BorrowHoldInfo beanInfo = entry.getValue();
						 
						beanInfo.commodityName = getContract(beanInfo.exchangeNo, beanInfo.commodityNo);
						
						newKLineList.add(beanInfo);
					} 
				} 
			}
			
			//排序
			Collections.sort(newKLineList, new SortByOrderNoHoldSecurities()); 
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return newKLineList;
	}

}
