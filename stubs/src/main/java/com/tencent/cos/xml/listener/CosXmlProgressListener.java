// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which is not served. See
// CosXmlService for where uploads and downloads go.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    /** Bytes done so far and the total (-1 when the total is unknown). */
    void onProgress(long complete, long target);
}
