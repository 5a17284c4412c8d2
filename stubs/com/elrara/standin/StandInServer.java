// Stand-in for the servers the app talks to, which can't be had here: the app's own API (/v1/*.json), the shared
// /mobi/v1 API (splash and version config, active report, phone login) and the ad server (/v1/config, /v1/load,
// /v1/report). It listens on 127.0.0.1, keeps real in-memory state (the ids it assigns, the codes it issues, what it
// is sent) and serves the config and ads from stubs/standin-data.json, where {host} stands for its own address, and a
// small generated PNG for any /static/ or /s1/ path. Every request is printed to stdout.
package com.elrara.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class StandInServer {

    private static StandInServer instance;

    /** the config and ads served; a test may change them */
    public final JSONObject data;
    private final Random random = new Random();
    private int nextId = 1;

    /** saved cars by the id given out */
    public final Map<String, Map<String, String>> cars = new ConcurrentHashMap<String, Map<String, String>>();
    /** the remind flag by device */
    public final Map<String, String> remindFlags = new ConcurrentHashMap<String, String>();
    /** login codes issued by phone */
    public final Map<String, String> issuedCodes = new ConcurrentHashMap<String, String>();
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    /** every request: path and parameters */
    public final List<String> requests = new ArrayList<String>();

    /** Starts the server once per process on a free loopback port and points the app's three hosts at it. */
    public static synchronized StandInServer start() throws IOException, JSONException {
        if (instance == null) {
            instance = new StandInServer("stubs/standin-data.json");
        }
        return instance;
    }

    private StandInServer(String dataFile) throws IOException, JSONException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String host = "127.0.0.1:" + server.getAddress().getPort();
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        data = new JSONObject(text.replace("{host}", "http://" + host));
        server.createContext("/", this::handle);
        server.createContext("/static/", this::image);
        server.createContext("/s1/", this::image);
        server.start();
        System.setProperty("carcare.host", host);
        System.setProperty("carcare.api.host", host);
        System.setProperty("carcare.ad.url", "http://" + host);
        System.setProperty("carcare.static.host", host);
        System.out.println("[stand-in] listening on " + host);
    }

    public synchronized List<String> requestsTo(String path) {
        List<String> found = new ArrayList<String>();
        for (String request : requests) {
            if (request.startsWith(path + "?") || request.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        if ("POST".equals(exchange.getRequestMethod())) {
            query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> params = parse(query);
        synchronized (this) {
            requests.add(path + (query == null ? "" : "?" + URLDecoder.decode(query, "UTF-8")));
        }
        System.out.println("[stand-in] " + exchange.getRequestMethod() + " " + path + " " + params);
        String body;
        try {
            body = answer(path, params).toString();
        } catch (JSONException e) {
            body = "{\"ret\":500,\"message\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void image(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private synchronized JSONObject answer(String path, Map<String, String> params) throws JSONException {
        switch (path) {
            case "/v1/save_car_info.json":
                String id = String.valueOf(nextId++);
                cars.put(id, params);
                return ok(new JSONObject().put("id", id));
            case "/v1/car_info_del.json":
                if (params.get("id") == null || cars.remove(params.get("id")) == null) {
                    return error(1, "记录不存在");
                }
                return ok(null);
            case "/v1/setting_sync.json":
                remindFlags.put(String.valueOf(params.get("deviceId")), String.valueOf(params.get("remind")));
                return ok(null);
            case "/v1/info_upload.json":
            case "/mobi/v1/report/active.json":
            case "/v1/report":
                return ok(null);
            case "/mobi/v1/config/splash.json":
                JSONObject splash = data.optJSONObject("splash");
                return splash == null || splash.length() == 0 ? ok(null) : ok(splash);
            case "/mobi/v1/config/latest.json":
                return ok(new JSONObject().put("version", data.getJSONObject("latest")));
            case "/mobi/v1/captcha/quick_login.json":
                String code = String.valueOf(100000 + random.nextInt(900000));
                issuedCodes.put(String.valueOf(params.get("phone")), code);
                return ok(null);
            case "/mobi/v1/login/phone.json":
                String issued = issuedCodes.get(String.valueOf(params.get("phone")));
                if (issued == null) {
                    return error(100, "验证码不存在或已过期");
                }
                if (!issued.equals(params.get("code"))) {
                    return error(101, "验证码不正确");
                }
                issuedCodes.remove(params.get("phone"));
                return ok(newAuth(params.get("phone")));
            case "/mobi/v1/auth/exchange.json":
                String phone = tokens.remove(String.valueOf(params.get("auth")));
                return phone == null ? error(1, "登录已失效") : ok(newAuth(phone));
            case "/v1/config":
                return ok(new JSONObject().put("channel", data.getString("adChannel")));
            case "/v1/load":
                return ok(new JSONObject().put("items", loadAds(params)));
            default:
                return error(404, "unknown api " + path);
        }
    }

    private JSONObject newAuth(String phone) throws JSONException {
        String token = Long.toHexString(random.nextLong());
        tokens.put(token, phone);
        return new JSONObject().put("auth", token).put("authLeftTime", 30 * 24 * 3600);
    }

    private JSONArray loadAds(Map<String, String> params) throws JSONException {
        int type = Integer.parseInt(params.get("type"));
        int limit = Integer.parseInt(params.get("limit"));
        JSONArray ads = data.getJSONArray("ads");
        JSONArray items = new JSONArray();
        for (int i = 0; i < ads.length() && items.length() < limit; i++) {
            if (ads.getJSONObject(i).getInt("type") == type) {
                items.put(ads.getJSONObject(i));
            }
        }
        return items;
    }

    private static JSONObject ok(JSONObject payload) throws JSONException {
        JSONObject json = new JSONObject().put("ret", 0);
        return payload == null ? json : json.put("data", payload);
    }

    private static JSONObject error(int ret, String message) throws JSONException {
        return new JSONObject().put("ret", ret).put("message", message);
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }
}
