/*
 * Current country paired with whether country switching is allowed.
 */
package com.instacart.client.country

import com.instacart.client.api.country.ICCountry

data class ICCurrentCountryInfo(
    val currentCountry: ICCountry,
    val isCountrySwitchingEnabled: Boolean
)
