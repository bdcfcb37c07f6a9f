// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which is not served. See
// CosXmlService for where uploads and downloads go.
package com.tencent.cos.xml.transfer;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.InputStream;

/** Each call starts its task at once. The uploadId (resuming a multipart upload) is not used. */
public class TransferManager {
    private final CosXmlService service;
    private final TransferConfig config;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    public COSXMLUploadTask upload(PutObjectRequest request, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, request);
        task.start();
        return task;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return upload(new PutObjectRequest(bucket, cosPath, srcPath), uploadId);
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, Uri uri, String uploadId) {
        return upload(new PutObjectRequest(bucket, cosPath, uri), uploadId);
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, byte[] data) {
        return upload(new PutObjectRequest(bucket, cosPath, data), null);
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, InputStream inputStream) {
        return upload(new PutObjectRequest(bucket, cosPath, inputStream), null);
    }

    public COSXMLDownloadTask download(Context context, String bucket, String cosPath, String saveDir, String fileName) {
        COSXMLDownloadTask task = new COSXMLDownloadTask(service, bucket, cosPath, saveDir, fileName);
        task.start();
        return task;
    }
}
