/*
 * Handles storefront event bus events. A ChangeRetailer event is passed to the change-retailer
 * output as an effect while the state stays untouched, and every other event is ignored.
 */
package com.instacart.client.storefront

import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICStorefrontFormulaHandleEventBusTransition(
  private val changeRetailerOutput: ICChangeRetailerFormula.Output,
  private val formula: ICStorefrontFormula
) : Transition<Any?, ICStorefrontFormula.State, ICStorefrontEventBus.Event> {
  override fun TransitionContext<Any?, ICStorefrontFormula.State>.toResult(output: ICStorefrontEventBus.Event): Transition.Result<ICStorefrontFormula.State> {
    return if (output is ICStorefrontEventBus.Event.ChangeRetailer) {
      transition {
        // The event's retailerId and onRetailerLoaded are forwarded, and onRetailerLoaded becomes
        // the successCallback.
        changeRetailerOutput.onChangeRetailerEvent(
          ICChangeRetailerFormula.ChangeRetailerEvent(retailerId = output.retailerId, successCallback = output.onRetailerLoaded)
        )
      }
    } else {
      // Other event types produce no state change and no effects.
      none()
    }
  }
}
