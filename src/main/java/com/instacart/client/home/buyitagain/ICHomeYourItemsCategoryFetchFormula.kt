/*
 * Loads the items of one your-items category through Apollo and turns them into item card
 * collection data plus the section's tracking properties. ICRetryEventFormula is the base class,
 * and it calls the operation override with each Input.
 */
package com.instacart.client.home.buyitagain

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.YourItemsOrderBy
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICHomeYourItemsCategoryFetchFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICHomeYourItemsCategoryFetchFormula.Input, ICHomeYourItemsCategoryFetchFormula.Output>() {
    /**
     * Every Input field except cacheKey becomes a query variable, and cacheKey is passed as the
     * query call's first argument.
     */
    override fun operation(input: Input): Single<Output> {
        return apolloApi.query(
            input.cacheKey,
            YourItemsCategoryQuery(
                id = input.id,
                retailerInventorySessionToken = input.retailerInventorySessionToken,
                pageViewId = input.pageViewId,
                pageSource = input.pageSource,
                first = input.first,
                orderBy = input.orderBy,
                disableAds = input.disableAds
            )
        )
            .map { (yourItemsCategory) ->
                Output(
                    itemCollectionData = ICItemCardLayoutFormula.ItemCollectionData(
                        sideloadedItems = yourItemsCategory.items.map { it.fragments.itemData },
                        itemIdsV4 = yourItemsCategory.items.map { it.fragments.itemData.id },
                        adsFeaturedProductData = emptyList()
                    ),
                    trackingProperties = yourItemsCategory.viewSection.trackingProperties
                )
            }
    }

    /**
     * first defaults to 20 when callers omit it. orderBy uses Apollo's Input wrapper, so the
     * ordering variable can be left undefined rather than sent.
     */
    data class Input(
        val id: String,
        val cacheKey: String,
        val retailerInventorySessionToken: String,
        val orderBy: com.apollographql.apollo.api.Input<YourItemsOrderBy>,
        val pageViewId: String,
        val pageSource: String,
        val disableAds: Boolean,
        val first: Int = 20,
    )

    /**
     * trackingProperties is copied unchanged from the category's viewSection.
     */
    data class Output(
        val itemCollectionData: ICItemCardLayoutFormula.ItemCollectionData,
        val trackingProperties: ICGraphQLMapWrapper,
    )
}
