/*
 * Function object that forwards a customer-support action to the onContactSupport callback of the
 * snapshot's input.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.action.ICNavigateToCustomerSupport
import com.instacart.formula.Snapshot

internal class NavigateToCustomerSupportHandler(
  private val snapshot: Snapshot<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>
) : (ICNavigateToCustomerSupport) -> Unit {
  override fun invoke(actionData: ICNavigateToCustomerSupport) {
    // Only menuKey is passed on; the other action data is not.
    snapshot.input.onContactSupport(actionData.menuKey)
  }
}
