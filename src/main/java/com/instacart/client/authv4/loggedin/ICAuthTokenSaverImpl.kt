/*
 * Saves a token only by passing it to the login action's login call.
 */
package com.instacart.client.authv4.loggedin

import com.instacart.client.auth.core.ICLoginAction

class ICAuthTokenSaverImpl(
    val loginNotifier: ICLoginAction
) : ICAuthTokenSaver {

    override fun saveAuthenticationToken(token: String) {
        loginNotifier.login(token)
    }
}
