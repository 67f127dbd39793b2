/*
 * Builds the input for the tabbed login formula, copying the guest flag, starting tab index and
 * inline tab message from the login key and wiring each navigation outcome to the auth router.
 * When a phone login needs a code, the calling code, number and expiry go to the phone number
 * verification screen unchanged. An email challenge goes to the verification code screen. A token
 * result is saved before the regular logged-in experience is entered.
 */
package com.instacart.client.authv4.integrations

import com.instacart.client.authv4.loggedin.ICAuthTokenSaver
import com.instacart.client.authv4.loggedin.ICLoggedInExperienceRouter
import com.instacart.client.authv4.login.ICAuthLoginFormula
import com.instacart.client.authv4.login.ICAuthLoginInputFactory
import com.instacart.client.authv4.login.ICAuthLoginKey
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressKey
import com.instacart.client.authv4.phonenumber.verification.ICAuthPhoneNumberVerificationKey
import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordKey
import com.instacart.client.authv4.route.ICAuthRouter
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailKey
import com.instacart.client.authv4.verificationcode.ICAuthVerificationCodeKey
import com.instacart.client.core.func.into
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore

class ICAuthLoginInputFactoryImpl(
    private val router: ICAuthRouter,
    private val authTokenSaver: ICAuthTokenSaver,
    private val loggedInExperienceRouter: ICLoggedInExperienceRouter,
    private val couponRedemptionDeeplinkStore: ICCouponRedemptionPendingDeeplinkStore,
) : ICAuthLoginInputFactory {

    /**
     * The inline tab message is set when phone verification sends the user back with a login key
     * that holds only its success message.
     */
    fun create(key: ICAuthLoginKey): ICAuthLoginFormula.Input {
        // Unlike the email login factory, the token callback takes no guest flag and always uses
        // the regular logged-in route. The onboarding key is created once per create call, not on
        // each navigation, and the coupon code is read from the deeplink store only at that
        // moment.
        return ICAuthLoginFormula.Input(
                isGuest = key.isGuest,
                initialSelectedTabIndex = key.initialSelectedTabIndex,
                tabInlineMessage = key.tabInlineMessage,
                proceedToLoggedInExperience = { token ->
                    authTokenSaver.saveAuthenticationToken(token)
                    loggedInExperienceRouter.proceedToLoggedInExperience()
                },
                saveAuthToken = authTokenSaver::saveAuthenticationToken,
                navigateToOnboarding = ICAuthOnboardingAddressKey().into(router::routeTo),
                navigateToResetPassword = { isGuest ->
                    router.routeTo(
                        ICAuthResetPasswordKey(
                            isGuest = isGuest
                        )
                    )
                },
                navigateToPhoneNumberVerification = { countryCallingCode, phoneNumber, codeExpirationTimeInMillis ->
                    router.routeTo(
                        ICAuthPhoneNumberVerificationKey(
                            countryCallingCode = countryCallingCode,
                            phoneNumber = phoneNumber,
                            codeExpirationTimeInMillis = codeExpirationTimeInMillis
                        )
                    )
                },
                navigateToChallengeVerification = { email ->
                    router.routeTo(ICAuthVerificationCodeKey(email))
                },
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
