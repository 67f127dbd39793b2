package com.instacart.client.core.logging

import com.google.android.gms.common.api.ApiException
import com.instacart.client.authv4.sso.ICAuthSsoError
import com.instacart.client.barcodescanner.peekBodyString
import com.usebutton.merchant.exception.NetworkNotFoundException
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.HttpURLConnection.HTTP_BAD_GATEWAY
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Holds the predicates that decide which throwables and log messages are left out of logging.
 */
class ICLoggingDenylist {
    companion object {
        /**
         * A throwable is dropped if any predicate matches. A null message counts as empty, so
         * message-based rules never match it. The RuntimeException filters also catch subclasses.
         */
        val IGNORED_EXCEPTIONS: List<(Throwable) -> Boolean> = listOf(
            filter<UnknownHostException> { true },
            filter<SocketTimeoutException> { true },
            filter<StreamResetException> { true },
            filter<ConnectionShutdownException> { true },
            filter<NetworkNotFoundException> { true },
            filter<HttpException> { e: HttpException ->
                val errorBody = e.response()?.errorBody()?.peekBodyString()
                // The body is peeked rather than consumed, so it stays readable for later
                // handlers. It is null when there is no response or no error body, and each rule
                // that checks text then fails, so only the 502 rule can match.
                IGNORED_HTTP_EXCEPTIONS.any { it(e, errorBody) }
            },
            filter<ConnectException> { ex ->
                ex.stackTrace.any {
                    // Only connection failures raised from okhttp3 frames are ignored. A
                    // ConnectException thrown elsewhere is still logged.
                    it.className.contains("okhttp3")
                }
            },
            filter<SSLHandshakeException> {
                (it.message ?: "").contains("Connection closed by peer")
            },
            filter<RuntimeException> {
                (it.message ?: "").contains("Software caused connection abort")
            },
            filter<RuntimeException> {
                (it.message ?: "").contains("Rate Exceeded attributes")
            },
            filter<RuntimeException> {
                (it.message ?: "") == "timeout"
            },
            filter<RuntimeException> {
                (it.message ?: "").contains("Unable to resolve host")
            },
            filter<RuntimeException> {
                (it.message ?: "").contains("android_getaddrinfo failed")
            },
            filter<RuntimeException> {
                (it.message ?: "").contains("CollectionProductsQuery: HTTP 404")
            },
            filter<ICAuthSsoError> {
                (it.message ?: "").contains("Failed to exchange Google token for Instacart token: accountLocked")
            },
            filter<ApiException> {
                (it.message ?: "").contains("captcha error: TIMEOUT")
            }
        )

        /**
         * Exact, case-sensitive match on the whole log line. A line that only contains this text
         * is still logged.
         */
        val IGNORED_LOGS: List<(String) -> Boolean> = listOf(
            {
                it == "Some MotionEvents were not passed to the library."
            }
        )

        /**
         * Lazy with no locking: the list is built on first use, and concurrent first uses may each
         * build their own copy, which is harmless because the predicates hold no state. It must be
         * lazy, because IGNORED_EXCEPTIONS is initialised earlier in the companion and its
         * HttpException filter reads this property.
         */
        private val IGNORED_HTTP_EXCEPTIONS: List<(HttpException, String?) -> Boolean> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            listOf(
                { e, _ ->
                    e.code() == HTTP_BAD_GATEWAY
                },
                { e, errorBody ->
                    e.code() == HttpURLConnection.HTTP_FORBIDDEN && errorBody != null && errorBody.contains("Order not editable")
                },
                { e, errorBody ->
                    e.code() == 422 && errorBody != null && errorBody.contains("already exists")
                },
                { e, errorBody ->
                    e.code() == HttpURLConnection.HTTP_BAD_REQUEST && errorBody != null && errorBody.contains("Order Editability Error")
                },
                { e, errorBody ->
                    e.code() == HttpURLConnection.HTTP_UNAUTHORIZED && errorBody != null && errorBody.contains("Invalid email or password")
                },
                { e, errorBody ->
                    e.code() == 400 && errorBody != null && errorBody.contains("For security reasons")
                }
            )
        }

        // Matches throwables of type T for which the predicate holds
        private inline fun <reified T : Throwable> filter(noinline predicate: (T) -> Boolean): ICClassFilter<T> =
            ICClassFilter(T::class.java, predicate)
    }
}
