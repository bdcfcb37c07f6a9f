// Stands in for the rxhttp runtime (not served): a body given as a whole (setJsonBody / setBody).
package rxhttp.wrapper.param;

import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class BodyParam extends AbstractBodyParam<BodyParam> {
    private RequestBody body;

    public BodyParam(String url, Method method) {
        super(url, method);
    }

    public BodyParam setJsonBody(Object value) {
        body = RequestBody.create(GsonUtil.toJson(value), GsonUtil.JSON);
        return this;
    }

    public BodyParam setBody(RequestBody requestBody) {
        body = requestBody;
        return this;
    }

    /** A whole body has no fields; add() puts the pair into the query. */
    @Override
    public BodyParam add(String key, Object value) {
        return addQuery(key, value);
    }

    @Override
    protected RequestBody buildBody() {
        return body != null ? body : RequestBody.create(new byte[0], null);
    }
}
