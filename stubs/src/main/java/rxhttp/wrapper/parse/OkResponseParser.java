// Stands in for the rxhttp runtime (not served): hands back the okhttp3.Response itself, with its body
// read into memory so it can be read on any thread; a non-2xx status throws HttpStatusCodeException.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;

public class OkResponseParser implements Parser<Response> {
    @Override
    public Response onParse(Response response) throws IOException {
        ResponseBody body = response.body();
        byte[] bytes = body == null ? new byte[0] : body.bytes();
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response.code(), response.request().url().toString(), new String(bytes, "UTF-8"));
        }
        return response.newBuilder()
            .body(ResponseBody.create(bytes, body == null ? null : body.contentType()))
            .build();
    }
}
