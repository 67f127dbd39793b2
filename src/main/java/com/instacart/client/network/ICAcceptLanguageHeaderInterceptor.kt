/*
 * Sets an Accept-Language header on every outgoing OkHttp request, built from the device's locale
 * list with a quality weight that falls by 0.1 per position.
 */
package com.instacart.client.network

import android.os.Build
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class ICAcceptLanguageHeaderInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    // header() replaces any Accept-Language value the request already carries instead of adding a
    // second one.
    return chain.proceed(request.newBuilder()
        .header("Accept-Language", acceptLanguageHeaderValue())
        .build())
  }

  companion object {
    /**
     * Lists every system locale with a descending quality value.
     * E.g. a system locale of [en_US, fr_CA] yields the string "en-US;q=1.0, fr-CA;q=0.9"
     */
    @JvmStatic
    fun acceptLanguageHeaderValue(): String {
      // Before API 24 only the single default locale is read, so the header then holds one entry
      // with q=1.0.
      val localeList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        LocaleListCompat.wrap(LocaleList.getDefault())
      } else {
        LocaleListCompat.create(Locale.getDefault())
      }
      val locales = (0 until localeList.size())
          .map { localeList[it]!! }
      return buildAcceptLanguageHeader(locales)
    }

    @JvmStatic
    fun buildAcceptLanguageHeader(locales: List<Locale>): String {
      // Starts one step above 1.0 so the first locale gets 1.0 after its decrement; the eleventh
      // and every later locale get 0.0.
      var quality = 1.1
      return locales.joinToString { locale ->
        val reduced = quality - 0.1
        quality = if (reduced < 0.0) 0.0 else reduced
        // Locale.ROOT keeps a dot as the decimal separator whatever the device locale is, and
        // rounding to one digit hides the error from repeated subtraction, so 1.1 - 0.1 prints as
        // 1.0.
        val formattedQuality = String.format(Locale.ROOT, "%.1f", quality)

        "${locale.toLanguageTag()};q=$formattedQuality"
      }
    }
  }
}
