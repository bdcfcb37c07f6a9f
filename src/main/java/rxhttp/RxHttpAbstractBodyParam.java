// Stands in for what rxhttp-compiler generates (package rxhttp): requests with a body.
package rxhttp;

import rxhttp.wrapper.BodyParamFactory;
import rxhttp.wrapper.param.AbstractBodyParam;

public class RxHttpAbstractBodyParam<P extends AbstractBodyParam<P>, R extends RxHttpAbstractBodyParam<P, R>>
    extends RxHttp<P, R> implements BodyParamFactory {

    protected RxHttpAbstractBodyParam(P param) {
        super(param);
    }

    @Override
    public P getParam() {
        return param;
    }
}
