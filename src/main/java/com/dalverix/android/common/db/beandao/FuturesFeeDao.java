/*
 * Saves and reads per-account commodity fee records in an ORMLite table. The constructor resolves
 * the table's Dao once from the shared RawDataBaseHelper, and every other method goes through that
 * Dao field. Rows are keyed by account plus commodity number, so adding the same pair again
 * replaces the earlier row. Reads return one fee row or the newest modifyDate, and deletes clear
 * either one account or the whole table.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.FuturesFeeBean;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.drateren.beans.FuturesClientFeeInfo;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 品种费率表操作
 * Des: add，delete，查询名称。
 */
public class FuturesFeeDao extends BaseDao {

    private Context context;
    private Dao<FuturesFeeBean, Integer> futuresDaoOpen;
    private RawDataBaseHelper helper;
    /**
     * Keeps the application context rather than the caller's context. If getDao throws, the error
     * is only printed and futuresDaoOpen stays null.
     */
    public FuturesFeeDao(Context context) {

        this.context =context.getApplicationContext();
        helper = RawDataBaseHelper.getInstance(this.context);
        try {
            futuresDaoOpen =helper.getDao(FuturesFeeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the global application instance for callers that have no Context at hand.
     */
    public FuturesFeeDao() {
        this(GlobalBaseApp.getInstance());
    }

    /**
     * Writes the whole list inside callBatchTasks so the inserts run as one batch. A null or empty
     * list returns at once without touching the database.
     */
    public void add(final List<FuturesClientFeeInfo> futuresList,final String account){

        if(futuresList == null || futuresList.size() ==0 ){
            return;
        }
        try {
            futuresDaoOpen.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for(int i=0;i<futuresList.size();i++){
                        FuturesFeeBean futuresBean =FuturesFeeBean.getInstence();

                        // The key is a plain concatenation: account "A1" with commodity "CL" gives
                        // "A1CL". createOrUpdate then overwrites any row already stored under that
                        // key.
                        futuresBean.setPrimaryKey(account+futuresList.get(i).commodityNo);
                        futuresBean.setAccount(account);
                        futuresBean.setCommodityNo(futuresList.get(i).commodityNo);
                        futuresBean.setbFee(futuresList.get(i).bFee);
                        futuresBean.setdFee(futuresList.get(i).dFee);
                        futuresBean.setCurrencyNo(futuresList.get(i).currencyNo);
                        futuresBean.setModifyDate(futuresList.get(i).modifyDate);
                        // A failing row is caught here, so the loop goes on with the remaining
                        // entries instead of ending the batch.
                        try {
                            futuresDaoOpen.createOrUpdate(futuresBean);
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
     * Single-record form of the list add, with the same key rule and field copy but written
     * directly without a batch.
     */
    public void add(FuturesClientFeeInfo  futuresClientFeeInfo,String account){
        try {
            FuturesFeeBean futuresBean =FuturesFeeBean.getInstence();

            futuresBean.setPrimaryKey(account+futuresClientFeeInfo.commodityNo);
            futuresBean.setAccount(account);
            futuresBean.setCommodityNo(futuresClientFeeInfo.commodityNo);
            futuresBean.setbFee(futuresClientFeeInfo.bFee);
            futuresBean.setdFee(futuresClientFeeInfo.dFee);
            futuresBean.setCurrencyNo(futuresClientFeeInfo.currencyNo);
            futuresBean.setModifyDate(futuresClientFeeInfo.modifyDate);

            futuresDaoOpen.createOrUpdate(futuresBean);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Sorts by modifyDate descending and reads one row, so it returns the newest modifyDate as
     * stored. It returns null when the table is empty or the query fails.
     */
    public String getMaxUpDate(){
        String updateDate=null;
        try {
            QueryBuilder builder=futuresDaoOpen.queryBuilder().orderBy("modifyDate",false);
            FuturesFeeBean bean= (FuturesFeeBean) builder.queryForFirst();
            if(bean ==null){
                return null;
            }else{
                updateDate=bean.getModifyDate();
            }
        }catch (Exception e){
            e.printStackTrace();
            return updateDate;
        }
        return updateDate;
    }
    /**
     *
     * @param guid 根据用户ID删除
     */
    public void delete(String guid){
        // Removes every fee row whose account column equals guid, for all commodities.
        try {
            DeleteBuilder<FuturesFeeBean, Integer> deldb = futuresDaoOpen.deleteBuilder();
            // 根据条件删除数据
            deldb.where().eq("account", guid);
            deldb.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts first and deletes only when rows exist. It returns the number of rows removed, or 0
     * for an empty table or a failed query.
     */
    public int delete(){
        int contractNum=0;
        try {
            QueryBuilder<FuturesFeeBean, Integer> primaryKeyQueryBuilder
                    = futuresDaoOpen.queryBuilder();
            long count=primaryKeyQueryBuilder.countOf();
            if(count>0){
                DeleteBuilder<FuturesFeeBean, Integer> deldb =
                        futuresDaoOpen.deleteBuilder();
                contractNum=deldb.delete();
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
        return contractNum;
    }

    QueryBuilder builder;

    /**
     * 根据产品编号获取指定产品手续费
     */
    public FuturesFeeBean  getFuturesFeeBean(String commodityNo,String account){




        // First tries the account-specific key (account+commodityNo). If that finds nothing, it
        // retries with commodityNo alone, so a row keyed by the bare commodity number is used when
        // the account has none. It returns null when neither key matches or the query throws.
        try {
            FuturesFeeBean bean=futuresDaoOpen.queryBuilder().orderBy("modifyDate",true).where().eq("primaryKey",account+commodityNo).
                    queryForFirst();
            if(bean==null){
                bean=futuresDaoOpen.queryBuilder().orderBy("modifyDate",true).where().eq("primaryKey",commodityNo).
                        queryForFirst();
            }
            return bean;

        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }


}
