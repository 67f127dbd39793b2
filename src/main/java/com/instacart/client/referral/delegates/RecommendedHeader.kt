/*
 * Display flags and a search-button callback for a recommended-contacts header row.
 */
package com.instacart.client.referral.delegates

data class RecommendedHeader(
  val isRecommendedContacts: Boolean,
  val isSearchButtonVisible: Boolean,
  val onSearchButtonClick: () -> Unit
)
