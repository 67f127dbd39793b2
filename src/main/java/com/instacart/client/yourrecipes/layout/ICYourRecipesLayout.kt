package com.instacart.client.yourrecipes.layout

import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent

/**
 * [filterAll] - value for "All" filter
 * [filterPurchases] - value for "Purchases" filter
 * [filterFavorites] - value for "Favorites" filter
 * [headerTitle] - value for header title
 * [allEmptyStateTitle] - title for empty state in "All" section
 * [allEmptyStateBody] - body for empty state in "All" section
 * [allEmptyStateImage] - empty state art for "All" section
 * [purchasedEmptyStateTitle] - title for empty state in "Purchased" section
 * [purchasedEmptyStateBody] - body for empty state in "Purchased" section
 * [purchasedEmptyStateImage] - empty state art for "Purchased" section
 * [favoritesEmptyStateTitle] - title for empty state in "Favorites" section
 * [favoritesEmptyStateBody] - body for empty state in "Favorites" section
 * [favoritesEmptyStateImage] - empty state art for "Favorites" section
 * [recipeClickEvent] - analytics event for a recipe click
 * [recipeLoadEvent] - analytics event for a recipe tile load
 * [recipeViewEvent] - analytics event for a recipe tile view
 */
data class ICYourRecipesLayout(
    val filterAll: String,
    val filterPurchases: String,
    val filterFavorites: String,
    val headerTitle: String,
    val allEmptyStateTitle: String,
    val allEmptyStateBody: String,
    val allEmptyStateImage: ImageModel?,
    val purchasedEmptyStateTitle: String,
    val purchasedEmptyStateBody: String,
    val purchasedEmptyStateImage: ImageModel?,
    val favoritesEmptyStateTitle: String,
    val favoritesEmptyStateBody: String,
    val favoritesEmptyStateImage: ImageModel?,
    val recipeClickEvent: TrackingEvent?,
    val recipeLoadEvent: TrackingEvent?,
    val recipeViewEvent: TrackingEvent?
)
