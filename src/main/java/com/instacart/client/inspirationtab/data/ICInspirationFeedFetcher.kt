/*
 * Fetches one slice of the inspiration feed through the repo's Apollo API and turns it into an
 * ICInspirationFeedResponse. ICInspirationFeedFetcher holds the session, offset, count and cache
 * key, and each call to it builds an InspirationFeedQuery from them. Each content entry becomes a
 * video or image recipe wrapped in an ICElement with its view section's tracking properties, and
 * entries of other kinds are dropped. Feed-level count, error message and tracking event names are
 * copied into the response unchanged.
 */
package com.instacart.client.inspirationtab.data

import com.instacart.client.page.analytics.ICElement
import com.instacart.client.inspiration.feed.InspirationFeedQuery
import com.instacart.client.recipes.ICRecipeId

import io.reactivex.rxjava3.core.Single
import java.util.Optional

/**
 * Implements () -> Single, so an instance can be passed wherever a zero-argument loader of the
 * response is expected.
 */
internal class ICInspirationFeedFetcher(
  private val sessionId: String,
  private val offset: Int,
  private val count: Int,
  private val repo: ICInspirationFeedRepo,
  private val cacheKey: String
) : () -> Single<ICInspirationFeedResponse> {
  /**
   * Fails with NoSuchElementException when the response has no inspiration feed; callers must
   * handle that rather than an empty list.
   */
  override fun invoke(): Single<ICInspirationFeedResponse> {
    val query = InspirationFeedQuery(sessionId = sessionId, offset = offset, count = count)
    return repo.apolloApi.query(cacheKey, query).mapOptional { Optional.ofNullable(it.inspirationFeed) }.toSingle().map { feed ->
      run {
        // Null entries are removed first and unmatched kinds return null below. With 5 entries,
        // one null and one of another kind, feed holds 3 while contentCount is copied as sent.
        val feedItems = feed.content.filterNotNull().mapNotNull { cfi ->
          val trackingProps = cfi.viewSection.trackingProperties.value
          val details = cfi.details
          val shortDetails = details.asInspirationInspirationShortDetails
          val recipeDetails = details.asInspirationInspirationRecipeDetails
          // Short details are checked first, so an entry carrying both fragments becomes a video
          // recipe.
          when {
            // Tracking events come from their fragments and stay null when the view section lacks
            // them.
            shortDetails != null -> ICInspirationRecipe.VideoRecipe(
              id = ICRecipeId.PotluckRecipeId(cfi.sourceId),
              title = shortDetails.title,
              aspectRatio = shortDetails.aspectRatio.toFloat(),
              videoThumbUrl = shortDetails.videoThumbUrl,
              videoPreviewUrl = shortDetails.videoPreviewUrl,
              favorited = shortDetails.favorited,
              performAutoPlayTrackingEvent = cfi.viewSection.performAutoPlayTrackingEvent?.fragments?.trackingEvent,
              displayTrackingEventName = cfi.viewSection.displayTrackingEventName,
              loadTrackingEventName = cfi.viewSection.loadTrackingEventName,
              engagementClickDetailsTrackingEvent = cfi.viewSection.engagementClickDetailsTrackingEvent?.fragments?.trackingEvent,
              engagementClickFavoriteTrackingEvent = cfi.viewSection.engagementClickFavoriteTrackingEvent?.fragments?.trackingEvent
            ).let { ICElement(data = it, elementDetails = trackingProps) }
            // Image recipes take the medium preview URL and carry no autoplay tracking event.
            recipeDetails != null -> ICInspirationRecipe.ImageRecipe(
              id = ICRecipeId.ImageRecipeId(cfi.sourceId),
              title = recipeDetails.title,
              imagePreviewUrl = recipeDetails.imagePreviewUrlMedium,
              imagePreviewAlt = recipeDetails.imagePreviewAlt,
              favorited = recipeDetails.favorited,
              displayTrackingEventName = cfi.viewSection.displayTrackingEventName,
              loadTrackingEventName = cfi.viewSection.loadTrackingEventName,
              engagementClickDetailsTrackingEvent = cfi.viewSection.engagementClickDetailsTrackingEvent?.fragments?.trackingEvent,
              engagementClickFavoriteTrackingEvent = cfi.viewSection.engagementClickFavoriteTrackingEvent?.fragments?.trackingEvent
            ).let { ICElement(data = it, elementDetails = trackingProps) }
            // Content of any other kind is skipped
            else -> null
          }
        }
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
