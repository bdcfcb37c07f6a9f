/*
 * Carries an id, phone number and code, each nullable.
 */
package com.solbefen.taobuting.bean

data class GetSmsBean(
    var id: String?,
    var phone: String?,
    var code: String?
)
