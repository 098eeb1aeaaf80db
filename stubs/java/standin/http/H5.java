// Part of the stand-in for the broker's HTTP servers (standin.http.HttpStandIn): the H5 pages the
// app opens in its web views (articles, courses, IPO lists, the market data subscription page and
// the broker's other pages).
package standin.http;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/** Simple HTML pages made from the stand-in's state. */
final class H5 {
    private H5() {
    }

    static Reply page(HttpStandIn s, String path, Call c) {
        if (path.startsWith("news/") && path.endsWith(".html")) {
            JsonObject a = s.news().find(path.substring(5, path.length() - 5));
            if (a == null) {
                return Reply.status(404, "no such article");
            }
            return Reply.html(html(Data.str(a, "title"), "<p><i>" + esc(Data.str(a, "author")) + " &middot; "
                    + esc(Data.str(a, "releaseTime")) + "</i></p><p>" + esc(Data.str(a, "content")) + "</p>"));
        }
        if (path.startsWith("course/") && path.endsWith(".html")) {
            String id = path.substring(7, path.length() - 5);
            JsonObject course = s.news().course(id);
            if (course == null) {
                return Reply.status(404, "no such course");
            }
            return Reply.html(html(Data.str(course, "intro"), "<video controls src=\"" + s.root() + "media/course-" + esc(id)
                    + ".mp4\"></video><p>Studied " + course.get("studyTimes").getAsInt() + " times.</p>"));
        }
        if (path.startsWith("ipo/mobile/newipo/")) {
            String kind = path.substring("ipo/mobile/newipo/".length());
            String status = kind.startsWith("subscribe") ? "A" : kind.startsWith("wait") ? "W" : "L";
            String title = "A".equals(status) ? "Open for subscription" : "W".equals(status) ? "Waiting to list" : "Listed";
            List<JsonObject> list = s.stocks().ipoList(status, c.q("exchangeNo"));
            StringBuilder sb = new StringBuilder("<table><tr><th>Code</th><th>Name</th><th>Price</th><th>Subscription</th><th>Listing</th></tr>");
            for (JsonObject ipo : list) {
                sb.append("<tr><td>").append(esc(Data.str(ipo, "commodityNo"))).append("</td><td>")
                        .append(esc(Data.str(ipo, "nameEn"))).append("</td><td>")
                        .append(Data.str(ipo, "priceMin")).append(" - ").append(Data.str(ipo, "priceMax")).append(' ')
                        .append(esc(Data.str(ipo, "currencyNo"))).append("</td><td>")
                        .append(esc(Data.str(ipo, "startTime"))).append(" to ").append(esc(Data.str(ipo, "endTime")))
                        .append("</td><td>").append(esc(Data.str(ipo, "listDay"))).append("</td></tr>");
            }
            if (list.isEmpty()) {
                sb.append("<tr><td colspan=\"5\">None</td></tr>");
            }
            return Reply.html(html(title, sb.append("</table>").toString()));
        }
        if (path.startsWith("subscribe/")) {
            return subscription(s, c);
        }
        String name = path.contains("/") ? path.substring(path.lastIndexOf('/') + 1) : path;
        if (name.isEmpty() || !name.endsWith(".html")) {
            return Reply.status(404, "no such page");
        }
        return Reply.html(html(name.substring(0, name.length() - 5), "<p>This page of the broker is not available here.</p>"));
    }

    /** The member's market data subscriptions: every one unpaid; nothing can be bought here. */
    private static Reply subscription(HttpStandIn s, Call c) {
        Map<String, String> q = c.query;
        Members.Member m = null;
        String token = q.get("token");
        if (token != null && !token.isEmpty()) {
            Call withAuth = new Call("GET", c.path, "", Map.of("Authorization", List.of("bearer " + token)), new byte[0]);
            m = s.members().session(withAuth);
        }
        if (m == null) {
            return Reply.html(html("Market data", "<p>Please sign in to the member centre first.</p>"));
        }
        StringBuilder sb = new StringBuilder("<p>" + esc(m.nickname) + "</p><table>");
        synchronized (s.members()) {
            for (Map.Entry<String, String> e : m.subscription.entrySet()) {
                sb.append("<tr><td>").append(esc(e.getKey())).append("</td><td>")
                        .append("1".equals(e.getValue()) ? "subscribed" : "not subscribed").append("</td></tr>");
            }
        }
        sb.append("</table><p>Subscriptions cannot be bought here.</p>");
        return Reply.html(html("Market data", sb.toString()));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
