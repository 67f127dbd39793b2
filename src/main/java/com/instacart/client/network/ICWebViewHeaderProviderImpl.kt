/*
 * Builds the extra HTTP headers for web view requests. An Accept-Language value always comes from
 * the device's locale list. When auth is requested and a non-blank access token is stored, an
 * Authorization header and a client identifier are added as well.
 */
package com.instacart.client.network

import android.os.Build
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import com.instacart.library.network.ICApiHeaderManager
import java.util.Locale

class ICWebViewHeaderProviderImpl(
    val apiStore: ICApiStore
) : ICWebViewHeaderProvider {

    override fun headers(auth: Boolean): Map<String, String> {
        val headerMap = mutableMapOf<String, String>()
        // On API 24 and up the full list of user locales is used, while older versions only supply
        // the single default locale.
        val localeListCompat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleListCompat.wrap(LocaleList.getDefault())
        } else {
            LocaleListCompat.create(Locale.getDefault())
        }
        val locales = mutableListOf<Locale>()
        val localeCount = localeListCompat.size()
        repeat(localeCount) { index ->
            locales.add(localeListCompat[index]!!)
        }

        headerMap["Accept-Language"] = ICAcceptLanguageHeaderInterceptor.buildAcceptLanguageHeader(locales)

        if (auth) {
            val authToken = apiStore.getAccessToken()
            // A blank token adds no auth headers at all, so the caller gets only Accept-Language
            // even though auth was requested.
            if (authToken.isNotBlank()) {
                headerMap["Authorization"] = ICApiHeaderManager.authTokenToHeaderValue(authToken)
                headerMap["x-client-identifier"] = "Android"
            }
        }
        return headerMap
    }
}
