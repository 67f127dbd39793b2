/*
 * Writes each alcohol query result into state.alcoholEvent. Only a content result whose
 * alcoholSuggestion is non-null produces Data, built from its items, item ids and featured
 * products and labelled with the title fixed at construction. Loading, error and a null suggestion
 * all set alcoholEvent to null. A retry therefore first emits loading, which removes a carousel
 * that was already shown until new content arrives.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.AlcoholSuggestionQuery
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

class FetchAlcoholCarouselTransition(
    private val title: String
) : Transition<ICItemDetailsCarouselFormula.Input, ICItemDetailsCarouselFormula.State, UCE<AlcoholSuggestionQuery.Data, ICRetryableException>> {
    /**
     * Only alcoholEvent changes; copy() keeps the other three carousels' state as it is.
     */
    override fun TransitionContext<ICItemDetailsCarouselFormula.Input, ICItemDetailsCarouselFormula.State>.toResult(
        result: UCE<AlcoholSuggestionQuery.Data, ICRetryableException>
    ): Transition.Result<ICItemDetailsCarouselFormula.State> =
        transition(
            state.copy(
                alcoholEvent = result.contentOrNull()?.alcoholSuggestion?.let { alcoholSuggestion ->
                    ICItemDetailsCarouselFormula.State.Data(
                        data = ICItemCardLayoutFormula.ItemCollectionData(
                            alcoholSuggestion.items.map { it.fragments.itemData },
                            alcoholSuggestion.itemIds,
                            alcoholSuggestion.featuredProducts.map { ICAdsFeaturedProductData.invoke(it.fragments.adsFeaturedProductData) }
                        ),
                        title = title
                    )
                }
            )
        )
}
