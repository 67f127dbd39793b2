/*
 * Carries featured-item tracking ids and positions as nullable strings, and EMPTY, with every
 * field null, stands for absent tracking data.
 */
package com.instacart.client.api.analytics

data class ICFeaturedItemTracking(
    val eligibleId: String?,
    val searchId: String?,
    val organicPosition: String?,
    val displayPosition: String?
) {

  companion object {
    val EMPTY = ICFeaturedItemTracking(
        eligibleId = null,
        searchId = null,
        organicPosition = null,
        displayPosition = null
    )
  }
}
