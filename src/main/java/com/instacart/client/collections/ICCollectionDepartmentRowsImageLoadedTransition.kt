/*
 * Turns an image load event in the departments-and-aisles formula into an effect; the event is
 * passed to the pathMetrics held in state, not to the input, and no new state is set.
 */
package com.instacart.client.collections

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICCollectionDepartmentRowsImageLoadedTransition : Transition<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State, ICCollectionImageLoaded> {
  override fun TransitionContext<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>.toResult(event: ICCollectionImageLoaded): Transition.Result<ICCollectionsDepartmentsAndAislesFormula.State> {
    // Forwards the image load event to the input's listener as an effect.
    val result = transition { state.pathMetrics.onImageLoaded(event) }
    return result
  }
}
