// Stand-in for the labcv effect-SDK demo module (com.bytedance.labcv.core) effect manager; the real
// one checks its licence bundle and renders beauty effects natively. The tree holds no licence and
// none is made, so this stand-in always refuses: init() returns a licence error and never calls
// OnEffectListener.onEffectInitialized(); process() and the effect setters do nothing and return
// false, as an engine that was not initialised does. It keeps no choices.
package com.bytedance.labcv.core.effect;

import android.content.Context;

public class EffectManager {

    /** The error init() answers: no valid licence. */
    public static final int LICENCE_ERROR = -1;

    public interface OnEffectListener {
        void onEffectInitialized();
    }

    public EffectManager(Context context, EffectResourceHelper resourceHelper) {
    }

    public void setOnEffectListener(OnEffectListener listener) {
    }

    public int init() {
        return LICENCE_ERROR;
    }

    public void destroy() {
    }

    public void recoverStatus() {
    }

    public boolean process(int srcTexture, int dstTexture, int width, int height, int rotation, long timestamp) {
        return false;
    }

    public boolean setFilter(String path) {
        return false;
    }

    public boolean updateFilterIntensity(float intensity) {
        return false;
    }

    public boolean setSticker(String path) {
        return false;
    }

    public boolean setComposeNodes(String[] nodes) {
        return false;
    }

    public boolean setComposeNodes(String[] nodes, String[] tags) {
        return false;
    }

    public boolean appendComposeNodes(String[] nodes) {
        return false;
    }

    public boolean removeComposeNodes(String[] nodes) {
        return false;
    }

    public boolean updateComposerNodeIntensity(String path, String key, float intensity) {
        return false;
    }
}
