/*
 * Holds one market quote as text fields, filled from either the legacy MARKET01 body or one of
 * four split "X@" packet kinds. The feed merges it into a cached quote, where "" marks a field the
 * message didn't carry. Legacy text goes in through MyReadString and back out through MyToString
 * in the same 69-position order. The type A readers share readBook and differ only in the
 * PriceDecoder that turns raw prices into display text, while types B and D share setTag. After a
 * read, checkHidePrice and mergeHidePrice work on the book the fields now hold, reaching all ten
 * levels through the array helpers and setBuyLevel/setSaleLevel.
 */
package com.drateren.beans;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 行情信息 (one quote). Every field is a String and "" means "not carried by this message"; the
 * feeds fill such fields from the cached quote.
 * <p>
 * Two wire forms are read:
 * <ul>
 * <li>Legacy MARKET01 message (MyReadString / MyToString): a NetInfo text whose body after the
 * first '&' holds the fields below, '@'-separated, in this order (a shorter body leaves the
 * later fields ""):
 * <pre>
 *  0 exchangeCode   1 code          2 buyPrice       3 buyNumber     4 salePrice
 *  5 saleNumber     6 currPrice     7 currNumber     8 high          9 low
 * 10 open          11 oldClose     12 close         13 time         14 filledNum
 * 15 holdNum       16-19 buyPrice2-5   20-23 buyNumber2-5   24-27 salePrice2-5
 * 28-31 saleNumber2-5   32 dataSource   33 type   34 stockSuspensionFlag
 * 35 hideBuyPrice  36 hideBuyNumber  37 hideSalePrice  38 hideSaleNumber
 * 39 limitDownPrice  40 limitUpPrice  41 nominalPrice  42 HKDealFlag
 * 43-47 buyPrice6-10   48-52 buyNumber6-10   53-57 salePrice6-10   58-62 saleNumber6-10
 * 63 todayClose  64 PriceType  65 prePrice  66 afterPrice  67 totalVol  68 productRefRate
 * </pre></li>
 * <li>New "X@" packets, already split on '@' by the feed (MyReadStringNewMarket*):
 * <ul>
 * <li>type A (book): {@code exch@code@dot,divisor,scale@currPrice@currNumber@filledNum@holdNum@
 * open@high@low@close@oldClose@limitUpPrice@limitDownPrice@buyPrices@buyNumbers@salePrices@
 * saleNumbers[@totalVol]}; the four book fields list levels 1-10 separated by ','. Prices are
 * decoded by the head "dot,divisor,scale": with divisor or scale empty they are taken as sent
 * (MyReadStringNewMarket); "dot,X,mintick" sends whole ticks, price = value * mintick
 * (MyReadStringNewMarket3); otherwise integers, real price = value / divisor, shown with the
 * fraction in 1/scale units when scale &gt; 1 (MyReadStringNewMarket2, e.g. 100.5 with scale 32
 * and dot 2 shows as 100.16). dot is the number of decimals shown.</li>
 * <li>type C (intraday): {@code exch@code:currPrice,open,high,currNumber,filledNum,totalVol,
 * holdNum,preHoldNum,low,oldClose,close,averagePrice,buyNumber,saleNumber,limitUpPrice,
 * limitDownPrice}.</li>
 * <li>type B (five days): {@code exch@code@#tag#v1;v2;...;@#tag#...}, the last value of each
 * list counts; type D (daily): {@code exch@code:tag:value@tag:value...}. Tags: 1 currPrice,
 * 2 currNumber, 3 open, 4 high, 5 filledNum, 6 low, 7 close, 8 oldClose, 9 holdNum,
 * 10 limitUpPrice, 11 limitDownPrice, 12 todayClose, 13 totalVol; other tags are skipped and the
 * value "null" counts as empty.</li>
 * </ul></li>
 * </ul>
 */
public class MarketInfo implements NetParent, Serializable {
    private static final long serialVersionUID = -4581302874925146321L;

    /**
     * 交易所代码
     */
    public String exchangeCode = "";
    /**
     * 合约代码
     */
    public String code = "";
    /**
     * 买价（买一）
     */
    public String buyPrice = "";
    /**
     * 买量（买一）
     */
    public String buyNumber = "";
    /**
     * 卖价（卖一）
     */
    public String salePrice = "";
    /**
     * 卖量（卖一）
     */
    public String saleNumber = "";
    /**
     * 最新价
     */
    public String currPrice = "";
    /**
     * 现手
     */
    public String currNumber = "";
    /**
     * 最高价
     */
    public String high = "";
    /**
     * 最低价
     */
    public String low = "";
    /**
     * 开盘价
     */
    public String open = "";
    /**
     * 昨结算（昨收）
     */
    public String oldClose = "";
    /**
     * 收盘价（结算价）
     */
    public String close = "";
    /**
     * 行情时间
     */
    public String time = "";
    /**
     * 成交量
     */
    public String filledNum = "";
    /**
     * 持仓量
     */
    public String holdNum = "";

    /**
     * Levels 2 to 5 of the book; level 1 and levels 6 to 10 sit in separate fields, and the array
     * helpers and setBuyLevel/setSaleLevel list all ten in order, so a new level has to be added
     * to all of them.
     */
    public String buyPrice2 = "";
    public String buyPrice3 = "";
    public String buyPrice4 = "";
    public String buyPrice5 = "";
    public String buyNumber2 = "";
    public String buyNumber3 = "";
    public String buyNumber4 = "";
    public String buyNumber5 = "";
    public String salePrice2 = "";
    public String salePrice3 = "";
    public String salePrice4 = "";
    public String salePrice5 = "";
    public String saleNumber2 = "";
    public String saleNumber3 = "";
    public String saleNumber4 = "";
    public String saleNumber5 = "";

    /**
     * 数据来源
     */
    public String dataSource = "";
    /**
     * 行情类型，"Y"：只推送变化的盘口
     */
    public String type = "";
    /**
     * 股票停牌标志
     */
    public String stockSuspensionFlag = "";
    /**
     * 隐含买价
     */
    public String hideBuyPrice = "";
    /**
     * 隐含买量
     */
    public String hideBuyNumber = "";
    /**
     * 隐含卖价
     */
    public String hideSalePrice = "";
    /**
     * 隐含卖量
     */
    public String hideSaleNumber = "";
    /**
     * 跌停价
     */
    public String limitDownPrice = "";
    /**
     * 涨停价
     */
    public String limitUpPrice = "";
    /**
     * 按盘价
     */
    public String nominalPrice = "";
    /**
     * 港股成交标志
     */
    public String HKDealFlag = "";

    /**
     * Levels 6 to 10 come after HKDealFlag in the legacy text, at positions 43 to 62.
     */
    public String buyPrice6 = "";
    public String buyPrice7 = "";
    public String buyPrice8 = "";
    public String buyPrice9 = "";
    public String buyPrice10 = "";
    public String buyNumber6 = "";
    public String buyNumber7 = "";
    public String buyNumber8 = "";
    public String buyNumber9 = "";
    public String buyNumber10 = "";
    public String salePrice6 = "";
    public String salePrice7 = "";
    public String salePrice8 = "";
    public String salePrice9 = "";
    public String salePrice10 = "";
    public String saleNumber6 = "";
    public String saleNumber7 = "";
    public String saleNumber8 = "";
    public String saleNumber9 = "";
    public String saleNumber10 = "";

    /**
     * 今收盘
     */
    public String todayClose = "";
    /**
     * 价格类型（美股盘前、盘中、盘后）
     */
    public String PriceType = "";
    /**
     * 盘前价
     */
    public String prePrice = "";
    /**
     * 盘后价
     */
    public String afterPrice = "";
    /**
     * 总量
     */
    public String totalVol = "";
    /**
     * 产品参考利率
     */
    public String productRefRate = "";
    /**
     * 新行情类型：A 盘面，B 5日，C 分时，D 日K；旧行情为 ""
     */
    public String marketType = "";

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getCode() {
        return code;
    }

    public String getCurrPrice() {
        return currPrice;
    }

    public String getOldClose() {
        return oldClose;
    }

    /**
     * A field-by-field copy of this quote, of the same runtime class.
     */
    public Object deepCopy() {
        // Serializes this object to bytes and reads it back, so every field, including any
        // subclass field, is copied; this works only while all fields stay Serializable.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(this);
            oos.flush();
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            return ois.readObject();
        } catch (Exception e) {
            // On any failure the same instance is returned, not a copy, so changing the result
            // then changes this quote.
            e.printStackTrace();
            return this;
        }
    }

    /**
     * Each call builds a fresh array of the current level 1 to 10 values; changing the array
     * leaves the fields as they are until setBuyLevel or setSaleLevel writes them back.
     */
    private String[] buyPrices() {
        return new String[]{buyPrice, buyPrice2, buyPrice3, buyPrice4, buyPrice5,
                buyPrice6, buyPrice7, buyPrice8, buyPrice9, buyPrice10};
    }

    private String[] buyNumbers() {
        return new String[]{buyNumber, buyNumber2, buyNumber3, buyNumber4, buyNumber5,
                buyNumber6, buyNumber7, buyNumber8, buyNumber9, buyNumber10};
    }

    private String[] salePrices() {
        return new String[]{salePrice, salePrice2, salePrice3, salePrice4, salePrice5,
                salePrice6, salePrice7, salePrice8, salePrice9, salePrice10};
    }

    private String[] saleNumbers() {
        return new String[]{saleNumber, saleNumber2, saleNumber3, saleNumber4, saleNumber5,
                saleNumber6, saleNumber7, saleNumber8, saleNumber9, saleNumber10};
    }

    /**
     * level is 0-based: 0 writes buyPrice/buyNumber and 9 writes buyPrice10/buyNumber10; any other
     * value is ignored.
     */
    private void setBuyLevel(int level, String price, String number) {
        switch (level) {
            case 0: buyPrice = price; buyNumber = number; break;
            case 1: buyPrice2 = price; buyNumber2 = number; break;
            case 2: buyPrice3 = price; buyNumber3 = number; break;
            case 3: buyPrice4 = price; buyNumber4 = number; break;
            case 4: buyPrice5 = price; buyNumber5 = number; break;
            case 5: buyPrice6 = price; buyNumber6 = number; break;
            case 6: buyPrice7 = price; buyNumber7 = number; break;
            case 7: buyPrice8 = price; buyNumber8 = number; break;
            case 8: buyPrice9 = price; buyNumber9 = number; break;
            case 9: buyPrice10 = price; buyNumber10 = number; break;
            default: break;
        }
    }

    private void setSaleLevel(int level, String price, String number) {
        switch (level) {
            case 0: salePrice = price; saleNumber = number; break;
            case 1: salePrice2 = price; saleNumber2 = number; break;
            case 2: salePrice3 = price; saleNumber3 = number; break;
            case 3: salePrice4 = price; saleNumber4 = number; break;
            case 4: salePrice5 = price; saleNumber5 = number; break;
            case 5: salePrice6 = price; saleNumber6 = number; break;
            case 6: salePrice7 = price; saleNumber7 = number; break;
            case 7: salePrice8 = price; saleNumber8 = number; break;
            case 8: salePrice9 = price; saleNumber9 = number; break;
            case 9: salePrice10 = price; saleNumber10 = number; break;
            default: break;
        }
    }

    //用'@'分割，只含'&'之后的行情部分
    @Override
    public String MyToString() {
        // Uses the same 69 positions in the same order as MyReadString and MyPropToString;
        // changing one list without the others shifts every later field.
        String[] v = new String[]{exchangeCode, code, buyPrice, buyNumber, salePrice, saleNumber,
                currPrice, currNumber, high, low, open, oldClose, close, time, filledNum, holdNum,
                buyPrice2, buyPrice3, buyPrice4, buyPrice5, buyNumber2, buyNumber3, buyNumber4, buyNumber5,
                salePrice2, salePrice3, salePrice4, salePrice5, saleNumber2, saleNumber3, saleNumber4, saleNumber5,
                dataSource, type, stockSuspensionFlag, hideBuyPrice, hideBuyNumber, hideSalePrice, hideSaleNumber,
                limitDownPrice, limitUpPrice, nominalPrice, HKDealFlag,
                buyPrice6, buyPrice7, buyPrice8, buyPrice9, buyPrice10,
                buyNumber6, buyNumber7, buyNumber8, buyNumber9, buyNumber10,
                salePrice6, salePrice7, salePrice8, salePrice9, salePrice10,
                saleNumber6, saleNumber7, saleNumber8, saleNumber9, saleNumber10,
                todayClose, PriceType, prePrice, afterPrice, totalVol, productRefRate};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < v.length; i++) {
            if (i > 0) {
                sb.append('@');
            }
            // A null field is written as "", so the text always has 69 positions and reads back
            // without shifting.
            sb.append(v[i] == null ? "" : v[i]);
        }
        return sb.toString();
    }

    /**
     * Reads a legacy MARKET01 quote. The text may be the whole message (header, '&', body) or the
     * body alone.
     */
    @Override
    public void MyReadString(String str) {
        // indexOf gives -1 when there is no '&', so adding 1 yields 0 and the whole text is taken
        // as the body.
        String body = str.substring(str.indexOf('&') + 1);
        String[] s = body.split("@", -1);
        // n decides which later groups are assigned; positions 0 to 31 always are, with get giving
        // "" for any missing one.
        int n = s.length;
        exchangeCode = get(s, 0);
        code = get(s, 1);
        buyPrice = get(s, 2);
        buyNumber = get(s, 3);
        salePrice = get(s, 4);
        saleNumber = get(s, 5);
        currPrice = get(s, 6);
        currNumber = get(s, 7);
        high = get(s, 8);
        low = get(s, 9);
        open = get(s, 10);
        oldClose = get(s, 11);
        close = get(s, 12);
        time = get(s, 13);
        filledNum = get(s, 14);
        holdNum = get(s, 15);
        buyPrice2 = get(s, 16);
        buyPrice3 = get(s, 17);
        buyPrice4 = get(s, 18);
        buyPrice5 = get(s, 19);
        buyNumber2 = get(s, 20);
        buyNumber3 = get(s, 21);
        buyNumber4 = get(s, 22);
        buyNumber5 = get(s, 23);
        salePrice2 = get(s, 24);
        salePrice3 = get(s, 25);
        salePrice4 = get(s, 26);
        salePrice5 = get(s, 27);
        saleNumber2 = get(s, 28);
        saleNumber3 = get(s, 29);
        saleNumber4 = get(s, 30);
        saleNumber5 = get(s, 31);
        // Groups after position 31 are set only when the body reaches them, so a 32-position body
        // keeps dataSource through productRefRate at their current values rather than clearing
        // them.
        if (n > 32) {
            dataSource = get(s, 32);
            type = get(s, 33);
            stockSuspensionFlag = get(s, 34);
            hideBuyPrice = get(s, 35);
            hideBuyNumber = get(s, 36);
            hideSalePrice = get(s, 37);
            hideSaleNumber = get(s, 38);
            limitDownPrice = get(s, 39);
            limitUpPrice = get(s, 40);
            nominalPrice = get(s, 41);
            HKDealFlag = get(s, 42);
        }
        if (n > 43) {
            buyPrice6 = get(s, 43);
            buyPrice7 = get(s, 44);
            buyPrice8 = get(s, 45);
            buyPrice9 = get(s, 46);
            buyPrice10 = get(s, 47);
            buyNumber6 = get(s, 48);
            buyNumber7 = get(s, 49);
            buyNumber8 = get(s, 50);
            buyNumber9 = get(s, 51);
            buyNumber10 = get(s, 52);
            salePrice6 = get(s, 53);
            salePrice7 = get(s, 54);
            salePrice8 = get(s, 55);
            salePrice9 = get(s, 56);
            salePrice10 = get(s, 57);
            saleNumber6 = get(s, 58);
            saleNumber7 = get(s, 59);
            saleNumber8 = get(s, 60);
            saleNumber9 = get(s, 61);
            saleNumber10 = get(s, 62);
        }
        // A 64-position body enters this group, and get then fills positions 64 to 68 with "".
        if (n > 63) {
            todayClose = get(s, 63);
            PriceType = get(s, 64);
            prePrice = get(s, 65);
            afterPrice = get(s, 66);
            totalVol = get(s, 67);
            productRefRate = get(s, 68);
        }
    }

    @Override
    public String MyPropToString() {
        return "exchangeCode@code@buyPrice@buyNumber@salePrice@saleNumber@currPrice@currNumber@high@low@open@oldClose@close@time@filledNum@holdNum"
                + "@buyPrice2@buyPrice3@buyPrice4@buyPrice5@buyNumber2@buyNumber3@buyNumber4@buyNumber5"
                + "@salePrice2@salePrice3@salePrice4@salePrice5@saleNumber2@saleNumber3@saleNumber4@saleNumber5"
                + "@dataSource@type@stockSuspensionFlag@hideBuyPrice@hideBuyNumber@hideSalePrice@hideSaleNumber"
                + "@limitDownPrice@limitUpPrice@nominalPrice@HKDealFlag"
                + "@buyPrice6@buyPrice7@buyPrice8@buyPrice9@buyPrice10@buyNumber6@buyNumber7@buyNumber8@buyNumber9@buyNumber10"
                + "@salePrice6@salePrice7@salePrice8@salePrice9@salePrice10@saleNumber6@saleNumber7@saleNumber8@saleNumber9@saleNumber10"
                + "@todayClose@PriceType@prePrice@afterPrice@totalVol@productRefRate";
    }

    /**
     * Trims and maps the literal "null" to "", and returns "" for a null array or an out-of-range
     * index, so callers need no length checks; get({"a"," null "}, 1) gives "".
     */
    private static String get(String[] s, int i) {
        if (s == null || i >= s.length || s[i] == null) {
            return "";
        }
        String v = s[i].trim();
        return "null".equals(v) ? "" : v;
    }

    /**
     * Price decoder of one type A packet.
     */
    private interface PriceDecoder {
        /**
         * Receives only text that is neither empty nor "--", because price() filters those out
         * first.
         */
        String decode(String raw);
    }

    /**
     * 新行情盘面，价格按原样（按小数位数格式化）
     *
     * @param buffer    '@'拆分后的报文
     * @param dotNumStr 小数位数
     */
    public void MyReadStringNewMarket(String[] buffer, final String dotNumStr) {
        // Prices arrive in display units; numeric ones are reformatted to dotNumStr decimals, so
        // "3.1" with "2" gives "3.10", while a non-number is kept as sent.
        readBook(buffer, new PriceDecoder() {
            @Override
            public String decode(String raw) {
                BigDecimal v = toDecimal(raw);
                return v == null ? raw : format(v, dotNumStr);
            }
        });
    }

    /**
     * 新行情盘面，价格为整数：实际价格 = 值 / divisor，scale &gt; 1 时小数部分按 1/scale 显示
     *
     * @param buffer    '@'拆分后的报文
     * @param dotNumStr 小数位数
     * @param scale     放大倍数（分数报价的分母）
     * @param divisor   除数
     */
    public void MyReadStringNewMarket2(String[] buffer, final String dotNumStr, final int scale, final int divisor) {
        readBook(buffer, new PriceDecoder() {
            @Override
            public String decode(String raw) {
                BigDecimal v = toDecimal(raw);
                // A divisor of 0 would make divide throw, so the raw text is kept; a non-number is
                // kept as well.
                if (v == null || divisor == 0) {
                    return raw;
                }
                // Ten decimals with half-up rounding keep divide from throwing on a
                // non-terminating quotient such as 1/3. Example: raw 10050 with divisor 100 gives
                // 100.5.
                BigDecimal real = v.divide(BigDecimal.valueOf(divisor), 10, RoundingMode.HALF_UP);
                // Fractional quoting applies only for scale above 1. Its dot defaults to 2 when
                // dotNumStr isn't a number, while format then falls back to stripping trailing
                // zeros.
                if (scale > 1) {
                    // 分数报价：整数部分 + 小数部分 * scale / 10^dot
                    int dot = toInt(dotNumStr, 2);
                    BigDecimal integer = new BigDecimal(real.toBigInteger());
                    // Example: real 100.5 with scale 32 and dot 2 gives integer 100 and fraction
                    // 0.5 * 32 = 16, which moves two places to 0.16, so 100.16 is shown, meaning
                    // 100 and 16/32.
                    BigDecimal fraction = real.subtract(integer).multiply(BigDecimal.valueOf(scale))
                            .movePointLeft(dot);
                    real = integer.add(fraction);
                }
                return format(real, dotNumStr);
            }
        });
    }

    /**
     * 新行情盘面，价格为最小变动价位的个数：价格 = 值 * mintick
     *
     * @param buffer    '@'拆分后的报文
     * @param mintick   最小变动价位
     * @param dotNumStr 小数位数
     */
    public void MyReadStringNewMarket3(String[] buffer, final String mintick, final String dotNumStr) {
        // Parsed once for the whole packet; when mintick is empty or not a number, every price is
        // kept as sent.
        final BigDecimal tick = toDecimal(mintick);
        readBook(buffer, new PriceDecoder() {
            @Override
            public String decode(String raw) {
                BigDecimal v = toDecimal(raw);
                if (v == null || tick == null) {
                    return raw;
                }
                // Example: raw 25 with mintick 0.5 and dot 1 gives 12.5, shown as "12.5".
                return format(v.multiply(tick), dotNumStr);
            }
        });
    }

    private void readBook(String[] b, PriceDecoder d) {
        // Position 2, the price head, is not read here; the decoder passed in already stands for
        // it.
        exchangeCode = get(b, 0);
        code = get(b, 1);
        currPrice = price(d, get(b, 3));
        // Volumes and open interest are taken as sent; only prices go through the decoder.
        currNumber = get(b, 4);
        filledNum = get(b, 5);
        holdNum = get(b, 6);
        open = price(d, get(b, 7));
        high = price(d, get(b, 8));
        low = price(d, get(b, 9));
        close = price(d, get(b, 10));
        oldClose = price(d, get(b, 11));
        limitUpPrice = price(d, get(b, 12));
        limitDownPrice = price(d, get(b, 13));
        // get returns "" for a missing position, and splitting "" gives one empty part, so a
        // packet without book fields clears every level.
        String[] bp = get(b, 14).split(",", -1);
        String[] bn = get(b, 15).split(",", -1);
        String[] sp = get(b, 16).split(",", -1);
        String[] sn = get(b, 17).split(",", -1);
        // All ten levels are always written; a list with fewer entries sets the later levels to
        // "", so levels from an earlier quote don't linger.
        for (int i = 0; i < 10; i++) {
            setBuyLevel(i, price(d, get(bp, i)), get(bn, i));
            setSaleLevel(i, price(d, get(sp, i)), get(sn, i));
        }
        // totalVol is optional; without position 18 it keeps its current value.
        if (b.length > 18) {
            totalVol = get(b, 18);
        }
    }

    private static String price(PriceDecoder d, String raw) {
        // Empty and "--" bypass the decoder, so placeholders are shown as sent and never parsed.
        if (raw.length() == 0 || "--".equals(raw)) {
            return raw;
        }
        return d.decode(raw);
    }

    /**
     * 新行情分时（类型C）
     */
    public void MyReadStringNewMarket4(String[] buffer) {
        exchangeCode = get(buffer, 0);
        String body = get(buffer, 1);
        // Without ':' the whole field is the code and no values follow, so the method stops with
        // only exchangeCode and code changed.
        int index = body.indexOf(':');
        code = index >= 0 ? body.substring(0, index) : body;
        if (index < 0) {
            return;
        }
        // Values are stored as sent, with no price decoding; missing trailing positions become "".
        String[] v = body.substring(index + 1).split(",", -1);
        currPrice = get(v, 0);
        open = get(v, 1);
        high = get(v, 2);
        currNumber = get(v, 3);
        filledNum = get(v, 4);
        totalVol = get(v, 5);
        holdNum = get(v, 6);
        // 7 昨持仓，不保存
        low = get(v, 8);
        oldClose = get(v, 9);
        close = get(v, 10);
        // 11 均价，不保存
        buyNumber = get(v, 12);
        saleNumber = get(v, 13);
        limitUpPrice = get(v, 14);
        limitDownPrice = get(v, 15);
    }

    /**
     * 新行情5日（类型B）：#tag#值1;值2;...;
     */
    public void MyReadStringNewMarket5(String[] buffer) {
        exchangeCode = get(buffer, 0);
        String c = get(buffer, 1);
        int index = c.indexOf(':');
        code = index >= 0 ? c.substring(0, index) : c;
        // Positions from 2 on are handled as "#tag#v1;v2;..." items; an item that doesn't start
        // with '#' or lacks the closing '#' is skipped.
        for (int i = 2; i < buffer.length; i++) {
            String item = get(buffer, i);
            if (!item.startsWith("#")) {
                continue;
            }
            int end = item.indexOf('#', 1);
            if (end < 0) {
                continue;
            }
            String tag = item.substring(1, end);
            String value = "";
            // The last non-empty value wins: "#1#10.5;10.6;" sets currPrice to "10.6", and an
            // all-empty list sets the field to "".
            for (String one : item.substring(end + 1).split(";")) {
                if (one.trim().length() > 0) {
                    value = one.trim();
                }
            }
            setTag(tag, value);
        }
    }

    /**
     * 新行情日K（类型D）：代码:tag:值@tag:值...
     */
    public void MyReadStringNewMarket6(String[] buffer) {
        exchangeCode = get(buffer, 0);
        List<String> items = new ArrayList<>();
        String first = get(buffer, 1);
        int index = first.indexOf(':');
        // The first item shares its field with the code: "ABC:1:3850" gives code "ABC" and item
        // "1:3850", which sets currPrice to "3850".
        if (index >= 0) {
            code = first.substring(0, index);
            items.add(first.substring(index + 1));
        } else {
            code = first;
        }
        for (int i = 2; i < buffer.length; i++) {
            items.add(get(buffer, i));
        }
        for (String item : items) {
            int colon = item.indexOf(':');
            // colon > 0 skips items with no tag before ':' as well as items with no ':' at all.
            if (colon > 0) {
                setTag(item.substring(0, colon).trim(), item.substring(colon + 1).trim());
            }
        }
    }

    private void setTag(String tag, String value) {
        // The literal "null" is stored as "", the same as a missing value.
        if ("null".equals(value)) {
            value = "";
        }
        switch (tag) {
            case "1": currPrice = value; break;
            case "2": currNumber = value; break;
            case "3": open = value; break;
            case "4": high = value; break;
            case "5": filledNum = value; break;
            case "6": low = value; break;
            case "7": close = value; break;
            case "8": oldClose = value; break;
            case "9": holdNum = value; break;
            case "10": limitUpPrice = value; break;
            case "11": limitDownPrice = value; break;
            case "12": todayClose = value; break;
            case "13": totalVol = value; break;
            // An unknown tag leaves every field unchanged.
            default: break;
        }
    }

    /**
     * Re-checks the hidden (implied) prices carried over from an older quote against the current
     * book: a hidden bid that is empty, below the best bid or at/above the best ask is dropped,
     * and likewise a hidden ask that is empty, above the best ask or at/below the best bid.
     */
    public void checkHidePrice() {
        // Empty, "--" and unparseable prices become null, and a null or zero bid or ask turns off
        // the comparison against that side.
        BigDecimal bid = toDecimal(buyPrice);
        BigDecimal ask = toDecimal(salePrice);
        BigDecimal hideBid = toDecimal(hideBuyPrice);
        BigDecimal hideAsk = toDecimal(hideSalePrice);
        // Example with bid 10 and ask 11: a hidden bid of 10 or 10.5 stays, while 9.5 (below the
        // bid) or 11 (at the ask) is cleared together with its size.
        if (hideBid == null || hideBid.signum() == 0
                || (bid != null && bid.signum() != 0 && hideBid.compareTo(bid) < 0)
                || (ask != null && ask.signum() != 0 && hideBid.compareTo(ask) >= 0)) {
            hideBuyPrice = "";
            hideBuyNumber = "";
        }
        // Mirror of the bid check: with bid 10 and ask 11, a hidden ask of 10.5 or 11 stays, while
        // 11.5 or 10 is cleared.
        if (hideAsk == null || hideAsk.signum() == 0
                || (ask != null && ask.signum() != 0 && hideAsk.compareTo(ask) > 0)
                || (bid != null && bid.signum() != 0 && hideAsk.compareTo(bid) <= 0)) {
            hideSalePrice = "";
            hideSaleNumber = "";
        }
    }

    /**
     * Merges the hidden (implied) prices into the visible book: a hidden price equal to a level
     * adds its size to that level; a better one becomes level one and the others move down one
     * level; a worse one is left out.
     *
     * @param dotNum decimals of the merged prices; "" keeps the text as received
     */
    public void mergeHidePrice(String dotNum) {
        String[] bp = buyPrices();
        String[] bn = buyNumbers();
        String[] sp = salePrices();
        String[] sn = saleNumbers();
        // Levels are written back only when mergeLevel reports a change, and then all ten at once,
        // since an insert shifts every level.
        if (mergeLevel(bp, bn, hideBuyPrice, hideBuyNumber, true, dotNum)) {
            for (int i = 0; i < 10; i++) {
                setBuyLevel(i, bp[i], bn[i]);
            }
        }
        if (mergeLevel(sp, sn, hideSalePrice, hideSaleNumber, false, dotNum)) {
            for (int i = 0; i < 10; i++) {
                setSaleLevel(i, sp[i], sn[i]);
            }
        }
    }

    private static boolean mergeLevel(String[] prices, String[] numbers, String hidePrice, String hideNumber,
                                      boolean isBuy, String dotNum) {
        BigDecimal hp = toDecimal(hidePrice);
        // An empty, non-numeric or zero hidden price leaves the book untouched.
        if (hp == null || hp.signum() == 0) {
            return false;
        }
        BigDecimal hn = toDecimal(hideNumber);
        String price = dotNum == null || dotNum.length() == 0 ? hidePrice : format(hp, dotNum);
        BigDecimal top = toDecimal(prices[0]);
        // An empty or zero first level counts as no book, so the hidden price becomes level one;
        // better means higher for bids and lower for asks.
        if (top == null || top.signum() == 0 || (isBuy ? hp.compareTo(top) > 0 : hp.compareTo(top) < 0)) {
            // 隐含价优于第一档：插入为第一档
            for (int i = prices.length - 1; i > 0; i--) {
                // Shifting down drops the old tenth level: with bids 10, 9.9, ... a hidden 10.1
                // becomes level one and 10 moves to level two.
                prices[i] = prices[i - 1];
                numbers[i] = numbers[i - 1];
            }
            prices[0] = price;
            // The size is stored as received, not parsed, so "" or a non-number stays as text.
            numbers[0] = hideNumber == null ? "" : hideNumber;
            return true;
        }
        for (int i = 0; i < prices.length; i++) {
            BigDecimal p = toDecimal(prices[i]);
            // compareTo ignores scale, so a level "9.90" matches a hidden "9.9".
            if (p != null && p.compareTo(hp) == 0) {
                BigDecimal n = toDecimal(numbers[i]);
                if (hn != null) {
                    // Example: a level size of 5 plus a hidden 3 gives "8", and stripTrailingZeros
                    // makes 5.0 + 3 read "8" rather than "8.0". If the hidden size doesn't parse,
                    // the level is kept, but true is still returned and the unchanged arrays are
                    // written back.
                    numbers[i] = (n == null ? hn : n.add(hn)).stripTrailingZeros().toPlainString();
                }
                return true;
            }
        }
        // A hidden price worse than level one that matches no level is left out, and returning
        // false leaves the fields alone.
        return false;
    }

    /**
     * Trims, and maps null, empty, "--" and non-numbers to null, which every caller treats as a
     * missing price.
     */
    private static BigDecimal toDecimal(String s) {
        if (s == null) {
            return null;
        }
        s = s.trim();
        if (s.length() == 0 || "--".equals(s)) {
            return null;
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int toInt(String s, int def) {
        try {
            // Also catches the NullPointerException of a null s, which then returns def.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static String format(BigDecimal v, String dotNumStr) {
        // A null, empty or non-numeric dotNumStr gives -1, which selects the unpadded form.
        int dot = toInt(dotNumStr == null ? "" : dotNumStr, -1);
        if (dot < 0) {
            // Example: 12.500 gives "12.5", and 100 gives "100" rather than "1E+2", because
            // toPlainString avoids exponent notation.
            return v.stripTrailingZeros().toPlainString();
        }
        // Fixed decimals with half-up rounding: 12.345 with dot 2 gives "12.35", and 3 with dot 2
        // gives "3.00".
        return v.setScale(dot, RoundingMode.HALF_UP).toPlainString();
    }
}
