/*
 * Stores and reads remind-contract rows through an ORMLite DAO obtained from the shared
 * DatabaseHelper, keyed by a string primaryKey column. Every method catches SQLException, prints
 * it and falls back to null, false, an empty list or no action instead of throwing.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.RemindContractBean;
import com.dalverix.android.common.db.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RemindContractDao extends BaseDao{
	private Context context;
	private DatabaseHelper helper;
	private Dao<RemindContractBean, Integer> remindContractDaoOpen;

	public RemindContractDao(Context context) {
		// Keeping the application context rather than the caller's avoids holding on to a
		// short-lived context such as an Activity.
		this.context = context.getApplicationContext();
		try {
			helper = DatabaseHelper.getHelper(context.getApplicationContext());
			remindContractDaoOpen = helper.getDao(RemindContractBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public RemindContractDao(){
		this(GlobalBaseApp.getInstance());
	}
	
	/**
	 * createOrUpdate inserts the bean or updates the existing row with the same id; a null bean is
	 * ignored.
	 */
	public void add(RemindContractBean bean){
		if (bean == null) {
			return;
		}
		try {
			remindContractDaoOpen.createOrUpdate(bean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the first row whose primaryKey column matches, or null if none matches or the query
	 * fails.
	 */
	public RemindContractBean get(String primaryKey){
		RemindContractBean bean = null;
		try {
            bean = remindContractDaoOpen.queryBuilder().where().eq("primaryKey", primaryKey).queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return bean;
	}
	
	/**
	 * Returns true even when no row matched; false only when the delete throws SQLException.
	 */
	public boolean delete(String primaryKey){
		try {
			DeleteBuilder<RemindContractBean, Integer> deletebuilder = remindContractDaoOpen.deleteBuilder();
			deletebuilder.where().eq("primaryKey", primaryKey);
			deletebuilder.delete();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public void deleteAll() {
		try {
			// Raw SQL against the remindcontract table clears every row in one statement without
			// going through the builder API.
			remindContractDaoOpen.executeRaw("delete from remindcontract");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The empty list is returned only when queryForAll throws; otherwise the DAO's own list
	 * replaces it.
	 */
	public List<RemindContractBean> getAll(){
	    List<RemindContractBean> data = new ArrayList<>();
		try {
			data = remindContractDaoOpen.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return data;
	}
}
