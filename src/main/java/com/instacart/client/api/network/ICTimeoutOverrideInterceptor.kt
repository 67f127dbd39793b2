/*
 * Lets a caller set the connect, read and write timeouts of a single request through a synthetic
 * request header, which is removed before the request goes out. Requests without the header
 * proceed untouched.
 */
package com.instacart.client.api.network

import com.instacart.client.logging.ICLog
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class ICTimeoutOverrideInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val timeoutHeader = request.header("INSTACART_ANDROID_SYNTHETIC_HEADER_OVERRIDE_TIMEOUT_SECS")
        val timeoutSeconds = timeoutHeader?.toIntOrNull()
        // A value such as "abc" is logged as an error, and the request proceeds unchanged with the
        // header still attached.
        if (timeoutHeader != null && timeoutSeconds == null) {
            ICLog.e("Failed to parse networking timeout override header to integer: $timeoutHeader")
        }
        return if (timeoutSeconds != null) {
            if (ICLog.isDebugLoggingEnabled) {
                ICLog.d("Overriding timeout for ${request.url} (${request.method}) with $timeoutSeconds seconds")
            }

            // For a header value of 30, all three timeouts become 30 seconds for this call only.
            chain.withConnectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .withReadTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .withWriteTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .proceed(request.newBuilder().removeHeader("INSTACART_ANDROID_SYNTHETIC_HEADER_OVERRIDE_TIMEOUT_SECS").build())
        } else {
            chain.proceed(request)
        }
    }
}
