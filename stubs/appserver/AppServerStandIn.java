/*
 * Stand-in for the app's own server (the "/intf/index" protocol of CrashLogUploader and
 * OtherKt.postData), which can't be had here: a small HTTP server on loopback. It reads each request
 * with the app's own CryptoUtils and answers every action in it from what it holds, which starts as
 * the data file it ships (stubs/appserver/actions.json): the config, upgrade and price list as served
 * answers; the profile, orders and new-user reward stored for the user_id sent, a new visitor profile
 * with a new id (kept) for no id or an unknown one; errno 404 to an action it doesn't know. It keeps
 * what each action sent (crash logs and the rest). The device registration's calls come to
 * /device/activate and /device/sync, and are kept and answered as the actions "device/activate" and
 * "device/sync": an activation gets the device_id held for the device its clientudid and openudid
 * name, or a new one for a device it hasn't seen.
 * It takes no payment: orders stay unpaid.
 * To add a served action, add its answer to the data file.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import crypto.CryptoUtils;

public final class AppServerStandIn implements Closeable {
    private final HttpServer server;
    private final JSONObject answers;
    private final Map<String, List<JSONObject>> received = new ConcurrentHashMap<>();

    /** Serves the shipped data file on a free loopback port. */
    public AppServerStandIn() throws Exception {
        this(new File("stubs/appserver/actions.json"));
    }

    public AppServerStandIn(File dataFile) throws Exception {
        answers = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/intf/index", this::handle);
        server.createContext("/device/", this::handleDevice);
        server.start();
    }

    /** The base URL to point the app at (ByteSizeUtils.baseUrl, or -Dapp.server.url). */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    /**
     * Sets a served answer (for an action, in place of the one it works out) or a table of what the
     * server holds; null takes it back. A paid answer may come only from a test's own call.
     */
    public synchronized void answer(String action, JSONObject answer) throws Exception {
        answers.put(action, answer);
    }

    /** What the app has sent for an action, oldest first. */
    public List<JSONObject> received(String action) {
        return new ArrayList<>(received.getOrDefault(action, new ArrayList<>()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] reply;
        try {
            String data = "";
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (field.startsWith("data=")) {
                    data = URLDecoder.decode(field.substring(5), "UTF-8");
                }
            }
            JSONObject modules = new JSONObject(CryptoUtils.decrypt(CryptoUtils.decode(data), "YOUR_KEY"))
                    .getJSONObject("modules");
            JSONObject out = new JSONObject();
            for (Iterator<String> it = modules.keys(); it.hasNext(); ) {
                String action = it.next();
                out.put(action, respond(action, modules.getJSONObject(action)));
            }
            reply = out.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, status, reply);
    }

    /**
     * The device registration's calls: a GET whose query is encrypted into its data parameter
     * (device.info.UrlUtils.encrypt), or a POST of JSON. The answer is the action's own.
     */
    private void handleDevice(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] reply;
        try {
            String query = exchange.getRequestURI().getRawQuery();
            JSONObject sent = new JSONObject();
            if (query != null && query.startsWith("data=")) {
                String plain = CryptoUtils.decrypt(CryptoUtils.decode(URLDecoder.decode(query.substring(5), "UTF-8")), "YOUR_KEY");
                for (String field : plain.split("&")) {
                    String[] pair = field.split("=", 2);
                    sent.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
                }
            } else {
                sent = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            reply = respond(exchange.getRequestURI().getPath().substring(1), sent).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, status, reply);
    }

    /** Keeps what the action sent; its served answer, the one worked out from what it holds, or errno 404. */
    private synchronized JSONObject respond(String action, JSONObject sent) throws Exception {
        received.computeIfAbsent(action, k -> new CopyOnWriteArrayList<>()).add(sent);
        JSONObject answer = answers.optJSONObject(action);
        if (answer != null) {
            return answer;
        }
        String userId = sent.optString("user_id");
        switch (action) {
            case "userInfo":
                return data(user(userId));
            case "payOrderList":
                JSONArray orders = answers.getJSONObject("orders").optJSONArray(userId);
                return data(orders != null ? orders : new JSONArray());
            case "newUserHongbao":
                JSONObject reward = answers.getJSONObject("rewards").optJSONObject(userId);
                return reward != null ? data(reward) : new JSONObject().put("errno", 1).put("msg", "no reward for " + userId);
            case "device/activate":
                JSONObject devices = answers.getJSONObject("devices");
                String device = sent.optString("clientudid") + "/" + sent.optString("openudid");
                if (!devices.has(device)) {
                    devices.put(device, newId("device"));
                }
                return new JSONObject().put("message", "success").put("device_id", devices.getString(device));
            default:
                return new JSONObject().put("errno", 404).put("msg", "unknown action " + action);
        }
    }

    /** The profile stored under the id, or a new visitor profile under a new id, kept. */
    private JSONObject user(String id) throws Exception {
        JSONObject users = answers.getJSONObject("users");
        JSONObject user = users.optJSONObject(id);
        if (user == null) {
            String newId = newId("user");
            user = new JSONObject(answers.getJSONObject("visitor").toString()).put("id", newId);
            users.put(newId, user);
        }
        return user;
    }

    private String newId(String kind) throws Exception {
        JSONObject next = answers.getJSONObject("next_id");
        long id = next.getLong(kind);
        next.put(kind, id + 1);
        return String.valueOf(id);
    }

    private static JSONObject data(Object data) throws Exception {
        return new JSONObject().put("errno", 0).put("data", data);
    }

    private static void send(HttpExchange exchange, int status, byte[] reply) throws IOException {
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(reply);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
