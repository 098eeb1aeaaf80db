/*
 * Keeps the user's MyChooseBean contract list in step between the local database and the server.
 * syncMychoose does the full round trip: it uploads local rows, fetches the server rows, adds any
 * server contracts missing locally, then uploads the local sort order. syncMychooseToServer sends
 * a change of a given type for chosen contracts, and upLoadMyChoooseSortID sends the current
 * order. They share static fields: the local row snapshot, the HttpAPI instance, the latest Call
 * objects and one optionContractList that each upload clears and refills. Every request runs
 * asynchronously through Retrofit enqueue, and failures are only logged or ignored.
 */
package com.dalverix.android.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.mychoose.ChooseUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.MyChooseBean;
import com.dalverix.android.common.businessmodel.http.entity.GetServerMychooseEntity;
import com.dalverix.android.common.businessmodel.http.entity.MychooseSyncServerEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetServerMychooseBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AppLoginUtil {


    /**
     * Snapshot of the local rows, reloaded by syncMychoose and upLoadMyChoooseSortID.
     * afterGetMychooseFromServer compares against whichever snapshot is current when the server
     * reply arrives.
     */
    private static List<MyChooseBean> myChooseBeanList;

    private Context context;
    /**
     * Set in syncMychoose, or lazily in upLoadMyChoooseSortID; upLoadingToServer relies on it
     * already being set.
     */
    private static HttpAPI httpAPI;


    private static Call<List<GetServerMychooseBean.ScOptionContractBean>> getMychooseCall;
    private static Call<String> syncServerCall;
    /**
     * One list instance shared by every upload method; each clears and refills it before building
     * a request.
     */
    private static List<MychooseSyncServerEntity.OptionContract> optionContractList = new ArrayList<>();

    public AppLoginUtil(Context context) {
        this.context = context;
    }


    /**
     * 从服务器获取自选
     *
     * @param context
     */
    public static void syncMychoose(Context context) {
        // Does nothing unless the login flag is set and ConnectionUtils.checkNet passes.
        if (Global.APP_ISLOGIN == false || !ConnectionUtils.checkNet(context)) {
            return;
        } else {
            httpAPI = RetrofitGenerator.generator(HttpAPI.class);
            myChooseBeanList = null;
            // The local rows are read first. A non-empty list is uploaded as an "add", and the
            // fetch below is sent without waiting for that upload to finish.
            myChooseBeanList = AccessDbManager.create(MyChooseDao.class).getMyChooseList(null, null);
            if (myChooseBeanList != null && myChooseBeanList.size() > 0) {
                upLoadingToServer();
            }
            GetServerMychooseEntity getServerMychooseEntity = new GetServerMychooseEntity();
            // Reads Global.accountInfo and its user directly, so this path needs a populated
            // account object.
            getServerMychooseEntity.setLoginId(Global.accountInfo.getScUser().getUserId());
            getMychooseCall = httpAPI.getServerMychoose(Global.accountInfo.getToken(), getServerMychooseEntity);
            getMychooseCall.enqueue(new BaseCallback<List<GetServerMychooseBean.ScOptionContractBean>>() {
                @Override
                public void onSuccess(List<GetServerMychooseBean.ScOptionContractBean> getServerMychooseBean) {
                    if (getServerMychooseBean != null && getServerMychooseBean.size() > 0) {
                        //处理数据
                        afterGetMychooseFromServer(getServerMychooseBean);
                        ChooseUtils.noticeUpdate();
                    }
                    //再次同步合约排序orderno
                    upLoadMyChoooseSortID();
                }

                @Override
                public void onFail(String errorMsg) {
                    upLoadMyChoooseSortID();
                }
            });
        }
    }

    //同步服务器自选信息到本地
    private static void afterGetMychooseFromServer(List<GetServerMychooseBean.ScOptionContractBean> getServerMychooseBean) {
        String currentTime = DateUtils.getCurrentDate1();
        boolean isSame = false;

        for (int i = 0; i < getServerMychooseBean.size(); i++) {
            try {
                // The current date string and the row's expiry are both parsed as integers. A row
                // whose expiry is numerically smaller, or does not parse, is skipped. For example,
                // current 1200 against expiry 1100 skips the row, while expiry 1200 keeps it.
                if (Integer.parseInt(currentTime) > Integer.parseInt(getServerMychooseBean.get(i).getExpiryDate())) {
                    continue;
                }
            } catch (Exception e) {
                continue;
            }
            isSame = false;
            if (myChooseBeanList != null && myChooseBeanList.size() > 0) {
                for (int l = 0; l < myChooseBeanList.size(); l++) {
                    // A row is already local when its exchange number and code equal a local row's
                    // exchange number and contract number.
                    if (myChooseBeanList.get(l).getExchangeNo().equals(getServerMychooseBean.get(i).getExchangeNo())
                            && myChooseBeanList.get(l).getContractNo().equals(getServerMychooseBean.get(i).getCode())) {
                        isSame = true;
                        break;
                    }
                }
            }
            if (isSame) {
                continue;
            }
            ContractInfo contractAllInfo = null;
            GetServerMychooseBean.ScOptionContractBean scOptionContractBean = getServerMychooseBean.get(i);
            // Type "10" is looked up in StockDao, then TurbineDao. Type "00" is looked up in
            // FuturesDao, then OptionsDao. Each lookup is keyed by StringUtils.combineString of
            // exchange number and code. Any other type, or no match, leaves contractAllInfo null,
            // and the row is not added.
            if (scOptionContractBean.getCommodityType().equals("10")) {
                contractAllInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(scOptionContractBean.getExchangeNo(), scOptionContractBean.getCode()));
                if (contractAllInfo == null) {
                    contractAllInfo = AccessDbManager.create(TurbineDao.class).getContractInfoByStockNo(StringUtils.combineString(scOptionContractBean.getExchangeNo(), scOptionContractBean.getCode()));
                }
            } else if (scOptionContractBean.getCommodityType().equals("00")) {
                contractAllInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(StringUtils.combineString(scOptionContractBean.getExchangeNo(), scOptionContractBean.getCode()));
                if (contractAllInfo == null) {
                    contractAllInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(StringUtils.combineString(scOptionContractBean.getExchangeNo(), scOptionContractBean.getCode()));
                }
            }

            if (contractAllInfo != null) {
                AccessDbManager.create(MyChooseDao.class).add(contractAllInfo);
            }
        }
    }


    //上传到服务器
    private static void upLoadingToServer() {
        // Returns before any request if the global account, its user or the user id is missing.
        if (Global.accountInfo == null || Global.accountInfo.getScUser() == null || Global.accountInfo.getScUser().getUserId() == null) {
            return;
        }
        optionContractList.clear();
        for (int i = 0; i < myChooseBeanList.size(); i++) {
            MychooseSyncServerEntity.OptionContract optionContract = new MychooseSyncServerEntity.OptionContract();
            optionContract.setExchangeNo(myChooseBeanList.get(i).getExchangeNo());
            optionContract.setCode(myChooseBeanList.get(i).getContractNo());
            optionContract.setCommodityType(myChooseBeanList.get(i).getCommodityType());
            optionContract.setContractType(myChooseBeanList.get(i).getContractType());
            // Type "10" gets the fixed expiry 99990101. Other rows take their expiry from
            // OptionsDao when the contract type is "O", and from FuturesDao otherwise.
            if (myChooseBeanList.get(i).getCommodityType().equals("10")) {
                optionContract.setExpiryDate("99990101");
            } else {
                if (myChooseBeanList.get(i).getContractType().equals("O")) {
                    optionContract.setExpiryDate(AccessDbManager.create(OptionsDao.class).getExpiryDateByKey(StringUtils.combineString(myChooseBeanList.get(i).getExchangeNo(), myChooseBeanList.get(i).getContractNo())));
                } else {
                    optionContract.setExpiryDate(AccessDbManager.create(FuturesDao.class).getExpiryDateByKey(StringUtils.combineString(myChooseBeanList.get(i).getExchangeNo(), myChooseBeanList.get(i).getContractNo())));
                }
            }
            optionContractList.add(optionContract);
        }
        if (optionContractList.size() == 0) {
            return;
        }
        MychooseSyncServerEntity mychooseSyncServerEntity = new MychooseSyncServerEntity();
        mychooseSyncServerEntity.setLoginId(Global.accountInfo.getScUser().getUserId());
        mychooseSyncServerEntity.setScOptionContract(optionContractList);
        mychooseSyncServerEntity.setType("add");
        // Uses the httpAPI that syncMychoose set just before this call; success is only logged and
        // failure is ignored.
        syncServerCall = httpAPI.myChooseSyncServer(Global.accountInfo.getToken(), mychooseSyncServerEntity);
        syncServerCall.enqueue(new BaseCallback<String>() {
            @Override
            public void onSuccess(String getServerMychooseBean) {
                LogUtils.i("上传成功。。。");
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }


    //单独自选上传接口
    public static void syncMychooseToServer(Context context, List<ContractInfo> contractInfoList, String type) {
        // Guards run in order: app token check, network, and a non-empty input list. The stored
        // token and user id are checked later, before sending.
        if (WordUtils.isAppToken(context) == false) {
            return;
        }
        if (ConnectionUtils.checkNet(context) == false || contractInfoList == null || contractInfoList.size() == 0) {
            return;
        }
        optionContractList.clear();
        for (int i = 0; i < contractInfoList.size(); i++) {
            // Null entries are skipped; if all of them are null the list stays empty and no
            // request is sent.
            if (contractInfoList.get(i) == null) {
                continue;
            }
            MychooseSyncServerEntity.OptionContract optionContract = new MychooseSyncServerEntity.OptionContract();
            optionContract.setExchangeNo(contractInfoList.get(i).getExchangeNo());
            optionContract.setCode(contractInfoList.get(i).getContractNo());
            optionContract.setCommodityType(contractInfoList.get(i).getCommodityType());
            // Contract types are rewritten for the server. Stock type "1" becomes "T" with the
            // last trading date from TurbineDao. Other stock rows become "S" with 99990101. "00"
            // rows become "O" or "F" with the matching expiry. Rows of any other commodity type go
            // out with neither contract type nor expiry.
            if (contractInfoList.get(i).getCommodityType().equals("10")) {
                //股票数据 类型为1 {权证} 上传T并取最后交易日期；否则上传S
                if (contractInfoList.get(i).getContractType().equals("1")) {
                    optionContract.setContractType("T");
                    optionContract.setExpiryDate(AccessDbManager.create(TurbineDao.class).getLastTradingDateByKey(StringUtils.combineString(contractInfoList.get(i).getExchangeNo(), contractInfoList.get(i).getContractNo())));
                } else {
                    optionContract.setContractType("S");
                    optionContract.setExpiryDate("99990101");
                }
            } else if (contractInfoList.get(i).getCommodityType().equals("00")) {
                if (contractInfoList.get(i).getContractType().equals("O")) {
                    optionContract.setContractType("O");
                    optionContract.setExpiryDate(AccessDbManager.create(OptionsDao.class).getExpiryDateByKey(StringUtils.combineString(contractInfoList.get(i).getExchangeNo(), contractInfoList.get(i).getContractNo())));
                } else {
                    optionContract.setContractType("F");
                    optionContract.setExpiryDate(AccessDbManager.create(FuturesDao.class).getExpiryDateByKey(StringUtils.combineString(contractInfoList.get(i).getExchangeNo(), contractInfoList.get(i).getContractNo())));
                }
            }
            optionContractList.add(optionContract);
        }
        if (optionContractList.size() == 0) {
            return;
        }
        // Token and user id come from PreferenceManager here, not from Global.accountInfo as in
        // syncMychoose.
        String token = PreferenceManager.getInstance().getCurrentToken();

        if (TextUtils.isEmpty(token)) {
            return;
        }

        String userId = PreferenceManager.getInstance().getCurrentUserId();
        if (userId == null) {
            return;
        }
        MychooseSyncServerEntity mychooseSyncServerEntity = new MychooseSyncServerEntity();
        mychooseSyncServerEntity.setLoginId(userId);
        mychooseSyncServerEntity.setScOptionContract(optionContractList);
        mychooseSyncServerEntity.setType(type);

        // Builds a fresh HttpAPI rather than relying on the static one, so this works before
        // syncMychoose has run.
        syncServerCall = RetrofitGenerator.generator(HttpAPI.class).myChooseSyncServer(token, mychooseSyncServerEntity);
        // Only a successful upload is followed by an order upload; a failure does nothing.
        syncServerCall.enqueue(new BaseCallback<String>() {
            @Override
            public void onSuccess(String getServerMychooseBean) {
                LogUtils.i("上传成功。。。");
                //再次同步合约排序orderno
                upLoadMyChoooseSortID();
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }


    /**
     * 修改自选合约上传到服务器
     */
    public static void upLoadMyChoooseSortID() {
        // Needs a stored token and user id; otherwise nothing is sent.
        String token = PreferenceManager.getInstance().getCurrentToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }

        String userId = PreferenceManager.getInstance().getCurrentUserId();
        if (userId == null) {
            return;
        }

        MychooseSyncServerEntity mychooseSyncServerEntity = new MychooseSyncServerEntity();
        mychooseSyncServerEntity.setLoginId(userId);
        // Attaching the shared list here has no separate effect. It is the same instance that is
        // cleared, refilled and attached again below.
        mychooseSyncServerEntity.setScOptionContract(optionContractList);
        mychooseSyncServerEntity.setType("update");
        myChooseBeanList = null;
        // Reloads the local rows and replaces the shared snapshot. An empty table returns before
        // the shared list is cleared, so the list keeps its previous contents.
        myChooseBeanList = AccessDbManager.create(MyChooseDao.class).getMyChooseList(null, null);
        if (myChooseBeanList == null || myChooseBeanList.size() == 0) {
            return;
        }
        LogUtils.i("upLoadMyChoooseSortID", "myChooseBeanList:::" + myChooseBeanList.size());
        optionContractList.clear();
        for (int i = 0; i < myChooseBeanList.size(); i++) {
            MychooseSyncServerEntity.OptionContract optionContract = new MychooseSyncServerEntity.OptionContract();
            // Each entry carries only sort number, exchange, code and commodity type; the sort
            // number is sent as a string, so 3 becomes "3".
            optionContract.setSort_no(myChooseBeanList.get(i).getSortNo() + "");
            optionContract.setExchangeNo(myChooseBeanList.get(i).getExchangeNo());
            optionContract.setCode(myChooseBeanList.get(i).getContractNo());
            optionContract.setCommodityType(myChooseBeanList.get(i).getCommodityType());
            optionContractList.add(optionContract);
        }
        mychooseSyncServerEntity.setScOptionContract(optionContractList);
        // Created lazily so this method also works when syncMychoose has not set it.
        if (httpAPI == null) {
            httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        }
        syncServerCall = httpAPI.myChooseSyncServer(token, mychooseSyncServerEntity);
        syncServerCall.enqueue(new BaseCallback<String>() {
            @Override
            public void onSuccess(String getServerMychooseBean) {
                LogUtils.i("upLoadMyChoooseSortID", "上传列表排序成功:" + getServerMychooseBean);
            }

            @Override
            public void onFail(String errorMsg) {
                LogUtils.i("upLoadMyChoooseSortID", "上传列表排序失败");
            }
        });
    }
}
