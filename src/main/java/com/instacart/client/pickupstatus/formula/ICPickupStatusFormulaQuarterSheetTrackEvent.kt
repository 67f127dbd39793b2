/*
 * Adapts the formula's trackEvent method to a plain four-argument function, passing container,
 * trackable, event name and parameters through unchanged so it can be handed out as a tracking
 * callback.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.containers.ICComputedContainer

internal class ICPickupStatusFormulaQuarterSheetTrackEvent(
  private val receiver: ICPickupStatusFormula
) : (ICComputedContainer<*>?, ICTrackable, String, Map<String, Any?>) -> Unit {
  override fun invoke(
    container: ICComputedContainer<*>?,
    trackable: ICTrackable,
    eventName: String,
    params: Map<String, Any?>
  ) {
    receiver.trackEvent(container, trackable, eventName, params)
  }
}
