/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
 * that answers every endpoint the app calls (POST api/<name>, form-encoded, with the apikey), the
 * payment page and the four text pages (GET), and the pictures its data names. Its work and state
 * are in Store. Started by tests in-process, or by itself:
 *   mvn -q test-compile exec:java -Dexec.mainClass=backend.StandInBackend -Dexec.classpathScope=test -Dexec.args=8080
 * The app reaches it when the system property zobs.server names it (see ApiClient).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInBackend {

    private final HttpServer server;
    private final Store store;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private StandInBackend(JSONObject seed, int port) throws IOException, JSONException {
        store = new Store(seed, this::log);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        log("stand-in backend on " + url());
    }

    /** The seed data, read anew on each call so that every server starts from it. */
    public static JSONObject seed() throws IOException, JSONException {
        return new JSONObject(new String(resource("seed.json"), StandardCharsets.UTF_8));
    }

    /** Serves seed on 127.0.0.1:port; port 0 takes a free one. */
    public static StandInBackend start(JSONObject seed, int port) throws IOException, JSONException {
        return new StandInBackend(seed, port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** What the server has written to its log so far, one-time codes among it. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInBackend backend = start(seed(), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Point the app at it with -D" + "zobs.server=" + backend.url());
        Thread.currentThread().join();
    }

    private void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/api/") && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> form = form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
                if (!store.apiKey().equals(form.get("apikey"))) {
                    send(exchange, 401, "application/json", "{\"error\":\"wrong apikey\"}");
                    return;
                }
                send(exchange, 200, "application/json; charset=utf-8", api(path.substring(5), form));
            } else if (path.equals("/api/wallet_inc")) {
                // The payment page that the app opens in a browser; its amount is in rials.
                store.increaseWallet(query.get("user_id"), Long.parseLong(query.get("wallet_inc")) / 10);
                send(exchange, 200, "text/html; charset=utf-8",
                        "<html><body dir=\"rtl\"><p>پرداخت با موفقیت انجام شد</p></body></html>");
            } else if (path.startsWith("/api/")) {
                send(exchange, 200, "text/html; charset=utf-8", store.page(path.substring(5)));
            } else {
                byte[] picture = path.startsWith("/pics/") ? resource(path.substring(1)) : null;
                if (picture == null) {
                    throw new Store.NotFound(path);
                }
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, picture.length);
                exchange.getResponseBody().write(picture);
                exchange.close();
            }
        } catch (Store.NotFound e) {
            send(exchange, 404, "text/plain", "not found: " + e.getMessage());
        } catch (JSONException | RuntimeException e) {
            send(exchange, 400, "text/plain", "bad request: " + e);
        }
    }

    private String api(String name, Map<String, String> form) throws JSONException, Store.NotFound {
        String user = form.get("user_id");
        switch (name) {
            case "sendotp":
                return store.sendOtp(form.get("phone")).toString();
            case "verifyuser":
                return store.verifyUser(form.get("phone"), form.get("otp")).toString();
            case "viewcity":
                return store.viewCity(form.get("parent_id")).toString();
            case "change_city":
                return store.changeCity(user, form.get("city_id")).toString();
            case "checkversion":
                return store.checkVersion(form.get("version")).toString();
            case "homepage":
                return store.homepage(user).toString();
            case "searchdr":
                return store.searchDoctors(form.get("name"), form.get("page")).toString();
            case "filter":
                return store.filter(form.get("category_id"), form.get("gender"), form.get("sortname"),
                        form.get("page")).toString();
            case "drinfo":
                return store.doctorInfo(user, form.get("dr_id")).toString();
            case "drlike":
                return store.like(form.get("dr_id"), user).toString();
            case "drmark":
                return store.mark(form.get("dr_id"), user).toString();
            case "user_marks":
                return store.userMarks(user, form.get("page")).toString();
            case "dr_turns":
                return store.doctorTurns(form.get("doctor_id")).toString();
            case "discount":
                return store.discount(form.get("visit"), form.get("code")).toString();
            case "acc_turn":
                return store.bookTurn(form).toString();
            case "show_turns":
                return store.showTurns(user, form.get("page")).toString();
            case "show_turn":
                return store.showTurn(form.get("order_id")).toString();
            case "delete_turn":
                return store.deleteTurn(form.get("order_id")).toString();
            case "tickets":
                return store.addTicket(user, form.get("title"), form.get("description")).toString();
            case "get_tickets":
                return store.tickets(user, form.get("page")).toString();
            case "wallet":
                return store.wallet(user).toString();
            case "wallet_info":
                return store.transactions(user, form.get("page")).toString();
            case "wallet_inc":
                store.increaseWallet(user, Long.parseLong(form.get("wallet_inc")));
                return new JSONObject().toString();
            default:
                throw new Store.NotFound("api " + name);
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A file beside the seed data, or null. */
    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StandInBackend.class.getResourceAsStream("/backend/" + name)) {
            return in == null ? null : read(in);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
