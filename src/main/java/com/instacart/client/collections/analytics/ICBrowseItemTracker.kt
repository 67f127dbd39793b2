/*
 * Sends a "browse.display" analytics event through layoutAnalytics for one item card shown in a
 * collection section. The event properties are built by adding maps in order: the parent
 * properties, then the caller's additional properties, then the item, section and collection
 * details built here. The vertical rank is read from the mutable sectionContentTypeToVerticalRank
 * map, keyed by section content type.
 */
package com.instacart.client.collections.analytics

import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemCardLayoutFormula.LayoutType
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.page.analytics.ICFormat

class ICBrowseItemTracker(
    val layoutAnalytics: ICLayoutAnalytics,
    val parentTrackingProperties: Map<String, Any>,
    val collectionSlug: String,
    val retailerId: String?
) {
    var sectionContentTypeToVerticalRank: MutableMap<String, Int> = mutableMapOf()

    fun onDisplay(
        item: ItemData,
        horizontalSectionRank: Int,
        capacity: Int?,
        layoutType: ICItemCardLayoutFormula.LayoutType,
        sectionContentType: String,
        additionalTrackingProperties: Map<String, Any> = emptyMap()
    ) {
        layoutAnalytics.track(
            "browse.display",
            parentTrackingProperties + additionalTrackingProperties + mutableMapOf<String, Any>().apply {
                put("element_type", "item")
                put(
                    "element_details",
                    mutableMapOf<String, Any>().apply {
                        put("item_id", item.id)
                        item.productId?.let { put("product_id", it) }
                    }
                )
                put(
                    "section_details",
                    mutableMapOf<String, Any>().apply {
                        put("section_type", "collection")
                        put("section_content_type", sectionContentType)
                        // The reported rank is one more than the value passed in, so 0 is sent as
                        // 1.
                        put("horizontal_section_rank", horizontalSectionRank + 1)
                        // A Carousel is reported as horizontal scroll, a Grid as vertical scroll,
                        // and None as "unknown".
                        val format = when (layoutType) {
                            LayoutType.Carousel -> ICFormat.HORIZONTAL_SCROLL.toAnalyticsValue()
                            LayoutType.Grid -> ICFormat.VERTICAL_SCROLL.toAnalyticsValue()
                            is LayoutType.None -> "unknown"
                        }
                        put("format", format)
                        // If the content type has no rank in the map, the lookup gives null and 1
                        // is sent.
                        sectionContentTypeToVerticalRank[sectionContentType].let { put("vertical_section_rank", it ?: 1) }
                        if (retailerId != null) {
                            put("retailer_id", retailerId)
                        }
                    }
                )
                put("collection_slug", collectionSlug)
                // When capacity is null, the key is left out rather than sent with a null value.
                if (capacity != null) {
                    put("section_capacity", capacity)
                }
            }
        )
    }
}
