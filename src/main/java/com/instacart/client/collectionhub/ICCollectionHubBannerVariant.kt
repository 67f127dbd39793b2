/*
 * Names the three ways the hub banner can be shown and maps lowercase strings onto them.
 */
package com.instacart.client.collectionhub

enum class ICCollectionHubBannerVariant {
    Full,
    Hide,
    Minimal;
    
    companion object {
        /**
         * Matching is exact and case-sensitive, so any other value falls back to Hide. For
         * example, "minimal" gives Minimal, while "Minimal" or an unknown string gives Hide.
         */
        fun fromString(variant: String): ICCollectionHubBannerVariant {
            return when (variant) {
                "full" -> Full
                "hide" -> Hide
                "minimal" -> Minimal
                else -> Hide
            }
        }
    }
}
