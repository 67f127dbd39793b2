/*
 * Reports ingredient item events through a shared ICRecipeDetailsAnalytics, using context fixed
 * when the object is built. Load and display events are sent only when the element id is not yet
 * in the shared tracker lists. The shared implementation appends the id as it sends, so later
 * calls for the same id send nothing. Engagement events (choosing an alternative, viewing
 * alternatives, toggling selection) are sent on every call.
 */
package com.instacart.client.recipes.recipedetails.analytics

import com.instacart.client.recipes.recipedetails.ingredients.ICIngredientProduct

/**
 * Each event reuses retailerId and metadata; load events also carry the rank, the page position,
 * the common-section flag, parentElementId and sectionDetails.
 */
class ICIngredientItemAnalyticsImpl(
    val analytics: ICRecipeDetailsAnalytics,
    val parentElementId: String,
    val inSectionRank: Int,
    val pageDisplayPosition: Int,
    val commonSection: Boolean,
    val sectionDetails: Map<String, Any?>,
    val retailerId: String,
    val metadata: ICRecipeDetailsAnalyticsMetadata
) : ICIngredientItemAnalytics {
    override fun onItemLoad(earId: String, product: ICIngredientProduct) {
        analytics.apply {
            // Each element is only reported as loaded once
            if (!loadTracker.contains(earId)) {
                // The item fields go under a single element_details key, which trackLoad merges
                // into the event extras; sectionDetails is merged flat beside it.
                trackLoad(
                    elementId = earId,
                    elementDetails = mapOf(
                        "element_details" to mapOf(
                            "common_item_ind" to commonSection,
                            "element_id" to product.id,
                            "element_type" to "item",
                            "element_value" to product.name,
                            "has_children_ind" to false,
                            "in_section_rank" to inSectionRank,
                            "item_availability_ind" to product.isAvailable,
                            "page_display_position" to pageDisplayPosition,
                            "parent_element_load_id" to parentElementId
                        )
                    ),
                    sectionDetails = sectionDetails,
                    retailerId = retailerId,
                    metadata = metadata
                )
            }
        }
    }

    override fun onItemDisplay(earId: String, product: ICIngredientProduct) {
        analytics.apply {
            // Each element is only reported as displayed once
            if (!displayTracker.contains(earId)) {
                trackDisplay(
                    elementId = earId,
                    retailerId = retailerId,
                    metadata = metadata
                )
            }
        }
    }

    override fun onAltSelected(earId: String, product: ICIngredientProduct) {
        analytics.apply {
            // action_value is the id of the product chosen as the alternative.
            trackEngagement(
                engagementDetails = ICRecipeDetailsAnalytics.engagementDetails(
                    actionType = "choose_alternative_item",
                    actionValue = product.id
                ),
                elementId = earId,
                retailerId = retailerId,
                metadata = metadata
            )
        }
    }

    override fun onViewAlternatives(earId: String, product: ICIngredientProduct) {
        analytics.apply {
            // No action value is passed, so the payload has only engagement_type click and
            // action_type view_alternatives.
            trackEngagement(
                engagementDetails = ICRecipeDetailsAnalytics.engagementDetails(
                    actionType = "view_alternatives"
                ),
                elementId = earId,
                retailerId = retailerId,
                metadata = metadata
            )
        }
    }

    override fun onSelectionToggled(earId: String, product: ICIngredientProduct, selected: Boolean) {
        analytics.apply {
            // For example, selected true and product id 7 send action_type select with
            // action_value 7; selected false sends unselect.
            trackEngagement(
                engagementDetails = ICRecipeDetailsAnalytics.engagementDetails(
                    actionType = if (selected) "select" else "unselect",
                    actionValue = product.id
                ),
                elementId = earId,
                retailerId = retailerId,
                metadata = metadata
            )
        }
    }
}
