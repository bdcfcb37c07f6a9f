// Stands in for the rxhttp runtime (not served): url, method, query, headers and body of one request,
// turned into an okhttp3.Request.
package rxhttp.wrapper.param;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the URL, method, query pairs and headers of one request, with subclasses deciding where
 * add() puts a field and what body getRequestBody() gives; getHttpUrl() appends the queries to the
 * parsed URL at each call, and buildRequest() combines all of it into an okhttp3.Request.
 */
public abstract class Param<P extends Param<P>> {
    private String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();
    private final List<String[]> queries = new ArrayList<>();

    protected Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public static NoBodyParam get(String url) { return new NoBodyParam(url, Method.GET); }

    public static NoBodyParam head(String url) { return new NoBodyParam(url, Method.HEAD); }

    public static FormParam postForm(String url) { return new FormParam(url, Method.POST); }

    public static JsonParam postJson(String url) { return new JsonParam(url, Method.POST); }

    public static JsonParam putJson(String url) { return new JsonParam(url, Method.PUT); }

    public static JsonParam deleteJson(String url) { return new JsonParam(url, Method.DELETE); }

    public static BodyParam postBody(String url) { return new BodyParam(url, Method.POST); }

    public static BodyParam putBody(String url) { return new BodyParam(url, Method.PUT); }

    /** Adds a request field: a query parameter without body, a form/JSON field with one. */
    public abstract P add(String key, Object value);

    /** The body to send; null for GET/HEAD. */
    public abstract RequestBody getRequestBody();

    @SuppressWarnings("unchecked")
    protected P self() { return (P) this; }

    public P addQuery(String key, Object value) {
        queries.add(new String[]{key, value == null ? null : String.valueOf(value)});
        return self();
    }

    public P addHeader(String key, String value) {
        headers.add(key, value);
        return self();
    }

    public P setUrl(String url) {
        this.url = url;
        return self();
    }

    public String getSimpleUrl() { return url; }

    public Method getMethod() { return method; }

    public HttpUrl getHttpUrl() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String[] q : queries) builder.addQueryParameter(q[0], q[1]);
        return builder.build();
    }

    public String getUrl() { return getHttpUrl().toString(); }

    public Request buildRequest() {
        return new Request.Builder()
            .url(getHttpUrl())
            .headers(headers.build())
            .method(method.name(), getRequestBody())
            .build();
    }
}
