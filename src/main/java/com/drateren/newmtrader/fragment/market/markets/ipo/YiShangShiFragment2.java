/*
 * Shows the list of listed HKEX stocks through a StockMarketRankListModel that fills the
 * MarketListView and manages the subscribe banner. The model's binding follows the fragment:
 * startBind in onStart, stopBind in onStop. onStop also records whether HKEX permission was held
 * at that moment. When the fragment next becomes visible to the user, a change in that permission
 * triggers a fresh data request and a banner refresh. initView also applies the app's chosen
 * locale to the resources before building the model.
 */
package com.drateren.newmtrader.fragment.market.markets.ipo;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MarketListView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.model.StockMarketRankListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class YiShangShiFragment2 extends BaseFragment implements View.OnClickListener {

    private MarketListView mlvYishangshi;
    private static YiShangShiFragment2 fragment;
    private LinearLayout llSubscribe;
    private List<ContractInfo> infoList;
    private StockMarketRankListModel rankListModel;
    // 0: 未记录, 1: onStop时有港股权限, 2: onStop时无港股权限
    private int isPermission = 0;

    public static YiShangShiFragment2 newInstance() {
        if (fragment == null) {
            fragment = new YiShangShiFragment2();
        }
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A value of 0 means onStop has never run, so there is nothing to compare against.
        if (!isVisibleToUser || isPermission == 0) {
            return;
        }
        // Example: isPermission 1 (had access at stop) and no access now means a reload; 2 with
        // access now also means a reload; an unchanged permission does nothing.
        if ((isPermission == 1 && !PermissionUtils.havePermission("HKEX", false)) || (isPermission == 2 && PermissionUtils.havePermission("HKEX", false))) {
            // The views are null until onCreateView has run, and rankListModel is built in the
            // same pass.
            if (null != llSubscribe && null != mlvYishangshi) {
                rankListModel.reqData();
                WordUtils.isSubscribeStock(getContext(), "HKEX", llSubscribe);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The model exists only after onCreateView, so an onStart before that skips binding.
        if (null != rankListModel) {
            rankListModel.startBind();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != rankListModel) {
            rankListModel.stopBind();
        }
        // Recorded on every stop, so each visibility check compares with the most recent stop.
        isPermission = PermissionUtils.havePermission("HKEX", false) ? 1 : 2;
    }

    private void initView(View view) {
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        llSubscribe = (LinearLayout) view.findViewById(R.id.ll_subscribe);
        ivClose.setOnClickListener(this);
        // The app language is written into the resource configuration and the JVM default Locale
        // before the model is created, so text loaded afterwards uses it.
        Locale appLanguage = LanguagesManager.getAppLanguage(getContext());
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = appLanguage;
        Locale.setDefault(appLanguage);
        getContext().getResources().updateConfiguration(config, resources.getDisplayMetrics());
        infoList = new ArrayList<>();
        // mlvYishangshi must already be set by bindView, which onCreateView calls before initView.
        rankListModel = new StockMarketRankListModel(getActivity(), mlvYishangshi, "HKEX", "yishangshi", llSubscribe);
        WordUtils.isSubscribeStock(getContext(), "HKEX", llSubscribe);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_hk_yishangshi;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            // The close icon hands the banner to WordUtils.setSubscribe, which decides its new
            // state.
            WordUtils.setSubscribe(getContext(), llSubscribe);
        }
    }

    private void bindView(View view) {
        mlvYishangshi = (MarketListView) view.findViewById(R.id.mlv_yishangshi);

    }
}
