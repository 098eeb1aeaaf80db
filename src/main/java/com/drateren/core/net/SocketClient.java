/*
 * Runs one TCP connection per client on a daemon connection thread. connectLoop connects,
 * publishes a Connection, starts its writer, reports RECONNECTED and then lets readFrames queue
 * items until the stream ends, after which it reports the loss and retries. Callers on any thread
 * reach the writer through send, which frames a body onto the current Connection's sendQueue. The
 * volatile running and thread fields decide through isCurrent whether a loop may go on, and start,
 * stop and the publish step share the object lock.
 */
package com.drateren.core.net;

import com.drateren.ZDLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One long-lived TCP connection to a quote, chart, message or trade server, kept on a background
 * thread, with the framing all of these servers share.
 *
 * Frame, both ways: bytes 0-3 hold L, the length of the body as a big-endian int; bytes 4-7 are
 * reserved (sent as zero, ignored when read); the body, L bytes, starts at byte 8. So a frame is
 * 8 + L bytes long. A body is normally a NetInfo text, "CODE...&infoT"; the quote server also
 * sends binary bodies that start with "X@".
 *
 * start() opens the connection on its own thread and keeps it: when a connect fails it reports
 * SCOKET_CONNECTIONFAIL (3), when an open connection breaks it reports CONNECTION_LOST (1), and
 * either way it tries again after RETRY_DELAY; each successful connect reports RECONNECTED (2).
 * Every frame read is put on dataQueue for the feed's own reader thread. Sends are queued and
 * written by a writer thread of the current connection, so a caller on any thread never blocks
 * on the network; a message sent while there is no connection is dropped. stop() ends it all
 * and reports nothing more.
 */
public abstract class SocketClient {
    /**
     * Bytes before the body of every frame.
     */
    static final int HEADER_LENGTH = 8;
    /**
     * A larger length can only come from a broken stream; the connection is then dropped.
     */
    private static final int MAX_BODY_LENGTH = 64 * 1024 * 1024;
    private static final int CONNECT_TIMEOUT = 10 * 1000;
    private static final long RETRY_DELAY = 5 * 1000;

    /**
     * Frames read from the server, oldest first. Feeds block on take() and may clear() it.
     */
    public final BlockingQueue<byte[]> dataQueue = new LinkedBlockingQueue<>();

    private final String ip;
    private final String port;
    private final ZDLogger logger;
    private final String tag;

    private volatile ConnectionStateListener listener;
    private volatile boolean running = false;
    private volatile Thread thread;
    private volatile Connection connection;

    protected SocketClient(String ip, String port, ZDLogger logger) {
        // A null ip or port becomes empty; an empty or non-numeric port then fails in
        // Integer.parseInt on every attempt and is reported as a connect failure every
        // RETRY_DELAY.
        this.ip = ip == null ? "" : ip.trim();
        this.port = port == null ? "" : port.trim();
        this.logger = logger;
        this.tag = getClass().getSimpleName();
    }

    public void setConnectionStateListener(ConnectionStateListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the connection thread; a second call while running does nothing.
     */
    public synchronized void start() {
        // A restart after stop() is allowed, since running is false then; a new thread replaces
        // the old one, and the old one leaves its loop because isCurrent compares against the new
        // thread.
        if (running) {
            return;
        }
        running = true;
        Thread t = new Thread(this::connectLoop, tag + "-" + ip + ":" + port);
        // Daemon, so an open connection never keeps the process alive.
        t.setDaemon(true);
        thread = t;
        t.start();
    }

    /**
     * Closes the connection and ends the thread. May be called from the listener callback.
     */
    public synchronized void stop() {
        // running goes false first so every later isCurrent check fails; closing the socket makes
        // a blocking read throw, and the loop then exits without a CONNECTION_LOST report.
        running = false;
        Connection c = connection;
        connection = null;
        if (c != null) {
            c.close();
        }
        Thread t = thread;
        thread = null;
        // The interrupt wakes a thread sleeping in pause. When stop() runs inside the listener on
        // the connection thread itself, no interrupt is needed, because pause and the loop check
        // isCurrent right after the callback.
        if (t != null && t != Thread.currentThread()) {
            t.interrupt();
        }
        log(ZDLogger.LVL_TRACE, "stop", ip + ":" + port);
    }

    /**
     * Sends one NetInfo text, each character as one US-ASCII byte.
     */
    public void sendAsciiMsg(String msg) {
        if (msg == null) {
            log(ZDLogger.LVL_ERROR, "sendAsciiMsg", "null message not sent");
            return;
        }
        send(msg.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Frames the body and hands it to the writer of the open connection.
     *
     * @return false when there is no connection and the message was dropped
     */
    protected boolean send(byte[] body) {
        // Read once, so a concurrent stop() or loss cannot null it between the check and the
        // offer.
        Connection c = connection;
        if (c == null) {
            log(ZDLogger.LVL_ERROR, "send", "not connected, dropped: " + preview(body));
            return false;
        }
        // Bytes 4-7 are never written and stay zero from the new array; for a 300-byte body, bytes
        // 0-3 become 00 00 01 2C and the frame is 308 bytes.
        byte[] frame = new byte[HEADER_LENGTH + body.length];
        int length = body.length;
        frame[0] = (byte) (length >>> 24);
        frame[1] = (byte) (length >>> 16);
        frame[2] = (byte) (length >>> 8);
        frame[3] = (byte) length;
        System.arraycopy(body, 0, frame, HEADER_LENGTH, body.length);
        log(ZDLogger.LVL_DEBUG, "send", preview(body));
        // The queue is unbounded, so offer succeeds; true only means the frame is queued for the
        // writer.
        return c.sendQueue.offer(frame);
    }

    /**
     * What goes on dataQueue for one frame read. By default the whole frame, header included,
     * since the feeds read the length from bytes 0-3 and the body from byte 8.
     */
    protected byte[] toQueueItem(byte[] header, byte[] body) {
        // Rebuilds the frame as it came off the wire: a 300-byte body gives a 308-byte item whose
        // bytes 0-3 still hold the length.
        byte[] frame = new byte[header.length + body.length];
        System.arraycopy(header, 0, frame, 0, header.length);
        System.arraycopy(body, 0, frame, header.length, body.length);
        return frame;
    }

    /**
     * Called on the connection thread when a socket is open, before RECONNECTED is reported.
     */
    protected void onSocketConnected(Socket socket) {
    }

    private void connectLoop() {
        String address = ip + ":" + port;
        while (isCurrent()) {
            Socket socket = new Socket();
            Connection c;
            try {
                socket.connect(new InetSocketAddress(ip, Integer.parseInt(port)), CONNECT_TIMEOUT);
                // No Nagle delay, so small request frames go out at once; keep-alive lets the OS
                // notice a dead peer on an idle connection.
                socket.setTcpNoDelay(true);
                socket.setKeepAlive(true);
                c = new Connection(socket);
            } catch (Exception e) {
                // IOException, or a port that is not a number or out of range.
                closeQuietly(socket);
                // After stop(), a failure is neither reported nor retried.
                if (!isCurrent()) {
                    break;
                }
                log(ZDLogger.LVL_ERROR, "connect", address + " failed: " + e);
                report(ConnectionStateListener.SCOKET_CONNECTIONFAIL, address + " " + e);
                pause();
                continue;
            }
            // Publishing under the lock that stop() also holds means one of two things happens:
            // stop() sees this connection and closes it, or this block sees running false and
            // closes it itself. So a stopped client never keeps an open socket.
            synchronized (this) {
                if (!isCurrent()) {
                    c.close();
                    break;
                }
                connection = c;
            }
            // The writer starts before the listener hears RECONNECTED; frames the listener queues
            // wait in sendQueue until the writer takes them.
            c.startWriter(tag + "-writer-" + address);
            onSocketConnected(socket);
            log(ZDLogger.LVL_TRACE, "connect", address + " connected");
            report(ConnectionStateListener.RECONNECTED, address);

            String reason;
            try {
                // Blocks this thread until the stream ends, so the connection thread serves one
                // connection at a time.
                readFrames(socket.getInputStream());
                reason = "closed by server";
            } catch (IOException e) {
                reason = e.toString();
            }
            synchronized (this) {
                // Cleared only if it is still this connection, since stop() may already have
                // nulled it; sends from now on are dropped until the next connect.
                if (connection == c) {
                    connection = null;
                }
            }
            c.close();
            // Checked after close, so a stop() during the read ends the loop without a report.
            if (!isCurrent()) {
                break;
            }
            log(ZDLogger.LVL_ERROR, "read", address + " lost: " + reason);
            report(ConnectionStateListener.CONNECTION_LOST, address + " " + reason);
            pause();
        }
    }

    /**
     * Reads frames until the server closes the stream (normal return) or it breaks (exception).
     */
    private void readFrames(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(stream));
        while (isCurrent()) {
            byte[] header = new byte[HEADER_LENGTH];
            try {
                in.readFully(header);
            } catch (EOFException e) {
                return;
            }
            // Big-endian, so bytes 00 00 01 2C give 300. A first byte of 0x80 or more makes the
            // int negative, which the range check rejects just like any length over 64 MiB.
            int length = ((header[0] & 0xff) << 24) | ((header[1] & 0xff) << 16)
                    | ((header[2] & 0xff) << 8) | (header[3] & 0xff);
            if (length < 0 || length > MAX_BODY_LENGTH) {
                throw new IOException("bad frame length " + length);
            }
            byte[] body = new byte[length];
            in.readFully(body);
            log(ZDLogger.LVL_DEBUG, "receive", preview(body));
            // dataQueue is unbounded, so offer never drops; frames wait until the feed's reader
            // takes them.
            dataQueue.offer(toQueueItem(header, body));
        }
    }

    private void report(int state, String msg) {
        ConnectionStateListener l = listener;
        if (l == null || !isCurrent()) {
            return;
        }
        try {
            l.onConnectStateChange(state, msg);
        } catch (RuntimeException e) {
            log(ZDLogger.LVL_ERROR, "report", "listener failed: " + e);
        }
    }

    private void pause() {
        if (!isCurrent()) {
            return;
        }
        try {
            Thread.sleep(RETRY_DELAY);
        } catch (InterruptedException e) {
            // stop() interrupts the wait; the loop then sees running == false.
        }
    }

    /**
     * False once stop() was called, also for a thread left over from before a later start().
     */
    private boolean isCurrent() {
        // Checked by every loop and before every report; true only for the thread that start()
        // created last, and only while the client is not stopped.
        return running && thread == Thread.currentThread();
    }

    private void log(int level, String range, String msg) {
        if (logger != null) {
            logger.log(level, tag, range, msg);
        }
    }

    private static String preview(byte[] body) {
        // At most 200 bytes are decoded as UTF-8, with "..." added when cut. A cut may split a
        // multi-byte character, and binary X@ bodies print unreadable.
        int n = Math.min(body.length, 200);
        return new String(body, 0, n, StandardCharsets.UTF_8) + (n < body.length ? "..." : "");
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * One open socket and its writer thread.
     */
    private final class Connection {
        final Socket socket;
        final OutputStream out;
        final BlockingQueue<byte[]> sendQueue = new LinkedBlockingQueue<>();
        private volatile boolean closed = false;
        private Thread writer;

        /**
         * getOutputStream may throw, and connectLoop treats that as a failed connect.
         */
        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new BufferedOutputStream(socket.getOutputStream());
        }

        void startWriter(String name) {
            writer = new Thread(this::writeLoop, name);
            writer.setDaemon(true);
            writer.start();
        }

        private void writeLoop() {
            try {
                // closed is volatile, so close() on another thread ends the loop; a writer blocked
                // in take() leaves through the interrupt instead.
                while (!closed) {
                    byte[] frame = sendQueue.take();
                    out.write(frame);
                    // Everything already queued goes out in one flush.
                    byte[] next;
                    while ((next = sendQueue.poll()) != null) {
                        out.write(next);
                    }
                    // One flush per batch, so small frames are not held back in the
                    // BufferedOutputStream.
                    out.flush();
                }
            } catch (InterruptedException e) {
                // closed
            } catch (IOException e) {
                log(ZDLogger.LVL_ERROR, "write", e.toString());
                // Closing the socket also ends the read, which reports the lost connection.
                closeQuietly(socket);
            }
        }

        void close() {
            // closed is set before the interrupt so the writer cannot go back to waiting; closing
            // the socket is what ends the reader's blocking read.
            closed = true;
            closeQuietly(socket);
            Thread w = writer;
            if (w != null) {
                w.interrupt();
            }
        }
    }
}
