/*
 * Keeps the option commodity list and each commodity's downloaded contracts in step with the
 * server. updateOptionCommodity fetches all commodities into OptionCommodityDao, and
 * downOptionList fetches one commodity's contracts into OptionsDao. After a successful download,
 * the code is added to a JSON list under ALL_KEY and the commodity's update time is stored under
 * DOWN_TIME plus the code. needUpdate compares that stored time with the commodity's current
 * update time to decide whether to download again. OptionAUtils writes these same preference
 * entries when it downloads.
 */
package com.dalverix.android.common.business.option;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.OptionCommodityBean;
import com.dalverix.android.common.businessmodel.http.entity.OptionCommodityEntity;
import com.dalverix.android.common.businessmodel.http.entity.OptionEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetFuturesBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetOptionCommodityBean;
import com.dalverix.android.common.db.beandao.OptionCommodityDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 期权
 */
public class OptionUtils {
    /**
     * Prefix of the per-commodity time key; code "X" is stored under "DOWN_TIMEX".
     */
    private static final String DOWN_TIME = "DOWN_TIME";
    /**
     * Holds a JSON array of every commodity code marked as downloaded.
     */
    private static final String ALL_KEY = "OPTION_ALL";
    private static final String TAG = "OptionUtils";

    private OptionUtils() {
    }

    /***
     * 判断是否有期权商品
     * @return true 有期权商品
     */
    public static boolean haveOptionCommodity() {
        // True exactly when the commodity table holds at least one exchangeNo.
        List<String> list = AccessDbManager.create(OptionCommodityDao.class).getAllExchangeNo();
        if (list.size() == 0) {
            return false;
        }
        return true;
    }


    /***
     * 更新期权商品
     */
    public static void updateOptionCommodity() {
        // Without a callback a failure is still reported to the user by the toast in onFail.
        updateOptionCommodity(null);
    }


    /***
     * 更新期权商品
     * @param optionCommodityCall 期权更新后回掉
     */
    public static void updateOptionCommodity(OptionCommodityCall optionCommodityCall) {
        LogUtils.d(TAG, "开始更新期权商品");
        RetrofitGenerator.generator(HttpAPI.class).getOptionAll(OptionCommodityEntity.getInstance()).enqueue(new BaseCallback<List<GetOptionCommodityBean>>() {
            @Override
            public void onSuccess(List<GetOptionCommodityBean> result) {
                // Rows are saved before the callback runs, so a caller reading the table in
                // onSuccess sees the new data.
                saveAllOptions(result);
                if (optionCommodityCall != null) {
                    optionCommodityCall.onSuccess();
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showShort(R.string.text_gengxinqiquanshangpinshibai);
                if (optionCommodityCall != null) {
                    optionCommodityCall.onFail();
                }
            }
        });
    }


    /***
     * 保存商品到数据库
     * @param result 期权数据
     */
    private static void saveAllOptions(List<GetOptionCommodityBean> result) {
        LogUtils.d(TAG, "期权商品更新成功,共 " + result.size() + " 条");
        AccessDbManager.create(OptionCommodityDao.class).addAll(result);
    }


    /***
     * 判断期权是否需要更新
     * @param exchangeNo 为了查询更新时间的商品的代码(eg:201XXX)
     * @return true 需要更新 ; false 不需要更新
     */
    public static boolean needUpdate(String exchangeNo) {
        OptionCommodityBean commodityBean = null;
        String downTime = getDownTime(exchangeNo);
        // An empty time means the commodity was never downloaded, so the answer is true without
        // touching the database.
        if (downTime.equals("")) {
            //没下载直接需要下载
            return true;
        }
        // The commodity row must exist here, or the getUpdateTime call fails on null.
        commodityBean = AccessDbManager.create(OptionCommodityDao.class).getOptionCommodityBean(exchangeNo);
        long commodityBeanTime = DateUtils.parseMsecStringToLong(commodityBean.getUpdateTime());
        long downBeanTime = DateUtils.parseMsecStringToLong(downTime);
        // Only a strictly later commodity time triggers an update; if both strings parse to 5 the
        // answer is false, and 7 against 5 gives true.
        if (commodityBeanTime > downBeanTime) {
            return true;
        }
        return false;
    }


    /***
     * 保存已经下载的期权代码
     * @param exchangeNo 代码
     */
    public static void saveDownloaded(String exchangeNo) {
        // A read-modify-write of the whole list: the list is rewritten even when the code was
        // already present, and a duplicate code is never added.
        List<String> downloadList = getAllDownloaded();
        if (!downloadList.contains(exchangeNo)) {
            downloadList.add(exchangeNo);
        }
        Gson gson = new Gson();
        SharePrefUtil.put(GlobalBaseApp.getInstance(), ALL_KEY, gson.toJson(downloadList));
    }


    /***
     * 获取期权已下载的代码
     */
    public static List<String> getAllDownloaded() {
        List<String> result = null;
        String json = SharePrefUtil.get(GlobalBaseApp.getInstance(), ALL_KEY);
        Gson gson = new Gson();
        // Gson returns null for a missing or empty string, which the null check below turns into
        // an empty list.
        result = gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        if (result == null) {
            //还没保存
            result = new ArrayList<>();
        }
        return result;
    }


    /***
     * 保存下载时间
     * @param exchangeNo 商品代码
     * @param downTime 更新时间
     */
    public static void saveDownTime(String exchangeNo, String downTime) {
        // Callers pass the commodity's own update time, not the device clock, so needUpdate
        // compares two server values.
        SharePrefUtil.put(GlobalBaseApp.getInstance(), DOWN_TIME + exchangeNo, downTime);
    }


    /***
     * 获取某个期权商品的下载时间
     * @return 下载时间,未下载时为空字符串
     */
    public static String getDownTime(String exchangeNo) {
        return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), DOWN_TIME + exchangeNo, "");
    }


    /***
     * 下载期权合约
     * @param exchangeNo 代码
     * @param downOptionsCall 下载回掉
     */
    public static void downOptionList(String exchangeNo, DownOptionsCall downOptionsCall) {
        String downTime = getDownTime(exchangeNo);
        OptionEntity entity = OptionEntity.getInstance(exchangeNo);
        // An empty download time leaves the entity's date time unset.
        if (!downTime.equals("")) {
            entity.setDateTime(downTime);
        }
        RetrofitGenerator.generator(HttpAPI.class).getOptionOne(OptionEntity.getInstance(exchangeNo)).enqueue(new BaseCallback<List<GetFuturesBean.ScFuturesBean>>() {
            @Override
            public void onSuccess(List<GetFuturesBean.ScFuturesBean> result) {
                LogUtils.d(TAG, "下载合约 " + exchangeNo + "" + "   总数 " + result.size());
                // Contracts are stored first; the code is then marked downloaded and the
                // commodity's current update time is recorded, so needUpdate stays false until the
                // commodity list brings a newer time.
                AccessDbManager.create(OptionsDao.class).addAll(result);
                saveDownloaded(exchangeNo);
                OptionCommodityBean bean = AccessDbManager.create(OptionCommodityDao.class).getOptionCommodityBean(exchangeNo);
                saveDownTime(exchangeNo, bean.getUpdateTime());
                downOptionsCall.downloaded();
            }

            @Override
            public void onFail(String message) {
                LogUtils.d(TAG, "下载合约失败 message = " + message);
                // Nothing is persisted on failure, so needUpdate keeps returning true for this
                // code.
                downOptionsCall.downFail(message);
            }
        });
    }


    /***
     * 期权商品初始化回掉
     */
    public interface OptionCommodityCall {
        /**
         * Runs only after the fetched commodities have been written to the database.
         */
        void onSuccess();

        void onFail();
    }


    /***
     * 下载期权合约回掉
     */
    public interface DownOptionsCall {
        /**
         * Runs after the contracts, downloaded mark and download time have been saved.
         */
        void downloaded();

        void downFail(String message);
    }
}
