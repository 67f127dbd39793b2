/*
 * Retry rule used by the backoff. Only Retrofit HttpException errors are considered, and the HTTP
 * status code decides through ILNetworkUtil.
 */
package com.instacart.client.core.rx

import com.instacart.library.network.ILNetworkUtil
import com.instacart.library.network.rx.ILRetryStrategy
import retrofit2.HttpException

class ICRetrofitRetryStrategy: ILRetryStrategy {
    override fun isRetryNeeded(throwable: Throwable): Boolean {
        // Failures that are not HttpException, such as IO errors, are never retried.
        if (throwable !is HttpException) {
            return false
        }

        return ILNetworkUtil.isStatusWorthRetry(throwable.code())
    }
}
