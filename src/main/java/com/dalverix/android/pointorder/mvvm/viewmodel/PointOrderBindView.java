/*
 * Connects the inflated point-order layout to a BasePointOrderProxyView. It looks up each widget
 * by id and stores it straight into the proxy's fields, then passes the root to the proxy's
 * initView. ensureUI keeps this order, so every field is assigned before initView runs.
 */
package com.dalverix.android.pointorder.mvvm.viewmodel;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.IBindView;
import com.dalverix.android.pointorder.R;
import com.dalverix.android.pointorder.widget.ControlClickRecyclerView;

/**
 * 基础View界面类
 */
public class PointOrderBindView implements IBindView {

    /**
     * The proxy whose view fields are filled; it is also the object that receives initView.
     */
    private BasePointOrderProxyView proxyView;

    public PointOrderBindView(BasePointOrderProxyView proxyView) {
        this.proxyView = proxyView;
    }

    @Override
    public void ensureUI(View roorView) {
        bindView(roorView);
        proxyView.initView(roorView);
    }

    /**
     * Widgets are found under the given root. A missing id leaves its field null, and a widget of
     * a different class than the cast throws ClassCastException here, not later.
     */
    private void bindView(View roorView) {
        proxyView.llRoot = (LinearLayout) roorView.findViewById(R.id.ll_pointorder);
        proxyView.gap = roorView.findViewById(R.id.fragment_pointorder_gap);
        proxyView.tvTotal = (TextView) roorView.findViewById(R.id.layout_order_ll_total);
        proxyView.layoutProfit = (RelativeLayout) roorView.findViewById(R.id.layout_order_ll_quanyi);
        proxyView.tvAvailable = (TextView) roorView.findViewById(R.id.layout_order_ll_available);
        proxyView.tvCancelBuyorder = (TextView) roorView.findViewById(R.id.tv_cancel_buyorder);
        proxyView.etBuynum = (EditText) roorView.findViewById(R.id.et_buynum);
        proxyView.etSalenum = (EditText) roorView.findViewById(R.id.et_salenum);
        proxyView.buyNumLayout = (LinearLayout) roorView.findViewById(R.id.pointorder_list_set_buysale_buynum_layout);
        proxyView.saleNumLayout = (LinearLayout) roorView.findViewById(R.id.pointorder_list_set_buysale_salenum_layout);
        proxyView.tvCancelSaleorder = (TextView) roorView.findViewById(R.id.tv_cancel_saleorder);
        proxyView.tvSelectinfoBuysale = (TextView) roorView.findViewById(R.id.tv_selectinfo_buysale);
        proxyView.tvSelectinfoNum = (TextView) roorView.findViewById(R.id.tv_selectinfo_num);
        proxyView.tvSelectinfoPrice = (TextView) roorView.findViewById(R.id.tv_selectinfo_price);
        proxyView.tvSelectinfoProfit = (TextView) roorView.findViewById(R.id.tv_selectinfo_profit);
        proxyView.tvTotalBuyorder = (TextView) roorView.findViewById(R.id.tv_total_buyorder);
        proxyView.tvTotalFivemarketBuynum = (TextView) roorView.findViewById(R.id.tv_total_fivemarket_buynum);
        proxyView.tvTotalFivemarketSalenum = (TextView) roorView.findViewById(R.id.tv_total_fivemarket_salenum);
        proxyView.tvTotalSaleorder = (TextView) roorView.findViewById(R.id.tv_total_saleorder);
        proxyView.llSelectinfoShowhold = (LinearLayout) roorView.findViewById(R.id.ll_selectinfo_showhold);
        proxyView.llSelectinfoPlacehold = (LinearLayout) roorView.findViewById(R.id.ll_selectinfo_placehold);
        proxyView.tvShijiaBuy = (TextView) roorView.findViewById(R.id.tv_shijia_buy);
        proxyView.tvShijiaSale = (TextView) roorView.findViewById(R.id.tv_shijia_sale);
        // The price list is cast to the module's ControlClickRecyclerView, so the layout must
        // declare that class for rv_pointlist.
        proxyView.rvPointlist = (ControlClickRecyclerView) roorView.findViewById(R.id.rv_pointlist);
        proxyView.tvTabCurrPrice = (TextView) roorView.findViewById(R.id.tv_tab_currprice);
        proxyView.tvPricetype = (TextView) roorView.findViewById(R.id.tv_pricetype);
        proxyView.tvBuyPending = (TextView) roorView.findViewById(R.id.tv_buy_pending);
        proxyView.tvSalePending = (TextView) roorView.findViewById(R.id.tv_sale_pending);
        proxyView.llTab1 = (LinearLayout) roorView.findViewById(R.id.ll_tab1);
        proxyView.llTab3 = (LinearLayout) roorView.findViewById(R.id.ll_tab3);
        proxyView.tvHeji = (TextView) roorView.findViewById(R.id.tv_heji);
        proxyView.llTab5 = (LinearLayout) roorView.findViewById(R.id.ll_tab5);
        proxyView.mTvCancelAll = (TextView) roorView.findViewById(R.id.tv_cancel_all);
        proxyView.mTvPingcangAll = (TextView) roorView.findViewById(R.id.tv_pingcang_all);
        // These lookups have no cast and rely on findViewById's generic return type being inferred
        // from the field's declared type.
        proxyView.mIvSelectinfoLastContractinfo = roorView.findViewById(R.id.iv_selectinfo_last_contractinfo);
        proxyView.mIvSelectinfoNext = roorView.findViewById(R.id.iv_selectinfo_next);
        proxyView.editRoot = roorView.findViewById(R.id.pointorder_list_search_root);
        proxyView.searchEdit = (EditText) roorView.findViewById(R.id.pointorder_list_search_et);
        proxyView.vShijiaBuy = roorView.findViewById(R.id.v_shijia_buy);
        proxyView.vShijiaSale = roorView.findViewById(R.id.v_shijia_sale);
    }

}
