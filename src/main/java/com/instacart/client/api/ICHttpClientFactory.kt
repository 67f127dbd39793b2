/*
 * Derives call factories from a shared default OkHttp client, each applying its own builder
 * changes.
 */
package com.instacart.client.api

import dagger.Lazy
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class ICHttpClientFactory(
    val defaultClient: Lazy<OkHttpClient>
) {
    fun createCallFactory(modify: OkHttpClient.Builder.() -> Unit): Call.Factory {
        // Built on the first newCall, so the default client and the modify block are not touched
        // until a request is made.
        val httpClient = lazy {
            defaultClient.get().newBuilder()
                .apply(modify)
                .build()
        }
        return object : Call.Factory {
            override fun newCall(request: Request): Call {
                return httpClient.value.newCall(request)
            }
        }
    }
}
