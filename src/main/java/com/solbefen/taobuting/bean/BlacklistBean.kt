/*
 * Pairs a nullable count with a nullable list of CustomerInfo entries.
 */
package com.solbefen.taobuting.bean

import com.jalronex.library.bean.user.CustomerInfo

data class BlacklistBean(
    var count:Int?,
    var datas:List<CustomerInfo>?
)
