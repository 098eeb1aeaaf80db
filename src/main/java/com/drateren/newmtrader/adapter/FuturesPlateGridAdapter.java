/*
 * Shows futures plate names in a grid and, on tap, opens ContractListActivity for that plate.
 * Items are read as PlateBean from the same list given to the base adapter; the label uses the
 * English name only when Global.appUseUSLanguage is set and the English name is non-empty,
 * otherwise the plate name.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.PlateBean;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.ContractListActivity;

import java.util.List;

public class FuturesPlateGridAdapter extends CommonAdapter {

    /**
     * Same list object as passed to super, read as PlateBean; every item must be a PlateBean or
     * the reads in convert and onClick fail with a ClassCastException.
     */
    private List<PlateBean> list;
    private Context mContext;

    public FuturesPlateGridAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.list = datas;
        this.mContext = context;
    }


    @Override
    protected void convert(ViewHolder holder, Object o, int position, List payloads) {
        String plateName = list.get(position).getPlateName();
        String plateNameEn = list.get(position).getPlateNameEn();
        holder.setText(R.id.tv_name, Global.appUseUSLanguage && !CommonUtils.isEmpty(plateNameEn) ? plateNameEn : plateName);

        viewListener(holder, position);
    }

    private void viewListener(ViewHolder holder, int position) {
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time, so if the list has shrunk since then the tap
                // is ignored instead of reading past the end.
                if (list == null || list.size() < position + 1) {
                    return;
                }
                String plateName = list.get(position).getPlateName();
                Intent intent = new Intent(mContext, ContractListActivity.class);
                Bundle bun = new Bundle();
                // The plate name from getPlateName always goes in "data" whatever the language,
                // while "name" carries the label as shown; the whole Bundle travels under the
                // extra key "bundle".
                bun.putString("commodityNo", "00");
                bun.putString("futuresFlag", "plate");
                bun.putString("data", plateName);
                String plateNameEn = list.get(position).getPlateNameEn();
                bun.putString("name", Global.appUseUSLanguage && !CommonUtils.isEmpty(plateNameEn) ? plateNameEn : plateName);
                intent.putExtra("bundle", bun);
                mContext.startActivity(intent);
            }
        });
        holder.setTextColor(R.id.tv_name, ThemeChangeUtil.getColor("base_text_color", true));
    }
}
