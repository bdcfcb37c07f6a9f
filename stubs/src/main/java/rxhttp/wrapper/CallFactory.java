// Stands in for the rxhttp runtime (com.github.liujingxing.rxhttp, not served): makes the OkHttp call of a request.
package rxhttp.wrapper;

import okhttp3.Call;

public interface CallFactory {
    Call newCall();
}
