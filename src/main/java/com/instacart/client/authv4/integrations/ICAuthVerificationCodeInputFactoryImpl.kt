/*
 * Builds the verification-code formula's input from its key, wiring a token callback and a URL
 * callback to the routers. A received token is saved before the logged-in route is called. There
 * is no guest branch here, so every success calls proceedToLoggedInExperience rather than the
 * guest variant.
 */
package com.instacart.client.authv4.integrations

import com.instacart.client.authv4.loggedin.ICAuthTokenSaver
import com.instacart.client.authv4.loggedin.ICLoggedInExperienceRouter
import com.instacart.client.authv4.route.ICAuthRouter
import com.instacart.client.authv4.verificationcode.ICAuthVerificationCodeFormula
import com.instacart.client.authv4.verificationcode.ICAuthVerificationCodeInputFactory
import com.instacart.client.authv4.verificationcode.ICAuthVerificationCodeKey

class ICAuthVerificationCodeInputFactoryImpl(
    private val router: ICAuthRouter,
    private val authTokenSaver: ICAuthTokenSaver,
    private val loggedInExperienceRouter: ICLoggedInExperienceRouter
) : ICAuthVerificationCodeInputFactory {
    /**
     * The key only supplies the email; the code field takes the focus when the screen opens.
     */
    fun create(key: ICAuthVerificationCodeKey): ICAuthVerificationCodeFormula.Input {
        // openAccountVerificationUrl hands the URL straight to the router unchanged.
        return ICAuthVerificationCodeFormula.Input(
            email = key.email,
            proceedToLoggedInExperience = { authToken ->
                authTokenSaver.saveAuthenticationToken(authToken)
                loggedInExperienceRouter.proceedToLoggedInExperience()
            },
            openAccountVerificationUrl = { url ->
                router.routeToUrl(url)
            },
            requestFocusAndShowKeyboardInitially = true
        )
    }
}
