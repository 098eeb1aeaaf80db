/*
 * Stores capital adjustment rows received from a JSON response and answers lookups on them by
 * exchange, strike commodity, strike price and commodity. add copies each response item into a
 * CapitalAdjustmentBean keyed by originCommodityNo plus date and upserts it in a batch.
 * deleteByDelflag removes rows marked deleted. Every query turns an error into null or false
 * instead of throwing.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;
import android.database.SQLException;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.CapitalAdjustmentBean;
import com.dalverix.android.common.businessmodel.db.StockOptionContractBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetCapitalAdjustmentBean;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.List;
import java.util.concurrent.Callable;

public class CapitalAdjustmentDao extends BaseDao {
	private RawDataBaseHelper helper;
	private Dao<CapitalAdjustmentBean, Integer> capitalAdjustmentDaoOpen;
	private Context context;

	public CapitalAdjustmentDao(Context context) {
		super();
		this.context = context.getApplicationContext();
		helper = RawDataBaseHelper.getInstance(this.context);
		try {
			capitalAdjustmentDaoOpen = helper.getDao(CapitalAdjustmentBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public CapitalAdjustmentDao(){
		this(GlobalBaseApp.getInstance());
	}

	/**
	 * Expects a non-null list, since there is no null check before size() is called.
	 */
	public void add(final List<GetCapitalAdjustmentBean.ScCapitalAdjustmentBean> capitalAdjustmentList) {
		Callable<Object> callable = new Callable<Object>() {
			public Object call() throws Exception {
				for (int i = 0; i < capitalAdjustmentList.size(); i++) {
					CapitalAdjustmentBean capitalAdjustmentBean = CapitalAdjustmentBean.getInstence();
					capitalAdjustmentBean.setCommodityNo(capitalAdjustmentList.get(i).getCommodityNo());
					capitalAdjustmentBean.setContract(capitalAdjustmentList.get(i).getContract());
					capitalAdjustmentBean.setCreateBy(capitalAdjustmentList.get(i).getCreateBy());
					capitalAdjustmentBean.setCreateDate(capitalAdjustmentList.get(i).getCreateDate());
					capitalAdjustmentBean.setDate(capitalAdjustmentList.get(i).getDate());
					capitalAdjustmentBean.setDelFlag(capitalAdjustmentList.get(i).getDelFlag());
					capitalAdjustmentBean.setExchangeNo(capitalAdjustmentList.get(i).getExchangeNo());
					capitalAdjustmentBean.setOriginCommodityNo(capitalAdjustmentList.get(i).getOriginCommodityNo());
					capitalAdjustmentBean.setOriginContract(capitalAdjustmentList.get(i).getOriginContract());
					capitalAdjustmentBean.setStrickCommodityNo(capitalAdjustmentList.get(i).getStrickCommodityNo());
					capitalAdjustmentBean.setStrickPrice(capitalAdjustmentList.get(i).getStrickPrice());
					capitalAdjustmentBean.setUpdateBy(capitalAdjustmentList.get(i).getUpdateBy());
					capitalAdjustmentBean.setUpdateDate(capitalAdjustmentList.get(i).getUpdateDate());
					capitalAdjustmentBean.setVolRatio(capitalAdjustmentList.get(i).getVolRatio());
					// The key joins originCommodityNo and date as text, so "A1" and "D" give
					// "A1D"; a second item with the same pair replaces the first instead of adding
					// a row.
					capitalAdjustmentBean.setPrimaryKey(capitalAdjustmentList.get(i).getOriginCommodityNo()
							+ capitalAdjustmentList.get(i).getDate());
					try {
						// 如果有同ID的值，已更新
						capitalAdjustmentDaoOpen.createOrUpdate(capitalAdjustmentBean);
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				return null;
			}
		};
		try {
			// 搞一个事务
			capitalAdjustmentDaoOpen.callBatchTasks(callable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sorts updateDate descending and takes the first row, so it returns the largest stored
	 * updateDate; an empty table or an error gives null.
	 */
	public String getMaxUpDate(){
		try {
			CapitalAdjustmentBean capitalAdjustmentBean =
			capitalAdjustmentDaoOpen.queryBuilder()
					.orderBy("updateDate",false).queryForFirst();
			if(capitalAdjustmentBean == null){
				return null;
			}
			return capitalAdjustmentBean.getUpdateDate();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void deleteByDelflag(){
		DeleteBuilder<CapitalAdjustmentBean, Integer> deleteBuilder;
		try {
			deleteBuilder = capitalAdjustmentDaoOpen.deleteBuilder();
			// Rows whose delFlag is "1" are the ones the response marks deleted.
			deleteBuilder.where().eq("delFlag", "1");
			deleteBuilder.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ordering is ascending by date, so among the rows matching exchange and strike commodity this
	 * returns the one with the earliest date, or null when none match.
	 */
	public CapitalAdjustmentBean getLastCapitalData(String exchange,String StrikeCommodityNo) {
		try {
			QueryBuilder<CapitalAdjustmentBean, Integer> builder = capitalAdjustmentDaoOpen.queryBuilder().orderBy("date",true);
			Where<CapitalAdjustmentBean, Integer> where = builder.where().eq("exchangeNo", exchange).and().eq(
					"strickCommodityNo", StrikeCommodityNo);
			return where.queryForFirst();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Narrows the match further by strike price and commodity from the bean, and also takes the
	 * earliest date.
	 */
	public CapitalAdjustmentBean getLastCapitalData(StockOptionContractBean stockOptionContractBean) {
		try {

			QueryBuilder<CapitalAdjustmentBean, Integer> builder = capitalAdjustmentDaoOpen.queryBuilder().orderBy("date",true);
			Where<CapitalAdjustmentBean, Integer> where = builder.where().eq(
					"strickCommodityNo", stockOptionContractBean.getStrikeCommodityNo()).and().eq("exchangeNo", stockOptionContractBean.getExchangeNo()).and()
					.eq("strickPrice", stockOptionContractBean.getStrikePrice()).and().eq("commodityNo",stockOptionContractBean.getCommodityNo());
			return where.queryForFirst();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * True when at least one adjustment exists for this strike commodity on this exchange; an
	 * error also gives false.
	 */
	public boolean isHaveStock(String exchange,String StrikeCommodityNo) {
		try {

			QueryBuilder<CapitalAdjustmentBean, Integer> builder = capitalAdjustmentDaoOpen.queryBuilder();
			Where<CapitalAdjustmentBean, Integer> where = builder.where().eq("strickCommodityNo", StrikeCommodityNo).and().eq("exchangeNo", exchange);
			CapitalAdjustmentBean capitalAdjustmentBean = where.queryForFirst();
			if(capitalAdjustmentBean!=null){
				return true;
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	public boolean isHaveCapitalUpdate(StockOptionContractBean stockOptionContractBean) {
		try {

			QueryBuilder<CapitalAdjustmentBean, Integer> builder = capitalAdjustmentDaoOpen.queryBuilder();
			Where<CapitalAdjustmentBean, Integer> where = builder.where().eq(
					"strickCommodityNo", stockOptionContractBean.getStrikeCommodityNo()).and().eq("exchangeNo", stockOptionContractBean.getExchangeNo()).and()
					.eq("strickPrice", Double.valueOf(stockOptionContractBean.getStrikePrice())).and().eq("commodityNo",stockOptionContractBean.getCommodityNo());
			CapitalAdjustmentBean capitalAdjustmentBean = where.queryForFirst();
			if(capitalAdjustmentBean!=null){
				return true;
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

}
