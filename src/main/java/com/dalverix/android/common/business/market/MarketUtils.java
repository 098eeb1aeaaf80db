/*
 * Classifies contracts into market kinds, resolves futures main contracts to their concrete codes
 * and details, and picks rise and fall colors for prices. Classification reads the commodity type
 * code ("00", "01" or "10") and, for type "10", the contract number's suffix, such as ".HK" or
 * ".US". Lookups go through DAOs obtained from AccessDbManager.create. The isStock overloads that
 * take exchange and contract codes share a static cache of the contract info they find. The color
 * helpers read a preference flag through isColor and pass it to private getReturnPriceColor
 * overloads, which swap the rise and fall colors by that flag.
 */
package com.dalverix.android.common.business.market;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.base.StoreConstants;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.HotContractInfo;
import com.dalverix.android.common.businessmodel.db.RemindContractBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MainContractDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarketUtils {

    /**
     * Cache of contract info keyed by the exchange code directly concatenated with the contract
     * code, filled by both exchange/contract isStock overloads. Only successful lookups are
     * stored, so a pair that no DAO knows is queried again on every call. Nothing here removes
     * entries, so the map lives and grows for the whole process.
     */
    private static HashMap<String, ContractInfo> optionContractMap = new HashMap<>();

    /**
     * Private so that the class serves only as a holder of static helpers.
     */
    private MarketUtils() {
    }

    /**
     * Returns DEFAUTE for null input, for any commodity type other than "00", "01" and "10", and
     * for type "10" numbers that match none of the tests. The tests run in order and the first
     * match wins. An exchange suffix beats the "_C"/"_P" option test, so "ABC_C.HK" is HK. The
     * option test runs before ".SH" and ".SZ", so "ABC_C.SH" is STOCKOPTION.
     */
    public static MarketTpye getType(ContractInfo info) {
        MarketTpye marketTpye = MarketTpye.DEFAUTE;
        if (info == null) {
            return marketTpye;
        }
        if (info.getCommodityType().equals("00")) {
            marketTpye = MarketTpye.FUTURE;
        }else if (info.getCommodityType().equals("10")){
            String stockNo = info.getContractNo();
            if (stockNo.endsWith(".HK")){
                marketTpye = MarketTpye.HK;
            }else if (stockNo.endsWith(".US")){
                marketTpye = MarketTpye.US;
            }else if (stockNo.endsWith(".KR")){
                marketTpye = MarketTpye.KR;
            }else if (stockNo.endsWith(".SG")){
                marketTpye = MarketTpye.SG;
            }else if (stockNo.endsWith(".AU")){
                marketTpye = MarketTpye.AU;
            }else if (stockNo.contains("_C") || stockNo.contains("_P")){
                marketTpye = MarketTpye.STOCKOPTION;
            }else if (stockNo.endsWith(".SH")){
                marketTpye = MarketTpye.SH;
            }else if (stockNo.endsWith(".SZ")){
                marketTpye = MarketTpye.SZ;
            }
        }else if (info.getCommodityType().equals("01")){
            marketTpye = MarketTpye.CFUTURE;
        }
        return marketTpye;
    }

    /**
     * Same mapping, using a hot-contract entry's stock number. There is no null check and no
     * "_C"/"_P" option branch, so such a number falls through to the suffix tests or to DEFAUTE.
     */
    public static MarketTpye getType(HotContractInfo info) {
        MarketTpye marketTpye = MarketTpye.DEFAUTE;
        if (info.getCommodityType().equals("00")) {
            marketTpye = MarketTpye.FUTURE;
        }else if (info.getCommodityType().equals("10")){
            String stockNo = info.getStockNo();
            if (stockNo.endsWith(".HK")){
                marketTpye = MarketTpye.HK;
            }else if (stockNo.endsWith(".US")){
                marketTpye = MarketTpye.US;
            }else if (stockNo.endsWith(".KR")){
                marketTpye = MarketTpye.KR;
            }else if (stockNo.endsWith(".SG")){
                marketTpye = MarketTpye.SG;
            }else if (stockNo.endsWith(".AU")){
                marketTpye = MarketTpye.AU;
            }else if (stockNo.endsWith(".SH")){
                marketTpye = MarketTpye.SH;
            }else if (stockNo.endsWith(".SZ")) {
                marketTpye = MarketTpye.SZ;
            }
        }
        else if (info.getCommodityType().equals("01")){
            marketTpye = MarketTpye.CFUTURE;
        }
        return marketTpye;
    }


    /**
     * 是否是国内和国际期货
     *
     * @param info
     * @return
     */
    public static boolean isFuture(HotContractInfo info) {
        return isFuture(info.getCommodityType());
    }

    /**
     * Null input gives true, so callers such as getMainContractInfo go on to isMainContract, which
     * returns false for null.
     */
    public static boolean isFuture(ContractInfo info) {
        if (info == null) return true;
        return isFuture(info.getCommodityType());
    }

    /**
     * Only commodity types "00" and "01" count; "10" and any other code give false.
     */
    public static boolean isFuture(String commodityType) {
        return commodityType.equals("00") || commodityType.equals("01");
    }

    /**
     * 只是国际期货
     *
     * @param info
     * @return
     */
    public static boolean isGlobalFuture(ContractInfo info) {
        // Unlike isFuture, null gives false here, and only type "00" matches.
        if (info == null) return false;
        return info.getCommodityType().equals("00");
    }

    /**
     * 国内期货
     *
     * @param info
     * @return
     */
    public static boolean isCFuture(ContractInfo info) {
        // Only type "01" matches; null gives false.
        if (info == null) return false;
        return info.getCommodityType().equals("01");
    }

    /**
     * A stock here means commodity type "10". The per-market checks below build on this test, and
     * its null guard keeps them from reading fields of a null contract.
     */
    public static boolean isStock(ContractInfo info) {
        if (info == null) return false;
        return info.getCommodityType().equals("10");
    }

    /**
     * Looks up contract info in order: the cache, then OptionsDao by the concatenated key, then
     * StockOptionContractDao, caching any hit. A found type "00" gives false and "10" gives true.
     * Every other case falls back to pairing the exchange code with the contract suffix. For
     * example, ("NASD", "ABC.US") is true, but ("HKEX", "ABC.US") is false.
     */
    public static boolean isStock(String exchange_no, String contract_no) {
        if (exchange_no == null || contract_no == null)
            return false;

        ContractInfo info = null;
        if (optionContractMap.containsKey(exchange_no + contract_no)) {
            info = optionContractMap.get(exchange_no + contract_no);
        } else {
            info = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(exchange_no + contract_no);
            if (info == null) {
                info = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(exchange_no, contract_no);
            }
            if (info != null) {
                optionContractMap.put(exchange_no + contract_no, info);
            }
        }
        // A known type "00" or "10" decides at once; other types, such as "01", fall through to
        // the pattern tests.
        if (info != null) {
            String commodityType = info.getCommodityType();
            if (commodityType.equals("00"))
                return false;
            else if (commodityType.equals("10"))
                return true;
        }

        // An HKEX contract number containing "_C" or "_P" counts as a stock even without the ".HK"
        // suffix.
        if (exchange_no.equals("HKEX") && contract_no.endsWith(".HK"))
            return true;
        else if (exchange_no.equals("NASD") && contract_no.endsWith(".US"))
            return true;
        else if (exchange_no.equals("KRX") && contract_no.endsWith(".KR"))
            return true;
        else if (exchange_no.equals("SGXQ") && contract_no.endsWith(".SG"))
            return true;
        else if (exchange_no.equals("ASX") && contract_no.endsWith(".AU"))
            return true;
        else if (exchange_no.equals("HKEX") && (contract_no.contains("_C") || contract_no.contains("_P")))
            return true;
        else if (exchange_no.equals("XSSC") && contract_no.endsWith(".SH"))
            return true;
        else if (exchange_no.equals("XSEC") && contract_no.endsWith(".SZ"))
            return true;
        else
            return false;
    }

    /**
     * The caller's commodity code decides first: "00" gives false and "10" gives true, with no
     * lookup. Otherwise the method follows the two-argument overload and shares its cache. Its
     * final pattern list omits the XSSC/.SH and XSEC/.SZ pairs, so those return false unless the
     * looked-up type is "10".
     */
    public static boolean isStock(String exchange_no, String contract_no, String commodity_no) {
        if (exchange_no == null || contract_no == null)
            return false;

        if (commodity_no.equals("00")) {
            return false;
        } else if (commodity_no.equals("10")) {
            return true;
        }

        ContractInfo info = null;
        if (optionContractMap.containsKey(exchange_no + contract_no)) {
            info = optionContractMap.get(exchange_no + contract_no);
        } else {
            info = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(exchange_no + contract_no);
            if (info == null) {
                info = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(exchange_no, contract_no);
            }
            if (info != null) {
                optionContractMap.put(exchange_no + contract_no, info);
            }
        }
        if (info != null) {
            String commodityType = info.getCommodityType();
            if (commodityType.equals("00"))
                return false;
            else if (commodityType.equals("10"))
                return true;
        }

        if (exchange_no.equals("HKEX") && contract_no.endsWith(".HK"))
            return true;
        else if (exchange_no.equals("NASD") && contract_no.endsWith(".US"))
            return true;
        else if (exchange_no.equals("KRX") && contract_no.endsWith(".KR"))
            return true;
        else if (exchange_no.equals("SGXQ") && contract_no.endsWith(".SG"))
            return true;
        else if (exchange_no.equals("ASX") && contract_no.endsWith(".AU"))
            return true;
        else if (exchange_no.equals("HKEX") && (contract_no.contains("_C") || contract_no.contains("_P")))
            return true;
        else
            return false;
    }

    /**
     * True only for type "10" contracts whose number ends with ".HK". isStock rejects null first,
     * so getContractNo is never called on a null contract.
     */
    public static boolean isHKStock(ContractInfo info){
        if (isStock(info)){
            return info.getContractNo().endsWith(".HK");
        }
        return false;
    }

    /**
     * Needs all three: type "10", TradeUtil.isStockOptionInfo on the contract number, and exchange
     * code "HKEX".
     */
    public static boolean isHKStockOption(ContractInfo info){
        if (isStock(info) && TradeUtil.isStockOptionInfo(info.getContractNo())){
            return info.getExchangeNo().equals("HKEX");
        }
        return false;
    }


    public static boolean isUSStock(ContractInfo info){
        if (isStock(info)){
            return info.getContractNo().endsWith(".US");
        }
        return false;
    }

    /**
     * Same test as isHKStockOption, with "NASD" as the exchange.
     */
    public static boolean isUSStockOption(ContractInfo info){
        if (isStock(info) && TradeUtil.isStockOptionInfo(info.getContractNo())){
            return info.getExchangeNo().equals("NASD");
        }
        return false;
    }

    /**
     * Checks only the suffix, with no commodity type test, unlike isUSStock(ContractInfo).
     */
    public static boolean isUSStock(String contractNo){
        return contractNo.endsWith(".US");
    }


    public static boolean isKRStock(ContractInfo info){
        if (isStock(info)){
            return info.getContractNo().endsWith(".KR");
        }
        return false;
    }


    public static boolean isSGStock(ContractInfo info){
        if (isStock(info)){
            return info.getContractNo().endsWith(".SG");
        }
        return false;
    }


    public static boolean isAUStock(ContractInfo info){
        if (isStock(info)){
            return info.getContractNo().endsWith(".AU");
        }
        return false;
    }

    /**
     * Unlike getType, this does not test for "_C"/"_P" first, so a type "10" option number ending
     * in ".SH" still returns true here.
     */
    public static boolean isSHStock(ContractInfo info) {
        if (isStock(info)){
            return info.getContractNo().endsWith(".SH");
        }
        return false;
    }
    public static boolean isSZStock(ContractInfo info) {
        if (isStock(info)){
            return info.getContractNo().endsWith(".SZ");
        }
        return false;
    }
    /**
     * 交易所代码+合约代码
     *
     * @param info
     * @return
     */
    public static String getExContractCode(HotContractInfo info) {
        // This exchange-plus-code combination is the same key that getContractInfo passes to the
        // DAOs.
        return StringUtils.combineString(info.getExchangeNo(), info.getStockNo());
    }

    public static String getExContractCode(ContractInfo info) {
        return StringUtils.combineString(info.getExchangeNo(), info.getContractNo());
    }

    /**
     * 请求平台 合约代码
     *
     * @param info
     * @return
     */
    public static String getReqContractCode(HotContractInfo info) {
        // Builds the "exchange,contract" string. For a futures entry whose stock number ends with
        // "0000", the contract part is replaced by the concrete code from getMainContractCode.
        // Every other case uses the stock number as it is; for example, exchange "EX" with a
        // non-main "AB12" gives "EX,AB12".
        if (isFuture(info)) {
            if (isMainContract(info)) {
                return info.getExchangeNo() + "," + getMainContractCode(info);
            }
            return info.getExchangeNo() + "," + info.getStockNo();
        } else {
            return info.getExchangeNo() + "," + info.getStockNo();
        }
    }

    public static String getReqContractCode(ContractInfo info) {
        if (info == null) return null;
        // Null input gives null. The main-contract test here also requires an empty strike price,
        // so a futures option whose number ends with "0000" keeps its own number.
        if (isFuture(info)) {
            if (isMainContract(info)) {
                return info.getExchangeNo() + "," + getMainContractCode(info);
            }
            return info.getExchangeNo() + "," + info.getContractNo();
        } else {
            return info.getExchangeNo() + "," + info.getContractNo();
        }
    }

    /**
     * 根据热点合约 获取合约详细信息
     *
     * @param info
     * @return
     */
    public static ContractInfo getContractInfo(HotContractInfo info) {
        // Futures are looked up by primary key in FuturesDao and everything else by stock number
        // in StockDao, both using the combined exchange and code.
        if (isFuture(info)) {
            return AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(StringUtils.combineString(info.getExchangeNo(), info.getStockNo()));
        } else {
            return AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(info.getExchangeNo(), info.getStockNo()));
        }
    }


    public static ContractInfo getContractInfo(String commodity_no,String exchange_no, String stock_no) {
        // Same routing as the HotContractInfo overload, decided by a bare commodity code.
        if (isFuture(commodity_no)) {
            return AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(StringUtils.combineString(exchange_no, stock_no));
        } else {
            return AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(exchange_no, stock_no));
        }
    }

    public static ContractInfo getContractInfo(RemindContractBean bean) {
        // Reminders of type "00" or "01" are read from OptionsDao when flagged as options, and
        // from FuturesDao otherwise. Other reminders try TurbineDao (only for options), then
        // StockDao, then StockOptionContractDao. The first non-null result is returned, or null if
        // all three find nothing.
        if (bean.getCommodityType().equals("00") || bean.getCommodityType().equals("01")) {
            if (bean.isOption()) {
                return AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(StringUtils.combineString(bean.getExchangeNo(), bean.getContractNo()));
            } else {
                return AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(StringUtils.combineString(bean.getExchangeNo(), bean.getContractNo()));
            }
        } else {
            ContractInfo contractInfo = null;
            if (bean.isOption()) {
                contractInfo = AccessDbManager.create(TurbineDao.class).getContractInfoByStockNo(StringUtils.combineString(bean.getExchangeNo(), bean.getContractNo()));
            }
            if (contractInfo == null) {
                contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(bean.getExchangeNo(), bean.getContractNo()));
            }
            if (contractInfo == null) {
                contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(bean.getExchangeNo(), bean.getContractNo());
            }
            return contractInfo;
        }
    }

    /**
     * 根据热点合约列表 获取合约详细信息列表
     *
     * @param list
     * @return
     */
    public static List<ContractInfo> getContractInfoList(List<HotContractInfo> list) {
        // The result keeps the input's size and order, holding whatever getContractInfo returns
        // for each entry.
        List<ContractInfo> infoList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            infoList.add(getContractInfo(list.get(i)));
        }
        return infoList;
    }

    public static boolean isMainContract(HotContractInfo info) {
        // Decided by the suffix alone; unlike the ContractInfo overload, there is no strike-price
        // test.
        if (info.getStockNo().endsWith("0000")) return true;
        return false;

    }

    public static boolean isMainContract(ContractInfo info) {
        if (info == null) return false;
        // Requires both the "0000" suffix and a strike price that CommonUtils.isCurrPriceEmpty
        // reports as empty.
        return info.getContractNo().endsWith("0000") && CommonUtils.isCurrPriceEmpty(info.getStrickPrice());

    }

    public static boolean isMainContract(String contractNo) {
        if (contractNo.endsWith("0000")) return true;
        return false;

    }

    /**
     * 获取 期货主力合约具体的合约代码 前拼接交易所
     *
     * @param info
     * @return
     */
    public static String getMainContractCode(HotContractInfo info) {
        // Drops the last four characters of the combined code to form the MainContractDao key.
        // When the combined code ends with a stock number such as "AB0000", this removes the
        // "0000". Nothing here checks for a main contract, so callers pass one.
        String contrPlatCode = StringUtils.combineString(info.getExchangeNo(), info.getStockNo());
        String strMarketMainContract = contrPlatCode.substring(0, contrPlatCode.length() - 4);
        return AccessDbManager.create(MainContractDao.class).getContractNoByPrimaryKey(strMarketMainContract);
    }

    public static String getMainContractCode(ContractInfo info) {
        // Returns null for null input and the contract's own number when it is not a futures main
        // contract. For a futures main contract, it returns the code that MainContractDao gives
        // for the stripped key.
        String sConcreteMainCode = null;
        if (info == null) return sConcreteMainCode;
        if (isFuture(info) && isMainContract(info)) {
            String contrPlatCode = StringUtils.combineString(info.getExchangeNo(), info.getContractNo());
            String strMarketMainContract = contrPlatCode.substring(0, contrPlatCode.length() - 4);
            sConcreteMainCode = AccessDbManager.create(MainContractDao.class).getContractNoByPrimaryKey(strMarketMainContract);
        } else {
            return info.getContractNo();
        }
        return sConcreteMainCode;
    }

    public static ContractInfo getMainContractInfo(ContractInfo info) {
        // Replaces a futures main contract with its concrete contract's details. It keeps the
        // input when the input is not a main contract or the lookup finds nothing. Null input
        // passes isFuture, which is true for null, but fails isMainContract, so null is returned.
        if (isFuture(info) && isMainContract(info)) {
            String contrPlatCode = StringUtils.combineString(info.getExchangeNo(), info.getContractNo());
            String strMarketMainContract = contrPlatCode.substring(0, contrPlatCode.length() - 4);
            ContractInfo concreteMainInfo = AccessDbManager.create(MainContractDao.class).getContraceInfoByPrimaryKey(strMarketMainContract);
            if (concreteMainInfo != null) {
                return concreteMainInfo;
            }
        }
        return info;

    }

    public static ContractInfo getVoiceMainContractInfo(ContractInfo info) {
        // Unlike getMainContractInfo, this returns null rather than the input when the contract is
        // not a futures main contract, and it passes the lookup's result through unchanged.
        if (isFuture(info) && isMainContract(info)) {
            String contrPlatCode = StringUtils.combineString(info.getExchangeNo(), info.getContractNo());
            String strMarketMainContract = contrPlatCode.substring(0, contrPlatCode.length() - 4);
            return AccessDbManager.create(MainContractDao.class).getContraceInfoByPrimaryKey(strMarketMainContract);
        }
        return null;
    }

    /**
     * Expects an already combined code with the "0000" suffix; a string shorter than four
     * characters makes substring throw.
     */
    public static String getMainContractCode(String contractCode) {
        return AccessDbManager.create(MainContractDao.class).getContractNoByPrimaryKey(contractCode.substring(0, contractCode.length() - 4));
    }

    /**
     * 获取颜色变化是否是多色模式
     *
     * @param context
     * @return
     */
    public static boolean isColor(Context context) {
        boolean isMoreColor = false;
        // Reads "rise_fall_color_ch", which defaults to true when unset; an exception while
        // reading gives false. With true, rises are green and falls red; with false, the reverse.
        try {
            isMoreColor = SharePrefUtil.getBoolean(context, "rise_fall_color_ch", true);
        } catch (Exception e) {
            e.printStackTrace();
            isMoreColor = false;
        }
        return isMoreColor;
    }

    /**
     * 根据 涨跌幅或当前价变化 返回颜色
     *
     * @param context
     * @param currentPrice
     * @param preClose
     * @param preSettlePrice
     * @return
     */
    public static int getColorByPrice(Context context, String currentPrice, String preClose, String preSettlePrice) {
        int color = Global.gMarketPriceBlack;
        // Passes the preference flag read by isColor to the string-price comparison.
        return getReturnPriceColor(currentPrice, preClose, preSettlePrice, isColor(context));
    }

    /**
     * Compares currentPrice against preClose when both are non-empty, and otherwise against
     * preSettlePrice. It returns black if currentPrice is empty, if both references are empty, or
     * if the prices are equal. Example: current "10.5", preClose "", preSettle "10.0" and flag
     * true give green, since 10.5 > 10.0.
     */
    private static int getReturnPriceColor(String currentPrice, String preClose, String preSettlePrice, boolean isMoreColor) {
        int color = Global.gMarketPriceBlack;
        if (CommonUtils.isEmpty(currentPrice) || CommonUtils.isEmpty(preClose)) {
            if (CommonUtils.isEmpty(currentPrice) || CommonUtils.isEmpty(preSettlePrice)) {
                return color;
            } else {
                if (DataCastUtil.stringToDouble(currentPrice) > DataCastUtil.stringToDouble(preSettlePrice)) {
                    color = isMoreColor ? Global.gMarketPriceGreen : Global.gMarketPriceRed;
                } else if (DataCastUtil.stringToDouble(currentPrice) < DataCastUtil.stringToDouble(preSettlePrice)) {
                    color = isMoreColor ? Global.gMarketPriceRed : Global.gMarketPriceGreen;
                }
                return color;
            }
        } else {
            if (DataCastUtil.stringToDouble(currentPrice) > DataCastUtil.stringToDouble(preClose)) {
                color = isMoreColor ? Global.gMarketPriceGreen : Global.gMarketPriceRed;
            } else if (DataCastUtil.stringToDouble(currentPrice) < DataCastUtil.stringToDouble(preClose)) {
                color = isMoreColor ? Global.gMarketPriceRed : Global.gMarketPriceGreen;
            }
            return color;
        }
    }

    /**
     * 根据 当前价 范围 返回 颜色
     *
     * @param context
     * @param currentPrice
     * @param iLowPrice
     * @return
     */
    public static int getColorByPrice(Context context, int currentPrice, int iLowPrice) {
        int color = Global.gMarketPriceBlack;
        return getReturnPriceColor(currentPrice, iLowPrice, isColor(context));
    }

    /**
     * Both branches map the same way, so the result follows iLowPrice alone. iLowPrice equal to
     * 0x30 gives the rise color (green with the flag, red without), and any other value gives the
     * fall color. Black is never returned.
     */
    private static int getReturnPriceColor(int currentPrice, int iLowPrice, boolean isMoreColor) {
        int color = Global.gMarketPriceBlack;
        if (currentPrice == 0X30) {
            if (iLowPrice == 0X30) {
                color = isMoreColor ? Global.gMarketPriceGreen : Global.gMarketPriceRed;
            } else {
                color = isMoreColor ? Global.gMarketPriceRed : Global.gMarketPriceGreen;
            }
        } else {
            if (iLowPrice == 0X30) {
                color = isMoreColor ? Global.gMarketPriceGreen : Global.gMarketPriceRed;
            } else {
                color = isMoreColor ? Global.gMarketPriceRed : Global.gMarketPriceGreen;
            }
        }
        return color;


    }

    public static int getColorByPrice(Context context, double memual) {
        // Uses the global red and green as the two colors.
        return getColorByPrice(context, memual, Global.gMarketPriceRed, Global.gMarketPriceGreen);
    }

    public static int getColorByPrice(Context context, double memual, int i_colorred, int i_colorgreen) {
        int color = Global.gMarketPriceBlack;
        return getReturnPriceColor(memual, i_colorred, i_colorgreen, isColor(context));
    }

    /**
     * Starts from the theme's base_text_color, so zero keeps the text color, and so does NaN,
     * which fails both comparisons. A positive memual takes i_colorgreen when the flag is set and
     * i_colorred otherwise; a negative one takes the other. Example: -0.3 with the flag false
     * gives i_colorgreen.
     */
    private static int getReturnPriceColor(double memual, int i_colorred, int i_colorgreen, boolean isMoreColor) {
        int color = ThemeChangeUtil.getColor("base_text_color", true);
        if (memual > 0) {
            color = isMoreColor ? i_colorgreen : i_colorred;
        } else if (memual < 0) {
            color = isMoreColor ? i_colorred : i_colorgreen;
        }
        return color;
    }

    public static int getColorByPrice(Context context, boolean is_raise) {
        int color = Global.gMarketPriceBlack;
        return getReturnPriceColor(is_raise, isColor(context));
    }

    /**
     * Never returns black: true takes the rise color and false the fall color.
     */
    private static int getReturnPriceColor(boolean is_raise, boolean isMoreColor) {
        int color = Global.gMarketPriceBlack;
        if (is_raise) {
            color = isMoreColor ? Global.gMarketPriceGreen : Global.gMarketPriceRed;
        } else {
            color = isMoreColor ? Global.gMarketPriceRed : Global.gMarketPriceGreen;
        }
        return color;
    }

    public static void removeVips() {

        // Removes every preference key listed in StoreConstants.MARKET_VIPS, using the application
        // instance as the context.
        for (String vip : StoreConstants.MARKET_VIPS) {
            SharePrefUtil.remove(GlobalBaseApp.getInstance(), vip);
        }
    }
}
