// Stand-in for the labcv effect-SDK demo module (com.bytedance.labcv.core) effect manager; the real
// one renders beauty effects natively. Here nothing is rendered: it keeps the chosen filter and its
// intensity, the sticker, the composer nodes (with their tags) and the node intensities, and
// process() hands back the destination texture untouched. init() returns 0 and then calls
// OnEffectListener.onEffectInitialized(); destroy() keeps the choices, so recoverStatus() after a
// new init() restores them, as the project expects.
package com.bytedance.labcv.core.effect;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class EffectManager {

    public interface OnEffectListener {
        void onEffectInitialized();
    }

    private final Context context;
    private final EffectResourceHelper resourceHelper;
    private OnEffectListener onEffectListener;
    private boolean initialized;
    private String filter = "";
    private float filterIntensity;
    private String sticker = "";
    /** Composer node path to its tag (may be null), in the order they were added. */
    private final Map<String, String> composeNodes = new LinkedHashMap<>();
    /** "path\nkey" to intensity. */
    private final Map<String, Float> nodeIntensities = new LinkedHashMap<>();

    public EffectManager(Context context, EffectResourceHelper resourceHelper) {
        this.context = context;
        this.resourceHelper = resourceHelper;
    }

    public void setOnEffectListener(OnEffectListener listener) {
        onEffectListener = listener;
    }

    public int init() {
        initialized = true;
        if (onEffectListener != null) {
            onEffectListener.onEffectInitialized();
        }
        return 0;
    }

    public void destroy() {
        initialized = false;
    }

    /** Re-applies the kept choices; with no native engine there is nothing more to do. */
    public void recoverStatus() {
    }

    public boolean process(int srcTexture, int dstTexture, int width, int height, int rotation, long timestamp) {
        return initialized;
    }

    public boolean setFilter(String path) {
        filter = path == null ? "" : path;
        return true;
    }

    public boolean updateFilterIntensity(float intensity) {
        filterIntensity = intensity;
        return true;
    }

    public boolean setSticker(String path) {
        sticker = path == null ? "" : path;
        return true;
    }

    public boolean setComposeNodes(String[] nodes) {
        return setComposeNodes(nodes, null);
    }

    public boolean setComposeNodes(String[] nodes, String[] tags) {
        composeNodes.clear();
        nodeIntensities.clear();
        addNodes(nodes, tags);
        return true;
    }

    public boolean appendComposeNodes(String[] nodes) {
        addNodes(nodes, null);
        return true;
    }

    public boolean removeComposeNodes(String[] nodes) {
        if (nodes != null) {
            for (String node : nodes) {
                composeNodes.remove(node);
                nodeIntensities.keySet().removeIf(k -> k.startsWith(node + "\n"));
            }
        }
        return true;
    }

    public boolean updateComposerNodeIntensity(String path, String key, float intensity) {
        nodeIntensities.put(path + "\n" + key, intensity);
        return true;
    }

    private void addNodes(String[] nodes, String[] tags) {
        if (nodes == null) {
            return;
        }
        for (int i = 0; i < nodes.length; i++) {
            composeNodes.put(nodes[i], tags != null && i < tags.length ? tags[i] : null);
        }
    }
}
