/*
 * Builds the Formula event listeners that storefront banners fire when viewed, engaged or
 * dismissed. Each listener reads the current user and retailer from the app configuration and
 * ignores events whose tracking id is null. Otherwise it reports the event through the placement
 * tracking use case as a transition effect. Dismissal also records a generated placement key in
 * the storefront state, so the same banner can be filtered out later.
 */
package com.instacart.client.storefront.content.banner

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyManager
import com.instacart.client.dismissableplacement.ICDismissablePlacementKeyFactory
import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase
import com.instacart.client.storefront.ICStorefrontFormula
import com.instacart.client.storefront.ICStorefrontPlacementFormula
import com.instacart.client.storefront.content.ICStorefrontPlacementTrackingProperties
import com.instacart.formula.FormulaContext
import com.instacart.formula.Listener
import com.instacart.formula.Snapshot

class ICStorefrontBannerInteractor(
    private val placementKeyFactory: ICDismissablePlacementKeyFactory,
    private val trackPlacementUseCase: ICTrackDismissablePlacementUseCase,
    private val bannerCacheKeyManager: ICDismissablePlacementCacheKeyManager
) {
    /**
     * Groups the three callbacks so a banner renderer can receive them as one value.
     */
    data class Listeners(
        val onBannerViewed: Listener<ICStorefrontPlacementTrackingProperties>,
        val onBannerEngaged: Listener<ICStorefrontPlacementTrackingProperties>,
        val onBannerDismissed: Listener<ICStorefrontPlacementTrackingProperties>
    )

    /**
     * The viewed, engaged and dismissed callbacks for the banners of one placement result.
     */
    fun <Input> listeners(
        snapshot: Snapshot<Input, ICStorefrontFormula.State>,
        config: ICLoggedInAppConfiguration,
        output: ICStorefrontPlacementFormula.Output
    ): Listeners = Listeners(
        onBannerViewed = onBannerViewed(snapshot.context, config, output),
        onBannerEngaged = onBannerEngaged(snapshot.context, config, output),
        onBannerDismissed = onBannerDismissed(snapshot.context, config, snapshot.state)
    )

    /**
     * The user and retailer ids are read inside the callback, so each event sees the configuration
     * object's values at the moment it fires.
     */
    fun <Input, State> onBannerViewed(
        context: FormulaContext<Input, State>,
        config: ICLoggedInAppConfiguration,
        output: ICStorefrontPlacementFormula.Output
    ): Listener<ICStorefrontPlacementTrackingProperties> {
        /**
         * eventCallback ties the listener to this formula context, and the lambda's result decides
         * whether a transition runs.
         */
        return context.eventCallback { properties: ICStorefrontPlacementTrackingProperties ->
            val trackingId = properties.id
            val userId = config.bundle.currentUser.id
            val retailerId = config.bundle.currentRetailerId
            // When the layout params have no "product_flow" entry, or that entry is not a String,
            // the safe cast yields null, and null is passed on as the initiator.
            val productFlow = output.layoutTrackingParams.value["product_flow"] as? String
            val placementTrackingEvent = output.displayTrackingEventName
            // The banner's own properties are added after the layout params, so a key present in
            // both takes the banner's value; layout {"a":1} plus banner {"a":2} gives {"a":2}.
            val trackingProperties = output.layoutTrackingParams.value + properties.trackingProperties
            if (trackingId != null) {
                // This transition has no new state, so it only runs the tracking call as an
                // effect.
                transition {
                    trackPlacementUseCase.onPlacementViewed(
                        userId = userId,
                        id = trackingId,
                        retailerId = retailerId,
                        initiator = productFlow,
                        placementTrackingEvent = placementTrackingEvent,
                        trackingProperties = trackingProperties
                    )
                }
            } else none()
        }
    }

    /**
     * This follows the same steps as onBannerViewed, but uses the engagement event name and the
     * click tracking call.
     */
    fun <Input, State> onBannerEngaged(
        context: FormulaContext<Input, State>,
        config: ICLoggedInAppConfiguration,
        output: ICStorefrontPlacementFormula.Output
    ): Listener<ICStorefrontPlacementTrackingProperties> {
        return context.eventCallback { properties: ICStorefrontPlacementTrackingProperties ->
            val trackingId = properties.id
            val userId = config.bundle.currentUser.id
            val retailerId = config.bundle.currentRetailerId
            val productFlow = output.layoutTrackingParams.value["product_flow"] as? String
            val placementTrackingEvent = output.engagementTrackingEventName
            val trackingProperties = output.layoutTrackingParams.value + properties.trackingProperties

            if (trackingId != null) {
                transition {
                    trackPlacementUseCase.onPlacementClicked(
                        userId = userId,
                        id = trackingId,
                        retailerId = retailerId,
                        initiator = productFlow,
                        placementTrackingEvent = placementTrackingEvent,
                        trackingProperties = trackingProperties
                    )
                }
            } else none()
        }
    }

    /**
     * The new state is built from the state passed in here, which listeners() takes from the
     * snapshot when the callbacks are created.
     */
    fun <Input> onBannerDismissed(
        context: FormulaContext<Input, ICStorefrontFormula.State>,
        config: ICLoggedInAppConfiguration,
        state: ICStorefrontFormula.State
    ): Listener<ICStorefrontPlacementTrackingProperties> {
        return context.eventCallback { properties: ICStorefrontPlacementTrackingProperties ->
            val trackingId = properties.id
            val userId = config.bundle.currentUser.id
            val retailerId = config.bundle.currentRetailerId
            // Without a tracking id no key can be generated, so the event leaves the state
            // unchanged and tracks nothing.
            if (trackingId != null) {
                // Remember the dismissed placement so it is hidden from the storefront.
                val newState = state.copy(
                    dismissedPlacementKeys = state.dismissedPlacementKeys + placementKeyFactory.generatePlacementKey(userId, trackingId, retailerId)
                )
                // The state update is applied first, and the dismissal tracking then runs as the
                // transition's effect.
                transition(newState) {
                    trackPlacementUseCase.onPlacementDismissed(userId, trackingId, retailerId)
                }
            } else none()
        }
    }
}
