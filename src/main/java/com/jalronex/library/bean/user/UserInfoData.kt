/*
 * Pairs nullable store info with nullable customer info, and data class equality compares both.
 */
package com.jalronex.library.bean.user

data class UserInfoData(
        var storeInfo: StoreBean?,
        var customerInfo: CustomerInfoBean?
)
