/*
 * Holds two copies of the selected option commodity: a "show" selection that callers can change
 * while browsing, and a "true" selection that is committed and kept in shared preferences. The
 * constructor restores the saved code, name and month and resolves them against the commodity
 * table, falling back to the first commodity and month. show() selects a commodity by code and
 * commits it at once. readShow() drops pending show changes, while save() commits them. Only the
 * code, name and month strings are persisted, and the beans are rebuilt from the database on the
 * next read.
 */
package com.dalverix.android.common.business.option;

import android.content.Context;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.OptionCommodityBean;
import com.dalverix.android.common.db.beandao.OptionCommodityDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 期权商品的显示状态和已保存状态
 */
public class OptionShowUtils {
    public String showName;
    public String showCode;
    public String showMonth;
    public OptionCommodityBean showBean;
    public String trueName;
    public String trueCode;
    public String trueMonth;
    public OptionCommodityBean trueBean;
    /**
     * Preference keys for the committed selection; changing their values makes an existing saved
     * selection unreadable.
     */
    final String TRUE_NAME = "TRUE_NEME";
    final String TRUE_CODE = "TRUE_CODE";
    final String TRUE_MONTH = "TRUE_MONTH";
    /**
     * Refreshed from OptionUtils on every isDownloaded call.
     */
    List<String> downList = new ArrayList<>();
    private Context context;

    public OptionShowUtils() {
        // The context must be set before read(), which uses it for preference access.
        this.context = GlobalBaseApp.getInstance();
        read();
    }

    public boolean isDownloaded(String exchangeNo) {
        downList = OptionUtils.getAllDownloaded();
        return downList.contains(exchangeNo);
    }

    public void show(String exchangeNo) {
        if (CommonUtils.isEmpty(exchangeNo)) return;
        OptionCommodityBean bean = AccessDbManager.create(OptionCommodityDao.class).getOptionCommodityBean(exchangeNo);
        showBean = bean;
        trueBean = bean;
        // The show and true code come from the bean's exchangeNo, not from the argument, and the
        // lookup must find a row or this call fails on null.
        showCode = showBean.getExchangeNo();
        trueCode = showCode;
        showName = trueBean.getCommodityName();
        trueName = showName;
        showMonth = trueBean.getMonth();
        trueMonth = showMonth;
        save();
    }

    private void read() {
        trueCode = (String) SharePrefUtil.get(context, TRUE_CODE, "");
        trueName = (String) SharePrefUtil.get(context, TRUE_NAME, "");
        trueMonth = (String) SharePrefUtil.get(context, TRUE_MONTH, "");
        List<String> allCode = AccessDbManager.create(OptionCommodityDao.class).getAllExchangeNo();
        // With an empty commodity table the method returns early: the true strings keep their
        // saved values while all show fields and both beans stay null.
        if (allCode.isEmpty()) return;
        OptionCommodityBean tempOption;
        String code;
        String name;
        String month;
        // With a saved code, the saved month is matched among the months stored for the saved
        // name; the saved code itself is kept when a match is found.
        if (!CommonUtils.isEmpty(trueCode)) {
            code = trueCode;
            name = trueName;
            month = trueMonth;
            List<OptionCommodityBean> monthList = AccessDbManager.create(OptionCommodityDao.class).getAllOptionMonth(name);
            OptionCommodityBean bean = null;
            for (int i = 0; monthList.size() > i; i++) {
                if (monthList.get(i).getMonth().equals(month)) {
                    bean = monthList.get(i);
                    break;
                }
            }
            tempOption = bean;
            // The saved month no longer exists, so selection falls back to the first exchangeNo,
            // its first name and that name's first month; each of those lists must be non-empty or
            // get(0) throws.
            if (bean == null) {
                //保存的月份已不存在时取第一个商品的第一个月份
                code = allCode.get(0);
                name = AccessDbManager.create(OptionCommodityDao.class).getAllOptionName(code).get(0);
                monthList = AccessDbManager.create(OptionCommodityDao.class).getAllOptionMonth(name);
                month = monthList.get(0).getMonth();
                tempOption = monthList.get(0);
            }
        } else {
            // Nothing saved yet, so the same first-commodity, first-month default is used.
            code = allCode.get(0);
            name = AccessDbManager.create(OptionCommodityDao.class).getAllOptionName(code).get(0);
            List<OptionCommodityBean> monthList = AccessDbManager.create(OptionCommodityDao.class).getAllOptionMonth(name);
            month = monthList.get(0).getMonth();
            tempOption = monthList.get(0);
        }
        // Both copies are set to the resolved selection, but nothing is written back here; a
        // fallback is persisted only when save() runs.
        showCode = code;
        trueCode = code;
        showName = name;
        trueName = name;
        showMonth = month;
        trueMonth = month;
        showBean = tempOption;
        trueBean = tempOption;
    }

    /**
     * Reverts pending show edits to the last committed selection.
     */
    public void readShow() {
        showCode = trueCode;
        showName = trueName;
        showMonth = trueMonth;
        showBean = trueBean;
    }

    public void save() {
        trueCode = showCode;
        trueName = showName;
        trueMonth = showMonth;
        trueBean = showBean;
        // Only the three strings are stored; trueBean lives in memory and read() looks it up again
        // from the name and month.
        SharePrefUtil.put(context, TRUE_CODE, trueCode);
        SharePrefUtil.put(context, TRUE_NAME, trueName);
        SharePrefUtil.put(context, TRUE_MONTH, trueMonth);
    }
}
