// Stand-in for the Tencent COS Android SDK (qcloud-foundation, com.tencent.qcloud.core), which is not
// served. The credentials are only fetched and checked; nothing is signed.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    /** True while the credentials have not expired. */
    boolean isValid();
}
