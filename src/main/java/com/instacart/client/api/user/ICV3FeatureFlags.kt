package com.instacart.client.api.user

import com.instacart.client.configuration.ICUjetFeatureFlag

/**
 * Every flag defaults to off and ujetFeature to DISABLED, so a flag the server omits or an
 * instance built with no arguments keeps that feature disabled.
 */
data class ICV3FeatureFlags (
    val googlePayEnabled: Boolean = false,
    val branchEnabled: Boolean = false,
    val ujetFeature: ICUjetFeatureFlag = ICUjetFeatureFlag.DISABLED,
    val isQuickAddToOrderEnabled: Boolean = false,
    val isSnapEbtEnabled: Boolean = false,
    val isItemImageLoadTrackingEnabled: Boolean = false,
    val isStoreChooserDeprecated: Boolean = false,
    val isCertifiedDeliveryHandoffV4Enabled: Boolean = false,
    val isStorefrontV4Enabled: Boolean = false,
    val isExploreV4Enabled: Boolean = false,
    val isReturnsV4Enabled: Boolean = false,
    val isSettingsMarketingSmsEnabled: Boolean = false,
    val isBrowseSearchBarEnabled: Boolean = false,
    val isVariantAsyncReloadEnabled: Boolean = false,
    val isNewOrderIssuesEnabled: Boolean = false,
    val isExitStoreXIconEnabled: Boolean = false
) {
    companion object {
        @JvmField
        val DEFAULT = ICV3FeatureFlags()
    }
}
