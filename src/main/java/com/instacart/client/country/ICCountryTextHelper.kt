/*
 * Resolves the localized zip code hint for a country by picking the Canada, USA or Australia
 * string through ICCountry.map.
 */
package com.instacart.client.country

import android.content.Context
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.country.map
import com.instacart.client.starmarket.R

class ICCountryTextHelper(val context: Context) {
    fun getGeneralZipHint(country: ICCountry): String {
        val textRes = country.map(whenCanada = R.string.ic__ca_zipcode_hint, whenUSA = R.string.ic__us_zipcode_hint, whenAustralia = R.string.ic__au_zipcode_hint)
        return context.getString(textRes)
    }
}
