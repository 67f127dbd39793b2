/*
 * Builds the get-started formula's input by mapping each screen outcome to a call on the auth
 * router, the token saver or the logged-in router. Signup routes to the email signup key and
 * onboarding to the address key. Neither of those saves a token itself, so a token reaches storage
 * only through saveAuthToken or proceedToLoggedInExperience.
 */
package com.instacart.client.authv4.integrations

import com.instacart.client.authv4.getstarted.ICAuthGetStartedFormula
import com.instacart.client.authv4.getstarted.ICAuthGetStartedInputFactory
import com.instacart.client.authv4.getstarted.ICAuthGetStartedKey
import com.instacart.client.authv4.loggedin.ICAuthTokenSaver
import com.instacart.client.authv4.loggedin.ICLoggedInExperienceRouter
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressKey
import com.instacart.client.authv4.route.ICAuthRouter
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailKey

/**
 * storefrontProceeder is the logged-in experience router, used only by proceedToLoggedInExperience
 * and only through its non-guest entry point.
 */
class ICAuthGetStartedInputFactoryImpl(
    private val router: ICAuthRouter,
    private val authTokenSaver: ICAuthTokenSaver,
    private val storefrontProceeder: ICLoggedInExperienceRouter
) : ICAuthGetStartedInputFactory {
    fun create(key: ICAuthGetStartedKey): ICAuthGetStartedFormula.Input {
        // saveAuthToken only stores the token, while proceedToLoggedInExperience stores it and then
        // enters the logged-in experience; closeScreen pops back to the root fragment rather than
        // pushing a login screen.
        return ICAuthGetStartedFormula.Input(
            closeScreen = router::popToRootFragment,
            navigateToSignup = { router.routeTo(ICAuthSignupEmailKey()) },
            navigateToUrl = router::routeToUrl,
            saveAuthToken = authTokenSaver::saveAuthenticationToken,
            navigateToOnboarding = {
                router.routeTo(ICAuthOnboardingAddressKey())
            },
            proceedToLoggedInExperience = { token ->
                authTokenSaver.saveAuthenticationToken(token = token)
                storefrontProceeder.proceedToLoggedInExperience()
            }
        )
    }
}
