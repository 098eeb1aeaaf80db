/*
 * Renders each filled trade as one row of a horizontal list whose columns come from the configured
 * column settings rather than from a fixed layout. On every bind, convert rebuilds the row's
 * LinearLayout with one text view and one divider per setting, fills each text view according to
 * that setting's field id, and then wires click and long-click to the shared item listener. Each
 * column adds two children, so the text view for setting i sits at child index i*2. Some columns
 * read shared caches in Global or the local database, and the currency column writes what it finds
 * back into a global cache.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.InfoTypeBean;
import com.dalverix.android.common.businessmodel.db.FuturesFeeBean;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.FuturesFeeDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.newmtrader.R;

import java.util.List;
import java.util.Locale;

/**
 * Row data is FilledResponseInfo, and the column layout is held separately in
 * tradeListSetBeanList. That list must be non-null before any row binds, because initItemView and
 * initView2 both iterate it.
 */
public class FuturesTradeOrderDealAdapter extends CommonAdapter<FilledResponseInfo> {


    private LayoutInflater layoutInflater;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private Context context;
    /**
     * Column settings in display order; each entry's field id picks the content and its field
     * width sets the column width.
     */
    private List<TradeListSetBean> tradeListSetBeanList;


    /**
     * The row layout passed as layoutId must contain ll_item_futures_filled, the container that
     * initItemView fills.
     */
    public FuturesTradeOrderDealAdapter(Context context, int layoutId, List datas, List<TradeListSetBean> tradeListSetBeanList) {
        super(context, layoutId, datas);
        this.context = context;
        this.tradeListSetBeanList = tradeListSetBeanList;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replacing the settings rebinds every row, so each visible row rebuilds its columns to match
     * the new list.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    /**
     * viewListener calls this listener without a check, so it must be set before rows can be
     * tapped.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, FilledResponseInfo data, int position, List payloads) {
        // The order is required: initView2 looks up the text views by child index, and those views
        // exist only after initItemView has created them.
        initItemView(holder);
        initView2(holder, data);
        viewListener(holder, position);
    }

    private void initItemView(ViewHolder holder) {
        LinearLayout mLL = holder.getView(R.id.ll_item_futures_filled);
        // Clearing first keeps a recycled holder from piling up columns from its earlier binds.
        mLL.removeAllViews();
        for (int i = 0; i < this.tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = this.tradeListSetBeanList.get(i);
            AppCompatTextView child = (AppCompatTextView) layoutInflater.inflate(R.layout.item_appcompat_textview, mLL, false);
            // Width is fieldWidth times 20 dp, converted to pixels. For example, fieldWidth 4
            // gives 80 dp, which at density 2.0 is 160 px. Height fills the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, (float) (20.0 * tradeListSetBean.getFieldWidth())), ViewGroup.LayoutParams.MATCH_PARENT);
            child.setLayoutParams(layoutParams);
            mLL.addView(child);
            // A divider follows every text view, so n settings give 2n children, and that count is
            // logged below.
            View viewLine = layoutInflater.inflate(R.layout.line_v_trans, mLL, false);
            mLL.addView(viewLine);
        }
        LogUtils.i("initItemView...", "childViewCount::" + mLL.getChildCount());

    }

    private void setViewsColor(ViewHolder holder) {
    }

    //填充view
    private void initView2(ViewHolder holder, FilledResponseInfo data) {
        LinearLayout mLL = holder.getView(R.id.ll_item_futures_filled);

        // The number of decimal places comes from the tick-length map keyed by exchangeCode+code.
        // When the key is absent, -1 is passed to dataFormatPattern.
        int dotLength = Global.tickLengthhashMap.containsKey(data.exchangeCode + data.code) ? Global.tickLengthhashMap.get(data.exchangeCode + data.code) : -1;
        String dataPattern = CommonUtils.dataFormatPattern(dotLength, 1);
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            // Even indices hold text views and odd indices hold dividers, as laid out by
            // initItemView.
            AppCompatTextView child = (AppCompatTextView) mLL.getChildAt(i * 2);
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
            switch (tradeListSetBean.getFieldId()) {
                case "0":
                    child.setMaxLines(2);
                    child.setEllipsize(TextUtils.TruncateAt.END);
                    // The name falls back in steps. First comes the display name, replaced by the
                    // raw code when Global.appUseUSLanguage is set. If that is empty, the code is
                    // used when contractName is empty, and otherwise contractName is used.
                    String contractName = DisplayNameUtil.getDisplayContractNameByKey(data.exchangeCode, data.code);
                    if (Global.appUseUSLanguage) {
                        contractName = data.code;
                    }
                    if (!CommonUtils.isEmpty(contractName)) {
                        child.setText(contractName);
                    } else if (CommonUtils.isEmpty(data.contractName)) {
                        child.setText(data.code);
                    } else {
                        child.setText(data.contractName);
                    }
                    break;
                case "1":
                    // A buySale of "1" gets the buy label in the colour for a positive change (1).
                    // Any other value, null included, gets the sale label in the colour for -1.
                    if ("1".equals(data.buySale)) {
                        child.setText(this.mContext.getString(R.string.orderpage_buy));
                        child.setTextColor(MarketUtils.getColorByPrice(context, 1));
                    } else {
                        child.setText(this.mContext.getString(R.string.orderpage_sale));
                        child.setTextColor(MarketUtils.getColorByPrice(context, -1));
                    }
                    break;
                case "2":
                    child.setText(CommonUtils.dataFormat(dataPattern, data.filledPrice));
                    break;
                case "3":
                    child.setText(data.filledNumber);
                    break;
                case "4":
                    // This column shows the fill time when Global.isShowMingXi is set, and
                    // otherwise the commission formatted to two decimals.
                    if (Global.isShowMingXi) {
                        child.setText(data.filledTime);
                    } else {
                        child.setText(CommonUtils.dataFormat("0.00", data.commsion));
                    }
                    break;
                case "5":
                    String currencyName = null;
                    // On a cache miss, the commodity number is looked up in the futures table and
                    // then the options table. That number and the user account then select a fee
                    // record.
                    if (!Global.currencyCHSNameByExCodeMap.containsKey(data.exchangeCode + data.code)) {
                        String commodityNo = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(data.exchangeCode + data.code);
                        if (commodityNo == null) {
                            commodityNo = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(data.exchangeCode + data.code);
                        }

                        FuturesFeeBean futuresFeeBean = AccessDbManager.create(FuturesFeeDao.class).getFuturesFeeBean(commodityNo, Global.userAccount);
                        if (futuresFeeBean == null || CommonUtils.isEmpty(futuresFeeBean.getCurrencyNo())) {
                            currencyName = null;
                        } else {

                            // With the app language set to US, the currency number is shown as is.
                            // Otherwise it is resolved to a name through the futures table and
                            // then the options table.
                            if (LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(mContext), Locale.US)) {
                                currencyName = futuresFeeBean.getCurrencyNo();
                            } else {
                                currencyName = AccessDbManager.create(FuturesDao.class).getContractNameByNo(futuresFeeBean.getCurrencyNo());
                                if (currencyName == null) {
                                    currencyName = AccessDbManager.create(OptionsDao.class).getCurrencyNameByNo(futuresFeeBean.getCurrencyNo());
                                }
                            }
                        }
                        // Only names that were found are cached, so a row with no currency queries
                        // the database again on every bind.
                        if (currencyName != null) {
                            Global.currencyCHSNameByExCodeMap.put(data.exchangeCode + data.code, currencyName);
                        }
                    } else {
                        currencyName = Global.currencyCHSNameByExCodeMap.get(data.exchangeCode + data.code);
                    }

                    // A null name leaves this column blank.
                    child.setText(currencyName);

                    break;
                case "6":
                    child.setText(data.code);
                    break;
                case "7":
                    child.setText(data.exchangeCode);
                    break;
                case "8":
                    // The instrument type is looked up in the futures table first and the options
                    // table second. InfoTypeBean then turns it into display text.
                    String type = AccessDbManager.create(FuturesDao.class).getFuturesType(data.exchangeCode + data.code);
                    if (type == null) {
                        type = AccessDbManager.create(OptionsDao.class).getFuturesType(data.exchangeCode + data.code);
                    }
                    child.setText(InfoTypeBean.Companion.getInfoType(context, true, type));
                    break;
            }
        }
    }


    private void viewListener(ViewHolder holder, final int position) {
        // The position is captured when the row is bound; a later rebind replaces these listeners
        // with ones holding the new position.
        holder.getConvertView().setOnClickListener(view -> onRecyclerViewItemClickListener.OnRvItemClickListener(position));
        holder.getConvertView().setOnLongClickListener(v -> {
            onRecyclerViewItemClickListener.OnRvItemLongClickListener(position);
            // Returning true consumes the long press, so no ordinary click fires after it.
            return true;
        });

    }
}
