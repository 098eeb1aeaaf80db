// Part of the stand-in for the broker's HTTP servers (standin.http.HttpStandIn): the news and
// school server (articles, banners, courses), the trade calendar and the feedback mailbox.
package standin.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.market.Contract;
import standin.market.MarketData;

/** Articles, banners, courses, the trade calendar and the feedback mails received. */
final class News {
    private final List<JsonObject> articles = new ArrayList<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private final List<JsonObject> courses = new ArrayList<>();
    private final JsonObject calendar;
    private final Clock clock;
    private final Stocks stocks;
    private final String root;
    /** The feedback mails received, oldest first: appType, mobile, content, file names. */
    final List<Map<String, String>> mails = new ArrayList<>();

    News(Clock clock, String root, Stocks stocks) {
        this.clock = clock;
        this.root = root;
        this.stocks = stocks;
        LocalDateTime now = LocalDateTime.now(Clock.ZONE).withNano(0);
        for (JsonElement e : Data.read("news.json").getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("releaseTime", now.minusHours(Data.integer(a, "ageHours", 0)).format(Clock.STAMP));
            a.addProperty("url", root + "h5/news/" + Data.str(a, "newId") + ".html");
            a.addProperty("coverImgUrl", root + "media/news-" + Data.str(a, "newId") + ".png");
            articles.add(a);
        }
        for (JsonElement e : Data.read("banners.json").getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("jumpUrl", Data.str(b, "jumpUrl").replace("${http}", root));
            b.addProperty("picUrl", Data.str(b, "picUrl").replace("${http}", root));
            banners.add(b);
        }
        for (JsonElement e : Data.read("courses.json").getAsJsonArray("courses")) {
            courses.add(e.getAsJsonObject().deepCopy());
        }
        calendar = Data.read("calendar.json");
    }

    synchronized JsonObject find(String newId) {
        for (JsonObject a : articles) {
            if (Data.str(a, "newId").equals(newId)) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject record(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"newId", "title", "author", "content", "coverImgUrl", "releaseTime", "url"}) {
            o.addProperty(k, Data.str(a, k));
        }
        return o;
    }

    /** One page (current from 1, size rows) of records. */
    private static JsonObject page(List<JsonObject> rows, String current, String size) {
        int page = Math.max(1, parse(current, 1));
        int n = Math.max(1, parse(size, 20));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * n; i < rows.size() && i < page * n; i++) {
            records.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", rows.size());
        o.addProperty("current", page);
        o.addProperty("size", n);
        return o;
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** news/sysAppNews/getDynamicNewsWithAppClientWithPage?columnId&current&size, newest first. */
    synchronized Reply column(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : articles) {
            if (Data.str(a, "columnId").equals(c.q("columnId"))) {
                rows.add(record(a));
            }
        }
        rows.sort((x, y) -> Data.str(y, "releaseTime").compareTo(Data.str(x, "releaseTime")));
        return Reply.baseBean(0, "ok", page(rows, c.q("current"), c.q("size")));
    }

    /** news/sysAppNews/getDynamicNewsCollecWithPage: the member's collected articles. */
    Reply collected(Call c, Members members) {
        Members.Member m = members.session(c);
        if (m == null) {
            return Members.expired();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String id : members.collected(m)) {
            JsonObject a = find(id);
            if (a != null) {
                rows.add(record(a));
            }
        }
        return Reply.baseBean(0, "ok", page(rows, c.q("current"), c.q("size")));
    }

    /** live/advert/web/list: the banners shown (status 1). */
    synchronized Reply banners() {
        JsonArray list = new JsonArray();
        for (JsonObject b : banners) {
            if ("1".equals(Data.str(b, "status"))) {
                list.add(b.deepCopy());
            }
        }
        return Reply.baseBean(0, "ok", list);
    }

    /** news/sysEduInstructor/getInstructorWithPage?type&current&size: the courses of a page. */
    synchronized Reply courses(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject course : courses) {
            if (Data.str(course, "type").equals(c.q("type"))) {
                JsonObject o = new JsonObject();
                o.addProperty("intro", Data.str(course, "intro"));
                o.addProperty("avatar", root + "media/course-" + Data.str(course, "id") + ".png");
                o.addProperty("studyTimes", course.get("studyTimes").getAsInt());
                o.addProperty("url", root + "h5/course/" + Data.str(course, "id") + ".html");
                rows.add(o);
            }
        }
        return Reply.baseBean(0, "ok", page(rows, c.q("current"), c.q("size")));
    }

    /** A course page was opened: its study count goes up. */
    synchronized JsonObject course(String id) {
        for (JsonObject course : courses) {
            if (Data.str(course, "id").equals(id)) {
                course.addProperty("studyTimes", course.get("studyTimes").getAsInt() + 1);
                return course.deepCopy();
            }
        }
        return null;
    }

    /** news/sysEduCourse/recordCourseShareTimes, recordSectionShareTimes: counted, nothing else. */
    Reply shared() {
        return Reply.baseBean(0, "ok", null);
    }

    // ---- trade calendar ----

    /**
     * news/sysNews/getNewsByApp?type&startTime&endTime&current&size: the entries of type 1
     * (events), 2 (new stocks) or 3 (closures) in [startTime, endTime], by day.
     */
    Reply calendar(Call c) {
        int type = parse(c.q("type"), 1);
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(c.q("startTime").trim().substring(0, 10));
            to = LocalDate.parse(c.q("endTime").trim().substring(0, 10));
        } catch (RuntimeException e) {
            from = clock.today();
            to = from;
        }
        TreeMap<LocalDate, JsonArray> days = new TreeMap<>();
        for (LocalDate d = from; !d.isAfter(to) && !d.isAfter(from.plusDays(62)); d = d.plusDays(1)) {
            JsonArray entries = new JsonArray();
            if (type == 1) {
                for (JsonElement e : calendar.getAsJsonArray("weekly")) {
                    if (e.getAsJsonObject().get("weekday").getAsInt() == d.getDayOfWeek().getValue()) {
                        entries.add(entry(e.getAsJsonObject()));
                    }
                }
                for (JsonElement e : calendar.getAsJsonArray("monthly")) {
                    if (e.getAsJsonObject().get("day").getAsInt() == d.getDayOfMonth()) {
                        entries.add(entry(e.getAsJsonObject()));
                    }
                }
                String day = d.format(Clock.DAY);
                for (Contract k : MarketData.get().contracts()) {
                    if (k.lastTradeDay.equals(day)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("exchangeNo", k.exchange);
                        o.addProperty("contractNo", k.code);
                        o.addProperty("content", "Last trading day of " + k.nameEn());
                        entries.add(o);
                    }
                }
            } else if (type == 2) {
                for (String status : new String[]{"A", "W", "L"}) {
                    for (JsonObject ipo : stocks.ipoList(status, null)) {
                        String iso = d.format(Clock.ISO_DAY);
                        String what = Data.str(ipo, "startTime").startsWith(iso) ? "subscription opens"
                                : Data.str(ipo, "endTime").startsWith(iso) ? "subscription closes"
                                : Data.str(ipo, "listDay").equals(iso) ? "listing day" : null;
                        if (what != null) {
                            JsonObject o = new JsonObject();
                            o.addProperty("exchangeNo", Data.str(ipo, "exchangeNo"));
                            o.addProperty("contractNo", Data.str(ipo, "commodityNo"));
                            o.addProperty("content", Data.str(ipo, "nameEn") + ": " + what);
                            entries.add(o);
                        }
                    }
                }
            } else {
                String md = d.format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"));
                for (JsonElement e : calendar.getAsJsonArray("holidays")) {
                    if (Data.str(e.getAsJsonObject(), "monthDay").equals(md)) {
                        entries.add(entry(e.getAsJsonObject()));
                    }
                }
            }
            if (entries.size() > 0) {
                days.put(d, entries);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<LocalDate, JsonArray> e : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("date", e.getKey().format(Clock.ISO_DAY));
            o.add("data3", e.getValue());
            rows.add(o);
        }
        int page = Math.max(1, parse(c.q("current"), 1));
        int size = Math.max(1, parse(c.q("size"), 20));
        JsonArray data2 = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            data2.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("data2", data2);
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", data);
        return Reply.json(o);
    }

    private static JsonObject entry(JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("exchangeNo", Data.str(e, "exchangeNo"));
        o.addProperty("contractNo", Data.str(e, "contractNo"));
        o.addProperty("content", Data.str(e, "content"));
        return o;
    }

    // ---- feedback ----

    /**
     * operate/sendmail/nocheck?phone (multipart appType, mobile, content, file0..n): keeps the
     * mail; refuses one without content.
     */
    synchronized Reply mail(Call c) {
        Map<String, Multipart.Part> parts = Multipart.parse(c.body, c.contentType);
        Map<String, String> mail = new LinkedHashMap<>();
        mail.put("phone", c.q("phone"));
        for (String name : new String[]{"appType", "mobile", "content"}) {
            Multipart.Part p = parts.get(name);
            mail.put(name, p == null ? "" : new String(p.data, StandardCharsets.UTF_8));
        }
        StringBuilder files = new StringBuilder();
        for (Multipart.Part p : parts.values()) {
            if (p.fileName != null) {
                files.append(files.length() == 0 ? "" : ",").append(p.fileName).append(" (").append(p.data.length).append(" bytes)");
            }
        }
        mail.put("files", files.toString());
        if (mail.get("content").trim().isEmpty()) {
            return Reply.oldFail("Please describe the problem");
        }
        mails.add(mail);
        System.out.println("[HTTP stand-in] feedback from " + mail.get("mobile") + ": " + mail.get("content") + " " + mail.get("files"));
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.addProperty("resp", "ok");
        return Reply.json(o);
    }
}
