package com.instacart.client.recipes.repo

import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery
import com.instacart.client.categorysurface.filters.ICCategorySurfaceFilter
import com.instacart.client.categorysurface.filters.ICCategorySurfaceFilterLayout
import com.instacart.client.categorysurface.layout.ICCategorySurfaceLayout
import com.instacart.client.categorysurface.layout.ICCategorySurfaceRetailerCollection
import com.instacart.client.categorysurface.layout.ICCategorySurfaceSubHeader
import com.instacart.client.categorysurface.layout.ICCategorySurfaceSubHeaderAction
import com.instacart.client.categorysurface.layout.ICCategorySurfaceVisualHeader
import io.reactivex.rxjava3.functions.Function

/**
 * Absent server sections fall back to empty strings, false or fixed defaults so the layout can
 * always be built.
 */
private object ICCategorySurfaceLayoutMapper : Function<CategorySurfaceLayoutQuery.Data, ICCategorySurfaceLayout> {
    override fun apply(data: CategorySurfaceLayoutQuery.Data): ICCategorySurfaceLayout {
        val section = data.categorySurface.viewSection
        val filterSection = section.filter
        val header = section.header
        val bannerId = data.categorySurface.bannerId
        val categorySurface = data.categorySurface
        val retailer = section.retailer
        val emptyState = section.emptyState

        return ICCategorySurfaceLayout(
            titleString = header?.titleString ?: "",
            filterLayout = ICCategorySurfaceFilterLayout(
                allFilterString = filterSection?.allString ?: "",
                moreFilterString = filterSection?.moreString ?: "",
                maxCollapsedFilters = filterSection?.maxCollapsedFiltersString?.toInt() ?: 5,
                maxExpandedFilters = filterSection?.maxExpandedFiltersString?.toInt() ?: 15,
                shouldShowTabs = filterSection?.showTabsVariant?.asVariantBoolean() ?: false,
                filters = filterSection?.filters?.map {
                    ICCategorySurfaceFilter(
                        id = it.idString,
                        titleString = it.nameString
                    )
                } ?: emptyList(),
                trackingEvent = filterSection?.clickTrackingEvent?.fragments?.trackingEvent
            ),
            subHeader = section.subheader?.let { subheader ->
                ICCategorySurfaceSubHeader(
                    titleString = subheader.subheaderString,
                    action = subheader.action?.let { action ->
                        ICCategorySurfaceSubHeaderAction(
                            actionString = action.actionString,
                            actionVariant = action.actionVariant
                        )
                    },
                    actionTrackingEvent = subheader.clickTrackingEvent?.fragments?.trackingEvent
                )
            },
            visualHeader = bannerId?.let {
                ICCategorySurfaceVisualHeader(
                    bannerId = bannerId,
                    bannerVariant = header?.bannerVariant ?: "hide"
                )
            },
            retailerIds = categorySurface.retailerIds,
            retailerCollections = categorySurface.retailerCollections?.map {
                ICCategorySurfaceRetailerCollection(
                    retailerId = it.retailerId,
                    collectionSlug = it.collectionSlug
                )
            },
            hideCollections = categorySurface.hideCollections ?: false,
            retailerClickTrackingEvent = retailer?.clickTrackingEvent?.fragments?.trackingEvent,
            pageSize = retailer?.pageSizeString?.toInt() ?: 3,
            emptyStateTitleString = emptyState?.titleString ?: "",
            emptyStateBodyString = emptyState?.bodyString ?: "",
            emptyStateIcon = emptyState?.iconImage?.fragments?.imageModel,
            viewTrackingEvent = section.viewTrackingEvent?.fragments?.trackingEvent,
            viewTrackingProperties = section.trackingProperties.value
        )
    }
}
