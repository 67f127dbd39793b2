/*
 * Builds the analytics ids and tracking payloads for one recipe details page from the way it was
 * launched. Each id defaults to a new random UUID, so two instances built with default arguments
 * get different ids, and data class equality compares those ids too. The init block derives three
 * read-only properties from launchData and pageViewId; copy() runs it again, so they follow any
 * changed argument.
 */
package com.instacart.client.recipes.recipedetails.analytics

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.core.randomUUID
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType

data class ICRecipeDetailsAnalyticsMetadata(
    val launchData: ICRecipeLaunchType,
    val pageViewId: String = randomUUID(),
    val commonIngredientSectionId: String = randomUUID(),
    val uncommonIngredientSectionId: String = randomUUID(),
    val relatedRecipesSectionId: String = randomUUID(),
    val actionsElementId: String = randomUUID(),
    val shareElementId: String = randomUUID(),
    val favoriteElementId: String = randomUUID(),
) {
    val isRetailerAgnostic: Boolean
    val sourceDetails: Map<String, Any?>
    val addCartItemTrackingParams: ICTrackingParams

    init {
        val type = launchData.source
        // Source id and source element id stay null unless the launch is InternallyLaunched, so
        // the tracking map can hold null values.
        val internalSourceId = (launchData as? ICRecipeLaunchType.InternallyLaunched)?.sourceId
        val sourceElementId = (launchData as? ICRecipeLaunchType.InternallyLaunched)?.sourceElementId

        val isRetailerAgnostic = launchData.isRetailerAgnostic
        val trackingProperties = mutableMapOf<String, Any?>(
            "source_type" to type,
            "source_id" to internalSourceId,
            "source_element_load_id" to sourceElementId,
        )

        // The source fields are nested one level down under a single "source_details" key.
        val sourceDetails = mapOf(
            "source_details" to trackingProperties
        )

        // These params tag add-to-cart events with this page's pageViewId, so they stay tied to
        // the same page view as the other events.
        val trackingParams = ICTrackingParams.create(
            mapOf<String, Any>(
                "page_view_id" to pageViewId,
                "source_value" to "recipe",
                "source_type" to type,
                "page_type" to "recipe_details",
            )
        )

        this.isRetailerAgnostic = isRetailerAgnostic
        this.sourceDetails = sourceDetails
        this.addCartItemTrackingParams = trackingParams
    }
}
