/*
 * Stores the column layout of trade tables as TradeListSetBean rows, read and written through an
 * ORMLite Dao from DatabaseHelper. Columns are saved in batches or one at a time. They are read
 * back per tradeType, fieldType and visibility, and deleted either for a whole tradeType or for a
 * single field. getListBean passes each query result through resetTradeSetBeanList and may append
 * a filler column; neither change is written back to the database.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 表格设置列的数据库处理类
 */
public class TradeListSetDao extends BaseDao {
    private Context context;
    private DatabaseHelper helper;
    /**
     * This stays null if the constructor's getDao call failed, and every method uses it.
     */
    private Dao<TradeListSetBean, Integer> tradeSetListDaoOpen;

    public TradeListSetDao(Context context) {
        this.context = context.getApplicationContext();
        try {
            helper = DatabaseHelper.getHelper(this.context);
            tradeSetListDaoOpen = helper.getDao(TradeListSetBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public TradeListSetDao() {
        this(GlobalBaseApp.getInstance());
    }

    /**
     * 批量添加表格设置列到数据库
     *
     * @param list List<TradeListSetBean>
     */
    public void add(final List<TradeListSetBean> list) {
        if (list == null || list.isEmpty())
            return;
        try {
            tradeSetListDaoOpen.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    // create only inserts, so when rows may already exist, addOrUpdate is the
                    // method that updates them.
                    tradeSetListDaoOpen.create(list);
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 所有可设置列添加到数据库
     *
     * @param list List<TradeListSetBean>
     */
    public void addOrUpdate(final List<TradeListSetBean> list) {
        if (list == null || list.isEmpty())
            return;
        try {
            tradeSetListDaoOpen.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (int i = 0; i < list.size(); i++) {
                        // Each bean is inserted or, if its id already exists, updated, all inside
                        // one batch.
                        tradeSetListDaoOpen.createOrUpdate(list.get(i));
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加或更新单个表格设置列
     *
     * @param bean
     */
    public void addOrUpdate(TradeListSetBean bean) {
        if (bean == null)
            return;
        try {
            tradeSetListDaoOpen.createOrUpdate(bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据fieldty和商品类别取出数据库数据
     *
     * @param tradeType  商品类型
     * @param fieldType  列类型
     * @param isShow     列显示状态
     * @param onlyRecord 是否只获取所有存储的数据
     * @return
     */
    public List<TradeListSetBean> getListBean(String tradeType, String fieldType, boolean isShow, boolean onlyRecord) {
        List<TradeListSetBean> list = null;
        try {
            // Columns come back in ascending sort order for one table, field type and visibility
            // state.
            list = tradeSetListDaoOpen.queryBuilder().orderBy("sort", true)
                    .where()
                    .eq("tradeType", tradeType).
                            and().eq("fieldType", fieldType)
                    .and().eq("isShow", isShow)
                    .query();
            // This runs before the null check, so it relies on the query returning a list; it
            // changes matching futures hold beans in place.
            list = resetTradeSetBeanList(list);
            // When onlyRecord is true, exactly the stored rows are returned and no filler is
            // added.
            if (list != null && !list.isEmpty() && !onlyRecord) {
                double width = 0;
                for (TradeListSetBean bean : list) {
                    width += bean.getFieldWidth();
                }
                double matchWidth = 42.0;
                // If the widths sum to less than 42.0, a filler column makes up the gap: widths
                // 10, 12 and 6 sum to 28 and add a filler of 14. The filler exists only in the
                // returned list.
                if (width < matchWidth) {
                    TradeListSetBean bean = new TradeListSetBean(tradeType, fieldType, "", "100", (matchWidth - width), true, 100);
                    list.add(bean);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 根据tradeType清除本地存储的数据
     *
     * @param tradeType
     */
    public void deleteDataByTradeType(String tradeType) {

        List<TradeListSetBean> list = null;
        try {
            list = tradeSetListDaoOpen.queryBuilder().orderBy("sort", true)
                    .where()
                    .eq("tradeType", tradeType)
                    .query();
            // Rows are fetched first and then deleted as a list, and an empty result skips the
            // delete call.
            if (list != null && !list.isEmpty())
                tradeSetListDaoOpen.delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * <根据商品类型删除无用的字段>
     *
     * @param tradeType
     * @param fieldType
     * @param fieldId   匹配fieldName列的值
     */
    public void deleteDataForNonUse(String tradeType, String fieldType, String fieldId) {
        try {
            DeleteBuilder<TradeListSetBean, Integer> builder = tradeSetListDaoOpen
                    .deleteBuilder();
            builder
                    .where().eq("tradeType", tradeType)
                    .and().eq("fieldType", fieldType)
                    .and().eq("fieldName", fieldId);
            builder.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <期货持仓列表中fieldId为2的列宽度固定为6>
     *
     * @param list
     */
    public List<TradeListSetBean> resetTradeSetBeanList(List<TradeListSetBean> list) {
        // The given beans are changed and the same list is returned; a null list, or a bean whose
        // tradeType, fieldType or fieldId is null, throws.
        for (TradeListSetBean bean : list) {
            if (bean.getTradeType().equals("futures") && bean.getFieldType().equals("hold") && bean.getFieldId().equals("2")) {
                bean.setFieldWidth(6);

            }
        }
        return list;
    }


}
