/*
 * Downloads stock option contracts page by page into the local database while a loading dialog is
 * shown, then announces the end through EventBus. reqStockOption resets the page to 1, reads the
 * latest stored update time and fetches the first page. Each successful page is posted to a
 * Handler, whose runnable saves the rows, increments pageNo and requests the next page. A null or
 * empty page ends the loop, and so does a failed request. In either case deleteByDelflag runs, the
 * dialog closes and a new instance built with isSuccess true is posted as the completion event.
 * pageNo, MaxUpdate, exchangeNo and stockNo are instance state shared across every page of one
 * download.
 */
package com.dalverix.android.common.business.requestbean;

import android.content.Context;
import android.os.Handler;

import com.dalverix.android.common.R;
import com.dalverix.android.common.businessmodel.http.entity.StockOptionEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetStockOptionContractBean;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.view.LoadingDialogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 合约请求，个股期权合约
 */
public class StockOptionReqHttp {

    private final String TAG = getClass().getSimpleName();

    private Context context;//上下文
    private LoadingDialogUtils waitDialog;//等待框
    private HttpAPI httpAPI;//网络请求
    /**
     * Holds the latest page, written by the network callback and read by the runnable.
     */
    private List<GetStockOptionContractBean.ScStockOptionContractBean> stockOptionContractDataList;
    private Call<List<GetStockOptionContractBean.ScStockOptionContractBean>> stockOptionContractCall;
    private Handler handler;
    private boolean isSuccess;
    private String exchangeNo;//交易所
    private String stockNo;//合约代码
    /**
     * Sent as a string; a page with 1000 rows is followed by another request, and the loop stops
     * only when a page comes back null or empty.
     */
    private String pageSize = "1000";//单页条数
    private int pageNo = 1;//页数
    private String MaxUpdate;//更新时间
    private Runnable stockOptionContractRunnable;
    /**
     * Handler() binds to the Looper of the constructing thread, so this constructor must run on a
     * thread with a Looper, and the runnable later runs on that thread.
     */
    public StockOptionReqHttp(Context context){
        this.context = context;
        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        handler = new Handler();
        waitDialog = new LoadingDialogUtils(context);
        stockOptionContractRunnable = new Runnable() {
            @Override
            public void run() {
                // For example, if pages 1 and 2 return rows and page 3 returns none, three
                // requests are made, two pages are saved and then the finishing branch runs.
                if(stockOptionContractDataList != null && stockOptionContractDataList.size()>0){
                    AccessDbManager.create(StockOptionContractDao.class).add(stockOptionContractDataList);//数据库保存请求到的数据
                    pageNo++;
                    requestStockOptionContractNet();
                }else {
                    LogUtils.i("合约请求，个股期权合约，请求完成。。。"+System.currentTimeMillis()+ "   Thread:" + Thread.currentThread().getName());
                    // Cleanup runs once, only after the last page, so it sees every row saved by
                    // earlier pages.
                    AccessDbManager.create(StockOptionContractDao.class).deleteByDelflag();
                    waitDialog.disMissDialog();
                    // The event is a separate instance made by the private constructor;
                    // subscribers check it with isSuccess().
                    EventBus.getDefault().post(new StockOptionReqHttp(true));//请求完成
                }
            }
        };
    }
    /**
     * Used only to build EventBus payloads; it sets no context, dialog, handler or API proxy.
     */
    private StockOptionReqHttp(boolean isSuccess){
        this.isSuccess =isSuccess;
    }
    /**
     * 请求股票期权合约
     */
    public void reqStockOption(String exchangeNo,String no){
        this.exchangeNo = exchangeNo;
        stockNo = no;
        pageNo = 1;
        // Read once per download, so every page request sends the same dateTime filter.
        MaxUpdate = AccessDbManager.create(StockOptionContractDao.class).getMaxUpDate(exchangeNo,no);
        requestStockOptionContractNet();
    }

    /**
     * 个股期权合约请求
     */
    private void requestStockOptionContractNet(){
        // The dialog is shown again before each page request and is closed only in the finishing
        // branch or on failure.
        waitDialog.showLoadingDialog(null, context.getString(R.string.stockoption_download));
        StockOptionEntity stockOptionEntity = new StockOptionEntity();
        stockOptionEntity.setSize(pageSize);
        // When CommonUtils.isEmpty reports MaxUpdate as empty, an empty string is sent in its
        // place.
        stockOptionEntity.setDateTime(CommonUtils.isEmpty(MaxUpdate)?"":MaxUpdate);
        stockOptionEntity.setPageNo(pageNo+"");
        stockOptionEntity.setExchangeNo(exchangeNo);
        stockOptionEntity.setStrikeCommodityNo(stockNo);
        stockOptionContractCall = httpAPI.getScStockOptionContract(stockOptionEntity);
        stockOptionContractCall.enqueue(new BaseCallback<List<GetStockOptionContractBean.ScStockOptionContractBean>>() {
            @Override
            public void onSuccess(List<GetStockOptionContractBean.ScStockOptionContractBean> scStockOptionContractBeans) {
                // 保存数据到数据库
                stockOptionContractDataList = scStockOptionContractBeans;
                // Database work is deferred to the Handler's thread rather than done inside the
                // network callback.
                handler.post(stockOptionContractRunnable);
            }

            @Override
            public void onFail(String errMsg) {
                LogUtils.i(TAG, "合约请求，个股期权合约onFail::" + errMsg);
                // A failure on any page ends the loop at once; pages saved earlier stay, and the
                // same cleanup and completion event follow.
                AccessDbManager.create(StockOptionContractDao.class).deleteByDelflag();
                waitDialog.disMissDialog();
                EventBus.getDefault().post(new StockOptionReqHttp(true));//请求完成
            }
        });
    }

    /**
     * Meaningful only on the event instances posted at completion.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Lets the owner close the dialog, for example when the screen goes away during a download.
     */
    public void dismiss(){
        if(waitDialog != null){
            waitDialog.disMissDialog();
        }
    }

}
