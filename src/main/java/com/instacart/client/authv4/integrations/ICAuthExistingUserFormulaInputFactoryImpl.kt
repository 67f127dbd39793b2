/*
 * Builds the existing-user formula's input from a route key, turning each sign-in outcome into a
 * callback over the auth router, token saver and logged-in router. Both success paths save the
 * authentication token first. Only then do they either enter the logged-in experience or route to
 * the onboarding address screen. That way the token is already stored when the next screen starts.
 */
package com.instacart.client.authv4.integrations

import com.instacart.client.authv4.existinguser.ICAuthExistingUserFormula
import com.instacart.client.authv4.existinguser.ICAuthExistingUserFormulaInputFactory
import com.instacart.client.authv4.existinguser.ICAuthExistingUserKey
import com.instacart.client.authv4.loggedin.ICAuthTokenSaver
import com.instacart.client.authv4.loggedin.ICLoggedInExperienceRouter
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressKey
import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordKey
import com.instacart.client.authv4.route.ICAuthRouter
import com.instacart.client.authv4.verificationcode.ICAuthVerificationCodeKey
import com.instacart.client.core.func.into

/**
 * Keeps no state besides the three collaborators; each create call returns a fresh Input whose
 * lambdas capture them.
 */
class ICAuthExistingUserFormulaInputFactoryImpl(
    private val router: ICAuthRouter,
    private val authTokenSaver: ICAuthTokenSaver,
    private val loggedInExperienceRouter: ICLoggedInExperienceRouter
) : ICAuthExistingUserFormulaInputFactory {
    /**
     * The isGuest argument that the formula passes to proceedToLoggedInExperience picks the route,
     * not key.isGuest, so the formula can report a different value than the key carried.
     */
    fun create(key: ICAuthExistingUserKey) : ICAuthExistingUserFormula.Input {
        // The password input always takes focus first; every other field is copied from the key or built as a
        // callback over the injected collaborators.
        return ICAuthExistingUserFormula.Input(
            email = key.email,
            requestFocusAndShowKeyboardInitially = true,
            loginMethod = key.loginMethod,
            isGuest = key.isGuest,
            navigateToResetPassword = ICAuthResetPasswordKey().into(router::routeTo),
            navigateToChallengeVerification = { email ->
                router.routeTo(ICAuthVerificationCodeKey(email = email))
            },
            proceedToLoggedInExperience = { token, isGuest ->
                authTokenSaver.saveAuthenticationToken(token = token)
                if (isGuest) {
                    // Guests go through the guest-specific entry point, and non-guests through the
                    // regular one below; the token is saved first in both cases.
                    loggedInExperienceRouter.proceedGuestToLoggedInExperience()
                } else {
                    loggedInExperienceRouter.proceedToLoggedInExperience()
                }
            },
            navigateToOnboarding = { token ->
                authTokenSaver.saveAuthenticationToken(token = token)
                ICAuthOnboardingAddressKey().into(router::routeTo)()
            }
        )
    }
}
