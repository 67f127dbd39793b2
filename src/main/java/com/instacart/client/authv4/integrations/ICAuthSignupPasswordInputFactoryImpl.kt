/*
 * Builds the signup-password formula's input from its key, carrying the email and guest flag
 * forward and exposing three hooks. Unlike the email step, saving the token and routing are
 * separate callbacks here. saveAuthToken is a bound reference to the saver, while the two proceed
 * hooks route without touching the token.
 */
package com.instacart.client.authv4.integrations

import com.instacart.client.authv4.loggedin.ICAuthTokenSaver
import com.instacart.client.authv4.loggedin.ICLoggedInExperienceRouter
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressKey
import com.instacart.client.authv4.route.ICAuthRouter
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordFormula
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordInputFactory
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordKey

class ICAuthSignupPasswordInputFactoryImpl(
    private val router: ICAuthRouter,
    private val authTokenSaver: ICAuthTokenSaver,
    private val loggedInExperienceRouter: ICLoggedInExperienceRouter
) : ICAuthSignupPasswordInputFactory {
    fun create(key: ICAuthSignupPasswordKey): ICAuthSignupPasswordFormula.Input {
        // proceedGuestToLoggedInExperience takes no flag and calls only the guest entry point,
        // even for a non-guest key.
        return ICAuthSignupPasswordFormula.Input(
            email = key.email,
            isGuest = key.isGuest,
            saveAuthToken = authTokenSaver::saveAuthenticationToken,
            proceedToAddressSelection = {
                router.routeTo(ICAuthOnboardingAddressKey())
            },
            proceedGuestToLoggedInExperience = {
                loggedInExperienceRouter.proceedGuestToLoggedInExperience()
            }
        )
    }
}
