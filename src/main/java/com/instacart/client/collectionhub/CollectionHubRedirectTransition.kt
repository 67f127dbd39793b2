/*
 * Turns a hub layout that carries a category redirect into a call to the input's onRedirect. A
 * layout without one leaves state unchanged.
 */
package com.instacart.client.collectionhub

import com.instacart.client.collectionhub.layout.ICCollectionHubLayout
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object CollectionHubRedirectTransition : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, ICCollectionHubLayout> {
  override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(layout: ICCollectionHubLayout): Transition.Result<ICCollectionHubFormula.State> {
    val categoryRedirect = layout.categoryRedirect
    val childCollectionSlugRedirect = layout.childCollectionSlugRedirect
    // The child collection slug never triggers a redirect on its own. It is forwarded, possibly
    // null, only together with a category.
    return if (categoryRedirect != null) {
      transition {
        input.onRedirect(categoryRedirect, childCollectionSlugRedirect)
      }
    } else {
      none()
    }
  }
}
