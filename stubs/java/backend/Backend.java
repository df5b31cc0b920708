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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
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
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves every server of HttpMethods on one port: the user, reader, chatroom and identify APIs
 * under /gs-user/, /gs-reader/, /gs-chatroom/, /gs-identify/ (or at the root), the upload at
 * /file/v1/upload, the uploaded files under /cdn/ and the log posts at "/". The caller is the user
 * named by the "did" request header. Answers are the {status, msg, info} envelope.
 */
public class Backend implements HttpHandler {
    private static final Gson GSON = new Gson();
    private static final String[] PROFILE = {"nickName", "sign", "sex", "birthday", "constellation", "province", "city", "county", "head"};

    private final JsonObject cat;
    private final Map<String, User> users = new LinkedHashMap<>();
    /**
     * Every user, post, chat line, upload and log lives only in these fields and the ones around
     * them, so all of it starts empty and is gone when the process ends; nothing is written to
     * disk.
     */
    private final List<JsonObject> posts = new ArrayList<>(), closes = new ArrayList<>(), chat = new ArrayList<>(), interacts = new ArrayList<>(), feedback = new ArrayList<>(), logs = new ArrayList<>();
    private final Set<String> ups = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private long seq = 1;

    /** One user: the UserInfo fields in profile, and the rest of their state. */
    private static class User {
        final String did;
        final JsonObject profile = new JsonObject();
        final Set<String> follows = new LinkedHashSet<>(), claimed = new HashSet<>(), serials = new HashSet<>();
        final Map<String, Integer> counters = new HashMap<>();
        final Map<Integer, int[]> pieces = new HashMap<>();
        final Map<Integer, Integer> played = new LinkedHashMap<>();
        final List<JsonObject> ledger = new ArrayList<>(), orders = new ArrayList<>(), prizes = new ArrayList<>(), msgs = new ArrayList<>();
        int coins, loginTimes;
        long interactsSeen, msgsSeen;
        String signDay = "";

        User(String did) {
            this.did = did;
        }

        int seconds() {
            int n = 0;
            for (int s : played.values()) n += s;
            return n;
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

    /** Starts the server on 127.0.0.1 (port 0: a free one) and returns its port. */
    public static int start(int port) throws IOException {
        // Games, plates, tasks, goods, rooms, robots and mutes all come from this one file, read
        // once at start by a path relative to the working directory; a missing file makes start
        // throw, and later edits to the file are not seen.
        String catalogue = new String(Files.readAllBytes(Paths.get("stubs/java/backend/catalogue.json")), StandardCharsets.UTF_8);
        // Bound to the loopback address, so only clients on this machine can reach it.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new Backend(JsonParser.parseString(catalogue).getAsJsonObject()));
        server.start();
        return server.getAddress().getPort();
    }

    /**
     * A catalogue game's package at its CDN key: a placeholder page with the game's name, as the
     * page itself or zipped with it as index.html.
     */
    private void sendGame(HttpExchange ex, String path) throws IOException {
        int id = Integer.parseInt(path.split("/")[1]);
        List<JsonObject> found = filter(each(cat, "games"), g -> i(g, "id") == id);
        if (found.isEmpty()) {
            send(ex, 404, new byte[0], "text/plain");
            return;
        }
        // No game is ever served: every catalogue id gets the same bare page with its name as a
        // heading, and a .zip path gets that page packed alone as index.html, with no other files.
        byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h1>" + s(found.get(0), "name")
                + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        if (path.endsWith(".zip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
                zip.putNextEntry(new ZipEntry("index.html"));
                zip.write(page);
            }
            page = zipped.toByteArray();
        }
        send(ex, 200, page, path.endsWith(".zip") ? "application/zip" : "text/html; charset=utf-8");
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        // The servers named in the class comment share this port: a leading /gs-word/ prefix is
        // dropped, so /gs-user/fans/info and /fans/info reach the same case.
        String path = ex.getRequestURI().getPath().replaceFirst("^/(gs-\\w+/)?", "");
        byte[] raw = ex.getRequestBody().readAllBytes();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.startsWith("cdn/")) {
            // Only files uploaded during this run, or the placeholder bytes for a promoted app's
            // download, are found here; any other cdn key gets an empty 404.
            byte[] file = files.containsKey(path) ? files.get(path) : promoted(path);
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            return;
        }
        if (path.matches("game/\\d+/[^/]+\\.(html|zip)")) {
            sendGame(ex, path);
            return;
        }
        JsonObject result = obj("status", 0, "msg", "");
        try {
            if (path.isEmpty()) {
                // Log posts must be JSON objects, else the reply carries status 1; they are kept
                // in logs, which no route ever reads back.
                logs.add(parse(raw));
            } else if (path.equals("file/v1/upload")) {
                String[] file = filePart(new String(raw, StandardCharsets.ISO_8859_1), String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
                if (file == null) throw new Fail(1, "没有文件");
                // Uploads are held in memory under a key built here: with system "a-b", a file "my
                // pic.png" and seq at 7, the key is cdn/ab/7-my_pic.png, which the app then
                // fetches back under /cdn/; a missing system gives cdn/null/.
                String name = "cdn/" + String.valueOf(q.get("system")).replaceAll("\\W", "") + "/" + (seq++) + "-" + file[0].replaceAll("[^\\w.-]", "_");
                files.put(name, file[1].getBytes(StandardCharsets.ISO_8859_1));
                result.addProperty("info", name);
            } else {
                String did = ex.getRequestHeaders().getFirst("did");
                JsonElement info = path.startsWith("product/") ? product(path, path.split("/"), q, parse(raw)) : route(path, parse(raw), did);
                if (users.containsKey(did) && info instanceof JsonObject && ((JsonObject) info).get("common") instanceof JsonObject)
                    state(users.get(did), ((JsonObject) info).getAsJsonObject("common"));
                result.add("info", info);
            }
        } catch (RuntimeException e) {
            result = obj("status", e instanceof Fail ? ((Fail) e).status : 1, "msg", e instanceof Fail ? e.getMessage() : "请求有误：" + e);
        }
        send(ex, i(result, "status") == 404 ? 404 : 200, GSON.toJson(result).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private JsonElement route(String path, JsonObject b, String did) {
        User me = users.get(did);
        switch (path) {
            case "did/user/login":
                if (did == null || did.isEmpty()) throw new Fail(1, "缺少设备标识");
                User user = users.computeIfAbsent(did, k -> {
                    User u = new User(k);
                    u.profile.addProperty("nickName", "游客" + k.substring(Math.max(0, k.length() - 6)));
                    u.profile.addProperty("appfl", System.currentTimeMillis());
                    u.profile.addProperty("appsepfl", System.currentTimeMillis());
                    return u;
                });
                if (!LocalDate.now().toString().equals(user.signDay)) sign(user);
                return user.profile;
            case "identify/v1/check": {
                String name = String.valueOf(s(b, "name")), id = String.valueOf(s(b, "idNum"));
                IdCardValidator validator = new IdCardValidator();
                // The name and number are judged only here, by IdCardValidator and the two
                // patterns, with no outside lookup; a pass also stores characters 7 to 14 of the
                // 18-digit form as idBirthday.
                boolean ok = name.matches(IdCardValidator.NAME_REGEX) && id.matches("\\d{15}|\\d{17}[0-9Xx]") && validator.isVaildIDCard(name, id);
                if (ok && me != null) me.profile.addProperty("idBirthday", (id.length() == 15 ? validator.convert15To18(id) : id).substring(6, 14));
                return obj("code", ok ? 0 : 1, "common", common());
            }
            case "chatroom/ids": {
                List<Integer> ids = new ArrayList<>();
                for (JsonObject r : each(cat, "chatRooms")) ids.add(i(r, "id"));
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
                // Feedback is only appended to a list that nothing reads; the reply text is always
                // the same.
                feedback.add(b);
                return obj("text", "反馈已提交，感谢您的建议");
            case "fans/click": {
                String id = user(s(b, "id")).did;
                if (id.equals(me.did)) throw new Fail(1, "不能关注自己");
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
                // A like toggles: a second one takes it back.
                boolean up = ups.add(me.did + ":" + target);
                if (!up) ups.remove(me.did + ":" + target);
                post.addProperty("up", i(post, "up") + (up ? 1 : -1));
                if (up) interact(1, me, s(post, "replyDid"), post, null);
                return obj("status", up ? 1 : 0, "common", common());
            }
            case "post/interact": {
                me.interactsSeen = seq;
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject x : interacts) if (me.did.equals(s(x, "did"))) list.add(0, x);
                return obj("total", list.size(), "list", page(list, i(b, "page"), i(b, "size")), "common", common());
            }
            case "task/new/list":
                return tasks(me, new JsonArray());
            case "task/new/complete":
                return complete(me, b);
            case "task/receive": {
                JsonObject[] found = task(i(b, "taskId"));
                String key = groupKey(i(found[0], "activityType"));
                int type = i(found[1], "taskType");
                if (me.counters.getOrDefault(key + "t" + type, 0) / (type == 0 ? 60 : 1) < i(found[1], "number")) throw new Fail(1, "任务还没完成");
                if (me.claimed.contains(key + i(b, "taskId"))) throw new Fail(1, "奖励已领取");
                JsonArray offered = new JsonArray();
                claim(me, found, key + i(b, "taskId"), offered);
                return tasks(me, offered);
            }
            case "cash/out/account":
                return obj("currency", me.coins, "money", money(me.coins));
            case "cash/out/serial": {
                List<JsonObject> list = new ArrayList<>();
                int out = 0;
                for (JsonObject x : me.ledger) {
                    list.add(0, x);
                    if ("-".equals(s(x, "type"))) out += i(x, "number");
                }
                return obj("currency", me.coins, "money", money(me.coins), "outMoney", money(out), "list", page(list, i(b, "page"), i(b, "size")), "common", common());
            }
            case "exchange/good/list": {
                JsonArray tabs = new JsonArray();
                for (JsonObject t : each(cat, "goods")) {
                    JsonArray vos = new JsonArray();
                    for (JsonObject g : each(t, "goods")) vos.add(obj("goods", g, "dayCount", exchanged(me, s(g, "goodCode"), true), "personCount", exchanged(me, s(g, "goodCode"), false)));
                    tabs.add(obj("name", t.get("name"), "exchangeSelectorVos", vos));
                }
                return obj("list", tabs, "common", common());
            }
            case "exchange/sendGood":
                return obj("orderInfo", exchange(me, b));
            case "exchange/order/record": {
                List<JsonObject> list = new ArrayList<>(me.orders);
                Collections.reverse(list);
                return obj("list", list);
            }
            case "message/list/lately": {
                long max = l(b, "maxMessageId");
                List<JsonObject> list = filter(me.msgs, m -> l(m, "id") > max);
                Collections.reverse(list);
                JsonObject common = common();
                common.addProperty("maxMessageId", list.isEmpty() ? max : l(list.get(0), "id"));
                me.msgsSeen = Math.max(me.msgsSeen, l(common, "maxMessageId"));
                return obj("list", list, "common", common);
            }
            case "activity/piece":
                return pieces(me);
            case "prize/receive":
                return receivePrize(me, b);
            case "prize/packageIndex": {
                Map<Integer, JsonObject> byPrize = new LinkedHashMap<>();
                for (JsonObject x : filter(me.prizes, x -> !x.get("isUse").getAsBoolean())) {
                    JsonObject g = byPrize.computeIfAbsent(i(x, "prizeId"), k -> obj("name", x.get("name"), "prizeId", k, "type", x.get("type"), "bigImage", x.get("bigImage"), "count", 0));
                    g.addProperty("count", i(g, "count") + 1);
                }
                return obj("prizes", byPrize.values(), "common", common());
            }
            case "prize/packageList": {
                List<JsonObject> list = new ArrayList<>(me.prizes);
                Collections.reverse(list);
                return obj("size", list.size(), "prizes", page(list, i(b, "page"), i(b, "size")), "common", common());
            }
            case "prize/queryAd":
            case "prize/useAd": {
                List<JsonObject> cards = filter(me.prizes, x -> i(x, "type") == 4 && !x.get("isUse").getAsBoolean());
                if (path.equals("prize/useAd") && !me.serials.contains(s(b, "serialNumber"))) {
                    if (cards.isEmpty()) throw new Fail(1, "没有免广告卡");
                    cards.remove(0).addProperty("isUse", true);
                    me.serials.add(s(b, "serialNumber"));
                }
                return obj("count", cards.size(), "common", common());
            }
            case "ranking/list": {
                JsonObject out = obj("common", common());
                for (int week = 0; week < 2; week++) {
                    int w = week;
                    rank(me, out, w == 0 ? "list" : "preList", w == 0 ? "my" : "preMy", u -> points(u, w),
                            (u, row) -> obj("id", row, "nickName", u.profile.get("nickName"), "points", points(u, w), "second", u.seconds(), "gameId", 0));
                }
                return out;
            }
            case "chatroom/ranking":
                return rank(me, obj("common", common()), "ranking", "my", this::luck, (u, row) -> obj("nickname", u.profile.get("nickName"), "base", luck(u)));
            case "close/update":
                return closeUpdate(me, user(s(b, "closeDid")), i(b, "closeType"), i(b, "closeState"), b.has("chatRoomId") ? i(b, "chatRoomId") : -1);
            case "close/list":
                return obj("closes", closes(me), "common", common());
            case "close/preOffer":
                if (user(s(b, "closeDid")) == me) throw new Fail(1, "不能和自己建立关系");
                return obj("currency", me.coins, "types", cat.get("closeTypes"), "common", common());
            case "chatroom/list":
                return rooms(me, b);
            case "chatroom/messages":
                return messages(me, i(b, "chatRoomId"), l(b, "messageId"));
            case "chatroom/receivemessage":
                return say(me, b);
        }
        throw new Fail(404, "no such path: " + path);
    }

    private JsonElement product(String path, String[] p, Map<String, String> q, JsonObject b) {
        switch (path.equals("product/v2/search/recommend") ? path : path.replaceFirst("^(product/v\\d/\\w+)/.*", "$1")) {
            case "product/v2/list": {
                JsonArray plates = new JsonArray();
                for (JsonObject x : each(cat, "plates")) plates.add(plate(x));
                return plates;
            }
            case "product/v2/getGame":
            case "product/v1/game":
                return game(Integer.parseInt(p[3]));
            case "product/v2/getGameState":
                return GSON.toJsonTree(findGame(Integer.parseInt(p[3])) == null ? 0 : 1);
            case "product/v2/updateVersion":
                return cat.get("updateVersion");
            case "product/v2/classify":
                return games(x -> i(x, "subCategoryId") == Integer.parseInt(p[3]), Integer.parseInt(p[4]), Integer.parseInt(p[5]));
            case "product/v2/discoverList":
                return discover(p[3], Integer.parseInt(p[4]), Integer.parseInt(p[5]), Integer.parseInt(p[6]));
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
                List<JsonObject> own = filter(each(cat, "matchPlates"), x -> i(x, "gameId") == gameId);
                if (!own.isEmpty()) {
                    JsonArray plates = new JsonArray();
                    for (JsonObject x : own) plates.add(plate(x));
                    return plates;
                }
                List<Integer> ids = new ArrayList<>();
                for (JsonObject g : each(cat, "games")) if (i(g, "id") != gameId && i(g, "subCategoryId") == sub) ids.add(i(g, "id"));
                return list(plate(obj("id", 0, "name", "同类游戏", "plateStyle", 0, "games", ids)));
            }
            case "product/v2/hotTopic": {
                int gameId = Integer.parseInt(q.getOrDefault("gameId", "-1"));
                JsonArray topics = new JsonArray();
                for (JsonObject t : each(cat, "hotTopics")) {
                    JsonObject g = findGame(i(t, "gameId"));
                    if (gameId == -1 || g == null || i(g, "id") == gameId) topics.add(g == null ? t : with(t, "gameName", g.get("name")));
                }
                return topics;
            }
            case "product/v2/operationPosition": {
                long now = System.currentTimeMillis();
                return GSON.toJsonTree(filter(each(cat, "operationPositions"), x -> i(x, "operationPositionId") == i(b, "opId") && l(x, "startDt") <= now && now < l(x, "endDt")));
            }
        }
        throw new Fail(404, "no such path: " + path);
    }

    // ---- catalogue ----

    private JsonObject findGame(int id) {
        List<JsonObject> found = filter(each(cat, "games"), g -> i(g, "id") == id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A GameDTO: the catalogue's game with its category name. */
    private JsonObject game(int id) {
        JsonObject g = findGame(id);
        if (g == null) throw new Fail(1, "游戏不存在");
        for (JsonObject c : each(cat, "categories")) if (i(c, "id") == i(g, "subCategoryId")) g = with(g, "subCategoryName", c.get("name"));
        return g;
    }

    /** A plate's entries: a game by its id, or an entry given whole (a promoted app: styleType 3 with its ad). */
    private JsonObject plate(JsonObject plate) {
        JsonArray games = new JsonArray();
        int rank = 1;
        for (JsonElement id : plate.getAsJsonArray("games"))
            games.add(put(obj("id", l(plate, "id") * 1000 + rank, "plateId", plate.get("id"), "rank", rank++, "styleType", 0),
                    id.isJsonObject() ? id.getAsJsonObject() : obj("gameId", id, "game", game(id.getAsInt()))));
        return with(plate, "games", games);
    }

    /** The APK a promoted app's ad downloads (its materialJumpUrl): a placeholder file with the app's name. */
    private byte[] promoted(String path) {
        // The download is the ad's title as UTF-8 text, not an installable APK; only a key equal
        // to some materialJumpUrl among the matchPlates entries finds one.
        for (JsonObject plate : each(cat, "matchPlates"))
            for (JsonElement e : plate.getAsJsonArray("games"))
                if (e.isJsonObject() && path.equals(s(e.getAsJsonObject().getAsJsonObject("ad"), "materialJumpUrl")))
                    return s(e.getAsJsonObject().getAsJsonObject("ad"), "materialTitle").getBytes(StandardCharsets.UTF_8);
        return null;
    }

    /** A page of games (pageList, pageNumber from 0, pageSize, lastPage). */
    private JsonObject games(Predicate<JsonObject> which, int page, int size) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : filter(each(cat, "games"), which)) list.add(game(i(g, "id")));
        return obj("pageList", page(list, page + 1, size), "pageNumber", page, "pageSize", size, "lastPage", (page + 1) * size >= list.size());
    }

    /** The discover feed: the games' videos in an order fixed by seed, paged from 0; the md5 changes with the videos. */
    private JsonArray discover(String channel, int page, int size, int seed) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject g : filter(each(cat, "games"), g -> !String.valueOf(s(g, "microVideo")).matches("null|")))
            videos.add(obj("id", g.get("id"), "videoId", g.get("id"), "plateId", 0, "styleType", 0, "video",
                    obj("id", g.get("id"), "gameId", g.get("id"), "name", g.get("name"), "videoPath", g.get("microVideo"), "imagePath", g.get("videoImg"), "game", game(i(g, "id")))));
        String md5 = md5(GSON.toJson(videos));
        // The feed order comes only from the client's seed through java.util.Random, so the same
        // seed always gives the same order; the md5 is taken before the shuffle and does not
        // change with the seed.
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

    private static JsonObject person(User u, User me) {
        boolean follow = me != null && me.follows.contains(u.did);
        return obj("did", u.did, "nickName", u.profile.get("nickName"), "head", u.profile.get("head"), "followFlag", follow, "mutuallyFlag", follow && u.follows.contains(me.did));
    }

    private JsonObject players(List<User> list, User me) {
        JsonArray out = new JsonArray();
        for (User u : list) out.add(person(u, me));
        return obj("count", list.size(), "list", out, "common", common());
    }

    private JsonObject player(User u, User me) {
        JsonObject out = u.profile.deepCopy();
        JsonArray games = new JsonArray();
        for (Map.Entry<Integer, Integer> e : u.played.entrySet())
            if (findGame(e.getKey()) != null) games.add(obj("gameId", e.getKey(), "second", e.getValue(), "game", game(e.getKey())));
        put(out, person(u, me));
        return put(out, obj("followCount", u.follows.size(), "fansCount", fans(u.did).size(), "second", u.seconds(), "points", points(u, 0), "list", games, "closes", closes(u), "closeMax", cat.get("closeMax")));
    }

    /** Records for user "to" what actor did: 1 liked, 2 followed, 3 replied. */
    private void interact(int type, User actor, String to, JsonObject post, String text) {
        if (to == null || to.equals(actor.did)) return;
        JsonObject x = obj("id", seq++, "type", type, "did", to, "interactDid", actor.did, "nickName", actor.profile.get("nickName"), "head", actor.profile.get("head"),
                "text", text, "createDt", System.currentTimeMillis(), "updateDt", System.currentTimeMillis());
        if (post != null) for (String k : new String[]{"postId", "reply1Id", "topicId", "topicName", "up"}) x.add(k, post.get(k));
        if (post != null) x.add("postDid", post.get("did"));
        interacts.add(x);
    }

    // ---- posts ----

    private JsonObject post(long id) {
        List<JsonObject> found = filter(x -> l(x, "id") == id);
        if (found.isEmpty()) throw new Fail(1, "帖子不存在");
        return found.get(0);
    }

    private List<JsonObject> filter(Predicate<JsonObject> which) {
        return filter(posts, which);
    }

    /** Stores a post (level 1) or a reply (2 to the post, 3 to a reply); replyDid is its author, did the post's. */
    private JsonObject save(User me, JsonObject b) {
        int level = i(b, "level");
        if (level < 1 || level > 3) throw new Fail(1, "level 错误");
        if (String.valueOf(s(b, "text")).trim().matches("null|") && !b.has("images") && !b.has("videos")) throw new Fail(1, "内容不能为空");
        long now = System.currentTimeMillis();
        JsonObject x = with(b, "id", seq++);
        put(x, obj("replyDid", me.did, "createDt", now, "updateDt", now));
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

    /** A stored post as the app reads it: its authors' names, counts and my flags. */
    private JsonObject view(JsonObject x, User me) {
        JsonObject out = x.deepCopy();
        for (String who : new String[]{"reply", "reply2"}) {
            User u = users.get(s(x, who + "Did"));
            if (u != null) out.add(who + "NickName", u.profile.get("nickName"));
            if (u != null) out.add(who + "Head", u.profile.get("head"));
        }
        long id = l(x, "id");
        int level = i(x, "level");
        out.addProperty("discuss", filter(y -> level == 1 ? l(y, "postId") == id && l(y, "id") != id : i(y, "level") == 3 && l(y, "reply1Id") == id).size());
        out.addProperty("myUp", ups.contains(me.did + ":" + id));
        out.addProperty("myFollow", me.follows.contains(s(x, "replyDid")));
        if (findGame(i(x, "gameId")) != null) out.add("game", game(i(x, "gameId")));
        return out;
    }

    private List<JsonObject> view(List<JsonObject> list, User me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : list) out.add(view(x, me));
        return out;
    }

    /** A page of level-1 posts: by last reply (sort 0), newest (1) or likes and replies (2); md5 holds the newest id of page 1. */
    private JsonObject forum(User me, JsonObject b, Predicate<JsonObject> which) {
        long anchor = b.has("md5") ? l(b, "md5") : seq - 1;
        List<JsonObject> list = filter(x -> which.test(x) && l(x, "id") <= anchor);
        int sort = i(b, "sort");
        list.sort(Comparator.comparingLong((JsonObject x) -> sort == 0 ? -l(x, "updateDt") : sort == 2 ? -i(x, "up") - filter(y -> l(y, "postId") == l(x, "id")).size() : 0)
                .thenComparingLong(x -> -l(x, "id")));
        List<JsonObject> page = view(page(list, i(b, "page"), i(b, "size")), me);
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
            for (JsonObject r : page(replies, 1, i(b, "size"))) sub.add(obj("post", view(r, me)));
            beans.add(obj("post", view(c, me), "posts", sub, "total", replies.size()));
        }
        JsonObject post = view(root, me);
        return obj("detail", obj("post", post, "game", post.get("game"), "posts", beans, "total", comments.size()), "md5", String.valueOf(seq - 1), "common", common());
    }

    // ---- tasks, coins and prizes ----

    /** Where a task group's progress is kept; daily groups start again each day. */
    private String groupKey(int activityType) {
        for (JsonObject g : each(cat, "tasks")) if (i(g, "activityType") == activityType && g.has("daily")) return LocalDate.now() + "/" + activityType + "/";
        return "/" + activityType + "/";
    }

    private void earn(User u, int number, String name, String type) {
        u.coins += "+".equals(type) ? number : -number;
        u.ledger.add(obj("createDt", System.currentTimeMillis(), "name", name, "number", number, "type", type));
    }

    /** TaskInfo: each group with my progress (step: days signed in a row, boxes opened, else tasks claimed), done (isComplete) and claimed (isOffer) flags. */
    private JsonObject tasks(User u, JsonArray offered) {
        JsonArray groups = new JsonArray();
        for (JsonObject group : each(cat, "tasks")) {
            int at = i(group, "activityType"), claimed = 0, total = 0;
            String key = groupKey(at);
            JsonArray items = group.getAsJsonArray("taskVos").deepCopy();
            for (JsonElement item : items) {
                int type = i(item.getAsJsonObject(), "taskType"), step = u.counters.getOrDefault(key + "t" + type, 0);
                for (JsonObject t : each(item.getAsJsonObject(), "taskVos")) {
                    boolean offer = u.claimed.contains(key + i(t, "id"));
                    put(t, obj("type", type, "taskType", type, "step", step, "isComplete", step / (type == 0 ? 60 : 1) >= i(t, "number"),
                            "isOffer", offer, "suppIsComplete", u.claimed.contains(key + "s" + i(t, "id")), "prizes", prizes(t, "prizes"), "prizesSupp", prizes(t, "prizesSupp")));
                    total++;
                    if (offer) claimed++;
                }
            }
            groups.add(obj("activityType", at, "loginTimes", u.loginTimes, "step", at == 6 ? u.counters.getOrDefault(key + "t17", 0) : at == 2 ? u.loginTimes : claimed, "total", total, "taskVos", items));
        }
        long first = l(u.profile, "appfl");
        return obj("tasks", groups, "offerPrizes", offered, "fl", first, "isAfter7", System.currentTimeMillis() - first > 7 * 86400000L, "common", common());
    }

    private static JsonArray prizes(JsonObject task, String key) {
        JsonArray out = new JsonArray();
        if (task.has(key)) for (JsonElement p : task.getAsJsonArray(key)) out.add(obj("parameter", p));
        return out;
    }

    /** Finds a task by id: {its group, the task with its item's taskType}. */
    private JsonObject[] task(int id) {
        for (JsonObject g : each(cat, "tasks"))
            for (JsonObject item : each(g, "taskVos"))
                for (JsonObject t : each(item, "taskVos")) if (i(t, "id") == id) return new JsonObject[]{g, with(t, "taskType", item.get("taskType"))};
        throw new Fail(1, "任务不存在");
    }

    /** Grants a task's prizes (key holds "/s" for its extra prizes) and notes the claim. */
    private void claim(User u, JsonObject[] found, String key, JsonArray offered) {
        u.claimed.add(key);
        int n = 0;
        for (JsonElement p : found[1].getAsJsonArray(key.contains("/s") ? "prizesSupp" : "prizes")) n += p.getAsInt();
        earn(u, n, s(found[1], "name"), "+");
        offered.add(obj("parameter", n, "activityType", found[0].get("activityType")));
    }

    /** Counts a finished task or event: sign-in (2), box (17), play or browse seconds (0, 15) or one more of its type; taskId claims its extra prize. */
    private JsonObject complete(User u, JsonObject b) {
        int type = i(b, "taskType");
        JsonArray offered = new JsonArray();
        if (b.has("taskId")) {
            JsonObject[] found = task(i(b, "taskId"));
            String key = groupKey(i(found[0], "activityType"));
            if (!u.claimed.contains(key + i(b, "taskId")) || !found[1].has("prizesSupp")) throw new Fail(1, "没有可再领的奖励");
            if (u.claimed.contains(key + "s" + i(b, "taskId"))) throw new Fail(1, "奖励已领取");
            claim(u, found, key + "s" + i(b, "taskId"), offered);
        } else if (type == 2) {
            if (LocalDate.now().toString().equals(u.signDay)) throw new Fail(1, "今天已经签到过了");
            sign(u);
        } else if (type == 17) {
            JsonObject box = null;
            for (JsonObject g : each(cat, "tasks")) if (i(g, "activityType") == 6) box = each(each(g, "taskVos").get(0), "taskVos").get(0);
            int step = u.counters.getOrDefault(groupKey(6) + "t17", 0);
            if (step >= box.getAsJsonArray("prizes").size()) throw new Fail(1, "今天的宝箱已经开完了");
            u.counters.put(groupKey(6) + "t17", step + 1);
            earn(u, box.getAsJsonArray("prizes").get(step).getAsInt(), s(box, "name"), "+");
            offered.add(obj("parameter", box.getAsJsonArray("prizes").get(step), "activityType", 6));
        } else {
            int add = type == 0 ? i(b, "gameSeconds") : 1;
            // The forum's browse timer (15) reports once it has counted its task's number of seconds.
            if (type == 15)
                for (JsonObject g : each(cat, "tasks"))
                    for (JsonObject item : each(g, "taskVos")) if (i(item, "taskType") == 15) add = i(each(item, "taskVos").get(0), "number");
            if (type == 0 && i(b, "gameId") > 0) u.played.merge(i(b, "gameId"), add, Integer::sum);
            for (JsonObject g : each(cat, "tasks")) u.counters.merge(groupKey(i(g, "activityType")) + "t" + type, add, Integer::sum);
            JsonObject pt = cat.getAsJsonObject("pieceTask");
            if (type == i(pt, "taskType") && u.counters.merge("pieces", 1, Integer::sum) % i(pt, "number") == 0) piece(u);
        }
        for (JsonObject g : filter(each(cat, "tasks"), g -> g.has("auto"))) {
            String key = groupKey(i(g, "activityType"));
            for (JsonObject item : each(g, "taskVos"))
                for (JsonObject t : each(item, "taskVos"))
                    if (u.counters.getOrDefault(key + "t" + i(item, "taskType"), 0) >= i(t, "number") && !u.claimed.contains(key + i(t, "id")))
                        claim(u, new JsonObject[]{g, t}, key + i(t, "id"), offered);
        }
        return tasks(u, offered);
    }

    /** Signs today in: the run of days goes on from yesterday, else (or after 30 days) starts again. */
    private void sign(User u) {
        if (!LocalDate.now().minusDays(1).toString().equals(u.signDay) || u.loginTimes >= 30) {
            u.loginTimes = 0;
            u.claimed.removeIf(c -> c.startsWith(groupKey(2)));
        }
        u.signDay = LocalDate.now().toString();
        u.counters.put(groupKey(2) + "t2", ++u.loginTimes);
    }

    /** Gives one puzzle piece: the scarcest position of the first prize not yet complete. */
    private void piece(User u) {
        for (JsonObject prize : each(cat, "piecePrizes")) {
            int[] counts = u.pieces.computeIfAbsent(i(prize, "id"), k -> new int[i(prize, "pieces")]);
            int min = 0;
            for (int n = 1; n < counts.length; n++) if (counts[n] < counts[min]) min = n;
            if (counts[min] > 0) continue;
            counts[min]++;
            message(u, "获得碎片", "你获得了一块" + s(prize, "name") + "碎片（" + (min + 1) + "/" + counts.length + "）", 1);
            return;
        }
    }

    private JsonObject pieces(User u) {
        JsonArray prizes = new JsonArray();
        for (JsonObject prize : each(cat, "piecePrizes")) {
            int[] counts = u.pieces.getOrDefault(i(prize, "id"), new int[i(prize, "pieces")]);
            JsonArray pieces = new JsonArray();
            for (int n = 0; n < counts.length; n++) pieces.add(obj("id", i(prize, "id") * 100 + n, "position", n, "count", counts[n]));
            prizes.add(with(prize, "pieces", pieces));
        }
        JsonObject pt = cat.getAsJsonObject("pieceTask");
        return obj("prizes", prizes, "task", obj("name", pt.get("name"), "currentNumber", u.counters.getOrDefault("pieces", 0) % i(pt, "number"), "number", pt.get("number")), "common", common());
    }

    /** Turns a full set of pieces into the prize in my bag; a repeated serial number changes nothing. */
    private JsonObject receivePrize(User u, JsonObject b) {
        String serial = s(b, "serialNumber");
        if (u.serials.contains(serial)) return common();
        List<JsonObject> found = filter(each(cat, "piecePrizes"), x -> i(x, "id") == i(b, "prizeId"));
        int[] counts = found.isEmpty() ? null : u.pieces.get(i(b, "prizeId"));
        for (int n = 0; counts != null && n < counts.length; n++) if (counts[n] == 0) counts = null;
        if (counts == null) throw new Fail(1, "碎片还没集齐");
        JsonObject prize = found.get(0);
        if (i(prize, "type") == 2 && (s(b, "receiveName") == null || s(b, "receiveMobile") == null || s(b, "receiveAddressDetail") == null)) throw new Fail(1, "请填写收货信息");
        for (int n = 0; n < counts.length; n++) counts[n]--;
        u.serials.add(serial);
        JsonObject item = obj("id", seq++, "prizeId", prize.get("id"), "isUse", false, "expireDate", 0, "createDt", System.currentTimeMillis());
        for (String k : new String[]{"name", "type", "smallImage", "bigImage"}) item.add(k, prize.get(k));
        for (String k : new String[]{"receiveName", "receiveMobile", "receiveAddressDetail"}) item.add(k, b.get(k));
        u.prizes.add(item);
        message(u, "领奖成功", "你已领取" + s(prize, "name") + (i(prize, "type") == 2 ? "，将寄往：" + s(b, "receiveAddressDetail") : "，已放入背包"), 0);
        return common();
    }

    private int exchanged(User u, String code, boolean today) {
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return filter(u.orders, o -> code.equals(s(o, "goodCode")) && (!today || l(o, "createDt") >= dayStart)).size();
    }

    private JsonObject exchange(User u, JsonObject b) {
        JsonObject good = null;
        for (JsonObject t : each(cat, "goods")) for (JsonObject g : each(t, "goods")) if (s(g, "goodCode").equals(s(b, "skuCode"))) good = g;
        if (good == null) throw new Fail(1, "商品不存在");
        if (i(good, "limitPerson") > 0 && exchanged(u, s(good, "goodCode"), false) >= i(good, "limitPerson")) throw new Fail(1, "已达到每人限兑次数");
        if (i(good, "limitDay") > 0 && exchanged(u, s(good, "goodCode"), true) >= i(good, "limitDay")) throw new Fail(1, "今天已兑换过了");
        if (u.coins < i(good, "coinNumber")) throw new Fail(1, "红包币不足");
        earn(u, i(good, "coinNumber"), "兑换" + s(good, "name") + s(good, "goodValue"), "-");
        long now = System.currentTimeMillis();
        JsonObject order = obj("id", (int) seq, "orderId", "EX" + now + (seq++), "did", u.did, "img", good.get("goodImg"), "number", 1, "state", 0, "createDt", now, "updateDt", now);
        for (String k : new String[]{"goodCode", "name", "goodDesc", "goodsType", "coinNumber"}) order.add(k, good.get(k));
        for (String k : new String[]{"phone", "userName", "province", "address", "remark"}) order.add(k, b.get(k));
        u.orders.add(order);
        message(u, "兑换订单已提交", "订单" + s(order, "orderId") + "：" + s(good, "name") + s(good, "goodValue") + "，正在处理", 0);
        return order;
    }

    /** A message to the user; type 1 (business 1) opens the puzzle page. */
    private void message(User u, String title, String content, int type) {
        u.msgs.add(obj("id", seq++, "title", title, "intro", content, "content", content, "createDt", System.currentTimeMillis(), "isRead", false, "type", type, "businessType", type));
    }

    /** Coins earned in a week: 0 this week, 1 the week before. */
    private int points(User u, int weeksAgo) {
        LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1).minusWeeks(weeksAgo);
        long from = monday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), to = monday.plusWeeks(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int n = 0;
        for (JsonObject x : filter(u.ledger, x -> "+".equals(s(x, "type")) && l(x, "createDt") >= from && l(x, "createDt") < to)) n += i(x, "number");
        return n;
    }

    /** Ranks all users by score into out[listKey] (top 50) and out[myKey]. */
    private JsonObject rank(User me, JsonObject out, String listKey, String myKey, ToIntFunction<User> score, BiFunction<User, Integer, JsonObject> row) {
        List<User> list = new ArrayList<>(users.values());
        list.sort(Comparator.comparingInt(u -> -score.applyAsInt(u)));
        JsonArray rows = new JsonArray();
        for (int n = 0; n < list.size(); n++) {
            JsonObject r = row.apply(list.get(n), n + 1);
            put(r, obj("rank", n + 1, "did", list.get(n).did, "head", list.get(n).profile.get("head"), "followFlag", me.follows.contains(list.get(n).did)));
            if (n < 50) rows.add(r);
            if (list.get(n) == me) out.add(myKey, r);
        }
        out.add(listKey, rows);
        return out;
    }

    // ---- close relations ----

    /** Relations of u that are asked for (state 0, or 1 to the one who asked) or agreed (2), each as seen from u. */
    private List<JsonObject> closes(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : filter(closes, c -> (i(c, "state") == 0 || i(c, "state") == 2) && (u.did.equals(s(c, "did")) || u.did.equals(s(c, "closeDid"))))) {
            User other = users.get(u.did.equals(s(c, "did")) ? s(c, "closeDid") : s(c, "did"));
            out.add(put(with(c, "days", (System.currentTimeMillis() - l(c, "createDt")) / 86400000L + 1), obj("did", u.did, "closeDid", other.did, "nickName", other.profile.get("nickName"), "head", other.profile.get("head"),
                    "state", i(c, "state") == 0 && u.did.equals(s(c, "did")) ? 1 : i(c, "state"))));
        }
        return out;
    }

    /**
     * Applies for a relation of the given type (0, paid in coins), or agrees to (2) or refuses (3)
     * one asked of me, cancels my own request (4) or ends an agreed one (5); refused and cancelled
     * requests give the coins back. The change is told in the chat room when one is given.
     */
    private JsonObject closeUpdate(User me, User other, int type, int state, int room) {
        boolean mine = state == 0 || state == 4;
        User asker = mine ? me : other, asked = mine ? other : me;
        List<JsonObject> found = filter(closes, c -> asker.did.equals(s(c, "did")) && asked.did.equals(s(c, "closeDid")) && i(c, "state") == (state == 5 ? 2 : 0));
        if (state == 5 && found.isEmpty()) found = filter(closes, c -> me.did.equals(s(c, "did")) && other.did.equals(s(c, "closeDid")) && i(c, "state") == 2);
        JsonObject close;
        if (state == 0) {
            if (other == me) throw new Fail(1, "不能和自己建立关系");
            if (!found.isEmpty()) throw new Fail(1, "已经申请过了");
            List<JsonObject> types = filter(each(cat, "closeTypes"), t -> i(t, "type") == type);
            if (types.isEmpty()) throw new Fail(1, "关系类型不存在");
            if (me.coins < i(types.get(0), "price")) throw new Fail(1, "红包币不足");
            earn(me, i(types.get(0), "price"), "申请" + s(types.get(0), "typeName"), "-");
            closes.add(close = obj("id", seq++, "did", me.did, "closeDid", other.did, "type", type, "typeName", types.get(0).get("typeName"), "price", types.get(0).get("price"), "createDt", System.currentTimeMillis()));
        } else if (found.isEmpty() || state < 2 || state > 5) {
            throw new Fail(1, "没有这个关系申请");
        } else {
            close = found.get(0);
            if (state == 3 || state == 4) earn(users.get(s(close, "did")), i(close, "price"), "退回" + s(close, "typeName"), "+");
        }
        close.addProperty("state", state);
        close.addProperty("updateDt", System.currentTimeMillis());
        if (room >= 0) {
            User from = users.get(s(close, "did")), to = users.get(s(close, "closeDid"));
            chat.add(obj("id", seq++, "chatRoomId", room, "did", me.did, "dt", System.currentTimeMillis(), "isRobot", true, "robotType", 4, "chatClose",
                    obj("did", from.did, "nickName", from.profile.get("nickName"), "head", from.profile.get("head"), "closeDid", to.did, "closeNickName", to.profile.get("nickName"),
                            "closeHead", to.profile.get("head"), "closeType", close.get("type"), "typeName", close.get("typeName"), "closeState", state)));
        }
        return obj("status", state, "common", common());
    }

    // ---- chat rooms ----

    private JsonObject robot(int room) {
        List<JsonObject> found = filter(each(cat, "robots"), r -> i(r, "room") == room);
        return found.isEmpty() ? null : found.get(0);
    }

    private int luck(User u) {
        int n = 0;
        for (JsonObject m : filter(chat, m -> u.did.equals(s(m, "for")) && m.has("chatLucky"))) n += i(m.getAsJsonObject("chatLucky"), "base");
        return n;
    }

    private static boolean seenBy(JsonObject message, User me) {
        return !message.has("for") || me.did.equals(s(message, "for"));
    }

    /**
     * The rooms with my unread and @ counts after the last ids the app saw ({"roomId": lastId}),
     * and the latest message I see in each: its sender and its text, else what it holds as the
     * app's reply preview names it.
     */
    private JsonObject rooms(User me, JsonObject seen) {
        List<JsonObject> unread = filter(chat, m -> seen.has(s(m, "chatRoomId")) && l(m, "id") > l(seen, s(m, "chatRoomId")) && !me.did.equals(s(m, "did")) && seenBy(m, me));
        Predicate<JsonObject> atMe = m -> String.valueOf(s(m, "atDids")).contains(me.did);
        JsonArray rooms = new JsonArray();
        for (JsonObject r : each(cat, "chatRooms")) {
            List<JsonObject> here = filter(unread, m -> i(m, "chatRoomId") == i(r, "id")), all = filter(chat, m -> i(m, "chatRoomId") == i(r, "id") && seenBy(m, me));
            JsonObject room = put(r.deepCopy(), obj("unReadNum", here.size(), "atNum", filter(here, atMe).size()));
            if (!all.isEmpty()) {
                JsonObject last = all.get(all.size() - 1);
                User from = users.get(s(last, "did"));
                Predicate<String> has = k -> !String.valueOf(s(last, k)).matches("null|");
                put(room, obj("latestUserName", from == null ? last.get("nickname") : from.profile.get("nickName"),
                        "latestUserMsg", has.test("text") ? s(last, "text") : has.test("images") ? "[图片]" : has.test("videos") ? "[视频]" : "[未知消息]"));
            }
            rooms.add(room);
        }
        return obj("unReadNum", unread.size(), "atNum", filter(unread, atMe).size(), "chatRoots", rooms, "common", common());
    }

    private JsonObject messages(User me, int room, long after) {
        List<JsonObject> list = filter(chat, m -> i(m, "chatRoomId") == room && l(m, "id") > after && seenBy(m, me));
        if (after <= 0 && list.size() > 30) list = list.subList(list.size() - 30, list.size());
        JsonArray out = new JsonArray(), atIds = new JsonArray(), robots = new JsonArray();
        for (JsonObject m : list) {
            User from = users.get(s(m, "did"));
            out.add(from == null ? m : with(with(m, "nickname", from.profile.get("nickName")), "head", from.profile.get("head")));
            if (String.valueOf(s(m, "atDids")).contains(me.did)) atIds.add(m.get("id"));
        }
        JsonObject robot = robot(room);
        if (robot != null) robots.add(with(robot, "remainCount", Math.max(0, i(robot, "interactLimit") - me.counters.getOrDefault(LocalDate.now() + "robot" + i(robot, "id"), 0))));
        return obj("messages", out, "atMsgIds", atIds, "robots", robots, "common", common());
    }

    /** Stores my message; a robot's keyword in its room draws my luck as the robot's answer (robotType 3, chatLucky), past its daily limit a text (robotType 0). */
    private JsonObject say(User me, JsonObject b) {
        int room = i(b, "chatRoomId");
        List<JsonObject> found = filter(each(cat, "chatRooms"), r -> i(r, "id") == room);
        if (found.isEmpty()) throw new Fail(1, "聊天室不存在");
        if (found.get(0).get("isShutUp").getAsBoolean()) throw new Fail(1, "聊天室已禁言");
        if (s(b, "text") == null && s(b, "images") == null && s(b, "videos") == null && !b.has("gameId")) throw new Fail(1, "内容不能为空");
        JsonObject m = obj("id", seq++, "chatRoomId", room, "did", me.did, "dt", System.currentTimeMillis(), "isRobot", false);
        for (String k : new String[]{"text", "images", "videos", "atDids"}) m.add(k, b.get(k));
        if (s(b, "reMsg") != null) m.add("returnMsg", JsonParser.parseString(s(b, "reMsg")));
        if (i(b, "gameId") > 0) m.add("gameVo", game(i(b, "gameId")));
        chat.add(m);
        JsonObject robot = robot(room);
        if (robot != null && s(robot, "interactKeyword").equals(s(b, "text"))) {
            boolean over = me.counters.merge(LocalDate.now() + "robot" + i(robot, "id"), 1, Integer::sum) > i(robot, "interactLimit");
            // The luck number is drawn at random from 1 to 100 on each keyword message; its colour
            // index is base × colours / 101, so with 3 colours 1 to 33 pick the first, 34 to 67
            // the second and 68 to 100 the third.
            int base = 1 + random.nextInt(100);
            JsonArray colors = robot.getAsJsonArray("colors");
            chat.add(obj("id", seq++, "chatRoomId", room, "did", "robot" + i(robot, "id"), "nickname", robot.get("interactKeyword"), "dt", System.currentTimeMillis(), "isRobot", true,
                    "robotType", over ? 0 : 3, "for", me.did, "returnMsg", m, "text", over ? robot.get("interactLimitText") : null,
                    "chatLucky", over ? null : obj("base", base, "number", String.valueOf(base), "color", colors.get(base * colors.size() / 101), "story", robot.get("story"), "img", robot.get("img"))));
        }
        return messages(me, room, l(b, "messageId"));
    }

    /** {filename, content} of the multipart's file part, looking into nested multiparts too. */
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

    /**
     * The user's state in a reply's common: news since they last loaded their interactions (a
     * follow, like or reply by another player) or listed their messages, and the data's mute.
     */
    private void state(User me, JsonObject common) {
        common.addProperty("hasNewInteraction", !filter(interacts, x -> me.did.equals(s(x, "did")) && l(x, "id") >= me.interactsSeen).isEmpty());
        common.addProperty("hasNewMessage", !filter(me.msgs, m -> l(m, "id") > me.msgsSeen).isEmpty());
        // Mutes are fixed in the catalogue by did; nothing at run time mutes or unmutes a user.
        if (cat.getAsJsonObject("mutes").has(me.did)) common.add("shutUp", cat.getAsJsonObject("mutes").get(me.did));
    }

    private double money(int coins) {
        return coins / cat.get("coinRate").getAsDouble();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) if (kv[n + 1] != null) o.add((String) kv[n], kv[n + 1] instanceof JsonElement ? (JsonElement) kv[n + 1] : GSON.toJsonTree(kv[n + 1]));
        return o;
    }

    private static JsonObject put(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) to.add(e.getKey(), e.getValue());
        return to;
    }

    /** A copy of o with k set to v. */
    private static JsonObject with(JsonObject o, String k, Object v) {
        JsonObject copy = o.deepCopy();
        copy.add(k, obj(k, v).get(k));
        return copy;
    }

    private static List<JsonObject> each(JsonObject o, String k) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(k)) list.add(e.getAsJsonObject());
        return list;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : list) if (which.test(x)) out.add(x);
        return out;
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
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&"))
            if (kv.indexOf('=') > 0) q.put(URLDecoder.decode(kv.substring(0, kv.indexOf('=')), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), StandardCharsets.UTF_8));
        return q;
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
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
