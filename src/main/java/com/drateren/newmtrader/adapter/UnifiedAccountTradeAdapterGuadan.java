/*
 * Shows an order list in which each order is a row of text cells, with an expandable button room
 * for modify and cancel actions; the column list (tradeListSetBeanList) sets which cells appear,
 * in what order and how wide. convert runs three steps in a fixed order: addItemView rebuilds the
 * empty cells, initView fills each cell by its column id and sets the button room's visibility,
 * and viewListener wires the clicks. Which rows are expanded is kept in showMap, keyed by the
 * order's systemNo. The caller supplies that map, and the row click handler updates it before
 * asking for a rebind, so initView redraws from the map.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.InfoTypeBean;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.Constants;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UnifiedAccountTradeAdapterGuadan extends CommonAdapter<OrderResponseInfo> {

    private Context context;
    private List<TradeListSetBean> tradeListSetBeanList;
    private LayoutInflater layoutInflater;
    private CustomScrollView customScrollView;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * Orders whose orderState is in this list never open the button room, either on bind or on
     * click.
     */
    private List<String> stateList;//不显示我想撤的状态

    //记录各委托按钮室的展开状态
    private ArrayMap<String, Boolean> showMap;
    /**
     * Receives the modify and cancel button taps, with the row position and whether the order is a
     * stock.
     */
    private OnBtnShowListener onBtnShowListener;

    public interface OnBtnShowListener {
        void onClickBtn(String action, int position, boolean isStock);
    }

    /**
     * Each column bean gives a field id, which picks the content in initView, and a width.
     * Replacing the list rebinds every row, because addItemView rebuilds the cells from it.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Stores the caller's map itself, so expanded states written by refreshMap are visible to the
     * caller, and the caller's changes are visible here.
     */
    public void setShowMap(ArrayMap<String, Boolean> showMap) {
        this.showMap = showMap;
    }

    public void setOnBtnShowListener(OnBtnShowListener onBtnShowListener) {
        this.onBtnShowListener = onBtnShowListener;
    }

    /**
     * Fills stateList with the two order states that block the button room.
     */
    public UnifiedAccountTradeAdapterGuadan(Context context, int layoutId, List<OrderResponseInfo> datas,
                                            List<TradeListSetBean> tradeListSetBeanList, CustomScrollView customScrollView) {
        super(context, layoutId, datas);
        this.context = context;
        this.tradeListSetBeanList = tradeListSetBeanList;
        layoutInflater = LayoutInflater.from(context);
        this.customScrollView = customScrollView;
        stateList = new ArrayList<>();
        stateList.add(Constants.TRADE_STATUS_YIQINGQIU);
        stateList.add(Constants.TRADE_STATUS_DAISONGCHU);
    }

    @Override
    protected void convert(ViewHolder holder, OrderResponseInfo orderInfo, int position, List<Object> payloads) {
        addItemView(holder);
        initView(holder, orderInfo);
        viewListener(holder, position, orderInfo, MarketUtils.isStock(orderInfo.exchangeCode, orderInfo.code));
    }

    /**
     * Clears the wrapper first, because the view holder is recycled and would otherwise keep the
     * previous row's cells. Each column adds two children, a text cell and then a divider, so
     * column i's cell sits at child index i * 2. A column with fieldWidth 4 gets 4 * 20 = 80 dp,
     * converted to pixels.
     */
    private void addItemView(ViewHolder holder) {
        LinearLayout llWrapper = holder.getView(R.id.item_adapter_unified_account_suspend_wrapper);
        llWrapper.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean bean = tradeListSetBeanList.get(i);
            AppCompatTextView subTextView =
                    (AppCompatTextView) layoutInflater.inflate(R.layout.item_appcompat_textview, llWrapper,
                            false);
            //设置宽度
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, (float) (bean.getFieldWidth() * 20.0)), ViewGroup.LayoutParams.MATCH_PARENT);

            subTextView.setLayoutParams(layoutParams);
            llWrapper.addView(subTextView);

            //添加分割线
            View vLine = layoutInflater.inflate(R.layout.line_v_trans, llWrapper, false);
            llWrapper.addView(vLine);
        }
    }

    private void initView(ViewHolder holder, OrderResponseInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }
        //判断委托/持仓按钮室显示状态
        View vBtnRoom = holder.getView(R.id.item_adapter_unified_suspend_btn_room);
        // The room opens only when the map holds true for this systemNo and the order's state is
        // not blocked. A missing key or a null map shows the collapsed row with the base
        // background.
        if (showMap != null && showMap.containsKey(orderInfo.systemNo) && showMap.get(orderInfo.systemNo)
                && !stateList.contains(orderInfo.orderState)) {
            vBtnRoom.setVisibility(View.VISIBLE);
            holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
            StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(vBtnRoom, customScrollView, 0);
        } else {
            vBtnRoom.setVisibility(View.GONE);
            holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
        }
        LinearLayout llWrapper = holder.getView(R.id.item_adapter_unified_account_suspend_wrapper);

        // Stocks format prices with the order's own dotNum. Other instruments use the tick length
        // stored under exchangeCode + code, and -1 is passed when there is none.
        String priceFormat = MarketUtils.isStock(orderInfo.exchangeCode, orderInfo.code, orderInfo.commodityType) ? CommonUtils.dataFormatPattern(orderInfo.dotNum, 1) :
                CommonUtils.dataFormatPattern(Global.tickLengthhashMap.get(orderInfo.exchangeCode + orderInfo.code) == null ? -1 : Global.tickLengthhashMap.get(orderInfo.exchangeCode + orderInfo.code), 1);

        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            AppCompatTextView tvItem = (AppCompatTextView) llWrapper.getChildAt(i * 2);
            String fieldId = tradeListSetBeanList.get(i).getFieldId();
            // A column id outside "0" to "13" leaves its cell empty, because the cells were
            // freshly inflated by addItemView.
            switch (fieldId) {
                case "0":
                    //合约名称
                    tvItem.setMaxLines(2);
                    tvItem.setEllipsize(TextUtils.TruncateAt.END);
                    // Name fallback: the order's contractName, then the global name map under
                    // exchangeCode + code, then the bare code.
                    if (!CommonUtils.isEmpty(orderInfo.contractName)) {
                        tvItem.setText(orderInfo.contractName);
                    } else if (Global.contractCHSNameMap.containsKey(orderInfo.exchangeCode + orderInfo.code)) {
                        tvItem.setText(Global.contractCHSNameMap.get(orderInfo.exchangeCode + orderInfo.code));
                    } else {
                        tvItem.setText(orderInfo.code);
                    }
                    break;
                case "1":
                    //委托方向
                    if ("1".equals(orderInfo.buySale)) {
                        tvItem.setText(mContext.getString(R.string.orderpage_buy));
                        tvItem.setTextColor(MarketUtils.getColorByPrice(context, 1.0));
                    } else
                    {
                        tvItem.setText(mContext.getString(R.string.orderpage_sale));
                        tvItem.setTextColor(MarketUtils.getColorByPrice(context, -1.0));

                    }
                    break;
                case "2":
                    //开平
                    if (TradeUtil.isChinaExchangeNo(orderInfo.exchangeCode)) {
                        if (orderInfo.addReduce.equals("1")) {
                            tvItem.setText(context.getString(R.string.orderpage_kaiping_open));
                        } else if (orderInfo.addReduce.equals("2")) {
                            tvItem.setText(context.getString(R.string.orderpage_kaiping_close));

                        } else if (orderInfo.addReduce.equals("3")) {
                            tvItem.setText(context.getString(R.string.orderpage_kaiping_closetoday));

                        } else if (orderInfo.addReduce.equals("4")) {
                            tvItem.setText(context.getString(R.string.orderpage_kaiping_closeyestoday));
                        }
                    } else {
                        tvItem.setText(null);

                    }
                    break;
                case "3":
                    //委托价格
                    if (orderInfo.priceType.equals("2") || orderInfo.priceType.equals("4") || orderInfo.priceType.equals("6")) {
                        // 这些价格类型不显示委托价格
                        tvItem.setText(null);

                    } else {
                        // An empty order price shows blank rather than a formatted zero.
                        if (!CommonUtils.isEmpty(orderInfo.orderPrice)) {
                            tvItem.setText(CommonUtils.dataFormat(priceFormat, orderInfo.orderPrice));
                        } else {
                            tvItem.setText(null);
                        }
                    }
                    break;
                case "4":
                    //委托数量
                    tvItem.setText(orderInfo.orderNumber);
                    break;
                case "5":
                    //未成交数量
                    int orderNumber = !CommonUtils.isEmpty(orderInfo.orderNumber) ? DataCastUtil.stringToInt(orderInfo.orderNumber) : 0;
                    int filledNumber = !CommonUtils.isEmpty(orderInfo.filledNumber) ? DataCastUtil.stringToInt(orderInfo.filledNumber) : 0;
                    tvItem.setText(String.valueOf(orderNumber - filledNumber));
                    break;
                case "6":
                    //委托时间
                    tvItem.setText(orderInfo.orderTime);
                    break;
                case "7":
                    // 盘前盘后
                    if (orderInfo.code.endsWith(".US")) {
                        if (orderInfo.validDate.equals("A")) {
                            tvItem.setText(context.getString(R.string.orderpage_xml_panqianhou_allow));
                        } else {
                            tvItem.setText(context.getString(R.string.orderpage_xml_panqianhou_notallow));
                        }
                    } else {
                        tvItem.setText(null);
                    }
                    break;
                case "8":
                    //商品代码
                    tvItem.setText(orderInfo.code);
                    break;
                case "9":
                    //交易所
                    tvItem.setText(orderInfo.exchangeCode);
                    break;
                case "10":
                    //触发价
                    tvItem.setText(ArithDecimal.getProfitShow(DataCastUtil.stringToDouble(orderInfo.triggerPrice)));

                    break;
                case "11":
                    //有效期
                    int validDate = 1;
                    // ".US" orders always show today-only validity. Other orders show today only
                    // when validDate is exactly "1", and every other value shows the long-term
                    // validity text.
                    if (orderInfo.code.endsWith(".US")) {
                        //美股只显示当日有效
                        tvItem.setText(mContext.getString(R.string.orderpage_tradorder_validtime_today));
                    } else {
                        if (String.valueOf(validDate).equals(orderInfo.validDate)) {
                            tvItem.setText(mContext.getString(R.string.orderpage_tradorder_validtime_today));

                        } else {
                            tvItem.setText(mContext.getString(R.string.orderpage_tradorder_validtime_forever));
                        }
                    }
                    break;

                case "12":
                    //撤单时间
                    tvItem.setText(orderInfo.cancelTime);
                    break;
                case "13":
                    // 商品类型
                    if (MarketUtils.isStock(orderInfo.exchangeCode, orderInfo.code, orderInfo.commodityType)) {
                        // 期权
                        if (TradeUtil.isStockOptionInfo(orderInfo.code)) {
                            tvItem.setText(context.getString(R.string.tradelistset_text30));
                        } else {
                            String stockType = AccessDbManager.create(StockDao.class).getStockTypeByKey(orderInfo.exchangeCode + orderInfo.code);
                            if (stockType == null) {
                                stockType = AccessDbManager.create(TurbineDao.class).getStockTypeByKey(orderInfo.exchangeCode + orderInfo.code);
                            }
                            tvItem.setText(InfoTypeBean.Companion.getInfoType(context, false, stockType));
                        }
                    } else {
                        // 期货类型
                        String futuresType = AccessDbManager.create(FuturesDao.class).getFuturesType(orderInfo.exchangeCode + orderInfo.code);
                        if (futuresType == null) {
                            futuresType = AccessDbManager.create(OptionsDao.class).getFuturesType(orderInfo.exchangeCode + orderInfo.code);
                        }
                        tvItem.setText(InfoTypeBean.Companion.getInfoType(context, true, futuresType));
                    }
                default:
                    // nothing
                    break;
            }
        }
    }

    /**
     * Builds the click handlers for one bind. position, orderInfo and isStock are captured at bind
     * time, so later list changes do not update them until the row is rebound.
     */
    private void viewListener(ViewHolder holder, int position, OrderResponseInfo orderInfo, boolean isStock) {
        View vBtnRoom = holder.getView(R.id.item_adapter_unified_suspend_btn_room);
        TextView tvDrawBack = holder.getView(R.id.item_adapter_unified_suspend_btn_modified);
        TextView tvCancelOrder = holder.getView(R.id.item_adapter_unified_suspend_btn_take_back);
        // Codes ending in ".SH" or ".SZ" (after trimming) hide the modify button, leaving only
        // cancel.
        if (orderInfo.code.trim().endsWith(".SH") || orderInfo.code.trim().endsWith(".SZ")) {
            tvDrawBack.setVisibility(View.GONE);
        } else {
            tvDrawBack.setVisibility(View.VISIBLE);
        }
        // Clicking the row toggles its room: an open room always closes, while a closed one opens
        // only if the state is not blocked. notifyItemChanged then rebinds the row so initView
        // redraws it from showMap. The item listener is called without a null check, so it must be
        // set before rows can be clicked.
        holder.getView(R.id.item_adapter_unified_account_suspend_wrapper).setOnClickListener(v -> {
            if (showMap != null && showMap.containsKey(orderInfo.systemNo) && showMap.get(orderInfo.systemNo)) {
                //按钮室在显示
                vBtnRoom.setVisibility(View.GONE);
                refreshMap(orderInfo.systemNo, false);
                holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
            } else {
                //按钮室不显示
                if (!stateList.contains(orderInfo.orderState)) {
                    vBtnRoom.setVisibility(View.VISIBLE);
                    refreshMap(orderInfo.systemNo, true);
                    holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
                    StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(vBtnRoom, customScrollView, 0);

                }
            }
            notifyItemChanged(position);
            onRecyclerViewItemClickListener.OnRvItemClickListener(position);
        });
        // The action strings "modified_order" and "take_back_order" are what the listener uses to
        // tell the two buttons apart.
        tvDrawBack.setOnClickListener(v -> {
            if (onBtnShowListener != null) {
                onBtnShowListener.onClickBtn("modified_order", position, isStock);
            }
        });
        tvCancelOrder.setOnClickListener(v -> {
            if (onBtnShowListener != null) {
                onBtnShowListener.onClickBtn("take_back_order", position, isStock);
            }

        });
    }

    /**
     * Writes only to keys already in the map: the matching systemNo gets isShow and every other
     * key gets false, so at most one row stays open. If mSysNo is not yet a key, nothing becomes
     * true. Each put replaces an existing key's value, so the map does not change size during the
     * loop.
     */
    private void refreshMap(String mSysNo, boolean isShow) {
        for (Map.Entry<String, Boolean> entry : showMap.entrySet()) {
            if (TextUtils.equals(entry.getKey(), mSysNo)) {
                showMap.put(mSysNo, isShow);
            } else {
                showMap.put(entry.getKey(), false);
            }
        }
    }

}
