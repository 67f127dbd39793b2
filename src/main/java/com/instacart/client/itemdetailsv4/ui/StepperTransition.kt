/*
 * Computes the cart quantity after a stepper press, passes it through R.layout.sanitize and stores
 * it in state.quantityInCart. The limit flags, computed elsewhere, override plain stepping by one
 * increment.
 */
package com.instacart.client.itemdetailsv4.ui

import com.instacart.client.itemdetailsv4.ICItemDetailsV4Formula
import com.instacart.client.items.core.quantity.ICQtyAttributes
import com.instacart.client.winddown.R
import com.instacart.design.molecules.Stepper
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import java.math.BigDecimal

class StepperTransition<Input>(
    private val stepperLimitState: ICFooterRenderModelGenerator.StepperLimitState,
    private val quantity: BigDecimal,
    private val quantityAttributes: ICQtyAttributes
) : Transition<Input, ICItemDetailsV4Formula.State, Stepper.Action> {

    override fun TransitionContext<Input, ICItemDetailsV4Formula.State>.toResult(
        result: Stepper.Action
    ): Transition.Result<ICItemDetailsV4Formula.State> {
        return transition(
            state.copy(
                quantityInCart = R.layout.sanitize(
                    when (result) {
                        // At the minimum, a decrement drops straight to zero; otherwise it takes
                        // one increment off, so 3 minus an increment of 1 gives 2.
                        Stepper.Action.Decrement -> if (stepperLimitState.isMin) {
                            BigDecimal.ZERO
                        } else {
                            quantity.subtract(quantityAttributes.increment)
                        }
                        // isMax is checked first, so at the maximum the quantity stays put even if
                        // isZero is also set.
                        Stepper.Action.Increment -> when {
                            stepperLimitState.isMax -> quantity
                            // Starting from zero jumps to at least the minimum quantity
                            stepperLimitState.isZero -> quantityAttributes.min.takeIf {
                                it > quantity.add(quantityAttributes.increment)
                            }
                                ?: quantity.add(quantityAttributes.increment)
                            else -> quantity.add(quantityAttributes.increment)
                        }
                    }
                )
            )
        )
    }
}
