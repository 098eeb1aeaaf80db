/*
 * Callbacks through which loaded exchange lists, commodity-name lists and ContractInfo contract
 * lists are handed back to a view.
 */
package com.drateren.newmtrader.mvp.mvpview;

import com.dalverix.android.common.businessmodel.beans.ContractInfo;

import java.util.List;

public interface ISFutureView extends IBaseView {

    void afterGetSFutureExList(List<String> list);

    void afterGetSFutureCommNameList(List<String> list);

    void afterGetSFutureList(List<ContractInfo> list);
}
