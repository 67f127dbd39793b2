/*
 * Holds the resolved logged-in app state: server config, public keys, the v3 bundle, country, zip
 * code and both feature flag sets. Its helper methods read commonly used values out of the bundle
 * and the v3 flags.
 */
package com.instacart.client.configuration

import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags

data class ICLoggedInAppConfiguration(
        val serverAppConfig: ICAppConfigurationServerModel,
        val publicKeys: ICPublicKeys,
        val bundle: ICV3Bundle,
        val countryInfo: ICCurrentCountryInfo,
        val currentZipCode: String?,
        val featureFlagsV3: ICV3FeatureFlags,
        val featureFlagsV4: ICV4FeatureFlags,
        val isStoreChooserEnabled: Boolean
) {
    fun homeLabelAction(): ICLabelledAction =
        bundle.appModules.header.data.homeLabelAction

    /**
     * Exact string comparison on the active cart's shopping context. Any other value, including
     * one with different letter case, counts as not order delivery.
     */
    fun isOrderDeliveryCartContext(): Boolean =
        bundle.currentUser.activeCart.shoppingContext == "order_delivery"

    fun isItemImageLoadTrackingEnabled(): Boolean =
        featureFlagsV3.isItemImageLoadTrackingEnabled

    fun activeAddressId(): String? =
        bundle.currentUser.activeAddressId

    /**
     * Follows from the cart context alone: quantity type toggling is allowed only outside the
     * order_delivery context.
     */
    fun isItemQuantityTypeToggleAllowed(): Boolean =
        !isOrderDeliveryCartContext()
}
