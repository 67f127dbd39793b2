package com.instacart.client.collections

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICCollectionAislesRowsImageLoadedTransition : Transition<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State, ICCollectionImageLoaded> {
  override fun TransitionContext<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State>.toResult(event: ICCollectionImageLoaded): Transition.Result<ICCollectionItemsFormula.State> {
    // Forwards the image load event to the input's listener as an effect.
    val result = transition { input.onImageLoaded(event) }
    return result
  }
}
