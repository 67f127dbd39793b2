/*
 * Request parameters for the logged-out bundle fetch; the country may be null.
 */
package com.instacart.client.loggedout.bundle

data class ICLoggedOutBundleParams(
    val selectedCountryAlpha2: String?
)
