/*
 * Holds the two item-details flags; both default to off, as DEFAULT does.
 */
package com.instacart.client.global.featureflags

data class ICV4FeatureFlags(
    val isIdsItemDetailsEnabled: Boolean = false,

    val isItemDetailsV4Enabled: Boolean = false,
) {
    companion object {
        @JvmField
        val DEFAULT = ICV4FeatureFlags()
    }
}
