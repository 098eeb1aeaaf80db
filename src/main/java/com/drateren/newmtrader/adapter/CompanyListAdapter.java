/*
 * Lists broker entries by name and, on a tap, hands the tapped TradeIpBean back to
 * CfSelCompanyActivity as its result and closes it. onCreateViewHolder inflates item_company_name,
 * onBindViewHolder sets the broker name and attaches the tap handler, and getItemCount sizes the
 * list from mDatas.
 */
package com.drateren.newmtrader.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.businessmodel.db.TradeIpBean;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.CfSelCompanyActivity;

import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<CompanyListAdapter.ViewHolder> {

    protected Context mContext;
    private LayoutInflater mInflater;
    private List<TradeIpBean> mDatas;

    public CompanyListAdapter(Context context, List<TradeIpBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public List<TradeIpBean> getDatas() {
        return mDatas;
    }

    public CompanyListAdapter setDatas(List<TradeIpBean> datas) {
        // Replaces the list and returns this for chaining; RecyclerView only redraws after a
        // notify call on the adapter.
        mDatas = datas;
        return this;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView tvName;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.content);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_company_name, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TradeIpBean info = mDatas.get(position);
        holder.tvName.setText(info.getBrokerName());

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The bean goes into a Bundle that is itself stored under the same key
                // tradeIpBean, so the receiver must read the bundle first and then the bean.
                bundle.putSerializable("tradeIpBean", info);
                intent.putExtra("tradeIpBean", bundle);
                // Only when the context is CfSelCompanyActivity is the result set and the activity
                // finished; in any other context the tap does nothing.
                if (mContext instanceof CfSelCompanyActivity) {
                    ((CfSelCompanyActivity) mContext).setResult(Activity.RESULT_OK, intent);
                    ((CfSelCompanyActivity) mContext).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas != null ? mDatas.size() : 0;
    }
}
