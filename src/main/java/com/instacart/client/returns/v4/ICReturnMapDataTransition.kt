/*
 * Hands a map-data event to ICReturnsRowsEffect, whose variant 0 calls the input's openMaps with
 * the address, Google Maps URL and error message; state is not changed.
 */
package com.instacart.client.returns.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICReturnMapDataTransition : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, ICReturnMapData> {
    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(event: ICReturnMapData): Transition.Result<ICReturnsFormulaV4.State> {
        return transition(ICReturnsRowsEffect(this, event))
    }
}
