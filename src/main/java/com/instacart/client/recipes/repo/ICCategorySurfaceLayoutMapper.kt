/*
 * Flattens the category surface query response into one layout model, reading the view section's
 * header, filter, subheader, retailer and empty-state blocks plus the surface's banner and
 * retailer fields. Most absent optional values get defaults such as empty strings, false, an empty
 * filter list or fixed numeric limits, while tracking events, the empty image, subheader, visual
 * header and retailer collections stay null.
 */
package com.instacart.client.recipes.repo

import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery
import com.instacart.client.categorysurface.filters.ICCategorySurfaceFilter
import com.instacart.client.categorysurface.filters.ICCategorySurfaceFilterLayout
import com.instacart.client.categorysurface.layout.ICCategorySurfaceLayout
import com.instacart.client.categorysurface.layout.ICCategorySurfaceRetailerCollection
import com.instacart.client.categorysurface.layout.ICCategorySurfaceSubHeader
import com.instacart.client.categorysurface.layout.ICCategorySurfaceSubHeaderAction
import com.instacart.client.categorysurface.layout.ICCategorySurfaceVisualHeader
import com.instacart.client.checkout.v3.address.TransportRuntimeLog.asVariantBoolean
import io.reactivex.rxjava3.functions.Function

object ICCategorySurfaceLayoutMapper : Function<CategorySurfaceLayoutQuery.Data, ICCategorySurfaceLayout> {
    /**
     * Numeric settings arrive as strings and are parsed with toInt, so a value that is present but
     * not numeric throws NumberFormatException out of apply instead of falling back to the
     * default.
     */
    override fun apply(data: CategorySurfaceLayoutQuery.Data): ICCategorySurfaceLayout {
        val section = data.categorySurface.viewSection
        val filterSection = section.filter
        val header = section.header
        val bannerId = data.categorySurface.bannerId
        val categorySurface = data.categorySurface
        val retailer = section.retailer
        val emptyState = section.emptyState

        // With no filter section, the filter layout gets allString and moreString set to "", 5
        // collapsed and 15 expanded filters, tabs off and no filters. With no retailer block, the
        // page size is 3.
        return ICCategorySurfaceLayout(
            title = header?.titleString ?: "",
            filterLayout = ICCategorySurfaceFilterLayout(
                allString = filterSection?.allString ?: "",
                moreString = filterSection?.moreString ?: "",
                maxCollapsedFilters = filterSection?.maxCollapsedFiltersString?.toInt() ?: 5,
                maxExpandedFilters = filterSection?.maxExpandedFiltersString?.toInt() ?: 15,
                showTabsVariant = filterSection?.showTabsVariant?.asVariantBoolean() ?: false,
                filters = filterSection?.filters?.map {
                    // Each filter keeps only its id and name strings, and the click tracking event
                    // is held once at filter-layout level.
                    ICCategorySurfaceFilter(
                        id = it.idString,
                        name = it.nameString
                    )
                } ?: emptyList(),
                clickTrackingEvent = filterSection?.clickTrackingEvent?.fragments?.trackingEvent
            ),
            subHeader = section.subheader?.let { subheader ->
                ICCategorySurfaceSubHeader(
                    title = subheader.subheaderString,
                    action = subheader.action?.let { action ->
                        ICCategorySurfaceSubHeaderAction(
                            actionString = action.actionString,
                            actionVariant = action.actionVariant
                        )
                    },
                    clickTrackingEvent = subheader.clickTrackingEvent?.fragments?.trackingEvent
                )
            },
            visualHeader = bannerId?.let {
                // The visual header exists only when the surface has a bannerId, and a missing
                // header bannerVariant then defaults to "hide".
                ICCategorySurfaceVisualHeader(
                    bannerId = bannerId,
                    variant = header?.bannerVariant ?: "hide"
                )
            },
            retailerIds = categorySurface.retailerIds,
            retailerCollections = categorySurface.retailerCollections?.map {
                // A missing retailer collections list stays null and is not turned into an empty
                // list, unlike filters above.
                ICCategorySurfaceRetailerCollection(
                    retailerId = it.retailerId,
                    collectionSlug = it.collectionSlug
                )
            },
            hideCollections = categorySurface.hideCollections ?: false,
            retailerClickTrackingEvent = retailer?.clickTrackingEvent?.fragments?.trackingEvent,
            retailerPageSize = retailer?.pageSizeString?.toInt() ?: 3,
            emptyTitle = emptyState?.titleString ?: "",
            emptyDescription = emptyState?.bodyString ?: "",
            emptyImage = emptyState?.iconImage?.fragments?.imageModel,
            viewTrackingEvent = section.viewTrackingEvent?.fragments?.trackingEvent,
            trackingProperties = section.trackingProperties.value
        )
    }
}
