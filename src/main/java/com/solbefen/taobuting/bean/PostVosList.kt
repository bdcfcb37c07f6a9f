/*
 * Moves a nullable list of HomePost through an Android Parcel. writeToParcel writes a presence
 * flag, then the count, then each post inline. createFromParcel reads them back in that same
 * order, so both sides must change together.
 */
package com.solbefen.taobuting.bean

import android.os.Parcel
import android.os.Parcelable

// Parcelable wrapper for a list of posts
data class PostVosList(
    var records: List<HomePost>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val records = this.records
        if (records == null) {
            // Null is written as flag 0 with no size, so it stays distinct from an empty list
            // (flag 1, size 0).
            parcel.writeInt(0)
        } else {
            // presence marker, then size, then each post written inline
            parcel.writeInt(1)
            parcel.writeInt(records.size)
            for (post in records) {
                post.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostVosList> {
        override fun createFromParcel(parcel: Parcel): PostVosList {
            val list: ArrayList<HomePost>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Each call consumes one post's fields, so a size of 2 means two reads.
                    list.add(HomePost.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return PostVosList(list)
        }

        override fun newArray(size: Int): Array<PostVosList?> {
            return arrayOfNulls(size)
        }
    }
}
