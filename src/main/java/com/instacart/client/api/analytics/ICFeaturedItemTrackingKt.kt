/*
 * Reads the featured_item nested params into ICFeaturedItemTracking. A null receiver or a missing
 * nest gives EMPTY, and any field that is not a String becomes null.
 */
@file:JvmName("ICFeaturedItemTrackingKt")

package com.instacart.client.api.analytics

val ICTrackingParams?.featuredItemTracking: ICFeaturedItemTracking
  get() {
    return this?.getNestedParams("featured_item")
        ?.let { tracking ->
          ICFeaturedItemTracking(
              eligibleId = tracking["eligible_id"] as? String,
              searchId = tracking["search_id"] as? String,
              organicPosition = tracking["organic_position"] as? String,
              displayPosition = tracking["display_position"] as? String
          )
        } ?: ICFeaturedItemTracking.EMPTY
  }
