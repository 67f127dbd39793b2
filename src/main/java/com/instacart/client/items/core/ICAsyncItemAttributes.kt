/*
 * Groups the flags for an item's availability, quick add and configure options, badges such as
 * popular or store choice, alcohol rules and multiple images, plus required tracking params.
 */
package com.instacart.client.items.core

import com.instacart.client.api.analytics.ICTrackingParams

data class ICAsyncItemAttributes(
  val isAvailable: Boolean,
  val isPickReplacement: Boolean,
  val isQuickAddEnabled: Boolean,
  val isQuickConfigureEnabled: Boolean,
  val hasPreviouslyBeenPurchased: Boolean,
  val isHighlighted: Boolean,
  val hasFreeDelivery: Boolean,
  val hasFreePickup: Boolean,
  val isStoreChoice: Boolean,
  val isPopular: Boolean,
  val isAlcoholic: Boolean,
  val isAlcoholUnavailable: Boolean,
  val isMultiImage: Boolean,
  val isQuickAddHidden: Boolean,
  val trackingParams: ICTrackingParams
)
