/*
 * Glide bitmap transformation that center-crops an image to the target size and draws it with
 * rounded corners; setNeedCorner can make any of the four corners square. transform fills a
 * rounded rect with the cropped bitmap, then paints each square corner back in. equals, hashCode
 * and updateDiskCacheKey all combine the radius with the 4-bit mask from corners(). This lets
 * Glide's caches keep results with different corners apart.
 */
package com.telrilor.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，可单独指定四个角是否为圆角
 */
public class CornerTransform extends BitmapTransformation {
    /**
     * Fixed part of the hash and the disk cache key; changing it makes results cached under the
     * old key unreachable.
     */
    private static final String ID = "com.telrilor.live.utils.CornerTransform";

    /**
     * Radius in pixels of the cropped bitmap, not in dp.
     */
    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * true rounds that corner, false keeps it square. All four are rounded until this is called.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // Changes the values that equals, hashCode and the disk cache key are built from, so call
        // it before the transform is handed to Glide.
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Crops to fill outWidth by outHeight first, so the corners are cut from the bitmap at its
        // final size.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The pixels cut away by the rounded corners must stay transparent, which needs an alpha
        // channel.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Because of the shader, every shape drawn with this paint shows the cropped bitmap's own
        // pixels instead of a flat color.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // The corners that stay square are painted over with plain rects.
        if (!leftTop) {
            // Refills the radius-by-radius square at this corner with the image, covering the
            // rounded cut.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            // With radius 20 on a 100 by 80 bitmap, this square runs from (80, 0) to (100, 20).
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    private int corners() {
        // Packs the flags into one int: 1 left-top, 2 right-top, 4 left-bottom, 8 right-bottom.
        // Rounding only left-top and right-bottom gives 1 | 8 = 9.
        return (leftTop ? 1 : 0) | (rightTop ? 2 : 0) | (leftBottom ? 4 : 0) | (rightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        // The same radius and the same rounded corners make two instances interchangeable, so one
        // cached result can serve both.
        return other.radius == radius && other.corners() == corners();
    }

    @Override
    public int hashCode() {
        // Uses the same values as equals, so equal instances get equal hashes.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 17 + corners();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Eight bytes: the radius as a 4-byte float followed by the 4-byte corner mask, which
        // fills the buffer exactly.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(corners()).array());
    }
}
