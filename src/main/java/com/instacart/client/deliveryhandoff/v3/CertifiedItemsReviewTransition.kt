/*
 * Opens the certified-items review by storing the incoming action data in state.
 * CertifiedItemsClearTransition undoes this by nulling the same field, or closes the screen when
 * it is already null.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.deliveryhandoff.certifieddelivery.ICCertifiedDeliveryReviewItemsActionData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object CertifiedItemsReviewTransition : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, ICCertifiedDeliveryReviewItemsActionData> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: ICCertifiedDeliveryReviewItemsActionData): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    // A second review event replaces any earlier data rather than stacking it.
    return transition(state.copy(certifiedItemsActionData = event))
  }
}
