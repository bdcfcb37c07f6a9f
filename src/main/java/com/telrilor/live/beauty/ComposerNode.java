package com.telrilor.live.beauty;

/**
 * 特效 SDK 的一个 composer 节点：资源路径、可调的 key 和各 key 的强度（0..1）
 */
public class ComposerNode {
    private String path;
    private String[] keyArray;
    private float[] intensityArray;

    public ComposerNode(String path, String[] keyArray, float[] intensityArray) {
        this.path = path;
        this.keyArray = keyArray;
        this.intensityArray = intensityArray;
    }

    public String getPath() {
        return path;
    }

    public String[] getKeyArray() {
        return keyArray;
    }

    /**
     * Intensity i belongs to key i.
     */
    public float[] getIntensityArray() {
        return intensityArray;
    }

    public void setIntensityArray(float[] intensityArray) {
        this.intensityArray = intensityArray;
    }
}
