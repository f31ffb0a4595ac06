// Replacement land-record servers (stubs/): plain Java servers that stand in for the government sites
// the app calls, which can't be reached here. HTTPS on 127.0.0.1:443 and HTTP on 127.0.0.1:80; the JVM
// that runs the app maps the sites' names to 127.0.0.1 (target/test-net/hosts, made by test-net.sh) and
// trusts the certificate that the build makes (target/test-net/server.p12). Each site answers from
// LandData; requests are routed by their Host header.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LocalServers implements AutoCloseable {
    public final LandData data;
    public final Bhulekh bhulekh;
    public final Aaplichawdi aaplichawdi;
    interface Site {
        void handle(HttpExchange ex) throws Exception;
    }

    private final Map<String, Site> sites = new HashMap<>();
    private final HttpsServer https;
    private final HttpServer http;

    public LocalServers() throws Exception {
        data = LandData.load();
        bhulekh = new Bhulekh(data);
        sites.put("bhulekh.mahabhumi.gov.in", bhulekh::handle);
        sites.put("images.example", new SchemeImages(data)::handle);
        sites.put("mahabhunakasha.mahabhumi.gov.in", new Mahabhunakasha(data)::handle);
        sites.put("bhumiabhilekh.maharashtra.gov.in", new Bhumiabhilekh(data)::handle);
        sites.put("inputtools.google.com", new InputTools(data)::handle);
        aaplichawdi = new Aaplichawdi(data);
        sites.put("digitalsatbara.mahabhumi.gov.in", new DigitalSatbara(data, aaplichawdi)::handle);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/test-net/server.p12")) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        // Conscrypt's engine: with Robolectric's Conscrypt as first provider, a SunJSSE server engine fails.
        SSLContext ctx = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        ctx.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        https.createContext("/", this::route);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", this::route);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    private void route(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).split(":")[0];
        Site site = sites.get(host);
        try {
            if (site == null) send(ex, 404, "text/plain", "no such site: " + host);
            else site.handle(ex);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    @Override
    public void close() {
        https.stop(0);
        http.stop(0);
    }

    /** The url-encoded form of a POST body, or of the query string. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        return parse("POST".equals(ex.getRequestMethod())
                ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : ex.getRequestURI().getRawQuery());
    }

    static Map<String, String> parse(String raw) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    /** The value of one cookie the request carries, or null. */
    static String cookie(HttpExchange ex, String name) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header == null) return null;
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return kv[1];
        }
        return null;
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
