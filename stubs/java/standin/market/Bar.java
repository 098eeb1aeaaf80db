// Part of the stand-ins for the broker's servers: one price bar built by standin.market.MarketData.
package standin.market;

/** Prices of one period (a minute or a trading day) of one contract. */
public final class Bar {
    /** Start of the period, ms since the epoch. */
    public final long time;
    public final double open;
    public final double high;
    public final double low;
    public final double close;
    /** Lots traded in the period. */
    public final long volume;
    /** Open interest at the end of the period. */
    public final long openInterest;

    Bar(long time, double open, double high, double low, double close, long volume, long openInterest) {
        this.time = time;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.volume = volume;
        this.openInterest = openInterest;
    }

    @Override
    public String toString() {
        return time + " o=" + open + " h=" + high + " l=" + low + " c=" + close + " v=" + volume;
    }
}
