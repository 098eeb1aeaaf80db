/*
 * Binds saved stock-screening entries to list rows. For each row it parses the entry's JSON
 * condition and fills in the title, a market label, a plate name, a summary of numeric range
 * filters and a summary of technical-indicator rules, writing "无" where a section has nothing to
 * show. The market code also picks which plate-name list is loaded from the local plate database.
 * That list and the parsed condition live in fields that every bind overwrites. In each row, taps
 * on the "more" area go to the callback registered through setItemClick, and taps on the content
 * area open StockPickReturnActivity with that row's parsed condition.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalverix.android.common.businessmodel.db.StockPickBean;
import com.dalverix.android.common.businessmodel.http.entity.StockPickConditionEntity;
import com.dalverix.android.common.db.beandao.PlateDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.google.gson.Gson;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.StockPickReturnActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are StockPickBean objects whose condition field holds JSON for StockPickConditionEntity.
 * All row text is derived from that JSON at bind time rather than stored.
 */
public class ScreenerListAdapter extends CommonAdapter<StockPickBean> {
    /**
     * Kept so the adapter can read string resources for market labels and start the result
     * activity from a tap.
     */
    protected Context context;
    private ItemClick itemClick;
    /**
     * One Gson instance is reused for every bind instead of being created per row.
     */
    private Gson gson;
    /**
     * Starts empty. It is reassigned only when a bound row's market is HKEX, NASD, KRX or SGXQ, so
     * for any other market it still holds whatever an earlier bind loaded.
     */
    private List<String> plateList;
    /**
     * Holds the condition parsed by the most recent convert call only. Click handlers get their
     * own copy through viewListener's parameter, not through this field.
     */
    private StockPickConditionEntity stockPickConditionEntity;

    /**
     * The data list is raw-typed, but the adapter treats its elements as StockPickBean through
     * CommonAdapter's type parameter.
     */
    public ScreenerListAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.context = context;
        plateList = new ArrayList<>();
        gson = new Gson();
    }

    /**
     * Runs on every bind, including rebinds of recycled views. Each branch below sets text or
     * visibility itself, so a branch that sets nothing leaves whatever the recycled view last
     * showed.
     */
    @Override
    protected void convert(ViewHolder holder, StockPickBean item, int position, List payloads) {
        /*
         *  设置标题
         */
        holder.setText(R.id.tv_title, item.getPickname());
        /*
         *  设置市场
         */
        String marketType = null;
        // The result is assumed to be non-null: later lines call its getters without a check.
        // Parsing happens again on every bind, so nothing is cached per item.
        stockPickConditionEntity = gson.fromJson(item.getCondition(), StockPickConditionEntity.class);
        // Only the first exchange code decides the market. Any further codes in the list are
        // ignored.
        if (stockPickConditionEntity.getExchangeNos() != null && stockPickConditionEntity.getExchangeNos().size() > 0) {
            marketType = stockPickConditionEntity.getExchangeNos().get(0);
            // Each known market sets its label. The four markets that have plates also load their
            // plate-name list under a database key that differs from the exchange code, for
            // example "HKEX" loads "hk_exchange".
            if (TextUtils.equals(marketType, "HKEX")) {
                holder.setText(R.id.tv_market_content, context.getResources().getString(R.string.text_ganggu));
                plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("hk_exchange");
            } else if (TextUtils.equals(marketType, "NASD")) {
                holder.setText(R.id.tv_market_content, context.getResources().getString(R.string.text_meigu));
                plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("us_exchange");
            } else if (TextUtils.equals(marketType, "KRX")) {
                holder.setText(R.id.tv_market_content, context.getResources().getString(R.string.text_hangu));
                plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("krx_exchange");
            } else if (TextUtils.equals(marketType, "SGXQ")) {
                holder.setText(R.id.tv_market_content, context.getResources().getString(R.string.text_xingu));
                plateList = AccessDbManager.create(PlateDao.class).getStockPlateNameList("sg_exchange");
            } else if (TextUtils.equals(marketType, "XSSC")) {
                // The two Connect markets, XSSC and XSEC, set only a label and load no plate list.
                // The plate section is then hidden for them further down.
                holder.setText(R.id.tv_market_content, context.getResources().getString(R.string.text_hugutong));
            } else if (TextUtils.equals(marketType, "XSEC")) {
                holder.setText(R.id.tv_market_content, context.getResources().getString(R.string.text_shengutong));
            } else {
                //  未知市场不查询板块名称
                marketType = null;
            }
        }
        /*
         *  板块名称
         * */
        if (TextUtils.equals(marketType, "XSEC") || TextUtils.equals(marketType, "XSSC")) {
            //  沪深港通没有板块名称
            holder.getView(R.id.item_screener_list_plate_layout).setVisibility(View.GONE);
        } else {
            // The layout is made visible again here because a recycled row may have hidden it
            // while showing an XSSC or XSEC entry.
            holder.getView(R.id.item_screener_list_plate_layout).setVisibility(View.VISIBLE);
            // The plate name is shown only when the condition has at least one plate id, the
            // shared plateList is non-empty, and the market was recognised. If plate ids exist but
            // either of the other checks fails, the plate text is not set at all.
            if (stockPickConditionEntity.getPlateIds() != null && stockPickConditionEntity.getPlateIds().size() > 0) {
                if (plateList != null && plateList.size() > 0) {
                    if (marketType != null) {
                        // The name comes from a separate lookup that takes the exchange code (for
                        // example "HKEX") and the first plate id. The loaded plateList serves only
                        // as a non-empty gate.
                        holder.setText(R.id.tv_plate_content, AccessDbManager.create(PlateDao.class).getPlateName(marketType, stockPickConditionEntity.getPlateIds().get(0)));
                    }
                }
            } else {
                // "无" marks that the condition has no plate filter.
                holder.setText(R.id.tv_plate_content, "无");
            }
        }

        // Each summary piece ends with a trailing space, so they can be joined directly. A piece
        // stays "" when neither of its bounds is set.
        String upAndDown = "";
        String pending = "";
        String vibration = "";
        String totalQuantity = "";
        String handPrice = "";
        String stockPrice = "";
        /*
         * 涨跌幅
         */
        if (stockPickConditionEntity.getMinUpDownRate() == null && stockPickConditionEntity.getMaxUpDownRate() == null) {
            upAndDown = "";
        } else if (stockPickConditionEntity.getMinUpDownRate() == null) {
            // Rates are stored as fractions and multiplied by 100 for display. For example, a max
            // of 0.05 gives 5 (in ArithDecimal's output form) followed by "% ".
            upAndDown = "涨跌幅 小于" + ArithDecimal.mul(stockPickConditionEntity.getMaxUpDownRate(), 100) + "% ";
        } else if (stockPickConditionEntity.getMaxUpDownRate() == null) {
            upAndDown = "涨跌幅 大于" + ArithDecimal.mul(stockPickConditionEntity.getMinUpDownRate(), 100) + "% ";
        } else {
            upAndDown = "涨跌幅 " + ArithDecimal.mul(stockPickConditionEntity.getMinUpDownRate(), 100) + "%～" +
                    ArithDecimal.mul(stockPickConditionEntity.getMaxUpDownRate(), 100) + "% ";
        }
        /*
         * 委比
         */
        if (stockPickConditionEntity.getMinPendingPercent() == null && stockPickConditionEntity.getMaxPendingPercent() == null) {
            pending = "";
        } else if (stockPickConditionEntity.getMinPendingPercent() == null) {
            pending = "委比 小于" + ArithDecimal.mul(stockPickConditionEntity.getMaxPendingPercent(), 100) + "% ";
        } else if (stockPickConditionEntity.getMaxPendingPercent() == null) {
            pending = "委比 大于" + ArithDecimal.mul(stockPickConditionEntity.getMinPendingPercent(), 100) + "% ";
        } else {
            pending = "委比 " + ArithDecimal.mul(stockPickConditionEntity.getMinPendingPercent(), 100) + "%～" +
                    ArithDecimal.mul(stockPickConditionEntity.getMaxPendingPercent(), 100) + "% ";
        }
        /*
         * 振幅
         */
        if (stockPickConditionEntity.getMinSharePercent() == null && stockPickConditionEntity.getMaxSharePercent() == null) {
            vibration = "";
        } else if (stockPickConditionEntity.getMinSharePercent() == null) {
            vibration = "振幅 小于" + ArithDecimal.mul(stockPickConditionEntity.getMaxSharePercent(), 100) + "% ";
        } else if (stockPickConditionEntity.getMaxSharePercent() == null) {
            vibration = "振幅 大于" + ArithDecimal.mul(stockPickConditionEntity.getMinSharePercent(), 100) + "% ";
        } else {
            vibration = "振幅 " + ArithDecimal.mul(stockPickConditionEntity.getMinSharePercent(), 100) + "%～" +
                    ArithDecimal.mul(stockPickConditionEntity.getMaxSharePercent(), 100) + "% ";
        }
        /*
         * 成交量
         */
        if (stockPickConditionEntity.getMinVolumeToday() == null && stockPickConditionEntity.getMaxVolumeToday() == null) {
            totalQuantity = "";
        } else if (stockPickConditionEntity.getMinVolumeToday() == null) {
            // Volumes are divided by 10000 and suffixed with 万. For example, a max of 250000
            // becomes 25 (in ArithDecimal's output form) followed by 万.
            totalQuantity = "成交量 小于" + ArithDecimal.div(stockPickConditionEntity.getMaxVolumeToday(), 10000) + "万 ";
        } else if (stockPickConditionEntity.getMaxVolumeToday() == null) {
            totalQuantity = "成交量 大于" + ArithDecimal.div(stockPickConditionEntity.getMinVolumeToday(), 10000) + "万 ";
        } else {
            totalQuantity = "成交量 " + ArithDecimal.div(stockPickConditionEntity.getMinVolumeToday(), 10000) + "万～" +
                    ArithDecimal.div(stockPickConditionEntity.getMaxVolumeToday(), 10000) + "万 ";
        }
        /*
         * 每手价格
         */
        if (stockPickConditionEntity.getMinPriceOfEachHand() == null && stockPickConditionEntity.getMaxPriceOfEachHand() == null) {
            handPrice = "";
        } else if (stockPickConditionEntity.getMinPriceOfEachHand() == null) {
            // Price bounds are concatenated as stored, with no scaling or unit.
            handPrice = "每手价格 小于" + stockPickConditionEntity.getMaxPriceOfEachHand() + " ";
        } else if (stockPickConditionEntity.getMaxPriceOfEachHand() == null) {
            handPrice = "每手价格 大于" + stockPickConditionEntity.getMinPriceOfEachHand() + " ";
        } else {
            handPrice = "每手价格 " + stockPickConditionEntity.getMinPriceOfEachHand() + "～" +
                    stockPickConditionEntity.getMaxPriceOfEachHand() + " ";
        }
        /*
         * 股价
         */
        if (stockPickConditionEntity.getMinStockPrice() == null && stockPickConditionEntity.getMaxStockPrice() == null) {
            stockPrice = "";
        } else if (stockPickConditionEntity.getMinStockPrice() == null) {
            stockPrice = "股价 小于" + stockPickConditionEntity.getMaxStockPrice() + " ";
        } else if (stockPickConditionEntity.getMaxStockPrice() == null) {
            stockPrice = "股价 大于" + stockPickConditionEntity.getMinStockPrice() + " ";
        } else {
            stockPrice = "股价 " + stockPickConditionEntity.getMinStockPrice() + "～" +
                    stockPickConditionEntity.getMaxStockPrice() + " ";
        }

        // "无" appears only when all six range pieces are empty. Otherwise the non-empty pieces are
        // joined in a fixed order: rate, pending, amplitude, volume, hand price, stock price.
        if (upAndDown.equals("") && pending.equals("") && vibration.equals("") &&
                totalQuantity.equals("") && handPrice.equals("") && stockPrice.equals("")) {
            holder.setText(R.id.tv_financial_content, "无");
        } else {
            holder.setText(R.id.tv_financial_content, (upAndDown + pending + vibration + totalQuantity + handPrice + stockPrice));
        }

        /*
         *  MA
         */
        String model_MA_M = "";
        // Model code 1 or 2 replaces this builder with a fixed phrase. Code 3 builds custom rules
        // into it. Any other code leaves it empty, so MA contributes nothing.
        StringBuilder stringBuilder_MA = new StringBuilder();
        if (stockPickConditionEntity.getModel_MA() == 1) {
            model_MA_M = "MA:多头排列 ";
            stringBuilder_MA = new StringBuilder(model_MA_M);
        } else if (stockPickConditionEntity.getModel_MA() == 2) {
            model_MA_M = "MA:空头排列 ";
            stringBuilder_MA = new StringBuilder(model_MA_M);
        } else if (stockPickConditionEntity.getModel_MA() == 3) {
            // The "MA:" prefix is written only when there is at least one rule. The loop below
            // then reads each rule as a three-element list: the first period, the second period,
            // and a relation code.
            if (stockPickConditionEntity.getParam_MA() != null && stockPickConditionEntity.getParam_MA().size() > 0) {
                stringBuilder_MA.append("MA:");
            }
            for (int i = 0; i < stockPickConditionEntity.getParam_MA().size(); i++) {
                // Relation codes: 1 means greater than, 2 less than, 3 crosses above, 4 crosses
                // below. For example, [[5,10,1],[10,20,3]] produces "MA:MA5 大于 MA10,MA10 升穿 MA20
                // ". An entry with any other code appends nothing.
                if (stockPickConditionEntity.getParam_MA().get(i).get(2) == 1) {
                    stringBuilder_MA.append("MA");
                    stringBuilder_MA.append(stockPickConditionEntity.getParam_MA().get(i).get(0));
                    stringBuilder_MA.append(" 大于 MA");
                    stringBuilder_MA.append(stockPickConditionEntity.getParam_MA().get(i).get(1));

                    // A comma separates a rule from the next one. The last index gets a space
                    // instead, so it joins cleanly with whatever follows in the final string.
                    if (i == stockPickConditionEntity.getParam_MA().size() - 1) {
                        stringBuilder_MA.append(" ");
                    } else {
                        stringBuilder_MA.append(",");
                    }

                } else if (stockPickConditionEntity.getParam_MA().get(i).get(2) == 2) {

                    stringBuilder_MA.append("MA");
                    stringBuilder_MA.append(stockPickConditionEntity.getParam_MA().get(i).get(0));
                    stringBuilder_MA.append(" 小于 MA");
                    stringBuilder_MA.append(stockPickConditionEntity.getParam_MA().get(i).get(1));

                    if (i == stockPickConditionEntity.getParam_MA().size() - 1) {
                        stringBuilder_MA.append(" ");
                    } else {
                        stringBuilder_MA.append(",");
                    }
                } else if (stockPickConditionEntity.getParam_MA().get(i).get(2) == 3) {

                    stringBuilder_MA.append("MA");
                    stringBuilder_MA.append(stockPickConditionEntity.getParam_MA().get(i).get(0));
                    stringBuilder_MA.append(" 升穿 MA");
                    stringBuilder_MA.append(stockPickConditionEntity.getParam_MA().get(i).get(1));
                    if (i == stockPickConditionEntity.getParam_MA().size() - 1) {
                        stringBuilder_MA.append(" ");
                    } else {
                        stringBuilder_MA.append(",");
                    }

                } else if (stockPickConditionEntity.getParam_MA().get(i).get(2) == 4) {

                    stringBuilder_MA.append("MA");
                    stringBuilder_MA.append(stockPickConditionEntity.getParam_MA().get(i).get(0));
                    stringBuilder_MA.append(" 跌穿 MA");
                    stringBuilder_MA.append(stockPickConditionEntity.getParam_MA().get(i).get(1));
                    if (i == stockPickConditionEntity.getParam_MA().size() - 1) {
                        stringBuilder_MA.append(" ");
                    } else {
                        stringBuilder_MA.append(",");
                    }
                }
            }
        }
        /*
         *  EMA
         */
        String model_EMA_M = "";
        // Works the same way as the MA block, with the same model codes, three-element rule layout
        // and relation codes, but prefixes everything with EMA.
        StringBuilder stringBuilder_EMA = new StringBuilder();
        if (stockPickConditionEntity.getModel_EMA() == 1) {
            model_EMA_M = "EMA:多头排列 ";
            stringBuilder_EMA = new StringBuilder(model_EMA_M);
        } else if (stockPickConditionEntity.getModel_EMA() == 2) {
            model_EMA_M = "EMA:空头排列 ";
            stringBuilder_EMA = new StringBuilder(model_EMA_M);
        } else if (stockPickConditionEntity.getModel_EMA() == 3) {
            if (stockPickConditionEntity.getParam_EMA() != null && stockPickConditionEntity.getParam_EMA().size() > 0) {
                stringBuilder_EMA.append("EMA:");
            }
            // Follows the same rule format and comma-or-space separators as the MA loop. For
            // example, [[12,26,4]] produces "EMA:EMA12 跌穿 EMA26 ".
            for (int i = 0; i < stockPickConditionEntity.getParam_EMA().size(); i++) {
                if (stockPickConditionEntity.getParam_EMA().get(i).get(2) == 1) {

                    stringBuilder_EMA.append("EMA");
                    stringBuilder_EMA.append(stockPickConditionEntity.getParam_EMA().get(i).get(0));
                    stringBuilder_EMA.append(" 大于 EMA");
                    stringBuilder_EMA.append(stockPickConditionEntity.getParam_EMA().get(i).get(1));

                    if (i == stockPickConditionEntity.getParam_EMA().size() - 1) {
                        stringBuilder_EMA.append(" ");
                    } else {
                        stringBuilder_EMA.append(",");
                    }

                } else if (stockPickConditionEntity.getParam_EMA().get(i).get(2) == 2) {

                    stringBuilder_EMA.append("EMA");
                    stringBuilder_EMA.append(stockPickConditionEntity.getParam_EMA().get(i).get(0));
                    stringBuilder_EMA.append(" 小于 EMA");
                    stringBuilder_EMA.append(stockPickConditionEntity.getParam_EMA().get(i).get(1));

                    if (i == stockPickConditionEntity.getParam_EMA().size() - 1) {
                        stringBuilder_EMA.append(" ");
                    } else {
                        stringBuilder_EMA.append(",");
                    }
                } else if (stockPickConditionEntity.getParam_EMA().get(i).get(2) == 3) {

                    stringBuilder_EMA.append("EMA");
                    stringBuilder_EMA.append(stockPickConditionEntity.getParam_EMA().get(i).get(0));
                    stringBuilder_EMA.append(" 升穿 EMA");
                    stringBuilder_EMA.append(stockPickConditionEntity.getParam_EMA().get(i).get(1));
                    if (i == stockPickConditionEntity.getParam_EMA().size() - 1) {
                        stringBuilder_EMA.append(" ");
                    } else {
                        stringBuilder_EMA.append(",");
                    }
                } else if (stockPickConditionEntity.getParam_EMA().get(i).get(2) == 4) {

                    stringBuilder_EMA.append("EMA");
                    stringBuilder_EMA.append(stockPickConditionEntity.getParam_EMA().get(i).get(0));
                    stringBuilder_EMA.append(" 跌穿 EMA");
                    stringBuilder_EMA.append(stockPickConditionEntity.getParam_EMA().get(i).get(1));
                    if (i == stockPickConditionEntity.getParam_EMA().size() - 1) {
                        stringBuilder_EMA.append(" ");
                    } else {
                        stringBuilder_EMA.append(",");
                    }
                }
            }
        }
        /*
         * KDJ
         *  1: 金叉 2:死叉 3:超买 4:超卖 5:顶背离 6:底背离
         * */
        String model_KDJ = "";
        // Each indicator maps its code to a phrase ending in a space. Any code outside the listed
        // range leaves the phrase "", so that indicator is left out.
        if (stockPickConditionEntity.getModel_KDJ() == 1) {
            model_KDJ = "KDJ:金叉 ";
        } else if (stockPickConditionEntity.getModel_KDJ() == 2) {
            model_KDJ = "KDJ:死叉 ";
        } else if (stockPickConditionEntity.getModel_KDJ() == 3) {
            model_KDJ = "KDJ:超买 ";
        } else if (stockPickConditionEntity.getModel_KDJ() == 4) {
            model_KDJ = "KDJ:超卖 ";
        } else if (stockPickConditionEntity.getModel_KDJ() == 5) {
            model_KDJ = "KDJ:顶背离 ";
        } else if (stockPickConditionEntity.getModel_KDJ() == 6) {
            model_KDJ = "KDJ:底背离 ";
        }
        /*
         * RSI
         *  1: 金叉 2:死叉 3:超买 4:超卖 5:顶背离 6:底背离
         * */
        String model_RSI = "";
        if (stockPickConditionEntity.getModel_RSI() == 1) {
            model_RSI = "RSI:金叉 ";
        } else if (stockPickConditionEntity.getModel_RSI() == 2) {
            model_RSI = "RSI:死叉 ";
        } else if (stockPickConditionEntity.getModel_RSI() == 3) {
            model_RSI = "RSI:超买 ";
        } else if (stockPickConditionEntity.getModel_RSI() == 4) {
            model_RSI = "RSI:超卖 ";
        } else if (stockPickConditionEntity.getModel_RSI() == 5) {
            model_RSI = "RSI:顶背离 ";
        } else if (stockPickConditionEntity.getModel_RSI() == 6) {
            model_RSI = "RSI:底背离 ";
        }
        /*
         * MACD
         * 1: 金叉 2:死叉 3:顶背离 4:底背离
         * */
        String model_MACD = "";
        // MACD has only four codes, and its 3 and 4 mean the divergences, unlike KDJ and RSI where
        // those divergences are 5 and 6.
        if (stockPickConditionEntity.getModel_MACD() == 1) {
            model_MACD = "MACD:金叉 ";
        } else if (stockPickConditionEntity.getModel_MACD() == 2) {
            model_MACD = "MACD:死叉 ";
        } else if (stockPickConditionEntity.getModel_MACD() == 3) {
            model_MACD = "MACD:顶背离 ";
        } else if (stockPickConditionEntity.getModel_MACD() == 4) {
            model_MACD = "MACD:底背离 ";
        }
        /*
         * BOLL
         * 1: 突破下轨 2:突破中轨 3:突破上轨
         * */
        String model_BOLL = "";
        // BOLL codes 1 to 3 map to breaking through the lower, middle and upper band.
        if (stockPickConditionEntity.getModel_BOLL() == 1) {
            model_BOLL = "BOLL:突破下轨 ";
        } else if (stockPickConditionEntity.getModel_BOLL() == 2) {
            model_BOLL = "BOLL:突破中轨 ";
        } else if (stockPickConditionEntity.getModel_BOLL() == 3) {
            model_BOLL = "BOLL:突破上轨 ";
        }
        // "无" appears only when both builders and all four indicator phrases are empty.
        if (stringBuilder_MA.toString().equals("") && stringBuilder_EMA.toString().equals("") &&
                model_KDJ.equals("") && model_RSI.equals("") && model_MACD.equals("") && model_BOLL.equals("")) {
            holder.setText(R.id.tv_descriptive_content, "无");
        } else {
            // append copies the EMA text into stringBuilder_MA itself before the string
            // concatenation. The output order is MA, EMA, KDJ, RSI, MACD, BOLL.
            holder.setText(R.id.tv_descriptive_content, (stringBuilder_MA.append(stringBuilder_EMA) + model_KDJ + model_RSI + model_MACD + model_BOLL));
        }
        // The local entity is passed rather than read from the field later, so each row's click
        // handler keeps its own condition even after other rows are bound.
        viewListener(holder, stockPickConditionEntity, position);
    }

    /**
     * Can be set or replaced at any time, since handlers read the field when tapped. Passing null
     * makes "more" taps do nothing.
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Listeners are set again on every bind and replace the recycled view's earlier ones. The
     * position used is the one captured at bind time, not looked up at click time.
     */
    private void viewListener(final ViewHolder holder, final StockPickConditionEntity stockPickConditionEntity, int position) {
        holder.getView(R.id.ll_more).setOnClickListener(v -> {
            // Taps on "more" are only forwarded. Whatever the host does with the holder and
            // position is decided by the ItemClick implementation.
            if (itemClick != null) {
                itemClick.onItemClick(holder, position);
            }
        });
        // A content tap builds the intent from the stored context. It therefore relies on that
        // context being able to start an activity.
        holder.getView(R.id.ll_content).setOnClickListener(v -> {
            Intent intent = new Intent(context, StockPickReturnActivity.class);
            // The parsed condition is sent as an intent extra under the key "entity". putExtra
            // only accepts it because StockPickConditionEntity is Serializable or Parcelable.
            intent.putExtra("entity", stockPickConditionEntity);
            context.startActivity(intent);
        });
    }

    /**
     * Callback for the row's "more" area. It receives the bound holder and the position captured
     * when the row was bound.
     */
    public interface ItemClick {
        void onItemClick(ViewHolder holder, int position);
    }
}
