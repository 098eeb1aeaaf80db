/*
 * Holds language code constants and currency helpers that read shared state in Global:
 * chooseCurrency selects the display currency, and currencyRateMap, frontCurrencyRateMap and
 * stockCurrencyRateMap supply rates by currency code. getRate and getRateNY look up a code with
 * special handling for NY-RMB and NY-USD, and getStockRate reads the stock map. rateDiv and
 * rateStockDiv divide an amount by the chosen currency's rate, using the stock map while
 * currencyRateMap is empty. currencyType writes the chosen currency's label into a TextView.
 */
package com.dalverix.android.common.utils.languageUtil;

import android.content.Context;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.drateren.beans.AccountResponseInfo;

/**
 * 语言种类的常量类
 */

public class ConstantLanguages {

    public static final  String APP_LANGUAGE_PREF_KEY = "app_language_pref_key";

    // 美国
    public static final String US       = "en_us";

    public static final String AUTO     = "auto";       /*跟随系统*/

    // 意大利
    public static final String ITALIAN  = "it";

    // 德语
    public static final String GERMAN  = "de";

    // 法语
    public static final String FRANCE  = "fr";

    // 印地語
    public static final String HINDI   = "hi";

    // 简体中文
    public static final String SIMPLIFIED_CHINESE   = "zh";

    // 繁体
     public static final String TRADITIONAL_CHINESE  = "zh-hant";

    //0:美元， 1:新加坡币，2:香港币，3:人民币
    public static void currencyType(Context context,TextView textView) {
        // A chooseCurrency outside 0 to 3 matches no branch and leaves the TextView's text as it
        // was.
        if(Global.chooseCurrency==0){
            textView.setText(context.getString(R.string.bizhong_meiyuan));
        }else if(Global.chooseCurrency==1){
            textView.setText(context.getString(R.string.bizhong_xinjiapoyuan));
        } else if(Global.chooseCurrency==2){
            textView.setText(context.getString(R.string.bizhong_gangbi));
        }else if(Global.chooseCurrency==3){
            textView.setText(context.getString(R.string.bizhong_renminbi));
        }
    }


    /**
     * 根据币种获取汇率
     */
    public static double getRate(String currencyNo) {
        // Starting at 1.0 means an empty code, or one absent from currencyRateMap, yields a
        // neutral rate.
        double rate = 1.0;
        if (!CommonUtils.isEmpty(currencyNo) && Global.currencyRateMap.containsKey(currencyNo)) {
            // NY-RMB must itself be a key to get here; its value comes from the RMB entry, or else
            // from the reciprocal of NY-USD, and stays 1.0 if neither exists.
            if(currencyNo.equals("NY-RMB")){
                if(Global.currencyRateMap.containsKey("RMB")){
                    rate = Global.currencyRateMap.get("RMB");
                } else {
                    if(Global.currencyRateMap.containsKey("NY-USD")){
                        // Example: with NY-USD stored as 0.5 and no RMB key, the rate becomes 1
                        // divided by 0.5, which is 2.0.
                        rate = ArithDecimal.div(1, Global.currencyRateMap.get("NY-USD"));
                    }
                }
            }else if (currencyNo.equals("NY-USD")){
                // NY-USD acts as the base, so its stored value is ignored and 1.0 is returned.
                rate = 1.0;
            } else {
                rate = Global.currencyRateMap.get(currencyNo).doubleValue();
            }
        }
        return rate;
    }

    /**
     * 使用现有汇率
     */
    public static double getRateNY(String currencyNo) {
        double rate = 1.0;
        // Uses the same mapping as getRate but reads frontCurrencyRateMap and does not first check
        // that the code is a key; only an empty code short-circuits to 1.0.
        if (!CommonUtils.isEmpty(currencyNo)) {
            if(currencyNo.equals("NY-RMB")){
                if(Global.frontCurrencyRateMap.containsKey("RMB")){
                    rate = Global.frontCurrencyRateMap.get("RMB").doubleValue();
                } else {
                    if(Global.frontCurrencyRateMap.containsKey("NY-USD")){
                        rate = ArithDecimal.div(1, Global.frontCurrencyRateMap.get("NY-USD").doubleValue());
                    }
                }
            }else if(currencyNo.equals("NY-USD")){
                rate = 1.0;
            } else {
                rate = Global.frontCurrencyRateMap.get(currencyNo).doubleValue();
            }
        }
        return rate;
    }

    /**
     * A plain lookup in stockCurrencyRateMap with no NY- aliases; a missing or empty code gives
     * 1.0.
     */
    public static double getStockRate(String currencyNo) {
        double rate = 1.0;
        if (!CommonUtils.isEmpty(currencyNo) && Global.stockCurrencyRateMap.containsKey(currencyNo)) {
            rate = Global.stockCurrencyRateMap.get(currencyNo);
        }
        return rate;
    }

    /**
     * 除法
     */
    public static double rateDiv(double value) {


        // The code comes from chooseCurrency (0 USD, 1 SGD, 2 HKD, 3 RMB), and these plain codes
        // reach getRate's generic branch, not the NY- aliases. Example: chooseCurrency 2 with HKD
        // at 7.8 turns 78.0 into 10.0.
        if(Global.chooseCurrency==0){
            return  ArithDecimal.div(value, Global.currencyRateMap.isEmpty() ?
                    getStockRate("USD"):getRate("USD"));
        }else if(Global.chooseCurrency==1){
            return  ArithDecimal.div(value, Global.currencyRateMap.isEmpty() ?
                    getStockRate("SGD"):getRate("SGD"));
        }else if(Global.chooseCurrency==2){
            return  ArithDecimal.div(value, Global.currencyRateMap.isEmpty() ?
                    getStockRate("HKD"):getRate("HKD"));
        }else if(Global.chooseCurrency==3){
            return  ArithDecimal.div(value, Global.currencyRateMap.isEmpty() ?
                    getStockRate("RMB"):getRate("RMB"));
        }
        // Any other chooseCurrency leaves the value unscaled by dividing by 1.0.
        return ArithDecimal.div(value, 1.0);
    }

    /**
     * Uses exactly the same currency and map selection as rateDiv, so both return equal results
     * for the same input.
     */
    public static double rateStockDiv(double value) {

        if(Global.chooseCurrency==0){
            return  ArithDecimal.div(value, Global.currencyRateMap.isEmpty() ?
                    getStockRate("USD"):getRate("USD"));
        }else if(Global.chooseCurrency==1){
            return  ArithDecimal.div(value, Global.currencyRateMap.isEmpty() ?
                    getStockRate("SGD"):getRate("SGD"));
        }else if(Global.chooseCurrency==2){
            return  ArithDecimal.div(value, Global.currencyRateMap.isEmpty() ?
                    getStockRate("HKD"):getRate("HKD"));
        }else if(Global.chooseCurrency==3){
            return  ArithDecimal.div(value, Global.currencyRateMap.isEmpty() ?
                    getStockRate("RMB"):getRate("RMB"));
        }
        return ArithDecimal.div(value, 1.0);
    }

       /**
        * Returns account.canUse, or 0.0 for a null account.
        */
       public static double getCanUse(AccountResponseInfo account) {
        double canUse = 0.0;
        if (null != account) {
            canUse += account.canUse;
        }
        return canUse;
    }

}
