/*
 * Turns app-open status, initial-bundle load events, country changes and resolved deeplinks into
 * state updates or FetchBundle effects on the logged-in configuration use case state. bundleEvent
 * is the only reducer that writes state: it records the latest load event and config. appOpened
 * reads that state to decide whether a fetch is needed, while country changes and deeplinks always
 * request a fetch.
 */
package com.instacart.client.configuration

import com.instacart.client.core.lifecycle.ICAppOpenStatus
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Reducers
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

class ICLoggedInAppConfigurationReducers :
    Reducers<ICLoggedInConfigurationUseCase.State, ICInitialBundleEffect>() {

    fun appOpened(status: ICAppOpenStatus) = optionalEffect { state ->
        val isAppOpened = state.config != null || (state.event?.isLoading() ?: false)
        if (status.isAppOpen && !isAppOpened) {
            // A fetch opened this way carries an empty deeplink path and no retailer or zip code,
            // the same as after a country change.
            ICInitialBundleEffect.FetchBundle(
                deeplinkPath = "",
                retailerId = null,
                retailerSlug = null,
                zipCode = null
            )
        } else {
            null
        }
    }

    /**
     * Only a Content event replaces the config, while Loading keeps the previous one; any other
     * LCE type throws.
     */
    fun bundleEvent(event: UCE<ICInitialLoggedInConfig, ICRetryableException>) = withoutEffects { state ->
        when (val type = event.asLceType()) {
            is Type.Loading.UnitType -> state.copy(event = event, config = state.config)
            is Type.Content -> state.copy(event = event, config = type.value)

            /**
             * When we error out the previous config is kept.
             */
            is Type.Error -> state.copy(event = event, config = state.config)
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }

    fun countryChangedEvent() = onlyEffect {
        ICInitialBundleEffect.FetchBundle(
            deeplinkPath = "",
            retailerId = null,
            retailerSlug = null,
            zipCode = null
        )
    }

    /**
     * Unlike the other fetches, this one passes the resolved deeplink's path, retailer and zip
     * code through unchanged.
     */
    fun resolveDeeplinkEvent(event: ICResolveDeeplinkEffect) = onlyEffect {
        ICInitialBundleEffect.FetchBundle(
            deeplinkPath = event.deeplink,
            retailerId = event.retailerId,
            retailerSlug = event.retailerSlug,
            zipCode = event.zipCode
        )
    }
}
