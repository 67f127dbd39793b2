/*
 * Opens a URL with optional custom headers and reports success.
 */
package com.instacart.client.network

@JvmSuppressWildcards
interface ICWebPageRouter {
  fun open(url: String, ignoreExternalUrls: Boolean = false, customHeaders: Map<String, String> = emptyMap()): Boolean
}
