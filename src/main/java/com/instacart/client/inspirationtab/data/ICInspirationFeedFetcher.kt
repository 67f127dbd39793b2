package com.instacart.client.inspirationtab.data

import androidx.compose.ui.text.input.asElement

import com.instacart.client.inspiration.feed.InspirationFeedQuery
import com.instacart.client.recipes.ICRecipeId

import io.reactivex.rxjava3.core.Single

/**
 * Fetches one page of the inspiration feed: count items starting at offset for the given session,
 * cached under cacheKey.
 */
internal class ICInspirationFeedFetcher(
  private val sessionId: String,
  private val offset: Int,
  private val count: Int,
  private val repo: ICInspirationFeedRepo,
  private val cacheKey: String
) : () -> Single<ICInspirationFeedResponse?> {
  /**
   * Emits null when the response has no inspiration feed; callers must handle that rather than an
   * empty list.
   */
  override fun invoke(): Single<ICInspirationFeedResponse?> {
    val query = InspirationFeedQuery(sessionId = sessionId, offset = offset, count = count)
    return repo.apolloApi.query(cacheKey, query).map {
      // Items are kept in server order; an item that matches neither detail type is dropped, so
      // the list can be shorter than count.
      it.inspirationFeed?.let { feed ->
        val feedItems = feed.content.mapNotNull { cfi ->
          val trackingProps = cfi.viewSection.trackingProperties.value
          val details = cfi.details
          // Short details are checked first, so an item carrying both kinds becomes a video
          // recipe.
          val shortDetails = details.asInspirationInspirationShortDetails
          val recipeDetails = details.asInspirationInspirationRecipeDetails
          when {
            shortDetails != null -> ICInspirationRecipe.VideoRecipe(
              sourceId = ICRecipeId(cfi.sourceId),
              title = shortDetails.title,
              aspectRatio = shortDetails.aspectRatio.toFloat(),
              videoThumbUrl = shortDetails.videoThumbUrl,
              videoPreviewUrl = shortDetails.videoPreviewUrl,
              isSaved = shortDetails.favorited,
              autoPlayTrackingEventName = cfi.viewSection.performAutoPlayTrackingEvent?.fragments?.trackingEvent,
              impressionEventName = cfi.viewSection.displayTrackingEventName,
              loadedEventName = cfi.viewSection.loadTrackingEventName,
              clickDetailsEventName = cfi.viewSection.engagementClickDetailsTrackingEvent?.fragments?.trackingEvent,
              clickSaveEventName = cfi.viewSection.engagementClickFavoriteTrackingEvent?.fragments?.trackingEvent
            ).asElement(trackingProps)
            // Image recipes have no autoplay event, unlike video recipes.
            recipeDetails != null -> ICInspirationRecipe.ImageRecipe(
              sourceId = ICRecipeId(cfi.sourceId),
              title = recipeDetails.title,
              imagePreviewUrl = recipeDetails.imagePreviewUrlMedium,
              imagePreviewAlt = recipeDetails.imagePreviewAlt,
              isSaved = recipeDetails.favorited,
              impressionEventName = cfi.viewSection.displayTrackingEventName,
              loadedEventName = cfi.viewSection.loadTrackingEventName,
              clickDetailsEventName = cfi.viewSection.engagementClickDetailsTrackingEvent?.fragments?.trackingEvent,
              clickSaveEventName = cfi.viewSection.engagementClickFavoriteTrackingEvent?.fragments?.trackingEvent
            ).asElement(trackingProps)
            // Content of any other kind is skipped
            else -> null
          }
        }
        // contentCount comes from the server as is and is not derived from the filtered item list.
        ICInspirationFeedResponse(
          contentCount = feed.contentCount,
          feed = feedItems,
          contentErrorMessage = feed.contentErrorMessage,
          reloadTrackingEventName = feed.viewSection.reloadTrackingEventName,
          scrollTrackingEventName = feed.viewSection.scrollTrackingEventName
        )
      }
    }
  }
}
