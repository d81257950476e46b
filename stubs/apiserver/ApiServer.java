/*
 * Stand-in for the app's own HTTP API server (the host behind app.data.remote.ApiService), which can't be had
 * here. Written from the app's callers: every ApiService endpoint plus the /v1 endpoints the code calls that
 * ApiService lacks (contacts, favourites, affinity list, WeChat info/unlock, invite codes, bind WeChat, monthly
 * income, diamond-to-coin exchange). JDK com.sun.net.httpserver + Gson, all state in memory; answers are
 * computed from requests and state. Bodies are plain JSON (no envelope); errors are HTTP 400/401/404/500 with
 * {"code":..,"message":..} as app.data.remote.ApiException reads them. SMS codes go to System.out (no phone).
 * Payments are never paid here (billing stand-in): orders stay "unpaid".
 * For the IM server (stand-in com.netease.nimlib.InMemoryIm), without a session: /im/user/{} gives an IM account's
 * name and avatar, /im/message is its callback for a one-to-one message (a gift is paid as a call's gift, or
 * refused with 20002). Each gift's svga_url is a placeholder file served here (no animation in it).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    /** The login screen's code input (VerificationCodeInputView) keeps its default of 4 cells. */
    static final int SMS_CODE_LENGTH = 4;
    static final int SMS_DAILY_LIMIT = 5;
    static final int FEED_PAGE = 10, HISTORY_PAGE = 20, REPORTS_TO_BAN = 3;
    static final long ONLINE_WINDOW_MS = 5 * 60_000L;
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    // Server settings, served by GET /v1/config/ and used for call pricing.
    static final int MESSAGE_COIN = 10, IMAGE_COIN = 20, AUDIO_COIN = 60, VIDEO_COIN = 120;
    static final long FEMALE_AV_DURATION = 60;
    static final float AV_MIN_AFFINITY = 10f;
    // Recharge products: id, yuan, coins, bonus coins.
    static final Object[][] PRODUCTS = {{"c6", 6, 60, 0}, {"c30", 30, 300, 30}, {"c98", 98, 980, 100},
            {"c198", 198, 1980, 300}, {"c518", 518, 5180, 1000}};
    // Gifts: id, coins, title, only in calls.
    static final Object[][] GIFTS = {{"g1", 10, "玫瑰", false}, {"g2", 52, "棒棒糖", false},
            {"g3", 99, "小熊", true}, {"g4", 520, "钻戒", true}};
    // Withdraw options: id, yuan, diamonds, first-time only.
    static final Object[][] WITHDRAWS = {{"w1", "1", 100, true}, {"w10", "10", 1000, false},
            {"w50", "50", 5000, false}, {"w100", "100", 10000, false}};
    // Diamonds to coins: id, diamonds, coins.
    static final int[][] EXCHANGES = {{1, 100, 100}, {2, 500, 510}, {3, 1000, 1050}};
    /** The app's gift message (its custom attachment's "type"), and the IM's refusal code for a gift the sender can't pay. */
    static final int GIFT_ATTACHMENT = 1, IM_TOO_FEW_COINS = 20002;

    static final class Bill {
        final String amount, description, source; final long timestamp; final long diamonds;
        Bill(String amount, String description, String source, long timestamp, long diamonds) {
            this.amount = amount; this.description = description; this.source = source;
            this.timestamp = timestamp; this.diamonds = diamonds;
        }
    }

    static final class Account {
        String id, accountId, imId, phone, wechatOpenId, wechatAvatar, imToken;
        String username, gender, birthday, education, occupation, monthlySalary, sign, greeting, city;
        Integer height, weight;
        JsonObject hometown;
        final List<String> photos = new ArrayList<>();
        String voiceFile; long voiceLength;
        boolean seed, seedOnline, realPeople, realName, alipay, banned, cancelled;
        String realNameText, alipayUid, alipayNick;
        Double lat, lng; long lastSeen; String scene;
        long coins, diamonds, frozen;
        final List<Bill> coinBills = new ArrayList<>(), incomeBills = new ArrayList<>();
        String wechat; int wechatScore = 500;
        final Map<String, Integer> specialScore = new HashMap<>();
        final Set<String> reporters = new HashSet<>(), giftedTo = new LinkedHashSet<>(), rewarded = new HashSet<>();
        final Set<String> usedWithdraws = new HashSet<>();
        String inviteCode, boundInviteCode; LocalDate signInDay;
    }

    static final class Room {
        String type, callerId; final Map<String, Long> joined = new HashMap<>(), quit = new HashMap<>();
        final Map<String, Long> income = new HashMap<>(); boolean settled;
    }

    static final class ApiError extends RuntimeException {
        final int status, code;
        ApiError(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    static final class FileData {
        final byte[] bytes; final String contentType, type, owner;
        FileData(byte[] bytes, String contentType, String type, String owner) {
            this.bytes = bytes; this.contentType = contentType; this.type = type; this.owner = owner;
        }
    }

    /** One request: path groups, query, form/JSON/multipart body, and the signed-in account. */
    final class Req {
        final HttpExchange ex; final Matcher path; final Map<String, String> q; Map<String, String> form = Map.of();
        JsonObject json = new JsonObject(); Map<String, Object[]> parts = Map.of(); Account me;
        Req(HttpExchange ex, Matcher path) {
            this.ex = ex; this.path = path; this.q = parseForm(ex.getRequestURI().getRawQuery());
        }
        String p(int i) { return path.group(i); }
        String q(String name) { return q.get(name); }
        String need(Map<String, String> from, String name) {
            String v = from.get(name);
            if (v == null || v.isEmpty()) throw bad("缺少参数 " + name);
            return v;
        }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route {
        final String method; final Pattern pattern; final boolean auth; final Handler handler;
        Route(String method, Pattern pattern, boolean auth, Handler handler) {
            this.method = method; this.pattern = pattern; this.auth = auth; this.handler = handler;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Account> byId = new LinkedHashMap<>(), byPhone = new HashMap<>(),
            byToken = new HashMap<>(), byWechat = new HashMap<>(), byInvite = new HashMap<>();
    private final Map<String, FileData> files = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> smsSent = new HashMap<>();
    private final Map<String, Integer> affinity = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>(), certifications = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private long clock;
    private int nextAccount = 100000;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        routes();
        loadSeed();
        for (Object[] g : GIFTS) files.put("gift_" + g[0] + ".svga", new FileData("SVGA placeholder".getBytes(StandardCharsets.UTF_8), "application/octet-stream", "svga", null));
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server"); t.setDaemon(true); return t;
        }));
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("API server could not listen on port " + port, e);
        }
    }

    public String baseUrl() { return baseUrl; }

    public void stop() { http.stop(0); }

    /** The last SMS code issued for this number and not yet used, or null. Reads state only. */
    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("API server stand-in listening at " + server.baseUrl());
    }

    // ---------------------------------------------------------------- routes

    private void on(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), auth, h));
    }

    private void routes() {
        // Session: SMS, login, WeChat, phone binding
        on("GET", "/v1/sms/captcha", false, r -> { sendSms(r.need(r.q, "number"), "true".equals(r.q("_dry_run"))); return null; });
        on("POST", "/v1/account/login/sms", false, r -> loginSms(r));
        on("POST", "/v1/account/login/wechat", false, r -> loginWechat(r.need(r.form, "code")));
        on("POST", "/v1/account/bind-phone-number", true, r -> bindPhone(r));
        on("POST", "/v1/account/bind-wechat", true, r -> bindWechat(r.me, r.need(r.form, "code")));
        on("GET", "/v1/config/", false, r -> config());
        on("POST", "/v1/status/heartbeat", true, r -> heartbeat(r));
        on("POST", "/v1/status/scene/{}", true, r -> scene(r.me, r.p(1)));
        on("GET", "/v1/account/cancel", true, r -> { cancel(r.me); return null; });
        // Files
        on("POST", "/v1/file/upload", true, r -> upload(r));
        on("GET", "/files/{}", false, r -> file(r.p(1)));
        // Profiles
        on("GET", "/v1/account/profile", true, r -> user(find(r.need(r.q, "user_id")), r.me));
        on("POST", "/v1/account/update", true, r -> updateProfile(r.me, r.json));
        on("POST", "/v1/account/report/{}", true, r -> { report(r.me, r.p(1)); return null; });
        on("GET", "/v1/account/online-status", true, r -> onlineStatus(r.need(r.q, "user_ids")));
        // Feed
        on("GET", "/v1/feed/me", true, r -> feed(r, r.q("cursor"), "true".equals(r.q("real_people"))));
        on("GET", "/v1/feed/card", true, r -> feed(r, null, false));
        // Affinity, contacts, favourites
        on("GET", "/v1/account/affinity", true, r -> affinityInfo(r.me, find(r.need(r.q, "user_id"))));
        on("GET", "/v1/account/affinity-list", true, r -> affinityList(r.me, r.need(r.q, "user_ids")));
        on("GET", "/v1/contact/friends", true, r -> friends(r.me));
        on("GET", "/v1/contact/favourites", true, r -> favourites(r.me));
        // WeChat id unlock
        on("GET", "/v1/wechat", true, r -> wechatInfo(r.me, r.q("user_id")));
        on("POST", "/v1/wechat", true, r -> setWechat(r.me, r.json));
        on("POST", "/v1/wechat/delete", true, r -> { r.me.wechat = null; return null; });
        on("GET", "/v1/wechat/special", true, r -> specialWechat(r.me, find(r.need(r.q, "user_id"))));
        on("POST", "/v1/wechat/special", true, r -> setSpecialWechat(r.me, find(r.need(r.form, "user_id")), r.need(r.form, "affinity")));
        // Invite codes
        on("GET", "/v1/invite/my", true, r -> myInvite(r.me));
        on("GET", "/v1/invite/bind", true, r -> boundInvite(r.me));
        on("POST", "/v1/invite/bind", true, r -> bindInvite(r.me, r.need(r.form, "code")));
        // Auth
        on("GET", "/v1/account/auth/summary", true, r -> authSummary(r.me));
        on("POST", "/v1/account/auth/real-name", true, r -> submitRealName(r.me, r.json));
        on("GET", "/v1/account/auth/real-name", true, r -> realNameResult(r.me, r.need(r.q, "certify_id")));
        on("GET", "/v1/account/auth/certify/{}", false, r -> certifyPage(r.p(1)));
        on("GET", "/v1/account/auth/real-people", true, r -> realPeople(r.me, r.need(r.q, "selfie")));
        on("GET", "/v1/account/auth/alipay", true, r -> alipayAuthInfo(r.me));
        on("POST", "/v1/account/auth/alipay", true, r -> { bindAlipay(r.me, r.need(r.form, "alipay_uid"), r.need(r.form, "code")); return null; });
        // Tasks
        on("GET", "/v1/task", true, r -> tasks(r.me));
        on("POST", "/v1/task/sign_in", true, r -> { signIn(r.me); return null; });
        // Coins, recharge, gifts
        on("GET", "/v1/wallet/gold-summary", true, r -> obj("amount", String.valueOf(r.me.coins)));
        on("GET", "/v1/wallet/gold-history", true, r -> history(r.me.coinBills, r.q("before")));
        on("GET", "/v1/recharge", true, r -> rechargeOptions("true".equals(r.q("minimal")), "true".equals(r.q("av"))));
        on("POST", "/v1/recharge/order/wechat", true, r -> order(r.me, r.need(r.form, "product_id"), "wechat"));
        on("POST", "/v1/recharge/order/alipay", true, r -> order(r.me, r.need(r.form, "product_id"), "alipay"));
        on("GET", "/v1/recharge/order/{}", true, r -> getOrder(r.me, r.p(1)));
        on("GET", "/v1/gift", true, r -> gifts("true".equals(r.q("av"))));
        // Income, withdraw, exchange
        on("GET", "/v1/wallet/income-summary", true, r -> incomeSummary(r.me));
        on("GET", "/v1/wallet/income-history", true, r -> history(r.me.incomeBills, r.q("before")));
        on("GET", "/v1/wallet/income-monthly", true, r -> incomeMonthly(r.me));
        on("GET", "/v1/wallet/withdraw", true, r -> withdrawOptions(r.me));
        on("POST", "/v1/wallet/withdraw", true, r -> { withdraw(r.me, r.json); return null; });
        on("GET", "/v1/wallet/exchange", true, r -> exchangeOptions());
        on("POST", "/v1/wallet/exchange", true, r -> exchange(r.me, r.need(r.form, "item_id")));
        // Audio/video calls
        on("GET", "/v1/av/duration", true, r -> obj("seconds", affordableSeconds(r.me, r.need(r.q, "room_type"))));
        on("GET", "/v1/av/token/{}", true, r -> obj("accessToken", token(r.p(1))));
        on("POST", "/v1/av/{}/join", true, r -> { joinRoom(r.me, r.p(1), r.json); return null; });
        on("POST", "/v1/av/{}/quit", true, r -> { quitRoom(r.me, r.p(1), r.json); return null; });
        on("POST", "/v1/av/{}/gift", true, r -> sendGift(r.me, r.p(1), r.json));
        on("POST", "/v1/av/{}/bill", true, r -> bill(r.me, r.p(1)));
        // The IM server's calls
        on("GET", "/im/user/{}", false, r -> imUser(find(r.p(1))));
        on("POST", "/im/message", false, r -> { imMessage(r.json); return null; });
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Object result; int status = 200;
            try {
                result = dispatch(ex, method, path);
            } catch (ApiError e) {
                status = e.status;
                result = obj("code", e.code, "message", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                result = obj("code", 500000, "message", String.valueOf(e));
            }
            byte[] bytes; String type = "application/json; charset=utf-8";
            if (result instanceof FileData f) { bytes = f.bytes; type = f.contentType; }
            else if (result instanceof String s) { bytes = s.getBytes(StandardCharsets.UTF_8); type = "text/html; charset=utf-8"; }
            else bytes = (result == null ? "{}" : gson.toJson((JsonElement) result)).getBytes(StandardCharsets.UTF_8);
            System.out.println("[api] " + method + " " + ex.getRequestURI() + " -> " + status);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        }
    }

    private Object dispatch(HttpExchange ex, String method, String path) throws Exception {
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!route.method.equals(method)) continue;
            Req r = new Req(ex, m);
            readBody(r);
            synchronized (this) {
                clock = Math.max(clock + 1, System.currentTimeMillis());
                if (route.auth) r.me = authenticate(ex);
                return route.handler.handle(r);
            }
        }
        throw new ApiError(pathFound ? 405 : 404, pathFound ? 405000 : 404000, "no route " + method + " " + path);
    }

    private Account authenticate(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        Account a = header != null && header.startsWith("Bearer ") ? byToken.get(header.substring(7).trim()) : null;
        if (a == null) throw new ApiError(401, 401001, "未登录或登录已过期");
        if (a.cancelled) throw new ApiError(401, 401005, "账号已注销");
        if (a.banned) throw new ApiError(401, 401006, "账号被封禁");
        return a;
    }

    private void readBody(Req r) throws IOException {
        byte[] body;
        try (InputStream in = r.ex.getRequestBody()) { body = in.readAllBytes(); }
        String type = Optional.ofNullable(r.ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            r.form = parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            r.parts = parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (body.length > 0) {
            JsonElement e = JsonParser.parseReader(new InputStreamReader(new ByteArrayInputStream(body), StandardCharsets.UTF_8));
            if (e.isJsonObject()) r.json = e.getAsJsonObject();
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Parts by name: {filename or null, content type or null, bytes}. */
    private static Map<String, Object[]> parseMultipart(byte[] body, String boundary) {
        Map<String, Object[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher ctype = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
            if (name.find()) parts.put(name.group(1), new Object[]{file.find() ? file.group(1) : null,
                    ctype.find() ? ctype.group(1).trim() : null, content});
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    static ApiError bad(String message) { return new ApiError(400, 400000, message); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    private String token(String prefix) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return prefix + HexFormat.of().formatHex(b);
    }

    private String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private Account find(String idOrImId) {
        Account a = byId.get(idOrImId);
        if (a == null) for (Account x : byId.values()) if (idOrImId.equals(x.imId) || idOrImId.equals(x.accountId)) a = x;
        if (a == null || a.cancelled) throw new ApiError(404, 404001, "用户不存在");
        return a;
    }

    private String fileUrl(String name) { return baseUrl + "files/" + name; }

    private boolean online(Account a) { return a.seed ? a.seedOnline : clock - a.lastSeen < ONLINE_WINDOW_MS; }

    private LocalDate today() { return LocalDate.now(ZONE); }

    private static String signed(long v) { return (v >= 0 ? "+" : "") + v; }

    private void coin(Account a, long delta, String description, String source) {
        if (a.coins + delta < 0) throw new ApiError(400, 400008, "金币余额不足");
        a.coins += delta;
        a.coinBills.add(new Bill(signed(delta), description, source, clock, 0));
    }

    private void income(Account a, long delta, String description, String source) {
        a.diamonds += delta;
        a.incomeBills.add(new Bill(signed(delta), description, source, clock, delta));
    }

    private static byte[] png(Color color) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- accounts and users

    private Account newAccount() {
        Account a = new Account();
        a.id = String.valueOf(nextAccount++);
        a.accountId = String.valueOf(10_000_000 + random.nextInt(90_000_000));
        a.imId = a.id;
        do a.inviteCode = Integer.toString(60_466_176 + random.nextInt(1_000_000_000), 36).toUpperCase(); while (byInvite.containsKey(a.inviteCode));
        byInvite.put(a.inviteCode, a);
        byId.put(a.id, a);
        return a;
    }

    private String stage(Account a) {
        if (a.phone == null) return "phone_number_required";
        if (a.username == null || a.gender == null || a.photos.isEmpty()) return "profile_required";
        return "initialized";
    }

    private JsonObject photo(String name) {
        JsonArray images = new JsonArray();
        for (String size : new String[]{"thumbnail", "medium", "original"}) images.add(obj("image_size", size, "source", fileUrl(name)));
        return obj("audit_status", "approved", "id", name, "images", images);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private String location(Account a, Account viewer) {
        if (viewer != null && viewer != a && a.lat != null && viewer.lat != null) {
            double d = km(viewer.lat, viewer.lng, a.lat, a.lng);
            if (d < 100) return String.format(Locale.ROOT, "%.1fkm", d);
        }
        return a.city;
    }

    private JsonObject user(Account a, Account viewer) {
        JsonArray album = new JsonArray();
        for (String p : a.photos) album.add(photo(p));
        Integer age = null;
        try { if (a.birthday != null) age = Period.between(LocalDate.parse(a.birthday.substring(0, 10)), today()).getYears(); }
        catch (RuntimeException ignored) { }
        return obj("id", a.id, "account_id", a.accountId, "im_id", a.imId, "username", a.username, "gender", a.gender,
                "stage", stage(a), "online", online(a), "birthday", a.birthday, "education", a.education,
                "height", a.height, "weight", a.weight, "age", age, "location", location(a, viewer),
                "occupation", a.occupation, "monthly_salary", a.monthlySalary, "sign", a.sign, "custom_greeting", a.greeting,
                "avatar", a.photos.isEmpty() ? null : photo(a.photos.get(0)), "album", obj("photos", album),
                "hometown", a.hometown,
                "voice_sign", a.voiceFile == null ? null : obj("length", a.voiceLength, "source", fileUrl(a.voiceFile)),
                "real_people_auth", a.realPeople, "real_name_auth", a.realName, "wechat_avatar", a.wechatAvatar);
    }

    private JsonObject userInfo(Account a) {
        String access = token("at_");
        byToken.put(access, a);
        a.imToken = token("im_");
        a.lastSeen = clock;
        return obj("user", user(a, a), "access_token", access, "im_token", a.imToken);
    }

    // ---------------------------------------------------------------- session endpoints

    private void sendSms(String phone, boolean dryRun) {
        if (!phone.matches("1\\d{10}")) throw bad("手机号格式错误");
        String key = phone + "@" + today();
        int sent = smsSent.getOrDefault(key, 0);
        if (sent >= SMS_DAILY_LIMIT) throw new ApiError(400, 400018, "短信发送已到上限");
        smsSent.put(key, sent + 1);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < SMS_CODE_LENGTH; i++) code.append(random.nextInt(10));
        smsCodes.put(phone, code.toString());
        System.out.println("[api] SMS code for " + phone + ": " + code + (dryRun ? " (dry run)" : ""));
    }

    private void checkCode(String phone, String code, String skip) {
        if ("true".equals(skip)) return;
        if (code == null || !code.equals(smsCodes.get(phone))) throw new ApiError(400, 400001, "验证码错误");
        smsCodes.remove(phone);
    }

    private JsonObject loginSms(Req r) {
        String phone = r.need(r.form, "number");
        checkCode(phone, r.form.get("code"), r.form.get("_skip_code"));
        Account a = byPhone.get(phone);
        if (a == null) {
            a = newAccount();
            a.phone = phone;
            byPhone.put(phone, a);
        }
        if (a.banned) throw new ApiError(401, 401006, "账号被封禁");
        return userInfo(a);
    }

    /** No WeChat service here: the code stands for the WeChat identity that authorized it. */
    private JsonObject loginWechat(String code) {
        Account a = byWechat.get(code);
        if (a == null) {
            a = newAccount();
            a.wechatOpenId = code;
            a.username = "微信用户" + a.id.substring(a.id.length() - 4);
            String avatar = "wx_" + a.id + ".png";
            files.put(avatar, new FileData(png(new Color(0x07C160)), "image/png", "image", a.id));
            a.wechatAvatar = fileUrl(avatar);
            byWechat.put(code, a);
        }
        if (a.banned) throw new ApiError(401, 401006, "账号被封禁");
        return userInfo(a);
    }

    private JsonObject bindPhone(Req r) {
        String phone = r.need(r.form, "number");
        checkCode(phone, r.form.get("code"), r.form.get("_skip_code"));
        Account owner = byPhone.get(phone);
        if (owner != null && owner != r.me) throw new ApiError(400, 400012, "手机号已经被其他账号绑定");
        if (r.me.phone != null) byPhone.remove(r.me.phone);
        r.me.phone = phone;
        byPhone.put(phone, r.me);
        return user(r.me, r.me);
    }

    private JsonObject bindWechat(Account me, String code) {
        Account owner = byWechat.get(code);
        if (owner != null && owner != me) throw new ApiError(400, 400019, "该微信已绑定其他账号");
        if (me.wechatOpenId != null) byWechat.remove(me.wechatOpenId);
        me.wechatOpenId = code;
        byWechat.put(code, me);
        return user(me, me);
    }

    private JsonObject config() {
        return obj("enable_welcome_card", true, "message_coin", String.valueOf(MESSAGE_COIN), "image_coin", String.valueOf(IMAGE_COIN),
                "audio_call_coin", String.valueOf(AUDIO_COIN), "video_call_coin", String.valueOf(VIDEO_COIN),
                "female_av_call_duration", FEMALE_AV_DURATION, "av_min_affinity", AV_MIN_AFFINITY);
    }

    private Object heartbeat(Req r) {
        JsonElement loc = r.json.get("location");
        if (loc != null && loc.isJsonObject()) {
            r.me.lat = loc.getAsJsonObject().get("latitude").getAsDouble();
            r.me.lng = loc.getAsJsonObject().get("longitude").getAsDouble();
        }
        r.me.lastSeen = clock;
        return null;
    }

    private Object scene(Account me, String scene) {
        if (!Set.of("STARTUP", "TIMER", "NO_CHAT").contains(scene)) throw bad("未知场景 " + scene);
        me.scene = scene;
        me.lastSeen = clock;
        return null;
    }

    private void cancel(Account me) {
        me.cancelled = true;
        if (me.phone != null) byPhone.remove(me.phone);
        if (me.wechatOpenId != null) byWechat.remove(me.wechatOpenId);
    }

    private void report(Account me, String userId) {
        Account target = find(userId);
        if (target == me) throw bad("不能举报自己");
        target.reporters.add(me.id);
        if (target.reporters.size() >= REPORTS_TO_BAN) target.banned = true;
    }

    // ---------------------------------------------------------------- files

    private JsonObject upload(Req r) {
        byte[] bytes; String type, ext, contentType;
        Object[] part = r.parts.get("file");
        if (part != null) {
            bytes = (byte[]) part[2];
            String filename = part[0] == null ? "" : (String) part[0];
            ext = filename.contains(".") ? filename.substring(filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "bin";
            Object[] typePart = r.parts.get("type");
            type = typePart == null ? "image" : new String((byte[]) typePart[2], StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
        } else {
            // Upload by URL: only files this server holds can be fetched (no outside network).
            String url = r.need(r.q, "url");
            type = Optional.ofNullable(r.q("type")).orElse("image").toLowerCase(Locale.ROOT);
            FileData source = url.startsWith(baseUrl + "files/") ? files.get(url.substring((baseUrl + "files/").length())) : null;
            if (source == null) throw new ApiError(500, 500002, "无法获取文件 " + url);
            bytes = source.bytes;
            ext = url.contains(".") ? url.substring(url.lastIndexOf('.') + 1) : "bin";
        }
        if (bytes.length == 0) throw new ApiError(500, 500002, "空文件");
        contentType = switch (ext) {
            case "png" -> "image/png"; case "bmp" -> "image/bmp"; case "jpg", "jpeg" -> "image/jpeg";
            case "mp3" -> "audio/mpeg"; case "aac" -> "audio/aac"; case "mp4" -> "video/mp4";
            default -> "application/octet-stream";
        };
        String name = token("f").substring(0, 17) + "." + ext;
        files.put(name, new FileData(bytes, contentType, type, r.me.id));
        return obj("fileName", name);
    }

    private FileData file(String name) {
        FileData f = files.get(name);
        if (f == null) throw new ApiError(404, 404002, "文件不存在");
        return f;
    }

    // ---------------------------------------------------------------- profiles

    private JsonObject updateProfile(Account me, JsonObject b) {
        if (b.has("avatars") && b.get("avatars").isJsonArray()) {
            List<String> photos = new ArrayList<>();
            for (JsonElement e : b.getAsJsonArray("avatars")) {
                String name = e.getAsString();
                if (!files.containsKey(name) || !files.get(name).contentType.startsWith("image/"))
                    throw new ApiError(500, 500002, "头像文件不存在 " + name);
                if (!photos.contains(name)) photos.add(name);
            }
            if (photos.isEmpty()) throw bad("必须保留一个头像");
            if (me.realPeople && !me.photos.isEmpty() && !photos.get(0).equals(me.photos.get(0))) me.realPeople = false;
            me.photos.clear();
            me.photos.addAll(photos);
        }
        if (b.has("voice_sign") && b.get("voice_sign").isJsonObject()) {
            JsonObject v = b.getAsJsonObject("voice_sign");
            String name = str(v, "file_name");
            if (name == null || !files.containsKey(name)) throw bad("语音文件不存在");
            me.voiceFile = name;
            me.voiceLength = v.get("length").getAsLong();
        }
        if (b.has("hometown") && b.get("hometown").isJsonObject()) {
            me.hometown = b.getAsJsonObject("hometown");
            me.city = str(me.hometown, "city");
        }
        String v;
        if ((v = str(b, "username")) != null) me.username = v.trim();
        if ((v = str(b, "gender")) != null) {
            if (!Set.of("male", "female").contains(v)) throw bad("性别错误");
            if (me.gender != null && !me.gender.equals(v)) throw bad("性别不可修改");
            me.gender = v;
        }
        if ((v = str(b, "birthday")) != null) me.birthday = v;
        if ((v = str(b, "education")) != null) me.education = v;
        if ((v = str(b, "occupation")) != null) me.occupation = v;
        if ((v = str(b, "monthly_salary")) != null) me.monthlySalary = v;
        if ((v = str(b, "sign")) != null) me.sign = v;
        if ((v = str(b, "custom_greeting")) != null) me.greeting = v;
        if (b.has("height") && !b.get("height").isJsonNull()) me.height = b.get("height").getAsInt();
        if (b.has("weight") && !b.get("weight").isJsonNull()) me.weight = b.get("weight").getAsInt();
        return user(me, me);
    }

    private JsonObject onlineStatus(String ids) {
        String[] list = ids.split(",");
        if (list.length > 200) throw bad("最多 200 个用户");
        JsonObject o = new JsonObject();
        for (String id : list) {
            Account a = byId.get(id);
            if (a == null) for (Account x : byId.values()) if (id.equals(x.imId)) a = x;
            o.addProperty(id, a != null && !a.cancelled && online(a));
        }
        return o;
    }

    // ---------------------------------------------------------------- feed

    private JsonObject feed(Req r, String cursor, boolean realPeopleOnly) {
        Account me = r.me;
        try {
            me.lat = Double.parseDouble(r.need(r.q, "lat"));
            me.lng = Double.parseDouble(r.need(r.q, "lng"));
        } catch (NumberFormatException e) {
            throw bad("位置错误");
        }
        List<Account> list = new ArrayList<>();
        for (Account a : byId.values())
            if (a != me && !a.cancelled && !a.banned && "initialized".equals(stage(a)) && (!realPeopleOnly || a.realPeople)
                    && (me.gender == null || !me.gender.equals(a.gender))) list.add(a);
        list.sort(Comparator.comparingDouble(a -> a.lat == null ? Double.MAX_VALUE : km(me.lat, me.lng, a.lat, a.lng)));
        int from = 0;
        try { if (cursor != null && !cursor.isEmpty()) from = Integer.parseInt(cursor); } catch (NumberFormatException e) { throw bad("cursor 错误"); }
        int to = Math.min(list.size(), from + FEED_PAGE);
        JsonArray items = new JsonArray();
        for (int i = from; i < to; i++) items.add(obj("type", "USER", "content", obj("user", user(list.get(i), me))));
        boolean more = to < list.size();
        return obj("items", items, "pageInfo", obj("count", items.size(), "hasNextPage", more, "nextCursor", more ? String.valueOf(to) : null));
    }

    // ---------------------------------------------------------------- affinity, contacts

    private String pair(Account a, Account b) { return a.id.compareTo(b.id) < 0 ? a.id + "|" + b.id : b.id + "|" + a.id; }

    private int affinity(Account a, Account b) { return affinity.getOrDefault(pair(a, b), 0); }

    private JsonObject affinityInfo(Account me, Account other) {
        return obj("score", String.valueOf(affinity(me, other)), "userId", other.id);
    }

    private JsonObject affinityList(Account me, String ids) {
        JsonObject o = new JsonObject();
        String[] list = ids.split(",");
        if (list.length > 50) throw bad("最多 50 个用户");
        for (String id : list) {
            try { o.addProperty(id, String.valueOf(affinity(me, find(id)))); } catch (ApiError ignored) { }
        }
        return o;
    }

    private JsonObject users(List<Account> list, Account me) {
        JsonArray a = new JsonArray();
        for (Account u : list) if (!u.cancelled) a.add(user(u, me));
        return obj("users", a);
    }

    private JsonObject friends(Account me) {
        List<Account> list = new ArrayList<>();
        for (Account a : byId.values()) if (a != me && affinity(me, a) > 0) list.add(a);
        list.sort(Comparator.comparingInt((Account a) -> -affinity(me, a)));
        return users(list, me);
    }

    /** Favourites: the users this account has sent gifts to, most recent first. */
    private JsonObject favourites(Account me) {
        List<Account> list = new ArrayList<>();
        for (String id : me.giftedTo) list.add(0, byId.get(id));
        return users(list, me);
    }

    // ---------------------------------------------------------------- WeChat id

    private JsonObject wechatInfo(Account me, String userId) {
        if (userId == null || userId.isEmpty() || userId.equals(me.id))
            return obj("id", me.id, "score", String.valueOf(me.wechatScore), "wechat", me.wechat == null ? "" : me.wechat);
        Account owner = find(userId);
        if (owner.wechat == null) throw new ApiError(404, 404003, "对方未设置微信号");
        int required = owner.specialScore.getOrDefault(me.id, owner.wechatScore);
        boolean unlocked = affinity(me, owner) >= required;
        return obj("id", owner.id, "score", String.valueOf(required), "wechat", unlocked ? owner.wechat : "");
    }

    private JsonObject setWechat(Account me, JsonObject b) {
        String wechat = str(b, "wechat");
        if (wechat == null || wechat.isBlank()) throw bad("微信号不能为空");
        int score = b.has("affinity") ? b.get("affinity").getAsInt() : 500;
        if (score < 0 || score > 10000) throw bad("亲密度超出范围");
        me.wechat = wechat.trim();
        me.wechatScore = score;
        return wechatInfo(me, null);
    }

    private JsonObject specialWechat(Account me, Account other) {
        return obj("id", other.id, "score", String.valueOf(me.specialScore.getOrDefault(other.id, me.wechatScore)),
                "wechat", me.wechat == null ? "" : me.wechat);
    }

    private JsonObject setSpecialWechat(Account me, Account other, String affinityText) {
        int score;
        try { score = Integer.parseInt(affinityText); } catch (NumberFormatException e) { throw bad("亲密度错误"); }
        if (score < 0 || score > 10000) throw bad("亲密度超出范围");
        me.specialScore.put(other.id, score);
        return specialWechat(me, other);
    }

    // ---------------------------------------------------------------- invite codes

    private JsonObject myInvite(Account me) {
        Account inviter = me.boundInviteCode == null ? null : byInvite.get(me.boundInviteCode);
        return obj("myCode", me.inviteCode, "target", inviter == null || inviter.cancelled ? null : user(inviter, me),
                "finishAuth", me.realPeople);
    }

    private JsonObject invitation(String code) {
        return obj("code", code, "title", "邀请好友", "content", "好友填写你的邀请码并完成真人认证后，你可获得奖励",
                "rule_example", "邀请 1 位好友完成真人认证，奖励 100 金币", "rule_content", "每位用户只能绑定一次邀请码");
    }

    private JsonObject boundInvite(Account me) {
        if (me.boundInviteCode == null) throw new ApiError(404, 404004, "未绑定邀请码");
        return invitation(me.boundInviteCode);
    }

    private JsonObject bindInvite(Account me, String code) {
        Account inviter = byInvite.get(code.trim().toUpperCase(Locale.ROOT));
        if (inviter == null || inviter == me || inviter.cancelled) throw bad("邀请码无效");
        if (me.boundInviteCode != null) throw bad("已绑定邀请码");
        me.boundInviteCode = inviter.inviteCode;
        return invitation(me.boundInviteCode);
    }

    // ---------------------------------------------------------------- auth

    private JsonObject authSummary(Account me) {
        return obj("real_people_auth", me.realPeople, "real_name_auth", me.realName, "alipay_auth", me.alipay,
                "alipay_nickname", me.alipayNick, "real_name", me.realNameText);
    }

    private static boolean validIdNumber(String no) {
        if (no == null || !no.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(no.charAt(17));
    }

    private JsonObject submitRealName(Account me, JsonObject b) {
        String name = str(b, "cert_name"), no = str(b, "cert_no");
        if (name == null || name.isBlank()) throw bad("姓名不能为空");
        if (!validIdNumber(no)) throw bad("身份证号错误");
        String id = token("cert");
        certifications.put(id, obj("account", me.id, "name", name.trim(), "verified", false, "return_url", str(b, "return_url")));
        return obj("certify_id", id, "certify_url", baseUrl + "v1/account/auth/certify/" + id);
    }

    /** The face check page of the certification: here it only records that the page was completed. */
    private String certifyPage(String id) {
        JsonObject c = certifications.get(id);
        if (c == null) throw new ApiError(404, 404005, "认证不存在");
        c.addProperty("verified", true);
        return "<html><body>认证完成</body></html>";
    }

    private JsonObject realNameResult(Account me, String certifyId) {
        JsonObject c = certifications.get(certifyId);
        if (c == null || !me.id.equals(str(c, "account"))) throw new ApiError(404, 404005, "认证不存在");
        boolean passed = c.get("verified").getAsBoolean();
        if (passed) { me.realName = true; me.realNameText = str(c, "name"); }
        return obj("passed", passed);
    }

    /** The selfie must be an image this account uploaded that decodes, and the account must have an avatar. */
    private JsonObject realPeople(Account me, String selfie) {
        FileData f = files.get(selfie);
        boolean passed = false;
        try {
            passed = f != null && me.id.equals(f.owner) && !me.photos.isEmpty()
                    && ImageIO.read(new ByteArrayInputStream(f.bytes)) != null;
        } catch (IOException ignored) { }
        if (passed) me.realPeople = true;
        return obj("passed", passed);
    }

    private JsonObject alipayAuthInfo(Account me) {
        return obj("orderString", "apiname=com.alipay.account.auth&app_name=mc&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&pid=stand-in&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + token("t") + "&sign_type=RSA2");
    }

    private void bindAlipay(Account me, String uid, String code) {
        for (Account a : byId.values())
            if (a != me && uid.equals(a.alipayUid) && !a.cancelled) throw new ApiError(400, 400009, "无法绑定支付宝");
        me.alipay = true;
        me.alipayUid = uid;
        me.alipayNick = "支付宝用户" + uid.substring(Math.max(0, uid.length() - 4));
    }

    // ---------------------------------------------------------------- tasks

    private JsonObject task(Account me, String id, String title, String subtitle, int amount, String go, boolean done, boolean daily) {
        if (done && !daily && me.rewarded.add(id)) coin(me, amount, title, "任务奖励");
        return obj("id", id, "title", title, "subtitle", subtitle, "amount", amount, "goto", go, "icon_url", null,
                "current_progress", done ? 1 : 0, "max_progress", 1, "amount_unit", "gold",
                "task_status", done ? "disabled" : "in_progress");
    }

    private JsonObject tasks(Account me) {
        JsonArray newbie = new JsonArray(), daily = new JsonArray();
        newbie.add(task(me, "avatar", "上传头像", "上传一张真实头像", 20, "/app/user/profile_editor", !me.photos.isEmpty(), false));
        newbie.add(task(me, "voice", "录制语音签名", "让大家听到你的声音", 20, "/app/user/profile_editor", me.voiceFile != null, false));
        newbie.add(task(me, "real_people", "完成真人认证", "认证后更受欢迎", 50, "/app/auth/real-people", me.realPeople, false));
        newbie.add(task(me, "invite_bind", "填写邀请码", "填写邀请你的好友的邀请码", 20, "/app/user/invite/bind", me.boundInviteCode != null, false));
        newbie.add(task(me, "invite", "邀请好友", "好友填写你的邀请码", 50, "/app/user/invite/my",
                byId.values().stream().anyMatch(a -> me.inviteCode.equals(a.boundInviteCode)), false));
        newbie.add(task(me, "wechat", "设置微信号", "亲密度够了的人可以解锁", 20, "/app/user/wechat_editor", me.wechat != null, false));
        daily.add(task(me, "sign_in", "每日签到", "每天签到领金币", 10, "/app/task/router?action=sign_in", today().equals(me.signInDay), true));
        int open = 0;
        for (JsonArray list : List.of(newbie, daily))
            for (JsonElement t : list) if ("in_progress".equals(str(t.getAsJsonObject(), "task_status"))) open++;
        return obj("newbie", newbie, "daily", daily, "unfinished_count", open);
    }

    private void signIn(Account me) {
        if (today().equals(me.signInDay)) throw new ApiError(400, 400019, "今日已签到");
        me.signInDay = today();
        coin(me, 10, "每日签到", "签到");
    }

    // ---------------------------------------------------------------- coins, recharge, gifts

    private JsonObject history(List<Bill> bills, String beforeText) {
        long before;
        try { before = beforeText == null || "0".equals(beforeText) ? Long.MAX_VALUE : Long.parseLong(beforeText); }
        catch (NumberFormatException e) { throw bad("before 错误"); }
        JsonArray items = new JsonArray();
        for (int i = bills.size() - 1; i >= 0 && items.size() < HISTORY_PAGE; i--) {
            Bill b = bills.get(i);
            if (b.timestamp <= before) items.add(obj("amount", b.amount, "description", b.description, "source", b.source, "timestamp", b.timestamp));
        }
        return obj("items", items);
    }

    private JsonArray rechargeOptions(boolean minimal, boolean av) {
        JsonArray list = new JsonArray();
        int count = minimal ? 3 : PRODUCTS.length;
        for (int i = 0; i < count; i++) {
            Object[] p = PRODUCTS[i];
            int coins = (int) p[2], extra = (int) p[3];
            list.add(obj("id", p[0], "title", coins + "金币", "summary", extra > 0 ? "加送" + extra + "金币" : null,
                    "description", (coins + extra) / 10 + " 条消息", "price", p[1],
                    "amount", String.valueOf(coins), "selected", i == (av ? 1 : 0), "extra_amount", String.valueOf(extra),
                    "total_amount", String.valueOf(coins + extra)));
        }
        return list;
    }

    private JsonObject order(Account me, String productId, String channel) {
        Object[] product = null;
        for (Object[] p : PRODUCTS) if (p[0].equals(productId)) product = p;
        if (product == null) throw bad("商品不存在");
        String id = token("o").substring(0, 21);
        orders.put(id, obj("id", id, "account", me.id, "amount", String.valueOf((int) product[2] + (int) product[3]),
                "price", product[1], "product_id", productId, "status", "unpaid"));
        if (channel.equals("alipay"))
            return obj("order_id", id, "order_info", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + id
                    + "&total_amount=" + product[1] + "&subject=" + product[2] + "金币&sign=" + token(""));
        return obj("order_id", id, "prepay_id", token("wx"), "mch_id", "stand-in", "package", "Sign=WXPay",
                "nonce", token("").substring(0, 16), "timestamp", String.valueOf(clock / 1000), "sign", token("").toUpperCase(Locale.ROOT));
    }

    private JsonObject getOrder(Account me, String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null || !me.id.equals(str(o, "account"))) throw new ApiError(404, 404006, "订单不存在");
        JsonObject copy = o.deepCopy();
        copy.remove("account");
        return copy;
    }

    private JsonArray gifts(boolean av) {
        JsonArray list = new JsonArray();
        for (Object[] g : GIFTS)
            if (av || !(boolean) g[3])
                list.add(obj("id", g[0], "amount", String.valueOf(g[1]), "description", g[1] + "金币", "title", g[2],
                        "icon_url", null, "svga_url", fileUrl("gift_" + g[0] + ".svga"), "tag_url", null));
        return list;
    }

    // ---------------------------------------------------------------- income, withdraw, exchange

    private JsonObject incomeSummary(Account me) {
        long todayIncome = 0;
        for (Bill b : me.incomeBills)
            if (b.diamonds > 0 && java.time.Instant.ofEpochMilli(b.timestamp).atZone(ZONE).toLocalDate().equals(today())) todayIncome += b.diamonds;
        return obj("total_balance", String.valueOf(me.diamonds + me.frozen), "frozen_balance", String.valueOf(me.frozen),
                "income_today", String.valueOf(todayIncome));
    }

    /** Per month (newest first) diamonds earned and withdrawn; 10 diamonds make 1 yuan. */
    private JsonObject incomeMonthly(Account me) {
        TreeMap<String, long[]> months = new TreeMap<>(Comparator.reverseOrder());
        LocalDate now = today();
        months.put(String.format("%04d-%02d", now.getYear(), now.getMonthValue()), new long[2]);
        for (Bill b : me.incomeBills) {
            if (!"收益".equals(b.source) && !"提现".equals(b.source)) continue;
            LocalDate d = java.time.Instant.ofEpochMilli(b.timestamp).atZone(ZONE).toLocalDate();
            long[] sums = months.computeIfAbsent(String.format("%04d-%02d", d.getYear(), d.getMonthValue()), k -> new long[2]);
            if (b.diamonds > 0) sums[0] += b.diamonds; else sums[1] -= b.diamonds;
        }
        JsonArray income = new JsonArray(), withdraw = new JsonArray();
        months.forEach((key, sums) -> {
            int year = Integer.parseInt(key.substring(0, 4)), month = Integer.parseInt(key.substring(5));
            income.add(obj("year", year, "month", month, "amount", String.valueOf(sums[0]), "amount_rmb", String.valueOf(sums[0] / 10.0)));
            withdraw.add(obj("year", year, "month", month, "amount", String.valueOf(sums[1]), "amount_rmb", String.valueOf(sums[1] / 10.0)));
        });
        return obj("income", income, "withdraw", withdraw);
    }

    private JsonArray withdrawOptions(Account me) {
        JsonArray list = new JsonArray();
        for (Object[] w : WITHDRAWS)
            if (!(boolean) w[3] || !me.usedWithdraws.contains(w[0]))
                list.add(obj("id", w[0], "amount", w[1], "diamond", String.valueOf(w[2]), "first_time_exclusive", w[3]));
        return list;
    }

    private void withdraw(Account me, JsonObject b) {
        Object[] item = null;
        for (Object[] w : WITHDRAWS) if (w[0].equals(str(b, "itemId"))) item = w;
        if (item == null || ((boolean) item[3] && me.usedWithdraws.contains(item[0]))) throw new ApiError(400, 400017, "提现金额错误");
        if (!"ALIPAY".equals(str(b, "channel")) && !"WECHAT".equals(str(b, "channel"))) throw bad("提现渠道错误");
        if (!me.alipay) throw new ApiError(400, 400014, "支付宝账户未绑定");
        if (!me.realPeople) throw new ApiError(400, 400015, "账户没有通过真人认证");
        int diamonds = (int) item[2];
        if (diamonds > me.diamonds) throw new ApiError(400, 400016, "超过提现金额上限");
        me.usedWithdraws.add((String) item[0]);
        me.frozen += diamonds;
        income(me, -diamonds, "提现 " + item[1] + " 元（审核中）", "提现");
    }

    private JsonArray exchangeOptions() {
        JsonArray list = new JsonArray();
        for (int[] e : EXCHANGES) list.add(obj("id", String.valueOf(e[0]), "diamond", String.valueOf(e[1]), "gold", String.valueOf(e[2])));
        return list;
    }

    private JsonObject exchange(Account me, String itemId) {
        for (int[] e : EXCHANGES) {
            if (!String.valueOf(e[0]).equals(itemId)) continue;
            if (me.diamonds < e[1]) throw bad("钻石不足");
            income(me, -e[1], "兑换 " + e[2] + " 金币", "兑换");
            coin(me, e[2], "钻石兑换", "兑换");
            return obj("amount", String.valueOf(me.coins));
        }
        throw bad("兑换项不存在");
    }

    // ---------------------------------------------------------------- audio/video calls

    private static int price(String roomType) { return "VIDEO".equals(roomType) ? VIDEO_COIN : AUDIO_COIN; }

    private long affordableSeconds(Account me, String roomType) {
        if (!"VIDEO".equals(roomType) && !"AUDIO".equals(roomType)) throw bad("room_type 错误");
        if ("female".equals(me.gender)) return FEMALE_AV_DURATION * 60;
        return me.coins / price(roomType) * 60;
    }

    private Room room(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) throw new ApiError(404, 404007, "通话不存在");
        return room;
    }

    private void joinRoom(Account me, String roomId, JsonObject b) {
        Room room = rooms.computeIfAbsent(roomId, k -> new Room());
        String type = str(b, "room_type");
        if (room.type == null) room.type = "VIDEO".equals(type) ? "VIDEO" : "AUDIO";
        if (b.has("caller") && b.get("caller").getAsBoolean()) room.callerId = me.id;
        room.joined.put(me.id, b.has("join_time") ? b.get("join_time").getAsLong() : clock);
    }

    /** The caller's quit settles the call: whole started minutes are charged (up to the balance) and paid to the others. */
    private void quitRoom(Account me, String roomId, JsonObject b) {
        Room room = room(roomId);
        if (!room.joined.containsKey(me.id)) throw bad("未加入通话");
        room.quit.put(me.id, b.has("quit_time") ? b.get("quit_time").getAsLong() : clock);
        if (!me.id.equals(room.callerId) || room.settled) return;
        room.settled = true;
        long seconds = Math.max(0, room.quit.get(me.id) - room.joined.get(me.id)) / 1000;
        long cost = Math.min(me.coins, (seconds + 59) / 60 * price(room.type));
        if (cost > 0) coin(me, -cost, ("VIDEO".equals(room.type) ? "视频" : "语音") + "通话 " + seconds + " 秒", "通话");
        for (String id : room.joined.keySet()) {
            if (id.equals(me.id) || cost == 0) continue;
            Account callee = byId.get(id);
            income(callee, cost, "通话收益", "收益");
            room.income.put(id, cost);
            affinity.merge(pair(me, callee), (int) (cost / 10), Integer::sum);
        }
    }

    private JsonObject sendGift(Account me, String roomId, JsonObject b) {
        Room room = room(roomId);
        gift(me, str(b, "giftId"), Optional.ofNullable(str(b, "receiver")).orElse(""));
        return obj("seconds", affordableSeconds(me, room.type));
    }

    /** A gift in a call or a chat: its price leaves the sender's coins for the receiver's income. */
    private void gift(Account me, String giftId, String receiverId) {
        Object[] gift = null;
        for (Object[] g : GIFTS) if (g[0].equals(giftId)) gift = g;
        if (gift == null) throw bad("礼物不存在");
        Account receiver = find(receiverId);
        if (receiver == me) throw bad("不能送给自己");
        int amount = (int) gift[1];
        coin(me, -amount, "送出" + gift[2], "礼物");
        income(receiver, amount, "收到" + gift[2], "收益");
        affinity.merge(pair(me, receiver), amount, Integer::sum);
        me.giftedTo.remove(receiver.id);
        me.giftedTo.add(receiver.id);
    }

    private JsonObject bill(Account me, String roomId) {
        Room room = room(roomId);
        Long joined = room.joined.get(me.id);
        if (joined == null) throw bad("未加入通话");
        long seconds = Math.max(0, room.quit.getOrDefault(me.id, clock) - joined) / 1000;
        long earned = room.income.getOrDefault(me.id, 0L);
        return obj("total_seconds", seconds, "income", String.valueOf(earned),
                "income_per_minute", me.id.equals(room.callerId) ? "0" : String.valueOf(price(room.type)),
                "status", "ok", "settled", room.settled);
    }

    // ---------------------------------------------------------------- the IM server's calls

    /** The name and avatar the IM shows for this account. */
    private JsonObject imUser(Account a) {
        return obj("name", a.username, "avatar", a.photos.isEmpty() ? null : fileUrl(a.photos.get(0)));
    }

    /** The IM's callback for a one-to-one message {from, to, attach}: a gift is paid, or refused when the coins are too few. */
    private void imMessage(JsonObject b) {
        JsonObject attach = JsonParser.parseString(str(b, "attach")).getAsJsonObject();
        if (attach.get("type").getAsInt() != GIFT_ATTACHMENT) return;
        String giftId = str(JsonParser.parseString(str(attach, "data")).getAsJsonObject(), "id");
        try {
            gift(find(str(b, "from")), giftId, str(b, "to"));
        } catch (ApiError e) {
            throw e.code == 400008 ? new ApiError(400, IM_TOO_FEW_COINS, e.getMessage()) : e;
        }
    }

    // ---------------------------------------------------------------- seed users

    private void loadSeed() {
        InputStream in = ApiServer.class.getResourceAsStream("seed_users.json");
        if (in == null) throw new IllegalStateException("seed_users.json is not on the class path next to ApiServer");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(reader).getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                Account a = newAccount();
                a.seed = true;
                a.phone = str(s, "phone");
                byPhone.put(a.phone, a);
                a.username = str(s, "username");
                a.gender = str(s, "gender");
                a.birthday = str(s, "birthday");
                a.education = str(s, "education");
                a.occupation = str(s, "occupation");
                a.monthlySalary = str(s, "monthly_salary");
                a.sign = str(s, "sign");
                a.greeting = str(s, "custom_greeting");
                a.height = s.get("height").getAsInt();
                a.weight = s.get("weight").getAsInt();
                a.hometown = s.getAsJsonObject("hometown");
                a.city = str(s, "city");
                a.lat = s.get("lat").getAsDouble();
                a.lng = s.get("lng").getAsDouble();
                a.seedOnline = s.get("online").getAsBoolean();
                a.realPeople = s.get("real_people_auth").getAsBoolean();
                a.wechat = str(s, "wechat");
                if (s.has("wechat_score")) a.wechatScore = s.get("wechat_score").getAsInt();
                String avatar = "seed_" + a.id + ".png";
                files.put(avatar, new FileData(png(Color.decode(str(s, "color"))), "image/png", "image", a.id));
                a.photos.add(avatar);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
