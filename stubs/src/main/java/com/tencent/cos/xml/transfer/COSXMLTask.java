// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which is not served. See
// CosXmlService for where uploads and downloads go.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * A transfer run once on its own thread, started when it is made. Listeners are called on that
 * thread; a result listener set after the end gets the outcome at once. A cancelled task reports
 * CANCELED and no result.
 */
public abstract class COSXMLTask {
    private final CosXmlRequest request;
    private CosXmlResultListener resultListener;
    private CosXmlProgressListener progressListener;
    private TransferStateListener stateListener;
    private TransferState state = TransferState.WAITING;
    private boolean done;
    private CosXmlResult result;
    private CosXmlClientException failure;

    COSXMLTask(CosXmlRequest request) {
        this.request = request;
    }

    abstract CosXmlResult execute() throws CosXmlClientException;

    void start() {
        Thread thread = new Thread(this::run, "cos-transfer");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        if (!changeState(TransferState.IN_PROGRESS)) {
            return;
        }
        CosXmlResult outcome = null;
        CosXmlClientException error = null;
        try {
            outcome = execute();
        } catch (CosXmlClientException e) {
            error = e;
        }
        CosXmlResultListener listener;
        synchronized (this) {
            if (state == TransferState.CANCELED) {
                return;
            }
            done = true;
            result = outcome;
            failure = error;
            listener = resultListener;
        }
        changeState(error == null ? TransferState.COMPLETED : TransferState.FAILED);
        report(listener);
    }

    /** False when the task was cancelled before. */
    private boolean changeState(TransferState next) {
        TransferStateListener listener;
        synchronized (this) {
            if (state == TransferState.CANCELED) {
                return false;
            }
            state = next;
            listener = stateListener;
        }
        if (listener != null) {
            listener.onStateChanged(next);
        }
        return true;
    }

    private void report(CosXmlResultListener listener) {
        if (listener == null) {
            return;
        }
        if (failure == null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, failure, null);
        }
    }

    void progress(long complete, long target) {
        CosXmlProgressListener listener = progressListener;
        if (listener != null) {
            listener.onProgress(complete, target);
        }
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean finished;
        synchronized (this) {
            resultListener = listener;
            finished = done;
        }
        if (finished) {
            report(listener);
        }
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public synchronized void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public void cancel() {
        TransferStateListener listener;
        synchronized (this) {
            if (done || state == TransferState.CANCELED) {
                return;
            }
            state = TransferState.CANCELED;
            listener = stateListener;
        }
        if (listener != null) {
            listener.onStateChanged(TransferState.CANCELED);
        }
    }

    /** A simple (single PUT) transfer cannot be paused, so this is always false. */
    public boolean pauseSafely() {
        return false;
    }

    /** Nothing is ever paused here, so there is nothing to resume. */
    public void resume() {
    }
}
