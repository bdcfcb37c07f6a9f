// Stands in for the rxhttp runtime (not served): thrown for an answer whose HTTP status is not 2xx;
// carries the status and the raw body text.
package rxhttp.wrapper.exception;

import java.io.IOException;

public class HttpStatusCodeException extends IOException {
    private final int statusCode;
    private final String requestUrl;
    private final String result;

    public HttpStatusCodeException(int statusCode, String requestUrl, String result) {
        super("HTTP " + statusCode + " " + requestUrl);
        this.statusCode = statusCode;
        this.requestUrl = requestUrl;
        this.result = result;
    }

    public int getStatusCode() { return statusCode; }

    public String getRequestUrl() { return requestUrl; }

    public String getResult() { return result; }
}
