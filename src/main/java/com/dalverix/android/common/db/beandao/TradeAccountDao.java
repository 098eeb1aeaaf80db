/*
 * Keeps saved trade accounts as TradeAccountBean rows through an ORMLite Dao that the constructor
 * gets from DatabaseHelper, and every method works through that one Dao. Accounts are written with
 * createOrUpdate. They are read back by account name and commodity type, split by whether
 * accountType is "DA-MONI". They are removed either by primary key or by account name. SQL
 * failures are printed and not rethrown, so callers see null, false or an empty list, depending on
 * the method.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.TradeAccountBean;
import com.dalverix.android.common.db.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TradeAccountDao extends BaseDao {
    private DatabaseHelper helper;
    private Dao<TradeAccountBean, Integer> tradeAccountDaoOpen;
    private Context context;
    /**
     * tradeAccountBean and tradeAccountBeanList hold the result of the latest query method, so
     * every call on one instance shares them.
     */
    private TradeAccountBean tradeAccountBean;
    private List<TradeAccountBean> tradeAccountBeanList;

    public TradeAccountDao(Context context) {
        // Only the application context is kept, so the DAO does not hold on to an Activity passed
        // in.
        this.context = context.getApplicationContext();
        try {
            helper = DatabaseHelper.getHelper(this.context);
            // If getDao throws, tradeAccountDaoOpen stays null, and every later method relies on
            // it.
            tradeAccountDaoOpen = helper.getDao(TradeAccountBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public TradeAccountDao() {
        // Defaults to the application singleton so that callers without a Context can build the
        // DAO.
        this(GlobalBaseApp.getInstance());
    }

    /**
     * 添加本地存储账号
     *
     * @param tradeAccountBean
     */
    public void add(TradeAccountBean tradeAccountBean) {
        if (tradeAccountBean == null) return;
        try {
            // createOrUpdate inserts when no row has the bean's id and updates that row otherwise,
            // so saving the same account twice replaces it instead of adding a second row.
            tradeAccountDaoOpen.createOrUpdate(tradeAccountBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得本地存储账号
     * <p>
     * 普通账号（isMoni == false）：
     * 保存的账号为非模拟账号（accountType != "DA-MONI"），且商品类别=commodityType，并按照账号名分组，按照逆序查询
     * <p>
     * 模拟账号（isMoni == true）：
     * 保存的账号为模拟账号（accountType == "DA-MONI"），且商品类别=commodityType，并按照账号名分组，按照逆序查询
     *
     * @param commodityType
     * @param isMoni
     * @return
     */
    public List<TradeAccountBean> getAccountListByType(String commodityType, String thsMoni, boolean isMoni) {
        try {
            if (isMoni) {
                // Rows come newest first by updateDate, and GROUP BY accountName collapses rows
                // that share a name into one result per name.
                tradeAccountBeanList = tradeAccountDaoOpen.queryBuilder().orderBy("updateDate", false)
                        .groupBy("accountName")
                        .where()
                        .eq("commodityType", commodityType)
                        .and()
                        .eq("accountType", "DA-MONI")
                        .query();
            } else {
                // Same query with ne, so any account whose accountType is anything other than
                // "DA-MONI" counts as a normal account.
                tradeAccountBeanList = tradeAccountDaoOpen.queryBuilder().orderBy("updateDate", false)
                        .groupBy("accountName")
                        .where()
                        .eq("commodityType", commodityType)
                        .and()
                        .ne("accountType", "DA-MONI")
                        .query();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // A database error yields null, while a query that matches nothing yields an empty
            // list, so callers can tell the two apart.
            return null;
        }
        if (tradeAccountBeanList == null)
            return null;
        return tradeAccountBeanList;
    }

    /**
     * 按照账号查找bean
     *
     * @param accountName
     * @return
     */
    public TradeAccountBean getBeanByAccountNo(String accountName, String commodityType) {
        try {
            // queryForFirst returns only the first match, or null if there is none; accountType is
            // not filtered, so a demo account and a normal account with the same name and
            // commodity type can both match.
            tradeAccountBean = tradeAccountDaoOpen.queryBuilder().where().eq("accountName", accountName).and().eq("commodityType", commodityType).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tradeAccountBean;
    }

    /**
     * 按照商品类别，账号类别，账号名查找bean
     *
     * @param accountName
     * @param accountType
     * @param commodityType
     * @return
     */
    public TradeAccountBean getBeanByAccountNo2(String accountName, String accountType, String commodityType) {
        try {
            // Adding accountType to the match picks out one kind of account, where
            // getBeanByAccountNo accepts either kind.
            tradeAccountBean = tradeAccountDaoOpen.queryBuilder().where().eq("accountName", accountName).and().eq("accountType", accountType)
                    .and().eq("commodityType", commodityType).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tradeAccountBean;
    }

    /**
     * 删除本地存储账号
     *
     * @param tradeAccountBean
     * @return
     */
    public boolean deleteAccount(TradeAccountBean tradeAccountBean) {
        // A null bean counts as already deleted and reports success.
        if (tradeAccountBean == null) return true;
        try {
            DeleteBuilder<TradeAccountBean, Integer> builder = tradeAccountDaoOpen
                    .deleteBuilder();
            builder.where()
                    .eq("primaryKey", tradeAccountBean.getPrimaryKey());
            builder.delete();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除某个用户对应的所有账号
     *
     * @param tradeAccountBean
     */
    public boolean deleteAllAccount(TradeAccountBean tradeAccountBean) {
        // A null bean counts as nothing to delete and reports success.
        if (tradeAccountBean == null) return true;
        try {
            DeleteBuilder<TradeAccountBean, Integer> builder = tradeAccountDaoOpen
                    .deleteBuilder();
            builder.where()
                    .eq("accountName", tradeAccountBean.getAccountName());
            builder.delete();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * <获取本地保存的所有账号名>
     */
    public List<String> getAccountNameList() {
        List<String> accounList = new ArrayList<String>();
        try {
            // GROUP BY accountName returns one row per name, so each saved name appears once; on a
            // database error the list comes back empty.
            List<TradeAccountBean> tradeAccountBeans = tradeAccountDaoOpen.queryBuilder().groupBy("accountName").query();
            if (tradeAccountBeans != null && !tradeAccountBeans.isEmpty()) {
                for (TradeAccountBean tradeAccountBean : tradeAccountBeans) {
                    accounList.add(tradeAccountBean.getAccountName());
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return accounList;
    }

}
