// Stands in for the ad SDK's server (the SSP): ad strategy, own-engine ads, statistics and monitor pings.
package adserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * getad/request/adOriginHandle answers the networks of the strategy named by the request's first
 * known id ("ids"), else "default"; getad/request/adEngineHandle answers the creative of the slot
 * ("sposid"); stat/... and monitor/... pings are counted by path and kept with their parameters;
 * img/... is a small PNG. The
 * networks, slots and creatives come from ads.json, where "{base}" stands for this server's URL.
 */
public class AdServer {

    /** Pings received, by path without the leading "/" (e.g. "stat/ikanstat/exposure"). */
    public static final Map<String, AtomicInteger> pings = new ConcurrentHashMap<>();
    /** Each ping's parameters, with its path under "path", in the order they came. */
    public static final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    private static JsonObject data;

    /** Starts the server on 127.0.0.1 (port 0: a free one) and returns its port. */
    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/java/adserver/ads.json")),
                StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        server.createContext("/", AdServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** The number of pings received on a path. */
    public static int count(String path) {
        AtomicInteger n = pings.get(path);
        return n == null ? 0 : n.get();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> params = decode(exchange.getRequestURI().getRawQuery());
        params.putAll(decode(new String(body, StandardCharsets.UTF_8)));
        String type = "application/json";
        byte[] answer;
        if (path.equals("getad/request/adOriginHandle")) {
            JsonObject strategy = new JsonObject();
            strategy.addProperty("crequestid", params.get("crequestid"));
            strategy.add("data", strategy(params.getOrDefault("ids", "")));
            answer = strategy.toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("getad/request/adEngineHandle")) {
            JsonArray ads = new JsonArray();
            JsonElement ad = data.getAsJsonObject("ads").get(String.valueOf(params.get("sposid")));
            if (ad != null) {
                ad = ad.deepCopy();
                ad.getAsJsonObject().addProperty("crequestid", params.get("crequestid"));
                ads.add(ad);
            }
            JsonObject engine = new JsonObject();
            engine.add("data", ads);
            answer = engine.toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("img/")) {
            type = "image/png";
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            answer = png.toByteArray();
        } else {
            pings.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
            params.put("path", path);
            reports.add(params);
            answer = "{}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The networks of the first strategy named in the comma list of ids, else of "default". */
    private static JsonArray strategy(String ids) {
        JsonObject strategies = data.getAsJsonObject("strategies");
        for (String id : ids.split(",")) {
            if (strategies.has(id)) {
                return strategies.getAsJsonArray(id);
            }
        }
        return strategies.getAsJsonArray("default");
    }

    /**
     * Reads "k=v&..." pairs; the SDK's encoded query (QueryCodec: "p=" + the query's UTF-8 bytes
     * in URL-safe Base64 without padding) is read back into its pairs.
     */
    private static Map<String, String> decode(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (key.equals("p")) {
                params.putAll(decode(new String(Base64.getUrlDecoder().decode(value), StandardCharsets.UTF_8)));
            } else {
                params.put(key, value);
            }
        }
        return params;
    }
}
