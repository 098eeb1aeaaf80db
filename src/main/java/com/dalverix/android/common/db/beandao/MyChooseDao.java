/*
 * Stores and orders the user's watch-list ("my choose") contracts in one ORMLite table of
 * MyChooseBean rows, and turns those rows back into full ContractInfo objects. Writes build a bean
 * from a ContractInfo and derive a short contract-type code from the commodity type. They then
 * give it a sortNo one past the current maximum, or keep the caller's sortNo in addUpdate. Reads
 * filter by commodity type and, for commodity type "10", by the market suffix at the end of the
 * contract number. Each row is then looked up in the futures, options, turbine, stock-option or
 * stock DAO chosen by its commodity and contract type. resortBySortNo first renumbers every row
 * from 0, so that dragging one row shifts the rows in between by exactly one, and most methods
 * print a SQLException and return null, false, -1 or a partial count rather than throwing.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.MyChooseBean;
import com.dalverix.android.common.db.DatabaseHelper;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class MyChooseDao extends BaseDao {
    private Context context;
    private DatabaseHelper helper;
    /**
     * ORMLite DAO for the watch-list table. It stays null if getDao throws in the constructor, and
     * any method that uses it then fails with a NullPointerException, which none of them catch.
     */
    private Dao<MyChooseBean, Integer> myChooseDaoOpen = null;
    /**
     * Running counter for new sortNo values, shared by the add methods. Each of them reloads it
     * from getMaxSortNo before use, so its value between calls is not relied on.
     */
    private int maxSortNo;
    private TurbineDao turbineDao;
    private OptionsDao optionsDao;

    /**
     * Resolves the shared database helper and opens the DAO, both from the application context, so
     * the object keeps no reference to a shorter-lived context such as an Activity.
     */
    public MyChooseDao(Context context) {
        this.context = context.getApplicationContext();
        try {
            helper = DatabaseHelper.getHelper(context.getApplicationContext());
            myChooseDaoOpen = helper.getDao(MyChooseBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the DAO against the global application instance, for callers that have no Context at
     * hand.
     */
    public MyChooseDao() {
        this(GlobalBaseApp.getInstance());
    }

    /**
     * 添加成功并返回true;
     *
     * @param contractInfo
     */
    public boolean add(ContractInfo contractInfo) {

        // A null contract is rejected before any database work; past this point the method returns
        // false only when createOrUpdate throws SQLException.
        if (contractInfo == null) {
            return false;
        }
        // Reads the current highest sortNo so the new row lands at the end. On an empty table
        // getMaxSortNo gives -1, so the first row gets 0; with a maximum of 4 the new row gets 5.
        maxSortNo = getMaxSortNo();
        try {
            MyChooseBean bean = MyChooseBean.getInstance();
            bean.setExchangeNo(contractInfo.getExchangeNo());
            // The watch-list key joins the exchange number and contract number; isHave,
            // deleteByPrimary, setFragBeanSortNo and the varargs query all match on this same
            // combined value.
            bean.setPrimaryKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            bean.setContractName(contractInfo.getContractName());
            bean.setContractNo(contractInfo.getContractNo());
            bean.setCommodityType(contractInfo.getCommodityType());
            bean.setUpdateDate(System.currentTimeMillis());
            // Maps source types to the stored contract-type code that getMyChooseContractInfoList
            // later uses to pick a lookup DAO. "00" becomes "O" or "F", "10" becomes "T", "SO" or
            // "S", "01" becomes "CF", and any other commodity type is stored with an empty code.
            if (contractInfo.getCommodityType().equals("00")) { // 商品期货、金融衍生品
                if (contractInfo.getContractType().equals("O")) {
                    bean.setContractType("O"); // 期权
                } else {
                    bean.setContractType("F"); // 期货
                }
            } else if (contractInfo.getCommodityType().equals("10")) { // 股票
                if (contractInfo.getContractType().equals("1")) {
                    bean.setContractType("T"); // 涡轮
                } else if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                    bean.setContractType("SO"); // 股票期权
                } else {
                    bean.setContractType("S"); // 股票
                }
            } else if (contractInfo.getCommodityType().equals("01")) {
                bean.setContractType("CF"); // 贸易货物
            } else {
                bean.setContractType("");
            }
            bean.setSortNo(++maxSortNo);
            // createOrUpdate inserts the bean when its id is not yet in the table and otherwise
            // updates the existing row with that id.
            myChooseDaoOpen.createOrUpdate(bean);
            LogUtils.i("sortno:" + maxSortNo);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 添加非交易类添加自选
     */
    public void add(MyChooseBean myChooseBean) {
        // Writes a caller-built bean as it is, with no type mapping or sortNo assignment. The
        // reorder methods use it to save each renumbered row, and a SQLException is only printed,
        // so callers cannot tell that the write failed.
        try {
            myChooseDaoOpen.createOrUpdate(myChooseBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a batch of contracts while keeping each one's own sortNo, unlike add(List), which
     * appends after the current maximum. Returns how many rows were written, and 0 for a null or
     * empty list.
     */
    public int addUpdate(final List<ContractInfo> list) {

        if (list == null || list.size() == 0) {
            return 0;
        }

        // One-element array, so the anonymous Callable can increment a counter that the outer
        // method reads after the batch.
        final int[] sum = {0};

        try {
            // callBatchTasks runs the whole loop as one ORMLite batch. Any exception escaping call
            // is caught below, and sum then holds the rows written before it.
            myChooseDaoOpen.callBatchTasks(new Callable<Object>() {

                @Override
                public Object call() throws Exception {

                    // Builds each bean the way add(ContractInfo) does, with the same contract-type
                    // mapping, except that sortNo comes from the input contract.
                    for (int i = 0; i < list.size(); i++) {
                        MyChooseBean bean = MyChooseBean.getInstance();
                        bean.setExchangeNo(list.get(i).getExchangeNo());
                        bean.setPrimaryKey(StringUtils.combineString(list.get(i).getExchangeNo(),
                                list.get(i).getContractNo()));
                        bean.setContractName(list.get(i).getContractName());
                        bean.setContractNo(list.get(i).getContractNo());
                        bean.setCommodityType(list.get(i).getCommodityType());
                        bean.setUpdateDate(System.currentTimeMillis());
                        bean.setSortNo(list.get(i).getSortNo());
                        if (list.get(i).getCommodityType().equals("00")) { // 商品期货、金融衍生品
                            if (list.get(i).getContractType().equals("O")) {
                                bean.setContractType("O"); // 期权
                            } else {
                                bean.setContractType("F"); // 期货
                            }
                        } else if (list.get(i).getCommodityType().equals("10")) { // 股票
                            if (list.get(i).getContractType().equals("1")) {
                                bean.setContractType("T"); // 涡轮
                            } else if (TradeUtil.isStockOptionInfo(list.get(i).getContractNo())) {
                                bean.setContractType("SO"); // 股票期权
                            } else {
                                bean.setContractType("S"); // 股票
                            }
                        } else if (list.get(i).getCommodityType().equals("01")) {
                            bean.setContractType("CF"); // 贸易货物
                        } else {
                            bean.setContractType("");
                        }
                        // A failing row is printed and skipped, so the loop goes on and the
                        // returned count leaves that row out.
                        try {
                            myChooseDaoOpen.createOrUpdate(bean);
                            sum[0]++;
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    return sum[0];
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sum[0];
    }

    /**
     * Appends a batch of contracts after the current maximum sortNo, in list order, and returns
     * the number of rows written. For example, three contracts added when the maximum is 4 get 5,
     * 6 and 7.
     */
    public int add(final List<ContractInfo> list) {

        if (list == null || list.size() == 0) {
            return 0;
        }

        final int[] sum = {0};
        // Read once before the batch; each row in the loop then increments this shared field.
        maxSortNo = getMaxSortNo();

        try {
            myChooseDaoOpen.callBatchTasks(new Callable<Object>() {

                @Override
                public Object call() throws Exception {

                    for (int i = 0; i < list.size(); i++) {
                        MyChooseBean bean = MyChooseBean.getInstance();
                        bean.setExchangeNo(list.get(i).getExchangeNo());
                        bean.setPrimaryKey(StringUtils.combineString(list.get(i).getExchangeNo(),
                                list.get(i).getContractNo()));
                        bean.setContractName(list.get(i).getContractName());
                        bean.setContractNo(list.get(i).getContractNo());
                        bean.setCommodityType(list.get(i).getCommodityType());
                        bean.setUpdateDate(System.currentTimeMillis());
                        // The number is taken before the write, so a row whose createOrUpdate
                        // fails still uses up its sortNo and leaves a gap in the sequence.
                        bean.setSortNo(++maxSortNo);
                        if (list.get(i).getCommodityType().equals("00")) { // 商品期货、金融衍生品
                            if (list.get(i).getContractType().equals("O")) {
                                bean.setContractType("O"); // 期权
                            } else {
                                bean.setContractType("F"); // 期货
                            }
                        } else if (list.get(i).getCommodityType().equals("10")) { // 股票
                            if (list.get(i).getContractType().equals("1")) {
                                bean.setContractType("T"); // 涡轮
                            } else if (TradeUtil.isStockOptionInfo(list.get(i).getContractNo())) {
                                bean.setContractType("SO"); // 股票期权
                            } else {
                                bean.setContractType("S"); // 股票
                            }
                        } else if (list.get(i).getCommodityType().equals("01")) {
                            bean.setContractType("CF"); // 贸易货物
                        } else {
                            bean.setContractType("");
                        }
                        try {
                            myChooseDaoOpen.createOrUpdate(bean);
                            sum[0]++;
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    return sum[0];
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sum[0];
    }

    /**
     * Reports whether a row with this combined key exists; both a miss and a SQLException give
     * false.
     */
    public boolean isHave(String primaryKey) {
        try {
            MyChooseBean myChooseBean = null;
            LogUtils.i(primaryKey);
            myChooseBean = myChooseDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (myChooseBean != null) {
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    // 通过商品编号查询出该商品所有的自选合约
    public List<MyChooseBean> getMyChooseList(String commodityType, String market) {
        // Returns rows in database order, unsorted. A null commodityType returns every row, and
        // "00" and "01" filter on type alone. For "10", a null market filters on type alone, and a
        // market ending in one of six suffixes also requires contractNo to end in that suffix. Any
        // other commodityType, or a "10" market with another suffix, leaves the list null and null
        // is returned.
        try {
            List<MyChooseBean> myChooses = null;
            if (commodityType == null) {
                myChooses = myChooseDaoOpen.queryForAll();
            } else {
                if (commodityType.equals("00") || commodityType.equals("01")) {
                    myChooses = myChooseDaoOpen.queryBuilder()
                            .where()
                            .eq("commodityType", commodityType)
                            .query();
                } else if (commodityType.equals("10")) {
                    if (market == null) {
                        myChooses = myChooseDaoOpen.queryBuilder()
                                .where()
                                .eq("commodityType", commodityType)
                                .query();
                    } else if (market.endsWith(".HK")) {
                        // LIKE with a leading % matches contract numbers that end in the suffix.
                        // Only the last characters of the market string decide the branch; the
                        // rest of it is never used.
                        myChooses = myChooseDaoOpen.queryBuilder()
                                .where()
                                .eq("commodityType",
                                        commodityType).and().like("contractNo", "%.HK").query();
                    } else if (market.endsWith(".US")) {
                        myChooses = myChooseDaoOpen.queryBuilder()
                                .where()
                                .eq("commodityType",
                                        commodityType).and().like("contractNo", "%.US").query();
                    } else if (market.endsWith(".KR")) {
                        myChooses = myChooseDaoOpen.queryBuilder()
                                .where()
                                .eq("commodityType",
                                        commodityType).and().like("contractNo", "%.KR").query();
                    } else if (market.endsWith(".SG")) {
                        myChooses = myChooseDaoOpen.queryBuilder()
                                .where()
                                .eq("commodityType",
                                        commodityType).and().like("contractNo", "%.SG").query();
                    } else if (market.endsWith(".SH")) {
                        myChooses = myChooseDaoOpen.queryBuilder()
                                .where()
                                .eq("commodityType",
                                        commodityType).and().like("contractNo", "%.SH").query();
                    } else if (market.endsWith(".SZ")) {
                        myChooses = myChooseDaoOpen.queryBuilder()
                                .where()
                                .eq("commodityType",
                                        commodityType).and().like("contractNo", "%.SZ").query();
                    }
                }
            }
            return myChooses;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 通过商品编号查询出该商品所有的自选合约集合信息
    public List<ContractInfo> getMyChooseContractInfoList(String commodityType, String market) {
        // Applies the same filters as getMyChooseList but orders by ascending sortNo. Each row is
        // then resolved to a full ContractInfo through the DAO for its type.
        try {
            List<ContractInfo> result = new ArrayList<>();
            List<MyChooseBean> myChooseList = null;
            if (commodityType == null) {
                myChooseList = myChooseDaoOpen.queryBuilder().orderBy("sortNo", true).query();
            } else {
                if (commodityType.equals("00") || commodityType.equals("01")) {
                    myChooseList = myChooseDaoOpen.queryBuilder()
                            .orderBy("sortNo", true)
                            .where()
                            .eq("commodityType", commodityType)
                            .query();
                } else if (commodityType.equals("10")) {
                    if (market == null) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .eq("commodityType", commodityType)
                                .query();
                    } else if (market.endsWith(".HK")) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .eq("commodityType",
                                        commodityType).and().like("contractNo", "%.HK").query();
                    } else if (market.endsWith(".US")) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .eq("commodityType",
                                        commodityType).and().like("contractNo", "%.US").query();
                    } else if (market.endsWith(".KR")) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .eq("commodityType",
                                        commodityType).and().like("contractNo", "%.KR").query();
                    } else if (market.endsWith(".SG")) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .eq("commodityType",
                                        commodityType).and().like("contractNo", "%.SG").query();
                    } else if (market.endsWith(".SH")) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .eq("commodityType",
                                        commodityType).and().like("contractNo", "%.SH").query();
                    } else if (market.endsWith(".SZ")) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .eq("commodityType",
                                        commodityType).and().like("contractNo", "%.SZ").query();
                    }
                }
            }
            // Null here means the commodity type or market suffix matched no branch, and the
            // caller sees that as null rather than as an empty list.
            if (myChooseList == null) {
                return null;
            }
            for (int i = 0; i < myChooseList.size(); i++) {
                MyChooseBean myChooseBean = myChooseList.get(i);
                LogUtils.i("MYCHooseDao....", myChooseBean.toString());
                ContractInfo contractInfo = null;
                // 根据commodityType和contractType选择对应的Dao查询合约信息
                if (myChooseBean.getCommodityType().equals("00")) {
                    // For commodity type "00", contract codes "F", "LX" and "S" are looked up as
                    // futures and "O" as options. Any other code, such as the empty one, leaves
                    // contractInfo null, and the row is skipped.
                    if (myChooseBean.getContractType().equals("F")
                            || myChooseBean.getContractType().equals("LX")
                            || myChooseBean.getContractType().equals("S")) {
                        contractInfo = AccessDbManager.create(FuturesDao.class)
                                .getContractInfoByPrimaryKey(
                                        StringUtils.combineString(myChooseBean.getExchangeNo(),
                                                myChooseBean.getContractNo())); // 期货
                    } else if (myChooseBean.getContractType().equals("O")) {
                        contractInfo = AccessDbManager.create(OptionsDao.class)
                                .getContractInfoByPrimaryKey(
                                        StringUtils.combineString(myChooseBean.getExchangeNo(),
                                                myChooseBean.getContractNo())); // 期权
                    }
                } else if (myChooseBean.getCommodityType().equals("10")) {
                    // For commodity type "10", "T" rows go to the turbine DAO and "SO" rows to the
                    // stock-option DAO by exchange and contract number. Every other code,
                    // including "S" and the empty one, falls through to the stock DAO.
                    if (myChooseBean.getContractType().equals("T")) {
                        contractInfo = AccessDbManager.create(TurbineDao.class)
                                .getStockBeanByPrimaryKey(
                                        StringUtils.combineString(myChooseBean.getExchangeNo(),
                                                myChooseBean.getContractNo()));
                    } else if (myChooseBean.getContractType().equals("SO")) { // 股票期权
                        contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(myChooseBean.getExchangeNo(), myChooseBean.getContractNo());
                    } else {
                        contractInfo = AccessDbManager.create(StockDao.class)
                                .getContractInfoByStockNo(
                                        StringUtils.combineString(myChooseBean.getExchangeNo(),
                                                myChooseBean.getContractNo())); // 股票
                    }
                } else if (myChooseBean.getCommodityType().equals("01")) {
                    // Commodity type "01" rows are always resolved through the futures DAO,
                    // whatever their contract code.
                    contractInfo = AccessDbManager.create(FuturesDao.class)
                            .getContractInfoByPrimaryKey(
                                    StringUtils.combineString(myChooseBean.getExchangeNo(),
                                            myChooseBean.getContractNo()));   // 贸易货物
                }
                // Rows whose contract is not found by the lookup DAO are dropped, so the result
                // can be shorter than the stored list.
                if (contractInfo != null) {
                    result.add(contractInfo);
                }
            }
            return result;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Variant limited to the given combined keys and returned in the order those keys are passed,
     * not by sortNo. A call with only two arguments resolves to the non-varargs overload, because
     * Java tries fixed-arity methods first. The object array is null only when a null array is
     * passed explicitly.
     */
    public List<ContractInfo> getMyChooseContractInfoList(String commodityType, String market, Object... object) {
        if (object == null) return null;
        try {
            List<ContractInfo> result = new ArrayList<>();
            List<MyChooseBean> myChooseList = null;
            if (commodityType == null) {
                // in() restricts the query to rows whose combined key is one of the passed values.
                // The commodity and market filters below match those of the two-argument version,
                // including the null result when no branch applies.
                myChooseList = myChooseDaoOpen.queryBuilder().orderBy("sortNo", true).where()
                        .in("primaryKey", object).query();
            } else {
                if (commodityType.equals("00") || commodityType.equals("01")) {
                    myChooseList = myChooseDaoOpen.queryBuilder()
                            .orderBy("sortNo", true)
                            .where()
                            .in("primaryKey", object)
                            .and()
                            .eq("commodityType", commodityType)
                            .query();
                } else if (commodityType.equals("10")) {
                    if (market == null) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .in("primaryKey", object)
                                .and()
                                .eq("commodityType", commodityType)
                                .query();
                    } else if (market.endsWith(".HK")) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .in("primaryKey", object)
                                .and()
                                .eq("commodityType", commodityType)
                                .and()
                                .like("contractNo", "%.HK")
                                .query();
                    } else if (market.endsWith(".US")) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .in("primaryKey", object)
                                .and()
                                .eq("commodityType", commodityType)
                                .and()
                                .like("contractNo", "%.US")
                                .query();
                    } else if (market.endsWith(".KR")) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .in("primaryKey", object)
                                .and()
                                .eq("commodityType", commodityType)
                                .and()
                                .like("contractNo", "%.KR")
                                .query();
                    } else if (market.endsWith(".SG")) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .in("primaryKey", object)
                                .and()
                                .eq("commodityType", commodityType)
                                .and()
                                .like("contractNo", "%.SG")
                                .query();
                    } else if (market.endsWith(".SH")) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .in("primaryKey", object)
                                .and()
                                .eq("commodityType", commodityType)
                                .and()
                                .like("contractNo", "%.SH")
                                .query();
                    } else if (market.endsWith(".SZ")) {
                        myChooseList = myChooseDaoOpen.queryBuilder()
                                .orderBy("sortNo", true)
                                .where()
                                .in("primaryKey", object)
                                .and()
                                .eq("commodityType", commodityType)
                                .and()
                                .like("contractNo", "%.SZ")
                                .query();
                    }
                }
            }
            if (myChooseList == null) {
                return null;
            }
            // 查询结果按sortNo排列，这里按传入主键的顺序重新排列
            List<MyChooseBean> listResultTemp = new ArrayList<>();
            // Walks the passed keys in order and takes the first row matching each one. For
            // example, keys [B, A] with rows sorted A, B give B, A. A key with no row is skipped,
            // and a key passed twice appears twice.
            for (int i = 0; i < object.length; i++) {
                for (int j = 0; j < myChooseList.size(); j++) {
                    if (myChooseList.get(j).getPrimaryKey().equals(object[i])) {
                        listResultTemp.add(myChooseList.get(j));
                        break;
                    }
                }
            }

            for (int i = 0; i < listResultTemp.size(); i++) {
                MyChooseBean myChooseBean = listResultTemp.get(i);
                LogUtils.i("MYCHooseDao....", myChooseBean.toString());
                ContractInfo contractInfo = null;
                // 根据commodityType和contractType选择对应的Dao查询合约信息
                if (myChooseBean.getCommodityType().equals("00")) {
                    if (myChooseBean.getContractType().equals("F")
                            || myChooseBean.getContractType().equals("LX")
                            || myChooseBean.getContractType().equals("S")) {
                        contractInfo = AccessDbManager.create(FuturesDao.class)
                                .getContractInfoByPrimaryKey(
                                        StringUtils.combineString(myChooseBean.getExchangeNo(),
                                                myChooseBean.getContractNo())); // 期货
                    } else if (myChooseBean.getContractType().equals("O")) {
                        contractInfo = AccessDbManager.create(OptionsDao.class)
                                .getContractInfoByPrimaryKey(
                                        myChooseBean.getExchangeNo() + myChooseBean.getContractNo());
                    }
                } else if (myChooseBean.getCommodityType().equals("10")) {
                    if (myChooseBean.getContractType().equals("T")) {
                        contractInfo = AccessDbManager.create(TurbineDao.class)
                                .getStockBeanByPrimaryKey(
                                        StringUtils.combineString(myChooseBean.getExchangeNo(),
                                                myChooseBean.getContractNo()));
                    } else if (myChooseBean.getContractType().equals("SO")) { // 股票期权
                        contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(myChooseBean.getExchangeNo(), myChooseBean.getContractNo());
                    } else {
                        contractInfo = AccessDbManager.create(StockDao.class)
                                .getContractInfoByStockNo(
                                        StringUtils.combineString(myChooseBean.getExchangeNo(),
                                                myChooseBean.getContractNo()));
                    }
                } else if (myChooseBean.getCommodityType().equals("01")) {
                    contractInfo = AccessDbManager.create(FuturesDao.class)
                            .getContractInfoByPrimaryKey(
                                    StringUtils.combineString(myChooseBean.getExchangeNo(),
                                            myChooseBean.getContractNo()));
                }
                if (contractInfo != null) {
                    // Copies the stored position onto the returned contract so callers can read
                    // its sortNo; the two-argument version does not set it.
                    contractInfo.setSortNo(myChooseBean.getSortNo());
                    result.add(contractInfo);
                }
            }
            return result;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Moves one row from oldSortNo to currentSortNo and shifts the rows in between by one. It
     * first renumbers every row 0, 1, 2 and so on in sortNo order, then shifts the range, then
     * writes currentSortNo onto the row whose key is id. Example: A0 B1 C2 D3, moving D from 3 to
     * 1, raises B and C to 2 and 3, then sets D to 1, giving A D B C.
     */
    public void resortBySortNo(String id, int oldSortNo, int currentSortNo, String oth) {

        try {
            // Renumbers the whole table, not just one commodity type. This closes gaps left by
            // deletions or failed writes, so old and current numbers are compared against a dense
            // 0-based sequence.
            List<MyChooseBean> myChooses = myChooseDaoOpen.queryBuilder()
                    .orderBy("sortNo", true).query();
            if (myChooses != null && myChooses.size() > 0) {
                for (int i = 0; i < myChooses.size(); i++) {
                    MyChooseBean myChooseBean = myChooses.get(i);
                    myChooseBean.setSortNo(i + 0);
                    LogUtils.e("排序：  " + myChooseBean.getContractNo() + ":" + myChooseBean.getSortNo());
                    add(myChooseBean);
                }
            }

            //调整排序数据
            if (oldSortNo > currentSortNo) {//依次增加序号
                // Moving up the list: rows in [currentSortNo, oldSortNo) each gain 1, which frees
                // currentSortNo for the moved row. The moved row itself sits at oldSortNo, outside
                // this range.
                List<MyChooseBean> myChooseBeans = myChooseDaoOpen.queryBuilder().where()
                        .ge("sortNo", currentSortNo).and().lt("sortNo", oldSortNo).query();
                if (myChooseBeans != null && myChooseBeans.size() > 0) {
                    for (int i = 0; i < myChooseBeans.size(); i++) {
                        MyChooseBean myChooseBean = myChooseBeans.get(i);
                        myChooseBean.setSortNo(myChooseBean.getSortNo() + 1);
                        LogUtils.i("排序：  " + myChooseBean.getContractNo() + ":" + myChooseBean.getSortNo());
                        add(myChooseBean);
                    }
                }
            } else if (oldSortNo < currentSortNo) {//依次减少序号
                // Moving down the list: rows in (oldSortNo, currentSortNo] each lose 1. For
                // example, moving A from 0 to 2 in A0 B1 C2 D3 gives B0 C1, and then A2. When the
                // two numbers are equal, both branches are skipped and only the final write runs.
                List<MyChooseBean> myChooseBeans = myChooseDaoOpen.queryBuilder().where()
                        .gt("sortNo", oldSortNo).and().le("sortNo", currentSortNo).query();
                if (myChooseBeans != null && myChooseBeans.size() > 0) {
                    for (int i = 0; i < myChooseBeans.size(); i++) {
                        MyChooseBean myChooseBean = myChooseBeans.get(i);
                        myChooseBean.setSortNo(myChooseBean.getSortNo() - 1);
                        LogUtils.i("排序：  " + myChooseBean.getContractNo() + ":" + myChooseBean.getSortNo());
                        add(myChooseBean);
                    }
                }
            }

            // The target number is written onto the moved row last. Done before the shift, the
            // range queries above would include the row and move it a second time.
            setFragBeanSortNo(id, currentSortNo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reorder entry point without the extra string argument, which is passed on as null.
     */
    public void resortBySortNo(String id, int oldSortNo, int currentSortNo) {
        resortBySortNo(id, oldSortNo, currentSortNo, null);
    }


    /**
     * 设置排序后该合约的实际存储位置
     *
     * @param primaryKey 组合主键
     * @param sortNo     新的序号
     */
    public void setFragBeanSortNo(String primaryKey, int sortNo) {
        MyChooseBean myChooseBean;
        try {
            // Looks up the row by combined key and overwrites only its sortNo; an unknown key
            // changes nothing.
            myChooseBean = myChooseDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
            if (myChooseBean != null) {
                myChooseBean.setSortNo(sortNo);
                LogUtils.i("移动后sortNo:" + myChooseBean.getSortNo());
                add(myChooseBean);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    // 获取字段sortNo最大值
    public int getMaxSortNo() {
        MyChooseBean myChooseBean;
        try {
            // Sorting by sortNo in descending order and taking the first row gives the largest
            // value. An empty table and a SQLException both return -1, so add then numbers the
            // next row from 0.
            myChooseBean = myChooseDaoOpen.queryBuilder().orderBy("sortNo", false).queryForFirst();
            if (myChooseBean == null) {
                LogUtils.i("myChooseBean为空。。。");
                return -1;
            } else {
                LogUtils.i("最大的sortno:" + myChooseBean.getSortNo());
                return myChooseBean.getSortNo();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }

    // 删除全部数据
    public void deleteAll() {

        try {
            // Deletes rows one at a time while iterating over the full query, issuing one delete
            // per row. A SQLException stops the loop and leaves the remaining rows in place.
            Iterator<MyChooseBean> iterator = myChooseDaoOpen.queryBuilder().iterator();
            while (iterator.hasNext()) {
                myChooseDaoOpen.delete(iterator.next());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过主键primaryKey删除自选合约
     *
     * @param primaryKey
     * @return boolean
     */
    public boolean deleteByPrimary(String primaryKey) {
        // The delete builder is created outside the try block. The method returns true whenever no
        // SQLException occurs, including when no row had the key, so true does not mean that a row
        // was removed.
        DeleteBuilder<MyChooseBean, Integer> deleteBuilder = myChooseDaoOpen.deleteBuilder();
        try {
            deleteBuilder.where().eq("primaryKey", primaryKey);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // 通过类型查询自选商品
    public List<ContractInfo> getListBycommodityType(String type) {
        try {
            // Unlike the methods above, the stored combined key is passed straight to the lookup
            // DAO. Results follow database order, and no sortNo is copied onto them.
            List<MyChooseBean> myChooseBeans = myChooseDaoOpen.queryBuilder()
                    .where().eq("commodityType", type).query();
            List<ContractInfo> result = new ArrayList<>();
            // No matching rows gives null. Rows of a type other than "00", "10" or "01" give an
            // empty list, since no branch adds to it.
            if (myChooseBeans != null && myChooseBeans.size() > 0) {
                ContractInfo contractInfo;
                if (type.equals("00")) { //  期货
                    for (int i = 0; i < myChooseBeans.size(); i++) {
                        contractInfo = AccessDbManager.create(FuturesDao.class)
                                .getContractInfoByPrimaryKey(myChooseBeans.get(i).getPrimaryKey());
                        if (contractInfo != null) {
                            result.add(contractInfo);
                        }
                    }
                } else if (type.equals("10")) { // 股票
                    for (int i = 0; i < myChooseBeans.size(); i++) {
                        contractInfo = AccessDbManager.create(StockDao.class)
                                .getContractInfoByStockNo(myChooseBeans.get(i).getPrimaryKey());
                        if (contractInfo != null) {
                            result.add(contractInfo);
                        }
                    }
                } else if (type.equals("01")) { // 贸易货物
                    for (int i = 0; i < myChooseBeans.size(); i++) {
                        contractInfo = AccessDbManager.create(FuturesDao.class)
                                .getContractInfoByPrimaryKey(myChooseBeans.get(i).getPrimaryKey());
                        if (contractInfo != null) {
                            result.add(contractInfo);
                        }
                    }
                }
                return result;
            } else {
                return null;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
