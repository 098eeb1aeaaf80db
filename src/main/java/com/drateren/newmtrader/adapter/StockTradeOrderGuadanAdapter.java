/*
 * Renders each open order as a configurable row plus a hidden strip of modify and withdraw
 * buttons. Columns are rebuilt and filled on every bind in the same two-step way as the
 * filled-trade list. showBtnMap, keyed by order system number, records which row's strip is open.
 * Tapping a row flips its entry, resets the others through refreshMap, and calls notifyItemChanged
 * so initView2 redraws visibility and background from the map. Button taps leave through
 * OnBtnShowListener as a type string plus position, and an open strip is placed through
 * StockTradeOrderHolderAdapter using the scroll view passed to the constructor.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.InfoTypeBean;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.util.List;
import java.util.Map;

public class StockTradeOrderGuadanAdapter extends CommonAdapter<OrderResponseInfo> {

  private Context context;
  private List<TradeListSetBean> tradeListSetBeanList;
  private LayoutInflater layoutInflater;

  public void setOnRecyclerViewItemClickListener(
      OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
    this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
  }

  private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
  /**
   * Horizontal scroll container handed to the strip-placement helper so the button strip can be
   * positioned against it.
   */
  private CustomScrollView customScrollView;
  /**
   * Supplied by the caller and changed in place by refreshMap; a true value means that order's
   * button strip is open, and a missing key counts as closed.
   */
  private ArrayMap<String, Boolean> showBtnMap;

  public void setShowBtnMap(ArrayMap<String, Boolean> showBtnMap) {
    this.showBtnMap = showBtnMap;
  }

  public StockTradeOrderGuadanAdapter(Context context, int layoutId, List mDatas,
      List<TradeListSetBean> tradeListSetBeanList, CustomScrollView customScrollView) {
    super(context, layoutId, mDatas);
    this.context = context;
    this.tradeListSetBeanList = tradeListSetBeanList;
    this.layoutInflater = LayoutInflater.from(context);
    this.customScrollView = customScrollView;
  }

  public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
    this.tradeListSetBeanList = tradeListSetBeanList;
    this.notifyDataSetChanged();
  }

  @Override
  protected void convert(ViewHolder holder, OrderResponseInfo orderResponseInfo,
      final int position, List payloads) {
    // Same order as the filled list: build columns, fill them, then wire listeners, since filling
    // relies on the child indexes the build step creates.
    addItemView(holder);
    initView2(holder, orderResponseInfo);
    viewListener(holder, position, orderResponseInfo);
  }

  private void addItemView(ViewHolder holder) {
    LinearLayout linear_wrapper = holder.getView(R.id.item_stocktrader_suspend_wrapper);
    linear_wrapper.removeAllViews();
    for (int i = 0; i < tradeListSetBeanList.size(); i++) {
      TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
      View view = layoutInflater
          .inflate(R.layout.item_appcompat_textview, linear_wrapper, false);
      AppCompatTextView appCompatTextView = (AppCompatTextView) view;
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          DensityUtil.dip2px(context, (float) (tradeListSetBean.getFieldWidth() * 20)),
          LinearLayout.LayoutParams.MATCH_PARENT);//调整宽度
      appCompatTextView.setLayoutParams(layoutParams);
      linear_wrapper.addView(view);
      View lineView = layoutInflater.inflate(R.layout.line_v_trans, linear_wrapper, false);
      linear_wrapper.addView(lineView);
    }
  }

  private void viewListener(ViewHolder holder, final int position,
      OrderResponseInfo orderResponseInfo) {

    View roomView = holder.getView(R.id.item_stocktrader_suspend_btn_room);
    TextView tv_modified = holder.getView(R.id.item_stocktrader_suspend_btn_modified);
    TextView tv_take_back = holder.getView(R.id.item_stocktrader_suspend_btn_take_back);
    // 交易所为上证和深证的时候,隐藏改单按钮
    if(!(orderResponseInfo.code.trim().endsWith(".SH") || orderResponseInfo.code.trim().endsWith(".SZ"))){
      tv_modified.setVisibility(View.VISIBLE);
    } else {
      tv_modified.setVisibility(View.GONE);
    }

    holder.getView(R.id.item_stocktrader_suspend_wrapper).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An entry that is present and true means the strip is open, so this tap closes it; any
        // other state opens it.
        if (showBtnMap != null && showBtnMap
            .containsKey(orderResponseInfo.systemNo) && showBtnMap
            .get(orderResponseInfo.systemNo)) {
          roomView.setVisibility(View.GONE);
          // refreshMap rewrites only keys already in the map, so after the rebind a row stays open
          // only if its system number was already a key.
          refreshMap(orderResponseInfo.systemNo, false);
          holder.getConvertView()
              .setBackgroundResource(R.color.new_base_bg_theme_color);
        } else {
          roomView.setVisibility(View.VISIBLE);
          refreshMap(orderResponseInfo.systemNo, true);
          holder.getConvertView()
              .setBackgroundResource(R.color.color_F9FCFF_0C2758);
          StockTradeOrderHolderAdapter
              .placeBtnRoomToRightPosition(roomView, customScrollView, 0);
        }
        // Only this row is rebound here; other rows show their reset map entries the next time
        // they bind.
        notifyItemChanged(position);
        onRecyclerViewItemClickListener.OnRvItemClickListener(position);
      }
    });

    tv_modified.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onBtnShowListener != null) {
          // Button taps are ignored while no button listener is set; "modified_order" marks the
          // modify button.
          onBtnShowListener.onClickBtn("modified_order", position);
        }
      }
    });

    tv_take_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onBtnShowListener != null) {
          // "take_back_order" marks the withdraw button.
          onBtnShowListener.onClickBtn("take_back_order", position);
        }
      }
    });

  }

  private OnBtnShowListener onBtnShowListener;

  public void setOnBtnShowListener(OnBtnShowListener onBtnShowListener) {
    this.onBtnShowListener = onBtnShowListener;
  }

  private void initView2(ViewHolder holder, OrderResponseInfo orderResponseInfo) {
    if (orderResponseInfo == null) {
      return;
    }

    View roomView = holder.getView(R.id.item_stocktrader_suspend_btn_room);
    // Both branches set visibility and background explicitly, so a recycled view never keeps the
    // previous order's strip state.
    if (showBtnMap != null && showBtnMap
        .containsKey(orderResponseInfo.systemNo) && showBtnMap
        .get(orderResponseInfo.systemNo)) {
      roomView.setVisibility(View.VISIBLE);
      holder.getConvertView()
          .setBackgroundResource(R.color.color_F9FCFF_0C2758);
      StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(roomView, customScrollView, 0);
    } else {
      roomView.setVisibility(View.GONE);
      holder.getConvertView()
          .setBackgroundResource(R.color.new_base_bg_theme_color);
    }

    LinearLayout linear_wrapper = holder
        .getView(R.id.item_stocktrader_suspend_wrapper);
    String dataformat = CommonUtils.dataFormatPattern(orderResponseInfo.dotNum, 1);
    for (int i = 0; i < tradeListSetBeanList.size(); i++) {
      AppCompatTextView child = (AppCompatTextView) linear_wrapper.getChildAt(i * 2);
      String fieldId = tradeListSetBeanList.get(i).getFieldId();
      switch (fieldId) {
        case "0":
          child.setMaxLines(2);
          child.setEllipsize(TextUtils.TruncateAt.END);
          // Name fallback order: the contract name, then the global name map keyed by exchange
          // code plus code, then the bare code.
          if (!CommonUtils.isEmpty(orderResponseInfo.contractName)) {
            child.setText(orderResponseInfo.contractName);
          } else {
            if (Global.contractCHSNameMap
                .containsKey(orderResponseInfo.exchangeCode + orderResponseInfo.code)) {
              child.setText(Global.contractCHSNameMap
                  .get(orderResponseInfo.exchangeCode + orderResponseInfo.code));
            } else {
              child.setText(orderResponseInfo.code);
            }
          }
          break;
        case "1":
          if ("1".equals(orderResponseInfo.buySale)) {
            child.setText(context.getString(R.string.orderpage_buy));
            child.setTextColor(MarketUtils.getColorByPrice(context, 1));
          } else {
            child.setText(context.getString(R.string.orderpage_sale));
            child.setTextColor(MarketUtils.getColorByPrice(context, -1));
          }
          break;
        case "2":
          //判断报价类型
          if ("2".equals(orderResponseInfo.priceType) || "6".equals(orderResponseInfo.priceType)) {
            //报价类型为2或6时不显示价格
            child.setText(null);
          } else {
            //格式化价格
            if (!CommonUtils.isEmpty(orderResponseInfo.orderPrice)) {
              // An empty order price leaves the column untouched, which shows blank because the
              // text view was inflated fresh for this bind.
              String ordpriceStr = CommonUtils.dataFormat(dataformat, orderResponseInfo.orderPrice);
              child.setText(ordpriceStr);
            }
          }
          break;
        case "3":
          child.setText(orderResponseInfo.orderNumber);
          break;
        case "4":
          // Remaining quantity is ordered minus filled, parsed from strings; for example, "100"
          // and "30" give 70.
          int leftnum = DataCastUtil.stringToInt(orderResponseInfo.orderNumber)
              - DataCastUtil.stringToInt(orderResponseInfo.filledNumber);
          child.setText(String.valueOf(leftnum));
          break;
        case "5":
          child.setText(orderResponseInfo.orderTime);
          break;
        case "6":
          // Only codes ending in .US show the pre/after-hours setting: a validDate of "A" shows
          // allowed and any other value shows not allowed. For US codes validDate must be
          // non-null; other markets leave the column blank.
          if (orderResponseInfo.code.endsWith(".US")) {
            if (orderResponseInfo.validDate.equals("A")) {
              child.setText(
                  context.getString(R.string.orderpage_xml_panqianhou_allow));
            } else {
              child.setText(context
                  .getString(R.string.orderpage_xml_panqianhou_notallow));
            }
          } else {
            child.setText(null);
          }
          break;
        case "7":
          child.setText(orderResponseInfo.code);
          break;
        case "8":
          child.setText(orderResponseInfo.exchangeCode);
          break;
        case "9":
          // Same type lookup as the filled list: options get a fixed label, and other codes try
          // the stock table, then the turbine table.
          if (TradeUtil.isStockOptionInfo(orderResponseInfo.code)) {
            child.setText(R.string.tradelistset_text30);
            break;
          }
          String stockType = AccessDbManager.create(StockDao.class)
              .getStockTypeByKey(orderResponseInfo.exchangeCode + orderResponseInfo.code);
          if (stockType == null) {
            stockType = AccessDbManager.create(TurbineDao.class)
                .getStockTypeByKey(orderResponseInfo.exchangeCode + orderResponseInfo.code);
          }
          child.setText(
              InfoTypeBean.Companion
                  .getInfoType(context, false, stockType));
          break;
        case "10":
          child.setText(orderResponseInfo.cancelTime);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Sets the given order's entry to flag and every other existing entry to false, so at most one
   * strip is marked open. Keys are never added, and the map must be non-null.
   */
  private void refreshMap(String orderId, boolean flag) {
    for (Map.Entry<String, Boolean> entry : showBtnMap.entrySet()) {
      if (TextUtils.equals(entry.getKey(), orderId)) {
        showBtnMap.put(orderId, flag);
      } else {
        showBtnMap.put(entry.getKey(), false);
      }
    }
  }

  /**
   * Callback for the strip buttons; the type passed is "modified_order" or "take_back_order", and
   * position is the row's bind-time position.
   */
  public interface OnBtnShowListener {

    void onClickBtn(String type, int position);
  }
}
