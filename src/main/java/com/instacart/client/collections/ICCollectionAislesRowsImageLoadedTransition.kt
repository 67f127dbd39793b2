package com.instacart.client.collections

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICCollectionAislesRowsImageLoadedTransition : Transition<ICCollectionAislesFormula.Input, ICCollectionAislesFormula.State, ICCollectionImageLoaded> {
  override fun TransitionContext<ICCollectionAislesFormula.Input, ICCollectionAislesFormula.State>.toResult(event: ICCollectionImageLoaded): Transition.Result<ICCollectionAislesFormula.State> {
    // Forwards the image load event to the input's listener as an effect.
    val result = transition { input.onImageLoaded(event) }
    return result
  }
}
