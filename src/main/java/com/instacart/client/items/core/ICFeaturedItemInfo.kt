/*
 * Pairs optional featured badge data with tracking params.
 */
package com.instacart.client.items.core

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item

data class ICFeaturedItemInfo(
  val badgeData: ICV3Item.FeaturedBadgeData?,
  val trackingParams: ICTrackingParams
) {
  /**
   * Gives a no-badge value with empty tracking params.
   */
  constructor() : this(null, ICTrackingParams.EMPTY)
}
