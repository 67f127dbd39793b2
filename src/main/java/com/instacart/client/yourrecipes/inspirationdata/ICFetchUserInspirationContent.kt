/*
 * Fetches one page of the user's inspiration feed through the repo's Apollo API and turns each
 * card into an analytics-tagged element, packaged as a zero-argument function that returns a
 * Single. The constructor fixes the feed type, offset, page size and cache key, and each invoke
 * sends a new query with those values. Recipe cards become ICInspirationRecipeData and short cards
 * become ICInspirationVideoData. Both are wrapped by repo.asElement, which uses the offset and the
 * card's index to compute its rank. The caller chooses the count here, and the result is not
 * wrapped in UCE as it is in the repo's own fetch.
 */
package com.instacart.client.yourrecipes.inspirationdata

import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.yourrecipes.InspirationYourContentQuery
import io.reactivex.rxjava3.core.Single

internal class ICFetchUserInspirationContent(
    private val type: ICUserInspirationRepo.ContentType,
    private val offset: Int,
    private val count: Int,
    private val repo: ICUserInspirationRepo,
    private val cacheKey: String,
) : () -> Single<ICUserInspirationContentResponse> {
    /**
     * Emits an empty last page when the response has no inspirationYourContent (a Single carries
     * no null).
     */
    override fun invoke(): Single<ICUserInspirationContentResponse> {
        // The map runs only on success, so query errors travel down the Single unchanged.
        return repo.apolloApi
            .query(cacheKey, InspirationYourContentQuery(type.typeName, offset, count))
            .map { response ->
                val data = response.inspirationYourContent
                    ?: return@map ICUserInspirationContentResponse(content = emptyList(), hasMore = false, totalContentCount = 0)

                // The index comes from withIndex before mapNotNull, so it is the card's position
                // in the raw response. A dropped card therefore leaves a gap in the ranks: with
                // offset 0 and card 1 dropped, the cards that remain get ranks 1 and 3.
                val content = data.content.withIndex().mapNotNull { (index, card) ->
                    // Elements are always tagged with the purchases filter, whatever type was requested
                    val defaultContentType = ICUserInspirationRepo.ContentType.Purchased
                    // The purchased flag follows the requested type, even though every element's
                    // filter tag is Purchased.
                    val purchased = type == ICUserInspirationRepo.ContentType.Purchased
                    card.details.asInspirationInspirationRecipeDetails?.let { recipe ->
                        val recipeId = ICRecipeId.ImageRecipeId(card.sourceId)
                        val recipeSection = card.viewSection
                        val totalTimeMinutes = recipe.totalTimeMinutes
                        // A recipe without a total time yields null here. The elvis then tries the
                        // short branch, and if that is null as well, mapNotNull drops the card.
                        if (totalTimeMinutes != null) {
                            repo.asElement(
                                data = ICInspirationRecipeData(
                                    id = recipeId,
                                    title = recipe.title,
                                    totalTimeMinutes = totalTimeMinutes,
                                    imagePreviewUrl = recipe.imagePreviewUrlMedium,
                                    imagePreviewAlt = recipe.imagePreviewAlt,
                                    creatorAvatarUrl = recipe.creatorAttributes?.avatar,
                                    createProfileName = recipe.creatorAttributes?.profileName,
                                    favorited = recipe.favorited,
                                    purchased = purchased,
                                ),
                                attributes = recipeSection.trackingProperties.value,
                                type = defaultContentType,
                                offset = offset,
                                index = index
                            )
                        } else {
                            null
                        }
                    } ?: card.details.asInspirationInspirationShortDetails?.let { short ->
                        val recipeId = ICRecipeId.PotluckRecipeId(card.sourceId)
                        val recipeSection = card.viewSection
                        repo.asElement(
                            data = ICInspirationVideoData(
                                id = recipeId,
                                title = short.title,
                                aspectRatio = short.aspectRatio.toFloat(),
                                durationSeconds = short.durationSeconds,
                                videoPreviewUrl = short.videoPreviewUrl,
                                videoThumbUrl = short.videoThumbUrl,
                                videoUrl = short.videoUrl,
                                favorited = short.favorited,
                                purchased = purchased,
                            ),
                            attributes = recipeSection.trackingProperties.value,
                            type = defaultContentType,
                            offset = offset,
                            index = index
                        )
                    }
                }
                // hasMore is the inverse of the server's endOfResults, and totalContentCount is
                // passed through unchanged.
                ICUserInspirationContentResponse(
                    content = content,
                    hasMore = !data.endOfResults,
                    totalContentCount = data.totalContentCount
                )
            }
    }
}
