/*
 * Turns a review-dialog event into a confirm bottom sheet whose header, subheader and button texts
 * come from the confirmItems layout of the content config. The content event is captured when this
 * object is built, so the texts come from the response held at that moment.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

internal class CertifiedItemReviewDialogTransition(
    private val responseEvent: UCE<ICDeliveryHandoffContentConfig, ICRetryableException>,
) : Transition<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>.toResult(output: Unit): Transition.Result<ICDeliveryHandoffV4Formula.State> {
    // If the response is not loaded content, or its layout has no confirmItems, none() leaves the
    // state untouched and no sheet appears.
    val confirmItems = responseEvent.contentOrNull()?.layout?.confirmItems ?: return none()
    // Only simpleBottomSheetDialog is set here; the review sheet data and the selections are kept as they
    // are.
    return transition(
        state.copy(
            simpleBottomSheetDialog = ICDeliveryHandoffV4Formula.ICDialogConfirmData(
                confirmItems.reportIssueHeaderString,
                confirmItems.reportIssueSubheaderString,
                confirmItems.reportIssueConfirmButtonString
            )
        )
    )
  }
}
