// Stand-in for the app's backend, for local runs and tests only. It is not the real service and
// shares no code or data with it: the contract was read from the app's own request and reply beans.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * HTTP front of the stand-in: key→path routing from api_paths.properties, the Sign check, the
 * reply envelope, a placeholder image, plain HTML detail pages and the test-only calls.
 */
public final class BackendServer {
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Paths the app uses as written, without a key in the table. */
    static final Map<String, String> FIXED_PATHS = Map.of(
            "api/live/PostLiveAuthorRank", "POST_LIVE_AUTHOR_RANK",
            "api/customer/GetInviterCode", "GET_INVITER_CODE",
            "api/customer/GetInvitationTask", "GET_INVITATION_TASK",
            "api/customer/RestartInvitationTask", "RESTART_INVITATION_TASK",
            "api/customer/GetNoReadCouponCount", "GET_NO_READ_COUPON_COUNT");

    /**
     * Signed field names for POST bodies, copied from each request bean's getMap(). A name listed
     * here but missing from the body was a null in the app's map, which the app signs as "null".
     * Body fields not listed (Couponid, categoryIds, Date of the brand rank) are not signed. Keys
     * not listed here sign every scalar field of the JSON body.
     */
    static final Map<String, String[]> SIGNED_BODY = new HashMap<>();
    static {
        String sms = "Mobile,Code,InviteCode,CDID,ChannelId,Device";
        String pwd = "Mobile,Password,Code";
        String[][] t = {
            {"API_ONEKEY_LOGIN", "Code,InviteCode,CDID,ChannelId,Device"},
            {"API_SMS_LOGIN", sms}, {"API_PASSWORD_LOGIN", "Mobile,Password"}, {"API_FIRST_SET_PWD", pwd},
            {"API_SET_UP_PWD", pwd}, {"API_CHANGE_PWD", "OldPassword,NewPassword"},
            {"API_SET_UP_PWD_CHECK_CODE", pwd},
            {"API_WECHAT_BIND_MOBILE", "mobile,code,SessionId,InviteCode"},
            {"API_COLLECTION_CANCEL", "CollectId,Module,AccountId"},
            {"API_ACTIVITIES", "M,Platform"},
            {"API_POST_DYVOLUMERANKS_ANONYMOUS", "Age,CategoryId,Gender,Index,Keyword,ProFrom,RankType,Size,Time,type"},
            {"API_DYVOLUME_RANK", "Age,CategoryId,Gender,Index,Keyword,ProFrom,RankType,Size,Time,type,SortValue"},
            {"API_FANSRANK_ANONYMOUS", "category,date,fans,favorite,isshop,listtype,pageindex,pagesize,rankType,video"},
            {"API_FANSRANK", "listtype,category,rankType,favorite,video,fans,isshop,date,pagesize,pageindex,key"},
            {"API_FANSRANK_TRADE", "category,cityId,date,fans,isshop,listtype,pageindex,pagesize,provinceId,rankType,key"},
            {"API_FIND_BLUEV_RANKS", "Category,FansNum,Index,IsShop,Keyword,RankType,Size,Time"},
            {"API_GOODS_LIVE_RANK", "CategoryId,DateType,Index,RankType,Size,Keyword,Time"},
            {"API_GOODS_BRANDS_RANK", "BrandName,CategoryId,startDate,endDate,page,size,orderType,orderValue"},
            {"API_GOODS_SHOPS_RANK", "date,categoryId,key,sort,orderBy,pageIndex,pageSize"},
            {"POST_LIVE_AUTHOR_RANK", "CategoryId,RankType,Time,Keyword,ProCategoryName,Size,Index"},
            {"API_GET_LIVE_PRODUCTRANK", "Procategory,RankType,Time,Keyword,Size,Index"},
            {"API_AWEME_SEARCH", "category,duration,favorite_count,is_pro,keyword,more_age,more_city,more_gender,"
                    + "more_province,order_by,page,size,sort,time"},
            {"API_GET_TOPICLIST", "DateRange,Index,Size,SortValue,title"},
            {"API_SEARCH_EXPERT", "age,category,city,fans,favorite_count,gender,hint,is_shop,is_top_sale,keyword,"
                    + "more_age,more_city,more_gender,more_province,more_star,order_by,page,pro_count,province,size,"
                    + "sort,star,verify_type,video_count"},
            {"API_SEARCH_GOODS", "associatedVideoRange,categoryId,commissionRateRange,coupon,firstcategoryId,"
                    + "isDiscover,key,pageIndex,pageSize,priceRange,sort,source,viewRange,volumeRange"},
            {"API_SEARCH_LIVE", "age,category,city,enddate,firstcategoryId,gender,isshop,keyword,laimai,livepro,"
                    + "livesalesvolume,livevolume,more_age,more_city,more_gender,more_province,order_by,page,"
                    + "peoplepeak,procategory,province,size,sort,startdate"},
            {"API_INCLUDE", "sec_uid,uid"},
            {"API_WECHAT_PAY", "OrderName,Duration,VipType,MarketPrice,RatePrice,PayAmount,TradeType"},
            {"API_ALI_PAY", "OrderName,Duration,VipType,MarketPrice,RatePrice,PayAmount,ReturnUrl,TradeType"},
            {"API_GIVE_DISCOUNT", "Id,Mobile"},
        };
        for (String[] row : t) SIGNED_BODY.put(row[0], row[1].split(","));
    }

    /** A business error: the reply carries this code and msg. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** Reply envelope {code,msg,data,count}. */
    static final class Reply {
        final int code; final String msg; final Object data; final long count;
        Reply(int code, String msg, Object data, long count) {
            this.code = code; this.msg = msg; this.data = data; this.count = count;
        }
        static Reply ok(Object data) { return new Reply(0, "success", data, 0); }
        static Reply ok(Object data, long count) { return new Reply(0, "success", data, count); }
        static Reply msg(String msg) { return new Reply(0, msg, null, 0); }
    }

    /** One request as the handlers see it. */
    static final class Req {
        String key, method, rawBody = "";
        final Map<String, String> query = new LinkedHashMap<>();
        JsonObject body;            // set when the body is a JSON object
        JsonElement bodyJson;       // any JSON body (SET_NAVITAION posts an array)
        String accountIdHeader = "";
        Store.Account account;      // null when the AccountId is empty, 0 or unknown

        /** A parameter from the JSON body or the query, by exact name then ignoring case. */
        String p(String name) {
            String v = find(name, false);
            return v != null ? v : find(name, true);
        }
        private String find(String name, boolean ignoreCase) {
            if (body != null) {
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (ignoreCase ? e.getKey().equalsIgnoreCase(name) : e.getKey().equals(name)) {
                        JsonElement v = e.getValue();
                        if (v == null || v.isJsonNull()) return null;
                        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
                    }
                }
            }
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (ignoreCase ? e.getKey().equalsIgnoreCase(name) : e.getKey().equals(name)) return e.getValue();
            }
            return null;
        }
        /** First present parameter among names; "" when none. */
        String any(String... names) {
            for (String n : names) { String v = p(n); if (v != null) return v; }
            return "";
        }
        int i(String name, int def) { return toInt(p(name), def); }
        Store.Account need() {
            if (account == null) throw new ApiError(1006, "登录已失效，请重新登录");
            return account;
        }
    }

    interface Api { Reply call(Req r); }

    final HttpServer http;
    final String base;
    final Map<String, String> routes = new HashMap<>();   // path -> key
    final Map<String, Api> apis = new HashMap<>();
    final Store store;
    final Catalog catalog;
    final byte[] png;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        Path dataDir = Path.of(System.getProperty("backend.data", "stubs/backend/data"));
        catalog = new Catalog(dataDir, base);
        store = new Store(catalog, base);
        png = placeholderPng();
        loadRoutes(Path.of(System.getProperty("backend.paths", "src/main/assets/api_paths.properties")));
        catalog.register(apis);
        store.register(apis);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        System.out.println("[backend] stand-in listening on " + s.base);
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    private void loadRoutes(Path file) throws IOException {
        Properties props = new Properties();
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) { props.load(in); }
        for (String key : props.stringPropertyNames()) {
            String path = props.getProperty(key).trim();
            int q = path.indexOf('?');
            if (q >= 0) path = path.substring(0, q);
            while (path.startsWith("/")) path = path.substring(1);
            routes.put(path, key);
        }
        FIXED_PATHS.forEach(routes::put);
    }

    /** Exact path first; else the longest known path the request path ends with. */
    private String routeFor(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        String key = routes.get(path);
        if (key != null) return key;
        String best = null;
        for (String p : routes.keySet()) {
            if (path.endsWith("/" + p) && (best == null || p.length() > best.length())) best = p;
        }
        return best == null ? null : routes.get(best);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/static/")) { serveStatic(ex, path); return; }
            if (path.startsWith("/_test/")) { serveTest(ex, path); return; }
            String key = routeFor(path);
            if (key == null || !apis.containsKey(key)) { send(ex, 404, "text/plain", bytes("no such endpoint")); return; }
            Req r = readRequest(ex, key);
            Reply reply;
            if (!signOk(ex, r)) {
                reply = new Reply(1004, "签名校验失败", null, 0);
            } else {
                try {
                    synchronized (store) {
                        r.account = store.byHeader(r.accountIdHeader);
                        reply = apis.get(key).call(r);
                    }
                } catch (ApiError e) {
                    reply = new Reply(e.code, e.getMessage(), null, 0);
                }
            }
            System.out.println("[backend] " + r.method + " " + key + " -> " + reply.code + " " + reply.msg);
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("code", reply.code);
            env.put("msg", reply.msg);
            if (reply.data != null) env.put("data", reply.data);
            env.put("count", reply.count);
            send(ex, 200, "application/json; charset=utf-8", bytes(GSON.toJson(env)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", bytes("internal error"));
        }
    }

    private Req readRequest(HttpExchange ex, String key) throws IOException {
        Req r = new Req();
        r.key = key;
        r.method = ex.getRequestMethod();
        parseQuery(ex.getRequestURI().getRawQuery(), r.query, true);
        try (InputStream in = ex.getRequestBody()) { r.rawBody = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (!r.rawBody.isBlank()) {
            if (ct.contains("x-www-form-urlencoded")) {
                parseQuery(r.rawBody, r.query, true);
            } else {
                try {
                    r.bodyJson = JsonParser.parseString(r.rawBody);
                    if (r.bodyJson.isJsonObject()) r.body = r.bodyJson.getAsJsonObject();
                } catch (RuntimeException ignored) { /* not JSON: no body params */ }
            }
        }
        String acc = ex.getRequestHeaders().getFirst("AccountId");
        r.accountIdHeader = acc == null ? "" : acc.trim();
        return r;
    }

    /**
     * Recomputes the Sign the way ApiClient.buildHeaders does: values of the request params plus
     * AccountId, Platform, Version and Timestamp, ordered by key, joined with nothing, then
     * HMAC-SHA256 in lowercase hex. The four common fields override same-named params.
     */
    private boolean signOk(HttpExchange ex, Req r) {
        String sign = ex.getRequestHeaders().getFirst("Sign");
        String platform = ex.getRequestHeaders().getFirst("Platform");
        String version = ex.getRequestHeaders().getFirst("Version");
        String ts = ex.getRequestHeaders().getFirst("Timestamp");
        if (sign == null || platform == null || version == null || ts == null) return false;
        sign = sign.trim().toLowerCase(Locale.ROOT);
        TreeMap<String, String> signed = new TreeMap<>();
        // Query values decoded; a lone "&" counts as "%26", the form the app signs it in.
        r.query.forEach((k, v) -> signed.put(k, "&".equals(v) ? "%26" : v));
        if (r.body != null) {
            String[] names = SIGNED_BODY.get(r.key);
            if (names != null) {
                for (String n : names) {
                    JsonElement v = r.body.get(n);
                    signed.put(n, v == null || v.isJsonNull() ? "null" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) signed.put(e.getKey(), "null");
                    else if (v.isJsonPrimitive()) signed.put(e.getKey(), v.getAsString());
                }
            }
        }
        signed.put("AccountId", r.accountIdHeader);
        signed.put("Platform", platform);
        signed.put("Version", version);
        signed.put("Timestamp", ts);
        if (equalsConst(hmac(String.join("", signed.values())), sign)) return true;
        // Second chance for GET: the query values exactly as received, undecoded, as the app signs
        // the search words it percent-encodes.
        Map<String, String> raw = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), raw, false);
        if (raw.isEmpty()) return false;
        signed.putAll(raw);
        signed.put("AccountId", r.accountIdHeader);
        signed.put("Platform", platform);
        signed.put("Version", version);
        signed.put("Timestamp", ts);
        return equalsConst(hmac(String.join("", signed.values())), sign);
    }

    static String hmac(String source) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] raw = mac.doFinal(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : raw) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean equalsConst(String a, String b) {
        return MessageDigest.isEqual(a.getBytes(StandardCharsets.UTF_8), b.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Splits a raw query; decodes %XX as UTF-8 when asked ('+' stays '+', as OkHttp sends it).
     * A piece without '=' is taken as part of the previous value: "key=a&b" is key "a&b".
     */
    static void parseQuery(String raw, Map<String, String> into, boolean decode) {
        if (raw == null || raw.isEmpty()) return;
        String last = null;
        for (String part : raw.split("&", -1)) {
            int eq = part.indexOf('=');
            if (eq < 0 && last != null) {
                into.put(last, into.get(last) + "&" + (decode ? pct(part) : part));
                continue;
            }
            if (part.isEmpty()) continue;
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            last = decode ? pct(k) : k;
            into.put(last, decode ? pct(v) : v);
        }
    }

    static String pct(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c) { return Character.digit(c, 16) >= 0; }

    // ---- static content: placeholder image, detail pages, collecting from a detail page ----

    private void serveStatic(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), q, true);
        switch (path) {
            case "/static/img.png" -> send(ex, 200, "image/png", png);
            case "/static/detail", "/static/collect" -> {
                String id = q.getOrDefault("id", "");
                String html;
                synchronized (store) {
                    Store.Account acc = store.byHeader(cookie(ex, "appToken"));
                    if (path.equals("/static/collect") && acc != null) store.collect(acc, id, !"0".equals(q.get("on")));
                    html = detailPage(id, acc);
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", bytes(html == null ? "<p>not found</p>" : html));
            }
            default -> send(ex, 404, "text/plain", bytes("not found"));
        }
    }

    private String detailPage(String id, Store.Account acc) {
        JsonObject rec = catalog.byRef(id);
        if (rec == null) return null;
        String name = Catalog.s(rec, "nickName", "title", "shopTitle", "brandName", "roomTitle", "name");
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>").append(esc(name))
                .append("</title></head><body><p>Backend stand-in detail page (not the real service)</p><h1>")
                .append(esc(name)).append("</h1><img src=\"").append(base).append("/static/img.png\" width=\"64\" height=\"64\">")
                .append("<p>id: ").append(esc(id)).append("</p>");
        if (Store.MODULES.containsKey(id.split("-")[0])) {
            if (acc == null) sb.append("<p>登录后可收藏</p>");
            else if (store.isCollected(acc, id)) sb.append("<p>已收藏 <a id=\"uncollect\" href=\"/static/collect?on=0&amp;id=").append(esc(id)).append("\">取消收藏</a></p>");
            else sb.append("<p><a id=\"collect\" href=\"/static/collect?on=1&amp;id=").append(esc(id)).append("\">收藏</a></p>");
        }
        return sb.append("</body></html>").toString();
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String c : h.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return "";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- test-only calls ----

    private void serveTest(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), q, true);
        Reply reply;
        synchronized (store) {
            switch (path) {
                case "/_test/sms" -> {
                    String code = store.lastSms(q.getOrDefault("mobile", ""));
                    reply = code == null ? new Reply(1, "no code issued for this mobile", null, 0) : Reply.ok(code);
                }
                case "/_test/pay" -> {
                    if (!"POST".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", bytes("POST only")); return; }
                    try { reply = Reply.ok(store.markPaid(q.getOrDefault("orderId", ""))); }
                    catch (ApiError e) { reply = new Reply(e.code, e.getMessage(), null, 0); }
                }
                case "/_test/experts" -> {
                    if (!"POST".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", bytes("POST only")); return; }
                    reply = Reply.ok(catalog.resetExperts(toInt(q.get("pad"), 0)));
                }
                case "/_test/expireTask" -> {
                    if (!"POST".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", bytes("POST only")); return; }
                    try { reply = Reply.ok(store.expireTask(q.getOrDefault("mobile", ""))); }
                    catch (ApiError e) { reply = new Reply(e.code, e.getMessage(), null, 0); }
                }
                default -> { send(ex, 404, "text/plain", bytes("not found")); return; }
            }
        }
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", reply.code);
        env.put("msg", reply.msg);
        if (reply.data != null) env.put("data", reply.data);
        send(ex, 200, "application/json; charset=utf-8", bytes(GSON.toJson(env)));
    }

    // ---- helpers ----

    private static byte[] placeholderPng() {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(0xFE, 0x2C, 0x55).getRGB();
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    static int toInt(String s, int def) {
        if (s == null || s.isBlank()) return def;
        try { return (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static List<Object> list(Object... items) { return new ArrayList<>(List.of(items)); }
}
