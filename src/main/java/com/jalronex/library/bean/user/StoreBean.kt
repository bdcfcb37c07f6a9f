package com.jalronex.library.bean.user

/**
 * 店铺信息
 */

class StoreBean(
    var storeId: String?/*	门店id*/,
    var storeName: String?/*	门店名称*/,
    var storeOwner:Boolean?/*	是否是门店店主*/,
    var wholesaleStoreId: String?/*	批发门店id*/,
    var wholesaleStoreName:String?/*批发门店名称*/,
    var wholesaleOwner: Boolean?/*	是否是批发门店店主*/,
    var wholesale: Boolean?/*	是否是批发门店*/
)
