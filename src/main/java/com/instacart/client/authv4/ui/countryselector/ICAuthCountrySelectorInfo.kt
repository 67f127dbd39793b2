/*
 * Pairs the selectable countries with the current-country info that the selector formula reads.
 */
package com.instacart.client.authv4.ui.countryselector

import com.instacart.client.api.country.ICCountry
import com.instacart.client.country.ICCurrentCountryInfo

data class ICAuthCountrySelectorInfo(
    val countries: List<ICCountry>,
    val countryInfo: ICCurrentCountryInfo
)
