// Stand-in for the app's account backend, which can't be reached from here: keeps accounts, sessions, profiles and
// each profile's progress in memory and answers every call of the app's AccountApi from that state.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.Year;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public final class AccountBackend {
    /** One account and what belongs to it. */
    public static final class Account {
        public final String accountID = UUID.randomUUID().toString();
        public final String email;
        public final String registrationTime = Instant.now().toString();
        public JsonObject membershipInfo = membership("free", 0, null);
        public final List<JsonObject> profiles = new ArrayList<>();
        public final Map<String, JsonElement> progress = new LinkedHashMap<>();
        /** A suspended account gets an error in answer to its sign-in check. */
        public boolean suspended;
        private int nextProfile = 1;

        Account(String email) {
            this.email = email;
        }

        JsonObject accountInfo() {
            JsonObject info = new JsonObject();
            info.addProperty("accountID", accountID);
            info.addProperty("email", email);
            info.addProperty("registrationTime", registrationTime);
            info.add("membershipInfo", membershipInfo);
            return info;
        }

        JsonObject addProfile(JsonObject personalInfo) {
            JsonObject profile = new JsonObject();
            profile.addProperty("profileID", accountID + "-" + nextProfile++);
            profile.add("profilePersonalInfo", withAge(personalInfo));
            profiles.add(profile);
            return profile;
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final Map<String, String> pendingCodes = new LinkedHashMap<>();
    /** Address to the code of the last mail sent to it, used or not. */
    private final Map<String, String> mailedCodes = new LinkedHashMap<>();
    /** Device id to the device info it last sent. */
    public final Map<String, JsonObject> devices = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Every call as "path" in order, and the body of each. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> bodies = Collections.synchronizedList(new ArrayList<>());

    public AccountBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        route("device-info", this::deviceInfo);
        route("authenticate", this::authenticate);
        route("sign-in/email", this::signInWithEmail);
        // Facebook and Google vouch for the e-mail in their token (the SDK stand-ins' "<provider>-token:<e-mail>"),
        // so the account is the one of that address.
        route("sign-in/facebook", body -> signInWithToken(str(body, "authCode"), "facebook-token:", null, body));
        route("sign-in/google", body -> signInWithToken(str(body, "authCode"), "GOOGLE:google-id-token:", str(body, "email"), body));
        route("logout", body -> {
            sessions.remove(str(body, "accessToken"));
            return new JsonObject();
        });
        route("delete-account", body -> withSession(body, account -> {
            accounts.remove(account.accountID);
            sessions.values().removeIf(account.accountID::equals);
            return new JsonObject();
        }));
        route("profiles/create", body -> withSession(body, account -> {
            JsonObject reply = new JsonObject();
            List<String> ids = new ArrayList<>();
            for (JsonElement profile : body.getAsJsonArray("profiles")) {
                ids.add(account.addProfile(profile.getAsJsonObject().getAsJsonObject("profilePersonalInfo")).get("profileID").getAsString());
            }
            reply.add("profilesList", gson.toJsonTree(account.profiles));
            reply.add("newProfileIdsList", gson.toJsonTree(ids));
            return reply;
        }));
        route("profiles/update", body -> withSession(body, account -> {
            JsonObject profile = profile(account, str(body, "profileID"));
            if (profile == null) return error("no_such_profile");
            profile.add("profilePersonalInfo", withAge(body.getAsJsonObject("profilePersonalInfo")));
            return new JsonObject();
        }));
        route("profiles/delete", body -> withSession(body, account -> {
            String id = str(body, "profileID");
            if (!account.profiles.removeIf(p -> p.get("profileID").getAsString().equals(id))) return error("no_such_profile");
            account.progress.remove(id);
            JsonObject reply = new JsonObject();
            reply.add("profilesList", gson.toJsonTree(account.profiles));
            return reply;
        }));
        route("profiles/attach-progress", body -> withSession(body, account ->
                profile(account, str(body, "profileID")) == null ? error("no_such_profile") : progressReply(account)));
        route("progress/sync", body -> withSession(body, account -> {
            storeProgress(account, body);
            return progressReply(account);
        }));
        route("purchase/apply", body -> withSession(body, account -> {
            JsonObject purchase = body.getAsJsonObject("googlePurchaseParams");
            if (purchase == null || str(purchase, "purchaseToken") == null || str(purchase, "purchaseToken").isEmpty()) {
                return error("invalid_purchase");
            }
            account.membershipInfo = membership("premium", 30, str(purchase, "productId"));
            JsonObject reply = new JsonObject();
            reply.add("accountInfo", account.accountInfo());
            return reply;
        }));
    }

    private void route(String path, Function<JsonObject, JsonObject> handler) {
        server.createContext("/" + path, exchange -> {
            JsonObject body;
            try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                body = gson.fromJson(reader, JsonObject.class);
            }
            if (body == null) body = new JsonObject();
            JsonObject reply;
            synchronized (this) {
                calls.add(path);
                bodies.add(body);
                reply = handler.apply(body);
            }
            int status = reply.has("status") ? reply.remove("status").getAsInt() : 200;
            send(exchange, status, gson.toJson(reply));
        });
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject deviceInfo(JsonObject body) {
        JsonObject info = body.getAsJsonObject("deviceInfo");
        if (info == null || str(info, "deviceID") == null) return error("missing_device");
        devices.put(str(info, "deviceID"), info);
        return new JsonObject();
    }

    /** A known session gets a fresh token and the account's state; an unknown one gets no token, ending it. */
    private JsonObject authenticate(JsonObject body) {
        Account account = session(body);
        if (account == null || !account.accountID.equals(str(body, "accountID"))) return new JsonObject();
        if (account.suspended) return error("account_suspended");
        storeProgress(account, body);
        return signedIn(account, false);
    }

    /** Without an e-mail: refreshes the session. With an e-mail: sends a code, or signs in with the code as password. */
    private JsonObject signInWithEmail(JsonObject body) {
        String email = str(body, "email");
        if (email == null) {
            // Without a session it is the anonymous sign-in (skip): a new account without an e-mail.
            Account account = session(body);
            if (account != null) return signedIn(account, false);
            account = createAccount("");
            storeProgress(account, body);
            return signedIn(account, true);
        }
        // An address the mail can't go to is refused before any code is made.
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error("invalid_email");
        String password = str(body, "password");
        if (password == null || password.isEmpty()) {
            String code = String.format("%06d", (int) (Math.random() * 1_000_000));
            pendingCodes.put(email, code);
            mailedCodes.put(email, code);
            // The mail it would send: the launcher's output shows it.
            System.out.println("MAIL to " + email + ": your sign-in code is " + code);
            JsonObject reply = new JsonObject();
            reply.addProperty("verificationEmailSent", true);
            return reply;
        }
        if (!password.equals(pendingCodes.get(email))) return error("Could not verify sign in code. Please try again"); // the wording SignInViewModel matches
        pendingCodes.remove(email);
        return signInWith(email, body);
    }

    private JsonObject signInWithToken(String token, String prefix, String email, JsonObject body) {
        if (token == null || !token.startsWith(prefix) || (email != null && !email.equals(token.substring(prefix.length())))) {
            return error("invalid_token");
        }
        return signInWith(token.substring(prefix.length()), body);
    }

    private JsonObject signInWith(String identity, JsonObject body) {
        Account account = accounts.values().stream().filter(a -> a.email.equals(identity)).findFirst().orElse(null);
        boolean isNew = account == null;
        if (isNew) {
            account = createAccount(identity);
        }
        if (isNew || bool(body, "shouldPreserveCurrentProgress")) storeProgress(account, body);
        return signedIn(account, isNew);
    }

    private JsonObject signedIn(Account account, boolean isNew) {
        String token = UUID.randomUUID().toString();
        sessions.values().removeIf(account.accountID::equals);
        sessions.put(token, account.accountID);
        JsonObject reply = progressReply(account);
        reply.addProperty("accessToken", token);
        reply.add("accountInfo", account.accountInfo());
        reply.addProperty("isNew", isNew);
        return reply;
    }

    private JsonObject progressReply(Account account) {
        JsonObject reply = new JsonObject();
        reply.add("profilesList", gson.toJsonTree(account.profiles));
        reply.add("progressData", gson.toJsonTree(account.progress));
        return reply;
    }

    /** The progress the app sends is keyed by the active profile; a guest's is kept for the account's first profile. */
    private void storeProgress(Account account, JsonObject body) {
        JsonObject progress = body.getAsJsonObject("progressData");
        if (progress == null) return;
        for (Map.Entry<String, JsonElement> entry : progress.entrySet()) {
            String id = profile(account, entry.getKey()) != null ? entry.getKey() : account.profiles.get(0).get("profileID").getAsString();
            account.progress.put(id, entry.getValue());
        }
    }

    private JsonObject withSession(JsonObject body, Function<Account, JsonObject> handler) {
        Account account = session(body);
        if (account == null) {
            JsonObject reply = error("unauthorized");
            reply.addProperty("status", 401);
            return reply;
        }
        return handler.apply(account);
    }

    private Account session(JsonObject body) {
        String accountId = sessions.get(str(body, "accessToken"));
        return accountId == null ? null : accounts.get(accountId);
    }

    private static JsonObject profile(Account account, String profileId) {
        for (JsonObject profile : account.profiles) {
            if (profile.get("profileID").getAsString().equals(profileId)) return profile;
        }
        return null;
    }

    /** Creates an account with one profile named after the identity, as a sign-up does. */
    public synchronized Account createAccount(String email) {
        Account account = new Account(email);
        JsonObject info = new JsonObject();
        info.addProperty("nickname", email.contains("@") ? email.substring(0, email.indexOf('@')) : "Singer");
        // The app shows every profile with its avatar; a new one starts with the default avatar.
        info.addProperty("avatarName", "branded_squirrel");
        account.addProfile(info);
        accounts.put(account.accountID, account);
        return account;
    }

    /** Opens a session for the account, as a completed sign-in does; returns its token. */
    public synchronized String openSession(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account.accountID);
        return token;
    }

    /** The code that a sign-in by e-mail sent, as the e-mail would show it. */
    public synchronized String pendingCode(String email) {
        return pendingCodes.get(email);
    }

    /** The code of the last mail that a sign-in by e-mail sent to the address, as its reader sees it; null if none was sent. */
    public synchronized String mailedCode(String email) {
        return mailedCodes.get(email);
    }

    public synchronized Account account(String accountId) {
        return accounts.get(accountId);
    }

    static JsonObject membership(String type, int daysRemaining, String iapId) {
        JsonObject membership = new JsonObject();
        membership.addProperty("membershipType", type);
        membership.addProperty("membershipDescription", type);
        membership.addProperty("membershipTier", type);
        membership.addProperty("dateStarted", Instant.now().toString());
        membership.addProperty("currentIapID", iapId == null ? "" : iapId);
        membership.addProperty("daysRemaining", daysRemaining);
        membership.addProperty("isTrialPeriod", 0);
        membership.addProperty("isAutoRenew", daysRemaining > 0);
        return membership;
    }

    private static JsonObject withAge(JsonObject personalInfo) {
        JsonObject info = personalInfo == null ? new JsonObject() : personalInfo.deepCopy();
        if (info.has("yearOfBirth") && !info.get("yearOfBirth").isJsonNull()) {
            info.addProperty("age", Year.now().getValue() - info.get("yearOfBirth").getAsInt());
        }
        return info;
    }

    private static JsonObject error(String error) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", error);
        return reply;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean bool(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
