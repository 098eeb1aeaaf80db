/*
 * Binds filled-trade records to list rows whose columns are chosen at run time by a list of
 * TradeListSetBean column settings. On each bind, convert rebuilds the row's cells from that list,
 * fills each cell according to the column's field id, and attaches a click handler that posts the
 * record on the default EventBus. The row-building and cell-filling steps share one layout
 * contract: each column gets a text cell followed by a separator, so text cells sit at even child
 * indices. Currency names come from several database lookups and are cached in the shared
 * Global.currencyCHSNameByExCodeMap, keyed by exchange code plus contract code.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.InfoTypeBean;
import com.dalverix.android.common.businessmodel.db.FuturesFeeBean;
import com.dalverix.android.common.businessmodel.db.StockBean;
import com.dalverix.android.common.businessmodel.db.StockFeeBean;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.FuturesFeeDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockFeeDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.newmtrader.R;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Unlike a fixed-layout adapter, every row's cells are created during binding, so the number,
 * order and width of columns follow whatever column list is current.
 */
public class UnifiedAccountTradeAdapterFilled extends CommonAdapter<FilledResponseInfo> {

    /**
     * Kept for dp-to-pixel conversion and price colors; the inflater is created once from it in
     * the constructor and reused on every bind.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Column settings in display order; each bean's field id picks what a cell shows and its field
     * width sets the cell width. It is iterated on every bind, so it must not be null.
     */
    private List<TradeListSetBean> tradeListSetBeanList;

    /**
     * The layout given by layoutId must contain a LinearLayout with id ll_item_unified_filled,
     * which both row-building and cell-filling look up.
     */
    public UnifiedAccountTradeAdapterFilled(Context context, int layoutId, List<FilledResponseInfo> datas, List<TradeListSetBean> tradeListSetBeanList) {
        super(context, layoutId, datas);

        this.context = context;
        this.tradeListSetBeanList = tradeListSetBeanList;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Calling notifyDataSetChanged makes every visible row bind again, so its cells are rebuilt
     * for the new column set instead of keeping the old count and widths.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder viewHolder, FilledResponseInfo filledResponseInfo, int position, List<Object> payloads) {
        setViewsColor(viewHolder);
        addItemView(viewHolder);
        initView(viewHolder, filledResponseInfo);
        viewListener(viewHolder, filledResponseInfo);
    }

    private void addItemView(ViewHolder viewHolder) {
        LinearLayout ll_item_unified_entrust = viewHolder.getView(R.id.ll_item_unified_filled);
        // Rows are recycled, so old cells are cleared first; otherwise each bind would append
        // another full set of cells to the row.
        ll_item_unified_entrust.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);

            AppCompatTextView itemView = (AppCompatTextView) layoutInflater.inflate(R.layout.item_appcompat_textview, ll_item_unified_entrust, false);
            // Width is the column's field width times 20, in dp, converted to pixels; for example,
            // a field width of 4 gives an 80 dp cell.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(context, (float) (tradeListSetBean.getFieldWidth() * 20.0)), LinearLayout.LayoutParams.MATCH_PARENT));
            ll_item_unified_entrust.addView(itemView);

            // A separator follows every text cell, so column i's text cell is child 2*i and its
            // separator is child 2*i+1.
            ll_item_unified_entrust.addView(layoutInflater.inflate(R.layout.line_v_trans, ll_item_unified_entrust, false));
        }
    }

    private void initView(ViewHolder viewHolder, FilledResponseInfo filledResponseInfo) {
        // With a null record, the freshly inflated cells stay blank and no values are looked up.
        if (filledResponseInfo == null){
            return;
        }

        LinearLayout ll_item_unified_filled = viewHolder.getView(R.id.ll_item_unified_filled);

        // The price format depends on the contract's tick length, looked up by exchange code plus
        // code. When no entry exists, -1 is passed, and CommonUtils.dataFormatPattern decides what
        // format that gives.
        String pattern = CommonUtils.dataFormatPattern(Global.tickLengthhashMap.get(filledResponseInfo.exchangeCode + filledResponseInfo.code) == null ? -1 : Global.tickLengthhashMap.get(filledResponseInfo.exchangeCode + filledResponseInfo.code), 1);

        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            // Skips the separators by stepping two children per column; for example, column 2 is
            // read from child 4, past separators at children 1 and 3.
            AppCompatTextView appCompatTextView = (AppCompatTextView) ll_item_unified_filled.getChildAt(i * 2);

            String fieldId = tradeListSetBeanList.get(i).getFieldId();
            // Unknown field ids fall to default and leave the newly inflated cell empty, so no
            // stale text from a recycled row can remain.
            switch (fieldId) {
                // 合约名称
                case "0":
                    // Long contract names wrap to at most two lines and then end in an ellipsis;
                    // an empty name falls back to the contract code.
                    appCompatTextView.setMaxLines(2);
                    appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
                    if (CommonUtils.isEmpty(filledResponseInfo.contractName)) {
                        appCompatTextView.setText(filledResponseInfo.code);
                    } else {
                        appCompatTextView.setText(filledResponseInfo.contractName);
                    }
                    break;
                // 买卖
                case "1":
                    // Only the value "1" counts as a buy; any other value, including null, is
                    // shown as a sale. The colors come from the rising-price (+1) and
                    // falling-price (-1) colors so buy and sell match market coloring.
                    if ("1".equals(filledResponseInfo.buySale)) {
                        appCompatTextView.setText(mContext.getString(R.string.orderpage_buy));
                        appCompatTextView.setTextColor(MarketUtils.getColorByPrice(context,1));
                    } else {
                        appCompatTextView.setText(mContext.getString(R.string.orderpage_sale));
                        appCompatTextView.setTextColor(MarketUtils.getColorByPrice(context,-1));
                    }

                    break;
                // 成交之价
                case "2":
                    // Filled price uses the tick-length pattern worked out above, so it shows the
                    // same decimals as that contract's quotes.
                    appCompatTextView.setText(CommonUtils.dataFormat(pattern, filledResponseInfo.filledPrice));
                    break;
                // 成交之量
                case "3":
                    appCompatTextView.setText(filledResponseInfo.filledNumber);
                    break;
                // 成交时间/手续费
                case "4":
                    // The same column shows either fill time or commission depending on the global
                    // flag; commission always uses the fixed pattern 0.00 instead of the tick
                    // pattern.
                    if (Global.isShowMingXi_Unified) {
                        appCompatTextView.setText(filledResponseInfo.filledTime);
                        break;
                    }else {
                        appCompatTextView.setText(CommonUtils.dataFormat("0.00", filledResponseInfo.commsion));
                        break;
                    }
                // 币种
                case "5":
                    // The currency name is resolved once per exchange code plus code and cached
                    // globally; only non-null results are cached, so a failed lookup is tried
                    // again on every later bind.
                    String currencyCHSNameByExCode = null;
                    // 是否是股票
                    if (MarketUtils.isStock(filledResponseInfo.exchangeCode, filledResponseInfo.code, filledResponseInfo.commodityType)){
                        if (Global.currencyCHSNameByExCodeMap.containsKey(filledResponseInfo.exchangeCode + filledResponseInfo.code) == false){
                            // 查询股票
                            if(TradeUtil.isStockOptionInfo(filledResponseInfo.code)){
                                // 获取币种编号
                                StockOptionContractDao stockOptionContractDao = AccessDbManager.create(StockOptionContractDao.class);
                                // Stock options take their currency number from the option
                                // contract table, then the name from the stock table.
                                String currencyNoByContractNo = stockOptionContractDao.getCurrencyNoByContractNo(filledResponseInfo.code);

                                // 根据币种编号查询币种中文名称
                                StockDao stockDao = AccessDbManager.create(StockDao.class);
                                currencyCHSNameByExCode = stockDao.getCurrencyNameByCurrencyNo(currencyNoByContractNo);
                            } else {
                                // Plain stocks find the fee record by the stock's exchange number
                                // joined with its stock type, under the global stock account;
                                // without a stock or fee record the cell ends up blank.
                                StockBean stockBean = AccessDbManager.create(StockDao.class).getStock(filledResponseInfo.exchangeCode + filledResponseInfo.code);
                                if (stockBean != null) {
                                    StockFeeBean stockFeeBean = AccessDbManager.create(StockFeeDao.class).getStockFeeBean(StringUtils.combineString(stockBean.getExchangeNo(), stockBean.getStockType()), Global.stockUserAccount);

                                    if (stockFeeBean != null && !CommonUtils.isEmpty(stockFeeBean.getCurrencyNo())) {
                                        // When the app language is US English, the currency number
                                        // itself is shown; otherwise a name is looked up in the
                                        // stock table and then, if absent, in the turbine table.
                                        if (LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(mContext), Locale.US)) {
                                            currencyCHSNameByExCode = stockFeeBean.getCurrencyNo();
                                        } else {
                                            StockDao stockDao = AccessDbManager.create(StockDao.class);
                                            currencyCHSNameByExCode = stockDao.getCurrencyNameByCurrencyNo(stockFeeBean.getCurrencyNo());
                                            if (currencyCHSNameByExCode == null) {
                                                currencyCHSNameByExCode = AccessDbManager.create(TurbineDao.class).getCurrencyNameByNo(stockFeeBean.getCurrencyNo());
                                            }
                                        }
                                    }
                                }
                            }

                            // Nothing is cached on failure, so records with no fee data keep
                            // querying the database each time they are bound.
                            if (currencyCHSNameByExCode != null) {
                                Global.currencyCHSNameByExCodeMap.put(filledResponseInfo.exchangeCode + filledResponseInfo.code, currencyCHSNameByExCode);
                            }
                        }else {
                            currencyCHSNameByExCode = Global.currencyCHSNameByExCodeMap.get(filledResponseInfo.exchangeCode + filledResponseInfo.code);
                        }
                    }else {
                        // Futures and options find their commodity number in the futures table
                        // first and then in the options table; the fee record uses the global
                        // futures account rather than the stock account.
                        if (Global.currencyCHSNameByExCodeMap.containsKey(filledResponseInfo.exchangeCode + filledResponseInfo.code) == false){
                            //查询期货或者期权
                            String futuresCommodityNo = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(filledResponseInfo.exchangeCode + filledResponseInfo.code);
                            if (futuresCommodityNo == null)
                                futuresCommodityNo = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(filledResponseInfo.exchangeCode + filledResponseInfo.code);
                            // 根据commodityNo查询币种编号
                            FuturesFeeBean futuresFeeBean = AccessDbManager.create(FuturesFeeDao.class).getFuturesFeeBean(futuresCommodityNo, Global.userAccount);
                            if (futuresFeeBean != null && !CommonUtils.isEmpty(futuresFeeBean.getCurrencyNo())) {
                                if (LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(mContext), Locale.US)) {
                                    currencyCHSNameByExCode = futuresFeeBean.getCurrencyNo();
                                } else {
                                    // For non-US languages, the name is looked up by currency
                                    // number in the futures table and then, if absent, in the
                                    // options table.
                                    currencyCHSNameByExCode = AccessDbManager.create(FuturesDao.class).getContractNameByNo(futuresFeeBean.getCurrencyNo());
                                    if (currencyCHSNameByExCode == null) {
                                        currencyCHSNameByExCode = AccessDbManager.create(OptionsDao.class).getCurrencyNameByNo(futuresFeeBean.getCurrencyNo());
                                    }
                                }
                            }

                            if (currencyCHSNameByExCode != null) {
                                Global.currencyCHSNameByExCodeMap.put(filledResponseInfo.exchangeCode + filledResponseInfo.code, currencyCHSNameByExCode);
                            }
                        }else {
                            currencyCHSNameByExCode = Global.currencyCHSNameByExCodeMap.get(filledResponseInfo.exchangeCode + filledResponseInfo.code);
                        }
                    }

                    // Known Chinese currency names are swapped for localized string resources, and
                    // any other name is shown as stored. A null or empty result clears the cell.
                    if (!CommonUtils.isEmpty(currencyCHSNameByExCode)) {
                        if (currencyCHSNameByExCode.equals("人民币")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_renminbi));
                        } else if (currencyCHSNameByExCode.equals("美元")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_meiyuan));
                        } else if (currencyCHSNameByExCode.equals("日币")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_riyuan));
                        } else if (currencyCHSNameByExCode.equals("泰铢")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_taizhu));
                        } else if (currencyCHSNameByExCode.equals("马币")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_malaxiyabi));
                        } else if (currencyCHSNameByExCode.equals("港币")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_gangbi));
                        } else if (currencyCHSNameByExCode.equals("英镑")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_yingbang));
                        } else if (currencyCHSNameByExCode.equals("欧元")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_ouyuan));
                        } else if (currencyCHSNameByExCode.equals("澳大利亚元")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_aodaliyayuan));
                        } else if (currencyCHSNameByExCode.equals("韩元")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_hanyuan));
                        } else if (currencyCHSNameByExCode.equals("台币")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_taibi));
                        } else if (currencyCHSNameByExCode.equals("新加坡元")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_xinjiapoyuan));
                        } else if (currencyCHSNameByExCode.equals("内盘人民币")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_renminbi_neipan));
                        } else if (currencyCHSNameByExCode.equals("港交所港币")) {
                            appCompatTextView.setText(mContext.getString(R.string.bizhong_gangbi_gangbixianggang));
                        } else if(currencyCHSNameByExCode.equals("加元")) {
                            appCompatTextView.setText(currencyCHSNameByExCode);
                        } else {
                            appCompatTextView.setText(currencyCHSNameByExCode);
                        }

                    } else {
                        appCompatTextView.setText(null);
                    }

                    break;
                // 合同代码
                case "6":
                    appCompatTextView.setText(filledResponseInfo.code);
                    break;
                // 交易所代码
                case "7":
                    appCompatTextView.setText(filledResponseInfo.exchangeCode);
                    break;
                // 品种类型
                case "8":
                    // Product type is not cached, so these database queries run on every bind.
                    // Stock options show a fixed label. Other stocks look up a stock type in the
                    // stock table, then the turbine table, and futures or options look up a
                    // futures type in the futures table, then the options table.
                    if (MarketUtils.isStock(filledResponseInfo.exchangeCode, filledResponseInfo.code, filledResponseInfo.commodityType)) {
                        if (TradeUtil.isStockOptionInfo(filledResponseInfo.code)) {
                            appCompatTextView.setText(context.getString(R.string.tradelistset_text30));
                        } else {
                            StockDao stockDao = AccessDbManager.create(StockDao.class);
                            String infoType = stockDao.getStockTypeByKey(filledResponseInfo.exchangeCode + filledResponseInfo.code);
                            if (infoType == null) {
                                infoType = AccessDbManager.create(TurbineDao.class).getStockTypeByKey(filledResponseInfo.exchangeCode + filledResponseInfo.code);
                            }
                            // The false flag marks a stock type for InfoTypeBean, while the
                            // futures branch passes true, so the same type string can map to a
                            // different label.
                            appCompatTextView.setText(InfoTypeBean.Companion.getInfoType(context, false, infoType));
                        }
                    } else {
                        FuturesDao futuresDao = AccessDbManager.create(FuturesDao.class);
                        String futuresType = futuresDao.getFuturesType(filledResponseInfo.exchangeCode + filledResponseInfo.code);
                        if (futuresType == null) {
                            futuresType = AccessDbManager.create(OptionsDao.class).getFuturesType(filledResponseInfo.exchangeCode + filledResponseInfo.code);
                        }
                        appCompatTextView.setText(InfoTypeBean.Companion.getInfoType(context, true, futuresType));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A tap anywhere on the row posts an UnifiedAccountSendResponseInfo event carrying this record
     * on the default EventBus, where subscribers elsewhere handle it. Because the listener is set
     * again on each bind, a recycled row always posts the record it currently shows.
     */
    private void viewListener(ViewHolder viewHolder, FilledResponseInfo filledResponseInfo) {
        viewHolder.getConvertView().setOnClickListener(v -> {
            EventBusUtil.UnifiedAccountSendResponseInfo filledResponseInfoEventBus = new EventBusUtil.UnifiedAccountSendResponseInfo();
            filledResponseInfoEventBus.setFilledResponseInfo(filledResponseInfo);
            EventBus.getDefault().post(filledResponseInfoEventBus);
        });
    }

    private void setViewsColor(ViewHolder viewHolder) {
    }

}
