/*
 * Derives values from an ICCountry: the selected-country info from its code and sanitized base
 * URL, or one of three caller values chosen by code.
 */
package com.instacart.client.api.country

import com.instacart.client.api.utils.ICApiUtils
import com.instacart.client.country.ICCountryUtils
import com.instacart.client.network.ICSelectedCountryInfo
import java.util.Locale

fun ICCountry.justInfo(): ICSelectedCountryInfo {
    return ICSelectedCountryInfo(
        this.alpha2,
        ICApiUtils.sanitizeBaseUrl(this.baseUrl)
    )
}

/**
 * An empty or unlisted code falls through to whenUSA.
 */
inline fun <T> ICCountry.map(
    whenCanada: T,
    whenUSA: T,
    whenAustralia: T
): T = when(this.alpha2) {
    Locale.CANADA.country -> whenCanada
    ICCountryUtils.LOCALE_AUSTRALIA.country -> whenAustralia
    else -> whenUSA
}
