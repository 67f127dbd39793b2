/*
 * Turns a user's attribute strings into the v3 feature flag set by testing whether fixed attribute
 * names are present.
 */
package com.instacart.client.configuration

import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.api.user.ICV3User

/**
 * Holds no state: the v3 feature flags are read from the user's attributes, where the server lists
 * each enabled flag by name; a flag that is not listed stays off.
 */
class ICFeatureFlagProvider {
  fun parse(user: ICV3User): ICV3FeatureFlags {
    // Converted to a set once, so each of the many membership checks below is a hash lookup
    // instead of a list scan. Duplicate attributes have no extra effect.
    val attributes = user.attributes.toSet()
    return ICV3FeatureFlags(
        googlePayEnabled = "google_pay_enabled" in attributes,
        branchEnabled = "branch_enabled" in attributes,
        ujetFeature = when {
          "ujet_new" in attributes -> ICUjetFeatureFlag.NEW
          "ujet_default" in attributes -> ICUjetFeatureFlag.DEFAULT
          else -> ICUjetFeatureFlag.DISABLED
        },
        isQuickAddToOrderEnabled = "quick_add_to_order_enabled" in attributes,
        isSnapEbtEnabled = "snap_ebt_enabled" in attributes,
        isItemImageLoadTrackingEnabled = "item_image_load_tracking_enabled" in attributes,
        isStoreChooserDeprecated = "store_chooser_deprecated" in attributes,
        isCertifiedDeliveryHandoffV4Enabled = "certified_delivery_handoff_v4_enabled" in attributes,
        isStorefrontV4Enabled = "storefront_v4_enabled" in attributes,
        isExploreV4Enabled = "explore_v4_enabled" in attributes,
        isReturnsV4Enabled = "returns_v4_enabled" in attributes,
        isSettingsMarketingSmsEnabled = "settings_marketing_sms_enabled" in attributes,
        isBrowseSearchBarEnabled = "browse_search_bar_enabled" in attributes,
        isVariantAsyncReloadEnabled = "variant_async_reload_enabled" in attributes,
        isNewOrderIssuesEnabled = "new_order_issues_enabled" in attributes,
        isExitStoreXIconEnabled = "exit_store_x_icon_enabled" in attributes
    )
  }
}
