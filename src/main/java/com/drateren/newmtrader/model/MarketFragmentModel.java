/*
 * Fetches the main market list for one exchange and turns its sections into display rows. A
 * fragment, or a fragment name, is mapped to an exchange code, which also picks the block numbers
 * sent in the request. The answer goes either straight to the matching fragment type or to the
 * callback stored by setCallback. Four processing methods each take one section of that answer and
 * look its symbols up in the local stock database. They copy live price fields onto the matched
 * records on an io thread, then hand the finished list to the view on the main thread.
 */
package com.drateren.newmtrader.model;

import android.content.Context;
import android.util.Log;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.business.requestbean.StockMarketReqHttp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.http.BaseModel;
import com.dalverix.android.common.businessmodel.http.entity.stockmarket.GetMainTotalListEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetMainTotalList;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.WordUtils;
import com.google.gson.Gson;
import com.drateren.newmtrader.fragment.market.markets.MarketHKStockFragment;
import com.drateren.newmtrader.fragment.market.markets.MarketKRStockFragment;
import com.drateren.newmtrader.fragment.market.markets.MarketSGStockFragment;
import com.drateren.newmtrader.fragment.market.markets.MarketUSStockFragment;
import com.drateren.newmtrader.fragment.market.markets.iview.IMarketView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 市场报价页面数据交互层
 */
public class MarketFragmentModel extends BaseModel{
    private Context context;        //上下文

    //页面请求list数据成功回调的接口
    private MarketListCallback callback;

    /**
     * Receives the raw answer from the name-based request; setCallback must be called before the
     * answer arrives, or the answer is dropped.
     */
    public interface MarketListCallback {
        void onListGetSuccess(GetMainTotalList list);
    }

    public MarketFragmentModel(Context context) {
        this.context = context;
    }

    public void setCallback(MarketListCallback callback) {
        this.callback = callback;
    }

    /**
     * 请求列表数据，成功后交给对应的fragment
     */
    public void getMainTotalList(BaseFragment fragment){
        // The fragment's name decides the exchange; an unrecognised name ends the call with no
        // request and no update.
        String exchangeNo = getExchangeNo(fragment.getFragmentName());
        if (exchangeNo == null){
            return;
        }
        GetMainTotalListEntity entity = new GetMainTotalListEntity();
        entity.setExchangeNo(exchangeNo);
        // The delay flag is derived from the exchange code alone, so it is the same for every
        // request to one exchange.
        entity.setDelayFlag(WordUtils.delayFlag(exchangeNo));
        // Example: "MarketUSStockFragment" gives "NASD", which requests blocks 2, 3, 4, 6 and 7.
        entity.setBlocks(getIntListByExno(exchangeNo));
        StockMarketReqHttp.getMainList(entity, new StockMarketReqHttp.AfterReqResult<GetMainTotalList>() {
            @Override
            public void reqSuccess(GetMainTotalList bean) {
                afterGetMainTotalList(fragment, bean);
            }

            // A failed request is ignored, so the fragment keeps whatever it showed before.
            @Override
            public void reqFail(String failInfo) {
            }
        });
    }

    /**
     * 请求列表数据，成功后通过callback回调
     */
    public void getMainTotalList(String fragmentName){
        // Same request as the fragment overload, but the answer goes to the stored callback
        // instead of being routed by fragment type.
        String exchangeNo = getExchangeNo(fragmentName);
        if (exchangeNo == null){
            return;
        }
        GetMainTotalListEntity entity = new GetMainTotalListEntity();
        entity.setExchangeNo(exchangeNo);
        entity.setDelayFlag(WordUtils.delayFlag(exchangeNo));
        entity.setBlocks(getIntListByExno(exchangeNo));
        StockMarketReqHttp.getMainList(entity, new StockMarketReqHttp.AfterReqResult<GetMainTotalList>() {
            @Override
            public void reqSuccess(GetMainTotalList bean) {
                // The field is read when the answer arrives, so a callback set after the request
                // started is still used.
                if (callback != null) {
                    callback.onListGetSuccess(bean);
                }
            }

            @Override
            public void reqFail(String failInfo) {

            }
        });
    }

    /**
     * 请求成功后，将数据传送给对应的fragment
     * @param fragment
     */
    private void afterGetMainTotalList(BaseFragment fragment, GetMainTotalList bean){
        // A null answer stops here, before any fragment is touched.
        if (bean == null){
            return;
        }
        String datastr = new Gson().toJson(bean);
        Log.i("testcoffee", "datastr = " + datastr);
        // Only the four market fragment types receive data, each through its own method; any other
        // fragment gets nothing.
        if (fragment instanceof MarketHKStockFragment) {
            ((MarketHKStockFragment) fragment).getHKMainTotalList(bean);
        } else if (fragment instanceof MarketUSStockFragment) {
            ((MarketUSStockFragment) fragment).getUSMainTotalList(bean);
        } else if (fragment instanceof MarketKRStockFragment) {
            ((MarketKRStockFragment) fragment).getKRMainTotalList(bean);
        } else if (fragment instanceof MarketSGStockFragment) {
            ((MarketSGStockFragment) fragment).getSGMainTotalList(bean);
        }
    }


    /**
     * 根据fragment根据类型获取交易所
     * @param fragmentName
     */
    private String getExchangeNo(String fragmentName) {
        // Accepts both the short keys and the fragment class names, so both request overloads
        // share this table. "hu_stock" and "shen_stock" exist only as short keys. Any other name
        // returns null, which callers treat as "no request".
        String exchangeNo = null;
        switch (fragmentName) {
            case "hk_stock":
            case "MarketHKStockFragment":
                exchangeNo = "HKEX";
                break;
            case "us_stock":
            case "MarketUSStockFragment":
                exchangeNo = "NASD";
                break;
            case "sg_stock":
            case "MarketSGStockFragment":
                exchangeNo = "SGXQ";
                break;
            case "hu_stock":
                exchangeNo = "XSSC";
                break;
            case "shen_stock":
                exchangeNo = "XSEC";
                break;
            case "kr_stock":
            case "MarketKRStockFragment":
                exchangeNo = "KRX";
                break;
        }
        return exchangeNo;
    }

    /**
     * 根据exchangeNo 返回需要请求的blocks数组 GetMainTotalList
     */
    private List<Integer> getIntListByExno(String exchangeNo) {
        List<Integer> blocksList = new ArrayList<>();
        // Every code that getExchangeNo can return has a case here, so those requests never send
        // an empty block list. HKEX asks for blocks 1 to 6, NASD for 2, 3, 4, 6 and 7, SGXQ and
        // KRX for 2, 3, 4 and 6, and the two XS codes for 3 and 4; any other code gives an empty
        // list.
        switch (exchangeNo) {
            case "HKEX":
                blocksList.add(1);
                blocksList.add(2);
                blocksList.add(3);
                blocksList.add(4);
                blocksList.add(5);
                blocksList.add(6);
                break;
            case "NASD":
                blocksList.add(2);
                blocksList.add(3);
                blocksList.add(4);
                blocksList.add(6);
                blocksList.add(7);
                break;
            case "SGXQ":
                blocksList.add(2);
                blocksList.add(3);
                blocksList.add(4);
                blocksList.add(6);
                break;
            case "KRX":
                blocksList.add(2);
                blocksList.add(3);
                blocksList.add(4);
                blocksList.add(6);
                break;
            case "XSSC":
                blocksList.add(3);
                blocksList.add(4);
                break;
            case "XSEC":
                blocksList.add(3);
                blocksList.add(4);
                break;
        }
        return blocksList;
    }

    /**
     * 处理港股涨幅排行列表
     */
    public void getHKZhangfuList(GetMainTotalList listBean, IMarketView iMarketView) {
        // Rows are built on an io thread and delivered on the main thread, so the database lookup
        // stays off the UI thread.
        Observable.create((ObservableOnSubscribe<List<ContractInfo>>) emitter -> {
            // listBean and its data must be non-null; an exception here goes to onError, which
            // does nothing, so the view gets no call.
            List<GetMainTotalList.DataBean._$3Bean> list = listBean.getData().get_$3();
            List<ContractInfo> infoList = new ArrayList<>();
            if (list != null) {
                if (!list.isEmpty()) {
                    // The header row (type 0) is added only when the section has entries. For an
                    // empty section the map stays empty, nothing matches, and the view receives an
                    // empty list.
                    infoList.add(new ContractInfo(0));     //添加头部
                }
                //筛选需请求的商品
                List<String> combineList = new ArrayList<>();
                //组装相应 map键值对
                HashMap<String, GetMainTotalList.DataBean._$3Bean> maps = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    GetMainTotalList.DataBean._$3Bean code = list.get(i);
                    if (code != null) {
                        // Keyed by commodity number, so if the section lists a number twice, the
                        // later entry wins.
                        maps.put(code.getCommodityNo(), code);
                        combineList.add(StringUtils.combineString(code.getExchangeNo(), code.getCommodityNo()));
                    }
                }
                //需要请求的代码
                String combineStr = StringUtils.combineString(combineList, ",");

                //从数据库拿出相关信息
                List<ContractInfo> optionList = AccessDbManager.create(StockDao.class).
                        getMyChooseContractInfoList(null, null, combineStr.split(","));
                // Rows follow the database result order, not the server order. A stored record is
                // kept only if its contract number matches a commodity number in the section, so
                // symbols missing from the database are dropped.
                for (int i = 0; i < optionList.size(); i++) {
                    ContractInfo info = optionList.get(i);
                    if (info != null) {
                        GetMainTotalList.DataBean._$3Bean newData = maps.get(info.getContractNo());
                        if (newData != null) {
                            // Live values overwrite the stored record's price, fall and rose
                            // fields before the record is added.
                            info.setCurrPrice(String.valueOf(newData.getCurrentPrice()));
                            info.setFall(String.valueOf(newData.getUpDown()));
                            info.setRose(String.valueOf(newData.getUpDownRate()));
                            infoList.add(info);
                        }
                    }
                }

            }
            // Emitted even when the section is null, so the view then receives an empty list;
            // onComplete is never sent.
            emitter.onNext(infoList);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ContractInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<ContractInfo> value) {
                        // With a null view, the built rows are simply discarded.
                        if (iMarketView != null) {
                            iMarketView.onListReceived(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 处理港股振幅排行列表
     */
    public void getHKZhenfuList(GetMainTotalList listBean, IMarketView iMarketView) {
        // Same lookup and matching as the rise ranking, but it reads section get_$4 and fills the
        // zhengfu field from getSharePercent instead of setting fall.
        Observable.create((ObservableOnSubscribe<List<ContractInfo>>) emitter -> {
            List<GetMainTotalList.DataBean._$4Bean> list = listBean.getData().get_$4();
            List<ContractInfo> infoList = new ArrayList<>();
            if (list != null) {
                if (!list.isEmpty()) {
                    infoList.add(new ContractInfo(0));     //添加头部
                }
                //筛选需请求的商品
                List<String> combineList = new ArrayList<>();
                //组装相应 map键值对
                HashMap<String, GetMainTotalList.DataBean._$4Bean> maps = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    GetMainTotalList.DataBean._$4Bean code = list.get(i);
                    if (code != null) {
                        maps.put(code.getCommodityNo(), code);
                        combineList.add(StringUtils.combineString(code.getExchangeNo(), code.getCommodityNo()));
                    }
                }
                //需要请求的代码
                String combineStr = StringUtils.combineString(combineList, ",");

                //从数据库拿出相关信息
                List<ContractInfo> optionList = AccessDbManager.create(StockDao.class).
                        getMyChooseContractInfoList(null, null, combineStr.split(","));
                for (int i = 0; i < optionList.size(); i++) {
                    ContractInfo info = optionList.get(i);
                    if (info != null) {
                        GetMainTotalList.DataBean._$4Bean newData = maps.get(info.getContractNo());
                        if (newData != null) {
                            info.setCurrPrice(String.valueOf(newData.getCurrentPrice()));
                            info.setZhengFu(String.valueOf(newData.getSharePercent()));     //振幅
                            info.setRose(String.valueOf(newData.getUpDownRate()));
                            infoList.add(info);
                        }
                    }
                }

                // Here the emit sits inside the null check, so a null section leaves the view
                // without any call, unlike the rise ranking.
                emitter.onNext(infoList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ContractInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<ContractInfo> value) {
                        if (iMarketView != null) {
                            iMarketView.onListReceived(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 处理新股认购列表
     */
    public void getHkNewStockList(GetMainTotalList listBean, IMarketView iMarketView) {
        // Unlike the other lists, each matched row is a fresh ContractInfo built from the server
        // entry, and only the name is taken from the database record.
        Observable.create((ObservableOnSubscribe<List<ContractInfo>>) emitter -> {
            List<GetMainTotalList.DataBean._$5Bean> list = listBean.getData().get_$5();
            List<ContractInfo> infoList = new ArrayList<>();
            if (list != null) {
                if (!list.isEmpty()) {
                    infoList.add(new ContractInfo(0));     //添加头部
                }
                //筛选需请求的商品
                List<String> combineList = new ArrayList<>();
                //组装相应 map键值对
                HashMap<String, GetMainTotalList.DataBean._$5Bean> maps = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    GetMainTotalList.DataBean._$5Bean code = list.get(i);
                    if (code != null) {
                        maps.put(code.getCommodityNo(), code);
                        combineList.add(StringUtils.combineString(code.getExchangeNo(), code.getCommodityNo()));
                    }
                }
                //需要请求的代码
                String combineStr = StringUtils.combineString(combineList, ",");

                //从数据库拿出相关信息
                List<ContractInfo> optionList = AccessDbManager.create(StockDao.class).
                        getMyChooseContractInfoList(null, null, combineStr.split(","));
                for (int i = 0; i < optionList.size(); i++) {
                    ContractInfo info = optionList.get(i);
                    if (info != null) {
                        GetMainTotalList.DataBean._$5Bean newData = maps.get(info.getContractNo());
                        if (newData != null) {
                            ContractInfo newInfo = new ContractInfo(0);
                            newInfo.setContractNo(newData.getCommodityNo());
                            newInfo.setExchangeNo(newData.getExchangeNo());
                            newInfo.setContractName(info.getContractName());        //商品名
                            // Joins the exchange and contract numbers with a comma, in the same
                            // order as the codes sent to the database query.
                            newInfo.setExchange_Contract(newInfo.getExchangeNo() + "," + newInfo.getContractNo());
                            newInfo.setCommodityType("10");     //商品类型
                            newInfo.setCurrPrice(String.valueOf(newData.getCurrentPrice()));    //现价
                            newInfo.setRose(String.valueOf(newData.getUpDownRate()));           //涨幅
                            newInfo.setIssuePrice(String.valueOf(newData.getPrice()));          //（发售）价格
                            newInfo.setTotalRose(String.valueOf(newData.getTotalUpDownRate())); //总涨幅
                            infoList.add(newInfo);
                        }
                    }
                }

            }
            // As in the rise ranking, this emits even for a null section, giving the view an empty
            // list.
            emitter.onNext(infoList);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ContractInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<ContractInfo> value) {
                        if (iMarketView != null) {
                            iMarketView.onListReceived(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 处理港股热股
     */
    public void getHKHotStockList(GetMainTotalList listBean, IMarketView iMarketView) {
        // Reads section get_$6 and refreshes only the current price and rise rate on matched
        // records; it emits only when the section is not null.
        Observable.create((ObservableOnSubscribe<List<ContractInfo>>) emitter -> {
            List<GetMainTotalList.DataBean._$6Bean> list = listBean.getData().get_$6();
            List<ContractInfo> infoList = new ArrayList<>();
            if (list != null) {
                if (!list.isEmpty()) {
                    infoList.add(new ContractInfo(0));     //添加头部
                }
                //筛选需请求的商品
                List<String> combineList = new ArrayList<>();
                //组装相应 map键值对
                HashMap<String, GetMainTotalList.DataBean._$6Bean> maps = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    GetMainTotalList.DataBean._$6Bean code = list.get(i);
                    if (code != null) {
                        maps.put(code.getCommodityNo(), code);
                        combineList.add(StringUtils.combineString(code.getExchangeNo(), code.getCommodityNo()));
                    }
                }
                //需要请求的代码
                String combineStr = StringUtils.combineString(combineList, ",");

                //从数据库拿出相关信息
                List<ContractInfo> optionList = AccessDbManager.create(StockDao.class).
                        getMyChooseContractInfoList(null, null, combineStr.split(","));
                for (int i = 0; i < optionList.size(); i++) {
                    ContractInfo info = optionList.get(i);
                    if (info != null) {
                        GetMainTotalList.DataBean._$6Bean newData = maps.get(info.getContractNo());
                        if (newData != null) {
                            info.setCurrPrice(String.valueOf(newData.getCurrentPrice()));
                            info.setRose(String.valueOf(newData.getUpDownRate()));
                            infoList.add(info);
                        }
                    }
                }

                emitter.onNext(infoList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ContractInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<ContractInfo> value) {
                        if (iMarketView != null) {
                            iMarketView.onListReceived(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
