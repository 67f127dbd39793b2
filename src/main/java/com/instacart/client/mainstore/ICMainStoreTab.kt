/*
 * Describes one main store tab as a type, a label and an icon, and maps server icon-type strings
 * to tab types. Several icon strings fold into one type. Each type's tag equals its primary icon
 * string.
 */
package com.instacart.client.mainstore

import com.instacart.design.icon.IconResource

data class ICMainStoreTab(
    val type: Type,
    val name: String,
    val icon: IconResource
) {
    enum class Type(val tag: String) {
        STOREFRONT("store"),
        BROWSE("browse"),
        MY_ITEMS("my-items"),
        DEALS("promotion"),
        MEALS("meals"),
        RECIPES("recipes"),
        COUPONS("deals");

        companion object {
            const val TYPE_STORE = "store"
            const val TYPE_HOME = "home"
            const val TYPE_RATING = "rating"

            // Browse icon type
            const val TYPE_EXPLORE = "explore"
            const val TYPE_BROWSE = "browse"
            const val TYPE_GRID = "grid"
            const val TYPE_LIST = "list"

            const val TYPE_RECIPES = "recipes"

            const val TYPE_MY_ITEMS = "my-items"
            const val TYPE_REFRESH = "refresh"

            const val TYPE_DEALS = "promotion"
            const val TYPE_COUPONS = "deals"

            const val TYPE_MEALS = "meals"

            /**
             * Returns null for any string not listed, and the bootstrap mapper then drops that
             * tab. Matching is exact, so "Store" or " store" yields null.
             */
            fun fromIconType(iconType: String): Type? {
                return when (iconType) {
                    // Store
                    TYPE_STORE, TYPE_HOME, TYPE_RATING -> STOREFRONT
                    // Browse / Departments
                    TYPE_BROWSE, TYPE_EXPLORE, TYPE_GRID, TYPE_LIST -> BROWSE

                    // Recipes
                    TYPE_RECIPES -> RECIPES

                    // My Items
                    TYPE_MY_ITEMS, TYPE_REFRESH -> MY_ITEMS

                    // Deals
                    TYPE_DEALS -> DEALS
                    // The names are crossed here: "promotion" maps to DEALS, while "deals" maps to
                    // COUPONS.
                    TYPE_COUPONS -> COUPONS

                    // Meals
                    TYPE_MEALS -> MEALS
                    else -> null
                }
            }
        }
    }
}
