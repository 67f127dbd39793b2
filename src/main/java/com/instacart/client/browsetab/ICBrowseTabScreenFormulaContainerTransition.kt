/*
 * Turns the start event for a loaded container into an effect-only transition that logs a view of
 * it. State stays unchanged, and the event value is ignored in favour of the container passed to
 * the constructor.
 */
package com.instacart.client.browsetab

import com.instacart.client.api.containers.ICContainer
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICBrowseTabScreenFormulaContainerTransition(
    private val formula: ICBrowseTabScreenFormula,
    private val container: ICContainer
) : Transition<ICBrowseTabScreenFormula.Input, ICBrowseTabScreenFormula.State, ICContainer> {
    override fun TransitionContext<ICBrowseTabScreenFormula.Input, ICBrowseTabScreenFormula.State>.toResult(event: ICContainer): Transition.Result<ICBrowseTabScreenFormula.State> {
        return transition(
            ICBrowseTabScreenFormulaEffect(
                formula = formula,
                container = container
            )
        )
    }
}
