/*
 * Keeps cookies only in memory, in one store shared by all hosts and keyed by cookie name, and
 * drops expired cookies whenever cookies are saved or loaded.
 */
package com.instacart.client.network

import com.instacart.client.api.analytics.ahoy.ICAhoyRequestInterceptor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

class ICInMemoryCookieJar : CookieJar {
  val globalCookies = ConcurrentHashMap<String, Cookie>()

  @Synchronized
  fun clearExpired() {
    val iterator = globalCookies.values.iterator()
    while (iterator.hasNext()) {
      val cookie = iterator.next()
      // expiresAt is compared with wall-clock milliseconds, so a cookie expiring at exactly this
      // moment is kept until the next check.
      if (cookie.expiresAt < System.currentTimeMillis()) {
        iterator.remove()
      }
    }
  }

  override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
    // A new cookie replaces any stored cookie with the same name, even one set for another domain.
    globalCookies.putAll(cookies.associateBy { it.name })
    clearExpired()
  }

  override fun loadForRequest(url: HttpUrl): List<Cookie> {
    // Ahoy analytics URLs never receive any cookies.
    if (ICAhoyRequestInterceptor.isAhoyUrl(url)) {
      return emptyList()
    } else {
      clearExpired()

      val validCookies = mutableListOf<Cookie>()
      globalCookies.values.forEach { cookie ->
        if (cookie.matches(url)) {
          validCookies.add(cookie)
        }
      }
      return validCookies
    }
  }
}
