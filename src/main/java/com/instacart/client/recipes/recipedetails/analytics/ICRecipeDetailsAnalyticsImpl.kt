/*
 * Sends recipe-details analytics through ICPageAnalytics, building each event's extras from a
 * shared base map. trackLoad and trackDisplay also append the element id to in-memory lists, which
 * callers check before reporting again; this class never clears those lists. trackPageView adds
 * page details to the base map and sends two events.
 */
package com.instacart.client.recipes.recipedetails.analytics

import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType
import com.instacart.client.recipes.recipedetails.header.ICHeaderActionEvent

class ICRecipeDetailsAnalyticsImpl(
    val pageAnalytics: ICPageAnalytics
) : ICRecipeDetailsAnalytics {
    /**
     * trackLoad appends without checking, so avoiding duplicates depends on callers testing
     * membership first.
     */
    override val loadTracker: MutableList<String> = mutableListOf()
    override val displayTracker: MutableList<String> = mutableListOf()

    override fun trackLoad(
        elementId: String,
        elementDetails: Map<String, Any?>,
        sectionDetails: Map<String, Any?>,
        retailerId: String?,
        metadata: ICRecipeDetailsAnalyticsMetadata
    ) {
        loadTracker.add(elementId)
        // The id is recorded before the event is sent. In the merge, elementDetails and then
        // sectionDetails are put last, so a sectionDetails key replaces the same key from
        // elementDetails or the base map.
        val traits = baseExtras(metadata, retailerId).apply {
            put("element_load_id", elementId)
            putAll(elementDetails)
            putAll(sectionDetails)
        }

        pageAnalytics.track(
            event = ICRecipeDetailsAnalytics.LOAD_TRACKING_EVENT,
            extras = traits
        )
    }

    override fun trackDisplay(
        elementId: String,
        retailerId: String?,
        metadata: ICRecipeDetailsAnalyticsMetadata
    ) {
        displayTracker.add(elementId)
        val traits = baseExtras(metadata, retailerId).apply {
            put("element_load_id", elementId)
        }

        pageAnalytics.track(
            event = ICRecipeDetailsAnalytics.DISPLAY_TRACKING_EVENT,
            extras = traits
        )
    }

    override fun trackEngagement(
        engagementDetails: Map<String, Any?>,
        elementId: String,
        retailerId: String?,
        metadata: ICRecipeDetailsAnalyticsMetadata
    ) {
        // engagementDetails is merged after element_load_id, so its engagement_details entry sits
        // beside the base keys.
        val traits = baseExtras(metadata, retailerId).apply {
            put("element_load_id", elementId)
            putAll(engagementDetails)
        }

        pageAnalytics.track(
            event = ICRecipeDetailsAnalytics.ENGAGEMENT_TRACKING_EVENT,
            extras = traits
        )
    }

    /**
     * Sends the recipe view and the page view, both with the page details of the loaded recipe.
     */
    override fun trackPageView(
        launchType: ICRecipeLaunchType,
        recipeDetails: ICRecipeDetails,
        metadata: ICRecipeDetailsAnalyticsMetadata
    ) {
        // Both events get the same traits map, with retailer_id taken from the launch type and
        // left out when null.
        val traits = baseExtras(metadata, launchType.retailerId())
        addPageDetails(traits, recipeDetails, launchType.isRetailerAgnostic)
        pageAnalytics.track(event = ICRecipeDetailsAnalytics.RECIPE_PAGE_VIEW_EVENT, extras = traits)
        pageAnalytics.track(event = ICRecipeDetailsAnalytics.PAGE_VIEW_EVENT, extras = traits)
    }

    /**
     * Each header action is reported as loaded once; ids already in the load tracker are skipped.
     */
    override fun trackHeaderLoad(
        actions: List<ICHeaderActionEvent.LoadEvent>,
        launchType: ICRecipeLaunchType,
        metadata: ICRecipeDetailsAnalyticsMetadata
    ) {
        // The filter runs over the whole list before any trackLoad, so it skips only ids tracked
        // before this call; header loads carry no element or section details.
        actions.filterNot { it.elementId in loadTracker }.forEach {
            trackLoad(it.elementId, emptyMap(), emptyMap(), launchType.retailerId(), metadata)
        }
    }

    /**
     * Both launch types expose a retailerId, and the when covers the two subclasses.
     */
    private fun ICRecipeLaunchType.retailerId(): String? = when (this) {
        is ICRecipeLaunchType.InternallyLaunched -> retailerId
        is ICRecipeLaunchType.ExternallyLaunched -> retailerId
    }

    fun addPageDetails(traits: MutableMap<String, Any?>, recipeDetails: ICRecipeDetails, agnostic: Boolean) {
        traits.apply {
            put(
                "page_details",
                mapOf(
                    "page_id" to recipeDetails.id,
                    "page_type" to if (agnostic) "agnostic_recipe_detail" else "recipe_detail",
                    "page_value" to recipeDetails.name
                )
            )
        }
    }

    fun baseExtras(metadata: ICRecipeDetailsAnalyticsMetadata, retailerId: String?): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("page_view_id", metadata.pageViewId)
            // sourceDetails is merged after page_view_id, so a same-named key there replaces it;
            // timestamp, in epoch milliseconds as a string, is put last and so overrides any
            // timestamp key from sourceDetails.
            putAll(metadata.sourceDetails)
            retailerId?.let {
                put("retailer_id", retailerId)
            }
            put("timestamp", System.currentTimeMillis().toString())
        }
    }
}
