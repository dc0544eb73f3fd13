// Backend replacement (stand-in for the app's server): JDK HttpServer + Gson, state in memory, seeded from backend-seed.json.
package com.selvonix.woyuehui.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Answers every endpoint the app calls, always with HTTP 200 and {@code {status_code, message, data}}.
 * Test hooks: {@link #lastSmsCode}, {@link #markPaid}, {@link #makeOffer}, {@link #addNotice}, {@link #audience}, {@link #checkOut},
 * {@link #replyAsHotel}.
 */
public final class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    static final Pattern PASSWORD = Pattern.compile("^\\w{6,20}$");
    static final String SERVER_KEY = "woyuehui-backend";
    static final int SEARCH_PAGE = 6, PAGE = 15;

    // ---- seed model (field names as in backend-seed.json)
    static class Seed { String guide_url; int deposit; Map<String, Region> regions; List<Named> room_types; List<String> banners;
        List<Faq> faqs; List<SeedUser> users; List<Hotel> hotels; List<SeedReview> reviews; }
    static class Region { String name; double lat, lon; }
    static class Named { int id; String name; }
    static class Faq { String question, answer; }
    static class SeedUser { String phone, password, nickname, sex, email; }
    static class SeedReview { int hotel_id, days_ago, service, health, wifi, facility; String phone, room, content, reply; List<String> images; }
    static class Hotel { int id, level, is_v; double lat, lon, star; List<String> service_tags, images;
        String name, region_id, district_id, region_name, address, telephone, room_limit_time, description;
        List<Room> full_day_rooms, hourly_rooms; List<Offer> offers; }
    static class Room { int id, room_type_id, price, count, is_sale, times; String name, description; transient Hotel hotel; transient boolean hourly; }
    static class Offer { int id, rate, from, to; String name, description, type; transient LocalDate start, end; }

    // ---- state
    static class User { int id, cash; String phone, password, email, audience; JsonObject profile = new JsonObject(); Set<Integer> favs = new LinkedHashSet<>(); }
    static class Order { int id, quantity, duration, payType, price; User user; Room room; Offer offer; String type, number, name, phone, status = "unpaid";
        LocalDate start; double total; LocalDateTime created, expiredAt; boolean deleted, released; }
    static class Review { int id; Hotel hotel; User user; String room, content; double star; LocalDateTime created; List<String> images; List<Comment> comments = new ArrayList<>(); }
    static class Comment { User user; Hotel hotel; String content; LocalDateTime created; }
    static class Passenger { int id, sex; User user; String name, phone, birthday, idCard; boolean defaults; }
    static class Notice { String id, title, content, url; User user; LocalDateTime created, readAt; }
    static class Bid { int id, price, duration, quantity; User user; Named roomType; String regionId; double lon, lat; LocalDate start; List<Hotel> hotels; Set<Integer> offered = new HashSet<>(); }
    static class BidOffer { int id, price; Bid bid; Room room; boolean used; }
    static class Payment { String key, platform; User user; Order order; int amount; }
    static class Part { String name, filename; byte[] bytes; }

    private static HttpServer server;
    private static Seed seed;
    private static final Map<Integer, Hotel> hotels = new LinkedHashMap<>();
    private static final Map<Integer, Room> rooms = new HashMap<>();
    private static final List<User> users = new ArrayList<>();
    private static final Map<String, User> tokens = new HashMap<>(), openIds = new HashMap<>();
    private static final List<Order> orders = new ArrayList<>();
    private static final List<Review> reviews = new ArrayList<>();
    private static final List<Passenger> passengers = new ArrayList<>();
    private static final List<Notice> notices = new ArrayList<>();
    private static final List<Bid> bids = new ArrayList<>();
    private static final Map<Integer, BidOffer> bidOffers = new HashMap<>();
    private static final Map<String, Payment> payments = new LinkedHashMap<>();
    private static final Set<String> paidKeys = new HashSet<>();
    private static final Map<String, String[]> codes = new HashMap<>(); // phone|type -> {code, sent at}
    private static final Map<String, String> lastCodes = new HashMap<>();
    private static final Map<String, Integer> booked = new HashMap<>(); // roomId@date -> rooms taken
    private static final Map<Integer, String> images = new HashMap<>();
    private static final List<String> feedback = new ArrayList<>();
    private static final List<JsonObject> intentions = new ArrayList<>();
    private static int nextId;
    private static final Random RANDOM = new Random();

    private Backend() {
    }

    // ---- lifecycle

    /** Starts on a free loopback port (once) and returns the base URL, e.g. http://127.0.0.1:40123. */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", Backend::exchange);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            reset();
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Forgets everything and loads the seed again. */
    public static synchronized void reset() {
        for (Collection<?> c : Arrays.asList(users, orders, reviews, passengers, notices, bids, paidKeys, feedback, intentions)) c.clear();
        for (Map<?, ?> m : Arrays.asList(hotels, rooms, tokens, openIds, bidOffers, payments, codes, lastCodes, booked, images)) m.clear();
        nextId = 10000;
        seed = GSON.fromJson(new InputStreamReader(Backend.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8), Seed.class);
        for (Hotel h : seed.hotels) {
            hotels.put(h.id, h);
            for (Room room : h.full_day_rooms) { room.hotel = h; rooms.put(room.id, room); }
            for (Room room : h.hourly_rooms) { room.hotel = h; room.hourly = true; rooms.put(room.id, room); }
            for (Offer f : h.offers) { f.start = LocalDate.now().plusDays(f.from); f.end = LocalDate.now().plusDays(f.to); }
        }
        for (SeedUser su : seed.users) {
            User u = newUser(su.phone, su.password);
            u.email = su.email;
            u.profile.addProperty("nickname", su.nickname);
            u.profile.addProperty("sex", su.sex);
        }
        for (SeedReview sr : seed.reviews) {
            Review rv = newReview(hotels.get(sr.hotel_id), userByPhone(sr.phone), sr.room, sr.content, sr.images,
                    new int[]{sr.service, sr.health, sr.wifi, sr.facility});
            rv.created = LocalDateTime.now().minusDays(sr.days_ago);
            if (sr.reply != null) rv.comments.add(comment(null, rv.hotel, sr.reply));
        }
    }

    /** Starts the backend on the port given as the first argument (default: a free port) and prints its URL. */
    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    // ---- test hooks

    /** The last SMS code sent to this phone (any type), or null. */
    public static synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Records that the payment service was paid for this order id, order number or out_trade_no / transaction id. */
    public static synchronized void markPaid(String key) {
        paidKeys.add(key);
    }

    /**
     * The nearest hotel that could take the latest bid (and has not offered yet) offers the bid price.
     * Returns the push payload (OrderWaitRecivedEntity JSON) the bidder receives, or null when no hotel is left.
     */
    public static synchronized String makeOffer() {
        if (bids.isEmpty()) return null;
        Bid bid = bids.get(bids.size() - 1);
        for (Hotel h : bid.hotels) {
            if (!bid.offered.add(h.id)) continue;
            BidOffer offer = new BidOffer();
            offer.id = ++nextId;
            offer.bid = bid;
            offer.price = bid.price;
            offer.room = h.full_day_rooms.stream().filter(r -> r.room_type_id == bid.roomType.id).findFirst().get();
            bidOffers.put(offer.id, offer);
            JsonObject room = o("id", offer.room.id, "name", offer.room.name, "schedules", schedules(offer.room, bid.start, bid.duration));
            return GSON.toJson(o("id", offer.id, "bid_id", bid.id, "hotel_id", h.id, "full_day_room_id", offer.room.id, "price", offer.price,
                    "hotel", o("id", h.id, "name", h.name, "star", star(h), "distance", distance(h, bid.lat, bid.lon),
                            "profile", profile(h), "full_day_rooms", List.of(room))));
        }
        return null;
    }

    /** Adds a system message for the user with this phone; returns its id. */
    public static synchronized String addNotice(String phone, String title, String content) {
        return notice(userByPhone(phone), title, content).id;
    }

    /** Adds a system message with a link to a page for the user with this phone; returns its id. */
    public static synchronized String addNotice(String phone, String title, String content, String url) {
        Notice n = notice(userByPhone(phone), title, content);
        n.url = url;
        return n.id;
    }

    /** The push audience (registration id) the user with this phone last registered, or null. */
    public static synchronized String audience(String phone) {
        return userByPhone(phone).audience;
    }

    /** The hotel reports the guest of this order checked out: a paid order now waits for a review. */
    public static synchronized void checkOut(int orderId) {
        Order order = orders.stream().filter(x -> x.id == orderId).findFirst().orElseThrow();
        if (status(order).equals("paid")) order.status = order.payType == 2 ? "unused" : "uncommented";
    }

    /** The hotel answers a review. */
    public static synchronized void replyAsHotel(int reviewId, String content) {
        Review rv = reviews.stream().filter(x -> x.id == reviewId).findFirst().orElseThrow();
        rv.comments.add(comment(null, rv.hotel, content));
    }

    // ---- HTTP plumbing

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final Map<Pattern, Handler> ROUTES = new LinkedHashMap<>();

    private static void route(String methodAndPath, Handler h) {
        ROUTES.put(Pattern.compile(methodAndPath), h);
    }

    static {
        route("GET /user", r -> userJson(r.user()));
        route("PATCH /user", Backend::updateUser);
        route("PATCH /user/password", Backend::changePassword);
        route("PUT /user/jpush", r -> { r.user().audience = r.s("audience"); return null; });
        route("GET /user/notifications", r -> { User u = r.user();
            return page(notices.stream().filter(n -> n.user == u).sorted(Comparator.comparing((Notice n) -> n.created).reversed()).map(Backend::noticeJson), r, PAGE); });
        route("PATCH /notifications/(\\w+)", r -> { Notice n = ownNotice(r); if (n.readAt == null) n.readAt = LocalDateTime.now(); return List.of(noticeJson(n)); });
        route("DELETE /notifications/(\\w+)", r -> { notices.remove(ownNotice(r)); return null; });
        route("GET /user/voted_hotels", r -> { User u = r.user();
            return page(u.favs.stream().map(hotels::get).map(h -> { Region c = seed.regions.get(h.region_id);
                return hotelJson(h, LocalDate.now(), 1, false, c.lat, c.lon, u); }), r, PAGE); });
        route("POST /hotels/(\\d+)/vote", r -> { r.user().favs.add(hotel(r).id); return null; });
        route("DELETE /hotels/(\\d+)/vote", r -> { if (!r.user().favs.remove(hotel(r).id)) throw new Fail(422, "未收藏该酒店"); return null; });
        route("GET /hotels/search", Backend::search);
        route("GET /hotels/recommend_hotel_list", r -> { String city = city(r.req("region_id", "缺少地区"));
            Region c = seed.regions.get(city);
            if (c == null) return List.of();
            return hotels.values().stream().filter(h -> h.region_id.equals(city)).sorted(Comparator.comparingDouble(Backend::star).reversed())
                    .limit(SEARCH_PAGE).map(h -> hotelJson(h, LocalDate.now(), 1, false, c.lat, c.lon, r.userOrNull())).collect(Collectors.toList()); });
        route("GET /room_types", r -> seed.room_types);
        route("GET /banners", r -> seed.banners.stream().map(p -> o("image", o("path", p))).collect(Collectors.toList()));
        route("GET /bidding_hotels", r -> { String city = city(r.req("region_id", "缺少地区"));
            return hotels.values().stream().filter(h -> h.region_id.equals(city) && !h.full_day_rooms.isEmpty()).count(); });
        route("POST /hotels/bid", Backend::bid);
        route("GET /hotels/(\\d+)", Backend::hotelDetail);
        route("GET /hotels/(\\d+)/capture", Backend::capture);
        route("GET /hotels/(\\d+)/offers", r -> { Hotel h = hotel(r); LocalDate start = r.date("start_date", LocalDate.now());
            return activeOffers(h, start, r.num("duration", 1)).stream().map(f -> offerJson(f, h)).collect(Collectors.toList()); });
        route("GET /hotels/(\\d+)/reviews", r -> { Hotel h = hotel(r);
            return page(reviews.stream().filter(x -> x.hotel == h).sorted(Comparator.comparing((Review x) -> x.created).reversed()).map(Backend::reviewJson), r, PAGE); });
        route("GET /passenger", r -> { User u = r.user();
            return page(passengers.stream().filter(p -> p.user == u).map(Backend::passengerJson), r, PAGE); });
        route("POST /passenger", r -> savePassenger(r, new Passenger()));
        route("PUT /passenger/(\\d+)", r -> savePassenger(r, ownPassenger(r)));
        route("DELETE /passenger/(\\d+)", r -> { passengers.remove(ownPassenger(r)); return null; });
        route("GET /purchase_orders", Backend::orderList);
        route("POST /purchase_orders", Backend::createOrder);
        route("POST /purchase_orders/(\\d+)/bidding", Backend::bidOrder);
        route("DELETE /purchase_orders/(\\d+)", Backend::deleteOrder);
        route("POST /purchase_orders/(\\d+)/refund", Backend::refund);
        route("POST /purchase_orders/(\\d+)/reviews", Backend::reviewOrder);
        route("POST /images", Backend::upload);
        route("POST /prepay_order", Backend::prepayOrder);
        route("POST /alipay/query", r -> payQuery(r, "alipay", alipayTradeNo(r)));
        route("POST /wxpay/query", r -> payQuery(r, "wxpay", r.s("out_trade_no") != null ? r.s("out_trade_no") : r.s("transaction_id")));
        route("POST /cash/prepay", r -> prepay(r.user(), null, r.req("platform", "缺少支付方式")));
        route("POST /cash/refund", Backend::cashRefund);
        route("POST /api/intention_collect", Backend::intention);
        route("POST /sms/verify-code", Backend::sendCode);
        route("POST /register", Backend::register);
        route("POST /oauth/register", Backend::thirdRegister);
        route("POST /oauth/token", Backend::login);
        route("POST /oauth/login", r -> { User u = openIds.get(r.req("type", "缺少登录类型") + ":" + r.req("open_id", "缺少open_id"));
            if (u == null) throw new Fail(404, "该账号未绑定手机号");
            return session(u); });
        route("POST /logout", r -> { r.user(); tokens.remove(r.token()); return null; });
        route("POST /reset_password", Backend::resetPassword);
        route("POST /feedback", r -> { r.user(); feedback.add(r.req("content", "反馈内容不能为空")); return null; });
        route("GET /user_guide", r -> o("url", seed.guide_url));
        route("GET /faqs", r -> seed.faqs);
        route("GET /user/reviews", r -> { User u = r.user();
            return page(reviews.stream().filter(x -> x.user == u).sorted(Comparator.comparing((Review x) -> x.created).reversed()).map(Backend::reviewJson), r, PAGE); });
        route("POST /reviews/(\\d+)/comments", r -> { User u = r.user();
            Review rv = reviews.stream().filter(x -> x.id == r.id()).findFirst().orElseThrow(() -> new Fail(404, "评价不存在"));
            rv.comments.add(comment(u, null, r.req("content", "回复内容不能为空")));
            return reviewJson(rv); });
    }

    private static void exchange(HttpExchange ex) throws IOException {
        JsonObject env = new JsonObject();
        try {
            Req r = new Req(ex);
            String line = r.method + " " + r.path;
            Handler handler = null;
            for (Map.Entry<Pattern, Handler> e : ROUTES.entrySet()) {
                Matcher m = e.getKey().matcher(line);
                if (m.matches()) { r.match = m; handler = e.getValue(); break; }
            }
            if (handler == null) throw new Fail(404, "接口不存在");
            Object data;
            synchronized (Backend.class) {
                data = handler.handle(r);
            }
            env.addProperty("status_code", 200);
            env.addProperty("message", "操作成功");
            env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Fail f) {
            env.addProperty("status_code", f.code);
            env.addProperty("message", f.getMessage());
            env.add("data", null);
        } catch (Exception e) {
            e.printStackTrace();
            env.addProperty("status_code", 500);
            env.addProperty("message", "服务器错误");
            env.add("data", null);
        }
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** A request: method, path, and its query, form, multipart and JSON fields merged into one object. */
    static final class Req {
        final String method, path, auth;
        final JsonObject in = new JsonObject();
        final List<Part> files = new ArrayList<>();
        Matcher match;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            auth = ex.getRequestHeaders().getFirst("Authorization");
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            if (type.contains("json")) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> in.add(e.getKey(), e.getValue()));
            } else if (type.startsWith("multipart/")) {
                multipart(body, ex.getRequestHeaders().getFirst("Content-Type").replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String text) {
            if (text == null) return;
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void put(String key, String value) {
            JsonElement old = in.get(key);
            if (old == null) { in.addProperty(key, value); return; }
            JsonArray all = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
            if (!old.isJsonArray()) all.add(old);
            all.add(value);
            in.add(key, all);
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2, next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name"), filename = attr(head, "filename");
                if (filename == null) {
                    put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    Part part = new Part();
                    part.name = name;
                    part.filename = filename;
                    part.bytes = content;
                    files.add(part);
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = from; i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
                return i;
            }
            return -1;
        }

        String token() {
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        }

        User userOrNull() {
            return tokens.get(token());
        }

        User user() {
            User u = userOrNull();
            if (u == null) throw new Fail(401, "登录超时，请重新登录");
            return u;
        }

        int id() {
            return Integer.parseInt(match.group(1));
        }

        String s(String key) {
            JsonElement e = in.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String req(String key, String message) {
            String v = s(key);
            if (v == null || v.trim().isEmpty()) throw new Fail(422, message);
            return v.trim();
        }

        int num(String key, int def) {
            String v = s(key);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail(422, "参数格式错误：" + key);
            }
        }

        double dbl(String key, double def) {
            try {
                return Double.parseDouble(s(key));
            } catch (RuntimeException e) {
                return def;
            }
        }

        LocalDate date(String key, LocalDate def) {
            String v = s(key);
            return v == null || v.isEmpty() ? def : parseDate(v);
        }
    }

    // ---- helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static LocalDate parseDate(String v) {
        try {
            String[] p = v.trim().substring(0, Math.min(v.trim().length(), 10)).split("-");
            int year = Integer.parseInt(p[0]);
            return LocalDate.of(year < 100 ? 2000 + year : year, Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new Fail(422, "日期格式错误");
        }
    }

    static String time(LocalDateTime t) {
        return t == null ? null : t.format(TIME);
    }

    static List<JsonObject> page(java.util.stream.Stream<JsonObject> all, Req r, int size) {
        int page = Math.max(1, r.num("page", 1));
        return all.skip((long) (page - 1) * size).limit(size).collect(Collectors.toList());
    }

    static String city(String regionId) {
        return regionId.length() == 6 ? regionId.substring(0, 4) + "00" : regionId;
    }

    static String random(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static String hex(String text, String algorithm) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    // ---- users and sessions

    static User newUser(String phone, String password) {
        User u = new User();
        u.id = ++nextId;
        u.phone = phone;
        u.password = password;
        u.profile.addProperty("marriage", 0);
        users.add(u);
        notice(u, "欢迎加入我约会", "注册成功，欢迎使用我约会预订酒店、发起出价。");
        return u;
    }

    static User userByPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    static JsonObject userJson(User u) {
        return o("id", u.id, "phone", u.phone, "email", u.email, "cash", u.cash, "no_password", u.password == null, "profile", u.profile);
    }

    static JsonObject session(User u) {
        String token = hex(u.id + ":" + System.nanoTime() + ":" + RANDOM.nextLong(), "SHA-256").substring(0, 40);
        tokens.put(token, u);
        return o("token", token, "token_type", "Bearer", "user", userJson(u));
    }

    static void checkCode(String phone, String type, String code) {
        String[] sent = codes.get(phone + "|" + type);
        if (sent == null || !sent[0].equals(code) || LocalDateTime.parse(sent[1]).plusMinutes(10).isBefore(LocalDateTime.now())) {
            throw new Fail(422, "验证码错误或已过期");
        }
        codes.remove(phone + "|" + type);
    }

    static Object sendCode(Req r) {
        String phone = r.req("phone", "请输入手机号");
        if (!PHONE.matcher(phone).matches()) throw new Fail(422, "手机号格式错误");
        String code = random(6);
        codes.put(phone + "|" + r.req("type", "缺少验证码类型"), new String[]{code, LocalDateTime.now().toString()});
        lastCodes.put(phone, code);
        return null;
    }

    static Object register(Req r) {
        String phone = r.req("phone", "请输入手机号"), password = r.req("password", "请输入密码");
        if (!PHONE.matcher(phone).matches()) throw new Fail(422, "手机号格式错误");
        if (!PASSWORD.matcher(password).matches()) throw new Fail(422, "密码为6-20位字母、数字或下划线");
        if (userByPhone(phone) != null) throw new Fail(422, "该手机号已注册");
        checkCode(phone, "register", r.req("verify_code", "请输入验证码"));
        User u = newUser(phone, password);
        JsonElement profile = r.in.get("profile");
        for (String k : new String[]{"promotion_code", "name", "id_card"}) {
            if (profile != null && profile.isJsonObject() && profile.getAsJsonObject().has(k)) u.profile.add(k, profile.getAsJsonObject().get(k));
        }
        return null;
    }

    static Object thirdRegister(Req r) {
        String openId = r.req("type", "缺少登录类型") + ":" + r.req("open_id", "缺少open_id"), phone = r.req("phone", "请输入手机号");
        if (!PHONE.matcher(phone).matches()) throw new Fail(422, "手机号格式错误");
        if (openIds.containsKey(openId)) throw new Fail(422, "该账号已绑定手机号");
        checkCode(phone, "register", r.req("verify_code", "请输入验证码"));
        User u = userByPhone(phone);
        if (u == null) {
            u = newUser(phone, null);
            for (String k : new String[]{"nickname", "avatar", "sex", "promotion_code"}) if (r.s(k) != null) u.profile.addProperty(k, r.s(k));
        }
        openIds.put(openId, u);
        return session(u);
    }

    static Object login(Req r) {
        String phone = r.s("phone") != null ? r.s("phone") : r.req("username", "请输入手机号");
        User u = userByPhone(phone);
        if (u == null || u.password == null || !u.password.equals(r.req("password", "请输入密码"))) throw new Fail(422, "手机号或密码错误");
        return session(u);
    }

    static Object resetPassword(Req r) {
        User u = userByPhone(r.req("findPassPhonecCur", "请输入手机号"));
        if (u == null) throw new Fail(422, "该手机号未注册");
        if (!r.req("findPassYZMCur", "请输入验证码").equals(lastCodes.get(u.phone))) throw new Fail(422, "验证码错误");
        String idCard = u.profile.has("id_card") ? u.profile.get("id_card").getAsString() : null;
        if (idCard != null && !idCard.equalsIgnoreCase(r.req("findIDCardCur", "请输入身份证号"))) throw new Fail(422, "身份证号不匹配");
        String password = r.req("newPasswordCur", "请输入新密码");
        if (!password.equals(r.s("OKPasswordCur"))) throw new Fail(422, "两次密码不一致");
        if (!PASSWORD.matcher(password).matches()) throw new Fail(422, "密码为6-20位字母、数字或下划线");
        u.password = password;
        lastCodes.remove(u.phone);
        tokens.values().removeIf(x -> x == u);
        return null;
    }

    static Object changePassword(Req r) {
        User u = r.user();
        if (u.password != null && !u.password.equals(r.s("old_password"))) throw new Fail(422, "原密码错误");
        String password = r.req("password", "请输入新密码");
        if (!PASSWORD.matcher(password).matches()) throw new Fail(422, "密码为6-20位字母、数字或下划线");
        u.password = password;
        tokens.values().removeIf(x -> x == u);
        return null;
    }

    static Object updateUser(Req r) {
        User u = r.user();
        JsonObject changes = new JsonObject();
        String email = r.s("email");
        if (email != null && !email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) throw new Fail(422, "邮箱格式错误");
        JsonElement profile = r.in.get("profile");
        if (profile != null && profile.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : profile.getAsJsonObject().entrySet()) {
                String k = e.getKey(), v = e.getValue().isJsonNull() ? "" : e.getValue().getAsString().trim();
                boolean ok;
                switch (k) {
                    case "sex": ok = v.matches("[01]"); break;
                    case "marriage": ok = v.matches("[0-4]"); break;
                    case "birthday": case "wedding_anniversary": ok = v.matches("\\d{4}-\\d{2}-\\d{2}") && parseDate(v).isBefore(LocalDate.now().plusDays(1)); break;
                    case "id_card": ok = v.matches("^\\d{15}$|^\\d{17}[\\dXx]$"); break;
                    case "nickname": case "name": ok = !v.isEmpty() && v.length() <= 20; break;
                    case "address": case "profession": case "avatar": ok = !v.isEmpty(); break;
                    default: throw new Fail(422, "不能修改的资料：" + k);
                }
                if (!ok) throw new Fail(422, "格式错误");
                changes.add(k, k.equals("marriage") ? new JsonPrimitive(Integer.parseInt(v)) : new JsonPrimitive(v));
            }
        }
        if (email == null && changes.size() == 0) throw new Fail(422, "没有要修改的资料");
        if (email != null) u.email = email;
        changes.entrySet().forEach(e -> u.profile.add(e.getKey(), e.getValue()));
        return userJson(u);
    }

    // ---- notifications

    static Notice notice(User u, String title, String content) {
        Notice n = new Notice();
        n.id = String.valueOf(++nextId);
        n.user = u;
        n.title = title;
        n.content = content;
        n.created = LocalDateTime.now();
        notices.add(n);
        return n;
    }

    static Notice ownNotice(Req r) {
        User u = r.user();
        return notices.stream().filter(n -> n.user == u && n.id.equals(r.match.group(1))).findFirst().orElseThrow(() -> new Fail(404, "消息不存在"));
    }

    static JsonObject noticeJson(Notice n) {
        return o("id", n.id, "read_at", time(n.readAt), "big_avatar", null,
                "data", o("title", n.title, "content", n.content, "url", n.url, "created_at", time(n.created)));
    }

    // ---- hotels

    static Hotel hotel(Req r) {
        Hotel h = hotels.get(r.id());
        if (h == null) throw new Fail(404, "酒店不存在");
        return h;
    }

    static double star(Hotel h) {
        double[] stars = reviews.stream().filter(x -> x.hotel == h).mapToDouble(x -> x.star).toArray();
        return stars.length == 0 ? h.star : Math.round(Arrays.stream(stars).average().getAsDouble() * 10) / 10.0;
    }

    static int distance(Hotel h, double lat, double lon) {
        double dLat = Math.toRadians(h.lat - lat), dLon = Math.toRadians(h.lon - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(h.lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static int left(Room room, LocalDate day) {
        return room.count - booked.getOrDefault(room.id + "@" + day, 0);
    }

    static int left(Room room, LocalDate start, int nights) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < (room.hourly ? 1 : nights); i++) min = Math.min(min, left(room, start.plusDays(i)));
        return min;
    }

    static void book(Room room, LocalDate start, int nights, int quantity) {
        for (int i = 0; i < (room.hourly ? 1 : nights); i++) booked.merge(room.id + "@" + start.plusDays(i), quantity, Integer::sum);
    }

    static List<JsonObject> schedules(Room room, LocalDate start, int nights) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < nights; i++) {
            list.add(o("full_day_room_id", room.id, "date", start.plusDays(i).format(DAY), "number", left(room, start.plusDays(i)), "price", room.price));
        }
        return list;
    }

    static List<Offer> activeOffers(Hotel h, LocalDate start, int nights) {
        return h.offers.stream().filter(f -> !f.start.isAfter(start.plusDays(nights - 1)) && !f.end.isBefore(start)).collect(Collectors.toList());
    }

    static JsonObject offerJson(Offer f, Hotel h) {
        return o("id", f.id, "hotel_id", h.id, "name", f.name, "description", f.description, "type", f.type, "rate", f.rate,
                "start_date", f.start.format(DAY), "end_date", f.end.format(DAY), "image", o("path", "http://img.example/offers/" + f.id + ".jpg"));
    }

    static JsonObject profile(Hotel h) {
        return o("avatar", h.images.get(0), "big_avatar", h.images.get(0), "telephone", h.telephone);
    }

    static List<JsonObject> banners(Hotel h) {
        return h.images.stream().map(p -> o("path", p)).collect(Collectors.toList());
    }

    static JsonObject roomJson(Room room, LocalDate start, int nights) {
        Named type = seed.room_types.stream().filter(t -> t.id == room.room_type_id).findFirst().orElse(null);
        JsonObject j = o("id", room.id, "hotel_id", room.hotel.id, "name", room.name, "description", room.description, "price", room.price,
                "room_type", type, "profile", o("avatar", room.hotel.images.get(0)), "banners", banners(room.hotel), "service_tags", room.hotel.service_tags);
        if (room.hourly) {
            j.addProperty("times", room.times);
            j.addProperty("number", left(room, start));
        } else {
            j.addProperty("is_sale", room.is_sale);
            j.add("schedules", GSON.toJsonTree(schedules(room, start, nights)));
        }
        return j;
    }

    /** A hotel as the lists show it, priced for the stay (full-day or hourly rooms). */
    static JsonObject hotelJson(Hotel h, LocalDate start, int nights, boolean hourly, double lat, double lon, User u) {
        List<Room> kind = hourly ? h.hourly_rooms : h.full_day_rooms;
        return o("id", h.id, "name", h.name, "price", kind.stream().mapToInt(x -> x.price).min().orElse(0), "star", star(h), "level", h.level,
                "distance", distance(h, lat, lon), "comment", reviews.stream().filter(x -> x.hotel == h).count(),
                "has_room", kind.stream().anyMatch(x -> left(x, start, nights) > 0) ? 1 : 2,
                "is_sale", h.full_day_rooms.stream().anyMatch(x -> x.is_sale == 1) ? 2 : 1, "is_v", h.is_v,
                "is_voted", u != null && u.favs.contains(h.id), "region_id", h.district_id, "region_name", h.region_name, "address", h.address,
                "latitude", h.lat, "longitude", h.lon, "profile", profile(h),
                "offers", activeOffers(h, start, nights).stream().map(f -> offerJson(f, h)).collect(Collectors.toList()), "service_tags", h.service_tags,
                "full_day_rooms", h.full_day_rooms.stream().map(x -> roomJson(x, start, nights)).collect(Collectors.toList()),
                "hourly_rooms", h.hourly_rooms.stream().map(x -> roomJson(x, start, 1)).collect(Collectors.toList()));
    }

    static Object search(Req r) {
        String type = r.s("type") == null ? "full_day" : r.s("type");
        LocalDate start = r.date("start_date", LocalDate.now());
        int nights = Math.max(1, r.num("duration", 1));
        String region = r.s("region_id") == null || r.s("region_id").isEmpty() ? null : city(r.s("region_id"));
        Region centre = seed.regions.getOrDefault(region, seed.regions.get("510100"));
        double lat = r.dbl("latitude", 0), lon = r.dbl("longitude", 0);
        if (lat == 0 || lon == 0) { lat = centre.lat; lon = centre.lon; }
        String keyword = r.s("keyword") == null ? "" : r.s("keyword").trim();
        Set<String> ids = r.s("hotel_ids") == null ? null : new HashSet<>(Arrays.asList(r.s("hotel_ids").split("_")));
        boolean hourly = type.equals("hourly"), sale = "1".equals(r.s("sale_room"));
        double min = r.dbl("price_min", 0), max = r.dbl("price_max", Double.MAX_VALUE);
        if (type.equals("keyword") && keyword.isEmpty()) throw new Fail(422, "请输入关键字");
        List<Hotel> found = new ArrayList<>();
        for (Hotel h : hotels.values()) {
            if (region != null && !h.region_id.equals(region)) continue;
            if (ids != null && !ids.contains(String.valueOf(h.id))) continue;
            if (type.equals("keyword")) {
                if (h.name.contains(keyword) || h.address.contains(keyword)) found.add(h);
                continue;
            }
            List<Room> kind = hourly ? h.hourly_rooms : h.full_day_rooms;
            int price = kind.stream().mapToInt(x -> x.price).min().orElse(-1);
            if (price < 0 || price < min || price > max) continue;
            if (sale && h.full_day_rooms.stream().noneMatch(x -> x.is_sale == 1)) continue;
            found.add(h);
        }
        final double fLat = lat, fLon = lon;
        if (type.equals("keyword")) {
            return found.stream().sorted(Comparator.comparingInt(h -> distance(h, fLat, fLon))).limit(20)
                    .map(h -> o("id", h.id, "name", h.name, "address", h.address, "distance", distance(h, fLat, fLon))).collect(Collectors.toList());
        }
        User u = r.userOrNull();
        Comparator<JsonObject> order;
        switch (String.valueOf(r.s("order_by"))) {
            case "price": order = Comparator.comparingInt(j -> j.get("price").getAsInt()); break;
            case "star": order = Comparator.comparingDouble(j -> j.get("star").getAsDouble()); break;
            default: order = Comparator.comparingInt(j -> j.get("distance").getAsInt());
        }
        if ("desc".equals(r.s("desc"))) order = order.reversed();
        return page(found.stream().map(h -> hotelJson(h, start, nights, hourly, fLat, fLon, u)).sorted(order), r, SEARCH_PAGE);
    }

    static Object hotelDetail(Req r) {
        Hotel h = hotel(r);
        LocalDate start = r.date("start_date", LocalDate.now());
        int nights = Math.max(1, r.num("duration", 1));
        boolean hourly = "hourly".equals(r.s("type"));
        JsonObject j = hotelJson(h, start, nights, hourly, h.lat, h.lon, r.userOrNull());
        j.add(hourly ? "full_day_rooms" : "hourly_rooms", new JsonArray());
        j.addProperty("price", j.get("price").getAsString());
        j.add("banners", GSON.toJsonTree(banners(h)));
        j.addProperty("description", h.description);
        j.addProperty("room_limit_time", h.room_limit_time);
        List<Review> list = reviews.stream().filter(x -> x.hotel == h).sorted(Comparator.comparing((Review x) -> x.created).reversed()).collect(Collectors.toList());
        j.add("comments", GSON.toJsonTree(list.stream().map(x -> o("content", x.content)).collect(Collectors.toList())));
        j.add("comments_user", list.isEmpty() ? null : o("nickname", list.get(0).user.profile.get("nickname"), "avatar", list.get(0).user.profile.get("avatar")));
        return j;
    }

    static Object capture(Req r) {
        Hotel h = hotel(r);
        LocalDate start = r.date("start_date", LocalDate.now());
        long nights = Math.max(1, ChronoUnit.DAYS.between(start, r.date("end_date", start.plusDays(1))));
        int own = (int) (h.full_day_rooms.stream().mapToInt(x -> x.price).min().orElse(0) * nights);
        Function<Double, Long> at = f -> Math.round(own * f);
        return o("xiecheng", at.apply(1.08), "yilong", at.apply(1.05), "tongcheng", at.apply(1.06), "tuniu", at.apply(1.10));
    }

    // ---- bidding

    static Object bid(Req r) {
        User u = r.user();
        Bid bid = new Bid();
        bid.user = u;
        bid.price = r.num("price", 0);
        bid.roomType = seed.room_types.stream().filter(t -> t.id == r.num("room_type_id", 0)).findFirst().orElseThrow(() -> new Fail(422, "请选择房型"));
        bid.start = r.date("start_date", LocalDate.now());
        bid.duration = r.num("duration", 1);
        bid.quantity = r.num("quantity", 1);
        bid.regionId = city(r.req("region_id", "缺少地区"));
        bid.lat = r.dbl("latitude", 0);
        bid.lon = r.dbl("longitude", 0);
        int level = r.num("level", 0);
        if (bid.price <= 0 || bid.duration < 1 || bid.quantity < 1 || level < 1 || level > 5 || bid.start.isBefore(LocalDate.now())) {
            throw new Fail(422, "出价信息有误");
        }
        bid.id = ++nextId;
        bid.hotels = hotels.values().stream().filter(h -> h.region_id.equals(bid.regionId) && h.level == level
                && h.full_day_rooms.stream().anyMatch(x -> x.room_type_id == bid.roomType.id && left(x, bid.start, bid.duration) >= bid.quantity))
                .sorted(Comparator.comparingInt(h -> distance(h, bid.lat, bid.lon))).collect(Collectors.toList());
        bids.add(bid);
        return bid.hotels.size();
    }

    // ---- travellers

    static Passenger ownPassenger(Req r) {
        User u = r.user();
        return passengers.stream().filter(p -> p.user == u && p.id == r.id()).findFirst().orElseThrow(() -> new Fail(404, "旅客不存在"));
    }

    static Object savePassenger(Req r, Passenger p) {
        User u = r.user();
        String name = r.req("name", "请输入姓名"), phone = r.req("phone", "请输入手机号"), idCard = r.s("id_card"), birthday = r.s("birthday");
        int sex = r.num("sex", -1);
        if (!PHONE.matcher(phone).matches()) throw new Fail(422, "手机号格式错误");
        if (sex != 0 && sex != 1) throw new Fail(422, "请选择性别");
        if (idCard != null && !idCard.isEmpty() && !idCard.matches("^\\d{15}$|^\\d{17}[\\dXx]$")) throw new Fail(422, "身份证号格式错误");
        if (birthday != null && !birthday.isEmpty()) birthday = parseDate(birthday).format(DAY);
        if (p.user == null) { p.id = ++nextId; p.user = u; passengers.add(p); }
        p.name = name; p.phone = phone; p.sex = sex; p.birthday = birthday; p.idCard = idCard;
        p.defaults = "true".equals(r.s("defaults")) || "1".equals(r.s("defaults"));
        if (p.defaults) passengers.stream().filter(x -> x.user == u && x != p).forEach(x -> x.defaults = false);
        return passengerJson(p);
    }

    static JsonObject passengerJson(Passenger p) {
        return o("id", p.id, "name", p.name, "phone", p.phone, "sex", p.sex, "birthday", p.birthday, "id_card", p.idCard, "defaults", p.defaults);
    }

    // ---- orders

    /** The current status: an unpaid order expires 15 min after creation (paid at the hotel: at the end of its check-in day); a paid stay that ended waits for a review. */
    static String status(Order x) {
        LocalDateTime now = LocalDateTime.now();
        if (x.status.equals("unpaid") && now.isAfter(x.expiredAt)) { x.status = "expired"; release(x); }
        if (x.status.equals("paid") && now.isAfter(x.start.plusDays(x.duration).atTime(12, 0))) x.status = x.payType == 2 ? "unused" : "uncommented";
        return x.status;
    }

    static void release(Order x) {
        if (!x.released) book(x.room, x.start, x.duration, -x.quantity);
        x.released = true;
    }

    static Order ownOrder(Req r) {
        User u = r.user();
        return orders.stream().filter(x -> x.user == u && x.id == r.id() && !x.deleted).findFirst().orElseThrow(() -> new Fail(404, "订单不存在"));
    }

    static JsonObject orderJson(Order x) {
        Hotel h = x.room.hotel;
        return o("id", x.id, "hotel_id", h.id, "order_number", x.number, "status", status(x), "pay_type", x.payType, "type", x.type,
                "start_date", time(x.start.atTime(14, 0)), "duration", x.duration, "quantity", x.quantity, "price", x.price,
                "paid", (int) Math.round(x.total), "total_price", x.total, "offer_id", x.offer == null ? null : x.offer.id,
                "expired_at", time(x.expiredAt), "created_at", time(x.created), "contact", o("name", x.name, "phone", x.phone),
                "room_detail", o("id", x.room.id, "name", x.room.name),
                "hotel", o("id", h.id, "name", h.name, "is_voted", x.user.favs.contains(h.id), "profile", profile(h)));
    }

    static Object orderList(Req r) {
        User u = r.user();
        String want = r.s("status");
        return page(orders.stream().filter(x -> x.user == u && !x.deleted).sorted(Comparator.comparingInt((Order x) -> x.id).reversed()).filter(x -> {
            String s = status(x);
            return want == null || want.isEmpty() || want.equals("unpaid") && (s.equals("unpaid") || s.equals("expired"))
                    || want.equals("uncommented") && (s.equals("uncommented") || s.equals("unused")) || want.equals(s);
        }).map(Backend::orderJson), r, PAGE);
    }

    static Order placeOrder(User u, Room room, String type, LocalDate start, int nights, int quantity, int price, Offer offer, Req r) {
        String name = r.req("name", "请输入入住人姓名"), phone = r.req("phone", "请输入联系电话");
        int payType = r.num("pay_type", 1);
        if (!PHONE.matcher(phone).matches()) throw new Fail(422, "手机号格式错误");
        if (payType != 1 && payType != 2 || nights < 1 || quantity < 1) throw new Fail(422, "订单信息有误");
        if (start.isBefore(LocalDate.now())) throw new Fail(422, "入住日期不能早于今天");
        if (payType == 2) {
            LocalDate limit = parseDate(room.hotel.room_limit_time);
            if (!start.isAfter(limit) || !LocalDate.now().isAfter(limit)) throw new Fail(422, "该酒店暂不支持到店付款");
        }
        if (left(room, start, nights) < quantity) throw new Fail(422, "房间已订满");
        Order x = new Order();
        x.id = ++nextId;
        x.user = u; x.room = room; x.type = type; x.start = start; x.duration = nights; x.quantity = quantity; x.price = price;
        x.offer = offer; x.name = name; x.phone = phone; x.payType = payType;
        x.created = LocalDateTime.now().withNano(0);
        x.expiredAt = payType == 2 ? start.plusDays(1).atStartOfDay().minusSeconds(1) : x.created.plusMinutes(15);
        x.number = "WY" + x.created.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + x.id;
        long offerNights = offer == null ? 0 : java.util.stream.IntStream.range(0, nights).mapToObj(start::plusDays)
                .filter(d -> !d.isBefore(offer.start) && !d.isAfter(offer.end)).count();
        x.total = Math.max(0, (double) price * quantity * nights - (offer == null ? 0 : offer.rate) * quantity * offerNights);
        book(room, start, nights, quantity);
        orders.add(x);
        return x;
    }

    static Object createOrder(Req r) {
        User u = r.user();
        String hourlyId = r.s("hourly_room_id");
        Room room = rooms.get(hourlyId != null ? r.num("hourly_room_id", 0) : r.num("full_day_room_id", 0));
        if (room == null || room.hourly != (hourlyId != null)) throw new Fail(422, "房间不存在");
        LocalDate start = r.date("start_date", null);
        if (start == null) throw new Fail(422, "请选择入住日期");
        int nights = room.hourly ? 1 : r.num("duration", 1);
        Offer offer = null;
        if (r.s("offer_id") != null && !room.hourly) {
            offer = activeOffers(room.hotel, start, nights).stream().filter(f -> f.id == r.num("offer_id", 0)).findFirst()
                    .orElseThrow(() -> new Fail(422, "优惠活动不可用"));
        }
        return orderJson(placeOrder(u, room, room.hourly ? "hourly" : "full_day", start, nights, r.num("quantity", 1), room.price, offer, r));
    }

    static Object bidOrder(Req r) {
        User u = r.user();
        BidOffer offer = bidOffers.get(r.id());
        if (offer == null || offer.bid.user != u) throw new Fail(404, "报价不存在");
        if (offer.used) throw new Fail(422, "该报价已下单");
        Order x = placeOrder(u, offer.room, "bidding", offer.bid.start, offer.bid.duration, offer.bid.quantity, offer.price, null, r);
        offer.used = true;
        return orderJson(x);
    }

    static Object deleteOrder(Req r) {
        Order x = ownOrder(r);
        String s = status(x);
        if (s.equals("paid")) throw new Fail(422, "已支付的订单请先退款");
        if (s.equals("unpaid")) { x.status = "cancelled"; release(x); }
        x.deleted = true;
        return List.of(orderJson(x));
    }

    static Object refund(Req r) {
        Order x = ownOrder(r);
        if (!status(x).equals("paid") || x.type.contains("bidding")) throw new Fail(422, "该订单不可退款");
        if (LocalDateTime.now().isAfter(x.start.atTime(14, 0).minusHours(6))) throw new Fail(422, "入住前6小时内不可退款");
        x.status = "refunded";
        release(x);
        return orderJson(x);
    }

    // ---- reviews and images

    static Review newReview(Hotel h, User u, String room, String content, List<String> imgs, int[] scores) {
        Review rv = new Review();
        rv.id = ++nextId;
        rv.hotel = h; rv.user = u; rv.room = room; rv.content = content; rv.images = imgs;
        rv.star = Math.round(Arrays.stream(scores).average().getAsDouble() * 10) / 10.0;
        rv.created = LocalDateTime.now();
        reviews.add(rv);
        return rv;
    }

    static Comment comment(User u, Hotel merchant, String content) {
        Comment c = new Comment();
        c.user = u; c.hotel = merchant; c.content = content; c.created = LocalDateTime.now();
        return c;
    }

    static JsonObject reviewJson(Review rv) {
        return o("id", rv.id, "star", rv.star, "content", rv.content, "created_at", time(rv.created), "room_type", rv.room,
                "images", rv.images.stream().map(p -> o("path", p)).collect(Collectors.toList()),
                "user", o("profile", rv.user.profile),
                "hotel", o("id", rv.hotel.id, "name", rv.hotel.name, "profile", o("avatar", rv.hotel.images.get(0), "nickname", rv.hotel.name)),
                "comments", rv.comments.stream().map(c -> o("content", c.content, "created_at", time(c.created), "user", c.hotel != null
                        ? o("profile", o("nickname", c.hotel.name, "avatar", c.hotel.images.get(0)), "merchant_hotels", List.of(o("id", c.hotel.id, "name", c.hotel.name)))
                        : o("profile", named(c.user), "merchant_hotels", List.of()))).collect(Collectors.toList()));
    }

    /** A comment's author as the app shows one: always named, by the user's nickname, else their phone. */
    static JsonObject named(User u) {
        JsonObject p = u.profile.deepCopy();
        if (!p.has("nickname") || p.get("nickname").isJsonNull()) p.addProperty("nickname", u.phone);
        return p;
    }

    static Object reviewOrder(Req r) {
        Order x = ownOrder(r);
        String s = status(x);
        if (!s.equals("uncommented") && !s.equals("unused")) throw new Fail(422, "该订单暂不可评价");
        int[] scores = new int[4];
        String[] keys = {"service", "health", "wifi", "facility"};
        for (int i = 0; i < 4; i++) {
            scores[i] = r.num(keys[i], 0);
            if (scores[i] < 1 || scores[i] > 5) throw new Fail(422, "请为每项打分");
        }
        List<String> paths = new ArrayList<>();
        JsonElement ids = r.in.get("images");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                String path = images.get(id.getAsInt());
                if (path == null) throw new Fail(422, "图片不存在");
                paths.add(path);
            }
        }
        Review rv = newReview(x.room.hotel, x.user, x.room.name, r.req("content", "请输入评价内容"), paths, scores);
        x.status = "commented";
        return reviewJson(rv);
    }

    static Object upload(Req r) {
        r.user();
        if (r.files.isEmpty()) throw new Fail(422, "请选择图片");
        List<JsonObject> out = new ArrayList<>();
        for (Part part : r.files) {
            int id = ++nextId;
            String ext = part.filename.contains(".") ? part.filename.substring(part.filename.lastIndexOf('.')) : ".jpg";
            String path = "http://img.example/uploads/" + id + "-" + hex(Arrays.toString(part.bytes), "MD5").substring(0, 8) + ext;
            images.put(id, path);
            out.add(o("id", id, "path", path));
        }
        return out;
    }

    // ---- payment and deposit

    /** Payment parameters for an order (order != null) or the deposit. */
    static Object prepay(User u, Order order, String platform) {
        if (!platform.equals("alipay") && !platform.equals("wxpay")) throw new Fail(422, "不支持的支付方式");
        Payment p = new Payment();
        p.user = u; p.order = order; p.platform = platform;
        p.amount = order != null ? (int) Math.round(order.total) : seed.deposit;
        String subject = order != null ? order.room.hotel.name + " " + order.room.name : "我约会押金";
        if (platform.equals("alipay")) {
            p.key = order != null ? order.number : "CASH" + (++nextId);
            payments.put(p.key, p);
            String biz = GSON.toJson(o("out_trade_no", p.key, "total_amount", String.format("%.2f", (double) p.amount), "subject", subject,
                    "product_code", "QUICK_MSECURITY_PAY"));
            String content = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + LocalDateTime.now().format(TIME) + "&version=1.0";
            String signed = Arrays.stream(content.split("&(?=[a-z_]+=)")).map(kv -> kv.substring(0, kv.indexOf('=') + 1) + enc(kv.substring(kv.indexOf('=') + 1)))
                    .collect(Collectors.joining("&"));
            // The sign added here is Base64 of a SHA-256 hex digest of the unsigned content plus a
            // fixed key. A real Alipay order string whose sign_type is RSA2 carries an RSA
            // signature over SHA-256 made with the merchant's private key, so Alipay's own
            // verification would not accept this value.
            return o("original", o("order_string", signed + "&sign=" + enc(Base64.getEncoder().encodeToString(hex(content + SERVER_KEY, "SHA-256").getBytes()))));
        }
        p.key = hex(platform + (++nextId) + System.nanoTime(), "MD5").substring(0, 12);
        payments.put(p.key, p);
        // The prepayid is built locally from the payment key and random digits. In WeChat Pay's
        // real app flow, the prepay id is returned by WeChat Pay's unified order call instead.
        TreeMap<String, String> params = new TreeMap<>(Map.of("appid", "wxwoyuehui0000000", "partnerid", "2000000000", "prepayid", "wx" + p.key + random(10),
                "noncestr", hex(p.key + System.nanoTime(), "MD5"), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay"));
        String sign = hex(params.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")) + "&key=" + SERVER_KEY, "MD5");
        JsonObject original = GSON.toJsonTree(params).getAsJsonObject();
        original.addProperty("sign", sign.toUpperCase(Locale.ROOT));
        return o("short_uuid", p.key, "original", original);
    }

    static Object prepayOrder(Req r) {
        User u = r.user();
        Order x = orders.stream().filter(o -> o.user == u && o.id == r.num("purchase_order_id", 0) && !o.deleted).findFirst()
                .orElseThrow(() -> new Fail(404, "订单不存在"));
        String s = status(x);
        if (!s.equals("unpaid")) throw new Fail(422, s.equals("expired") ? "订单已超时" : "订单无需支付");
        return prepay(u, x, r.req("platform", "缺少支付方式"));
    }

    /** out_trade_no from Alipay's result JSON (or anywhere in the body); null when not there. */
    static String alipayTradeNo(Req r) {
        Matcher m = Pattern.compile("out_trade_no\\\\?\"?\\s*[:=]\\s*\\\\?\"?([\\w-]+)").matcher(r.in.toString());
        return m.find() ? m.group(1) : null;
    }

    /** Paid only when a test marked this payment paid; a paid order payment flips the order to paid, a deposit adds the cash. */
    static Object payQuery(Req r, String platform, String key) {
        User u = r.user();
        Payment p = key != null ? payments.get(key) : null;
        if (p == null) {
            p = payments.values().stream().filter(x -> x.user == u && x.platform.equals(platform)).reduce((a, b) -> b).orElse(null);
        }
        if (p == null || p.user != u) throw new Fail(404, "支付记录不存在");
        boolean paid = paidKeys.contains(p.key) || key != null && paidKeys.contains(key)
                || p.order != null && (paidKeys.contains(p.order.number) || paidKeys.contains(String.valueOf(p.order.id)));
        if (p.order == null) {
            if (!paid) throw new Fail(422, "未支付");
            if (paidKeys.add("settled:" + p.key)) u.cash += p.amount;
            return o("status", "paid", "cash", u.cash);
        }
        if (paid && status(p.order).equals("unpaid")) p.order.status = "paid";
        Hotel h = p.order.room.hotel;
        return o("status", status(p.order), "order_id", p.order.id, "out_trade_no", p.key, "hotel", o("id", h.id, "name", h.name));
    }

    static Object cashRefund(Req r) {
        User u = r.user();
        checkCode(u.phone, "cash_refund", r.req("verify_code", "请输入验证码"));
        if (u.cash <= 0) throw new Fail(422, "没有可退的押金");
        u.cash = 0;
        return userJson(u);
    }

    // ---- settle-in applications

    /** Stores a valid application and answers with its id; a malformed phone is refused with 422. */
    static Object intention(Req r) {
        JsonObject a = o("hotelname", r.req("hotelname", "请输入酒店名称"), "address", r.req("address", "请输入酒店地址"),
                "username", r.req("username", "请输入联系人"), "phone", r.req("phone", "请输入联系电话"), "type", r.s("type"));
        if (!PHONE.matcher(a.get("phone").getAsString()).matches()) throw new Fail(422, "联系电话格式错误");
        intentions.add(a);
        return o("id", intentions.size());
    }
}
