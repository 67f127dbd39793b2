/*
 * Stores each emitted notification tray render model in the storefront state, replacing the
 * previous one.
 */
package com.instacart.client.storefront

import com.instacart.client.toasts.ICNotificationTrayRenderModel
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICStorefrontFormulaNotificationTransition : Transition<Any?, ICStorefrontFormula.State, ICNotificationTrayRenderModel> {
  override fun TransitionContext<Any?, ICStorefrontFormula.State>.toResult(output: ICNotificationTrayRenderModel): Transition.Result<ICStorefrontFormula.State> {
    // Copies the context's current state rather than a state captured at construction, so other
    // fields keep their latest values.
    return transition(state.copy(notificationTray = output))
  }
}
