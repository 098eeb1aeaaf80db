// Part of the stand-in for the broker's HTTP servers (standin.http.HttpStandIn): the member
// server (sign-in, registration, password, profile, social accounts, subscription, watchlist
// groups and collected news).
package standin.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Members and their sessions. A picture captcha guards each SMS code request; the SMS codes it
 * issues (printed, as a text message would be sent) are checked at sign-in, registration,
 * password reset and social binding, are valid for a few minutes and serve once. Passwords and
 * social open ids arrive AES-encrypted, captcha answers leave DES-encrypted, with the keys the
 * member server shares with the app.
 */
final class Members {
    /** One member account. */
    static final class Member {
        final int userId;
        final String phone;
        String areaCode;
        String nickname;
        String avatar = "";
        /** The password, or null while none is set. */
        String password;
        /** Platform (wechat, qq, weibo, google, facebook) to open id, and to nickname. */
        final Map<String, String> social = new LinkedHashMap<>();
        final Map<String, String> socialNames = new LinkedHashMap<>();
        /** Subscription key to value ("0" unpaid). */
        final Map<String, String> subscription = new LinkedHashMap<>();
        final List<JsonObject> groups = new ArrayList<>();
        final Set<String> collectedNews = new LinkedHashSet<>();

        Member(int userId, String phone) {
            this.userId = userId;
            this.phone = phone;
        }
    }

    private static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    // The keys the member server shares with the app: AES for passwords and open ids it receives,
    // DES (CBC, with this IV) for the captcha answer it sends.
    private static final byte[] AES_KEY = "memberHttpAesKey".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] AES_IV = "memberHttpAesIv1".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] DES_KEY = "PLACEHOLDER_KEY".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] DES_IV = {0x7C, 0x2F, 0x16, 0x1B, (byte) 0x99, (byte) 0x82, (byte) 0xF1, (byte) 0xF2};
    private static final String CAPTCHA_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Map<String, Member> byPhone = new LinkedHashMap<>();
    private final Map<String, String> captchas = new LinkedHashMap<>();
    private final Map<String, Code> smsCodes = new LinkedHashMap<>();
    private final Map<String, Integer> accessTokens = new LinkedHashMap<>();
    private final Map<String, Integer> refreshTokens = new LinkedHashMap<>();
    private final List<String> subscriptionKeys = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final Clock clock;
    private final long codeMillis;
    private int nextUserId = 2001;
    private int nextGroupId = 1;
    /** The text messages sent, newest last ("+65 91234567: 123456 (login)"). */
    final List<String> sentMessages = new ArrayList<>();

    Members(Clock clock) {
        this.clock = clock;
        JsonObject data = Data.read("members.json");
        for (JsonElement e : data.getAsJsonArray("subscriptionKeys")) {
            subscriptionKeys.add(e.getAsString());
        }
        codeMillis = Data.integer(data, "smsCodeMinutes", 5) * 60_000L;
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            Member member = new Member(m.get("userId").getAsInt(), Data.str(m, "phone"));
            member.areaCode = Data.str(m, "areaCode");
            member.nickname = Data.str(m, "nickname");
            member.password = Data.str(m, "password").isEmpty() ? null : Data.str(m, "password");
            for (Map.Entry<String, JsonElement> s : m.getAsJsonObject("social").entrySet()) {
                member.social.put(s.getKey(), s.getValue().getAsString());
            }
            unpaid(member);
            byPhone.put(member.phone, member);
        }
    }

    private void unpaid(Member member) {
        for (String key : subscriptionKeys) {
            member.subscription.put(key, "0");
        }
    }

    synchronized Member member(String phone) {
        return byPhone.get(phone);
    }

    /** The code last sent to phone for the purpose (login, register, findPassword), or null. */
    synchronized String lastCode(String phone, String type) {
        Code c = smsCodes.get(phone + "|" + type);
        return c == null ? null : c.code;
    }

    /** The answer of the captcha shown for randomStr, or null. */
    synchronized String captchaAnswer(String randomStr) {
        return captchas.get(randomStr);
    }

    // ---- captcha and SMS ----

    /** notification/mobile/captchaImage?randomStr: a new four-letter picture captcha. */
    synchronized Reply captcha(Call c) throws Exception {
        String randomStr = c.q("randomStr");
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            answer.append(CAPTCHA_LETTERS.charAt(random.nextInt(CAPTCHA_LETTERS.length())));
        }
        captchas.put(randomStr, answer.toString());
        JsonObject data = new JsonObject();
        data.addProperty("img", "data:image/png;base64," + Base64.getEncoder().encodeToString(picture(answer.toString())));
        data.addProperty("verifyCode", desEncrypt(answer.toString()));
        return Reply.baseBean(0, "ok", data);
    }

    /**
     * notification/mobile/sendSmsCode?areaCode&mobile&type&randomStr&code: checks the phone
     * number and the captcha answer, then sends a six-digit code.
     */
    synchronized Reply sendSms(Call c) {
        String phone = c.q("mobile").trim();
        String type = c.q("type");
        if (phone.isEmpty()) {
            return Reply.baseBean(1, "Please enter the phone number", null);
        }
        String answer = captchas.get(c.q("randomStr"));
        if (answer == null || !answer.equalsIgnoreCase(c.q("code").trim())) {
            return Reply.baseBean(1, "The picture code is wrong", null);
        }
        captchas.remove(c.q("randomStr"));
        // A code of type register also serves to bind a social account to a registered phone
        // number, so only the registration itself refuses a known number.
        Member m = byPhone.get(phone);
        if ("findPassword".equals(type) && m == null) {
            return Reply.baseBean(1, "This phone number is not registered", null);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "|" + type, new Code(code, System.currentTimeMillis() + codeMillis));
        String message = "+" + c.q("areaCode") + " " + phone + ": " + code + " (" + type + ")";
        sentMessages.add(message);
        System.out.println("[HTTP stand-in] SMS to " + message);
        return Reply.baseBean(0, "ok", null);
    }

    /**
     * Checks the SMS code of phone for type; the refusal message, or null if right. useUp: the code
     * serves once and is removed, also when it expired; otherwise it is only checked (the first
     * step of the password reset) and an expired one counts as wrong.
     */
    private String checkCode(String phone, String type, String code, boolean useUp) {
        if (phone == null || phone.trim().isEmpty()) {
            return "Please enter the phone number";
        }
        String key = phone.trim() + "|" + type;
        Code sent = smsCodes.get(key);
        if (sent == null || code == null || !sent.code.equals(code.trim())) {
            return "The verification code is wrong";
        }
        if (System.currentTimeMillis() > sent.expires) {
            if (!useUp) {
                return "The verification code is wrong";
            }
            smsCodes.remove(key);
            return "The verification code has expired";
        }
        if (useUp) {
            smsCodes.remove(key);
        }
        return null;
    }

    // ---- sign-in ----

    /** auth/oauth/token: SMS code, password, social account or refresh token. */
    synchronized Reply token(Call c) {
        Map<String, String> f = c.form();
        String grant = f.getOrDefault("grant_type", "");
        String type = f.getOrDefault("type", "");
        if ("refresh_token".equals(grant)) {
            Integer id = refreshTokens.remove(f.getOrDefault("refresh_token", ""));
            Member m = id == null ? null : byId(id);
            return m == null ? user(1, "Please sign in again", null) : user(0, "ok", m);
        }
        if ("sms_code".equals(type)) {
            String phone = f.getOrDefault("username", "").trim();
            Member m = byPhone.get(phone);
            if (phone.isEmpty()) {
                return user(1, "Please enter the phone number", null);
            }
            if (m == null) {
                return user(400, "This phone number is not registered. Register now?", null);
            }
            String refusal = checkCode(phone, "login", f.get("code"), true);
            return refusal != null ? user(1, refusal, null) : user(0, "ok", m);
        }
        if (type.startsWith("app_")) {
            String platform = type.substring(4);
            String openid = aesDecrypt(f.getOrDefault("password", ""));
            if (openid == null || !openid.equals(f.getOrDefault("username", ""))) {
                return user(1, "The sign-in could not be verified", null);
            }
            for (Member m : byPhone.values()) {
                if (openid.equals(m.social.get(platform))) {
                    return user(0, "ok", m);
                }
            }
            return user(-3, "Please bind a phone number", null);
        }
        String account = f.getOrDefault("username", "").trim();
        String password = aesDecrypt(f.getOrDefault("password", ""));
        Member m = byPhone.get(account);
        if (m == null || m.password == null || password == null || !m.password.equals(password)) {
            return user(1, "The account or password is wrong", null);
        }
        return user(0, "ok", m);
    }

    private Reply user(int code, String msg, Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (m != null) {
            String access = UUID.randomUUID().toString();
            String refresh = UUID.randomUUID().toString();
            accessTokens.put(access, m.userId);
            refreshTokens.put(refresh, m.userId);
            o.addProperty("access_token", access);
            o.addProperty("refresh_token", refresh);
            o.addProperty("user_id", m.userId);
            o.addProperty("username", m.phone);
            o.addProperty("nickname", m.nickname);
            o.addProperty("avatar", m.avatar);
        }
        return Reply.json(o);
    }

    private Member byId(int id) {
        for (Member m : byPhone.values()) {
            if (m.userId == id) {
                return m;
            }
        }
        return null;
    }

    /** The member of the call's bearer token, or null (the answer is then code 467). */
    synchronized Member session(Call c) {
        String token = c.bearer();
        Integer id = token == null ? null : accessTokens.get(token);
        return id == null ? null : byId(id);
    }

    static Reply expired() {
        return Reply.baseBean(467, "Please sign in again", null);
    }

    /** auth/token/logout. */
    synchronized Reply logout(Call c) {
        String token = c.bearer();
        if (token == null || accessTokens.remove(token) == null) {
            return expired();
        }
        return Reply.baseBean(0, "ok", null);
    }

    // ---- registration and passwords ----

    /**
     * live/sysAppUser/register: registration with phone and SMS code (registerType phone), or the
     * binding of a social account to a phone number (registerType wechat, qq, ...), which
     * registers the phone number when it is new.
     */
    synchronized Reply register(Call c) {
        JsonObject b = c.json();
        String phone = Data.str(b, "phone").trim();
        String registerType = Data.str(b, "registerType");
        if (phone.isEmpty()) {
            return Reply.baseBean(1, "Please enter the phone number", null);
        }
        Member existing = byPhone.get(phone);
        if ("phone".equals(registerType) && existing != null) {
            return Reply.baseBean(1, "This phone number is already registered", null);
        }
        String refusal = checkCode(phone, "register", Data.str(b, "code"), true);
        if (refusal != null) {
            return Reply.baseBean(1, refusal, null);
        }
        Member m = existing;
        if (m == null) {
            m = new Member(nextUserId++, phone);
            m.nickname = "Member " + phone.substring(Math.max(0, phone.length() - 4));
            unpaid(m);
            byPhone.put(phone, m);
        }
        if (!"phone".equals(registerType)) {
            String platform = registerType;
            String openid = Data.str(b, openidField(platform));
            if (openid.isEmpty()) {
                return Reply.baseBean(1, "The social account is missing", null);
            }
            for (Member other : byPhone.values()) {
                if (other != m && openid.equals(other.social.get(platform))) {
                    return Reply.baseBean(1, "This account is bound to another member", null);
                }
            }
            m.social.put(platform, openid);
            JsonObject info = b.has(infoField(platform)) && b.get(infoField(platform)).isJsonObject()
                    ? b.getAsJsonObject(infoField(platform)) : new JsonObject();
            m.socialNames.put(platform, Data.str(info, "nickname"));
        }
        return Reply.baseBean(0, "ok", null);
    }

    private static String openidField(String platform) {
        switch (platform) {
            case "wechat":
                return "wxOpenid";
            case "qq":
                return "qqOpenid";
            case "weibo":
                return "wbOpenid";
            case "google":
                return "googleOpenid";
            default:
                return "faceBookOpenid";
        }
    }

    private static String infoField(String platform) {
        switch (platform) {
            case "wechat":
                return "wechatUserInfo";
            case "qq":
                return "qqUserInfo";
            case "weibo":
                return "weiBoUserInfo";
            case "google":
                return "googleUserInfo";
            default:
                return "faceBookUserInfo";
        }
    }

    /** live/sysAppUser/findPassWordValidate: the phone number and its findPassword code. */
    synchronized Reply findPasswordValidate(Call c) {
        JsonObject b = c.json();
        String phone = Data.str(b, "mobile").trim();
        if (!phone.isEmpty() && byPhone.get(phone) == null) {
            return Reply.baseBean(1, "This phone number is not registered", null);
        }
        String refusal = checkCode(phone, "findPassword", Data.str(b, "code"), false);
        return refusal != null ? Reply.baseBean(1, refusal, null) : Reply.baseBean(0, "ok", null);
    }

    /** live/sysAppUser/findPassword: the same phone number and code with the new password twice. */
    synchronized Reply findPassword(Call c) {
        JsonObject b = c.json();
        String phone = Data.str(b, "mobile").trim();
        Member m = byPhone.get(phone);
        if (m == null) {
            return Reply.baseBean(1, "This phone number is not registered", null);
        }
        return replacePassword(m, b, phone, "The password has been reset");
    }

    /**
     * Sets the new password the body gives twice (password, secondPassword); with a phone number,
     * once the new password passed, the body's findPassword SMS code of it must be right and is used
     * up. The answer, done its message.
     */
    private Reply replacePassword(Member m, JsonObject b, String phone, String done) {
        String refusal = newPassword(Data.str(b, "password"), Data.str(b, "secondPassword"));
        if (refusal == null && phone != null) {
            refusal = checkCode(phone, "findPassword", Data.str(b, "code"), true);
        }
        if (refusal != null) {
            return Reply.baseBean(1, refusal, null);
        }
        m.password = aesDecrypt(Data.str(b, "password"));
        return Reply.baseBean(0, done, null);
    }

    /** The refusal of a new password given twice (AES), or null. */
    private String newPassword(String first, String second) {
        String a = aesDecrypt(first);
        String b = aesDecrypt(second);
        if (a == null || b == null || a.isEmpty()) {
            return "Please enter the new password";
        }
        if (!a.equals(b)) {
            return "The two passwords differ";
        }
        if (a.length() < 6 || a.length() > 20) {
            return "The password must have 6 to 20 characters";
        }
        return null;
    }

    /** live/sysAppUser/setPassword (no password yet). */
    synchronized Reply setPassword(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        JsonObject b = c.json();
        if (m.password != null) {
            return Reply.baseBean(1, "A password is already set", null);
        }
        return replacePassword(m, b, null, "The password has been set");
    }

    /** live/sysAppUser/changePassword. */
    synchronized Reply changePassword(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        JsonObject b = c.json();
        String old = aesDecrypt(Data.str(b, "oldPassword"));
        if (m.password == null || !m.password.equals(old)) {
            return Reply.baseBean(1, "The current password is wrong", null);
        }
        return replacePassword(m, b, null, "The password has been changed");
    }

    // ---- profile, social accounts, subscription ----

    synchronized Reply userInfo(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        JsonObject d = new JsonObject();
        d.addProperty("userNo", String.valueOf(m.userId));
        d.addProperty("nickname", m.nickname);
        d.addProperty("phone", m.phone);
        // only whether a password is set, never the password
        d.addProperty("password", m.password == null ? "" : "******");
        d.addProperty("wxOpenid", m.social.getOrDefault("wechat", ""));
        d.addProperty("wechatNickname", m.socialNames.getOrDefault("wechat", ""));
        d.addProperty("qqOpenid", m.social.getOrDefault("qq", ""));
        d.addProperty("qqNickname", m.socialNames.getOrDefault("qq", ""));
        d.addProperty("wbOpenid", m.social.getOrDefault("weibo", ""));
        d.addProperty("weiBoNickName", m.socialNames.getOrDefault("weibo", ""));
        d.addProperty("googleOpenid", m.social.getOrDefault("google", ""));
        d.addProperty("googleNickname", m.socialNames.getOrDefault("google", ""));
        d.addProperty("facebookOpenid", m.social.getOrDefault("facebook", ""));
        d.addProperty("facebookNickname", m.socialNames.getOrDefault("facebook", ""));
        return Reply.baseBean(0, "ok", d);
    }

    synchronized Reply modifyNickname(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        String nickname = c.q("nickname").trim();
        if (nickname.isEmpty() || nickname.length() > 20) {
            return Reply.baseBean(1, "The nickname must have 1 to 20 characters", null);
        }
        m.nickname = nickname;
        return Reply.baseBean(0, "ok", null);
    }

    synchronized Reply bindSocial(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        JsonObject b = c.json();
        String platform = Data.str(b, "boundSocialType");
        JsonObject info = b.has(infoField(platform)) && b.get(infoField(platform)).isJsonObject()
                ? b.getAsJsonObject(infoField(platform)) : new JsonObject();
        String openid = Data.str(info, "openid");
        if (openid.isEmpty()) {
            return Reply.baseBean(1, "The social account is missing", null);
        }
        for (Member other : byPhone.values()) {
            if (other != m && openid.equals(other.social.get(platform))) {
                return Reply.baseBean(1, "This account is bound to another member", null);
            }
        }
        m.social.put(platform, openid);
        m.socialNames.put(platform, Data.str(info, "nickname"));
        return Reply.baseBean(0, "ok", null);
    }

    synchronized Reply unbindSocial(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        String platform = c.q("socialType");
        if (!c.q("openid").equals(m.social.get(platform))) {
            return Reply.baseBean(1, "This account is not bound", null);
        }
        m.social.remove(platform);
        m.socialNames.remove(platform);
        return Reply.baseBean(0, "ok", null);
    }

    /** live/sysAppUser/getUserSubscribeInfo: the member's market data subscription (unpaid). */
    synchronized Reply subscription(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        JsonObject map = new JsonObject();
        for (Map.Entry<String, String> e : m.subscription.entrySet()) {
            map.addProperty(e.getKey(), e.getValue());
        }
        JsonObject d = new JsonObject();
        d.add("userSubscribeInfoMap", map);
        return Reply.baseBean(0, "ok", d);
    }

    // ---- watchlist groups ----

    synchronized Reply groups(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : m.groups) {
            list.add(g.deepCopy());
        }
        return Reply.baseBean(0, "ok", list);
    }

    /** Adds one group ({"groupName","groupCommodities",...}); data: its new id. */
    synchronized Reply addGroup(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        return Reply.baseBean(0, "ok", addGroup(m, c.json()));
    }

    /** Adds a list of groups; data: their new ids in order. */
    synchronized Reply addGroups(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        JsonArray ids = new JsonArray();
        JsonElement body = c.jsonValue();
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                ids.add(addGroup(m, e.getAsJsonObject()));
            }
        }
        return Reply.baseBean(0, "ok", ids);
    }

    private int addGroup(Member m, JsonObject g) {
        String name = Data.str(g, "groupName");
        for (JsonObject existing : m.groups) {
            if (Data.str(existing, "groupName").equals(name)) {
                existing.addProperty("groupCommodities", Data.str(g, "groupCommodities").trim());
                existing.addProperty("updateTime", clock.now());
                return existing.get("groupId").getAsInt();
            }
        }
        JsonObject row = new JsonObject();
        int id = nextGroupId++;
        row.addProperty("groupId", id);
        row.addProperty("groupName", name);
        row.addProperty("groupCommodities", Data.str(g, "groupCommodities").trim());
        row.addProperty("sort", m.groups.size() + 1);
        row.addProperty("userId", m.userId);
        row.addProperty("createTime", clock.now());
        row.addProperty("updateTime", clock.now());
        m.groups.add(row);
        return id;
    }

    /** Renames a group or replaces its contracts (one group), or several groups at once (a list). */
    synchronized Reply updateGroups(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        JsonElement body = c.jsonValue();
        List<JsonObject> changes = new ArrayList<>();
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                changes.add(e.getAsJsonObject());
            }
        } else if (body.isJsonObject()) {
            changes.add(body.getAsJsonObject());
        }
        int changed = 0;
        for (JsonObject g : changes) {
            int id = Data.integer(g, "groupId", 0);
            for (JsonObject existing : m.groups) {
                if (existing.get("groupId").getAsInt() == id) {
                    existing.addProperty("groupName", Data.str(g, "groupName"));
                    existing.addProperty("groupCommodities", Data.str(g, "groupCommodities").trim());
                    existing.addProperty("updateTime", clock.now());
                    changed++;
                }
            }
        }
        return Reply.baseBean(0, "ok", changed);
    }

    synchronized Reply deleteGroup(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        int id;
        try {
            id = Integer.parseInt(c.q("groupId").trim());
        } catch (NumberFormatException e) {
            return Reply.baseBean(1, "No such group", 0);
        }
        boolean removed = m.groups.removeIf(g -> g.get("groupId").getAsInt() == id);
        return removed ? Reply.baseBean(0, "ok", 1) : Reply.baseBean(1, "No such group", 0);
    }

    // ---- collected news ----

    synchronized Reply collectStatus(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        return Reply.baseBean(0, "ok", m.collectedNews.contains(c.q("newId")));
    }

    synchronized Reply collect(Call c, News news) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        String id = Data.str(c.json(), "newId");
        if (news.find(id) == null) {
            return Reply.baseBean(1, "No such article", null);
        }
        m.collectedNews.add(id);
        return Reply.baseBean(0, "ok", null);
    }

    synchronized Reply uncollect(Call c) {
        Member m = session(c);
        if (m == null) {
            return expired();
        }
        JsonObject b = c.json();
        if (b.has("newIds") && b.get("newIds").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("newIds")) {
                m.collectedNews.remove(e.getAsString());
            }
        }
        return Reply.baseBean(0, "ok", null);
    }

    synchronized List<String> collected(Member m) {
        List<String> newestFirst = new ArrayList<>(m.collectedNews);
        java.util.Collections.reverse(newestFirst);
        return newestFirst;
    }

    // ---- the shared ciphers ----

    static String aesDecrypt(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"), new IvParameterSpec(AES_IV));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String desEncrypt(String text) throws Exception {
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(DES_IV));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** A PNG of the captcha text on a light background with a few lines across. */
    private byte[] picture(String text) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(0x9AA7B8));
        for (int i = 0; i < 4; i++) {
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(0x1F3A5F + random.nextInt(0x30) * 0x10101));
            g.drawString(String.valueOf(text.charAt(i)), 10 + i * 26, 32 + random.nextInt(6) - 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
