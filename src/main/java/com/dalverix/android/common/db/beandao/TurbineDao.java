/*
 * Keeps a local ORMLite table of turbine (轮证) rows and answers lookups against it. add writes
 * server stock beans in one batch, creating or updating rows keyed by exchange number plus stock
 * number. The query methods either read a single column for one primary key or build ContractInfo
 * objects for paged lists, filtered lists, search results and DLC lists. The two delete methods
 * first remove matching entries from MyChooseDao and RemindContractDao, using the same combined
 * key, and only then clear the turbine rows. Every method shares the single Dao opened in the
 * constructor, and each one catches its own exceptions and returns a fallback value.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.TurbineBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetStockBean;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.dalverix.android.common.db.SqliteDBManager;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 轮证的数据封装接口类
 */
public class TurbineDao extends BaseDao {

    /**
     * Typed ORMLite Dao for TurbineBean rows, and every read and write in this class goes through
     * it. It stays null if helper.getDao throws in the constructor, because that exception is only
     * printed.
     */
    private Dao<TurbineBean, Integer> turbineDaoOpen = null;
    /**
     * Helper from RawDataBaseHelper.getInstance; it is used only in the constructor to obtain
     * turbineDaoOpen.
     */
    private RawDataBaseHelper helper = null;
    /**
     * Application context kept only so that deleteOutDateTurbine can build a SqliteDBManager
     * later. Holding the application context, and not the caller's, keeps this DAO from pinning a
     * short-lived component such as an Activity.
     */
    private Context context;
    /**
     * Created lazily on the first deleteOutDateTurbine call that finds rows to remove, then reused
     * by later calls on the same instance.
     */
    private SqliteDBManager manager;

    /**
     * Convenience constructor that takes its Context from GlobalBaseApp.getInstance(), so the DAO
     * can be built where no Context is at hand.
     */
    public TurbineDao() {
        this(GlobalBaseApp.getInstance());
    }

    /**
     * Takes the caller's context only long enough to reach its application context; both the
     * stored field and the helper lookup use that application context.
     */
    public TurbineDao(Context context) {
        this.context = context.getApplicationContext();
        this.helper = RawDataBaseHelper.getInstance(context.getApplicationContext());
        try {
            // If getDao fails, the error is printed and construction still finishes, leaving
            // turbineDaoOpen null.
            turbineDaoOpen = helper.getDao(TurbineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Copies each GetStockBean.ScStockBean into a TurbineBean and saves it with createOrUpdate, so
     * a row whose id already exists is updated instead of duplicated. An empty list writes
     * nothing. A null list fails inside the batch, and that failure is caught and printed by the
     * outer handler, so the method never throws.
     */
    public void add(final List<GetStockBean.ScStockBean> stockList) {

        try {

            // callBatchTasks runs all the per-row writes as one ORMLite batch, so the loop does
            // not pay for a separate commit on each row.
            turbineDaoOpen.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {

                    // Reads stockList.get(i) again for every field. The list must therefore not
                    // change size or contents while this loop runs.
                    for (int i = 0; i < stockList.size(); i++) {

                        // Each row is filled through the bean returned by
                        // TurbineBean.getInstence() and passed straight to createOrUpdate before
                        // the next iteration begins.
                        TurbineBean bean = TurbineBean.getInstence();
                        // The primary key is StringUtils.combineString(exchangeNo, stockNo),
                        // passed through fillIfEmpty. The delete methods build MyChooseDao and
                        // RemindContractDao keys with the same combineString call, so that format
                        // must stay in step.
                        bean.setPrimaryKey(CommonUtils.fillIfEmpty
                                (StringUtils.combineString(stockList.get(i).getExchangeNo(), stockList.get(i).getStockNo())));
                        bean.setUpdateDate(CommonUtils.fillIfEmpty(stockList.get(i).getUpdateDate()));
                        bean.setRegDate(CommonUtils.fillIfEmpty(stockList.get(i).getRegDate()));
                        bean.setPyName(CommonUtils.fillIfEmpty(stockList.get(i).getPyName()));
                        bean.setCommodityType(CommonUtils.fillIfEmpty(stockList.get(i).getCommodityType()));
                        bean.setCurrencyName(CommonUtils.fillIfEmpty(stockList.get(i).getCurrencyName()));
                        bean.setCurrencyNo(CommonUtils.fillIfEmpty(stockList.get(i).getCurrencyNo()));
                        bean.setExchangeNo(CommonUtils.fillIfEmpty(stockList.get(i).getExchangeNo()));
                        // lotSize, sellMax, sellRate, callPrice, conversionRatio, strickPrice and
                        // lastTradingDate are copied as-is. Every other field goes through
                        // CommonUtils.fillIfEmpty first.
                        bean.setLotSize(stockList.get(i).getLotSize());

                        bean.setMortgagePercent(CommonUtils.fillIfEmpty(stockList.get(i).getMortgagePercent()));
                        bean.setStockName(CommonUtils.fillIfEmpty(stockList.get(i).getStockName()));
                        bean.setStockNo(CommonUtils.fillIfEmpty(stockList.get(i).getStockNo()));
                        bean.setStockType(CommonUtils.fillIfEmpty(stockList.get(i).getStockType()));

                        bean.setUpperTickCode(CommonUtils.fillIfEmpty(stockList.get(i).getUpperTickCode()));
                        bean.setDelFlag(CommonUtils.fillIfEmpty(stockList.get(i).getDelFlag()));
                        bean.setSettleType(CommonUtils.fillIfEmpty(stockList.get(i).getSettleType()));

                        bean.setCanSell(CommonUtils.fillIfEmpty(stockList.get(i).getCanSell()));
                        bean.setSellMax(stockList.get(i).getSellMax());
                        bean.setSellRate(stockList.get(i).getSellRate());
                        bean.setStockCommodityNo(CommonUtils.fillIfEmpty(stockList.get(i).getStockCommodityNo()));

                        bean.setCallPrice(stockList.get(i).getCallPrice());
                        bean.setCallPutFlag(CommonUtils.fillIfEmpty(stockList.get(i).getCallPutFlag()));
                        bean.setConversionRatio(stockList.get(i).getConversionRatio());

                        bean.setMaturityDate(CommonUtils.fillIfEmpty(stockList.get(i).getMaturityDate()));
                        bean.setStrickPrice(stockList.get(i).getStrickPrice());
                        bean.setLastTradingDate(stockList.get(i).getLastTradingDate());
                        bean.setPublisher(CommonUtils.fillIfEmpty(stockList.get(i).getPublisher()));

                        bean.setStockNameEn(CommonUtils.fillIfEmpty(stockList.get(i).getStockNameEn()));

                        // A failed write for one row is printed and skipped, so the remaining rows
                        // in the batch are still written.
                        try {
                            turbineDaoOpen.createOrUpdate(bean);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    // The Callable's return value is not used; it exists only to satisfy the
                    // Callable<Object> signature.
                    return null;
                }
            });
        } catch (Exception e) {
            // Catches failures of the batch call itself, including exceptions thrown from inside
            // call(), so add never propagates an error to its caller.
            e.printStackTrace();
        }
    }

    /**
     * Returns updateDate from the row that sorts first in descending updateDate order, meaning the
     * greatest value by the database's comparison of that column. Returns null when the table is
     * empty or the query fails.
     */
    public String getMaxUpDate() {
        try {
            // queryForFirst returns only the first row of the sorted result, or null when there
            // are none.
            TurbineBean bean = turbineDaoOpen.queryBuilder().orderBy("updateDate", false).queryForFirst();
            return bean == null ? null : bean.getUpdateDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    // type：0 全部，1 callPutFlag为C且callPrice为0，2 callPutFlag为P且callPrice为0，
    // 3 callPutFlag为C且callPrice不为0，4 callPutFlag为P且callPrice不为0；其他值不查询
    public List<ContractInfo> getListByStockCommodityNo(String stockCommodityNo, long offset, long count, int type,
                                                        String publisher, String beginDate, String endDate) {

        // Builds one paged query from four independent filters. A null stockCommodityNo adds no
        // underlying filter. The type value adds a callPutFlag/callPrice filter as listed above. A
        // null publisher adds no publisher filter. An empty beginDate adds no maturity filter.
        // Every branch sorts by stockNo ascending and applies offset and limit, so offset 20 with
        // count 20 returns the 21st to 40th matching rows.
        try {
            // This stays null when type is outside 0..4, because no branch assigns it; the method
            // then returns null.
            List<TurbineBean> list = null;

            // Only null means all underlyings. An empty string is not treated that way and goes to
            // the lower branch, where it becomes an eq filter on the empty value.
            if (stockCommodityNo == null) {

                // 标的为全部情况
                if (type == 0) {

                    if (publisher == null) {
                        // endDate is read only when beginDate is non-empty. The maturity filter is
                        // then the half-open range beginDate <= maturityDate < endDate, compared
                        // as the column's stored values.
                        if (CommonUtils.isEmpty(beginDate)) {
                            // 牛证 + 熊证
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .query();
                        } else {
                            // For example, beginDate "A" and endDate "C" keep rows whose
                            // maturityDate is "A" or "B" but drop "C". A row exactly at endDate is
                            // excluded, while one exactly at beginDate is included.
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    } else {
                        // 全部情况
                        if (CommonUtils.isEmpty(beginDate)) {
                            // 牛证 + 熊证
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("publisher", publisher)
                                    .query();


                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("publisher", publisher)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }

                        // Logs the page size and the publisher for the type 0 publisher branch
                        // only. list is non-null here because both branches above assign a query
                        // result.
                        LogUtils.i("list条数。。。。。111。。。。", list.size() + "  publisher:" + publisher);
                    }
                } else if (type == 1) {
                    if (publisher == null) {
                        if (CommonUtils.isEmpty(beginDate)) {
                            // Type 1 matches rows with flag "C" and callPrice equal to 0.0. Under
                            // SQL comparison rules, a row whose callPrice is NULL matches neither
                            // eq nor ne, so such rows can appear only under type 0.
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    } else {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    }
                } else if (type == 2) {

                    if (publisher == null) {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }

                    } else {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }

                    }
                } else if (type == 3) {
                    if (publisher == null) {
                        if (CommonUtils.isEmpty(beginDate)) {
                            // Type 3 uses ne 0.0, so flag-"C" rows split between type 1 (callPrice
                            // exactly zero) and type 3 (any non-null, non-zero callPrice).
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    } else {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    }

                } else if (type == 4) {

                    if (publisher == null) {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    } else {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    }
                }
            } else {

                //          标的为非全部情况

                if (type == 0) {
                    // With an underlying given, each branch mirrors the null-underlying branch
                    // above, adding eq on stockCommodityNo as the first condition.
                    if (publisher == null) {
                        // 牛证 + 熊证
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    } else {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("publisher", publisher)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("publisher", publisher)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }

                    }

                } else if (type == 1) {
                    if (publisher == null) {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    } else {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    }


                } else if (type == 2) {
                    if (publisher == null) {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    } else {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .eq("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    }


                } else if (type == 3) {
                    if (publisher == null) {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    } else {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "C")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    }

                } else if (type == 4) {
                    if (publisher == null) {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }
                    } else {
                        if (CommonUtils.isEmpty(beginDate)) {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .query();
                        } else {
                            list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                                    .where()
                                    .eq("stockCommodityNo", stockCommodityNo)
                                    .and()
                                    .eq("publisher", publisher)
                                    .and()
                                    .eq("callPutFlag", "P")
                                    .and()
                                    .ne("callPrice", 0.0)
                                    .and()
                                    .ge("maturityDate", beginDate)
                                    .and()
                                    .lt("maturityDate", endDate)
                                    .query();
                        }

                    }
                }
            }
            // Logs 0 when no branch ran, so this line also covers the unsupported-type case.
            LogUtils.i("TurbineDao查询出来的list条数。。。。。。。。。", list == null ? 0 : list.size());
            List<ContractInfo> returnList = new ArrayList<>();
            // A query that returns no rows falls through to the final return null, not to an empty
            // list. Callers must handle null both for "no matches" and for "error".
            if (list != null && list.size() > 0) {
                ContractInfo stockBean = null;
                for (int i = 0; i < list.size(); i++) {
                    stockBean = new ContractInfo(0);
                    stockBean.setCommodityType((list.get(i)).getCommodityType());
                    stockBean.setExchangeNo((list.get(i)).getExchangeNo());
                    stockBean.setContractNo((list.get(i)).getStockNo());
                    stockBean.setContractName((list.get(i)).getStockName());
                    stockBean.setCurrencyNo((list.get(i)).getCurrencyNo());
                    // Exchange_Contract joins the exchange and contract numbers with a comma, e.g.
                    // exchangeNo "EX" and stockNo "10001" give "EX,10001".
                    stockBean.setExchange_Contract(stockBean.getExchangeNo() + "," + stockBean.getContractNo());
                    stockBean.setContractType((list.get(i)).getStockType());
                    stockBean.setUpperTickCode((list.get(i)).getUpperTickCode());

                    stockBean.setStockCommodityNo((list.get(i)).getStockCommodityNo());
                    stockBean.setTurbinePublisher(list.get(i).getPublisher());    // 发行人
                    stockBean.setConversionRatio(list.get(i).getConversionRatio());
                    stockBean.setMaturityDate(list.get(i).getMaturityDate());
                    stockBean.setCallPrice(list.get(i).getCallPrice());
                    stockBean.setStockStrickPrice(list.get(i).getStrickPrice());                    // 行权价
                    stockBean.setCallPutFlag((list.get(i).getCallPutFlag()));
                    stockBean.setLastTradingDate(list.get(i).getLastTradingDate());
                    stockBean.setContractNameEn((list.get(i)).getStockNameEn());
                    // This filter runs after offset and limit. For example, if 3 of 20 fetched
                    // rows lack a contract or exchange number, the page holds 17 items, and the
                    // next offset must still advance by count, not by the returned size.
                    if (!CommonUtils.isEmpty(stockBean.getContractNo())
                            && !CommonUtils.isEmpty(stockBean.getExchangeNo())) {
                        returnList.add(stockBean);
                    }
                }
                // Returned when at least one row was fetched, even if the filter above removed
                // them all and the list is empty.
                return returnList;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached on SQLException, when no rows match, or when type is unsupported.
        return null;
    }

    // 获取发行人名称列表
    public List<String> getPublisherList(String stockCommodityNo) {
        // Allocated before the query so that every exit, including failure, returns a non-null
        // list.
        List<String> list = new ArrayList<>();
        try {

            // 标的为全部情况
            List<TurbineBean> originList = null;

            if (stockCommodityNo == null) {
                // selectColumns plus distinct makes each returned TurbineBean carry only the
                // publisher column, one bean per distinct value. No order is requested, so the
                // list order is whatever the database yields.
                originList = turbineDaoOpen.queryBuilder().selectColumns("publisher").distinct().query();

            } else {
                // With an underlying given, only the publishers of that underlying's rows are
                // collected.
                originList = turbineDaoOpen.queryBuilder().selectColumns("publisher").distinct()
                        .where()
                        .eq("stockCommodityNo", stockCommodityNo)
                        .query();
            }

            if (originList != null && originList.size() > 0) {

                for (int i = 0; i < originList.size(); i++) {
                    // Publisher values for which CommonUtils.isEmpty is true are skipped, so a
                    // blank or missing publisher does not show up as a choice.
                    if (!CommonUtils.isEmpty(originList.get(i).getPublisher()))
                        list.add(originList.get(i).getPublisher());
                }
                return list;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Empty list on no rows or on failure; this method never returns null.
        return list;
    }

    /**
     * Returns lotSize of the row with this primaryKey. It returns 0 both when no row matches and
     * when the query fails, so callers cannot tell "missing" from a stored zero.
     */
    public int getLotSizeByKey(String primaryKey) {

        try {
            // The key format is the one add writes, combineString(exchangeNo, stockNo). A key
            // built any other way finds nothing.
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (bean != null)
                return bean.getLotSize();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    // 根据PK 获取轮证的跳动值
    public String getUpperTickCodeByPrimaryKey(String primaryKey) {
        // Catches any Exception, so even a runtime failure during the lookup yields null instead
        // of propagating.
        try {
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (bean != null)
                return bean.getUpperTickCode();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据PK 获取轮证的信息
     */
    public ContractInfo getContractInfoByStockNo(String primaryKey) {

        // Despite the method name, the lookup is by primaryKey. The ContractInfo it builds copies
        // the same fields, in the same way, as the list mapping in getListByStockCommodityNo.
        try {
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (bean != null) {
                ContractInfo mContractInfo = new ContractInfo(0);
                mContractInfo.setExchangeNo(bean.getExchangeNo());
                mContractInfo.setContractNo(bean.getStockNo());
                mContractInfo.setContractName(bean.getStockName());
                mContractInfo.setCommodityType(bean.getCommodityType());
                mContractInfo.setCurrencyNo(bean.getCurrencyNo());
                // Reads exchange and contract numbers back from mContractInfo, so their setters
                // above must run first or the joined value would be built from unset fields.
                mContractInfo.setExchange_Contract(mContractInfo.getExchangeNo() + "," + mContractInfo.getContractNo());
                mContractInfo.setContractType(bean.getStockType());
                mContractInfo.setUpperTickCode(bean.getUpperTickCode());

                mContractInfo.setStockCommodityNo(bean.getStockCommodityNo());
                mContractInfo.setTurbinePublisher(bean.getPublisher());    // 发行人
                mContractInfo.setConversionRatio(bean.getConversionRatio());
                mContractInfo.setMaturityDate(bean.getMaturityDate());
                mContractInfo.setCallPrice(bean.getCallPrice());
                mContractInfo.setStockStrickPrice(bean.getStrickPrice());                    // 行权价
                mContractInfo.setCallPutFlag((bean.getCallPutFlag()));
                mContractInfo.setLastTradingDate(bean.getLastTradingDate());
                mContractInfo.setContractNameEn(bean.getStockNameEn());
                return mContractInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failure and "not found" both produce null; the extra return here does not change
            // that outcome.
            return null;
        }

        return null;
    }


    /**
     * Returns currencyNo for one primaryKey, or null when there is no row or on any exception.
     */
    public String getCurrencyNoByKey(String primaryKey) {
        try {
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (bean != null)
                return bean.getCurrencyNo();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns stockName for one primaryKey, or null. Only SQLException is caught here; other
     * exceptions reach the caller.
     */
    public String getStockNameByPrimaryKey(String primaryKey) {
        try {
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (bean != null)
                return bean.getStockName();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }




    /**
     * Finds any row with this currencyNo and returns its currencyName. With several matching rows,
     * no order is given, so which row supplies the name is up to the database.
     */
    public String getCurrencyNameByCurrencyNo(String currencyNo) {

        try {
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("currencyNo", currencyNo).queryForFirst();
            if (bean != null)
                return bean.getCurrencyName();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Takes the currency name from the first row found for the exchange. The result is only
     * meaningful when all rows of that exchange share one currency.
     */
    public String getCurrencyNameByExNo(String exNo) {
        try {
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("exchangeNo", exNo).queryForFirst();
            if (bean != null)
                return bean.getCurrencyName();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Runs the same currencyNo lookup as getCurrencyNameByCurrencyNo and returns the same value
     * for the same input.
     */
    public String getCurrencyNameByNo(String currencyNo) {

        try {
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("currencyNo", currencyNo).queryForFirst();
            if (bean != null)
                return bean.getCurrencyName();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Same query and result as getUpperTickCodeByPrimaryKey, except that only SQLException is
     * caught, so other exceptions propagate.
     */
    public String getUpperTickCodeByKey(String primaryKey) {
        try {
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (bean != null)
                return bean.getUpperTickCode();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }


    // 根据主键返回 MortgagePercent
    public String getMortgagePercentByKey(String primaryKey) {
        // Returns the mortgagePercent string stored by add after fillIfEmpty, or null when no row
        // matches or the query fails.
        try {
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (bean != null)
                return bean.getMortgagePercent();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Builds a ContractInfo for one primaryKey, with the same field set as
     * getContractInfoByStockNo. It returns null when no row exists or on SQLException.
     */
    public ContractInfo getStockBeanByPrimaryKey(String PK) {
        try {
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("primaryKey", PK).queryForFirst();


            if (bean == null)
                return null;

            ContractInfo mContractInfo = new ContractInfo(0);
            // Here Exchange_Contract is joined straight from the bean's fields, so this line does
            // not depend on the setters that follow.
            mContractInfo.setExchange_Contract(bean.getExchangeNo() + "," + bean.getStockNo());
            mContractInfo.setCommodityType(bean.getCommodityType());
            mContractInfo.setContractName(bean.getStockName());
            mContractInfo.setContractNo(bean.getStockNo());
            mContractInfo.setCurrencyNo(bean.getCurrencyNo());
            mContractInfo.setExchangeNo(bean.getExchangeNo());
            mContractInfo.setContractType(bean.getStockType());
            mContractInfo.setUpperTickCode(bean.getUpperTickCode());
            mContractInfo.setStockCommodityNo(bean.getStockCommodityNo());
            mContractInfo.setTurbinePublisher(bean.getPublisher());    // 发行人
            mContractInfo.setConversionRatio(bean.getConversionRatio());
            mContractInfo.setMaturityDate(bean.getMaturityDate());
            mContractInfo.setCallPrice(bean.getCallPrice());
            mContractInfo.setStockStrickPrice(bean.getStrickPrice());                    // 行权价
            mContractInfo.setCallPutFlag((bean.getCallPutFlag()));
            mContractInfo.setLastTradingDate(bean.getLastTradingDate());
            mContractInfo.setContractNameEn(bean.getStockNameEn());


            return mContractInfo;

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Two-pass search returning at most 20 ContractInfo. The first pass matches highLight as a
     * prefix of stockName, stockNameEn, stockNo or pyName. The second pass, run only when the
     * first returns fewer than 20 rows, matches highLight later inside those columns. Both passes
     * sort by exchangeNo then stockNo, so prefix hits always come before inner hits. Because
     * highLight is put straight into LIKE patterns, any % or _ it contains acts as a wildcard.
     */
    public List<ContractInfo> getInfoListBySearch(String highLight) {

        try {

            // Collects results from both passes in order; it is later cut to 20 entries and mapped
            // to ContractInfo.
            List<TurbineBean> list = new ArrayList<>();

            // 先按前缀搜索
            List<TurbineBean> originList = turbineDaoOpen.queryBuilder().orderBy("exchangeNo", true).orderBy("stockNo", true).limit(20l)
                    .where()
                    .like("stockName", highLight + "%")
                    .or()
                    .like("stockNameEn", highLight + "%")
                    .or()
                    .like("stockNo", highLight + "%")
                    .or()
                    .like("pyName", highLight + "%")
                    .query();

            // Prefix hits are added without de-duplication, since a single query cannot return the
            // same row twice.
            if (originList != null && !originList.isEmpty()) {
                list.addAll(originList);

            }

            // 如果20条没查询满，对剩下的条数进行模糊查询
            if (list.size() < 20) {
                // For example, 5 prefix hits leave 15 slots for the second pass. The "_%" prefix
                // requires a character before highLight where it matches, but the row may also
                // start another column with it; addNew skips such rows.
                originList = turbineDaoOpen.queryBuilder().orderBy("exchangeNo", true).orderBy("stockNo", true).limit(20l)
                        .where()
                        .like("stockName", "_%" + highLight + "%")
                        .or()
                        .like("stockNameEn", "_%" + highLight + "%")
                        .or()
                        .like("stockNo", "_%" + highLight + "%")
                        .or()
                        .like("pyName", "_%" + highLight + "%")
                        .query();
                if (originList != null && !originList.isEmpty()) {
                    // The lambda gives addNew an identity key of "exchangeNo,stockNo" for each
                    // bean, the same shape as Exchange_Contract.
                    addNew(list, originList, bean -> bean.getExchangeNo() + "," + bean.getStockNo());
                }

            }

            // 限制结果最多20条
            if (list.size() > 20) {
                // The second query can add up to 20 more rows, for up to 40 in total. For example,
                // 5 prefix hits plus 18 new inner hits make 23, which this cuts to the first 20.
                list = list.subList(0, 20);
            }

            List<ContractInfo> returnList = new ArrayList<>();
            ContractInfo stockBean;
            for (int i = 0; i < list.size(); i++) {
                // Null entries are skipped, and all remaining rows are mapped with the same field
                // set as getListByStockCommodityNo.
                if (list.get(i) == null) {
                    continue;
                }
                stockBean = new ContractInfo(0);
                stockBean.setCommodityType((list.get(i)).getCommodityType());
                stockBean.setExchangeNo((list.get(i)).getExchangeNo());
                stockBean.setContractNo((list.get(i)).getStockNo());
                stockBean.setContractName((list.get(i)).getStockName());
                stockBean.setCurrencyNo((list.get(i)).getCurrencyNo());
                stockBean.setExchange_Contract(stockBean.getExchangeNo() + "," + stockBean.getContractNo());
                stockBean.setContractType((list.get(i)).getStockType());
                stockBean.setUpperTickCode((list.get(i)).getUpperTickCode());

                stockBean.setStockCommodityNo((list.get(i)).getStockCommodityNo());
                stockBean.setTurbinePublisher(list.get(i).getPublisher());    // 发行人
                stockBean.setConversionRatio(list.get(i).getConversionRatio());
                stockBean.setMaturityDate(list.get(i).getMaturityDate());
                stockBean.setCallPrice(list.get(i).getCallPrice());
                stockBean.setStockStrickPrice(list.get(i).getStrickPrice());                    // 行权价
                stockBean.setCallPutFlag((list.get(i).getCallPutFlag()));
                stockBean.setLastTradingDate(list.get(i).getLastTradingDate());
                stockBean.setContractNameEn((list.get(i)).getStockNameEn());
                if (!CommonUtils.isEmpty(stockBean.getContractNo())
                        && !CommonUtils.isEmpty(stockBean.getExchangeNo())) {
                    returnList.add(stockBean);
                }
            }
            // This list may be empty, for example when nothing matched or every row lacked a
            // contract or exchange number.
            return returnList;


        } catch (Exception e) {
            e.printStackTrace();

        }
        // Reached only when an exception was caught, so null here means the search failed, not
        // that it found nothing.
        return null;
    }

    /**
     * Removes turbines that are past their last trading date or flagged for deletion. It first
     * deletes their MyChooseDao and RemindContractDao entries, then asks SqliteDBManager to clear
     * the stock_turbine table with the same cutoff. Nothing is deleted when no row qualifies.
     */
    public void deleteOutDateTurbine() {

        try {
            // The cutoff is yesterday in yyyy-MM-dd. For example, with today as day 10, the cutoff
            // is day 9: a lastTradingDate of day 8 qualifies, but day 9 does not, because the test
            // is strictly less-than.
            String curDate = DateUtils.getCurrentDateAddDays("yyyy-MM-dd", -1);
            LogUtils.i("合约请求，deleteOutDateTurbine" + System.currentTimeMillis());
            // lastTradingDate is compared with the cutoff by the database's ordering of the stored
            // value. This gives date order only when stored values use the same zero-padded
            // pattern as the cutoff.
            List<TurbineBean> list = turbineDaoOpen.queryBuilder().where()
                    .lt("lastTradingDate", curDate)
                    .or()
                    .eq("delFlag", "1")
                    .query();
            LogUtils.i("合约请求，deleteOutDateTurbine............" + list.size());

            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Related entries are addressed with combineString(exchangeNo, stockNo), the
                    // same key add assigns. These deletions are not wrapped in a transaction, so
                    // if a later step fails, the entries already removed stay removed.
                    AccessDbManager.create(MyChooseDao.class).deleteByPrimary(StringUtils.combineString(list.get(i).getExchangeNo(), list.get(i).getStockNo()));
                    AccessDbManager.create(RemindContractDao.class).delete(StringUtils.combineString(list.get(i).getExchangeNo(), list.get(i).getStockNo()));

                }
                // Creates the manager only once per DAO instance, using the stored application
                // context.
                if (manager == null) {
                    manager = new SqliteDBManager(context);
                }
                // The table name and cutoff are handed to SqliteDBManager, which performs the
                // actual removal from the turbine table here; this method makes no
                // turbineDaoOpen.delete call.
                manager.deleteOutdataFromTable("stock_turbine", curDate);
            }
            LogUtils.i("合约请求，deleteOutDateTurbine............" + System.currentTimeMillis());

        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Deletes every row whose delFlag is "1", first removing its MyChooseDao and RemindContractDao
     * entries and then the turbine row itself. A SQLException stops the loop and leaves any rows
     * not yet processed in place.
     */
    public void deleteByDelflag() {
        try {
            List<TurbineBean> list = turbineDaoOpen.queryBuilder().where()
                    .eq("delFlag", "1")
                    .query();

            if (list != null && list.size() > 0) {
                // Walks the fetched list from last to first. The list is never modified, so the
                // direction only sets the order in which rows are deleted.
                for (int i = list.size() - 1; i >= 0; i--) {
                    AccessDbManager.create(MyChooseDao.class).deleteByPrimary(StringUtils.combineString(list.get(i).getExchangeNo(), list.get(i).getStockNo()));
                    AccessDbManager.create(RemindContractDao.class).delete(StringUtils.combineString(list.get(i).getExchangeNo(), list.get(i).getStockNo()));
                    // ORMLite deletes the row matching the bean's id field, so each bean must
                    // carry the id it was read with.
                    turbineDaoOpen.delete(list.get(i));
                }


            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the row's lastTradingDate after DateUtils.changeStringPattern, or null when no row
     * matches or the query fails.
     */
    public String getLastTradingDateByKey(String primaryKey) {
        try {
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (bean != null)
                return DateUtils.changeStringPattern(bean.getLastTradingDate());

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }


    // 判断该标的是否有关联的轮证
    public boolean judgeStockHasTurbine(String stockCommodityNo) {
        // queryForFirst stops at the first matching row, so the cost does not grow with how many
        // turbines share the underlying. A query failure reports false, just like no match.
        try {
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("stockCommodityNo", stockCommodityNo).queryForFirst();
            if (bean != null)
                return true;

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns a stockNo-ordered page of rows for one exchange whose stockType is 1. Only the basic
     * contract fields are copied, so publisher, call price, strike and date fields stay unset on
     * these ContractInfo objects.
     */
    public List<ContractInfo> getDLCList(String exchangeNo, long offset, long count) {
        try {
            // in() with a single value gives the same filter as eq on exchangeNo. offset and limit
            // paginate as in getListByStockCommodityNo.
            List<TurbineBean> list = turbineDaoOpen.queryBuilder().orderBy("stockNo", true).offset(offset).limit(count)
                    .where()
                    .in("exchangeNo", exchangeNo)
                    .and()
                    .eq("stockType", 1)
                    .query();

            // An empty page returns null, not an empty list, which is the same value callers get
            // on a SQLException.
            if (list == null || list.size() == 0) {
                return null;
            }

            List<ContractInfo> returnList = new ArrayList<>();
            ContractInfo stockBean;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == null) {
                    continue;
                }
                stockBean = new ContractInfo(0);
                stockBean.setCommodityType((list.get(i)).getCommodityType());
                stockBean.setExchangeNo((list.get(i)).getExchangeNo());
                stockBean.setContractNo((list.get(i)).getStockNo());
                stockBean.setContractName((list.get(i)).getStockName());
                stockBean.setCurrencyNo((list.get(i)).getCurrencyNo());
                stockBean.setExchange_Contract(stockBean.getExchangeNo() + "," + stockBean.getContractNo());
                stockBean.setContractType((list.get(i)).getStockType());
                stockBean.setUpperTickCode((list.get(i)).getUpperTickCode());

                stockBean.setStockCommodityNo((list.get(i)).getStockCommodityNo());
                stockBean.setContractNameEn((list.get(i)).getStockNameEn());
                // As in the other list methods, entries without a contract or exchange number are
                // dropped after paging, so a page can be shorter than count.
                if (!CommonUtils.isEmpty(stockBean.getContractNo())
                        && !CommonUtils.isEmpty(stockBean.getExchangeNo())) {
                    returnList.add(stockBean);

                }
            }
            return returnList;


        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 根据主键查询stockType
    public String getStockTypeByKey(String primaryKey) {
        // Returns the stored stockType string for one primaryKey, or null when no row exists or on
        // any exception.
        try {
            TurbineBean bean = turbineDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (bean == null)
                return null;

            return bean.getStockType();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }


}
