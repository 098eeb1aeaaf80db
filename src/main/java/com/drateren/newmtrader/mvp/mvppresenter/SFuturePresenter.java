/*
 * Loads SFuture exchanges, commodity names and contract lists from SFutureModel and pushes each
 * result to the ISFutureView given at construction. Loading exchanges remembers the first one as
 * selected, and getSelectedExno returns it. Commodity names come back with a localized "all" entry
 * in front. Contract lists are passed through unchanged.
 */
package com.drateren.newmtrader.mvp.mvppresenter;

import android.content.Context;

import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.mvp.mvpmodel.SFutureModel;
import com.drateren.newmtrader.mvp.mvpview.ISFutureView;

import java.util.ArrayList;
import java.util.List;

public class SFuturePresenter extends BasePresenter {
    private ISFutureView iSFutureView;
    private SFutureModel sFutureModel;
    private Context context;
    private String selectedExno;
    private List<String> commNameList;

    public SFuturePresenter(Context context,ISFutureView view) {
        this.context = context;
        iSFutureView = view;
        sFutureModel = new SFutureModel(context);
        commNameList = new ArrayList<>();
    }

    @Override
    public void onMvpStart() {
        super.onMvpStart();
    }

    @Override
    public void onMvpStop() {
        super.onMvpStop();
    }

    //获取SFuture的交易所列表，默认选中第一个
    public void getSFutureExnoList(){
        if(sFutureModel == null){
            return;
        }
        List<String> exnos = sFutureModel.getSFutureExnoList();
        // For a null or empty list the view is not called, and selectedExno keeps its previous
        // value, which is null before any load.
        if(exnos != null && exnos.size() > 0){
            selectedExno = exnos.get(0);
            iSFutureView.afterGetSFutureExList(exnos);
        }
    }

    //根据交易所号获取其下SFuture的商品名，首项为默认的"全部"
    public void getSFutureComNameList(String exno){
        if(sFutureModel == null){
            return;
        }
        List<String> commodityNameList = sFutureModel.getSFutureCommodityNameList(exno);
        // The same list object is cleared, refilled and handed to the view on each call, so the
        // view holds a list that later calls change.
        commNameList.clear();
        if(commodityNameList != null){
            commNameList.addAll(commodityNameList);
        }
        // The default entry is inserted after the copy, so a null or empty result still gives the
        // view a list with one item.
        commNameList.add(0,getDefaultString());
        iSFutureView.afterGetSFutureCommNameList(commNameList);
    }

    //根据交易所号和商品名获取商品List
    public void getSFutureInfoList(String exno, String commodityNo){
        // Only this loader also checks the view for null; the list, which may be null, is passed
        // on unchanged.
        if(sFutureModel == null || iSFutureView == null){
            return;
        }
        List<ContractInfo> contractInfoList = sFutureModel.getSFutureList(exno,commodityNo);
        iSFutureView.afterGetSFutureList(contractInfoList);
    }

    public String getDefaultString(){
        // Relies on the context given to the constructor being non-null.
        return context.getString(R.string.tab1fragment_allcontractinfo);
    }

    public String getSelectedExno(){
        return selectedExno;
    }

}
