/*
 * Fetches the category surface layout with a GraphQL query and exposes it through a formula that
 * can retry. operation turns the input category string into the generated enum type. It runs the
 * query under the given cache key with the postal code, then emits only the categorySurface part
 * of the response.
 */
package com.instacart.client.categorysurface.layout

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery
import com.instacart.client.graphql.core.type.ResolversRetailersCategorySurfaceResolverCategorySurfaceType
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICCategorySurfaceLayoutFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICCategorySurfaceLayoutFormula.Input, CategorySurfaceLayoutQuery.CategorySurface>() {

    override fun operation(input: Input): Single<CategorySurfaceLayoutQuery.CategorySurface> {
        // Apollo's generated safeValueOf returns an unknown value for an unmatched string instead
        // of throwing.
        val category = ResolversRetailersCategorySurfaceResolverCategorySurfaceType.safeValueOf(input.category)
        return apolloApi.query(
            input.cacheKey,
            CategorySurfaceLayoutQuery(category, input.postalCode)
        ).map {
            // All other fields of the query data are dropped here.
            it.categorySurface
        }
    }

    /**
     * cacheKey goes to the query call itself, while category and postalCode become query
     * arguments.
     */
    data class Input(
        val cacheKey: String,
        val category: String,
        val postalCode: String
    )
}
