/*
 * Lists contracts by display name and contract number, and reports a tap on a row to the
 * registered OnRecyclerViewItemClickListener as the row's position. On every bind, convert fills
 * the two texts and then replaces the row's click listener. A listener has to be registered before
 * the first tap, because the click handler calls it directly.
 */
package com.dalverix.android.common.adapter;

import android.content.Context;
import android.view.View;

import com.dalverix.android.common.R;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import java.util.List;

/**
 * @description: 委托列表搜索栏pop
 */
public class OrderSearchPopAdapter extends CommonAdapter<ContractInfo> {

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public OrderSearchPopAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }


    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        //把接口与RecyclerView绑定
        onRecyclerViewItemClickListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, ContractInfo contractInfo, int position, List payloads) {
        initView(holder, contractInfo);
        viewListener(holder, position);
    }

    private void initView(ViewHolder holder, ContractInfo contractInfo) {
        holder.setText(R.id.atv_name, DisplayNameUtil.getDisplayContractName(contractInfo));
        holder.setText(R.id.tv_number, contractInfo.getContractNo());
    }

    /**
     * The reported position is the one captured at this bind, not the holder's current adapter
     * position.
     */
    private void viewListener(ViewHolder holder, int position) {
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so a listener registered after
                // binding still takes effect.
                onRecyclerViewItemClickListener.OnRvItemClickListener(position);
            }
        });
    }
}
