/*
 * Effect that logs a "success" module event through the formula's analytics when a submit module
 * is present. With a null module, execute does nothing.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffSubmitData
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Effects

internal class TrackSubmitSuccessEffect(
  private val submitModule: ICComputedModule<ICDeliveryHandoffSubmitData>?,
  private val formula: ICDeliveryHandoffV3Formula
) : Effects {
  override fun execute() {
    if (submitModule != null) {
      formula.analytics.trackModuleEvent(submitModule, "success")
    }
  }
}
