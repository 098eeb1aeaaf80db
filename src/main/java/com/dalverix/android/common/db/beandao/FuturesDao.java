/*
 * Stores and reads contract rows of the futures table through an ORMLite Dao over
 * RawDataBaseHelper, and turns them into ContractInfo objects for list, search and lookup screens.
 * Rows arrive through add as a batch of server beans, keyed by a combination of exchangeNo and
 * code. Later queries filter by exchangeNo, commodityType, futuresType, isSfuture and expiryDate.
 * Several list methods also write into static lists and maps on Global, so calling one clears or
 * refills state that another caller may still hold. Every query catches its own exceptions and
 * falls back to null, an empty list, false or -1 instead of throwing.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.FuturesBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetFuturesBean;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.dalverix.android.common.db.SqliteDBManager;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one Dao for FuturesBean with an Integer id type, but every lookup here goes through a
 * query builder on the primaryKey column, never through that Integer id.
 */
public class FuturesDao extends BaseDao {
    /**
     * Seen-set of commodityNo values used while building Global.futuresLocateList. The two list
     * builders clear it at the start of each call, so each commodity gets at most one locate entry
     * per list.
     */
    private List<String> commodityNoList = new ArrayList<>();

    /**
     * Holds the last result of getSearchGlobalFuturesList or getSFutureList. Both replace it with
     * a new list on each call, and that same list object is what they return.
     */
    private List<ContractInfo> contractInfoList;

    private RawDataBaseHelper helper;
    /**
     * Stays null when getDao fails in the constructor. Every method then hits a
     * NullPointerException inside its own try and returns its fallback value.
     */
    private Dao<FuturesBean, Integer> futuresDaoOpen;
    private Context context;

    /**
     * Created lazily by deleteOutDateFutures and kept for later calls on the same instance.
     */
    private SqliteDBManager manager;

    public FuturesDao(Context context) {
        // The application context is kept instead of the passed one, so the DAO, which may outlive
        // a screen, does not hold on to an Activity.
        this.context = context.getApplicationContext();
        // 获得OpenHelper
        this.helper = RawDataBaseHelper.getInstance(this.context);
        try {
            futuresDaoOpen = helper.getDao(FuturesBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public FuturesDao() {
        // Uses the application instance from GlobalBaseApp, so the DAO can be built where no
        // Context is at hand.
        this(GlobalBaseApp.getInstance());
    }

    /**
     * Writes each server bean as one FuturesBean through createOrUpdate, so a row whose id already
     * exists is updated and any other row is inserted. A null or empty list returns at once
     * without touching the database.
     */
    public void add(final List<GetFuturesBean.ScFuturesBean> futuresList) {
        if (futuresList == null || futuresList.size() == 0) return;
        try {
            // callBatchTasks lets ORMLite run all the writes of the loop as one batch instead of
            // handling each row on its own.
            futuresDaoOpen.callBatchTasks(new Callable<Object>() {

                @Override
                public Object call() throws Exception {
                    for (int i = 0; i < futuresList.size(); i++) {
                        FuturesBean results = FuturesBean.getInstence();

                        // The primary key joins exchangeNo and code with
                        // StringUtils.combineString. deleteOutDateFutures rebuilds a key the same
                        // way from a stored row to remove its MyChooseDao and RemindContractDao
                        // entries, so both places must combine the two values identically.
                        results.setPrimaryKey(StringUtils.combineString(CommonUtils.fillIfEmpty(futuresList.get(i).getExchangeNo()), CommonUtils.fillIfEmpty(futuresList.get(i).getCode())));
                        results.setCode(CommonUtils.fillIfEmpty(futuresList.get(i).getCode()));
                        results.setCommodityName(CommonUtils.fillIfEmpty(futuresList.get(i).getCommodityName()));
                        results.setCommodityNo(CommonUtils.fillIfEmpty(futuresList.get(i).getCommodityNo()));
                        results.setCommodityType(CommonUtils.fillIfEmpty(futuresList.get(i).getCommodityType()));
                        results.setContractName(CommonUtils.fillIfEmpty(futuresList.get(i).getContractName()));
                        results.setContractNo(CommonUtils.fillIfEmpty(futuresList.get(i).getContractNo()));
                        results.setCurrencyName(CommonUtils.fillIfEmpty(futuresList.get(i).getCurrencyName()));
                        results.setCurrencyNo(CommonUtils.fillIfEmpty(futuresList.get(i).getCurrencyNo()));
                        results.setDeposit(futuresList.get(i).getDeposit());
                        results.setDepositPercent(futuresList.get(i).getDepositPercent());
                        results.setDotNum(futuresList.get(i).getDotNum());
                        results.setExchangeNo(CommonUtils.fillIfEmpty(futuresList.get(i).getExchangeNo()));
                        results.setExchangeNo2(CommonUtils.fillIfEmpty(futuresList.get(i).getExchangeNo2()));
                        // expiryDate is filled from the server's lastTradeDay, the same value that
                        // is also stored in lastTradeDay below. deleteOutDateFutures and
                        // getContractInfoByPrimaryKey2 filter on expiryDate.
                        results.setExpiryDate(CommonUtils.fillIfEmpty(futuresList.get(i).getLastTradeDay()));
                        results.setFirstNoticeDay(CommonUtils.fillIfEmpty(futuresList.get(i).getFirstNoticeDay()));
                        results.setFuturesType(CommonUtils.fillIfEmpty(futuresList.get(i).getFuturesType()));
                        results.setLowerTick(futuresList.get(i).getLowerTick());
                        results.setProductDot(futuresList.get(i).getProductDot());
                        results.setPyName(CommonUtils.fillIfEmpty(futuresList.get(i).getPyName()));
                        results.setRegDate(CommonUtils.fillIfEmpty(futuresList.get(i).getRegDate()));
                        results.setUpdateDate(futuresList.get(i).getUpdateDate());
                        results.setUpperTick(futuresList.get(i).getUpperTick());
                        results.setDelFlag(CommonUtils.fillIfEmpty(futuresList.get(i).getDelFlag()));
                        results.setStrickPrice(futuresList.get(i).getStrickPrice());
                        results.setOptionCommodityNo(CommonUtils.fillIfEmpty(futuresList.get(i).getOptionCommodityNo()));
                        results.setOptionType(CommonUtils.fillIfEmpty(futuresList.get(i).getOptionType()));
                        results.setFuturesCode(CommonUtils.fillIfEmpty(futuresList.get(i).getFuturesCode()));
                        results.setUpperTick2(futuresList.get(i).getUpperTick2());
                        results.setTickPrice(futuresList.get(i).getTickPrice());
                        results.setLastTradeDay(futuresList.get(i).getLastTradeDay());
                        results.setOptionStyle(futuresList.get(i).getOptionStyle());
                        results.setIsSfuture(CommonUtils.fillIfEmpty(futuresList.get(i).getIsSfuture()));

                        // Null, empty or whitespace-only order text becomes "0"; otherwise the
                        // trimmed text is parsed, so "  7 " gives 7. Text that is not an integer
                        // throws NumberFormatException, which the SQLException catch below does
                        // not take. It leaves call(), ends the loop so later rows are not written,
                        // and the outer catch only prints it.
                        results.setCommdityOrder(Integer.parseInt(TextUtils.isEmpty(futuresList.get(i).getCommdityOrder()) || TextUtils.isEmpty(futuresList.get(i).getCommdityOrder().trim()) ? "0" : futuresList.get(i).getCommdityOrder().trim()));
                        results.setContractOrder(Integer.parseInt(TextUtils.isEmpty(futuresList.get(i).getContractOrder()) || TextUtils.isEmpty(futuresList.get(i).getContractOrder().trim()) ? "0" : futuresList.get(i).getContractOrder().trim()));
                        results.setCommodityNameEn(CommonUtils.fillIfEmpty(futuresList.get(i).getCommodityNameEn()));
                        results.setContractNameEn(CommonUtils.fillIfEmpty(futuresList.get(i).getContractNameEn()));

                        // Only logs contracts whose name contains BTC, together with their two
                        // order values; the stored row is not affected.
                        if (futuresList.get(i).getContractName() != null && futuresList.get(i).getContractName().contains("BTC")){
                            LogUtils.e("saa",futuresList.get(i).getContractName()+ "---" + futuresList.get(i).getContractOrder() +"----" + futuresList.get(i).getCommdityOrder());
                        }

                        // A SQLException on one row is printed, and the loop goes on with the next
                        // row.
                        try {
                            futuresDaoOpen.createOrUpdate(results);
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
     * Returns the updateDate of the first row when ordering by updateDate descending. The result
     * is null when the table is empty or the query fails. Ordering is on the stored column values,
     * so the result is the largest value in that column's sort order.
     */
    public String getMaxUpDate() {
        try {
            FuturesBean f = futuresDaoOpen.queryBuilder().orderBy("updateDate", false).queryForFirst();
            if (f == null) {
                return null;
            } else {
                return f.getUpdateDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the contract list for one exchange and, alongside it, the locate index of
     * commodities. The result is Global.chosenContractList itself, so a later call to this method
     * or to getSpreadFuturesList empties the list a caller already holds.
     */
    public List<ContractInfo> getFuturesListByExchangeNo(String exchangeNo, String commodityType) {
        try {
            // The three lists are cleared before any query runs, so even a failing call leaves
            // them empty rather than holding the previous exchange's data.
            Global.chosenContractList.clear();//清除所有上一个列表的留下来的数据
            Global.futuresLocateList.clear();
            commodityNoList.clear();

            List<FuturesBean> futures = null;
            // A null commodityType throws here, after the clears, and the catch returns null. A
            // type other than "00" or "01" leaves futures unset, which also ends in null.
            if (commodityType.equals("00")) {
                // The bitcoin setting only matters for CME and CBOE. If Global.gCanShowBitcoin is
                // set, or the dictionary flag is present and not "0", all rows are listed;
                // otherwise rows with commodityNo BTC or XBT are left out.
                if (exchangeNo.equals("CME") || exchangeNo.equals("CBOE")) {
                    SysDictDao dao = AccessDbManager.create(SysDictDao.class);
                    String config = dao.getIsShowBitcoinFlag();
                    if (Global.gCanShowBitcoin || (config != null && !config.equals("0"))) {
                        // Rows are sorted by contractOrder, then code. Rows with futuresType "S"
                        // or isSfuture "1" are excluded here; getSpreadFuturesList and
                        // getSFutureList list those separately.
                        futures = futuresDaoOpen.queryBuilder().orderBy("contractOrder", true).orderBy("code", true).where().eq("exchangeNo", exchangeNo).and().ne("futuresType", "S")
                                .and().ne("isSfuture", "1").query();
                    } else {
                        futures = futuresDaoOpen.queryBuilder().orderBy("contractOrder", true).orderBy("code", true).where().eq("exchangeNo", exchangeNo).and().ne("futuresType", "S")
                                .and().ne("commodityNo", "BTC").and().ne("commodityNo", "XBT")
                                .and().ne("isSfuture", "1").query();
                    }
                } else {
                    futures = futuresDaoOpen.queryBuilder().orderBy("contractOrder", true).orderBy("code", true).where().eq("exchangeNo", exchangeNo).and().ne("futuresType", "S")
                            .and().ne("isSfuture", "1").query();
                }
            } else if (commodityType.equals("01")) {
                // For "01" the order is by code alone, and contractOrder plays no part.
                futures = futuresDaoOpen.queryBuilder().orderBy("code", true).where().eq("exchangeNo", exchangeNo).and().ne("futuresType", "S")
                        .and().ne("isSfuture", "1").query();
            }

            // ORMLite's query returns a list, possibly empty, so null here only means neither type
            // branch ran.
            if (futures == null)
                return null;

            LogUtils.i("futuresDao.....", "全部满足条件的期货:" + futures.size());

            for (int i = 0; i < futures.size(); i++) {
                ContractInfo c = new ContractInfo(0);
                c.setExchangeNo(futures.get(i).getExchangeNo());
                // The ContractInfo contract number takes the row's code column, and the pair
                // string below becomes "exchangeNo,code", for example "CME,GC123".
                c.setContractNo(futures.get(i).getCode());
                c.setContractName(futures.get(i).getContractName());

                // [exchangeNo,contractNo]
                c.setExchange_Contract(c.getExchangeNo() + "," + c.getContractNo());
                c.setFDotNum(futures.get(i).getDotNum());
                c.setFLowerTick(futures.get(i).getLowerTick());
                c.setFUpperTick(futures.get(i).getUpperTick());
                c.setFUpperTick2(futures.get(i).getUpperTick2());
                c.setFTickPrice(futures.get(i).getTickPrice());
                c.setExchangeNo2(futures.get(i).getExchangeNo2());
                c.setCommodityType(futures.get(i).getCommodityType());
                c.setCurrencyNo(futures.get(i).getCurrencyNo());
                c.setContractType(futures.get(i).getFuturesType());
                c.setCommodityNo(futures.get(i).getCommodityNo());
                // isSfuture is compared as text, so only the exact string "1" sets the flag.
                c.setSFutures(futures.get(i).getIsSfuture().equals("1"));
                c.setContractOrder(futures.get(i).getContractOrder());
                c.setCommodityName(futures.get(i).getCommodityName());
                c.setContractNameEn(futures.get(i).getContractNameEn());
                c.setCommodityNameEn(futures.get(i).getCommodityNameEn());
                /*存储合约列表页面数据*/
                Global.chosenContractList.add(c);

                /*存储合约定位数据*/
                String contractNo = c.getContractNo();
                String cNo = c.getCommodityNo();
                String testStr = cNo + cNo;
                // A commodity enters the locate list once, at its first row in sort order whose
                // contractNo neither starts with commodityNo written twice nor ends in "0000". For
                // commodityNo "GC", rows "GCGC1" and "GC0000" are skipped without marking GC as
                // seen, so a following "GC123" still adds GC.
                if (!commodityNoList.contains(cNo) && !(contractNo.startsWith(testStr))) {
                    if (!contractNo.endsWith("0000")) {
                        // The locate entry is the commodity code when Global.appUseUSLanguage is
                        // set and the commodity name otherwise. commodityNoList records the code
                        // in both cases.
                        if (Global.appUseUSLanguage) {
                            Global.futuresLocateList.add(c.getCommodityNo());
                        } else {
                            Global.futuresLocateList.add(c.getCommodityName());
                        }
                        commodityNoList.add(cNo);
                    }
                }
            }
            return Global.chosenContractList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取差价合约交易所列表
     */
    public List<String> getSpreadExchangeNoList() {
        // Returns the distinct exchanges that have futuresType "S" rows, sorted ascending. No rows
        // gives null while a query error gives an empty list, so callers see two different empty
        // results.
        List<String> list = new ArrayList<>();
        try {
            // With selectColumns and distinct, each returned bean carries only exchangeNo; its
            // other fields keep their unset defaults.
            List<FuturesBean> exchangeList = futuresDaoOpen.queryBuilder().selectColumns("exchangeNo").distinct().orderBy("exchangeNo", true)
                    .where().eq("futuresType", "S").query();
            if (exchangeList == null || exchangeList.size() == 0) {
                return null;
            }
            for (int i = 0; i < exchangeList.size(); i++) {
                String exchangeNo = exchangeList.get(i).getExchangeNo();
                list.add(exchangeNo);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取差价合约列表
     */
    public List<ContractInfo> getSpreadFuturesList(String exchangeNo) {
        // Same list and locate building as getFuturesListByExchangeNo, but limited to futuresType
        // "S" rows of one exchange, ordered by code. It clears and returns the same Global lists.
        // The ContractInfo objects built here carry no contractOrder.
        try {
            Global.chosenContractList.clear();//清除所有上一个列表的留下来的数据
            Global.futuresLocateList.clear();
            commodityNoList.clear();

            List<FuturesBean> futures = futuresDaoOpen.queryBuilder().orderBy("code", true).where().
                    eq("futuresType", "S").and().
                    eq("exchangeNo", exchangeNo).query();

            if (futures == null)
                return null;

            LogUtils.i("tag", "全部满足条件的期货:" + futures.size());

            for (int i = 0; i < futures.size(); i++) {
                ContractInfo c = new ContractInfo(0);
                c.setExchangeNo(futures.get(i).getExchangeNo());
                c.setContractNo(futures.get(i).getCode());
                c.setContractName(futures.get(i).getContractName());
                // [exchangeNo,contractNo]
                c.setExchange_Contract(c.getExchangeNo() + "," + c.getContractNo());
                c.setFDotNum(futures.get(i).getDotNum());
                c.setFLowerTick(futures.get(i).getLowerTick());
                c.setFUpperTick(futures.get(i).getUpperTick());
                c.setFUpperTick2(futures.get(i).getUpperTick2());
                c.setFTickPrice(futures.get(i).getTickPrice());
                c.setExchangeNo2(futures.get(i).getExchangeNo2());
                c.setCommodityType(futures.get(i).getCommodityType());
                c.setCurrencyNo(futures.get(i).getCurrencyNo());
                c.setContractType(futures.get(i).getFuturesType());
                c.setCommodityNo(futures.get(i).getCommodityNo());
                c.setSFutures(futures.get(i).getIsSfuture().equals("1"));
                c.setCommodityName(futures.get(i).getCommodityName());
                c.setContractNameEn(futures.get(i).getContractNameEn());
                c.setCommodityNameEn(futures.get(i).getCommodityNameEn());
                /*存储合约列表页面数据*/
                Global.chosenContractList.add(c);
                /*存储合约定位数据*/
                String contractNo = c.getContractNo();
                String cNo = c.getCommodityNo();
                String testStr = cNo + cNo;
                // Same first-row-per-commodity rule as in getFuturesListByExchangeNo, with the
                // same "0000" and doubled-code skips.
                if (!commodityNoList.contains(cNo) && !(contractNo.startsWith(testStr))) {
                    if (!contractNo.endsWith("0000")) {
                        if (Global.appUseUSLanguage) {
                            Global.futuresLocateList.add(c.getCommodityNo());
                        } else {
                            Global.futuresLocateList.add(c.getCommodityName());
                        }
                        commodityNoList.add(cNo);
                    }
                }
            }
            return Global.chosenContractList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Finds rows whose expiryDate sorts before a cutoff string, or whose delFlag is "1", and
     * removes their MyChooseDao and RemindContractDao entries before deleting futures rows. The
     * cutoff comes from DateUtils.getCurrentDateAddDays with pattern yyyyMMdd and offset -1. lt
     * compares text, and fixed-width digit strings in that pattern sort the same way as the dates
     * they spell.
     */
    public void deleteOutDateFutures() {
        try {
            String str = DateUtils.getCurrentDateAddDays("yyyyMMdd", -1);

            List<FuturesBean> list = futuresDaoOpen.queryBuilder().where().lt("expiryDate", str).or().eq("delFlag", "1").query();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // The key is rebuilt the same way add builds primaryKey, so the dependent
                    // entries line up with this futures row.
                    String primaryKey = StringUtils.combineString(list.get(i).getExchangeNo(), list.get(i).getCode());
                    AccessDbManager.create(MyChooseDao.class).deleteByPrimary(primaryKey);
                    AccessDbManager.create(RemindContractDao.class).delete(StringUtils.combineString(list.get(i).getExchangeNo(), list.get(i).getCode()));
                }
                // One SqliteDBManager is created on first use and reused on later calls.
                if (manager == null) {
                    manager = new SqliteDBManager(context);
                }
                // The futures rows themselves are removed by SqliteDBManager, given the table name
                // and the same cutoff. This only happens when the query above found at least one
                // row.
                manager.deleteOutdataFromTable("futures", str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the given bean through the Dao; errors are printed and ignored.
     */
    public void deleteByDelflag(FuturesBean futuresBean) {
        try {
            futuresDaoOpen.delete(futuresBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills Global.futuresExchangeNoList with the distinct exchanges that have commodityType
     * "00", with no ORDER BY. The list is cleared only after a successful query, so on error it
     * keeps its old contents.
     */
    public void getExchangeNoList() {
        try {
            List<FuturesBean> list = futuresDaoOpen.queryBuilder().selectColumns("exchangeNo").distinct().where().eq("commodityType", "00").query();
            if (list != null) {
                Global.futuresExchangeNoList.clear();
                for (int i = 0; i < list.size(); i++) {
                    Global.futuresExchangeNoList.add(list.get(i).getExchangeNo());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as getExchangeNoList, but for commodityType "01" into
     * Global.chinaFuturesExchangeNoList, with the same keep-on-error behaviour.
     */
    public void getCFuturesExchangeNoList() {
        try {
            List<FuturesBean> list = futuresDaoOpen.queryBuilder().selectColumns("exchangeNo").distinct().where().eq("commodityType", "01").query();
            if (list != null) {
                Global.chinaFuturesExchangeNoList.clear();
                for (int i = 0; i < list.size(); i++) {
                    Global.chinaFuturesExchangeNoList.add(list.get(i).getExchangeNo());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every contract of one commodity on one exchange, ordered by contractOrder then code.
     * There is no futuresType or isSfuture filter, and Global is not touched. No match gives null
     * rather than an empty list.
     */
    public List<ContractInfo> getContractInfoListByCommodityNo(String commodityNo, String exchangeNo) {
        try {
            List<FuturesBean> futures = futuresDaoOpen.queryBuilder().orderBy("contractOrder", true).orderBy("code", true).where().eq("commodityNo", commodityNo).and().eq("exchangeNo", exchangeNo)
                    .query();

            if (futures == null || futures.size() <= 0) {
                return null;
            }
            // This local list shadows the field of the same name, so the field keeps whatever the
            // last search stored.
            List<ContractInfo> contractInfoList = new ArrayList<>();
            for (int i = 0; i < futures.size(); i++) {
                ContractInfo c = new ContractInfo(0);
                c.setExchangeNo(futures.get(i).getExchangeNo());
                c.setContractNo(futures.get(i).getCode());
                c.setContractName(futures.get(i).getContractName());
                // [exchangeNo,contractNo]
                c.setExchange_Contract(c.getExchangeNo() + "," + c.getContractNo());
                c.setFDotNum(futures.get(i).getDotNum());
                c.setFLowerTick(futures.get(i).getLowerTick());
                c.setFUpperTick(futures.get(i).getUpperTick());
                c.setFUpperTick2(futures.get(i).getUpperTick2());
                c.setFTickPrice(futures.get(i).getTickPrice());
                c.setExchangeNo2(futures.get(i).getExchangeNo2());
                c.setCommodityType(futures.get(i).getCommodityType());
                c.setCurrencyNo(futures.get(i).getCurrencyNo());
                c.setContractType(futures.get(i).getFuturesType());
                c.setCommodityNo(futures.get(i).getCommodityNo());
                c.setSFutures(futures.get(i).getIsSfuture().equals("1"));
                c.setContractOrder(futures.get(i).getContractOrder());
                c.setContractNameEn(futures.get(i).getContractNameEn());
                contractInfoList.add(c);
            }
            return contractInfoList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns contractName for an exact primaryKey match, or null when there is no row or the
     * query fails.
     */
    public String getContractNameByKey(String primaryKey) {
        try {
            FuturesBean futures = futuresDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (futures == null) {
                return null;
            } else {
                return futures.getContractName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the currencyName of the first row whose currencyNo equals the argument. Without an
     * exact match it retries with a prefix pattern, so "US" can match a row with currencyNo "USD".
     * A "%" or "_" in the argument acts as a wildcard in that retry. Null when neither query finds
     * a row.
     */
    public String getContractNameByNo(String currencyNo) {
        try {
            FuturesBean futures = futuresDaoOpen.queryBuilder().where().eq("currencyNo", currencyNo).queryForFirst();
            if (futures == null) { //没找到时再模糊搜一次
                futures = futuresDaoOpen.queryBuilder().where().like("currencyNo", currencyNo + "%").queryForFirst();
            }
            if (futures == null) {
                return null;
            } else {
                return futures.getCurrencyName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 搜索期货
     *
     * @param inKeyWord    搜索的关键字
     * @param isManualSort 为true时排除期货类型为LX的合约
     * @param commodityType
     * @return 出错时返回null
     */
    public List<ContractInfo> getSearchGlobalFuturesList(String inKeyWord, boolean isManualSort, String commodityType) {

        // Collects up to 20 rows before the exchange filter below. The prefix query fills it
        // first, so prefix matches come ahead of contains matches.
        List<FuturesBean> futuresList = new ArrayList<>();
        if (isManualSort) {
            try {
                /*原理：
                1、根据期货代码名称模糊搜索,只搜索指定商品类型的
				2、优先搜索期货代码、期货合约名称、拼音缩写中以关键字开头的合约，最多返回20条
				3、若搜索出来的合约数不足20条，则再搜索期货代码、期货合约名称、拼音缩写中包含关键字(不考虑位置的)的合约，数量为20-搜索出来的合约数(为了减少字符串匹配查找，很耗时)*/
                List<FuturesBean> futuresList1 = futuresDaoOpen.queryBuilder().orderBy("code", true).limit(20L).where()
                        .like("contractName", inKeyWord + "%").or()
                        .like("contractNameEn", inKeyWord + "%").or()
                        .like("code", inKeyWord + "%").or()
                        .like("pyName", inKeyWord + "%").and()
                        .eq("commodityType", commodityType).and()
                        .ne("futuresType", "LX").query();
                if (futuresList1 != null && !futuresList1.isEmpty()) {
                    futuresList.addAll(futuresList1);
                }
                // With 20 prefix matches the second query is skipped, so contains-only matches do
                // not appear at all.
                if (futuresList.size() < 20) {
                    // The pattern "_%kw%" needs a character before the keyword where it matches,
                    // but the row may also start a column with it: for "H" both queries find
                    // "HHI2701". addNew skips such rows and fills the list up to 20.
                    List<FuturesBean> futuresList2 = futuresDaoOpen.queryBuilder().orderBy("code", true).limit(20L).where().
                            like("contractName", "_%" + inKeyWord + "%").or()
                            .like("contractNameEn", "_%" + inKeyWord + "%").or()
                            .like("code", "_%" + inKeyWord + "%").or()
                            .like("pyName", "_%" + inKeyWord + "%").and()
                            .eq("commodityType", commodityType).and()
                            .ne("futuresType", "LX").query();
                    if (futuresList2 != null && !futuresList2.isEmpty()) {
                        addNew(futuresList, futuresList2, FuturesBean::getPrimaryKey);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An error in either query returns null at once, discarding any prefix matches
                // already collected.
                return null;
            }
        } else {
            try {
                // Without manual sort the futuresType "LX" filter is dropped; otherwise these two
                // queries are the same as in the branch above.
                List<FuturesBean> futuresList1 = futuresDaoOpen.queryBuilder().orderBy("code", true).limit(20L).where().like("contractName", inKeyWord + "%").or().like("contractNameEn", inKeyWord + "%").or().like("code", inKeyWord + "%").or().like("pyName", inKeyWord + "%").and().eq("commodityType", commodityType).query();
                if (futuresList1 != null && !futuresList1.isEmpty()) {
                    futuresList.addAll(futuresList1);
                }
                if (futuresList.size() < 20) {
                    List<FuturesBean> futuresList2 = futuresDaoOpen.queryBuilder().orderBy("code", true).limit(20L).where().like("contractName", "_%" + inKeyWord + "%").or().like("contractNameEn", "_%" + inKeyWord + "%").or().like("code", "_%" + inKeyWord + "%").or().like("pyName", "_%" + inKeyWord + "%").and().eq("commodityType", commodityType).query();
                    if (futuresList2 != null && !futuresList2.isEmpty()) {
                        addNew(futuresList, futuresList2, FuturesBean::getPrimaryKey);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        try {
            // The list is trimmed to its first 20 entries; subList gives a view over the merged
            // list, which is only read below.
            if (futuresList.size() > 20) {
                futuresList = futuresList.subList(0, 20);
            }
            if (Global.gSupportExchangeNoList == null) {
                Global.gSupportExchangeNoList = new ArrayList<>();
            }
            // The supported-exchange list is loaded through SysDictDao.getExchangeList(false) only
            // when it is empty. If it is still empty afterwards, the filter below drops every
            // contract and an empty list is returned.
            if (Global.gSupportExchangeNoList.isEmpty()) {
                SysDictDao sysDictDao = AccessDbManager.create(SysDictDao.class);
                sysDictDao.getExchangeList(false);
            }
            // The field is replaced with a fresh list, which is also the value returned.
            contractInfoList = new ArrayList<>();

            for (int i = 0; i < futuresList.size(); i++) {
                ContractInfo contractInfo = new ContractInfo(0);
                contractInfo.setExchangeNo(futuresList.get(i).getExchangeNo());
                contractInfo.setContractNo(futuresList.get(i).getCode());
                contractInfo.setContractName(futuresList.get(i).getContractName());
                contractInfo.setExchangeNo2(futuresList.get(i).getExchangeNo2());
                contractInfo.setFUpperTick(futuresList.get(i).getUpperTick());
                contractInfo.setFUpperTick2(futuresList.get(i).getUpperTick2());
                contractInfo.setFTickPrice(futuresList.get(i).getTickPrice());
                contractInfo.setFLowerTick(futuresList.get(i).getLowerTick());
                contractInfo.setFDotNum(futuresList.get(i).getDotNum());
                contractInfo.setCommodityType(futuresList.get(i).getCommodityType());
                contractInfo.setCurrencyNo(futuresList.get(i).getCurrencyNo());
                contractInfo.setExchange_Contract(contractInfo.getExchangeNo() + "," + contractInfo.getContractNo());
                contractInfo.setContractType(futuresList.get(i).getFuturesType());
                contractInfo.setCommodityNo(futuresList.get(i).getCommodityNo());
                contractInfo.setSFutures(futuresList.get(i).getIsSfuture().equals("1"));
                contractInfo.setContractNameEn(futuresList.get(i).getContractNameEn());

                // 去除代码或交易所为空、或不属于支持交易所的合约
                if (CommonUtils.isEmpty(contractInfo.getContractNo())
                        || CommonUtils.isEmpty(contractInfo.getExchangeNo())
                        || !Global.gSupportExchangeNoList.contains(contractInfo.getExchangeNo())) {
                    continue;
                }
                // Dropped rows are not replaced, so the result can hold fewer than 20 entries even
                // when more rows matched the keyword.
                contractInfoList.add(contractInfo);
            }
            return contractInfoList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks up one contract by primaryKey and copies it, including commdityOrder, into a new
     * ContractInfo. The result is null when the key is missing or the query fails. The orderBy
     * terms only choose among rows that share the same primaryKey.
     */
    public ContractInfo getContractInfoByPrimaryKey(String primaryKey) {
        try {
            FuturesBean futures = futuresDaoOpen.queryBuilder().orderBy("commdityOrder", true).orderBy("code", true).where().eq("primaryKey", primaryKey).queryForFirst();
            if (futures == null)
                return null;

            ContractInfo info = new ContractInfo(0);
            info.setExchange_Contract(futures.getExchangeNo() + "," + futures.getCode());
            info.setCommodityType(futures.getCommodityType());
            info.setContractName(futures.getContractName());
            info.setContractNo(futures.getCode());
            info.setCurrencyNo(futures.getCurrencyNo());
            info.setExchangeNo(futures.getExchangeNo());
            info.setExchangeNo2(futures.getExchangeNo2());
            info.setFDotNum(futures.getDotNum());
            info.setFLowerTick(futures.getLowerTick());
            info.setFUpperTick(futures.getUpperTick());
            info.setFUpperTick2(futures.getUpperTick2());
            info.setFTickPrice(futures.getTickPrice());
            info.setContractType(futures.getFuturesType());
            info.setCommodityNo(futures.getCommodityNo());
            info.setSFutures(futures.getIsSfuture().equals("1"));
            info.setCommdityOrder(futures.getCommdityOrder());
            info.setContractNameEn(futures.getContractNameEn());
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 只返回未过期的合约
     */
    public ContractInfo getContractInfoByPrimaryKey2(String primaryKey) {
        // Like getContractInfoByPrimaryKey, but a row is returned only when its expiryDate
        // compares greater, as text, than the string from DateUtils.getCurrentDate1. A row whose
        // expiryDate equals that string, or is empty, gives null. commdityOrder is not copied
        // here.
        try {
            String todayStr = DateUtils.getCurrentDate1();
            FuturesBean futures = futuresDaoOpen.queryBuilder().where()
                    .eq("primaryKey", primaryKey).and()
                    .gt("expiryDate", todayStr)
                    .queryForFirst();
            if (futures == null)
                return null;

            ContractInfo info = new ContractInfo(0);
            info.setExchange_Contract(futures.getExchangeNo() + "," + futures.getCode());
            info.setCommodityType(futures.getCommodityType());
            info.setContractName(futures.getContractName());
            info.setContractNo(futures.getCode());
            info.setCurrencyNo(futures.getCurrencyNo());
            info.setExchangeNo(futures.getExchangeNo());
            info.setExchangeNo2(futures.getExchangeNo2());
            info.setFDotNum(futures.getDotNum());
            info.setFLowerTick(futures.getLowerTick());
            info.setFUpperTick(futures.getUpperTick());
            info.setFUpperTick2(futures.getUpperTick2());
            info.setFTickPrice(futures.getTickPrice());
            info.setContractType(futures.getFuturesType());
            info.setCommodityNo(futures.getCommodityNo());
            info.setSFutures(futures.getIsSfuture().equals("1"));
            info.setContractNameEn(futures.getContractNameEn());
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only when a row with this primaryKey exists. A query error also gives false, so the
     * caller cannot tell it apart from a missing row.
     */
    public boolean checkIsInFutures(String primaryKey) {
        FuturesBean futures;
        try {
            futures = futuresDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (futures == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取一个最小变动单位的list(最小单位+最小跳+最小价差+小数位数)
     *
     * @param primaryKey
     * @return
     */
    public List<String> getDotList(String primaryKey) {
        // Returns four strings in fixed order: upperTick, productDot, lowerTick and dotNum, each
        // converted with String.valueOf; callers read them by position. Null when the key is
        // missing or on error.
        List<String> dotList = new ArrayList<>();
        try {
            FuturesBean futures = futuresDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (futures == null) {
                return null;
            }
            String lowestDotNum = String.valueOf(futures.getUpperTick());
            String lowestTickDotNum = String.valueOf(futures.getProductDot());
            String spreadDotNum = String.valueOf(futures.getLowerTick());
            String goodsNum = String.valueOf(futures.getDotNum());

            dotList.add(lowestDotNum);
            dotList.add(lowestTickDotNum);
            dotList.add(spreadDotNum);
            dotList.add(goodsNum);
            return dotList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Exact currencyNo match only; unlike getContractNameByNo, there is no prefix retry.
     */
    public String getCurrNameByNo(String currencyNo) {
        try {
            FuturesBean futures = futuresDaoOpen.queryBuilder().where().eq("currencyNo", currencyNo).queryForFirst();
            if (futures == null) {
                return null;
            }
            return futures.getCurrencyName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * currencyName of the row with this primaryKey, or null when missing or on error.
     */
    public String getCurrencyNameByKey(String primaryKey) {
        try {
            FuturesBean futures = futuresDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (futures == null) {
                return null;
            }
            return futures.getCurrencyName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the stored bean itself, or null when the key is missing or the query fails.
     */
    public FuturesBean getFuturesByPrimaryKey(String primaryKey) {
        try {
            return futuresDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike getCurrencyNoByPrimary, this returns null for rows whose commodityType is not "00".
     */
    public String getCurrencyNoByKey(String primaryKey) {
        try {
            FuturesBean futures = futuresDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).and().eq("commodityType", "00").queryForFirst();
            if (futures == null)
                return null;
            return futures.getCurrencyNo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * futuresType of the keyed row, or null when absent or on error.
     */
    public String getFuturesType(String primaryKey) {
        try {
            FuturesBean futures = futuresDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (futures == null)
                return null;
            return futures.getFuturesType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * commodityNo of the keyed row, or null when absent or on error.
     */
    public String getFuturesCommodityNo(String primaryKey) {
        try {
            FuturesBean futures = futuresDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (futures == null)
                return null;
            return futures.getCommodityNo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as getCurrencyNoByKey, without the commodityType restriction.
     */
    public String getCurrencyNoByPrimary(String primaryKey) {
        try {
            FuturesBean futures = futuresDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (futures == null)
                return null;
            return futures.getCurrencyNo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns expiryDate as stored; add fills it from the server's lastTradeDay.
     */
    public String getExpiryDateByKey(String primaryKey) {
        try {
            FuturesBean futures = futuresDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (futures == null) {
                return null;
            } else {
                return futures.getExpiryDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * -1 stands for both a missing row and a query error, so callers have to treat it as "unknown"
     * rather than as a precision value.
     */
    public int getDotNumByKey(String primaryKey) {
        try {
            FuturesBean f = futuresDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (f == null) {
                return -1;
            } else {
                return f.getDotNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Removes all rows of the futures table in one raw statement. Unlike deleteOutDateFutures, it
     * leaves MyChooseDao and RemindContractDao entries untouched.
     */
    public void delete() {
        try {
            futuresDaoOpen.executeRaw("delete from futures");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the first call helper is null, so further calls do nothing. The Dao obtained in the
     * constructor stays assigned to this instance.
     */
    public void releaseHelper() {
        if (helper != null) {
            OpenHelperManager.releaseHelper();
            helper.close();
            helper = null;
        }
    }

    /**
     * 获取证券期货交易所id
     *
     * @return
     */
    public List<String> getSFutureExList() {
        // Distinct exchanges with isSfuture "1", sorted ascending. Returns null for no rows and an
        // empty list on error, the same contract as getSpreadExchangeNoList.
        List<String> list = new ArrayList<>();
        try {
            List<FuturesBean> exchangeList = futuresDaoOpen.queryBuilder().selectColumns("exchangeNo").distinct().orderBy("exchangeNo", true)
                    .where().eq("isSfuture", "1").query();
            if (exchangeList == null || exchangeList.size() == 0) {
                return null;
            }
            for (int i = 0; i < exchangeList.size(); i++) {
                String exchangeNo = exchangeList.get(i).getExchangeNo();
                list.add(exchangeNo);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<String> getSFutureCommodityNameList(String exchangeNo) {
        // This local list holds commodity names and shadows the field of the same name.
        List<String> commodityNoList = new ArrayList<>();
        try {
            // Distinct is taken over the pair of Chinese and English names, for one exchange's
            // isSfuture rows, ordered by commodityNo.
            List<FuturesBean> futuresList = futuresDaoOpen.queryBuilder().selectColumns("commodityName").selectColumns("commodityNameEn").distinct()
                    .orderBy("commodityNo", true).where().eq("exchangeNo", exchangeNo).and().eq("isSfuture", 1).query();
            if (futuresList == null || futuresList.size() == 0) {
                return null;
            }
            // The map is cleared only when rows were found, so an exchange without rows leaves the
            // previous exchange's name pairs in place.
            Global.gStockFutureCommodityMap.clear();
            for (int i = 0; i < futuresList.size(); i++) {
                String nameCn = futuresList.get(i).getCommodityName();
                String nameEn = futuresList.get(i).getCommodityNameEn();
                // With US language the English name is listed and the map goes from the Chinese
                // name to the English one; otherwise the Chinese name is listed and the map goes
                // the other way. A pair (nameCn, nameEn) under US language yields the list entry
                // nameEn and the map entry nameCn to nameEn.
                if (Global.appUseUSLanguage) {
                    commodityNoList.add(nameEn);
                    Global.gStockFutureCommodityMap.put(nameCn, nameEn);
                } else {
                    commodityNoList.add(nameCn);
                    Global.gStockFutureCommodityMap.put(nameEn, nameCn);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return commodityNoList;
    }


    /**
     * 获取证券期货列表
     *
     * @param exchangeNo       交易所,与commodityKeyword同时为空时查询全部证券期货
     * @param commodityKeyword 品种名称(中文或英文)
     * @return
     */
    public List<ContractInfo> getSFutureList(String exchangeNo, String commodityKeyword) {
        // Global.futuresLocateList is cleared before the try and nothing here adds to it, so it is
        // empty after this call.
        Global.futuresLocateList.clear();
        try {
            List<FuturesBean> futures = null;
            // Three cases. With no exchange and no keyword, every isSfuture row is listed. With an
            // exchange and a keyword equal to the tab1fragment_allcontractinfo string, all rows of
            // that exchange are listed. Otherwise the exchange must match and commodityName or
            // commodityNameEn must equal the keyword. A non-empty exchange with a null keyword
            // throws at equals and returns null through the catch.
            if (CommonUtils.isEmpty(exchangeNo) && CommonUtils.isEmpty(commodityKeyword)) {
                futures = futuresDaoOpen.queryBuilder().orderBy("code", true).where().
                        eq("isSfuture", "1").query();
            } else if (!CommonUtils.isEmpty(exchangeNo) && commodityKeyword.equals(context.getString(R.string.tab1fragment_allcontractinfo))) {
                futures = futuresDaoOpen.queryBuilder().orderBy("code", true).where().
                        eq("isSfuture", "1").and().
                        eq("exchangeNo", exchangeNo).query();
            } else {
                // The builder is assembled step by step because the keyword test needs a grouped
                // or() over the Chinese and English commodity name.
                Where<FuturesBean, Integer> whereBuilder = futuresDaoOpen.queryBuilder().orderBy("code", true).where();
                whereBuilder.eq("isSfuture", "1");
                whereBuilder.and();
                whereBuilder.eq("exchangeNo", exchangeNo);
                whereBuilder.and(whereBuilder, whereBuilder.or(whereBuilder.eq("commodityName", commodityKeyword),
                        whereBuilder.eq("commodityNameEn", commodityKeyword)));
                futures = whereBuilder.query();
            }
            if (futures == null)
                return null;

            contractInfoList = new ArrayList<>();
            for (int i = 0; i < futures.size(); i++) {
                ContractInfo contractInfo = new ContractInfo(0);
                contractInfo.setExchangeNo(futures.get(i).getExchangeNo());
                contractInfo.setContractNo(futures.get(i).getCode());
                contractInfo.setContractName(futures.get(i).getContractName());
                contractInfo.setExchangeNo2(futures.get(i).getExchangeNo2());
                contractInfo.setFUpperTick(futures.get(i).getUpperTick());
                contractInfo.setFUpperTick2(futures.get(i).getUpperTick2());
                contractInfo.setFTickPrice(futures.get(i).getTickPrice());
                contractInfo.setFLowerTick(futures.get(i).getLowerTick());
                contractInfo.setFDotNum(futures.get(i).getDotNum());
                contractInfo.setCommodityType(futures.get(i).getCommodityType());
                contractInfo.setCurrencyNo(futures.get(i).getCurrencyNo());
                contractInfo.setExchange_Contract(contractInfo.getExchangeNo() + "," + contractInfo.getContractNo());
                contractInfo.setContractType(futures.get(i).getFuturesType());
                contractInfo.setCommodityNo(futures.get(i).getCommodityNo());
                contractInfo.setSFutures(futures.get(i).getIsSfuture().equals("1"));
                contractInfo.setContractNameEn(futures.get(i).getContractNameEn());
                // 去除代码或交易所为空的合约
                if (CommonUtils.isEmpty(contractInfo.getContractNo())
                        || CommonUtils.isEmpty(contractInfo.getExchangeNo())) {
                    continue;
                }
                // Unlike getSearchGlobalFuturesList, no supported-exchange filter applies here;
                // only rows with an empty code or exchange are dropped.
                contractInfoList.add(contractInfo);
            }
            return contractInfoList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据code 返回交易所
     *
     * @param code
     * @return
     */
    public String getExchangeNoByCode(String code, String commodityType) {
        // Returns the exchangeNo of the first row with this code and commodityType, or null when
        // none matches or the query fails.
        try {
            FuturesBean bean =futuresDaoOpen.queryBuilder().where()
                    .eq("code", code).and()
                    .eq("commodityType",commodityType)
                    .queryForFirst();
            if (bean == null) {
                return null;
            } else {
                return bean.getExchangeNo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Finds a "01" row from exchangeNo and an exchange-side code and returns contractName and code
     * joined by "&". Returns null for an empty code, no match or an error. For CZCE the last three
     * characters are split off and matched with a wildcard in between, so "XY123" gives the
     * pattern "CZCE%-XY%123". INE allows anything between exchange and code; other exchanges need
     * "-" right before the code.
     */
    public String getCFContractNameByCTPCode(String exchangeNo,String code) {
        try {
            if (CommonUtils.isEmpty(code)) {
                return null;
            }
            FuturesBean futures = null;
            if ("CZCE".equals(exchangeNo)) {
                // A code shorter than three characters makes substring throw, and the catch turns
                // that into null.
                String stra = code.substring(0, code.length() - 3);
                String strb = code.substring(code.length() - 3);
                LogUtils.e("sky----------strb = " + stra + " stre = " + strb);
                futures = futuresDaoOpen.queryBuilder().where().eq("commodityType", "01").and().like("primaryKey", exchangeNo + "%-" +
                        stra + "%" + strb).queryForFirst();
            } else if ("INE".equals(exchangeNo)){
                futures = futuresDaoOpen.queryBuilder().where().eq("commodityType", "01").and().like("primaryKey", exchangeNo + "%" + code).queryForFirst();
            } else {
                futures = futuresDaoOpen.queryBuilder().where().eq("commodityType", "01").and().like("primaryKey", exchangeNo + "%-" + code).queryForFirst();
            }
            if (futures == null) {
                return null;
            } else {
                return futures.getContractName() + "&" + futures.getCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     *
     * @return 更新的条数
     */
    public int getUpdateMainEven(){
        // Copies contractOrder onto each "00" commodity's contractNo "0000" row from a regular row
        // of the same commodityNo. Regular means contractNo not "0000", futuresType not "S" and
        // isSfuture not "1". The count query first checks whether any "0000" row differs; with
        // zero it returns 0 without writing. Example: a "0000" row with contractOrder 5 against a
        // grouped row with 2 counts 1, and the update sets 5 to 2.
        try {
            String sql = "select count(*) from" +
                    " (select * FROM futures where commodityType='00'  AND contractNo='0000') a ," +
                    "(select contractOrder,* FROM futures where commodityType='00'  AND contractNo!='0000'  and futuresType!='S' and isSfuture!='1' GROUP BY commodityNo ) b" +
                    " where a.commodityNo=b.commodityNo and a.contractOrder!=b.contractOrder ";
            // The count comes back as text in the first column of the first result row.
            String[] values=futuresDaoOpen.queryRaw(sql).getFirstResult();
            long raw=Integer.parseInt(values[0]);
            if (raw<=0){
                return 0;
            }
            // Each GROUP BY commodityNo group keeps a single row chosen by SQLite, and that row's
            // contractOrder is the one copied. A "0000" row whose commodity has no regular row
            // gets NULL from the subquery.
            String sql2="UPDATE futures  set contractOrder=( select contractOrder FROM ( select * FROM futures where commodityType='00' AND contractNo!='0000' and futuresType!='S' and isSfuture!='1' GROUP BY commodityNo ) a where futures.commodityNo=a.commodityNo  )" +
                    " where commodityType='00'  AND contractNo='0000'  and futuresType!='S' and isSfuture!='1'";
            // Returns the number of rows the UPDATE touched. This can exceed the mismatch count,
            // since "0000" rows that already match are rewritten too.
            return futuresDaoOpen.updateRaw(sql2);
        }catch (SQLException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns a ContractInfo for each row whose primaryKey is among the given keys, optionally
     * limited to commodityType "00" or "01". A null type applies no type filter; any other type
     * returns an empty list. The result is never null. No ORDER BY is set, so rows come back in
     * database order rather than in key order.
     */
    public List<ContractInfo> getMyChooseContractInfoList(String commodityType,String orderBy,Object... primaryKey) {
        // This local list shadows the field, so the search result held there is not changed.
        List<ContractInfo> contractInfoList = new ArrayList<>();
        try {
            List<FuturesBean> futures = new ArrayList<>();
            // [exchangeNo,contractNo]
            if (commodityType == null) {
                futures = futuresDaoOpen.queryBuilder().
                        where().
                        in("primaryKey", primaryKey)
                        .query();
            } else if (commodityType.equals("00") || commodityType.equals("01")) {
                futures = futuresDaoOpen.queryBuilder().
                        where().
                        in("primaryKey", primaryKey)
                        .and().eq("commodityType", commodityType)
                        .query();
            }
            if (futures != null) {
                for (int i = 0; i < futures.size(); i++) {
                    ContractInfo c = new ContractInfo(0);
                    // The pair string uses the row's code, giving "exchangeNo,code" as in the
                    // other builders.
                    c.setExchange_Contract(futures.get(i).getExchangeNo() + "," + futures.get(i).getCode());

                    c.setCommodityType(futures.get(i).getCommodityType());
                    c.setContractName(futures.get(i).getContractName());
                    c.setContractNo(futures.get(i).getCode());
                    c.setCurrencyNo(futures.get(i).getCurrencyNo());
                    c.setExchangeNo(futures.get(i).getExchangeNo());
                    c.setExchangeNo2(futures.get(i).getExchangeNo2());
                    c.setFDotNum(futures.get(i).getDotNum());
                    c.setFLowerTick(futures.get(i).getLowerTick());
                    c.setFUpperTick(futures.get(i).getUpperTick());
                    c.setFUpperTick2(futures.get(i).getUpperTick2());
                    c.setFTickPrice(futures.get(i).getTickPrice());
                    c.setContractType(futures.get(i).getFuturesType());
                    c.setCommodityNo(futures.get(i).getCommodityNo());
                    c.setSFutures(futures.get(i).getIsSfuture().equals("1"));
                    c.setCommdityOrder(futures.get(i).getCommdityOrder());
                    c.setContractNameEn(futures.get(i).getContractNameEn());

                    contractInfoList.add(c);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contractInfoList;
    }

}
