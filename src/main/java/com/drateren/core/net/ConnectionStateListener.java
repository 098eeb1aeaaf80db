package com.drateren.core.net;

/**
 * Told by a socket client when its connection changes. The callback runs on the client's own
 * connection thread, so a listener may send at once (the client is ready to write when it
 * reports RECONNECTED) and may call stop() and start a new client from inside the callback.
 */
public interface ConnectionStateListener {
    /**
     * An open connection was closed by the server or broke; the client tries again by itself.
     */
    int CONNECTION_LOST = 1;
    /**
     * The connection is open, after the first connect or after a reconnect.
     */
    int RECONNECTED = 2;
    /**
     * The connection could not be opened; the client tries again by itself.
     */
    int SCOKET_CONNECTIONFAIL = 3;

    /**
     * @param state CONNECTION_LOST (1), RECONNECTED (2) or SCOKET_CONNECTIONFAIL (3)
     * @param msg   the address and, on a failure, the reason
     */
    void onConnectStateChange(int state, String msg);
}
