/*
 * Blurs a bitmap by shrinking it by SCALE, then running three rounds of a horizontal and a
 * vertical box blur over its packed ARGB pixels, and writing the result into a new ARGB_8888
 * bitmap of the reduced size. boxBlur does each pass with a sliding sum. It uses clamp to repeat
 * edge pixels and index to walk either the rows or the columns of the same flat array.
 */
package com.telrilor.live.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 背景图高斯模糊
 */
public class LiveRsBlur {
    private static final int SCALE = 4;
    private static final int RADIUS = 6;

    /**
     * Returns a blurred copy of the bitmap, a quarter of its size (the ImageView scales it back
     * up). Three box-blur passes in software approximate a gaussian blur. The source is not
     * changed.
     */
    public static Bitmap rsBlur(Context context, Bitmap source) {
        // Integer division can reach zero for tiny sources, so Math.max keeps at least one pixel:
        // a 3×3 source becomes 1×1, and a 1080×1920 one becomes 270×480.
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each round blurs rows from pixels into buffer, then columns from buffer back into
        // pixels, so the final result always lands in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, true);
            boxBlur(buffer, pixels, width, height, false);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /**
     * One running-sum box blur of RADIUS along rows (horizontal) or columns, edges clamped.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            // Seeds the sums with the window around position 0; clamping repeats the edge pixel,
            // so with RADIUS 6 the first pixel counts seven times.
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window one step: the window for i spans i-6..i+6, so moving to i+1
                // adds i+7 and drops i-6. Each channel sum stays at most 13×255, so dividing by
                // window keeps it within 0..255.
                int add = in[index(line, clamp(i + RADIUS + 1, length), width, horizontal)];
                int remove = in[index(line, clamp(i - RADIUS, length), width, horizontal)];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
