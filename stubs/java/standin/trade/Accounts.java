// Part of the stand-in for the broker's trade servers: the accounts, security questions,
// currencies, fees and China futures brokers of the data files in standin/trade.
package standin.trade;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** What the trade servers know about their users, read once from the data files. */
final class Accounts {

    /** One trade account. The password, security question and verified devices change as users act. */
    static final class Account {
        final String server;
        final String client;
        final String name;
        final String mobile;
        final boolean deviceCheck;
        final String broker;
        /** Opening balance of each currency account, by currency, in file order. */
        final Map<String, Double> funds;
        volatile String password;
        volatile String questionId;
        volatile String answer;
        /** Devices (the app's device id) that passed the new-device check and were kept. */
        final Set<String> devices = Collections.synchronizedSet(new LinkedHashSet<>());
        /** Where earlier logins came from, oldest first ("ip:port"). */
        final List<String> loginHistory = Collections.synchronizedList(new ArrayList<>());
        /** The trading state, shared by every connection of the account. */
        final Ledger ledger;

        Account(String[] f, Accounts all) {
            server = f[0].trim();
            client = f[1].trim();
            password = f[2].trim();
            name = f[3].trim();
            mobile = f[4].trim();
            deviceCheck = "Y".equalsIgnoreCase(f[5].trim());
            questionId = f[6].trim();
            answer = f[7].trim();
            broker = f[8].trim();
            funds = new LinkedHashMap<>();
            for (String part : f[9].split(",")) {
                String[] kv = part.trim().split(":");
                funds.put(kv[0].trim(), Double.parseDouble(kv[1].trim()));
            }
            ledger = new Ledger(this, all);
        }

        /** The account number of a currency account: the client number and the currency. */
        String accountNo(String currency) {
            return client + currency;
        }

        boolean hasQuestion() {
            return !questionId.isEmpty();
        }
    }

    /** A security question. */
    static final class Question {
        final String id;
        final String zh;
        final String en;

        Question(String[] f) {
            id = f[0].trim();
            zh = f[1].trim();
            en = f[2].trim();
        }
    }

    /** A China futures broker of the CTP stand-in. */
    static final class Broker {
        final String id;
        final String name;
        final String appId;
        final String authCode;
        final String front;

        Broker(String[] f) {
            id = f[0].trim();
            name = f[1].trim();
            appId = f[2].trim();
            authCode = f[3].trim();
            front = f[4].trim();
        }
    }

    final List<Account> accounts = new ArrayList<>();
    final List<Question> questions = new ArrayList<>();
    /** Rate of each currency to the base currency, in file order. */
    final Map<String, Double> rates = new LinkedHashMap<>();
    String baseCurrency = "USD";
    /** Commission of one lot by commodity; "*" for any other. */
    final Map<String, Double> fees = new LinkedHashMap<>();
    final List<Broker> brokers = new ArrayList<>();

    static Accounts load() throws IOException {
        Accounts a = new Accounts();
        for (String[] f : read("accounts.txt", 10)) {
            a.accounts.add(new Account(f, a));
        }
        for (String[] f : read("questions.txt", 3)) {
            a.questions.add(new Question(f));
        }
        for (String[] f : read("currencies.txt", 3)) {
            a.rates.put(f[0].trim(), Double.parseDouble(f[2].trim()));
            if ("1".equals(f[1].trim())) {
                a.baseCurrency = f[0].trim();
            }
        }
        for (String[] f : read("fees.txt", 2)) {
            a.fees.put(f[0].trim(), Double.parseDouble(f[1].trim()));
        }
        for (String[] f : read("cf-brokers.txt", 5)) {
            a.brokers.add(new Broker(f));
        }
        return a;
    }

    /** The account of a server (live, moni, cf) by client number, or null. */
    Account find(String server, String client) {
        for (Account a : accounts) {
            if (a.server.equals(server) && a.client.equals(client == null ? "" : client.trim())) {
                return a;
            }
        }
        return null;
    }

    Broker broker(String id) {
        for (Broker b : brokers) {
            if (b.id.equals(id)) {
                return b;
            }
        }
        return null;
    }

    double fee(String commodity) {
        Double fee = fees.get(commodity);
        return fee != null ? fee : fees.getOrDefault("*", 0.0);
    }

    double rate(String currency) {
        return rates.getOrDefault(currency, 1.0);
    }

    private static List<String[]> read(String name, int fields) throws IOException {
        List<String[]> rows = new ArrayList<>();
        try (InputStream in = Accounts.class.getResourceAsStream("/standin/trade/" + name)) {
            if (in == null) {
                throw new IOException("missing data file standin/trade/" + name);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\|", -1);
                if (f.length < fields) {
                    throw new IOException(name + ": " + fields + " fields expected in: " + line);
                }
                rows.add(f);
            }
        }
        return rows;
    }
}
