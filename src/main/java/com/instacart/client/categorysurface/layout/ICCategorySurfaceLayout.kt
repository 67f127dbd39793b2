/*
 * Holds everything a category surface screen is built from: its title, filter layout, optional
 * sub-header and visual header, the retailer IDs and page size, optional retailer collections,
 * empty-state text and image, and the view and click tracking data.
 */
package com.instacart.client.categorysurface.layout

import com.instacart.client.categorysurface.filters.ICCategorySurfaceFilterLayout
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent

/**
 * retailerCollections can be null and hideCollections is a separate flag, so nothing here ties one
 * to the other.
 */
data class ICCategorySurfaceLayout(
    val title: String,
    val filterLayout: ICCategorySurfaceFilterLayout,
    val subHeader: ICCategorySurfaceSubHeader?,
    val visualHeader: ICCategorySurfaceVisualHeader?,
    val retailerIds: List<String>,
    val retailerCollections: List<ICCategorySurfaceRetailerCollection>?,
    val hideCollections: Boolean,
    val retailerClickTrackingEvent: TrackingEvent?,
    val retailerPageSize: Int,
    val emptyTitle: String,
    val emptyDescription: String,
    val emptyImage: ImageModel?,
    val viewTrackingEvent: TrackingEvent?,
    val trackingProperties: Map<String, Any?>
)
