// Stand-in for the labcv effect-SDK demo module (com.bytedance.labcv.core) texture helper. No GL
// texture is created: prepareTexture hands out one positive texture id, kept until release().
package com.bytedance.labcv.core.util;

public class ImageUtil {
    private static int lastTextureId;
    private int textureId;
    private int width;
    private int height;

    public int prepareTexture(int width, int height) {
        if (textureId == 0 || this.width != width || this.height != height) {
            synchronized (ImageUtil.class) {
                textureId = ++lastTextureId;
            }
            this.width = width;
            this.height = height;
        }
        return textureId;
    }

    public void release() {
        textureId = 0;
        width = 0;
        height = 0;
    }
}
