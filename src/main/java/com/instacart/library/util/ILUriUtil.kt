/*
 * Decides whether a string is an http or https link to one of a fixed set of hosts.
 */
package com.instacart.library.util

import android.net.Uri

object ILUriUtil {
	val WEB_URI_ALLOW_LIST = listOf(
			Uri.parse("https://www.shopapp.example"),
			Uri.parse("https://www.shopapp-ca.example"),
			Uri.parse("https://shopapp-link.example"),
			Uri.parse("https://workerapp-link.example"),
			Uri.parse("https://short.example"),
			Uri.parse("https://shoppers.shopapp.example"),
			Uri.parse("https://shoppers.shopapp-ca.example")
					)


	fun isValid(uri: Uri, validWebUrls: List<Uri>): Boolean {
		// Only the host is compared, exactly: scheme, port and path are ignored, and a subdomain
		// of a listed host does not match.
		return validWebUrls.any { websiteUri ->
			uri.host == websiteUri.host
		}
	}

	fun isNetworkUri(uri: Uri): Boolean {
		val scheme: String? = uri.scheme
		return "http" == scheme || "https" == scheme
	}

	fun isWebUrl(url: String): Boolean {
		val uri = Uri.parse(url)
		return isNetworkUri(uri) && isValid(uri, WEB_URI_ALLOW_LIST)
	}
}
