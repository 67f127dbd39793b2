/*
 * Holds one shared ICRetrofitRetryStrategy; @JvmField exposes it to Java as a static field.
 */
package com.instacart.client.core.rx

object ICRxBackoffUtil {
    @JvmField
    val RETRY_STRATEGY: ICRetrofitRetryStrategy =
        ICRetrofitRetryStrategy()
}
