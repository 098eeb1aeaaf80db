/*
 * Stores and reads board (plate) records, each tying a board group and board to an exchange and
 * commodity number, through an ORMLite Dao on the plate table from the RawDataBaseHelper
 * singleton. Server board data enters through add, deleteByDelflag trims flagged rows, and
 * getMaxUpDate reports the newest stored updateDate. The queries split boards by commodityType
 * prefix, 0 for futures and 1 for stocks, and build contract lists by joining the futures and
 * maincontract tables or by asking StockDao. getFuturesPlateList and getStockPlateList clear and
 * refill the shared Global.chosenContractList and return that same list object, so the next call
 * rewrites what earlier callers hold.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.PlateBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetPlateBean;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

public class PlateDao extends BaseDao {
	private Context context;
	private RawDataBaseHelper helper;
	/**
	 * Stays null if getDao throws in the constructor; getMaxUpDate, getPlateId and getPlateName
	 * return null in that case.
	 */
	private Dao<PlateBean, Integer> plateDaoOpen;
	private FuturesDao futuresDao;
	private MainContractDao mainContractDao;
	/**
	 * Holds the page last read by getStockPlateList and is replaced on each call.
	 */
	private List<PlateBean> plateBeanList;
	/**
	 * Commodity numbers that already have a locate entry in the current getFuturesPlateList call;
	 * cleared at its start so each call starts its de-duplication afresh.
	 */
	private List<String> commodityNoList = new ArrayList<>();
	public PlateDao(Context context) {
		// Keeps the application context rather than the passed one, so the DAO does not hold an
		// Activity alive.
		this.context = context.getApplicationContext();
		helper = RawDataBaseHelper.getInstance(context.getApplicationContext());
		try {
			plateDaoOpen = helper.getDao(PlateBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PlateDao() {
		this(GlobalBaseApp.getInstance());
	}
	

	/**
	 * 添加版块合约数据
	 * @param plateList
	 */
	public void add(final List<GetPlateBean.ScPlateBean> plateList) {

		try {
			// callBatchTasks runs the whole loop as one batch instead of committing row by row; an
			// exception escaping the callable is caught by the outer catch.
			plateDaoOpen.callBatchTasks(new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					for (int i = 0; i < plateList.size(); i++) {
                        PlateBean plateBean = PlateBean.getInstence();
                        // The key joins plateGroupId, plateId, exchangeNo and commodityNo, e.g. G1
                        // + P2 + X + C gives G1P2XC, so the same commodity in the same board and
                        // group maps to one row and createOrUpdate replaces it; a null part
                        // becomes the text null through Java string concatenation.
                        plateBean.setPrimaryKey(CommonUtils.fillIfEmpty(plateList.get(i).getPlateGroupId()
                                + plateList.get(i).getPlateId() + plateList.get(i).getExchangeNo()
                                + plateList.get(i).getCommodityNo()));
                        plateBean.setExchangeNo(CommonUtils.fillIfEmpty(plateList.get(i).getExchangeNo()));
                        plateBean.setCommodityNo(CommonUtils.fillIfEmpty(plateList.get(i).getCommodityNo()));
                        plateBean.setCommodityType(CommonUtils.fillIfEmpty(plateList.get(i).getCommodityType()));
                        plateBean.setGroupSortId(plateList.get(i).getGroupSortId());
                        plateBean.setPlateGroupId(CommonUtils.fillIfEmpty(plateList.get(i).getPlateGroupId()));
                        plateBean.setPlateGroupName(CommonUtils.fillIfEmpty(plateList.get(i).getPlateGroupName()));
                        plateBean.setPlateId(CommonUtils.fillIfEmpty(plateList.get(i).getPlateId()));
                        plateBean.setPlateName(CommonUtils.fillIfEmpty(plateList.get(i).getPlateName()));
                        plateBean.setSortId(plateList.get(i).getSortId());
                        plateBean.setUpdateDate(plateList.get(i).getUpdateDate());
                        plateBean.setDelFlag(CommonUtils.fillIfEmpty(plateList.get(i).getDelFlag()));
                        plateBean.setPlateGroupNameEn(CommonUtils.fillIfEmpty(plateList.get(i).getPlateGroupNameEn()));
                        plateBean.setPlateNameEn(CommonUtils.fillIfEmpty(plateList.get(i).getPlateNameEn()));
						// A failing row is logged and skipped so the remaining rows of the batch
						// are still written.
						try {
							plateDaoOpen.createOrUpdate(plateBean);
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
	 * 返回updatedate中值最大的一条记录的updatedate的值
	 * @return
	 */
	public String getMaxUpDate(){
		if(null == plateDaoOpen){
			return null;
		}
		String updatedate = null;
		try {
			QueryBuilder<PlateBean, Integer> queryBuilder = plateDaoOpen.queryBuilder();
			// Sorting updateDate descending and taking the first row yields the largest value; an
			// empty table gives null.
			PlateBean queryForFirst = queryBuilder
					.orderBy("updateDate", false).queryForFirst();
			if (queryForFirst == null) {
				updatedate = null;
			} else {
				updatedate = queryForFirst.getUpdateDate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return updatedate;
	}
	
	/**
	 * 删除delflag为1的数据
	 */
	public void deleteByDelflag(){
		try {
			DeleteBuilder<PlateBean, Integer> deleteBuilder = plateDaoOpen.deleteBuilder();
			// Removes every row whose delFlag equals the string 1; rows with any other flag value
			// remain.
			deleteBuilder.where().eq("delFlag", "1");
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取期货版块名称的集合
	 * @return
	 */
	public List<String> getFuturesPlateName(){
		try {
			QueryBuilder<PlateBean, Integer> queryBuilder = plateDaoOpen.queryBuilder();
			// Only plateName is loaded, and distinct keeps one row per name in ascending sortId
			// order; the LIKE 0% filter keeps futures boards.
			Where<PlateBean, Integer> where = queryBuilder.selectColumns("plateName").distinct().orderBy("sortId", true).where();
			List<PlateBean> queryForAll = where.like("commodityType", "0%").query();
			// An empty result falls through to return null rather than an empty list, so callers
			// must check for null.
			if(null != queryForAll && queryForAll.size()>0){
				List<String> list = new ArrayList<>();
				for (int i = 0; i < queryForAll.size(); i++) {
					list.add(queryForAll.get(i).getPlateName());
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public List<PlateBean> getFuturesPlateBeans(){
		try {
			QueryBuilder<PlateBean, Integer> queryBuilder = plateDaoOpen.queryBuilder();
			// Only plateName and plateNameEn are loaded into the returned beans; their other
			// fields keep default values.
			Where<PlateBean, Integer> where = queryBuilder.selectColumns("plateName").selectColumns("plateNameEn").distinct().orderBy("sortId", true).where();
			return where.like("commodityType", "0%").query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 期货主力中对版块分类
	 * @return
	 */
	public List<String> getFuturesMainContractPlateName(){
		String sql = null;
		// The English name column is selected when Global.appUseUSLanguage is set; both statements
		// are otherwise identical.
		if(Global.appUseUSLanguage){
			// Subquery b builds keys as exchangeNo||contractNo from maincontract rows of type 00,
			// e.g. X and C1 give XC1, and a futures row whose primaryKey is XC1 counts as a main
			// contract; those rows are matched to futures boards by exchange and commodity, and
			// GROUP BY the name leaves one row per board ordered by sortId.
			sql = "select c.plateNameEn,c.sortId from (select * from plate where commodityType like '0%' ) c," +
					"(SELECT commodityNo,exchangeNo,contractNo,contractName,dotNum,lowerTick," +
					"upperTick,upperTick2,tickPrice,exchangeNo2,commodityType,currencyNo," +
					"futuresType,commodityNo,isSfuture,commdityOrder,commodityName,code " +
					"FROM futures a ," +
					"( " +
					"SELECT exchangeNo||contractNo key from maincontract where commodityType= '00' " +
					") b where a.primaryKey=b.key ORDER BY a.commdityOrder,code " +
					") d where c.exchangeNo=d.exchangeNo and c.commodityNo=d.commodityNo " +
					"GROUP BY plateNameEn ORDER BY c.sortId";
		}else {
			sql = "select c.plateName,c.sortId from (select * from plate where commodityType like '0%' ) c," +
					"(SELECT commodityNo,exchangeNo,contractNo,contractName,dotNum,lowerTick," +
					"upperTick,upperTick2,tickPrice,exchangeNo2,commodityType,currencyNo," +
					"futuresType,commodityNo,isSfuture,commdityOrder,commodityName,code " +
					"FROM futures a ," +
					"( " +
					"SELECT exchangeNo||contractNo key from maincontract where commodityType= '00' " +
					") b where a.primaryKey=b.key ORDER BY a.commdityOrder,code " +
					") d where c.exchangeNo=d.exchangeNo and c.commodityNo=d.commodityNo " +
					"GROUP BY plateName ORDER BY c.sortId";
		}

		try {
			List<String[]> plates = plateDaoOpen.queryRaw(sql).getResults();
			List<String> list = new ArrayList<>();
			for (int i = 0; i < plates.size(); i++) {
				// Column 0 is the board name in the chosen language; sortId in column 1 only
				// drives the ordering.
				list.add(plates.get(i)[0]);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 获取股票版块名称的集合
	 * @param markets 场
	 * @return
	 */
	public List<String> getStockPlateNameList(String markets){
		// The exchanges come from SysDictDao for the given markets value; a null list makes the
		// method return null without querying.
		List<String> exList = AccessDbManager.create(SysDictDao.class).getExchangeNameListByType(markets);
		List<PlateBean> queryForAll = null;
		if(null != exList){
			try {
				// Keeps stock boards (commodityType starting with 1) on those exchanges, one row
				// per name in sortId order; unlike getFuturesPlateName, an empty result yields an
				// empty list.
				queryForAll = plateDaoOpen.queryBuilder().distinct().orderBy("sortId", true).selectColumns("plateName").where().in("exchangeNo", exList.toArray(new Object[exList.size()])).and().like("commodityType", "1%").query();
				if(null != queryForAll){
					List<String> list = new ArrayList<>();
					for (int i = 0; i < queryForAll.size(); i++) {
						list.add(queryForAll.get(i).getPlateName());
					}
					return list;
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	/**
	 * 期货分版块的合约列表
	 * @param plateNames
	 * @return
	 */
	public List<ContractInfo> getFuturesPlateList(String plateNames){
		// The board name is bound to the ? placeholder; futures rows are joined to that board's
		// commodity and exchange pairs and ordered by contractOrder, then code, and the array
		// indices below follow the column order of this select.
		String sql="select exchangeNo,code,contractName," +
				 "dotNum,lowerTick,upperTick,upperTick2,tickPrice," +
				 "exchangeNo2,commodityType,currencyNo,futuresType," +
				 "commodityNo,isSfuture,contractOrder,commodityName,contractNo from " +
					"(select * FROM futures a, " +
					"(select commodityNo,exchangeNo " +
					"from plate where plateName = ? )" +
					" b where a.commodityNo=b.commodityNo and a.exchangeNo=b.exchangeNo " +
					")" +
					" ORDER BY contractOrder,code";
		try {
			List<String[]> list = plateDaoOpen.queryRaw(sql,plateNames).getResults();
			List<ContractInfo> contractInfos = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				ContractInfo contractInfo = new ContractInfo(0);
				contractInfo.setExchangeNo(list.get(i)[0]);
				contractInfo.setContractNo(list.get(i)[1]);
				contractInfo.setContractName(list.get(i)[2]);
				// The combined key is exchangeNo followed by code, e.g. X and C1 give XC1.
				contractInfo.setExchange_Contract(list.get(i)[0]+list.get(i)[1]);
				// Numeric columns are parsed directly; a null or non-numeric value raises a
				// runtime exception, which leaves the method because only SQLException is caught.
				contractInfo.setFDotNum(Integer.parseInt(list.get(i)[3]));
				contractInfo.setFLowerTick(Double.parseDouble(list.get(i)[4]));
				contractInfo.setFUpperTick(Double.parseDouble(list.get(i)[5]));
				contractInfo.setFUpperTick2(Double.parseDouble(list.get(i)[6]));
				contractInfo.setFTickPrice(Double.parseDouble(list.get(i)[7]));
				contractInfo.setExchangeNo2(list.get(i)[8]);
				contractInfo.setCommodityType(list.get(i)[9]);
				contractInfo.setCurrencyNo(list.get(i)[10]);
				contractInfo.setContractType(list.get(i)[11]);
				contractInfo.setCommodityNo(list.get(i)[12]);
				// Only the text 1 marks the contract as true; any other value gives false.
				contractInfo.setSFutures(list.get(i)[13].equals("1") ? true : false);
				contractInfo.setContractOrder(Integer.parseInt(list.get(i)[14]));
				contractInfo.setCommodityName(list.get(i)[15]);
				contractInfos.add(contractInfo);
			}

			//更新布局排序数据
			Global.chosenContractList.clear();
			Global.futuresLocateList.clear();
			// Cleared together with the Global lists so the de-duplication matches the locate list
			// being rebuilt.
			commodityNoList.clear();

			if(contractInfos.size()>0){
				for (int i = 0; i < contractInfos.size(); i++) {
					Global.chosenContractList.add(contractInfos.get(i));
				}
				for (int i = 0; i < contractInfos.size(); i++) {
					ContractInfo info=contractInfos.get(i);
					String contractNo = info.getContractNo();
					String commodityNo = info.getCommodityNo();
					// A commodity gets one locate entry, at its first contract in sort order whose
					// contractNo neither starts with the commodity number written twice nor ends
					// with 0000; for commodity AB, ABAB12 and AB0000 are skipped and AB12 is
					// taken.
					String dress = commodityNo+commodityNo;
					if(!commodityNoList.contains(commodityNo) && !contractNo.startsWith(dress) && !contractNo.endsWith("0000")){
						// The entry label is the commodity number in English mode and the
						// commodity name otherwise.
						if (Global.appUseUSLanguage) {
							Global.futuresLocateList.add(info.getCommodityNo());
						} else {
							Global.futuresLocateList.add(info.getCommodityName());
						}
						commodityNoList.add(commodityNo);
					}
				}
			}
			// Returns the shared Global list itself, not a copy, so a later call to this method or
			// to getStockPlateList changes it.
			return Global.chosenContractList;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 获取期货版主力合约列表
	 * @return
	 */
	public List<ContractInfo> getMainContractInfo(String plateName, List<ContractInfo> list){
		try {
			List<ContractInfo> mainContractInfos = new ArrayList<>();
			QueryBuilder<PlateBean, Integer> queryBuilder = plateDaoOpen.queryBuilder();
			// Board rows are read in commodityNo order; a board with no futures rows makes the
			// method return null.
			Where<PlateBean, Integer> where = queryBuilder.orderBy("commodityNo", true).where();
			List<PlateBean> query = where.eq("plateName", plateName).and().like("commodityType", "0%").query();
			if(null == query || query.size()==0){
				return null;
			}
			for (int i = 0; i < query.size(); i++) {
				String commodityNo = query.get(i).getCommodityNo();
				String exchangeNo = query.get(i).getExchangeNo();
				// Takes the first entry of the passed list matching both commodity and exchange
				// and stops there, so each board row contributes at most one contract; null
				// entries are skipped.
				for (int j = 0; j < list.size(); j++) {
					ContractInfo contractInfo = list.get(j);
					if(null != contractInfo && contractInfo.getCommodityNo().equals(commodityNo) && contractInfo.getExchangeNo().equals(exchangeNo)){
					
							mainContractInfos.add(contractInfo);

						break;
					}
				}
			}
			// Orders the matches by getCommdityOrder ascending, equal orders comparing as 0.
			Collections.sort(mainContractInfos, new Comparator<ContractInfo>() {

				@Override
				public int compare(ContractInfo lhs, ContractInfo rhs) {
					if(lhs.getCommdityOrder()>rhs.getCommdityOrder()){
						return 1;
					}else if (lhs.getCommdityOrder()<rhs.getCommdityOrder()) {
						return -1;
					}else {
						return 0;
					}
				}
			});
			for (int i = 0; i < mainContractInfos.size(); i++) {
				LogUtils.e("ssss",mainContractInfos.get(i).getCommdityOrder()+"----"+mainContractInfos.get(i).getContractName());
			}
			return mainContractInfos;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 指定页的股票版块的合约列表
	 * @param plateName
	 * @param from 查询的起始位置
	 * @param paegPerCount 每页加载的合约数目
	 * @return
	 */
	public List<ContractInfo> getStockPlateList(String plateName, Object[] text, long from , long paegPerCount){
		try {
			// Paging runs on rows grouped by commodityNo, one per commodity in sortId order; from
			// 20 with paegPerCount 20 returns the 21st to 40th commodity, and text supplies the
			// allowed exchange numbers.
			plateBeanList = plateDaoOpen.queryBuilder().orderBy("sortId", true).offset(from)
					.limit(paegPerCount)
					.groupBy("commodityNo")
					.where().eq("plateName", plateName).and().in("exchangeNo", text).and()
					.like("commodityType", "1%")
					.query();
			// An empty page shows a short toast and returns null without touching the Global
			// lists.
			if (plateBeanList == null || plateBeanList.size() == 0) {
				ToastUtil.showShort(context.getString(R.string.platedao_havenostock));
				return null;
			}
			Global.chosenContractList.clear();
			// Stock pages leave futuresLocateList empty; only getFuturesPlateList fills it.
			Global.futuresLocateList.clear();
			for (int i = 0; i < plateBeanList.size(); i++) {
				// The stock key is exchangeNo combined with commodityNo; commodities StockDao
				// cannot resolve are dropped, so a page can hold fewer than paegPerCount
				// contracts.
				ContractInfo contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(plateBeanList.get(i).getExchangeNo(),plateBeanList.get(i).getCommodityNo()));
				if(null != contractInfo){
					Global.chosenContractList.add(contractInfo);
				}
			}
			return Global.chosenContractList;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 删除表信息
	 */
	public void delete(){
		try {
			// The table is cleared by a raw statement run through executeRaw.
			plateDaoOpen.executeRaw("delete from plate");

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 释放helper
	 */
	public void releaseHelper(){
		// helper is set to null afterwards, so repeat calls do nothing; plateDaoOpen is still
		// held.
		if(helper != null) {
			OpenHelperManager.releaseHelper();
			helper.close();
			helper = null;
		}
	}

	/**
	 * 通过查询条件获取版块ID
	 * @param exchangeNo
	 * @param plateName
	 * @return
	 */
	public String getPlateId(String exchangeNo, String plateName) {
		try {
			PlateBean queryForFirst = null;
			if (null != plateDaoOpen) {
				QueryBuilder<PlateBean, Integer> queryBuilder = plateDaoOpen.queryBuilder();
				// No commodityType filter, so a futures or a stock row can match; the first match
				// decides the id.
				queryForFirst = queryBuilder.where().eq("exchangeNo", exchangeNo).and()
						.eq("plateName", plateName).queryForFirst();
			} else {
				return null;
			}
			if (null == queryForFirst) {
				return null;
			}
			return queryForFirst.getPlateId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取版块名称
	 * @param exchangeNo
	 * @param plateid 版块ID
	 * @return
	 */
	public String getPlateName(String exchangeNo, int plateid){
		try {
			PlateBean queryForFirst = null;
			if(null != plateDaoOpen){
				QueryBuilder<PlateBean, Integer> queryBuilder = plateDaoOpen.queryBuilder();
				// Only stock boards (commodityType starting with 1) match; a missing match or a
				// null Dao returns null.
				queryForFirst = queryBuilder.where().eq("exchangeNo", exchangeNo).and().eq("plateId", plateid).and().like("commodityType", "1%").queryForFirst();
			}else {
				return null;
			}
			if(null == queryForFirst){
				return null;
			}
			return queryForFirst.getPlateName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	
}
