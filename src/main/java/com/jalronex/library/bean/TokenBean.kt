/*
 * Holds an access token and a refresh token as nullable, mutable strings.
 */
package com.jalronex.library.bean

data class TokenBean(var access_token: String?, var refresh_token: String?)
