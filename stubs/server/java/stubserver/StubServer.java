/*
 * Stand-in for the three servers the app calls (data/RestAPI.kt), none of which can be had here:
 *  - the app's backend, /backoffice/Api/user/<call>, on an in-memory store seeded from
 *    stub-data.json (users, masjids with namaz times, favourites, my masjid, notifications),
 *    which records admin and time-change requests, uploaded images and device tokens;
 *  - the SMS gateway's /api/sendhttp.php, which keeps and logs every message it is asked to send;
 *  - the prayer-times API's /<city>/daily.json, which computes today's times with adhan.
 * It listens on 127.0.0.1; the app reaches it through the stub.server setting
 * (data/RetrofitClientFactory.kt). Run on its own: StubServer <port>, or -Dstub.port=<port>.
 */
package stubserver;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class StubServer {
    private static final String BACKEND = "/backoffice/Api/user/";
    private static final TimeZone INDIA = TimeZone.getTimeZone("Asia/Kolkata");
    /**
     * Only Bhopal is known here, so a daily.json request for any other city gets 404, while the
     * public prayer-times API it imitates answers for other cities too.
     */
    private static final Map<String, Coordinates> CITIES =
            Collections.singletonMap("bhopal", new Coordinates(23.2599, 77.4126));

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final File uploadDir;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> masjids = new ArrayList<>();
    private final Map<String, Set<String>> favourites = new HashMap<>();
    private final JsonArray notifications;
    /** What the server was asked to keep: "admin", "time" and "image" requests, and "sms". */
    private final Map<String, List<JsonObject>> records = new HashMap<>();

    private StubServer(int port, File uploadDir) throws IOException {
        this.uploadDir = uploadDir;
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        seed.getAsJsonArray("users").forEach(u -> users.add(u.getAsJsonObject()));
        seed.getAsJsonArray("masjids").forEach(m -> masjids.add(m.getAsJsonObject()));
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("favourites").entrySet()) {
            Set<String> ids = new HashSet<>();
            entry.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
            favourites.put(entry.getKey(), ids);
        }
        notifications = seed.getAsJsonArray("notifications");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with a fresh store; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Files.createTempDirectory("stub-uploads").toFile());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<JsonObject> records(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, Collections.emptyList()));
    }

    public synchronized JsonObject user(String phone) {
        return users.stream().filter(u -> phone.equals(u.get("phone").getAsString())).findFirst().orElse(null);
    }

    public synchronized Set<String> favourites(String userId) {
        return new HashSet<>(favourites.getOrDefault(userId, Collections.emptySet()));
    }

    public synchronized JsonObject masjid(String name) {
        return masjids.stream().filter(m -> name.equals(m.get("name").getAsString())).findFirst().orElse(null);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        }
        try {
            if (path.startsWith(BACKEND)) {
                JsonObject reply = contentType.startsWith("multipart/form-data")
                        ? upload(body, contentType.substring(contentType.indexOf("boundary=") + 9))
                        : backend(path.substring(BACKEND.length()), params);
                send(exchange, 200, "application/json", gson.toJson(reply));
            } else if (path.equals("/api/sendhttp.php")) {
                send(exchange, 200, "text/plain", sendSms(params));
            } else if (path.endsWith("/daily.json") && CITIES.containsKey(path.split("/")[1])) {
                send(exchange, 200, "application/json", gson.toJson(prayerTimes(path.split("/")[1])));
            } else {
                send(exchange, 404, "text/plain", "Not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "Bad request: " + e.getMessage());
        }
    }

    private JsonObject backend(String call, Map<String, String> p) {
        JsonObject user = byId(users, p.get("user_id"));
        switch (call) {
            case "signUp":
                if (user(p.get("mobile")) != null) {
                    return reply(false, "This mobile number is already registered.");
                }
                JsonObject created = new JsonObject();
                created.addProperty("id", String.valueOf(users.size() + 1));
                created.addProperty("name", p.get("name"));
                created.addProperty("phone", p.get("mobile"));
                created.addProperty("password", p.get("password"));
                created.addProperty("my_masjid_id", "");
                created.addProperty("device_token", "");
                users.add(created);
                return reply(true, "Your account has been created.");
            case "login": {
                JsonObject found = user(p.get("user_name"));
                if (found == null) {
                    return reply(false, "No account has this mobile number.");
                }
                if (!found.get("password").getAsString().equals(p.get("password"))) {
                    return reply(false, "The password is wrong.");
                }
                JsonObject reply = reply(true, "You are logged in.");
                JsonObject details = found.deepCopy();
                details.remove("password");
                details.remove("device_token");
                reply.add("user_details", details);
                return reply;
            }
            case "masjidlist":
                return masjidList(masjids, p.get("user_id"), "No masjid is listed yet.");
            case "search": {
                String query = p.get("query").trim().toLowerCase(Locale.ROOT);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject m : masjids) {
                    if (m.get("name").getAsString().toLowerCase(Locale.ROOT).contains(query)
                            || m.get("address").getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                        found.add(m);
                    }
                }
                return masjidList(found, p.get("user_id"), "No masjid matches \"" + p.get("query") + "\".");
            }
            case "favourite": {
                List<JsonObject> found = new ArrayList<>();
                for (String id : favourites.getOrDefault(p.get("user_id"), Collections.emptySet())) {
                    found.add(byId(masjids, id));
                }
                return masjidList(found, p.get("user_id"), "You have no favourite masjid yet.");
            }
            case "markFav":
            case "removeFav": {
                JsonObject masjid = need(byId(masjids, p.get("masjid_id")), "masjid");
                Set<String> ids = favourites.computeIfAbsent(need(user, "user").get("id").getAsString(), k -> new HashSet<>());
                String id = masjid.get("id").getAsString();
                if (call.equals("markFav")) {
                    ids.add(id);
                    return reply(true, masjid.get("name").getAsString() + " is now a favourite.");
                }
                ids.remove(id);
                return reply(true, masjid.get("name").getAsString() + " is no longer a favourite.");
            }
            case "addMyMasjid":
                need(user, "user").addProperty("my_masjid_id", need(byId(masjids, p.get("masjid_id")), "masjid").get("id").getAsString());
                return reply(true, "Your masjid has been set.");
            case "removeMyMasjid":
                need(user, "user").addProperty("my_masjid_id", "");
                return reply(true, "Your masjid has been cleared.");
            case "masjidDetails": {
                JsonObject masjid = byId(masjids, p.get("masjid_id"));
                if (masjid == null) {
                    return reply(false, "No masjid has this id.");
                }
                JsonObject reply = reply(true, "Masjid details.");
                reply.add("masjid_details", masjid.deepCopy());
                reply.add("namaz_time", masjid.get("namaz_time").deepCopy());
                return reply;
            }
            case "addMasjid": {
                need(user, "user");
                JsonObject masjid = new JsonObject();
                masjid.addProperty("id", String.valueOf(masjids.size() + 1));
                masjid.addProperty("name", p.get("name"));
                masjid.addProperty("address", p.get("address"));
                masjid.addProperty("city", "Bhopal");
                masjid.addProperty("contact_number", p.get("contact_no"));
                masjid.addProperty("info", p.get("description"));
                masjid.addProperty("latitude", "");
                masjid.addProperty("longitude", "");
                masjid.addProperty("admin_id", "");
                masjid.addProperty("has_admin", 0);
                masjid.addProperty("landmark", p.get("landmark"));
                masjid.addProperty("updated_at", now());
                masjid.add("namaz_time", new JsonArray());
                masjids.add(masjid);
                return reply(true, p.get("name") + " has been added.");
            }
            case "requestToBecomeAdmin":
                record("admin", p);
                return reply(true, "Your request to become admin has been sent.");
            case "requestForNamazTime":
                record("time", p);
                return reply(true, "Your time for " + p.get("namaz_name") + " has been sent.");
            case "update_password": {
                JsonObject token = JsonParser.parseString(
                        new String(Base64.getDecoder().decode(p.get("token")), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject found = user(token.get("mobile").getAsString());
                if (found == null) {
                    return reply(false, "No account has this mobile number.");
                }
                found.addProperty("password", token.get("password").getAsString());
                return reply(true, "Your password has been changed.");
            }
            case "updateDeviceToken":
                need(user, "user").addProperty("device_token", p.get("device_token"));
                return reply(true, "The device token has been saved.");
            case "notifications": {
                JsonObject reply = reply(notifications.size() > 0,
                        notifications.size() > 0 ? "Notifications." : "There are no notifications.");
                reply.add("notifications", notifications.deepCopy());
                return reply;
            }
            default:
                throw new IllegalArgumentException("unknown call " + call);
        }
    }

    /** The multipart request_update_namaz_iamge: the "img" part is saved, the rest recorded. */
    private JsonObject upload(byte[] body, String boundary) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                File file = new File(uploadDir, System.nanoTime() + "-" + headers.replaceAll("(?s).*filename=\"([^\"/]*)\".*", "$1"));
                Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                fields.put(name, file.getPath());
            } else {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        if (!fields.containsKey("img")) {
            return reply(false, "No image was sent.");
        }
        record("image", fields);
        return reply(true, "Your timetable photo has been sent.");
    }

    /**
     * Unlike the SMS gateway it imitates, no message reaches a phone. The request is recorded
     * under "sms" with a fresh random request id of 24 hex digits and printed, and that id alone
     * is the reply.
     */
    private String sendSms(Map<String, String> p) {
        StringBuilder requestId = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 24; i++) {
            requestId.append(Integer.toHexString(random.nextInt(16)));
        }
        p.put("request_id", requestId.toString());
        record("sms", p);
        System.out.println("[stub sms] to " + p.get("mobiles") + " from " + p.get("sender") + ": " + p.get("message"));
        return requestId.toString();
    }

    private JsonObject prayerTimes(String city) {
        CalculationParameters parameters = CalculationMethod.KARACHI.getParameters();
        parameters.madhab = Madhab.HANAFI;
        Calendar today = Calendar.getInstance(INDIA);
        PrayerTimes times = new PrayerTimes(CITIES.get(city), new DateComponents(
                today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)), parameters);
        SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.US);
        format.setTimeZone(INDIA);
        JsonObject item = new JsonObject();
        item.addProperty("fajr", format.format(times.fajr).toLowerCase(Locale.ROOT));
        item.addProperty("shurooq", format.format(times.sunrise).toLowerCase(Locale.ROOT));
        item.addProperty("dhuhr", format.format(times.dhuhr).toLowerCase(Locale.ROOT));
        item.addProperty("asr", format.format(times.asr).toLowerCase(Locale.ROOT));
        item.addProperty("maghrib", format.format(times.maghrib).toLowerCase(Locale.ROOT));
        item.addProperty("isha", format.format(times.isha).toLowerCase(Locale.ROOT));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject reply = new JsonObject();
        reply.addProperty("query", city);
        reply.add("items", items);
        return reply;
    }

    private JsonObject masjidList(List<JsonObject> list, String userId, String noneMessage) {
        JsonArray out = new JsonArray();
        for (JsonObject m : list) {
            JsonObject copy = m.deepCopy();
            copy.addProperty("fav", favourites.getOrDefault(userId, Collections.emptySet()).contains(m.get("id").getAsString()));
            out.add(copy);
        }
        JsonObject reply = reply(out.size() > 0, out.size() > 0 ? out.size() + " masjids found." : noneMessage);
        reply.add("masjid_list", out);
        return reply;
    }

    private void record(String kind, Map<String, String> fields) {
        JsonObject entry = gson.toJsonTree(fields).getAsJsonObject();
        entry.addProperty("received_at", now());
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(entry);
    }

    private static JsonObject reply(boolean status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", message);
        return reply;
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        return list.stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    private static JsonObject need(JsonObject found, String what) {
        if (found == null) {
            throw new IllegalArgumentException("no such " + what);
        }
        return found;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(INDIA);
        return format.format(new Date());
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        try {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080")));
        System.out.println("Stub server on 127.0.0.1:" + server.port() + "; start the app with -Dstub.server=127.0.0.1:" + server.port());
    }
}
