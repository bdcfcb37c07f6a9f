package com.jalronex.library.utils

import java.util.Base64

object Base64Decoder {
    /**
     * Decodes URL-safe Base64 (as in a JWT segment; padding optional) to UTF-8 text.
     */
    fun decodeUrl(data: String): String {
        return String(Base64.getUrlDecoder().decode(data.trim()), Charsets.UTF_8)
    }
}
