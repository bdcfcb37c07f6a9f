// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which is not served. See
// CosXmlService for where uploads and downloads go.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;

public class COSXMLUploadTask extends COSXMLTask {
    private final CosXmlService service;
    private final PutObjectRequest request;

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    COSXMLUploadTask(CosXmlService service, PutObjectRequest request) {
        super(request);
        this.service = service;
        this.request = request;
    }

    @Override
    CosXmlResult execute() throws CosXmlClientException {
        request.setProgressListener(this::progress);
        PutObjectResult put = service.putObject(request);
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.httpCode = put.httpCode;
        result.httpMessage = put.httpMessage;
        result.accessUrl = put.accessUrl;
        result.eTag = put.eTag;
        return result;
    }
}
