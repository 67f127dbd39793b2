package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.sort.ICSortDialogFormulaLambda0
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICDeliveryHandoffV4FormulaOnSubmit1(
  private val formula: ICDeliveryHandoffV4Formula,
  private val eventName: String
) : Transition<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State, Unit> {
  override fun toResult(context: TransitionContext<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>, event: Unit): Result<ICDeliveryHandoffV4Formula.State> {
    // A missing signature entry or a non-string value becomes an empty string, so a submission
    // always carries a signature value.
    val signature = context.state.selectedOptions["signature"]?.get("signature") as? String ?: ""
    val formParams = ICCertifiedDeliveryRepo.SubmissionParams(context.input.orderDeliveryId, signature)
    // Setting submissionParams is what starts the keyed submission stream on the next update.
    return context.transition(
        context.state.copy(
            submissionParams = formParams
        ),
        ICSortDialogFormulaLambda0(formula, eventName, context)
    )
  }
}
