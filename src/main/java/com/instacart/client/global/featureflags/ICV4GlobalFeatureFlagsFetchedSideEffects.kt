/*
 * Contract for reacting to a freshly fetched set of feature flags.
 */
package com.instacart.client.global.featureflags

interface ICV4GlobalFeatureFlagsFetchedSideEffects {
    fun invokeEffectsFor(flags: ICV4FeatureFlags)
}
