/*
 * Turns each alternates stream emission into a new State for ICOutOfStockAlternativesFormula.
 * Loading and Error emissions leave the state as it is. Content chooses the featured products, or
 * the organic products when the featured list is missing or empty, and tags the new state with the
 * lookup id this transition was built for.
 */
package com.instacart.client.youritems.outofstock

import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.youritems.YourItemsOutOfStockAlternatesQuery
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.instacart.client.lce.utils.ICRetryableException

class ReplacementProductsListTransition(
  private val lookupId: String
) : Transition<ICOutOfStockAlternativesFormula.Input, ICOutOfStockAlternativesFormula.State, UCE<YourItemsOutOfStockAlternatesQuery.ReplacementProductsFeaturedProductsList, ICRetryableException>> {

  override fun TransitionContext<ICOutOfStockAlternativesFormula.Input, ICOutOfStockAlternativesFormula.State>.toResult(
    alternatesLce: UCE<YourItemsOutOfStockAlternatesQuery.ReplacementProductsFeaturedProductsList, ICRetryableException>,
  ): Transition.Result<ICOutOfStockAlternativesFormula.State> {
    // For example, featured null or empty with five organic items gives those five and
    // organicItems = true. Three featured items give those three, and the organic list is ignored.
    return when (val lce = alternatesLce.asLceType()) {
      is Type.Loading.UnitType -> none()
      is Type.Content -> lce.value.let { data ->
        val onlyOrganic = data.featuredProductsList?.items.orEmpty().isEmpty()
        val itemDatas: List<ItemData> = if (onlyOrganic) {
            data.organicProductsList?.items.orEmpty()
                .map { it.fragments.itemData }
        } else {
            data.featuredProductsList?.items.orEmpty()
                .map { it.fragments.itemData }
        }
        // A whole new State replaces the old one. Its id list is built from the same items in the
        // same order, and the third list is empty.
        transition(
          ICOutOfStockAlternativesFormula.State(
            itemCollectionData = Type.Content(
              ICItemCardLayoutFormula.ItemCollectionData(
                itemDatas,
                itemDatas.map { it.id },
                emptyList(),
              )
            ),
            lookupId = lookupId,
            organicItems = onlyOrganic
          )
        )
      }
      is Type.Error -> none()
      else -> throw IllegalStateException("this should not happen: $lce")
    }
  }
}
