/*
 * The two ways session creation can fail: an error whose message is shown as is, or one that needs
 * verification and carries a fallback message.
 */
package com.instacart.client.authv4.data.login

sealed class ICAuthLoginCreateUserSessionError {

    data class RenderableError(
        val userFacingMessage: String,
        val errorTypes: List<String>,
    ) : ICAuthLoginCreateUserSessionError()

    data class RequiresVerificationError(
        val errorTypes: List<String>,
        val fallbackUserFacingMessage: String,
    ) : ICAuthLoginCreateUserSessionError()
}
