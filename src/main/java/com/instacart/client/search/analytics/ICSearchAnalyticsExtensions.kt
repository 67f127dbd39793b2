/*
 * Converts search result pieces into ICElement analytics records, each with position and element
 * details. For result items, positions come from displayPosition: once against the current results
 * and once against the root search results when those are given. The other element kinds use fixed
 * position 1, except recipes, which use their own index. Element load ids come from the data where
 * present; otherwise a new random UUID is generated on every call.
 */
package com.instacart.client.search.analytics

import com.instacart.client.core.randomUUID
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.search.ICFeaturedSearchResults
import com.instacart.client.search.ICSearchQueryRefinements
import com.instacart.client.search.ICSearchResultItem
import com.instacart.client.search.ICSearchResults
import com.instacart.client.search.ICSearchZeroResult
import com.instacart.client.search.SearchQuery
import com.instacart.client.search.herobanner.ICSearchHeroBanner
import com.instacart.client.search.recipes.ICSearchRecipeCardData

// 1-based position; featured items are counted after all primary items.
fun displayPosition(item: ICSearchResultItem, searchResults: ICSearchResults, featuredResults: ICFeaturedSearchResults?, searchSectionType: ICSearchSectionType?): Int {
  // Worked cases: with 20 primary ids and an item third in the featured ids, FEATURED gives 20 + 2
  // + 1 = 23. A PRIMARY item missing from the primary ids gives -1 + 1 = 0. A FEATURED item
  // missing from the featured ids gives 20 - 1 + 1 = 20.
  return when (searchSectionType) {
    ICSearchSectionType.FEATURED -> {
      searchResults.allPrimaryItemIds.size +
        (featuredResults?.itemCollectionData?.itemIdsV4?.indexOfFirst { it == item.itemData.itemData.id } ?: 0)
    }
    ICSearchSectionType.PRIMARY -> {
      searchResults.allPrimaryItemIds.indexOfFirst { it == item.itemData.itemData.id }
    }
    else -> -2
  } + 1
}

fun ICSearchResultItem.mapToElement(searchResults: ICSearchResults, rootResults: ICSearchRootResults?, featuredResults: ICFeaturedSearchResults?, sectionType: ICSearchSectionType?): ICElement<ICSearchResultItem> {
  val displayPosition = displayPosition(this, searchResults, featuredResults, sectionType)
  // Without a root search, both position fields hold the same value.
  val rootDisplayPosition: Int = when (rootResults) {
    null -> displayPosition
    else -> displayPosition(this, rootResults.rootResults, rootResults.rootFeaturedResults, sectionType)
  }
  // Only featured items are marked as having children and get an in_section_rank from the item's
  // index.
  val hasChildren = sectionType == ICSearchSectionType.FEATURED
  val itemId = itemData.itemData.id
  val params = mutableMapOf(
    "root_display_position" to rootDisplayPosition,
    "display_position" to displayPosition,
    "element_type" to "item",
    "element_id" to itemId,
    "has_children_ind" to hasChildren,
  )
  productBadge?.let {
    params["element_visible_badge"] = it.labelString
  }
  if (hasChildren) {
    params["in_section_rank"] = index
  }
  // Ad tracking properties, if any, travel separately as additionalProperties, defaulting to an
  // empty map.
  val featuredProductTrackingProperties = adsFeaturedProductData?.tracking?.trackingProperties?.value
  return ICElement(
    elementLoadId = itemData.elementLoadId ?: randomUUID(),
    data = this,
    elementDetails = params,
    additionalProperties = featuredProductTrackingProperties ?: emptyMap()
  )
}

fun ICSearchQueryRefinements.mapToElement(): ICElement<ICSearchQueryRefinements> {
  val params = mutableMapOf(
    "root_display_position" to 1,
    "display_position" to 1,
    "element_type" to "query_refinements",
    "has_children_ind" to true,
  )
  return ICElement(
    elementLoadId = elementLoadId,
    data = this,
    elementDetails = params
  )
}

fun ICSearchZeroResult.mapToElement(): ICElement<ICSearchZeroResult> {
  val params = mutableMapOf(
    "root_display_position" to 1,
    "display_position" to 1,
    "element_type" to "zero_result",
    "has_children_ind" to false,
  )
  return ICElement(
    elementLoadId = elementLoadId,
    data = this,
    elementDetails = params
  )
}

/**
 * Always a fresh UUID, so two calls for the same CTA produce different load ids.
 */
fun SearchQuery.PickupLocationCta.mapToElement(): ICElement<SearchQuery.PickupLocationCta> {
  val params = mutableMapOf(
    "root_display_position" to 1,
    "display_position" to 1,
    "element_type" to "pickup_location_cta",
    "has_children_ind" to false,
  )
  return ICElement(
    elementLoadId = randomUUID(),
    data = this,
    elementDetails = params
  )
}

fun ICSearchHeroBanner.mapToElement(): ICElement<ICSearchHeroBanner> {
  val params = mutableMapOf(
    "root_display_position" to 1,
    "display_position" to 1,
    "element_type" to "search_hero_banner",
    "has_children_ind" to false,
  )
  return ICElement(
    elementLoadId = elementLoadId ?: randomUUID(),
    data = this,
    elementDetails = params
  )
}

fun ICSearchRecipeCardData.mapToElement(): ICElement<ICSearchRecipeCardData> {
  // The recipe's index fills both positions, not displayPosition.
  val params = mutableMapOf<String, Any?>(
    "root_display_position" to index,
    "display_position" to index,
    "has_children_ind" to false
  )

  @Suppress("UNCHECKED_CAST")
  val detail = data.trackingProperties["element_details"] as? Map<String, Any?>
  detail?.let { params.putAll(it) }

  return ICElement(
    elementLoadId = elementLoadId,
    data = this,
    elementDetails = params,
    additionalProperties = data.trackingProperties
  )
}
