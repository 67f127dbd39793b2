/*
 * Fetches one collection subject's products with a GraphQL query and turns the response into an
 * analytics element. operation builds the query from Input and runs it under Input's cacheKey. It
 * then maps the single response into an Output, attaching the subject's view-section tracking
 * properties as additional properties. Only cacheKey is kept out of the query variables.
 */
package com.instacart.client.storefront.collections

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.storefront.CollectionSubjectProductsQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICCollectionSubjectProductFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICCollectionSubjectProductFormula.Input, ICElement<ICCollectionSubjectProductFormula.Output>>() {

    data class Input(
        val cacheKey: String,
        val retailerInventorySessionToken: String,
        val subjectId: String,
        val pageSource: String?,
        val pageViewId: String
    )

    data class Output(
        val collection: CollectionSubjectProductsQuery.CollectionSubjectProducts,
        val sideloadedItems: List<ItemData>,
        val adsFeaturedProductData: List<ICAdsFeaturedProductData>
    )

    override fun operation(input: Input): Single<ICElement<Output>> {
        /**
         * The constructor arguments are positional: session token, subject id, optional page
         * source, then page view id, so reordering Input fields does not affect them.
         */
        val query = CollectionSubjectProductsQuery(
            input.retailerInventorySessionToken,
            input.subjectId,
            // A missing page source is sent as an absent optional input
            com.apollographql.apollo.api.Input.optional(input.pageSource),
            input.pageViewId
        )
        return apolloApi.query(input.cacheKey, query).map {
            val collectionSubjectData = it.collectionSubjectProducts
            // All three Output fields come from the same response object, so they stay consistent,
            // and map keeps order: three response items give three ItemData in the same order.
            ICElement(
                data = Output(
                    collection = collectionSubjectData,
                    sideloadedItems = collectionSubjectData.items.map { it.fragments.itemData },
                    adsFeaturedProductData = collectionSubjectData.featuredProducts.map { ICAdsFeaturedProductData(it.fragments.adsFeaturedProductData) }
                ),
                additionalProperties = collectionSubjectData.subject.viewSection.trackingProperties.value
            )

        }
    }
}
