package com.instacart.client.auth.core

import com.instacart.client.api.action.ICAction

/**
 * What a failed auth request shows: a message, or an action the server asks the app to run.
 */
sealed class ICAuthError {
    data class Message(val value: String) : ICAuthError()
    data class Action(val value: ICAction) : ICAuthError()
}
