// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which is not served. See
// CosXmlService for where uploads and downloads go.
package com.tencent.cos.xml.model.object;

import android.net.Uri;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.CosXmlRequest;

import java.io.InputStream;

/** An upload from one source: a file path, bytes, a stream or a Uri. */
public class PutObjectRequest extends CosXmlRequest {
    private String srcPath;
    private byte[] data;
    private InputStream inputStream;
    private Uri uri;
    private long trafficLimit;
    private CosXmlProgressListener progressListener;

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        super(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public PutObjectRequest(String bucket, String cosPath, byte[] data) {
        super(bucket, cosPath);
        this.data = data;
    }

    public PutObjectRequest(String bucket, String cosPath, InputStream inputStream) {
        super(bucket, cosPath);
        this.inputStream = inputStream;
    }

    public PutObjectRequest(String bucket, String cosPath, Uri uri) {
        super(bucket, cosPath);
        this.uri = uri;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public byte[] getData() {
        return data;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public Uri getUri() {
        return uri;
    }

    /** Bits per second; kept, not enforced. */
    public void setTrafficLimit(long limit) {
        trafficLimit = limit;
    }

    public void setProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public CosXmlProgressListener getProgressListener() {
        return progressListener;
    }
}
