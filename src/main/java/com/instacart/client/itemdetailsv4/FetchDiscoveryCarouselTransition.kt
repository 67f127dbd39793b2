/*
 * Writes each discovery query result into state.discoveryEvent. Only content with non-null
 * complementaryProductItems produces Data, built from its items, item ids and featured products,
 * with the title passed in at construction. Any other result, including loading during a retry,
 * sets discoveryEvent to null, so evaluate() shows no discovery carousel until new content
 * arrives.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.DiscoverySuggestionQuery
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

class FetchDiscoveryCarouselTransition(
    private val title: String
) : Transition<ICItemDetailsCarouselFormula.Input, ICItemDetailsCarouselFormula.State, UCE<DiscoverySuggestionQuery.Data, ICRetryableException>> {
    /**
     * copy() changes only discoveryEvent. The picked-for-you, alcohol and replacements entries
     * keep whatever their own transitions last wrote.
     */
    override fun TransitionContext<ICItemDetailsCarouselFormula.Input, ICItemDetailsCarouselFormula.State>.toResult(
        result: UCE<DiscoverySuggestionQuery.Data, ICRetryableException>
    ): Transition.Result<ICItemDetailsCarouselFormula.State> =
        transition(
            state.copy(
                discoveryEvent = result.contentOrNull()?.complementaryProductItems?.let { complementaryProductItems ->
                    ICItemDetailsCarouselFormula.State.Data(
                        data = ICItemCardLayoutFormula.ItemCollectionData(
                            complementaryProductItems.items.map { it.fragments.itemData },
                            complementaryProductItems.itemIds,
                            complementaryProductItems.featuredProducts.map { ICAdsFeaturedProductData.invoke(it.fragments.adsFeaturedProductData) }
                        ),
                        title = title
                    )
                }
            )
        )
}
