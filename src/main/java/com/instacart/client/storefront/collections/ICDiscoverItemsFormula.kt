/*
 * Loads discover items of one DiscoveryDiscoverType for a retailer inventory session. It returns
 * their ids together with the item data that comes back alongside them. operation builds the query
 * from Input and runs it through the Apollo API under Input's cacheKey.
 */
package com.instacart.client.storefront.collections

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.DiscoveryDiscoverType
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.storefront.DiscoverItemsQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICDiscoverItemsFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICDiscoverItemsFormula.Input, ICDiscoverItemsFormula.Output>() {
    /**
     * cacheKey only selects the API cache entry; it is not one of the query variables.
     */
    data class Input(
        val cacheKey: String,
        val retailerInventorySessionToken: String,
        val discoverType: DiscoveryDiscoverType
    )

    /**
     * itemIds and sideloadedItems come from separate response fields, so their lengths need not
     * match; sideloadedItems keeps the response order of items.
     */
    data class Output(
        val itemIds: List<String>,
        val sideloadedItems: List<ItemData>
    )

    override fun operation(input: Input): Single<Output> {
        val query = DiscoverItemsQuery(
            discoverType = input.discoverType,
            retailerInventorySessionToken = input.retailerInventorySessionToken
        )
        /**
         * The result keeps the item ids and the sideloaded items; a failed query fails the Single
         * before mapping.
         */
        return apolloApi.query(input.cacheKey, query).map { data ->
            Output(
                itemIds = data.discoverItems.itemIds,
                sideloadedItems = data.discoverItems.items.map { it.fragments.itemData }
            )
        }
    }
}
