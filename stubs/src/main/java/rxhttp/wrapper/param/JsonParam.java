// Stands in for the rxhttp runtime (not served): JSON object body built from add(key, value).
package rxhttp.wrapper.param;

import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class JsonParam extends AbstractBodyParam<JsonParam> {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public JsonParam add(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    @Override
    protected RequestBody buildBody() {
        return RequestBody.create(GsonUtil.toJson(fields), GsonUtil.JSON);
    }
}
