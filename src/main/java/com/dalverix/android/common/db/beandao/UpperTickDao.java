/*
 * Stores tick-size bands, one row per code and starting price, in a local ORMLite table and
 * answers price-band lookups on them. Rows arrive through add, which upserts each server row in
 * one batch; getMaxUpDate reports the newest stored update date, and deleteByDelflag removes rows
 * flagged "1". The lookup methods load every row for a code and find the band whose start price is
 * the highest one not above the given price, then return that band's decimal places, its start
 * price or the whole row. Each per-field getter looks up a single row by the key that add builds
 * from code plus start price. All methods share one DAO taken from a shared helper; after
 * releaseHelper the helper field is null.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.businessmodel.db.UpperTickBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetUpperTickBean;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

public class UpperTickDao extends BaseDao {
    private RawDataBaseHelper helper;
    /**
     * Left null if getDao throws in the constructor; the failure is only printed.
     */
    private Dao<UpperTickBean, Integer> upperTickDaoOpen;

    private Context context;

    /**
     * Reused by getExcListByupperTickCode, which clears and refills it on each call, so it holds
     * the sorted starts of the last code queried; the two other lookups declare a local list with
     * the same name instead.
     */
    private List<Double> priceFromList;
    public UpperTickDao(Context ctx) {
        // Both the stored context and the helper are taken from the application context, not from
        // ctx itself.
        context = ctx.getApplicationContext();
        this.helper = RawDataBaseHelper.getInstance(ctx.getApplicationContext());
        try {
            upperTickDaoOpen = helper.getDao(UpperTickBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UpperTickDao() {
        // Falls back to the application instance as the context.
        this(GlobalBaseApp.getInstance());
    }

    public void add(final List<GetUpperTickBean.ScUpperTickBean> upperTickList) {
        try {
            // callBatchTasks runs the whole loop as one ORMLite batch instead of one write per
            // row.
            upperTickDaoOpen.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (int i = 0; i < upperTickList.size(); i++) {
                        UpperTickBean upperTickBean = UpperTickBean.getInstence();
                        // The key is the plain concatenation of code and start text, e.g. code "A"
                        // and start "10" give "A10"; the per-field getters rebuild it the same
                        // way, so both sides must produce identical text.
                        upperTickBean.setPrimaryKey(CommonUtils.fillIfEmpty(upperTickList.get(i).getUpperTickCode() + upperTickList.get(i).getPriceFrom()));
                        upperTickBean.setUpdateDate(CommonUtils.fillIfEmpty(upperTickList.get(i).getUpdateDate()));
                        upperTickBean.setDotNum(upperTickList.get(i).getDotNum());
                        upperTickBean.setLowerTick(upperTickList.get(i).getLowerTick());
                        upperTickBean.setPriceFrom(CommonUtils.fillIfEmpty(upperTickList.get(i).getPriceFrom()));
                        upperTickBean.setProductDot(upperTickList.get(i).getProductDot());
                        upperTickBean.setUpperTick(upperTickList.get(i).getUpperTick());
                        upperTickBean.setUpperTickCode(CommonUtils.fillIfEmpty(upperTickList.get(i).getUpperTickCode()));
                        upperTickBean.setDelFlag(CommonUtils.fillIfEmpty(upperTickList.get(i).getDelFlag()));
                        try {
                            // A failed row is printed and skipped, so the remaining rows are still
                            // written.
                            upperTickDaoOpen.createOrUpdate(upperTickBean);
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
     * 获取最大的更新日期
     */
    public String getMaxUpDate() {
        try {
            QueryBuilder<UpperTickBean, Integer> queryBuilder = upperTickDaoOpen
                    .queryBuilder();
            // Descending order on updateDate makes queryForFirst return the newest row; null comes
            // back for an empty table or on any error.
            queryBuilder.orderBy("updateDate", false);
            UpperTickBean queryForFirst = queryBuilder.queryForFirst();
            if (queryForFirst == null) {
                return null;
            }
            return queryForFirst.getUpdateDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除删除标记为1的数据
     */
    public void deleteByDelflag() {
        try {
            DeleteBuilder<UpperTickBean, Integer> deleteBuilder = upperTickDaoOpen.deleteBuilder();
            // delFlag is matched as the string "1".
            deleteBuilder.where().eq("delFlag", "1");
            deleteBuilder.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据跳点代码和现价得到小数位数
     * @param key 跳点代码
     * @param price 现价
     */
    public int getDotNumByUpperTickCode(String key, String price) {
        // Returns 4 when price is empty, key is null, price parses to zero, no band matches, or
        // the query fails. The parse below sits outside the try, so a non-numeric price throws
        // NumberFormatException to the caller.
        if (!CommonUtils.isEmpty(price)) {
            if (key != null) {
                double currentPriceDouble = Double.parseDouble(price);
                try {
                    List<UpperTickBean> list = upperTickDaoOpen.queryBuilder().where().eq("upperTickCode", key).query();
                    // The zero-price check runs after the query, so a zero price still returns 4
                    // even when the code has rows.
                    if(currentPriceDouble == 0){
                        return 4;
                    }
                    if (list != null && list.size() != 0) {
                        if(list.size() == 1){
                            // With a single band its dotNum is returned whatever the price.
                            return list.get(0).getDotNum();
                        }
                        List<Double> priceFromList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            priceFromList.add(Double.parseDouble(list.get(i).getPriceFrom()));
                        }
                        // Ascending order splits the price into three cases. With starts 0, 10 and
                        // 100, a price of 5 passes both edge checks and the loop finds 0 ≤ 5 < 10,
                        // returning the dotNum of the row starting at 0; 100 or more takes the
                        // last band.
                        Collections.sort(priceFromList);
                        //现价小于最小价得到最小价
                        if (currentPriceDouble < priceFromList.get(0)) {
                            for (int i = 0; i < list.size(); i++) {
                                // The sorted value is matched back to its row by parsing each
                                // start again; if two rows share a start, the first in query order
                                // wins.
                                if (Double.parseDouble(list.get(i).getPriceFrom()) == priceFromList.get(0)) {
                                    return list.get(i).getDotNum();
                                }
                            }
                            //现价大于最大价得到最大价
                        } else if (currentPriceDouble >= priceFromList.get(priceFromList.size()-1)) {
                            for (int i = 0; i < list.size(); i++) {
                                if (Double.parseDouble(list.get(i).getPriceFrom()) == priceFromList.get(priceFromList.size()-1)) {
                                    return list.get(i).getDotNum();
                                }
                            }
                            //其他的都在最小价和最大价之间
                        } else {
                            for (int i = 0; i < priceFromList.size(); i++) {
                                // Reads index i+1. The boundary checks above leave only prices
                                // below the last start here, so a match is found before the list
                                // is overrun. A price equal to a start belongs to that band.
                                if (currentPriceDouble >= priceFromList.get(i) && currentPriceDouble < priceFromList.get(i+1)) {
                                    for (int j = 0; j < list.size(); j++) {
                                        if (Double.parseDouble(list.get(j).getPriceFrom()) == priceFromList.get(i)) {
                                            return list.get(j).getDotNum();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 4;
    }


    /**
     * 根据跳点代码和现价得到所在区间的起始价
     * @param key 跳点代码
     * @param price 现价
     */
    public String getPriceFromByUpperTickCode(String key, double price) {
        // Gives the start price of the band holding price, passed through
        // ArithDecimal.formatDotZero, or "0" when the code has no rows or the query fails.
        List<UpperTickBean> list = null;
        try {
            list = upperTickDaoOpen.queryBuilder().where().eq("upperTickCode", key).query();
            List<Double> priceFromList = new ArrayList<>();
            if (list.size() != 0 && list != null) {
                if(list.size() == 1){
                    // A single row returns its stored text as is, without formatting.
                    return list.get(0).getPriceFrom();
                }
                for (int j = 0; j < list.size(); j++) {
                    priceFromList.add(Double.parseDouble(list.get(j).getPriceFrom()));
                }
                Collections.sort(priceFromList);
                if (price < priceFromList.get(0)) {
                    return "" + ArithDecimal.formatDotZero(priceFromList.get(0));
                } else if (price >= priceFromList.get(priceFromList.size() - 1)) {
                    return "" + ArithDecimal.formatDotZero(priceFromList.get(priceFromList.size() - 1));
                } else {
                    // Equality is tested before the open interval, so a price equal to a start
                    // returns that start. With starts 1, 5 and 10 and price 5, i=0 fails both
                    // tests and i=1 matches by equality. The edge checks above keep the i+1 read
                    // below the last index.
                    for (int i = 0; i < priceFromList.size(); i++) {
                        if(price == priceFromList.get(i)){
                            return "" + ArithDecimal.formatDotZero(priceFromList.get(i));
                        }else if(price> priceFromList.get(i) && price < priceFromList.get(i+1)){
                            return "" + ArithDecimal.formatDotZero(priceFromList.get(i));
                        }
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Returns one ExcComUpperTick per stored band, ordered by ascending start, or null when the
     * code has no rows or the query fails.
     */
    public List<ExcComUpperTick> getExcListByupperTickCode(String upperTickCode) {
        List<UpperTickBean> list = null;
        try {
            list = upperTickDaoOpen.queryBuilder().where().eq("upperTickCode", upperTickCode).query();
            if (list == null || list.size() == 0) {
                return null;
            }
            if(priceFromList == null){
                priceFromList = new ArrayList<>();
            }else{
                priceFromList.clear();
            }
            for (int j = 0; j < list.size(); j++) {
                priceFromList.add(Double.parseDouble(list.get(j).getPriceFrom()));
            }
            Collections.sort(priceFromList);
            List<ExcComUpperTick> tickList = new ArrayList<>();
            for (int i = 0; i < priceFromList.size(); i++) {
                ExcComUpperTick excComUpperTick = new ExcComUpperTick();
                // The start goes through String.valueOf of the parsed double and then
                // ArithDecimal.subZeroAndDot before it is used as part of the key. The lookups
                // below find a row only if this text matches the priceFrom text that add stored;
                // otherwise each getter returns 0.
                String priceFrom = ArithDecimal.subZeroAndDot(String.valueOf(priceFromList.get(i)));
                excComUpperTick.setFPriceFrom(priceFrom);
                excComUpperTick.setFUpperTickCode(upperTickCode);
                // Each band costs four separate single-row queries, one per field.
                excComUpperTick.setFDotNum(getDotNumByPrimaryKey(upperTickCode+priceFrom));
                excComUpperTick.setFLowerTick(getLowerTickByPrimaryKey(upperTickCode+priceFrom));
                excComUpperTick.setFProductDot(getProductDotByPrimaryKey(upperTickCode+priceFrom));
                excComUpperTick.setFUpperTick(getUpperTickByPrimaryKey(upperTickCode+priceFrom));
                tickList.add(excComUpperTick);
            }
            return tickList;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the shared Global.stockPriceFromList with the code's sorted band starts, or with a
     * single 0 when the code has none.
     */
    public void getStockProceFromListByUpperTickCode(String upperTickCode){
        try {
            List<UpperTickBean> upperTickList = upperTickDaoOpen.queryBuilder().where().eq("upperTickCode", upperTickCode).query();
            // The clear comes after the query, so if the query throws, the list keeps the previous
            // code's values.
            Global.stockPriceFromList.clear();

            if(upperTickList != null && upperTickList.size() >0){
                for (int i = 0; i < upperTickList.size(); i++) {
                    Global.stockPriceFromList.add(Double.parseDouble(upperTickList.get(i).getPriceFrom()));
                }
                Collections.sort(Global.stockPriceFromList);
            }else{
                Global.stockPriceFromList.add(0d);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询小数位数
     */
    public int getDotNumByPrimaryKey(String primaryKey) {
        // A missing row and a stored value of 0 both give 0; the same holds for the three getters
        // below.
        try {
            UpperTickBean queryForFirst = upperTickDaoOpen.queryBuilder()
                    .where().eq("primaryKey", primaryKey).queryForFirst();
            if (queryForFirst == null) {
                return 0;
            }
            return queryForFirst.getDotNum();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 查询最低跳点
     */
    public int getLowerTickByPrimaryKey(String primaryKey) {
        try {
            // Same single-row lookup, returning lowerTick.
            UpperTickBean queryForFirst = upperTickDaoOpen.queryBuilder()
                    .where().eq("primaryKey", primaryKey).queryForFirst();
            if (queryForFirst == null) {
                return 0;
            }
            return queryForFirst.getLowerTick();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 查询最大跳点
     */
    public double getUpperTickByPrimaryKey(String primaryKey) {
        try {
            // Same single-row lookup, returning upperTick as a double.
            UpperTickBean queryForFirst = upperTickDaoOpen.queryBuilder()
                    .where().eq("primaryKey", primaryKey).queryForFirst();
            if (queryForFirst == null) {
                return 0;
            }
            return queryForFirst.getUpperTick();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 查询数量级
     */
    public double getProductDotByPrimaryKey(String primaryKey) {
        try {
            // Same single-row lookup, returning productDot.
            UpperTickBean queryForFirst = upperTickDaoOpen.queryBuilder()
                    .where().eq("primaryKey", primaryKey).queryForFirst();
            if (queryForFirst == null) {
                return 0;
            }
            return queryForFirst.getProductDot();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void delete(){
        try {
            // executeRaw is used to run a plain DELETE that removes every row in the table.
            upperTickDaoOpen.executeRaw("delete from uppertick");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放数据库帮助类资源，不再使用dao之后调用。
     */
    public void releaseHelper(){
        // The field is nulled after closing, so a second call does nothing.
        if(helper != null){
            OpenHelperManager.releaseHelper();
            helper.close();
            helper = null;
        }
    }

    /**
     * Per-code cache for getUpperTickByUpperTickCodeAndPrice. It is only ever added to, so rows
     * written by add or removed by delete are not seen for codes already cached.
     */
    private Map<String,List<UpperTickBean>> upperTickSaveMap = new HashMap<>();

    /**
     * 根据跳点代码和现价获取所在区间的跳点
     * @param upperTickCode
     * @param currentPrice
     * @param needCompare 现价等于起始价时是否取当前区间，否则取前一个区间
     */
    public UpperTickBean getUpperTickByUpperTickCodeAndPrice(String upperTickCode, double currentPrice, boolean needCompare) {
        // Fallback result with upperTick 0 and dotNum 2, returned when the code has no rows, when
        // the query fails, or when no band matches.
        UpperTickBean beanNull = UpperTickBean.getInstence();
        beanNull.setUpperTick(0);
        beanNull.setDotNum(2);

        try {
            List<UpperTickBean> list = upperTickSaveMap.get(upperTickCode);
            if (list == null || list.isEmpty()) {
                // Loaded once per code, ordered by the upperTick column ascending, and cached only
                // when non-empty.
                list = upperTickDaoOpen.queryBuilder().orderBy("upperTick", true).where().eq("upperTickCode", upperTickCode).query();

                if (list == null || list.isEmpty()){
                    return beanNull;
                }
                upperTickSaveMap.put(upperTickCode,list);
            }

            // The price is rounded to two decimals before every comparison, and each stored start
            // is trimmed before parsing. A price below the first row's start returns the first
            // row, and one above the last row's start returns the last row.
            if (getTwoDecimal(currentPrice) < Double.parseDouble(list.get(0).getPriceFrom().trim())) {
                return list.get(0);
            } else if (getTwoDecimal(currentPrice) > Double.parseDouble(list.get(list.size()-1).getPriceFrom().trim())) {
                return list.get(list.size()-1);
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (getTwoDecimal(currentPrice) > Double.parseDouble(list.get(i).getPriceFrom().trim())
                            && getTwoDecimal(currentPrice) < Double.parseDouble(list.get(i+1).getPriceFrom().trim())) {
                        return list.get(i);
                    } else if (getTwoDecimal(currentPrice) == Double.parseDouble(list.get(i).getPriceFrom().trim())) {
                        if (needCompare){
                          return list.get(i);
                        } else {
                          if (i == 0){
                            return list.get(i);
                          } else {
                            return list.get(i-1);
                          }
                        }
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return beanNull;
    }

    /**
     * 转2位小数
     * @param currentPrice
     */
    private double getTwoDecimal(double currentPrice) {
        // The "#.00" pattern rounds with HALF_EVEN, so 1.005 may become 1.0 and 2.345 becomes
        // 2.34. The output uses a dot decimal separator regardless of the default locale, so
        // parseDouble can read it.
        DecimalFormat df= new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // "#.00" writes no leading zero, so 0.5 formats as ".50", which parseDouble still reads as
        // 0.5.
        return Double.parseDouble(df.format(currentPrice));
    }
}
