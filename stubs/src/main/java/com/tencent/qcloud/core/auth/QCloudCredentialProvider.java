// Stand-in for the Tencent COS Android SDK (qcloud-foundation, com.tencent.qcloud.core), which is not
// served. The credentials are only fetched and checked; nothing is signed.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws QCloudClientException;

    void refresh() throws QCloudClientException;
}
