package com.instacart.client.loggedout.bundle

import com.instacart.client.api.action.ICChangeCountryActionData
import com.instacart.client.api.auth.ICLoggedOutUserBundle
import com.instacart.client.core.lifecycle.ICAppOpenStatusEventProducer
import com.instacart.client.country.ICUserSelectedCountrySource
import com.instacart.client.user.ICApiLoginAction

/**
 * bundleRepo may be null, so callers must handle the case with no cached bundle store.
 */
class ICParsedBundleDataUseCase(
    private val activityEventManager: ICAppOpenStatusEventProducer,
    private val userSelectedCountry: ICUserSelectedCountrySource,
    private val bundleRepo: ICApiLoginAction?
) {
    object Refresh
    /**
     * countryActionData is non-null only when a country change should be offered.
     */
    data class Data(
        val countryActionData: ICChangeCountryActionData?,
        val bundle: ICLoggedOutUserBundle
    )
}
