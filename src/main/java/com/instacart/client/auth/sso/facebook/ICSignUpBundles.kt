/*
 * Groups the logged-out user bundle, the app styling config and the resolved country info into one
 * sign-up value.
 */
package com.instacart.client.auth.sso.facebook

import com.instacart.client.api.auth.ICLoggedOutUserBundle
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.country.ICCurrentCountryInfo

data class ICSignUpBundles(
    val v3Bundle: ICLoggedOutUserBundle,
    val stylingConfig: ICAppStylingConfig,
    val countryInfo: ICCurrentCountryInfo
)
