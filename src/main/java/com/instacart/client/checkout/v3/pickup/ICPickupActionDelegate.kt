/*
 * Decides how a chosen pickup location is confirmed.
 */
package com.instacart.client.checkout.v3.pickup

import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.ICPendingRetailerLocation

class ICPickupActionDelegate(
    private val stepActions: ICCheckoutStepActionDelegate,
    val relay: ICCheckoutV3Relay
) {
  /**
   * A forced refresh or a map selection sends ForceFetchPickupLocationAsyncData with the whole
   * pending location. Otherwise only retailerLocation goes to stepActions.onConfirm. For example,
   * a list pick with compliance not required takes the direct path.
   */
  fun onConfirm(stepId: String, location: ICPendingRetailerLocation, requiresForcedRefresh: Boolean) {
    when {
      requiresForcedRefresh || location.selectedFromMap -> relay.intentRelay.accept(ICCheckoutIntent.ForceFetchPickupLocationAsyncData(stepId, location))
      else -> stepActions.onConfirm(stepId, location.retailerLocation)
    }
  }
}
