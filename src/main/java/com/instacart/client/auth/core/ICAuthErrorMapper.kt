package com.instacart.client.auth.core

import com.instacart.client.api.error.ICErrorBodyMetaV3
import com.instacart.client.api.error.apiCause
import com.instacart.client.core.ICResourceLocator

/**
 * Turns a failed auth request into what the user sees.
 */
class ICAuthErrorMapper(private val resourceLocator: ICResourceLocator) {

    /**
     * An action the server attached to the error wins, then the server's message; without either
     * the given fallback string is shown.
     */
    fun mapErrorToErrorResponse(throwable: Throwable, fallbackMessageRes: Int): ICAuthError {
        val apiError = throwable.apiCause()
        val body = apiError?.errorBody as? ICErrorBodyMetaV3
        val action = body?.meta?.triggeredAction ?: body?.meta?.action
        if (action != null) {
            return ICAuthError.Action(action)
        }
        val message = body?.message ?: apiError?.errorText?.takeIf { it.isNotBlank() }
        return ICAuthError.Message(message ?: resourceLocator.getString(fallbackMessageRes))
    }
}
