package com.instacart.client.authv4.data.login

/**
 * Failure of session creation from a verification code.
 */
class ICAuthLoginCreateUserSessionFromCodeError(
    /**
     * Error message that can be displayed to the user.
     */
    val userFacingMessage: String,
    val errorTypes: List<String>,
)
