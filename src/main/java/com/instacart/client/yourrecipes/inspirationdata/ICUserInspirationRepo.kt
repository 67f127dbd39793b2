/*
 * Wraps the Apollo API to load pages of a user's recipes and videos and to shape each item into an
 * ICElement for analytics. fetchUserInspirationContent builds a fixed-size query, maps every typed
 * card to data paired with its tracking properties, and then calls asElement with a rank that is
 * continuous within the page. asElement is public so the separate fetcher can share the same
 * element shape. ContentType links each feed's query name to its analytics filter name.
 */
package com.instacart.client.yourrecipes.inspirationdata

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.yourrecipes.ICYourRecipesTab
import com.instacart.client.yourrecipes.InspirationYourContentQuery
import com.instacart.client.yourrecipes.analytics.ICYourRecipeAnalyticsMetadata
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICUserInspirationRepo(
    val apolloApi: ICApolloApi
) {

    /**
     * Loads one page of the user's recipes and videos of the given kind, starting at offset.
     */
    fun fetchUserInspirationContent(
        cacheKey: String,
        type: ContentType,
        offset: Int
    ): Observable<UCE<ICUserInspirationContentResponse, ICRetryableException>> {
        // Each page requests PAGE_SIZE items, so callers should step the offset in multiples of
        // 48.
        val query = InspirationYourContentQuery(feedType = type.typeName, offset = offset, count = PAGE_SIZE)
        // The Single goes to ICLceUtils.fetchUCE, and the resulting Observable carries UCE values
        // whose error type is ICRetryableException.
        return ICLceUtils.fetchUCE {
            apolloApi.query(cacheKey, query).map { data ->
                val yourContent = data.inspirationYourContent
                    ?: return@map ICUserInspirationContentResponse(content = emptyList(), hasMore = false, totalContentCount = 0)
                // The flag is true only for the Purchased feed and is copied onto every item in
                // the page.
                val purchased = type == ContentType.Purchased
                // Cards that are neither recipes nor shorts are removed before mapIndexed, so the
                // kept items get ranks 1, 2, 3… with no gaps.
                val content = yourContent.content.mapNotNull { item ->
                    val recipe = item.details.asInspirationInspirationRecipeDetails
                    val short = item.details.asInspirationInspirationShortDetails
                    when {
                        // A recipe with no total time is kept here with 0 minutes, whereas
                        // ICFetchUserInspirationContent drops it.
                        recipe != null -> ICInspirationRecipeData(
                            id = ICRecipeId.ImageRecipeId(item.sourceId),
                            title = recipe.title,
                            totalTimeMinutes = recipe.totalTimeMinutes ?: 0L,
                            imagePreviewUrl = recipe.imagePreviewUrlMedium,
                            imagePreviewAlt = recipe.imagePreviewAlt,
                            creatorAvatarUrl = recipe.creatorAttributes?.avatar,
                            createProfileName = recipe.creatorAttributes?.profileName,
                            favorited = recipe.favorited,
                            purchased = purchased
                        )
                        short != null -> ICInspirationVideoData(
                            id = ICRecipeId.PotluckRecipeId(item.sourceId),
                            title = short.title,
                            aspectRatio = short.aspectRatio.toFloat(),
                            durationSeconds = short.durationSeconds,
                            videoPreviewUrl = short.videoPreviewUrl,
                            videoThumbUrl = short.videoThumbUrl,
                            videoUrl = short.videoUrl,
                            favorited = short.favorited,
                            purchased = purchased
                        )
                        else -> null
                    }?.let { it to item.viewSection.trackingProperties.value }
                }.mapIndexed { index, (data, attributes) ->
                    asElement(data = data, attributes = attributes, type = type, offset = offset, index = index)
                }
                ICUserInspirationContentResponse(
                    content = content,
                    hasMore = !yourContent.endOfResults,
                    totalContentCount = yourContent.totalContentCount
                )
            }
        }
    }

    /**
     * Splits the server tracking properties into section-level properties and element details,
     * then stamps on the filter and rank. The input map is copied and never changed in place.
     */
    fun asElement(
        data: ICInspirationData,
        attributes: Map<String, Any?>,
        type: ContentType,
        offset: Int,
        index: Int
    ): ICElement<ICInspirationData> {
        val mutableSection = attributes.toMutableMap()
        // element_details is removed even when it is not a Map. In that case, or when the key is
        // absent, default details are built from the data's kind and id instead.
        val mutableElements = (mutableSection.remove("element_details") as? Map<String, Any?>)
            ?.toMutableMap()
            ?: mutableMapOf<String, Any?>(
                "element_type" to when (data) {
                    is ICInspirationRecipeData -> "recipe"
                    is ICInspirationVideoData -> "short"
                },
                "element_id" to data.id,
            )

        // additionalProperties holds every attribute except element_details, which the line above
        // removed.
        return ICElement(
            data = data,
            additionalProperties = mutableSection,
            elementDetails = mutableElements.apply {
                put("filter", type.analyticName)
                // The rank is 1-based across pages: offset 48 with index 2 gives in_section_rank
                // 51.
                put("in_section_rank", index + offset + 1)
            },
        )
    }

    /**
     * typeName is the feed name sent in the query, and analyticName is the filter value recorded
     * in element details.
     */
    enum class ContentType(val typeName: String, val analyticName: String) {
        All("engagements", ICYourRecipeAnalyticsMetadata.run { ICYourRecipesTab.All.getAnalyticName() }),
        Favorited("favorites", ICYourRecipeAnalyticsMetadata.run { ICYourRecipesTab.Favorites.getAnalyticName() }),
        Purchased("purchases", ICYourRecipeAnalyticsMetadata.run { ICYourRecipesTab.Purchased.getAnalyticName() }),
    }
}

/**
 * The page size used by fetchUserInspirationContent; the other fetcher takes its count from the
 * constructor.
 */
private const val PAGE_SIZE = 48
