// Stands in for the rxhttp runtime (not served): thrown by a parser for an answer whose envelope
// marks it as failed; carries the server's code, and its message as the exception message.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
    }

    public String getErrorCode() { return errorCode; }
}
