/*
 * Reads and writes NotificationBean rows through an ORMLite Dao that the constructor gets from
 * DatabaseHelper. Each method runs one or two query-builder calls on that Dao. Exceptions are
 * printed and the method falls back to null, zero or no change instead of throwing. Which message
 * types are listed or counted depends on the requested msgType and on the shared login flags and
 * notification account strings in Global, read at call time. KNOW messages whose tradeType is "1"
 * are dropped from the logged-in SYSTEM list and from every count.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.db.DatabaseHelper;
import com.dalverix.android.common.utils.LogUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class NotificationDao extends BaseDao {

    //数据库操作类
    private DatabaseHelper helper;
    //消息list的dao
    private Dao<NotificationBean, Integer> notificationIntegerDao;
    private Context context;
    QueryBuilder builder;

    /**
     * Uses the application instance from GlobalBaseApp as the context.
     */
    public NotificationDao() {
        this(GlobalBaseApp.getInstance());
    }

    public NotificationDao(Context context) {
        this.context = context;
        try {
            // If getHelper or getDao throws SQLException, the trace is printed and
            // notificationIntegerDao stays null, so every later call depends on construction
            // having succeeded.
            helper = DatabaseHelper.getHelper(context);
            notificationIntegerDao = helper.getDao(NotificationBean.class);
            builder = notificationIntegerDao.queryBuilder();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void releaseHelper() {
        // The null check plus resetting helper makes a second call a no-op, so
        // OpenHelperManager.releaseHelper is invoked at most once per DAO instance.
        if (helper != null) {
            OpenHelperManager.releaseHelper();
            helper = null;
        }
    }

    public void add(NotificationBean notificationBean) {
        try {
            // createOrUpdate inserts the bean when no row has its id and otherwise updates that
            // row, so adding the same id twice does not create a duplicate.
            notificationIntegerDao.createOrUpdate(notificationBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void update(NotificationBean notificationBean) {
        try {
            // If no row has the bean's id, nothing is written; the affected-row count is
            // discarded.
            notificationIntegerDao.update(notificationBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns messages newest first (insertTime descending). An empty or null msgType returns
     * every row, SYSTEM and PERSONAGE are expanded as below, and any other value returns null.
     */
    public List<NotificationBean> getAllList(String msgType) {
        List<NotificationBean> notificationList = null;
        try {
            if (!TextUtils.isEmpty(msgType)) {
                if (msgType.equals(Constant.SYSTEM)) {
                    // Any of the three login flags widens the SYSTEM list to also include KNOW and
                    // FILLED_MAIL messages, besides FORTHWITH and STOCK_SUBSCRIBE.
                    if (Global.isLogin || Global.isUnifiedLogin || Global.isStockLogin) {
                        notificationList = notificationIntegerDao.queryBuilder().
                                orderBy("insertTime", false)
                                .where()
                                .eq("msgType", Constant.KNOW).or()
                                .eq("msgType", Constant.FILLED_MAIL).or()
                                .eq("msgType", Constant.FORTHWITH).or()
                                .eq("msgType", Constant.STOCK_SUBSCRIBE).or()
                                .eq("msgType", msgType).query();
                        if (notificationList != null) {
                            // Walking from the end lets remove(i) run without shifting entries not
                            // yet visited; e.g. removing index 3 of 5 leaves indices 0 to 2 in
                            // place for the next steps.
                            for (int i = notificationList.size() - 1; i >= 0; i--) {
                                NotificationBean bean = notificationList.get(i);
                                // getMsgType is dereferenced directly, so a row with a null
                                // msgType throws here and the catch below turns the whole result
                                // into null.
                                if (bean.getMsgType().equals(Constant.KNOW) && bean.getTradeType() != null && bean.getTradeType().equals("1")) {
                                    /*
                                     * KNOW类型中 TradeType == 1 的盘前风险通知需要滤掉， 算特殊情况处理
                                     */
                                    notificationList.remove(i);
                                }
                            }
                        }
                    } else {
                        // Without any login, only SYSTEM, FORTHWITH and STOCK_SUBSCRIBE rows are
                        // listed, and no tradeType filtering is applied.
                        notificationList = notificationIntegerDao.queryBuilder().
                                orderBy("insertTime", false)
                                .where().eq("msgType", msgType)
                                .or().eq("msgType", Constant.FORTHWITH)
                                .or().eq("msgType", Constant.STOCK_SUBSCRIBE)
                                .query();
                    }
                } else if (msgType.equals(Constant.PERSONAGE)) {
                    // Personal messages are listed only if at least one of the two account strings
                    // is set; otherwise the method returns null.
                    if (!TextUtils.isEmpty(Global.notificationAccount) || !TextUtils.isEmpty(Global.stockNotificationAccount)) {
                        notificationList = notificationIntegerDao.queryBuilder().
                                orderBy("insertTime", false)
                                .where().eq("msgType", msgType)
                                .and()
                                .eq("account", Global.notificationAccount)
                                .query();
                        List<NotificationBean> boundList = notificationIntegerDao.queryBuilder().
                                orderBy("insertTime", false)
                                .where().eq("msgType", msgType)
                                .and()
                                .eq("account", Global.stockNotificationAccount)
                                .query();
                        if (boundList != null) {
                            // The second account's rows are appended after the first list, so the
                            // result is newest first within each account but not across the two.
                            notificationList.addAll(boundList);
                        }
                    }
                }
            } else {
                // Empty or null msgType: every stored notification, newest first.
                notificationList = notificationIntegerDao.queryBuilder().
                        orderBy("insertTime", false)
                        .query();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including runtime ones from the filtering loop, yields null rather
            // than a partial list.
            notificationList = null;
        }
        return notificationList;
    }

    public List<NotificationBean> getAllListTime(String dateStr) {
        List<NotificationBean> notificationList = null;
        try {
            // The database compares insertTime with dateStr using lt, so the result holds rows
            // whose insertTime is below that value, in no guaranteed order, or null on
            // SQLException.
            notificationList = notificationIntegerDao.queryBuilder().where().lt("insertTime", dateStr).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return notificationList;
    }

    public List<NotificationBean> getSelectList(String msgId) {
        List<NotificationBean> notificationList = null;
        try {
            // Every row with this msgId comes back as a list, empty when none match and null on
            // SQLException.
            notificationList = notificationIntegerDao.queryBuilder().where().
                    eq("msgId", msgId).query();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return notificationList;
    }

    /**
     * 获取需要显示未读红点的消息数量，去除了KNOW类型中TradeType为1的消息
     */
    public int getDataCount(String msgType) {
        // Each branch builds the unread filter by chaining isShow = false after the msgType or
        // account alternatives. A branch that builds no query leaves beanList null, and the method
        // then returns 0.
        try {
            List<NotificationBean> beanList = null;
            if (!TextUtils.isEmpty(msgType)) {
                if (msgType.equals(Constant.PERSONAGE)) {
                    if (!TextUtils.isEmpty(Global.notificationAccount) || !TextUtils.isEmpty(Global.stockNotificationAccount)) {
                        beanList = notificationIntegerDao.queryBuilder().
                                where().eq("msgType", msgType)
                                .and()
                                .eq("isShow", false)
                                .and()
                                .eq("account", Global.notificationAccount)
                                .query();
                        List<NotificationBean> boundList = notificationIntegerDao.queryBuilder().
                                where().eq("msgType", msgType)
                                .and()
                                .eq("isShow", false)
                                .and()
                                .eq("account", Global.stockNotificationAccount)
                                .query();
                        if (boundList != null) {
                            // The two accounts' unread rows are combined by concatenating the
                            // lists, so the count is their sum.
                            beanList.addAll(boundList);
                        }
                    }
                } else if (msgType.equals(Constant.SYSTEM)) {
                    // This branch depends on the account strings rather than the login flags that
                    // getAllList uses: with neither string set, KNOW and FILLED_MAIL rows are not
                    // counted.
                    if (TextUtils.isEmpty(Global.notificationAccount) && TextUtils.isEmpty(Global.stockNotificationAccount)) {
                        beanList = notificationIntegerDao.queryBuilder().
                                where().eq("msgType", msgType)
                                .or()
                                .eq("msgType", Constant.FORTHWITH)
                                .or()
                                .eq("msgType", Constant.STOCK_SUBSCRIBE)
                                .and()
                                .eq("isShow", false)
                                .query();
                    } else {
                        beanList = notificationIntegerDao.queryBuilder().
                                where().eq("msgType", Constant.KNOW)
                                .or()
                                .eq("msgType", Constant.FILLED_MAIL)
                                .or()
                                .eq("msgType", msgType)
                                .or()
                                .eq("msgType", Constant.FORTHWITH)
                                .or()
                                .eq("msgType", Constant.STOCK_SUBSCRIBE)
                                .and()
                                .eq("isShow", false)
                                .query();
                    }
                }
            } else {
                // With no msgType, the count spans the system-type messages and, when an account
                // is set, also rows matching either account string.
                if (TextUtils.isEmpty(Global.notificationAccount) && TextUtils.isEmpty(Global.stockNotificationAccount)) {
                    beanList = notificationIntegerDao.queryBuilder().
                            where().eq("msgType", Constant.SYSTEM)
                            .or()
                            .eq("msgType", Constant.FORTHWITH)
                            .or()
                            .eq("msgType", Constant.STOCK_SUBSCRIBE)
                            .and()
                            .eq("isShow", false)
                            .query();
                } else {
                    beanList = notificationIntegerDao.queryBuilder().
                            where().eq("msgType", Constant.SYSTEM)
                            .or().eq("msgType", Constant.FORTHWITH)
                            .or()
                            .eq("msgType", Constant.KNOW)
                            .or()
                            .eq("msgType", Constant.FILLED_MAIL)
                            .or()
                            .eq("msgType", Constant.STOCK_SUBSCRIBE)
                            .or().eq("account", Global.notificationAccount)
                            .or()
                            .eq("account", Global.stockNotificationAccount)
                            .and()
                            .eq("isShow", false)
                            .query();
                }
            }

            if (beanList != null) {
                for (int i = beanList.size() - 1; i >= 0; i--) {
                    NotificationBean bean = beanList.get(i);
                    // This drops the same KNOW rows with tradeType "1" that the logged-in SYSTEM
                    // list drops, so such rows never add to the count.
                    if (bean.getMsgType().equals(Constant.KNOW) && bean.getTradeType() != null && bean.getTradeType().equals("1")) {
                        /*
                         * KNOW类型中 TradeType == 1 的盘前风险通知需要滤掉， 算特殊情况处理
                         */
                        beanList.remove(i);
                    }
                }
                return beanList.size();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no branch ran a query or when any exception was caught.
        return 0;
    }

    /**
     * 查询盘前风险提示
     */
    public NotificationBean getPanQianRiskWarn(String publishTime) {
        try {
            // The publish time is matched against the confirmMessageType column. queryForFirst
            // returns null when nothing matches, and an SQLException also ends in null.
            NotificationBean bean =
                    notificationIntegerDao.queryBuilder().where().eq("tradeType", "1")
                    .and().eq("msgType", "C")
                    .and().eq("confirmMessageType", publishTime).queryForFirst();
            LogUtils.i("getPanQianRiskWarn.....111");
            return bean;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void delete(List<NotificationBean> notificationBeanList) {
        try {
            // Deletes the rows whose ids match the beans in the list. An SQLException is printed
            // and not reported to the caller.
            notificationIntegerDao.delete(notificationBeanList);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
