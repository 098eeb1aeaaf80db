/*
 * Renders each filled trade as one list row whose columns are chosen at runtime by a list of
 * column settings. On every bind, convert rebuilds the row's container with one text view and one
 * divider per setting. It then fills each text view according to its setting's field id, and
 * finally wires click and long-click to the item listener. Replacing the settings through
 * setTradeListSetBeanList rebinds every row. The currency column reads database tables the first
 * time an exchange+code key is seen, then caches the name in a shared global map that later rows
 * reuse.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.InfoTypeBean;
import com.dalverix.android.common.businessmodel.db.StockBean;
import com.dalverix.android.common.businessmodel.db.StockFeeBean;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockFeeDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.newmtrader.R;

import java.util.List;
import java.util.Locale;

public class StockTradeOrderDealAdapter extends CommonAdapter<FilledResponseInfo> {

  private Context context;
  /**
   * Column settings in display order. Each entry's field id picks what its column shows, and its
   * field width sets the column width. The list must be non-null before any row binds, since both
   * build and fill loops read its size.
   */
  private List<TradeListSetBean> tradeListSetBeanList;
  private LayoutInflater layoutInflater;

  public void setOnRecyclerViewItemClickListener(
      OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
    this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
  }

  /**
   * Must be set before a row is tapped, because the click and long-click handlers call it without
   * checking for null.
   */
  private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

  public StockTradeOrderDealAdapter(Context context, int layoutId, List mDatas,
      List<TradeListSetBean> tradeListSetBeanList) {
    super(context, layoutId, mDatas);
    this.context = context;
    this.tradeListSetBeanList = tradeListSetBeanList;
    this.layoutInflater = LayoutInflater.from(context);
  }

  public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
    this.tradeListSetBeanList = tradeListSetBeanList;
    this.notifyDataSetChanged();
  }

  @Override
  protected void convert(ViewHolder holder, FilledResponseInfo orderResponseInfo, final int position,
      List payloads) {
    // addItemView must run before initView2, because initView2 finds each column's text view by
    // its child index in the layout just rebuilt.
    addItemView(holder);
    initView2(holder, orderResponseInfo);
    viewListener(holder, position);

  }

  private void addItemView(ViewHolder holder) {
    LinearLayout linear_wrapper = holder.getView(R.id.ll_item_stock_filled);
    // Clearing first keeps a recycled row from stacking a second set of columns on top of the old
    // one.
    linear_wrapper.removeAllViews();
    // Each setting adds two children, a text view and then a divider. With 3 settings the wrapper
    // holds 6 children, and setting i sits at index 2i.
    for (int i = 0; i < tradeListSetBeanList.size(); i++) {
      TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
      View view = layoutInflater
          .inflate(R.layout.item_appcompat_textview, linear_wrapper, false);
      AppCompatTextView appCompatTextView = (AppCompatTextView) view;
      // Width is field width times 20 dp, converted to pixels; for example, a field width of 4
      // gives 80 dp. The height fills the row.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          DensityUtil.dip2px(context, (float) (tradeListSetBean.getFieldWidth() * 20)),
          LinearLayout.LayoutParams.MATCH_PARENT);//调整宽度
      appCompatTextView.setLayoutParams(layoutParams);
      linear_wrapper.addView(view);
      View lineView = layoutInflater.inflate(R.layout.line_v_trans, linear_wrapper, false);
      linear_wrapper.addView(lineView);
    }
  }

  private void viewListener(ViewHolder holder, final int position) {
    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position is the one captured when this row was bound, and it is handed to the
        // listener unchanged.
        onRecyclerViewItemClickListener.OnRvItemClickListener(position);
      }
    });
    holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        onRecyclerViewItemClickListener.OnRvItemLongClickListener(position);
        // Returning true consumes the long press, so the plain click handler does not also fire
        // for the same touch.
        return true;
      }
    });
  }

  private void initView2(ViewHolder holder, FilledResponseInfo orderResponseInfo) {
    // With no record the freshly built columns stay blank, but convert still attaches the click
    // listeners.
    if (orderResponseInfo == null) {
      return;
    }
    LinearLayout linear_wrapper = holder.getView(R.id.ll_item_stock_filled);
    // Price display pattern derived from the record's decimal count; only the price column uses
    // it.
    String dataformat = CommonUtils.dataFormatPattern(orderResponseInfo.dotNum, 1);
    for (int i = 0; i < tradeListSetBeanList.size(); i++) {
      AppCompatTextView child = (AppCompatTextView) linear_wrapper
          .getChildAt(i * 2);//每个字段后面跟一条分隔线，所以下标乘2
      String fieldId = tradeListSetBeanList.get(i).getFieldId();
      // Because addItemView inflates fresh text views on every bind, a column whose case sets
      // nothing, including an unknown field id, shows blank rather than stale text from a recycled
      // row.
      switch (fieldId) {
        // The name column wraps to at most two lines with a trailing ellipsis, and falls back to
        // the code when the contract name is empty.
        case "0":
          child.setMaxLines(2);
          child.setEllipsize(TextUtils.TruncateAt.END);
          if (CommonUtils.isEmpty(orderResponseInfo.contractName)) {
            child.setText(orderResponseInfo.code);
          } else {
            child.setText(orderResponseInfo.contractName);
          }
          break;
        case "1":
          // Only a buySale of "1" shows buy with the rising-price colour. Any other value,
          // including null, shows sell with the falling-price colour.
          if ("1".equals(orderResponseInfo.buySale)) {
            child.setText(context.getString(R.string.orderpage_buy));
            child.setTextColor(MarketUtils.getColorByPrice(context, 1));
          } else {
            child.setText(context.getString(R.string.orderpage_sale));
            child.setTextColor(MarketUtils.getColorByPrice(context, -1));
          }
          break;
        case "2":
          //格式化价格
          String ordpriceStr = CommonUtils.dataFormat(dataformat, orderResponseInfo.filledPrice);
          child.setText(ordpriceStr);
          break;
        case "3":
          child.setText(orderResponseInfo.filledNumber);
          break;
        case "4":
          // The same field id shows the fill time when the global detail flag is on, and otherwise
          // shows the commission. The commission's format pattern is derived from the commission
          // value itself.
          if (Global.isShowMingXi_Stock) {
            child.setText(orderResponseInfo.filledTime);
          } else {
            String pattern = ArithDecimal.getCommsionDotnumPattern(orderResponseInfo.commsion);
            child.setText(CommonUtils.dataFormat(pattern, orderResponseInfo.commsion));
          }
          break;
        case "5":
          String currencyName = null;
          // The cache key is exchange code followed by code. A hit skips all database reads below.
          if (!Global.currencyCHSNameByExCodeMap.containsKey(
              orderResponseInfo.exchangeCode + orderResponseInfo.code)) {
            //股票期权的币种从合约表里面取
            if (TradeUtil.isStockOptionInfo(orderResponseInfo.code)) {
              // For stock options, the currency number comes from the option contract table and is
              // then resolved to a name through the stock table.
              String currencyNo = AccessDbManager.create(StockOptionContractDao.class)
                  .getCurrencyNoByContractNo(orderResponseInfo.code);
              currencyName = AccessDbManager.create(StockDao.class)
                  .getCurrencyNameByCurrencyNo(currencyNo);
            } else {
              // For other codes, the stock record supplies exchange number and stock type. Their
              // combination, together with the current stock account, selects the fee record that
              // carries the currency number.
              StockBean stockBean = AccessDbManager.create(StockDao.class)
                  .getStock(orderResponseInfo.exchangeCode + orderResponseInfo.code);
              if (stockBean != null) {
                StockFeeBean stockFeeBean = AccessDbManager.create(StockFeeDao.class)
                    .getStockFeeBean(
                        StringUtils.combineString(stockBean.getExchangeNo(), stockBean.getStockType()),
                        Global.stockUserAccount);
                if (stockFeeBean != null && !CommonUtils.isEmpty(stockFeeBean.getCurrencyNo())) {
                  // When the app language is US English, the raw currency number is shown.
                  // Otherwise the name is looked up in the stock table, with the turbine table as
                  // a fallback.
                  if (LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(mContext),Locale.US)){
                    currencyName = stockFeeBean.getCurrencyNo();
                  }else {
                    currencyName = AccessDbManager.create(StockDao.class)
                        .getCurrencyNameByCurrencyNo(stockFeeBean.getCurrencyNo());
                    if (currencyName == null) {
                      currencyName = AccessDbManager.create(TurbineDao.class)
                          .getCurrencyNameByNo(stockFeeBean.getCurrencyNo());
                    }
                  }
                }
              }
            }
            // Only non-null names are cached, so a failed lookup is retried on the next bind of
            // that key.
            if (currencyName != null) {
              Global.currencyCHSNameByExCodeMap
                  .put(orderResponseInfo.exchangeCode + orderResponseInfo.code, currencyName);
            }
          } else {
            currencyName = Global.currencyCHSNameByExCodeMap
                .get(orderResponseInfo.exchangeCode + orderResponseInfo.code);
          }
          // Currency names from the fixed set below are replaced by localized string resources;
          // any other name is shown as stored, and an empty or null name clears the column.
          if (!CommonUtils.isEmpty(currencyName)) {
            if (currencyName.equals("人民币")) {
              child.setText(mContext.getString(R.string.bizhong_renminbi));
            } else if (currencyName.equals("美元")) {
              child.setText(mContext.getString(R.string.bizhong_meiyuan));
            } else if (currencyName.equals("日币")) {
              child.setText(mContext.getString(R.string.bizhong_riyuan));
            } else if (currencyName.equals("泰铢")) {
              child.setText(mContext.getString(R.string.bizhong_taizhu));
            } else if (currencyName.equals("马币")) {
              child.setText(mContext.getString(R.string.bizhong_malaxiyabi));
            } else if (currencyName.equals("港币")) {
              child.setText(mContext.getString(R.string.bizhong_gangbi));
            } else if (currencyName.equals("英镑")) {
              child.setText(mContext.getString(R.string.bizhong_yingbang));
            } else if (currencyName.equals("欧元")) {
              child.setText(mContext.getString(R.string.bizhong_ouyuan));
            } else if (currencyName.equals("澳大利亚元")) {
              child.setText(mContext.getString(R.string.bizhong_aodaliyayuan));
            } else if (currencyName.equals("韩元")) {
              child.setText(mContext.getString(R.string.bizhong_hanyuan));
            } else if (currencyName.equals("台币")) {
              child.setText(mContext.getString(R.string.bizhong_taibi));
            } else if (currencyName.equals("新加坡元")) {
              child.setText(mContext.getString(R.string.bizhong_xinjiapoyuan));
            } else {
              child.setText(currencyName);
            }
          } else {
            child.setText(null);
          }
          break;
        case "6":
          child.setText(orderResponseInfo.code);
          break;
        case "7":
          child.setText(orderResponseInfo.exchangeCode);
          break;
        case "8":
          // Stock options show a fixed label. Other codes take their stock type from the stock
          // table, falling back to the turbine table, and InfoTypeBean turns that type into
          // display text.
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
        default:
          break;
      }
    }
  }
}
