/*
 * Mutable data holder with eleven fields, all nullable, including a nested list of
 * LiveInfoResponse entries.
 */
package com.solbefen.taobuting.bean

data class AnchorInfoBean(var account:String?,var followNum:String?,var isFollow:Int?,var likeNums:String?,
                          var liveInfoResponseList:List<LiveInfoResponse>?,var liveStatus:String?,var name:String?,
                          var number:String?,var numberOfLike:String?,var pic:String?,var times:String?)
