/*
 * Reads lists of SFuture exchanges, commodity names and contracts from the local database. Each
 * call gets a FuturesDao from AccessDbManager, forwards its arguments and returns the DAO's list
 * unchanged. The constructor keeps nothing from the Context it receives.
 */
package com.drateren.newmtrader.mvp.mvpmodel;

import android.content.Context;

import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.manager.AccessDbManager;

import java.util.List;

public class SFutureModel {

    public SFutureModel(Context context) {
    }

    //获取SFuture的交易所列表
    public List<String> getSFutureExnoList(){
        return AccessDbManager.create(FuturesDao.class).getSFutureExList();
    }

    //根据交易所号获取其下SFuture的商品名
    public List<String> getSFutureCommodityNameList(String exno){
        return AccessDbManager.create(FuturesDao.class).getSFutureCommodityNameList(exno);
    }

    //根据交易所号和商品名获取商品List
    public List<ContractInfo> getSFutureList(String exno, String commodityNo){
        return AccessDbManager.create(FuturesDao.class).getSFutureList(exno,commodityNo);
    }
}
