/*
 * Models the screen shown while an order is being placed. It is either static copy with rows and
 * time-saved text, or an animation. Each form may carry reorder incentive data and exposes
 * tracking fields through ICTrackable.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData

sealed class ICCheckoutPlacingOrderLoadingState(
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    override val trackingEventNames: Map<String, String> = emptyMap()
): ICTrackable {
    /**
     * Each subclass must supply this; null means there is no incentive to show.
     */
    abstract val reorderIncentiveData: ICCheckoutOrderPlacedLoadingData.ReorderIncentiveData?

    data class Static(
        val mode: Mode = Mode.HIDDEN,
        val headingCopyLoading: String = "",
        val headingCopyLoaded: String = "",
        val rows: List<Any> = emptyList(),
        val timeSavedHeader: String? = null,
        val timeSaved: String? = null,
        val timeSavedSubheader: String? = null,
        override val reorderIncentiveData: ICCheckoutOrderPlacedLoadingData.ReorderIncentiveData? = null,
        override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
        override val trackingEventNames: Map<String, String> = emptyMap()
    ) : ICCheckoutPlacingOrderLoadingState() {
        // HIDDEN is the default, so a Static built with no arguments shows nothing.
        enum class Mode {
            HIDDEN,
            LOADING,
            DONE
        }
    }

    /**
     * Passes the animation data's tracking params and event names to the base constructor, so
     * tracking follows the animation payload.
     */
    data class Animation(
        val data: ICCheckoutOrderPlacedLoadingData.LoadingAnimationData,
        override val reorderIncentiveData: ICCheckoutOrderPlacedLoadingData.ReorderIncentiveData?
    ) : ICCheckoutPlacingOrderLoadingState(data.trackingParams, data.trackingEventNames)
}
