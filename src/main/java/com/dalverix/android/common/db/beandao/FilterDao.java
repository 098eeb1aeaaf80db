/*
 * Stores and reads FilterBean rows through an ORMLite Dao from DatabaseHelper. It offers batched
 * insert, batched or single upsert, reads sorted by the sort column (optionally filtered by show)
 * and a row count. Errors are printed rather than thrown, so reads return null or 0 on failure.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.FilterBean;
import com.dalverix.android.common.db.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class FilterDao extends BaseDao{
	private DatabaseHelper helper;

	private Dao<FilterBean, Integer> daoOpen;
	private Context context;

	public FilterDao(Context context){
		super();
		this.context = context.getApplicationContext();
		try {
			helper = DatabaseHelper.getHelper(context.getApplicationContext());
			daoOpen = helper.getDao(FilterBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public FilterDao() {
		this(GlobalBaseApp.getInstance());
	}

	/**
	 * Inserts only; a row that can't be created throws inside the batch, so the remaining rows are
	 * skipped and the error is printed.
	 */
	public void add(final List<FilterBean> list){
		if(list == null || list.isEmpty()){
			return;
		}

		Callable<Object> callable = new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				daoOpen.create(list);

				return null;
			}
		};
		try {
			daoOpen.callBatchTasks(callable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addOrUpdate(final List<FilterBean> list){
		if(list == null || list.isEmpty()){
			return;
		}

		Callable<Object> callable = new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				// No per-item catch, so the first failing bean ends the loop and later beans are
				// not written.
				for(int i = 0; i < list.size(); i++){
					daoOpen.createOrUpdate(list.get(i));
				}

				return null;
			}
		};
		try {
			daoOpen.callBatchTasks(callable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs outside any batch; a null bean returns at once.
	 */
	public void addOrUpdate(FilterBean bean){
		if(null == bean){
			return;
		}
		try {
			daoOpen.createOrUpdate(bean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Unlike BourseDao, a failed query returns null here, not an empty list.
	 */
	public List<FilterBean> getListBean(){
		List<FilterBean> result = null;
		try {
			result = daoOpen.queryBuilder().orderBy("sort",true).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	public List<FilterBean> getListBean(Object ... values){
		List<FilterBean> result = null;
		try {
			// Keeps only rows whose show value is one of values, sorted by sort ascending.
			result = daoOpen.queryBuilder().orderBy("sort",true).where().in("show", values).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	public long getListNumber(){
		try {
			return daoOpen.queryBuilder().countOf();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// A failed count returns 0, the same as an empty table.
		return 0;
	}
}
