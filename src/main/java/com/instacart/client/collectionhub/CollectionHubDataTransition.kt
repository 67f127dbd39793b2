package com.instacart.client.collectionhub

import com.instacart.client.collectionhub.data.ICCollectionHubData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class CollectionHubDataTransition(
  private val collectionHubData: ICCollectionHubData,
  private val onSelectedTabIndexChanged: Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, ICTabSelected>
) : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, Unit> {
  override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(unit: Unit): Transition.Result<ICCollectionHubFormula.State> {
    // Picks the tab matching the requested child slug, else the first tab.
    val childCollectionSlug = input.key.childCollectionSlug
    // indexOfFirst yields -1 when no collection has that slug; that, like a null slug, falls
    // back to 0.
    val defaultTabSelectedIndex = childCollectionSlug?.let { childSlug ->
      val slugIndex = collectionHubData.collections.elements.indexOfFirst { it.data.slug == childSlug }
      slugIndex.takeIf { it >= 0 }
    } ?: 0
    // The first selection once the data arrives; selectedByUser false marks it as programmatic.
    return delegate(
      onSelectedTabIndexChanged,
      ICTabSelected(
        isInitialSelection = true,
        index = defaultTabSelectedIndex,
        selectedByUser = false
      )
    )
  }
}
