package com.instacart.client.global.featureflags

import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.ICRetryEventFormula

internal class ICV4GlobalFeatureFlagsFormulaImpl(
    private val apolloApi: ICApolloApi,
) : ICRetryEventFormula(),
    ICV4GlobalFeatureFlagsFormula {
    override fun operation(input: Unit) = apolloApi.query(
        "",
        GlobalFeatureFlagsQuery(),
    ).map {
        // Null metadata or data yields null instead of flags.
        it.featureFlagMetaData?.data
    }
}
