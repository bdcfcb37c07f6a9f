/*
 * Post model passed between components as a Parcelable. writeToParcel writes nine scalar fields in
 * a fixed order, then a presence flag for likes followed by its two values. The Parcel constructor
 * reads them back in exactly that order, and CREATOR wraps that constructor. A field added on one
 * side must be added at the same position on the other, or every later read shifts onto the wrong
 * value.
 */
package com.solbefen.taobuting.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One community post (topicType "0" video, "1" picture). The Parcelable form is written by hand
 * because PostVosList writes the posts inline; reads mirror writeToParcel field by field.
 */
class HomePost() : Parcelable {
    var id: String? = null
    var topicType: String? = null
    var cover: String? = null
    var topic: String? = null
    var pubAvatar: String? = null
    var pubNickname: String? = null
    var createdTime: String? = null
    // 1 published, 2 rejected, anything else still in review
    var auditStatus: Int = 0
    var auditRejectReason: String? = null
    var likes: Likes? = null

    /**
     * liked is a nullable Boolean, so the parcel cannot store it as a plain boolean and uses three
     * int codes instead.
     */
    class Likes(
        var likeNum: String? = null,
        var liked: Boolean? = null
    )

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        topicType = parcel.readString()
        cover = parcel.readString()
        topic = parcel.readString()
        pubAvatar = parcel.readString()
        pubNickname = parcel.readString()
        createdTime = parcel.readString()
        auditStatus = parcel.readInt()
        auditRejectReason = parcel.readString()
        // 0 = no likes object, 1 = likes follow (liked: -1 null, 0 false, 1 true)
        if (parcel.readInt() == 1) {
            val likeNum = parcel.readString()
            // Any int other than -1 or 0 reads as true, so both the 1 written by writeToParcel and
            // any other positive value give true.
            val liked = when (parcel.readInt()) {
                -1 -> null
                0 -> false
                else -> true
            }
            likes = Likes(likeNum, liked)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(topicType)
        parcel.writeString(cover)
        parcel.writeString(topic)
        parcel.writeString(pubAvatar)
        parcel.writeString(pubNickname)
        parcel.writeString(createdTime)
        parcel.writeInt(auditStatus)
        parcel.writeString(auditRejectReason)
        // Copied into a local val so the null check smart-casts; likes is a mutable var, and
        // Kotlin will not smart-cast the property itself.
        val likes = this.likes
        if (likes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(likes.likeNum)
            parcel.writeInt(
                when (likes.liked) {
                    null -> -1
                    false -> 0
                    true -> 1
                }
            )
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomePost> {
        override fun createFromParcel(parcel: Parcel): HomePost = HomePost(parcel)

        /**
         * Returns an array of the requested size filled with nulls, as the Creator contract for
         * newArray expects.
         */
        override fun newArray(size: Int): Array<HomePost?> = arrayOfNulls(size)
    }
}
