/*
 * Immutable settings bundle: base URL, executor, Jackson mapper, a lazily provided OkHttp client,
 * and headers that default to empty.
 */
package com.instacart.library.network

import com.fasterxml.jackson.databind.ObjectMapper

import dagger.Lazy

import java.util.concurrent.Executor

import okhttp3.OkHttpClient

data class ILRetrofitConfiguration(
    val baseUrl: String,
    val executor: Executor,
    val objectMapper: ObjectMapper,
    val okHttpClient: Lazy<OkHttpClient>,
    val headers: Map<String, List<String>> = emptyMap()
)
