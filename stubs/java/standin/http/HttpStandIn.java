// Stand-in for the broker's HTTP servers: the mobile background server and old gateway
// (.../zdtd/operate/*: server time, the reference data the app syncs at launch, feedback mail),
// the best-server service (ip/bestServer, ip/server/list), the member, news and watchlist server,
// the push server, the stock-pick server, the trade calendar, the IPO server, the voice assistant
// server and the H5 pages the app opens. All of them answer on one port of 127.0.0.1, from the
// data files in stubs/resources/standin/http and the state the app's calls leave; every host the
// app learns from the dictionary points back here.
package standin.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import standin.StandIns;

/**
 * The HTTP stand-in. It registers "MobileBackgroundServer" as http://127.0.0.1:port/ (the app's
 * HTTP server preference is that plus "zdtd/"); ip/bestServer and ip/server/list answer with the
 * addresses the other stand-ins registered, and one on this machine for each other server key the
 * app reads. Start it after the others.
 */
public final class HttpStandIn implements StandIns.Server {
    /** A handler of one path. */
    private interface Route {
        Reply handle(Call c) throws Exception;
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private StandIns registry;
    private String root;
    private Clock clock;
    private Reference reference;
    private Members members;
    private News news;
    private Stocks stocks;
    private Alerts alerts;
    private Voice voice;
    private JsonObject release;

    private static volatile HttpStandIn running;
    /** The body of the last request to each path (below zdtd/ for the old gateway). */
    private final Map<String, String> lastBodies = new java.util.concurrent.ConcurrentHashMap<>();

    /** The HTTP stand-in started last (for tests and the start command), or null. */
    public static HttpStandIn running() {
        return running;
    }

    @Override
    public void start(StandIns registry) throws IOException {
        this.registry = registry;
        running = this;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 50);
        int port = server.getAddress().getPort();
        root = "http://127.0.0.1:" + port + "/";
        clock = new Clock();
        reference = new Reference(clock, root, registry);
        members = new Members(clock);
        stocks = new Stocks(reference, clock);
        news = new News(clock, root, stocks);
        alerts = new Alerts(clock);
        voice = new Voice();
        release = Data.read("release.json");
        routes();
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "http-standin");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        registry.register("MobileBackgroundServer", root);
        // A server that no stand-in plays (the stock and unified-account feeds, which AccessConfig
        // keeps off) still gets an address on this machine: a free port that nothing listens on.
        for (String key : BEST_KEYS) {
            if (registry.address(key) == null) {
                try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                    registry.register(key, "127.0.0.1:" + free.getLocalPort());
                }
            }
        }
    }

    @Override
    public void close() {
        if (running == this) {
            running = null;
        }
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** http://127.0.0.1:port/, the root of every host the stand-in serves. */
    public String root() {
        return root;
    }

    // ---- for tests and the start command: the state the stand-in keeps ----

    /** The SMS code last sent to phone for type (login, register, findPassword), or null. */
    public String lastSmsCode(String phone, String type) {
        return members.lastCode(phone, type);
    }

    /** The answer of the picture captcha issued for randomStr, or null. */
    public String captchaAnswer(String randomStr) {
        return members.captchaAnswer(randomStr);
    }

    /** Whether a member with this phone number exists, and whether it has a password. */
    public boolean hasMember(String phone) {
        return members.member(phone) != null;
    }

    /** The member's watchlist groups as the app last sent them: group name to "EX#CODE#F,...". */
    public Map<String, String> watchlistGroups(String phone) {
        Map<String, String> result = new LinkedHashMap<>();
        Members.Member m = members.member(phone);
        if (m != null) {
            synchronized (members) {
                for (JsonObject g : m.groups) {
                    result.put(Data.str(g, "groupName"), Data.str(g, "groupCommodities"));
                }
            }
        }
        return result;
    }

    /** The feedback mails received: phone, appType, mobile, content, files. */
    public List<Map<String, String>> feedbackMails() {
        synchronized (news) {
            return new java.util.ArrayList<>(news.mails);
        }
    }

    /** Changes a dictionary row (stamped now, so the app's next sync fetches it). */
    public void setDictionary(String type, String value, String description) {
        reference.setDict(type, value, description);
    }

    /** Deletes a dictionary row (delFlag 1, stamped now). */
    public void deleteDictionary(String type, String value) {
        reference.sysdict.delete(type + ":" + value);
    }

    /** The rows of a synced table changed after since, as the app would page them (for checks). */
    public int changedRows(String table, String since) {
        return tableOf(table).page(since, 1, Integer.MAX_VALUE).size();
    }

    private SyncTable tableOf(String table) {
        switch (table) {
            case "sysdict":
                return reference.sysdict;
            case "futures":
                return reference.futures;
            case "stock":
                return reference.stocks;
            case "plate":
                return reference.plates;
            case "uppertick":
                return reference.upperTicks;
            case "tradeip":
                return reference.tradeLines;
            case "maincontract":
                return reference.mainContracts;
            default:
                return reference.capitalAdjustments;
        }
    }

    /** Publishes a release for the update check. */
    public synchronized void publishRelease(int version, boolean force) {
        release.addProperty("version", version);
        release.addProperty("forceupdate", force);
    }

    /** The body of the last request the app sent to path (e.g. "market/getPlateCompose"), or null. */
    public String lastRequest(String path) {
        return lastBodies.get(path);
    }

    /**
     * Adds an IPO in subscription: opened yesterday at 09:00 (so it is open at any hour of today,
     * wherever the device's clock is), it closes in days days and lists four days after.
     */
    public void openIpo(String exchangeNo, String commodityNo, String name, double priceMin, double priceMax, int days) {
        JsonObject ipo = new JsonObject();
        ipo.addProperty("exchangeNo", exchangeNo);
        ipo.addProperty("commodityNo", commodityNo);
        ipo.addProperty("name", name);
        ipo.addProperty("nameEn", name);
        ipo.addProperty("currencyNo", "HKD");
        ipo.addProperty("priceMin", priceMin);
        ipo.addProperty("priceMax", priceMax);
        stocks.addIpo(Stocks.dated(ipo, clock.today().minusDays(1), clock.today().plusDays(days), clock.today().plusDays(days + 4)));
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        Call call = null;
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            call = new Call(ex.getRequestMethod(), path.startsWith("/") ? path.substring(1) : path,
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            lastBodies.put(call.path.startsWith("zdtd/") ? call.path.substring(5) : call.path, call.text());
            reply = route(call);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        if (Boolean.getBoolean("standin.http.log")) {
            System.out.println("[HTTP stand-in] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status
                    + (call == null || call.body.length == 0 || call.body.length > 300 ? "" : " " + call.text()));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Call c) throws Exception {
        String path = c.path;
        // the old gateway lives under the background server's zdtd/
        if (path.startsWith("zdtd/")) {
            path = path.substring("zdtd/".length());
        }
        Route r = routes.get(c.method + " " + path);
        if (r == null) {
            r = routes.get("* " + path);
        }
        if (r != null) {
            return r.handle(c);
        }
        if (path.startsWith("h5/")) {
            return H5.page(this, path.substring(3), c);
        }
        if (path.startsWith("media/")) {
            return media(path);
        }
        if (path.startsWith("app/")) {
            return app(path.substring(4));
        }
        return Reply.status(404, "no such path: " + c.path);
    }

    private void get(String path, Route r) {
        routes.put("GET " + path, r);
    }

    private void post(String path, Route r) {
        routes.put("POST " + path, r);
    }

    private void routes() {
        // old gateway and background server (.../zdtd/)
        get("operate/servicetime/getServiceTime", c -> Reply.text(clock.now()));
        post("operate/servicetime/getServiceTime", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", 1);
            return Reply.json(o);
        });
        get("operate/scstock/getSuspend", this::suspend);
        post("operate/scstock/getFinanceCycle", c -> {
            JsonArray a = new JsonArray();
            for (int days : new int[]{7, 14, 30}) {
                JsonObject o = new JsonObject();
                o.addProperty("fdays", days);
                o.addProperty("fremark", days + " days");
                o.addProperty("fupdateDateTime", clock.start);
                a.add(o);
            }
            return Reply.baseBean(0, "ok", a);
        });
        post("operate/sysdict/getSysDict", c -> Reply.old("sysDict", Reference.page(reference.sysdict, c.oldJson())));
        post("operate/scfutures/getScFutures", c -> Reply.old("scFutures", reference.futuresPage(c.oldJson())));
        post("operate/scstock/getScStock", c -> Reply.old("scStock", reference.stocksPage(c.oldJson())));
        post("operate/scplate/getPlateInfo", c -> Reply.old("scPlate", Reference.page(reference.plates, c.oldJson())));
        post("operate/scuppertick/getUpperTickInfo", c -> Reply.old("scUpperTick", Reference.page(reference.upperTicks, c.oldJson())));
        post("operate/sctradeplate/getScTradePlate", c -> Reply.old("scTradePlate", Reference.page(reference.tradeLines, c.oldJson())));
        post("operate/scmaincontract/getScMainContract", c -> Reply.old("scMainContract", Reference.page(reference.mainContracts, c.oldJson())));
        post("operate/scstock/getScCapitalAdjustment", c -> Reply.old("scCapitalAdjustment", Reference.page(reference.capitalAdjustments, c.oldJson())));
        post("operate/scfutures/getBlockMenu", c -> Reply.json(reference.blockMenu()));
        // the options on futures of the shared market data (standin/market/options.txt)
        post("operate/scfutures/getOptionCommodity", c -> Reply.old("optionCommodity", new Options(clock).commodities()));
        post("operate/scfutures/getOptionCommodityOne", c -> Reply.old("scFutures", new Options(clock).series(c.oldJson())));
        post("operate/scfutures/option/a", c -> Reply.old("scFutures", new JsonArray()));
        post("operate/scstock/getScStockOptionContract", c -> Reply.old("scStockOptionContract", new JsonArray()));
        post("operate/scstock/getScStockOptionContractByCode", c -> Reply.old("data", new JsonArray()));
        post("operate/sendmail/nocheck", c -> news.mail(c));
        // the old member login's calls: that login is no longer offered, its sessions are unknown
        post("operate/scuser/logout_ckt", c -> Reply.oldFail("Unknown session"));
        post("operate/getScOptionContract/getScOptionContract_ckt", c -> Reply.oldFail("Unknown session"));
        post("operate/getScOptionContract/getSaveOrDeleteOption_ckt", c -> Reply.oldFail("Unknown session"));

        // best server
        get("ip/bestServer", c -> bestServer());
        get("ip/server/list", c -> serverList());

        // member server
        post("auth/oauth/token", members::token);
        get("notification/mobile/captchaImage", members::captcha);
        post("notification/mobile/sendSmsCode", members::sendSms);
        post("live/sysAppUser/register", members::register);
        post("live/sysAppUser/findPassWordValidate", members::findPasswordValidate);
        post("live/sysAppUser/findPassword", members::findPassword);
        post("live/sysAppUser/setPassword", members::setPassword);
        post("live/sysAppUser/changePassword", members::changePassword);
        post("live/sysAppUser/modifyNickName", members::modifyNickname);
        post("auth/token/logout", members::logout);
        get("live/sysAppUser/getUserInfo", members::userInfo);
        get("live/sysAppUser/getUserSubscribeInfo", members::subscription);
        post("live/sysAppUser/boundSocialAccount", members::bindSocial);
        post("live/sysAppUser/unboundSocialAccount", members::unbindSocial);
        get("live/advert/web/list", c -> news.banners());
        get("live/userSelect/getGroupCommodityByUid", members::groups);
        post("live/userSelect/addGroupCommodity", members::addGroup);
        post("live/userSelect/addGroupCommodityList", members::addGroups);
        post("live/userSelect/updateGroupCommodity", members::updateGroups);
        post("live/userSelect/updateGroupCommoditys", members::updateGroups);
        post("live/userSelect/deleteGroupCommodityByUidAndGid", members::deleteGroup);
        get("live/userSelect/getAllRecommendCommodity", c -> recommended());
        get("news/sysAppNews/getDynamicNewsWithAppClientWithPage", news::column);
        get("news/sysAppNews/getDynamicNewsCollecWithPage", c -> news.collected(c, members));
        get("news/sysAppNews/getCollectStatus", members::collectStatus);
        post("news/sysAppNews/addCollect", c -> members.collect(c, news));
        post("news/sysAppNews/cancelCollect", members::uncollect);
        get("news/sysEduInstructor/getInstructorWithPage", news::courses);
        post("news/sysEduCourse/recordCourseShareTimes", c -> news.shared());
        post("news/sysEduSection/recordSectionShareTimes", c -> news.shared());

        // trade calendar
        get("news/sysNews/getNewsByApp", news::calendar);

        // stock-pick server
        post("market/getOutLine", stocks::outline);
        post("market/getPlateDetail", stocks::plateDetail);
        post("market/getUpDownRank", stocks::upDownRank);
        post("market/getPlateCompose", stocks::plateCompose);
        post("market/getPeriodUpDownRank", stocks::periodRank);
        post("market/getIPORank", stocks::ipoRank);
        post("market/getCanSellRank", stocks::canSellRank);
        post("stockPick/filtrateContractOnCondition", stocks::screen);

        // IPO server
        post("ipo/service/list_load_by_status", stocks::ipoByStatus);

        // voice assistant server
        post("auth/token", voice::token);
        get("broadcast/getTips", voice::tips);
        post("broadcast/questionParsingGpt", voice::question);
        get("broadcast/getChatList", voice::history);
        post("broadcast/saveChat", voice::save);

        // push server
        post("notification/sysNotify/addNotifyUserConfig", alerts::register);
        get("market-subscribe/subscribe/getSubscribeInfoByDeviceNo", alerts::get);
        post("market-subscribe/subscribe/batchAdd", alerts::batchAdd);
        post("market-subscribe/subscribe/batchDeleteBySubscribeIds", alerts::batchDelete);
        post("market-subscribe/subscribe/deleteAllMarketSubscribeByDeviceNo", alerts::deleteAll);
        get("notification/sysNotify/getUserNotifySwitchByDeviceNo", alerts::getSwitches);
        post("notification/sysNotify/updateUserNotifySwitchByDeviceNo", alerts::setSwitches);
    }

    /** The keys of ip/bestServer: every registered server the app knows. */
    private static final String[] BEST_KEYS = {"FutureMarket", "DelayFutureMarket", "FutureTrade", "MoniFutureTrade",
            "FutureBar", "Message", "StockMarket", "DelayStockMarket", "StockBar", "StockTrade", "MoniStockTrade",
            "SynTrade", "MobileBackgroundServer"};

    private Reply bestServer() {
        Map<String, String> addresses = registry.addresses();
        JsonObject data = new JsonObject();
        for (String key : BEST_KEYS) {
            String address = addresses.get(key);
            if (address != null) {
                data.addProperty(key, address);
            }
        }
        return Reply.baseBean(0, "ok", data);
    }

    /** Every node of every registered server, numbered from 1 per server, for the app's failover. */
    private Reply serverList() {
        JsonArray list = new JsonArray();
        int serverNo = 0;
        for (Map.Entry<String, String> e : registry.addresses().entrySet()) {
            String address = e.getValue();
            if (address.startsWith("http") || !address.contains(":")) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("serverNo", ++serverNo);
            o.addProperty("nodeNo", 1);
            o.addProperty("serverName", e.getKey());
            o.addProperty("serverNameZh", e.getKey());
            o.addProperty("host", address.substring(0, address.lastIndexOf(':')));
            o.addProperty("port", address.substring(address.lastIndexOf(':') + 1));
            o.addProperty("access", "1");
            o.addProperty("location", "local");
            o.addProperty("remark", "stand-in");
            list.add(o);
        }
        return Reply.baseBean(0, "ok", list);
    }

    /** The main contract of each commodity of the shared list, as the watchlist's suggestions. */
    private Reply recommended() {
        JsonArray list = new JsonArray();
        for (standin.market.Contract k : standin.market.MarketData.get().contracts()) {
            if (!k.main) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("commodityName", k.nameZh());
            o.addProperty("commodityNo", k.code);
            o.addProperty("createTime", clock.start);
            o.addProperty("exchangeNo", k.exchange);
            o.addProperty("updateTime", clock.start);
            o.addProperty("commodityPicture", root + "media/commodity-" + k.commodity + ".png");
            o.addProperty("commodityType", k.type);
            list.add(o);
        }
        return Reply.baseBean(0, "ok", list);
    }

    /** operate/scstock/getSuspend?commodityNo: whether trading in a stock is suspended (never). */
    private Reply suspend(Call c) {
        String code = c.q("commodityNo");
        JsonObject d = new JsonObject();
        d.addProperty("enabled", "0");
        d.addProperty("stockNo", code);
        String exchange = "";
        for (JsonObject s : reference.stockList) {
            if (Data.str(s, "stockNo").equals(code)) {
                exchange = Data.str(s, "exchangeNo");
            }
        }
        d.addProperty("exchangeNo", exchange);
        d.addProperty("regDate", "");
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "");
        o.add("data", d);
        return Reply.json(o);
    }

    /** app/version.xml (the release published) and app/&lt;name&gt; (its package). */
    private synchronized Reply app(String name) {
        if ("version.xml".equals(name)) {
            return Reply.xml("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n"
                    + "    <version>" + release.get("version").getAsInt() + "</version>\n"
                    + "    <name>" + Data.str(release, "name") + "</name>\n"
                    + "    <url>" + root + "app/" + Data.str(release, "name") + "</url>\n"
                    + "    <message>" + Data.str(release, "message") + "</message>\n"
                    + "    <forceupdate>" + release.get("forceupdate").getAsBoolean() + "</forceupdate>\n"
                    + "</update>\n");
        }
        if (name.equals(Data.str(release, "name"))) {
            // The package served is only the UTF-8 text "release" and the version number, not an
            // Android package archive, even though the content type names one, so an installer on
            // the device cannot use it.
            byte[] apk = ("release " + release.get("version").getAsInt()).getBytes(StandardCharsets.UTF_8);
            return new Reply(200, "application/vnd.android.package-archive", apk);
        }
        return Reply.status(404, "no such package");
    }

    /** media/*.png: a plain picture of the colour the name hashes to; other media are absent. */
    private static Reply media(String path) throws IOException {
        if (!path.endsWith(".png")) {
            return Reply.status(404, "no such media");
        }
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // Any png name gives a plain 64 by 64 square of one colour taken from the path's hash, so
        // the same name always gets the same colour, but the picture shows nothing of the
        // commodity or banner it is fetched for.
        g.setColor(new Color(0x305080 ^ (path.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    // for H5
    News news() {
        return news;
    }

    Stocks stocks() {
        return stocks;
    }

    Members members() {
        return members;
    }

    Reference reference() {
        return reference;
    }
}
