/*
 * Turns a server-issued key bean into COS session credentials. The base class calls
 * fetchNewCredentials, which checks the key parts, brings the expiry to seconds and builds a
 * SessionQCloudCredentials.
 */
package com.jalronex.library.cos;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * COS credentials from the temporary (STS) key the server handed out.
 */
public class ServerCredentialProvider extends BasicLifecycleCredentialProvider {

    private final CosServiceBean cosServiceBean;

    public ServerCredentialProvider(CosServiceBean cosServiceBean) {
        this.cosServiceBean = cosServiceBean;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        // A missing bean, id or secret fails with a client exception instead of producing unusable
        // credentials. A null security token is passed through unchecked.
        if (cosServiceBean == null || cosServiceBean.getAccessKeyId() == null
                || cosServiceBean.getAccessKeySecret() == null) {
            throw new QCloudClientException("no temporary COS key");
        }
        Long expired = cosServiceBean.getExpiredTime();
        long expiredSeconds = expired == null ? 0 : expired;
        // The expiry may come in milliseconds; COS counts seconds.
        if (expiredSeconds > 100_000_000_000L) {
            // Values above 100,000,000,000 are read as milliseconds, so 1700000000000 becomes
            // 1700000000. A null expiry stays 0.
            expiredSeconds /= 1000;
        }
        return new SessionQCloudCredentials(cosServiceBean.getAccessKeyId(),
                cosServiceBean.getAccessKeySecret(), cosServiceBean.getSecurityToken(), expiredSeconds);
    }
}
