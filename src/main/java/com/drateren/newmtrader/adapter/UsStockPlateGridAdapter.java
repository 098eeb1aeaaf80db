/*
 * Shows a grid of plate names from a string list and opens ContractListActivity for the tapped
 * name. Each click sends a bundle with a fixed commodity number, the stock type given at
 * construction and the tapped name.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.ContractListActivity;

import java.util.List;

public class UsStockPlateGridAdapter extends CommonAdapter {
    private List<String> list;
    private Context mContext;
    private String stockType;

    public UsStockPlateGridAdapter(Context context, int layoutId, List datas, String stockType) {
        super(context, layoutId, datas);
        this.list = datas;
        this.mContext = context;
        this.stockType = stockType;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position, List payloads) {
        // Every cell gets the theme's base text color again on each bind.
        holder.setText(R.id.tv_name, list.get(position));
        holder.setTextColor(R.id.tv_name, ThemeChangeUtil.getColor("base_text_color", true));
        viewListener(holder, position);
    }

    private void viewListener(ViewHolder holder, final int position) {
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops a tap on a position past the end of the list, e.g. size 3 and position 3
                // give 3 < 4 and return.
                if (list == null || list.size() < (position + 1)) {
                    return;
                }
                // 跳转到合约列表
                Intent intent = new Intent(mContext, ContractListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("commodityNo", "10");
                bundle.putString("stockType", stockType);
                bundle.putString("data", list.get(position));
                // The extras are nested in one Bundle under the key "bundle", so the receiving
                // activity must read that bundle first.
                intent.putExtra("bundle", bundle);
                mContext.startActivity(intent);
            }
        });
    }


}
