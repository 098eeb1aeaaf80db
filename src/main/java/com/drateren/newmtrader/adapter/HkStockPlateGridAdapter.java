/*
 * Lists plate names as a grid of text cells in the theme text colour. Tapping a cell opens
 * ContractListActivity with a bundle carrying the tapped name and two fixed extras, commodityNo
 * "10" and stockType "hk_exchange", for the Hong Kong exchange.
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

public class HkStockPlateGridAdapter extends CommonAdapter {
    private List<String> list;
    private Context mContext;

    public HkStockPlateGridAdapter(Context mContext, int layoutId, List datas) {
        super(mContext, layoutId, datas);
        this.list = datas;
        this.mContext = mContext;
    }


    @Override
    protected void convert(ViewHolder holder, Object o, int position, List list) {
        holder.setText(R.id.tv_name, this.list.get(position));
        holder.setTextColor(R.id.tv_name, ThemeChangeUtil.getColor("base_text_color", true));
        viewListener(holder, position);
    }

    private void viewListener(ViewHolder holder, final int position) {
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, so a tap is ignored when the list has
                // since shrunk below that position, instead of throwing on list.get.
                if (list == null || list.size() < position + 1) {
                    return;
                }
                Intent intent = new Intent(mContext, ContractListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("commodityNo", "10");
                bundle.putString("stockType", "hk_exchange");
                bundle.putString("data", list.get(position));
                // The extras travel inside one Bundle under the key "bundle", not as separate
                // intent extras.
                intent.putExtra("bundle", bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
