// Replaces the app's backend (HttpMethods' reader, log, cdn, user, file, chatroom and identify servers): one in-memory HTTP server.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldador.youzi.util.IdCardValidator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every server of HttpMethods from one port: the user, reader, chatroom and identify APIs
 * under /gs-user/, /gs-reader/, /gs-chatroom/, /gs-identify/ (or at the root), the upload at
 * file/v1/upload, the uploaded files under /cdn/, and the log posts at "/". The caller is the user
 * named by the "did" request header. Every answer is the {status, msg, info} envelope.
 */
public class Backend implements HttpHandler {
    private static final Gson GSON = new Gson();
    private static final String[] PROFILE = {"nickName", "sign", "sex", "birthday", "constellation", "province", "city", "county", "head"};

    private final JsonObject cat;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> chat = new ArrayList<>();
    private final List<JsonObject> interacts = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonElement> logs = new ArrayList<>();
    private final Set<String> ups = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private long seq = 1;

    /** One user's state besides the UserInfo fields in profile. */
    private static class User {
        final String did;
        final JsonObject profile = new JsonObject();
        final Set<String> follows = new LinkedHashSet<>();
        final Map<String, Integer> counters = new HashMap<>();
        final Set<String> claimed = new HashSet<>();
        final Map<Integer, int[]> pieces = new HashMap<>();
        final Map<Integer, Integer> played = new LinkedHashMap<>();
        final Set<String> serials = new HashSet<>();
        final JsonArray ledger = new JsonArray(), orders = new JsonArray(), prizes = new JsonArray(), msgs = new JsonArray(), closes = new JsonArray();
        int coins, loginTimes;
        String signDay = "";

        User(String did) {
            this.did = did;
        }
    }

    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private Backend(JsonObject catalogue) {
        cat = catalogue;
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) and returns its port. */
    public static int start(int port) throws IOException {
        JsonObject catalogue = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/java/backend/catalogue.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new Backend(catalogue));
        server.start();
        return server.getAddress().getPort();
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/(gs-\\w+/)?", "");
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (path.startsWith("cdn/")) {
            byte[] file = files.get(path);
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            return;
        }
        JsonObject result = new JsonObject();
        try {
            JsonElement info;
            if (path.isEmpty()) {
                logs.add(parse(raw));
                info = null;
            } else if (path.equals("file/v1/upload")) {
                info = GSON.toJsonTree(upload(ex, new String(raw, StandardCharsets.ISO_8859_1), type));
            } else {
                info = route(path, path.split("/"), query(ex.getRequestURI().getRawQuery()), parse(raw), ex.getRequestHeaders().getFirst("did"));
            }
            result.addProperty("status", 0);
            result.addProperty("msg", "");
            result.add("info", info);
        } catch (Fail f) {
            result.addProperty("status", f.status);
            result.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            result.addProperty("status", 1);
            result.addProperty("msg", "请求有误：" + e);
        }
        send(ex, result.get("status").getAsInt() == 404 ? 404 : 200, GSON.toJson(result).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private JsonElement route(String path, String[] p, Map<String, String> q, JsonObject b, String did) {
        if (path.startsWith("product/")) return product(path, p, q, b, did);
        User me = users.get(did);
        switch (path) {
            case "did/user/login":
                if (did == null || did.isEmpty()) throw new Fail(1, "缺少设备标识");
                return users.computeIfAbsent(did, k -> {
                    User u = new User(k);
                    u.profile.addProperty("nickName", "游客" + k.substring(Math.max(0, k.length() - 6)));
                    u.profile.addProperty("appfl", System.currentTimeMillis());
                    u.profile.addProperty("appsepfl", System.currentTimeMillis());
                    return u;
                }).profile;
            case "identify/v1/check": {
                String name = String.valueOf(s(b, "name")), id = String.valueOf(s(b, "idNum"));
                IdCardValidator validator = new IdCardValidator();
                boolean ok = name.matches(IdCardValidator.NAME_REGEX) && id.matches("\\d{15}|\\d{17}[0-9Xx]") && validator.isVaildIDCard(name, id);
                if (ok && me != null) me.profile.addProperty("idBirthday", (id.length() == 15 ? validator.convert15To18(id) : id).substring(6, 14));
                return obj("code", ok ? 0 : 1, "common", common());
            }
            case "chatroom/ids": {
                JsonArray ids = new JsonArray();
                for (JsonElement r : cat.getAsJsonArray("chatRooms")) ids.add(r.getAsJsonObject().get("id"));
                return obj("ids", ids);
            }
            case "fans/recommend": {
                List<User> list = new ArrayList<>(users.values());
                list.removeIf(u -> u == me || (me != null && me.follows.contains(u.did)));
                list.sort(Comparator.comparingInt(u -> -fans(u.did).size()));
                return players(list.subList(0, Math.min(20, list.size())), me);
            }
        }
        if (me == null) throw new Fail(401, "请先登录");
        switch (path) {
            case "did/user/update":
                for (String key : PROFILE) if (b.has(key)) me.profile.add(key, b.get(key));
                return me.profile;
            case "did/user/detail":
                return player(user(s(b, "did")), me);
            case "did/user/feedback":
                feedback.add(b);
                return obj("text", "反馈已提交，感谢您的建议");
            case "fans/click": {
                String id = s(b, "id");
                if (user(id) == me) throw new Fail(1, "不能关注自己");
                if (!me.follows.remove(id)) {
                    me.follows.add(id);
                    interact(2, me, id, null, null);
                }
                return obj("status", me.follows.contains(id) ? 1 : 0, "common", common());
            }
            case "fans/info":
                return obj("followCount", me.follows.size(), "fansCount", fans(me.did).size(), "common", common());
            case "fans/follow/list": {
                List<User> list = new ArrayList<>();
                for (String f : user(b.has("id") ? s(b, "id") : s(b, "did")).follows) list.add(users.get(f));
                return players(list, me);
            }
            case "fans/fans/list":
                return players(fans(user(b.has("id") ? s(b, "id") : s(b, "did")).did), me);
            case "post/save":
                return save(me, b);
            case "post/list":
                return forum(me, b, x -> i(x, "level") == 1);
            case "post/postByDid":
                return forum(me, b, x -> i(x, "level") == 1 && String.valueOf(s(b, "did")).equals(s(x, "did")));
            case "post/detail":
                return detail(me, b);
            case "post/append": {
                long reply1 = l(b, "reply1Id"), postId = l(b, "postId");
                List<JsonObject> list = filter(x -> l(x, "postId") == postId && (reply1 > 0 ? i(x, "level") == 3 && l(x, "reply1Id") == reply1 : i(x, "level") == 2));
                return obj("posts", view(page(list, i(b, "page"), i(b, "size")), me), "common", common());
            }
            case "post/up": {
                long target = b.has("reply1Id") ? l(b, "reply1Id") : l(b, "postId");
                JsonObject post = post(target);
                if (!ups.add(me.did + ":" + target)) throw new Fail(1, "已经点赞过了");
                post.addProperty("up", i(post, "up") + 1);
                interact(1, me, s(post, "replyDid"), post, null);
                return obj("status", 1, "common", common());
            }
            case "post/interact": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject x : interacts) if (me.did.equals(s(x, "did"))) list.add(0, x);
                return obj("total", list.size(), "list", page(list, i(b, "page"), i(b, "size")), "common", common());
            }
            case "task/new/list":
                return tasks(me, new JsonArray());
            case "task/new/complete":
                return complete(me, b);
            case "task/receive":
                return receive(me, i(b, "taskId"));
            case "cash/out/account":
                return obj("currency", me.coins, "money", money(me.coins));
            case "cash/out/serial": {
                List<JsonObject> list = new ArrayList<>();
                int out = 0;
                for (JsonElement e : me.ledger) {
                    list.add(0, e.getAsJsonObject());
                    if ("-".equals(s(e.getAsJsonObject(), "type"))) out += i(e.getAsJsonObject(), "number");
                }
                return obj("currency", me.coins, "money", money(me.coins), "outMoney", money(out), "list", page(list, i(b, "page"), i(b, "size")), "common", common());
            }
            case "exchange/good/list": {
                JsonArray tabs = new JsonArray();
                for (JsonElement t : cat.getAsJsonArray("goods")) {
                    JsonArray vos = new JsonArray();
                    for (JsonElement g : t.getAsJsonObject().getAsJsonArray("goods"))
                        vos.add(obj("goods", g, "dayCount", exchanged(me, s(g.getAsJsonObject(), "goodCode"), true), "personCount", exchanged(me, s(g.getAsJsonObject(), "goodCode"), false)));
                    tabs.add(obj("name", t.getAsJsonObject().get("name"), "exchangeSelectorVos", vos));
                }
                return obj("list", tabs, "common", common());
            }
            case "exchange/sendGood":
                return obj("orderInfo", exchange(me, b));
            case "exchange/order/record": {
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement o : me.orders) list.add(0, o);
                return obj("list", list);
            }
            case "message/list/lately": {
                long max = l(b, "maxMessageId");
                JsonArray list = new JsonArray();
                for (JsonElement m : me.msgs) if (l(m.getAsJsonObject(), "id") > max) list.add(m);
                JsonObject common = common();
                common.addProperty("maxMessageId", me.msgs.size() == 0 ? max : Math.max(max, l(me.msgs.get(me.msgs.size() - 1).getAsJsonObject(), "id")));
                return obj("list", list, "common", common);
            }
            case "activity/piece":
                return pieces(me);
            case "prize/receive":
                return receivePrize(me, b);
            case "prize/packageIndex": {
                Map<Integer, JsonObject> byPrize = new LinkedHashMap<>();
                for (JsonElement e : me.prizes) {
                    JsonObject x = e.getAsJsonObject();
                    if (x.get("isUse").getAsBoolean()) continue;
                    JsonObject g = byPrize.computeIfAbsent(i(x, "prizeId"), k -> obj("name", x.get("name"), "prizeId", k, "type", x.get("type"), "bigImage", x.get("bigImage"), "count", 0));
                    g.addProperty("count", i(g, "count") + 1);
                }
                return obj("prizes", byPrize.values(), "common", common());
            }
            case "prize/packageList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : me.prizes) list.add(0, e.getAsJsonObject());
                return obj("size", list.size(), "prizes", page(list, i(b, "page"), i(b, "size")), "common", common());
            }
            case "prize/queryAd":
                return adCards(me);
            case "prize/useAd": {
                if (me.serials.add(s(b, "serialNumber"))) {
                    JsonObject card = null;
                    for (JsonElement e : me.prizes) if (i(e.getAsJsonObject(), "type") == 5 && !e.getAsJsonObject().get("isUse").getAsBoolean()) card = e.getAsJsonObject();
                    if (card == null) throw new Fail(1, "没有免广告卡");
                    card.addProperty("isUse", true);
                }
                return adCards(me);
            }
            case "ranking/list":
                return ranking(me);
            case "close/update": {
                JsonObject close = null;
                for (JsonElement e : me.closes) if (s(b, "closeDid").equals(s(e.getAsJsonObject(), "closeDid"))) close = e.getAsJsonObject();
                if (close == null) me.closes.add(close = obj("id", seq++, "did", me.did, "closeDid", user(s(b, "closeDid")).did, "createDt", System.currentTimeMillis()));
                close.add("state", b.get("closeState"));
                if (b.has("closeType")) close.add("type", b.get("closeType"));
                close.addProperty("updateDt", System.currentTimeMillis());
                return obj("status", i(close, "state"), "common", common());
            }
            case "close/list":
                return obj("list", me.closes, "common", common());
            case "close/preOffer":
                return obj("closeDid", user(s(b, "closeDid")).did, "currency", me.coins, "common", common());
            case "chatroom/list":
                return rooms(me, b);
            case "chatroom/messages":
                return messages(me, i(b, "chatRoomId"), l(b, "messageId"));
            case "chatroom/receivemessage":
                return say(me, b);
            case "chatroom/ranking": {
                List<User> list = new ArrayList<>(users.values());
                list.sort(Comparator.comparingInt(u -> -luck(u)));
                JsonArray ranking = new JsonArray();
                JsonObject my = null;
                for (int n = 0; n < list.size(); n++) {
                    User u = list.get(n);
                    JsonObject row = obj("did", u.did, "nickname", u.profile.get("nickName"), "head", u.profile.get("head"), "base", luck(u), "rank", n + 1, "followFlag", me.follows.contains(u.did));
                    if (n < 50) ranking.add(row);
                    if (u == me) my = row;
                }
                return obj("ranking", ranking, "my", my, "common", common());
            }
        }
        throw new Fail(404, "no such path: " + path);
    }

    private JsonElement product(String path, String[] p, Map<String, String> q, JsonObject b, String did) {
        if (path.startsWith("product/v2/list/")) {
            JsonArray plates = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("plates")) plates.add(plate(e.getAsJsonObject()));
            return plates;
        }
        if (path.startsWith("product/v2/getGame/") || path.startsWith("product/v1/game/")) return game(Integer.parseInt(p[3]));
        if (path.startsWith("product/v2/getGameState/")) return GSON.toJsonTree(findGame(Integer.parseInt(p[3])) == null ? 0 : 1);
        if (path.startsWith("product/v2/updateVersion/")) return cat.get("updateVersion");
        if (path.startsWith("product/v2/classify/")) {
            int category = Integer.parseInt(p[3]);
            return games(x -> i(x, "subCategoryId") == category, Integer.parseInt(p[4]), Integer.parseInt(p[5]));
        }
        if (path.startsWith("product/v2/discoverList/")) return discover(p[3], Integer.parseInt(p[4]), Integer.parseInt(p[5]), Integer.parseInt(p[6]));
        switch (path) {
            case "product/v2/normalConfig":
                return cat.get("normalConfig");
            case "product/v2/allCategory":
                return cat.get("categories");
            case "product/v2/head":
                return cat.get("heads");
            case "product/v2/search": {
                String name = String.valueOf(s(b, "name")).toLowerCase();
                return games(x -> s(x, "name").toLowerCase().contains(name), i(b, "pageNumber"), i(b, "pageSize"));
            }
            case "product/v2/search/recommend":
                return list(plate(cat.getAsJsonObject("searchRecommend")));
            case "product/v2/gameMatch": {
                int gameId = Integer.parseInt(q.getOrDefault("gameId", "0")), sub = Integer.parseInt(q.getOrDefault("subCategory", "0"));
                JsonArray ids = new JsonArray();
                for (JsonElement g : cat.getAsJsonArray("games"))
                    if (i(g.getAsJsonObject(), "id") != gameId && i(g.getAsJsonObject(), "subCategoryId") == sub) ids.add(g.getAsJsonObject().get("id"));
                return list(plate(obj("id", 0, "name", "同类游戏", "plateStyle", 0, "games", ids)));
            }
            case "product/v2/hotTopic": {
                int gameId = Integer.parseInt(q.getOrDefault("gameId", "-1"));
                JsonArray topics = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("hotTopics")) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    JsonObject g = findGame(i(t, "gameId"));
                    if (gameId != -1 && g != null && i(g, "id") != gameId) continue;
                    if (g != null) t.add("gameName", g.get("name"));
                    topics.add(t);
                }
                return topics;
            }
            case "product/v2/operationPosition": {
                JsonArray list = new JsonArray();
                long now = System.currentTimeMillis();
                for (JsonElement e : cat.getAsJsonArray("operationPositions")) {
                    JsonObject x = e.getAsJsonObject();
                    if (i(x, "operationPositionId") == i(b, "opId") && l(x, "startDt") <= now && now < l(x, "endDt")) list.add(x);
                }
                return list;
            }
        }
        throw new Fail(404, "no such path: " + path);
    }

    // ---- catalogue ----

    private JsonObject findGame(int id) {
        for (JsonElement e : cat.getAsJsonArray("games")) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    /** A GameDTO: the catalogue's game with its category name. */
    private JsonObject game(int id) {
        JsonObject g = findGame(id);
        if (g == null) throw new Fail(1, "游戏不存在");
        g = g.deepCopy();
        for (JsonElement c : cat.getAsJsonArray("categories"))
            if (i(c.getAsJsonObject(), "id") == i(g, "subCategoryId")) g.add("subCategoryName", c.getAsJsonObject().get("name"));
        return g;
    }

    private JsonObject plate(JsonObject plate) {
        JsonObject out = plate.deepCopy();
        JsonArray games = new JsonArray();
        int rank = 1;
        for (JsonElement id : plate.getAsJsonArray("games"))
            games.add(obj("id", l(plate, "id") * 1000 + rank, "gameId", id, "plateId", plate.get("id"), "rank", rank++, "styleType", 0, "game", game(id.getAsInt())));
        out.add("games", games);
        return out;
    }

    /** A page of games (pageList, pageNumber from 0, pageSize, lastPage). */
    private JsonObject games(Predicate<JsonObject> which, int page, int size) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("games")) if (which.test(e.getAsJsonObject())) list.add(game(i(e.getAsJsonObject(), "id")));
        return obj("pageList", page(list, page + 1, size), "pageNumber", page, "pageSize", size, "lastPage", (page + 1) * size >= list.size());
    }

    /** The discover feed: the games' videos in an order fixed by seed, paged from 0. */
    private JsonArray discover(String channel, int page, int size, int seed) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            if (s(g, "microVideo") == null || s(g, "microVideo").isEmpty()) continue;
            videos.add(obj("id", g.get("id"), "videoId", g.get("id"), "plateId", 0, "styleType", 0,
                    "video", obj("id", g.get("id"), "gameId", g.get("id"), "name", g.get("name"), "videoPath", g.get("microVideo"), "imagePath", g.get("videoImg"), "dtCreate", g.get("dtUpdate"), "game", game(i(g, "id")))));
        }
        String md5 = md5(GSON.toJson(videos));
        Collections.shuffle(videos, new Random(seed));
        for (int n = 0; n < videos.size(); n++) videos.get(n).addProperty("rank", n + 1);
        return list(obj("id", 0, "name", "发现", "state", 1, "subChannel", channel, "pageNumber", page, "userDiscoverMd5", md5,
                "lastPage", (page + 1) * size >= videos.size(), "videos", page(videos, page + 1, size)));
    }

    // ---- users and follows ----

    private User user(String did) {
        User u = users.get(did);
        if (u == null) throw new Fail(1, "用户不存在");
        return u;
    }

    private List<User> fans(String did) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) if (u.follows.contains(did)) list.add(u);
        return list;
    }

    private JsonObject players(List<User> list, User me) {
        JsonArray out = new JsonArray();
        for (User u : list)
            out.add(obj("did", u.did, "nickName", u.profile.get("nickName"), "head", u.profile.get("head"),
                    "followFlag", me != null && me.follows.contains(u.did), "mutuallyFlag", me != null && me.follows.contains(u.did) && u.follows.contains(me.did)));
        return obj("count", list.size(), "list", out, "common", common());
    }

    private JsonObject player(User u, User me) {
        JsonObject out = u.profile.deepCopy();
        int seconds = 0;
        JsonArray games = new JsonArray();
        for (Map.Entry<Integer, Integer> e : u.played.entrySet()) {
            seconds += e.getValue();
            if (findGame(e.getKey()) != null) games.add(obj("gameId", e.getKey(), "second", e.getValue(), "game", game(e.getKey())));
        }
        out.addProperty("followCount", u.follows.size());
        out.addProperty("fansCount", fans(u.did).size());
        out.addProperty("followFlag", me.follows.contains(u.did));
        out.addProperty("mutuallyFlag", me.follows.contains(u.did) && u.follows.contains(me.did));
        out.addProperty("second", seconds);
        out.addProperty("points", points(u, 0));
        out.add("list", games);
        out.add("closes", u.closes);
        return out;
    }

    private void interact(int type, User actor, String to, JsonObject post, String text) {
        if (to == null || to.equals(actor.did)) return;
        interacts.add(obj("id", seq++, "type", type, "did", to, "interactDid", actor.did, "nickName", actor.profile.get("nickName"), "head", actor.profile.get("head"),
                "postDid", post == null ? null : post.get("did"), "postId", post == null ? null : post.get("postId"), "reply1Id", post == null ? null : post.get("reply1Id"),
                "topicId", post == null ? null : post.get("topicId"), "topicName", post == null ? null : post.get("topicName"),
                "up", post == null ? null : post.get("up"), "text", text, "createDt", System.currentTimeMillis(), "updateDt", System.currentTimeMillis()));
    }

    // ---- posts ----

    private JsonObject post(long id) {
        for (JsonObject x : posts) if (l(x, "id") == id) return x;
        throw new Fail(1, "帖子不存在");
    }

    private List<JsonObject> filter(Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : posts) if (which.test(x)) list.add(x);
        return list;
    }

    /** Stores a post (level 1) or a reply (2 to the post, 3 to a reply); replyDid is its author. */
    private JsonObject save(User me, JsonObject b) {
        int level = i(b, "level");
        if (level < 1 || level > 3) throw new Fail(1, "level 错误");
        if ((s(b, "text") == null || s(b, "text").trim().isEmpty()) && !b.has("images") && !b.has("videos")) throw new Fail(1, "内容不能为空");
        JsonObject x = b.deepCopy();
        long now = System.currentTimeMillis();
        x.addProperty("id", seq++);
        x.addProperty("replyDid", me.did);
        x.addProperty("createDt", now);
        x.addProperty("updateDt", now);
        if (level == 1) {
            x.addProperty("did", me.did);
            x.add("postId", x.get("id"));
        } else {
            JsonObject root = post(l(b, "postId"));
            x.add("did", root.get("did"));
            root.addProperty("updateDt", now);
            if (level == 3) {
                post(l(b, "reply1Id"));
                x.add("reply2Did", b.has("reply2Did") ? b.get("reply2Did") : b.get("reply1Did"));
            }
            interact(3, me, level == 3 ? s(x, "reply2Did") : s(root, "did"), root, s(b, "text"));
        }
        posts.add(x);
        return view(x, me);
    }

    /** A stored post as the app reads it, with its authors' names, counts and my flags. */
    private JsonObject view(JsonObject x, User me) {
        JsonObject out = x.deepCopy();
        User author = users.get(s(x, "replyDid")), target = users.get(s(x, "reply2Did"));
        if (author != null) {
            out.add("replyNickName", author.profile.get("nickName"));
            out.add("replyHead", author.profile.get("head"));
        }
        if (target != null) {
            out.add("reply2NickName", target.profile.get("nickName"));
            out.add("reply2Head", target.profile.get("head"));
        }
        long id = l(x, "id");
        int level = i(x, "level");
        out.addProperty("discuss", filter(y -> level == 1 ? l(y, "postId") == id && l(y, "id") != id : i(y, "level") == 3 && l(y, "reply1Id") == id).size());
        out.addProperty("myUp", me != null && ups.contains(me.did + ":" + id));
        out.addProperty("myFollow", me != null && me.follows.contains(s(x, "replyDid")));
        if (i(x, "gameId") > 0 && findGame(i(x, "gameId")) != null) out.add("game", game(i(x, "gameId")));
        return out;
    }

    private JsonArray view(List<JsonObject> list, User me) {
        JsonArray out = new JsonArray();
        for (JsonObject x : list) out.add(view(x, me));
        return out;
    }

    /** A page of level-1 posts, newest first (sort 1), by last reply (0) or by likes and replies (2); md5 anchors the pages. */
    private JsonObject forum(User me, JsonObject b, Predicate<JsonObject> which) {
        long anchor = b.has("md5") ? Long.parseLong(s(b, "md5")) : seq - 1;
        List<JsonObject> list = filter(x -> which.test(x) && l(x, "id") <= anchor);
        Comparator<JsonObject> order;
        switch (i(b, "sort")) {
            case 0:
                order = Comparator.comparingLong(x -> -l(x, "updateDt"));
                break;
            case 2:
                order = Comparator.comparingInt(x -> -(i(x, "up") + filter(y -> l(y, "postId") == l(x, "id")).size()));
                break;
            default:
                order = Comparator.comparingLong(x -> -l(x, "id"));
        }
        list.sort(order.thenComparingLong(x -> -l(x, "id")));
        JsonArray page = view(page(list, i(b, "page"), i(b, "size")), me);
        return obj("md5", String.valueOf(anchor), "total", list.size(), "list", page, "posts", page, "common", common());
    }

    private JsonObject detail(User me, JsonObject b) {
        JsonObject root = post(l(b, "postId"));
        root.addProperty("pv", i(root, "pv") + 1);
        List<JsonObject> comments = filter(x -> i(x, "level") == 2 && l(x, "postId") == l(root, "id"));
        JsonArray beans = new JsonArray();
        for (JsonObject c : page(comments, i(b, "page"), i(b, "size"))) {
            List<JsonObject> replies = filter(x -> i(x, "level") == 3 && l(x, "reply1Id") == l(c, "id"));
            JsonArray sub = new JsonArray();
            for (JsonObject r : replies.subList(0, Math.min(2, replies.size()))) sub.add(obj("post", view(r, me)));
            beans.add(obj("post", view(c, me), "posts", sub, "total", replies.size()));
        }
        JsonObject detail = obj("post", view(root, me), "posts", beans, "total", comments.size());
        if (i(root, "gameId") > 0 && findGame(i(root, "gameId")) != null) detail.add("game", game(i(root, "gameId")));
        return obj("detail", detail, "md5", String.valueOf(seq - 1), "common", common());
    }

    // ---- tasks, coins and prizes ----

    /** Where a task group's progress is kept: daily groups start again each day. */
    private String groupKey(int activityType) {
        for (JsonElement g : cat.getAsJsonArray("tasks"))
            if (i(g.getAsJsonObject(), "activityType") == activityType && g.getAsJsonObject().has("daily")) return LocalDate.now() + "/" + activityType + "/";
        return "/" + activityType + "/";
    }

    private void earn(User u, int number, String name, String type) {
        u.coins += "+".equals(type) ? number : -number;
        u.ledger.add(obj("createDt", System.currentTimeMillis(), "name", name, "number", number, "type", type));
    }

    private static int sum(JsonArray prizes) {
        int n = 0;
        for (JsonElement e : prizes) n += e.getAsInt();
        return n;
    }

    /** TaskInfo: each group with my progress (step), done (isComplete) and claimed (isOffer) flags. */
    private JsonObject tasks(User u, JsonArray offered) {
        JsonArray groups = new JsonArray();
        for (JsonElement ge : cat.getAsJsonArray("tasks")) {
            int at = i(ge.getAsJsonObject(), "activityType");
            String key = groupKey(at);
            JsonObject g = obj("activityType", at, "loginTimes", u.loginTimes);
            JsonArray items = ge.getAsJsonObject().getAsJsonArray("taskVos").deepCopy();
            int claimed = 0, total = 0;
            for (JsonElement ie : items) {
                JsonObject item = ie.getAsJsonObject();
                int type = i(item, "taskType"), step = u.counters.getOrDefault(key + "t" + type, 0);
                for (JsonElement te : item.getAsJsonArray("taskVos")) {
                    JsonObject t = te.getAsJsonObject();
                    boolean offer = u.claimed.contains(key + i(t, "id"));
                    t.addProperty("type", type);
                    t.addProperty("taskType", type);
                    t.addProperty("step", step);
                    t.addProperty("isComplete", step / (type == 0 ? 60 : 1) >= i(t, "number"));
                    t.addProperty("isOffer", offer);
                    t.addProperty("suppIsComplete", u.claimed.contains(key + "s" + i(t, "id")));
                    for (String k : new String[]{"prizes", "prizesSupp"}) {
                        JsonArray prizes = new JsonArray();
                        if (t.has(k)) for (JsonElement p : t.getAsJsonArray(k)) prizes.add(obj("parameter", p));
                        t.add(k, prizes);
                    }
                    total++;
                    if (offer) claimed++;
                }
            }
            g.addProperty("step", at == 6 ? u.counters.getOrDefault(key + "t17", 0) : claimed);
            g.addProperty("total", total);
            g.add("taskVos", items);
            groups.add(g);
        }
        long first = l(u.profile, "appfl");
        return obj("tasks", groups, "offerPrizes", offered, "fl", first, "isAfter7", System.currentTimeMillis() - first > 7 * 86400000L, "common", common());
    }

    /** Finds a task by id: {group, task}. */
    private JsonObject[] task(int id) {
        for (JsonElement g : cat.getAsJsonArray("tasks"))
            for (JsonElement item : g.getAsJsonObject().getAsJsonArray("taskVos"))
                for (JsonElement t : item.getAsJsonObject().getAsJsonArray("taskVos"))
                    if (i(t.getAsJsonObject(), "id") == id) {
                        JsonObject task = t.getAsJsonObject().deepCopy();
                        task.add("taskType", item.getAsJsonObject().get("taskType"));
                        return new JsonObject[]{g.getAsJsonObject(), task};
                    }
        throw new Fail(1, "任务不存在");
    }

    private void claim(User u, JsonObject group, JsonObject t, String key, JsonArray offered) {
        u.claimed.add(key);
        int n = sum(t.getAsJsonArray(key.contains("/s") ? "prizesSupp" : "prizes"));
        earn(u, n, s(t, "name"), "+");
        offered.add(obj("parameter", n, "activityType", group.get("activityType")));
    }

    private JsonObject receive(User u, int taskId) {
        JsonObject[] found = task(taskId);
        String key = groupKey(i(found[0], "activityType"));
        int type = i(found[1], "taskType");
        if (u.counters.getOrDefault(key + "t" + type, 0) / (type == 0 ? 60 : 1) < i(found[1], "number")) throw new Fail(1, "任务还没完成");
        if (u.claimed.contains(key + taskId)) throw new Fail(1, "奖励已领取");
        JsonArray offered = new JsonArray();
        claim(u, found[0], found[1], key + taskId, offered);
        return tasks(u, offered);
    }

    /** Counts a finished task or event: sign-in (2), box (17), play time (0), or one more of its type; taskId claims the extra prize. */
    private JsonObject complete(User u, JsonObject b) {
        int type = i(b, "taskType");
        JsonArray offered = new JsonArray();
        if (b.has("taskId")) {
            JsonObject[] found = task(i(b, "taskId"));
            String key = groupKey(i(found[0], "activityType"));
            if (!u.claimed.contains(key + i(b, "taskId")) || !found[1].has("prizesSupp")) throw new Fail(1, "没有可再领的奖励");
            if (u.claimed.contains(key + "s" + i(b, "taskId"))) throw new Fail(1, "奖励已领取");
            claim(u, found[0], found[1], key + "s" + i(b, "taskId"), offered);
        } else if (type == 2) {
            String today = LocalDate.now().toString();
            if (today.equals(u.signDay)) throw new Fail(1, "今天已经签到过了");
            if (!LocalDate.now().minusDays(1).toString().equals(u.signDay) || u.loginTimes >= 30) {
                u.loginTimes = 0;
                u.claimed.removeIf(c -> c.startsWith(groupKey(2)));
            }
            u.signDay = today;
            u.counters.put(groupKey(2) + "t2", ++u.loginTimes);
        } else if (type == 17) {
            JsonObject box = null;
            for (JsonElement g : cat.getAsJsonArray("tasks"))
                if (i(g.getAsJsonObject(), "activityType") == 6) box = g.getAsJsonObject().getAsJsonArray("taskVos").get(0).getAsJsonObject().getAsJsonArray("taskVos").get(0).getAsJsonObject();
            int step = u.counters.getOrDefault(groupKey(6) + "t17", 0);
            if (step >= box.getAsJsonArray("prizes").size()) throw new Fail(1, "今天的宝箱已经开完了");
            u.counters.put(groupKey(6) + "t17", step + 1);
            int n = box.getAsJsonArray("prizes").get(step).getAsInt();
            earn(u, n, s(box, "name"), "+");
            offered.add(obj("parameter", n, "activityType", 6));
        } else {
            int add = type == 0 ? (int) l(b, "gameSeconds") : 1;
            if (type == 0 && i(b, "gameId") > 0) u.played.merge(i(b, "gameId"), add, Integer::sum);
            for (JsonElement g : cat.getAsJsonArray("tasks")) u.counters.merge(groupKey(i(g.getAsJsonObject(), "activityType")) + "t" + type, add, Integer::sum);
            JsonObject pt = cat.getAsJsonObject("pieceTask");
            if (type == i(pt, "taskType") && u.counters.merge("pieces", 1, Integer::sum) % i(pt, "number") == 0) piece(u);
        }
        for (JsonElement ge : cat.getAsJsonArray("tasks")) {
            JsonObject g = ge.getAsJsonObject();
            if (!g.has("auto")) continue;
            String key = groupKey(i(g, "activityType"));
            for (JsonElement item : g.getAsJsonArray("taskVos")) {
                int step = u.counters.getOrDefault(key + "t" + i(item.getAsJsonObject(), "taskType"), 0);
                for (JsonElement t : item.getAsJsonObject().getAsJsonArray("taskVos"))
                    if (step >= i(t.getAsJsonObject(), "number") && !u.claimed.contains(key + i(t.getAsJsonObject(), "id")))
                        claim(u, g, t.getAsJsonObject(), key + i(t.getAsJsonObject(), "id"), offered);
            }
        }
        return tasks(u, offered);
    }

    /** Gives one puzzle piece: the scarcest position of the first prize not yet complete. */
    private void piece(User u) {
        for (JsonElement e : cat.getAsJsonArray("piecePrizes")) {
            JsonObject prize = e.getAsJsonObject();
            int[] counts = u.pieces.computeIfAbsent(i(prize, "id"), k -> new int[i(prize, "pieces")]);
            int min = 0;
            for (int n = 1; n < counts.length; n++) if (counts[n] < counts[min]) min = n;
            if (counts[min] > 0) continue;
            counts[min]++;
            message(u, "获得碎片", "你获得了一块" + s(prize, "name") + "碎片（" + (min + 1) + "/" + counts.length + "）", 1, 1);
            return;
        }
    }

    private JsonObject pieces(User u) {
        JsonArray prizes = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("piecePrizes")) {
            JsonObject prize = e.getAsJsonObject().deepCopy();
            int[] counts = u.pieces.getOrDefault(i(prize, "id"), new int[i(prize, "pieces")]);
            JsonArray pieces = new JsonArray();
            for (int n = 0; n < counts.length; n++) pieces.add(obj("id", i(prize, "id") * 100 + n, "position", n, "count", counts[n]));
            prize.add("pieces", pieces);
            prizes.add(prize);
        }
        JsonObject pt = cat.getAsJsonObject("pieceTask");
        return obj("prizes", prizes, "task", obj("name", pt.get("name"), "currentNumber", u.counters.getOrDefault("pieces", 0) % i(pt, "number"), "number", pt.get("number")), "common", common());
    }

    /** Turns a full set of pieces into the prize in my bag; the serial number makes a repeat harmless. */
    private JsonObject receivePrize(User u, JsonObject b) {
        if (!u.serials.add(s(b, "serialNumber"))) return common();
        JsonObject prize = null;
        for (JsonElement e : cat.getAsJsonArray("piecePrizes")) if (i(e.getAsJsonObject(), "id") == i(b, "prizeId")) prize = e.getAsJsonObject();
        int[] counts = prize == null ? null : u.pieces.get(i(prize, "id"));
        for (int n = 0; counts != null && n < counts.length; n++) if (counts[n] == 0) counts = null;
        if (counts == null) {
            u.serials.remove(s(b, "serialNumber"));
            throw new Fail(1, "碎片还没集齐");
        }
        if (i(prize, "type") == 2 && (s(b, "receiveName") == null || s(b, "receiveMobile") == null || s(b, "receiveAddressDetail") == null)) {
            u.serials.remove(s(b, "serialNumber"));
            throw new Fail(1, "请填写收货信息");
        }
        for (int n = 0; n < counts.length; n++) counts[n]--;
        u.prizes.add(obj("id", seq++, "prizeId", prize.get("id"), "name", prize.get("name"), "type", prize.get("type"), "smallImage", prize.get("smallImage"), "bigImage", prize.get("bigImage"),
                "isUse", false, "expireDate", 0, "createDt", System.currentTimeMillis(), "receiveName", b.get("receiveName"), "receiveMobile", b.get("receiveMobile"), "receiveAddressDetail", b.get("receiveAddressDetail")));
        message(u, "领奖成功", "你已领取" + s(prize, "name") + (i(prize, "type") == 2 ? "，将寄往：" + s(b, "receiveAddressDetail") : "，已放入背包"), 0, 0);
        return common();
    }

    private JsonObject adCards(User u) {
        int count = 0;
        for (JsonElement e : u.prizes) if (i(e.getAsJsonObject(), "type") == 5 && !e.getAsJsonObject().get("isUse").getAsBoolean()) count++;
        return obj("count", count, "common", common());
    }

    private int exchanged(User u, String code, boolean today) {
        int n = 0;
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (JsonElement o : u.orders) if (code.equals(s(o.getAsJsonObject(), "goodCode")) && (!today || l(o.getAsJsonObject(), "createDt") >= dayStart)) n++;
        return n;
    }

    private JsonObject exchange(User u, JsonObject b) {
        JsonObject good = null;
        for (JsonElement t : cat.getAsJsonArray("goods"))
            for (JsonElement g : t.getAsJsonObject().getAsJsonArray("goods")) if (s(g.getAsJsonObject(), "goodCode").equals(s(b, "skuCode"))) good = g.getAsJsonObject();
        if (good == null) throw new Fail(1, "商品不存在");
        if (i(good, "limitPerson") > 0 && exchanged(u, s(good, "goodCode"), false) >= i(good, "limitPerson")) throw new Fail(1, "已达到每人限兑次数");
        if (i(good, "limitDay") > 0 && exchanged(u, s(good, "goodCode"), true) >= i(good, "limitDay")) throw new Fail(1, "今天已兑换过了");
        if (u.coins < i(good, "coinNumber")) throw new Fail(1, "红包币不足");
        earn(u, i(good, "coinNumber"), "兑换" + s(good, "name") + s(good, "goodValue"), "-");
        long now = System.currentTimeMillis();
        JsonObject order = obj("id", (int) seq, "orderId", "EX" + now + (seq++), "did", u.did, "goodCode", good.get("goodCode"), "name", good.get("name"), "img", good.get("goodImg"),
                "goodDesc", good.get("goodDesc"), "goodsType", good.get("goodsType"), "coinNumber", good.get("coinNumber"), "number", 1, "state", 0,
                "phone", b.get("phone"), "userName", b.get("userName"), "province", b.get("province"), "address", b.get("address"), "remark", b.get("remark"), "createDt", now, "updateDt", now);
        u.orders.add(order);
        message(u, "兑换订单已提交", "订单" + s(order, "orderId") + "：" + s(good, "name") + s(good, "goodValue") + "，正在处理", 0, 0);
        return order;
    }

    private void message(User u, String title, String content, int type, int businessType) {
        u.msgs.add(obj("id", seq++, "title", title, "intro", content, "content", content, "createDt", System.currentTimeMillis(), "isRead", false, "type", type, "businessType", businessType));
    }

    /** Coins earned in a week: 0 this week, 1 the week before. */
    private int points(User u, int weeksAgo) {
        LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1).minusWeeks(weeksAgo);
        long from = monday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), to = from + ChronoUnit.WEEKS.getDuration().toMillis();
        int n = 0;
        for (JsonElement e : u.ledger) {
            JsonObject x = e.getAsJsonObject();
            if ("+".equals(s(x, "type")) && l(x, "createDt") >= from && l(x, "createDt") < to) n += i(x, "number");
        }
        return n;
    }

    private JsonObject ranking(User me) {
        JsonObject out = obj("common", common());
        for (int week = 0; week < 2; week++) {
            int w = week;
            List<User> list = new ArrayList<>(users.values());
            list.sort(Comparator.comparingInt(u -> -points(u, w)));
            JsonArray rows = new JsonArray();
            for (int n = 0; n < list.size(); n++) {
                User u = list.get(n);
                int seconds = 0;
                for (int s : u.played.values()) seconds += s;
                JsonObject row = obj("id", n + 1, "rank", n + 1, "did", u.did, "nickName", u.profile.get("nickName"), "head", u.profile.get("head"), "points", points(u, w),
                        "second", seconds, "gameId", 0, "followFlag", me.follows.contains(u.did));
                if (n < 50) rows.add(row);
                if (u == me) out.add(w == 0 ? "my" : "preMy", row);
            }
            out.add(w == 0 ? "list" : "preList", rows);
        }
        return out;
    }

    // ---- chat rooms ----

    private JsonObject robot(int room) {
        for (JsonElement r : cat.getAsJsonArray("robots")) if (i(r.getAsJsonObject(), "room") == room) return r.getAsJsonObject();
        return null;
    }

    private int luck(User u) {
        int n = 0;
        for (JsonObject m : chat) if (u.did.equals(s(m, "for")) && m.has("chatLucky")) n += i(m.getAsJsonObject("chatLucky"), "base");
        return n;
    }

    /** The rooms with my unread and @ counts since the last ids the app saw ({"roomId": lastId}). */
    private JsonObject rooms(User me, JsonObject seen) {
        int unread = 0, at = 0;
        for (JsonObject m : chat) {
            String room = s(m, "chatRoomId");
            if (!seen.has(room) || l(m, "id") <= l(seen, room) || me.did.equals(s(m, "did")) || (m.has("for") && !me.did.equals(s(m, "for")))) continue;
            unread++;
            if (String.valueOf(s(m, "atDids")).contains(me.did)) at++;
        }
        return obj("unReadNum", unread, "atNum", at, "chatRoots", cat.get("chatRooms"), "common", common());
    }

    private JsonObject messages(User me, int room, long after) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : chat) if (i(m, "chatRoomId") == room && l(m, "id") > after && (!m.has("for") || me.did.equals(s(m, "for")))) list.add(m);
        if (after <= 0 && list.size() > 30) list = list.subList(list.size() - 30, list.size());
        JsonArray out = new JsonArray(), atIds = new JsonArray(), robots = new JsonArray();
        for (JsonObject m : list) {
            JsonObject v = m.deepCopy();
            User from = users.get(s(m, "did"));
            if (from != null) {
                v.add("nickname", from.profile.get("nickName"));
                v.add("head", from.profile.get("head"));
            }
            if (String.valueOf(s(m, "atDids")).contains(me.did)) atIds.add(m.get("id"));
            out.add(v);
        }
        JsonObject robot = robot(room);
        if (robot != null) {
            JsonObject r = robot.deepCopy();
            r.addProperty("remainCount", Math.max(0, i(robot, "interactLimit") - me.counters.getOrDefault(LocalDate.now() + "robot" + i(robot, "id"), 0)));
            robots.add(r);
        }
        return obj("messages", out, "atMsgIds", atIds, "robots", robots, "common", common());
    }

    /** Stores my message; a robot's keyword in a lucky room draws my luck of the day as the robot's answer. */
    private JsonObject say(User me, JsonObject b) {
        int room = i(b, "chatRoomId");
        JsonObject roomInfo = null;
        for (JsonElement r : cat.getAsJsonArray("chatRooms")) if (i(r.getAsJsonObject(), "id") == room) roomInfo = r.getAsJsonObject();
        if (roomInfo == null) throw new Fail(1, "聊天室不存在");
        if (roomInfo.get("isShutUp").getAsBoolean()) throw new Fail(1, "聊天室已禁言");
        if (s(b, "text") == null && s(b, "images") == null && s(b, "videos") == null && !b.has("gameId")) throw new Fail(1, "内容不能为空");
        JsonObject m = obj("id", seq++, "chatRoomId", room, "did", me.did, "dt", System.currentTimeMillis(), "text", b.get("text"), "images", b.get("images"), "videos", b.get("videos"),
                "atDids", b.get("atDids"), "isRobot", false);
        if (s(b, "reMsg") != null) m.add("returnMsg", JsonParser.parseString(s(b, "reMsg")));
        if (i(b, "gameId") > 0) m.add("gameVo", game(i(b, "gameId")));
        chat.add(m);
        JsonObject robot = robot(room);
        if (robot != null && s(robot, "interactKeyword").equals(s(b, "text"))) {
            int used = me.counters.merge(LocalDate.now() + "robot" + i(robot, "id"), 1, Integer::sum);
            JsonObject answer = obj("id", seq++, "chatRoomId", room, "did", "robot" + i(robot, "id"), "nickname", robot.get("interactKeyword"), "dt", System.currentTimeMillis(), "isRobot", true,
                    "robotType", robot.get("id"), "for", me.did, "returnMsg", m);
            if (used > i(robot, "interactLimit")) {
                answer.add("text", robot.get("interactLimitText"));
            } else {
                int base = 1 + random.nextInt(100);
                JsonArray colors = robot.getAsJsonArray("colors");
                answer.add("chatLucky", obj("base", base, "number", String.valueOf(base), "color", colors.get(base * colors.size() / 101), "story", robot.get("story")));
            }
            chat.add(answer);
        }
        return messages(me, room, l(b, "messageId"));
    }

    // ---- files ----

    /** Stores the uploaded file (its part may sit inside a nested multipart) and returns its cdn URL. */
    private String upload(HttpExchange ex, String body, String type) {
        String[] file = filePart(body, type);
        if (file == null) throw new Fail(1, "没有文件");
        String name = "cdn/" + String.valueOf(query(ex.getRequestURI().getRawQuery()).get("system")).replaceAll("\\W", "") + "/" + (seq++) + "-" + file[0].replaceAll("[^\\w.-]", "_");
        files.put(name, file[1].getBytes(StandardCharsets.ISO_8859_1));
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + name;
    }

    private static String[] filePart(String body, String type) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) return null;
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher nested = Pattern.compile("(?i)content-type:\\s*(multipart/[^\r\n]+)").matcher(head);
            String[] inner = nested.find() ? filePart(content, nested.group(1)) : null;
            if (inner != null) return inner;
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) return new String[]{name.group(1), content};
        }
        return null;
    }

    // ---- plumbing ----

    private static JsonObject common() {
        return obj("code", 0, "msg", "");
    }

    private double money(int coins) {
        return coins / cat.get("coinRate").getAsDouble();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], kv[n + 1] instanceof JsonElement ? (JsonElement) kv[n + 1] : GSON.toJsonTree(kv[n + 1]));
        return o;
    }

    private static JsonArray list(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** Page number from 1. */
    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = (int) Math.min(list.size(), (long) Math.max(0, page - 1) * size);
        return list.subList(from, (int) Math.min(list.size(), (long) from + Math.max(0, size)));
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    private static long l(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
    }

    private static JsonObject parse(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        try {
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "请求不是 JSON 对象");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
