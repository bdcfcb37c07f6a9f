// Stand-in for the ChinaUMS unified pay plugin (com.chinaums.pppay.unify), which is not served.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
