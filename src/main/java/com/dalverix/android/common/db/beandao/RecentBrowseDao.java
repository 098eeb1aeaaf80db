/*
 * Keeps a per-user history of recently viewed contracts in the RecentBrowseBean table through an
 * ORMLite Dao from DatabaseHelper. add turns a ContractInfo into a row keyed by exchange and
 * contract number, tags it with a short contract type code and gives it a sortNo one above the
 * current maximum, so the latest view sorts first. getMyChooseContractInfoList reads the user's
 * newest rows and, by commodity type and contract type code, asks the futures, options, turbine,
 * stock-option or stock DAO for the full ContractInfo. The codes written in add must match the
 * branches of that lookup or the row is silently left out.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.RecentBrowseBean;
import com.dalverix.android.common.db.DatabaseHelper;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.common.utils.StringUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RecentBrowseDao extends BaseDao {

	private Dao<RecentBrowseBean, Integer> daoOpen;
	private Context context;
	/**
	 * Holds the sortNo last assigned by add; it is reloaded from the table on each add.
	 */
	private int maxSortNo;
	private DatabaseHelper helper;

	private StockDao stockDao;
	private FuturesDao futuresDao;
	private OptionsDao optionsDao;
	private TurbineDao turbineDao;

	public RecentBrowseDao(Context context) {
		this.context = context.getApplicationContext();
		try {
			helper = DatabaseHelper.getHelper(context.getApplicationContext());
			daoOpen = helper.getDao(RecentBrowseBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public RecentBrowseDao() {
		this(GlobalBaseApp.getInstance());
	}

	/**
	 * 
	 * @param contractInfo
	 * @return
	 */
	public boolean add(ContractInfo contractInfo) {
		if (contractInfo == null) {
			return false;
		}
		// The maximum is taken over all rows regardless of user; an empty table gives -1, so the
		// first row gets sortNo 0.
		maxSortNo = getMaxSortNo();
		try {
			RecentBrowseBean instance = RecentBrowseBean.getInstance();
			instance.setExchangeNo(contractInfo.getExchangeNo());
			// The key is exchangeNo combined with contractNo, so viewing the same contract again
			// replaces its row through createOrUpdate and moves it to the top with a new sortNo.
			instance.setPrimaryKey(StringUtils.combineString(contractInfo.getExchangeNo(),
					contractInfo.getContractNo()));
			instance.setContractName(contractInfo.getContractName());
			instance.setContractNo(contractInfo.getContractNo());
			instance.setCommodityType(contractInfo.getCommodityType());
			instance.setUpdateDate(System.currentTimeMillis());
			// Futures type 00 maps to O for options and F otherwise; stock type 10 maps to T when
			// contractType is 1, SO for stock option codes and S otherwise; 01 maps to CF; any
			// other type stores an empty code.
			if (contractInfo.getCommodityType().equals("00")) {
				if (contractInfo.getContractType().equals("O")) {
					instance.setContractType("O");
				} else {
					instance.setContractType("F");
				}
			} else if (contractInfo.getCommodityType().equals("10")) {
				if (contractInfo.getContractType().equals("1")) {
					instance.setContractType("T");
				} else if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
					instance.setContractType("SO");
				}else {
					instance.setContractType("S");
				}
			}else if (contractInfo.getCommodityType().equals("01")) {
				instance.setContractType("CF");
			} else {
				instance.setContractType("");
			}
			// Pre-increment assigns one above the maximum, e.g. a maximum of 7 gives 8.
			instance.setSortNo(++maxSortNo);
			String currentUserId = PreferenceManager.getInstance().getCurrentUserId();
			// An empty user id is stored as 0, the same default the lookup uses.
			instance.setUserId(TextUtils.isEmpty(currentUserId) ? "0" : currentUserId);
			daoOpen.createOrUpdate(instance);
			LogUtils.i("sortno:" + maxSortNo);
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}


	/**
	 * Stores the bean exactly as given, without assigning sortNo, user or update time.
	 */
	public void add(RecentBrowseBean recentBrowseBean){
		try {
			daoOpen.createOrUpdate(recentBrowseBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public List<ContractInfo> getMyChooseContractInfoList(String tag, String mainTag) {
		try {
			String currentUserId = PreferenceManager.getInstance().getCurrentUserId();
			if (TextUtils.isEmpty(currentUserId)) {
				currentUserId = "0";
			}

			List<ContractInfo> contractInfosList = new ArrayList<>();
			// 为空则查询历史,否则返回null
			List<RecentBrowseBean> mMyChooseBeansList = null;
			if (tag == null) {
				QueryBuilder<RecentBrowseBean, Integer> builder = daoOpen.queryBuilder();
				// The 20 highest sortNo values for this user come first, newest view on top.
				Where<RecentBrowseBean, Integer> where = builder.orderBy("sortNo", false).limit(20l)
						.where();
				mMyChooseBeansList = where.eq("userId", currentUserId).query();
			}
			if (mMyChooseBeansList == null) {
				return null;
			}
			for (int i = 0; i < mMyChooseBeansList.size(); i++) {
				RecentBrowseBean recentBrowseBean = mMyChooseBeansList.get(i);
				LogUtils.i("MYCHooseDao....", recentBrowseBean.toString());
				ContractInfo contractInfo = null;
				if (recentBrowseBean.getCommodityType().equals("00")) {// 期货(期权)	
					// F, LX and S rows resolve through FuturesDao and O rows through OptionsDao; a
					// code matching no branch leaves contractInfo null and the row is dropped, so
					// fewer than 20 contracts can come back.
					if (recentBrowseBean.getContractType().equals("F")|| recentBrowseBean.getContractType().equals("LX")|| recentBrowseBean.getContractType().equals("S")) {
						contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(StringUtils.combineString(recentBrowseBean.getExchangeNo(),recentBrowseBean.getContractNo()));
					}else if (recentBrowseBean.getContractType().equals("O")) {
						contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(StringUtils.combineString(recentBrowseBean.getExchangeNo(),recentBrowseBean.getContractNo()));
					}
				} else if (recentBrowseBean.getCommodityType().equals("10")) {// 股票(涡轮，窝轮)
					if (recentBrowseBean.getContractType().equals("T")) {
						contractInfo = AccessDbManager.create(TurbineDao.class).getStockBeanByPrimaryKey(StringUtils.combineString(recentBrowseBean.getExchangeNo(),recentBrowseBean.getContractNo()));
					} else if(recentBrowseBean.getContractType().equals("SO")){  //股票期权
						contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(recentBrowseBean.getExchangeNo(), recentBrowseBean.getContractNo());
					}else {
						contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(recentBrowseBean.getExchangeNo(),recentBrowseBean.getContractNo()));
					}
				} else if(recentBrowseBean.getCommodityType().equals("01")){
					// Type 01 rows, stored as CF by add, are resolved through FuturesDao whatever
					// their contract type.
					contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(StringUtils.combineString(recentBrowseBean.getExchangeNo(),recentBrowseBean.getContractNo()));
				}
				if (contractInfo != null) {
					contractInfosList.add(contractInfo);
				}
			}
			return contractInfosList;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取最大的sortno值
	 * 
	 * @return
	 */
	public int getMaxSortNo() {
		try {
			QueryBuilder<RecentBrowseBean, Integer> builder = daoOpen.queryBuilder();
			// Highest sortNo across every user; an empty table or a query error returns -1.
			RecentBrowseBean myChooseBean = builder.orderBy("sortNo", false).queryForFirst();
			if (myChooseBean == null) {
				LogUtils.i("myChooseBean为空。。。");
				return -1;
			}

			LogUtils.i("最大的sortno:" + myChooseBean.getSortNo());
			return myChooseBean.getSortNo();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * 根据primarykey 删除数据
	 * 
	 * @param primarykey
	 * @return
	 */
	public boolean deleteByPrimary(String primarykey) {
		try {
			DeleteBuilder<RecentBrowseBean, Integer> builder = daoOpen.deleteBuilder();
			// Deletes every row with this key and returns true even when no row matched; only an
			// SQLException gives false.
			builder.where().eq("primaryKey", primarykey);
			builder.delete();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}
}
