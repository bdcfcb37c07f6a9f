// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which is not served. See
// CosXmlService for where uploads and downloads go.
package com.tencent.cos.xml.exception;

/** Not raised by this stand-in: every failure is reported as a CosXmlClientException. */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
