// Part of the stand-in for the broker's trade servers: the international futures trade server
// (live accounts under the key FutureTrade, simulated ones under MoniFutureTrade).
package standin.trade;

import standin.market.Contract;
import standin.market.MarketData;
import standin.market.Quote;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One international futures trade server: its connections, each with its encrypted session
 * ({@link SessionCipher}), and the accounts of its kind (live or moni) from the data file.
 * <p>
 * Requests are dispatched by message code ({@link Session#handlers}). Each account's cloud
 * conditional orders (TJ*) and stop-loss/take-profit orders (YS*) live in its {@link ConditionBook},
 * fired by the same loop that matches resting orders.
 * <p>
 * Replies and pushes (all NetInfo envelopes, record layouts in {@link Wire}):
 * <ul>
 * <li>LOGIN001: success with one LOGIN_REPLY record a currency account, no paid market-data flag
 * set; isFirstLogin "1" when the account asks for the new-device check and the device is not
 * verified (until GetVerifyQuestionList, ReqVerifyCode and SafeVerify have passed, nothing else
 * is served); refused with 10003 for an unknown account, 10002 for a wrong password. Then, when
 * the account logged in before, GetLoginHistoryList with the latest earlier login (LoginType 1).
 * A terminal logged in with the same account gets LOGIN002 and is logged out.</li>
 * <li>ReqVerifyCode: a new code to the account's mobile (the outbox, {@link #smsSentTo}).
 * SafeVerify: refused with 60001 for a wrong question or answer, 60002 for a wrong SMS code;
 * passed, it answers with the check's record and, when a login waits for the check, again with
 * the login records.</li>
 * <li>ORDER001: SYSTEMNO (the system number for the local number), ORDER001 (the order), then as
 * it fills ORDERSTA, FILCST01, HOLDSTAT, ACNTLAST; refused with the ledger's codes.</li>
 * <li>MODIFY01 and CANCEL01: MODIFY01 with the changed order, CANCST01 with the cancel time; each
 * followed by ACNTLAST.</li>
 * <li>Lists: SEARCHHT (positions), SEARCHGD (working orders), ORDERLST (orders, the latest N when
 * todayCanUse is "L" and systemCode N), FILLLIST, TFLLINFO (fills by contract and side),
 * DEPOSTAT (funds), CRNYLIST (currencies), GetFeeList, TJLIST01 (conditions) and YSLIST01 (stops).</li>
 * <li>TJSETREQ (the condition with its tjSequence), TJDELREQ (conditionNo@status), YSSET001 (the stop
 * with its yingsunNo), YSDEL001 (yingsunNo@status); refused with the ledger's codes. A fired
 * condition or stop is answered like an order: ORDER001 under its local number (tjLocalNo, or "YS"
 * and the yingsunNo), then the order's pushes; a refused condition order gives ORDER004 with the
 * code, a refused stop order YSSET001 with status 9; a filled condition with a stop-loss or
 * take-profit gives YSSET001 with its new stop.</li>
 * <li>MODIFYPW (old password checked, 50001 when wrong), UNLOGIN1 (logs out, no answer).</li>
 * </ul>
 */
final class FuturesServer extends TradeServer<FuturesServer.Session> {

    static final String ERR_PASSWORD = "10002";
    static final String ERR_NO_ACCOUNT = "10003";
    static final String ERR_OLD_PASSWORD = "50001";
    static final String ERR_NEW_PASSWORD = "50002";
    static final String ERR_ANSWER = "60001";
    static final String ERR_SMS_CODE = "60002";

    static final boolean DEBUG = Boolean.getBoolean("standin.trade.debug");
    private final SecureRandom random = new SecureRandom();
    /** SMS codes sent, by mobile number (the stand-in's outbox). */
    private final Map<String, String> smsSent = Collections.synchronizedMap(new HashMap<>());
    /** Each account's conditions and stops. */
    private final Map<Accounts.Account, ConditionBook> books = new java.util.concurrent.ConcurrentHashMap<>();

    FuturesServer(String key, String kind, Accounts accounts) {
        super(key, kind, accounts);
    }

    @Override
    Session session(Socket socket) throws IOException {
        return new Session(socket);
    }

    /** The SMS code last sent to a mobile number, or null. */
    String smsSentTo(String mobile) {
        return smsSent.get(mobile);
    }

    /** Resting orders, then conditions and stops, meet the moving prices. */
    @Override
    void match(Accounts.Account a) {
        a.ledger.match(System.currentTimeMillis());
        book(a).check(System.currentTimeMillis(), sink(a));
    }

    private ConditionBook book(Accounts.Account a) {
        return books.computeIfAbsent(a, ConditionBook::new);
    }

    /** Where a fired condition or stop of an account is told: its logged-in terminals. */
    private ConditionBook.Sink sink(Accounts.Account a) {
        return new ConditionBook.Sink() {
            @Override
            public void placed(Ledger.Order o) {
                for (Session s : sessions) {
                    if (s.loggedIn && s.account == a) {
                        Wire.Msg m = new Wire.Msg("ORDER001").ok().body(s.orderRecord(o, true).text());
                        m.clientNo = a.client;
                        m.accountNo = o.accountNo;
                        m.localSystemCode = o.localNo;
                        m.systemCode = o.systemNo;
                        s.send(m);
                    }
                }
            }

            @Override
            public void push(Wire.Msg m) {
                m.clientNo = a.client;
                for (Session s : sessions) {
                    if (s.loggedIn && s.account == a) {
                        s.send(m);
                    }
                }
            }
        };
    }

    private interface Handler {
        void handle(Wire.Msg m) throws Exception;
    }

    /** One connection. */
    final class Session extends TradeServer.Session implements Ledger.Listener {
        private final SessionCipher cipher = new SessionCipher();
        private final Map<String, Handler> handlers = new LinkedHashMap<>();
        private volatile Accounts.Account account;
        private volatile boolean verifying;
        private volatile boolean loggedIn;
        private String device = "";
        private String computer = "";

        Session(Socket socket) throws IOException {
            super(FuturesServer.this, socket);
            handlers.put("REQ_PUBLIC_KEY", this::publicKey);
            handlers.put("SEND_KEY", this::sessionKey);
            handlers.put("ReEnpt", this::webKey);
            handlers.put("LOGIN001", this::login);
            handlers.put("GetVerifyQuestionList", this::questions);
            handlers.put("ReqVerifyCode", this::sendSmsCode);
            handlers.put("SafeVerify", this::verifyDevice);
            handlers.put("UNLOGIN1", this::logout);
            // the rest needs a completed login
            handlers.put("SetVerifyQA", this::setQuestion);
            handlers.put("MODIFYPW", this::changePassword);
            handlers.put("ORDER001", this::order);
            handlers.put("MODIFY01", this::modify);
            handlers.put("CANCEL01", this::cancel);
            handlers.put("SEARCHHT", this::positions);
            handlers.put("SEARCHGD", this::workingOrders);
            handlers.put("ORDERLST", this::orders);
            handlers.put("FILLLIST", this::fills);
            handlers.put("TFLLINFO", this::fillTotals);
            handlers.put("DEPOSTAT", this::funds);
            handlers.put("CRNYLIST", this::currencies);
            handlers.put("GetFeeList", this::feeList);
            handlers.put("TJLIST01", this::conditionList);
            handlers.put("YSLIST01", this::stopList);
            handlers.put("TJSETREQ", this::setCondition);
            handlers.put("TJDELREQ", this::deleteCondition);
            handlers.put("YSSET001", this::setStop);
            handlers.put("YSDEL001", this::deleteStop);
        }

        /** Codes served before the login is complete. */
        private boolean open(String code) {
            switch (code) {
                case "REQ_PUBLIC_KEY":
                case "SEND_KEY":
                case "ReEnpt":
                case "LOGIN001":
                case "UNLOGIN1":
                    return true;
                case "GetVerifyQuestionList":
                case "ReqVerifyCode":
                case "SafeVerify":
                    return verifying || loggedIn;
                default:
                    return loggedIn;
            }
        }

        @Override
        void handle(byte[] body) throws Exception {
            String text;
            if (cipher.keyed()) {
                text = cipher.decrypt(body);
            } else if (new String(body, 0, Math.min(body.length, 6), StandardCharsets.US_ASCII).startsWith("{len=(")) {
                text = cipher.openKeyMessage(body);
            } else {
                text = new String(body, StandardCharsets.UTF_8);
            }
            Wire.Msg m = Wire.Msg.parse(text);
            if (DEBUG) System.out.println("[trade] " + key + " <- " + m.code + " " + m.infoT);
            Handler h = handlers.get(m.code);
            if (h == null || !open(m.code)) {
                System.out.println("[trade] " + key + " not served: " + m.code);
                return;
            }
            h.handle(m);
        }

        @Override
        void ended() {
            endLogin();
        }

        private void send(Wire.Msg m) {
            try {
                sendBody(cipher.keyed() ? cipher.encrypt(m.text()) : m.text().getBytes(StandardCharsets.UTF_8));
            } catch (GeneralSecurityException e) {
                drop();
            }
        }

        // ---- the encrypted session ----

        private void publicKey(Wire.Msg m) {
            Wire.Msg r = m.reply().ok();
            r.localSystemCode = cipher.modulus();
            r.systemCode = cipher.exponent();
            send(r);
        }

        private void sessionKey(Wire.Msg m) throws GeneralSecurityException {
            cipher.useKey(m.localSystemCode, m.systemCode);
            Wire.Msg r = new Wire.Msg("SEND_KEY").ok();
            r.localSystemCode = Wire.SUCCESS;
            send(r);
        }

        /** ReEnpt: a fresh AES key and IV (Base64) for what the app encrypts for the broker's web pages. */
        private void webKey(Wire.Msg m) {
            byte[] webKey = new byte[16];
            byte[] webIv = new byte[16];
            random.nextBytes(webKey);
            random.nextBytes(webIv);
            send(m.reply().ok().body(Base64.getEncoder().encodeToString(webKey) + "@" + Base64.getEncoder().encodeToString(webIv)));
        }

        // ---- login ----

        private void login(Wire.Msg m) {
            Wire.Rec req = Wire.Rec.parse(Wire.LOGIN, m.infoT);
            Accounts.Account a = accounts.find(kind, req.get("userId"));
            Wire.Msg r = m.reply();
            if (a == null) {
                send(r.error(ERR_NO_ACCOUNT));
                return;
            }
            if (!a.password.equals(req.get("userPwd"))) {
                send(r.error(ERR_PASSWORD));
                return;
            }
            endLogin();
            device = req.get("macAddress");
            computer = req.get("computerName");
            account = a;
            boolean firstLogin = a.deviceCheck && !a.devices.contains(device);
            verifying = firstLogin;
            r.clientNo = a.client;
            send(r.ok().body(Wire.Rec.join(loginRecords(a, firstLogin))));
            if (!firstLogin) {
                startTrading();
            }
        }

        private List<Wire.Rec> loginRecords(Accounts.Account a, boolean firstLogin) {
            List<Wire.Rec> records = new ArrayList<>();
            for (String currency : a.funds.keySet()) {
                Wire.Rec rec = new Wire.Rec(Wire.LOGIN_REPLY)
                        .set("userId", a.client).set("userName", a.name).set("userType", "0")
                        .set("accountNo", a.accountNo(currency)).set("isSimulation", "moni".equals(kind) ? "1" : "0")
                        .set("frontendPort", "0").set("FCurrencyNo", currency).set("FState", "0")
                        .set("FSelAll", "1").set("FStrategy", "1").set("FInner", "0").set("FYingSun", "1")
                        .set("FChaoDan", "0").set("FOption", "1")
                        // no paid market-data right: every exchange flag off
                        .set("FCMEMarket", "0").set("FCMECOMEXMarket", "0").set("FCMENYMEXMarket", "0")
                        .set("FCMECBTMarket", "0").set("ICEUSMarket", "0").set("ICEECMarket", "0")
                        .set("ICEEFMarket", "0").set("FHKEXMarket", "0").set("EurexMarket", "0")
                        .set("HKEXIsOverMaxTerminal", "0").set("HKEXOverMoney", "0")
                        .set("FMultiLogin", "0").set("isFirstLogin", firstLogin ? "1" : "0")
                        .set("userMobile", a.mobile).set("hasSetQA", a.hasQuestion() ? "1" : "0")
                        .set("existMac", a.devices.isEmpty() ? "0" : "1").set("isSubClient", "0")
                        .set("FUseSpan", "0").set("IsAutoSwap", "0").set("IsAutoAllocate", "0")
                        .set("NASDIsOverMaxTerminal", "0").set("NASDOverMoney", "0");
                records.add(rec);
            }
            return records;
        }

        /** The login is complete: the account's changes reach this terminal, others are sent away. */
        private void startTrading() {
            Accounts.Account a = account;
            verifying = false;
            loggedIn = true;
            for (Session other : sessions) {
                if (other != this && other.loggedIn && other.account == a) {
                    Wire.Msg kick = new Wire.Msg("LOGIN002").ok();
                    kick.clientNo = a.client;
                    kick.body(new Wire.Rec(Wire.LOGIN).set("userId", a.client).set("macAddress", device)
                            .set("computerName", computer).set("userType", "0").text());
                    other.send(kick);
                    other.endLogin();
                }
            }
            a.ledger.addListener(this);
            String from = remote();
            synchronized (a.loginHistory) {
                if (!a.loginHistory.isEmpty()) {
                    Wire.Msg history = new Wire.Msg("GetLoginHistoryList").ok();
                    history.clientNo = a.client;
                    history.body(new Wire.Rec(Wire.LOGIN_HISTORY).set("LoginType", "1")
                            .set("IpPort", a.loginHistory.get(a.loginHistory.size() - 1)).text());
                    send(history);
                }
                a.loginHistory.add(from);
            }
        }

        private void endLogin() {
            Accounts.Account a = account;
            if (a != null) {
                a.ledger.removeListener(this);
            }
            loggedIn = false;
            verifying = false;
        }

        private String remote() {
            InetSocketAddress address = (InetSocketAddress) socket.getRemoteSocketAddress();
            return address.getAddress().getHostAddress() + ":" + address.getPort();
        }

        private void logout(Wire.Msg m) {
            endLogin();
            account = null;
        }

        // ---- new-device check ----

        private void questions(Wire.Msg m) {
            List<Wire.Rec> records = new ArrayList<>();
            for (Accounts.Question q : accounts.questions) {
                records.add(new Wire.Rec(Wire.QUESTION).set("type", "1").set("id", q.id)
                        .set("question", q.zh).set("question_en", q.en));
            }
            send(m.reply().ok().body(Wire.Rec.join(records)));
        }

        private void sendSmsCode(Wire.Msg m) {
            Accounts.Account a = account;
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsSent.put(a.mobile, code);
            // In this stub, the code is only kept in smsSent and printed to standard output, so no
            // text message reaches the phone; the broker's server sends the code to the account's
            // mobile.
            System.out.println("[trade] " + key + " SMS to " + a.mobile + ": verification code " + code);
            send(m.reply().ok());
        }

        /** SafeVerify: type 1 answers the security question (QA its id or text), type 2 gives the SMS code. */
        private void verifyDevice(Wire.Msg m) {
            Accounts.Account a = account;
            Wire.Rec req = Wire.Rec.parse(Wire.VERIFY, m.infoT);
            Wire.Msg r = m.reply();
            if (!a.password.equals(req.get("UserPwd"))) {
                send(r.error(ERR_PASSWORD));
                return;
            }
            if ("2".equals(req.get("type"))) {
                String sent = smsSent.get(a.mobile);
                if (sent == null || !sent.equals(req.get("verifyCode"))) {
                    send(r.error(ERR_SMS_CODE));
                    return;
                }
                smsSent.remove(a.mobile);
            } else if (!a.hasQuestion() || !questionMatches(a, req.get("QA"))
                    || !a.answer.equalsIgnoreCase(req.get("answer"))) {
                send(r.error(ERR_ANSWER));
                return;
            }
            if ("1".equals(req.get("saveMac"))) {
                a.devices.add(device);
            }
            boolean wasVerifying = verifying;
            // First the check's result (the request's record, without the password), then, when a
            // login was waiting for it, a second reply with the login records that complete it.
            send(m.reply().ok().body(req.set("UserPwd", "").text()));
            if (wasVerifying) {
                send(r.ok().body(Wire.Rec.join(loginRecords(a, false))));
                startTrading();
            }
        }

        private boolean questionMatches(Accounts.Account a, String qa) {
            for (Accounts.Question q : accounts.questions) {
                if (q.id.equals(a.questionId)) {
                    return qa.equals(q.id) || qa.equals(q.zh) || qa.equals(q.en);
                }
            }
            return false;
        }

        private void setQuestion(Wire.Msg m) {
            Accounts.Account a = account;
            Wire.Rec req = Wire.Rec.parse(Wire.VERIFY, m.infoT);
            if (!a.password.equals(req.get("UserPwd"))) {
                send(m.reply().error(ERR_PASSWORD));
                return;
            }
            for (Accounts.Question q : accounts.questions) {
                String qa = req.get("QA");
                if (qa.equals(q.id) || qa.equals(q.zh) || qa.equals(q.en)) {
                    a.questionId = q.id;
                    a.answer = req.get("answer");
                    send(m.reply().ok());
                    return;
                }
            }
            send(m.reply().error(ERR_ANSWER));
        }

        private void changePassword(Wire.Msg m) {
            Accounts.Account a = account;
            Wire.Rec req = Wire.Rec.parse(Wire.PASSWORD, m.infoT);
            Wire.Msg r = m.reply().body(m.infoT);
            String newPassword = req.get("newPws");
            if (!a.password.equals(req.get("oldPws"))) {
                send(r.error(ERR_OLD_PASSWORD));
            } else if (newPassword.isEmpty() || newPassword.contains("@") || newPassword.contains("&")) {
                send(r.error(ERR_NEW_PASSWORD));
            } else {
                a.password = newPassword;
                send(r.ok());
            }
        }

        // ---- orders ----

        private void order(Wire.Msg m) {
            Accounts.Account a = account;
            Wire.Rec req = Wire.Rec.parse(Wire.ORDER, m.infoT);
            int priceType;
            try {
                priceType = Integer.parseInt(req.get("priceType"));
            } catch (NumberFormatException e) {
                priceType = 0;
            }
            Ledger.Order o;
            try {
                o = a.ledger.place(req.get("exchangeCode"), req.get("code"), m.localSystemCode, a.client,
                        req.get("buySale"), req.get("addReduce"), priceType, req.get("orderPrice"),
                        req.get("triggerPrice"), req.get("orderNumber"), req.get("validDate"));
            } catch (Ledger.Refused e) {
                System.out.println("[trade] " + key + " order refused: " + e.getMessage());
                send(m.reply().error(e.code));
                return;
            }
            Wire.Msg systemNo = m.reply().ok();
            systemNo.code = "SYSTEMNO";
            systemNo.systemCode = o.systemNo;
            systemNo.accountNo = o.accountNo;
            send(systemNo);
            Wire.Msg ack = m.reply().ok().body(orderRecord(o, true).text());
            ack.systemCode = o.systemNo;
            ack.accountNo = o.accountNo;
            send(ack);
            a.ledger.announce(o);
        }

        private void modify(Wire.Msg m) {
            Accounts.Account a = account;
            Wire.Rec req = Wire.Rec.parse(Wire.MODIFY, m.infoT);
            Ledger.Order o;
            try {
                o = a.ledger.modify(m.systemCode, req.get("modifyNumber"), req.get("modifyPrice"), req.get("modifyTriggerPrice"));
            } catch (Ledger.Refused e) {
                send(m.reply().error(e.code));
                return;
            }
            send(m.reply().ok().body(orderRecord(o, false).text()));
            a.ledger.announceModified(o);
        }

        private void cancel(Wire.Msg m) {
            Accounts.Account a = account;
            try {
                a.ledger.cancel(m.systemCode);
            } catch (Ledger.Refused e) {
                Wire.Msg r = m.reply().error(e.code);
                r.code = "CANCST01";
                send(r);
            }
        }

        // ---- lists ----

        private void positions(Wire.Msg m) {
            List<Wire.Rec> records = new ArrayList<>();
            int seq = account.ledger.seq();
            for (Ledger.Position p : account.ledger.positions()) {
                records.add(positionRecord(p, seq));
            }
            send(m.reply().ok().body(Wire.Rec.join(records)));
        }

        private void workingOrders(Wire.Msg m) {
            List<Wire.Rec> records = new ArrayList<>();
            for (Ledger.Order o : account.ledger.orders()) {
                if (o.working()) {
                    records.add(orderRecord(o, false));
                }
            }
            send(m.reply().ok().body(Wire.Rec.join(records)));
        }

        private void orders(Wire.Msg m) {
            List<Ledger.Order> all = account.ledger.orders();
            int from = 0;
            if ("L".equals(m.todayCanUse)) {
                try {
                    from = Math.max(0, all.size() - Integer.parseInt(m.systemCode.trim()));
                } catch (NumberFormatException ignored) {
                    // all of them
                }
            }
            List<Wire.Rec> records = new ArrayList<>();
            for (Ledger.Order o : all.subList(from, all.size())) {
                records.add(orderRecord(o, false));
            }
            send(m.reply().ok().body(Wire.Rec.join(records)));
        }

        /** FILLLIST: the latest N fills (N in todayCanUse), or those after the fill number in the body. */
        private void fills(Wire.Msg m) {
            List<Ledger.Fill> all = account.ledger.fills();
            String after = Wire.Rec.parse("userId@filledNo", m.infoT).get("filledNo");
            int from = 0;
            if (!after.isEmpty()) {
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).fillNo.equals(after)) {
                        from = i + 1;
                    }
                }
            } else {
                try {
                    from = Math.max(0, all.size() - Integer.parseInt(m.todayCanUse.trim()));
                } catch (NumberFormatException ignored) {
                    // all of them
                }
            }
            List<Wire.Rec> records = new ArrayList<>();
            for (Ledger.Fill f : all.subList(from, all.size())) {
                records.add(fillRecord(f));
            }
            send(m.reply().ok().body(Wire.Rec.join(records)));
        }

        private void fillTotals(Wire.Msg m) {
            Map<String, double[]> totals = new LinkedHashMap<>();
            Map<String, Ledger.Fill> firsts = new LinkedHashMap<>();
            for (Ledger.Fill f : account.ledger.fills()) {
                String k = f.order.contract.key() + "|" + f.order.side + "|" + f.order.offset;
                double[] t = totals.computeIfAbsent(k, x -> new double[3]);
                t[0] += f.quantity;
                t[1] += f.quantity * f.price;
                t[2] += f.fee;
                firsts.putIfAbsent(k, f);
            }
            List<Wire.Rec> records = new ArrayList<>();
            for (Map.Entry<String, double[]> e : totals.entrySet()) {
                Ledger.Fill f = firsts.get(e.getKey());
                double[] t = e.getValue();
                Contract c = f.order.contract;
                records.add(new Wire.Rec(Wire.FILL_TOTAL).set("exchangeCode", c.exchange).set("code", c.code)
                        .set("buySale", f.order.side).set("addReduce", f.order.offset)
                        .set("filledNumber", (int) t[0]).set("filledPrice", c.format(t[1] / t[0]))
                        .set("commsion", Ledger.money(t[2])).set("currencyNo", c.currency));
            }
            send(m.reply().ok().body(Wire.Rec.join(records)));
        }

        private void funds(Wire.Msg m) {
            List<Wire.Rec> records = new ArrayList<>();
            int seq = account.ledger.seq();
            for (Ledger.Fund f : account.ledger.funds()) {
                records.add(fundsRecord(f, seq));
            }
            send(m.reply().ok().body(Wire.Rec.join(records)));
        }

        private void currencies(Wire.Msg m) {
            List<Wire.Rec> records = new ArrayList<>();
            for (Map.Entry<String, Double> e : accounts.rates.entrySet()) {
                records.add(new Wire.Rec(Wire.CURRENCY).set("currencyNo", e.getKey())
                        .set("isBase", e.getKey().equals(accounts.baseCurrency) ? "1" : "0")
                        .set("rate", e.getValue()));
            }
            send(m.reply().ok().body(Wire.Rec.join(records)));
        }

        private void feeList(Wire.Msg m) {
            List<Wire.Rec> records = new ArrayList<>();
            String today = Ledger.local(System.currentTimeMillis()).toLocalDate().toString();
            Map<String, String> commodities = new LinkedHashMap<>();
            for (Contract c : MarketData.get().contracts()) {
                if (!c.isChina()) {
                    commodities.putIfAbsent(c.commodity, c.currency);
                }
            }
            for (Map.Entry<String, String> e : commodities.entrySet()) {
                double fee = accounts.fee(e.getKey());
                records.add(new Wire.Rec(Wire.FEE).set("commodityNo", e.getKey()).set("bFee", fee)
                        .set("dFee", fee).set("currencyNo", e.getValue()).set("modifyDate", today));
            }
            Wire.Msg r = m.reply().ok().body(Wire.Rec.join(records));
            r.clientNo = account.client;
            send(r);
        }

        // ---- conditions and stops ----

        private void conditionList(Wire.Msg m) {
            send(m.reply().ok().body(Wire.Rec.join(book(account).conditions(System.currentTimeMillis()))));
        }

        private void setCondition(Wire.Msg m) {
            try {
                send(m.reply().ok().body(book(account).setCondition(m.infoT, System.currentTimeMillis()).text()));
            } catch (Ledger.Refused e) {
                System.out.println("[trade] " + key + " condition refused: " + e.getMessage());
                send(m.reply().error(e.code).body(m.infoT));
            }
        }

        private void deleteCondition(Wire.Msg m) {
            try {
                send(m.reply().ok().body(book(account).deleteCondition(m.infoT).text()));
            } catch (Ledger.Refused e) {
                send(m.reply().error(e.code).body(m.infoT));
            }
        }

        private void stopList(Wire.Msg m) {
            send(m.reply().ok().body(Wire.Rec.join(book(account).stops())));
        }

        private void setStop(Wire.Msg m) {
            try {
                send(m.reply().ok().body(book(account).setStop(m.infoT).text()));
            } catch (Ledger.Refused e) {
                System.out.println("[trade] " + key + " stop refused: " + e.getMessage());
                send(m.reply().error(e.code).body(m.infoT));
            }
        }

        private void deleteStop(Wire.Msg m) {
            try {
                send(m.reply().ok().body(book(account).deleteStop(m.infoT).text()));
            } catch (Ledger.Refused e) {
                send(m.reply().error(e.code).body(m.infoT));
            }
        }

        // ---- records ----

        private Wire.Rec orderRecord(Ledger.Order o, boolean justPlaced) {
            Contract c = o.contract;
            return new Wire.Rec(Wire.ORDER_REPLY).set("userId", o.userId).set("accountNo", o.accountNo)
                    .set("systemNo", o.systemNo).set("localNo", o.localNo).set("orderNo", justPlaced ? "" : o.orderNo)
                    .set("exchangeCode", c.exchange).set("code", c.code).set("buySale", o.side)
                    .set("addReduce", o.offset).set("orderNumber", o.quantity)
                    .set("orderPrice", o.price == 0 ? "" : c.format(o.price))
                    .set("triggerPrice", o.trigger == 0 ? "" : c.format(o.trigger))
                    .set("filledNumber", justPlaced ? 0 : o.filled)
                    .set("filledPrice", o.filled == 0 || justPlaced ? "" : c.format(o.filledPrice))
                    .set("priceType", o.priceType).set("validDate", o.validDate)
                    .set("orderState", justPlaced ? Ledger.QUEUED : o.state).set("orderDate", o.date)
                    .set("orderTime", o.time).set("cancelTime", o.cancelTime).set("commodityType", "00");
        }

        private Wire.Rec positionRecord(Ledger.Position p, int seq) {
            Contract c = p.contract;
            Ledger.Lots longs = p.longs;
            Ledger.Lots shorts = p.shorts;
            Quote q = MarketData.get().quote(c);
            return new Wire.Rec(Wire.STATUS).set("status", seq).set("accountNo", account.accountNo(c.currency))
                    .set("exchangeNo", c.exchange).set("contractNo", c.code).set("holdType", "1")
                    .set("buySale", longs.total() > 0 ? "1" : shorts.total() > 0 ? "2" : "")
                    .set("buyHoldNumber", longs.total())
                    .set("buyHoldPrice", longs.total() == 0 ? "0" : c.format(longs.average()))
                    .set("buyHoldOpenPrice", longs.total() == 0 ? "0" : c.format(longs.average()))
                    .set("saleHoldNumber", shorts.total())
                    .set("saleHoldPrice", shorts.total() == 0 ? "0" : c.format(shorts.average()))
                    .set("saleHoldOpenPrice", shorts.total() == 0 ? "0" : c.format(shorts.average()))
                    .set("holdMarginBuy", Ledger.money(longs.total() * c.margin))
                    .set("holdMarginSale", Ledger.money(shorts.total() * c.margin))
                    .set("currPrice", c.format(q.last)).set("currencyNo", c.currency);
        }

        private Wire.Rec fillRecord(Ledger.Fill f) {
            Contract c = f.order.contract;
            return new Wire.Rec(Wire.FILL).set("filledNo", f.fillNo).set("systemNo", f.order.systemNo)
                    .set("orderNo", f.order.orderNo).set("accountNo", f.order.accountNo)
                    .set("exchangeCode", c.exchange).set("code", c.code).set("buySale", f.order.side)
                    .set("addReduce", f.order.offset).set("filledNumber", f.quantity)
                    .set("filledPrice", c.format(f.price)).set("filledDate", f.date).set("filledTime", f.time)
                    .set("commsion", Ledger.money(f.fee)).set("currencyNo", c.currency).set("commodityType", "00");
        }

        private Wire.Rec fundsRecord(Ledger.Fund f, int seq) {
            double floating = f.floating();
            double equity = f.staticBalance() + floating;
            return new Wire.Rec(Wire.FUNDS).set("accountNo", f.accountNo).set("currencyNo", f.currency)
                    .set("currencyName", f.currency).set("currencyRate", f.rate()).set("status", seq)
                    .set("todayBalance", Ledger.money(equity)).set("todayCanUse", Ledger.money(f.available()))
                    .set("margin", Ledger.money(f.margin())).set("floatingProfit", Ledger.money(floating))
                    .set("inMoney", Ledger.money(f.deposit)).set("outMoney", Ledger.money(f.withdraw))
                    .set("riskRate", equity == 0 ? "0" : Ledger.money(f.margin() / equity))
                    .set("keepDeposit", Ledger.money(f.margin() * 0.8))
                    .set("oldCanUse", Ledger.money(f.opening)).set("oldBalance", Ledger.money(f.opening))
                    .set("oldAmount", Ledger.money(f.opening)).set("todayAmount", Ledger.money(f.staticBalance()))
                    .set("freezenMoney", Ledger.money(f.frozen())).set("profitRate", "0")
                    .set("unexpiredProfit", "0").set("unaccountProfit", "0").set("royalty", "0")
                    .set("netProfit", Ledger.money(f.closeProfit)).set("credit", "0")
                    .set("commission", Ledger.money(f.commission));
        }

        // ---- pushes from the ledger ----

        @Override
        public void orderChanged(Ledger.Order o) {
            if (Ledger.CANCELLED.equals(o.state) || Ledger.CANCELLED_REST.equals(o.state)) {
                Wire.Msg m = new Wire.Msg("CANCST01").ok().body(new Wire.Rec(Wire.CANCEL_REPLY)
                        .set("systemNo", o.systemNo).set("cancelTime", o.cancelTime).set("errorCode", Wire.SUCCESS).text());
                m.accountNo = o.accountNo;
                m.systemCode = o.systemNo;
                m.localSystemCode = o.localNo;
                send(m);
                return;
            }
            Contract c = o.contract;
            Wire.Msg m = new Wire.Msg("ORDERSTA").ok().body(new Wire.Rec(Wire.STATUS).set("status", o.seq)
                    .set("accountNo", o.accountNo).set("exchangeNo", c.exchange).set("contractNo", c.code)
                    .set("orderNo", o.orderNo).set("orderNumber", o.quantity).set("filledNumber", o.filled)
                    .set("filledAdvPrice", o.filled == 0 ? "" : c.format(o.filledPrice)).set("isCanceled", "0")
                    .set("buySale", o.side).set("currencyNo", c.currency).set("state", o.state).text());
            m.accountNo = o.accountNo;
            m.systemCode = o.systemNo;
            m.localSystemCode = o.localNo;
            send(m);
        }

        @Override
        public void filled(Ledger.Fill f) {
            Wire.Msg m = new Wire.Msg("FILCST01").ok().body(fillRecord(f).text());
            m.accountNo = f.order.accountNo;
            m.systemCode = f.order.systemNo;
            send(m);
        }

        @Override
        public void positionChanged(Contract c) {
            Ledger.Position p = account.ledger.position(c);
            if (p == null) {
                return;
            }
            Wire.Msg m = new Wire.Msg("HOLDSTAT").ok().body(positionRecord(p, account.ledger.seq()).text());
            m.accountNo = account.accountNo(c.currency);
            send(m);
        }

        @Override
        public void fundsChanged(Ledger.Fund f) {
            double floating = f.floating();
            Wire.Msg m = new Wire.Msg("ACNTLAST").ok().body(new Wire.Rec(Wire.FUNDS_CHANGE).set("status", f.seq)
                    .set("accountNo", f.accountNo).set("available", Ledger.money(f.available()))
                    .set("frozenDeposit", Ledger.money(f.frozen())).set("inMoney", Ledger.money(f.deposit))
                    .set("outMoney", Ledger.money(f.withdraw)).set("fee", Ledger.money(f.commission))
                    .set("expiredProfit", Ledger.money(floating)).set("deposit", Ledger.money(f.margin()))
                    .set("money", Ledger.money(f.staticBalance())).set("keepDeposit", Ledger.money(f.margin() * 0.8))
                    .set("unaccountProfit", "0").set("royalty", "0")
                    .set("todayTotal", Ledger.money(f.staticBalance() + floating)).text());
            m.accountNo = f.accountNo;
            send(m);
        }
    }
}
