// Stand-in for the backend REST server (and the other hosts the app calls): a JDK HttpServer on a free
// loopback port. start() points the app at it (system property tbt.api.host, read by RxNetworkManager).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {

    public static final String HOST_PROPERTY = "tbt.api.host";

    /** Every area's routes; a new area adds its XxxRoutes here. */
    private static final Routes[] AREAS = {
        new FileRoutes(),
        new AppRoutes(),
        new AccountRoutes(),
        new SocialRoutes(),
        new CommunityRoutes(),
        new LiveRoutes(),
        new LinkMicRoutes(),
        new LiveSquareRoutes(),
    };

    private static final Router ROUTER = new Router();
    private static HttpServer server;
    private static String baseUrl;

    private BackendServer() {
    }

    /** Starts the server once (later calls only set the property again) and returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                InetAddress loopback = InetAddress.getLoopbackAddress();
                HttpServer s = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
                s.createContext("/", BackendServer::handle);
                String host = loopback.getHostAddress();
                baseUrl = "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + s.getAddress().getPort();
                for (Routes area : AREAS) area.register(ROUTER);
                s.start();
                server = s;
                reset();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(HOST_PROPERTY, baseUrl);
        return baseUrl;
    }

    /** Empties the data and seeds it again. */
    public static synchronized void reset() {
        Store.clear();
        for (Routes area : AREAS) area.seed();
    }

    /** The registry, e.g. for routes a test adds. */
    public static Router router() {
        return ROUTER;
    }

    /** An absolute URL on the server, e.g. url("/files/a.png"). */
    public static String url(String path) {
        return baseUrl + (path.startsWith("/") ? path : "/" + path);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Router.Match match = ROUTER.find(method.equals("HEAD") ? "GET" : method, path);
            Reply reply;
            if (match == null) {
                reply = Reply.fail(404, "404", "no route: " + method + " " + path).reply;
            } else {
                try {
                    Object result = match.handler.handle(new Req(exchange, match.vars, body));
                    reply = result instanceof Reply ? (Reply) result : Reply.json(result);
                } catch (Reply.Fail fail) {
                    reply = fail.reply;
                } catch (Exception e) {
                    reply = Reply.fail(500, "500", String.valueOf(e)).reply;
                }
            }
            if (reply.contentType != null) exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            for (Map.Entry<String, String> h : reply.headers.entrySet()) exchange.getResponseHeaders().set(h.getKey(), h.getValue());
            boolean noBody = method.equals("HEAD") || reply.body.length == 0;
            exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
            if (!noBody) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }
}
