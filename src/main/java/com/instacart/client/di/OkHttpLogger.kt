/*
 * Forwards each HTTP logging interceptor message to ICLog as a debug line tagged OkHttpClient.
 */
package com.instacart.client.di

import com.instacart.client.logging.ICLog
import okhttp3.logging.HttpLoggingInterceptor

internal object OkHttpLogger : HttpLoggingInterceptor.Logger {
  override fun log(message: String) {
    ICLog.tag("OkHttpClient")
    ICLog.d(message)
  }
}
