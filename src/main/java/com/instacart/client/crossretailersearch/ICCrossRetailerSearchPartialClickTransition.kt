/*
 * Handles a partial click on a cross-retailer result by asking the change-retailer output to
 * switch to the clicked retailer. Navigation and analytics are deferred to
 * ICCrossRetailerSearchPartialClickAction, which is attached as the change's success callback. The
 * transition leaves state unchanged and works only as a side effect.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Input
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.State
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Handles a partial click by switching to the clicked retailer (changeRetailerEvent) with the
 * change-retailer output, data, context and formula.
 */
class ICCrossRetailerSearchPartialClickTransition(
    private val changeRetailerOutput: ICChangeRetailerFormula.Output,
    private val data: ICCrossRetailerData?,
    private val formula: ICCrossRetailerSearchFormula
) : Transition<Input, State, ICCrossRetailerSearchPartialClickEvent> {
    /**
     * The TransitionContext is captured and handed to the callback. When the callback runs, it
     * reads input callbacks and searchIds through that context rather than through values copied
     * now.
     */
    override fun TransitionContext<Input, State>.toResult(partialEvent: ICCrossRetailerSearchPartialClickEvent): Transition.Result<State> =
        this.let { context ->
            transition { changeRetailerEvent(partialEvent, changeRetailerOutput, data, context, formula) }
        }

    companion object {
        /**
         * Only builds and sends a ChangeRetailerEvent for partialEvent.retailerId. The success
         * callback is not run here; it is handed to changeRetailerOutput, which decides when to
         * invoke it.
         */
        fun changeRetailerEvent(
            partialEvent: ICCrossRetailerSearchPartialClickEvent,
            changeRetailerOutput: ICChangeRetailerFormula.Output,
            data: ICCrossRetailerData?,
            context: TransitionContext<Input, State>,
            formula: ICCrossRetailerSearchFormula
        ) {
                changeRetailerOutput.onChangeRetailerEvent.invoke(
                ICChangeRetailerFormula.ChangeRetailerEvent(
                    partialEvent.retailerId,
                    successCallback = ICCrossRetailerSearchPartialClickAction(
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
