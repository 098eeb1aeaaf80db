/*
 * Keeps a chart-server connection through SocketClient and changes two things: it remembers the
 * socket of each new connection, and it queues frame bodies without their header.
 */
package com.drateren.core.net;

import com.drateren.ZDLogger;

import java.net.Socket;

/**
 * Connection to a chart (history) server. Framing as in SocketClient, but dataQueue holds only
 * the body of each frame: the chart feeds read the whole queued item as one NetInfo text.
 *
 * Sends (sendAsciiMsg, NetInfo texts in US-ASCII): LOGIN001 (accountNo "hangqing", clientNo the
 * local address of receiveSocket), then SNDMSG01 requests whose infoT is a MessageInfo (msgID
 * counter, type "M", insertTime "TT<start>,<end>", detail "exchange,contract,klineType[,count]")
 * and the sorted spread-contract request.
 * Reads: SNDMSG01 replies whose infoT is a MessageInfo with the msgID of the request, or a fixed
 * msgID for daylight-saving, trading-time, trading-day and deal-detail data.
 */
public class ChartsClient extends SocketClient {
    /**
     * The socket of the current (or last) connection; set before RECONNECTED is reported.
     */
    public volatile Socket receiveSocket;

    public ChartsClient(String ip, String port, ZDLogger logger) {
        super(ip, port, logger);
    }

    @Override
    protected void onSocketConnected(Socket socket) {
        // Set on the connection thread before RECONNECTED is reported, so a listener can read the
        // local address for LOGIN001.
        receiveSocket = socket;
    }

    @Override
    protected byte[] toQueueItem(byte[] header, byte[] body) {
        // The header is dropped; its length equals body.length, so nothing is lost.
        return body;
    }
}
