/*
 * Writes each featured product list result into state.pickedForYouEvent. Only content with a
 * non-null itemDetailFeaturedProductList produces Data. The items, item ids and featured products
 * come from its nested featuredProductsList rather than from the top-level field. Loading, error
 * or a null list sets pickedForYouEvent to null, and evaluate() then leaves Output.pickedForYou
 * null.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.ItemDetailFeaturedProductListQuery
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

class FetchPickedForYouCarouselTransition(
    private val title: String
) : Transition<ICItemDetailsCarouselFormula.Input, ICItemDetailsCarouselFormula.State, UCE<ItemDetailFeaturedProductListQuery.Data, ICRetryableException>> {
    /**
     * The title is the one given at construction, not a value from the response. Each featured
     * product fragment is wrapped through ICAdsFeaturedProductData.invoke before it is stored.
     */
    override fun TransitionContext<ICItemDetailsCarouselFormula.Input, ICItemDetailsCarouselFormula.State>.toResult(
        result: UCE<ItemDetailFeaturedProductListQuery.Data, ICRetryableException>
    ): Transition.Result<ICItemDetailsCarouselFormula.State> =
        transition(
            state.copy(
                pickedForYouEvent = result.contentOrNull()?.itemDetailFeaturedProductList?.let { itemDetailFeaturedProductList ->
                    ICItemDetailsCarouselFormula.State.Data(
                        ICItemCardLayoutFormula.ItemCollectionData(
                            itemDetailFeaturedProductList.featuredProductsList.items.map { it.fragments.itemData },
                            itemDetailFeaturedProductList.featuredProductsList.itemIds,
                            itemDetailFeaturedProductList.featuredProductsList.featuredProducts.map { ICAdsFeaturedProductData.invoke(it.fragments.adsFeaturedProductData) }
                        ),
                        title = title
                    )
                }
            )
        )
}
