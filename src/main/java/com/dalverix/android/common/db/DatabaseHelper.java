/*
 * Opens the app's ORMLite-managed SQLite database newmtrader.db through one shared helper.
 * getHelper builds the single instance from the application context; Android's open-helper
 * machinery then calls onCreate for a new database, creating its fourteen tables, or onUpgrade
 * when the stored version is below DATABASE_VERSION. onUpgrade applies, in ascending order, each
 * version step the upgrade passes, creating new tables or rebuilding changed ones through
 * DataBaseUtil.upgradeTable. getDao caches one Dao per entity class for reuse.
 */
package com.dalverix.android.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalverix.android.common.businessmodel.db.FilterBean;
import com.dalverix.android.common.businessmodel.db.IpoStockBean;
import com.dalverix.android.common.businessmodel.db.MyChooseBean;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.businessmodel.db.OptionCommodityBean;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;
import com.dalverix.android.common.businessmodel.db.OptionsBean;
import com.dalverix.android.common.businessmodel.db.RecentBrowseBean;
import com.dalverix.android.common.businessmodel.db.RemindContractBean;
import com.dalverix.android.common.businessmodel.db.StockOptionContractBean;
import com.dalverix.android.common.businessmodel.db.StockPickBean;
import com.dalverix.android.common.businessmodel.db.TradeAccountBean;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.utils.LogUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.drateren.newmtrader.db.bean.F10MarketContractBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Tables创建类
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String SQLITE_NAME = "newmtrader.db";
    /**
     * Raising this value makes onUpgrade run on existing installs; a matching step for the new
     * version must be added there, and onCreate must also create any new table.
     */
    private static final int DATABASE_VERSION = 8;
    private static DatabaseHelper instance;
    private Context context; //上下文
    /**
     * Keyed by the class's simple name, so any classes whose simple names match share one entry.
     */
    private Map<String, Dao> daos = new HashMap<String, Dao>(); //存储数据库表的Dao的键值对

    /**
     * Private so that getHelper controls creation; the superclass opens or creates the database
     * file under SQLITE_NAME at DATABASE_VERSION when it is first accessed.
     */
    private DatabaseHelper(Context context) {
        //DatabaseHelper的构造方法。创建数据库(如果没有)
        super(context, SQLITE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        //创建表
        try {
            // createTableIfNotExists leaves an existing table untouched; an SQLException stops the
            // remaining calls, is printed and is not rethrown.
            TableUtils.createTableIfNotExists(connectionSource, MyChooseBean.class);
            TableUtils.createTableIfNotExists(connectionSource, TradeAccountBean.class);
            TableUtils.createTableIfNotExists(connectionSource, OptionsBean.class);
            TableUtils.createTableIfNotExists(connectionSource, OptionCommodityBean.class);
            TableUtils.createTableIfNotExists(connectionSource, RemindContractBean.class);
            TableUtils.createTableIfNotExists(connectionSource, NotificationBean.class);
            TableUtils.createTableIfNotExists(connectionSource, StockPickBean.class);
            TableUtils.createTableIfNotExists(connectionSource, StockOptionContractBean.class);
            TableUtils.createTableIfNotExists(connectionSource, TradeListSetBean.class);
            TableUtils.createTableIfNotExists(connectionSource, IpoStockBean.class);
            TableUtils.createTableIfNotExists(connectionSource, FilterBean.class);
            TableUtils.createTableIfNotExists(connectionSource, RecentBrowseBean.class);
            TableUtils.createTableIfNotExists(connectionSource, OptionalGroupBean.class);
            TableUtils.createTableIfNotExists(connectionSource, F10MarketContractBean.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当APP有新版本发行的时候，假如数据库的版本也进行了修改，那么此方法会被调用。
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Each block runs when the upgrade crosses its version: going from 1 to 8 runs all seven
        // blocks in order, while going from 5 to 8 runs only the 6, 7 and 8 blocks. Versions 3 and
        // 4 each rebuild the NotificationBean table so that existing rows are carried into the
        // widened table.
        LogUtils.i("onUpgrade........newVersion:" + newVersion + "   oldVersion:" + oldVersion);
        try {
            if (newVersion >= 2 && oldVersion < 2) {
                TableUtils.createTableIfNotExists(connectionSource, NotificationBean.class);
            }
            if (newVersion >= 3 && oldVersion < 3) {
                // 添加字段的操作
                DataBaseUtil.upgradeTable(database, connectionSource, NotificationBean.class, DataBaseUtil.OPERATION_TYPE.ADD);
            }
            if (newVersion >= 4 && oldVersion < 4) {
                // 添加字段的操作
                DataBaseUtil.upgradeTable(database, connectionSource, NotificationBean.class, DataBaseUtil.OPERATION_TYPE.ADD);
            }
            if (newVersion >= 5 && oldVersion < 5) {
                // 添加字段的操作
                DataBaseUtil.upgradeTable(database, connectionSource, RemindContractBean.class, DataBaseUtil.OPERATION_TYPE.ADD);
                TableUtils.createTableIfNotExists(connectionSource, StockPickBean.class);
            }
            if (newVersion >= 6 && oldVersion < 6) {
                TableUtils.createTableIfNotExists(connectionSource, StockOptionContractBean.class);
                TableUtils.createTableIfNotExists(connectionSource, IpoStockBean.class);
            }
            if (newVersion >= 7 && oldVersion < 7) {
                TableUtils.createTableIfNotExists(connectionSource, TradeListSetBean.class);
            }
            if (newVersion >= 8 && oldVersion < 8) {
                TableUtils.createTableIfNotExists(connectionSource, FilterBean.class);
                TableUtils.createTableIfNotExists(connectionSource, RecentBrowseBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OptionalGroupBean.class);
                TableUtils.createTableIfNotExists(connectionSource, F10MarketContractBean.class);
            }
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 单例获取该Helper
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        // Uses the application context so the singleton holds no reference to an Activity or other
        // short-lived context.
        context = context.getApplicationContext();

        // Only the first call constructs the helper; later calls return it and ignore their
        // context argument.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null)
                    instance = new DatabaseHelper(context);
            }
        }
        return instance;
    }

    /**
     * Returns the cached Dao for the class when one is present; otherwise asks the superclass for
     * one and stores it, so later calls for the same class reuse it. Synchronized so two threads
     * do not both create and store a Dao for the same class.
     */
    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        //获得数据库表的操作类，单例形式，要想在某个表上做操作，需要为之创建一个JavaBean和一个DAO。
        Dao dao = null;
        String className = clazz.getSimpleName();

        if (daos.containsKey(className)) {
            dao = daos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }

    /**
     * 释放资源
     */
    @Override
    public void close() {
        super.close();

        for (String key : daos.keySet()) {
            Dao dao = daos.get(key);
            dao = null;
        }
    }
}
