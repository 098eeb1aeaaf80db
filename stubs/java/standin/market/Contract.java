// Part of the stand-ins for the broker's servers: one futures contract of the shared list in
// standin/market/contracts.txt (see that file for the meaning of each field).
package standin.market;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * One futures contract as the app's database knows it after the launch sync (the futures table:
 * exchangeNo, code, commodityNo, contractNo, ...), with what the price model needs.
 * <p>
 * Names: {@link #exchange} and {@link #code} are the app's own (the futures table and the quote
 * cache key {@code exchange + code}). The quote and chart servers name three China exchanges
 * otherwise ({@link #wireExchange()}, {@link #wireCode()}): INE as "NY-INE" with "NY-" before the
 * code, the Dalian contracts traded abroad (DL-DCE, codes "DL-...") as "DCE" with "DS-..." codes,
 * the Zhengzhou ones (ZZ-CZCE, "ZZ-...") as "CZCE" with "ZS-..." codes. {@link MarketData#find}
 * accepts either naming.
 */
public final class Contract {
    /** The app's exchange code, e.g. CME_NYMEX, HKEX, SHFE, DL-DCE. */
    public final String exchange;
    /** The app's contract code, e.g. CL2702, HSI2701, au2706, DL-i2705. */
    public final String code;
    /** Commodity code, e.g. CL. */
    public final String commodity;
    /** "00" international futures, "01" China futures. */
    public final String type;
    /** Contract month, yyMM. */
    public final String month;
    public final String commodityEn;
    public final String commodityZh;
    /** Pinyin initials of the Chinese name (the futures table's pyName). */
    public final String py;
    public final String currency;
    /** Decimals of a price. */
    public final int decimals;
    /** Minimum price step. */
    public final double tick;
    /** Value of one price point in the currency. */
    public final double multiplier;
    /** Initial margin of one lot in the currency. */
    public final double margin;
    /** Last trading day, yyyyMMdd. */
    public final String lastTradeDay;
    /** The level the price model swings around. */
    public final double basePrice;
    /** Daily price limit in percent of the previous settlement; 0 for none. */
    public final double limitPct;
    /** True for the main (most traded) contract of its commodity. */
    public final boolean main;
    /** index, energy, metal, agri or stock. */
    public final String sector;
    /** F futures, SF stock futures (the futures table's isSfuture "1"), O options. */
    public final String kind;
    /** For an option: the underlying futures contract; null otherwise. */
    public final Contract underlying;
    /** For an option: 'C' call or 'P' put; 0 otherwise. */
    public final char callPut;
    /** For an option: the strike price; 0 otherwise. */
    public final double strike;
    /** For an option: its series' option commodity code, names and expiry day (yyyyMMdd). */
    public final String optionCommodity;
    public final String optionNameEn;
    public final String optionNameZh;
    public final String expiry;
    private final int lowerTick;

    Contract(String[] f) {
        exchange = f[0].trim();
        code = f[1].trim();
        commodity = f[2].trim();
        type = f[3].trim();
        month = f[4].trim();
        commodityEn = f[5].trim();
        commodityZh = f[6].trim();
        py = f[7].trim();
        currency = f[8].trim();
        decimals = Integer.parseInt(f[9].trim());
        tick = Double.parseDouble(f[10].trim());
        multiplier = Double.parseDouble(f[11].trim());
        margin = Double.parseDouble(f[12].trim());
        lastTradeDay = f[13].trim();
        basePrice = Double.parseDouble(f[14].trim());
        limitPct = Double.parseDouble(f[15].trim());
        main = "Y".equalsIgnoreCase(f[16].trim());
        sector = f[17].trim();
        kind = f.length > 18 && !f[18].trim().isEmpty() ? f[18].trim() : "F";
        underlying = null;
        callPut = 0;
        strike = 0;
        optionCommodity = "";
        optionNameEn = "";
        optionNameZh = "";
        expiry = "";
        int v = 1;
        for (int i = 0; i < decimals; i++) {
            v *= 10;
        }
        lowerTick = v;
    }

    /**
     * An option of a series of standin/market/options.txt on the underlying u: code
     * {@code u.code + C|P + strike} (e.g. CL2702C70), priced in the underlying's decimals with the
     * series' tick, its model level the option's value at basePrice.
     */
    Contract(Contract u, String[] series, char callPut, double strike, double basePrice) {
        exchange = u.exchange;
        this.callPut = callPut;
        this.strike = strike;
        code = u.code + callPut + plain(strike);
        commodity = u.commodity;
        type = u.type;
        month = u.month;
        optionCommodity = series[2].trim();
        optionNameEn = series[3].trim();
        optionNameZh = series[4].trim();
        expiry = series[5].trim();
        commodityEn = optionNameEn;
        commodityZh = optionNameZh;
        py = u.py + "QQ";
        currency = u.currency;
        decimals = u.decimals;
        tick = Double.parseDouble(series[10].trim());
        multiplier = u.multiplier;
        margin = u.margin / 10;
        lastTradeDay = expiry;
        this.basePrice = basePrice;
        limitPct = 0;
        main = false;
        sector = u.sector;
        kind = "O";
        underlying = u;
        int v = 1;
        for (int i = 0; i < decimals; i++) {
            v *= 10;
        }
        lowerTick = v;
    }

    /** True for an option (kind O). */
    public boolean isOption() {
        return "O".equals(kind);
    }

    /** True for a stock future (kind SF). */
    public boolean isStockFuture() {
        return "SF".equals(kind);
    }

    /** An option's month and side as the options table's contractNo: "2702 C70". */
    public String optionContractNo() {
        return month + " " + callPut + plain(strike);
    }

    private static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** English contract name: commodity name and month, e.g. "Crude Oil 2702". */
    public String nameEn() {
        if (isOption()) {
            return commodityEn + " " + month + (callPut == 'C' ? " Call " : " Put ") + plain(strike);
        }
        return commodityEn + " " + month;
    }

    /** Chinese contract name, e.g. "原油2702". */
    public String nameZh() {
        if (isOption()) {
            return commodityZh + month + (callPut == 'C' ? "看涨" : "看跌") + plain(strike);
        }
        return commodityZh + month;
    }

    /** True for a China futures contract (type "01"). */
    public boolean isChina() {
        return "01".equals(type);
    }

    /**
     * The futures table's lowerTick for this contract: 10^decimals. The app shows a price with
     * its fraction scaled by lowerTick / 10^decimals, so 1 means plain decimal prices.
     */
    public int lowerTick() {
        return lowerTick;
    }

    /** The app's quote cache key (Global.contractMarketMap): exchange + code. */
    public String key() {
        return exchange + code;
    }

    /** The main-contract code the app lists for this commodity: commodity + "0000". */
    public String mainCode() {
        return commodity + "0000";
    }

    /** The quote and chart servers' exchange code: NY-INE, DCE, CZCE for INE, DL-DCE, ZZ-CZCE. */
    public String wireExchange() {
        switch (exchange) {
            case "INE":
                return "NY-INE";
            case "DL-DCE":
                return "DCE";
            case "ZZ-CZCE":
                return "CZCE";
            default:
                return exchange;
        }
    }

    /** The quote and chart servers' contract code: "NY-" + code for INE, DL->DS, ZZ->ZS. */
    public String wireCode() {
        switch (exchange) {
            case "INE":
                return "NY-" + code;
            case "DL-DCE":
                return code.replace("DL", "DS");
            case "ZZ-CZCE":
                return code.replace("ZZ", "ZS");
            default:
                return code;
        }
    }

    /** Rounds a price to the nearest multiple of the tick (never below one tick). */
    public double roundToTick(double price) {
        long n = Math.max(1, Math.round(price / tick));
        double scale = lowerTick();
        return Math.round(n * tick * scale) / scale;
    }

    /** The price as text with the contract's decimals, e.g. "68.50"; "" for 0 (no price). */
    public String format(double price) {
        if (price == 0) {
            return "";
        }
        return BigDecimal.valueOf(price).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    @Override
    public String toString() {
        return exchange + "," + code;
    }
}
