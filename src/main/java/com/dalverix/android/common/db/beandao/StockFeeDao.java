/*
 * Caches per-account stock fee rows in the raw database through an ORMLite DAO, converting
 * StockClientFeeInfo objects into StockFeeBean rows. Each row's primaryKey is the account followed
 * by exchangeNo and type, and lookups rebuild that same concatenation, falling back to a key
 * without the account. getMaxUpDate returns the newest modifyDate held. SQL errors are printed and
 * turned into null, 0 or no action.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.StockFeeBean;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.drateren.beans.StockClientFeeInfo;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class StockFeeDao extends BaseDao {
	private RawDataBaseHelper helper;
	private Dao<StockFeeBean, Integer> stockFeeDaoOpen;
    private Context context;
    
    QueryBuilder builder;
    
    /**
     * If getDao fails the exception is printed and stockFeeDaoOpen stays null.
     */
    public StockFeeDao(Context context) {
        this.context = context.getApplicationContext();
        helper = RawDataBaseHelper.getInstance(this.context);
        try {
            stockFeeDaoOpen = helper.getDao(StockFeeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StockFeeDao() {
        this(GlobalBaseApp.getInstance());
    }
	
    /**
     * A null or empty list writes nothing. The list is written inside callBatchTasks so all the
     * createOrUpdate calls run as one batch.
     */
    public void add(final List<StockClientFeeInfo> stockList, final String account) {
    	if (stockList == null || stockList.size() == 0) {
    		return;
    	}
        try {
            stockFeeDaoOpen.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                	for (int i = 0; i < stockList.size(); i++) {
                		StockFeeBean stockFeeBean = StockFeeBean.getInstence();
                		// commodityNo is not part of the key, so for account "A1", exchangeNo "X"
                		// and type "1" every item maps to key "A1X1" and a later item in the list
                		// overwrites an earlier one.
                		stockFeeBean.setPrimaryKey(account + stockList.get(i).exchangeNo + stockList.get(i).type);
                		stockFeeBean.setAccount(account);
                		stockFeeBean.setCommodityNo(stockList.get(i).commodityNo);
                		stockFeeBean.setbFee(stockList.get(i).bFee);
                		stockFeeBean.setdFee(stockList.get(i).dFee);
                		stockFeeBean.setCurrencyNo(stockList.get(i).currencyNo);
                		stockFeeBean.setModifyDate(stockList.get(i).modifyDate);
                		stockFeeBean.setExchangeNo(stockList.get(i).exchangeNo);
                		stockFeeBean.setType(stockList.get(i).type);
						stockFeeBean.setFeeWay(stockList.get(i).feeWay);
						stockFeeBean.setMatchWay(stockList.get(i).matchWay);
						// Catching per row lets one failed write be skipped while the remaining
						// items are still written.
						try {
                			stockFeeDaoOpen.createOrUpdate(stockFeeBean);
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
     * Builds the same key and fields as the batch version for a single record.
     */
    public void add(StockClientFeeInfo info, String account) {
    	try {
    		StockFeeBean stockFeeBean = StockFeeBean.getInstence();
        	stockFeeBean.setPrimaryKey(account + info.exchangeNo + info.type);
        	stockFeeBean.setAccount(account);
        	stockFeeBean.setCommodityNo(info.commodityNo);
        	stockFeeBean.setbFee(info.bFee);
        	stockFeeBean.setdFee(info.dFee);
        	stockFeeBean.setCurrencyNo(info.currencyNo);
        	stockFeeBean.setModifyDate(info.modifyDate);
        	stockFeeBean.setExchangeNo(info.exchangeNo);
        	stockFeeBean.setType(info.type);
			stockFeeBean.setFeeWay(info.feeWay);
			stockFeeBean.setMatchWay(info.matchWay);

        	stockFeeDaoOpen.createOrUpdate(stockFeeBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
	public String getMaxUpDate() {
		String maxUpDate = null;
		try {
			// Sorting modifyDate descending and taking the first row yields the largest stored
			// value; an empty table returns null.
			StockFeeBean stockFeeBean = stockFeeDaoOpen.queryBuilder()
					.orderBy("modifyDate", false).queryForFirst();
			if (stockFeeBean == null) {
				return null;
			} else {
				maxUpDate = stockFeeBean.getModifyDate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return maxUpDate;
	}
	
	public void delete(String account){
		try {
			DeleteBuilder<StockFeeBean, Integer> deletebuilder = stockFeeDaoOpen.deleteBuilder();
			deletebuilder.where().eq("account", account);
			deletebuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Counts first so an empty table returns 0 without issuing a delete; otherwise returns the
	 * number of rows removed.
	 */
	public int delete() {
		try {
			long countOf = stockFeeDaoOpen.queryBuilder().countOf();
			if (countOf > 0) {
				return stockFeeDaoOpen.deleteBuilder().delete();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * exchangeType must be the exchangeNo followed by type to match keys built by add: account
	 * "A1" with exchangeType "X1" looks up "A1X1". If none exists, a row keyed "X1" alone is
	 * tried. Ascending order means the oldest matching row is returned.
	 */
	public StockFeeBean getStockFeeBean(String exchangeType, String account) {
        try {
        	StockFeeBean stockFeeBean = stockFeeDaoOpen.queryBuilder().orderBy("modifyDate", true)
        			.where().eq("primaryKey", account + exchangeType).queryForFirst();
        	if (stockFeeBean == null) {
        		stockFeeBean = stockFeeDaoOpen.queryBuilder().orderBy("modifyDate", true)
                        .where().eq("primaryKey", exchangeType).queryForFirst();
			}
            return stockFeeBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
