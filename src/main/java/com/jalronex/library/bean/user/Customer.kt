/*
 * Holds a customer record of thirteen nullable, mutable strings that can be written to and read
 * from a Parcel.
 */
package com.jalronex.library.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Customer(var account: String?, var avatar: String?, var birthday: String?, var id: String?,
                    var invitorId: String?, var invitorSource: String?, var name: String?,
                    var phone: String?, var remarks: String?, var sex: String?, var sourceId: String?,
                    var tstUid: String?, var userId: String?) : Parcelable
