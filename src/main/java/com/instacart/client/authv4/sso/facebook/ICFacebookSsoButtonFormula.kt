package com.instacart.client.authv4.sso.facebook

import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.formula.IFormula

/**
 * The two callbacks split the flow by whether the account already existed, and each receives a
 * String.
 */
interface ICFacebookSsoButtonFormula : IFormula<ICFacebookSsoButtonFormula.Input, ICAuthSsoButtonRenderModel> {
    /**
     * Drops a sign-in in progress: the button leaves its loading state (the screen calls this on back).
     */
    fun cancel()

    data class Input(
        val navigateToOnboarding: (String) -> Unit,
        val proceedToLoggedInExperience: (String) -> Unit,
    )
}
