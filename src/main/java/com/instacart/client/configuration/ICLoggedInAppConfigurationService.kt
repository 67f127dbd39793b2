/*
 * Builds the logged-in app configuration from a v3 bundle, the server configuration model, public
 * keys and v4 feature flags. createFromInitialLoggedInConfig unpacks a raw initial config and
 * fills in defaults for missing parts, then hands off to create. create derives country info and
 * v3 feature flags through the injected services and copies the rest across.
 */
package com.instacart.client.configuration

import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.country.ICCountryService
import com.instacart.client.global.featureflags.ICV4FeatureFlags

class ICLoggedInAppConfigurationService(
    val featureFlagProvider: ICFeatureFlagProvider,
    val countryService: ICCountryService
) {

    fun create(model: ICAppConfigurationServerModel, keys: ICPublicKeys, bundle: ICV3Bundle, flags: ICV4FeatureFlags): ICLoggedInAppConfiguration {
        val currentCurrency = countryService.parseCurrentCountryInfo(bundle.countries)
        return ICLoggedInAppConfiguration(
            featureFlagsV3 = featureFlagProvider.parse(bundle.currentUser),
            serverAppConfig = model,
            countryInfo = currentCurrency,
            currentZipCode = bundle.currentPostalCode?.code,
            publicKeys = keys,
            bundle = bundle,
            featureFlagsV4 = flags,
            isStoreChooserEnabled = bundle.currentPostalCode?.retailerCount?.let { it > 1 } ?: false
        )
    }

    fun createFromInitialLoggedInConfig(rawConfig: ICInitialLoggedInConfig): ICLoggedInAppConfiguration {
        val v3Bundle = rawConfig.v3Config.v3Bundle
        return create(
            model = v3Bundle.currentConfiguration ?: ICAppConfigurationServerModel.EMPTY,
            keys = v3Bundle.publicKeys,
            bundle = v3Bundle,
            flags = rawConfig.v4Config?.featureFlags ?: ICV4FeatureFlags.DEFAULT
        )
    }
}
