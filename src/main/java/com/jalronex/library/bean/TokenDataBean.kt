/*
 * Holds ten nullable, mutable properties (nine strings and the scope list) with data-class
 * equality, copy and toString.
 */
package com.jalronex.library.bean

data class TokenDataBean(
    var password_strength: String?,
    var sub: String?,
    var iss: String?,
    var preferred_username: String?,
    var client_id: String?,
    var picture: String?,
    var aud: String?,
    var scope: List<String>?,
    var name: String?,
    var phone_number: String?
)
