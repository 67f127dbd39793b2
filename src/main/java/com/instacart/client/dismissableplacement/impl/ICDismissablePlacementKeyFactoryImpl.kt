/*
 * Joins the user, tracking and retailer ids into one slash-separated placement key.
 */
package com.instacart.client.dismissableplacement.impl

import com.instacart.client.dismissableplacement.ICDismissablePlacementKeyFactory

internal class ICDismissablePlacementKeyFactoryImpl : ICDismissablePlacementKeyFactory {
  override fun generatePlacementKey(
    userId: String,
    trackingId: String?,
    retailerId: String,
  ): String {
    // A null trackingId is interpolated as the text "null", e.g. "u1/null/r2".
    return "$userId/$trackingId/$retailerId"
  }
}
