/*
 * Logs whether each response that passes through the chain was served by OkHttp from the network
 * or from its cache.
 */
package com.instacart.client.di

import com.instacart.client.logging.ICLog
import okhttp3.Interceptor
import okhttp3.Response

internal object NetworkResponseLoggingInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val response = chain.proceed(chain.request())

    // Log whether the response came from the network or from the cache
    when {
      // Network is checked first, so a response that has both a network and a cache part is logged
      // only as network.
      response.networkResponse != null -> {
        ICLog.tag("OkHttpClient")
        ICLog.d("Response from networkResponse(): ${response.networkResponse}")
      }
      response.cacheResponse != null -> {
        ICLog.tag("OkHttpClient")
        ICLog.d("Response from cacheControl(): ${response.cacheResponse}")
      }
    }

    return response
  }

}
