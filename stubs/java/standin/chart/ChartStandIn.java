// Stand-in for the broker's chart (history) server, the one the app knows as "FutureBar": it
// answers the ChartsClient's SNDMSG01 requests (daylight-saving and trading-time tables, the trading
// day, deal details, time-share and K-line bars of every period) with figures computed by
// standin.chart.ChartData from the shared price path of standin.market, the same path the quote
// stand-in serves, so the last bar of a chart agrees with the quote of the moment.
package standin.chart;

import standin.FrameServer;
import standin.StandIns;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chart server. Framing as the app's SocketClient: a frame is an 8-byte header (bytes 0-3 the
 * body length, big-endian; bytes 4-7 zero) and the body, a NetInfo text
 * {@code code@errorCode@errorMsg@clientNo@accountNo@localSystemCode@systemCode@exchangeCode@todayCanUse&infoT}.
 * <p>
 * What it reads and answers:
 * <ul>
 * <li>{@code LOGIN001} (accountNo "hangqing", clientNo the client's address): remembered for the
 * connection, answered with errorCode 00000.</li>
 * <li>{@code SNDMSG01} whose infoT is a MessageInfo {@code msgType@insertTime@msgID@msgTitle@msgLength@msgDetail}:
 * answered with a SNDMSG01 carrying a MessageInfo of the same msgID, insertTime and title, whose
 * msgDetail is the answer (see {@link ChartData} for each form):
 * <ul>
 * <li>msgID DSTINFO: the daylight-saving table; TRADETIME: the trading-time table; TRADEDAY: the
 * trading day (yyyyMMdd);</li>
 * <li>msgID "T", detail {@code exchange,contract,T,count}: the last count deals;</li>
 * <li>any other msgID (the client's request counter), insertTime {@code TT<start>,<end>} and
 * detail {@code exchange,contract,klineType[,count]}: the bars of that period whose time lies
 * between start and end (either may be empty), the last count of them when count is given.</li>
 * </ul></li>
 * <li>{@code GetSortedStrategyContract}: the order of the spread contracts, per exchange and
 * commodity ({@code exchange^commodity^c1,c2;...}); the shared list has none, so it is empty.</li>
 * </ul>
 * A request it cannot read is answered with its msgID and an empty detail, so the app's wait ends.
 */
public final class ChartStandIn implements StandIns.Server {

    /** The key of the chart server in the ip/bestServer answer. */
    public static final String KEY = "FutureBar";

    private final ChartData data = new ChartData();
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private FrameServer server;

    @Override
    public void start(StandIns registry) throws IOException {
        server = FrameServer.open("ChartStandIn-accept", s -> {
            Client c = new Client(s);
            clients.add(c);
            c.startReading("ChartStandIn-" + s.getPort());
        });
        registry.register(KEY, server.address());
    }

    @Override
    public void close() throws IOException {
        if (server != null) {
            server.close();
        }
        for (Client c : clients) {
            c.close();
        }
        clients.clear();
    }

    /** One connection: frames in, answers out, in order. */
    private final class Client extends FrameServer.Connection {
        private final Session session = new Session();

        Client(Socket socket) throws IOException {
            super(socket);
        }

        @Override
        protected void received(byte[] body) throws IOException {
            String reply = answer(session, new String(body, StandardCharsets.US_ASCII));
            if (reply != null) {
                send(reply.getBytes(StandardCharsets.UTF_8));
            }
        }

        @Override
        protected void closed() {
            clients.remove(this);
        }
    }

    /** What one connection has told the server. */
    static final class Session {
        String accountNo;
        String clientNo;
        int requests;
    }

    /** The reply to one NetInfo text, or null when none is due. */
    String answer(Session session, String text) {
        int amp = text.indexOf('&');
        String head = amp < 0 ? text : text.substring(0, amp);
        String infoT = amp < 0 ? "" : text.substring(amp + 1);
        String[] h = head.split("@", -1);
        String code = h[0].trim();
        switch (code) {
            case "LOGIN001":
                session.clientNo = field(h, 3);
                session.accountNo = field(h, 4);
                return netInfo("LOGIN001", "00000", session, "");
            case "SNDMSG01":
                session.requests++;
                return netInfo("SNDMSG01", "", session, message(infoT));
            case "GetSortedStrategyContract":
                return netInfo(code, "", session, messageInfo("", "", "", "", data.sortedSpreadContracts()));
            default:
                return null;
        }
    }

    /** The answer MessageInfo to a request MessageInfo. */
    private String message(String infoT) {
        String[] m = infoT.split("@", 6);
        String type = field(m, 0);
        String insertTime = field(m, 1);
        String msgID = field(m, 2);
        String title = field(m, 3);
        String detail = field(m, 5);
        String answer;
        try {
            answer = data.answer(msgID, insertTime, detail, System.currentTimeMillis());
        } catch (RuntimeException e) {
            System.err.println("ChartStandIn: cannot answer " + infoT + ": " + e);
            answer = "";
        }
        return messageInfo(type.isEmpty() ? "M" : type, insertTime, msgID, title, answer);
    }

    private static String messageInfo(String type, String insertTime, String msgID, String title, String detail) {
        return type + "@" + insertTime + "@" + msgID + "@" + title + "@" + detail.length() + "@" + detail;
    }

    private static String netInfo(String code, String errorCode, Session session, String infoT) {
        return code + "@" + errorCode + "@@" + nz(session.clientNo) + "@" + nz(session.accountNo)
                + "@@@@&" + infoT;
    }

    private static String field(String[] f, int i) {
        return i < f.length ? f[i] : "";
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
