/*
 * Downloads option contracts for order, order-response and fill records whose contract name is
 * empty and whose code looks like an option, all in one request while a loading dialog shows.
 * checkList scans the records into the static needDownList and, if any were found, hands off to
 * startDown. startDown sends that list and stores the returned contracts through OptionsDao. It
 * then records each distinct futures code as downloaded, with its commodity update time, through
 * OptionUtils. Finally it reports to the DownOptionsCall and closes the dialog.
 */
package com.dalverix.android.common.business.option;

import android.app.Activity;

import com.dalverix.android.common.R;
import com.dalverix.android.common.businessmodel.db.OptionCommodityBean;
import com.dalverix.android.common.businessmodel.http.entity.OptionAEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetFuturesBean;
import com.dalverix.android.common.db.beandao.OptionCommodityDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.view.LoadingDialogUtils;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 期权A接口相关
 */
public class OptionAUtils {
    private static final String TAG = "OptionAUtils";
    private static final boolean DE_BUG = true;
    public static boolean isEntrustDownLoad;
    public static boolean isFilledDownLoad;
    public static boolean isHoldDownLoad;
    /**
     * Exchange/code pairs gathered by the latest checkList call; static, so it is shared by every
     * caller and emptied at the start of each check.
     */
    private static List<OptionAEntity.Bean> needDownList = new ArrayList<>();

    private OptionAUtils() {
    }

    private static void log(String msg) {
        if (DE_BUG) {
            LogUtils.d(TAG, msg);
        }
    }

    private static void clearDownList() {
        log("清理需要下载的期权列表");
        needDownList.clear();
    }

    /***
     * 检查列表数据,如果不存在的合约尝试下载
     * @param list 检查的数据
     * @param activity 上下文
     * @param call 回掉
     */
    public static void checkList(List list, Activity activity, OptionUtils.DownOptionsCall call) {
        //先清理一下,不然可能有重复数据
        clearDownList();
        // Elements of any other type, and records whose contractName is already filled in, leave
        // exchangeNo and code null and so are skipped.
        for (int i = 0; i < list.size(); i++) {
            Object object = list.get(i);
            String exchangeNo = null;
            String code = null;
            // OrderStatusInfo keeps its keys in exchangeNo/contractNo, while the other two record
            // types use exchangeCode/code.
            if (object instanceof OrderStatusInfo) {
                OrderStatusInfo bean = (OrderStatusInfo) object;
                if (CommonUtils.isEmpty(bean.contractName)) {
                    exchangeNo = bean.exchangeNo;
                    code = bean.contractNo;
                }
            } else if (object instanceof OrderResponseInfo) {
                OrderResponseInfo bean = (OrderResponseInfo) object;
                if (CommonUtils.isEmpty(bean.contractName)) {
                    exchangeNo = bean.exchangeCode;
                    code = bean.code;
                }
            } else if (object instanceof FilledResponseInfo) {
                FilledResponseInfo bean = (FilledResponseInfo) object;
                if (CommonUtils.isEmpty(bean.contractName)) {
                    exchangeNo = bean.exchangeCode;
                    code = bean.code;
                }
            }
            // No de-duplication happens here: two records for the same contract add two beans to
            // the request.
            if (exchangeNo != null && code != null && isOption(code)) {
                OptionAEntity.Bean bean = new OptionAEntity.Bean();
                bean.setExchangeNo(exchangeNo);
                bean.setCode(code);
                needDownList.add(bean);
                log("添加需要下载的期权代码 exchangeNo = " + exchangeNo + "," + "contractNo = " + code);
            }
        }
        // With nothing to download, no dialog is shown, no request is sent and the callback is
        // never invoked, so callers must not wait on it in that case.
        if (!needDownList.isEmpty()) {
            LoadingDialogUtils loadingUtils = new LoadingDialogUtils(activity);
            loadingUtils.showLoadingDialog("", activity.getString(R.string.text_zhengzaixiazaiqiquan));
            startDown(call, loadingUtils);
        }
    }

    /***
     * 判断是否是期权
     * @param contractNo 合约代码
     * @return true 是期权
     */
    public static boolean isOption(String contractNo) {
        // A code counts as an option if it starts with "201" or "301", or contains "_P" or "_C"
        // anywhere; for example "301AB" and "AB_C1" give true, "AB12" gives false, and a null code
        // throws NullPointerException.
        return contractNo.startsWith("201") || contractNo.startsWith("301") || contractNo.contains("_P") || contractNo.contains("_C");
    }

    /***
     * 开始下载
     *
     */
    private static void startDown(OptionUtils.DownOptionsCall call, LoadingDialogUtils loadingUtils) {
        log("开始下载期权 总数" + needDownList.size());
        OptionAEntity entity = new OptionAEntity();
        entity.setList(needDownList);
        // The request is asynchronous; checkList returns right away and the results arrive in one
        // of the two callbacks below.
        RetrofitGenerator.generator(HttpAPI.class).getOptionA(entity).enqueue(new BaseCallback<List<GetFuturesBean.ScFuturesBean>>() {
            @Override
            public void onSuccess(List<GetFuturesBean.ScFuturesBean> result) {
                LogUtils.d(TAG, "下载合约总数 " + result.size());
                //先储存一遍
                AccessDbManager.create(OptionsDao.class).addAll(result);
                //通过代码去更新详细信息
                List<String> saveList = new ArrayList<>();
                // Several returned contracts can share one futures code; for example codes [A, A,
                // B] produce saveList [A, B], so each commodity is marked only once.
                for (int i = 0; i < result.size(); i++) {
                    String code = result.get(i).getFuturesCode();
                    if (!saveList.contains(code)) {
                        LogUtils.d(TAG, "下载合约 code = " + code);
                        saveList.add(code);
                    }
                }
                //把代码拿出来,通过代码去保存信息版本和代码
                for (int i = 0; i < saveList.size(); i++) {
                    String code = saveList.get(i);
                    LogUtils.d(TAG, "下载合约 save code = " + code);
                    // Marks the code as downloaded even when no commodity row exists for it.
                    OptionUtils.saveDownloaded(code);
                    OptionCommodityBean bean = AccessDbManager.create(OptionCommodityDao.class).getOptionCommodityBean(code);
                    // Without a commodity row no download time is stored, so
                    // OptionUtils.getDownTime stays empty and needUpdate will report this code as
                    // needing an update.
                    if (bean != null) {
                        OptionUtils.saveDownTime(code, bean.getUpdateTime());
                    }
                }
                log("更新合约商品总数"+ saveList.size());
                // The caller is notified before the dialog is dismissed, on both the success and
                // the failure path.
                call.downloaded();
                loadingUtils.disMissDialog();
            }

            @Override
            public void onFail(String message) {
                // On failure nothing is written to the database or preferences.
                log("下载失败 消息" + message);
                call.downFail(message);
                loadingUtils.disMissDialog();
            }
        });
    }
}
