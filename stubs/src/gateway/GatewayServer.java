/*
 * Stand-in for the payment gateway, which can't be had here. A small HTTP server (JDK
 * com.sun.net.httpserver + Gson) that answers the paths core/RequestAPI calls, in the
 * BaseResponse envelope {code, message, message_kh, data}, from state loaded out of a seed file
 * (stubs/seed.json) and changed in memory by the write calls. Success is "000" for instant/wallet
 * calls and "SUCCESS" for checkout/detail; a wrong X-Referer-Key, unknown id or bad body gets an
 * ERR_* code with English and Khmer messages. Extra paths, not part of the API:
 *   GET bank/pay?tran_no=..&bank=..  what a bank app does once the user has paid: marks the
 *                                    checkout paid (a top-up then credits its wallet)
 *   GET logo/RRGGBB.png              a solid-colour PNG, for the seed's relative logo paths
 * Run: GatewayServer.main(port, seedPath); tests: start(0, seed), url(), stop().
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.jalvorix.b24paymentsdk.utils.helpers.EncryptionUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class GatewayServer {

    private static final String OK = "000", CHECKOUT_OK = "SUCCESS";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MMM dd, yyyy hh:mm a", Locale.ENGLISH);

    /** An error answered in the envelope (HTTP 200, as the SDK reads business errors from the body). */
    private static final class Fail extends RuntimeException {
        final String code, km;
        Fail(String code, String en, String km) { super(en); this.code = code; this.km = km; }
    }

    private final JsonObject state;
    private final HttpServer http;
    private final ExecutorService executor;
    private int seq = 5000;

    private GatewayServer(JsonObject state, HttpServer http, ExecutorService executor) {
        this.state = state;
        this.http = http;
        this.executor = executor;
    }

    /** Starts on the given port (0 = a free one) with fresh state read from the seed file. */
    public static GatewayServer start(int port, Path seed) throws IOException {
        JsonObject state = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "gateway-stand-in");
            t.setDaemon(true);
            return t;
        });
        GatewayServer server = new GatewayServer(state, http, executor);
        http.setExecutor(executor);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/seed.json");
        GatewayServer server = start(port, seed);
        System.out.println("Gateway stand-in listening on " + server.url() + " (seed " + seed + "); Ctrl-C stops it");
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            if (path.startsWith("logo/")) {
                byte[] png = logo(path);
                send(ex, png == null ? 404 : 200, png == null ? "text/plain" : "image/png", png == null ? "no such logo".getBytes() : png);
                return;
            }
            if (path.equals("bank/pay")) {
                String[] reply;
                synchronized (this) { reply = bankPay(query(ex.getRequestURI().getRawQuery())); }
                send(ex, Integer.parseInt(reply[0]), "text/plain; charset=utf-8", reply[1].getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String key = ex.getRequestHeaders().getFirst("X-Referer-Key");
            JsonObject reply;
            try {
                synchronized (this) { reply = api(ex.getRequestMethod() + " " + path, key, body, base); }
            } catch (Fail f) {
                reply = envelope(f.code, f.getMessage(), f.km, null);
            } catch (Exception e) { // malformed JSON, wrong value types
                System.err.println("gateway stand-in: " + path + ": " + e);
                reply = envelope("ERR_BAD_REQUEST", "Invalid request.", "សំណើមិនត្រឹមត្រូវ។", null);
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    // ---- API ----

    private JsonObject api(String route, String refererKey, String rawBody, String base) throws Exception {
        if (refererKey == null || !state.getAsJsonArray("referer_keys").contains(new JsonPrimitive(refererKey)))
            throw new Fail("ERR_NOT_ALLOW", "Invalid referer key.", "Referer key មិនត្រឹមត្រូវ។");
        JsonObject body = rawBody.isBlank() ? new JsonObject() : JsonParser.parseString(rawBody).getAsJsonObject();
        JsonObject data = new JsonObject();
        switch (route) {
            case "GET instant/config":
                data.add("appearance", state.get("appearance"));
                break;
            case "POST instant/payment-methods": {
                JsonArray list = new JsonArray();
                String type = str(body, "type");
                for (JsonElement m : customer(str(body, "customer_sync_code")).getAsJsonArray("payment_methods"))
                    if (type.isEmpty() || type.equals(str(m.getAsJsonObject(), "type"))) list.add(listItem(m.getAsJsonObject(), base));
                data.add("payment_method", list);
                break;
            }
            case "POST instant/payment-method-types": {
                customer(str(body, "customer_sync_code"));
                JsonArray types = new JsonArray();
                for (JsonElement t : state.getAsJsonArray("payment_method_types")) types.add(withLogo(t.getAsJsonObject(), "logo", base));
                data.add("available_payment_method_type", types);
                break;
            }
            case "POST instant/payment-method-detail":
                data = detail(method(str(body, "id")), base);
                break;
            case "POST instant/transactions": {
                JsonObject m = method(str(body, "id"));
                JsonObject pg = body.has("pagination") ? body.getAsJsonObject("pagination") : new JsonObject();
                int page = Math.max(1, pg.has("page") ? pg.get("page").getAsInt() : 1);
                int size = Math.min(100, Math.max(1, pg.has("page_size") ? pg.get("page_size").getAsInt() : 15));
                int total = m.getAsJsonArray("transactions").size();
                JsonArray rows = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) rows.add(transaction(m, i, false, base));
                JsonObject pagination = new JsonObject();
                pagination.addProperty("page", page);
                pagination.addProperty("page_size", size);
                pagination.addProperty("total_items", total);
                pagination.addProperty("total_pages", (total + size - 1) / size);
                data.add("transactions", rows);
                data.add("pagination", pagination);
                break;
            }
            case "POST instant/transaction-detail":
                data = transactionById(str(body, "tran_id"), base);
                break;
            case "POST instant/modify-title": {
                JsonObject req = decrypt(body, "hmac_key");
                String name = str(req, "name").trim();
                if (name.isEmpty()) throw new Fail("ERR_BAD_REQUEST", "The name must not be empty.", "ឈ្មោះមិនអាចទទេបានទេ។");
                method(str(req, "id")).addProperty("title", name);
                break;
            }
            case "POST instant/update-status": {
                JsonObject req = decrypt(body, "hmac_key");
                if (!req.has("inactive")) throw new Fail("ERR_BAD_REQUEST", "Invalid request.", "សំណើមិនត្រឹមត្រូវ។");
                method(str(req, "id")).addProperty("inactive", req.get("inactive").getAsBoolean());
                break;
            }
            case "POST instant/set-default": {
                JsonObject target = method(str(decrypt(body, "hmac_key"), "id"));
                if (target.get("inactive").getAsBoolean()) throw inactive();
                for (JsonElement m : owner(target).getAsJsonArray("payment_methods"))
                    m.getAsJsonObject().addProperty("is_default", m == target);
                break;
            }
            case "POST wallet/create": {
                JsonObject req = decrypt(body, "api_encrypt_key");
                JsonObject customer = customer(str(req, "customer_sync_code"));
                String name = str(req, "account_name").trim(), currency = str(req, "currency");
                if (name.isEmpty()) throw new Fail("ERR_BAD_REQUEST", "The name must not be empty.", "ឈ្មោះមិនអាចទទេបានទេ។");
                if (!state.getAsJsonObject("currencies").has(currency))
                    throw new Fail("ERR_BAD_REQUEST", "Unsupported currency.", "រូបិយប័ណ្ណនេះមិនត្រូវបានគាំទ្រទេ។");
                JsonArray methods = customer.getAsJsonArray("payment_methods");
                int n = ++seq;
                JsonObject w = new JsonObject();
                w.addProperty("id", "W-" + n);
                w.addProperty("title", name);
                w.addProperty("type", "wallet");
                w.addProperty("currency", currency);
                w.addProperty("balance", 0);
                w.addProperty("account_no", String.format("010 %03d %03d", n / 1000, n % 1000));
                w.addProperty("is_default", methods.size() == 0);
                w.addProperty("inactive", false);
                w.addProperty("logo", walletTypeLogo());
                w.add("transactions", new JsonArray());
                methods.add(w);
                data = listItem(w, base);
                break;
            }
            case "POST wallet/top-up": {
                JsonObject req = decrypt(body, "hmac_key");
                JsonObject w = method(str(req, "id"));
                double amount = req.has("amount") ? req.get("amount").getAsDouble() : 0;
                if (w.get("inactive").getAsBoolean()) throw inactive();
                if (!(amount > 0)) throw new Fail("ERR_BAD_REQUEST", "The amount must be greater than zero.", "ចំនួនទឹកប្រាក់ត្រូវតែធំជាងសូន្យ។");
                JsonObject topUp = state.getAsJsonObject("top_up");
                JsonObject c = new JsonObject();
                c.addProperty("tran_no", "TU-" + (++seq));
                c.addProperty("amount", amount);
                c.addProperty("fee", 0);
                c.addProperty("currency", str(w, "currency"));
                c.addProperty("status", "pending");
                c.addProperty("biller", str(topUp, "biller"));
                JsonArray banks = new JsonArray();
                for (JsonElement b : state.getAsJsonArray("banks")) banks.add(str(b.getAsJsonObject(), "id"));
                c.add("banks", banks);
                c.add("display_success_page", topUp.get("display_success_page"));
                c.addProperty("display_fee", false);
                c.addProperty("language", str(topUp, "language"));
                c.addProperty("redirect_url", "");
                c.addProperty("payment_link", "");
                c.addProperty("tran_date", LocalDateTime.now().format(DATE));
                c.addProperty("wallet_id", str(w, "id"));
                state.getAsJsonArray("checkouts").add(c);
                JsonObject reply = new JsonObject();
                reply.addProperty("tran_id", str(c, "tran_no"));
                data.addProperty("encrypted", EncryptionUtil.encryptHMACAES(reply.toString(), str(state.getAsJsonObject("encryption"), "hmac_key")));
                break;
            }
            case "POST checkout/detail":
                return envelope(CHECKOUT_OK, "Success", "ជោគជ័យ", checkoutDetail(checkout(str(body, "tran_no")), base));
            default:
                throw new Fail("ERR_NOT_FOUND", "Unknown request " + route + ".", "រកមិនឃើញសំណើនេះទេ។");
        }
        return envelope(OK, "Success", "ជោគជ័យ", data);
    }

    /** GET bank/pay: marks the checkout paid by that bank; a top-up credits its wallet and is recorded on it. */
    private String[] bankPay(Map<String, String> q) {
        JsonObject c;
        try { c = checkout(q.getOrDefault("tran_no", "")); } catch (Fail f) { return new String[] {"404", f.getMessage()}; }
        String bankId = q.getOrDefault("bank", "");
        if (!c.getAsJsonArray("banks").contains(new JsonPrimitive(bankId))) return new String[] {"404", "Bank " + bankId + " is not offered for " + str(c, "tran_no") + "."};
        if ("success".equals(str(c, "status"))) return new String[] {"409", str(c, "tran_no") + " is already paid."};
        JsonObject bank = bank(bankId);
        c.addProperty("status", "success");
        c.addProperty("bank_ref", "BR-" + (++seq));
        c.addProperty("paid_by", bankId);
        if (c.has("wallet_id")) {
            JsonObject w = method(str(c, "wallet_id"));
            double amount = c.get("amount").getAsDouble();
            w.addProperty("balance", round(w.get("balance").getAsDouble() + amount, str(w, "currency")));
            JsonObject t = new JsonObject();
            t.addProperty("tran_id", "TX-" + (++seq));
            t.addProperty("tran_no", str(c, "tran_no"));
            t.addProperty("tran_type", "wallet_topup");
            t.addProperty("amount", amount);
            t.addProperty("bank", bankId);
            t.addProperty("tran_date", LocalDateTime.now().format(DATE));
            t.addProperty("ref_no", str(c, "bank_ref"));
            JsonArray txs = new JsonArray(); // newest first
            txs.add(t);
            txs.addAll(w.getAsJsonArray("transactions"));
            w.add("transactions", txs);
        }
        return new String[] {"200", "Paid " + str(c, "tran_no") + " with " + str(bank, "name") + "."};
    }

    // ---- views ----

    private JsonObject listItem(JsonObject m, String base) {
        String balance = money(m.get("balance").getAsDouble(), str(m, "currency"), "");
        JsonObject o = new JsonObject();
        o.addProperty("id", str(m, "id"));
        o.addProperty("title", str(m, "title"));
        o.addProperty("sub_title", "Balance " + balance);
        o.addProperty("sub_title_kh", "សមតុល្យ " + balance);
        o.addProperty("logo", resolve(base, str(m, "logo")));
        o.addProperty("status", m.get("inactive").getAsBoolean() ? "inactive" : "active");
        o.addProperty("type", str(m, "type"));
        o.addProperty("is_default", m.get("is_default").getAsBoolean());
        return o;
    }

    private JsonObject detail(JsonObject m, String base) {
        String currency = str(m, "currency");
        JsonObject o = new JsonObject();
        o.addProperty("id", str(m, "id"));
        o.addProperty("title", str(m, "title"));
        o.addProperty("balance", m.get("balance").getAsDouble());
        o.addProperty("amount_display", money(m.get("balance").getAsDouble(), currency, ""));
        o.addProperty("currency", currency);
        o.addProperty("currency_code", currency);
        o.addProperty("currency_symbol", str(state.getAsJsonObject("currencies").getAsJsonObject(currency), "symbol"));
        o.addProperty("account_no", str(m, "account_no"));
        o.addProperty("logo", resolve(base, str(m, "logo")));
        o.addProperty("type", str(m, "type"));
        o.addProperty("is_default", m.get("is_default").getAsBoolean());
        o.addProperty("inactive", m.get("inactive").getAsBoolean());
        return o;
    }

    /** Row (or, with full, detail) of transaction i of method m; balances are walked back from the current one. */
    private JsonObject transaction(JsonObject m, int index, boolean full, String base) {
        JsonArray txs = m.getAsJsonArray("transactions");
        String currency = str(m, "currency");
        double ending = m.get("balance").getAsDouble();
        for (int i = 0; i < index; i++) ending = round(ending - effect(txs.get(i).getAsJsonObject()), currency);
        double opening = round(ending - effect(txs.get(index).getAsJsonObject()), currency);
        JsonObject t = txs.get(index).getAsJsonObject();
        boolean topUp = "wallet_topup".equals(str(t, "tran_type"));
        double amount = t.get("amount").getAsDouble(), fee = t.has("fee") ? t.get("fee").getAsDouble() : 0;
        JsonObject bank = topUp ? bank(str(t, "bank")) : new JsonObject();
        String from = topUp ? str(bank, "name") : str(m, "title"), to = topUp ? str(m, "title") : str(t, "paid_to");
        String logo = resolve(base, topUp ? str(bank, "logo") : "");
        JsonObject o = new JsonObject();
        o.addProperty("tran_id", str(t, "tran_id"));
        o.addProperty("tran_no", str(t, "tran_no"));
        o.addProperty("tran_type", str(t, "tran_type"));
        o.addProperty("total_amount_display", money(amount + fee, currency, topUp ? "+ " : "- "));
        o.addProperty("payment_from", from);
        o.addProperty("paid_to", to);
        o.addProperty("description_en", topUp ? "Top up from " + from : "Payment to " + to);
        o.addProperty("description_km", topUp ? "បញ្ចូលទឹកប្រាក់ពី " + str(bank, "name_kh") : "ទូទាត់ទៅ " + to);
        o.addProperty("tran_date", str(t, "tran_date"));
        o.addProperty("status", t.has("status") ? str(t, "status") : "success");
        if (!full) {
            o.addProperty("logo_url", logo);
            return o;
        }
        o.addProperty("logo", logo);
        o.addProperty("currency", currency);
        o.addProperty("original_amount", amount);
        o.addProperty("original_amount_display", money(amount, currency, ""));
        o.addProperty("fee", fee);
        o.addProperty("fee_display", money(fee, currency, ""));
        o.addProperty("total_amount", round(amount + fee, currency));
        o.addProperty("opening_balance", opening);
        o.addProperty("opening_balance_display", money(opening, currency, ""));
        o.addProperty("ending_balance", ending);
        o.addProperty("ending_balance_display", money(ending, currency, ""));
        o.addProperty("ref_no", str(t, "ref_no"));
        o.addProperty("invoice_id", str(t, "invoice_id"));
        return o;
    }

    private static double effect(JsonObject t) {
        double amount = t.get("amount").getAsDouble(), fee = t.has("fee") ? t.get("fee").getAsDouble() : 0;
        return "wallet_topup".equals(str(t, "tran_type")) ? amount : -(amount + fee);
    }

    private JsonObject checkoutDetail(JsonObject c, String base) {
        String currency = str(c, "currency"), tranNo = str(c, "tran_no");
        double amount = c.get("amount").getAsDouble(), fee = c.get("fee").getAsDouble();
        JsonArray banks = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("banks")) {
            JsonObject b = bank(id.getAsString());
            double bankFee = round(amount * b.get("fee_percent").getAsDouble() / 100, currency);
            JsonObject o = new JsonObject();
            o.addProperty("id", str(b, "id"));
            o.addProperty("name", str(b, "name"));
            o.addProperty("name_kh", str(b, "name_kh"));
            o.addProperty("logo", resolve(base, str(b, "logo")));
            o.addProperty("fee", bankFee);
            o.addProperty("fee_display", money(bankFee, currency, ""));
            o.addProperty("link", base + "bank/pay?tran_no=" + tranNo + "&bank=" + str(b, "id"));
            banks.add(o);
        }
        JsonObject info = new JsonObject();
        info.addProperty("tran_no", tranNo);
        info.addProperty("amount", amount);
        info.addProperty("amount_display", money(amount, currency, ""));
        info.addProperty("fee", fee);
        info.addProperty("fee_display", money(fee, currency, ""));
        info.addProperty("total_amount", round(amount + fee, currency));
        info.addProperty("total_amount_display", money(amount + fee, currency, ""));
        info.addProperty("currency", currency);
        info.addProperty("status", str(c, "status"));
        info.addProperty("bank_ref", str(c, "bank_ref"));
        info.addProperty("tran_date", str(c, "tran_date"));
        info.addProperty("language", str(c, "language"));
        info.addProperty("redirect_url", str(c, "redirect_url"));
        info.addProperty("payment_link", str(c, "payment_link"));
        info.addProperty("display_fee", c.has("display_fee") && c.get("display_fee").getAsBoolean());
        info.add("bank_payment_method", banks);
        JsonObject config = state.getAsJsonObject("checkout_page_config").deepCopy();
        if (c.has("checkout_page_config")) c.getAsJsonObject("checkout_page_config").entrySet().forEach(e -> config.add(e.getKey(), e.getValue()));
        config.add("display_success_page", c.get("display_success_page"));
        JsonObject data = new JsonObject();
        data.add("trans_info", info);
        data.add("checkout_page_config", config);
        data.add("biller", withLogo(state.getAsJsonObject("billers").getAsJsonObject(str(c, "biller")), "logo", base));
        return data;
    }

    // ---- lookups ----

    private JsonObject customer(String syncCode) {
        for (JsonElement c : state.getAsJsonArray("customers"))
            if (syncCode.equals(str(c.getAsJsonObject(), "sync_code"))) return c.getAsJsonObject();
        throw new Fail("ERR_NOT_FOUND", "Customer not found.", "រកមិនឃើញអតិថិជនទេ។");
    }

    private JsonObject owner(JsonObject method) {
        for (JsonElement c : state.getAsJsonArray("customers"))
            if (c.getAsJsonObject().getAsJsonArray("payment_methods").contains(method)) return c.getAsJsonObject();
        throw new IllegalStateException("payment method without customer");
    }

    private JsonObject method(String id) {
        for (JsonElement c : state.getAsJsonArray("customers"))
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("payment_methods"))
                if (id.equals(str(m.getAsJsonObject(), "id"))) return m.getAsJsonObject();
        throw new Fail("ERR_NOT_FOUND", "Payment method not found.", "រកមិនឃើញវិធីសាស្ត្រទូទាត់ទេ។");
    }

    private JsonObject transactionById(String tranId, String base) {
        for (JsonElement c : state.getAsJsonArray("customers"))
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("payment_methods")) {
                JsonArray txs = m.getAsJsonObject().getAsJsonArray("transactions");
                for (int i = 0; i < txs.size(); i++)
                    if (tranId.equals(str(txs.get(i).getAsJsonObject(), "tran_id"))) return transaction(m.getAsJsonObject(), i, true, base);
            }
        throw new Fail("ERR_NOT_FOUND", "Transaction not found.", "រកមិនឃើញប្រតិបត្តិការទេ។");
    }

    private JsonObject checkout(String tranNo) {
        for (JsonElement c : state.getAsJsonArray("checkouts"))
            if (tranNo.equals(str(c.getAsJsonObject(), "tran_no"))) return c.getAsJsonObject();
        throw new Fail("ERR_NOT_FOUND", "Transaction not found.", "រកមិនឃើញប្រតិបត្តិការទេ។");
    }

    private JsonObject bank(String id) {
        for (JsonElement b : state.getAsJsonArray("banks"))
            if (id.equals(str(b.getAsJsonObject(), "id"))) return b.getAsJsonObject();
        throw new IllegalStateException("unknown bank " + id);
    }

    private String walletTypeLogo() {
        for (JsonElement t : state.getAsJsonArray("payment_method_types"))
            if ("wallet".equals(str(t.getAsJsonObject(), "type"))) return str(t.getAsJsonObject(), "logo");
        return "";
    }

    // ---- helpers ----

    private JsonObject decrypt(JsonObject body, String keyName) {
        try {
            String plain = EncryptionUtil.decryptHMACAES(str(body, "encrypted"), str(state.getAsJsonObject("encryption"), keyName));
            return JsonParser.parseString(plain).getAsJsonObject();
        } catch (Exception e) {
            throw new Fail("ERR_BAD_REQUEST", "The encrypted data could not be read.", "មិនអាចអានទិន្នន័យដែលបានអ៊ិនគ្រីបបានទេ។");
        }
    }

    private static Fail inactive() {
        return new Fail("ERR_NOT_ALLOW", "This payment method is inactive.", "វិធីសាស្ត្រទូទាត់នេះត្រូវបានបិទ។");
    }

    private static JsonObject envelope(String code, String en, String km, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", en);
        o.addProperty("message_kh", km);
        o.add("data", data);
        return o;
    }

    private String money(double value, String currency, String sign) {
        JsonObject c = state.getAsJsonObject("currencies").getAsJsonObject(currency);
        int decimals = c.get("decimals").getAsInt();
        DecimalFormat f = new DecimalFormat(decimals > 0 ? "#,##0." + "0".repeat(decimals) : "#,##0", DecimalFormatSymbols.getInstance(Locale.US));
        return sign + str(c, "symbol") + " " + f.format(value);
    }

    /** Rounds to the currency's decimals, so sums of seed amounts stay exact. */
    private double round(double value, String currency) {
        int decimals = state.getAsJsonObject("currencies").getAsJsonObject(currency).get("decimals").getAsInt();
        return java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String resolve(String base, String logo) {
        return logo.isEmpty() || logo.matches("^[a-z]+://.*") ? logo : base + logo;
    }

    private static JsonObject withLogo(JsonObject o, String field, String base) {
        JsonObject copy = o.deepCopy();
        copy.addProperty(field, resolve(base, str(o, field)));
        return copy;
    }

    /** logo/RRGGBB.png: a 64x64 PNG of that colour, written by hand (signature, IHDR, IDAT, IEND). */
    private static byte[] logo(String path) throws IOException {
        if (!path.matches("logo/[0-9A-Fa-f]{6}\\.png")) return null;
        int rgb = Integer.parseInt(path.substring(5, 11), 16), size = 64;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                z.write(0); // filter: none
                for (int x = 0; x < size; x++) z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
