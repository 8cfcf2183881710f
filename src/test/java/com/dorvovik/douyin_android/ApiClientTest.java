/*
 * Runs ApiClient against a local HttpServer on a free port, records what each request carried, and
 * checks the method, path, headers, body and signature the client sent. Before each test the
 * ApiClient and PrefsStore singletons are cleared, so every test starts with a new client pointed
 * at that server. Callbacks are delivered through the main Looper, which await drives by hand
 * until a result arrives. The expected Sign is recomputed from the recorded common headers plus
 * the request's own fields, so a change in the client's signing rule fails these tests.
 */
package com.dorvovik.douyin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.ellazo.ApiCallback;
import net.ellazo.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsStore;

/** ApiClient as the screens use it, against a plain server of the test's own on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence a concurrent map;
     * each request overwrites the previous entries.
     */
    private final Map<String, String> seen = new ConcurrentHashMap<>();
    private ApiClient client;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which getAddress reports later.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler for every path: it records the request, then always replies {"code":0}, with
        // status 500 when the path ends in broken and 200 otherwise.
        server.createContext("/", exchange -> {
            seen.put("path", exchange.getRequestURI().toString());
            seen.put("method", exchange.getRequestMethod());
            for (String header : new String[] {"AccountId", "Platform", "Version", "Timestamp", "Sign"}) {
                // String.valueOf turns a missing header into the text "null", so an absent header
                // still gets an entry and compares as text.
                seen.put(header, String.valueOf(exchange.getRequestHeaders().getFirst(header)));
            }
            seen.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // getPath leaves out the query, so only the path decides the status.
            int status = exchange.getRequestURI().getPath().endsWith("broken") ? 500 : 200;
            byte[] reply = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            // The declared length must equal the bytes written below; a positive length sends a
            // fixed-length reply.
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Clearing both singletons makes getInstance build a new client, so baseUrl and stored
        // values from an earlier test do not carry over.
        ApiClient.instance = null;
        PrefsStore.instance = null;
        client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        // Set after getInstance, so every request of this test goes to the local server.
        client.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Takes the values in key order, since TreeMap sorts by key, joins them with no separator, and
     * writes the HMAC-SHA256 of the UTF-8 text as lowercase hex, two digits per byte. Example:
     * AccountId, Platform, Timestamp, Version and ids sort in that order, because uppercase
     * letters come before lowercase.
     */
    private static String sign(Map<String, String> values) throws Exception {
        StringBuilder source = new StringBuilder();
        for (String value : new TreeMap<>(values).values()) {
            source.append(value);
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("YOUR_SIGN_KEY".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(source.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private Map<String, String> commonFields() {
        Map<String, String> values = new HashMap<>();
        // The four common fields come from what the server received, so the expected signature
        // uses the exact Timestamp the client sent; Sign itself is left out.
        for (String header : new String[] {"AccountId", "Platform", "Version", "Timestamp"}) {
            values.put(header, seen.get(header));
        }
        return values;
    }

    private static String await(AtomicReference<String> result) throws InterruptedException {
        // Polls for up to 10 s and idles the main Looper each round so callbacks posted to it run;
        // on timeout it returns null, which fails the caller's assertEquals.
        long deadline = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    private static ApiCallback recorder(AtomicReference<String> result, AtomicBoolean onMain) {
        return new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                // Records whether the success callback ran on the main thread.
                onMain.set(Looper.myLooper() == Looper.getMainLooper());
                result.set("success " + body);
            }

            @Override
            public void onError(int code, String msg) {
                result.set("error " + code);
            }

            @Override
            public void onFailure(IOException e) {
                result.set("failure");
            }
        };
    }

    @Test
    public void getWithQuerySignsTheSortedValuesAndRepliesOnTheMainThread() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        AtomicBoolean onMain = new AtomicBoolean();
        // ids travels as a query parameter; the raw request URI shows the comma unencoded.
        client.deleteSearchLog("7,8", recorder(result, onMain));

        assertEquals("success {\"code\":0}", await(result));
        assertTrue(onMain.get());
        assertEquals("GET", seen.get("method"));
        // The endpoint comes from PrefsStore, so the test reads the same key rather than fixing
        // the path.
        assertEquals("/" + PrefsStore.instance.getString("API_DELETE_SEARCH_LOG") + "?ids=7,8", seen.get("path"));
        assertEquals("3", seen.get("Platform"));
        Map<String, String> signed = commonFields();
        // The query field joins the common headers in the signed map.
        signed.put("ids", "7,8");
        assertEquals(sign(signed), seen.get("Sign"));
    }

    @Test
    public void aSearchWordReachesTheServerWholeAndSignedAsSent() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        // The keyword holds a '#', a space and non-ASCII text, which have to be percent-encoded to
        // reach the server whole.
        client.search("C# 入门", recorder(result, new AtomicBoolean()));

        assertEquals("success {\"code\":0}", await(result));
        String query = seen.get("path").substring(seen.get("path").indexOf('?') + 1);
        // Each character is encoded from its UTF-8 bytes: '#' becomes %23 and the space %20, not
        // +.
        assertEquals("keyword=C%23%20%E5%85%A5%E9%97%A8", query);
        Map<String, String> signed = commonFields();
        // The signature covers the encoded form as sent, not the raw keyword.
        signed.put("keyword", "C%23%20%E5%85%A5%E9%97%A8");
        assertEquals(sign(signed), seen.get("Sign"));
    }

    @Test
    public void postSendsTheJsonBodyAndSignsItsFields() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        client.passwordLogin("13900000001", "secret", recorder(result, new AtomicBoolean()));

        assertEquals("success {\"code\":0}", await(result));
        assertEquals("POST", seen.get("method"));
        assertEquals("/" + PrefsStore.instance.getString("API_PASSWORD_LOGIN"), seen.get("path"));
        // Only the mobile number has to appear in the body; the exact JSON layout is not checked.
        assertTrue(seen.get("body"), seen.get("body").contains("13900000001"));
        Map<String, String> signed = commonFields();
        // The body fields are signed under the keys Mobile and Password.
        signed.put("Mobile", "13900000001");
        signed.put("Password", "secret");
        assertEquals(sign(signed), seen.get("Sign"));
    }

    @Test
    public void anotherStatusGoesToOnErrorAndARefusedConnectionToOnFailure() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        // A path ending in broken makes the server answer 500, which the client passes to onError
        // with the status as the code.
        client.getAsync("broken", new HashMap<>(), recorder(result, new AtomicBoolean()));
        assertEquals("error 500", await(result));

        int closedPort;
        // Binding port 0 and closing the socket at once yields a port with no listener, so the
        // next connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Pointing the client at that port makes the request fail before any reply, which reaches
        // onFailure.
        client.baseUrl = "http://127.0.0.1:" + closedPort + "/";
        AtomicReference<String> refused = new AtomicReference<>();
        client.getAsync("anything", new HashMap<>(), recorder(refused, new AtomicBoolean()));
        assertEquals("failure", await(refused));
    }
}
