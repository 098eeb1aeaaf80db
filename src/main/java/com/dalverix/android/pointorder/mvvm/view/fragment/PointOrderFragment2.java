/*
 * Hosts the point-order screen and hands its work to a proxy view. init picks one of three proxy
 * types from the "point_fragment_type" argument. It then builds a PointOrderBindView that wires
 * layout views into that proxy and calls its initView. Lifecycle callbacks and main-thread
 * EventBus messages are forwarded to the proxy. Start, resume, pause and hide clear the shared
 * Global order flags.
 */
package com.dalverix.android.pointorder.mvvm.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.pointorder.R;
import com.dalverix.android.pointorder.mvvm.viewmodel.BasePointOrderProxyView;
import com.dalverix.android.pointorder.mvvm.viewmodel.PointOrderBindView;
import com.dalverix.android.pointorder.mvvm.viewmodel.PointOrderProxyView;
import com.dalverix.android.pointorder.mvvm.viewmodel.StockPointOrderProxyView;
import com.dalverix.android.pointorder.mvvm.viewmodel.UnifiedPointOrderProxyView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：行情下单界面
 */
public class PointOrderFragment2 extends BaseFragment {

    /**
     * Created in init together with the proxy, and only when arguments exist.
     */
    private PointOrderBindView bindView;
    /**
     * Null until init runs; the public setters and getters below do nothing or return null before
     * then.
     */
    private BasePointOrderProxyView proxyView;

    /**
     * setTraderDataFeed runs here on a new instance whose proxyView is still null, so it changes
     * nothing. The contract reaches the screen through the bundle, which in this class only the
     * unified branch of init reads.
     */
    public static PointOrderFragment2 newInstance(ContractInfo info, Context context, String type) {
        PointOrderFragment2 pointOrderFragment = new PointOrderFragment2();
        pointOrderFragment.setTraderDataFeed(info, context);

        Bundle bundle = new Bundle();
        bundle.putString("point_fragment_type", type);
        bundle.putSerializable("contractInfo", info);
        pointOrderFragment.setArguments(bundle);
        return pointOrderFragment;
    }

    /* =======================================================
     * 提供外部调用方法，更新当前合约信息
     * ======================================================= */
    public void setTraderDataFeed(ContractInfo contractInfo, Context context) {
        if (proxyView != null) {
            proxyView.setContractInfo(contractInfo);
        }
    }

    public void setContractInfo(ContractInfo contractInfo, boolean isRequest, Context context) {
        if (proxyView != null) {
            proxyView.setContractInfo(contractInfo);
        }
    }

    /**
     * Returns the proxy's contract, or null before init.
     */
    public ContractInfo getContractInfo() {
        if (proxyView != null) {
            return proxyView.contractInfo;
        }
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_pointorder2;
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // "stock" selects StockPointOrderProxyView and "future" selects PointOrderProxyView. Any
        // other value, including a missing one, falls to UnifiedPointOrderProxyView.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String pointType = bundle.getString("point_fragment_type");
            if (TextUtils.equals("stock", pointType)) {
                proxyView = new StockPointOrderProxyView(this);
            } else if (TextUtils.equals("future", pointType)) {
                proxyView = new PointOrderProxyView(this);
            } else {
                // The global contract is written only when this instance has no proxy yet, and
                // always before the unified proxy is constructed.
                if (proxyView == null) {
                    Global.gContractInfoForOrder_unifie = (ContractInfo) bundle.getSerializable("contractInfo");
                }
                proxyView = new UnifiedPointOrderProxyView(this);
            }
            bindView = new PointOrderBindView(proxyView);
        }
        // Binds views into the proxy first and then calls the proxy's initView with the same root.
        bindView.ensureUI(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the shared "ChiCang" click marker each time the screen starts, before the proxy
        // starts.
        Global.gClickChiCang = "";

        if (proxyView != null) {
            proxyView.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (proxyView != null) {
            proxyView.resume();
        }

        LogUtils.e("PointOrderFragment2----------onResume");
        // Resets both shared flags after the proxy resumes; onHiddenChanged and onPause reset them
        // the same way.
        Global.gPankouOrDianjiaOrder = false;
        Global.gClickChiCang = "";

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("PointOrderFragment2----------onHiddenChanged hidden = " + hidden);
        Global.gPankouOrDianjiaOrder = false;
        Global.gClickChiCang = "";
        // The search popup is reset only when the fragment becomes hidden, not when it is shown
        // again.
        if (hidden) {
            proxyView.resetSearchPop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("PointOrderFragment2----------onPause");
        Global.gPankouOrDianjiaOrder = false;
        Global.gClickChiCang = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpEvent(String notify) {
        // Reacts to two plain string messages. "UPDATE_ORDER_NUM" clears the ChiCang marker and
        // asks the proxy to rerun afterGetContractInfo. "HIDE_SEARCH_POP" resets the search popup.
        // Any other string is ignored.
        if ("UPDATE_ORDER_NUM".equals(notify)) {
            LogUtils.e("PointOrderFragment2----------UPDATE_ORDER_NUM");
            Global.gClickChiCang = "";
            if (proxyView != null) {
                proxyView.afterGetContractInfo();
            }
        } else if ("HIDE_SEARCH_POP".equals(notify)) {
            if (proxyView != null) {
                proxyView.resetSearchPop();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (proxyView != null) {
            proxyView.destroyView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (proxyView != null) {
            proxyView.stopView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainThread(EventBusUtil.CheckOrderWindowsShow event) {
        // Only events of type 0 pass the order-window visibility flag to the proxy.
        if (event.getType() == 0) {
            if (proxyView != null) {
                proxyView.checkOrderWindowShow(event.getisWindowsShow());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMainThread(EventBusUtil.OrderMsgUpdate event) {
        // Only click type 2 makes the proxy refresh its input fields from the event.
        if (event.getClickType() == 2) {
            if (proxyView != null) {
                proxyView.refreshEtView(event);
            }
        }
    }
}
