/*
 * Emits a success-tracking effect for the submit module when one exists, and does nothing
 * otherwise. Unlike TrackSubmitSuccessAndCloseEffect, this path never closes the screen.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffSubmitData
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class SubmitAnalyticsTransition(
  private val submitModule: ICComputedModule<ICDeliveryHandoffSubmitData>?,
  private val formula: ICDeliveryHandoffV3Formula
) : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: Unit): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    // Because of this check, an effect built here always receives a non-null module, so the
    // effect's own null check never skips tracking.
    return if (submitModule != null) {
      transition(TrackSubmitSuccessEffect(submitModule, formula))
    } else {
      // none() keeps the state and runs no effect.
      none()
    }
  }
}
