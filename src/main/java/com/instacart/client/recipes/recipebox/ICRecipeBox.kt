/*
 * Holds recipe box content: header text, a header action, optional favorites and purchased card
 * titles, and optional load, view and click tracking events.
 */
package com.instacart.client.recipes.recipebox

import com.instacart.client.graphql.core.fragment.TrackingEvent

data class ICRecipeBox(
  val headerString: String,
  val action: Action,
  val cardTitleFavoritesString: String? = null,
  val cardTitlePurchasedString: String? = null,
  val loadTrackingEvent: TrackingEvent? = null,
  val viewTrackingEvent: TrackingEvent? = null,
  val clickTrackingEvent: TrackingEvent? = null
) {

  /**
   * The header action is either a text label or a single shared icon object.
   */
  sealed class Action {
    data class Label(val value: String) : Action()
    object Icon : Action()
  }
}
