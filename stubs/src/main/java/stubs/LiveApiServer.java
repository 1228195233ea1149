/*
 * Stand-in for the app's HTTP server behind APIRequest, state in memory: the room's counter and
 * one check-in at a time. Viewers join and check in only through join() and checkIn(), which a
 * test or the start command calls. The streamer counts as one of the room's online users.
 */
package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiveApiServer {

    private final Gson gson = new Gson();
    private final HttpServer server;
    private int viewers;
    private int checkInId;
    private int checkInDuration;
    private int checkInOnline;
    private int checkedIn;
    private boolean checkInRunning;

    public LiveApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/check-in/start", exchange -> answer(exchange, this::startCheckIn));
        server.createContext("/check-in/stats", exchange -> answer(exchange, query -> checkedIn));
        server.createContext("/check-in/stop", exchange -> answer(exchange, this::stopCheckIn));
        server.createContext("/room/counter", exchange -> answer(exchange, query -> counter()));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void join() {
        viewers++;
    }

    /**
     * A viewer checks in; refused when no check-in runs.
     */
    public synchronized boolean checkIn() {
        if (checkInRunning) {
            checkedIn++;
        }
        return checkInRunning;
    }

    public synchronized boolean isCheckInRunning() {
        return checkInRunning;
    }

    private Object startCheckIn(Map<String, String> query) {
        int duration = Integer.parseInt(query.get("duration"));
        if (duration <= 0) {
            throw new HttpError(400);
        }
        if (checkInRunning) {
            throw new HttpError(409);
        }
        checkInId++;
        checkInDuration = duration;
        checkInOnline = viewers;
        checkedIn = 0;
        checkInRunning = true;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", checkInId);
        info.put("duration", checkInDuration);
        info.put("onlineNum", checkInOnline);
        return info;
    }

    private Object stopCheckIn(Map<String, String> query) {
        if (!checkInRunning || Integer.parseInt(query.get("id")) != checkInId) {
            throw new HttpError(404);
        }
        checkInRunning = false;
        Map<String, String> result = new LinkedHashMap<>();
        result.put("id", String.valueOf(checkInId));
        result.put("onlineNum", query.get("onlineNum"));
        result.put("checkedIn", String.valueOf(checkedIn));
        return result;
    }

    private Object counter() {
        Map<String, Object> counter = new LinkedHashMap<>();
        counter.put("online", viewers + 1);
        counter.put("enterNum", viewers);
        return counter;
    }

    private void answer(HttpExchange exchange, Route route) throws IOException {
        int status = 200;
        String body;
        synchronized (this) {
            try {
                body = gson.toJson(route.handle(query(exchange)));
            } catch (HttpError e) {
                status = e.status;
                body = "{}";
            } catch (RuntimeException e) {
                status = 400;
                body = "{}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        return query;
    }

    private interface Route {
        Object handle(Map<String, String> query);
    }

    private static class HttpError extends RuntimeException {
        final int status;

        HttpError(int status) {
            this.status = status;
        }
    }
}
