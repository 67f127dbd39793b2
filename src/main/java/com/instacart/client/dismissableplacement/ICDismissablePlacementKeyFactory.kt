package com.instacart.client.dismissableplacement

interface ICDismissablePlacementKeyFactory {
  /**
   * Combines user, retailer and placement so each user's state stays separate.
   */
  fun generatePlacementKey(userId: String, retailerId: String, placementId: String): String
}
