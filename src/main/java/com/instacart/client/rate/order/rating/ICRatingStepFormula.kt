/*
 * Holds the order rating bridge and defines the input, a computed ratings module, that the rating
 * step model generator reads.
 */
package com.instacart.client.rate.order.rating

import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.rate.order.ICOrderRatingBridge

class ICRatingStepFormula(
  val bridge: ICOrderRatingBridge
) {

  data class Input(
      val ratingsModule: ICComputedModule<ICRatingsData>
  )
}
