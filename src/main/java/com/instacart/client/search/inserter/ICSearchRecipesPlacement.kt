package com.instacart.client.search.inserter

import com.instacart.client.search.ICGridPlacementVariant
import com.instacart.client.search.SearchQuery

/**
 * The grid row the recipes section asks for (its placement variant read as a grid placement, e.g.
 * "row4" -> 4); null without a recipes section or for a variant with no row.
 */
internal fun SearchQuery.Recipes?.toDesiredRow(): Int? {
  val variant = this?.placementPositionVariant ?: return null
  return ICGridPlacementVariant.values().firstOrNull { it.graphqlString == variant }?.rowPlacementValue
}
