/*
 * Turns a possibly null item card layout into an item card config. The surface picks which size
 * string is read, a helper maps that string to a variant, and a badge flag is derived separately.
 */
package com.instacart.client.item.cards

import com.instacart.client.graphql.core.ICItemCardSurface
import com.instacart.client.graphql.core.fragment.ItemCardLayout
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.itemcard.ItemCardVariant

/**
 * Matching is exact and case-sensitive, so null or any other string, such as "Small", yields
 * UNKNOWN.
 */
internal fun itemCardVariantFromString(variant: String?): ItemCardVariant {
    return when (variant) {
        "small" -> ItemCardVariant.SMALL
        "large" -> ItemCardVariant.LARGE
        "control" -> ItemCardVariant.CONTROL
        else -> ItemCardVariant.UNKNOWN
    }
}

fun ItemCardLayout?.toItemCardConfig(surface: ICItemCardSurface? = null): ICItemCardConfig {
    // Only BROWSE and STOREFRONT read a size string. Any other or null surface, or a null
    // receiver, gives UNKNOWN.
    val variant = when (surface) {
        ICItemCardSurface.BROWSE -> itemCardVariantFromString(this?.itemCard?.itemCardSizeBrowseVariant)
        ICItemCardSurface.STOREFRONT -> itemCardVariantFromString(this?.itemCard?.itemCardSizeStorefrontVariant)
        else -> ItemCardVariant.UNKNOWN
    }

    // The badge is shown unless the layout explicitly asks to hide it
    val showBadge = when (this?.itemCard?.itemCardDiscountBadgeAndroidVariant) {
        "show" -> true
        "hide" -> false
        else -> true
    }

    return ICItemCardConfig(
        variant,
        showBadge
    )
}
