// Stand-in for the LiteAV SDK (com.tencent.rtmp) video view: an empty FrameLayout that renders no video.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private String userId = "";

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Clears the last frame; nothing is ever drawn here, so there is nothing to clear. */
    public void onDestroy() {
    }
}
