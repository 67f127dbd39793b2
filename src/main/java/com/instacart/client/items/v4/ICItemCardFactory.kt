/*
 * Declares the contract for turning one item and its surroundings into a card row. A caller
 * bundles everything the card needs into an Input: the Formula context, key and position, item
 * data, pricing, ad data, tracking params and UI callbacks. It then receives an ICTrackableRow
 * that wraps an ItemCard.
 */
package com.instacart.client.items.v4

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.graphql.item.ICProductRankingScore
import com.instacart.client.item.cards.ICItemQuickAddAndPriceVisibility
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.ICQuickAddDelegate
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardType
import com.instacart.design.itemcard.ItemCard
import com.instacart.formula.FormulaContext

interface ICItemCardFactory {
    /**
     * The result is typed as a trackable row, so the card comes back paired with tracking
     * information rather than as a bare ItemCard.
     */
    fun create(input: Input) : ICTrackableRow<ItemCard>

    /**
     * Many optional fields have defaults: callbacks are null, quick add and price use AlwaysShow,
     * ranking scores are empty, and both flags are false, so callers pass only what they need.
     * Because Input is a data class, equals compares every field, and lambdas compare by
     * reference.
     */
    data class Input(
        val context: FormulaContext<*, *>,
        val key: String,
        val itemIndex: Int,
        val type: ICItemCardType,
        val item: ICItemData,
        val pricing: ICPricingAttributes?,
        val featuredProductData: ICAdsFeaturedProductData?,
        val quantityTypeToggleAllowed: Boolean,
        val parentTrackingParams: ICTrackingParamMerger,
        val navigateToItemDetails: (ICItemV4Selected) -> Unit,
        val onImageLoaded: (Boolean) -> Unit,
        val additionalItemParams: ((ICItemData, Int) -> ICTrackingParams)? = null,
        val itemCardConfig: ICItemCardConfig,
        val quickAddAlternativeAction: ((ICQuickAddDelegate) -> Unit)? = null,
        val itemQuickAddAndPriceVisibility: ICItemQuickAddAndPriceVisibility = ICItemQuickAddAndPriceVisibility.AlwaysShow,
        val onFirstPixel: ((itemData: ICItemData, index: Int, trackingInformation: ICTrackableInformation) -> Unit)? = null,
        val onViewable: ((itemData: ICItemData, index: Int, trackingInformation: ICTrackableInformation) -> Unit)? = null,
        val onLongClick: ((ICItemData, Int) -> Unit)? = null,
        val retailerLogoImage: ImageModel? = null,
        val productRankingScores: List<ICProductRankingScore> = emptyList(),
        val hideQuickAddQuantities: Boolean = false,
        val outOfStockHandling: OutOfStockHandling? = null,
        val carouselIndicator: Boolean = false,
    ) {
        // Keeps the out-of-stock button label and its action together, so neither can be supplied
        // without the other.
        data class OutOfStockHandling(
            val addToCartButtonText: String,
            val addToCartButtonAction: () -> Unit,
        )
    }
}
