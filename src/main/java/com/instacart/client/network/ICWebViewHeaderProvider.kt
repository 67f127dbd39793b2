/*
 * Supplies headers for web views, given whether external headers are ignored.
 */
package com.instacart.client.network

interface ICWebViewHeaderProvider {
  fun headers(ignoreExternalHeaders: Boolean): Map<String, String>
}
