package com.instacart.client.dismissableplacement

interface ICDismissablePlacementKeyFactory {
  /**
   * Combines user, placement (tracking id) and retailer so each user's state stays separate.
   */
  fun generatePlacementKey(userId: String, trackingId: String?, retailerId: String): String
}
