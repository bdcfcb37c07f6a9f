// Stand-in for the backend REST server: the route registry. A pattern is a path whose segments may be
// {name} (one segment, read with Req.var) and whose last segment may be ** (the rest, Req.pathVar("**")).
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Router {

    public interface Handler {
        /** A Reply, or any other object, which is answered as its JSON. */
        Object handle(Req req) throws Exception;
    }

    static final class Match {
        final Handler handler;
        final Map<String, String> vars;

        Match(Handler handler, Map<String, String> vars) {
            this.handler = handler;
            this.vars = vars;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router get(String pattern, Handler handler) { return add("GET", pattern, handler); }

    public Router post(String pattern, Handler handler) { return add("POST", pattern, handler); }

    public Router put(String pattern, Handler handler) { return add("PUT", pattern, handler); }

    public Router delete(String pattern, Handler handler) { return add("DELETE", pattern, handler); }

    /** Throws IllegalStateException when the method already has a route of that pattern ({name}s aside). */
    public synchronized Router add(String method, String pattern, Handler handler) {
        String shape = shape(split(pattern));
        for (Route r : routes) {
            if (r.method.equals(method) && shape(r.segments).equals(shape)) {
                throw new IllegalStateException("route registered twice: " + method + " " + pattern);
            }
        }
        routes.add(new Route(method, pattern, handler));
        return this;
    }

    private static String shape(String[] segments) {
        return String.join("/", segments).replaceAll("\\{[^/}]*}", "{}");
    }

    synchronized Match find(String method, String path) {
        String[] parts = split(path);
        for (Route route : routes) {
            if (!route.method.equals(method)) continue;
            Map<String, String> vars = match(route.segments, parts);
            if (vars != null) return new Match(route.handler, vars);
        }
        return null;
    }

    private static Map<String, String> match(String[] pattern, String[] parts) {
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.equals("**")) {
                vars.put("**", String.join("/", java.util.Arrays.copyOfRange(parts, Math.min(i, parts.length), parts.length)));
                return vars;
            }
            if (i >= parts.length) return null;
            if (p.startsWith("{") && p.endsWith("}")) {
                vars.put(p.substring(1, p.length() - 1), parts[i]);
            } else if (!p.equals(parts[i])) {
                return null;
            }
        }
        return pattern.length == parts.length ? vars : null;
    }

    private static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.isEmpty() ? new String[0] : p.split("/");
    }
}
