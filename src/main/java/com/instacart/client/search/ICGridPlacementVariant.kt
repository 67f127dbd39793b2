package com.instacart.client.search

/**
 * Maps each GraphQL placement string to a row index used for placing results.
 */
enum class ICGridPlacementVariant(
    val graphqlString: String,
    val rowPlacementValue: Int? // null if we should not trust this value for rowPlacement. ex: unknown
) {
  ROW_4("row4", 4),
  ROW_9("row9", 9),
  ROW_10("row10", 10),
  /**
   * Int.MAX_VALUE places this variant after every numbered row.
   */
  BELOW_FP_CAROUSEL("belowFpCarousel", Int.MAX_VALUE),
  /**
   * Null row value means the placement must not be used for row positioning.
   */
  UNKNOWN("", null);

  companion object
}
