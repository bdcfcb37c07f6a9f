// Stands in for what rxhttp-compiler generates (package rxhttp): the request builders. A url with
// format args is String.format-ted; every Param passes RxHttpPlugins.onParamAssembly before it is sent.
package rxhttp;

import okhttp3.Request;
import rxhttp.wrapper.param.Param;

/**
 * The unchecked casts are the (R) this returns in the chaining methods.
 */
@SuppressWarnings("unchecked")
public class RxHttp<P extends Param<P>, R extends RxHttp<P, R>> extends BaseRxHttp {
    /**
     * Each builder has one Param, and every add call changes it in place; it becomes a request
     * only when buildRequest runs.
     */
    protected final P param;

    protected RxHttp(P param) {
        this.param = param;
    }

    public P getParam() {
        return param;
    }

    /**
     * Without args the url is passed through untouched, so a % in it is not read as a format. With
     * args, get("/api/test/goods/%s", 7) requests "/api/test/goods/7".
     */
    private static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    public static RxHttpNoBodyParam get(String url, Object... formatArgs) {
        return new RxHttpNoBodyParam(Param.get(format(url, formatArgs)));
    }

    public static RxHttpNoBodyParam head(String url, Object... formatArgs) {
        return new RxHttpNoBodyParam(Param.head(format(url, formatArgs)));
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(Param.postForm(format(url, formatArgs)));
    }

    public static RxHttpJsonParam postJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(Param.postJson(format(url, formatArgs)));
    }

    public static RxHttpJsonParam putJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(Param.putJson(format(url, formatArgs)));
    }

    public static RxHttpJsonParam deleteJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(Param.deleteJson(format(url, formatArgs)));
    }

    public static RxHttpBodyParam postBody(String url, Object... formatArgs) {
        return new RxHttpBodyParam(Param.postBody(format(url, formatArgs)));
    }

    public static RxHttpBodyParam putBody(String url, Object... formatArgs) {
        return new RxHttpBodyParam(Param.putBody(format(url, formatArgs)));
    }

    /**
     * Returning this cast to R keeps the concrete builder type through a chain, so methods such as
     * setJsonBody stay callable after add.
     */
    public R add(String key, Object value) {
        param.add(key, value);
        return (R) this;
    }

    public R addQuery(String key, Object value) {
        param.addQuery(key, value);
        return (R) this;
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return (R) this;
    }

    /**
     * Reports the url after the same RxHttpPlugins.onParamAssembly step that buildRequest applies.
     */
    public String getUrl() {
        return RxHttpPlugins.onParamAssembly(param).getUrl();
    }

    @Override
    public Request buildRequest() {
        // BaseRxHttp calls this for every execute, subscription and download, so the assembly step
        // runs once per request sent.
        return RxHttpPlugins.onParamAssembly(param).buildRequest();
    }
}
