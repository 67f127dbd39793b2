/*
 * Stores the review-items payload from a content event in state. While certifiedItemsActionData is
 * non-null, the back handler dismisses the review instead of closing the screen.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.api.deliveryhandoff.certifieddelivery.ICCertifiedDeliveryReviewItemsData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ContentEventDataTransition : Transition<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State, ICCertifiedDeliveryReviewItemsData> {
  override fun TransitionContext<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>.toResult(output: ICCertifiedDeliveryReviewItemsData): Transition.Result<ICDeliveryHandoffV4Formula.State> {
    return transition(state.copy(certifiedItemsActionData = output))
  }
}
