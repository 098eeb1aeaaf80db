/*
 * Keeps a local table of stock records in step with server data and turns its rows into
 * ContractInfo objects for quote, search, watch-list and short-selling screens. Writes come in
 * through add, which upserts a server batch, and through deleteByDelflag and delete, which remove
 * rows. Reads run ORMLite query builders on the single Dao made in the constructor, and every
 * method shares that Dao and the helper it came from. Most lookups find a row by its primaryKey
 * column, the exchange number combined with the stock number, and copy fields across in the same
 * way. Tick-size data is not stored here, so it is fetched from UpperTickDao using the row's
 * upperTickCode.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.businessmodel.db.StockBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetStockBean;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.dalverix.android.common.db.SqliteDBManager;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each public method catches its own exceptions, prints the stack trace and returns a fallback
 * instead of throwing, so callers must handle null, "", 0 or 1 depending on the method.
 */
public class StockDao extends BaseDao {

	/**
	 * This is the application context, not the caller's, and it is used only to build the
	 * SqliteDBManager on demand.
	 */
	private Context context;
	
	/**
	 * This is the shared database helper behind stockDaoOpen; releaseHelper sets it to null, so it
	 * must not be called while other methods still run.
	 */
	private RawDataBaseHelper helper;
	
	/**
	 * This Dao is created once in the constructor and stays null if getDao throws, in which case
	 * each later query fails inside its try block.
	 */
	private Dao<StockBean, Integer> stockDaoOpen;
	/**
	 * It starts as null and is made on the first deleteByDelflag call that finds flagged rows,
	 * then reused.
	 */
	private SqliteDBManager manager;
	
	/**
	 * The helper is looked up through the application context, so this DAO never keeps a reference
	 * to an Activity passed in by a caller.
	 */
	public StockDao(Context context) {
		this.context = context.getApplicationContext();
		helper = RawDataBaseHelper.getInstance(context.getApplicationContext());
		try {
			stockDaoOpen = helper.getDao(StockBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Falls back to the global application instance for callers that have no Context at hand.
	 */
	public StockDao() {
		this(GlobalBaseApp.getInstance());
	}
	
	
	/**
	 * Upserts every server record as one ORMLite batch task, so all writes go through a single
	 * callBatchTasks call instead of one call per row.
	 */
	public void add(final List<GetStockBean.ScStockBean> stockList) {
		try {
			stockDaoOpen.callBatchTasks(new Callable<Object>() {

				@Override
				public Object call() throws Exception {
					// The key column is set to the exchange number combined with the stock number,
					// which is the same form deleteByDelflag and the lookups rebuild with
					// StringUtils.combineString.
					for (int i = 0; i < stockList.size(); i++) {
						StockBean stockBean = StockBean.getInstence();
						stockBean.setPrimaryKey(CommonUtils.fillIfEmpty(StringUtils.combineString(stockList.get(i).getExchangeNo(), stockList.get(i).getStockNo())));
						stockBean.setUpdateDate(CommonUtils.fillIfEmpty(stockList.get(i).getUpdateDate()));
						stockBean.setRegDate(CommonUtils.fillIfEmpty(stockList.get(i).getRegDate()));
						stockBean.setPyName(CommonUtils.fillIfEmpty(stockList.get(i).getPyName()));
						stockBean.setCommodityType(CommonUtils.fillIfEmpty(stockList.get(i).getCommodityType()));
						stockBean.setCurrencyName(CommonUtils.fillIfEmpty(stockList.get(i).getCurrencyName()));
						stockBean.setCurrencyNo(CommonUtils.fillIfEmpty(stockList.get(i).getCurrencyNo()));
						stockBean.setExchangeNo(CommonUtils.fillIfEmpty(stockList.get(i).getExchangeNo()));
						// The numeric fields lotSize, sellMax and sellRate are copied as they are,
						// while the text fields go through CommonUtils.fillIfEmpty.
						stockBean.setLotSize(stockList.get(i).getLotSize());
						stockBean.setMortgagePercent(CommonUtils.fillIfEmpty(stockList.get(i).getMortgagePercent()));
						stockBean.setStockName(CommonUtils.fillIfEmpty(stockList.get(i).getStockName()));
						stockBean.setStockNo(CommonUtils.fillIfEmpty(stockList.get(i).getStockNo()));
						stockBean.setStockType(CommonUtils.fillIfEmpty(stockList.get(i).getStockType()));
						stockBean.setUpperTickCode(CommonUtils.fillIfEmpty(stockList.get(i).getUpperTickCode()));
						stockBean.setDelFlag(CommonUtils.fillIfEmpty(stockList.get(i).getDelFlag()));
						stockBean.setSettleType(CommonUtils.fillIfEmpty(stockList.get(i).getSettleType()));
						stockBean.setCanSell(CommonUtils.fillIfEmpty(stockList.get(i).getCanSell()));
						stockBean.setSellMax(stockList.get(i).getSellMax());
						stockBean.setSellRate(stockList.get(i).getSellRate());
						stockBean.setStockCommodityNo(CommonUtils.fillIfEmpty(stockList.get(i).getStockCommodityNo()));
						stockBean.setIsStockOption(CommonUtils.fillIfEmpty(stockList.get(i).getIsStockOption()));
						stockBean.setShareDate(CommonUtils.fillIfEmpty(stockList.get(i).getShareDate()));
						stockBean.setIsPinkSheet(CommonUtils.fillIfEmpty(stockList.get(i).getIsPinkSheet()));
						stockBean.setStockNameEn(CommonUtils.fillIfEmpty(stockList.get(i).getStockNameEn()));
						// A failing row is caught here so that one bad record does not abort the
						// rest of the batch; only an exception outside this catch reaches the
						// outer handler.
						try {
							stockDaoOpen.createOrUpdate(stockBean);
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
	 * Sorts updateDate in descending order and takes the first row, which gives the largest stored
	 * update-date text. It returns null both for an empty table and on error, so callers cannot
	 * tell the two apart.
	 */
	public String getMaxUpDate() {
		try {
			StockBean stock =  stockDaoOpen.queryBuilder().orderBy("updateDate", false).queryForFirst();
			if (stock == null) {
				return null;
			}
			return stock.getUpdateDate();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Returns all rows of one exchange sorted by stockNo, or null if the query fails; an exchange
	 * with no rows gives an empty list, not null.
	 */
	public List<StockBean> getStockList(String exchangeNo) {
		List<StockBean> list;
		try {
			list = stockDaoOpen.queryBuilder().orderBy("stockNo", true).
					where().eq("exchangeNo", exchangeNo).query();
			LogUtils.i("tag", "全部股票" + list.size());
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Removes rows whose delFlag is the text "1". It first drops the matching keys from the
	 * MyChoose and RemindContract tables, and only then calls the raw table manager on "stock".
	 */
	public void deleteByDelflag(){
		try {
			List<StockBean> list = stockDaoOpen.queryBuilder().where().eq("delFlag", "1").query();
			if (list!=null && list.size()>0) {
				// The walk runs from the last index down to 0, and each pass rebuilds the combined
				// key from exchangeNo and stockNo for both related deletes.
				for (int i = list.size()-1; i >= 0; i--) {
					AccessDbManager.create(MyChooseDao.class).deleteByPrimary(StringUtils.combineString(list.get(i).getExchangeNo(),
							list.get(i).getStockNo()));
					AccessDbManager.create(RemindContractDao.class).delete(StringUtils.combineString(list.get(i).getExchangeNo(), list.get(i).getStockNo()));
				}
				// The manager is built only when there are flagged rows, so a call that finds none
				// touches neither the related tables nor the raw manager.
				if (manager == null) {
					manager = new SqliteDBManager(context);
				}
				manager.deleteOutdataFromTable("stock", null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a ContractInfo from the row whose primaryKey matches, and returns null when there is
	 * no row or on error.
	 */
	public ContractInfo getContractInfoByStockNo(String primaryKey) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
			if (stockBean != null) {
				ContractInfo contractInfo = new ContractInfo(0);
				contractInfo.setExchangeNo(stockBean.getExchangeNo());
				contractInfo.setContractNo(stockBean.getStockNo());
				contractInfo.setContractName(stockBean.getStockName());
				contractInfo.setCommodityType(stockBean.getCommodityType());
				contractInfo.setCurrencyNo(stockBean.getCurrencyNo());
				// The exchange and contract numbers are joined with a comma, so exchange "EX" and
				// stock "0001" give "EX,0001".
				contractInfo.setExchange_Contract(contractInfo.getExchangeNo() + "," + contractInfo.getContractNo());
				contractInfo.setContractType(stockBean.getStockType());
				contractInfo.setUpperTickCode(stockBean.getUpperTickCode());
				contractInfo.setStockCommodityNo(stockBean.getStockCommodityNo());
				// A null isStockOption counts as false, and only the exact upper-case "T" sets the
				// flag.
				contractInfo.setHaveStockOption(stockBean.getIsStockOption() != null && stockBean.getIsStockOption().equals("T"));
				contractInfo.setShareDate(stockBean.getShareDate());
				contractInfo.setPinkSheet(stockBean.getIsPinkSheet());
				contractInfo.setContractNameEn(stockBean.getStockNameEn());
				// marginAble is set only when securities lending is on in AccessConfig and canSell
				// is non-null. The value is trimmed before it is compared, so " 1" counts as "1",
				// and otherwise ContractInfo keeps its default.
				if (stockBean.getCanSell() != null && AccessConfig.securitiesLoan) {
					contractInfo.setMarginAble(TextUtils.equals(stockBean.getCanSell().trim(), "1"));
				}
				return contractInfo;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns the stock name for the key, or null when the row is missing or the query fails.
	 */
	public String getStockNameByPrimaryKey(String primaryKey) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
			if (stockBean !=  null) {
				return stockBean.getStockName();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Gives the same result as getUpperTickCodeByKey: the row's upperTickCode, or null when the
	 * row is missing or the query fails.
	 */
	public String getUpperTickCodeByPrimaryKey(String primaryKey) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
			if (stockBean != null) {
				return stockBean.getUpperTickCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Runs two lookups in a row: the tick code comes from this table, then the decimal count for
	 * currPrice comes from UpperTickDao. An unknown key passes a null tick code on to
	 * UpperTickDao.
	 */
	public int getDotNumByKeyAndCurrPrice(String primaryKey, String currPrice) {
		String upperTickCode = getUpperTickCodeByPrimaryKey(primaryKey);
		return AccessDbManager.create(UpperTickDao.class).getDotNumByUpperTickCode(upperTickCode, currPrice);
	}
	
	/**
	 * Returns the currency name of whichever row matches the currency number first, since no order
	 * is set; it is null when none match.
	 */
	public String getCurrencyNameByCurrencyNo(String currencyNo) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("currencyNo", currencyNo).queryForFirst();
			if (stockBean != null) {
				return stockBean.getCurrencyName();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the currency name of the first matching row of the exchange, with no order set, so
	 * every row of an exchange is assumed to share one currency.
	 */
	public String getCurrencyNameByExNo(String exchangeNo) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("exchangeNo", exchangeNo).queryForFirst();
			if (stockBean != null) {
				return stockBean.getCurrencyName();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Builds the tick data for the price band that contains fLastPrice. It returns null when the
	 * stock is unknown, when no band start is found, or when a lookup throws.
	 */
	public ExcComUpperTick getExcComUpperTickByStockNo(String primaryKey, double fLastPrice) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
			if (stockBean != null) {
				// The band start is read back from the object just filled, because it then becomes
				// part of every later UpperTickDao key.
				ExcComUpperTick excComUpperTick = new ExcComUpperTick();
				// 获取该商品的价格蒋长度
				String upperTickCode = stockBean.getUpperTickCode();
				// 获取行情的前一个价格
				excComUpperTick.setFPriceFrom(AccessDbManager.create(UpperTickDao.class).getPriceFromByUpperTickCode(upperTickCode, fLastPrice));
				// The other four lookups use upperTickCode followed directly by priceFrom as their
				// key, so code "T1" with band start "0.01" gives the key "T10.01".
				String priceFrom = excComUpperTick.getFPriceFrom();
				// An empty band start would give a key made of the tick code alone, so the method
				// stops here instead of running the four lookups with it.
				if (CommonUtils.isEmpty(priceFrom)) {
					return null;
				}
				// 获取行情的精度
				excComUpperTick.setFDotNum(AccessDbManager.create(UpperTickDao.class).getDotNumByPrimaryKey(upperTickCode + priceFrom));
				// 获取最小变动值
				excComUpperTick.setFLowerTick(AccessDbManager.create(UpperTickDao.class).getLowerTickByPrimaryKey(upperTickCode + priceFrom));
				// 获取最小变动值乘数
				excComUpperTick.setFUpperTick(AccessDbManager.create(UpperTickDao.class).getUpperTickByPrimaryKey(upperTickCode + priceFrom));
				// 获取产品浮点
				excComUpperTick.setFProductDot(AccessDbManager.create(UpperTickDao.class).getProductDotByPrimaryKey(upperTickCode + priceFrom));
				// 获取升降单位
				excComUpperTick.setFUpperTickCode(upperTickCode);
				// Every field of the result comes from the same tick code and band start, so they
				// all belong to one price band.
				return excComUpperTick;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Looks up the row by primaryKey and returns its upperTickCode, or null when the row is
	 * missing or the query fails.
	 */
	public String getUpperTickCodeByKey(String primaryKey) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
			if (stockBean != null) {
				return stockBean.getUpperTickCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The default of 1 is returned both for an unknown key and on error, so callers that divide or
	 * multiply by the lot size never get 0 from this method.
	 */
	public int getLotSizeByKey(String primaryKey) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
			if (stockBean != null) {
				return stockBean.getLotSize();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 1;
	}
	
	/**
	 * Returns the stored mortgagePercent text for the key, or null.
	 */
	public String getMortgagePercentByKey(String primaryKey) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
			if (stockBean != null) {
				return stockBean.getMortgagePercent();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns the currency number for the key, or null when the row is missing or the query fails.
	 */
	public String getCurrencyNoByKey(String primaryKey) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
			if (stockBean != null) {
				return stockBean.getCurrencyNo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Searches in two passes and picks one of four query shapes by which of exno and stockType are
	 * null, adding equality filters for the non-null ones. The first pass is a prefix match on
	 * stockName, stockNameEn, stockNo and pyName, limited to 20 rows.
	 */
	public List<ContractInfo> getInfoListBySearch(String key, String exno, String stockType) {
		try {
			List<StockBean> tempList = new ArrayList<StockBean>();
			List<StockBean> stockList;
			// Only this unfiltered branch sorts by exchangeNo before stockNo; the three filtered
			// branches sort by stockNo alone.
			if (exno == null && stockType== null) {
				stockList = stockDaoOpen.queryBuilder().orderBy("exchangeNo", true).orderBy("stockNo", true).limit(20l).
						where().like("stockName", key + "%").or().like("stockNameEn", key + "%").or().like("stockNo", key + "%").or().like("pyName", key + "%").query();
				if (stockList != null && !stockList.isEmpty()) {
					tempList.addAll(stockList);
				}
				// Second pass: the pattern "_%key%" needs at least one character before the key.
				// A row the first pass found may match it too; addNew skips it and fills the
				// remaining slots, for example 20 - 15 = 5.
				if (tempList.size() < 20) {
					stockList = stockDaoOpen.queryBuilder().orderBy("exchangeNo", true).orderBy("stockNo", true).limit(20l).
							where().like("stockName", "_%" + key+"%").or().like("stockNameEn", "_%" + key + "%").or().like("stockNo", "_%" + key +"%" ).or().like("pyName", "_%" + key +"%" ).query();
					if (stockList != null && !stockList.isEmpty()) {
						addNew(tempList, stockList, StockBean::getPrimaryKey);
					}
				}
			}else if (exno != null && stockType != null) {
				// ORMLite combines chained clauses from left to right, so the two equality filters
				// here apply to the whole OR group of LIKE clauses and not just to the last one.
				stockList = stockDaoOpen.queryBuilder().orderBy("stockNo",true).limit(20l)
						.where().like("stockName", key+"%").or().like("stockNameEn", key+"%").or().like("stockNo", key + "%").or().like("pyName", key+"%").and().eq("exchangeNo", exno).and().eq("stockType", stockType).query();
				if (stockList != null && !stockList.isEmpty()) {
					tempList.addAll(stockList);
				}
				if (tempList.size()  < 20) {
					stockList = stockDaoOpen.queryBuilder().orderBy("stockNo",true).limit(20l).
							where().like("stockName", "_%" + key+"%").or().like("stockNameEn", "_%" + key+"%").or().like("stockNo", "_%" + key + "%").or().like("pyName", "_%" + key + "%").and().eq("exchangeNo", exno).and().eq("stockType", stockType).query();
					if (stockList != null && !stockList.isEmpty()) {
						addNew(tempList, stockList, StockBean::getPrimaryKey);
					}
				}
			}else if (exno != null) {
				stockList = stockDaoOpen.queryBuilder().orderBy("stockNo", true).limit(20l)
						.where().like("stockName", key+"%").or().like("stockNameEn", key+"%").or().like("stockNo", key + "%").or().like("pyName", key+"%").and().eq("exchangeNo", exno).query();
				if (stockList != null && !stockList.isEmpty()) {
					tempList.addAll(stockList);
				}
				if (tempList.size() < 20) {
					stockList = stockDaoOpen.queryBuilder().orderBy("stockNo", true).limit(20l)
							.where().like("stockName", "_%" + key + "%").or().like("stockNameEn", "_%" + key+"%").or().like("stockNo", "_%" + key + "%").or().like("pyName", "_%" + key + "%").and().eq("exchangeNo", exno).query();
					if (stockList != null && !stockList.isEmpty()) {
						addNew(tempList, stockList, StockBean::getPrimaryKey);
					}
				}
			}else {
				stockList = stockDaoOpen.queryBuilder().orderBy("stockNo",true).limit(20l)
						.where().like("stockName", key+"%").or().like("stockNameEn", key+"%").or().like("stockNo", key + "%").or().like("pyName", key+"%").and().eq("stockType", stockType).query();
				if (stockList != null && !stockList.isEmpty()) {
					tempList.addAll(stockList);
				}
				if (tempList.size()  < 20) {
					stockList = stockDaoOpen.queryBuilder().orderBy("stockNo",true).limit(20l).
							where().like("stockName", "_%" + key+"%").or().like("stockNameEn", "_%" + key+"%").or().like("stockNo", "_%" + key + "%").or().like("pyName", "_%" + key + "%").and().eq("stockType", stockType).query();
					if (stockList != null && !stockList.isEmpty()) {
						addNew(tempList, stockList, StockBean::getPrimaryKey);
					}
				}
			}

			// addNew leaves out the rows of the second pass that the first pass already found. The
			// list is still cut back to 20 here; subList is a view of tempList.
			if (tempList.size() > 20) {
				tempList = tempList.subList(0, 20);
			}

			// Each row becomes a ContractInfo with the same field mapping as
			// getContractInfoByStockNo. Rows with an empty contract number or exchange number are
			// dropped, so the result can hold fewer than 20 items.
			List<ContractInfo> infoList = new ArrayList<ContractInfo>();
			for(int i=0; i<tempList.size(); i++){
				if(tempList.get(i) != null){
					ContractInfo info = new ContractInfo(0);
					info.setCommodityType(tempList.get(i).getCommodityType());
					info.setExchangeNo(tempList.get(i).getExchangeNo());
					info.setContractNo(tempList.get(i).getStockNo());
					info.setContractName(tempList.get(i).getStockName());
					info.setCurrencyNo(tempList.get(i).getCurrencyNo());
					info.setExchange_Contract(info.getExchangeNo() + "," + info.getContractNo());
					info.setContractType(tempList.get(i).getStockType());
					info.setUpperTickCode(tempList.get(i).getUpperTickCode());
					info.setStockCommodityNo(tempList.get(i).getStockCommodityNo());
					info.setHaveStockOption(tempList.get(i).getIsStockOption() != null && tempList.get(i).getIsStockOption().equals("T"));
					info.setShareDate(tempList.get(i).getShareDate());
					info.setPinkSheet(tempList.get(i).getIsPinkSheet());
					info.setContractNameEn(tempList.get(i).getStockNameEn());
					if (tempList.get(i).getCanSell() != null && AccessConfig.securitiesLoan) {
						info.setMarginAble(TextUtils.equals(tempList.get(i).getCanSell().trim(), "1"));
					}
					if (!CommonUtils.isEmpty(info.getContractNo()) && !CommonUtils.isEmpty(info.getExchangeNo())) {
						infoList.add(info);
					}
				}
			}
			// A failed query returns null, while a search with no matches returns an empty list.
			return infoList;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Runs the same two-pass prefix-then-infix search as the unfiltered branch of
	 * getInfoListBySearch, but sorts by stockNo only. For key "AB", the first pass matches "AB%"
	 * and the second matches "_%AB%", which needs at least one character before "AB".
	 */
	public List<ContractInfo> getInfoList(String key) {
		try {
			List<StockBean> tempList = new ArrayList<StockBean>();
			List<StockBean> stockList;

			stockList = stockDaoOpen.queryBuilder().orderBy("stockNo", true).limit(20l).
					where().like("stockName", key + "%").or().like("stockNameEn", key+"%").or().like("stockNo", key + "%").or().like("pyName", key + "%").query();
			if (stockList != null && !stockList.isEmpty()) {
				tempList.addAll(stockList);
			}
			if (tempList.size() < 20) {
				stockList = stockDaoOpen.queryBuilder().orderBy("stockNo", true).limit(20l).
						where().like("stockName", "_%" + key+"%").or().like("stockNameEn", "_%" + key+"%").or().like("stockNo", "_%" + key +"%" ).or().like("pyName", "_%" + key +"%" ).query();
				if (stockList != null && !stockList.isEmpty()) {
					addNew(tempList, stockList, StockBean::getPrimaryKey);
				}
			}
			// The combined passes can hold up to 40 rows, so the result is cut back to the first
			// 20, keeping all first-pass rows first.
			if (tempList.size() > 20) {
				tempList = tempList.subList(0, 20);
			}
			List<ContractInfo> infoList = new ArrayList<ContractInfo>();
			for(int i=0; i<tempList.size(); i++){
				if(tempList.get(i) != null){
					ContractInfo info = new ContractInfo(0);
					info.setCommodityType(tempList.get(i).getCommodityType());
					info.setExchangeNo(tempList.get(i).getExchangeNo());
					info.setContractNo(tempList.get(i).getStockNo());
					info.setContractName(tempList.get(i).getStockName());
					info.setCurrencyNo(tempList.get(i).getCurrencyNo());
					info.setExchange_Contract(info.getExchangeNo() + "," + info.getContractNo());
					info.setContractType(tempList.get(i).getStockType());
					info.setUpperTickCode(tempList.get(i).getUpperTickCode());
					info.setStockCommodityNo(tempList.get(i).getStockCommodityNo());
					info.setHaveStockOption(tempList.get(i).getIsStockOption() != null && tempList.get(i).getIsStockOption().equals("T"));
					info.setShareDate(tempList.get(i).getShareDate());
					info.setPinkSheet(tempList.get(i).getIsPinkSheet());
					info.setContractNameEn(tempList.get(i).getStockNameEn());
					if (tempList.get(i).getCanSell() != null && AccessConfig.securitiesLoan) {
						info.setMarginAble(TextUtils.equals(tempList.get(i).getCanSell().trim(), "1"));
					}
					if (!CommonUtils.isEmpty(info.getContractNo()) && !CommonUtils.isEmpty(info.getExchangeNo())) {
						infoList.add(info);
					}
				}
			}
			return infoList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * Uses the same two-pass search, but only rows with isStockOption equal to "T" and the given
	 * exchangeNo are eligible in both passes.
	 */
	public List<ContractInfo> getStockListBySearch2(String key, String exchangeNo) {
		List<StockBean> tempList = new ArrayList<StockBean>();
		List<StockBean> stockList;
		try {
			stockList = stockDaoOpen.queryBuilder().orderBy("stockNo",true).limit(20l)
					.where().like("stockName", key+"%").or().like("stockNameEn", key+"%")
					.or().like("stockNo", key + "%").or().like("pyName", key + "%").and().eq("isStockOption", "T").and().eq("exchangeNo", exchangeNo).query();
			if (stockList != null && !stockList.isEmpty()) {
				tempList.addAll(stockList);
			}

			// A first pass that already returns 20 rows skips the infix pass entirely.
			if (tempList.size()  < 20) {
				stockList = stockDaoOpen.queryBuilder().orderBy("stockNo", true).limit(20l).
						where().like("stockName", "_%" + key + "%").or().like("stockNameEn", "_%" + key+"%").or().like("stockNo", "_%" + key + "%").or().like("pyName", "_%"+key+"%").and().eq("isStockOption", "T").and().eq("exchangeNo", exchangeNo).query();
				if (stockList != null && !stockList.isEmpty()) {
					addNew(tempList, stockList, StockBean::getPrimaryKey);
				}
			}

			if (tempList.size() > 20) {
				tempList = tempList.subList(0, 20);
			}
			List<ContractInfo> infoList = new ArrayList<ContractInfo>();
			for(int i=0; i<tempList.size(); i++){
				if(tempList.get(i) != null){
					ContractInfo info = new ContractInfo(0);
					info.setCommodityType(tempList.get(i).getCommodityType());
					info.setExchangeNo(tempList.get(i).getExchangeNo());
					info.setContractNo(tempList.get(i).getStockNo());
					info.setContractName(tempList.get(i).getStockName());
					info.setCurrencyNo(tempList.get(i).getCurrencyNo());
					info.setExchange_Contract(info.getExchangeNo() + "," + info.getContractNo());
					info.setContractType(tempList.get(i).getStockType());
					info.setUpperTickCode(tempList.get(i).getUpperTickCode());
					info.setStockCommodityNo(tempList.get(i).getStockCommodityNo());
					info.setHaveStockOption(tempList.get(i).getIsStockOption() != null && tempList.get(i).getIsStockOption().equals("T"));
					info.setShareDate(tempList.get(i).getShareDate());
					info.setPinkSheet(tempList.get(i).getIsPinkSheet());
					info.setContractNameEn(tempList.get(i).getStockNameEn());
					if (tempList.get(i).getCanSell() != null && AccessConfig.securitiesLoan) {
						info.setMarginAble(TextUtils.equals(tempList.get(i).getCanSell().trim(), "1"));
					}
					if (!CommonUtils.isEmpty(info.getContractNo()) && !CommonUtils.isEmpty(info.getExchangeNo())) {
						infoList.add(info);
					}
				}
			}
			return infoList;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns every option-enabled row of the exchange sorted by stockNo, with no search key and
	 * no limit, mapped to ContractInfo as in the other lists.
	 */
	public List<ContractInfo> getStockListBySearch3(String exchangeNo) {
		try {
			List<StockBean> stockList = stockDaoOpen.queryBuilder().orderBy("stockNo",true)
					.where().eq("isStockOption", "T").and().eq("exchangeNo", exchangeNo).query();
			List<ContractInfo> infoList = new ArrayList<ContractInfo>();
			for(int i=0; i<stockList.size(); i++){
				if(stockList.get(i) != null){
					ContractInfo info = new ContractInfo(0);
					info.setCommodityType(stockList.get(i).getCommodityType());
					info.setExchangeNo(stockList.get(i).getExchangeNo());
					info.setContractNo(stockList.get(i).getStockNo());
					info.setContractName(stockList.get(i).getStockName());
					info.setCurrencyNo(stockList.get(i).getCurrencyNo());
					info.setExchange_Contract(info.getExchangeNo() + "," + info.getContractNo());
					info.setContractType(stockList.get(i).getStockType());
					info.setUpperTickCode(stockList.get(i).getUpperTickCode());
					info.setStockCommodityNo(stockList.get(i).getStockCommodityNo());
					info.setHaveStockOption(stockList.get(i).getIsStockOption() != null && stockList.get(i).getIsStockOption().equals("T"));
					info.setShareDate(stockList.get(i).getShareDate());
					info.setPinkSheet(stockList.get(i).getIsPinkSheet());
					info.setContractNameEn(stockList.get(i).getStockNameEn());
					if (stockList.get(i).getCanSell() != null && AccessConfig.securitiesLoan) {
						info.setMarginAble(TextUtils.equals(stockList.get(i).getCanSell().trim(), "1"));
					}
					if (!CommonUtils.isEmpty(info.getContractNo()) && !CommonUtils.isEmpty(info.getExchangeNo())) {
						infoList.add(info);
					}
				}
			}
			return infoList;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Unlike the other lookups, this returns "" rather than null for a missing row, a null canSell
	 * or an error, so callers can compare the result without a null check.
	 */
	public String getCanSellByKey(String primaryKey) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
			if (stockBean != null && stockBean.getCanSell() != null) {
				return stockBean.getCanSell();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Returns the stockCommodityNo for the key, or null when the row is missing or the query
	 * fails.
	 */
	public String getStockCommodityNoByKey(String primaryKey) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
			if (stockBean != null) {
				return stockBean.getStockCommodityNo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns the raw row for callers that need fields no ContractInfo mapping copies, or null
	 * when no row has the key.
	 */
	public StockBean getStock(String primaryKey) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
			if (stockBean != null) {
				return stockBean;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Deletes every row of the stock table with raw SQL in one statement, without going through
	 * the ORMLite entity mapping.
	 */
	public void delete() {
		try {
			stockDaoOpen.executeRaw("delete from stock");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The helper field is set to null after release, so a second call does nothing; the Dao
	 * obtained earlier is not cleared.
	 */
	public void releaseHelper() {
		if(helper != null ) {
			OpenHelperManager.releaseHelper();
			helper.close();
			helper = null;
		}
	}
	
	/**
	 * Returns one page of an exchange's rows in stockNo order, leaving out rows whose stockType
	 * equals 8. Offset 40 with limit 20 gives the 41st to 60th matching rows.
	 */
	public List<ContractInfo> getStockByExchangeNo(String exchangeNo, long offset, long limit) {
		try {
			List<StockBean> list = stockDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(limit).where().in("exchangeNo", exchangeNo).and().ne("stockType", 8).query();
			// An empty page returns null rather than an empty list, the same value a failed query
			// gives.
			if (list != null &&  list.size() != 0) {
				List<ContractInfo> infoList = new ArrayList<ContractInfo>();
				for(int i=0; i<list.size(); i++){
					if(list.get(i) != null){
						ContractInfo info = new ContractInfo(0);
						info.setCommodityType(list.get(i).getCommodityType());
						info.setExchangeNo(list.get(i).getExchangeNo());
						info.setContractNo(list.get(i).getStockNo());
						info.setContractName(list.get(i).getStockName());
						info.setCurrencyNo(list.get(i).getCurrencyNo());
						info.setExchange_Contract(info.getExchangeNo() + "," + info.getContractNo());
						info.setContractType(list.get(i).getStockType());
						info.setUpperTickCode(list.get(i).getUpperTickCode());
						info.setStockCommodityNo(list.get(i).getStockCommodityNo());
						info.setHaveStockOption(list.get(i).getIsStockOption() != null && list.get(i).getIsStockOption().equals("T"));
						info.setShareDate(list.get(i).getShareDate());
						info.setPinkSheet(list.get(i).getIsPinkSheet());
						info.setContractNameEn(list.get(i).getStockNameEn());
						if (list.get(i).getCanSell() != null && AccessConfig.securitiesLoan) {
							info.setMarginAble(TextUtils.equals(list.get(i).getCanSell().trim(), "1"));
						}
						if (!CommonUtils.isEmpty(info.getContractNo()) && !CommonUtils.isEmpty(info.getExchangeNo())) {
							infoList.add(info);
						}
					}
				}
				return infoList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * Returns the stored sellRate, or 0 when the row is missing or the query fails.
	 */
	public double getSellRate(String primaryKey) {
		try { 
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
			if (stockBean != null) {
				return stockBean.getSellRate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Pages through the rows of one exchange whose canSell equals 1, in stockNo order. An empty
	 * page returns null.
	 */
	public List<ContractInfo> getCanSellList(String exNo, long offset, long limit) {
		try {
			List<StockBean> list = stockDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(limit)
					.where().in("exchangeNo", exNo).and().eq("canSell", 1).query();
			if (list != null && list.size() != 0) {
				List<ContractInfo> infoList = new ArrayList<ContractInfo>();
				for(int i=0; i<list.size(); i++){
					if(list.get(i) != null){
						ContractInfo info = new ContractInfo(0);
						info.setCommodityType(list.get(i).getCommodityType());
						info.setExchangeNo(list.get(i).getExchangeNo());
						info.setContractNo(list.get(i).getStockNo());
						info.setContractName(list.get(i).getStockName());
						info.setCurrencyNo(list.get(i).getCurrencyNo());
						info.setExchange_Contract(info.getExchangeNo() + "," + info.getContractNo());
						info.setContractType(list.get(i).getStockType());
						info.setUpperTickCode(list.get(i).getUpperTickCode());
						info.setStockCommodityNo(list.get(i).getStockCommodityNo());
						info.setHaveStockOption(list.get(i).getIsStockOption() != null && list.get(i).getIsStockOption().equals("T"));
						info.setShareDate(list.get(i).getShareDate());
						info.setPinkSheet(list.get(i).getIsPinkSheet());
						info.setContractNameEn(list.get(i).getStockNameEn());
						if (list.get(i).getCanSell() != null && AccessConfig.securitiesLoan) {
							info.setMarginAble(TextUtils.equals(list.get(i).getCanSell().trim(), "1"));
						}
						if (!CommonUtils.isEmpty(info.getContractNo()) && !CommonUtils.isEmpty(info.getExchangeNo())) {
							infoList.add(info);
						}
					}
				}
				return infoList;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns the option-enabled row with the smallest stockNo in the exchange, as a ContractInfo,
	 * or null when there is none.
	 */
	public ContractInfo getFirstStockOption(String exno) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().orderBy("stockNo", true)
					.where().eq("exchangeNo", exno).and().eq("isStockOption", "T").queryForFirst();
			if (stockBean != null) {
				ContractInfo contractInfo = new ContractInfo(0);
				contractInfo.setExchange_Contract(stockBean.getExchangeNo() + "," + stockBean.getStockNo());
				contractInfo.setCommodityType(stockBean.getCommodityType());
				contractInfo.setContractName(stockBean.getStockName());
				contractInfo.setContractNo(stockBean.getStockNo());
				contractInfo.setCurrencyNo(stockBean.getCurrencyNo());
				contractInfo.setExchangeNo(stockBean.getExchangeNo());
				contractInfo.setContractType(stockBean.getStockType());
				contractInfo.setUpperTickCode(stockBean.getUpperTickCode());
				contractInfo.setStockCommodityNo(stockBean.getStockCommodityNo());
				contractInfo.setHaveStockOption(stockBean.getIsStockOption() != null && stockBean.getIsStockOption().equals("T"));
				contractInfo.setShareDate(stockBean.getShareDate());
				contractInfo.setPinkSheet(stockBean.getIsPinkSheet());
				contractInfo.setContractNameEn(stockBean.getStockNameEn());
				if (stockBean.getCanSell() != null && AccessConfig.securitiesLoan) {
					contractInfo.setMarginAble(TextUtils.equals(stockBean.getCanSell().trim(), "1"));
				}
				return contractInfo;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns the stockType text for the key, or null when the row is missing or the query fails.
	 */
	public String getStockTypeByKey(String primaryKey) {
		try {
			StockBean stockBean = stockDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
			if (stockBean == null) {
				return null;
			}
			return stockBean.getStockType();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * prefix 为商品类型参数，为空则不按类型过滤；extraFilter 为 ExchangeNo 的后缀，
	 * 用于按交易所（港股、美股、韩股、新加坡股）过滤。
	 * */
	public List<ContractInfo> getMyChooseContractInfoList(String prefix, String extraFilter,Object... items) {
		// The list is created before the query, so this method returns an empty list and never
		// null, even on error.
		List<ContractInfo> infos = new ArrayList<ContractInfo>();
		try {
			List<StockBean> beans = new ArrayList<StockBean>();
			
			// With prefix null, the rows are filtered only by the keys passed in items, and
			// extraFilter is ignored.
			if(prefix == null){
				beans = stockDaoOpen.queryBuilder().where().in("primaryKey", items).
						query();
			}else if(prefix.equals("10")){
				// With prefix "10", the rows must also have commodityType "10". The suffix of
				// extraFilter then picks one fixed exchange code, so "0700.HK" takes the .HK
				// branch. A suffix that matches none of the four leaves beans empty.
				if(extraFilter == null){
					beans = stockDaoOpen.queryBuilder().where().in("primaryKey", items).and().eq("commodityType", prefix).
							query();
				}else if(extraFilter.endsWith(".HK")){
					beans = stockDaoOpen.queryBuilder().where().in("primaryKey", items).and().eq("commodityType", prefix).and().eq("exchangeNo", "HKEX").
							query();
				}else if(extraFilter.endsWith(".US")){
					beans = stockDaoOpen.queryBuilder().where().in("primaryKey", items).and().eq("commodityType", prefix).and().eq("exchangeNo", "NASD").
							query();
				}else if(extraFilter.endsWith(".KR")){
					beans = stockDaoOpen.queryBuilder().where().in("primaryKey", items).and().eq("commodityType", prefix).and().eq("exchangeNo", "KRX").
							query();
				}else if(extraFilter.endsWith(".SG")){
					beans = stockDaoOpen.queryBuilder().where().in("primaryKey", items).and().eq("commodityType", prefix).and().eq("exchangeNo", "SGXQ").
							query();
				}
			}
			
			if (beans != null) {
				// Any other non-null prefix skips every query and leaves beans as the empty list
				// created above. Unlike the search methods, rows are added here without the empty
				// contract-number check.
				for (int i = 0; i < beans.size(); i++) {
					ContractInfo info = new ContractInfo(0);
					info.setExchangeNo(beans.get(i).getExchangeNo());
					info.setContractNo(beans.get(i).getStockNo());
					info.setContractName(beans.get(i).getStockName());
					info.setCommodityType(beans.get(i).getCommodityType());
					info.setCurrencyNo(beans.get(i).getCurrencyNo());
					info.setExchange_Contract(info.getExchangeNo() + "," + info.getContractNo());
					info.setContractType(beans.get(i).getStockType());
					info.setUpperTickCode(beans.get(i).getUpperTickCode());
					info.setStockCommodityNo(beans.get(i).getStockCommodityNo());
					info.setHaveStockOption(beans.get(i).getIsStockOption() != null && beans.get(i).getIsStockOption().equals("T"));
					info.setShareDate(beans.get(i).getShareDate());
					info.setPinkSheet(beans.get(i).getIsPinkSheet());
					info.setContractNameEn(beans.get(i).getStockNameEn());
					if (beans.get(i).getCanSell() != null && AccessConfig.securitiesLoan) {
						info.setMarginAble(TextUtils.equals(beans.get(i).getCanSell().trim(), "1"));
					}
					
					infos.add(info);
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return infos;
	}
	
	/**
	 * Returns the row only if it has the given key, belongs to exNo and has canSell equal to 1,
	 * and otherwise returns null.
	 */
	public StockBean getCanSell(String exNo, String primaryKey) {
		try {
			return stockDaoOpen.queryBuilder().where().in("exchangeNo", exNo).
					and().eq("primaryKey", primaryKey).
					and().eq("canSell", 1).queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Runs one unlimited query that matches the keyword as a prefix or anywhere inside the name,
	 * English name or stock number, and only as a prefix of pyName. Both filters, exno and canSell
	 * equal to 1, apply to the whole OR group.
	 */
	public List<ContractInfo> getSearCanSell(String keyword, String exno) {
		try {
			List<StockBean> tempList = new ArrayList<StockBean>();
			List<StockBean> stockList;
		
			stockList = stockDaoOpen.queryBuilder().orderBy("stockNo",true)
					.where().like("stockName", keyword+"%").or().like("stockNameEn", keyword+"%").or().like("stockNo", keyword + "%")
					.or().like("stockName", "%" + keyword+"%").or().like("stockNameEn", "%" + keyword+"%").or().like("stockNo", "%" + keyword + "%")
					.or().like("pyName", keyword+"%").and().eq("exchangeNo", exno).and().eq("canSell", 1).query();
			if (stockList != null && !stockList.isEmpty()) {
				tempList.addAll(stockList);
			}
			
			// 去重
			List<StockBean> beans=new ArrayList<>();
			// The de-duplicating loop relies on StockBean.equals through List.contains, and it
			// keeps the first occurrence of each row.
			for (int i = 0; i < tempList.size(); i++) {
				if (!beans.contains(tempList.get(i))) {
					beans.add(tempList.get(i));
				}
			}
			List<ContractInfo> infoList = new ArrayList<ContractInfo>();
			for(int i=0; i<beans.size(); i++){
				if(beans.get(i) != null){
					ContractInfo info = new ContractInfo(0);
					info.setCommodityType(beans.get(i).getCommodityType());
					info.setExchangeNo(beans.get(i).getExchangeNo());
					info.setContractNo(beans.get(i).getStockNo());
					info.setContractName(beans.get(i).getStockName());
					info.setCurrencyNo(beans.get(i).getCurrencyNo());
					info.setExchange_Contract(info.getExchangeNo() + "," + info.getContractNo());
					info.setContractType(beans.get(i).getStockType());
					info.setUpperTickCode(beans.get(i).getUpperTickCode());
					info.setStockCommodityNo(beans.get(i).getStockCommodityNo());
					info.setHaveStockOption(beans.get(i).getIsStockOption() != null && beans.get(i).getIsStockOption().equals("T"));
					info.setShareDate(beans.get(i).getShareDate());
					info.setPinkSheet(beans.get(i).getIsPinkSheet());
					info.setContractNameEn(beans.get(i).getStockNameEn());
					if (beans.get(i).getCanSell() != null && AccessConfig.securitiesLoan) {
						info.setMarginAble(TextUtils.equals(beans.get(i).getCanSell().trim(), "1"));
					}
					if (!CommonUtils.isEmpty(info.getContractNo()) && !CommonUtils.isEmpty(info.getExchangeNo())) {
						infoList.add(info);
					}
				}
			}
			// The result can be empty but never null unless a SQLException was thrown, and other
			// exception types are not caught.
			return infoList;

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
}
