// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which is not served. See
// CosXmlService for where uploads and downloads go.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * Error codes here: 10000 invalid argument (no tbt.api.host, no or unreadable source), 10001 the
 * credential provider failed, 20001 network or I/O error, 40000 the server answered with an error status.
 */
public class CosXmlClientException extends QCloudClientException {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CosXmlClientException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
