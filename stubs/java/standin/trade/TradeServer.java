// Part of the stand-in for the broker's trade servers: what the international and the China futures
// trade servers share: the listening socket (standin.FrameServer), their connections, and the loop
// that matches the resting orders of their accounts against the moving prices.
package standin.trade;

import standin.FrameServer;
import standin.StandIns;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One trade server: its connections and the accounts of its kind (Accounts.Account.server). */
abstract class TradeServer<S extends TradeServer.Session> implements Closeable {

    final String key;
    final String kind;
    final Accounts accounts;
    final List<S> sessions = new CopyOnWriteArrayList<>();
    private FrameServer server;

    TradeServer(String key, String kind, Accounts accounts) {
        this.key = key;
        this.kind = kind;
        this.accounts = accounts;
    }

    void open(StandIns registry) throws IOException {
        server = FrameServer.open("standin-" + key, socket -> {
            S s = session(socket);
            sessions.add(s);
            s.startReading("standin-" + key + "-" + socket.getPort());
        });
        registry.register(key, server.address());
        Thread matcher = new Thread(this::matchLoop, "standin-" + key + "-match");
        matcher.setDaemon(true);
        matcher.start();
    }

    /** The session of a connection accepted. */
    abstract S session(Socket socket) throws IOException;

    /** Matches an account's resting orders (the loop reports what it throws). */
    void match(Accounts.Account a) {
        a.ledger.match(System.currentTimeMillis());
    }

    @Override
    public void close() {
        if (server != null) {
            server.close();
        }
        for (S s : sessions) {
            s.close();
        }
    }

    /** Resting orders meet the moving prices twice a second. */
    private void matchLoop() {
        while (server.running()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            for (Accounts.Account a : accounts.accounts) {
                if (a.server.equals(kind)) {
                    try {
                        match(a);
                    } catch (RuntimeException e) {
                        System.out.println("[trade] " + key + " match " + a.client + ": " + e);
                    }
                }
            }
        }
    }

    /**
     * One connection: a request that fails ends it; a reply that cannot be sent closes the socket
     * (the reader then ends the connection).
     */
    abstract static class Session extends FrameServer.Connection {
        final Socket socket;
        private final TradeServer<?> owner;

        Session(TradeServer<?> owner, Socket socket) throws IOException {
            super(socket);
            this.owner = owner;
            this.socket = socket;
        }

        /** Handles the body of one request. */
        abstract void handle(byte[] body) throws Exception;

        /** What the server forgets of the connection before it closes. */
        abstract void ended();

        @Override
        protected void received(byte[] body) throws IOException {
            try {
                handle(body);
            } catch (Exception e) {
                if (owner.server.running() && !socket.isClosed()) {
                    System.out.println("[trade] " + owner.key + " connection: " + e);
                }
                throw new IOException(e);
            }
        }

        @Override
        public void close() {
            ended();
            owner.sessions.remove(this);
            super.close();
        }

        /** Sends one frame of that body. */
        void sendBody(byte[] body) {
            try {
                send(body);
            } catch (IOException e) {
                drop();
            }
        }

        /** Closes the socket. */
        void drop() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
