package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailerproductimages.ICCrossRetailerImagesLoadEvent
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Input
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.State
import com.instacart.client.home.retailers.ICRetailerActionRouterLambda0
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Handles an image-load event by delegating the state change to ICRetailerActionRouterLambda0,
 * which receives the data, formula, transition context and event.
 */
class ICCrossRetailerSearchImagesLoadTransition(
    private val data: ICCrossRetailerData,
    private val formula: ICCrossRetailerSearchFormula
) : Transition<Input, State, ICCrossRetailerImagesLoadEvent> {
    override fun TransitionContext<Input, State>.toResult(event: ICCrossRetailerImagesLoadEvent): Transition.Result<State> =
        transition(ICRetailerActionRouterLambda0(data, formula, this, event))
}
