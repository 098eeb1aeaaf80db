/*
 * Reads and writes bourse grouping rows through an ORMLite Dao from the shared RawDataBaseHelper.
 * Title rows (isTitle "1") form the groups, and rows with isTitle "0" point to their group through
 * parentId. Every read returns a list, empty on failure, and never null.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.BourseBean;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.dalverix.android.common.db.SqliteDBManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BourseDao extends BaseDao {
	private RawDataBaseHelper helper;
	private List<ContractInfo> contractInfoList;
	private Dao<BourseBean, Integer> futuresDaoOpen;
	private Context context;
	private MyChooseDao myChooseDao;
	private SysDictDao sysDictDao;
	private SqliteDBManager manager;
	private RemindContractDao remindContractDao;

	public BourseDao(Context context) {
		super();
		this.context = context.getApplicationContext();

		helper = RawDataBaseHelper.getInstance(this.context);
		try {
			// If this fails, futuresDaoOpen stays null, so later reads return empty lists and add
			// only prints the error.
			futuresDaoOpen = helper.getDao(BourseBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public BourseDao() {
		this(GlobalBaseApp.getInstance());
	}

	/**
	 * Upserts every bean inside one batch; null or empty input returns without touching the
	 * database.
	 */
	public void add(final List<BourseBean> futuresList) {
		if (futuresList == null || futuresList.size() == 0) {
			return;
		}
		Callable<Object> callable = new Callable<Object>() {
			public Object call() throws Exception {
				for (int i = 0; i < futuresList.size(); i++) {
					BourseBean functionBean = futuresList.get(i);
					try {
						// A failing bean is printed and skipped, so the rest of the batch is still
						// written.
						futuresDaoOpen.createOrUpdate(functionBean);
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				return null;
			}
		};
		try {
			// 搞一个事务
			futuresDaoOpen.callBatchTasks(callable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public List<BourseBean> getGourp() {
		List<BourseBean> list = null;
		try {
			list = futuresDaoOpen.queryBuilder()
					.orderByRaw("CAST(titleIndex AS int)").where()
					.eq("isTitle", "1").query();
			if(list == null)
				list = new ArrayList<BourseBean>();
		} catch (Exception e) {
			e.printStackTrace();
			list = new ArrayList<BourseBean>();
		}
		return list;
	}

	public List<BourseBean> getGourpMarketFutures() {
		List<BourseBean> list = null;
		try {
			list = futuresDaoOpen.queryBuilder()
					.orderByRaw("CAST(titleIndex AS int)").where()
					.eq("isTitle", "1").and().ne("type", "7").query();
			if(list == null)
				list = new ArrayList<BourseBean>();
		} catch (Exception e) {
			e.printStackTrace();
			list = new ArrayList<BourseBean>();
		}
		return list;
	}

	/**
	 * Returns the child rows of group parentId, ordered numerically by their weight column.
	 */
	public List<BourseBean> getGourpExchange(String parentId) {
		List<BourseBean> list = null;
		try {
			list = futuresDaoOpen.queryBuilder()
					.orderByRaw("CAST(weight AS int)").where()
					.eq("isTitle", "0").and().eq("parentId",parentId).query();
			if(list == null)
				list = new ArrayList<BourseBean>();
		} catch (Exception e) {
			e.printStackTrace();
			list = new ArrayList<BourseBean>();
		}
		return list;
	}
}
