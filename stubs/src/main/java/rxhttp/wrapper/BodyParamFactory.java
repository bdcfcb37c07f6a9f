// Stands in for the rxhttp runtime (not served): a request whose body param can report upload progress.
package rxhttp.wrapper;

import rxhttp.wrapper.param.AbstractBodyParam;

public interface BodyParamFactory {
    AbstractBodyParam<?> getParam();
}
