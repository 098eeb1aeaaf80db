// Stand-in for the broker's message (push) server (key Message): it sends the app's message
// centre its system notices, immediate notices, personal messages and confirm messages, from the
// messages of standin/news/messages.txt, to each client as it logs in (LOGIN001, once without an
// account and again for each trade account), and pushes a message whose time comes while clients
// are connected. It keeps each account's answer to a confirm message (CONMESGE), also the stock
// accounts' acknowledgement of the US pre/post-market risk notice, and sends an answered message
// as answered from then on.
package standin.news;

import standin.FrameServer;
import standin.StandIns;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The message server. Wire format, both ways: a frame is a 4-byte big-endian body length L,
 * 4 zero bytes, then the body (com.drateren.core.net.SocketClient); requests are US-ASCII
 * NetInfo texts {@code code@errorCode@errorMsg@clientNo@accountNo@localSystemCode@systemCode@
 * exchangeCode@todayCanUse&infoT}, messages are UTF-8.
 * <ul>
 * <li>LOGIN001, accountNo A (may be empty), localSystemCode "1" for a stock account: the client
 * gets every message to all that is due, and, for A, the messages to A (a stock account: also the
 * messages to every stock account). Each is one SNDMSG01 frame (NotificationBean.MyReadString):
 * {@code SNDMSG01@00000@@A@A@@@@&type@yyyyMMdd HH:mm@id@title@length of detail@detail}, a confirm
 * (C) or e-mail (D) message followed by {@code @confirmed@trade@kind}: confirmed is the ask of the
 * data file (1 must be acknowledged, 2 may be closed) until the account answered, then 0.</li>
 * <li>UNLOGIN1, accountNo A: A's later messages no longer go to this client.</li>
 * <li>CONMESGE, infoT {@code account@answer@id} (KnowPopupWindow, FilledMailDialog: answer 1
 * acknowledged or accepted, 0 closed or declined; the US risk acknowledgement, localSystemCode
 * "1", sends answer 1 for a notice of every stock account): the answer is kept and acknowledged
 * with {@code CONMESGE@00000@@account@account@@@@&id}, an unknown message or account with
 * errorCode 1 and a reason.</li>
 * </ul>
 * Times are UTC+8, the app's time zone; a message's time is the stand-in's start time moved by the
 * data file's offset.
 */
public final class NewsStandIn implements StandIns.Server {

    static final ZoneOffset ZONE = ZoneOffset.ofHours(8);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm").withZone(ZONE);
    /** The audience of the messages to each stock account. */
    static final String STOCK = "stock";
    private static final long SWEEP_PERIOD = 1000;

    /** One message of the data file. */
    static final class Message {
        final String type;
        final String to;
        final long time;
        final String id;
        final String title;
        final String detail;
        final String ask;
        final String trade;
        final String kind;

        Message(String[] f, long start) {
            type = f[0].trim();
            to = f[1].trim();
            time = start + offset(f[2].trim());
            id = f[3].trim();
            title = f[4].trim();
            detail = f[5].trim();
            ask = f.length > 6 ? f[6].trim() : "";
            trade = f.length > 7 ? f[7].trim() : "";
            kind = f.length > 8 ? f[8].trim() : "";
        }

        boolean asks() {
            return "C".equals(type) || "D".equals(type);
        }

        boolean forAll() {
            return "*".equals(to);
        }
    }

    private final List<Client> clients = new CopyOnWriteArrayList<>();
    /** Answers to confirm messages: account -> message id -> "1" or "0". */
    private final Map<String, Map<String, String>> answers = new HashMap<>();
    private List<Message> messages;
    private FrameServer server;
    private long lastSweep;

    @Override
    public void start(StandIns registry) throws IOException {
        long start = System.currentTimeMillis();
        messages = read(start);
        lastSweep = start;
        server = FrameServer.open("standin-Message", socket -> {
            Client c = new Client(socket);
            clients.add(c);
            c.startReading("standin-Message-read");
        });
        registry.register("Message", server.address());
        Thread sweep = new Thread(this::sweepLoop, "standin-Message-sweep");
        sweep.setDaemon(true);
        sweep.start();
    }

    @Override
    public void close() {
        if (server != null) {
            server.close();
        }
        for (Client c : clients) {
            c.close();
        }
        clients.clear();
    }

    /** The answer an account gave to a message ("1" or "0"), or null: what the server keeps. */
    public synchronized String answer(String account, String messageId) {
        Map<String, String> mine = answers.get(account);
        return mine == null ? null : mine.get(messageId);
    }

    /** Pushes each message whose time came since the last sweep to the clients it is for. */
    private void sweepLoop() {
        while (server.running()) {
            try {
                Thread.sleep(SWEEP_PERIOD);
            } catch (InterruptedException e) {
                return;
            }
            long now = System.currentTimeMillis();
            List<Message> due = new ArrayList<>();
            for (Message m : messages) {
                if (m.time > lastSweep && m.time <= now) {
                    due.add(m);
                }
            }
            lastSweep = now;
            for (Message m : due) {
                for (Client c : clients) {
                    c.push(m);
                }
            }
        }
    }

    /** The SNDMSG01 text of a message to an account ("" for a message to all). */
    String text(Message m, String account) {
        StringBuilder sb = new StringBuilder();
        sb.append("SNDMSG01@00000@@").append(account).append('@').append(account).append("@@@@&");
        sb.append(m.type).append('@').append(TIME.format(Instant.ofEpochMilli(m.time))).append('@').append(m.id)
                .append('@').append(m.title).append('@').append(m.detail.length()).append('@').append(m.detail);
        if (m.asks()) {
            sb.append('@').append(answer(account, m.id) == null ? m.ask : "0").append('@').append(m.trade).append('@').append(m.kind);
        }
        return sb.toString();
    }

    /** Whether a message is for an account that logged in (a stock account when stock is set). */
    static boolean isFor(Message m, String account, boolean stock) {
        if (account.isEmpty()) {
            return false;
        }
        return m.to.equals(account) || (stock && STOCK.equals(m.to));
    }

    /**
     * Keeps an account's answer to a confirm or e-mail message; the reason it cannot, or null.
     */
    synchronized String keepAnswer(String account, String answer, String id, boolean stock) {
        Message found = null;
        for (Message m : messages) {
            if (m.id.equals(id)) {
                found = m;
            }
        }
        if (found == null || !found.asks()) {
            return "No such message to confirm: " + id;
        }
        if (account.isEmpty() || !(found.to.equals(account) || (stock && STOCK.equals(found.to)))) {
            return "Message " + id + " is not for account " + account;
        }
        if (!"1".equals(answer) && !"0".equals(answer)) {
            return "Bad answer: " + answer;
        }
        answers.computeIfAbsent(account, k -> new HashMap<>()).put(id, answer);
        return null;
    }

    /** One connected app: the accounts it logged in. */
    final class Client extends FrameServer.Connection {
        /** Logged-in accounts: futures accounts, and stock accounts (the value true). */
        private final Map<String, Boolean> accounts = Collections.synchronizedMap(new HashMap<>());
        /** Whether it logged in at all (all clients get the messages to all from then on). */
        private volatile boolean loggedIn;

        Client(Socket socket) throws IOException {
            super(socket);
        }

        @Override
        protected void received(byte[] body) throws IOException {
            handle(new String(body, StandardCharsets.US_ASCII));
        }

        @Override
        protected void closed() {
            clients.remove(this);
        }

        void handle(String text) throws IOException {
            int amp = text.indexOf('&');
            String head = amp >= 0 ? text.substring(0, amp) : text;
            String infoT = amp >= 0 ? text.substring(amp + 1) : "";
            String[] h = head.split("@", -1);
            String code = field(h, 0).trim();
            String account = field(h, 4).trim();
            boolean stock = "1".equals(field(h, 5).trim());
            switch (code) {
                case "LOGIN001":
                    loggedIn = true;
                    if (!account.isEmpty()) {
                        accounts.put(account, stock);
                    }
                    long now = System.currentTimeMillis();
                    for (Message m : messages) {
                        if (m.time <= now && (m.forAll() || isFor(m, account, stock))) {
                            send(text(m, m.forAll() ? "" : account));
                        }
                    }
                    break;
                case "UNLOGIN1":
                    accounts.remove(account);
                    break;
                case "CONMESGE": {
                    String[] a = infoT.split("@", -1);
                    String who = field(a, 0).trim();
                    if (who.isEmpty() || "null".equals(who)) {
                        who = field(h, 3).trim();
                    }
                    String id = field(a, 2).trim();
                    String error = keepAnswer(who, field(a, 1).trim(), id, stock);
                    send(error == null ? "CONMESGE@00000@@" + who + "@" + who + "@@@@&" + id
                            : "CONMESGE@1@" + error + "@" + who + "@" + who + "@@@@&" + id);
                    break;
                }
                default:
                    break;
            }
        }

        /** Sends a message whose time just came, if it is for this client. */
        void push(Message m) {
            if (!loggedIn) {
                return;
            }
            try {
                if (m.forAll()) {
                    send(text(m, ""));
                    return;
                }
                Set<Map.Entry<String, Boolean>> logged;
                synchronized (accounts) {
                    logged = new LinkedHashSet<>(accounts.entrySet());
                }
                for (Map.Entry<String, Boolean> e : logged) {
                    if (isFor(m, e.getKey(), e.getValue())) {
                        send(text(m, e.getKey()));
                    }
                }
            } catch (IOException e) {
                close();
            }
        }

        private void send(String body) throws IOException {
            send(body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String field(String[] f, int i) {
        return i < f.length ? f[i] : "";
    }

    /** An offset of the data file (-2d, -3h, -45m, -90s, +20s) in ms. */
    static long offset(String s) {
        long sign = s.startsWith("-") ? -1 : 1;
        String v = s.replaceFirst("^[+-]", "");
        long n = Long.parseLong(v.substring(0, v.length() - 1));
        switch (v.charAt(v.length() - 1)) {
            case 'd':
                return sign * n * 24 * 3600 * 1000;
            case 'h':
                return sign * n * 3600 * 1000;
            case 'm':
                return sign * n * 60 * 1000;
            case 's':
                return sign * n * 1000;
            default:
                throw new IllegalArgumentException("bad offset " + s);
        }
    }

    private static List<Message> read(long start) throws IOException {
        List<Message> list = new ArrayList<>();
        try (InputStream in = NewsStandIn.class.getResourceAsStream("/standin/news/messages.txt")) {
            if (in == null) {
                throw new IOException("standin/news/messages.txt missing");
            }
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = r.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                list.add(new Message(line.split("\\|", -1), start));
            }
        }
        return Collections.unmodifiableList(list);
    }
}
