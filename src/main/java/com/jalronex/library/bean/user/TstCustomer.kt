/*
 * Holds one TST customer record and copies it through an Android Parcel by hand. writeToParcel
 * writes the eighteen properties in constructor order, and createFromParcel in the CREATOR
 * companion reads them back in that same order, so adding, removing or reordering a field means
 * changing both. Strings go straight through writeString, while the nullable Customer and Boolean
 * fields are each preceded by an int presence flag.
 */
package com.jalronex.library.bean.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * As a data class, equals, hashCode and copy cover all eighteen nullable properties, including the
 * nested customer.
 */
data class TstCustomer(

    var account: String?,

    // 商品code
    var code: String?,

    // customer-info
    var customer: Customer?,

    // TST家族id
    var familyCode: String?,

    // TST家族创建人
    var familyFounder: Boolean?,

    // 等级
    var grade: String?,

    // ID
    var id: String?,

    // 原始生成时间
    var originCreateDate: String?,

    // 归属人账号
    var originatorCode: String?,

    // tst推荐人id
    var parentTstId: String?,

    // 归属大区
    var regionCode: String?,

    // 大区经理
    var regionManagerCode: String?,

    // 是否激活伙伴tbt
    var tbtActivated: Boolean?,

    // tbt推荐人ID
    var tbtInvitorId: String?,

    // tst账号
    var tstCode: String?,

    // TST等级
    var tstGrade: String?,

    // tstId
    var tstId: String?,

    // tst名称
    var tstName: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(code)
        // Writes 1 followed by the Customer's own fields, or only 0 when null, and the reader
        // checks this flag before calling Customer's creator.
        customer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?:kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(familyCode)
        // A Boolean takes two ints: true gives 1,1, false gives 1,0, and null gives a single 0.
        familyFounder?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }?:kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(grade)
        parcel.writeString(id)
        parcel.writeString(originCreateDate)
        parcel.writeString(originatorCode)
        parcel.writeString(parentTstId)
        parcel.writeString(regionCode)
        parcel.writeString(regionManagerCode)
        // Uses the same flag-then-value layout as familyFounder and is read back as the thirteenth
        // constructor argument.
        tbtActivated?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }?:kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(tbtInvitorId)
        parcel.writeString(tstCode)
        parcel.writeString(tstGrade)
        parcel.writeString(tstId)
        parcel.writeString(tstName)
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TstCustomer> {
        /**
         * Each read must follow the write order above, because one out-of-place read shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): TstCustomer {
            // Nullable values are preceded by a presence flag (0 = null)
            return TstCustomer(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Customer>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The caller supplies the size, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<TstCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
