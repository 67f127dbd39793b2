package com.instacart.client.express.containers

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

import kotlin.Unit

class FetchProgramsInfoTransition(
    private val formula: ICExpressContainerFormula,
    private val cacheKey: String,
) : Transition<ICExpressContainerFormula.Input, ICExpressContainerFormula.State, Unit> {
    /**
     * Runs once when its start stream fires and hands the cache key to the programs-info
     * fetch effect rather than changing state directly.
     */
    override fun TransitionContext<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>.toResult(event: Unit): Transition.Result<ICExpressContainerFormula.State> {
        return transition(
            ICExpressContainerFetchProgramsInfoEffect(
                formula = formula,
                cacheKey = cacheKey,
            )
        )
    }
}
