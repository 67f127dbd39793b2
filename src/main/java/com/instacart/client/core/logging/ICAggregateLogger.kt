/*
 * Sends each Timber log call on to every logger in a list of ICLogger backends, after deciding
 * whether the call should be treated as ignored. A throwable is first unwrapped through known
 * wrapper classes. The innermost exception is then checked against
 * ICLoggingDenylist.IGNORED_EXCEPTIONS, and the message against IGNORED_LOGS. Ignored calls are
 * not dropped: each backend gets them at INFO with an "Ignored exception" prefix. The nested
 * Builder initializes and collects only enabled loggers, and its list is then handed to the
 * constructor.
 */
package com.instacart.client.core.logging

import android.util.Log
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.instacart.client.api.ICOriginalStackTraceThrowable
import com.instacart.client.core.rx.ICResponseException
import com.instacart.client.lce.utils.ICRetryableException
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import timber.log.Timber
import java.util.Date

class ICAggregateLogger(
    val loggers: List<ICLogger>,
    val denylist: ICLoggingDenylist
) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val isIgnoredException = t != null && run {
            var exception: Throwable = t
            // Unwrap wrapper exceptions down to their cause, stopping at ApolloHttpException
            while (true) {
                // The match is on the exact runtime class, so a subclass of RuntimeException that
                // is not listed here is not unwrapped and is itself checked against the denylist.
                val isCompositeException = when (exception.javaClass) {
                    ICResponseException::class.java,
                    ICRetryableException::class.java,
                    ICOriginalStackTraceThrowable::class.java,
                    OnErrorNotImplementedException::class.java,
                    ApolloNetworkException::class.java,
                    RuntimeException::class.java -> true

                    else -> false
                }
                val cause = exception.cause
                // Unwrapping stops when there is no cause or when the cause is an
                // ApolloHttpException. For example, ICResponseException wrapping RuntimeException
                // wrapping IOException ends at IOException, while ICResponseException wrapping
                // ApolloHttpException stops at the ICResponseException.
                if (isCompositeException && cause != null && cause !is ApolloHttpException) {
                    exception = cause
                    continue
                }
                break
            }
            ICLoggingDenylist.IGNORED_EXCEPTIONS.any { it(exception) }
        }

        // The message check applies even when no throwable was passed.
        val isIgnoredLog = isIgnoredException || ICLoggingDenylist.IGNORED_LOGS.any { it(message) }

        loggers.forEach { logger ->
            if (logger.isLoggable(tag, priority)) {
                if (isIgnoredLog) {
                    logger.log(Log.INFO, tag, "Ignored exception $message", t)
                } else {
                    logger.log(priority, tag, message, t)
                }
            }
        }
    }

    class Builder(
        val denylist: ICLoggingDenylist
    ) {
        val loggers: MutableList<ICLogger> = mutableListOf()

        fun addLogger(logger: ICLogger): Builder {
            // Disabled loggers are neither initialized nor added, so they never receive logs.
            if (logger.isEnabled()) {
                logger.initialize()
                loggers.add(logger)

                Timber.d("${logger.name} initialized at: ${Date()}.")
            } else {
                Timber.d("Skipping ${logger.name} initialization.")
            }

            return this
        }
    }
}
