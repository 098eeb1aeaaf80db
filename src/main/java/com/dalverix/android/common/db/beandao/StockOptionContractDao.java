/*
 * Keeps a local ORMLite table of option contract records in step with server data and answers
 * lookups from it. The two add methods copy each incoming JSON bean onto a StockOptionContractBean
 * and createOrUpdate it inside one callBatchTasks call. deleteByDelflag prunes rows, and
 * getMaxUpDate reports the newest stored update date for an exchange and underlying. The query
 * methods filter by exchange, underlying, month, option type, contract number or search text, and
 * turn rows into ContractInfo, ExcComUpperTick, plain strings or string lists. Every method goes
 * through the one DAO field set in the constructor, and most of them print errors and return null,
 * -1 or false instead of throwing.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;
import android.database.SQLException;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.businessmodel.db.StockOptionContractBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetStockOptionContractBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.StockOptionABean;
import com.dalverix.android.common.db.DatabaseHelper;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * 期权合约基本信息-数据
 */
public class StockOptionContractDao extends BaseDao{
	/**
	 * DAO for the contract table, keyed by an Integer id; it stays null if the constructor's
	 * lookup fails, and each method below then fails inside its own try block.
	 */
	private Dao<StockOptionContractBean, Integer> StockOptionContractDaoOpen;

	/**
	 * Application context rather than the caller's, so a held DAO does not keep an Activity alive.
	 */
	private Context context;

	public StockOptionContractDao(Context context) {
		this.context = context.getApplicationContext();
		try {
			// The DAO comes from the shared DatabaseHelper, so all instances of this class work on
			// the same database.
			DatabaseHelper helper = DatabaseHelper
					.getHelper(this.context.getApplicationContext());
			StockOptionContractDaoOpen = helper
					.getDao(StockOptionContractBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Convenience constructor for code without a Context; it uses the global application instance.
	 */
	public StockOptionContractDao() {
		this(GlobalBaseApp.getInstance());
	}
	
	/**
	 * 添加数据
	 * @param stockOptionContractBeanList
	 */
	public void add(final List<GetStockOptionContractBean.ScStockOptionContractBean> stockOptionContractBeanList){
		try {
			// callBatchTasks runs the whole loop as one batch, so a large list is written in one
			// pass instead of one commit per row.
			StockOptionContractDaoOpen.callBatchTasks(new Callable<Object>()
			{
				@Override
				public Object call() throws Exception
				{
					for (int k = 0; k < stockOptionContractBeanList.size(); k++)
					{
						// Each field of the incoming bean is copied one to one, including
						// updateDate, which getMaxUpDate later reads back.
						StockOptionContractBean bean = StockOptionContractBean.getInstence();
						bean.setCommodityNo(stockOptionContractBeanList.get(k).getCommodityNo());
						bean.setContractName(stockOptionContractBeanList.get(k).getContractName());
						bean.setContractNo(stockOptionContractBeanList.get(k).getContractNo());
						bean.setCreateBy(stockOptionContractBeanList.get(k).getCreateBy());
						bean.setCreateDate(stockOptionContractBeanList.get(k).getCreateDate());
						bean.setDelFlag(stockOptionContractBeanList.get(k).getDelFlag());
						bean.setEleTradeDeadline(stockOptionContractBeanList.get(k).getEleTradeDeadline());
						bean.setEnabled(stockOptionContractBeanList.get(k).getEnabled());
						bean.setExpiryDate(stockOptionContractBeanList.get(k).getExpiryDate());
						bean.setFirstNoticeDate(stockOptionContractBeanList.get(k).getFirstNoticeDate());
						bean.setLastTradingDate(stockOptionContractBeanList.get(k).getLastTradingDate());
						bean.setPyName(stockOptionContractBeanList.get(k).getPyName());
						bean.setRegDate(stockOptionContractBeanList.get(k).getRegDate());
						bean.setStrikePrice(stockOptionContractBeanList.get(k).getStrikePrice());
						bean.setUpdateBy(stockOptionContractBeanList.get(k).getUpdateBy());
						bean.setUpdateDate(stockOptionContractBeanList.get(k).getUpdateDate());
						bean.setWarningNoticeDate(stockOptionContractBeanList.get(k).getWarningNoticeDate());
						bean.setExchangeNo(stockOptionContractBeanList.get(k).getExchangeNo());
						bean.setCommodityType(stockOptionContractBeanList.get(k).getCommodityType());
						bean.setCurrencyNo(stockOptionContractBeanList.get(k).getCurrencyNo());
						bean.setProductDot(stockOptionContractBeanList.get(k).getProductDot());
						bean.setUpperTick(stockOptionContractBeanList.get(k).getUpperTick());
						bean.setLowerTick(stockOptionContractBeanList.get(k).getLowerTick());
						bean.setDotNum(stockOptionContractBeanList.get(k).getDotNum());
						bean.setStrikeCommodityNo(stockOptionContractBeanList.get(k).getStrikeCommodityNo());
						bean.setOptionType(stockOptionContractBeanList.get(k).getOptionType());
						bean.setOptionStyle(stockOptionContractBeanList.get(k).getOptionStyle());
						bean.setMonth(stockOptionContractBeanList.get(k).getMonth());
						// Only android.database.SQLException is caught per row, so that row is
						// skipped and the loop goes on; any other exception ends the batch and
						// reaches the outer catch.
						try {
							StockOptionContractDaoOpen.createOrUpdate(bean);
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加数据
	 * @param stockOptionContractBeanList2
	 */
	public void add2(final List<StockOptionABean.DataBean> stockOptionContractBeanList2){
		try {
			StockOptionContractDaoOpen.callBatchTasks(new Callable<Object>()
			{
				@Override
				public Object call() throws Exception
				{
					for (int k = 0; k < stockOptionContractBeanList2.size(); k++)
					{
						StockOptionContractBean bean = StockOptionContractBean.getInstence();
						bean.setCommodityNo(stockOptionContractBeanList2.get(k).getCommodityNo());
						bean.setContractName(stockOptionContractBeanList2.get(k).getContractName());
						bean.setContractNo(stockOptionContractBeanList2.get(k).getContractNo());
						bean.setCreateBy(stockOptionContractBeanList2.get(k).getCreateBy());
						bean.setCreateDate(stockOptionContractBeanList2.get(k).getCreateDate());
						bean.setDelFlag(stockOptionContractBeanList2.get(k).getDelFlag());
						bean.setEleTradeDeadline(stockOptionContractBeanList2.get(k).getEleTradeDeadline());
						bean.setEnabled(stockOptionContractBeanList2.get(k).getEnabled());
						bean.setExpiryDate(stockOptionContractBeanList2.get(k).getExpiryDate());
						bean.setFirstNoticeDate(stockOptionContractBeanList2.get(k).getFirstNoticeDate());
						bean.setLastTradingDate(stockOptionContractBeanList2.get(k).getLastTradingDate());
						bean.setPyName(stockOptionContractBeanList2.get(k).getPyName());
						bean.setRegDate(stockOptionContractBeanList2.get(k).getRegDate());
						bean.setStrikePrice(stockOptionContractBeanList2.get(k).getStrikePrice());
						bean.setUpdateBy(stockOptionContractBeanList2.get(k).getUpdateBy());
						// The update date is set to null rather than copied, so rows written
						// through this path give getMaxUpDate no update date.
						bean.setUpdateDate(null);
						bean.setWarningNoticeDate(stockOptionContractBeanList2.get(k).getWarningNoticeDate());
						bean.setExchangeNo(stockOptionContractBeanList2.get(k).getExchangeNo());
						bean.setCommodityType(stockOptionContractBeanList2.get(k).getCommodityType());
						bean.setCurrencyNo(stockOptionContractBeanList2.get(k).getCurrencyNo());
						bean.setProductDot(stockOptionContractBeanList2.get(k).getProductDot());
						bean.setUpperTick(stockOptionContractBeanList2.get(k).getUpperTick());
						bean.setLowerTick(stockOptionContractBeanList2.get(k).getLowerTick());
						bean.setDotNum(stockOptionContractBeanList2.get(k).getDotNum());
						bean.setStrikeCommodityNo(stockOptionContractBeanList2.get(k).getStrikeCommodityNo());
						bean.setOptionType(stockOptionContractBeanList2.get(k).getOptionType());
						bean.setOptionStyle(stockOptionContractBeanList2.get(k).getOptionStyle());
						bean.setMonth(stockOptionContractBeanList2.get(k).getMonth());
						try {
							StockOptionContractDaoOpen.createOrUpdate(bean);
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the updateDate of the newest row for one exchange and underlying
	 * (strikeCommodityNo), or null when there is no row or the query fails. The ordering is by the
	 * stored value, so it is only chronological if all rows use one date format.
	 */
	public String getMaxUpDate(String exchangeNo,String strikeCommodityNo){
		try {
			// Ordering descending and taking the first row is how the maximum is found without a
			// separate MAX query.
			StockOptionContractBean bean = StockOptionContractDaoOpen.queryBuilder()
					.orderBy("updateDate", false)
					.where()
					.eq("exchangeNo",exchangeNo)
					.and()
					.eq("strikeCommodityNo",strikeCommodityNo)
					.queryForFirst();

			if(null == bean){
				return null;
			}else{
				return bean.getUpdateDate();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns every stored row, or null on failure, so callers must tell null apart from an empty
	 * list.
	 */
	public List<StockOptionContractBean> getAllList(){
		try {
			return StockOptionContractDaoOpen.queryBuilder().query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 删除已标记删除或已过期的数据
	 */
	public void deleteByDelflag(){
		try {
			// The expiry test below compares strings, so it relies on this date having the same
			// format as the stored expiryDate values.
			String date = DateUtils.getCurrentDate1();
			DeleteBuilder<StockOptionContractBean,Integer> builder = StockOptionContractDaoOpen.deleteBuilder();
			// A row is removed if either condition holds; for example, a row with delFlag "0"
			// whose expiryDate sorts before today is still deleted.
			builder.where().eq("delFlag", "1").or().lt("expiryDate", date);
			builder.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Collects the distinct month values for one exchange and underlying and returns them sorted,
	 * or null on failure; with no matching rows it returns an empty list.
	 */
	public List<String> getMonthList(String exchangeNo,String strikeCommodityNo){
		List<String> MonthList = new ArrayList<>();
		List<StockOptionContractBean> beanList;
		try {
			 beanList = StockOptionContractDaoOpen.queryBuilder().where()
				.eq("exchangeNo", exchangeNo)
				.and()
				.eq("strikeCommodityNo", strikeCommodityNo)
				.query();
			 if(beanList != null && beanList.size() > 0){
				 for (int i = 0; i < beanList.size(); i++) {
					 String month = beanList.get(i).getMonth();
					 // contains keeps each month only once; a null month is also added at most
					 // once.
					 if(!MonthList.contains(month)){
						 MonthList.add(month);
					 }
				 }
			 }
			 
			//升序排序
			Collections.sort(MonthList, new Comparator<String>() {
				@Override
				public int compare(String lhs, String rhs) {
					// Null months are treated as an empty string, so they sort ahead of every real
					// month.
					if (lhs == null)
						lhs = "";
					if (rhs == null)
						rhs = "";
					// A Collator for the China locale orders the strings; for same-length digit
					// strings such as "2406" and "2312", the result is "2312" then "2406".
					Collator ca = Collator.getInstance(Locale.CHINA);
					return ca.compare(lhs, rhs);
				}
			});
			return MonthList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * isRight picks the option type code "R", otherwise "F"; the rows come back ordered by strike
	 * price ascending, so a chain of strikes like 90, 100, 110 keeps that order in the result.
	 */
	public List<ContractInfo> getStockOptionList(String exchangeNo, String strikeCommodityNo,String month,boolean isRight){
		List<ContractInfo> optionList = new ArrayList<>();
		try {
			List<StockOptionContractBean> beanList = StockOptionContractDaoOpen.queryBuilder()
				.orderBy("strikePrice", true)
				.where()
				.eq("exchangeNo", exchangeNo)
				.and()
				.eq("strikeCommodityNo", strikeCommodityNo).and()
				.eq("month",month).and()
				.eq("optionType",isRight?"R":"F")
				.query();
			// With no matches the method returns an empty list; null is returned only when the
			// query throws.
			if(beanList != null && beanList.size() > 0){
				 for (int i = 0; i < beanList.size(); i++) {
					ContractInfo info = new ContractInfo(0);
					info.setCommodityType(beanList.get(i).getCommodityType());
					info.setExchangeNo(beanList.get(i).getExchangeNo());
					info.setContractNo(beanList.get(i).getContractNo());
					info.setContractName(beanList.get(i).getContractName());
					info.setCurrencyNo(beanList.get(i).getCurrencyNo());
					// The combined key is the exchange and contract joined by a comma, for example
					// "EX" and "C1" give "EX,C1".
					info.setExchange_Contract(info.getExchangeNo() + "," + info.getContractNo());
					info.setContractType(beanList.get(i).getOptionType());
					info.setStockCommodityNo(beanList.get(i).getCommodityNo());
					info.setSOProductDot(beanList.get(i).getProductDot());
					info.setFUpperTick(beanList.get(i).getUpperTick());
					info.setFLowerTick(beanList.get(i).getLowerTick());
					info.setFDotNum(beanList.get(i).getDotNum());
					// The strike price is stored as text via String.valueOf, so its form follows
					// the bean's numeric type.
					info.setStrickPrice(String.valueOf(beanList.get(i).getStrikePrice()));
					info.setLastTradingDate(beanList.get(i).getLastTradingDate());
					optionList.add(info);
				 }
			 }
			 
			return optionList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns the first row matching exchange and contract, or null if there is none or the query
	 * fails.
	 */
	public StockOptionContractBean getBean(String exchangeNo ,String contractNo){
		StockOptionContractBean stockOptionContractBean;
		try {
			stockOptionContractBean = StockOptionContractDaoOpen.queryBuilder().where()
			.eq("exchangeNo", exchangeNo)
			.and()
			.eq("contractNo", contractNo)
			.queryForFirst();
			return stockOptionContractBean;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Same lookup as getBean, but it turns the row into a ContractInfo with the same field mapping
	 * used by getStockOptionList.
	 */
	public ContractInfo getContractInfo(String exchangeNo ,String contractNo){
		StockOptionContractBean stockOptionContractBean;
		try {
			stockOptionContractBean = StockOptionContractDaoOpen.queryBuilder().where()
			.eq("exchangeNo", exchangeNo)
			.and()
			.eq("contractNo", contractNo)
			.queryForFirst();
			
			// No match falls through to the final return, so a missing contract and a query error
			// both yield null.
			if(stockOptionContractBean != null){
				ContractInfo optionInfo = new ContractInfo(0);
				optionInfo.setCommodityType(stockOptionContractBean.getCommodityType());
				optionInfo.setExchangeNo(stockOptionContractBean.getExchangeNo());
				optionInfo.setContractNo(stockOptionContractBean.getContractNo());
				optionInfo.setContractName(stockOptionContractBean.getContractName());
				optionInfo.setCurrencyNo(stockOptionContractBean.getCurrencyNo());
				optionInfo.setExchange_Contract(optionInfo.getExchangeNo() + "," + optionInfo.getContractNo());
				optionInfo.setContractType(stockOptionContractBean.getOptionType());
				optionInfo.setStockCommodityNo(stockOptionContractBean.getCommodityNo());
				optionInfo.setSOProductDot(stockOptionContractBean.getProductDot());
				optionInfo.setFUpperTick(stockOptionContractBean.getUpperTick());
				optionInfo.setFLowerTick(stockOptionContractBean.getLowerTick());
				optionInfo.setFDotNum(stockOptionContractBean.getDotNum());
				optionInfo.setStrickPrice(String.valueOf(stockOptionContractBean.getStrikePrice()));
				optionInfo.setLastTradingDate(stockOptionContractBean.getLastTradingDate());
				return optionInfo;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 根据输入的信息模糊查询
	 * @param filter
	 * @return
	 */
	public List<ContractInfo> getInfoListBySearch(String filter){
		try {
			List<StockOptionContractBean> firstList;
			List<StockOptionContractBean> secondList = new ArrayList<>();
			// The first pass finds prefix matches on name, English name, contract number or pinyin
			// name, sorted by exchange then contract and capped at 20. The filter is not escaped,
			// so a % or _ in it acts as a LIKE wildcard.
			firstList = StockOptionContractDaoOpen.queryBuilder()
					.orderBy("exchangeNo", true)
					.orderBy("contractNo", true)
					.limit(20L)
					.where()
					.like("contractName", filter+"%")
					.or()
					.like("contractNameEn", filter+"%")
					.or()
					.like("contractNo", filter+"%")
					.or()
					.like("pyName", filter+"%")
					.query();
			if(firstList != null && !firstList.isEmpty()){
				secondList.addAll(firstList);
			}
			//前缀匹配不足20条(可能为0)时，用非前缀的包含匹配补足
			if( secondList.size() < 20){
				// The leading "_%" requires at least one character before the filter, so this pass
				// finds only matches that do not start at the first character, which keeps it from
				// simply repeating the first pass.
				firstList = StockOptionContractDaoOpen.queryBuilder()
						.orderBy("exchangeNo", true)
						.orderBy("contractNo", true)
						.limit(20L)
						.where()
						.like("contractName", "_%"+filter+"%")
						.or()
						.like("contractNameEn", "_%"+filter+"%")
						.or()
						.like("contractNo", "_%"+filter+"%")
						.or()
						.like("pyName", "_%"+filter+"%")
						.query();
				if(firstList != null && !firstList.isEmpty()){
					// Second-pass rows are merged through the addNew helper, with the contract
					// number passed as the key.
					addNew(secondList, firstList, StockOptionContractBean::getContractNo);
				}
			}
			
			// Both passes can each return up to 20 rows, so the merged list is trimmed; for
			// example, 15 prefix hits plus 12 others give 27, and only the first 20 are kept, with
			// prefix hits first.
			if(secondList.size() > 20){
				secondList = secondList.subList(0, 20);
			}
			List<ContractInfo> list = new ArrayList<>();
			for (int i = 0; i < secondList.size() ; i++){
				if(secondList.get(i) != null){
					ContractInfo optionInfo = new ContractInfo(0);
					optionInfo.setCommodityType(secondList.get(i).getCommodityType());
					optionInfo.setExchangeNo(secondList.get(i).getExchangeNo());
					optionInfo.setContractNo(secondList.get(i).getContractNo());
					optionInfo.setContractName(secondList.get(i).getContractName());
					optionInfo.setCurrencyNo(secondList.get(i).getCurrencyNo());
					optionInfo.setExchange_Contract(optionInfo.getExchangeNo() + "," + optionInfo.getContractNo());
					optionInfo.setContractType(secondList.get(i).getOptionType());
					optionInfo.setStockCommodityNo(secondList.get(i).getCommodityNo());
					optionInfo.setSOProductDot(secondList.get(i).getProductDot());
					optionInfo.setFUpperTick(secondList.get(i).getUpperTick());
					optionInfo.setFLowerTick(secondList.get(i).getLowerTick());
					optionInfo.setFDotNum(secondList.get(i).getDotNum());
					optionInfo.setStrickPrice(String.valueOf(secondList.get(i).getStrikePrice()));
					optionInfo.setLastTradingDate(secondList.get(i).getLastTradingDate());
					// Rows without a contract number or exchange are dropped after conversion, so
					// the result can hold fewer than 20 entries even when the database has more
					// matches.
					if(!CommonUtils.isEmpty(optionInfo.getContractNo()) && !CommonUtils.isEmpty(optionInfo.getExchangeNo())){
						list.add(optionInfo);
					}
				}
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取 交易币种
	 * @param key 合约代码
	 * @return 交易币种
	 */
	public String getCurrencyNoByKey(String key) {
		try {
			// The match is on contract number alone, so if two exchanges list the same contract
			// number, whichever row the database returns first decides the currency.
			StockOptionContractBean bean = StockOptionContractDaoOpen.queryBuilder().where().eq("contractNo", key).queryForFirst();
			if (bean != null) {
				return bean.getCurrencyNo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取 合约名称
	 * @param contractNo 合约代码
	 * @return 合约名称
	 */
	public String getStockNameByContractNo(String contractNo) {
		try {
			// As with the currency lookups, only the contract number is matched, with no exchange
			// filter.
			StockOptionContractBean bean = StockOptionContractDaoOpen.queryBuilder().where().eq("contractNo", contractNo).queryForFirst();
			if (bean != null) {
				return bean.getContractName();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取 交易币种
	 * @param contractNo
	 * @return
	 */
	public String getCurrencyNoByContractNo(String contractNo) {
		try {
			StockOptionContractBean bean = StockOptionContractDaoOpen.queryBuilder().where().eq("contractNo", contractNo).queryForFirst();
			if (bean != null) {
				return bean.getCurrencyNo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取 小数位数
	 * @param contractNo
	 * @return
	 */
	public int getDotnumByContractNo(String contractNo) {
		try {
			// Returns the stored decimal-place count for the first row with this contract number.
			StockOptionContractBean bean = StockOptionContractDaoOpen.queryBuilder().where().eq("contractNo", contractNo).queryForFirst();
			if (bean != null) {
				return bean.getDotNum();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// -1 marks both "not found" and "query failed", so callers should check for it before
		// using the value as a digit count.
		return -1;
	}
	
	/**
	 * 获取小数位数，小数变动价位
	 * @param exchangeNo
	 * @param contractNo
	 * @return
	 */
   public List<String> getDotList(String exchangeNo,String contractNo){
	   // The result order is fixed: upper tick, product dot, lower tick, then decimal count, all
	   // as strings; callers read these entries by position.
	   List<String> dotList = new ArrayList<>();
	   try {
		   StockOptionContractBean bean = StockOptionContractDaoOpen.queryBuilder().where().eq("exchangeNo", exchangeNo)
			.and()
			.eq("contractNo", contractNo)
			.queryForFirst();
		   // A missing contract returns null rather than an empty list.
		   if(bean == null){
			   return null;
		   }
		   
			String upperTick = String.valueOf(bean.getUpperTick());
			String productDot = String.valueOf(bean.getProductDot());
			String lowerTick = String.valueOf(bean.getLowerTick());
			String dotNum = String.valueOf(bean.getDotNum());
			
			dotList.add(upperTick);
			dotList.add(productDot);
			dotList.add(lowerTick);
			dotList.add(dotNum);
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	  return dotList;
   }
   
   /**
    * Reads the tick and decimal fields for the contract described by info; a null info throws
    * inside the try and so also yields null.
    */
   public ExcComUpperTick getExcComUpperTick(ContractInfo info){
	   ExcComUpperTick excComUpperTick = null;
	   try {
		    StockOptionContractBean stockOptionContractBean = StockOptionContractDaoOpen.queryBuilder().where()
			.eq("exchangeNo", info.getExchangeNo())
			.and()
			.eq("contractNo", info.getContractNo())
			.queryForFirst();
		    if(stockOptionContractBean == null){
		    	return null;
		    }
		    excComUpperTick = new ExcComUpperTick();
		    excComUpperTick.setFDotNum(stockOptionContractBean.getDotNum());
		    excComUpperTick.setFLowerTick(stockOptionContractBean.getLowerTick());
		    excComUpperTick.setFProductDot(stockOptionContractBean.getProductDot());
		    excComUpperTick.setFUpperTick(stockOptionContractBean.getUpperTick());
	} catch (Exception e) {
		e.printStackTrace();
		return null;
	}
	return excComUpperTick;
	   
   }
   /**
    * Same as the ContractInfo overload, but it takes the exchange and contract numbers directly.
    */
   public ExcComUpperTick getExcComUpperTick(String exchangeNo,String contractNo){
	   ExcComUpperTick excComUpperTick = null;
	   StockOptionContractBean stockOptionContractBean;
	   try {
		    stockOptionContractBean = StockOptionContractDaoOpen.queryBuilder().where()
			.eq("exchangeNo", exchangeNo)
			.and()
			.eq("contractNo", contractNo)
			.queryForFirst();
		    if(stockOptionContractBean == null){
		    	return null;
		    }
		    excComUpperTick = new ExcComUpperTick();
		    excComUpperTick.setFDotNum(stockOptionContractBean.getDotNum());
		    excComUpperTick.setFLowerTick(stockOptionContractBean.getLowerTick());
		    excComUpperTick.setFProductDot(stockOptionContractBean.getProductDot());
		    excComUpperTick.setFUpperTick(stockOptionContractBean.getUpperTick());
	} catch (Exception e) {
		e.printStackTrace();
		return null;
	}
	return excComUpperTick;
	   
   }

   
   /**
    * 获取期权类型  美式还是欧式
    * @param exchangeNo  交易所代码
    * @param contractNo   合约代码
    */
   public String getOptionsStyle(String exchangeNo,String contractNo) {
	   StockOptionContractBean stockOptionContractBean;
	try {
		// Looks up the first row for this exchange and contract; returning early on null keeps the
		// final getOptionStyle call from failing on a missing row.
		stockOptionContractBean = StockOptionContractDaoOpen.queryBuilder().where()
				.eq("exchangeNo", exchangeNo)
				.and()
				.eq("contractNo", contractNo)
				.queryForFirst();
		if(stockOptionContractBean == null) {
			return null;
		}
	} catch (Exception e) {
		e.printStackTrace();
		return null;
	}
	// The option style is returned exactly as stored; this class does not interpret it.
	return stockOptionContractBean.getOptionStyle();
}
   
   /***
    * 根据交易所与合约查找数据库内是否含有该期权
    * @param exchangeNo
    * @param contractNo
    * @return
    */
   public boolean isHaveStockOption(String exchangeNo, String contractNo){
		// Reports whether any row matches the exchange and contract.
		StockOptionContractBean stockOptionContractBean;
		try {
			stockOptionContractBean = StockOptionContractDaoOpen.queryBuilder().where()
					.eq("exchangeNo", exchangeNo)
					.and()
					.eq("contractNo", contractNo)
					.queryForFirst();
		} catch (java.sql.SQLException e) {
			// Only java.sql.SQLException is caught here, so any other exception from the query
			// reaches the caller instead of becoming false.
			e.printStackTrace();
			return false;
		}

		// A failed query and a missing row both give false.
		return stockOptionContractBean != null;
	}
   
}
