package com.obmetra.sportft.bet365;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Test helper: serves fixed bodies on loopback and waits for xUtils callbacks on the main looper. */
public class Loopback {
    public static final int PORT = 8365;

    /** Serves body at path on the port that R.string.update_url names. */
    public static HttpServer serve(String path, String type, byte[] body) throws Exception {
        return serve(HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0), path, type, body);
    }

    /** Starts server serving body at path. */
    public static HttpServer serve(HttpServer server, String path, String type, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static HttpServer serve(String path, String type, String body) throws Exception {
        return serve(path, type, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Idles the paused main looper until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }
}
