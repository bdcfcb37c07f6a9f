// Stand-in for the backend REST server: one request as a route sees it (path vars, query, headers,
// JSON or form body).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Req {
    private final HttpExchange exchange;
    private final Map<String, String> vars;
    private final byte[] body;
    private final Map<String, String> query;
    private Map<String, String> form;
    private JsonElement json;

    Req(HttpExchange exchange, Map<String, String> vars, byte[] body) {
        this.exchange = exchange;
        this.vars = vars;
        this.body = body;
        this.query = decode(exchange.getRequestURI().getRawQuery());
    }

    public String method() { return exchange.getRequestMethod(); }

    public String path() { return exchange.getRequestURI().getPath(); }

    /** A {name} segment of the route pattern ("**" for the rest of the path). */
    public String pathVar(String name) { return vars.get(name); }

    public String query(String name) { return query.get(name); }

    public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

    /** The host the app meant to reach (the replacement is reached for every host). */
    public String originalHost() { return header("X-Original-Host"); }

    public byte[] bodyBytes() { return body; }

    public String bodyText() { return new String(body, StandardCharsets.UTF_8); }

    /** The JSON body, or null when there is none. */
    public JsonElement jsonBody() {
        if (json == null && body.length > 0) {
            try {
                json = JsonParser.parseString(bodyText());
            } catch (RuntimeException e) {
                json = null;
            }
        }
        return json;
    }

    /** The JSON object body, empty when the body is no JSON object. */
    public JsonObject json() {
        JsonElement element = jsonBody();
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    public String form(String name) {
        if (form == null) {
            String type = header("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded") ? decode(bodyText()) : new HashMap<>();
        }
        return form.get(name);
    }

    /** A field from the query, else the JSON body, else the form body; null when absent. */
    public String param(String name) {
        String value = query(name);
        if (value != null) return value;
        JsonElement element = json().get(name);
        if (element != null && !element.isJsonNull()) {
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }
        return form(name);
    }

    public int intParam(String name, int defaultValue) {
        String value = param(name);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
