package com.instacart.client.collectionhub.data

/**
 * The hub's navigation variant below its navigation type; [value] is the main store tab icon type
 * it opens.
 */
enum class ICCollectionHubNavigationSubType(val value: String) {
  MealsTab("meals")
}
