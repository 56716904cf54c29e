/*
 * Stand-in for the app's backend server: a small working HTTP server (JDK HttpServer) answering
 * every path that DriverApi posts to, plus /zimg/upload (multipart) and GET of the stored uploads.
 * Requests are form posts; every reply is {"respCode":1|0,"respMsg":..,"respData":..} (0 = failure).
 * State lives in memory, loaded at start from seed.json beside this file.
 * Alone: java -cp <classes>:gson.jar server.DriverServer [port]   (default 8086)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DriverServer {

    /** 服务类型、司机报价字段、请求参数名（注意 priceRailyway 的拼写）、排名字段、首页字段前缀 */
    private static final String[] TYPES = {"air", "railway", "inprovince", "outprovince"};
    private static final String[] PRICE = {"priceAir", "priceRailway", "priceInprovince", "priceOutprovince"};
    private static final String[] PARAM = {"priceAir", "priceRailyway", "priceInprovince", "priceOutprovince"};
    private static final String[] RANK = {"orderByAir", "orderByRailway", "orderByIn", "orderByOut"};

    private interface Api {
        Object call(Map<String, String> p) throws Fail;
    }

    private static final class Fail extends Exception {
        Fail(String msg) {
            super(msg);
        }
    }

    private static final class Part {
        final String fileName, type;
        final byte[] data;

        Part(String fileName, String type, byte[] data) {
            this.fileName = fileName;
            this.type = type;
            this.data = data;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Map<String, Api> apis = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;
    private HttpServer http;

    private final List<Map<String, Object>> drivers, orders, wallet, banks, notices, areas;
    private final Map<String, Object> contents, version, marketPrices;
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<String, String>> locations = new HashMap<>();
    private final Map<String, Part> uploads = new HashMap<>();

    @SuppressWarnings("unchecked")
    private DriverServer() throws IOException {
        InputStream in = DriverServer.class.getResourceAsStream("/server/seed.json");
        if (in == null) in = new FileInputStream("stubs/server/seed.json");
        Map<String, Object> seed;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Map.class);
        }
        drivers = (List<Map<String, Object>>) seed.get("drivers");
        orders = (List<Map<String, Object>>) seed.get("orders");
        wallet = (List<Map<String, Object>>) seed.get("wallet");
        banks = (List<Map<String, Object>>) seed.get("banks");
        notices = (List<Map<String, Object>>) seed.get("notices");
        areas = (List<Map<String, Object>>) seed.get("areas");
        contents = (Map<String, Object>) seed.get("contents");
        version = (Map<String, Object>) seed.get("version");
        marketPrices = (Map<String, Object>) seed.get("marketPrices");

        apis.put("/common/getValidCode", this::getValidCode);
        apis.put("/drv/driver/login", this::login);
        apis.put("/drv/driver/getInfo", p -> copy(driver(p)));
        apis.put("/drv/driver/auth", this::auth);
        apis.put("/drv/driver/addHeadphot", this::addHeadPhoto);
        apis.put("/drv/driver/online", this::online);
        apis.put("/drv/driver/setOfferPrice", this::setOfferPrice);
        apis.put("/drv/driver/list", this::walletList);
        apis.put("/drv/driver/withdraw", this::withdraw);
        apis.put("/drv/driver/addBank", this::addBank);
        apis.put("/drv/driver/queryBankList", p -> rowsOf(banks, "driverId", str(driver(p).get("id"))));
        apis.put("/drv/area/list", p -> areas);
        apis.put("/drv/order/list", this::orderList);
        apis.put("/drv/order/get", this::orderGet);
        apis.put("/drv/order/receiveOrder", this::receiveOrder);
        apis.put("/drv/order/cancel", this::cancelOrder);
        apis.put("/drv/order/evaluate", this::evaluate);
        apis.put("/drv/feedback/add", this::feedback);
        apis.put("/common/getIndex", this::index);
        apis.put("/common/content/get", this::content);
        apis.put("/common/findLatestVersionByDeviceType", this::latestVersion);
        apis.put("/common/getSysNotices", this::sysNotices);
        apis.put("/common/deleteNotice", this::deleteNotice);
        apis.put("/common/pushSelfLocation", this::pushLocation);
    }

    /** 在 127.0.0.1 上启动，port 为 0 时取空闲端口 */
    public static DriverServer start(int port) throws IOException {
        DriverServer s = new DriverServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DriverServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("[server] listening on http://127.0.0.1:" + s.getPort());
    }

    // ==================== 测试用的状态读取 ====================

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public synchronized Map<String, Object> driver(String id) {
        Map<String, Object> d = find(drivers, "id", id);
        return d == null ? null : copy(d);
    }

    public synchronized Map<String, Object> order(String id) {
        Map<String, Object> o = find(orders, "id", id);
        return o == null ? null : copy(o);
    }

    public synchronized List<Map<String, Object>> walletRecords(String driverId) {
        return rowsOf(wallet, "driverId", driverId);
    }

    public synchronized List<Map<String, Object>> bankCards(String driverId) {
        return rowsOf(banks, "driverId", driverId);
    }

    public synchronized List<Map<String, Object>> notices() {
        return rowsOf(notices, null, null);
    }

    public synchronized List<Map<String, Object>> feedbacks() {
        return rowsOf(feedbacks, null, null);
    }

    public synchronized Map<String, String> lastLocation(String driverId) {
        return locations.get(driverId);
    }

    /** 最新版本记录本身（非副本）：测试改它的 versions 来模拟新版本 */
    public synchronized Map<String, Object> version() {
        return version;
    }

    // ==================== 请求处理 ====================

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod())) {
            Part file;
            synchronized (this) {
                file = uploads.get(path.substring(1));
            }
            if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, file.type, file.data);
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> p = new HashMap<>();
        List<Part> files = new ArrayList<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) parseMultipart(body, type, p, files);
        else parseForm(new String(body, StandardCharsets.UTF_8), p);
        if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), p);
        p.remove("signature");
        p.remove("deviceType");
        p.remove("edition");
        System.out.println("[server] POST " + path + " " + p + (files.isEmpty() ? "" : " files=" + files.size()));

        Api api = apis.get(path);
        if (api == null && !"/zimg/upload".equals(path)) {
            send(ex, 404, "application/json;charset=UTF-8", reply(0, "接口不存在", null));
            return;
        }
        byte[] out;
        synchronized (this) {
            try {
                out = reply(1, "成功", api != null ? api.call(p) : upload(files));
            } catch (Fail f) {
                out = reply(0, f.getMessage(), null);
            }
        }
        send(ex, 200, "application/json;charset=UTF-8", out);
    }

    private byte[] reply(int code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("respCode", code);
        r.put("respMsg", msg);
        r.put("respData", data);
        return gson.toJson(r).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            p.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** 按 ISO-8859-1 逐字节切分 multipart/form-data，文件部分保留原始字节 */
    private static void parseMultipart(byte[] body, String type, Map<String, String> p, List<Part> files) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(Pattern.quote("--" + boundary))) {
            int sep = chunk.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = new String(chunk.substring(0, sep).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String data = chunk.substring(sep + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            String fileName = headerValue(head, "filename=\"([^\"]*)\"");
            if (fileName == null) {
                p.put(headerValue(head, "[;\\s]name=\"([^\"]*)\""), new String(bytes, StandardCharsets.UTF_8));
            } else {
                String ct = headerValue(head, "(?i)content-type:\\s*([^\\r\\n]+)");
                files.add(new Part(fileName, ct != null ? ct.trim() : "application/octet-stream", bytes));
            }
        }
    }

    private static String headerValue(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ==================== 工具 ====================

    private static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> m : list) {
            if (str(m.get(key)).equals(value)) return m;
        }
        return null;
    }

    private static Map<String, Object> copy(Map<String, Object> m) {
        return new LinkedHashMap<>(m);
    }

    /** key 为 null 时返回全部行的副本 */
    private static List<Map<String, Object>> rowsOf(List<Map<String, Object>> list, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if (key == null || str(m.get(key)).equals(value)) rows.add(copy(m));
        }
        return rows;
    }

    private static String need(Map<String, String> p, String key) throws Fail {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数" + key);
        return v.trim();
    }

    private static int intParam(Map<String, String> p, String key, int def) throws Fail {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数" + key + "格式错误");
        }
    }

    private static BigDecimal amount(String v, String msg) throws Fail {
        try {
            BigDecimal d = new BigDecimal(v);
            if (d.signum() <= 0) throw new Fail(msg);
            return d;
        } catch (NumberFormatException e) {
            throw new Fail(msg);
        }
    }

    private Map<String, Object> driver(Map<String, String> p) throws Fail {
        return driverById(need(p, "driverId"));
    }

    private Map<String, Object> driverById(String id) throws Fail {
        Map<String, Object> d = find(drivers, "id", id);
        if (d == null) throw new Fail("司机不存在");
        return d;
    }

    /** nextPage 从 0 开始，与 OrderListView、WalletListView、MessageActivity 的首个请求一致 */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, String> p) throws Fail {
        int page = intParam(p, "nextPage", 0), size = intParam(p, "pageSize", 10);
        if (page < 0 || size <= 0) return new ArrayList<>();
        int from = Math.min(rows.size(), page * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String nextId(String prefix) {
        return prefix + (++seq);
    }

    // ==================== 登录与司机信息 ====================

    private Object getValidCode(Map<String, String> p) throws Fail {
        String phone = need(p, "phone");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return null;
    }

    private Object login(Map<String, String> p) throws Fail {
        String phone = need(p, "phone");
        String code = need(p, "validcode");
        Map<String, Object> d = find(drivers, "phone", phone);
        if (d == null) throw new Fail("账号不存在");
        if (!code.equals(codes.get(phone))) throw new Fail("验证码错误");
        codes.remove(phone);
        return copy(d);
    }

    private Object auth(Map<String, String> p) throws Fail {
        Map<String, Object> d = driver(p);
        String json = need(p, "json");
        try {
            gson.fromJson(json, JsonObject.class);
        } catch (RuntimeException e) {
            throw new Fail("认证信息格式错误");
        }
        d.put("authJson", json);
        d.put("isRealname", 2L);
        return copy(d);
    }

    private Object addHeadPhoto(Map<String, String> p) throws Fail {
        Map<String, Object> d = driver(p);
        d.put("headPhoto", need(p, "photo"));
        return copy(d);
    }

    private Object online(Map<String, String> p) throws Fail {
        Map<String, Object> d = driver(p);
        String flag = need(p, "flag");
        if (!"0".equals(flag) && !"1".equals(flag)) throw new Fail("参数flag格式错误");
        d.put("online", flag);
        return copy(d);
    }

    // ==================== 报价与首页 ====================

    private Object setOfferPrice(Map<String, String> p) throws Fail {
        Map<String, Object> d = driver(p);
        String type = need(p, "priceType");
        boolean typeGiven = false;
        Map<String, String> prices = new HashMap<>();
        for (int i = 0; i < TYPES.length; i++) {
            String v = p.get(PARAM[i]);
            if (v == null || v.trim().isEmpty()) continue;
            prices.put(PRICE[i], amount(v.trim(), "报价格式错误").toPlainString());
            if (TYPES[i].equals(type)) typeGiven = true;
        }
        if (!typeGiven) throw new Fail("请输入报价");
        d.putAll(prices);
        return copy(d);
    }

    private Object index(Map<String, String> p) throws Fail {
        Map<String, Object> d = driver(p);
        Map<String, Object> r = new LinkedHashMap<>();
        int depart = 0, online = 0;
        for (Map<String, Object> o : orders) if ("2".equals(str(o.get("orderState")))) depart++;
        for (Map<String, Object> x : drivers) if ("1".equals(str(x.get("online")))) online++;
        r.put("departQty", String.valueOf(depart));
        r.put("onlineQty", String.valueOf(online));
        for (int i = 0; i < TYPES.length; i++) {
            String mine = str(d.get(PRICE[i]));
            r.put(TYPES[i] + "Price", mine);
            if (!mine.isEmpty()) {
                // 排名：报价比自己低的司机数 + 1
                int rank = 1;
                for (Map<String, Object> x : drivers) {
                    String other = str(x.get(PRICE[i]));
                    if (x != d && !other.isEmpty() && new BigDecimal(other).compareTo(new BigDecimal(mine)) < 0) rank++;
                }
                r.put(RANK[i], String.valueOf(rank));
            }
            r.put(TYPES[i] + "MarketPrice", str(marketPrices.get(TYPES[i])));
        }
        return r;
    }

    // ==================== 钱包与银行卡 ====================

    /** type：""=全部，"input"=收入(feeType 1)，"output"=支出(feeType 2 手续费、3 提现) */
    private Object walletList(Map<String, String> p) throws Fail {
        String id = str(driver(p).get("id"));
        String type = p.containsKey("type") ? p.get("type").trim() : "";
        if (!type.isEmpty() && !"input".equals(type) && !"output".equals(type)) throw new Fail("参数type格式错误");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : rowsOf(wallet, "driverId", id)) {
            boolean input = "1".equals(str(w.get("feeType")));
            if (type.isEmpty() || input == "input".equals(type)) rows.add(w);
        }
        return page(rows, p);
    }

    private Object withdraw(Map<String, String> p) throws Fail {
        Map<String, Object> d = driver(p);
        String id = str(d.get("id"));
        String bankId = p.get("bankId");
        if (bankId == null || bankId.trim().isEmpty()) throw new Fail("请选择银行卡");
        Map<String, Object> bank = find(banks, "id", bankId.trim());
        if (bank == null || !id.equals(str(bank.get("driverId")))) throw new Fail("银行卡不存在");
        BigDecimal amt = amount(need(p, "amount"), "提现金额有误");
        BigDecimal balance = new BigDecimal(str(d.get("surplusAmt")).isEmpty() ? "0" : str(d.get("surplusAmt")));
        if (amt.compareTo(balance) > 0) throw new Fail("账户余额不足");
        d.put("surplusAmt", balance.subtract(amt).setScale(2, RoundingMode.HALF_UP).toPlainString());
        String account = str(bank.get("bankAccount"));
        String serial = "TX" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("id", nextId("W"));
        w.put("driverId", id);
        w.put("feeType", 3L);
        w.put("state", 1L);
        w.put("orderNo", serial);
        w.put("serialNo", serial);
        w.put("createDate", now());
        w.put("brokerage", "0");
        w.put("platformFee", amt.toPlainString());
        w.put("remark", "提现至" + bank.get("openBank") + "(" + account.substring(Math.max(0, account.length() - 4)) + ")");
        wallet.add(0, w);
        return null;
    }

    private Object addBank(Map<String, String> p) throws Fail {
        String id = str(driver(p).get("id"));
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", nextId("bank"));
        b.put("driverId", id);
        for (String k : new String[]{"accountName", "openBank", "bankAccount", "openBankArea"}) b.put(k, need(p, k));
        for (Map<String, Object> x : rowsOf(banks, "driverId", id)) {
            if (b.get("bankAccount").equals(x.get("bankAccount"))) throw new Fail("该银行卡已添加");
        }
        banks.add(b);
        return copy(b);
    }

    // ==================== 订单 ====================

    /** orderState：0 待接单，1 已接单，2 进行中，3 已完成（OrderTabFragment 的四个标签） */
    private Object orderList(Map<String, String> p) throws Fail {
        String id = str(driver(p).get("id"));
        String state = need(p, "orderState");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : rowsOf(orders, "driverId", id)) {
            if (state.equals(str(o.get("orderState")))) rows.add(o);
        }
        return page(rows, p);
    }

    private Map<String, Object> driverOrder(Map<String, String> p) throws Fail {
        String id = str(driver(p).get("id"));
        Map<String, Object> o = find(orders, "id", need(p, "serialNo"));
        if (o == null || !id.equals(str(o.get("driverId")))) throw new Fail("订单不存在");
        return o;
    }

    /** 详情的 scenicSpots 为景点列表 [{name}] */
    private Object orderGet(Map<String, String> p) throws Fail {
        Map<String, Object> o = copy(driverOrder(p));
        List<Map<String, Object>> spots = new ArrayList<>();
        for (String s : str(o.get("scenicSpots")).split(",")) {
            if (s.isEmpty()) continue;
            Map<String, Object> spot = new LinkedHashMap<>();
            spot.put("name", s);
            spots.add(spot);
        }
        o.put("scenicSpots", spots);
        return o;
    }

    private Object receiveOrder(Map<String, String> p) throws Fail {
        Map<String, Object> o = driverOrder(p);
        if (!"0".equals(str(o.get("orderState")))) throw new Fail("订单状态已变更");
        o.put("orderState", 1L);
        return copy(o);
    }

    /** 拒绝（待接单）或取消（已接单）：订单回到待派单，离开该司机的列表 */
    private Object cancelOrder(Map<String, String> p) throws Fail {
        Map<String, Object> o = driverOrder(p);
        String state = str(o.get("orderState"));
        if (!"0".equals(state) && !"1".equals(state)) throw new Fail("订单当前状态不能取消");
        o.remove("driverId");
        o.put("orderState", 0L);
        return null;
    }

    private Object evaluate(Map<String, String> p) throws Fail {
        Map<String, Object> o = driverOrder(p);
        if (!"3".equals(str(o.get("orderState")))) throw new Fail("订单未完成，不能评价");
        if ("1".equals(str(o.get("beEstimate")))) throw new Fail("订单已评价");
        Map<String, Object> points = new LinkedHashMap<>();
        for (String k : new String[]{"ontimePoint", "attitudePoint", "impressionPoint"}) {
            int v = intParam(p, k, -1);
            if (v < 1 || v > 5) throw new Fail("请为每一项打分");
            points.put(k, (long) v);
        }
        o.putAll(points);
        o.put("rmk", p.containsKey("rmk") ? p.get("rmk").trim() : "");
        o.put("beEstimate", 1L);
        return null;
    }

    // ==================== 公共 ====================

    private Object feedback(Map<String, String> p) throws Fail {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("driverId", str(driver(p).get("id")));
        f.put("content", need(p, "content"));
        f.put("createDate", now());
        feedbacks.add(f);
        return null;
    }

    private Object content(Map<String, String> p) throws Fail {
        Object c = contents.get(need(p, "dataId"));
        if (c == null) throw new Fail("内容不存在");
        return c;
    }

    private Object latestVersion(Map<String, String> p) {
        return version;
    }

    private Object sysNotices(Map<String, String> p) throws Fail {
        driverById(need(p, "userId"));
        return page(rowsOf(notices, null, null), p);
    }

    private Object deleteNotice(Map<String, String> p) throws Fail {
        Map<String, Object> n = find(notices, "tid", need(p, "tid"));
        if (n == null) throw new Fail("消息不存在");
        notices.remove(n);
        return null;
    }

    private Object pushLocation(Map<String, String> p) throws Fail {
        String id = str(driver(p).get("id"));
        Map<String, String> loc = new LinkedHashMap<>();
        loc.put("longitude", need(p, "longitude"));
        loc.put("latitude", need(p, "latitude"));
        loc.put("address", p.containsKey("address") ? p.get("address") : "");
        loc.put("time", now());
        locations.put(id, loc);
        return null;
    }

    /** 文件存于内存，返回可拼在 fileHost 之后的路径（多个文件以逗号分隔） */
    private Object upload(List<Part> files) throws Fail {
        if (files.isEmpty()) throw new Fail("没有上传文件");
        StringBuilder paths = new StringBuilder();
        for (Part f : files) {
            int dot = f.fileName.lastIndexOf('.');
            String path = "zimg/" + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? f.fileName.substring(dot) : "");
            uploads.put(path, f);
            if (paths.length() > 0) paths.append(',');
            paths.append(path);
        }
        return paths.toString();
    }
}
