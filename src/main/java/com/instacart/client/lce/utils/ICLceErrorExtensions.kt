/*
 * Derives a display message from a Throwable by searching its cause chain, first for an
 * ICApiHttpException and then for an ICException. An HTTP exception's own non-blank error text
 * wins. Otherwise a caller-supplied function maps its status code, and the Context, Resources and
 * ICResourceLocator overloads plug codeToMessage into that slot.
 */
package com.instacart.client.lce.utils

import android.content.Context
import android.content.res.Resources
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.network.ICApiHttpException
import com.instacart.client.starmarket.R

/**
 * Picks the error message resource for an HTTP status code and resolves it with [stringForRes].
 */
fun codeToMessage(code: Int?, stringForRes: (Int) -> String): String? {
    if (code == null) return null
    return stringForRes.invoke(
        when {
            // Order matters: 401, 429 and 503 are checked before their ranges, so 404 gets the 4xx
            // default while 503 keeps its own message; codes outside 400..599, such as 302, get
            // the network message.
            code == 401 -> R.string.ic__error_401
            code == 429 -> R.string.ic__error_429
            code in 400..499 -> R.string.ic__error_400_default
            code == 503 -> R.string.ic__error_503
            code in 500..599 -> R.string.ic__error_500_default
            else -> R.string.il__error_network
        }
    )
}

fun Throwable.errorMessage(context: Context): String? {
    return errorMessage { code -> codeToMessage(code) { context.getString(it) } }
}

fun Throwable.errorMessage(resources: Resources): String? {
    return errorMessage { code -> codeToMessage(code) { resources.getString(it) } }
}

fun Throwable.errorMessage(resourceLocator: ICResourceLocator): String? {
    return errorMessage { code -> codeToMessage(code) { resourceLocator.getString(it) } }
}

/**
 * With no code mapping, only HTTP error text or ICException text is found; otherwise the fallback
 * is returned.
 */
fun Throwable.errorMessage(messageFallback: String): String {
    return errorMessage() ?: messageFallback
}

fun Throwable.errorMessage(messageFallBackForCode: (code: Int) -> String? = { null }): String? {
    // The HTTP exception may be this throwable itself or any of its causes
    var httpCause: Throwable? = this
    while (httpCause != null && httpCause !is ICApiHttpException) {
        httpCause = httpCause.cause
    }
    val httpException = httpCause as ICApiHttpException?
    val errorTextMessage = httpException?.let { exception ->
        exception.errorText
            ?.takeIf { it.isNotBlank() }
            ?: messageFallBackForCode.invoke(exception.code())
    }
    // Null here means there is no HTTP exception, or it has neither text nor a code message, so
    // the ICException search runs.
    if (errorTextMessage != null) return errorTextMessage

    var icCause: Throwable? = this
    while (icCause != null && icCause !is ICException) {
        icCause = icCause.cause
    }
    return (icCause as ICException?)?.errorText
}
