package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Replacement for the app's HTTPS backends (backend.example, server.example, gateway.example,
 * data.fixer.io, quotes.server.example, pincodes.example, api.example), served on 127.0.0.1:443
 * over the data files in stubs/server/data. Every reply is computed from the request and the data.
 * Key store: -Dbackend.keystore / -Dbackend.storepass, else the javax.net.ssl.trustStore pair.
 */
public final class ReplacementBackend {
    private static HttpsServer server;
    private static ExecutorService executor;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, List<JsonObject>> store = new HashMap<>();
    private final List<Map<String, String>> rates, numbers, offices, ussd, quotes;

    private ReplacementBackend(Path data) throws IOException {
        rates = csv(data.resolve("rates.csv"));
        numbers = csv(data.resolve("numbers.csv"));
        offices = csv(data.resolve("postoffices.csv"));
        ussd = csv(data.resolve("ussd.csv"));
        quotes = csv(data.resolve("quotes.csv"));
        JsonObject objects = JsonParser.parseString(Files.readString(data.resolve("objects.json"))).getAsJsonObject();
        for (String cls : objects.keySet()) {
            for (JsonElement e : objects.getAsJsonArray(cls)) {
                JsonObject o = e.getAsJsonObject();
                // the app reads "colors" as JSON text; the data file keeps it as an object
                if (o.has("colors") && !o.get("colors").isJsonPrimitive()) o.addProperty("colors", o.get("colors").toString());
                objects(cls).add(o);
            }
        }
    }

    /** Starts the server once per class loader; a port held by a server this JVM trusts counts as started. */
    public static synchronized void startOnce() throws Exception {
        if (server != null) return;
        long deadline = System.currentTimeMillis() + 180_000;
        while (true) {
            try {
                start();
                return;
            } catch (BindException e) {
                // another process holds the port: use it if it is a backend with this key store, else wait
                if (answersWithOurKey()) return;
                if (System.currentTimeMillis() > deadline) throw e;
                Thread.sleep(1000);
            }
        }
    }

    private static boolean answersWithOurKey() {
        try {
            URLConnection c = new URL("https://localhost/").openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            c.getInputStream().close();
            return true;
        } catch (FileNotFoundException notFound) {
            return true; // a replacement backend's 404
        } catch (IOException e) {
            return false;
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private static void start() throws Exception {
        String ks = System.getProperty("backend.keystore", System.getProperty("javax.net.ssl.trustStore"));
        char[] pw = System.getProperty("backend.storepass", System.getProperty("javax.net.ssl.trustStorePassword", "")).toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            keyStore.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keyStore, pw);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        ReplacementBackend backend = new ReplacementBackend(Path.of(System.getProperty("backend.data", "stubs/server/data")));
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.createContext("/", backend::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-backend");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.start();
        server = s;
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("backend.data", args[0]);
        startOnce();
        System.out.println("replacement backend on https://127.0.0.1:443");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement reply;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            // Only the /parse/classes/ routes of the Parse REST API exist here; Parse's users,
            // functions and batch routes fall through to the 404 below.
            if ((host.equals("backend.example") || host.equals("server.example")) && path.startsWith("/parse/classes/")) {
                reply = parse(ex.getRequestMethod(), path.substring("/parse/classes/".length()).split("/"), query, body);
                if (reply.getAsJsonObject().has("error")) status = 404;
                else if (ex.getRequestMethod().equals("POST")) status = 201;
            } else if (host.equals("gateway.example") && path.equals("/numberloc")) {
                reply = numberLocation(str(body, "num_code"));
            } else if (host.equals("gateway.example") && path.equals("/InAppDetails")) {
                reply = inAppDetails(str(body, "objectid"), str(body, "productid"));
            } else if (host.equals("data.fixer.io") && path.equals("/api/convert")) {
                reply = convert(query.get("from"), query.get("to"), query.get("amount"));
            } else if (host.equals("quotes.server.example") && path.equals("/allquotes")) {
                int i = RANDOM.nextInt(quotes.size());
                JsonObject q = row(quotes.get(i));
                q.addProperty("id", String.valueOf(i + 1));
                reply = new JsonArray();
                reply.getAsJsonArray().add(q);
            } else if (host.equals("pincodes.example") && path.equals("/allpincodesdata")) {
                reply = postOffices(body);
            } else if (host.equals("api.example") && path.equals("/service")) {
                reply = ussdCodes(str(body, "sp_sn_ln"));
            } else {
                status = 404;
                reply = error("no such service: " + host + path);
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = error(String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** A small object store: POST adds, GET ?where= filters by equal fields, PUT /id updates. */
    private synchronized JsonObject parse(String method, String[] path, Map<String, String> query, JsonObject body) {
        List<JsonObject> objects = objects(path[0]);
        if (method.equals("POST")) {
            // Unlike Parse Server, which also stamps updatedAt on creation, only objectId and
            // createdAt are added to the stored object.
            JsonObject o = body.deepCopy();
            o.addProperty("objectId", newId());
            o.addProperty("createdAt", Instant.now().toString());
            objects.add(o);
            JsonObject r = new JsonObject();
            r.add("objectId", o.get("objectId"));
            r.add("createdAt", o.get("createdAt"));
            return r;
        }
        if (path.length > 1) {
            for (JsonObject o : objects) {
                if (!path[1].equals(str(o, "objectId"))) continue;
                if (!method.equals("PUT")) return o;
                // A PUT merges the body's fields exactly as sent and leaves no updatedAt on the
                // stored object, which Parse would set. Parse operators such as an __op of
                // Increment are stored as literal values and are not applied.
                for (String k : body.keySet()) o.add(k, body.get(k));
                JsonObject r = new JsonObject();
                r.addProperty("updatedAt", Instant.now().toString());
                return r;
            }
            JsonObject r = error("Object not found.");
            r.addProperty("code", 101);
            return r;
        }
        // Only plain field equality is honoured. A Parse where operator such as $in or $gt is
        // compared as a whole object, so it never matches a plain stored value. Limit, skip, order
        // and count are ignored, so every match comes back rather than Parse's default first 100.
        JsonObject where = query.containsKey("where") ? JsonParser.parseString(query.get("where")).getAsJsonObject() : new JsonObject();
        JsonArray results = new JsonArray();
        for (JsonObject o : objects) if (matches(o, where)) results.add(o);
        JsonObject r = new JsonObject();
        r.add("results", results);
        return r;
    }

    private JsonObject numberLocation(String numCode) {
        String[] parts = numCode.split("_");
        JsonObject r = new JsonObject();
        for (Map<String, String> n : numbers) {
            if (parts.length == 2 && n.get("prefix").equals(parts[0]) && n.get("code").equals(parts[1])) {
                r.addProperty("status", "success");
                r.addProperty("number", parts[0]);
                r.addProperty("provider", n.get("provider"));
                r.addProperty("circle", n.get("circle"));
                r.addProperty("code", Integer.parseInt(parts[1]));
                return r;
            }
        }
        r.addProperty("status", "error");
        return r;
    }

    /** Clicks and launches logged under the postback record's adid, its install date and referrer. */
    private synchronized JsonObject inAppDetails(String objectId, String productId) {
        for (JsonObject p : objects("postback")) {
            if (!objectId.equals(str(p, "objectId"))) continue;
            JsonObject byAd = new JsonObject();
            byAd.add("adid", p.get("adid"));
            JsonObject clicks = byAd.deepCopy();
            if (!productId.isEmpty()) clicks.addProperty("productid", productId);
            JsonObject r = new JsonObject();
            r.addProperty("clickcount", objects("inappclicks").stream().filter(o -> matches(o, clicks)).count());
            r.addProperty("applaunches", objects("AppLaunch").stream().filter(o -> matches(o, byAd)).count());
            r.add("installedon", p.get("createdAt"));
            r.addProperty("referrer", p.has("referrer") ? str(p, "referrer") : "NA");
            return r;
        }
        return error("no postback record " + objectId);
    }

    private JsonObject convert(String from, String to, String amount) {
        Double perFrom = rate(from), perTo = rate(to);
        JsonObject r = new JsonObject();
        if (perFrom == null || perTo == null || amount == null) {
            r.addProperty("success", false);
            JsonObject e = error("unknown currency or missing amount: " + from + ", " + to + ", " + amount);
            e.addProperty("code", 402);
            r.add("error", e);
            return r;
        }
        double value = Double.parseDouble(amount), rate = perTo / perFrom;
        JsonObject q = new JsonObject();
        q.addProperty("from", from.toUpperCase());
        q.addProperty("to", to.toUpperCase());
        q.add("amount", value == Math.rint(value) ? new JsonPrimitive((long) value) : new JsonPrimitive(value));
        JsonObject info = new JsonObject();
        info.addProperty("timestamp", Instant.now().getEpochSecond());
        info.addProperty("rate", rate);
        // Fixer's convert reply also carries a date and a historical field, and this reply leaves
        // both out.
        r.addProperty("success", true);
        r.add("query", q);
        r.add("info", info);
        r.addProperty("result", value * rate);
        return r;
    }

    /** Offices whose pincode equals, whose name contains, or whose state equals the one asked for. */
    private JsonArray postOffices(JsonObject body) {
        String pin = str(body, "pincode"), office = str(body, "officename").toLowerCase();
        String state = body.has("statename") ? str(body, "statename") : str(body, "state");
        JsonArray r = new JsonArray();
        for (int i = 0; i < offices.size(); i++) {
            Map<String, String> o = offices.get(i);
            if (body.has("pincode") ? o.get("pinCode").equals(pin)
                    : body.has("officename") ? !office.isEmpty() && o.get("officeName").toLowerCase().contains(office)
                    : !state.isEmpty() && o.get("stateName").equalsIgnoreCase(state)) {
                JsonObject row = row(o);
                row.addProperty("id", String.valueOf(i + 1));
                row.addProperty("pinCode", Integer.parseInt(o.get("pinCode")));
                r.add(row);
            }
        }
        return r;
    }

    private JsonArray ussdCodes(String key) {
        JsonArray r = new JsonArray();
        for (Map<String, String> u : ussd) {
            if ((u.get("operator") + "_M_" + u.get("zone")).equalsIgnoreCase(key)) {
                JsonObject row = new JsonObject();
                row.addProperty("code", u.get("code"));
                row.addProperty("description", u.get("description"));
                r.add(row);
            }
        }
        return r;
    }

    private static boolean matches(JsonObject o, JsonObject filter) {
        for (String k : filter.keySet()) if (!filter.get(k).equals(o.get(k))) return false;
        return true;
    }

    private List<JsonObject> objects(String cls) {
        return store.computeIfAbsent(cls, c -> new ArrayList<>());
    }

    private Double rate(String code) {
        for (Map<String, String> r : rates) if (r.get("code").equalsIgnoreCase(code)) return Double.valueOf(r.get("pereur"));
        return null;
    }

    private static String newId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 10; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("error", message);
        return r;
    }

    private static JsonObject row(Map<String, String> values) {
        JsonObject o = new JsonObject();
        values.forEach(o::addProperty);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    /** Comma-separated rows under a header line; the last column may itself hold commas. */
    private static List<Map<String, String>> csv(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        String[] header = lines.get(0).split(",");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] cells = line.split(",", header.length);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < header.length; i++) row.put(header[i], cells[i].trim());
            rows.add(row);
        }
        return rows;
    }
}
