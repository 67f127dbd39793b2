/*
 * Derives the current country from the API country list, and whether the user may switch
 * countries.
 */
package com.instacart.client.country

import com.instacart.client.ICAppInfo
import com.instacart.client.api.country.ICCountry
import com.instacart.client.logging.ICLog

class ICCountryService(private val apiUrlService: BaseUrl, appInfo: ICAppInfo) {
    interface BaseUrl {
        fun getDefaultBaseUrl(): String
    }

    private val isPbi: Boolean = appInfo.isPbi

    fun findCurrentCountry(countries: List<ICCountry>): ICCountry {
        // When no entry is marked current, logs an error and falls back to a United States country
        // with the default base URL and the US zip pattern.
        return countries.firstOrNull { it.isCurrent } ?: run {
            ICLog.e("missing current country")
            ICCountry(
                setOf("current"),
                apiUrlService.getDefaultBaseUrl(),
                "United States of America",
                "US",
                listOf(ICCountryUtils.USA_ZIP_PATTERN)
            )
        }
    }

    fun parseCurrentCountryInfo(countries: List<ICCountry>): ICCurrentCountryInfo {
        return ICCurrentCountryInfo(
            currentCountry = findCurrentCountry(countries),
            isCountrySwitchingEnabled = countries.size > 1 && !isPbi
        )
    }
}
