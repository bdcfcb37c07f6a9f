// Stands in for what rxhttp-compiler generates (package rxhttp): requests whose body is given whole.
package rxhttp;

import okhttp3.RequestBody;
import rxhttp.wrapper.param.BodyParam;

public class RxHttpBodyParam extends RxHttpAbstractBodyParam<BodyParam, RxHttpBodyParam> {
    public RxHttpBodyParam(BodyParam param) {
        super(param);
    }

    public RxHttpBodyParam setJsonBody(Object value) {
        param.setJsonBody(value);
        return this;
    }

    public RxHttpBodyParam setBody(RequestBody requestBody) {
        param.setBody(requestBody);
        return this;
    }
}
