/*
 * Turns raw item data from a search into a result item that knows its position in its section, its
 * badge, any ad featured-product data and its card type. The section-aware from finds the index
 * and the featured-product list, then delegates to the index-based from, which matches the badge
 * and ad data and picks the card.
 */
package com.instacart.client.search

import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.graphql.item.fragment.ProductBadge
import com.instacart.client.graphql.item.toProductBadge
import com.instacart.client.search.analytics.ICSearchSectionType
import com.instacart.client.ui.itemcards.ICItemCardType

data class ICSearchResultItem(
    val index: Int,
    val itemData: ICItemData,
    val productBadge: ProductBadge?,
    val adsFeaturedProductData: ICAdsFeaturedProductData?,
    val cardType: ICItemCardType
) {
    companion object {
        fun from(sectionType: ICSearchSectionType, searchResults: ICSearchResults, results: ICFeaturedSearchResults?, item: ICItemData): ICSearchResultItem {
            // Position among the section's ids, matched by item id; -1 when the id is absent, the
            // featured results are null or the section is neither PRIMARY nor FEATURED.
            val index = when (sectionType) {
                ICSearchSectionType.PRIMARY -> searchResults.allPrimaryItemIds.indexOfFirst { it == item.itemData.id }
                ICSearchSectionType.FEATURED -> results?.itemCollectionData?.itemIdsV4?.indexOfFirst { it == item.itemData.id } ?: -1
                else -> -1
            }

            // Only PRIMARY items can pick up ad data; every other section passes an empty list.
            val featuredProductData = when (sectionType) {
                ICSearchSectionType.PRIMARY -> searchResults.primaryFeaturedProductData
                ICSearchSectionType.FEATURED -> emptyList()
                else -> emptyList()
            }

            return from(index, item, searchResults.badges, featuredProductData)
        }

        fun from(
            index: Int,
            item: ICItemData,
            badges: List<SearchQuery.ProductBadge>,
            featuredProductDataList: List<ICAdsFeaturedProductData>,
            allowExtraLarge: Boolean = false
        ): ICSearchResultItem {
            val productBadge = badges.find { it.productId == item.itemData.productId }?.viewSection?.badge?.fragments?.productBadge
            // Ad data is matched by position, not by id, so a -1 index matches only an entry whose
            // itemIndex is -1.
            val adsFeaturedProductData = featuredProductDataList.find { it.itemIndex == index }
            // The ad's badge wins; the query badge is used when no ad matched or the ad yields no
            // badge.
            val adsBadge = adsFeaturedProductData?.toProductBadge() ?: productBadge

            return ICSearchResultItem(
                index = index,
                itemData = item,
                productBadge = adsBadge,
                adsFeaturedProductData = adsFeaturedProductData,
                cardType = when {
                    adsFeaturedProductData?.cardSizeVariant == "lifestyle" -> ICItemCardType.C
                    allowExtraLarge && adsFeaturedProductData == null -> ICItemCardType.XL()
                    else -> ICItemCardType.B
                }
            )
        }
    }
}
