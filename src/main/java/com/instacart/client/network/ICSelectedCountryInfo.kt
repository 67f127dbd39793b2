/*
 * Pairs a selected country's alpha2 code with its base URL.
 */
package com.instacart.client.network

data class ICSelectedCountryInfo(val alpha2: String, val baseUrl: String)
