/*
 * Test support for the Robolectric job tests: runs the gateway stand-in (stubs/src/gateway,
 * fresh state from stubs/seed.json) on a free port and points the SDK at it through the system
 * property b24.gateway.url, which core/RequestAPI honours. Also plain HTTP to the stand-in (bank
 * pay links, state checks), waitFor (idles the main looper until a condition holds), settle
 * (idles it for a while), launchNext (builds the next started activity), an address where nothing
 * answers, and the seed's ids and keys.
 */
package com.jalvorix.b24paymentsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import gateway.GatewayServer;

public final class StandIn {

    public static final String URL_PROPERTY = "b24.gateway.url";
    public static final String REFERER_KEY = "sandbox-referer-key-01";
    /** Key strings the SDK passes to EncryptionUtil: instant/top-up calls, and wallet creation. */
    public static final String HMAC_KEY = "YOUR_HMAC_KEY", API_ENCRYPT_KEY = "YOUR_API_ENCRYPT_KEY";
    /** Customer with three wallets; customer with none (empty state). */
    public static final String CUSTOMER = "CUST-1001", CUSTOMER_EMPTY = "CUST-2002";
    /** USD, default, balance "$ 146.15", 20 transactions (newest TX-1020, oldest TX-1001). */
    public static final String WALLET_DEFAULT = "W-1001";
    public static final int WALLET_DEFAULT_TRANSACTIONS = 20;
    public static final String WALLET_DEFAULT_BALANCE = "$ 146.15";
    public static final String NEWEST_TRANSACTION = "TX-1020";
    /** KHR, active, not default; USD, inactive. */
    public static final String WALLET_KHR = "W-1002", WALLET_INACTIVE = "W-1003";
    /** Unpaid, banks lotus/river/sunrise, success page shown. */
    public static final String CHECKOUT_UNPAID = "CO-1001";
    /** Already paid ("success"). */
    public static final String CHECKOUT_PAID = "CO-1002";
    /** Unpaid, banks river/sunrise, display_success_page false, leaves by REDIRECT_URL. */
    public static final String CHECKOUT_REDIRECT = "CO-1003";
    public static final String REDIRECT_URL = "https://merchant.example/orders/1003/done";
    /** Unpaid KHR checkout, banks lotus/sunrise, payment_link only. */
    public static final String CHECKOUT_KHR = "CO-1004";

    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private final GatewayServer server;

    private StandIn(GatewayServer server) {
        this.server = server;
    }

    public static StandIn start() {
        // Robolectric installs none of the manifest's content providers; a device would install
        // Picasso's, which hands Picasso.get() its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            GatewayServer server = GatewayServer.start(0, Path.of(System.getProperty("basedir", "."), "stubs", "seed.json"));
            System.setProperty(URL_PROPERTY, server.url());
            return new StandIn(server);
        } catch (Exception e) {
            throw new IllegalStateException("gateway stand-in did not start", e);
        }
    }

    public void stop() {
        server.stop();
        System.clearProperty(URL_PROPERTY);
    }

    public String url() {
        return server.url();
    }

    /** Plain GET (e.g. a bank method's pay link); returns the body whatever the status. */
    public String get(String pathOrUrl) {
        return send(HttpRequest.newBuilder(uri(pathOrUrl)).GET().build());
    }

    /** POST of body (a JSON string, or an object Gson writes) with the seed's referer key; returns the envelope. */
    public JsonObject post(String path, Object body) {
        String json = body instanceof String ? (String) body : new Gson().toJson(body);
        return JsonParser.parseString(send(HttpRequest.newBuilder(uri(path))
                .header("X-Referer-Key", REFERER_KEY)
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json)).build())).getAsJsonObject();
    }

    /** Idles the main looper every ~20 ms until the condition holds; fails after ~10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError("interrupted while waiting", e);
            }
        }
    }

    /** Idles the main looper for about the given time, for outcomes that show as nothing changing. */
    public static void settle(long millis) {
        long until = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** An address on this machine where no server listens, so every request to it fails. */
    public static String unreachableUrl() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException("no free port", e);
        }
    }

    /** Waits for the next started activity, checks it is expected and builds it (create, start, resume). */
    public static <T extends Activity> T launchNext(Class<T> expected) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        String started = next[0].getComponent() == null ? String.valueOf(next[0]) : next[0].getComponent().getClassName();
        if (!expected.getName().equals(started)) throw new AssertionError("expected " + expected.getName() + " to start, got " + started);
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    private URI uri(String pathOrUrl) {
        return URI.create(pathOrUrl.matches("^[a-z]+://.*") ? pathOrUrl : server.url() + pathOrUrl.replaceFirst("^/+", ""));
    }

    private static String send(HttpRequest request) {
        try {
            return HTTP.send(request, HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            throw new AssertionError("request to the gateway stand-in failed: " + request.uri(), e);
        }
    }
}
