/*
 * Holds the data the pickup content shows: row render models for retailer locations, a
 * no-pickup-locations value and a location label. The row list and the no-locations value are both
 * nullable, while the label is always present.
 */
package com.instacart.pickup.location.chooser.ui

import com.instacart.client.api.retailer.ICRetailerNoPickupLocations
import com.instacart.pickup.location.chooser.ui.delegates.ICPickupRowAdapterDelegate

data class ICPickupContentData(
    val retailerLocationStates: List<ICPickupRowAdapterDelegate.RenderModel>?,
    val noPickupLocations: ICRetailerNoPickupLocations?,
    val locationLabel: String,
)
