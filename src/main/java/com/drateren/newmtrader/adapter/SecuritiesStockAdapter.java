/*
 * Binds a list of securities rows in which each row has a fixed name and code column and a
 * horizontally scrolling block of quote fields, and keeps every block at the same horizontal
 * offset. A header scroll view given to the constructor and each row's scroll view are registered
 * in osvList and share one scroll listener, which stores the new offset in scrollX and moves every
 * registered view to it. Rows are removed from osvList when recycled and added back when bound, so
 * only rows in use follow the scroll. Binding reads the contract list, two per-contract string
 * maps filled by callers through the getters, a stock table lookup for the sell flag, and a global
 * market map; a bind with payloads only refreshes the market entry.
 */
package com.drateren.newmtrader.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.DisplayMarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.ListenedHorizontalScrollView;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SecuritiesStockAdapter extends RecyclerView.Adapter<SecuritiesStockAdapter.ViewHolder> {

    protected Context mContext;
    private LayoutInflater mInflater;
    private List<ContractInfo> mDatas;
    private MarketContract marketContract;

    //融资融券
    private HashMap<String, String> mKeRongQuanZongLiangMap = new HashMap<>();
    //融资融券
    private HashMap<String, String> mRongRuCanKaoNianLilvMap = new HashMap<>();

    /**
     * Last horizontal offset reported by any registered scroll view; rows bound later are moved to
     * it.
     */
    int scrollX = 0;
    /**
     * Scroll views that move together. Row views are removed when their holder is recycled and
     * added again when it is bound.
     */
    List<ListenedHorizontalScrollView> osvList = new ArrayList<>();
    /**
     * May be null until setItemListener is called; the row click handlers call it without a check.
     */
    private onItemListener itemListener;

    public HashMap<String, String> getmKeRongQuanZongLiangMap() {
        return mKeRongQuanZongLiangMap;
    }

    public HashMap<String, String> getmRongRuCanKaoNianLilvMap() {
        return mRongRuCanKaoNianLilvMap;
    }

    public int getScrollX() {
        return scrollX;
    }

    public List<ListenedHorizontalScrollView> getOsvList() {
        return osvList;
    }

    /**
     * Only resets the stored offset; views that are already registered keep their current position
     * until the next scroll or bind.
     */
    public void setInitSear() {
        scrollX = 0;
    }

    public interface onItemListener {
        void onItemClickListener(int position);
    }


    public void setItemListener(onItemListener itemListener) {
        this.itemListener = itemListener;
    }


    public List<ContractInfo> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the list reference without any notify call, so the caller must trigger a refresh;
     * returns this for chaining.
     */
    public SecuritiesStockAdapter setDatas(List<ContractInfo> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    public SecuritiesStockAdapter(Context context, List<ContractInfo> mDatas, ListenedHorizontalScrollView view) {
        mContext = context;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(context);
        // The header scroll view joins osvList first, so scrolling it drives every row and any
        // row's scroll drives it.
        setTouch(view);
    }

    /**
     * Attaches the shared listener and registers the view; the touch listener returns false, so
     * touches still reach the view's own scrolling.
     */
    private void setTouch(ListenedHorizontalScrollView holder) {
        holder.setOnScrollListener(listener);
        osvList.add(holder);
        holder.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.item_securities_stock, parent, false));
        // A new holder is registered right away; onBindViewHolder's contains check keeps it from
        // being added twice.
        setTouch(holder.scrollView);
        return holder;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Keeps detached rows out of the scroll loop; onBindViewHolder adds the view back when the
        // holder is reused.
        osvList.remove(holder.scrollView);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (!osvList.contains(holder.scrollView)) {
            osvList.add(holder.scrollView);
        }
        ContractInfo info = mDatas.get(position);
        if (info == null) {
            return;
        }
        // A code such as "ABC.XY" is split at its first dot into "ABC" for tvCode and "XY" for
        // tvFlag; without a dot the exchange number fills tvFlag.
        String contractNo = mDatas.get(position).getContractNo();

        holder.tvName.setVisibility(View.VISIBLE);
        holder.tvName.setText(mDatas.get(position).getContractName());

        if (contractNo.contains(".")) {
            int index = contractNo.indexOf(".");
            holder.tvCode.setText(contractNo.substring(0, index));
            holder.tvFlag.setText(contractNo.substring(index + 1));
        } else {
            holder.tvCode.setText(mDatas.get(position).getContractNo());
            holder.tvFlag.setText(mDatas.get(position).getExchangeNo());
        }

        // The sell flag is looked up by exchange number joined with contract number.
        String canSellByKey = AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(info.getExchangeNo(), info.getContractNo()));
        // The flag is shown only for rows whose sell flag is "1" and hidden otherwise. This line
        // also assumes getCanSellByKey returns a non-null string.
        if (canSellByKey.equals("1")) {
            holder.tvFlag2.setVisibility(View.VISIBLE);
        } else {
            holder.tvFlag2.setVisibility(View.GONE);
        }
        // Market entries are keyed by exchange number + contract number + "_TD".
        noMarket(holder, Global.gSecuritiesMarketMap.get(info.getExchangeNo() + info.getContractNo() + "_TD"));

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time, so the callback receives the index this row
                // had when it was last bound.
                itemListener.onItemClickListener(position);
            }
        });
        holder.llTrubine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.onItemClickListener(position);
            }
        });


        // Created on first bind and reused for every later row's color lookup.
        if (marketContract == null) {
            marketContract = new MarketContract();
        }

        // When the recycled row sits at a different offset, a global layout listener scrolls it to
        // the current scrollX on each layout pass of its view tree.
        if (holder.scrollView.getScrollX() != scrollX) {
            holder.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    holder.scrollView.scrollTo(scrollX, holder.scrollView.getScrollY());
                }
            });
        }

        String key = info.getExchange_Contract();
        String KeRongQuanZongLiang = null;

        //可融券总量
        if (mKeRongQuanZongLiangMap.containsKey(key)) {
            KeRongQuanZongLiang = mKeRongQuanZongLiangMap.get(key);
        }
        holder.tvNum.setText(CommonUtils.isCurrPriceEmpty(KeRongQuanZongLiang) ? "--" : ArithDecimal.formatDouNum(KeRongQuanZongLiang, 2));

        //融入参考年利率
        String RongRuCanKaoNianLilv = null;
        if (mRongRuCanKaoNianLilvMap.containsKey(key)) {
            RongRuCanKaoNianLilv = mRongRuCanKaoNianLilvMap.get(key);
        }
        holder.tvRate.setText(CommonUtils.isCurrPriceEmpty(RongRuCanKaoNianLilv) ? "--" : ArithDecimal.formatDouNum(RongRuCanKaoNianLilv, 2));

        //现价
        holder.tvPrice.setText(CommonUtils.isCurrPriceEmpty(info.getCurrPrice()) ? "--" : ArithDecimal.formatDouNum(info.getCurrPrice(), 2));

        //涨跌幅
        holder.tvApply.setText(CommonUtils.isCurrPriceEmpty(info.getRose()) ? "--" : ArithDecimal.changeToPercentZero(info.getRose(), 2));

        //涨跌
        holder.tvChangeAmount.setText(CommonUtils.isCurrPriceEmpty(info.getFall()) ? "--" : ArithDecimal.formatDouNum(info.getFall(), 2));

        //总量
        holder.tvVolumn.setText(CommonUtils.isCurrPriceEmpty(info.getFilledNum()) ? "--" : ArithDecimal.changeUnit(info.getFilledNum(), mContext));

        //总额
        holder.tvTurnOver.setText(CommonUtils.isCurrPriceEmpty(info.getFilledFund()) ? "--" : ArithDecimal.changeUnit(info.getFilledFund(), mContext));

        //振幅
        holder.tvAmplitude.setText(CommonUtils.isCurrPriceEmpty(info.getZhengFu()) ? "--" : ArithDecimal.changeToPercentZero(info.getZhengFu(), 2));

        //量比
        holder.tvThan.setText(CommonUtils.isCurrPriceEmpty(info.getLiangbi()) ? "--" : ArithDecimal.formatDouNum(info.getLiangbi(), 2));

        //委比
        holder.tvAppoint.setText(CommonUtils.isCurrPriceEmpty(info.getWeibi()) ? "--" : ArithDecimal.changeToPercent(info.getWeibi(), 2));

        //字体颜色
        int textColor;
        // rose above zero passes ("2", "1"), below zero ("1", "2"), and zero or an unparsable
        // value ("1", "1"); for example, a rose of 0.015 gives type "2" with "1".
        String type = "1";
        double rose = DataCastUtil.stringToDouble(info.getRose());
        if (rose > 0) {
            type = "2";
            textColor = marketContract.getColorByPrice(mContext, type, "1");
        } else if (rose < 0) {
            textColor = marketContract.getColorByPrice(mContext, type, "2");
        } else {
            textColor = marketContract.getColorByPrice(mContext, type, "1");
        }

        // Only the price, change percent and change amount take the trend color; the other fields
        // keep the layout's color.
        holder.tvPrice.setTextColor(textColor);
        holder.tvApply.setTextColor(textColor);
        holder.tvChangeAmount.setTextColor(textColor);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {


        // A bind without payloads falls through to the full bind; with any payload only the market
        // entry is refreshed, and the text fields keep their last values.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ContractInfo info = mDatas.get(position);
            if (info == null) {
                return;
            }
            noMarket(holder, Global.gSecuritiesMarketMap.get(info.getExchangeNo() + info.getContractNo() + "_TD"));

        }

    }


    private void noMarket(ViewHolder holder, MarketInfo marketInfo) {
        // A null entry, meaning no market data for the contract, leaves the display map unchanged.
        if (marketInfo != null) {

            DisplayMarketUtils.PutDisplayMarketInfoToMap(marketInfo);


        }
    }


    /**
     * 返回数据量
     */
    @Override
    public int getItemCount() {
        return this.mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView only reuses a holder for the
        // same position.
        return position;
    }


    /**
     * Holds the views of one row of the item_securities_stock layout, looked up once when the
     * holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCode, tvFlag, tvFlag2, tvName;
        private TextView tvNum, tvRate;

        private TextView tvPrice;
        private TextView tvApply;
        private TextView tvChangeAmount;
        private TextView tvVolumn;
        private TextView tvTurnOver;
        private TextView tvAmplitude;
        private TextView tvThan;
        private TextView tvAppoint;
        private ListenedHorizontalScrollView scrollView;
        private LinearLayout llItem;
        private LinearLayout llTrubine;

        public ViewHolder(View itemView) {
            super(itemView);

            tvCode = itemView.findViewById(R.id.tv_code);
            tvFlag = itemView.findViewById(R.id.tv_flag);
            tvFlag2 = itemView.findViewById(R.id.tv_flag2);
            tvName = itemView.findViewById(R.id.tv_table_content_item_left);

            tvNum = itemView.findViewById(R.id.tv_num);
            tvRate = itemView.findViewById(R.id.tv_rate);

            llItem = itemView.findViewById(R.id.ll_securities);
            llTrubine = itemView.findViewById(R.id.ll_trubine);
            scrollView = itemView.findViewById(R.id.osv_trubine);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvApply = itemView.findViewById(R.id.tv_applies);
            tvChangeAmount = itemView.findViewById(R.id.tv_change_amount);
            tvVolumn = itemView.findViewById(R.id.tv_volume);
            tvTurnOver = itemView.findViewById(R.id.tv_turnover);
            tvAmplitude = itemView.findViewById(R.id.tv_amplitude);
            tvThan = itemView.findViewById(R.id.tv_than);
            tvAppoint = itemView.findViewById(R.id.tv_appoint);
        }
    }

    /**
     * Shared by all registered scroll views: stores the new left offset l in scrollX and scrolls
     * each registered view to l, keeping the vertical offset of the view that moved.
     */
    private ListenedHorizontalScrollView.OnScrollListener listener = new ListenedHorizontalScrollView.OnScrollListener() {
        @Override
        public void onScrollChanged(ListenedHorizontalScrollView who, int l, int t, int oldl, int oldt) {
            scrollX = l;
            for (ListenedHorizontalScrollView scrollView : osvList) {
                scrollView.scrollTo(l, who.getScrollY());
            }
        }

        @Override
        public void onScrollStateChanged(ListenedHorizontalScrollView who, int state) {

        }

        @Override
        public void onBottomArrived() {

        }
    };


}
