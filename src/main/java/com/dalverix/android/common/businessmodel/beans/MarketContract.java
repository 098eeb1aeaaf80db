/*
 * Extends the inherited quote fields with derived display strings. These are the percent change
 * and the absolute change against oldClose, the same two for prePrice or afterPrice against
 * todayClose, and a rise/fall text color. getRose and getFallrise first map prices through a tick
 * unit built from FLowerTick and FDotNum, using the private getRealPrice/getDisplayPrice pair; the
 * stock variants use raw prices. Each getter recomputes from the current strings and stores its
 * result in a public field, so rose and fallrise hold whichever variant ran last, and toString
 * prints those cached values. Missing inputs, and any exception in the four change getters, yield
 * "--".
 */
package com.dalverix.android.common.businessmodel.beans;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.drateren.beans.MarketInfo;

public class MarketContract extends MarketInfo {
    private static final long serialVersionUID = 2591954935106935051L;

    /**
     * Cache shared by getRose and getStockRose. It keeps "--" until one of them runs, and either
     * one resets it to "--" on missing input or failure.
     */
    public String rose = "--";  //涨跌幅

    /**
     * Cache shared by getFallrise and getStockFallrise, with the same "--" rules as rose.
     */
    public String fallrise = "--";  //涨跌
    /**
     * Used as the number of decimals in getFallrise's output and as the power of ten that divides
     * FLowerTick to form the tick unit.
     */
    public int FDotNum = 2; //期货位数
    /**
     * Tick value read together with FDotNum. When 0, getRealPrice and getDisplayPrice return
     * prices unchanged.
     */
    public double FLowerTick;

    /**
     * These four stay empty until getUSStockPanRose or getUSStockPanFillRose overwrites the pre or
     * after pair.
     */
    public String preRose = "";//盘前涨幅
    public String preFallRise = "";//盘前涨跌
    public String afterRose = "";//盘后涨幅
    public String afterFallRise = "";//盘后涨跌

    /**
     * 计算 rose字段
     * @return 涨跌幅
     */
    public String getRose() {
        try {
            if (!CommonUtils.isCurrPriceEmpty(currPrice) && !CommonUtils.isCurrPriceEmpty(oldClose)) {
                // Percent change of the tick-converted prices over the absolute converted old
                // close. For example, with FLowerTick 0 the prices pass through unchanged, so
                // oldClose "100" and currPrice "101.5" give 1.5, formatted to two decimals with
                // "%".
                double rest = (getRealPrice(DataCastUtil.stringToDouble(currPrice)) - getRealPrice(DataCastUtil.stringToDouble(oldClose)))
                        / Math.abs(getRealPrice(DataCastUtil.stringToDouble(oldClose))) * 100;
                // An exact zero gets the fixed text "0.00%" rather than going through
                // formatDouNum.
                if (rest == 0) {
                    rose = "0.00%";
                } else {
                    rose = ArithDecimal.formatDouNum(rest, 2) + "%";
                }
            } else {
                rose = "--";
            }
        } catch (Exception e) {
            // Any exception leaves "--" instead of a partial value.
            e.printStackTrace();
            rose = "--";
        }
        return rose;
    }

    /**
     * 计算 fallrise字段
     * @return 涨跌
     */
    public String getFallrise() {
        try {
            if (!CommonUtils.isCurrPriceEmpty(currPrice) && !CommonUtils.isCurrPriceEmpty(oldClose)) {
                // The difference is taken in converted units and mapped back to display form.
                // Double.parseDouble throws on unparsable text, which the catch turns into "--".
                double value = getDisplayPrice(ArithDecimal.sub(getRealPrice(Double.parseDouble(currPrice)), getRealPrice(Double.parseDouble(oldClose))));
                // An exact zero is written as "0" with no decimals; any other value uses FDotNum
                // decimals.
                if (value == 0) {
                    fallrise = "0";
                } else {
                    fallrise = ArithDecimal.formatDouNum(value, FDotNum);
                }
            } else {
                fallrise = "--";
            }
        } catch (Exception e) {
            e.printStackTrace();
            fallrise = "--";
        }
        return fallrise;
    }

    /**
     * Same formula and "0.00%"/"--" rules as getRose but on raw prices, with no tick conversion.
     * It overwrites the same rose field.
     */
    public String getStockRose() {
        try {
            if (!CommonUtils.isCurrPriceEmpty(currPrice) && !CommonUtils.isCurrPriceEmpty(oldClose)) {
                double rest = (DataCastUtil.stringToDouble(currPrice) - DataCastUtil.stringToDouble(oldClose)) / Math.abs(DataCastUtil.stringToDouble(oldClose)) * 100;
                if (rest == 0) {
                    rose = "0.00%";
                } else {
                    rose = ArithDecimal.formatDouNum(rest, 2) + "%";
                }
            } else {
                rose = "--";
            }
        } catch (Exception e) {
            e.printStackTrace();
            rose = "--";
        }
        return rose;
    }

    public String getStockFallrise() {
        try {
            if (!CommonUtils.isCurrPriceEmpty(currPrice) && !CommonUtils.isCurrPriceEmpty(oldClose)) {
                double value = ArithDecimal.sub(DataCastUtil.stringToDouble(currPrice), DataCastUtil.stringToDouble(oldClose));
                // HKEX values get three decimals, or "0.000" for zero. Other exchanges get "0.00"
                // for zero and otherwise formatDotZero. A null exchangeCode throws here and ends
                // in "--".
                if (exchangeCode.equals("HKEX")) { //港股特殊逻辑 涨跌保留三位
                    if (value == 0) {
                        fallrise = "0.000";
                    } else {
                        fallrise = ArithDecimal.formatDouNum(value, 3);
                    }
                } else {
                    if (value == 0) {
                        fallrise = "0.00";
                    } else {
                        fallrise = ArithDecimal.formatDotZero(value);
                    }
                }
            } else {
                fallrise = "--";
            }
        } catch (Exception e) {
            e.printStackTrace();
            fallrise = "--";
        }
        return fallrise;
    }

    /**
     * 返回现价或者涨跌值的color
     * @param currPrice 现价或者涨跌幅 字符串
     */
    public int getColorByPrice(Context context, String currPrice) {
        // Compares against oldClose. getReturnPriceColor falls back to the open field if oldClose
        // is empty.
        return getColorByPrice(context, currPrice, oldClose);
    }

    /**
     * 返回现价或者涨跌值的color
     * @param currPrice 现价或者涨跌幅 字符串
     * @param compareValue 比较值（ 一般传入OldClose 或者 open ）
     */
    public int getColorByPrice(Context context, String currPrice, String compareValue) {
        // The base text color is returned when the comparison can't be made or the preference read
        // throws.
        int priceColor = ThemeChangeUtil.getColor("base_text_color", true);
        try {
            // The "rise_fall_color_ch" preference, true by default, selects which of the two
            // market colors marks a rise.
            priceColor = getReturnPriceColor(currPrice, compareValue, SharePrefUtil.getBoolean(context, "rise_fall_color_ch", true));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priceColor;
    }

    private int getReturnPriceColor(String currPrice, String oldPrice, boolean isChange) {
        // The compare value is tried first, then the open field (not a parameter). With both
        // empty, or with equal prices, the base text color is used.
        if (!CommonUtils.isCurrPriceEmpty(currPrice) && !CommonUtils.isCurrPriceEmpty(oldPrice)) {
            //现价 > OldClose
            if (DataCastUtil.stringToDouble(currPrice) > DataCastUtil.stringToDouble(oldPrice)) {
                // With isChange true a rise maps to gMarketPriceGreen and a fall to
                // gMarketPriceRed; false swaps them.
                return isChange ? Global.gMarketPriceGreen : Global.gMarketPriceRed;
            } else if (DataCastUtil.stringToDouble(currPrice) < DataCastUtil.stringToDouble(oldPrice)) {
                return isChange ? Global.gMarketPriceRed : Global.gMarketPriceGreen;
            } else { // ==
                return ThemeChangeUtil.getColor("base_text_color", true);
            }
        } else if (!CommonUtils.isCurrPriceEmpty(currPrice) && !CommonUtils.isCurrPriceEmpty(open)) {
            //现价 > open
            if (DataCastUtil.stringToDouble(currPrice) > DataCastUtil.stringToDouble(open)) {
                return isChange ? Global.gMarketPriceGreen : Global.gMarketPriceRed;
            } else if (DataCastUtil.stringToDouble(currPrice) < DataCastUtil.stringToDouble(open)) {
                return isChange ? Global.gMarketPriceRed : Global.gMarketPriceGreen;
            } else { // ==
                return ThemeChangeUtil.getColor("base_text_color", true);
            }
        } else {
            return ThemeChangeUtil.getColor("base_text_color", true);
        }
    }

    /**
     * Maps a converted value back to display form by scaling only the fractional part by unit =
     * FLowerTick / 10^FDotNum. With FLowerTick 32 and FDotNum 2, unit is 0.32, so 100.5 gives 100
     * + 0.5 × 0.32 = 100.16.
     */
    private double getDisplayPrice(double price) {
        try {
            double unit = ArithDecimal.div(FLowerTick, Math.pow(10, FDotNum));

            // Units 1 and 0.1 mean the display form equals the real price, so no conversion is
            // done; nor is it without a tick (FLowerTick 0), whose unit would be 0.
            if (unit == 1 || FLowerTick == 0 || unit == 0.1) {
                return price;
            }
            // The int cast truncates toward zero, so a negative value such as -1.5 splits into -1
            // and -0.5, and the fraction keeps its sign through the scaling.
            double integerPart = (int) price;
            double floatPart = ArithDecimal.sub(price, integerPart);
            return ArithDecimal.add(ArithDecimal.mul((floatPart), unit), integerPart);
        } catch (Exception e) {
            e.printStackTrace();
            return price;
        }
    }

    /**
     * Inverse of getDisplayPrice: it divides the fractional part by the unit. With unit 0.32,
     * 100.16 gives 100 + 0.16 / 0.32 = 100.5. It skips conversion under the same unit 1, 0.1 and
     * zero-tick conditions.
     */
    private double getRealPrice(double displayPrice) {
        try {
            double unit = ArithDecimal.div(FLowerTick, Math.pow(10, FDotNum));

            if (unit == 1 || FLowerTick == 0 || unit == 0.1) {
                return displayPrice;
            }
            double integerPart = (int) displayPrice;
            double floatPart = ArithDecimal.sub(displayPrice, integerPart);
            return ArithDecimal.add(ArithDecimal.div((floatPart), unit), integerPart);
        } catch (Exception e) {
            e.printStackTrace();
            return displayPrice;
        }

    }

    /**
     * 计算美股 ~盘前或者盘后 涨幅
     * @param preOrPost 是否是盘前; true: 盘前; false: 盘后;
     */
    public String getUSStockPanRose(boolean preOrPost) {
        if (preOrPost) {
            if (!CommonUtils.isCurrPriceEmpty(prePrice) && !CommonUtils.isCurrPriceEmpty(todayClose)) {
                // Percent change is (prePrice − todayClose) / todayClose × 100, rounded to two
                // places. Unlike getRose, the denominator is not taken as an absolute value. For
                // example, 10.5 against 10 gives 5.0, passed to retainTwo with "%" appended.
                double rest = ArithDecimal.round((ArithDecimal.mul((ArithDecimal.div((ArithDecimal.sub(DataCastUtil.stringToDouble(prePrice), DataCastUtil.stringToDouble(todayClose))), DataCastUtil.stringToDouble(todayClose))), 100)), 2);
                preRose = rest != 0 ? ArithDecimal.retainTwo(rest) + "%" : "0.00%";
            } else {
                preRose = "--";
            }
            // Each call logs the computed text.
            LogUtils.i("getUSStockPanRose...", "preRose:" + preRose);
            return preRose;
        } else {
            if (!CommonUtils.isCurrPriceEmpty(afterPrice) && !CommonUtils.isCurrPriceEmpty(todayClose)) {
                double rest = ArithDecimal.round((ArithDecimal.mul((ArithDecimal.div((ArithDecimal.sub(DataCastUtil.stringToDouble(afterPrice), DataCastUtil.stringToDouble(todayClose))), DataCastUtil.stringToDouble(todayClose))), 100)), 2);
                afterRose = rest != 0 ? ArithDecimal.retainTwo(rest) + "%" : "0.00%";
            } else {
                afterRose = "--";
            }
            LogUtils.i("getUSStockPanRose...", "afterRose:" + afterRose);
            return afterRose;
        }
    }


    /**
     * 计算美股 ~盘前或者盘后 涨跌
     * @param preOrPost 是否是盘前; true: 盘前; false: 盘后;
     */
    public String getUSStockPanFillRose(boolean preOrPost) {
        if (preOrPost) {
            if (!CommonUtils.isCurrPriceEmpty(prePrice) && !CommonUtils.isCurrPriceEmpty(todayClose)) {
                double fillRise = ArithDecimal.sub(DataCastUtil.stringToDouble(prePrice), DataCastUtil.stringToDouble(todayClose));
                // A nonzero difference goes through String.valueOf, so 0.5 prints as "0.5" while
                // an exact zero prints as "0.00".
                preFallRise = fillRise != 0 ? String.valueOf(ArithDecimal.round(fillRise, 2)) : "0.00";
            } else {
                preFallRise = "--";
            }
            return preFallRise;
        } else {
            if (!CommonUtils.isCurrPriceEmpty(afterPrice) && !CommonUtils.isCurrPriceEmpty(todayClose)) {
                double fillRise = ArithDecimal.sub(DataCastUtil.stringToDouble(afterPrice), DataCastUtil.stringToDouble(todayClose));
                afterFallRise = fillRise != 0 ? String.valueOf(ArithDecimal.round(fillRise, 2)) : "0.00";
            } else {
                afterFallRise = "--";
            }
            return afterFallRise;
        }
    }

    @Override
    public String toString() {
        // Prints the cached derived strings without recomputing them, followed by the inherited
        // MarketInfo fields.
        return "MarketContract{" +
                "rose='" + rose + '\'' +
                ", fallrise='" + fallrise + '\'' +
                ", FDotNum=" + FDotNum +
                ", FLowerTick=" + FLowerTick +
                ", preRose='" + preRose + '\'' +
                ", preFallRise='" + preFallRise + '\'' +
                ", afterRose='" + afterRose + '\'' +
                ", afterFallRise='" + afterFallRise + '\'' +
                ", exchangeCode='" + exchangeCode + '\'' +
                ", code='" + code + '\'' +
                ", buyPrice='" + buyPrice + '\'' +
                ", buyNumber='" + buyNumber + '\'' +
                ", salePrice='" + salePrice + '\'' +
                ", saleNumber='" + saleNumber + '\'' +
                ", currPrice='" + currPrice + '\'' +
                ", currNumber='" + currNumber + '\'' +
                ", high='" + high + '\'' +
                ", low='" + low + '\'' +
                ", open='" + open + '\'' +
                ", oldClose='" + oldClose + '\'' +
                ", close='" + close + '\'' +
                ", time='" + time + '\'' +
                ", filledNum='" + filledNum + '\'' +
                ", holdNum='" + holdNum + '\'' +
                ", buyPrice2='" + buyPrice2 + '\'' +
                ", buyPrice3='" + buyPrice3 + '\'' +
                ", buyPrice4='" + buyPrice4 + '\'' +
                ", buyPrice5='" + buyPrice5 + '\'' +
                ", buyNumber2='" + buyNumber2 + '\'' +
                ", buyNumber3='" + buyNumber3 + '\'' +
                ", buyNumber4='" + buyNumber4 + '\'' +
                ", buyNumber5='" + buyNumber5 + '\'' +
                ", salePrice2='" + salePrice2 + '\'' +
                ", salePrice3='" + salePrice3 + '\'' +
                ", salePrice4='" + salePrice4 + '\'' +
                ", salePrice5='" + salePrice5 + '\'' +
                ", saleNumber2='" + saleNumber2 + '\'' +
                ", saleNumber3='" + saleNumber3 + '\'' +
                ", saleNumber4='" + saleNumber4 + '\'' +
                ", saleNumber5='" + saleNumber5 + '\'' +
                ", dataSource='" + dataSource + '\'' +
                ", type='" + type + '\'' +
                ", stockSuspensionFlag='" + stockSuspensionFlag + '\'' +
                ", hideBuyPrice='" + hideBuyPrice + '\'' +
                ", hideBuyNumber='" + hideBuyNumber + '\'' +
                ", hideSalePrice='" + hideSalePrice + '\'' +
                ", hideSaleNumber='" + hideSaleNumber + '\'' +
                ", limitDownPrice='" + limitDownPrice + '\'' +
                ", limitUpPrice='" + limitUpPrice + '\'' +
                ", nominalPrice='" + nominalPrice + '\'' +
                ", HKDealFlag='" + HKDealFlag + '\'' +
                ", buyPrice6='" + buyPrice6 + '\'' +
                ", buyPrice7='" + buyPrice7 + '\'' +
                ", buyPrice8='" + buyPrice8 + '\'' +
                ", buyPrice9='" + buyPrice9 + '\'' +
                ", buyPrice10='" + buyPrice10 + '\'' +
                ", buyNumber6='" + buyNumber6 + '\'' +
                ", buyNumber7='" + buyNumber7 + '\'' +
                ", buyNumber8='" + buyNumber8 + '\'' +
                ", buyNumber9='" + buyNumber9 + '\'' +
                ", buyNumber10='" + buyNumber10 + '\'' +
                ", salePrice6='" + salePrice6 + '\'' +
                ", salePrice7='" + salePrice7 + '\'' +
                ", salePrice8='" + salePrice8 + '\'' +
                ", salePrice9='" + salePrice9 + '\'' +
                ", salePrice10='" + salePrice10 + '\'' +
                ", saleNumber6='" + saleNumber6 + '\'' +
                ", saleNumber7='" + saleNumber7 + '\'' +
                ", saleNumber8='" + saleNumber8 + '\'' +
                ", saleNumber9='" + saleNumber9 + '\'' +
                ", saleNumber10='" + saleNumber10 + '\'' +
                ", todayClose='" + todayClose + '\'' +
                ", PriceType='" + PriceType + '\'' +
                ", prePrice='" + prePrice + '\'' +
                ", afterPrice='" + afterPrice + '\'' +
                ", totalVol='" + totalVol + '\'' +
                ", productRefRate='" + productRefRate + '\'' +
                ", marketType='" + marketType + '\'' +
                '}';
    }

}
