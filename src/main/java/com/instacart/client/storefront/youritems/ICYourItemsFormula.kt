/*
 * Loads the "your items" category for a retailer inventory session and page view, then reshapes it
 * for display along with its analytics data. operation builds YourItemsCategoryQuery from Input,
 * runs it through the Apollo API under the given cache key, and maps the response into an Output
 * wrapped in ICElement.
 */
package com.instacart.client.storefront.youritems

import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.storefront.YourItemsCategoryQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICYourItemsFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICYourItemsFormula.Input, ICElement<ICYourItemsFormula.Output>>() {

    data class Input(
        val cacheKey: String,
        val categoryId: String,
        val pageViewId: String,
        val retailerInventorySessionToken: String,
        val pageSource: String?
    )

    data class Output(
        val category: YourItemsCategoryQuery.YourItemsCategory,
        val sideloadedItems: List<ItemData>,
        val adsFeaturedProductData: List<ICAdsFeaturedProductData>
    )

    override fun operation(input: Input): Single<ICElement<Output>> {
        /**
         * categoryId and the optional pageSource are wrapped as Apollo inputs, while pageViewId
         * and the token are passed directly.
         */
        return apolloApi.query(
                cacheKey = input.cacheKey,
                query = YourItemsCategoryQuery(
                    pageViewId = input.pageViewId,
                    retailerInventorySessionToken = input.retailerInventorySessionToken,
                    id = ApolloInput.fromNullable(input.categoryId),
                    pageSource = ApolloInput.fromNullable(input.pageSource)
                )
            )
            .map { data ->
                val yourItemsCategory = data.yourItemsCategory
                // Each item is unwrapped to its ItemData fragment in response order, and each
                // featured product is wrapped in ICAdsFeaturedProductData.
                val items = yourItemsCategory.items.map { it.fragments.itemData }
                val adsFeaturedProductData = yourItemsCategory.featuredProducts.map {
                    ICAdsFeaturedProductData(it.fragments.adsFeaturedProductData)
                }
                // The full category stays in Output beside the extracted lists, and its
                // viewSection tracking properties become the element's additional properties.
                ICElement(
                    data = Output(
                        category = yourItemsCategory,
                        sideloadedItems = items,
                        adsFeaturedProductData
                    ),
                    additionalProperties = yourItemsCategory.viewSection.trackingProperties.value
                )
            }
    }
}
