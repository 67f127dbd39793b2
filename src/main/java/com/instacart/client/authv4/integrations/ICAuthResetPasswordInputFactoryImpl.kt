/*
 * Builds the reset-password formula's input from its key by copying isGuest and wrapping the
 * router in a navigateToSignup callback, which does nothing until the input invokes it.
 */
package com.instacart.client.authv4.integrations

import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordFormula
import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordInputFactory
import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordKey
import com.instacart.client.authv4.route.ICAuthRouter
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailKey

class ICAuthResetPasswordInputFactoryImpl(
    private val authRouter: ICAuthRouter
) : ICAuthResetPasswordInputFactory {
    fun create(key: ICAuthResetPasswordKey): ICAuthResetPasswordFormula.Input {
        return ICAuthResetPasswordFormula.Input(
            isGuest = key.isGuest,
            navigateToSignup = { isGuest ->
                if (isGuest) {
                    authRouter.routeTo(ICAuthSignupEmailKey(isGuest = isGuest))
                } else {
                    authRouter.popToRootFragment()
                }
            }
        )
    }
}
