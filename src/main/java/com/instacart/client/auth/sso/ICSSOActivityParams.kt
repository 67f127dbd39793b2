package com.instacart.client.auth.sso

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the partner sign-on activity opens: the partner's sign-in page, and the app link it
 * redirects back to with the token.
 */
@Parcelize
data class ICSSOActivityParams(
    val signInUri: String,
    val ssoScheme: String,
    val ssoHost: String
) : Parcelable
