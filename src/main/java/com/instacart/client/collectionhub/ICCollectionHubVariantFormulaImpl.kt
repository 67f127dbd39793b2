/*
 * Implements the variant formula by querying the collection hub layout for the input's category
 * and reducing the response to a single variant string.
 */
package com.instacart.client.collectionhub

import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

internal class ICCollectionHubVariantFormulaImpl(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICCollectionHubVariantFormula.Input, ICCollectionHubVariantFormula.Output>(),
    ICCollectionHubVariantFormula {

    override fun operation(input: ICCollectionHubVariantFormula.Input): Single<ICCollectionHubVariantFormula.Output> {
        return apolloApi
            .query(
                cacheKey = input.cacheKey,
                query = CollectionHubLayoutQuery(category = input.category)
            )
            .map { data ->
                val collectionHubVariant = data.viewLayout.collections.collectionHub?.collectionHubVariant ?: "hide"
                ICCollectionHubVariantFormula.Output(
                    collectionHubVariant = collectionHubVariant
                )
            }
    }
}
