/*
 * Queries global feature flags through the Apollo API and turns the returned item-details layout
 * into an ICV4FeatureFlags value.
 */
package com.instacart.client.global.featureflags

import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.ICRetryEventFormula

internal class ICV4GlobalFeatureFlagsFormulaImpl(
    private val apolloApi: ICApolloApi,
) : ICRetryEventFormula<Unit, ICV4FeatureFlags>(),
    ICV4GlobalFeatureFlagsFormula {
    override fun operation(input: Unit) = apolloApi.query(
        "",
        GlobalFeatureFlagsQuery(),
    ).map {
        // A flag is on when the layout carries its item details variant.
        val itemDetail = it.viewLayout.itemDetail
        // Example: a response with idsReskin present and itemDetailsV4 null yields
        // isIdsItemDetailsEnabled true and isItemDetailsV4Enabled false.
        ICV4FeatureFlags(
            isIdsItemDetailsEnabled = itemDetail.idsReskin != null,
            isItemDetailsV4Enabled = itemDetail.itemDetailsV4 != null,
        )
    }
}
