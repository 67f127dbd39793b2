/*
 * Loads the based-on-your-purchases list as one featured-product element. The operation builds the
 * query from the page view id and the inventory session token, and runs it through the Apollo API
 * under the cache key. It then converts the nested featured-products fragment into the output
 * element.
 */
package com.instacart.client.storefront.collections

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.storefront.BasedOnYourPurchasesQuery
import com.instacart.formula.delegates.ICRetryEventFormula

import io.reactivex.rxjava3.core.Single

class ICBasedOnYourPurchasesFormula(val apolloApi: ICApolloApi) : ICRetryEventFormula<ICBasedOnYourPurchasesFormula.Input, ICElement<ICFeaturedProductOutput>>() {
    /**
     * The cache key is passed to the Apollo call rather than to the query; the other two fields
     * become the query's arguments.
     */
    data class Input(
        val cacheKey: String,
        val pageViewId: String,
        val retailerInventorySessionToken: String,
    )

    override fun operation(input: Input): Single<ICElement<ICFeaturedProductOutput>> {
        val query = BasedOnYourPurchasesQuery(input.pageViewId, input.retailerInventorySessionToken)
        return apolloApi.query(input.cacheKey, query)
            .map { it.contentManagementBasedOnYourPurchasesList.fragments.featuredProducts.asFeaturedProductOutputElement() }
    }
}
