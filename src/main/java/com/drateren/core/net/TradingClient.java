/*
 * Adds two send paths to SocketClient for the trade server. One frames caller-prepared bytes
 * unchanged, used for the wrapped RSA and AES ciphertexts; the other encodes text as UTF-8. Both
 * go through send, so they share the writer queue and are dropped when not connected.
 */
package com.drateren.core.net;

import com.drateren.ZDLogger;

import java.nio.charset.StandardCharsets;

/**
 * Connection to a trade server (international futures, China futures, stocks, unified account).
 * Framing as in SocketClient; dataQueue holds whole frames (8-byte header + body).
 *
 * China futures, stock and unified trade: plain NetInfo texts both ways (LOGIN001, ORDER001,
 * MODIFY01, CANCEL01, ORDERLST, FILLLIST, SEARCHHT, DEPOSTAT, ...). sendAsciiMsg sends the text as
 * US-ASCII; sendUTF8Msg as UTF-8, for texts that may hold other characters (security questions).
 *
 * International futures add an encrypted session (TraderDataFeed):
 * 1. client sends plain "REQ_PUBLIC_KEY"; the server replies in plain text with a REQ_PUBLIC_KEY
 *    NetInfo whose localSystemCode is the RSA modulus and systemCode the public exponent, both
 *    decimal (RSAUtils);
 * 2. client sends SEND_KEY (localSystemCode Base64 of the AES key text, systemCode Base64 of the
 *    IV text), RSA-encrypted block by block (RSAUtils), as Base64 text wrapped as
 *    "{len=(N)<N bytes>}" (sendAsciiMsg(byte[])); from here on every body in both directions
 *    is AES-encrypted (SocketAESOperator), the server's plainly as the Base64 cipher text, the
 *    client's wrapped in "{len=(N)...}" like the key;
 * 3. the server answers SEND_KEY with localSystemCode "00000"; the client sends "ReEnpt"; the
 *    server answers ReEnpt with infoT "key@iv", Base64 of a 16/24/32-byte AES key and of a
 *    16-byte IV, which the app keeps for AesEncryptionUtil;
 * 4. then LOGIN001 and the rest of the trade messages.
 */
public class TradingClient extends SocketClient {

    public TradingClient(String ip, String port, ZDLogger logger) {
        super(ip, port, logger);
    }

    /**
     * Sends bytes already prepared by the caller (the "{len=(N)...}" wrapped ciphertexts).
     */
    public void sendAsciiMsg(byte[] data) {
        // A null array is ignored without a log entry, unlike the String form of sendAsciiMsg.
        if (data == null) {
            return;
        }
        send(data);
    }

    /**
     * Sends one NetInfo text encoded as UTF-8.
     */
    public void sendUTF8Msg(String msg) {
        if (msg == null) {
            return;
        }
        // The header counts bytes, not characters: a text with one Chinese character and ten ASCII
        // characters is 13 bytes. US-ASCII would turn that character into '?'.
        send(msg.getBytes(StandardCharsets.UTF_8));
    }
}
