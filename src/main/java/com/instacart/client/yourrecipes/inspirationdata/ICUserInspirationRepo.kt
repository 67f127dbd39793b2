package com.instacart.client.yourrecipes.inspirationdata

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.yourrecipes.ICYourRecipesTab
import com.instacart.client.yourrecipes.analytics.ICYourRecipeAnalyticsMetadata

class ICUserInspirationRepo(
    val apolloApi: ICApolloApi
) {

    fun asElement(
        data: ICInspirationData,
        attributes: Map<String, Any?>,
        type: ContentType,
        offset: Int,
        index: Int
    ): ICElement<ICInspirationData> {
        // The caller's map is copied, so removing "element_details" here never alters the
        // attributes passed in.
        val mutableSection = attributes.toMutableMap()
        // Server-supplied element details win; only when absent (or not a map) is a type/id pair
        // built from the data class.
        val mutableElements = (mutableSection.remove("element_details") as? Map<String, Any?>)
            ?.toMutableMap()
            ?: mutableMapOf<String, Any?>(
                "element_type" to when (data) {
                    is ICInspirationRecipeData -> "recipe"
                    is ICInspirationVideoData -> "short"
                },
                "element_id" to data.id,
            )

        return ICElement(
            data = data,
            additionalProperties = mutableSection,
            elementDetails = mutableElements.apply {
                put("filter", type.analyticName)
                // Rank is 1-based across pages: offset 20, index 0 gives rank 21.
                put("in_section_rank", index + offset + 1)
            },
        )
    }

    /**
     * typeName is the value sent to the content query; analyticName is the value put in the
     * "filter" element detail.
     */
    enum class ContentType(val typeName: String, val analyticName: String) {
        All("engagements", ICYourRecipeAnalyticsMetadata.run { ICYourRecipesTab.All.getAnalyticName() }),
        Favorited("favorites", ICYourRecipeAnalyticsMetadata.run { ICYourRecipesTab.Favorites.getAnalyticName() }),
        Purchased("purchases", ICYourRecipeAnalyticsMetadata.run { ICYourRecipesTab.Purchased.getAnalyticName() }),
    }
}
