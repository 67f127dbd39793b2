/*
 * Holds the error types for a reset-password token request, with a single general-type default.
 */
package com.instacart.client.authv4.resetpassword.repo

data class ICAuthCreateResetPasswordTokenError(
    val errorTypes: List<String>
) {
    companion object {
        @JvmField
        val DEFAULT = ICAuthCreateResetPasswordTokenError(
            errorTypes = listOf("general")
        )
    }
}
