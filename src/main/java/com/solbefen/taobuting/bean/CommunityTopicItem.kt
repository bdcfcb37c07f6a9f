/*
 * One community topic; only name and content are non-null.
 */
package com.solbefen.taobuting.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so PostVosList must be parcelable too.
 */
@Parcelize
data class CommunityTopicItem(
    var id: String?,
    var name: String,
    var content: String,
    var pic: String?,
    var isEnable: Boolean?,
    var isDelete: Boolean?,
    var postVos: PostVosList?,
    var minDuration: Int?,
    var type: String?

) : Parcelable
