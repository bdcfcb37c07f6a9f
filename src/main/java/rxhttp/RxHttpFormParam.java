// Stands in for what rxhttp-compiler generates (package rxhttp): form-encoded requests.
package rxhttp;

import rxhttp.wrapper.param.FormParam;

public class RxHttpFormParam extends RxHttpAbstractBodyParam<FormParam, RxHttpFormParam> {
    public RxHttpFormParam(FormParam param) {
        super(param);
    }
}
