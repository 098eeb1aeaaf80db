/*
 * Lists contracts as rows showing their display names and, when a name is tapped, posts the chosen
 * contract together with the adapter's order type on the default EventBus. Each bound ViewHolder
 * is stored in a set, so a tap can clear the selected state of every stored row before marking the
 * tapped one. Contracts whose exchange number is NY-INE are refused with a toast instead of being
 * posted, though their row is still marked.
 */
package com.dalverix.android.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 云端交易 — 同步自选 合约 列表
 */
public class CloudOrderShowMychoosePopAdapter extends CommonAdapter<ContractInfo> {

    private Context context;
    private int cloudOrderType;// 云端交易条件单还是正常单
    /**
     * Every holder this adapter has bound; a HashSet keeps each recycled holder only once, so
     * clearing the selection visits each row view once.
     */
    private Set<ViewHolder> holderSet;

    public CloudOrderShowMychoosePopAdapter(Context context, int layoutId, List<ContractInfo> datas, int cloudOrderType) {
        super(context, layoutId, datas);
        this.cloudOrderType = cloudOrderType;
        this.context = context;
        holderSet = new HashSet<>();
    }

    @Override
    protected void convert(final ViewHolder holder, final ContractInfo info, int pos, List<Object> payloads) {

        // Registered on every bind so that reSetSelect can reach rows bound before this one.
        holderSet.add(holder);

        holder.setText(R.id.tv_name, DisplayNameUtil.getDisplayContractName(info));

        TextView nameTV = holder.getView(R.id.tv_name);

        // 选择合约
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compared as exchangeNo.equals(...), so a contract with a null exchange number
                // would throw here rather than fall through to the else branch.
                if (info.getExchangeNo().equals("NY-INE")) {
                    ToastUtil.showShort(context.getString(R.string.conditionorder_check10));
                } else {
                    EventBusUtil.SetCloudOrderInfo eventBusBean = new EventBusUtil.SetCloudOrderInfo();
                    eventBusBean.setContractInfo(info);
                    eventBusBean.setCloudOrderType(cloudOrderType);
                    EventBus.getDefault().post(eventBusBean);
                }
                // 重置 选择合约 列表
                reSetSelect();
                // Runs after every stored row has been cleared, so the tapped row ends up as the
                // only one marked selected.
                holder.getView(R.id.tv_name).setSelected(true);
            }
        });

    }

    // 重置 选择合约 列表
    private void reSetSelect() {
        // Clears tv_name's selected state on each stored holder, including rows currently scrolled
        // off screen that are still being held for reuse.
        for (ViewHolder viewHolder:holderSet){
            viewHolder.getView(R.id.tv_name).setSelected(false);
        }
    }

}
