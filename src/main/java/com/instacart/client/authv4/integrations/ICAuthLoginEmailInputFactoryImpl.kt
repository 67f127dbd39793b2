/*
 * Builds the input for the email login formula, turning router, token saver and logged-in router
 * calls into the callbacks the formula invokes. Each create call takes the guest flag from the
 * key, reads the pending coupon code from the deeplink store and turns both analytics switches on.
 * A successful login with a token stores the token first and then enters the guest or the regular
 * logged-in flow. Other outcomes route to the onboarding, reset password, challenge verification
 * or signup screens.
 */
package com.instacart.client.authv4.integrations

import com.instacart.client.authv4.data.login.ICAuthLoginAnalyticsPreferences
import com.instacart.client.authv4.loggedin.ICAuthTokenSaver
import com.instacart.client.authv4.loggedin.ICLoggedInExperienceRouter
import com.instacart.client.authv4.login.email.ICAuthLoginEmailFormula
import com.instacart.client.authv4.login.email.ICAuthLoginEmailInputFactory
import com.instacart.client.authv4.login.email.ICAuthLoginEmailKey
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressKey
import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordKey
import com.instacart.client.authv4.route.ICAuthRouter
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailKey
import com.instacart.client.authv4.verificationcode.ICAuthVerificationCodeKey
import com.instacart.client.core.func.into
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore

class ICAuthLoginEmailInputFactoryImpl(
    private val router: ICAuthRouter,
    private val authTokenSaver: ICAuthTokenSaver,
    private val loggedInExperienceRouter: ICLoggedInExperienceRouter,
    private val couponRedemptionDeeplinkStore: ICCouponRedemptionPendingDeeplinkStore
) : ICAuthLoginEmailInputFactory {

    fun create(key: ICAuthLoginEmailKey): ICAuthLoginEmailFormula.Input {
        // Login-flow and SSO tracking are both enabled for every input this factory builds.
        val preferences = ICAuthLoginAnalyticsPreferences(
            shouldTrackLoginFlow = true,
            shouldTrackSsoEvents = true
        )
        // The coupon code is read once, when this input is built, so a deeplink stored after
        // create runs is not seen by this input. With no pending deeplink the value is null.
        return ICAuthLoginEmailFormula.Input(
            isGuest = key.isGuest,
            analyticsPreference = preferences,
            proceedToLoggedInExperience = { token, isGuest ->
                authTokenSaver.saveAuthenticationToken(token)
                if (isGuest) {
                    // The guest flag here is the callback's own argument, not the key's, so the
                    // formula's value picks the route.
                    loggedInExperienceRouter.proceedGuestToLoggedInExperience()
                } else {
                    loggedInExperienceRouter.proceedToLoggedInExperience()
                }
            },
            saveAuthToken = authTokenSaver::saveAuthenticationToken,
            navigateToOnboarding = ICAuthOnboardingAddressKey().into(router::routeTo),
            navigateToResetPassword = { isGuest ->
                router.routeTo(
                    ICAuthResetPasswordKey(
                        isGuest = isGuest,
                    )
                )
            },
            navigateToChallengeVerification = { email ->
                router.routeTo(ICAuthVerificationCodeKey(email))
            },
            inlineMessage = "",
            couponRedemptionToken = couponRedemptionDeeplinkStore.deeplink?.couponCode,
            navigateToSignup = { isGuest ->
                router.routeTo(
                    ICAuthSignupEmailKey(
                        isGuest = isGuest,
                    )
                )
            }
        )
    }
}
