/*
 * Shows a grid of exchange names and opens ContractListActivity for the tapped one. Names come
 * from list and the matching dictionary entries from sysList, paired by index. A tap packs the
 * name, that entry's value, the commodity type and the "exchange" flag into a Bundle stored under
 * the "bundle" extra.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalverix.android.common.businessmodel.db.SysDictBean;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.ContractListActivity;

import java.util.List;

public class ExchangeGridAdapter extends CommonAdapter {

    private List<String> list;

    private List<SysDictBean> sysList;

    private Context mContext;

    private String commodityType;

    public ExchangeGridAdapter(Context context, int layoutId, List list, List<SysDictBean> sysList, String commodityType) {

        super(context, layoutId, list);

        this.list = list;
        this.sysList = sysList;
        mContext = context;

        this.commodityType = commodityType;

    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position, List list) {

        // this.list is needed because the parameter named list here holds the payloads, not the
        // names.
        holder.setText(R.id.tv_name, this.list.get(position));
        viewListener(holder, position);

    }

    private void viewListener(ViewHolder holder, int position) {

        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Names without a matching sysList entry do nothing when tapped. For example, with
                // three entries, position 3 fails the check 3 >= 4.
                if (sysList != null && sysList.size() >= position + 1) {
                    Intent intent = new Intent(mContext, ContractListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("commodityNo", commodityType);
                    bundle.putString("futuresFlag", "exchange");
                    bundle.putString("data", sysList.get(position).getValue());
                    bundle.putString("name", list.get(position));
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                }

            }
        });
        // The colour is set on every bind, so each reused holder gets the current theme colour.
        holder.setTextColor(R.id.tv_name, ThemeChangeUtil.getColor("base_text_color", true));

    }

}
