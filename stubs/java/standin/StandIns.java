// Stand-in servers for the broker's servers, which cannot be had here. StandIns starts each of
// them on 127.0.0.1 (a free port each) and tells where they listen, under the keys of the
// ip/bestServer answer (FutureMarket, DelayFutureMarket, FutureBar, Message, FutureTrade,
// MoniFutureTrade, ...). The start command and the tests start them; the app finds them through
// its own settings and the HTTP stand-in's answers.
package standin;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandIns implements Closeable {

    /** One stand-in server: starts on a free port of 127.0.0.1 and registers its addresses. */
    public interface Server extends Closeable {
        void start(StandIns registry) throws java.io.IOException;
    }

    private static StandIns current;

    private final Map<String, String> addresses = new LinkedHashMap<>();
    private final List<Server> servers = new ArrayList<>();

    /** The running stand-ins, or null before start(). */
    public static synchronized StandIns current() {
        return current;
    }

    /** The stand-in servers, in start order: the HTTP stand-in last, as it answers with the others' addresses. */
    private static final String[] ALL = {
        "standin.quote.QuoteStandIn",
        "standin.chart.ChartStandIn",
        "standin.news.NewsStandIn",
        "standin.trade.TradeStandIn",
        "standin.http.HttpStandIn",
    };

    /** Starts every stand-in server of ALL that is present. */
    public static StandIns startAll() throws java.io.IOException {
        List<Server> all = new ArrayList<>();
        for (String name : ALL) {
            try {
                all.add((Server) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                // a stand-in left out of the build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
        return start(all.toArray(new Server[0]));
    }

    /** Starts the given stand-in servers, each on its own free port. */
    public static synchronized StandIns start(Server... all) throws java.io.IOException {
        StandIns registry = new StandIns();
        current = registry;
        for (Server server : all) {
            registry.servers.add(server);
            server.start(registry);
        }
        return registry;
    }

    /** Records that the server known to the app by key listens at host:port. */
    public synchronized void register(String key, String hostAndPort) {
        addresses.put(key, hostAndPort);
    }

    /** "127.0.0.1:port" of the server known by key, or null. */
    public synchronized String address(String key) {
        return addresses.get(key);
    }

    public synchronized Map<String, String> addresses() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(addresses));
    }

    @Override
    public synchronized void close() {
        for (Server server : servers) {
            try {
                server.close();
            } catch (java.io.IOException | RuntimeException e) {
                // stopping the others matters more
            }
        }
        servers.clear();
        if (current == this) {
            current = null;
        }
    }
}
