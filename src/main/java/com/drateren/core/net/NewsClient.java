/*
 * Opens a message-server connection; all framing, reconnecting and queueing come from
 * SocketClient. It adds no behaviour: the feed decodes the queued frames and sends its own
 * LOGIN001, UNLOGIN1 and CONMESGE texts through sendAsciiMsg.
 */
package com.drateren.core.net;

import com.drateren.ZDLogger;

/**
 * Connection to the message (push) server. Framing as in SocketClient; dataQueue holds whole
 * frames (8-byte header + body), the body read as UTF-8.
 *
 * Sends (sendAsciiMsg, NetInfo texts in US-ASCII): LOGIN001 for the futures and stock accounts
 * (accountNo, clientNo the host address, systemCode the client version and device), UNLOGIN1 on
 * logout, CONMESGE confirmations (infoT a ConfirmMessageInfo or the confirmed message).
 * Reads: SNDMSG01 bodies, each one message,
 * "msgType@insertTime(yyyyMMdd HH:mm)@MsgID@title@len@detail[@confirmed@tradeType@confirmType]"
 * (NotificationBean.MyReadString); a personal message also carries the account as a NetInfo.
 */
public class NewsClient extends SocketClient {

    public NewsClient(String ip, String port, ZDLogger logger) {
        super(ip, port, logger);
    }
}
