package com.instacart.client.authv4.loggedin

/**
 * Stores the authenticated token into the app.
 */
interface ICAuthTokenSaver {
    /**
     * The given token is treated as already authenticated.
     */
    fun saveAuthenticationToken(token: String)
}
