/*
 * Wraps a possibly absent value with its origin and an absolute expiry time in epoch milliseconds,
 * serialized by Jackson under snake_case keys. The factories either stamp an expiry relative to
 * now or leave it at zero, which is already in the past.
 */
package com.instacart.client.core.cache

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ICCached<T>(
    @JsonProperty("data") val data: T?,
    @JsonProperty("source") val source: ICCacheSource = ICCacheSource.EMPTY,
    @JsonProperty("expiration_time") val expirationTime: Long = 0L
) {

    @JsonIgnore
    fun isExpired(): Boolean {
        return expirationTime < System.currentTimeMillis()
    }

    fun withSource(source: ICCacheSource): ICCached<T> {
        return copy(source = source)
    }

    companion object {

        @JvmStatic
        fun <T> expired(source: ICCacheSource): ICCached<T> {
            return ICCached(data = null, source = source)
        }

        @JvmStatic
        fun <T> withAge(data: T, source: ICCacheSource, age: Long): ICCached<T> {
            // Example: an age of 60000 at a current time of 1000 gives an expiration of 61000, and
            // the value counts as fresh until the clock passes that.
            return ICCached(data = data, source = source, expirationTime = System.currentTimeMillis() + age)
        }

        @JvmStatic
        fun <T> expired(data: T?, source: ICCacheSource): ICCached<T> {
            return ICCached(data = data, source = source)
        }
    }
}
