/*
 * Carries a product flow, merged tracking params and event-name overrides down the container tree.
 * Each level derives a new bundle from the parent through fromContainer or merge, and none of them
 * changes the receiver.
 */
package com.instacart.client.containers.analytics

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainer

data class ICAnalyticsBundle(
    val productFlow: String,
    val params: ICTrackingParamMerger,
    val eventNames: Map<String, String>,
) {
    companion object {
        /**
         * Starting point when there is no parent: blank product flow, empty params and no event
         * names.
         */
        val EMPTY = ICAnalyticsBundle(
            productFlow = "",
            params = ICTrackingParamMerger(ICTrackingParams.EMPTY),
            eventNames = emptyMap()
        )

        /**
         * Parent params are merged first and the container's params over them, so the container is
         * the later input to merge. Event names are taken only from the container.
         */
        fun fromContainer(
            parentParams: ICTrackingParams,
            container: ICContainer
        ): ICAnalyticsBundle {
            val bundle = container.trackingParams
            return ICAnalyticsBundle(
                productFlow = bundle.productFlow,
                params = ICTrackingParamMerger(parentParams).merge(bundle.trackingParams),
                eventNames = container.trackingEventNames
            )
        }
    }

    /**
     * With overrideEventNames set, Kotlin map plus lets this bundle's names win on shared keys.
     * For example, trackable {a=x, b=y} plus bundle {a=z} gives {a=z, b=y}; otherwise only the
     * trackable's names are kept.
     */
    fun merge(
        trackable: ICTrackable,
        overrideEventNames: Boolean = false
    ): ICAnalyticsBundle {
        val eventNames = if (overrideEventNames) {
            trackable.trackingEventNames + this.eventNames
        } else {
            trackable.trackingEventNames
        }
        return ICAnalyticsBundle(
            productFlow = trackable.trackingParams.all["product_flow"]?.toString() ?: productFlow,
            params = params.merge(trackable.trackingParams),
            eventNames = eventNames
        )
    }

    /**
     * Keeps the event names and changes only the product flow and params. A "product_flow" value
     * in the params replaces the current flow, and the current flow stays when that key is absent.
     */
    fun merge(trackingParams: ICTrackingParams): ICAnalyticsBundle {
        return copy(
            productFlow = trackingParams.all["product_flow"]?.toString() ?: productFlow,
            params = params.merge(trackingParams)
        )
    }
}
