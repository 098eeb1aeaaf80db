/*
 * Keeps the main-contract table in step with incoming server data and turns it into ContractInfo
 * lists. add stores each bean under a key combined from exchange and commodity numbers and derives
 * commodityType from the exchange; deleteByDelflag and delete prune the table. getMainContractList
 * joins maincontract with the futures and plate tables through raw SQL, drops duplicate contracts
 * and publishes the result in the shared Global.chosenContractList. The two primary-key lookups
 * first find a main contract and then ask FuturesDao for the matching futures entry.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.MainContractBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetMainContractBean;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.StringUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 主力合约表操作
 * Des: add，delete查询。
 */
public class MainContractDao extends BaseDao {

    private Context context;
    private Dao<MainContractBean, Integer> mainContractDaoOpen;
    private RawDataBaseHelper helper;
    private FuturesDao futuresDao;

    /**
     * Uses the same setup as FuturesFeeDao: application context, shared helper, and a Dao field
     * that stays null if getDao fails. getMaxUpDate checks for that null.
     */
    public MainContractDao(Context context) {
        this.context =context.getApplicationContext();

        helper =RawDataBaseHelper.getInstance(this.context);
        try {
            mainContractDaoOpen =helper.getDao(MainContractBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MainContractDao() {
        this(GlobalBaseApp.getInstance());
    }

    /**
     * Copies each server bean into a MainContractBean inside one callBatchTasks and ignores a null
     * or empty list. Every field, including delFlag, is copied as received, so flagged rows stay
     * stored until deleteByDelflag runs.
     */
    public void add(final List<GetMainContractBean.ScMainContractBean> mainContractList){

        if(mainContractList == null || mainContractList.size() ==0 ){
            return;
        }
        try {
            mainContractDaoOpen.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for(int i=0;i<mainContractList.size();i++){
                        MainContractBean mainContractBean =MainContractBean.getInstence();

                        // The key is StringUtils.combineString(exchangeNo, commodityNo).
                        // getContractNoByPrimaryKey and getContraceInfoByPrimaryKey expect their
                        // input in the same form.
                        mainContractBean.setPrimaryKey(StringUtils.combineString(mainContractList.get(i).getExchangeNo(),mainContractList.get(i).getCommodityNo()));
                        mainContractBean.setBeginTime(mainContractList.get(i).getBeginTime());
                        mainContractBean.setCommodityNo(mainContractList.get(i).getCommodityNo());
                        mainContractBean.setContractNo(mainContractList.get(i).getContractNo());
                        mainContractBean.setCreateBy(mainContractList.get(i).getCreateBy());
                        mainContractBean.setCreateDate(mainContractList.get(i).getCreateDate());
                        mainContractBean.setDelFlag(mainContractList.get(i).getDelFlag());
                        mainContractBean.setEndTime(mainContractList.get(i).getEndTime());
                        mainContractBean.setUpdateBy(mainContractList.get(i).getUpdateBy());
                        mainContractBean.setUpdateDate(mainContractList.get(i).getUpdateDate());
                        mainContractBean.setExchangeNo(mainContractList.get(i).getExchangeNo());
                        //国内期货交易所的品种类型为01，其他为00
                        if(mainContractList.get(i).getExchangeNo().equals("SHFE")
                                ||mainContractList.get(i).getExchangeNo().equals("DCE")
                                ||mainContractList.get(i).getExchangeNo().equals("CZCE")
                                ||mainContractList.get(i).getExchangeNo().equals("CFFEX")){
                            // The commodityType filter in getMainContractList matches this value,
                            // so passing "01" there returns only contracts from these four
                            // exchanges.
                            mainContractBean.setCommodityType("01");
                        }else {
                            mainContractBean.setCommodityType("00");
                        }
                        // A row that fails is printed and skipped, and the remaining rows are
                        // still written.
                        try {
                            mainContractDaoOpen.createOrUpdate(mainContractBean);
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
     * Returns the newest updateDate by sorting descending and reading one row. It returns null if
     * the Dao was never created, the table is empty or the query fails.
     */
    public String getMaxUpDate(){
        String updateDate=null;
        if(mainContractDaoOpen == null){
            return null;
        }
        try {
            QueryBuilder builder=mainContractDaoOpen.queryBuilder().orderBy("updateDate",false);
            MainContractBean bean= (MainContractBean) builder.queryForFirst();
            if(bean ==null){
                return null;
            }else{
                updateDate=bean.getUpdateDate();
            }
        }catch (Exception e){
            e.printStackTrace();
            return updateDate;
        }
        return updateDate;
    }

    /**
     *
     * 根据删除标记删除指定主力合约品种
     */
    public void deleteByDelflag(){
        try {
            DeleteBuilder<MainContractBean, Integer> deldb = mainContractDaoOpen.deleteBuilder();
            // 根据条件删除数据
            deldb.where().eq("delFlag", "1");
            // Removes only rows whose delFlag equals the string "1". Any other value is kept, and
            // a null delFlag is kept too because SQL NULL never equals "1".
            deldb.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据品种类型和板块获取主力合约数据
     */
    public List<ContractInfo> getMainContractList(String commodityType,String plateName){

        try {

            String sql="";
            String[] args;
            // With a plate name, the no-plate query is nested as d and joined to the plate rows of
            // that name on exchange and commodity numbers. Without one, the else branch returns
            // every main contract of the type whose commodity belongs to any plate with a
            // commodityType starting with '0'.
            if(plateName!=null){
                // Picks the plate column that the name is compared against: plateNameEn when the
                // app uses US English, plateName otherwise. The rest of the SQL is identical.
                if(Global.appUseUSLanguage){
                    sql = "select d.exchangeNo,d.code,d.contractName," +
                            "d.dotNum,d.lowerTick,d.upperTick,d.upperTick2,d.tickPrice,d.exchangeNo2," +
                            "d.commodityType,d.currencyNo,d.futuresType,d.commodityNo,d.isSfuture," +
                            "d.commdityOrder,d.commodityName,d.contractNo,d.contractNameEn,d.commodityNameEn" +
                            " from (select * from plate where plateNameEn=?" +
                            " AND commodityType like '0%' ) c ,"+
                            "(select d.exchangeNo,code,contractName," +
                            "dotNum,lowerTick,upperTick,upperTick2,tickPrice,exchangeNo2," +
                            "d.commodityType,currencyNo,futuresType,d.commodityNo,isSfuture," +
                            "commdityOrder,commodityName,contractNo,contractNameEn,commodityNameEn from (select * from plate where commodityType like '0%' ) c," +
                            "(SELECT * FROM futures a ," +
                            "( SELECT exchangeNo||contractNo key from maincontract where commodityType= ? ) b where a.primaryKey=b.key ORDER BY a.commdityOrder,code ) d " +
                            "where c.exchangeNo=d.exchangeNo and c.commodityNo=d.commodityNo  ORDER BY d.commdityOrder,d.code" +
                            ") d where c.commodityNo=d.commodityNo and c.exchangeNo=d.exchangeNo ORDER BY d.commdityOrder,d.code" ;

                }else{
                    sql = "select d.exchangeNo,d.code,d.contractName," +
                            "d.dotNum,d.lowerTick,d.upperTick,d.upperTick2,d.tickPrice,d.exchangeNo2," +
                            "d.commodityType,d.currencyNo,d.futuresType,d.commodityNo,d.isSfuture," +
                            "d.commdityOrder,d.commodityName,d.contractNo,d.contractNameEn,d.commodityNameEn" +
                            " from (select * from plate where plateName=?" +
                            " AND commodityType like '0%' ) c ,"+
                            "(select d.exchangeNo,code,contractName," +
                            "dotNum,lowerTick,upperTick,upperTick2,tickPrice,exchangeNo2," +
                            "d.commodityType,currencyNo,futuresType,d.commodityNo,isSfuture," +
                            "commdityOrder,commodityName,contractNo,contractNameEn,commodityNameEn from (select * from plate where commodityType like '0%' ) c," +
                            "(SELECT * FROM futures a ," +
                            "( SELECT exchangeNo||contractNo key from maincontract where commodityType= ? ) b where a.primaryKey=b.key ORDER BY a.commdityOrder,code ) d " +
                            "where c.exchangeNo=d.exchangeNo and c.commodityNo=d.commodityNo  ORDER BY d.commdityOrder,d.code" +
                            ") d where c.commodityNo=d.commodityNo and c.exchangeNo=d.exchangeNo ORDER BY d.commdityOrder,d.code" ;

                }
                // 板块名称作为参数绑定，顺序与占位符一致
                args = new String[]{plateName, commodityType};

            }else{
                // Subquery b builds exchangeNo||contractNo for each main contract of the requested
                // type and matches it to futures.primaryKey. A main contract therefore appears
                // only if the futures table holds that exact contract, and the rows come sorted by
                // commdityOrder, then code.
                sql="select d.exchangeNo,code,contractName," +
                        "dotNum,lowerTick,upperTick,upperTick2,tickPrice,exchangeNo2," +
                        "d.commodityType,currencyNo,futuresType,d.commodityNo,isSfuture," +
                        "commdityOrder,commodityName,contractNo,contractNameEn,commodityNameEn from (select * from plate where commodityType like '0%' ) c," +
                        "(SELECT * FROM futures a ," +
                        "( SELECT exchangeNo||contractNo key from maincontract where commodityType= ? ) b where a.primaryKey=b.key ORDER BY a.commdityOrder,code ) d " +
                        "where c.exchangeNo=d.exchangeNo and c.commodityNo=d.commodityNo " +
                        " ORDER BY d.commdityOrder,d.code";
                args = new String[]{commodityType};
            }

            // Each result row is a String[] in SELECT column order, which is why the loop below
            // reads fixed indices.
            GenericRawResults<String[]> rawResults = mainContractDaoOpen.queryRaw(sql,args);
            List<String[]> results = rawResults.getResults();


            List<ContractInfo> list=new ArrayList<>();
            List<String> temp=new ArrayList<>();
            for (int i = 0; i < results.size(); i++) {
                ContractInfo bean = new ContractInfo(0);
                bean.setExchangeNo(results.get(i)[0]);
                bean.setContractNo(results.get(i)[1]);
                bean.setContractName(results.get(i)[2]);
                // The contract number comes from the futures code column (index 1).
                // Exchange_Contract is a plain concatenation: exchangeNo "E1" with code "C1" gives
                // "E1C1".
                bean.setExchange_Contract(results.get(i)[0]+results.get(i)[1]);
                // Numeric columns are parsed directly. A null or non-numeric value throws
                // NumberFormatException or NullPointerException; the SQLException catch below does
                // not handle these, so they reach the caller.
                bean.setFDotNum(Integer.parseInt(results.get(i)[3]));
                bean.setFLowerTick(Double.parseDouble(results.get(i)[4]));
                bean.setFUpperTick(Double.parseDouble(results.get(i)[5]));
                bean.setFUpperTick2(Double.parseDouble(results.get(i)[6]));
                bean.setFTickPrice(Double.parseDouble(results.get(i)[7]));
                bean.setExchangeNo2(results.get(i)[8]);
                bean.setCommodityType(results.get(i)[9]);

                bean.setCurrencyNo(results.get(i)[10]);
                bean.setContractType(results.get(i)[11]);
                bean.setCommodityNo(results.get(i)[12]);
                // isSfuture maps to true only for the exact string "1".
                bean.setSFutures(results.get(i)[13].equals("1"));
                bean.setCommdityOrder(Integer.parseInt(results.get(i)[14]));
                bean.setContractNameEn(results.get(i)[17]);
                bean.setCommodityNameEn(results.get(i)[18]);

                // Keeps only the first row for each contract number, in the query's commdityOrder,
                // code order. The plate join returns a contract once for each plate that lists its
                // commodity: rows for contract C1 under plates P1 and P2 give one entry, taken
                // from the first.
                String key = bean.getContractNo();
                boolean isIn = temp.contains(key);

                if (isIn == false) {
                    list.add(bean);
                    temp.add(key);
                }


            }
            // Copies the result into the shared Global.chosenContractList and returns that list
            // itself, so each call replaces what earlier callers received. On SQLException, null
            // is returned and the global list is left as it was.
            Global.chosenContractList.clear();
            Global.chosenContractList.addAll(list);

            return Global.chosenContractList;

        }catch (SQLException e){
            e.printStackTrace();
            return null;
        }


    }

    /**
     * @param primaryKey 交易所代码+品种代码
     * @return 主力合约代码
     */
    public String getContractNoByPrimaryKey(String primaryKey){
        // Returns the main contract number for an exchange+commodity key only when
        // FuturesDao.getContractInfoByPrimaryKey2 also finds the combined exchange and contract
        // key. It returns null otherwise, and on any exception.
        try {
            QueryBuilder queryBuilder = mainContractDaoOpen.queryBuilder();
            Where where = queryBuilder.where();
            where.eq("primaryKey", primaryKey);
            MainContractBean bean= (MainContractBean) queryBuilder.queryForFirst();
            if(bean==null){
                return null;
            }

            ContractInfo info= AccessDbManager.create(FuturesDao.class)
                    .getContractInfoByPrimaryKey2(StringUtils.combineString(bean.getExchangeNo(),bean.getContractNo()));
            if(info==null){
                return null;
            }
            return bean.getContractNo();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does the same main-contract lookup as getContractNoByPrimaryKey, but calls
     * FuturesDao.getContractInfoByPrimaryKey and returns whatever ContractInfo it gives, which can
     * be null.
     */
    public ContractInfo getContraceInfoByPrimaryKey(String primaryKey){

        try {
            QueryBuilder queryBuilder = mainContractDaoOpen.queryBuilder();
            Where where = queryBuilder.where();
            where.eq("primaryKey",primaryKey);
            MainContractBean bean= (MainContractBean) queryBuilder.queryForFirst();
            if(bean == null){
                return null;
            }
            ContractInfo info= AccessDbManager.create(FuturesDao.class)
                    .getContractInfoByPrimaryKey(StringUtils.combineString(bean.getExchangeNo(),bean.getContractNo()));
            return info;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Empties the whole maincontract table with one raw SQL statement. Unlike deleteByDelflag, it
     * applies no condition and returns nothing.
     */
    public void delete(){

        try {
            String sql="delete from maincontract";
            mainContractDaoOpen.executeRaw(sql);

        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Releases the helper through OpenHelperManager and closes it, then clears the field so a
     * second call does nothing.
     */
    public void releaseHelper(){
        if (helper!=null) {
            OpenHelperManager.releaseHelper();
            helper.close();
            helper =null;
        }
    }



}
