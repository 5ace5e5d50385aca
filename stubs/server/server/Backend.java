// The backend's stand-in: a small working replacement of the app's server, started by the tests and the launcher.
// API for tests and the launcher:
//   Backend b = new Backend().start(Backend.manifestPort());  // key JF_SIGN_KEY, port of JF_API_BASE_URL
//   b.lastSmsCode(phone)   the 6-digit code last "sent" to that phone by /v2/users/sms (null if none)
//   b.user(uid), b.userByPhone(phone)   a user's state (token, coins, balance, ...); b.events: event logs
//   b.setClock(clock)   fixes "now" (check-in days, punch window); b.stop() frees the port
//   b.version   the latest app version offered at login (its APK is served at /h5/download/gxb-<version>.apk)
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves every path of MineApi, NoviceApi, MainApi, InviteApi and MakeMoneyApi on 127.0.0.1 with the
 * users' state kept in memory. Every reply is a BaseJson envelope {code, msg, data}; "200" is success.
 * Requests are checked against the headers that GetSignUtil makes, with the same HMAC and key.
 * Start it with {@code new Backend().start(port)} (or {@link #main} on the manifest's port).
 */
public class Backend {

    public static final String OK = "200", BAD_REQUEST = "400", BAD_TOKEN = "401", LOW_BALANCE = "402",
            BAD_SIGN = "403", NOT_FOUND = "404", ALREADY = "409", NOT_READY = "412";
    static final double COINS_PER_YUAN = 10000;
    static final int VIDEO_LIMIT = 20, NEWS_LIMIT = 30, NEWS_GOLD = 20, VIDEO_GOLD = 100, STEP_GOLD_CAP = 2000,
            STEP_TARGET = 6000, STEP_TARGET_GOLD = 100, MONEY_GET_COOLDOWN = 30 * 60;
    static final int[] SIGN_GOLD = {10, 20, 30, 40, 50, 60, 100}, BAG_DAYS = {3, 7, 15, 30}, BUBBLE_STEPS = {1000, 3000, 5000};
    static final String[] DAY_TASKS = {"", "每日签到", "邀请好友", "高额游戏", "一元提现", "目标步数", "打卡挑战",
            "倒计时红包", "小游戏", "看新闻", "看视频", "免费小说"};
    static final String[] NOVICE_TASKS = {"", "绑定微信", "绑定手机号", "填写身体数据", "完成一次提现", "开启签到提醒"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final double RED_PACKET = 0.3;
    /** The APKs made so far, by package and version (the same bytes for every backend of this JVM). */
    static final Map<String, byte[]> APKS = new HashMap<>();

    /** A failing reply: the envelope carries this code and message. */
    public static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** One request: its path, its parameters (query, JSON body or multipart fields) and its user. */
    class Req {
        String path;
        Map<String, String> p = new HashMap<>();
        byte[] file;
        User u;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        long l(String k) {
            return (long) d(k);
        }

        int i(String k) {
            return (int) l(k);
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean b(String k) {
            return "true".equals(s(k)) || "1".equals(s(k));
        }
    }

    /** A user's account and everything the features keep about them. */
    public static class User {
        public final long uid;
        public String token, phone = "", nick, wx, channel = "";
        public long master, coins;
        public double balance, totalIncome;
        public boolean signHint, redPacket, speedyClaimed, groupClaimed;
        public final LocalDate regDate;
        LocalDate lastLogin;
        long moneyGetAt;
        int[] body;
        boolean sharedWx;
        int recommended;
        final Set<LocalDate> signDays = new HashSet<>();
        final Set<Integer> bagsClaimed = new HashSet<>(), noviceClaimed = new HashSet<>();
        final Map<String, Integer> daily = new HashMap<>();
        final List<Map<String, Object>> ledger = new ArrayList<>(), withdrawals = new ArrayList<>(),
                rewardCards = new ArrayList<>(), messages = new ArrayList<>(), inviteLog = new ArrayList<>();
        final Map<Long, Map<String, Object>> videoTasks = new HashMap<>();
        String reading;
        final Set<String> newsRewarded = new HashSet<>(), inviteClaimed = new HashSet<>();
        public final Set<String> gamesJoined = java.util.concurrent.ConcurrentHashMap.newKeySet(),
                gamesOpen = java.util.concurrent.ConcurrentHashMap.newKeySet();
        public final Map<String, List<Map<String, Object>>> cards = new HashMap<>();
        final Map<Long, Map<String, Object>> appTasks = new HashMap<>();

        User(long uid, LocalDate regDate) {
            this.uid = uid;
            this.regDate = regDate;
            this.nick = "用户" + uid;
        }
    }

    private final Gson gson = new Gson();
    private final String signKey;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>(Arrays.asList("/v2/users/sms", "/v2/users/login", "/v2/home/init"));
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> devices = new HashSet<>();
    private final Map<LocalDate, Map<Long, Double>> punchJoin = new TreeMap<>();
    private final Map<LocalDate, Set<Long>> punched = new HashMap<>();
    private final Set<LocalDate> settled = new HashSet<>();
    private final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<Map<String, Object>> games = new ArrayList<>(), apps = new ArrayList<>();
    public final List<Map<String, String>> events = new ArrayList<>();
    private final Random random = new Random();
    private Clock clock = Clock.systemDefaultZone();
    /** The latest app version offered at login; a test raises it to offer an update. */
    public int version = 309;
    private long nextUid = 10001, nextId = 1;
    private HttpServer http;
    private String host = "";

    public Backend() {
        this(manifestSetting("JF_SIGN_KEY"));
    }

    public Backend(String signKey) {
        this.signKey = signKey;
        String[] names = {"开心消消乐", "捕鱼达人", "三国志战略版", "成语大富翁", "欢乐斗地主", "全民养鸡场", "星际跑酷", "数字华容道"};
        int[] types = {1, 6, 3, 1, 3, -2, 3, 1};
        for (int i = 0; i < names.length; i++) {
            games.add(m("adid", "" + (7001 + i), "adname", names[i], "adnamecut", names[i], "adtype", types[i],
                    "intro", "试玩" + names[i] + "，完成任务领奖励", "showmoney", "" + (2 + i), "appsize", (30 + 10 * i) + "M",
                    "source", i % 2, "imgurl", "", "issue", "", "unit", "元", "ustatus", "0", "pagename", "com.game.g" + i,
                    "profit", Collections.singletonList(m("title", "注册", "desc", "奖励" + (2 + i) + "元"))));
        }
        for (int i = 0; i < 3; i++) {
            apps.add(m("app_id", 501L + i, "name", "应用" + (i + 1), "package_name", "com.task.app" + i, "show_money", "" + (1 + i),
                    "quantity", "" + (100 - i), "tag", "高额", "icon", ""));
        }
        route();
    }

    // ---------------------------------------------------------------- lifecycle and access

    /** Starts on the port that the manifest's JF_API_BASE_URL names and blocks (for a manual run). */
    public static void main(String[] args) throws IOException {
        URI uri = URI.create(manifestSetting("JF_API_BASE_URL"));
        new Backend().start(uri.getPort());
        System.out.println("backend listening on " + uri);
    }

    /** The port of the manifest's JF_API_BASE_URL, the one the app calls. */
    public static int manifestPort() {
        return URI.create(manifestSetting("JF_API_BASE_URL")).getPort();
    }

    static String manifestSetting(String name) {
        try {
            String xml = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
            Matcher mt = Pattern.compile("android:name=\"" + name + "\"\\s+android:value=\"([^\"]*)\"").matcher(xml);
            if (!mt.find()) {
                throw new IllegalStateException("no " + name + " in the manifest");
            }
            return mt.group(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Backend start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
            http = null;
        }
    }

    public void setClock(Clock clock) {
        this.clock = clock;
    }

    /** The code last "sent" by SMS to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized User user(long uid) {
        return users.get(uid);
    }

    public synchronized User userByPhone(String phone) {
        return users.values().stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- HTTP, envelope, signature

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (uploads.containsKey(path)) {
                out = uploads.get(path);
                type = "image/png";
            } else if (path.startsWith("/h5/download/")) {
                out = download(path.substring(13));
                type = "application/vnd.android.package-archive";
            } else if (path.startsWith("/h5/") || path.startsWith("/news/")) {
                out = page(path).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                out = gson.toJson(call(ex, path, body)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            out = gson.toJson(m("code", "500", "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An H5 page, a headline channel's page (/news/<channel>/<app id>: links to its articles) or an article (.../detail/<id>). */
    private String page(String path) {
        String[] p = path.split("/");
        String title = path.startsWith("/h5/") ? path.substring(4)
                : "频道" + p[2] + "头条" + (p.length > 5 ? "第" + Long.parseLong(p[5].substring(p[2].length())) + "篇" : "");
        StringBuilder body = new StringBuilder("<h3>" + title + "</h3>");
        for (int i = 1; path.startsWith("/news/") && p.length == 4 && i <= 10; i++) {
            body.append("<p><a href=\"").append(host).append(path).append("/detail/").append(p[2]).append(String.format("%016d", i))
                    .append("?from=list&scene=feed\">").append(title).append("第").append(i).append("篇</a></p>");
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    /** The APK that /h5/download/<id> serves: this app's offered version (gxb-<version>.apk), an app task's or a game's package. */
    private synchronized byte[] download(String id) {
        if (id.equals("gxb-" + version + ".apk")) {
            return apk("com.jf.gxb", version);
        }
        return apk((String) Stream.concat(apps.stream().filter(a -> id.equals("" + a.get("app_id"))).map(a -> a.get("package_name")),
                games.stream().filter(g -> id.equals(g.get("adid"))).map(g -> g.get("pagename"))).findFirst()
                .orElseThrow(() -> fail(NOT_FOUND, "没有这个安装包")), 1);
    }

    /** A real APK of that package and version, holding only its manifest: aapt makes it (once) under target/apk. */
    static byte[] apk(String pkg, int version) {
        synchronized (APKS) {
            return APKS.computeIfAbsent(pkg + "-" + version, name -> {
                try {
                    java.nio.file.Path dir = Files.createDirectories(Paths.get("target", "apk", name));
                    Files.write(dir.resolve("AndroidManifest.xml"), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\"\n"
                            + "    package=\"" + pkg + "\" android:versionCode=\"" + version + "\"/>\n").getBytes(StandardCharsets.UTF_8));
                    Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", dir.resolve("AndroidManifest.xml").toString(),
                            "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", dir.resolve(name + ".apk").toString()).inheritIO().start();
                    if (aapt.waitFor() != 0) {
                        throw new IllegalStateException("aapt made no APK for " + name);
                    }
                    return Files.readAllBytes(dir.resolve(name + ".apk"));
                } catch (IOException | InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    private Map<String, Object> call(HttpExchange ex, String path, byte[] body) {
        Req r = new Req();
        r.path = path;
        String signed;
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ctype.startsWith("multipart/form-data")) {
            multipart(r, body, ctype.substring(ctype.indexOf("boundary=") + 9));
            signed = sorted(r.p);
        } else if ("POST".equals(ex.getRequestMethod())) {
            signed = new String(body, StandardCharsets.UTF_8);
            JsonElement json = new JsonParser().parse(signed.isEmpty() ? "{}" : signed);
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    r.p.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else {
            String q = ex.getRequestURI().getRawQuery();
            for (String kv : q == null ? new String[0] : q.split("&")) {
                int eq = kv.indexOf('=');
                r.p.put(decode(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : decode(kv.substring(eq + 1)));
            }
            signed = sorted(r.p);
        }
        try {
            String h = ex.getRequestHeaders().getFirst("X-JFAppHouse-DeviceId") + ex.getRequestHeaders().getFirst("X-JFAppHouse-Time")
                    + ex.getRequestHeaders().getFirst("X-JFAppHouse-Nonce") + path + signed;
            if (!hmac(h).equals(ex.getRequestHeaders().getFirst("X-JFAppHouse-Sign"))) {
                throw new Fail(BAD_SIGN, "签名错误");
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                throw new Fail(NOT_FOUND, "接口不存在");
            }
            synchronized (this) {
                if (!open.contains(path)) {
                    r.u = tokenUser(r);
                }
                return m("code", OK, "msg", "ok", "data", handler.handle(r));
            }
        } catch (Fail f) {
            return m("code", f.code, "msg", f.getMessage());
        }
    }

    private String hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The params the app signs for a query or form: keys sorted, k=v joined with &. */
    private static String sorted(Map<String, String> p) {
        return new TreeMap<>(p).entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            if (!name.find()) {
                continue;
            }
            if (part.substring(0, head).contains("filename=")) {
                r.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                r.p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static Fail fail(String code, String msg) {
        return new Fail(code, msg);
    }

    /** One page of a list, with the paging fields the app reads, under the given key. */
    static Map<String, Object> page(List<?> all, Req r, String key, Object... more) {
        int per = Math.max(1, r.i("per_page") == 0 ? 10 : r.i("per_page")), pg = Math.max(1, r.i("page"));
        int from = Math.min(all.size(), (pg - 1) * per);
        Map<String, Object> map = m("current_page", pg, "last_page", Math.max(1, (all.size() + per - 1) / per), "total", all.size(),
                key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + per))));
        map.putAll(m(more));
        return map;
    }

    // ---------------------------------------------------------------- state helpers

    LocalDate today() {
        return LocalDate.now(clock);
    }

    LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    int today(User u, String key) {
        return u.daily.getOrDefault(today() + key, 0);
    }

    int bump(User u, String key, int by) {
        return u.daily.merge(today() + key, by, Integer::sum);
    }

    /** Raises today's step count to the one the app reports (never lowers it) and returns it. */
    int steps(User u, int reported) {
        bump(u, "steps", Math.max(0, reported - today(u, "steps")));
        return today(u, "steps");
    }

    /** Credits coins (worth COINS_PER_YUAN each yuan) and money to the user, and books it. */
    void credit(User u, int etype, String source, long gold, double money) {
        double cash = money + gold / COINS_PER_YUAN;
        u.coins += gold;
        u.balance = roundMoney(u.balance + cash);
        u.totalIncome = roundMoney(u.totalIncome + cash);
        u.ledger.add(m("date", today(), "time", now().format(TIME), "etype", etype, "source", source, "gold", gold, "money", cash, "money_type", 1));
    }

    void debit(User u, String source, double money) {
        if (money <= 0 || u.balance + 1e-9 < money) {
            throw fail(LOW_BALANCE, "余额不足");
        }
        u.balance = roundMoney(u.balance - money);
        u.ledger.add(m("date", today(), "time", now().format(TIME), "etype", 0, "source", source, "gold", 0L, "money", money, "money_type", 2));
    }

    /** Money to 1/10000 yuan, the worth of one coin. */
    static double roundMoney(double money) {
        return Math.round(money * COINS_PER_YUAN) / COINS_PER_YUAN;
    }

    double income(User u, LocalDate from, LocalDate to) {
        return u.ledger.stream().filter(e -> (int) e.get("money_type") == 1 && !((LocalDate) e.get("date")).isBefore(from)
                && !((LocalDate) e.get("date")).isAfter(to)).mapToDouble(e -> (double) e.get("money")).sum();
    }

    long gold(User u, int etype, LocalDate day) {
        return u.ledger.stream().filter(e -> (int) e.get("etype") == etype && (day == null || day.equals(e.get("date"))))
                .mapToLong(e -> (long) e.get("gold")).sum();
    }

    int continual(User u) {
        LocalDate d = u.signDays.contains(today()) ? today() : today().minusDays(1);
        int n = 0;
        while (u.signDays.contains(d.minusDays(n))) {
            n++;
        }
        return n;
    }

    List<User> apprentices(User u) {
        return users.values().stream().filter(x -> x.master == u.uid).collect(Collectors.toList());
    }

    Map<String, Object> base(User u) {
        return m("nick_name", u.nick, "uid", u.uid, "phone", u.phone, "avatar", "", "total_income", u.totalIncome,
                "total_balance", u.balance, "reg_date", u.regDate.toString(), "reg_days", java.time.temporal.ChronoUnit.DAYS.between(u.regDate, today()) + 1,
                "today_login", u.lastLogin != null && u.lastLogin.equals(today()) ? 1 : 0, "today_money", income(u, today(), today()),
                "join_num", u.gamesJoined.size() + u.appTasks.size(), "state", 1, "state_desc", "正常",
                "card_num", (int) u.rewardCards.stream().filter(c -> !Boolean.TRUE.equals(c.get("used"))).count(),
                "video_num", VIDEO_LIMIT - today(u, "video"), "is_weixin", u.wx != null, "is_task_new", noviceState(u));
    }

    User newUser(String channel, long inviter) {
        User u = new User(nextUid++, today());
        u.channel = channel;
        User master = users.get(inviter);
        if (master != null) {
            u.master = inviter;
            master.messages.add(m("id", nextId++, "uid", u.uid, "msg", u.nick + "成为了你的徒弟", "send_time", now().format(TIME)));
        }
        users.put(u.uid, u);
        return u;
    }

    // ---------------------------------------------------------------- routes

    private void route() {
        // account, login, profile and config
        routes.put("/v2/users/sms", r -> {
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) {
                throw fail(BAD_REQUEST, "手机号码格式不正确");
            }
            smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        routes.put("/v2/users/login", this::login);
        routes.put("/v2/users/bind_phone", r -> {
            checkCaptcha(r);
            User other = userByPhone(r.s("phone"));
            if (other != null && other != r.u) {
                throw fail(ALREADY, "该手机号已绑定其他账号");
            }
            r.u.phone = r.s("phone");
            return null;
        });
        routes.put("/v2/users/bind_wx", r -> {
            if (r.s("wx_code").isEmpty()) {
                throw fail(BAD_REQUEST, "微信授权失败");
            }
            r.u.wx = r.s("wx_code");
            r.u.nick = "微信用户" + r.u.uid;
            return m("nick_name", r.u.nick);
        });
        routes.put("/v2/users/my", r -> {
            steps(r.u, r.i("total_walk"));
            return my(r.u);
        });
        routes.put("/v2/users/my_config", r -> Arrays.asList(m("id", 1, "title", "收益明细"), m("id", 2, "title", "提现记录"),
                m("id", 3, "title", "奖励卡"), m("id", 4, "title", "打卡挑战"), m("id", 5, "title", "邀请好友"),
                m("id", 6, "title", "身体数据"), m("id", 7, "title", "设置")));
        routes.put("/v2/home/init", r -> m("agreement", host + "/h5/agreement", "privacy", host + "/h5/privacy",
                "device_id", devices.add(r.s("device_id")) ? 0 : 1));
        routes.put("/v2/users/sign_hint", r -> {
            r.u.signHint = true;
            return null;
        });
        routes.put("/v2/stat/event_logs", r -> {
            Map<String, String> e = new TreeMap<>(r.p);
            e.remove("token");
            events.add(e);
            return null;
        });
        // wallet, withdrawal and ranking
        routes.put("/v2/users/money_get", r -> {
            if (moneyGetLeft(r.u) > 0) {
                throw fail(NOT_READY, "金币还在路上，请稍后再领");
            }
            if (r.i("gold") != 28 && r.i("gold") != 38 && r.i("gold") != 58) {
                throw fail(BAD_REQUEST, "金币数量不正确");
            }
            r.u.moneyGetAt = clock.millis() / 1000;
            bump(r.u, "moneyget", 1);
            credit(r.u, 0, "定时金币", r.i("gold"), 0);
            return m("award_sum", r.i("gold"), "total_balance", r.u.balance, "award_type", 1);
        });
        routes.put("/v2/users/coin_detail", r -> {
            int t = r.i("etype");
            long total = gold(r.u, t, null);
            return m("yesterday", gold(r.u, t, today().minusDays(1)), "today", gold(r.u, t, today()), "total", total,
                    "rmb_coin", total / COINS_PER_YUAN, "desc", (int) COINS_PER_YUAN + "金币=1元，金币收益自动计入余额");
        });
        routes.put("/v2/users/balance_detail", r -> {
            Map<LocalDate, List<Map<String, Object>>> days = new TreeMap<>(Collections.reverseOrder());
            for (Map<String, Object> e : r.u.ledger) {
                days.computeIfAbsent((LocalDate) e.get("date"), d -> new ArrayList<>()).add(0, m("source", e.get("source"),
                        "money", e.get("money"), "time", e.get("time"), "money_type", e.get("money_type")));
            }
            List<Map<String, Object>> list = days.entrySet().stream().map(e -> m("date", e.getKey().toString(), "total",
                    e.getValue().stream().mapToDouble(x -> (int) x.get("money_type") == 1 ? (double) x.get("money") : -(double) x.get("money")).sum(),
                    "row", e.getValue())).collect(Collectors.toList());
            return page(list, r, "list");
        });
        routes.put("/v2/users/withdrawal", r -> {
            if (r.u.wx == null) {
                throw fail(NOT_READY, "请先绑定微信");
            }
            debit(r.u, "提现", r.d("money"));
            r.u.withdrawals.add(0, m("account", r.u.nick, "amount", r.d("money"), "time", now().format(TIME), "status", 0,
                    "message", "审核中", "remark", "提现到微信"));
            return m("money", r.u.balance);
        });
        routes.put("/v2/users/withdrawal_record", r -> page(r.u.withdrawals, r, "list", "money",
                r.u.withdrawals.stream().mapToDouble(w -> (double) w.get("amount")).sum()));
        routes.put("/v2/home/week_rank", r -> {
            LocalDate monday = today().with(DayOfWeek.MONDAY);
            List<User> rank = new ArrayList<>(users.values());
            rank.sort((a, b) -> Double.compare(income(b, monday, today()), income(a, monday, today())));
            double[] prize = {100, 50, 20};
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < rank.size() && i < 50; i++) {
                rows.add(m("id", i + 1, "nick_name", rank.get(i).nick, "money", income(rank.get(i), monday, today()), "avatar", "",
                        "reward_money", i < prize.length ? prize[i] : 0));
            }
            return page(rows, r, "rows", "user", m("money", income(r.u, monday, today()), "rank", "" + (rank.indexOf(r.u) + 1)),
                    "text", "本周收益排行", "title", "黄金周榜", "rule", "每周一零点按上周收益结算排行奖励",
                    "item_list", Arrays.asList(m("title", "第1名", "reward_money", "100"), m("title", "第2名", "reward_money", "50"),
                            m("title", "第3名", "reward_money", "20")));
        });
        // check-in and lucky bags
        routes.put("/v2/signin/reward_v2", r -> {
            if (!r.u.signDays.add(today())) {
                throw fail(ALREADY, "今天已经签到过了");
            }
            int c = continual(r.u), gold = SIGN_GOLD[(c - 1) % 7];
            credit(r.u, 0, "签到", gold, 0);
            // weal_reward: a lucky bag opens today (the app's success dialog then offers it), else 0
            boolean bag = Arrays.stream(BAG_DAYS).anyMatch(x -> x == c) && !r.u.bagsClaimed.contains(c);
            return m("uid", r.u.uid, "weal_day", nextBag(c) - c, "reward_card", 0, "weal_reward", bag ? c * 10 : 0,
                    "continual", c, "gold", gold, "period_time", today().toString(), "calendar", calendar(r.u));
        });
        routes.put("/v2/signin/lucky_bag_reward", r -> {
            int day = r.i("day");
            if (Arrays.stream(BAG_DAYS).noneMatch(x -> x == day) || continual(r.u) < day) {
                throw fail(NOT_READY, "连续签到" + day + "天才能领取");
            }
            if (!r.u.bagsClaimed.add(day)) {
                throw fail(ALREADY, "福袋已领取");
            }
            credit(r.u, 0, "签到福袋", day * 10, 0);
            return m("uid", r.u.uid, "weal_day", 0, "reward_card", 0, "weal_reward", day * 10, "continual", continual(r.u),
                    "gold", day * 10, "period_time", today().toString(), "calendar", calendar(r.u));
        });
        routes.put("/v2/signin/detail", r -> {
            int c = continual(r.u);
            long fewerC = users.values().stream().filter(x -> continual(x) < c).count();
            long fewerT = users.values().stream().filter(x -> x.signDays.size() < r.u.signDays.size()).count();
            return m("current_period", m("done", (c - 1) % 7 + 1, "max", 7, "calendar", calendar(r.u)), "total_day", r.u.signDays.size(),
                    "continual_day", c, "continual_rank", m("beyond", (int) (100 * fewerC / users.size()), "trend", 1),
                    "total_rank", m("beyond", (int) (100 * fewerT / users.size()), "trend", 1),
                    "welfare_bag", Arrays.stream(BAG_DAYS).mapToObj(d -> m("img", "", "status", r.u.bagsClaimed.contains(d),
                            "done", Math.min(c, d), "max", d)).collect(Collectors.toList()));
        });
        // daily, novice, speedy and recommended tasks
        routes.put("/v2/users/task_day_reward", r -> claimTask(r, dayTasks(r.u), "task"));
        routes.put("/v2/users/task_novice_reward", r -> claimTask(r, noviceTasks(r.u), null));
        routes.put("/v2/novice/task", r -> m("tips", "完成新手任务即可领取新人红包", "total_num", 3, "done_num", Math.min(3, r.u.gamesJoined.size()),
                "video_done", Math.min(3, count(r.u, "video")), "video_total", 3, "scratch_done", Math.min(3, count(r.u, "scratch")),
                "scratch_total", 3, "is_task_new", noviceState(r.u), "has_first", r.u.redPacket,
                "receive_list", users.values().stream().filter(x -> x.redPacket).map(x -> m("avatar", "", "nick_name", x.nick,
                        "date", x.regDate.toString(), "money", "0.3")).collect(Collectors.toList()),
                "done_list", joinedGames(r.u)));
        routes.put("/v2/novice/reward", r -> {
            List<Map<String, Object>> cards = r.u.rewardCards.stream().filter(c -> !Boolean.TRUE.equals(c.get("used"))).collect(Collectors.toList());
            return m("cards", cards, "moeny_cards", cards.stream().mapToDouble(c -> (double) c.get("amount")).sum(), "moeny", RED_PACKET);
        });
        routes.put("/v2/novice/red_packet", r -> {
            if (r.u.redPacket) {
                throw fail(ALREADY, "新人红包已领取");
            }
            r.u.redPacket = true;
            credit(r.u, 0, "新人红包", 0, RED_PACKET);
            return null;
        });
        routes.put("/v2/speedy/task", r -> speedy(r.u));
        routes.put("/v2/speedy/reward", r -> {
            Map<String, Object> s = speedy(r.u);
            if ((int) s.get("done_num") < (int) s.get("total_num") || (int) s.get("video_done") < (int) s.get("video_total")) {
                throw fail(NOT_READY, "任务未完成");
            }
            if (r.u.speedyClaimed) {
                throw fail(ALREADY, "一元提现奖励已领取");
            }
            r.u.speedyClaimed = true;
            credit(r.u, 0, "一元提现", 0, 1);
            return null;
        });
        routes.put("/v2/home/recommend_task", this::recommend);
        routes.put("/v2/xianwan/recommend_task", this::recommend);
        routes.put("/v2/home/banner_task", this::recommend);
        // reward video and news reading
        routes.put("/v2/pangolin/task_start", r -> {
            if (today(r.u, "video") >= VIDEO_LIMIT) {
                throw fail(NOT_READY, "今日次数已用完，请明天再来吧");
            }
            long id = nextId++;
            // a gold dialog's video (news 5, step bubble 6, scratch card 9) doubles the reward it shows: the latest of that kind
            String doubles = r.i("source") == 5 ? "阅读新闻" : r.i("source") == 6 ? "走路赚钱" : r.i("source") == 9 ? "刮刮卡" : null;
            r.u.videoTasks.put(id, m("source", r.s("source"), "gold", doubles == null ? VIDEO_GOLD : r.u.ledger.stream()
                    .filter(e -> doubles.equals(e.get("source"))).mapToLong(e -> (long) e.get("gold")).reduce(0, (a, b) -> b)));
            if ("10".equals(r.s("source"))) { // the new-user page reports its finished video here and asks no reward
                bump(r.u, "video", 1);
                bump(r.u, "video10", 1);
            }
            return video(r.u, id, 0);
        });
        routes.put("/v2/pangolin/reward", r -> {
            Map<String, Object> task = r.u.videoTasks.remove(r.l("task_id"));
            if (task == null) {
                throw fail(NOT_FOUND, "视频任务不存在或已领取");
            }
            if (today(r.u, "video") >= VIDEO_LIMIT) {
                throw fail(NOT_READY, "今日次数已用完，请明天再来吧");
            }
            bump(r.u, "video", 1);
            bump(r.u, "video" + task.get("source"), 1);
            int gold = (int) (long) task.get("gold");
            credit(r.u, 3, "看视频", gold, 0);
            return video(r.u, r.l("task_id"), gold);
        });
        routes.put("/v2/toutiao/toutiao_config", r -> m("level", level(r.u, 0), "button_1", "去阅读", "button_2", "看视频",
                "desc", "每篇文章阅读满10秒可得" + NEWS_GOLD + "金币，每日上限" + NEWS_LIMIT + "篇",
                "list", Arrays.asList(m("title", "阅读奖励", "desp", "每篇" + NEWS_GOLD + "金币"), m("title", "等级", "desp", "每累计阅读10篇升一级"))));
        routes.put("/v2/toutiao/start_read", r -> {
            r.u.reading = r.s("news_url");
            // gold: what reading this article can still pay; count: the app's reward rounds already used on it (of
            // 2), so 1 leaves the one round this server pays per article and 2 none (article paid or day's reads used up)
            boolean pays = today(r.u, "news") < NEWS_LIMIT && !r.u.newsRewarded.contains(r.u.reading);
            Map<String, Object> level = level(r.u, pays ? NEWS_GOLD : 0);
            level.put("count", pays ? 1 : 2);
            return level;
        });
        routes.put("/v2/toutiao/end_news", r -> {
            String url = r.s("news_url");
            if (!url.equals(r.u.reading) || r.i("read_time") < 10 || today(r.u, "news") >= NEWS_LIMIT
                    || !r.u.newsRewarded.add(url)) {
                return level(r.u, 0);
            }
            bump(r.u, "news", 1);
            credit(r.u, 1, "阅读新闻", NEWS_GOLD, 0);
            return level(r.u, NEWS_GOLD);
        });
        // walking and body data
        routes.put("/v2/walk/walk_config", r -> {
            int steps = steps(r.u, r.i("step_num"));
            List<Map<String, Object>> bubbles = new ArrayList<>();
            for (int i = 0; i < BUBBLE_STEPS.length; i++) {
                bubbles.add(m("bubble", i + 1, "position", i + 1, "walk_date", today().toString(), "gold", 20 * (i + 1),
                        "state", today(r.u, "bubble" + (i + 1)) > 0 ? 2 : steps >= BUBBLE_STEPS[i] ? 1 : 0));
            }
            return m("walk_gold", Math.max(0, Math.min(steps / 10, STEP_GOLD_CAP) - today(r.u, "stepgold")), "step_num", steps,
                    "walk_h5_url", host + "/h5/walk", "reward_num", 1 - today(r.u, "target"), "walk_reward_gold", today(r.u, "stepgold"),
                    "walk_bubble", bubbles, "walk_reward_rule", m("step_num", STEP_TARGET, "gold", STEP_TARGET_GOLD));
        });
        routes.put("/v2/walk/walk_bubble_reward", r -> {
            int steps = steps(r.u, r.i("step_num")), gold;
            if (r.i("e_type") == 1) {
                int b = r.i("bubble");
                if (b < 1 || b > BUBBLE_STEPS.length || steps < BUBBLE_STEPS[b - 1]) {
                    throw fail(NOT_READY, "步数不足");
                }
                if (today(r.u, "bubble" + b) > 0) {
                    throw fail(ALREADY, "气泡已领取");
                }
                bump(r.u, "bubble" + b, 1);
                gold = 20 * b;
            } else if (r.i("e_type") == 2) {
                gold = Math.min(r.i("gold"), Math.min(steps / 10, STEP_GOLD_CAP) - today(r.u, "stepgold"));
                if (gold <= 0) {
                    throw fail(NOT_READY, "没有可兑换的步数");
                }
                bump(r.u, "stepgold", gold);
            } else {
                if (steps < STEP_TARGET) {
                    throw fail(NOT_READY, "今日步数未达标");
                }
                if (today(r.u, "target") > 0) {
                    throw fail(ALREADY, "今日达标奖励已领取");
                }
                bump(r.u, "target", 1);
                gold = STEP_TARGET_GOLD;
            }
            credit(r.u, 0, "走路赚钱", gold, 0);
            return m("uid", r.u.uid, "e_type", r.i("e_type"), "gold", gold, "bubble", r.i("bubble"), "step_num", steps);
        });
        routes.put("/v2/users/body_data", r -> {
            r.u.body = new int[]{r.i("height"), r.i("weight"), r.i("age"), r.i("gender"), r.i("walk_num")};
            return null;
        });
        routes.put("/v2/users/get_body_data", r -> {
            int[] b = r.u.body == null ? new int[5] : r.u.body;
            return m("uid", r.u.uid, "height", b[0], "weight", b[1], "age", b[2], "gender", b[3], "walk_num", b[4]);
        });
        // scratch cards and reward cards
        routes.put("/v2/scratch_card/home", r -> {
            List<Map<String, Object>> cards = cards(r.u);
            r.u.sharedWx = r.b("share_wx");
            steps(r.u, r.i("walk_num"));
            boolean[] unlocked = unlocked(r.u);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < cards.size(); i++) {
                if (!Boolean.TRUE.equals(cards.get(i).get("used"))) {
                    Map<String, Object> c = new LinkedHashMap<>(cards.get(i));
                    c.remove("used");
                    c.put("is_lock", !unlocked[i]);
                    list.add(c);
                }
            }
            return m("countdown", Duration.between(now(), today().plusDays(1).atStartOfDay()).getSeconds(), "total_balance", r.u.balance,
                    "share", m("url", host + "/h5/share?uid=" + r.u.uid, "tips", "一起来刮卡赚钱吧！"), "avatar", "", "card_num", list.size(),
                    "marquee", users.values().stream().flatMap(x -> x.ledger.stream().filter(e -> "刮刮卡".equals(e.get("source")))
                            .map(e -> m("avatar", "", "nick_name", x.nick, "city", "", "province", "", "describe", "刮中" + e.get("money") + "元")))
                            .limit(10).collect(Collectors.toList()),
                    "refresh_rule", Collections.singletonList(m("Tips", "每日零点刷新", "Describe", "所有刮卡每天零点更新", "Time", "00:00")),
                    "sc_list", list);
        });
        routes.put("/v2/scratch_card/reward", r -> {
            Map<String, Object> c = cards(r.u).stream().filter(x -> x.get("scid").equals(r.s("scid"))).findFirst()
                    .orElseThrow(() -> fail(NOT_FOUND, "刮卡不存在"));
            if (Boolean.TRUE.equals(c.get("used"))) {
                throw fail(ALREADY, "这张卡已经刮过了");
            }
            if (!unlocked(r.u)[cards(r.u).indexOf(c)]) {
                throw fail(NOT_READY, "完成任务解锁后才能刮这张卡");
            }
            c.put("used", true);
            bump(r.u, "scratch", 1);
            double sum;
            if ((int) c.get("award_type") == 1) {
                sum = (int) c.get("gold_min") + random.nextInt((int) c.get("gold_max") - (int) c.get("gold_min") + 1);
                credit(r.u, 0, "刮刮卡", (long) sum, 0);
            } else {
                sum = (double) c.get("award_num");
                r.u.rewardCards.add(m("card_id", nextId++, "name", sum + "元奖励卡", "desc", "刮刮卡奖励", "group_id", 1,
                        "group_name", "刮卡奖励", "amount", sum, "source", "刮刮卡"));
            }
            return m("scid", c.get("scid"), "award_type", c.get("award_type"), "award_sum", sum, "total_balance", r.u.balance);
        });
        routes.put("/v2/users/reward_card", r -> m("list", r.u.rewardCards));
        // punch challenge
        routes.put("/v2/clock/home", r -> {
            settle();
            LocalDate t = today();
            Map<Long, Double> prior = punchJoin.getOrDefault(t, Collections.emptyMap()), next = punchJoin.getOrDefault(t.plusDays(1), Collections.emptyMap());
            Set<Long> ok = punched.getOrDefault(t, Collections.emptySet());
            return m("prior_apply", prior.containsKey(r.u.uid), "prior_punch", ok.contains(r.u.uid), "current_apply", next.containsKey(r.u.uid),
                    "hour_start", 14, "hour_end", 16, "tips", "报名后次日14:00-16:00打卡，瓜分奖池", "timestamp", clock.millis(),
                    "money", next.values().stream().mapToDouble(Double::doubleValue).sum(), "people", next.size(),
                    "rule", "报名费进入奖池，按时打卡的用户平分奖池", "prior_ok", ok.size(), "prior_fail", prior.size() - ok.size(),
                    "users", next.keySet().stream().map(id -> m("nick_name", users.get(id).nick, "avatar", "")).collect(Collectors.toList()),
                    "prior_users", ok.stream().map(id -> m("title", "打卡成功", "nick_name", users.get(id).nick, "avatar", "", "remark", ""))
                            .collect(Collectors.toList()), "ads", games().subList(0, 3));
        });
        routes.put("/v2/clock/join_home", r -> m("tips", "选择报名金额，次日按时打卡即可瓜分奖池", "total_balance", r.u.balance));
        routes.put("/v2/clock/join_do", r -> {
            double fee = r.d("money");
            if (fee != 1 && fee != 5 && fee != 10 && fee != 20) {
                throw fail(BAD_REQUEST, "报名金额不正确");
            }
            Map<Long, Double> next = punchJoin.computeIfAbsent(today().plusDays(1), d -> new LinkedHashMap<>());
            if (next.containsKey(r.u.uid)) {
                throw fail(ALREADY, "已报名下一期挑战");
            }
            debit(r.u, "打卡挑战报名", fee);
            next.put(r.u.uid, fee);
            return m("tips", "报名成功，明天14:00-16:00记得来打卡", "total_balance", r.u.balance);
        });
        routes.put("/v2/clock/punch_clock", r -> {
            LocalDate t = today();
            if (!punchJoin.getOrDefault(t, Collections.emptyMap()).containsKey(r.u.uid)) {
                throw fail(NOT_READY, "你没有报名本期挑战");
            }
            int h = now().getHour();
            if (h < 14 || h > 16 || (h == 16 && now().getMinute() > 0)) {
                throw fail(NOT_READY, "不在打卡时间内");
            }
            if (!punched.computeIfAbsent(t, d -> new HashSet<>()).add(r.u.uid)) {
                throw fail(ALREADY, "今天已经打过卡了");
            }
            return m("prior_punch", true, "prior_apply", true, "current_apply",
                    punchJoin.getOrDefault(t.plusDays(1), Collections.emptyMap()).containsKey(r.u.uid), "tips", "打卡成功，16:00后瓜分奖池");
        });
        routes.put("/v2/clock/standings", r -> {
            settle();
            List<Map<String, Object>> rows = new ArrayList<>();
            double invest = 0, won = 0;
            int ok = 0;
            for (Map.Entry<LocalDate, Map<Long, Double>> e : punchJoin.entrySet()) {
                if (e.getValue().containsKey(r.u.uid)) {
                    boolean in = punched.getOrDefault(e.getKey(), Collections.emptySet()).contains(r.u.uid);
                    double share = share(e.getKey(), r.u.uid);
                    invest += e.getValue().get(r.u.uid);
                    won += share;
                    ok += in ? 1 : 0;
                    rows.add(0, m("day", e.getKey().toString(), "status", in ? "成功" : settled.contains(e.getKey()) ? "失败" : "待打卡",
                            "show_money", in ? "+" + share : "-" + e.getValue().get(r.u.uid)));
                }
            }
            return page(rows, r, "rows", "stat", m("invest", invest, "income", won, "succeed", ok, "tips", "坚持打卡，赢取奖池"));
        });
        // invite
        routes.put("/v2/invite/home", r -> {
            List<User> ap = apprentices(r.u);
            Map<String, Object> st = m(inviteStates(r.u)); // the four stat cells the invite screens read
            return m("invite", m("url", host + "/h5/invite?uid=" + r.u.uid, "tips", "邀请好友一起赚钱"), "scrollbar", "邀请越多，收益越多",
                    "rule", "好友通过你的邀请注册即成为你的徒弟", "is_new_msg", !r.u.messages.isEmpty(),
                    "stat_list", Arrays.asList(m("tips", st.get("apprentice_state").equals(1) ? "有奖励可领" : null, "name", "我的徒弟", "num", ap.size()),
                            m("tips", st.get("receive_state").equals(1) ? "有奖励可领" : null, "name", "出师", "num", st.get("receive_num")),
                            m("name", "今日收益", "num", amount(r.u.inviteLog.stream().filter(e -> ((String) e.get("done_time")).startsWith(today().toString())))),
                            m("name", "邀请收益", "num", inviteIncome(r.u))),
                    "reward_list", users.values().stream().filter(x -> inviteIncome(x) > 0).map(x -> m("avatar", "", "nickname", x.nick,
                            "showmoney", "" + inviteIncome(x), "uid", x.uid)).collect(Collectors.toList()),
                    "rule_finish", graduation(r.u).stream().map(t -> m("remark", t.get("title"), "amount", Double.parseDouble((String) t.get("receive_money")),
                            "num", t.get("level"), "level", t.get("level"), "type", 2)).collect(Collectors.toList()),
                    "rule_invite", apprenticeTasks(r.u, null).stream().map(t -> m("remark", t.get("title"), "amount", Double.parseDouble((String) t.get("receive_money")),
                            "num", 1, "level", t.get("level"), "type", 1)).collect(Collectors.toList()),
                    "strategy_url", Collections.singletonList(host + "/h5/strategy"));
        });
        routes.put("/v2/invite/home_v2011", r -> {
            List<User> ap = apprentices(r.u);
            // allow: the new-user tasks are done (the screen sends others to them); 5 invitees fill the screen's 5 slots
            return m("allow", r.u.redPacket, "qr_url", host + "/h5/invite?uid=" + r.u.uid, "rule", "邀请5位好友即可领取团队奖励",
                    "join", ap.size(), "residue", Math.max(0, 5 - ap.size()), "groups", ap.stream().map(x -> m("uid", x.uid, "nickname", x.nick,
                            "avatar", "")).collect(Collectors.toList()), "share_info", m("url", host + "/h5/invite?uid=" + r.u.uid, "tips", "邀请好友一起赚钱"));
        });
        routes.put("/v2/invite/group_reward", r -> {
            if (apprentices(r.u).size() < 5) {
                throw fail(NOT_READY, "还差" + (5 - apprentices(r.u).size()) + "位好友");
            }
            if (r.u.groupClaimed) {
                throw fail(ALREADY, "团队奖励已领取");
            }
            r.u.groupClaimed = true;
            credit(r.u, 5, "团队奖励", 0, 3);
            Map<String, Object> card = m("name", "2元奖励卡", "desc", "团队奖励", "group_id", 2L, "group_name", "邀请奖励", "card_id", nextId++,
                    "amount", 2.0, "source", 5, "level", 1);
            r.u.rewardCards.add(card);
            return m("money", 3.0, "moeny_cards", 2.0, "cards", Collections.singletonList(card));
        });
        routes.put("/v2/invite/share_apprentice", r -> {
            List<Map<String, Object>> list = apprentices(r.u).stream().map(x -> {
                List<Map<String, Object>> row = apprenticeTasks(r.u, x);
                return m("uid", x.uid, "id", (int) x.uid, "nick_name", x.nick, "avatar", "", "last_login", String.valueOf(x.lastLogin),
                        "amount", "" + amount(r.u.inviteLog.stream().filter(e -> e.get("uid_apprentice").equals(x.uid))),
                        "apprentice_state", row.stream().anyMatch(t -> (int) t.get("complete_state") == 1) ? 1 : 0, "row", row);
            }).collect(Collectors.toList());
            return page(list, r, "list", inviteStates(r.u));
        });
        routes.put("/v2/invite/apprentice_receive", r -> {
            Map<String, Object> res = m("list", graduation(r.u));
            res.putAll(m(inviteStates(r.u)));
            return res;
        });
        routes.put("/v2/invite/reward", r -> {
            long ap = r.l("uid_apprentice");
            if (ap != 0 && (users.get(ap) == null || users.get(ap).master != r.u.uid)) {
                throw fail(NOT_FOUND, "该用户不是你的徒弟");
            }
            List<Map<String, Object>> tasks = ap == 0 ? graduation(r.u) : apprenticeTasks(r.u, users.get(ap));
            Map<String, Object> t = tasks.stream().filter(x -> (int) x.get("level") == r.i("level") && (int) x.get("task_type") == r.i("task_type"))
                    .findFirst().orElseThrow(() -> fail(NOT_FOUND, "没有这个奖励"));
            if ((int) t.get("complete_state") != 1) {
                throw (int) t.get("complete_state") == 2 ? fail(ALREADY, "奖励已领取") : fail(NOT_READY, "任务未完成");
            }
            r.u.inviteClaimed.add(ap + ":" + r.i("level") + ":" + r.i("task_type"));
            credit(r.u, 5, "邀请奖励", 0, Double.parseDouble((String) t.get("receive_money")));
            User x = users.get(ap);
            r.u.inviteLog.add(0, m("done_time", now().format(TIME), "state", 1L, "id", nextId++, "uid_apprentice", ap,
                    "apprentice_mame", x == null ? "" : x.nick, "task_name", t.get("title"), "task_desc", t.get("sub_title"),
                    "amount", t.get("receive_money"), "task_type", (long) r.i("task_type"), "level", (long) r.i("level")));
            Map<String, Object> states = m(inviteStates(r.u));
            return m("apprentice_state", states.get("apprentice_state"), "receive_state", states.get("receive_state"), "head_state", 0,
                    "apprentice_moeny", "" + amount(r.u.inviteLog.stream().filter(e -> e.get("uid_apprentice").equals(ap))));
        });
        routes.put("/v2/invite/apprentice_mes", r -> page(r.u.messages, r, "list"));
        routes.put("/v2/invite/detail_list_source", r -> {
            Map<String, List<Map<String, Object>>> days = r.u.inviteLog.stream().collect(Collectors.groupingBy(
                    e -> ((String) e.get("done_time")).substring(0, 10), TreeMap::new, Collectors.toList()));
            List<Map<String, Object>> list = new ArrayList<>();
            days.forEach((d, rows) -> list.add(0, m("date", d, "total", "" + amount(rows.stream()), "row", rows)));
            return page(list, r, "list", "money_total", "" + inviteIncome(r.u));
        });
        // game wall and app tasks
        routes.put("/v2/xianwan/list", r -> {
            String t = r.s("adtype");
            // -99 推荐: the games this user has not started yet; -98 简易娱乐: the light ones (under 50M), quick to get and play
            List<Map<String, Object>> list = games().stream().filter(g -> t.isEmpty() || "0".equals(t) || t.equals("" + g.get("adtype"))
                    || "-99".equals(t) && !r.u.gamesJoined.contains(g.get("adid"))
                    || "-98".equals(t) && Integer.parseInt(((String) g.get("appsize")).replace("M", "")) < 50).collect(Collectors.toList());
            Map<String, Object> res = page(list, r, "list", "roll_ads", games.stream().map(g -> m("adname", g.get("adname"))).collect(Collectors.toList()),
                    "ads_types", Arrays.asList(m("adtype", 0, "adtype_name", "全部"), m("adtype", 1, "adtype_name", "益智"),
                            m("adtype", 3, "adtype_name", "手游"), m("adtype", 6, "adtype_name", "捕鱼"), m("adtype", -2, "adtype_name", "活动")));
            return res;
        });
        routes.put("/v2/xianwan/list_join", r -> page(games().stream().filter(g -> r.u.gamesJoined.contains(g.get("adid"))).collect(Collectors.toList()), r, "list"));
        routes.put("/v2/xianwan/search", r -> m("result", page(games().stream().filter(g -> ((String) g.get("adname")).contains(r.s("query")))
                .collect(Collectors.toList()), r, "rows"), "hot", games.subList(0, 4).stream().map(g -> m("source", g.get("source"),
                "adid", g.get("adid"), "adname", g.get("adname"), "adlink", link(g))).collect(Collectors.toList())));
        routes.put("/v2/xianwan/task_start", r -> {
            if (games.stream().noneMatch(g -> g.get("adid").equals(r.s("adid")))) {
                throw fail(NOT_FOUND, "游戏不存在");
            }
            if (r.u.gamesJoined.add(r.s("adid"))) {
                bump(r.u, "xwtask", 1);
            }
            return m("task_id", nextId++);
        });
        routes.put("/v2/money_app/detail", r -> {
            Map<String, Object> app = apps.stream().filter(a -> a.get("app_id").equals(r.l("app_id"))).findFirst()
                    .orElseThrow(() -> fail(NOT_FOUND, "任务不存在"));
            Map<String, Object> t = r.u.appTasks.computeIfAbsent(r.l("app_id"), id -> m("start", now(), "status", 0));
            if ((int) t.get("status") == 0 && Duration.between((LocalDateTime) t.get("start"), now()).getSeconds() > 1800) {
                t.put("status", 1);
            }
            int st = (int) t.get("status");
            return m("app_id", (int) r.l("app_id"), "package_name", app.get("package_name"), "down_url", host + "/h5/download/" + app.get("app_id"),
                    "app_type", 1, "is_service", 0, "status", st, "expiry", Math.max(0, 1800 - Duration.between((LocalDateTime) t.get("start"), now()).getSeconds()),
                    "status_desc", new String[]{"进行中", "已结束", "审核中", "未通过", "已结束"}[st], "Reject", "",
                    "open_link", Boolean.TRUE.equals(t.get("installed")) ? app.get("package_name") : "");
        });
        routes.put("/v2/money_app/install_done", r -> {
            Map<String, Object> t = r.u.appTasks.get(r.l("app_id"));
            if (t == null) {
                throw fail(NOT_FOUND, "没有这个任务");
            }
            t.put("installed", true);
            return null;
        });
        routes.put("/v2/money_app/upload", r -> {
            if (r.file == null || r.file.length == 0) {
                throw fail(BAD_REQUEST, "没有收到图片");
            }
            String path = "/uploads/" + (nextId++) + ".png";
            uploads.put(path, r.file);
            return m("url", host + path);
        });
        // mini-game sessions
        routes.put("/v2/baoqu/begin_game", r -> {
            bump(r.u, "gamestart", 1);
            r.u.gamesOpen.add(r.s("game_id"));
            return null;
        });
        routes.put("/v2/baoqu/end_game", r -> {
            if (!r.u.gamesOpen.remove(r.s("game_id"))) {
                throw fail(NOT_READY, "游戏未开始");
            }
            long secs = r.l("play_time");
            long gold = secs < 120 ? 0 : Math.min(secs / 60 * 10, 300 - gold(r.u, 4, today()));
            if (gold > 0) {
                bump(r.u, "minigame", 1);
                credit(r.u, 4, "小游戏", gold, 0);
            }
            return m("gold", Math.max(0, gold));
        });
    }

    // ---------------------------------------------------------------- domain helpers

    private Object login(Req r) {
        User u;
        int type = r.i("reg_type");
        if (type == 1) {
            checkCaptcha(r);
            u = userByPhone(r.s("phone"));
            if (u == null) {
                u = newUser(r.s("channel"), r.l("invitation_uid"));
                u.phone = r.s("phone");
            }
        } else if (type == 2) {
            if (r.s("wx_code").isEmpty()) {
                throw fail(BAD_REQUEST, "微信授权失败");
            }
            u = users.values().stream().filter(x -> r.s("wx_code").equals(x.wx)).findFirst().orElse(null);
            if (u == null) {
                u = newUser(r.s("channel"), r.l("invitation_uid"));
                u.wx = r.s("wx_code");
                u.nick = "微信用户" + u.uid;
            }
        } else if (type == 4) {
            u = tokenUser(r);
        } else {
            throw fail(BAD_REQUEST, "不支持的登录方式");
        }
        if (type != 4) {
            u.token = UUID.randomUUID().toString().replace("-", "");
        }
        // today_login in base tells whether this user had logged in today before this login
        Map<String, Object> reply = m("token", u.token, "timestamp", "" + clock.millis() / 1000, "base", base(u),
                "version", m("ver", "" + version, "ver_msg", version > r.i("version") ? "发现新版本" + version : "已是最新版本",
                        "downurl", host + "/h5/download/gxb-" + version + ".apk", "size", download("gxb-" + version + ".apk").length),
                "task_list", dayTasks(u));
        u.lastLogin = today();
        return reply;
    }

    /** The user the request's uid names, if its token is theirs. */
    private User tokenUser(Req r) {
        User u = users.get(r.l("uid"));
        if (u == null || u.token == null || !u.token.equals(r.s("token"))) {
            throw fail(BAD_TOKEN, "登录已失效，请重新登录");
        }
        return u;
    }

    private void checkCaptcha(Req r) {
        String code = smsCodes.get(r.s("phone"));
        if (code == null || !code.equals(r.s("captcha"))) {
            throw fail(BAD_REQUEST, "验证码错误");
        }
        smsCodes.remove(r.s("phone"));
    }

    private Map<String, Object> my(User u) {
        long left = Math.max(0, moneyGetLeft(u));
        int c = continual(u);
        return m("base", base(u), "signin_num", u.signDays.size(), "signin_calendar", m("done", c == 0 ? 0 : (c - 1) % 7 + 1, "max", 7,
                        "is_signin", u.signDays.contains(today()), "calendar", calendar(u)), "walk_target", STEP_TARGET,
                "h5_agreement", host + "/h5/agreement", "h5_privacy", host + "/h5/privacy", "total_balance", u.balance,
                "today_money", income(u, today(), today()), "today_signin", u.signDays.contains(today()),
                "money_get", m("reset", left, "has_get", left > 0, "conf", Arrays.asList(m("gold", 28, "weight", 50.0),
                        m("gold", 38, "weight", 30.0), m("gold", 58, "weight", 20.0))),
                "task_list", dayTasks(u), "task_list_novice", noviceTasks(u));
    }

    /** Seconds until the timed coins may be taken again (0 or less: now). */
    private long moneyGetLeft(User u) {
        return u.moneyGetAt + MONEY_GET_COOLDOWN - clock.millis() / 1000;
    }

    /** The 7-day period of the current streak: which days are done and the gold of each. */
    private List<Map<String, Object>> calendar(User u) {
        int c = continual(u), done = c == 0 ? 0 : (c - 1) % 7 + 1;
        List<Map<String, Object>> days = new ArrayList<>();
        for (int d = 1; d <= 7; d++) {
            days.add(m("day", d, "bag", d == 3 || d == 7, "gold", SIGN_GOLD[d - 1], "checked", d <= done, "describe", "第" + d + "天"));
        }
        return days;
    }

    private int nextBag(int c) {
        return Arrays.stream(BAG_DAYS).filter(d -> d > c).findFirst().orElse(c);
    }

    /** Today's tasks 1..11 with progress; state 0 not done, 1 claimable, 2 claimed. */
    private List<Map<String, Object>> dayTasks(User u) {
        int[] done = {0, u.signDays.contains(today()) ? 1 : 0,
                (int) apprentices(u).stream().filter(x -> x.regDate.equals(today())).count(), today(u, "xwtask"), u.speedyClaimed ? 1 : 0,
                today(u, "steps"), punched.getOrDefault(today(), Collections.emptySet()).contains(u.uid) ? 1 : 0, today(u, "moneyget"),
                today(u, "minigame"), today(u, "news"), today(u, "video"), 0};
        int[] max = {0, 1, 1, 1, 1, STEP_TARGET, 1, 1, 1, 5, 3, 1};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int t = 1; t < DAY_TASKS.length; t++) {
            int state = today(u, "task" + t) > 0 ? 2 : done[t] >= max[t] ? 1 : 0;
            list.add(m("task_type", t, "name", DAY_TASKS[t], "desc", DAY_TASKS[t], "icon", "", "award_type", 1, "award_sum", 50.0 * (t % 3 + 1),
                    "rewards", "+" + 50 * (t % 3 + 1), "state", state, "btn_name", new String[]{"去完成", "领取", "已领取"}[state], "group_id", 1,
                    "group_name", "今日任务", "progress_done", Math.min(done[t], max[t]), "progress_max", max[t], "walk_target", STEP_TARGET, "isHide", false));
        }
        return list;
    }

    private List<Map<String, Object>> noviceTasks(User u) {
        boolean[] done = {false, u.wx != null, !u.phone.isEmpty(), u.body != null, !u.withdrawals.isEmpty(), u.signHint};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int t = 1; t < NOVICE_TASKS.length; t++) {
            int state = u.noviceClaimed.contains(t) ? 2 : done[t] ? 1 : 0;
            list.add(m("task_type", t, "name", NOVICE_TASKS[t], "desc", NOVICE_TASKS[t], "icon", "", "award_type", 1, "award_sum", 200.0,
                    "rewards", "+200", "state", state, "btn_name", new String[]{"去完成", "领取", "已领取"}[state], "group_id", 2, "group_name", "新手任务"));
        }
        return list;
    }

    private Object claimTask(Req r, List<Map<String, Object>> tasks, String dailyKey) {
        Map<String, Object> t = tasks.stream().filter(x -> (int) x.get("task_type") == r.i("task_type")).findFirst()
                .orElseThrow(() -> fail(NOT_FOUND, "任务不存在"));
        if ((int) t.get("state") != 1) {
            throw (int) t.get("state") == 2 ? fail(ALREADY, "奖励已领取") : fail(NOT_READY, "任务未完成");
        }
        if (dailyKey != null) {
            bump(r.u, dailyKey + r.i("task_type"), 1);
        } else {
            r.u.noviceClaimed.add(r.i("task_type"));
        }
        credit(r.u, 0, (String) t.get("name"), (long) (double) t.get("award_sum"), 0);
        return m("award_sum", t.get("award_sum"), "total_balance", r.u.balance, "award_type", 1);
    }

    private int count(User u, String key) {
        return u.daily.entrySet().stream().filter(e -> e.getKey().endsWith(key) && e.getKey().length() == 10 + key.length())
                .mapToInt(Map.Entry::getValue).sum();
    }

    private List<Map<String, Object>> joinedGames(User u) {
        return games.stream().filter(g -> u.gamesJoined.contains(g.get("adid"))).map(g -> m("imgurl", g.get("imgurl"), "adid", g.get("adid")))
                .collect(Collectors.toList());
    }

    private Map<String, Object> speedy(User u) {
        int games = Math.min(2, u.gamesJoined.size()), videos = Math.min(2, count(u, "video11"));
        return m("video_done", videos, "video_total", 2, "game_done", games, "game_total", 2, "done_num", games, "total_num", 2,
                "v_done_num", videos, "v_total_num", 2, "has_first", u.speedyClaimed, "tips", "试玩2款游戏并观看2个视频即可提现1元",
                "done_list", joinedGames(u));
    }

    private String link(Map<String, Object> g) {
        return host + "/h5/game/" + g.get("adid");
    }

    /** The game catalogue with each game's link on this host. */
    private List<Map<String, Object>> games() {
        return games.stream().map(g -> {
            Map<String, Object> c = new LinkedHashMap<>(g);
            c.put("adlink", link(g));
            return c;
        }).collect(Collectors.toList());
    }

    /** The game after recommend_id (or, when the app sends none, after the one last recommended to the user), as the recommended task. */
    private Map<String, Object> recommend(Req r) {
        int after = r.i("recommend_id") > 0 ? r.i("recommend_id") : r.u.recommended, i = 0;
        while (i < games.size() && Integer.parseInt((String) games.get(i).get("adid")) <= after) {
            i++;
        }
        Map<String, Object> g = games.get(i % games.size());
        int id = r.u.recommended = Integer.parseInt((String) g.get("adid"));
        Map<String, Object> ad = new LinkedHashMap<>(g);
        ad.remove("profit");
        ad.putAll(m("adlink", link(g), "event", "注册", "recommend_id", id, "cards_mark", "奖励卡", "cards_money", "1"));
        return m("tips_txt", "试玩" + g.get("adname") + "领取" + g.get("showmoney") + "元", "signin_tips", "完成任务可得奖励卡",
                "run_but", "立即试玩", "refresh_but", "换一个", "cards_mark", "奖励卡", "cards_money", "1", "recommend_id", id,
                "ad_info", ad, "ad_infos", Collections.singletonList(ad));
    }

    private Map<String, Object> video(User u, long taskId, int gold) {
        return m("gold", gold, "video_num", VIDEO_LIMIT - today(u, "video"), "task_id", taskId, "toutiao_limit", newsLimit(u, gold),
                "total_balance", u.balance, "walk_gold", 0);
    }

    private Map<String, Object> level(User u, int gold) {
        return m("level", 1 + u.newsRewarded.size() / 10, "count", today(u, "news"), "gold", gold, "toutiao_limit", newsLimit(u, gold));
    }

    /** The app's flag toutiao_limit: 1 when today's paid reads are used up and this answer pays nothing, else 0. */
    private int newsLimit(User u, int gold) {
        return gold == 0 && today(u, "news") >= NEWS_LIMIT ? 1 : 0;
    }

    /** Today's eight scratch cards; classify 5 (share), 7 (walk), 8 (punch), 9 (mini game) open by doing that. */
    private List<Map<String, Object>> cards(User u) {
        return u.cards.computeIfAbsent(today().toString(), d -> {
            int[] classify = {1, 1, 2, 2, 5, 7, 8, 9};
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < classify.length; i++) {
                boolean gold = i % 2 == 0;
                list.add(m("scid", u.uid + "-" + d + "-" + i, "classify", classify[i], "title", gold ? "最高" + 1000 * (i + 1) + "金币" : (i + 1) + "元",
                        "bg_img", "", "describe", gold ? "刮开得金币" : "刮开得奖励卡", "award_type", gold ? 1 : 2, "award_card_id", 0L,
                        "award_num", gold ? 0.0 : i + 1.0, "gold_min", gold ? 100 : 0, "gold_max", gold ? 1000 * (i + 1) : 0, "used", false));
            }
            return list;
        });
    }

    /** The new-user red packet as the app reads is_task_new: 3 received, 2 claimable (3 cards scratched, 3 videos watched), else 1. */
    private int noviceState(User u) {
        return u.redPacket ? 3 : count(u, "scratch") >= 3 && count(u, "video") >= 3 ? 2 : 1;
    }

    /** The home's lock rule for today's eight cards: the share, walk, punch and mini-game ones open by doing that. */
    private boolean[] unlocked(User u) {
        return new boolean[]{true, true, true, true, u.sharedWx, today(u, "steps") >= 3000,
                punched.getOrDefault(today(), Collections.emptySet()).contains(u.uid), today(u, "minigame") > 0};
    }

    /** Pays each finished round (today after 16:00, or earlier days): its pot split among those who punched. */
    private void settle() {
        for (Map.Entry<LocalDate, Map<Long, Double>> e : punchJoin.entrySet()) {
            LocalDate d = e.getKey();
            boolean over = d.isBefore(today()) || (d.equals(today()) && (now().getHour() > 16 || now().getHour() == 16 && now().getMinute() > 0));
            if (over && settled.add(d)) {
                for (long uid : punched.getOrDefault(d, Collections.emptySet())) {
                    credit(users.get(uid), 0, "打卡挑战奖金", 0, share(d, uid));
                }
            }
        }
    }

    private double share(LocalDate d, long uid) {
        Set<Long> ok = punched.getOrDefault(d, Collections.emptySet());
        return ok.contains(uid) ? Math.floor(punchJoin.get(d).values().stream().mapToDouble(Double::doubleValue).sum() / ok.size() * 100) / 100 : 0;
    }

    private double inviteIncome(User u) {
        return amount(u.inviteLog.stream());
    }

    /** The sum of these invite-log rows' amounts. */
    private static double amount(Stream<Map<String, Object>> rows) {
        return rows.mapToDouble(e -> Double.parseDouble((String) e.get("amount"))).sum();
    }

    /** An apprentice's tasks (task_type 1): complete_state 0 not done, 1 claimable, 2 claimed. */
    private List<Map<String, Object>> apprenticeTasks(User master, User x) {
        String[] titles = {"好友注册登录", "好友累计签到3天", "好友完成首次提现"};
        boolean[] done = {x != null, x != null && x.signDays.size() >= 3, x != null && !x.withdrawals.isEmpty()};
        return tasks(master, x == null ? 0 : x.uid, 1, titles, done, new String[]{"0.5", "1", "2"});
    }

    /** The graduation tasks (task_type 2) for the number of apprentices. */
    private List<Map<String, Object>> graduation(User u) {
        int n = apprentices(u).size();
        return tasks(u, 0, 2, new String[]{"邀请1位好友", "邀请3位好友", "邀请5位好友"}, new boolean[]{n >= 1, n >= 3, n >= 5},
                new String[]{"1", "3", "5"});
    }

    private List<Map<String, Object>> tasks(User u, long ap, int type, String[] titles, boolean[] done, String[] money) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            int st = u.inviteClaimed.contains(ap + ":" + (i + 1) + ":" + type) ? 2 : done[i] ? 1 : 0;
            list.add(m("task_type", type, "level", i + 1, "title", titles[i], "sub_title", "奖励" + money[i] + "元", "complete_state", st,
                    "receive_money", money[i], "complete_num", done[i] ? "1/1" : "0/1", "but_txt", new String[]{"未完成", "立即领取", "已领取"}[st],
                    "receive_show_money", money[i]));
        }
        return list;
    }

    private Object[] inviteStates(User u) {
        boolean apClaim = apprentices(u).stream().anyMatch(x -> apprenticeTasks(u, x).stream().anyMatch(t -> (int) t.get("complete_state") == 1));
        List<Map<String, Object>> grad = graduation(u);
        return new Object[]{"apprentice_num", apprentices(u).size(), "apprentice_state", apClaim ? 1 : 0,
                "receive_num", (int) grad.stream().filter(t -> (int) t.get("complete_state") > 0).count(),
                "receive_state", grad.stream().anyMatch(t -> (int) t.get("complete_state") == 1) ? 1 : 0};
    }
}
