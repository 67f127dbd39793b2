/*
 * OkHttp interceptor that reads the visitor and visit tokens from an injected ICAhoyService each
 * time a request goes out and sets them as headers.
 */
package com.instacart.client.api.analytics.ahoy

import java.util.Objects
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the Ahoy visitor and visit headers to every request except the Ahoy visit requests.
 */
class ICAhoyRequestInterceptor : Interceptor {
  var ahoyService: ICAhoyService? = null

  override fun intercept(chain: Interceptor.Chain): Response {
    // Until ahoyService is assigned, requests pass through unchanged.
    val service = ahoyService ?: return chain.proceed(chain.request())
    val request = Objects.requireNonNull(chain.request())
    val builder: Request.Builder = request.newBuilder()
    if (!isAhoyUrl(request.url)) {
      // header() replaces any value already present rather than adding a second one.
      builder.header(HEADER_VISITOR, service.visitorToken)
      builder.header(HEADER_VISIT, service.visit)
    }
    return chain.proceed(builder.build())
  }

  companion object {
    private const val HEADER_VISITOR = "Ahoy-Visitor"

    private const val HEADER_VISIT = "Ahoy-Visit"
    private const val AHOY_VISITS_URL_COMPONENT = "/ahoy/visits"
    fun isAhoyUrl(url: HttpUrl): Boolean {
      // A substring match on the whole URL, so any URL containing /ahoy/visits anywhere, query
      // included, counts as an Ahoy URL.
      return url.toString().contains(AHOY_VISITS_URL_COMPONENT)
    }
  }
}
