/*
 * Wraps the V4 feature flags that form the V4 half of the logged-in config.
 */
package com.instacart.client.configuration

import com.instacart.client.global.featureflags.ICV4FeatureFlags

data class ICV4InitialLoggedInConfigData(
    val featureFlags: ICV4FeatureFlags
)
