// Stand-in for the Tencent COS Android SDK (qcloud-foundation, com.tencent.qcloud.core), which is not
// served. The credentials are only fetched and checked; nothing is signed.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
