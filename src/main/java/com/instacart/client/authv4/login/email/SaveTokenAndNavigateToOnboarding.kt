/*
 * Stores the received auth token first, then navigates to onboarding.
 */
package com.instacart.client.authv4.login.email

internal class SaveTokenAndNavigateToOnboarding(private val input: ICAuthLoginEmailFormula.Input) : (String) -> Unit {
    override fun invoke(instacartAuthToken: String) {
        input.saveAuthToken(instacartAuthToken)
        input.navigateToOnboarding()
    }
}
