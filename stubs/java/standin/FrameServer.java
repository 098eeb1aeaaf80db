// The listening socket and the framing the socket stand-ins (quotes, charts, messages) share: the
// framing of the app's SocketClient (com.drateren.core.net), an 8-byte header whose bytes 0-3 are
// the body length, big-endian, and 4-7 zero, then the body. Each server keeps its own handling of
// what the frames say.
package standin;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A server socket on 127.0.0.1 (any free port) that hands each connection to its server, and the
 * connections' framing.
 */
public final class FrameServer {

    /** The largest body a frame may announce. */
    private static final int MAX_BODY = 1 << 20;

    /** What a server does with a connection it accepted (usually: makes it a {@link Connection}). */
    public interface Connections {
        void accepted(Socket socket) throws IOException;
    }

    private final ServerSocket server;
    private final Connections connections;
    private volatile boolean running = true;

    private FrameServer(Connections connections) throws IOException {
        this.server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        this.connections = connections;
    }

    /** Opens the socket and accepts connections on a daemon thread of that name until closed. */
    public static FrameServer open(String threadName, Connections connections) throws IOException {
        FrameServer s = new FrameServer(connections);
        Thread accept = new Thread(s::acceptLoop, threadName);
        accept.setDaemon(true);
        accept.start();
        return s;
    }

    /** The address to register: "127.0.0.1:port". */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    /** Whether it still serves (false once closed). */
    public boolean running() {
        return running;
    }

    /** Stops accepting; the server closes its connections itself. */
    public void close() {
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                connections.accepted(server.accept());
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
        }
    }

    /**
     * One connection a server accepted: reads the frames that come in on a thread of its own and
     * hands each body to {@link #received}, until the app goes away or the connection is closed;
     * sends whole frames, also when several threads send.
     */
    public abstract static class Connection {
        private final Socket socket;
        private final OutputStream out;
        private volatile boolean open = true;

        protected Connection(Socket socket) throws IOException {
            this.socket = socket;
            socket.setTcpNoDelay(true);
            this.out = socket.getOutputStream();
        }

        /** Starts reading on a daemon thread of that name. */
        public void startReading(String threadName) {
            Thread reader = new Thread(this::readLoop, threadName);
            reader.setDaemon(true);
            reader.start();
        }

        /** Handles the body of one frame that came in. */
        protected abstract void received(byte[] body) throws IOException;

        /** What the server does once the connection closed (forget it). */
        protected void closed() {
        }

        public boolean isOpen() {
            return open;
        }

        public void close() {
            open = false;
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
            closed();
        }

        protected void send(byte[] body) throws IOException {
            synchronized (out) {
                write(out, body);
            }
        }

        private void readLoop() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                while (open) {
                    byte[] body = read(in);
                    if (body == null) {
                        break;
                    }
                    received(body);
                }
            } catch (IOException e) {
                // the app went away
            } finally {
                close();
            }
        }
    }

    /** The body of the next frame, or null at the end of the stream or on a length out of bounds. */
    private static byte[] read(DataInputStream in) throws IOException {
        byte[] header = new byte[8];
        try {
            in.readFully(header);
        } catch (EOFException e) {
            return null;
        }
        int length = ((header[0] & 0xff) << 24) | ((header[1] & 0xff) << 16)
                | ((header[2] & 0xff) << 8) | (header[3] & 0xff);
        if (length < 0 || length > MAX_BODY) {
            return null;
        }
        byte[] body = new byte[length];
        in.readFully(body);
        return body;
    }

    /** Writes one frame of that body and flushes. */
    private static void write(OutputStream out, byte[] body) throws IOException {
        int n = body.length;
        byte[] frame = new byte[8 + n];
        frame[0] = (byte) (n >>> 24);
        frame[1] = (byte) (n >>> 16);
        frame[2] = (byte) (n >>> 8);
        frame[3] = (byte) n;
        System.arraycopy(body, 0, frame, 8, n);
        out.write(frame);
        out.flush();
    }
}
