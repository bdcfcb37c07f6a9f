// Stands in for the rxhttp runtime (not served): form-encoded body; null values are left out.
package rxhttp.wrapper.param;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class FormParam extends AbstractBodyParam<FormParam> {
    private final List<String[]> fields = new ArrayList<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public FormParam add(String key, Object value) {
        if (value != null) fields.add(new String[]{key, String.valueOf(value)});
        return this;
    }

    @Override
    protected RequestBody buildBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (String[] f : fields) builder.add(f[0], f[1]);
        return builder.build();
    }
}
