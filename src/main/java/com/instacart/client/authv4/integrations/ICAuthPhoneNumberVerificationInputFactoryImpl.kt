package com.instacart.client.authv4.integrations

import com.instacart.client.authv4.loggedin.ICAuthTokenSaver
import com.instacart.client.authv4.loggedin.ICLoggedInExperienceRouter
import com.instacart.client.authv4.login.ICAuthLoginKey
import com.instacart.client.authv4.phonenumber.verification.ICAuthPhoneNumberVerificationFormula
import com.instacart.client.authv4.phonenumber.verification.ICAuthPhoneNumberVerificationInputFactory
import com.instacart.client.authv4.phonenumber.verification.ICAuthPhoneNumberVerificationKey
import com.instacart.client.authv4.route.ICAuthRouter

/**
 * Builds the input for phone number verification, passing through the number, calling code and
 * code expiry from the key.
 */
class ICAuthPhoneNumberVerificationInputFactoryImpl(
    private val router: ICAuthRouter,
    private val authTokenSaver: ICAuthTokenSaver,
    private val loggedInExperienceRouter: ICLoggedInExperienceRouter,
) : ICAuthPhoneNumberVerificationInputFactory {

    fun create(key: ICAuthPhoneNumberVerificationKey): ICAuthPhoneNumberVerificationFormula.Input {
        // A token saves and enters the logged-in experience. A success message with no token
        // navigates back to login and shows the message inline on its tab. The code input takes
        // focus when the screen opens.
        return ICAuthPhoneNumberVerificationFormula.Input(
            phoneNumber = key.phoneNumber,
            countryCallingCode = key.countryCallingCode,
            codeExpirationTimeInMillis = key.codeExpirationTimeInMillis,
            proceedToLoggedInExperience = { token ->
                authTokenSaver.saveAuthenticationToken(token)
                loggedInExperienceRouter.proceedToLoggedInExperience()
            },
            navigateToLoginEmailTab = { successMessage ->
                router.navigateBackToLogin(ICAuthLoginKey(tabInlineMessage = successMessage))
            },
            requestFocusAndShowKeyboardInitially = true,
        )
    }
}
