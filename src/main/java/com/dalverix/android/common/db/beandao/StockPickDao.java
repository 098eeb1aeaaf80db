/*
 * Stores and reads StockPickBean rows through an ORMLite Dao taken from the application-wide
 * DatabaseHelper. It offers three operations: save, list all, and delete. Every SQLException is
 * printed and swallowed, so callers never see an error. getBeanList signals failure by returning
 * null; add and deleteScreener just leave the table unchanged.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.StockPickBean;
import com.dalverix.android.common.db.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * 选股器
 */

public class StockPickDao extends BaseDao {
    private Context context;
    private Dao<StockPickBean, Integer> stockPickDaoOpen;

    public StockPickDao(Context context) {
        // Keeps the application context rather than the caller's, so the DAO does not hold on to a
        // shorter-lived Activity.
        this.context = context.getApplicationContext();
        try {
            stockPickDaoOpen = DatabaseHelper.getHelper(context.getApplicationContext())
                    .getDao(StockPickBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument form uses the global application instance as its context.
     */
    public StockPickDao() {
        this(GlobalBaseApp.getInstance());
    }

    /**
     * 添加
     * @param stockPickBean
     */
    public void add(final StockPickBean stockPickBean) {
        // Null beans are ignored. createOrUpdate inserts a new row when the bean's id is not
        // stored yet, and otherwise updates the existing row.
        if (stockPickBean == null) {
            return;
        }
        try {
            stockPickDaoOpen.createOrUpdate(stockPickBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取列表
     */
    public List<StockPickBean> getBeanList() {
        try {
            return stockPickDaoOpen.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached only when the query threw, so callers must handle null as well as an empty list.
        return null;
    }

    /**
     * 删除
     * @param stockPickBean
     */
    public void deleteScreener(StockPickBean stockPickBean) {
        try {
            // ORMLite deletes by the bean's id, so only the id needs to be set on the argument.
            stockPickDaoOpen.delete(stockPickBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
