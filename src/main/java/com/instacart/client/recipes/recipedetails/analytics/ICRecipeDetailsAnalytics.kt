/*
 * Declares the recipe-details analytics contract: two lists of element ids already reported as
 * loaded or displayed, calls that track load, display, engagement, page view and header load, and
 * shared constants. Callers read loadTracker and displayTracker to skip repeat reports; the
 * implementation shown appends to them inside trackLoad and trackDisplay. The companion builds
 * each tracking event once, with empty properties, and provides a helper that shapes engagement
 * payloads.
 */
package com.instacart.client.recipes.recipedetails.analytics

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType
import com.instacart.client.recipes.recipedetails.header.ICHeaderActionEvent

interface ICRecipeDetailsAnalytics {
    val loadTracker: List<String>

    val displayTracker: List<String>

    /**
     * Default membership checks against the tracker lists; with the implementation shown, an id is
     * present after its first trackLoad or trackDisplay.
     */
    fun isLoadTracked(elementId: String): Boolean = elementId in loadTracker

    fun isDisplayTracked(elementId: String): Boolean = elementId in displayTracker

    fun trackLoad(elementId: String, elementDetails: Map<String, Any?>, sectionDetails: Map<String, Any?>, retailerId: String?, metadata: ICRecipeDetailsAnalyticsMetadata)

    fun trackDisplay(elementId: String, retailerId: String?, metadata: ICRecipeDetailsAnalyticsMetadata)

    fun trackEngagement(engagementDetails: Map<String, Any?>, elementId: String, retailerId: String?, metadata: ICRecipeDetailsAnalyticsMetadata)

    fun trackPageView(launchType: ICRecipeLaunchType, recipeDetails: ICRecipeDetails, metadata: ICRecipeDetailsAnalyticsMetadata)

    fun trackHeaderLoad(actions: List<ICHeaderActionEvent.LoadEvent>, launchType: ICRecipeLaunchType, metadata: ICRecipeDetailsAnalyticsMetadata)

    companion object {
        val RECIPE_PAGE_VIEW_EVENT = emptyEvent(
            eventName = "recipe.view"
        )

        val PAGE_VIEW_EVENT = emptyEvent(
            eventName = "page.view"
        )

        val DISPLAY_TRACKING_EVENT = emptyEvent(
            eventName = "recipe.display"
        )

        val LOAD_TRACKING_EVENT = emptyEvent(
            eventName = "recipe.load"
        )

        val ENGAGEMENT_TRACKING_EVENT = emptyEvent(
            eventName = "recipe.engagement"
        )

        val CART_TRACKING_EVENT = emptyEvent(
            eventName = "cart.recipe_add"
        )

        // Gives the event only its name; the implementation passes the per-event data separately
        // as extras to the page analytics call.
        fun emptyEvent(eventName: String): TrackingEvent {
            return TrackingEvent(
                name = eventName,
                properties = ICGraphQLMapWrapper.EMPTY
            )
        }

        // Nests the details one level down. For example, actionType select with actionValue 42
        // gives engagement_details with engagement_type click, action_type select and action_value
        // 42; when actionValue is null, the action_value key is left out.
        fun engagementDetails(
            type: String = "click",
            actionType: String,
            actionValue: String? = null
        ): Map<String, Any> {
            val details = mutableMapOf<String, Any>(
                "engagement_type" to type,
                "action_type" to actionType
            )

            if (actionValue != null) {
                details["action_value"] = actionValue
            }

            return mapOf(
                "engagement_details" to details
            )
        }
    }
}
