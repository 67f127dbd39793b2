/*
 * Reports load, display and click events for a related-recipes section and its recipe cards to
 * ICRecipeDetailsAnalytics, tagging every event with the retailerId and metadata given at
 * construction. Load and display calls pass through ifShouldTrackLoad and ifShouldTrackDisplay,
 * which skip the call when analytics already reports that element load id as tracked. Clicks are
 * sent with no such check. Section and card loads share the section details built by
 * sectionDetails from baseSectionDetails.
 */
package com.instacart.client.recipes.recipedetails.analytics

import com.instacart.client.recipes.model.ICRecipeCardData

class ICRelatedRecipesAnalyticsImpl(
    val analytics: ICRecipeDetailsAnalytics,
    val startingPageRank: Int,
    val metadata: ICRecipeDetailsAnalyticsMetadata,
    val retailerId: String?
) : ICRelatedRecipesAnalytics {

    /**
     * Read-only template. sectionDetails copies it rather than writing into it, so the three fixed
     * keys stay the same for every event.
     */
    val baseSectionDetails: Map<String, Any> = mapOf(
        "format" to "horizontal_scroll",
        "section_content_type" to "recipes",
        "section_type" to "related_recipes"
    )

    private fun sectionDetails(sectionCapacity: Int, sectionRank: Int): Map<String, Any> {
        // The copy gives each event its own map. For example, capacity 6 and rank 9 yield the
        // three base keys plus section_capacity 6 and section_rank 9.
        val details = baseSectionDetails.toMutableMap()
        details["section_capacity"] = sectionCapacity
        details["section_rank"] = sectionRank
        return details
    }

    /**
     * relationship_id is merged into element_details only when it is neither null nor empty. With
     * sectionIndexOffset 0, the section rank sent is 8.
     */
    override fun onSectionLoaded(sectionCapacity: Int, sectionIndexOffset: Int, elementLoadId: String, relationshipId: String?) {
        ifShouldTrackLoad(elementLoadId) {
            analytics.trackLoad(
                elementId = elementLoadId,
                elementDetails = mapOf(
                    "element_details" to (mapOf(
                        "element_type" to "related_recipes",
                        "has_children_ind" to true,
                    ) + if (relationshipId.isNullOrEmpty()) emptyMap() else mapOf("relationship_id" to relationshipId))
                ),
                // section ranks start at 8
                sectionDetails = mapOf("section_details" to sectionDetails(sectionCapacity, sectionIndexOffset + 8)),
                retailerId = retailerId,
                metadata = metadata
            )
        }
    }

    /**
     * The display event carries only the load id, retailer and metadata. sectionCapacity is not
     * part of what is sent.
     */
    override fun onSectionDisplayed(sectionCapacity: Int, elementLoadId: String) {
        ifShouldTrackDisplay(elementLoadId) {
            analytics.trackDisplay(elementLoadId, retailerId, metadata)
        }
    }

    override fun onCardLoaded(
        recipeCardData: ICRecipeCardData,
        elementLoadId: String,
        setElementLoadId: String,
        relationshipId: String,
        inSectionRank: Int,
        sectionCapacity: Int,
        sectionIndexOffset: Int,
    ) {
        // parent_element_load_id ties the card to its section's load id. page_display_position
        // adds startingPageRank to the in-section rank, so rank 2 with a starting rank of 5 gives
        // 7.
        ifShouldTrackLoad(elementLoadId) {
            analytics.trackLoad(
                elementId = elementLoadId,
                elementDetails = mapOf(
                    "element_details" to mutableMapOf(
                        "element_id" to recipeCardData.id,
                        "element_type" to "recipe",
                        "element_value" to recipeCardData.name,
                        "has_children_ind" to false,
                        "in_section_rank" to inSectionRank,
                        "page_display_position" to (inSectionRank + startingPageRank),
                        "parent_element_load_id" to setElementLoadId
                    ).apply {
                        // An empty relationship id leaves the key out instead of sending an empty
                        // string.
                        if (relationshipId.isNotEmpty()) {
                            put("relationship_id", relationshipId)
                        }
                    }
                ),
                // section ranks start at 8
                sectionDetails = mapOf("section_details" to sectionDetails(sectionCapacity, sectionIndexOffset + 8)),
                retailerId = retailerId,
                metadata = metadata
            )
        }
    }

    override fun onCardDisplayed(recipeCardData: ICRecipeCardData, elementLoadId: String, inSectionRank: Int, sectionIndexOffset: Int) {
        ifShouldTrackDisplay(elementLoadId) {
            analytics.trackDisplay(elementLoadId, retailerId, metadata)
        }
    }

    /**
     * This path has no tracked check, so each call sends a navigate engagement for the element.
     */
    override fun onCardClicked(recipeCardData: ICRecipeCardData, elementLoadId: String, inSectionRank: Int, sectionIndexOffset: Int) {
        analytics.trackEngagement(
            engagementDetails = ICRecipeDetailsAnalytics.engagementDetails(actionType = "navigate"),
            elementId = elementLoadId,
            retailerId = retailerId,
            metadata = metadata
        )
    }

    /**
     * The block runs only when analytics does not yet report a display for this id.
     */
    fun ifShouldTrackDisplay(elementLoadId: String, block: () -> Unit) {
        if (!analytics.isDisplayTracked(elementLoadId)) {
            block()
        }
    }

    /**
     * Same guard as for displays, but against load tracking.
     */
    fun ifShouldTrackLoad(elementLoadId: String, block: () -> Unit) {
        if (!analytics.isLoadTracked(elementLoadId)) {
            block()
        }
    }
}
