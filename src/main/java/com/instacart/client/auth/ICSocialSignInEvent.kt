package com.instacart.client.auth

/**
 * The result of one single sign-on activity: its type ("google", "facebook", "pbi") and the token
 * or id it returned, if any.
 */
data class ICSocialSignInEvent(
    val type: String,
    val denied: Boolean,
    val canceled: Boolean,
    val tokenOrId: String?
) {
    val isCanceled: Boolean
        get() = canceled

    val isFailure: Boolean
        get() = denied
}
