/*
 * Models two kinds of recipe, video and image, under one sealed interface. Callers read id, title,
 * favorite state and the shared tracking data without knowing the kind. An exhaustive when over
 * both cases reaches each kind's media fields.
 */
package com.instacart.client.inspirationtab.data

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.recipes.ICRecipeId

sealed interface ICInspirationRecipe {
  /**
   * Only this case carries an aspect ratio and an autoplay tracking event.
   */
  data class VideoRecipe(
    override val id: ICRecipeId.PotluckRecipeId,
    override val title: String,
    val aspectRatio: Float,
    val videoThumbUrl: String,
    val videoPreviewUrl: String,
    override val favorited: Boolean,
    val performAutoPlayTrackingEvent: TrackingEvent?,
    override val displayTrackingEventName: String?,
    override val loadTrackingEventName: String?,
    override val engagementClickDetailsTrackingEvent: TrackingEvent?,
    val engagementClickFavoriteTrackingEvent: TrackingEvent?,
  ) : ICInspirationRecipe

  data class ImageRecipe(
    override val id: ICRecipeId.ImageRecipeId,
    override val title: String,
    val imagePreviewUrl: String,
    val imagePreviewAlt: String,
    override val favorited: Boolean,
    override val displayTrackingEventName: String?,
    override val loadTrackingEventName: String?,
    override val engagementClickDetailsTrackingEvent: TrackingEvent?,
    val engagementClickFavoriteTrackingEvent: TrackingEvent?,
  ) : ICInspirationRecipe

  /**
   * Each case narrows this to its own id subtype: potluck ids for video recipes and image ids for
   * image recipes.
   */
  val id: ICRecipeId
  val title: String
  val favorited: Boolean
  val displayTrackingEventName: String?
  val loadTrackingEventName: String?
  val engagementClickDetailsTrackingEvent: TrackingEvent?
}
