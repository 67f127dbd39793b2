/*
 * Holds one country's name, ISO code, calling code and flag icon for an international phone
 * prefix.
 */
package com.instacart.client.phonenumber.ui

import com.instacart.design.icon.CountryFlagIcon

data class ICInternationalPhonePrefix(
    val country: String,
    val countryISO: String,
    val countryCallingCode: String,
    val icon: CountryFlagIcon
)
