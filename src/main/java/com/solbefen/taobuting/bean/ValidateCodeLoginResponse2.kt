package com.solbefen.taobuting.bean

/**
 * Result of binding a phone to a WeChat account; an empty access_token means bound but not
 * logged in.
 */
data class ValidateCodeLoginResponse2(
    var access_token: String? = null
)
