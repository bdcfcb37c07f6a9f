// Stands in for the rxhttp runtime (not served): upload/download progress listener.
package rxhttp.wrapper.callback;

public interface ProgressCallback {
    void onProgress(int progress, long currentSize, long totalSize);
}
