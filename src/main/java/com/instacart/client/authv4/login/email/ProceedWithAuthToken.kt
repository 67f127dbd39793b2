/*
 * Forwards a received auth token to the logged-in experience, together with the input's guest
 * flag.
 */
package com.instacart.client.authv4.login.email

internal class ProceedWithAuthToken(private val input: ICAuthLoginEmailFormula.Input) : (String) -> Unit {
    override fun invoke(instacartAuthToken: String) {
        input.proceedToLoggedInExperience(instacartAuthToken, input.isGuest)
    }
}
