package com.instacart.client.home.itemforward

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo

class ICItemForwardRepo(
    private val inventorySessionRepo: ICRetailerInventorySessionRepo,
    private val apolloApi: ICApolloApi,
) {
    /**
     * Query parameters for a collection subject; filters are key/value pairs, such as
     * configurable_products.
     */
    data class CollectionSubjectProductsParams(
        val cacheKey: String,
        val postalCode: String,
        val latitude: Double,
        val longitude: Double,
        val retailerId: String,
        val subjectId: String,
        val first: Int,
        val filters: List<Pair<String, String>>,
    )
}
