package com.instacart.client.authv4.data.signup

/**
 * Each constant carries its lowercase string form in value, for example GOOGLE holds "google".
 */
enum class ICAuthMethod(val value: String) {
    EMAIL("email"),
    FACEBOOK("facebook"),
    GOOGLE("google"),
    UNKNOWN("unknown"),
    ;

    companion object {
        /**
         * Reads the server's method name; a missing or unknown name is UNKNOWN.
         */
        fun parse(value: String?): ICAuthMethod = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
