/*
 * Embeds the buy-it-again list in the home feed by running ICHomeBuyItAgainFormula as a child
 * formula and returning its list. The Input mixes per-call values (retailer, postal code, cache
 * key, location, image factory) with fixed values from the companion object and literals. Item
 * clicks first navigate to the retailer storefront, handing over a follow-up that shows the item.
 */
package com.instacart.client.home.integrations

import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.autosuggest.impl.orZero
import com.instacart.client.graphql.core.type.YourItemsOrderBy
import com.instacart.client.home.ICHomeFormula
import com.instacart.client.home.buyitagain.ICHomeBuyItAgainFormula
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.itemcard.ItemCardVariant
import java.util.UUID

class ICHomeBuyItAgainIntegration(
    private val homeBuyItAgainFormula: ICHomeBuyItAgainFormula
) {
    fun create(
        config: ICHomeContentConfig,
        navigateToRetailerStorefront: (ICHomeFormula.ICNavigateToRetailerStorefront) -> Unit,
        onShowItem: (ICItemV4Selected) -> Unit,
        lastVisitedRetailerId: String
    ): List<Any> {
        return config.context.child(
            homeBuyItAgainFormula,
            ICHomeBuyItAgainFormula.Input(
                lastVisitedRetailerId,
                "all",
                config.postalCode.orEmpty(),
                config.cacheKey,
                ORDER_BY,
                PAGE_VIEW_ID,
                "home",
                true,
                20,
                { onItemClick ->
                    navigateToRetailerStorefront.invoke(ICHomeFormula.ICNavigateToRetailerStorefront(onItemClick.retailerId) {
                        // Items without an itemV4Selected only open the storefront.
                        onItemClick.itemV4Selected?.let(onShowItem)
                    })
                },
                config.onRetailerSelected,
                ICItemCardConfig(ItemCardVariant.SMALL),
                config.config.bundle.currentPostalCode?.lat?.toDouble().orZero(),
                config.config.bundle.currentPostalCode?.lon?.toDouble().orZero(),
                config.homePathMetrics.imageFactory
            )
        ).list
    }

    companion object {
        /**
         * Items are requested most recently bought first, wrapped as an Apollo optional input.
         */
        private val ORDER_BY = ApolloInput.optional(YourItemsOrderBy.MOST_RECENTLY_BOUGHT)

        /**
         * This is generated once when the companion object initializes. Every create call and
         * every instance in the process therefore shares the same page view ID, and a new process
         * gets a new one.
         */
        private val PAGE_VIEW_ID = UUID.randomUUID().toString()
    }
}
