package com.instacart.client.auth.core

/**
 * Signs the user in with the access token that a log-in or sign-up returned.
 */
interface ICLoginAction {
    fun login(token: String)
}
