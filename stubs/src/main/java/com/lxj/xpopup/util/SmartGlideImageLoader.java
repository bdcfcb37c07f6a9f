// Stand-in for XPopup's util.SmartGlideImageLoader: loads the image viewer's pictures with Glide.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {

    private final boolean highQuality;
    private final int errorImg;

    public SmartGlideImageLoader(boolean highQuality, int errorImg) {
        this.highQuality = highQuality;
        this.errorImg = errorImg;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        // The picture is loaded with one plain Glide request straight into the view, whereas
        // XPopup's loader first downloads the file so it can show very large pictures in tiles.
        RequestBuilder<?> request = Glide.with(imageView).load(uri);
        if (highQuality) {
            request = request.override(Target.SIZE_ORIGINAL);
        }
        if (errorImg != 0) {
            request = request.error(errorImg);
        }
        request.into(imageView);
    }
}
