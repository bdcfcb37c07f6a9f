// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which is not served. See
// CosXmlService for where uploads and downloads go.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;

public class COSXMLDownloadTask extends COSXMLTask {
    private final CosXmlService service;
    private final String bucket;
    private final String cosPath;
    private final File saveFile;

    /** A null file name saves under the last segment of cosPath. */
    COSXMLDownloadTask(CosXmlService service, String bucket, String cosPath, String saveDir, String fileName) {
        super(new CosXmlRequest(bucket, cosPath) {
        });
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
        String name = fileName != null ? fileName : new File(cosPath == null ? "object" : cosPath).getName();
        this.saveFile = new File(saveDir, name);
    }

    @Override
    CosXmlResult execute() throws CosXmlClientException {
        return service.getObject(bucket, cosPath, saveFile, this::progress);
    }
}
