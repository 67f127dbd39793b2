/*
 * Opens a URL through the delegate with the provider's headers merged in, and always asks the
 * delegate to save those headers.
 */
package com.instacart.client.network

class ICWebPageRouterImpl(
    val delegate: Delegate,
    val webViewHeaderProvider: ICWebViewHeaderProvider
) : ICWebPageRouter {
  override fun open(
      url: String,
      ignoreExternalUrls: Boolean,
      customHeaders: Map<String, String>
  ): Boolean {
    // In the map sum, entries from customHeaders override provider headers that share the same
    // name.
    return delegate.open(
        url,
        customHeaders = webViewHeaderProvider.headers(ignoreExternalUrls) + customHeaders,
        saveCustomHeaders = true
    )
  }

  interface Delegate {
    fun open(url: String, customHeaders: Map<String, String>, saveCustomHeaders: Boolean): Boolean
  }
}
