/*
 * Handles the order issues satisfaction result. It opens the replacements satisfaction flow when
 * the key carries a payload, and otherwise goes home.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.orderissues.ICOrderIssuesContract
import com.instacart.client.ordersatisfaction.replacements.ICReplacementsSatisfactionKey

internal class ICOrderIssuesSatisfactionCallback(
  private val key: ICOrderIssuesContract,
  private val router: ICMainRouter,
  private val component: ICMainComponent
) : (String?) -> Unit {
  override fun invoke(message: String?) {
    val orSatFlowPayload = key.orSatFlowPayload
    if (orSatFlowPayload != null) {
      router.routeTo(ICReplacementsSatisfactionKey(orSatFlowPayload))
    } else {
      // Without a payload, the message is shown as a toast after routing home, but only if it is
      // non-null.
      router.routeTo(ICAppRoute.Home())
      message?.let {
        component.toastManager().showToast(it)
      }
    }
  }
}
