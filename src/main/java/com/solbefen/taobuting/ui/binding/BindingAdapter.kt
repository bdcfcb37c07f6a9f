/*
 * Data-binding adapters that fill an ImageView from XML attributes. Three of them load a URL
 * through Glide into the view, and one sets a drawable resource directly. The Glide variants
 * differ only in the RequestOptions they apply: a placeholder the caller supplies, or a fixed user
 * placeholder with a circular crop.
 */
package com.solbefen.taobuting.ui.binding

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.solbefen.taobuting.R

object BindingAdapter {

    @JvmStatic
    @androidx.databinding.BindingAdapter("imageUrl")
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view.context).load(url).into(view)
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("imageUrl", "imageDefault")
    fun bindImageView(view: ImageView, url: String?, @DrawableRes defaultImage: Int?) {
        val options = RequestOptions()
            .apply {
                // The placeholder is added only when a resource is given; with null, the request
                // runs with default options.
                if (defaultImage != null) {
                    placeholder(defaultImage)
                }
            }
        Glide.with(view.context).load(url).apply(options).into(view)
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("imageUrlHead")
    fun loadImageUrlHead(view: ImageView, url: String?) {
        val options = RequestOptions()
            .placeholder(R.drawable.user_icon)
            .transform(CircleCrop())
        Glide.with(view.context).load(url).apply(options).into(view)
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("imageRes")
    fun loadImage(view: ImageView, @DrawableRes res: Int?) {
        // A null resource leaves the view's current image as it is.
        res?.let {
            view.setImageResource(res)
        }
    }
}
