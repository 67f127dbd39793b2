/*
 * Holds one selectable country's calling code, ISO code and name.
 */
package com.instacart.client.phonenumber

data class ICCountryCallingCodeInfo(
    val callingCode: String,
    val countryCodeIso: String,
    val countryName: String,
)
