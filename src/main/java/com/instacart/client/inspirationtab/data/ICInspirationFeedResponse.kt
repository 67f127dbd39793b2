/*
 * Carries one fetched feed slice: the kept recipe elements plus the feed's count, error message
 * and tracking event names.
 */
package com.instacart.client.inspirationtab.data

import com.instacart.client.page.analytics.ICElement

data class ICInspirationFeedResponse(
  val contentCount: Int,
  val feed: List<ICElement<ICInspirationRecipe>>,
  val contentErrorMessage: String?,
  val reloadTrackingEventName: String?,
  val scrollTrackingEventName: String?
)
