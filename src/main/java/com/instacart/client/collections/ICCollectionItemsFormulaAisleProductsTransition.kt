/*
 * Turns each aisle products event into new formula state. Every event is stored as
 * collectionProductsEvent. Only a content event also refreshes the item ids, view section,
 * featured products and ranking data.
 */
package com.instacart.client.collections

import com.instacart.client.graphql.collections.CollectionProductsQuery
import com.instacart.client.graphql.item.ICProductRankingScore
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

internal class ICCollectionItemsFormulaAisleProductsTransition(
    private val formula: ICCollectionItemsFormula
) : Transition<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State, UCE<CollectionProductsQuery.Data, ICRetryableException>> {
  override fun TransitionContext<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State>.toResult(
      event: UCE<CollectionProductsQuery.Data, ICRetryableException>
  ): Transition.Result<ICCollectionItemsFormula.State> = with(formula) {
    // Loading and error results keep the item ids, featured products and ranking data from the
    // last content event, because only the event field is replaced.
    val newState = state.copy(collectionProductsEvent = event)
    // Each event is reduced to an LCE type; only Loading.UnitType, Content and Error are expected
    // here.
    when (val aisleItemIds = event.asLceType()) {
      is Type.Loading.UnitType -> transition(newState)
      is Type.Content -> {
        val collectionProducts = aisleItemIds.value.collectionProducts
        // Null entries are dropped from the item id and featured product lists. In the ranking
        // map, a ranking entry with id "a" and one score ("s", 1.0) becomes "a" to
        // [ICProductRankingScore("s", 1.0)]. If two entries share an id, associate keeps the later
        // one.
        transition(newState.copy(
            itemIds = collectionProducts.itemIds.filterNotNull(),
            viewSection = collectionProducts.viewSection,
            featuredProducts = collectionProducts.featuredProducts.mapNotNull { it?.fragments?.adsFeaturedProductData },
            productRankingData = aisleItemIds.value.collectionProducts.rankingInfo.orEmpty().filterNotNull().associate { info -> info.id to info.scores.map { ICProductRankingScore(it.name, it.value) } }
        ))
      }
      is Type.Error -> {
        // A failure is only logged; the previous lists stay in state.
        ICLog.w("Aisle itemIds request failed")
        transition(newState)
      }
      else -> throw IllegalStateException("this should not happen: $aisleItemIds")
    }
  }
}
