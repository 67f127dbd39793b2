/*
 * Builds a RuntimeException whose message is taken from a throwable's cause chain, preferring an
 * HTTP failure's message and request URL. It gives that exception a caller-chosen stack trace,
 * chains the original throwable beneath it and hands it to the ICLog logging hook.
 */
package com.instacart.client.api.network

import androidx.collection.ArraySet
import com.instacart.client.logging.ICLog
import com.instacart.client.network.ICApiHttpException
import retrofit2.HttpException

internal object ICLogThrowable {

    /**
     * An ICApiHttpException with a message keeps that message as is; anything else gets the
     * request URL appended in parentheses, with null parts printed as null.
     */
    private fun getDetailedHttpMessage(httpException: HttpException): String {
        return httpException.message.let {
            when {
                httpException is ICApiHttpException && it != null -> it
                else -> "$it (${httpException.response()?.raw()?.request?.url})"
            }
        }
    }

    /**
     * The first HttpException found down the cause chain decides the message; otherwise the
     * deepest cause's message is used, or an empty string when it has none.
     */
    private fun getDetailedMessage(throwable: Throwable): String {
        var cur = throwable
        do {
            when (cur) {
                is HttpException -> {
                    return getDetailedHttpMessage(cur)
                }
                else -> {
                    val cause = cur.cause
                    if (cause != null) {
                        cur = cause
                    } else {
                        return cur.message ?: ""
                    }
                }
            }
        } while (true)
    }

    fun onThrowable(
        logLevel: Int = 5,
        errorMessage: String? = null,
        throwable: Throwable,
        creationTraceThrowable: Throwable = Throwable()
    ) {
        // search for hidden message
        val detailedMessage = getDetailedMessage(throwable)
        val exception = RuntimeException(detailedMessage)
        // The logged trace shows where creationTraceThrowable was built, which by default is this
        // call.
        exception.stackTrace = creationTraceThrowable.stackTrace

        // find where to put the `throwable` as `exception`'s cause:
        // iterate over the throwable causes and add `throwable` in the end of the chain
        var cur: Throwable = exception
        // set to avoid recursive linked lists containing loops
        val causes = ArraySet<Throwable?>(0)
        var counter = 0
        while (true) {
            val cause = cur.cause
            if (cause != null) {
                if (counter >= 25) {
                    break
                }
                if (!causes.contains(cause.cause)) {
                    causes.add(cause.cause)
                    counter++
                    cur = cause
                    continue
                }
                cur = cause
            }
            // initCause throws if the link already has a cause, so a failure here just leaves
            // throwable unattached.
            try {
                cur.initCause(throwable)
            } catch (t: Throwable) {
                // a failing initCause is ignored
            }
            break
        }

        // Nothing is logged while ICLog.logging is null.
        ICLog.logging?.invoke(logLevel, errorMessage, exception)
    }
}
