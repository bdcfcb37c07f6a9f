/*
 * Two boolean flags, both false when not passed in.
 */
package com.solbefen.taobuting.bean

data class AppConfigBean (var shopReveal:Boolean=false,var tstReveal:Boolean=false)
