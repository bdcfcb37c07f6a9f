// Stand-in for the backend REST server: an answer. JSON in the envelopes the app reads
// ({"code":"0","msg","data"} / {"code","msg","res"}) or plain; errors are an HTTP error status with
// the envelope {"code","msg"} as body (thrown as Reply.Fail).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** The value as JSON, with no envelope. */
    public static Reply json(Object value) {
        return json(200, value);
    }

    public static Reply json(int status, Object value) {
        return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    /** {"code":"0","msg":"success","data":data} */
    public static Reply ok(Object data) {
        return envelope("0", "success", "data", data);
    }

    /** {"code":"0","msg":msg,"data":null}: the answer of calls whose result is a message. */
    public static Reply message(String msg) {
        return envelope("0", msg, "data", null);
    }

    /** {"code":"0","msg":"success","res":res} */
    public static Reply res(Object res) {
        return envelope("0", "success", "res", res);
    }

    /** {"code":code,"msg":msg,key:value} with HTTP 200. */
    public static Reply envelope(String code, String msg, String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put(key, value);
        return json(map);
    }

    public static Reply text(String text) {
        return new Reply(200, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] bytes) {
        return new Reply(200, contentType, bytes);
    }

    /** HTTP status with body {"code":code,"msg":msg}; throw it from a handler. */
    public static Fail fail(int status, String code, String msg) {
        return fail(status, code, msg, null);
    }

    /** As fail(status, code, msg), the body also holding "parameters". */
    public static Fail fail(int status, String code, String msg, Map<String, ?> parameters) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        if (parameters != null) map.put("parameters", parameters);
        return new Fail(json(status, map));
    }

    public static final class Fail extends RuntimeException {
        final Reply reply;

        Fail(Reply reply) {
            super(new String(reply.body, StandardCharsets.UTF_8), null, false, false);
            this.reply = reply;
        }
    }
}
