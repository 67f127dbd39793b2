/*
 * Bundles one recipes page view's analytics context and builds from it the extras map for its
 * events.
 */
package com.instacart.client.yourrecipes.analytics

import com.instacart.client.yourrecipes.ICYourRecipesTab

data class ICYourRecipeAnalyticsMetadata(
    // unique identifier for the specific page load
    val pageViewId: ICInspirationPageLoadId,
    val initialFilter: String,
    // source type
    val source: String,
    val sourceId: String?,
    val sourceElementId: String?,
    val isRetailerAgnostic: Boolean
) {
    val sourceDetails = ICInspirationSourceDetails(
        source = source,
        sourceElementId = sourceElementId,
        sourceId = sourceId
    )

    /**
     * Declared after sourceDetails because property initializers run in declaration order; the
     * keys go in as page_view_id, then source_details.
     */
    val extras: Map<String, Any?> = LinkedHashMap<String, Any?>().also {
        pageViewId.apply(it)
        sourceDetails.apply(it)
    }.toMap()

    companion object {
        @JvmStatic
        fun ICYourRecipesTab.getAnalyticName(): String {
            // There is no else branch, so a new tab value fails to compile until it is mapped
            // here; Purchased is reported as purchases.
            return when(this) {
                ICYourRecipesTab.All -> "all"
                ICYourRecipesTab.Favorites -> "favorites"
                ICYourRecipesTab.Purchased -> "purchases"
            }
        }
    }
}
