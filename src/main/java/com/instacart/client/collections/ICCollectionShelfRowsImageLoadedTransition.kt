package com.instacart.client.collections

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICCollectionShelfRowsImageLoadedTransition : Transition<ICCollectionsShelfFormula.Input, ICCollectionsShelfFormula.State, ICCollectionImageLoaded> {
  override fun TransitionContext<ICCollectionsShelfFormula.Input, ICCollectionsShelfFormula.State>.toResult(event: ICCollectionImageLoaded): Transition.Result<ICCollectionsShelfFormula.State> {
    // Forwards the image load event to the input's listener as an effect.
    val result = transition { state.pathMetrics.onImageLoaded(event) }
    return result
  }
}
