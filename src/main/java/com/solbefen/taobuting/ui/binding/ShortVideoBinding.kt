/*
 * Binding adapter that shows or hides a follow control for a short-video entry, comparing the uid
 * stored in MMKV with the publisher id and reading the follow status.
 */
package com.solbefen.taobuting.ui.binding

import android.view.View
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.bean.ShortLiveResp

object ShortVideoBinding {
    @JvmStatic
    @androidx.databinding.BindingAdapter("short_video_follow_state")
    fun followBinding(view: View, data: ShortLiveResp.DataBean?) {
        data?.let {
            // The viewer's own post hides the control whatever followStatus says. Otherwise only
            // "1" hides it, and a null bean leaves visibility untouched.
            if (MMKV.defaultMMKV().decodeString("uid") == data.pubId) {
                view.visibility = View.GONE
                return
            }
            if (data.followStatus == "1") {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }
    }
}
