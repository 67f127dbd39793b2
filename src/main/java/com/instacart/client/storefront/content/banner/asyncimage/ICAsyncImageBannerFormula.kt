/*
 * Fetches category hero content for the async image banner through a GraphQL query on ICApolloApi
 * and exposes it as formula output. The base ICRetryEventFormula receives the Input and runs the
 * Single returned by operation.
 */
package com.instacart.client.storefront.content.banner.asyncimage

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.storefront.ContentManagementCategoryHeroQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICAsyncImageBannerFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICAsyncImageBannerFormula.Input, ICAsyncImageBannerFormula.Output>() {

    /**
     * key is not sent to the query; only the other three fields are used by operation.
     */
    data class Input(
        val key: String,
        val cacheKey: String,
        val pageViewId: String,
        val retailerInventorySessionToken: String,
    )

    data class Output(
        val categoryHero: ContentManagementCategoryHeroQuery.ContentManagementCategoryHero?,
    )

    override fun operation(input: Input): Single<Output> {
        /**
         * The cacheKey goes to the API separately from the query variables, which are only the
         * session token and page view id.
         */
        return apolloApi
            .query(
                cacheKey = input.cacheKey,
                ContentManagementCategoryHeroQuery(
                    retailerInventorySessionToken = input.retailerInventorySessionToken,
                    pageViewId = input.pageViewId,
                )
            )
            .map {
                // A response without a category hero still yields an Output, with categoryHero
                // null, which the content factory turns into no rows.
                Output(
                    categoryHero = it.contentManagementCategoryHero
                )
            }
    }
}
