/*
 * Matches one price row of an order list against live market depth and the user's open orders, and
 * writes the results back into that row. checkPrice sets the buy and sale quantities of the depth
 * level whose price equals the row price, and setCurrPrice flags the row that holds the current
 * price. checkGuadan, or updateGuadan for every row, resets and recounts the unfilled order
 * quantity and the stop flags for each side. Both sides are parsed from strings and compared as
 * doubles, with market prices first formatted to decimalDigits places, so rows and market data
 * must use the same precision to match.
 */
package com.dalverix.android.pointorder.mvvm.model;

import android.text.TextUtils;

import com.dalverix.android.common.businessmodel.beans.PointDataBean;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderResponseInfo;

import java.util.List;

public class PointOrderModel {


    /**
     * 检查并更新行情上的买入量数和卖出量数
     *
     * @param pb 挂单列表的点价数据实体类
     * @param marketInfo 实时行情数据
     * @param decimalDigits 价格小数位数
     */
    public void checkPrice(PointDataBean pb, MarketInfo marketInfo, int decimalDigits) {
        // Null inputs leave the row unchanged, including any counts set by an earlier call.
        if (pb == null || marketInfo == null) {
            return;
        }

        double price = DataCastUtil.stringToDouble(pb.getPrice());
        // Levels are checked from 1 to 10 and the first equal price wins; for example, a row price
        // of 10.50 equal to buyPrice3 takes buyNumber3, and levels 4 to 10 are not checked.
        if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.buyPrice, decimalDigits))) {
            pb.setBuyCount(marketInfo.buyNumber);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.buyPrice2, decimalDigits))) {
            pb.setBuyCount(marketInfo.buyNumber2);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.buyPrice3, decimalDigits))) {
            pb.setBuyCount(marketInfo.buyNumber3);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.buyPrice4, decimalDigits))) {
            pb.setBuyCount(marketInfo.buyNumber4);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.buyPrice5, decimalDigits))) {
            pb.setBuyCount(marketInfo.buyNumber5);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.buyPrice6, decimalDigits))) {
            pb.setBuyCount(marketInfo.buyNumber6);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.buyPrice7, decimalDigits))) {
            pb.setBuyCount(marketInfo.buyNumber7);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.buyPrice8, decimalDigits))) {
            pb.setBuyCount(marketInfo.buyNumber8);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.buyPrice9, decimalDigits))) {
            pb.setBuyCount(marketInfo.buyNumber9);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.buyPrice10, decimalDigits))) {
            pb.setBuyCount(marketInfo.buyNumber10);
        } else {
            // When no level matches, an old count is cleared rather than left in place after the
            // depth moves.
            pb.setBuyCount(null);
        }


        // The sale side is matched apart from the buy side, so one row can get both a buy and a
        // sale count if the same price appears on both sides.
        if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.salePrice, decimalDigits))) {
            pb.setSaleCount(marketInfo.saleNumber);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.salePrice2, decimalDigits))) {
            pb.setSaleCount(marketInfo.saleNumber2);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.salePrice3, decimalDigits))) {
            pb.setSaleCount(marketInfo.saleNumber3);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.salePrice4, decimalDigits))) {
            pb.setSaleCount(marketInfo.saleNumber4);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.salePrice5, decimalDigits))) {
            pb.setSaleCount(marketInfo.saleNumber5);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.salePrice6, decimalDigits))) {
            pb.setSaleCount(marketInfo.saleNumber6);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.salePrice7, decimalDigits))) {
            pb.setSaleCount(marketInfo.saleNumber7);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.salePrice8, decimalDigits))) {
            pb.setSaleCount(marketInfo.saleNumber8);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.salePrice9, decimalDigits))) {
            pb.setSaleCount(marketInfo.saleNumber9);
        } else if (price == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.salePrice10, decimalDigits))) {
            pb.setSaleCount(marketInfo.saleNumber10);
        } else {
            pb.setSaleCount(null);
        }

    }


    /**
     * 更新挂单列表显示的挂单数
     *
     * @param pb 点价数据实体类
     * @param orderList 订单数据
     */
    public void checkGuadan(PointDataBean pb, List<OrderResponseInfo> orderList) {
        if (pb == null)
            return;
        // Resetting comes before the early returns, so a row with no orders or no price keeps
        // nothing from an earlier pass.
        pb.clearGuadanPartData();

        if (orderList == null || orderList.isEmpty()) {
            return;
        }

        //价格为空时不再匹配订单
        if (CommonUtils.isCurrPriceEmpty(pb.getPrice())) {
            return;
        }

        // Every order is scanned rather than stopping at the first match, so several orders at one
        // price add up in setGuadanView; each order's priceType must be non-null because equals is
        // called on it.
        for (int i = 0; i < orderList.size(); i++) {
            OrderResponseInfo bean = orderList.get(i);
            //限价止损单和市价止损单按触发价匹配
            if (bean.priceType.equals("3") || bean.priceType.equals("4")) {
                if (DataCastUtil.stringToDouble(pb.getPrice()) == DataCastUtil.stringToDouble(bean.triggerPrice)) {
                    setGuadanView(bean, pb);
                }
            } else {
                if (DataCastUtil.stringToDouble(pb.getPrice()) == DataCastUtil.stringToDouble(bean.orderPrice)) {
                    setGuadanView(bean, pb);
                }
            }
        }
    }

    /**
     * 对挂单位置显示的现价单，限价单市价单显示修改
     */
    private void setGuadanView(OrderResponseInfo bean, PointDataBean pb) {
        // Only the unfilled remainder counts; for example, orderNumber 10 with filledNumber 3
        // gives 7, and if the row already shows 5 on that side it becomes 12.
        int guadan = DataCastUtil.stringToInt(bean.orderNumber) - DataCastUtil.stringToInt(bean.filledNumber);
        //买入方向
        if (bean.buySale.equals("1")) {
            // Type 2 orders add nothing to the count, while types 3 and 4 are counted and also set
            // the stop flag below.
            if (!TextUtils.equals(bean.priceType, "2")) {
                pb.setBuyGuadan(String.valueOf(guadan + DataCastUtil.stringToInt(pb.getBuyGuadan())));
            }

            if (bean.priceType.equals("3")) {
                pb.setBuyXianjiaZhisun(true);
            } else if (bean.priceType.equals("4")) {
                pb.setBuyShijiaZhisun(true);
            }
        } else {
            if (!TextUtils.equals(bean.priceType, "2")) {
                pb.setSaleGuadan(String.valueOf(guadan + DataCastUtil.stringToInt(pb.getSaleGuadan())));
            }
            if (bean.priceType.equals("3")) {
                pb.setSaleXianjiaZhisun(true);
            } else if (bean.priceType.equals("4")) {
                pb.setSaleShijiaZhisun(true);
            }
        }
    }

    /**
     * 检查并显示列表中的현재가
     *
     * @param pb 点价数据实体类
     * @param marketInfo 行情数据实体类
     */
    public void setCurrPrice(PointDataBean pb, MarketInfo marketInfo, int decimalDigits) {
        if (pb == null || marketInfo == null) {
            return;
        }
        // The flag is recomputed on every call, so it moves to the matching row when currPrice
        // changes.
        if (DataCastUtil.stringToDouble(pb.getPrice()) == DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(marketInfo.currPrice, decimalDigits))) {
            pb.setCurrPrice(true);
        } else {
            pb.setCurrPrice(false);
        }
    }

    /**
     * Runs checkGuadan on every row with the same order list; pointdataList must be non-null, and
     * each row is reset by clearGuadanPartData and then recounted.
     */
    public void updateGuadan(List<PointDataBean> pointdataList, List<OrderResponseInfo> orders) {
        for (int i = 0; i < pointdataList.size(); i++) {
            PointDataBean pb = pointdataList.get(i);
            checkGuadan(pb, orders);
        }
    }



}
