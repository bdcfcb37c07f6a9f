// Stands in for the rxhttp runtime (not served): turns an okhttp3.Response into the request's result.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
