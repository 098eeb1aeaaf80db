/*
 * Stores option contract rows in a local ORMLite table of OptionsBean and reads them back, mostly
 * as ContractInfo objects. Server data comes in through addAll, which copies each downloaded bean
 * field by field and writes it with createOrUpdate, keyed by exchangeNo joined with code. The list
 * queries filter rows by futuresCode, by weekly or monthly series (commodityNo ending in _W or
 * not), by optionType R or F and by expiry, and skip rows that isDeleted reports as expired or
 * flagged. Some methods read or clear lists held in Global, and deleteOutDateFutures also removes
 * matching keys from the MyChooseDao and RemindContractDao stores. Database errors are caught and
 * printed, and the method then gives back null, -1 or an empty list, or does nothing, instead of
 * throwing.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.OptionsBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetFuturesBean;
import com.dalverix.android.common.db.DatabaseHelper;
import com.dalverix.android.common.db.SqliteDBManager;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance gets its own DAO handle from DatabaseHelper and may create its own SqliteDBManager
 * later; none of the methods are synchronized.
 */
public class OptionsDao extends BaseDao {

    /**
     * Obtained from DatabaseHelper.getHelper and used here only to get the OptionsBean DAO.
     */
    private DatabaseHelper helper;
    /**
     * ORMLite DAO for the OptionsBean table; every query in this class goes through it, and it
     * stays null if getDao throws in the constructor.
     */
    private Dao<OptionsBean, Integer> optionsDaoOpen;
    /**
     * Written only by getSearchGlobalFuturesList, which puts a new list here on each call, so a
     * list returned earlier is not changed by later searches; getOptionByMonth and getOptionByWeek
     * declare locals with the same name that hide this field.
     */
    private ArrayList<ContractInfo> contractInfoList;
    /**
     * Created the first time deleteOutDateFutures needs it and reused after that.
     */
    private SqliteDBManager manager;
    /**
     * Application context, which is handed to SqliteDBManager when that manager is created.
     */
    private Context context;

    public OptionsDao(Context context){
        // Keeps the application context instead of the caller's, so an Activity passed in is not
        // held by this DAO.
        this.context = context.getApplicationContext();

        try {
            helper = DatabaseHelper.getHelper(context.getApplicationContext());
            // If getDao throws, the exception is printed and optionsDaoOpen stays null.
            optionsDaoOpen = helper.getDao(OptionsBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * For callers without a context; it uses the global application instance.
     */
    public OptionsDao() {
        this(GlobalBaseApp.getInstance());
    }

    /**
     * 批量添加
     *
     */
    public void addAll(final List<GetFuturesBean.ScFuturesBean> futuresList) {
        // A null or empty list returns at once, which also keeps the get(0) below from failing.
        if (futuresList == null ||futuresList.size() == 0)return;
        clearOptionByCode(futuresList.get(0).getFuturesCode());
        try {
            // callBatchTasks runs all the writes in the callable as one ORMLite batch instead of
            // committing each row on its own; an exception that escapes the callable is caught by
            // the outer catch.
            optionsDaoOpen.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    // Each element becomes one OptionsBean taken from OptionsBean.getInstence(),
                    // filled in and written inside the same pass.
                    for (int i = 0; i < futuresList.size(); i++) {
                        OptionsBean instence = OptionsBean.getInstence();

                        // The primary key is exchangeNo and code joined by
                        // StringUtils.combineString, with fillIfEmpty applied to each part first;
                        // the key lookups below and the cleanup in deleteOutDateFutures join the
                        // same two fields.
                        instence.setPrimaryKey(StringUtils.combineString(CommonUtils.fillIfEmpty(futuresList.get(i).getExchangeNo()), CommonUtils.fillIfEmpty(futuresList.get(i).getCode())));
                        // Text fields go through CommonUtils.fillIfEmpty, while numeric fields
                        // such as deposit, ticks and strike price are copied unchanged.
                        instence.setCode(CommonUtils.fillIfEmpty(futuresList.get(i).getCode()));
                        instence.setCommodityName(CommonUtils.fillIfEmpty(futuresList.get(i).getCommodityName()));
                        instence.setCommodityNo(CommonUtils.fillIfEmpty(futuresList.get(i).getCommodityNo()));
                        instence.setCommodityType(CommonUtils.fillIfEmpty(futuresList.get(i).getCommodityType()));
                        instence.setContractName(CommonUtils.fillIfEmpty(futuresList.get(i).getContractName()));
                        instence.setContractNo(CommonUtils.fillIfEmpty(futuresList.get(i).getContractNo()));
                        instence.setCurrencyName(CommonUtils.fillIfEmpty(futuresList.get(i).getCurrencyName()));
                        instence.setCurrencyNo(CommonUtils.fillIfEmpty(futuresList.get(i).getCurrencyNo()));
                        instence.setDeposit(futuresList.get(i).getDeposit());
                        instence.setDepositPercent(futuresList.get(i).getDepositPercent());
                        instence.setDotNum(futuresList.get(i).getDotNum());
                        instence.setExchangeNo(CommonUtils.fillIfEmpty(futuresList.get(i).getExchangeNo()));
                        instence.setExchangeNo2(CommonUtils.fillIfEmpty(futuresList.get(i).getExchangeNo2()));
                        instence.setExpiryDate(CommonUtils.fillIfEmpty(futuresList.get(i).getExpiryDate()));
                        instence.setFirstNoticeDay(CommonUtils.fillIfEmpty(futuresList.get(i).getFirstNoticeDay()));
                        instence.setFuturesType(CommonUtils.fillIfEmpty(futuresList.get(i).getFuturesType()));
                        instence.setLowerTick(futuresList.get(i).getLowerTick());
                        instence.setProductDot(futuresList.get(i).getProductDot());
                        instence.setPyName(CommonUtils.fillIfEmpty(futuresList.get(i).getPyName()));
                        instence.setRegDate(CommonUtils.fillIfEmpty(futuresList.get(i).getRegDate()));
                        // updateDate arrives as a string and is stored as a long through
                        // DateUtils.parseMsecStringToLong.
                        instence.setUpdateDate(DateUtils.parseMsecStringToLong(futuresList.get(i).getUpdateDate()));
                        instence.setUpperTick(futuresList.get(i).getUpperTick());
                        instence.setDelFlag(CommonUtils.fillIfEmpty(futuresList.get(i).getDelFlag()));
                        instence.setStrickPrice(futuresList.get(i).getStrickPrice());
                        instence.setOptionCommodityNo(CommonUtils.fillIfEmpty(futuresList.get(i).getOptionCommodityNo()));
                        instence.setOptionType(CommonUtils.fillIfEmpty(futuresList.get(i).getOptionType()));
                        instence.setFuturesCode(CommonUtils.fillIfEmpty(futuresList.get(i).getFuturesCode()));
                        instence.setUpperTick2(futuresList.get(i).getUpperTick2());
                        instence.setTickPrice(futuresList.get(i).getTickPrice());
                        instence.setLastTradeDay(futuresList.get(i).getLastTradeDay());
                        instence.setOptionStyle(futuresList.get(i).getOptionStyle());
                        instence.setCommodityNameEn(CommonUtils.fillIfEmpty(futuresList.get(i).getCommodityNameEn()));
                        instence.setContractNameEn(CommonUtils.fillIfEmpty(futuresList.get(i).getContractNameEn()));
                        try {
                            // createOrUpdate inserts a new row or updates the row with the same
                            // id. A failure is printed and the loop moves on to the next element,
                            // so one bad row does not stop the batch.
                            optionsDaoOpen.createOrUpdate(instence);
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
     * Builds an ORMLite DeleteBuilder whose where clause matches futuresCode; a SQLException
     * raised while building the clause is printed.
     */
    public void clearOptionByCode(String futuresCode){
        try {
            DeleteBuilder<OptionsBean, Integer> deleteBuilder = optionsDaoOpen.deleteBuilder();
            deleteBuilder.where().eq("futuresCode", futuresCode);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Finds one row by primaryKey (exchangeNo joined with code, as set in addAll) and maps it to a
     * ContractInfo. Returns null when no row matches or the query fails.
     */
    public ContractInfo getContractInfoByPrimaryKey(String primaryKey){
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("primaryKey", primaryKey);
            PreparedQuery<OptionsBean> prepare = queryBuilder.prepare();
            OptionsBean optionsBean = optionsDaoOpen.queryForFirst(prepare);
            if(optionsBean==null){
                return null;
            }

            // getOptionByMonth and getOptionByWeek repeat the same field mapping, so a field
            // change has to be made in all three places.
            ContractInfo contractInfo = new ContractInfo(0);
            contractInfo.setExchange_Contract(optionsBean.getExchangeNo() + "," +optionsBean.getCode()); //交易所代码+","+商品代码
            contractInfo.setCommodityType(optionsBean.getCommodityType()); //商品类型
            contractInfo.setContractName(optionsBean.getContractName()); //合约名称
            // ContractNo takes the row's code column, not its contractNo column.
            contractInfo.setContractNo(optionsBean.getCode()); //合约代码
            contractInfo.setCurrencyNo(optionsBean.getCurrencyNo()); //币种
            contractInfo.setExchangeNo(optionsBean.getExchangeNo()); //交易所流水号
            contractInfo.setExchangeNo2(optionsBean.getExchangeNo2()); //交易所代码
            contractInfo.setFDotNum(optionsBean.getDotNum()); //小数位数
            contractInfo.setFLowerTick(optionsBean.getLowerTick()); //最小变动价位
            contractInfo.setFUpperTick(optionsBean.getUpperTick()); //最大变动价位
            // Concatenating with "" turns the numeric strike price into its string form.
            contractInfo.setStrickPrice(optionsBean.getStrickPrice()+""); //執行價格
            //主力合约、非主力
            contractInfo.setContractType(optionsBean.getFuturesType());
            contractInfo.setFTickPrice(optionsBean.getTickPrice());
            contractInfo.setFUpperTick2(optionsBean.getUpperTick2());
            contractInfo.setExpiryDate(optionsBean.getExpiryDate());           //到期日字符
            contractInfo.setContractNameEn(optionsBean.getContractNameEn()); //合约英文名称

            return contractInfo;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A row counts as gone when its expiryDate, parsed as an integer, is lower than the integer
     * from DateUtils.getCurrentDate1, or when delFlag is "1". Both strings must be digits in the
     * same layout for the comparison to mean anything; a non-numeric expiryDate makes
     * Integer.parseInt throw NumberFormatException, and the callers' SQLException handlers do not
     * catch it.
     */
    private  boolean isDeleted(OptionsBean optionsBean){
        int intnow = Integer.parseInt(DateUtils.getCurrentDate1());
        if(optionsBean!=null
                && !CommonUtils.isEmpty(optionsBean.getExpiryDate())
                && Integer.parseInt(optionsBean.getExpiryDate())< intnow){
            return true;
        }
        // Reached for rows that are not expired or have no expiryDate.
        return optionsBean.getDelFlag()!=null && optionsBean.getDelFlag().equals("1");//1表示删除
    }


    /**
     * Returns the non-weekly, not-deleted options under one futuresCode. It keeps optionType R
     * when isCall is true and F otherwise. If a SQLException occurs, whatever was collected before
     * it is returned, which may be an empty list.
     */
    public List<ContractInfo> getOptionByMonth(String futuresCode, boolean isCall){
        // A timestamp is logged before and after the work, so the two log lines give its duration.
        LogUtils.d("getOptionByMonth",System.currentTimeMillis());
        List<ContractInfo> contractInfoList = new ArrayList<>();
        List<OptionsBean> list = null;
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            // Sorting by length first gives numeric order for codes that share a prefix. For
            // example, 'X 95', 'X 100', 'X 105' come out in that order, while plain text order
            // would put 'X 100' first.
            queryBuilder.orderByRaw("length(code), code");//先按照长度，然后按照内容排序
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("futuresCode",futuresCode);

            list = queryBuilder.query();
            for (int i = 0; i <list.size(); i++) {
                OptionsBean optionsBean = list.get(i);

                // Weekly series have a commodityNo ending in _W; they are left to getOptionByWeek.
                if(isDeleted(optionsBean)||optionsBean.getCommodityNo().endsWith("_W"))continue;


                ContractInfo contractInfo = new ContractInfo(0);
                contractInfo.setExchange_Contract(optionsBean.getExchangeNo() + "," +optionsBean.getCode()); //交易所代码+","+商品代码
                contractInfo.setCommodityType(optionsBean.getCommodityType()); //商品类型
                contractInfo.setContractName(optionsBean.getContractName()); //合约名称
                contractInfo.setContractNo(optionsBean.getCode()); //合约代码
                contractInfo.setCurrencyNo(optionsBean.getCurrencyNo()); //币种
                contractInfo.setExchangeNo(optionsBean.getExchangeNo()); //交易所流水号
                contractInfo.setExchangeNo2(optionsBean.getExchangeNo2()); //交易所代码
                contractInfo.setFDotNum(optionsBean.getDotNum()); //小数位数
                contractInfo.setFLowerTick(optionsBean.getLowerTick()); //最小变动价位
                contractInfo.setFUpperTick(optionsBean.getUpperTick()); //最大变动价位
                contractInfo.setStrickPrice(optionsBean.getStrickPrice()+""); //執行價格
                //主力合约、非主力
                contractInfo.setContractType(optionsBean.getFuturesType());
                contractInfo.setFTickPrice(optionsBean.getTickPrice());
                contractInfo.setFUpperTick2(optionsBean.getUpperTick2());
                contractInfo.setExpiryDate(optionsBean.getExpiryDate());           //到期日字符
                contractInfo.setContractNameEn(optionsBean.getContractNameEn()); //合约英文名称

                if(isCall){//当option为买权时,只取类型为R的，否则只取类型为F的
                    if(optionsBean.getOptionType().equals("R")){
                        contractInfoList.add(contractInfo);
                    }
                }else{
                    if(optionsBean.getOptionType().equals("F")){
                        contractInfoList.add(contractInfo);
                    }
                }
            }
            // Clears the shared Global.futuresLocateList after each successful query;
            // getOptionByWeek does the same at its end.
            Global.futuresLocateList.clear();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        LogUtils.d("getOptionByMonth",System.currentTimeMillis());
        return contractInfoList;
    }



    /**
     * Returns options under futuresCode for one series: weekly rows when isWeeklyOption is true
     * and the others otherwise, narrowed to monthlyCode and filtered by isBuy on optionType R or
     * F, the same way getOptionByMonth uses isCall. exchangeNo must not be null, because equals is
     * called on it.
     */
    public List<ContractInfo> getOptionByWeek(boolean isWeeklyOption, String futuresCode, boolean isBuy, String monthlyCode, String exchangeNo){
        List<ContractInfo> contractInfoList = new ArrayList<>();
        List<OptionsBean> list = null;
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();

            if(isWeeklyOption){//周期权
                // For KRX the series is matched inside expiryDate; for other exchanges contractNo
                // must start with monthlyCode. This follows how getMonthListByMonth and
                // getWeekListByMonth derive their codes: characters 2 to 5 of an eight-digit
                // yyyyMMdd expiryDate (yyMM) for KRX, and the contractNo text before the first
                // space otherwise.
                if(exchangeNo.equals("KRX")){
                    // In SQL LIKE, '_' matches any one character and '%' any run of characters. So
                    // '%_W' selects commodityNo values ending in W with at least one character
                    // before it, and '_%'+monthlyCode+'%_' needs at least one character on each
                    // side of monthlyCode inside expiryDate.
                    queryBuilder.orderByRaw("length(code), code");//先按照长度，然后按照内容排序
                    where.eq("futuresCode",futuresCode).and().like("commodityNo", "%_W").and().like("expiryDate", "_%"+monthlyCode+"%_");
                    list = queryBuilder.query();
                }else{
                    queryBuilder.orderByRaw("length(code), code");//先按照长度，然后按照内容排序
                    where.eq("futuresCode",futuresCode).and().like("commodityNo", "%_W").and().like("contractNo", monthlyCode+"%");
                    list = queryBuilder.query();
                }
            }else{
                if(exchangeNo.equals("KRX")){
                    // not() negates only the commodityNo LIKE that follows it, which leaves the
                    // non-weekly rows of this futuresCode.
                    queryBuilder.orderByRaw("length(code), code");//先按照长度，然后按照内容排序
                    where.eq("futuresCode",futuresCode).and().not().like("commodityNo", "%_W")
                            .and().like("expiryDate", "_%"+monthlyCode+"%_");
                    list = queryBuilder.query();
                }else{
                    queryBuilder.orderByRaw("length(code), code");//先按照长度，然后按照内容排序
                    where.eq("futuresCode",futuresCode).and().not().like("commodityNo", "%_W").and().like("contractNo", monthlyCode+"%");
                    list = queryBuilder.query();
                }
            }

            for (int i = 0; i <list.size(); i++) {
                OptionsBean optionsBean = list.get(i);

                // The series and exchange conditions are already in the SQL, so only isDeleted is
                // checked here.
                if(isDeleted(optionsBean)) continue;

                ContractInfo contractInfo = new ContractInfo(0);
                contractInfo.setExchange_Contract(optionsBean.getExchangeNo() + "," +optionsBean.getCode()); //交易所代码+","+商品代码
                contractInfo.setCommodityType(optionsBean.getCommodityType()); //商品类型
                contractInfo.setContractName(optionsBean.getContractName()); //合约名称
                contractInfo.setContractNo(optionsBean.getCode()); //合约代码
                contractInfo.setCurrencyNo(optionsBean.getCurrencyNo()); //币种
                contractInfo.setExchangeNo(optionsBean.getExchangeNo()); //交易所流水号
                contractInfo.setExchangeNo2(optionsBean.getExchangeNo2()); //交易所代码
                contractInfo.setFDotNum(optionsBean.getDotNum()); //小数位数
                contractInfo.setFLowerTick(optionsBean.getLowerTick()); //最小变动价位
                contractInfo.setFUpperTick(optionsBean.getUpperTick()); //最大变动价位
                contractInfo.setStrickPrice(optionsBean.getStrickPrice()+""); //執行價格
                //主力合约、非主力
                contractInfo.setContractType(optionsBean.getFuturesType());
                contractInfo.setFTickPrice(optionsBean.getTickPrice());
                contractInfo.setFUpperTick2(optionsBean.getUpperTick2());
                contractInfo.setExpiryDate(optionsBean.getExpiryDate());           //到期日字符
                contractInfo.setContractNameEn(optionsBean.getContractNameEn()); //合约英文名称

                if(isBuy){//当option为买权时,只取类型为R的，否则只取类型为F的
                    if(optionsBean.getOptionType().equals("R")){
                        contractInfoList.add(contractInfo);
                    }
                }else{
                    if(optionsBean.getOptionType().equals("F")){
                        contractInfoList.add(contractInfo);
                    }
                }
            }

            Global.futuresLocateList.clear();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return contractInfoList;
    }



    /**
     * Collects the distinct series codes of the non-weekly rows for one futuresCode and
     * exchangeNo, in contractNo order. Returns null when the query finds no rows, but an empty
     * list when every row is filtered out or the query throws.
     */
    public List<String> getMonthListByMonth(String futuresCode, String exchangeNo){
        List<String> listWeek = new ArrayList<>();
        try {
            List<OptionsBean> list =  optionsDaoOpen.queryBuilder().orderBy("contractNo", true).where().eq("futuresCode", futuresCode)
                    .and().eq("exchangeNo", exchangeNo)
                    .and().not().like("commodityNo", "%_W").query();

            if(list==null|| list.isEmpty()){
                return null;
            }
            String contractNo;
            for (int i = 0; i < list.size(); i++) {
                OptionsBean optionsBean = list.get(i);
                if(isDeleted(optionsBean))continue;

                String contract  = null;
                // For KRX the code is characters 2 to 5 of expiryDate, which is yyMM for an
                // eight-digit yyyyMMdd value; an expiryDate that is null or six characters or
                // fewer gives no code.
                if(optionsBean.getExchangeNo().equals("KRX")){
                    contractNo = optionsBean.getExpiryDate();
                    if(contractNo==null||contractNo.length()<=6) contract =null;
                    else contract = contractNo.substring(2, 6);
                }else{
                    contractNo= optionsBean.getContractNo();
                    // Other exchanges use the contractNo text before the first space, so 'ABC 100'
                    // gives 'ABC'; rows whose contractNo has no space are skipped.
                    if(!contractNo.contains(" ")){
                        continue;
                    }
                    contract = contractNo.substring(0, contractNo.indexOf(" "));
                }

                // The contains check keeps each code only once and keeps the order in which codes
                // first appear, which follows the contractNo sort.
                if(contract!=null&& !listWeek.contains(contract)){
                    listWeek.add(contract);
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return listWeek;
    }


    /**
     * Works like getMonthListByMonth but over weekly rows (commodityNo like %_W), with the same
     * null-versus-empty results and the same code extraction for KRX and other exchanges.
     */
    public List<String> getWeekListByMonth(String futuresCode, String exchangeNo){
        List<String> listWeek = new ArrayList<>();
        try {
            List<OptionsBean> list = optionsDaoOpen.queryBuilder().orderBy("contractNo", true).where().eq("futuresCode", futuresCode)
                    .and().eq("exchangeNo",exchangeNo)
                    .and().like("commodityNo", "%_W").query();
            if(list==null|| list.isEmpty()){
                return null;
            }
            String contractNo;
            for (int i = 0; i < list.size(); i++) {
                OptionsBean optionsBean = list.get(i);
                if(isDeleted(optionsBean))continue;

                String contract  = null;
                if(optionsBean.getExchangeNo().equals("KRX")){
                    contractNo = optionsBean.getExpiryDate();
                    if(contractNo==null||contractNo.length()<=6) contract =null;
                    else contract = contractNo.substring(2, 6);
                }else{
                    contractNo= optionsBean.getContractNo();
                    if(!contractNo.contains(" ")){
                        continue;
                    }
                    contract = contractNo.substring(0, contractNo.indexOf(" "));
                }

                if(contract!=null&& !listWeek.contains(contract)){
                    listWeek.add(contract);
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return listWeek;
    }


    /**
     * 删除过期或已标记删除的期权
     */
    public void deleteOutDateFutures() {
        try {
            // lastDay is yesterday in yyyyMMdd form. Because that format has a fixed width, the
            // string comparison in lt puts dates in the right order, so rows whose expiryDate is
            // earlier than yesterday match, and so do rows with delFlag "1".
            String lastDay = DateUtils.getCurrentDateAddDays("yyyyMMdd", -1);
            List<OptionsBean> dataInfoList =
                    optionsDaoOpen.queryBuilder().where().lt("expiryDate", lastDay)
                            .or().eq("delFlag","1").query();

            if (dataInfoList != null && dataInfoList.size() > 0) {
                for (int i = 0; i < dataInfoList.size(); i++) {
                    // Each expired or flagged contract is removed from MyChooseDao and
                    // RemindContractDao under exchangeNo joined with code, the same key form as
                    // primaryKey in addAll, so those stores no longer point at it.
                    AccessDbManager.create(MyChooseDao.class).deleteByPrimary(StringUtils.combineString(dataInfoList.get(i).getExchangeNo(), dataInfoList.get(i).getCode()));
                    AccessDbManager.create(RemindContractDao.class).delete(StringUtils.combineString(dataInfoList.get(i).getExchangeNo(), dataInfoList.get(i).getCode()));
                }

                // The SqliteDBManager is created once and then reused; deleteOutdataFromTable is
                // then called with the options table name and lastDay. This step runs only when
                // the query above found at least one row.
                if(manager==null){
                    manager = new SqliteDBManager(context);
                }
                //從時間開始刪除數據
                manager.deleteOutdataFromTable("options", lastDay);

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes through ORMLite's delete(T), which matches the bean's id field; errors are printed.
     */
    public void deleteByDelflag(OptionsBean optionsBean){

        try {

            optionsDaoOpen.delete(optionsBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }


    }




    /**
     * Returns currencyNo of the row with this primaryKey, or null when there is no row or the
     * query fails.
     */
    public String getCurrencyNoByPrimary(String primaryKey){
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("primaryKey", primaryKey);
            PreparedQuery<OptionsBean> prepare = queryBuilder.prepare();
            OptionsBean optionsBean = optionsDaoOpen.queryForFirst(prepare);
            if(optionsBean==null){
                return null;
            }
            return optionsBean.getCurrencyNo();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns commodityNo for the key; null when there is no row or a SQLException occurs.
     */
    public String getOptionsCommodityNo(String primaryKey){
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("primaryKey", primaryKey);
            PreparedQuery<OptionsBean> prepare = queryBuilder.prepare();
            OptionsBean optionsBean = optionsDaoOpen.queryForFirst(prepare);
            if(optionsBean==null){
                return null;
            }
            return optionsBean.getCommodityNo();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same lookup as getCurrencyNoByPrimary, but it catches any Exception instead of only
     * SQLException.
     */
    public String getCurrencyNoByKey(String primaryKey){
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("primaryKey", primaryKey);
            PreparedQuery<OptionsBean> prepare = queryBuilder.prepare();
            OptionsBean optionsBean = optionsDaoOpen.queryForFirst(prepare);
            if(optionsBean==null){
                return null;
            }
            return optionsBean.getCurrencyNo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the number of decimal places for the key, looking only at rows with commodityType
     * "00"; -1 means there is no such row or the query failed.
     */
    public int getDotNumByKey(String primaryKey){
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("primaryKey", primaryKey)
                    .and().eq("commodityType", "00");
            PreparedQuery<OptionsBean> prepare = queryBuilder.prepare();
            OptionsBean optionsBean = optionsDaoOpen.queryForFirst(prepare);
            if(optionsBean==null){
                return -1;
            }
            // Starts from the stored dotNum and keeps it unless both tickPrice and upperTick2 are
            // positive.
            int dotNum = optionsBean.getDotNum();
            double upperTick = optionsBean.getTickPrice();
            double lowerTick = optionsBean.getUpperTick2();
            if(upperTick > 0 && lowerTick > 0 ){
                String s = ArithDecimal.formatDotZero(lowerTick);
                // Counts the characters after the '.' in formatDotZero's text for upperTick2. For
                // '0.005' the '.' is at index 1 and the length is 5, so 5 - 1 - 1 = 3.
                dotNum = s.length() - s.indexOf(".") - 1;
            }
            return dotNum;
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns contractName for the key; null when there is no row or an error occurs.
     */
    public String getContractNameByKey(String primaryKey){
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("primaryKey", primaryKey);
            PreparedQuery<OptionsBean> prepare = queryBuilder.prepare();
            OptionsBean optionsBean = optionsDaoOpen.queryForFirst(prepare);
            if(optionsBean==null){
                return null;
            }
            return optionsBean.getContractName();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns futuresType for the key, the same value the mappings in this class store as
     * ContractInfo's contract type.
     */
    public String getFuturesType(String primaryKey){
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("primaryKey", primaryKey);
            PreparedQuery<OptionsBean> prepare = queryBuilder.prepare();
            OptionsBean optionsBean = optionsDaoOpen.queryForFirst(prepare);
            if(optionsBean==null){
                return null;
            }
            return optionsBean.getFuturesType();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns currencyName from the first row whose currencyNo matches; whichever matching row the
     * database returns first supplies the name.
     */
    public String getCurrNameByNo(String currencyNo){
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("currencyNo", currencyNo);
            PreparedQuery<OptionsBean> prepare = queryBuilder.prepare();
            OptionsBean optionsBean = optionsDaoOpen.queryForFirst(prepare);
            if(optionsBean==null){
                return null;
            }
            return optionsBean.getCurrencyName();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns currencyName of the row with this primaryKey; null when there is no row or a
     * SQLException occurs.
     */
    public String getCurrencyNameByKey(String primaryKey){
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("primaryKey", primaryKey);
            PreparedQuery<OptionsBean> prepare = queryBuilder.prepare();
            OptionsBean optionsBean = optionsDaoOpen.queryForFirst(prepare);
            if(optionsBean==null){
                return null;
            }
            return optionsBean.getCurrencyName();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Same query and result as getCurrNameByNo.
     */
    public String getCurrencyNameByNo(String currencyNo){
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("currencyNo", currencyNo);
            PreparedQuery<OptionsBean> prepare = queryBuilder.prepare();
            OptionsBean optionsBean = optionsDaoOpen.queryForFirst(prepare);
            if(optionsBean==null){
                return null;
            }
            return optionsBean.getCurrencyName();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the row's values as strings made with String.valueOf. Callers read them by position,
     * so the order in which they are added below must not change. Returns null when no row matches
     * or any exception occurs.
     */
    public List<String> getDotList(String primaryKey)
    {
        List<String> temp = new ArrayList<>(); // upperTick ,productDot  lowerTick  dotnum
        try {

            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("primaryKey", primaryKey);
            PreparedQuery<OptionsBean> prepare = queryBuilder.prepare();
            OptionsBean optionsBean = optionsDaoOpen.queryForFirst(prepare);

            if(optionsBean==null){
                return null;
            }
            String upperTick = String.valueOf(optionsBean.getUpperTick());
            String productDot = String.valueOf(optionsBean.getProductDot());
            String lowerTick = String.valueOf(optionsBean.getLowerTick());
            String dotNum = String.valueOf(optionsBean.getDotNum());
            temp.add(upperTick);
            temp.add(productDot);
            temp.add(lowerTick);
            temp.add(dotNum);

            return temp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns optionStyle for the key; null when there is no row or any exception occurs.
     */
    public String getOptionsStyle(String primaryKey){
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("primaryKey", primaryKey);
            PreparedQuery<OptionsBean> prepare = queryBuilder.prepare();
            OptionsBean optionsBean = optionsDaoOpen.queryForFirst(prepare);
            if(optionsBean==null){
                return null;
            }
            return optionsBean.getOptionStyle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




    /**
     * The 20-row limit is applied in SQL before the exchange filter further down, so fewer than 20
     * results can come back even when more rows match. The method returns null when the query
     * throws, and otherwise the list it stores in the contractInfoList field.
     */
    public List<ContractInfo> getSearchGlobalFuturesList(String key,boolean filterLX){

        List<OptionsBean> optionsInfoList;

        try {

            /**
             * 1  合约名称包含"key",
             * 2  合约英文名字包含"key",
             * 3  code包含"key",  返回前20再做其他判断
             * 4  pyName 以"key"开头
             * 5  filterLX时排除期货类型为LX的期货合约
             *
             */
            if (filterLX){
                // key goes into the LIKE patterns unchanged, so a '%' or '_' in it acts as a
                // wildcard. Rows are sorted by code ascending before the limit is applied.
                optionsInfoList = optionsDaoOpen.queryBuilder().orderBy("code",true)
                        .limit(20L).where()
                        .like("contractName","%"+key+"%").or()
                        .like("contractNameEn","%"+key+"%").or()
                        .like("code","%"+key+"%").or()
                        .like("pyName",key+"%").and()
                        .eq("commodityType","00")
                        .and().ne("futuresType","LX")
                        .query();
            }else {
                // Same query without the futuresType condition.
                optionsInfoList = optionsDaoOpen.queryBuilder().orderBy("code",true)
                        .limit(20L).where()
                        .like("contractName","%"+key+"%").or()
                        .like("contractNameEn","%"+key+"%").or()
                        .like("code","%"+key+"%").or()
                        .like("pyName",key+"%").and()
                        .eq("commodityType","00")
                        .query();
            }


            if (optionsInfoList==null){
                return null;
            }

            // Global.gSupportExchangeNoList is shared application state; it is created here if
            // missing, so the contains call below never runs on null.
            if (Global.gSupportExchangeNoList==null){
                Global.gSupportExchangeNoList=new ArrayList<>();
            }

            if (Global.gSupportExchangeNoList.isEmpty()){

                // When the list is empty, SysDictDao.getExchangeList(false) is called before
                // filtering; if the list is still empty afterwards, the exchange check drops every
                // result.
                AccessDbManager.create(SysDictDao.class).getExchangeList(false);
            }

            // Replaces the shared field instead of using a local, so the object returned is the
            // one held in the field.
            contractInfoList = new ArrayList<>();
            for (int i = 0; i < optionsInfoList.size(); i++) {

                ContractInfo contractInfo = new ContractInfo(0);

                //商品所属交易所  非必须
                contractInfo.setExchangeNo(optionsInfoList.get(i).getExchangeNo());

                //商品代码 必须
                contractInfo.setContractNo(optionsInfoList.get(i).getCode());

                //商品名称
                contractInfo.setContractName(optionsInfoList.get(i).getContractName());

                //商品对应的交易所代码
                contractInfo.setExchangeNo2(optionsInfoList.get(i).getExchangeNo2());

                //最大变动价位  非必须
                contractInfo.setFUpperTick(optionsInfoList.get(i).getUpperTick());

                //最小变动价位 非必须
                contractInfo.setFLowerTick(optionsInfoList.get(i).getLowerTick());

                //小数位数  非必须
                contractInfo.setFDotNum(optionsInfoList.get(i).getDotNum());

                //商品类型    必须：  区分期货、期权
                contractInfo.setCommodityType(optionsInfoList.get(i).getCommodityType());

                //币种      非必须
                contractInfo.setCurrencyNo(optionsInfoList.get(i).getCurrencyNo());

                //交易所名称+","+商品代码 必须
                contractInfo.setExchange_Contract(contractInfo.getExchangeNo()+","+contractInfo.getContractNo());

                //合约类型 必须:区分是否为主力
                contractInfo.setContractType(optionsInfoList.get(i).getFuturesType());

                //商品代码 非必须
                contractInfo.setCommodityNo(optionsInfoList.get(i).getCommodityNo());

                //期权执行价格  非必须
                contractInfo.setStrickPrice(optionsInfoList.get(i).getStrickPrice()+"");

                //英文名称
                contractInfo.setContractNameEn(optionsInfoList.get(i).getContractNameEn());

                //选择交易所
                if( !CommonUtils.isEmpty(contractInfo.getContractNo())
                        && !CommonUtils.isEmpty(contractInfo.getExchangeNo())
                        && Global.gSupportExchangeNoList.contains(contractInfo.getExchangeNo())){

                    // Kept only when contractNo and exchangeNo are both non-empty and the exchange
                    // is in the supported list.
                    contractInfoList.add(contractInfo);
                }


            }
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }

        return contractInfoList;

    }




    /**
     * 根据primaryKey，获取到期日
     */
    public String getExpiryDateByKey(String primaryKey) {
        // Returns the stored text exactly as addAll wrote it through fillIfEmpty, not a parsed
        // date; null when there is no row or a SQLException occurs.
        try {
            QueryBuilder<OptionsBean, Integer> queryBuilder = optionsDaoOpen.queryBuilder();
            Where<OptionsBean, Integer> where = queryBuilder.where();
            where.eq("primaryKey", primaryKey);
            PreparedQuery<OptionsBean> prepare = queryBuilder.prepare();
            OptionsBean optionsBean = optionsDaoOpen.queryForFirst(prepare);
            if(optionsBean==null){
                return null;
            }
            return optionsBean.getExpiryDate();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }




}
