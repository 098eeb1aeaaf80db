// Stand-in for the broker's trade servers: the international futures trade server, live (key
// FutureTrade) and simulated (key MoniFutureTrade), with the RSA/AES session the app's
// TraderDataFeed opens, and the China futures trade server (key ChinaFutureTrade, plain NetInfo
// texts with CTP-style bodies). Accounts and passwords come from standin/trade/accounts.txt; the
// login checks the password; orders rest or fill against the moving prices of standin.market;
// positions, orders, fills and funds follow from the fills; orders are modified and cancelled,
// passwords changed; a device not seen before is checked by security question or SMS code; a
// second login of an account sends the first terminal away. No paid market-data right is ever
// granted: the login reply's market flags stay off.
package standin.trade;

import standin.StandIns;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The trade servers. The HTTP stand-in's trade lines (standin/http/tradelines.json) point the
 * app's trade login screens at the addresses registered here.
 */
public final class TradeStandIn implements StandIns.Server {

    /** The stand-in started last, for what a user would read off a phone (smsSentTo). */
    private static volatile TradeStandIn current;

    private final List<java.io.Closeable> servers = new ArrayList<>();
    private FuturesServer live;
    private FuturesServer moni;

    @Override
    public void start(StandIns registry) throws IOException {
        Accounts accounts = Accounts.load();
        live = new FuturesServer("FutureTrade", "live", accounts);
        moni = new FuturesServer("MoniFutureTrade", "moni", accounts);
        ChinaFuturesServer china = new ChinaFuturesServer("ChinaFutureTrade", accounts);
        servers.add(live);
        servers.add(moni);
        servers.add(china);
        live.open(registry);
        moni.open(registry);
        china.open(registry);
        current = this;
    }

    /**
     * The verification code the stand-in "sent" by SMS to a mobile number (live or simulated
     * server), or null: what the user would read on the phone.
     */
    public static String smsSentTo(String mobile) {
        TradeStandIn t = current;
        if (t == null || t.live == null) {
            return null;
        }
        String code = t.live.smsSentTo(mobile);
        return code != null ? code : t.moni.smsSentTo(mobile);
    }

    @Override
    public void close() {
        for (java.io.Closeable s : servers) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        servers.clear();
    }
}
