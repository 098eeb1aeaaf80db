/*
 * Builds the quote-server subscription and price requests as NetInfo texts and sends them through
 * SocketClient's queued writer. Every request is a MARKET01 NetInfo, and the requests differ only
 * in which fields are set. The list variants and the single-contract variant share join, which
 * turns the caller's contracts into one '^'-separated infoT.
 */
package com.drateren.core.net;

import com.drateren.ZDLogger;
import com.drateren.beans.NetInfo;

import java.util.Collections;
import java.util.List;

/**
 * Connection to a quote server (real-time or delayed, futures or stocks). Framing as in
 * SocketClient; dataQueue holds whole frames (8-byte header + body).
 *
 * Sends (NetInfo texts, US-ASCII):
 * - reqMarket(list, interval): code "MARKET01", todayCanUse = interval, infoT = the contracts
 *   "exchange,contract" joined by '^'. Subscribes the list in the legacy text format: the
 *   server replaces this connection's subscriptions with the list and pushes each quote as a
 *   MARKET01 NetInfo body (MarketInfo.MyReadString).
 * - reqMarket(list or one contract, mode, depth, interval): as above plus localSystemCode = mode
 *   and systemCode = depth. The feeds send mode "+T" with their whole list and "+" for a single
 *   contract; depth "1" (best bid/ask) or "10" (ten levels). Quotes come back in the new binary
 *   format: body "X@", byte 11 the type (A book, B 5-day, C intraday, D daily K), bytes 14-21
 *   the time in ms (little-endian), text "exchange@contract@dot,divisor,scale|..." from byte 22.
 * - reqOldPrice(): code "MARKET01", accountNo "GETPRICE". The reply is a MARKET01 body that
 *   carries "GETPRICE" with infoT "contract@settlementPrice^contract@settlementPrice...".
 * - sendAsciiMsg(text): any other NetInfo, e.g. LOGIN001 for the market accounts.
 * interval is the least time between two pushes of one contract, in ms (0: every change).
 */
public class MarketClient extends SocketClient {
    private static final String MARKET = "MARKET01";
    private static final String GETPRICE = "GETPRICE";

    public MarketClient(String ip, String port, ZDLogger logger) {
        super(ip, port, logger);
    }

    /**
     * Subscribes the contracts ("exchange,contract") in the legacy MARKET01 format.
     */
    public void reqMarket(List<String> contracts, int interval) {
        // Only code, todayCanUse and infoT are set here; localSystemCode and systemCode keep the
        // values a new NetInfo has, which is what separates this request from the X@ variant
        // below.
        NetInfo netInfo = new NetInfo();
        netInfo.code = MARKET;
        // The interval travels as its decimal text: 500 ms becomes "500", and 0 asks for every
        // change.
        netInfo.todayCanUse = String.valueOf(interval);
        netInfo.infoT = join(contracts);
        sendAsciiMsg(netInfo.MyToString());
    }

    /**
     * Subscribes the contracts in the X@ format at the given depth ("1" or "10").
     */
    public void reqMarket(List<String> contracts, String mode, String depth, int interval) {
        NetInfo netInfo = new NetInfo();
        netInfo.code = MARKET;
        netInfo.localSystemCode = mode;
        netInfo.systemCode = depth;
        netInfo.todayCanUse = String.valueOf(interval);
        netInfo.infoT = join(contracts);
        sendAsciiMsg(netInfo.MyToString());
    }

    /**
     * Subscribes one contract, "exchange,contract", in the X@ format.
     */
    public void reqMarket(String contract, String mode, String depth, int interval) {
        // Wraps the contract in a one-element list, so the request equals the list form with infoT
        // holding just that contract.
        reqMarket(Collections.singletonList(contract), mode, depth, interval);
    }

    /**
     * Asks for the previous settlement price of every contract.
     */
    public void reqOldPrice() {
        NetInfo netInfo = new NetInfo();
        netInfo.code = MARKET;
        // This request is marked by accountNo alone; infoT and the other fields are left unset.
        netInfo.accountNo = GETPRICE;
        sendAsciiMsg(netInfo.MyToString());
    }

    /**
     * Joins with '^' and no separator at either end, so ["A,x", "B,y"] gives "A,x^B,y"; an empty
     * list gives an empty infoT.
     */
    private static String join(List<String> contracts) {
        StringBuilder sb = new StringBuilder();
        // A copy, since the feeds keep changing their request lists from other threads.
        for (Object contract : contracts.toArray()) {
            if (sb.length() > 0) {
                sb.append('^');
            }
            sb.append(contract);
        }
        return sb.toString();
    }
}
