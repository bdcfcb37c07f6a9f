/*
 * Pairs one live player with the video view it renders into and forwards pause, resume and
 * teardown to them, skipping whichever part is null.
 */
package com.telrilor.live.bean;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

//播放单元
public class PlayerItem {

    public TXLivePlayer player;
    public TXCloudVideoView view;

    public PlayerItem(TXCloudVideoView view, TXLivePlayer player) {
        this.view = view;
        this.player = player;
    }

    public void resume() {
        if (this.player != null) {
            this.player.resume();
        }
    }

    public void pause() {
        if (this.player != null) {
            this.player.pause();
        }
    }

    public void destroy() {
        if (this.player != null) {
            // stopPlay runs only while the player reports playing; an idle player goes straight to
            // view cleanup.
            if (this.player.isPlaying()) {
                this.player.stopPlay(true);
            }
        }
        // The view is reset even when the player is null or idle, because this block does not
        // depend on the player check.
        if (this.view != null) {
            this.view.setTag(null);
            this.view.setUserId("");
            this.view.onDestroy();//清除画面
        }
    }
}
