// Stands in for the rxhttp runtime (not served): a progress item, or (1-arg constructor) the final result.
package rxhttp.wrapper.entity;

public class ProgressT<T> extends Progress {
    private final T result;
    private final boolean hasResult;

    public ProgressT(T result) {
        super(100, -1, -1);
        this.result = result;
        this.hasResult = true;
    }

    public ProgressT(int progress, long currentSize, long totalSize) {
        super(progress, currentSize, totalSize);
        this.result = null;
        this.hasResult = false;
    }

    public T getResult() { return result; }

    public boolean hasResult() { return hasResult; }
}
