package com.drateren.newmtrader.three.optional.iview;

import com.dalverix.android.common.businessmodel.beans.ContractInfo;

import java.util.List;

/**
 * Function:品种 - iview
 */
public interface IOptionalView {

    /**
     * 获取数据
     *
     * @param models
     */
    void onListReceived(List<ContractInfo> models);
}
