/*
 * Keeps a local table of broker trade and market addresses as TradeIpBean rows, read and written
 * through an ORMLite Dao from RawDataBaseHelper. add copies ScTradePlateBean entries into rows in
 * one batch, and getMaxUpDate reports the newest updateDate held. deleteByDelflag and delete clear
 * rows. Lookups select rows by commodityType and by brokerId suffix: ids ending in "-2" are the
 * spare entries that getSpareIP finds, and ids ending in MONI form the demo lists. releaseHelper
 * releases and closes the helper, and errors everywhere are printed, not rethrown.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.TradeIpBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetTradePlateBean;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TradeIpDao extends BaseDao {
    private Context context;
    private RawDataBaseHelper helper;
    private Dao<TradeIpBean, Integer> tradeIpDaoOpen;
    private TradeIpBean tradeIpBean;
    private List<TradeIpBean> tradeIpBeanList;

    public TradeIpDao(Context context) {
        this.context = context.getApplicationContext();
        // getInstance is outside the try, so only the getDao lookup is guarded, and a failure
        // there leaves tradeIpDaoOpen null.
        helper = RawDataBaseHelper.getInstance(this.context);
        try {
            tradeIpDaoOpen = helper.getDao(TradeIpBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TradeIpDao() {
        this(GlobalBaseApp.getInstance());
    }

    /**
     * 添加交易IP
     *
     * @param tradeIpList TradeIpBean
     */
    public void add(final List<GetTradePlateBean.ScTradePlateBean> tradeIpList) {
        if (tradeIpList == null || tradeIpList.size() == 0)
            return;
        try {
            // callBatchTasks runs the whole loop as one batch on the Dao, so the rows are not
            // written as separate commits.
            tradeIpDaoOpen.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (int i = 0; i < tradeIpList.size(); i++) {
                        // Each element's fields are copied onto the bean returned by
                        // TradeIpBean.getInstence() before that bean is written.
                        TradeIpBean tradeIpBean = TradeIpBean.getInstence();
                        tradeIpBean.setBrokerId(tradeIpList.get(i).getBrokerId());
                        tradeIpBean.setBrokerName(tradeIpList.get(i).getBrokerName());
                        tradeIpBean.setCommodityType(tradeIpList.get(i).getCommodityType());
                        tradeIpBean.setCreateBy(tradeIpList.get(i).getCreateBy());
                        tradeIpBean.setCreateDate(tradeIpList.get(i).getCreateDate());
                        tradeIpBean.setDelFlag(tradeIpList.get(i).getDelFlag());
                        tradeIpBean.setId(tradeIpList.get(i).getId());
                        tradeIpBean.setMarketIp(tradeIpList.get(i).getMarketIp());
                        tradeIpBean.setMarketPort(tradeIpList.get(i).getMarketPort());
                        tradeIpBean.setTradeIp(tradeIpList.get(i).getTradeIp());
                        tradeIpBean.setTradePort(tradeIpList.get(i).getTradePort());
                        tradeIpBean.setPlateFormId(tradeIpList.get(i).getPlateFormId());
                        tradeIpBean.setSort(tradeIpList.get(i).getSort());
                        tradeIpBean.setUpdateBy(tradeIpList.get(i).getUpdateBy());
                        tradeIpBean.setIsShow(tradeIpList.get(i).getIsShow());
                        tradeIpBean.setUpdateDate(tradeIpList.get(i).getUpdateDate());
                        try {
                            // createOrUpdate keys on the id copied above, so resent entries
                            // replace their stored rows; a SQLException is caught per row, so one
                            // bad entry is skipped and the rest are still written.
                            tradeIpDaoOpen.createOrUpdate(tradeIpBean);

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
     * 获取本地保存的更新时间的最大值(即有过变更的最新数据)
     */

    public String getMaxUpDate() {
        try {
            // Sorting updateDate in descending order and taking the first row gives the largest
            // stored value; null means the table is empty or the query failed.
            TradeIpBean tradeIpBean = tradeIpDaoOpen.queryBuilder().orderBy("updateDate", false).queryForFirst();
            if (tradeIpBean == null)
                return null;
            else
                return tradeIpBean.getUpdateDate();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除delFlag值为1的数据(废弃版本)
     */
    public void deleteByDelflag() {
        try {
            DeleteBuilder<TradeIpBean, Integer> builder = tradeIpDaoOpen.deleteBuilder();
            // delFlag is compared as the string "1", so only rows whose delFlag text is exactly
            // that are removed.
            builder.where().eq("delFlag", "1");
            builder.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取某一商品类别的所有数据
     *
     * @return
     */
    public List<TradeIpBean> getTradeIpBeanList(String commodityType) {
        try {
            // Results are sorted by sort in ascending order, and NOT LIKE "%-2" drops spare
            // entries: brokerId "B7-2" is left out while "B7" stays.
            return tradeIpDaoOpen.queryBuilder().orderBy("sort", true).where().eq("commodityType", commodityType).and().not().like("brokerId", "%-2").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<TradeIpBean> getTradeIpBeanListNoMoni(String commodityType) {
        try {
            // This also drops ids ending in "-MONI", so only primary brokers that are not demo
            // brokers of that commodity type remain.
            return tradeIpDaoOpen.queryBuilder().orderBy("sort", true).where().eq("commodityType", commodityType).and().not().like("brokerId", "%-MONI").and().not().like("brokerId", "%-2").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<TradeIpBean> getTradeIpBeanListMoni(String commodityType) {
        try {
            // "%MONI" needs no hyphen before MONI, and unlike the two lists above, spare "-2" ids
            // are not excluded here.
            return tradeIpDaoOpen.queryBuilder().orderBy("sort", true).where().eq("commodityType", commodityType).and().like("brokerId", "%MONI").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取某个券商的交易ip
     */
    public String getTradeIP(String brokerId) {
        try {
            // commodityType is fixed to "00", and the value returned is the row's marketIp, not
            // its tradeIp.
            TradeIpBean tradeIpBean = tradeIpDaoOpen.queryBuilder().where().eq("commodityType", "00").and().eq("brokerId", brokerId).queryForFirst();
            if (tradeIpBean != null) return tradeIpBean.getMarketIp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取某个id的bean
     *
     * @param id
     * @return
     */
    public TradeIpBean getBeanById(String id) {
        try {
            // When nothing matches, queryForFirst sets the shared field to null, and that null is
            // returned.
            tradeIpBean = tradeIpDaoOpen.queryBuilder().where().eq("id", id).queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tradeIpBean;
    }

    /**
     * 删除tradeip 表的所有数据
     */
    public void delete() {
        try {
            String sql = "delete from tradeip";
            // Executed through executeRaw as an update statement; no results object is returned.
            tradeIpDaoOpen.executeRaw(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void releaseHelper() {
        if (helper != null) {
            // The ORMLite manager is released first, then the helper is closed and cleared, so a
            // second call does nothing.
            OpenHelperManager.releaseHelper();
            helper.close();
            helper = null;
        }
    }

    /**
     * <获取期货券商列表>
     *
     * @param isMoni true:只获取模拟券商（brokerId以MONI结尾）；false：获取所有券商
     * @return 券商列表
     */
    public List<TradeIpBean> getCFutureTradeIPList(boolean isMoni) {
        // Starting from an empty list means a failed query returns an empty list rather than null.
        tradeIpBeanList = new ArrayList<TradeIpBean>();
        try {
            if (isMoni) {
                // In LIKE, "_" matches any single character, so "%_MONI" accepts ids such as
                // "X-MONI" or "XMONI" but not "MONI" alone.
                tradeIpBeanList = tradeIpDaoOpen.queryBuilder().where().eq("commodityType", "01").and()
                        .like("brokerId", "%_MONI").query();
            } else {
                // Without the demo filter, every commodityType "01" row is returned, including
                // demo and spare ids, in no requested order.
                tradeIpBeanList = tradeIpDaoOpen.queryBuilder().where().eq("commodityType", "01").query();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tradeIpBeanList;

    }


    /**
     * 根据券商名和券商id 查找bean
     *
     * @param brokerName
     * @param brokerId
     * @return
     */
    public TradeIpBean getTradeIpBean(String brokerName, String brokerId) {
        try {
            // Both brokerName and brokerId must match, and the first row found is stored in the
            // shared field and returned.
            tradeIpBean = tradeIpDaoOpen.queryBuilder().where().eq("brokerName", brokerName).and().eq("brokerId", brokerId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tradeIpBean;
    }

    /**
     * 获取券商对应的备用券商
     *
     * @param brokerId
     * @param commodityType
     */
    public TradeIpBean getSpareIP(String brokerId, String commodityType) {
        try {
            // The spare row is the one whose brokerId is the given id plus "-2", within the same
            // commodity type; for example, "B7" looks up "B7-2".
            tradeIpBean = tradeIpDaoOpen.queryBuilder().where().eq("commodityType", commodityType)
                    .and().eq("brokerId", brokerId + "-2").queryForFirst();
            return tradeIpBean;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据券商id 和商品类别获取相应的ip
     *
     * @param brokerId
     * @param commodityType
     */
    public String getTradeIPByBrokerIdAndCommodityType(String brokerId, String commodityType) {
        try {
            TradeIpBean tradeIpBean = tradeIpDaoOpen.queryBuilder().where().eq("commodityType", commodityType).and()
                    .eq("brokerId", brokerId).and()
                    .like("brokerName", "%上海").queryForFirst();
            if (tradeIpBean != null)
                return tradeIpBean.getTradeIp().trim() + ":" + tradeIpBean.getTradePort().trim();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
