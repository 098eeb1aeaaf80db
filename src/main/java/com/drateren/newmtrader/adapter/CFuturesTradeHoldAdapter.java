/*
 * Binds futures position rows in a RecyclerView list and opens a per-row menu of close and reverse
 * buttons. convert fills each row with initView and then attaches click handlers with
 * ViewListener. Which row's menu is open is stored in the shared showMap, keyed by instrument ID
 * plus direction character. A row tap updates that map through refreshMap and then rebinds every
 * row with notifyDataSetChanged, so each row's visibility follows the map rather than the tapped
 * view. Taps and menu buttons are reported to the item-click listener and to the
 * OnMenuBtnShowListener, and updateSelect scrolls the list to the row matching the globally
 * selected contract.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;
import java.util.Map;

public class CFuturesTradeHoldAdapter
        extends CommonAdapter<CfHoldResponceInfo.RequestDataBean> {

    private Context context;

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    private MyRecyclerLinearLayoutManager linearLayoutManager;

    /**
     * Same list passed to the base adapter; updateSelect scans it to find the row to scroll to.
     */
    private List<CfHoldResponceInfo.RequestDataBean> dataList;

    public CFuturesTradeHoldAdapter(Context context, int layoutId,
                                    List<CfHoldResponceInfo.RequestDataBean> datas,
                                    OnRecyclerViewItemClickListener onRecyclerViewItemClickListener,
                                    MyRecyclerLinearLayoutManager linearLayoutManager) {
        super(context, layoutId, datas);
        this.context = context;
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
        this.dataList = datas;
        this.linearLayoutManager = linearLayoutManager;
    }

    /**
     * Supplied by the caller and may be null, in which case every menu wrapper stays hidden; keys
     * are the instrument ID with the direction character appended, e.g. "AB" + '2' gives "AB2".
     */
    private ArrayMap<String,Boolean> showMap;

    public void setShowMap(ArrayMap<String, Boolean> showMap) {
        this.showMap = showMap;
    }

    /**
     * Told when a row's menu is opened or closed and which menu action was pressed; every call
     * site checks it for null.
     */
    private OnMenuBtnShowListener listener;

    public void setOnMenuBtnListener(OnMenuBtnShowListener listener){
        this.listener = listener;
    }

    /**
     * Content is bound before listeners so each click handler captures this row's bean and
     * position.
     */
    @Override
    protected void convert(final ViewHolder holder, CfHoldResponceInfo.RequestDataBean requestDataBean, int position, List payloads) {
        initView(holder,requestDataBean);
        ViewListener(holder,position,requestDataBean);
    }

    private void initView(ViewHolder holder, CfHoldResponceInfo.RequestDataBean requestDataBean) {
        // Highlights the row whose instrument ID equals the contract number of the global
        // China-futures order contract; otherwise the normal background is set, which resets
        // recycled rows.
        if(Global.gContractInfoForOrder_cf != null
                && requestDataBean.getInstrumentID().equals(Global.gContractInfoForOrder_cf.getContractNo()))
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F9FCFF_0C2758));
        else
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.new_bg_centent2));

        LinearLayout wrapper = holder.getView(R.id.item_cfuture_trader_btn_wrapper);
        // containsKey is checked before get so a missing key hides the menu instead of unboxing
        // null.
        if (showMap != null
                && showMap.containsKey(requestDataBean.getInstrumentID() + requestDataBean.getPosiDirection())
                && showMap.get(requestDataBean.getInstrumentID() + requestDataBean.getPosiDirection()))
            wrapper.setVisibility(View.VISIBLE);
        else wrapper.setVisibility(View.GONE);

        // Falls back to the instrument ID when the name is empty.
        holder.setText(R.id.trader_order_hold_contractname, CommonUtils.isEmpty(requestDataBean.getInstrumentName())
                ? requestDataBean.getInstrumentID() : requestDataBean.getInstrumentName());

        // Direction '2' gets the long label coloured as a price rise (getColorByPrice with 1), '3'
        // the short label coloured as a fall (-1), and '1' an empty label.
        switch (requestDataBean.getPosiDirection()) {
            case '1':
                holder.setText(R.id.trader_order_hold_duokong, "");
                break;
            case '2':
                holder.setText(R.id.trader_order_hold_duokong, context.getString(R.string.cf_hold_title_duotou));
                holder.setTextColor(R.id.trader_order_hold_duokong, MarketUtils.getColorByPrice(context, (double) 1));
                break;
            case '3':
                holder.setText(R.id.trader_order_hold_duokong, context.getString(R.string.cf_hold_title_kongtou));
                holder.setTextColor(R.id.trader_order_hold_duokong, MarketUtils.getColorByPrice(context, -1d));
                break;
        }

        TextView trader_order_hold_zongcang = holder.getView(R.id.trader_order_hold_zongcang);
        TextView trader_order_hold_keyong = holder.getView(R.id.trader_order_hold_keyong);

        // Column widths depend on the app language: both count columns are 60dp, or 96dp and 80dp
        // when English is used.
        if(!Global.appUseUSLanguage){
            //总仓
            ViewGroup.LayoutParams layoutParams_zongcang = trader_order_hold_zongcang.getLayoutParams();
            layoutParams_zongcang.width = DensityUtil.dip2px(mContext, 60);
            trader_order_hold_zongcang.setLayoutParams(layoutParams_zongcang);

            //可用
            ViewGroup.LayoutParams layoutParams_keyong = trader_order_hold_keyong.getLayoutParams();
            layoutParams_keyong.width = DensityUtil.dip2px(mContext, 60);
            trader_order_hold_keyong.setLayoutParams(layoutParams_keyong);
        }else{
            //总仓
            ViewGroup.LayoutParams layoutParams_zongcang = trader_order_hold_zongcang.getLayoutParams();
            layoutParams_zongcang.width = DensityUtil.dip2px(mContext, 96);
            trader_order_hold_zongcang.setLayoutParams(layoutParams_zongcang);

            //可用
            ViewGroup.LayoutParams layoutParams_keyong = trader_order_hold_keyong.getLayoutParams();
            layoutParams_keyong.width = DensityUtil.dip2px(mContext, 80);
            trader_order_hold_keyong.setLayoutParams(layoutParams_keyong);
        }
        holder.setText(R.id.trader_order_hold_zongcang, requestDataBean.getPosition() + "");
        holder.setText(R.id.trader_order_hold_keyong, requestDataBean.getCanCloseOut() + "");
        // Average open price is rounded to one decimal before display.
        holder.setText(R.id.trader_order_hold_openavg, ArithDecimal.round(requestDataBean.getOpenAveragePrice(), 1) + "");
        double profit = requestDataBean.getFloatProfit();
        holder.setText(R.id.trader_order_hold_profit, ArithDecimal.getProfitShow(profit));
        // Profit text colour follows the sign of the floating profit through the same price-colour
        // rule as the direction label.
        holder.setTextColor(R.id.trader_order_hold_profit, MarketUtils.getColorByPrice(mContext,profit));
    }

    private void ViewListener(final ViewHolder holder, final int position, final CfHoldResponceInfo.RequestDataBean requestDataBean) {

        // Tapping the row toggles its menu: an open menu is closed and any other state opens it,
        // and only one key is left true in showMap.
        holder.getView(R.id.item_cfuture_trader_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showMap != null
                        && showMap.containsKey(requestDataBean.getInstrumentID() + requestDataBean.getPosiDirection())
                        && showMap.get(requestDataBean.getInstrumentID() + requestDataBean.getPosiDirection())) {
                    holder.getView(R.id.item_cfuture_trader_btn_wrapper).setVisibility(View.GONE);
                    // The visibility is set on this holder at once, and the map is updated so the
                    // rebind below keeps it.
                    refreshMap(requestDataBean.getInstrumentID() + requestDataBean.getPosiDirection(), false);
                    if (listener != null) listener.onMenuBtnShow(false);
                } else {
                    holder.getView(R.id.item_cfuture_trader_btn_wrapper).setVisibility(View.VISIBLE);
                    refreshMap(requestDataBean.getInstrumentID() + requestDataBean.getPosiDirection(), true);
                    if (listener != null) listener.onMenuBtnShow(true);
                }
                // Rebinds all rows so menus closed by refreshMap disappear from other visible rows
                // too.
                notifyDataSetChanged();
                // The position is the one captured at bind time.
                if (onRecyclerViewItemClickListener != null)
                    onRecyclerViewItemClickListener.OnRvItemClickListener(position);
            }
        });

        // The three menu buttons report an action type string with the row position; the listener
        // decides what to do with it.
        holder.getView(R.id.item_cfuture_trader_btn_compare_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onMenuBtnClick("type_dui_jia_ping_cang", position);
            }
        });

        holder.getView(R.id.item_cfuture_trader_btn_market_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onMenuBtnClick("type_shi_jia_ping_cang", position);
            }
        });

        holder.getView(R.id.item_cfuture_trader_backhand_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onMenuBtnClick("type_back_hand", position);
            }
        });

    }

    /**
     * Walks only the keys already in showMap: the matching key is set to show and every other key
     * to false, so a key not yet in the map is not added here. Putting values for existing keys
     * while iterating changes no map structure.
     */
    private void refreshMap(String instrumentID, boolean show) {
        for (Map.Entry<String, Boolean> entry : showMap.entrySet()) {
            if(TextUtils.equals(entry.getKey(),instrumentID))
                showMap.put(instrumentID, show);
            else showMap.put(entry.getKey(),false);
        }
    }

    public interface OnMenuBtnShowListener {
        void onMenuBtnShow(boolean show);
        void onMenuBtnClick(String type,int position);
    }

    /**
     * Rebinds so the highlight follows the current global contract, then scrolls to the first row
     * whose instrument ID matches the global order contract number; with no match or no contract,
     * no scrolling happens.
     */
    public void updateSelect(){
        notifyDataSetChanged();
        for(int i=0;i<dataList.size();i++){
            CfHoldResponceInfo.RequestDataBean contract = dataList.get(i);
            if(Global.gContractInfoForOrder != null
                    && contract.getInstrumentID().equals(Global.gContractInfoForOrder.getContractNo())){
                linearLayoutManager.scrollToPosition(i);
                break;
            }
        }
    }

}
