// Stands in for the rxhttp runtime (not served): a request with a body whose upload progress can be
// reported.
package rxhttp.wrapper.param;


import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import rxhttp.wrapper.callback.ProgressCallback;

public abstract class AbstractBodyParam<P extends AbstractBodyParam<P>> extends Param<P> {
    private ProgressCallback progressCallback;

    protected AbstractBodyParam(String url, Method method) {
        super(url, method);
    }

    public P setProgressCallback(ProgressCallback callback) {
        this.progressCallback = callback;
        return self();
    }

    /** The body before any progress wrapping. */
    protected abstract RequestBody buildBody();

    @Override
    public final RequestBody getRequestBody() {
        RequestBody body = buildBody();
        ProgressCallback callback = progressCallback;
        return callback == null ? body : new ProgressBody(body, callback);
    }

    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final ProgressCallback callback;

        ProgressBody(RequestBody body, ProgressCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() { return body.contentType(); }

        @Override
        public long contentLength() throws IOException { return body.contentLength(); }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int lastProgress = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int progress = total > 0 ? (int) (written * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        callback.onProgress(progress, written, total);
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
