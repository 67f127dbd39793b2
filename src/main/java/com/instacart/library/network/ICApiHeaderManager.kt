/*
 * Keeps a header set that is reassigned to the ILHeaders returned by each change, and adds those
 * headers to every request through an OkHttp interceptor. The writers setAdvertiserId and
 * setAuthorizationToken and the headers getter are synchronized on the instance, so the
 * interceptor reads a consistent snapshot while changes replace the whole value.
 */
package com.instacart.library.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ICApiHeaderManager(initial: Map<String, List<String>>) {
    /**
     * The private setters take no lock of their own, so call them only from the synchronized
     * methods.
     */
    private var ilHeaders = ILHeaders(initial)

    @get:Synchronized
    val headers: Map<String, List<String>>
        get() = ilHeaders.value

    private fun removeHeader(key: String) {
        ilHeaders = ilHeaders.removeHeader(key)
    }

    private fun setHeader(
        key: String,
        value: String,
        allowDuplicate: Boolean = false
    ) {
        ilHeaders = ilHeaders.addHeader(key, value, allowDuplicate)
    }

    fun interceptor(): Interceptor {
        return Interceptor { chain ->
            val request: Request.Builder = chain.request().newBuilder()
            // Reads a snapshot under the lock; a concurrent change shows up in the next request.
            headers.forEach { entry ->
                val key = entry.key
                val value = entry.value
                // A single value replaces any header of that name already on the request, while
                // several values are each appended so that all of them are kept.
                if (value.size == 1) {
                    val firstValue = value.firstOrNull() ?: return@forEach
                    request.headerSafe(key, firstValue)
                } else {
                    value.forEach {
                        request.addHeaderSafe(key, it)
                    }
                }
            }

            val response: Response = chain.proceed(request.build())
            response
        }
    }

    @Synchronized
    fun setAdvertiserId(areAdsEnabled: Boolean, advertiserDeviceId: String) {
        // The boolean is sent as the text "true" or "false".
        setHeader(HEADER_X_ADS_TRACKING_ENABLED, areAdsEnabled.toString())
        setHeader(HEADER_X_CLIENT_DEVICE_ID, advertiserDeviceId)
    }

    @Synchronized
    fun setAuthorizationToken(token: String) {
        // Blank covers both empty and whitespace-only tokens, and in either case no Authorization
        // header is sent afterwards.
        if (token.isNotBlank()) {
            removeHeader(HEADER_AUTHORIZATION)
            setHeader(HEADER_AUTHORIZATION, authTokenToHeaderValue(token))
        } else {
            removeHeader(HEADER_AUTHORIZATION)
        }
    }

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_X_CLIENT_IDENTIFIER = "x-client-identifier"
        const val X_CLIENT_IDENTIFIER_ANDROID = "Android"
        private const val HEADER_AUTHORIZATION_FORMAT = "Bearer %s"
        private const val HEADER_X_ADS_TRACKING_ENABLED = "x-client-ads-tracking-enabled"
        private const val HEADER_X_CLIENT_DEVICE_ID = "x-client-device-id"

        @JvmStatic
        fun authTokenToHeaderValue(token: String): String {
            return String.format(
                HEADER_AUTHORIZATION_FORMAT,
                token
            )
        }
    }
}
