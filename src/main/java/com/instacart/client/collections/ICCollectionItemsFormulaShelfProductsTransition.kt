/*
 * Turns each shelf products event into new formula state and stores every event as shelfEvent. A
 * content event also replaces the item ids and featured products, then runs the shelf effects with
 * that state.
 */
package com.instacart.client.collections

import com.instacart.client.graphql.collections.SubjectProductsQuery
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

internal class ICCollectionItemsFormulaShelfProductsTransition(
    private val formula: ICCollectionItemsFormula
) : Transition<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State, UCE<SubjectProductsQuery.CollectionSubjectProducts?, ICRetryableException>> {
  override fun TransitionContext<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State>.toResult(
      event: UCE<SubjectProductsQuery.CollectionSubjectProducts?, ICRetryableException>
  ): Transition.Result<ICCollectionItemsFormula.State> = with(formula) {
    // Loading and error results keep the last item ids and featured products, because only the
    // event field changes.
    val newState = state.copy(shelfEvent = event)
    when (val itemIds = event.asLceType()) {
      is Type.Loading.UnitType -> transition(newState)
      is Type.Content -> {
        // Null content becomes empty lists, clearing any earlier ids and products.
        val contentState = newState.copy(
            itemIds = itemIds.value?.itemIds.orEmpty(),
            featuredProducts = itemIds.value?.featuredProducts.orEmpty().map { it.fragments.adsFeaturedProductData }
        )
        // The effects run only for content events, after the state they receive has been set.
        transition(contentState) {
          // The shelf hook is given the new state, so it tracks the shelf that just arrived.
          ICCollectionItemsFormulaToShelfEffects(this@toResult, formula, contentState).execute()
        }
      }
      is Type.Error -> {
        // A failure is only logged; the earlier lists stay in state.
        ICLog.w("Shelf itemIds request failed")
        transition(newState)
      }
      else -> throw IllegalStateException("this should not happen: $itemIds")
    }
  }
}
