/*
 * StubServer: a stand-in for the app's remote JSON hosts (data.example, ads-config.example,
 * www.dropbox.com). It is a tiny HTTPS static file server on the JDK's HttpsServer, bound to
 * 127.0.0.1:443, that serves the files of one folder (e.g. stubs/server/sample). Host names are
 * pointed at 127.0.0.1 with -Djdk.net.hosts.file=stubs/server/hosts, and clients trust its
 * self-signed certificate with -Djavax.net.ssl.trustStore=stubs/server/keystore.p12
 * (password "changeit", type PKCS12).
 *
 * GET /a%20b/c.json?x=1 -> file "a b/c.json" under the folder (path URL-decoded, query ignored):
 * 200 with the file's bytes, or 404 if missing or outside the folder. Any other method -> 405.
 *
 * From a test:  StubServer s = StubServer.start(Paths.get("stubs/server/sample")); ... s.stop();
 * Standalone:   java -cp <classes> stubserver.StubServer stubs/server/sample   (runs until killed)
 * Keystore: system property "stub.keystore" if set, else stubs/server/keystore.p12 relative to
 * the working directory.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final HttpsServer server;
    private final ExecutorService executor;

    private StubServer(HttpsServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts serving {@code folder} on https://127.0.0.1:443 and returns the running server. */
    public static StubServer start(Path folder) {
        try {
            Path root = folder.toAbsolutePath().normalize();
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            server.createContext("/", exchange -> handle(root, exchange));
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
            return new StubServer(server, executor);
        } catch (Exception e) {
            throw new IllegalStateException("cannot start stub server on 127.0.0.1:443", e);
        }
    }

    /** Stops at once and frees the port. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        if (args.length != 1) {
            System.err.println("usage: java stubserver.StubServer <folder>");
            System.exit(2);
        }
        start(Paths.get(args[0]));
        System.out.println("StubServer serving " + args[0] + " on https://127.0.0.1:443");
    }

    private static SSLContext sslContext() throws Exception {
        String ksPath = System.getProperty("stub.keystore", "stubs/server/keystore.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(ksPath))) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        // No forced provider: under Robolectric the default is Conscrypt, which works.
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void handle(Path root, HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            boolean head = "HEAD".equals(method);
            if (!head && !"GET".equals(method)) {
                send(exchange, 405, "text/plain", new byte[0], false);
                return;
            }
            // getRawPath excludes the query; decode %20 etc. ourselves ('+' stays literal).
            String raw = exchange.getRequestURI().getRawPath();
            String decoded = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
            Path file = root.resolve(decoded.replaceFirst("^/+", "")).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), head);
                return;
            }
            send(exchange, 200, contentType(file), Files.readAllBytes(file), head);
        } catch (RuntimeException e) {
            send(exchange, 404, "text/plain", new byte[0], false);
        } finally {
            exchange.close();
        }
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString().toLowerCase();
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".html") || name.endsWith(".htm")) return "text/html";
        if (name.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, boolean head)
            throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (head || body.length == 0) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
