package com.instacart.client.authv4.sso.google

import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.formula.IFormula

interface ICGoogleSsoButtonFormula : IFormula<ICGoogleSsoButtonFormula.Input, ICAuthSsoButtonRenderModel> {
    /**
     * Drops a sign-in in progress: the button leaves its loading state (the screen calls this on back).
     */
    fun cancel()

    /**
     * Both callbacks take the Google access token, one for new users and one for existing
     * sessions.
     */
    data class Input(
        val navigateToOnboarding: (accessToken: String) -> Unit,
        val proceedToLoggedInExperience: (accessToken: String) -> Unit
    )
}
