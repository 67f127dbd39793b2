/*
 * Effect that logs a "success" module event for the submit module when one is present. It then
 * always calls input.onClose, so the screen closes even without a submit module.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffSubmitData
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class TrackSubmitSuccessAndCloseEffect(
  private val submitModule: ICComputedModule<ICDeliveryHandoffSubmitData>?,
  private val context: TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>,
  private val formula: ICDeliveryHandoffV3Formula
) : Effects {
  override fun execute() {
    if (submitModule != null) {
      formula.analytics.trackModuleEvent(submitModule, "success")
    }
    // Runs after tracking, so the success event is logged before the close.
    context.input.onClose()
  }
}
