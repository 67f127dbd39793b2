package com.instacart.client.auth

/**
 * Names the partner sign-on among the sign-in methods the logged-out bundle lists.
 */
class ICPbiSsoInfo {
    val customSSOSignInMethod: String = "pbi"
}
