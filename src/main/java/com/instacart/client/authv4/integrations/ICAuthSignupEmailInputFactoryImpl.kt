/*
 * Turns a signup-email key into the signup-email formula's input, a bundle of flags and callbacks
 * that close over the router, the token saver and the logged-in router. Each callback maps one
 * outcome of the email step to a destination: the password step, the existing-user screen, a URL,
 * login, onboarding, or the logged-in experience. The two callbacks that receive an auth token
 * save it through authTokenSaver before making any routing call.
 */
package com.instacart.client.authv4.integrations

import com.instacart.client.authv4.existinguser.ICAuthExistingUserKey
import com.instacart.client.authv4.loggedin.ICAuthTokenSaver
import com.instacart.client.authv4.loggedin.ICLoggedInExperienceRouter
import com.instacart.client.authv4.login.email.ICAuthLoginEmailKey
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressKey
import com.instacart.client.authv4.route.ICAuthRouter
import com.instacart.client.authv4.signup.email.ICAuthNavigateToExistingUserEvent
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailFormula
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailInputFactory
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailKey
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordKey

/**
 * Every input this factory creates shares the same three collaborators.
 */
class ICAuthSignupEmailInputFactoryImpl(
    private val router: ICAuthRouter,
    private val authTokenSaver: ICAuthTokenSaver,
    private val loggedInExperienceRouter: ICLoggedInExperienceRouter
) : ICAuthSignupEmailInputFactory {

    fun create(key: ICAuthSignupEmailKey): ICAuthSignupEmailFormula.Input {
        // Only isGuest comes from the key. The keyboard flag is fixed to true, and the
        // existing-user route gets a fixed tag along with the event's email, login method and
        // guest flag.
        return ICAuthSignupEmailFormula.Input(
            isGuest = key.isGuest,
            navigateToSignupPassword = { email, isGuest ->
                router.routeTo(ICAuthSignupPasswordKey(email = email, isGuest = isGuest))
            },
            requestFocusAndShowKeyboardInitially = true,
            navigateToExistingUser = { navigateToExistingUserEvent: ICAuthNavigateToExistingUserEvent ->
                router.routeTo(
                    ICAuthExistingUserKey(
                        email = navigateToExistingUserEvent.email,
                        loginMethod = navigateToExistingUserEvent.loginMethod,
                        isGuest = navigateToExistingUserEvent.isGuest,
                        tag = "auth_v4_existing_user"
                    )
                )
            },
            navigateToUrl = { passwordResetUrl ->
                router.routeToUrl(passwordResetUrl)
            },
            navigateToLogin = { isGuest ->
                router.routeTo(ICAuthLoginEmailKey(isGuest = isGuest))
            },
            proceedToLoggedInExperience = { authToken, isGuest ->
                authTokenSaver.saveAuthenticationToken(authToken)

                if (isGuest) {
                    // Guests and non-guests use different logged-in entry points. The choice
                    // follows the callback's isGuest argument, which is passed separately from
                    // key.isGuest.
                    loggedInExperienceRouter.proceedGuestToLoggedInExperience()
                } else {
                    loggedInExperienceRouter.proceedToLoggedInExperience()
                }
            },
            navigateToOnboarding = { authToken ->
                authTokenSaver.saveAuthenticationToken(authToken)
                router.routeTo(ICAuthOnboardingAddressKey())
            }
        )
    }
}
