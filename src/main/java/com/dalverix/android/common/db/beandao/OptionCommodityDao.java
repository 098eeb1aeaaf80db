/*
 * Keeps a local table of option commodities. addAll replaces the whole optionCommodity table with
 * rows built from GetOptionCommodityBean objects. The query methods derive exchange lists,
 * commodity names, contract rows and contract months from that table. Rows whose delFlag is "1"
 * count as deleted and are skipped, via isDell, by the exchange, name and month queries.
 * Global.appUseUSLanguage chooses whether commodity names are read and matched in Chinese or
 * English form, sorting uses a Chinese-locale Collator, and SQL failures are printed and turned
 * into empty, partial or null results.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.OptionCommodityBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetOptionCommodityBean;
import com.dalverix.android.common.db.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class OptionCommodityDao extends BaseDao {
    //数据库操作类
    private DatabaseHelper helper;
    //Dao
    private Dao<OptionCommodityBean, Integer> optionCommodityDao;
    private Context context;

    public OptionCommodityDao() {
        this(GlobalBaseApp.getInstance());
    }

    public OptionCommodityDao(Context context) {
        // Only the application context is kept and passed to DatabaseHelper, so the DAO does not
        // keep a caller's Activity alive.
        this.context = context.getApplicationContext();
        try {
            helper = DatabaseHelper.getHelper(context.getApplicationContext());
            optionCommodityDao = helper.getDao(OptionCommodityBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addAll(final List<GetOptionCommodityBean> commodityBeanList) {
        // A null or empty list returns before deleteAll, so the stored table is left as it is
        // rather than wiped.
        if (commodityBeanList == null || commodityBeanList.size() == 0) {
            return;
        }
        // The clear runs outside the batch below, so if the batch then fails the table stays
        // empty.
        deleteAll();
        try {
            // callBatchTasks runs all the createOrUpdate calls as one batch. An SQLException on a
            // single row is printed inside the loop, and the remaining rows are still written.
            optionCommodityDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (int i = 0; i < commodityBeanList.size(); i++) {
                        GetOptionCommodityBean commodityBean = commodityBeanList.get(i);
                        // Only the seven fields copied below are set here; the delete flag and
                        // month are not assigned by this loop.
                        OptionCommodityBean bean = OptionCommodityBean.getInstence();
                        bean.setCode(commodityBean.getCode());
                        bean.setCommodityName(commodityBean.getCommodityName());
                        bean.setExchangeNo(commodityBean.getExchangeNo());
                        bean.setFuturesCode(commodityBean.getFuturesCode());
                        bean.setOptionCommodityNo(commodityBean.getOptionCommodityNo());
                        bean.setUpdateTime(commodityBean.getUpdateTime());
                        bean.setCommodityNameEn(commodityBean.getCommodityNameEn());
                        try {
                            optionCommodityDao.createOrUpdate(bean);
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
     * 获取所有的期权商品
     */
    public List<OptionCommodityBean> getAllOptionCommodity() {
        List<OptionCommodityBean> commodityBeanList = new ArrayList<>();
        try {
            // If the query throws, the empty list created above is returned instead of null.
            commodityBeanList = optionCommodityDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return commodityBeanList;
    }

    public void deleteAll() {
        try {
            // One raw statement removes every row of the optionCommodity table; failures are
            // printed and ignored.
            String strSql = "delete from optionCommodity";
            optionCommodityDao.executeRaw(strSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * 是否已删除
     */
    public boolean isDell(OptionCommodityBean optionCommodityBean) {
        String delFlag = optionCommodityBean.getDelFlag();
        // Only an exact "1" marks a row deleted; a null or any other value keeps it.
        if (delFlag != null && delFlag.equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * 查询所有交易所
     */
    public List<String> getAllExchangeNo() {
        List<OptionCommodityBean> optionCommodityBeanList = getAllOptionCommodity();
        List<String> strExchaNoList = new ArrayList<>();
        // Exchange numbers of non-deleted rows are kept once each, in first-seen order, before
        // sorting; e.g. rows A, B, A give [A, B].
        for (int i = 0; i < optionCommodityBeanList.size(); i++) {
            OptionCommodityBean optionCommodityBean = optionCommodityBeanList.get(i);
            if (isDell(optionCommodityBean)) {
                continue;
            }
            String exchaNo = optionCommodityBean.getExchangeNo();
            if (!strExchaNoList.contains(exchaNo)) {
                strExchaNoList.add(exchaNo);
            }
        }

        Collections.sort(strExchaNoList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Null entries compare as empty strings, so they sort ahead of any non-empty
                // exchange number.
                if (o2 == null) {
                    o2 = "";
                }
                if (o1 == null) {
                    o1 = "";
                }
                return Collator.getInstance(Locale.CHINA).compare(o1, o2);
            }
        });

        return strExchaNoList;
    }

    /**
     * 获取所有的期权名称
     */
    public List<String> getAllOptionName(String exchangeNo) {
        List<String> strCommodityNameList = new ArrayList<>();
        try {
            List<OptionCommodityBean> optionCommodityBeanList = optionCommodityDao.queryBuilder()
                    .where()
                    .eq("exchangeNo", exchangeNo)
                    .query();
            for (int i = 0; i < optionCommodityBeanList.size(); i++) {
                OptionCommodityBean optionCommodityBean = optionCommodityBeanList.get(i);
                if (isDell(optionCommodityBean)) {
                    continue;
                }
                String strCommodityName = optionCommodityBean.getCommodityName();
                // When English is enabled, the English name replaces the Chinese one, so the list
                // holds names in the display language.
                if (Global.appUseUSLanguage) {
                    strCommodityName = optionCommodityBean.getCommodityNameEn();
                }
                if (!strCommodityNameList.contains(strCommodityName)) {
                    strCommodityNameList.add(strCommodityName);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        //排序
        Collections.sort(strCommodityNameList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if (o1 == null) {
                    o1 = "";
                }
                if (o2 == null) {
                    o2 = "";
                }
                // The arguments are swapped, so names come out in descending collation order,
                // unlike the ascending exchange and month lists.
                return Collator.getInstance(Locale.CHINA).compare(o2, o1);
            }
        });
        return strCommodityNameList;
    }

    /**
     * 获取所有的期权月份(升序)
     */
    public List<OptionCommodityBean> getAllOptionMonth(String optionName) {
        List<OptionCommodityBean> strMonthList = null;
        try {
            // Rows are first matched by Chinese name; in English mode that result is replaced by a
            // second query on commodityNameEn.
            strMonthList = optionCommodityDao.queryBuilder().orderBy("exchangeNo", true).where()
                    .eq("commodityName", optionName).query();
            if (Global.appUseUSLanguage) {
                strMonthList = optionCommodityDao.queryBuilder().orderBy("exchangeNo", true).where()
                        .eq("commodityNameEn", optionName).query();
            }
            for (int i = 0; i < strMonthList.size(); i++) {
                OptionCommodityBean commodityBean = strMonthList.get(i);
                if (isDell(commodityBean)) {
                    strMonthList.remove(i);
                    // Stepping i back after remove makes the element that slid into position i get
                    // checked too.
                    i--;
                }
            }

            // Collections.sort is stable, so rows with the same month keep the exchangeNo order
            // from the query.
            Collections.sort(strMonthList, new Comparator<OptionCommodityBean>() {
                @Override
                public int compare(OptionCommodityBean o1, OptionCommodityBean o2) {
                    //升序
                    String strMonth1 = o1.getMonth();
                    String strMonth2 = o2.getMonth();
                    if (strMonth2 == null) {
                        strMonth2 = "";
                    }
                    if (strMonth1 == null) {
                        strMonth1 = "";
                    }
                    return Collator.getInstance(Locale.CHINA).compare(strMonth1, strMonth2);
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
            // A failed query returns null rather than an empty list.
            strMonthList = null;
        }
        return strMonthList;
    }

    /**
     * 获取合约月
     */
    public List<String> getOptionMonthList(String optionName) {
        List<String> optionNameList = new ArrayList<>();
        List<OptionCommodityBean> optionCommodityBeanList;
        try {
            // The name column is chosen by language inside a single query.
            optionCommodityBeanList = optionCommodityDao.queryBuilder().orderBy("exchangeNo", true).where()
                    .eq(Global.appUseUSLanguage ? "commodityNameEn" : "commodityName", optionName).query();
            for (int i = 0; i < optionCommodityBeanList.size(); i++) {
                OptionCommodityBean optionCommodityBean = optionCommodityBeanList.get(i);
                if (isDell(optionCommodityBean)) {
                    optionCommodityBeanList.remove(i);
                    i--;
                    continue;
                }
                String futuresCode = optionCommodityBean.getFuturesCode();
                // The month is the text after optionCommodityNo in futuresCode; e.g. futuresCode
                // "m2109" with optionCommodityNo "m" splits into ["", "2109"], giving "2109".
                // split treats optionCommodityNo as a regular expression, and the code relies on
                // it occurring in futuresCode so that index 1 exists.
                String strMonth = futuresCode.split(optionCommodityBean.getOptionCommodityNo())[1];
                if (!optionNameList.contains(strMonth)) {
                    optionNameList.add(strMonth);
                }
            }

            // Distinct months are sorted ascending by the Chinese-locale Collator.
            Collections.sort(optionNameList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    //升序
                    return Collator.getInstance(Locale.CHINA).compare(o1, o2);
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
            optionNameList = null;
        }

        return optionNameList;
    }

    public OptionCommodityBean getOptionCommodityBean(String futuresCode) {
        OptionCommodityBean commodityBean = null;
        try {
            // Returns the first row with this futuresCode, without the delFlag check; null when
            // none matches or on SQLException.
            commodityBean = optionCommodityDao.queryBuilder().where().eq("futuresCode", futuresCode).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return commodityBean;
    }
}
