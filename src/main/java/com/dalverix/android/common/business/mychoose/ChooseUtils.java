/*
 * Reads and changes the set of saved (自选) contracts kept through MyChooseDao, using only static
 * helpers on a class that cannot be instantiated. Read methods select rows by a class-type code
 * and an exchange suffix. Write methods change the database, then pass the affected contracts to
 * AppLoginUtil.syncMychooseToServer tagged "add" or "delete"; most of them also call noticeUpdate
 * and show a toast. Every write refills the one static contractInfoList right before its sync
 * call, so that list only ever holds the latest change.
 */
package com.dalverix.android.common.business.mychoose;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.MyChooseEvent;
import com.dalverix.android.common.utils.AppLoginUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseUtils {

    /**
     * The private constructor keeps this a static-only helper.
     */
    private ChooseUtils() {
    }

    /**
     * 获取某类的全部自选
     *
     * @param codes
     * @param type
     * @return
     */
    public static List<ContractInfo> getGroupAllChoose(String codes, int type) {
        // classType "00" = futures, "01" = options, "10" = stocks; exchangeCode is the stock market suffix
        String classType = null;
        String exchangeCode = null;
        // Types 3 to 8 all select stock class "10" and differ only in the suffix. Any other type
        // leaves both values null, and they reach the DAO as null.
        switch (type) {
            case 2:
                classType = "00";
                break;
            case 3:
                classType = "10";
                exchangeCode = ".HK";
                break;
            case 4:
                classType = "10";
                exchangeCode = ".US";
                break;
            case 5:
                classType = "10";
                exchangeCode = ".KR";
                break;
            case 6:
                classType = "10";
                exchangeCode = ".SG";
                break;
            case 7:
                classType = "10";
                exchangeCode = ".SH";
                break;
            case 8:
                classType = "10";
                exchangeCode = ".SZ";
                break;
            default:
                break;
        }
        // Type 2 runs two queries, futures "00" then options "01", both with a null suffix, and
        // concatenates the results. For example, codes "A,B" becomes the array ["A","B"] in each
        // query.
        if (type == 2) {
            List<ContractInfo> conttrl = new ArrayList<>();
            conttrl.addAll(AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList("00", exchangeCode, codes.split(",")));
            conttrl.addAll(AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList("01", exchangeCode, codes.split(",")));
            return conttrl;
        }
        // Each other type makes one query. Because codes is split on commas, a null codes throws
        // NullPointerException before the query runs.
        return AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList(classType, exchangeCode, codes.split(","));
    }

    /**
     * 获取所有自选
     *
     * @return
     */
    public static List<ContractInfo> getAllChoose() {
        // Passing null for both class type and suffix asks for every saved contract. The
        // per-market getters below fix one or both of these values.
        return AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList(null, null);
    }

    /**
     * 获取所有期货自选
     *
     * @return
     */
    public static List<ContractInfo> getFuturesChoose() {
        return AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList("00", null);
    }

    /**
     * 获取所有美股自选
     *
     * @return
     */
    public static List<ContractInfo> getUSStockChoose() {
        return AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList("10", ".US");
    }

    /**
     * 获取所有港股自选
     *
     * @return
     */
    public static List<ContractInfo> getHKStockChoose() {
        return AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList("10", ".HK");
    }

    /**
     * 获取所有韩股自选
     *
     * @return
     */
    public static List<ContractInfo> getKRStockChoose() {
        return AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList("10", ".KR");
    }

    public static List<ContractInfo> getSGStockChoose() {
        return AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList("10", ".SG");
    }

    /**
     * 判断合约是否已经是自选合约
     *
     * @param contractInfo
     * @return
     */
    public static boolean isInChoose(ContractInfo contractInfo) {
        if(contractInfo==null){
            return false;
        }
        // Membership is keyed by MarketUtils.getExContractCode, the same key that deleteChoose
        // removes by.
        if (AccessDbManager.create(MyChooseDao.class).isHave(MarketUtils.getExContractCode(contractInfo))) {
            return true;
        }
        return false;
    }

    public static void addChoose(ContractInfo contractInfo) {
        addChoose(contractInfo, "");
    }

    /**
     * 添加自选
     *
     * @param contractInfos
     */
    public static void addChoose(List<ContractInfo> contractInfos, String from) {
        // Null or empty lists do nothing. add returns how many rows were written. Only a positive
        // count triggers the notice, which is built from the first element alone, and the sync of
        // the whole input list.
        if (contractInfos != null && contractInfos.size() > 0) {
            if (AccessDbManager.create(MyChooseDao.class).add(contractInfos) > 0) {
                noticeUpdate(contractInfos.get(0), from);
                contractInfoList.clear();
                contractInfoList.addAll(contractInfos);

                AppLoginUtil.syncMychooseToServer(GlobalBaseApp.getInstance(), contractInfoList, "add");
            }
        }
    }

    /**
     * 添加自选
     *
     * @param contractInfo
     */
    public static void addChoose(ContractInfo contractInfo, String from) {
        // add reports whether the row was written. A false result skips the notice, the toast and
        // the sync.
        if (AccessDbManager.create(MyChooseDao.class).add(contractInfo)) {
            noticeUpdate(contractInfo, from);
            ToastUtil.showShort(R.string.error_yitianjiazixuan);

            contractInfoList.clear();
            contractInfoList.add(contractInfo);

            AppLoginUtil.syncMychooseToServer(GlobalBaseApp.getInstance(), contractInfoList, "add");
        }
    }

    /**
     * 添加自选
     *
     * @param contractInfo
     */
    public static void addNewChoose(ContractInfo contractInfo) {
        // Works like addChoose with a from tag, but without noticeUpdate or a toast.
        if (AccessDbManager.create(MyChooseDao.class).add(contractInfo)) {
            contractInfoList.clear();
            contractInfoList.add(contractInfo);

            AppLoginUtil.syncMychooseToServer(GlobalBaseApp.getInstance(), contractInfoList, "add");
        }
    }

    /**
     * 添加自选
     *
     * @param contractInfos
     */
    public static void addChoosea(List<ContractInfo> contractInfos, String from) {
        // Works like the list form of addChoose but without its null or empty check, so
        // contractInfos must hold at least one item for get(0).
        if (AccessDbManager.create(MyChooseDao.class).add(contractInfos) > 0) {
            noticeUpdate(contractInfos.get(0), from);
            contractInfoList.clear();
            contractInfoList.addAll(contractInfos);

            AppLoginUtil.syncMychooseToServer(GlobalBaseApp.getInstance(), contractInfoList, "add");
        }
    }

    /**
     * Shared list handed to every server sync. Each write clears and refills it just before the
     * call, so afterwards it holds the last batch sent.
     */
    private static List<ContractInfo> contractInfoList = new ArrayList<>();

    /**
     * 删除所有自选
     */
    public static void deleteAll() {
        contractInfoList.clear();
        // This read has to come before deleteAll so that the sync below can name the contracts
        // being removed.
        List<ContractInfo> cont = AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList(null, null);
        if (cont != null) {
            contractInfoList.addAll(cont);
        }
        AccessDbManager.create(MyChooseDao.class).deleteAll();
        // With no contract, noticeUpdate takes its plain MyChooseEvent path.
        noticeUpdate();
        ToastUtil.showShort(R.string.error_yishanchuquanbuzixuan);

        AppLoginUtil.syncMychooseToServer(GlobalBaseApp.getInstance(), contractInfoList, "delete");
    }

    public static void deleteChoose(ContractInfo contractInfo) {
        deleteChoose(contractInfo, "");
    }

    /**
     * 删除自选
     *
     * @param contractInfo
     */
    public static void deleteChoose(ContractInfo contractInfo, String from) {
        // Removes by the same exchange-code key that isInChoose checks. The notice, toast and sync
        // run regardless, since the delete's result is not checked.
        AccessDbManager.create(MyChooseDao.class).deleteByPrimary(MarketUtils.getExContractCode(contractInfo));
        noticeUpdate(contractInfo, from);
        ToastUtil.showShort(R.string.error_yishanchuzixuan);

        contractInfoList.clear();
        contractInfoList.add(contractInfo);

        AppLoginUtil.syncMychooseToServer(GlobalBaseApp.getInstance(), contractInfoList, "delete");
    }

    public static void noticeUpdate() {
        noticeUpdate(null);
    }

    /**
     * 通知改变
     */
    private static void noticeUpdate(ContractInfo contractInfo) {
        noticeUpdate(contractInfo, "");
    }

    /**
     * 通知改变
     */
    private static void noticeUpdate(ContractInfo contractInfo, String from) {
        // A null contract, which comes from noticeUpdate() and deleteAll, posts one MyChooseEvent
        // naming MainContractListActivity on the default EventBus and returns.
        if (contractInfo == null) {
            EventBus.getDefault().post(new MyChooseEvent("MainContractListActivity"));
            return;
        }
        MarketTpye marketTpye = MarketUtils.getType(contractInfo);
        // no market posts a notification here
        switch (marketTpye) {
            case FUTURE:
                break;
            case HK:
                break;
            case US:
                break;
            case KR:
                break;
            case SG:
                break;
            default:
                break;
        }
    }

    public static String destroyDupicate(String contractCode) {
        // Input without a comma is returned unchanged. A null input throws NullPointerException
        // here.
        if (contractCode.contains(",")) {
            String[] contracts = contractCode.split(",");
            // StringUtils.removeDuplicateItem drops repeated codes. The rest are joined with
            // commas and no trailing separator, so a result list of "A" and "B" gives "A,B".
            List<String> cons = StringUtils.removeDuplicateItem(contracts);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < cons.size(); i++) {
                String item = cons.get(i);
                sb.append(item);
                if (i < cons.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else {
            return contractCode;
        }
    }
}
