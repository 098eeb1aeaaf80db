// Part of the stand-ins for the broker's servers: one exchange of standin/market/exchanges.txt.
package standin.market;

/** An exchange of the shared contract list, as the exchange lists (sysdict exchange_no) show it. */
public final class Exchange {
    /** The app's exchange code, e.g. CME_NYMEX. */
    public final String code;
    public final String nameEn;
    public final String nameZh;
    /** Order in the lists; the Market tab puts &lt; 200 under America, 200-600 Asia, &gt; 600 Europe. */
    public final int sort;

    Exchange(String[] f) {
        code = f[0].trim();
        nameEn = f[1].trim();
        nameZh = f[2].trim();
        sort = Integer.parseInt(f[3].trim());
    }

    @Override
    public String toString() {
        return code;
    }
}
