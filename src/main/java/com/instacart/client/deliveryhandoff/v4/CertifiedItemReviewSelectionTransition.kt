/*
 * Records the option picked in the certified-items review under the confirmitems step, recomputes
 * the first incomplete step, expands that step and closes the review.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class CertifiedItemReviewSelectionTransition(
    private val formula: ICDeliveryHandoffV4Formula
) : Transition<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State, String> {
  override fun TransitionContext<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>.toResult(output: String): Transition.Result<ICDeliveryHandoffV4Formula.State> {
    val newSelectOptions = state.selectedOptions.toMutableMap().apply {
      // This replaces any earlier pick, so confirmitems maps to just one option: choosing "b"
      // after "a" leaves only b mapped to true.
      put("confirmitems", mapOf(output to true))
    }
    val nextStep = formula.findFirstIncompleteStep(newSelectOptions)
    // Tracking runs only when some step is still incomplete, and it is given the state from before
    // this update.
    nextStep?.let { step -> formula.trackExpansion(step, state) }
    return transition(
        state.copy(
            firstIncompleteStep = nextStep,
            expandedModule = nextStep,
            selectedOptions = newSelectOptions,
            certifiedItemsActionData = null
        )
    )
  }
}
