/*
 * Turns a retailer tap into an effects-only Formula transition that logs the click, then sends
 * pickup-only retailers to the pickup flow and others to the normal selection callback.
 */
package com.instacart.client.home.retailers

import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.home.retailers.analytics.ICRetailerClickTracking
import com.instacart.formula.Effects
import com.instacart.formula.Transition

class ICRetailerActionRouter(val analytics: ICRetailerAnalytics) {
  fun retailerSelected(input: HasRetailerActions, retailer: ICRetailerServices, source: String, tracking: ICRetailerClickTracking?): Transition.Result.OnlyEffects {
    return if (retailer.isPickupOnly) {
      // Retailers that can only place a pickup order
      Transition.Result.OnlyEffects(Effects {
        // Tracking is called before navigation in both branches, even when tracking is null.
        analytics.trackSelected(tracking)
        input.onNavigateToPickupFlow(
          ICNavigateToPickupFlow(
            retailerId = retailer.id
          )
        )
      })
    } else {
      // Only this branch forwards the caller's source string, as the source_type tracking
      // parameter.
      Transition.Result.OnlyEffects(Effects {
        analytics.trackSelected(tracking)
        input.onRetailerSelected(
          ICRetailerSelected(
            retailerId = retailer.id,
            trackingParams = mapOf(
              "source_type" to source
            )
          )
        )
      })
    }
  }
}
