/*
 * Downloads reference tables from the server page by page, stores them in the local database and
 * reports when every counted sync has ended. requestSqliteData starts each sync at once. Each sync
 * sends its table's stored update stamp and a page number. Its callback parks the returned page in
 * a field and hands a job to AccessJobManager, and that job stores the rows and asks for the next
 * page until an empty or null page arrives. When a sync ends or fails it purges rows through its
 * DAO and calls isAllReqFinished, which matches a shared counter against totleNet and then clears
 * every stamp and page number.
 */
package com.dalverix.android.common.db;

import android.content.Context;

import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.business.mychoose.ChooseUtils;
import com.dalverix.android.common.business.option.OptionUtils;
import com.dalverix.android.common.businessmodel.db.BourseBean;
import com.dalverix.android.common.businessmodel.http.entity.CapitalAdjustmentEntity;
import com.dalverix.android.common.businessmodel.http.entity.FuturesEntity;
import com.dalverix.android.common.businessmodel.http.entity.MainContractEntity;
import com.dalverix.android.common.businessmodel.http.entity.PlateEntity;
import com.dalverix.android.common.businessmodel.http.entity.StockEntity;
import com.dalverix.android.common.businessmodel.http.entity.SysDictEntity;
import com.dalverix.android.common.businessmodel.http.entity.TradeIpEntity;
import com.dalverix.android.common.businessmodel.http.entity.UpperTickEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetBaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetBourseDataBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetCapitalAdjustmentBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetFuturesBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetMainContractBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetPlateBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetStockBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetSysDictBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetTradePlateBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetUpperTickBean;
import com.dalverix.android.common.db.beandao.BourseDao;
import com.dalverix.android.common.db.beandao.CapitalAdjustmentDao;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MainContractDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.PlateDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.beandao.TradeIpDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.beandao.UpperTickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.pqpo.librarylog4a.Log4a;

import retrofit2.Call;

/**
 * One process-wide instance holds all paging state, so two overlapping runs of requestSqliteData
 * would share the same page numbers, parked lists and counter.
 */
public class ReqSqliteDataUtil {

    private Context mContext;
    private String TAG = "ReqSqliteDataUtil";
    /**
     * Created lazily by getInstance and never replaced.
     */
    private static ReqSqliteDataUtil reqSqliteDataUtil = null;
    /**
     * initNet has an empty body, so httpAPI is still null after construction; initView has to be
     * called before any request method runs.
     */
    private ReqSqliteDataUtil(Context context){
        mContext = context;
        initNet();
        initNewThread();
    }

    /**
     * Double-checked locking builds the instance once. Only the first caller's context is kept,
     * and it is converted to the application context so the singleton holds no activity.
     */
    public static ReqSqliteDataUtil getInstance(Context context) {
        if (reqSqliteDataUtil == null) {
            synchronized (ReqSqliteDataUtil.class) {
                if (reqSqliteDataUtil == null) {
                    reqSqliteDataUtil = new ReqSqliteDataUtil(context.getApplicationContext());
                }
            }
        }
        return reqSqliteDataUtil;
    }

    /**
     * Must run before requestSqliteData or reqMainContractData, because it is the only place that
     * assigns httpAPI. It also loads each table's newest stored update stamp from its DAO, so the
     * first page of each sync asks only for rows changed after that stamp.
     */
    public void initView() {
        httpAPI = RetrofitGenerator.generator(HttpAPI.class);

        futures_MaxUpdate = AccessDbManager.create(FuturesDao.class).getMaxUpDate();
        stock_MaxUpdate = AccessDbManager.create(StockDao.class).getMaxUpDate();
        plate_MaxUpdate = AccessDbManager.create(PlateDao.class).getMaxUpDate();
        uppertick_MaxUpdate =AccessDbManager.create(UpperTickDao.class).getMaxUpDate();
        tradeip_MaxUpdate = AccessDbManager.create(TradeIpDao.class).getMaxUpDate();
        maincontract_MaxUpdate = AccessDbManager.create(MainContractDao.class).getMaxUpDate();
        sysdict_MaxUpdate = AccessDbManager.create(SysDictDao.class).getMaxUpDate();

        turbine_MaxUpdate = AccessDbManager.create(TurbineDao.class).getMaxUpDate();

        capitalAdjustment_MaxUpdate = AccessDbManager.create(CapitalAdjustmentDao.class).getMaxUpDate();
    }

    /**
     * Starts every counted sync without waiting for any of them, so their pages interleave on the
     * network and job threads. totleNet is set to the number of counted syncs started here.
     * requestBourse and requestOptionNet are not counted.
     */
    public void requestSqliteData() {
        LogUtils.i(TAG,"开始请求。。。");
        requestSysDictNet();
        requestFuturesNet();
        requestUpperTickNet();
        requestTradeIpNet();
        // Set before the main contract request so that isMainContractReqFinished counts its end
        // for this run. reqMainContractData never sets it, so a later refresh is not counted.
        mainContractInSync = true;
        requestMainContractNet();
        requestPlateNet();
        requestBourse();

        //只有智搭才有用的接口请求
        if ("sg".equals(Constant.FLAVOR_ZHIDA)) {
            // These three syncs run only when Constant.FLAVOR_ZHIDA equals "sg".
            requestStockNet();
            requestTurbineNet();
            requestCapitalAdjustmentNet();
            // Six shared syncs (dictionary, futures, upper tick, trade IP, main contract, plate)
            // plus stock, turbine and capital adjustment make 9. Without this branch the total
            // stays at 6.
            totleNet = 9;
        } else {
            totleNet = 6;
        }
        // Handled entirely by OptionUtils; its end never reaches isAllReqFinished.
        requestOptionNet();
    }

    private void requestOptionNet() {
        OptionUtils.updateOptionCommodity();
    }

    /**
     * Number of counted syncs that have ended in this run. It is only increased inside the
     * synchronized isAllReqFinished and returns to 0 in reset.
     */
    private int reqFinishedCount;
    /**
     * Set when requestSqliteData starts the main contract sync; a refresh through
     * reqMainContractData alone leaves it unset.
     */
    private boolean mainContractInSync;

    /**
     * Counts the end of the main contract sync once for the full sync that started it, and not
     * the end of a refresh through reqMainContractData alone.
     */
    private synchronized void isMainContractReqFinished() {
        if (mainContractInSync) {
            mainContractInSync = false;
            isAllReqFinished();
        }
    }

    /**
     * Called after each counted sync ends, and counts it. The syncs end on several threads at
     * once, so the count and its check are one synchronized step. Completion is detected only by
     * exact equality with totleNet, so every sync must call this exactly once per run.
     */
    private synchronized void isAllReqFinished() {
        // Example with totleNet 6: the first five ends leave isReqFinished false, and the sixth
        // sets it true and resets the counter to 0.
        reqFinishedCount++;
        if (reqFinishedCount == totleNet) {
            isReqFinished = true;
            LogUtils.i(TAG,"合约请求,全部请求完成。。。");
            //全部请求完成之后，重置计数和分页状态
            reset();
        } else {
            isReqFinished = false;
        }
    }

    private void futuresMaineven() {
        int mainEven = AccessDbManager.create(FuturesDao.class).getUpdateMainEven();
        LogUtils.e(TAG,mainEven);
    }

    /**
     * Called only after the last counted sync ends. Clearing the stamps to "" means a later
     * requestSqliteData sends empty stamps unless initView reads them from the database again
     * first.
     */
    private void reset() {
        reqFinishedCount = 0;

        futures_MaxUpdate = "";
        stock_MaxUpdate = "";
        plate_MaxUpdate = "";
        uppertick_MaxUpdate ="";
        maincontract_MaxUpdate = "";
        tradeip_MaxUpdate = "";
        sysdict_MaxUpdate = "";

        turbine_MaxUpdate = "";

        capitalAdjustment_MaxUpdate = "";

        // Page numbers start at 1, matching the initial field values.
        pageNoFuturesNet = 1;
        pageNoStockNet = 1;
        pageNoPlateNet = 1;
        pageNoUpperTickNet = 1;
        pageNoTradeIpNet = 1;
        pageNoMainContract = 1;
        pageNoSysDictNet = 1;
        pageNoTurbineNet = 1;
        pageNoCapitalAdjustmentNet = 1;
    }

    /**
     * Page size sent with every paged request. If the server returns 1000, 1000 and 500 rows and
     * then an empty page, pages 1 to 4 are requested and the fourth ends the sync.
     */
    private String pageSize = "1000";

    /**
     * Holds the latest call only; each new page replaces it.
     */
    private Call<List<GetFuturesBean.ScFuturesBean>> futuresCall;
    /**
     * Next page to request. The job increases it after storing a non-empty page.
     */
    private int pageNoFuturesNet = 1;
    /**
     * Parked by onSuccess and read by futuresRunnable on the job thread. Only one futures page is
     * in flight at a time, because the next request starts from the job.
     */
    private List<GetFuturesBean.ScFuturesBean> futuresDataList;
    /**
     * Newest update stamp read in initView. The same stamp is sent for every page of one run.
     */
    private String futures_MaxUpdate;
    /**
     * Sends one page request for futures. Each success chains the next page through
     * futuresRunnable, so this method is called once per page until an empty page ends the sync.
     */
    private void requestFuturesNet() {
        FuturesEntity futuresEntity  = new FuturesEntity();
        // Several data types go out together as one comma-separated string.
        futuresEntity.setDataType("F,S,LX");
        // A stamp that CommonUtils.isEmpty reports as empty is sent as an empty string.
        futuresEntity.setDateTime(CommonUtils.isEmpty(futures_MaxUpdate)?"":futures_MaxUpdate);
        futuresEntity.setPageno(""+pageNoFuturesNet);
        futuresEntity.setSize(pageSize);
        futuresCall = httpAPI.getScFutures(futuresEntity);
        futuresCall.enqueue(new BaseCallback<List<GetFuturesBean.ScFuturesBean>>() {
            @Override
            public void onSuccess(List<GetFuturesBean.ScFuturesBean> bean) {
                // The list is not stored here; it is handed to the job so the database writes run
                // through AccessJobManager.
                futuresDataList = bean;
                AccessJobManager.executeJob(futuresRunnable);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.i(TAG,"合约请求，期货onFail:"+msg);
                // A failure ends the futures sync for this run, even when earlier pages were
                // already stored.
                if (needDeleteOutDateFuturesOnFail) {
                    //只在首次失败时删除过期期货数据
                    AccessJobManager.executeJob(deleteOutDateFuturesOnFailRunnable);
                    needDeleteOutDateFuturesOnFail = false;
                }
                // A failed sync still counts once, so the run can reach totleNet even when some
                // syncs fail.
                isAllReqFinished();
            }
        });
    }

    /**
     * Never set back to true, not even by reset, so the purge on failure runs at most once for the
     * life of the singleton.
     */
    private boolean needDeleteOutDateFuturesOnFail = true;
    /**
     * Built in initNewThread and run as a job, so the purge of outdated futures and options
     * happens off the callback thread.
     */
    private Runnable deleteOutDateFuturesOnFailRunnable;

    private void initNewThread() {
        deleteOutDateFuturesOnFailRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG,"合约请求，期货onFail:deleteOutDateFutures   Thread:"+Thread.currentThread().getName());
                AccessDbManager.create(FuturesDao.class).deleteOutDateFutures();
                AccessDbManager.create(OptionsDao.class).deleteOutDateFutures();
            }
        };
    }

    /**
     * Stores a non-empty page and requests the next one, or treats an empty or null page as the
     * end of the futures sync.
     */
    private Runnable futuresRunnable = new Runnable() {
        @Override
        public void run() {
            if (futuresDataList != null && futuresDataList.size()>0){
                AccessDbManager.create(FuturesDao.class).add(futuresDataList);
                // The page number is raised before the next request, which reads it to build its
                // entity.
                pageNoFuturesNet++;
                requestFuturesNet();
                LogUtils.i(TAG,"合约请求，期货，请求未完成。。。"+futuresDataList.size()+"   Thread:"+Thread.currentThread().getName());
            }else {
                LogUtils.i(TAG,"合约请求，期货，请求完成。。。   Thread:"+Thread.currentThread().getName());
                // Outdated rows are purged from both the futures and the options tables once all
                // pages are stored.
                AccessDbManager.create(FuturesDao.class).deleteOutDateFutures();
                AccessDbManager.create(OptionsDao.class).deleteOutDateFutures();
                // The exchange lists were read at WelcomeActivity.onResume, before this sync.
                AccessDbManager.create(FuturesDao.class).getExchangeNoList();
                AccessDbManager.create(FuturesDao.class).getCFuturesExchangeNoList();
                // Counted only after the purge and the exchange-list reads have finished on this
                // job thread.
                isAllReqFinished();
            }
        }
    };

    /**
     * Stock sync state, organised like the futures fields: the latest call, the next page, the
     * parked page and the stamp.
     */
    private Call<List<GetStockBean.ScStockBean>> stockCall;
    private int pageNoStockNet = 1;
    private List<GetStockBean.ScStockBean> stockDataList;
    private String stock_MaxUpdate;
    /**
     * Requests one page of stock rows for the listed data types. It chains through stockRunnable
     * in the same way as futures.
     */
    private void requestStockNet() {
        Gson gson = new Gson();
        StockEntity stockEntity = new StockEntity();
        stockEntity.setDateTime(CommonUtils.isEmpty(stock_MaxUpdate)?"":stock_MaxUpdate);
        stockEntity.setDataType("0,2,3,4,5,6,8,9");
        stockEntity.setSize(pageSize);
        stockEntity.setPageNo(""+pageNoStockNet);
        stockCall = httpAPI.getScStock(stockEntity);
        stockCall.enqueue((new BaseCallback<List<GetStockBean.ScStockBean>>() {
            @Override
            public void onSuccess(List<GetStockBean.ScStockBean> bean) {
                stockDataList = bean;
                AccessJobManager.executeJob(stockRunnable);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.i(TAG,"合约请求，股票onFail:"+msg);
                // On failure the delete-flag purge still runs, so rows marked deleted in pages
                // stored earlier are removed before the sync is counted.
                AccessDbManager.create(StockDao.class).deleteByDelflag();
                isAllReqFinished();
            }
        }));
    }

    /**
     * Stores a non-empty stock page and requests the next, or purges flagged rows and counts the
     * sync on an empty or null page.
     */
    private Runnable stockRunnable = new Runnable() {
        @Override
        public void run() {
            if (stockDataList != null && stockDataList.size()>0){
                AccessDbManager.create(StockDao.class).add(stockDataList);
                pageNoStockNet++;
                requestStockNet();
                LogUtils.i(TAG,"合约请求，股票，请求未完成。。。"+stockDataList.size()+"   Thread:"+Thread.currentThread().getName());
            }else {
                LogUtils.i(TAG,"合约请求，股票，请求完成。。。   Thread:"+Thread.currentThread().getName());
                AccessDbManager.create(StockDao.class).deleteByDelflag();
                isAllReqFinished();
            }
        }
    };

    /**
     * The turbine sync reuses the stock bean type and the getScStock endpoint, but stores its rows
     * through TurbineDao.
     */
    private Call<List<GetStockBean.ScStockBean>> TurbineCall;
    private int pageNoTurbineNet = 1;
    private List<GetStockBean.ScStockBean> turbineDataList;
    private String turbine_MaxUpdate;
    //请求涡轮，就是仅获取权证中的涡轮
    private void requestTurbineNet() {
        StockEntity turbineEntity = new StockEntity();
        turbineEntity.setDateTime(CommonUtils.isEmpty(turbine_MaxUpdate)?"":turbine_MaxUpdate);
        // Only data type "1" is requested here; the stock sync's list of types leaves "1" out.
        turbineEntity.setDataType("1");
        turbineEntity.setSize(pageSize);
        turbineEntity.setPageNo(""+pageNoTurbineNet);
        TurbineCall = httpAPI.getScStock(turbineEntity);
        TurbineCall.enqueue((new BaseCallback<List<GetStockBean.ScStockBean>>() {
            @Override
            public void onSuccess(List<GetStockBean.ScStockBean> bean) {
                turbineDataList = bean;
                AccessJobManager.executeJob(turbineRunnable);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.i(TAG,"合约请求，涡轮onFail:"+msg);
                AccessDbManager.create(TurbineDao.class).deleteOutDateTurbine();
                isAllReqFinished();
            }
        }));
    }

    /**
     * Same paging loop as stock, ending with TurbineDao.deleteOutDateTurbine, which also runs on
     * failure.
     */
    private Runnable turbineRunnable = new Runnable() {
        @Override
        public void run() {
            if (turbineDataList != null && turbineDataList.size()>0){
                AccessDbManager.create(TurbineDao.class).add(turbineDataList);
                pageNoTurbineNet++;
                requestTurbineNet();
                LogUtils.i(TAG,"合约请求，涡轮，请求未完成。。。"+turbineDataList.size()+"   Thread:"+Thread.currentThread().getName());
            }else {
                LogUtils.i(TAG,"合约请求，涡轮，请求完成。。。"+System.currentTimeMillis()+"   Thread:"+Thread.currentThread().getName());
                AccessDbManager.create(TurbineDao.class).deleteOutDateTurbine();
                isAllReqFinished();
            }
        }
    };

    /**
     * Plate sync state: the latest call, the next page, the parked page and the stamp.
     */
    private Call<List<GetPlateBean.ScPlateBean>> plateCall;
    private int pageNoPlateNet = 1;
    private List<GetPlateBean.ScPlateBean> plateDataList;
    private String plate_MaxUpdate;
    /**
     * Requests one plate page. A failure purges flagged plate rows and counts the sync as ended.
     */
    private void requestPlateNet() {

        PlateEntity plateEntity = new PlateEntity();
        plateEntity.setSize(pageSize);
        plateEntity.setDateTime(CommonUtils.isEmpty(plate_MaxUpdate)?"":plate_MaxUpdate);
        plateEntity.setPageno(""+pageNoPlateNet);
        plateCall = httpAPI.getScPlate(plateEntity);
        plateCall.enqueue((new BaseCallback<List<GetPlateBean.ScPlateBean>>() {
            @Override
            public void onSuccess(List<GetPlateBean.ScPlateBean> bean) {
                plateDataList = bean;
                AccessJobManager.executeJob(plateRunnable);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.i(TAG, "合约请求，板块onFail:" + msg);
                AccessDbManager.create(PlateDao.class).deleteByDelflag();
                isAllReqFinished();
            }
        }));

    }

    /**
     * Stores a non-empty plate page and asks for the next page, or ends the plate sync on an empty
     * or null page.
     */
    private Runnable plateRunnable = new Runnable() {
        @Override
        public void run() {
            if (plateDataList != null && plateDataList.size()>0){
                LogUtils.i(TAG,"合约请求，板块，请求未完成。。。   Thread:"+Thread.currentThread().getName());
                AccessDbManager.create(PlateDao.class).add(plateDataList);
                pageNoPlateNet++;
                requestPlateNet();
            }else {
                LogUtils.i(TAG,"合约请求，板块，请求完成。。。   Thread:"+Thread.currentThread().getName());
                AccessDbManager.create(PlateDao.class).deleteByDelflag();
                isAllReqFinished();
            }
        }
    };

    /**
     * Fetches the block menu in one unpaged request. The rows are written directly inside the
     * callback, the result is not counted toward totleNet, and a failure is ignored.
     */
    private void requestBourse() {
        bourseCall = httpAPI.getBlockMenu();
        bourseCall.enqueue(new BaseCallback<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                LogUtils.e("requestBourse: "+bean);
                // A null data field or list would throw inside this callback.
                bourseDataList = bean.getData();
                // The result is flattened with each group's title row followed by that group's
                // entries. Two groups of 3 and 2 entries give 1 + 3 + 1 + 2 = 7 rows.
                List<BourseBean> tempList = new ArrayList<>();
                for (int i=0;i<bourseDataList.size();i++){
                    tempList.add(bourseDataList.get(i).getTitle());
                    tempList.addAll(bourseDataList.get(i).getList());
                }
                AccessDbManager.create(BourseDao.class).add(tempList);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Last block-menu call and its response data, shared by requestBourse and bourseRunnable.
     */
    private Call<GetBaseBean> bourseCall;
    private List<GetBourseDataBean> bourseDataList;
    private Runnable bourseRunnable = new Runnable() {
        @Override
        public void run() {
            if (bourseDataList != null && bourseDataList.size()>0){
                List<BourseBean> tempList = new ArrayList<>();
                for (int i=0;i<bourseDataList.size();i++){
                    tempList.add(bourseDataList.get(i).getTitle());
                    tempList.addAll(bourseDataList.get(i).getList());
                }
                AccessDbManager.create(BourseDao.class).add(tempList);
            }

            isAllReqFinished();
        }
    };

    /**
     * Upper tick sync state, with the same four roles as the other paged syncs.
     */
    private Call<List<GetUpperTickBean.ScUpperTickBean>> upperTickCall;
    private int pageNoUpperTickNet = 1;
    private List<GetUpperTickBean.ScUpperTickBean> upperTickDataList;
    private String uppertick_MaxUpdate;
    /**
     * Requests one upper tick page. Success chains through upperTickRunnable; failure purges
     * flagged rows and counts the sync.
     */
    private void requestUpperTickNet() {

        UpperTickEntity upperTickEntity = new UpperTickEntity();
        upperTickEntity.setSize(pageSize);
        upperTickEntity.setDateTime(CommonUtils.isEmpty(uppertick_MaxUpdate) ? "" : uppertick_MaxUpdate);
        upperTickEntity.setPageno(""+pageNoUpperTickNet);
        upperTickCall = httpAPI.getScUpperTick(upperTickEntity);
        upperTickCall.enqueue((new BaseCallback<List<GetUpperTickBean.ScUpperTickBean>>() {
            @Override
            public void onSuccess(List<GetUpperTickBean.ScUpperTickBean> bean) {
                upperTickDataList = bean;
                AccessJobManager.executeJob(upperTickRunnable);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.i(TAG, "合约请求，跳点onFail:" + msg);
                AccessDbManager.create(UpperTickDao.class).deleteByDelflag();
                isAllReqFinished();
            }
        }));

    }

    /**
     * Stores a non-empty upper tick page and requests the next, or purges flagged rows and counts
     * the sync on an empty page.
     */
    private Runnable upperTickRunnable = new Runnable() {
        @Override
        public void run() {
            if (upperTickDataList != null && upperTickDataList.size()>0){
                LogUtils.i(TAG,"合约请求，跳点，请求未完成。。。   Thread:"+Thread.currentThread().getName());
                AccessDbManager.create(UpperTickDao.class).add(upperTickDataList);
                pageNoUpperTickNet++;
                requestUpperTickNet();
            }else {
                LogUtils.i(TAG,"合约请求，跳点，请求完成。。。"+System.currentTimeMillis()+"   Thread:"+Thread.currentThread().getName());
                AccessDbManager.create(UpperTickDao.class).deleteByDelflag();
                isAllReqFinished();
            }
        }
    };

    /**
     * Trade IP sync state. Pages arrive as GetTradePlateBean items but are stored through
     * TradeIpDao.
     */
    private Call<List<GetTradePlateBean.ScTradePlateBean>> tradeIpCall;
    private int pageNoTradeIpNet = 1;
    private List<GetTradePlateBean.ScTradePlateBean> tradePlateDataList;
    private String tradeip_MaxUpdate;
    /**
     * Requests one trade IP page and chains through tradePlateRunnable until an empty page
     * arrives.
     */
    private void requestTradeIpNet() {

        TradeIpEntity tradeIpEntity = new TradeIpEntity();
        tradeIpEntity.setSize(pageSize);
        tradeIpEntity.setDateTime(CommonUtils.isEmpty(tradeip_MaxUpdate) ? "" : tradeip_MaxUpdate);
        tradeIpEntity.setPageno(""+pageNoTradeIpNet);
        tradeIpCall = httpAPI.getScTradeIp(tradeIpEntity);
        tradeIpCall.enqueue((new BaseCallback<List<GetTradePlateBean.ScTradePlateBean>>() {
            @Override
            public void onSuccess(List<GetTradePlateBean.ScTradePlateBean> bean) {
                tradePlateDataList = bean;
                AccessJobManager.executeJob(tradePlateRunnable);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.i(TAG, "合约请求，交易iponFail:" + msg);
                AccessDbManager.create(TradeIpDao.class).deleteByDelflag();
                isAllReqFinished();
            }
        }));

    }

    /**
     * Stores a non-empty trade IP page and requests the next, or purges flagged rows and counts
     * the sync.
     */
    private Runnable tradePlateRunnable = new Runnable() {
        @Override
        public void run() {
            if (tradePlateDataList != null && tradePlateDataList.size()>0){
                LogUtils.i(TAG,"合约请求，交易IP,请求未完成。。。   Thread:"+Thread.currentThread().getName());
                AccessDbManager.create(TradeIpDao.class).add(tradePlateDataList);
                pageNoTradeIpNet++;
                requestTradeIpNet();
            }else {
                LogUtils.i(TAG,"合约请求，交易IP,请求完成。。。   Thread:"+Thread.currentThread().getName());
                AccessDbManager.create(TradeIpDao.class).deleteByDelflag();
                isAllReqFinished();
            }
        }
    };

    /**
     * Main contract state, shared by the full sync and reqMainContractData, so the two should not
     * run at the same time.
     */
    private Call<List<GetMainContractBean.ScMainContractBean>> mainContractCall;
    private int pageNoMainContract = 1;
    private List<GetMainContractBean.ScMainContractBean> mainContractDataList;
    private String maincontract_MaxUpdate;
    /**
     * Requests one main contract page. Its end goes through isMainContractReqFinished, which
     * counts it only when requestSqliteData started it.
     */
    private void requestMainContractNet() {

        MainContractEntity futuresMainEntity = new MainContractEntity();
        futuresMainEntity.setSize(pageSize);
        futuresMainEntity.setDateTime(CommonUtils.isEmpty(maincontract_MaxUpdate) ? "" : maincontract_MaxUpdate);
        futuresMainEntity.setPageno(""+pageNoMainContract);
        mainContractCall = httpAPI.getScMainContract(futuresMainEntity);
        mainContractCall.enqueue((new BaseCallback<List<GetMainContractBean.ScMainContractBean>>() {
            @Override
            public void onSuccess(List<GetMainContractBean.ScMainContractBean> bean) {
                mainContractDataList = bean;
                // The list is read here before the null check done in the job, so a null body
                // is logged as size 0.
                Log4a.i("更新主力合约","合约请求，主力合约onSuccess mainContractDataList size = " + (mainContractDataList == null ? 0 : mainContractDataList.size()));
                AccessJobManager.executeJob(mainContractRunnable);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.i(TAG, "合约请求，主力合约onFail:" + msg);
                Log4a.i("更新主力合约","合约请求，主力合约onFail:" + msg);
                AccessDbManager.create(MainContractDao.class).deleteByDelflag();
                // Goes through isMainContractReqFinished rather than isAllReqFinished, so a failed
                // standalone refresh adds nothing to the counter.
                isMainContractReqFinished();
            }
        }));

    }

    /**
     * Stores a non-empty main contract page and requests the next, or ends this sync on an empty
     * or null page.
     */
    private Runnable mainContractRunnable = new Runnable() {
        @Override
        public void run() {
            if (mainContractDataList != null && mainContractDataList.size() > 0) {
                LogUtils.i(TAG, "合约请求，主力合约，请求未完成。。。   Thread:" + Thread.currentThread().getName());

                Log4a.i("更新主力合约","合约请求，主力合约，请求未完成。。。   Thread:" + Thread.currentThread().getName());
                AccessDbManager.create(MainContractDao.class).add(mainContractDataList);
                pageNoMainContract++;
                requestMainContractNet();
            } else {
                LogUtils.i(TAG, "合约请求，主力合约，请求完成。。。" + System.currentTimeMillis() + "   Thread:" + Thread.currentThread().getName());
                Log4a.i("更新主力合约","合约请求，主力合约，请求完成。。。" + System.currentTimeMillis() + "   Thread:" + Thread.currentThread().getName());
                AccessDbManager.create(MainContractDao.class).deleteByDelflag();
                isMainContractReqFinished();
                // Runs after a successful end, whether a full sync or a standalone refresh;
                // failures do not reach it.
                ChooseUtils.noticeUpdate();
            }
        }
    };

    /**
     * Dictionary sync state. The rows stored here decide which server hosts afterReqSysDict writes
     * into BaseUrl.
     */
    private Call<List<GetSysDictBean.SysDictBean>> sysDictCall;
    private int pageNoSysDictNet = 1;
    private List<GetSysDictBean.SysDictBean> sysdictDataList;
    private String sysdict_MaxUpdate;
    /**
     * Requests one dictionary page. Both the success path and the failure path refresh the BaseUrl
     * hosts before counting the sync.
     */
    private void requestSysDictNet() {

        SysDictEntity sysDictEntity = new SysDictEntity();
        sysDictEntity.setSize(pageSize);
        sysDictEntity.setDateTime(CommonUtils.isEmpty(sysdict_MaxUpdate) ? "" : sysdict_MaxUpdate);
        sysDictEntity.setPageno(""+pageNoSysDictNet);
        sysDictCall = httpAPI.getSysDict(sysDictEntity);
        sysDictCall.enqueue((new BaseCallback<List<GetSysDictBean.SysDictBean>>() {
            @Override
            public void onSuccess(List<GetSysDictBean.SysDictBean> bean) {
                sysdictDataList = bean;
                AccessJobManager.executeJob(sysdictRunnable);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.i(TAG, "合约请求，字典onFail:" + msg);
                // On failure the flag is set before the host refresh; on success it is set after
                // it.
                isSysDictReqFinished = true;
                AccessDbManager.create(SysDictDao.class).deleteByDelflag();
                // After a failure the hosts come from whatever dictionary rows are already in the
                // table, including rows from earlier runs.
                afterReqSysDict();
                isAllReqFinished();
            }
        }));

    }
    /**
     * Stores a non-empty dictionary page and requests the next. On an empty page it purges flagged
     * rows, refreshes hosts, flags the dictionary as finished and counts the sync.
     */
    private Runnable sysdictRunnable = new Runnable() {
        @Override
        public void run() {
            if (sysdictDataList != null && sysdictDataList.size() > 0) {
                LogUtils.i(TAG, "合约请求，字典，请求未完成。。。   Thread:" + Thread.currentThread().getName());
                AccessDbManager.create(SysDictDao.class).add(sysdictDataList);
                pageNoSysDictNet++;
                requestSysDictNet();
            } else {
                LogUtils.i(TAG, "合约请求，字典，请求完成。。。" + System.currentTimeMillis() + "   Thread:" + Thread.currentThread().getName());
                AccessDbManager.create(SysDictDao.class).deleteByDelflag();
                //字典请求完之后，根据字典更新各服务地址
                afterReqSysDict();
                isSysDictReqFinished = true;
                isAllReqFinished();
            }
        }
    };

    /**
     * Refreshes main contracts alone, starting from their current stored stamp and page 1. Its end
     * is not counted in reqFinishedCount, which counts the syncs of requestSqliteData.
     */
    public void reqMainContractData() {
        // Unlike the full sync, this reads the stamp from the database on every call, so it works
        // even after reset has cleared the field.
        maincontract_MaxUpdate = AccessDbManager.create(MainContractDao.class).getMaxUpDate();
        Log4a.i("更新主力合约","合约请求，主力合约MaxUpdate = " + maincontract_MaxUpdate);
        // Restarting at page 1 keeps the paging from continuing where an earlier run stopped.
        pageNoMainContract = 1;
        requestMainContractNet();
    }

    /**
     * desc 字典请求完之后，根据字典更新各服务地址
     */
    private void afterReqSysDict() {
        // Four lookups from the stored dictionary. Each value, when present, replaces a static
        // host in BaseUrl that other HTTP code reads.
        String tuiSongIP = AccessDbManager.create(SysDictDao.class).getTuiSongIP();
        String stockPickIP = AccessDbManager.create(SysDictDao.class).getStockPickIP();
        String httpLive_common = AccessDbManager.create(SysDictDao.class).getLiveUrl("COMMON");
        String voiceAddr = AccessDbManager.create(SysDictDao.class).getDaHelperVoiceIP();

        // A null lookup leaves the current host unchanged, so a missing dictionary entry keeps the
        // earlier address.
        if (tuiSongIP != null) BaseUrl.httpHost_TuiSong = tuiSongIP;
        if (stockPickIP != null) BaseUrl.httpHost_StockPick =stockPickIP;
        if (httpLive_common != null) BaseUrl.HTTP_HOST_LIVE=httpLive_common;
        if (voiceAddr != null) BaseUrl.HTTP_DA_HELPER_VOICE_ADDR=voiceAddr;
    }

    /**
     * Assigned only in initView; every request method dereferences it.
     */
    private HttpAPI httpAPI;
    private void initNet() {
    }

    /**
     * Expected number of counted syncs for the current run, set by requestSqliteData to 6 or 9.
     */
    private int totleNet = 0;

    /**
     * Public completion flag. It is true only after the count reaches totleNet and goes back to
     * false on each earlier count of the next run.
     */
    public boolean isReqFinished = false;//全部请求完成

    /**
     * Set when the dictionary sync ends or fails. reset leaves it alone, so once set it stays
     * true.
     */
    public boolean isSysDictReqFinished = false;//字典请求完成

    /**
     * Capital adjustment sync state, used only on the flavor that also syncs stock and turbine.
     */
    private Call<List<GetCapitalAdjustmentBean.ScCapitalAdjustmentBean>> capitalAdjustmentCall;
    private int pageNoCapitalAdjustmentNet = 1;
    private List<GetCapitalAdjustmentBean.ScCapitalAdjustmentBean> capitalAdjustmentList;
    private String capitalAdjustment_MaxUpdate;
    /**
     * Requests one capital adjustment page. It chains through capitalAdjustmentRunnable until an
     * empty page arrives, and a failure purges flagged rows and counts the sync.
     */
    private void requestCapitalAdjustmentNet() {

        CapitalAdjustmentEntity capitalAdjustmentEntity = new CapitalAdjustmentEntity();
        capitalAdjustmentEntity.setDateTime(CommonUtils.isEmpty(capitalAdjustment_MaxUpdate) ? "" : capitalAdjustment_MaxUpdate);
        capitalAdjustmentEntity.setSize(pageSize);
        capitalAdjustmentEntity.setPageno(""+pageNoCapitalAdjustmentNet);
        capitalAdjustmentCall = httpAPI.getCapitalAdjustment(capitalAdjustmentEntity);
        capitalAdjustmentCall.enqueue((new BaseCallback<List<GetCapitalAdjustmentBean.ScCapitalAdjustmentBean>>() {
            @Override
            public void onSuccess(List<GetCapitalAdjustmentBean.ScCapitalAdjustmentBean> bean) {
                capitalAdjustmentList = bean;
                AccessJobManager.executeJob(capitalAdjustmentRunnable);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.i(TAG, "合约请求，资本调整onFail:" + msg);
                AccessDbManager.create(CapitalAdjustmentDao.class).deleteByDelflag();
                isAllReqFinished();
            }
        }));

    }

    /**
     * Stores a non-empty capital adjustment page and asks for the next, or ends this sync on an
     * empty or null page.
     */
    private Runnable capitalAdjustmentRunnable = new Runnable() {
        @Override
        public void run() {
            if (capitalAdjustmentList != null && capitalAdjustmentList.size() > 0) {
                LogUtils.i(TAG, "合约请求，资本调整，请求未完成。。。   Thread:" + Thread.currentThread().getName());
                AccessDbManager.create(CapitalAdjustmentDao.class).add(capitalAdjustmentList);
                pageNoCapitalAdjustmentNet++;
                requestCapitalAdjustmentNet();
            } else {
                LogUtils.i(TAG, "合约请求，资本调整，请求完成。。。" + System.currentTimeMillis() + "   Thread:" + Thread.currentThread().getName());
                AccessDbManager.create(CapitalAdjustmentDao.class).deleteByDelflag();
                // This is one of the three extra counts that make totleNet 9 on that flavor.
                isAllReqFinished();
            }
        }
    };
}
