/*
 * Keeps a local key/value dictionary of SysDictBean rows. The type column selects a setting, value
 * optionally narrows it (for example by city code), and description holds the payload, such as an
 * address, a flag or a version string. Rows are bulk-copied in from the HTTP-layer GetSysDictBean
 * list. getMaxUpDate reports the newest updateDate stored, and deleteByDelflag or delete prune the
 * table. Most getters run one query, take the first matching row and return its description,
 * turning any failure into null, false or 0. getExchangeList also grows the shared
 * Global.gSupportExchangeNoList.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.SysDictBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetSysDictBean;
import com.dalverix.android.common.db.RawDataBaseHelper;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class SysDictDao extends BaseDao {
    /**
     * Held so releaseHelper can release and close it; it becomes null after that call.
     */
    private RawDataBaseHelper helper;
    private Context context;
    /**
     * Null if getDao failed in the constructor. Only getMaxUpDate checks for this; every other
     * method's generic catch absorbs the resulting NullPointerException and falls back to its
     * default result.
     */
    private Dao<SysDictBean, Integer> sysDictDaoOpen;
    private String TAG = "SysDictDao";

    public SysDictDao(Context context) {
        // Both the stored context and the helper use the application context, so the helper
        // instance is not tied to the Activity that created this DAO.
        this.context = context.getApplicationContext();
        helper = RawDataBaseHelper.getInstance(context.getApplicationContext());
        try {
            sysDictDaoOpen = helper.getDao(SysDictBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument form uses the global application instance, so it can be called where no
     * Context is at hand.
     */
    public SysDictDao() {
        this(GlobalBaseApp.getInstance());
    }

    /**
     * 批量添加
     * @param sysDictList
     */
    public void add(final List<GetSysDictBean.SysDictBean> sysDictList) {
        try {
            // callBatchTasks lets ORMLite run all the per-row writes as one batch rather than as
            // separate operations. An exception escaping the batch is printed by the outer catch.
            sysDictDaoOpen.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    // A null list throws inside call() and is caught by the outer handler, so
                    // nothing is written. An empty list simply writes nothing.
                    for (int i = 0; i < sysDictList.size(); i++) {
                        // Each field of the incoming row, the id included, is copied, so
                        // createOrUpdate replaces a local row with the same id instead of adding a
                        // duplicate.
                        SysDictBean sysDictBean = SysDictBean.getInstence();
                        sysDictBean.setUpdateDate(sysDictList.get(i).getUpdateDate());
                        sysDictBean.setDelFlag(sysDictList.get(i).getDelFlag());
                        sysDictBean.setDescription(sysDictList.get(i).getDescription());
                        sysDictBean.setId(sysDictList.get(i).getId());
                        sysDictBean.setLabel(sysDictList.get(i).getLabel());
                        sysDictBean.setParentId(sysDictList.get(i).getParentId());
                        sysDictBean.setRemarks(sysDictList.get(i).getRemarks());
                        sysDictBean.setSort(sysDictList.get(i).getSort());
                        sysDictBean.setType(sysDictList.get(i).getType());
                        sysDictBean.setValue(sysDictList.get(i).getValue());
                        // Per-row catch: a row that fails to save is printed and skipped, and the
                        // remaining rows are still written.
                        try {
                            sysDictDaoOpen.createOrUpdate(sysDictBean);
                        } catch (Exception e) {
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
     * 添加
     * @param sysDictBean
     */
    public void add(SysDictBean sysDictBean) {
        try {
            // Same insert-or-update-by-id rule as the batch form. A null bean or a failed write
            // only prints a stack trace.
            sysDictDaoOpen.createOrUpdate(sysDictBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a bean that is not yet saved, with the given type and description and the current
     * local time as updateDate. It reaches the table only when passed to add.
     */
    public SysDictBean createSysDictBean(String type, String description) {
        try {
            SysDictBean sysDictBean = SysDictBean.getInstence();
            // The fixed-width yyyy-MM-dd HH:mm:ss text sorts the same way as the time it stands
            // for. getMaxUpDate depends on that when it orders by this string column.
            sysDictBean.setUpdateDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(Calendar.getInstance().getTime()));
            sysDictBean.setDescription(description);
            sysDictBean.setType(type);
            return sysDictBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 数据库最大更新时间
     * @return
     */
    public String getMaxUpDate() {
        // Returns null both when the Dao is missing and when the table is empty, so callers cannot
        // tell the two cases apart.
        if (sysDictDaoOpen == null) {
            return null;
        }
        try {
            // Ordering by updateDate descending and taking the first row gives the greatest stored
            // value. Because the column holds text, this matches time order only for fixed-width
            // formats like the one createSysDictBean writes.
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().orderBy("updateDate", false)
                    .queryForFirst();
            if (sysDictBean == null) {
                return null;
            }
            return sysDictBean.getUpdateDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除已经删除标志的数据
     */
    public void deleteByDelflag() {
        try {
            // Issues one SQL DELETE for every row whose delFlag equals the string "1". Rows with
            // any other flag, including null, are kept.
            DeleteBuilder<SysDictBean, Integer> db = sysDictDaoOpen.deleteBuilder();
            Where<SysDictBean, Integer> dbwhere = db.where();
            dbwhere.eq("delFlag", "1");
            db.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取交易所类型列表
     * @return
     */
    public List<SysDictBean> getExchangeList(boolean isChina) {
        try {
            // Ascending sort order, so both the returned list and any values appended to
            // gSupportExchangeNoList follow the sort column.
            QueryBuilder<SysDictBean, Integer> sysDictBuilder = sysDictDaoOpen.queryBuilder()
                    .orderBy("sort", true);
            List<SysDictBean> sysDictBeanList = sysDictBuilder.where().eq("type", "exchange_no")
                    .query();
            if (sysDictBeanList == null) {
                return null;
            }
            List<SysDictBean> resultList = new ArrayList<>();
            // isChina picks which global whitelist is matched against each row's value:
            // chinaFuturesExchangeNoList or futuresExchangeNoList. An empty whitelist yields an
            // empty list, not all rows.
            if (isChina) {
                if (Global.chinaFuturesExchangeNoList.size() > 0) {
                    for (int i = 0; i < sysDictBeanList.size(); i++) {
                        if (Global.chinaFuturesExchangeNoList.contains(sysDictBeanList.get(i).getValue())) {
                            resultList.add(sysDictBeanList.get(i));
                        }
                    }
                }
            } else {
                if (Global.futuresExchangeNoList.size() > 0) {
                    for (int i = 0; i < sysDictBeanList.size(); i++) {
                        if (Global.futuresExchangeNoList.contains(sysDictBeanList.get(i).getValue())) {
                            resultList.add(sysDictBeanList.get(i));
                        }
                    }
                }
            }
            // This step runs regardless of isChina. Every exchange value found in either whitelist
            // is added once to the shared gSupportExchangeNoList, which is created on first use
            // and only grows here. Example: rows A, B, C with whitelists {A} and {C} return [A] or
            // [C], and leave both A and C in the shared list.
            if (Global.gSupportExchangeNoList == null) {
                Global.gSupportExchangeNoList = new ArrayList<String>();
            }
            for (int i = 0; i < sysDictBeanList.size(); i++) {
                if (Global.futuresExchangeNoList.contains(sysDictBeanList.get(i).getValue())
                        || Global.chinaFuturesExchangeNoList.contains(sysDictBeanList.get(i).getValue())) {
                    if (!Global.gSupportExchangeNoList
                            .contains(sysDictBeanList.get(i).getValue())) {
                        Global.gSupportExchangeNoList.add(sysDictBeanList.get(i).getValue());
                    }
                }
            }
            LogUtils.i(TAG, resultList.size());
            return resultList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获名字
     */
    public HashMap<String, String> getExchangeNameMap() {
        try {
            QueryBuilder<SysDictBean, Integer> sysDictBuilder = sysDictDaoOpen.queryBuilder()
                    .orderBy("sort", true);
            List<SysDictBean> sysDictBeanList = sysDictBuilder.where().eq("type", "exchange_no")
                    .query();
            if (sysDictBeanList == null) {
                return null;
            }
            // Maps each exchange_no value to its description. If two rows share a value, the later
            // one in sort order overwrites the earlier.
            HashMap<String, String> resultMap = new HashMap<>();
            for (int i = 0; i < sysDictBeanList.size(); i++) {
                SysDictBean exchangeName = sysDictBeanList.get(i);
                resultMap.put(exchangeName.getValue(), exchangeName.getDescription());
            }
            return resultMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据类型获取数据
     * @param type
     * @return
     */
    public List<String> getExchangeNameListByType(String type) {
        // Collects the value column of every row of the given type, with no ordering applied.
        // Despite the name, it works for any type, not only exchanges.
        try {
            List<SysDictBean> sysDictBeanList = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", type).query();
            // Returns null rather than an empty list when no row matches, so callers need a null
            // check before iterating.
            if (sysDictBeanList == null || sysDictBeanList.size() == 0) {
                return null;
            }
            List<String> exchangeNameList = new ArrayList<>();
            for (int i = 0; i < sysDictBeanList.size(); i++) {
                exchangeNameList.add(sysDictBeanList.get(i).getValue());
            }
            return exchangeNameList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据类型与value 获取ip
     * @param type
     * @return
     */
    public String getIpByTypeAndValue(String type, String keyMsg) {
        try {
            // Among rows matching both type and value, the one with the greatest updateDate wins,
            // and its description is returned.
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().orderBy("updateDate", false)
                    .where().eq("type", type).and().eq("value", keyMsg).queryForFirst();
            if (sysDictBean == null) {
                return null;
            }
            return sysDictBean.getDescription();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据type 获取欢迎界面图片时间
     * @param type
     * @return
     */
    public String getWelcomeImageTime(String type) {
        try {
            // With no orderBy, if several rows share this type, whichever row the database returns
            // first is used.
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where().eq("type", type)
                    .queryForFirst();
            if (sysDictBean == null) {
                return null;
            }
            return sysDictBean.getDescription();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获得URL
     * @return
     */
    public String getUudateUrl() {
        String url = null;
        try {
            // Pattern shared by most getters below: find the first row of one fixed type and
            // return its description, or null when there is no row or the query fails.
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where().eq("type", "apk_url")
                    .queryForFirst();
            if (sysDictBean != null) {
                url = sysDictBean.getDescription();
            }
            // The string concatenation makes the log text read null when nothing was found,
            // instead of passing a null message.
            LogUtils.d("sysDictBean", url + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 删除方法
     */
    // 删库
    public void delete() {
        try {
            // executeRaw is used to execute a DELETE, which clears the whole table without using
            // deleteBuilder.
            String sql = "delete from sysdict";
            // Removes rows of every type and flag, so getMaxUpDate returns null afterwards until
            // add runs again.
            sysDictDaoOpen.executeRaw(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The helper field is set to null, so a second call does nothing. sysDictDaoOpen keeps the
     * reference it obtained in the constructor.
     */
    public void releaseHelper() {
        if (helper != null) {
            // OpenHelperManager.releaseHelper lowers ORMLite's shared helper usage count before
            // the helper itself is closed.
            OpenHelperManager.releaseHelper();
            helper.close();
            helper = null;
        }
    }

    /**
     * 获取模拟开户的注册地址
     * @return
     */
    public String getMoniRegistreAddress() {
        // Reads the future_moni_register_addr row. The next method follows the same steps for
        // future_moni_account_found_addr.
        String url = null;
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "future_moni_register_addr").queryForFirst();
            if (sysDictBean != null) {
                url = sysDictBean.getDescription();
            }
            LogUtils.d("sysDictBean", url + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取模拟开户的注册地址
     * @return
     */
    public String getFoundMoniRegistreAddress() {
        String url = null;
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "future_moni_account_found_addr").queryForFirst();
            if (sysDictBean != null) {
                url = sysDictBean.getDescription();
            }
            LogUtils.d("sysDictBean", url + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取在线开户的跳转地址
     * @return
     */
    public String getOpenAccountAddress() {
        String url = null;
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "openaccount_online_addr").queryForFirst();
            if (sysDictBean != null) {
                url = sysDictBean.getDescription();
            }
            LogUtils.d("sysDictBean", url + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取是否显示比特币的开关
     * @return
     */
    public String getIsShowBitcoinFlag() {
        // Returns the raw description string, leaving its interpretation as a flag to the caller.
        String value = null;
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "is_show_bitcoin").queryForFirst();
            if (sysDictBean != null) {
                value = sysDictBean.getDescription();
            }
            LogUtils.d("sysDictBean", value + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 从数据库获取android的更新Version
     * @return
     */
    public int getAndroidUpdateVersion() {
        // Defaults to 0 when the row is missing, blank, or not an integer, because parseInt's
        // NumberFormatException is caught below. Example: a description of " 12 " is trimmed and
        // parsed to 12.
        int intVersion = 0;
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "base_version_no_android").queryForFirst();
            String stringVersion = null;
            if (sysDictBean != null) {
                stringVersion = sysDictBean.getDescription();
            }
            LogUtils.d("sysDictBean", stringVersion + "");
            if (!CommonUtils.isEmpty(stringVersion)) {
                intVersion = Integer.parseInt(stringVersion.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intVersion;
    }

    /**
     * 从数据库获取在线业务地址
     * @param chinaFutures true--期货地址 false--股票地址
     */
    public String getOnlineBusinessUrl(boolean chinaFutures) {
        // true reads future_online_business_addr and false reads stock_online_business_addr. Both
        // use the same first-row lookup.
        String typeKey = chinaFutures ? "future_online_business_addr" : "stock_online_business_addr";
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where().eq("type", typeKey)
                    .queryForFirst();
            if (sysDictBean != null) {
                return sysDictBean.getDescription();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从数据库获取登录所需要的信息
     * @return
     */
    public SysDictBean getCFLoginMsg(String keyStr) {
        // Returns the whole ctp_appid_authcode row matching keyStr instead of only its
        // description, so callers can read several of its fields. Returns null when there is no
        // such row or on error.
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "ctp_appid_authcode").and().eq("value", keyStr).queryForFirst();
            return sysDictBean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从数据库获取登录所需要的信息2
     * @return
     */
    public SysDictBean getCFLoginMsg2(String keyStr) {
        // Same whole-row lookup as getCFLoginMsg, but for the ctp_tradeIp type.
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "ctp_tradeIp").and().eq("value", keyStr).queryForFirst();
            return sysDictBean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从数据库获取是否打点
     * @return
     */
    public boolean getIsRecordMarketInfoFlag() {
        // Starts as true, so a missing row or a failed query leaves recording on. Only a row whose
        // description is not exactly "1" turns it off. Example: "0" gives false, and no row at all
        // gives true.
        boolean flag = true;
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "is_record_marketinfo").queryForFirst();
            if (sysDictBean != null) {
                String value = sysDictBean.getDescription();
                LogUtils.e("getIsRecordMarketInfoFlag", value + "");
                if (!"1".equals(value)) {
                    flag = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 获取打新股相关URL
     * @return
     */
    public String getIpoBaseUrl() {
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "stock_ipo_addr").queryForFirst();
            if (sysDictBean != null) {
                String value = sysDictBean.getDescription();
                LogUtils.e("getIpoBaseUrl", value + "");
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据类型获取内容
     * @param keyStr
     * @return
     */
    public String getDescriptionByType(String keyStr) {
        try {
            // With several rows of this type, the one with the newest updateDate wins, unlike the
            // plain type getters that take whatever row comes first.
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().orderBy("updateDate", false)
                    .where().eq("type", keyStr).queryForFirst();
            if (sysDictBean != null) {
                return sysDictBean.getDescription();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据类型获取内容
     * @param keyStr
     * @return
     */
    public String getDescriptionByType(String keyStr, String valueStr) {
        try {
            // Same newest-first rule, additionally filtered by value.
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().orderBy("updateDate", false)
                    .where().eq("type", keyStr).and().eq("value", valueStr).queryForFirst();
            if (sysDictBean != null) {
                return sysDictBean.getDescription();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取现金宝基础地址
     * @return
     */
    public String getCashTreasureBaseUrl() {
        try {
            // Ignores city; the cityCode overload further down narrows the same type by value.
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "xian_jin_bao_addr").queryForFirst();
            if (sysDictBean != null) {
                String url = sysDictBean.getDescription();
                LogUtils.e("getCashTreasureBaseUrl:  ", url);
                return url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断是否还有权限市场数据列表的权限
     * @return
     */
    public boolean checkFuturesPermisssion() {
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "is_release_future_marketinfo").queryForFirst();
            if (sysDictBean != null) {
                String mFuturesCanSee = sysDictBean.getDescription();
                LogUtils.e("getIpoBaseUrl", mFuturesCanSee + "");
                // Only an exact description of "1" grants permission. No row, or an error (a null
                // description throws here and is caught), gives false.
                return mFuturesCanSee.equals("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取推送地址
     * @return
     */
    public String getTuiSongIP() {
        // Takes the first remind_server_addr row of any city; the overload taking cityCode filters
        // by value.
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "remind_server_addr").queryForFirst();
            if (sysDictBean != null) {
                LogUtils.i("getTuiSongIP", sysDictBean.getDescription());
                return sysDictBean.getDescription();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 选股器ip
     * @return
     */
    public String getStockPickIP() {
        try {
            // Takes the first stock_filter_addr row regardless of value.
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "stock_filter_addr").queryForFirst();
            if (sysDictBean != null) {
                return sysDictBean.getDescription();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据类型获取地址,每个城市的新股地址
     * @return
     */
    public String getIpoBaseUrl(String cityCode) {
        try {
            // City-specific variant: value must equal cityCode, and the result is null when that
            // city has no row, with no fallback to other cities.
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "new_stock_ipo_addr").and().eq("value", cityCode).queryForFirst();
            if (sysDictBean != null) {
                String value = sysDictBean.getDescription();
                LogUtils.e("getIpoBaseUrl", value + "");
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据类型获取地址,每个城市的现金宝地址
     * @return
     */
    public String getCashTreasureBaseUrl(String cityCode) {
        // Same type as the city-free getCashTreasureBaseUrl, restricted to rows whose value equals
        // cityCode.
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "xian_jin_bao_addr").and().eq("value", cityCode).queryForFirst();
            if (sysDictBean != null) {
                String url = sysDictBean.getDescription();
                LogUtils.e("getCashTreasureBaseUrl:  ", url);
                return url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据类型获取内容
     * @param cityCode
     * @return
     */
    public String getLiveUrl(String cityCode) {
        try {
            // Reads the same live_base_addr type as getLiveIP, but only the row for the given
            // city.
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "live_base_addr").and().eq("value", cityCode).queryForFirst();
            if (sysDictBean != null) {
                String url = sysDictBean.getDescription();
                LogUtils.e("getLiveIP:  ", url);
                return url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据类型获取内容
     * @return
     */
    public String getLiveIP() {
        // Takes the first live_base_addr row of any city.
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "live_base_addr").queryForFirst();
            if (sysDictBean != null) {
                LogUtils.i("getLiveIP", sysDictBean.getDescription());
                return sysDictBean.getDescription();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取推送地址
     * @return
     */
    public String getTuiSongIP(String cityCode) {
        // City-filtered form of getTuiSongIP; returns null if only other cities have rows.
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "remind_server_addr").and().eq("value", cityCode).queryForFirst();
            if (sysDictBean != null) {
                LogUtils.i("getTuiSongIP", sysDictBean.getDescription());
                return sysDictBean.getDescription();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 选股器ip
     * @return
     */
    public String getStockPickIP(String cityCode) {
        // City-filtered form of getStockPickIP; there is no fallback to the unfiltered row.
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "stock_filter_addr").and().eq("value", cityCode).queryForFirst();
            if (sysDictBean != null) {
                return sysDictBean.getDescription();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断是否还有权限市场数据股票列表的权限
     * @return
     */
    public boolean getOpenStockMarketFlag() {
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "is_release_stock_marketinfo").queryForFirst();
            if (sysDictBean != null) {
                // Same rule as checkFuturesPermisssion: only a description of exactly "1" gives
                // true. Any other value, a missing row, or an error gives false.
                return sysDictBean.getDescription().equals("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取交易日历URL
     * @return
     */
    public String getTradeCalendarIP(String cityCode) {
        // Returns the trade_calendar_addr description for the row whose value equals cityCode, or
        // null.
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "trade_calendar_addr").and().eq("value", cityCode).queryForFirst();
            if (sysDictBean != null) {
                return sysDictBean.getDescription();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取清除webview缓存的version
     * @return
     */
    public int getWebviewClearCache() {
        // 0 when the row is missing, empty or unparsable; otherwise the trimmed description parsed
        // as an int.
        String flagStr = null;
        int flag = 0;
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "web_service_version").queryForFirst();
            if (sysDictBean != null) {
                flagStr = sysDictBean.getDescription();
            }
            LogUtils.d("getWebviewClearCache", "flagStr = " + flagStr);
            if (!CommonUtils.isEmpty(flagStr)) {
                flag = Integer.parseInt(flagStr.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 根据不同城市 获取适合的最优IP 地址
     * @param cityCode
     * @return
     */
    public String getBestIPUrl(String cityCode) {
        try {
            // Looks up the server_addr_url row whose value equals cityCode and returns its
            // description unchanged.
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "server_addr_url").and().eq("value", cityCode).queryForFirst();
            if (sysDictBean != null) {
                String url = sysDictBean.getDescription();
                LogUtils.e("getBestIPUrl:  ", url);
                return url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取最大保持时间
     * @return
     */
    public String getMaxKeepTime(String cityCode) {
        try {
            // Returned as the raw description string; any numeric parsing is left to the caller.
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "account_online_minutes").and().eq("value", cityCode)
                    .queryForFirst();
            if (sysDictBean != null) {
                String result = sysDictBean.getDescription();
                LogUtils.e("getMaxKeepTime:  ", result);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取语音服务器网址
     * @return
     */
    public String getDaHelperVoiceIP() {
        // Takes the first da_helper_voice_addr row, with no filter on value.
        try {
            SysDictBean sysDictBean = sysDictDaoOpen.queryBuilder().where()
                    .eq("type", "da_helper_voice_addr").queryForFirst();
            if (sysDictBean != null) {
                LogUtils.i("getDaHelperVoiceIP", sysDictBean.getDescription());
                return sysDictBean.getDescription();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取引导视频地址,按应用语言区分
     * @return
     */
    public String getDaHelperGuideVideo() {
        try {
            SysDictBean sysDictBean;
            // The English guide-video row is read only when the app language matches Locale.US;
            // every other language uses da_helper_guide_video_addr.
            if (LanguagesManager.equalsLanguage(LanguagesManager
                            .getAppLanguage(GlobalBaseApp.getInstance()),
                    Locale.US)) {
                sysDictBean = sysDictDaoOpen.queryBuilder().where()
                        .eq("type", "da_helper_en_guide_video_addr").queryForFirst();
            } else {
                sysDictBean = sysDictDaoOpen.queryBuilder().where()
                        .eq("type", "da_helper_guide_video_addr").queryForFirst();
            }
            if (sysDictBean != null) {
                LogUtils.i("getDaHelperGuideVideo", sysDictBean.getDescription());
                return sysDictBean.getDescription();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
