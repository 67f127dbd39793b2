/*
 * Adapts the formula's trackEvent method to a plain four-argument function so it can be passed
 * where a callback is expected, forwarding every argument, including a null container, unchanged
 * and in order.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.containers.ICComputedContainer

internal class TrackEventFunction(
    private val formula: ICPickupStatusFormula
) : (ICComputedContainer<*>?, ICTrackable, String, Map<String, Any>) -> Unit {

    override fun invoke(
        computedContainer: ICComputedContainer<*>?,
        trackable: ICTrackable,
        eventName: String,
        eventData: Map<String, Any>
    ) {
        formula.trackEvent(
            computedContainer,
            trackable,
            eventName,
            eventData
        )
    }
}
