// Part of the stand-ins for the broker's servers: the state of one contract at one moment, as
// standin.market.MarketData computes it.
package standin.market;

/**
 * One contract's quote at one second of its trading day. Prices are plain numbers (0 = none);
 * {@link Contract#format(double)} gives the text the app expects.
 */
public final class Quote {
    public final Contract contract;
    /** The second the quote belongs to, ms since the epoch (a multiple of 1000). */
    public final long time;
    /** Last trade price and size. */
    public final double last;
    public final long lastSize;
    /** Ten levels each, best first. */
    public final double[] bid;
    public final long[] bidSize;
    public final double[] ask;
    public final long[] askSize;
    /** The trading day's open, high and low so far. */
    public final double open;
    public final double high;
    public final double low;
    /** Lots traded in the trading day so far. */
    public final long volume;
    public final long openInterest;
    /** Open interest at the start of the trading day. */
    public final long previousOpenInterest;
    /** Settlement price of the previous trading day. */
    public final double previousSettlement;
    /** Daily limits (0 when the contract has none). */
    public final double limitUp;
    public final double limitDown;
    /** Average trade price of the day so far. */
    public final double average;

    Quote(Contract contract, long time, double last, long lastSize, double[] bid, long[] bidSize,
          double[] ask, long[] askSize, double open, double high, double low, long volume,
          long openInterest, long previousOpenInterest, double previousSettlement,
          double limitUp, double limitDown, double average) {
        this.contract = contract;
        this.time = time;
        this.last = last;
        this.lastSize = lastSize;
        this.bid = bid;
        this.bidSize = bidSize;
        this.ask = ask;
        this.askSize = askSize;
        this.open = open;
        this.high = high;
        this.low = low;
        this.volume = volume;
        this.openInterest = openInterest;
        this.previousOpenInterest = previousOpenInterest;
        this.previousSettlement = previousSettlement;
        this.limitUp = limitUp;
        this.limitDown = limitDown;
        this.average = average;
    }

    /** last - previousSettlement. */
    public double change() {
        return last - previousSettlement;
    }

    /** The change in percent of the previous settlement. */
    public double changePercent() {
        return previousSettlement == 0 ? 0 : change() / previousSettlement * 100;
    }

    @Override
    public String toString() {
        return contract + " " + contract.format(last) + " " + contract.format(bid[0]) + "/"
                + contract.format(ask[0]) + " pre=" + contract.format(previousSettlement) + " vol=" + volume;
    }
}
