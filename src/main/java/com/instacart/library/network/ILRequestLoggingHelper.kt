/*
 * Builds a give-up message for a failed request, logs it at debug level, then reports the
 * throwable as an error unless it is an IOException or a retrofit HttpException.
 */
package com.instacart.library.network

import com.instacart.client.logging.ICLog

import java.io.IOException

import retrofit2.HttpException

class ILRequestLoggingHelper {
    fun logFailure(requestUrl: String, status: Int, throwable: Throwable?) {
    }

    fun logGivingUp(requestUrl: String, status: Int, throwable: Throwable?) {
        val builder = StringBuilder()

        builder.append(java.lang.String.format("Giving back on response (failure) to %s", requestUrl))

        // The cause's message is preferred whenever a cause exists; otherwise the throwable's own
        // message is used, and a null throwable appends nothing.
        if (throwable != null && throwable.cause == null) {
            builder.append(java.lang.String.format(" (%s) ", throwable.message))
        } else if (throwable?.cause != null) {
            builder.append(java.lang.String.format(" (%s) ", throwable.cause?.message))
        }

        // Status 0 is left out; for example, status 503 appends ", status 503".
        if (status != 0) {
            builder.append(java.lang.String.format(", status %d", status))
        }

        ICLog.d(builder.toString())

        if (throwable != null) {
            val skipLoggingClasses = arrayOf<Class<*>?>(
                IOException::class.java,
                HttpException::class.java
            )
            // isAssignableFrom also matches subclasses, so a SocketTimeoutException, being an
            // IOException, is skipped too.
            val isThrowableIgnored = skipLoggingClasses.any { it!!.isAssignableFrom(throwable.javaClass) }

            if (!isThrowableIgnored) {
                ICLog.e(throwable)
            }
        }
    }
}
