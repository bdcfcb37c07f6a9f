/*
 * CustomerInfo holds a user's profile as nullable fields and flattens it into an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because the parcel holds only values and no field names. The nullable Booleans and the nested
 * TstCustomer are each preceded by an int presence flag, so null survives the round trip.
 */
package com.jalronex.library.bean.user

import android.os.Parcel
import android.os.Parcelable

data class CustomerInfo(
    var account: String?,
    var avatar: String?,
    var birthday: String?,
    var hasShopApply: Boolean?,
    var id: String?,
    var uid: String?,
    var userId: String?,
    var invitorId: String?,
    var invitorSource: String?,
    var isAnchor: Boolean?,
    var name: String?,
    var nickName: String?,
    var notAllocateBonus: Boolean?,
    var originatorShopName: String?,
    var phone: String?,
    var sex: String?,
    var tstBindTime: String?,
    var tstCustomer: TstCustomer?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(avatar)
        parcel.writeString(birthday)
        // A nullable Boolean is stored as a flag then a value: null writes only 0, while false
        // writes 1 then 0 and true writes 1 then 1.
        if (hasShopApply==null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt((if (hasShopApply!!) 1 else 0))
        }
        parcel.writeString(id)
        parcel.writeString(uid)
        parcel.writeString(userId)
        parcel.writeString(invitorId)
        parcel.writeString(invitorSource)
        if (isAnchor==null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt((if (isAnchor!!) 1 else 0))
        }
        parcel.writeString(name)
        parcel.writeString(nickName)
        if (notAllocateBonus==null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt((if (notAllocateBonus!!) 1 else 0))
        }
        parcel.writeString(originatorShopName)
        parcel.writeString(phone)
        parcel.writeString(sex)
        parcel.writeString(tstBindTime)
        // The nested object is written inline after flag 1, so reading depends on
        // TstCustomer.CREATOR consuming exactly what its writeToParcel produced.
        if (tstCustomer==null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            tstCustomer!!.writeToParcel(parcel, flags!!)
        }

    }

    /**
     * Returning 0 reports that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<CustomerInfo> {
        override fun createFromParcel(parcel: Parcel): CustomerInfo {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order;
            // each conditional reads the flag and reads a value only when the flag is nonzero.
            return CustomerInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() == 0) null else TstCustomer.CREATOR.createFromParcel(parcel))
            )
        }

        /**
         * Every slot of the returned array starts as null.
         */
        override fun newArray(size: Int): Array<CustomerInfo?> {
            return arrayOfNulls(size)
        }


    }
}
