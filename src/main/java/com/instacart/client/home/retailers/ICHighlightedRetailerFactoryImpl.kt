/*
 * Builds the home screen's section of highlighted stores along with the analytics for each store.
 * createSection creates a Builder that ranks candidate retailers once. It then calls pick steps in
 * a fixed order. Each step appends to the shared highlightedRetailers list and skips retailers
 * already in it, so no store appears twice. The first three picks become elements, and each
 * element carries tracking keys built from the retailer and the filter arguments.
 */
package com.instacart.client.home.retailers

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.home.analytics.ICHomeLoadId
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import org.threeten.bp.Instant

class ICHighlightedRetailerFactoryImpl : ICHighlightedRetailerFactory {
    override fun createSection(
        homeLoadId: ICHomeLoadId,
        trackingEvent: TrackingEvent?,
        retailers: List<ICRetailerServices>,
        activeCarts: List<ICActiveCartRetailer>,
        categoryFilter: String?,
        filterLoadId: String?,
        retailerCount: Int
    ): ICSection.List<ICHighlightedRetailer> {
        // The section type switches to the filtered variant whenever categoryFilter is non-null,
        // matching the category keys added to each element.
        val sectionProps = ICSectionProps(
            pageLoadId = homeLoadId,
            type = if (categoryFilter != null) "filtered_home_your_stores" else "home_your_stores",
            contentType = "retailer",
            format = ICFormat.VERTICAL_SCROLL,
            loadTracking = trackingEvent
        )
        // Up to three active carts, then the last visited store, then up to two last ordered stores
        val builder = Builder(retailers = retailers, activeCarts = activeCarts)
        // Call order fixes the ranking. With fewer than three matching carts, the extra calls add
        // nothing and leave room for later picks.
        builder.activeCart()
        builder.activeCart()
        builder.activeCart()
        // Applies the same pick rule as Builder.activeCart to the list ranked by visit. The
        // caption is lastVisitedAtAgo, or empty when that is null.
        builder.lastVisitedRetailers
            .filterNot { builder.highlightedRetailers.map { it.retailer }.contains(it) }
            .firstOrNull()
            ?.let { retailer ->
                builder.highlightedRetailers.add(
                    ICHighlightedRetailer(
                        retailer = retailer,
                        caption = retailer.lastVisitedAtAgo ?: ""
                    )
                )
            }
        builder.lastOrdered()
        builder.lastOrdered()
        // Only three picks are emitted. Two carts, a visited store and two ordered stores make
        // five entries, so the section shows the two carts and the visited store.
        val elements = builder.highlightedRetailers.take(3).mapIndexed { inSectionPosition, item ->
            val retailer = item.retailer
            // Keys are added only when the retailer has values for them. Empty attribute or
            // service lists and a null area type add no entry.
            val retailerParams = buildMap<String, Any> {
                if (retailer.attributes.isNotEmpty()) {
                    put("store_attributes", retailer.attributes.map { it.text })
                }
                retailer.smartServiceAreaType?.let {
                    put("smart_service_area_type", it.rawValue)
                }
                if (retailer.services.isNotEmpty()) {
                    put("available_service_types", retailer.services)
                }
            }
            val trackingParams = (retailerParams + buildMap<String, Any> {
                put("filter_count", retailerCount)
                filterLoadId?.let {
                    put("filter_load_id", it)
                }
                categoryFilter?.let { filterType ->
                    put("category_filter_type", filterType)
                    put("card_type", "filter")
                }
            }).toMutableMap().apply {
                // These keys are put after the merge, so they override any earlier key with the
                // same name. The rank is one-based, so index 0 reports in_section_rank 1.
                put("retailer_id", retailer.id)
                put("in_section_rank", inSectionPosition + 1)
            }
            ICElement(
                data = item,
                elementDetails = trackingParams,
            )
        }
        return ICSection.List(sectionProps, elements)
    }

    private class Builder(retailers: List<ICRetailerServices>, activeCarts: List<ICActiveCartRetailer>) {
        val retailers = retailers
        /**
         * A lastOrderedAt of Instant.MIN excludes the retailer. The rest are ordered from most
         * recent order down.
         */
        val lastOrderedRetailers = retailers
            .filter { it.lastOrderedAt != Instant.MIN }
            .sortedByDescending { it.lastOrderedAt }
        val lastVisitedRetailers = retailers
            .filter { it.lastVisitedAt != Instant.MIN }
            .sortedByDescending { it.lastVisitedAt }
        /**
         * Carts are ranked by newest updatedAt and resolved to retailers by id. A cart with no
         * matching retailer is dropped. Two carts for one retailer list it twice, but the picks
         * skip the duplicate.
         */
        val activeCartRetailers = activeCarts
            .sortedByDescending { it.updatedAt }
            .mapNotNull { activeCart -> retailers.find { it.id == activeCart.retailerId } }
        val highlightedRetailers = mutableListOf<ICHighlightedRetailer>()

        /**
         * Adds the top-ranked cart retailer not yet highlighted, captioned with its last visit
         * text. Does nothing when no such retailer remains.
         */
        fun activeCart() {
            activeCartRetailers
                .filterNot { highlightedRetailers.map { it.retailer }.contains(it) }
                .firstOrNull()
                ?.let { retailer ->
                    highlightedRetailers.add(
                        ICHighlightedRetailer(
                            retailer = retailer,
                            caption = retailer.lastVisitedAtAgo ?: ""
                        )
                    )
                    return
                }
        }

        /**
         * Applies the same pick to the list ranked by order, captioned from lastOrderedAtAgo.
         * Returns true if a retailer was added and false otherwise.
         */
        fun lastOrdered(): Boolean {
            lastOrderedRetailers
                .filterNot { highlightedRetailers.map { it.retailer }.contains(it) }
                .firstOrNull()
                ?.let { retailer ->
                    highlightedRetailers.add(
                        ICHighlightedRetailer(
                            retailer = retailer,
                            caption = retailer.lastOrderedAtAgo ?: ""
                        )
                    )
                    return true
                }

            return false
        }
    }
}
