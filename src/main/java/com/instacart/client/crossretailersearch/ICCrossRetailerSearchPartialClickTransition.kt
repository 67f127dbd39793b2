package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Input
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.State
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.search.ICLoadSearchResultsIntegrationBindLambda0
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Handles a partial click by delegating to ICLoadSearchResultsIntegrationBindLambda0 with the
 * change-retailer output, data, context and formula.
 */
class ICCrossRetailerSearchPartialClickTransition(
    private val changeRetailerOutput: ICChangeRetailerFormula.Output,
    private val data: ICCrossRetailerData?,
    private val formula: ICCrossRetailerSearchFormula
) : Transition<Input, State, ICCrossRetailerSearchPartialClickEvent> {
    override fun TransitionContext<Input, State>.toResult(partialEvent: ICCrossRetailerSearchPartialClickEvent): Transition.Result<State> =
        transition(ICLoadSearchResultsIntegrationBindLambda0(partialEvent, changeRetailerOutput, data, this, formula))

    companion object {
        // Requests a switch to the clicked retailer and defers routing and tracking to
        // ICCrossRetailerSearchPartialClickAction through onComplete.
        fun changeRetailerEvent(
            partialEvent: ICCrossRetailerSearchPartialClickEvent,
            changeRetailerOutput: ICChangeRetailerFormula.Output,
            data: ICCrossRetailerData?,
            context: TransitionContext<Input, State>,
            formula: ICCrossRetailerSearchFormula
        ) {
            // Cold-chain items are never dropped on this switch.
            changeRetailerOutput.onChangeRetailerEvent.invoke(
                ICChangeRetailerFormula.ChangeRetailerEvent(
                    partialEvent.retailerId,
                    dropColdChainItems = false,
                    onComplete = ICCrossRetailerSearchPartialClickAction(
                        data = data,
                        partialEvent = partialEvent,
                        context = context,
                        formula = formula
                    )
                )
            )
        }
    }
}
