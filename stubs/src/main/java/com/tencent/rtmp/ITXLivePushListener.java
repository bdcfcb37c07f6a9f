// Stand-in for the LiteAV SDK (com.tencent.rtmp) push listener; the real SDK is native and ARM-only.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
