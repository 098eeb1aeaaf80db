/*
 * Feeds hand-built quote-server frames through a loopback ServerSocket into the app's real futures
 * feed and checks what it files in the Global quote maps, and which notifications its observers
 * receive. Each test points Global's feed address at the test server, starts the feed, accepts its
 * connection and writes frames. It then polls the shared notification list until enough quotes
 * have arrived. Global maps and addresses are static and shared across tests, so setUp and
 * tearDown clear and reset them. The last test works on MarketContract alone and needs no socket.
 */
package com.drateren.newmtrader.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.socketserver.market.future.interfuture.DelayMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.future.interfuture.OldClosePrice;
import com.drateren.beans.MarketInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The rules the quote screens rest on: how the futures feed reads the quote server's frames (new
 * "X@" frames with their three price encodings and the intraday type, legacy MARKET01 texts, the
 * GETPRICE settlement list; a book with a zero divisor is dropped, by the delayed feed too), the
 * second copies it files for INE, DCE and CZCE quotes, and the change and percentage figures a
 * row shows. The frames come from a bare socket of the test, so nothing but the app's own feed
 * reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteFeedRulesTest {

    private ServerSocket server;
    /**
     * Observers may be called from the feed's own thread while the test thread iterates, so a
     * copy-on-write list keeps iteration from failing as items are added.
     */
    private final List<Object> notified = new CopyOnWriteArrayList<>();
    private final Observer observer = (o, arg) -> notified.add(arg);

    @Before
    public void setUp() throws IOException {
        Global.contractMarketMap.clear();
        Global.oldCloseMap.clear();
        // Port 0 takes a free port on loopback, and the real-time feed is then pointed at it.
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // Nothing answers the delayed feed the real-time feed starts first.
        Global.gBestIpDelayFutureMarket = "127.0.0.1:1";
        Global.gBestIpFutureMarket = "127.0.0.1:" + server.getLocalPort();
        // The observer is added before any start so that no notification from the first frame is
        // missed.
        MarketDataFeedFactory.getInstances().addObserver(observer);
    }

    @After
    public void tearDown() throws IOException {
        MarketDataFeed feed = MarketDataFeedFactory.getInstances();
        feed.deleteObserver(observer);
        // Both feeds are stopped so that a connection left from one test cannot file quotes into
        // the next test's maps.
        feed.stop();
        DelayMarketDataFeedFactory.getInstances().stop();
        server.close();
        Global.gBestIpDelayFutureMarket = "";
        Global.gBestIpFutureMarket = "";
        Global.contractMarketMap.clear();
    }

    /** Starts the feed and sends the frames to it once it has connected. */
    private void feed(byte[]... frames) throws Exception {
        MarketDataFeedFactory.getInstances().start();
        // accept blocks until the feed has connected, so frames are written only once someone is
        // reading them.
        try (Socket s = server.accept()) {
            OutputStream out = s.getOutputStream();
            for (byte[] f : frames) {
                out.write(f);
            }
            out.flush();
            // The wait happens inside the try block, so the socket stays open until the frames are
            // read; closing it earlier could cut off frames not yet parsed.
            waitFor(frames.length);
        }
    }

    /**
     * Counts only MarketInfo and String notifications, one per quote or reply, and polls every 20
     * ms for at most 5 s. On timeout it returns without failing, so a missing quote shows up in
     * the assertions that follow.
     */
    private void waitFor(int quotes) throws InterruptedException {
        long end = System.nanoTime() + 5_000_000_000L;
        while (System.nanoTime() < end) {
            int n = 0;
            for (Object o : notified) {
                if (o instanceof MarketInfo || o instanceof String) {
                    n++;
                }
            }
            if (n >= quotes) {
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void newFormatBooksDecodeScaledTicksAndPlainPrices() throws Exception {
        long time = 1797233280000L;
        // The price field of the X@ text gives the form of each integer price, and the expected
        // values trace it. CL with 2,100,1 turns 6893 into 68.93, that is 6893 divided by 100,
        // shown with two decimals. HSI with 0,X,1 and CN with 0,, leave 21299 and 12416 as they
        // are. The CL bid and ask fields carry two levels separated by commas.
        feed(x('A', time, "CME_NYMEX@CL2702@2,100,1@6893@10@559007@173394@6860@6918@6855@@6855@@@6892,6891@48,7@6893,6894@10,3@559007"),
                x('A', time, "HKEX@HSI2701@0,X,1@21299@14@557627@69489@20956@21301@20948@@21039@@@21299@12@21300@54@557627"),
                x('A', time, "SGXQ@CN2701@0,,@12416@3@586450@142506@12380@12431@12360@@12402@@@12416@5@12417@6@586450"));

        // Quotes are filed under the exchange followed by the code, with no separator.
        MarketInfo cl = Global.contractMarketMap.get("CME_NYMEXCL2702");
        assertNotNull(cl);
        assertEquals("A", cl.marketType);
        assertEquals("68.93", cl.currPrice);
        assertEquals("68.55", cl.oldClose);
        assertEquals("69.18", cl.high);
        assertEquals("68.92", cl.buyPrice);
        assertEquals("68.91", cl.buyPrice2);
        assertEquals("7", cl.buyNumber2);
        assertEquals("68.94", cl.salePrice2);
        assertEquals("173394", cl.holdNum);
        assertEquals("2026-12-14 15:28:00", cl.time);

        MarketInfo hsi = Global.contractMarketMap.get("HKEXHSI2701");
        assertEquals("21299", hsi.currPrice);
        assertEquals("21300", hsi.salePrice);
        assertEquals("12416", Global.contractMarketMap.get("SGXQCN2701").currPrice);
    }

    @Test
    public void aBookWithAZeroDivisorIsDroppedByBothFeeds() throws Exception {
        long time = 1797233280000L;
        // Each frame is built once and written to both sockets, so both feeds see the same bytes.
        byte[] cl = x('A', time, "CME_NYMEX@CL2702@2,100,1@6893@10@559007@173394@6860@6918@6855@@6855@@@6892@48@6893@10@559007");
        byte[] zero = x('A', time, "CME_NYMEX@CL2702@2,0,1@6894@10@559017@173394@6860@6918@6855@@6855@@@6893@5@6894@9@559017");
        byte[] cn = x('A', time, "SGXQ@CN2701@0,,@12416@3@586450@142506@12380@12431@12360@@12402@@@12416@5@12417@6@586450");
        try (ServerSocket delayServer = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            // The delayed feed's address must be set before start, because start connects both
            // feeds.
            Global.gBestIpDelayFutureMarket = "127.0.0.1:" + delayServer.getLocalPort();
            MarketDataFeedFactory.getInstances().start();
            // Both accepts block until each feed has connected. The live socket is accepted first
            // because the real-time feed starts first.
            try (Socket live = server.accept(); Socket delayed = delayServer.accept()) {
                for (byte[] f : new byte[][] {cl, zero, cn}) {
                    live.getOutputStream().write(f);
                }
                for (byte[] f : new byte[][] {zero, cn}) {
                    delayed.getOutputStream().write(f);
                }
                // CN2701 is written after the zero-divisor frame on each socket, so once it is
                // filed in both maps the frame before it has been read. The loop allows 250 × 20
                // ms, or 5 s.
                for (int i = 0; i < 250 && !(Global.contractMarketMap.containsKey("SGXQCN2701")
                        && Global.contractDelayMarketMap.containsKey("SGXQCN2701")); i++) {
                    Thread.sleep(20);
                }
            }
        }
        // the real-time book stays as the last readable frame left it
        assertEquals("68.92", Global.contractMarketMap.get("CME_NYMEXCL2702").buyPrice);
        // the delayed feed files no blank quote
        assertFalse("blank CL2702 filed", Global.contractDelayMarketMap.containsKey("CME_NYMEXCL2702"));
        assertEquals("12416", Global.contractDelayMarketMap.get("SGXQCN2701").currPrice);
    }

    @Test
    public void chinaQuotesAreFiledAgainUnderTheAppsExchangeNames() throws Exception {
        long time = 1797233280000L;
        // The third price field multiplies. sc with 1,X,0.1 gives 4679 × 0.1 = 467.9. au with
        // 2,X,0.02 gives 31113 × 0.02 = 622.26. DCE with 1,10,1 divides 9080 by 10 and shows
        // 908.0.
        feed(x('A', time, "NY-INE@NY-sc2703@1,X,0.1@4679@11@558824@156428@4693@4704@4668@@4698@5074@4322@4679@1@4680@27@558824"),
                x('A', time, "DCE@DS-i2705@1,10,1@9080@6@560959@24234@9015@9110@9005@@9025@9930@8125@9080@28@9085@1@560959"),
                x('A', time, "CZCE@ZS-SR705@0,1,1@5702@12@558480@153849@5793@5796@5699@@5797@6203@5391@5701@5@5702@3@558480"),
                x('A', time, "SHFE@au2706@2,X,0.02@31113@2@584064@72679@31254@31412@31107@@31254@33754@28754@31113@9@31114@4@584064"));

        // INE: the "NY-" names and the plain ones
        assertEquals("467.9", Global.contractMarketMap.get("NY-INENY-sc2703").currPrice);
        assertEquals("467.9", Global.contractMarketMap.get("INEsc2703").currPrice);
        // The limit-up field 5074 takes the same form, so it is filed as 507.4.
        assertEquals("507.4", Global.contractMarketMap.get("INEsc2703").limitUpPrice);
        // Dalian: DCE/DS- and DL-DCE/DL-
        assertEquals("908.0", Global.contractMarketMap.get("DCEDS-i2705").currPrice);
        assertEquals("908.0", Global.contractMarketMap.get("DL-DCEDL-i2705").currPrice);
        // Zhengzhou: CZCE/ZS- and ZZ-CZCE/ZZ-
        assertEquals("5702", Global.contractMarketMap.get("ZZ-CZCEZZ-SR705").currPrice);
        assertEquals("5797", Global.contractMarketMap.get("ZZ-CZCEZZ-SR705").oldClose);
        // no second copy for the other exchanges
        assertEquals("622.26", Global.contractMarketMap.get("SHFEau2706").currPrice);
        // Checks every key, so a second SHFE entry under any name fails the test.
        for (String key : Global.contractMarketMap.keySet()) {
            assertFalse(key, key.startsWith("SHFE") && !key.equals("SHFEau2706"));
        }
    }

    @Test
    public void intradayAndLegacyQuotesKeepWhatTheyDoNotCarry() throws Exception {
        long time = 1797233280000L;
        String legacyBody = "CME@ES2703@6248.25@12@6248.50@7@6248.25@0@6270.75@6231.75@6262.00@6287.25@@2026-12-14 15:28:01@0@126671";
        // The X@A frame fills the whole book. The C frame is a comma list after the code and
        // colon. The MARKET01 text comes last and is framed without an X@ header.
        feed(x('A', time, "CME@ES2703@2,100,1@624800@3@582800@126600@626200@627075@623175@@628725@@@624775@20@624800@15@582800"),
                x('C', time + 1000, "CME@ES2703:6249.00,6262.00,6270.75,4,582810,582810,126650,126000,6231.75,6287.25,,6250.10,22,9,,"),
                net("MARKET01@00000@@@@@@CME@&" + legacyBody));

        MarketInfo es = Global.contractMarketMap.get("CMEES2703");
        // the legacy text was the last: a size of 0 is no trade, so the last trade stays
        assertEquals("6249.00", es.currPrice);
        // The size 4 and filled count come from the C frame, while bid, time and open interest
        // come from the legacy text.
        assertEquals("4", es.currNumber);
        assertEquals("582810", es.filledNum);
        assertEquals("6248.25", es.buyPrice);
        assertEquals("2026-12-14 15:28:01", es.time);
        assertEquals("126671", es.holdNum);
    }

    @Test
    public void settlementPricesReachTheOldCloseTable() throws Exception {
        // The GETPRICE text lists caret-separated code@price pairs, and the feed hands the reply
        // to observers as a String.
        feed(net("MARKET01@00000@@@GETPRICE@@@@&CL2702@68.55^CL0000@68.55^NY-sc2703@469.8"));
        String reply = null;
        // The last String notified is taken as the reply.
        for (Object o : notified) {
            if (o instanceof String) {
                reply = (String) o;
            }
        }
        assertNotNull(reply);
        // The reply is parsed outside the feed. Afterwards the table holds each code's price, and
        // the reload flag is cleared.
        new OldClosePrice(RuntimeEnvironment.getApplication()).UpdateOldPrice(reply);
        assertEquals("68.55", Global.oldCloseMap.get("CL0000"));
        assertEquals("469.8", Global.oldCloseMap.get("NY-sc2703"));
        assertFalse(Global.gIsNeedReloadOldClose);
    }

    @Test
    public void changeAndPercentageFollowTheContractsPriceForm() {
        MarketContract q = new MarketContract();
        q.currPrice = "68.93";
        q.oldClose = "68.55";
        q.FDotNum = 2;
        q.FLowerTick = 100;
        // 68.93 − 68.55 = 0.38, and 0.38 / 68.55 ≈ 0.554%, which is shown as 0.55%.
        assertEquals("0.38", q.getFallrise());
        assertEquals("0.55%", q.getRose());

        q.currPrice = "68.55";
        // No change is shown as 0, while the percentage keeps its two decimals.
        assertEquals("0", q.getFallrise());
        assertEquals("0.00%", q.getRose());

        q.currPrice = "--";
        assertEquals("--", q.getFallrise());
        assertEquals("--", q.getRose());

        // a quote as the feed files it has no price form yet (FLowerTick 0): its change is plain
        q.FLowerTick = 0;
        q.currPrice = "68.93";
        assertEquals("0.38", q.getFallrise());
        q.currPrice = "67.30";
        // 67.30 − 68.55 = −1.25, with the sign kept.
        assertEquals("-1.25", q.getFallrise());

        // a price in 32nds: 110.16 is 110 16/32 = 110.5, 110.08 is 110.25
        MarketContract bond = new MarketContract();
        bond.FDotNum = 2;
        bond.FLowerTick = 32;
        bond.currPrice = "110.16";
        bond.oldClose = "110.08";
        // The change is 110.5 − 110.25 = 0.25, or 8/32, shown in the same 32nds form as 0.08. The
        // percentage 0.25 / 110.25 ≈ 0.227% rounds to 0.23%.
        assertEquals("0.08", bond.getFallrise());
        assertEquals("0.23%", bond.getRose());
        // A price above the old close and one below it must take different colours.
        assertTrue(bond.getColorByPrice(RuntimeEnvironment.getApplication(), bond.currPrice)
                != bond.getColorByPrice(RuntimeEnvironment.getApplication(), "110.00"));
    }

    // ---- frames as the quote server writes them ----

    private static byte[] x(char type, long time, String text) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The header is X, @, 0, the type letter, and two @ signs. It is followed by the eight
        // time bytes, lowest byte first, and then the ASCII text.
        body.write('X');
        body.write('@');
        body.write('0');
        body.write(type);
        body.write('@');
        body.write('@');
        for (int i = 0; i < 8; i++) {
            body.write((int) (time >>> (8 * i)) & 0xff);
        }
        byte[] t = text.getBytes(StandardCharsets.US_ASCII);
        body.write(t, 0, t.length);
        return frame(body.toByteArray());
    }

    private static byte[] net(String text) {
        return frame(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The body length goes big-endian into bytes 0 to 3, and bytes 4 to 7 stay zero. For a body of
     * 300 bytes, f[2] is 1 and f[3] is 44.
     */
    private static byte[] frame(byte[] body) {
        byte[] f = new byte[8 + body.length];
        int n = body.length;
        f[0] = (byte) (n >>> 24);
        f[1] = (byte) (n >>> 16);
        f[2] = (byte) (n >>> 8);
        f[3] = (byte) n;
        System.arraycopy(body, 0, f, 8, n);
        return f;
    }
}
